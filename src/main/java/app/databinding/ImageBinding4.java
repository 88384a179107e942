/*
 * Abstract data binding base for a layout with one image view, which it keeps as a public final
 * field. The AutoSuggestViewModel is declared as a protected field, and setViewModel is left
 * abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.advancedsearch.AutoSuggestViewModel;

public abstract class ImageBinding4 extends ViewDataBinding {

    public final AppCompatImageView mImageView;

    protected AutoSuggestViewModel mViewModel;

    protected ImageBinding4(final Object bindingComponent, final View root, final int localFieldCount
            , final AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = imageView;
    }
    public abstract void setViewModel(final AutoSuggestViewModel viewModel);

}
