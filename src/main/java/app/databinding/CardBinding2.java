/*
 * Abstract data binding base for a layout built around a card view, which it keeps as a public
 * final field. The ProfileItemViewModel is declared as a protected field, and setViewModel is left
 * abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import profile.ProfileItemViewModel;

public abstract class CardBinding2 extends ViewDataBinding {

    public final CardView mCardView;

    protected ProfileItemViewModel mViewModel;

    protected CardBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final androidx.cardview.widget.CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mCardView = cardView;
    }
    public abstract void setViewModel(final ProfileItemViewModel viewModel);

}
