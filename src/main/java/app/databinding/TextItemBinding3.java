/*
 * Abstract binding for one title TextView and a FraudWarningViewModel variable; the constructor
 * forwards component, root and slot count to ViewDataBinding and stores the view, and subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.FraudWarningViewModel;

public abstract class TextItemBinding3 extends ViewDataBinding {

    @Nullable
    protected FraudWarningViewModel viewModel;
    @NonNull
    public final TextView titleView;

    public abstract void setViewModel(@Nullable final FraudWarningViewModel viewModel);

    protected TextItemBinding3(final Object o, final View view, final int n, final TextView titleView) {
        super(o, view, n);
        this.titleView = titleView;
    }
}
