/*
 * Abstract binding base holding a single image view and a bindable CompanyItemViewModel.
 * Subclasses must implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.CompanyItemViewModel;

public abstract class ImageBinding2 extends ViewDataBinding {

    public final AppCompatImageView mImage;

    @Bindable
    protected CompanyItemViewModel mViewModel;

    protected ImageBinding2(Object bindingComponent, View view, int localFieldCount, AppCompatImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.mImage = image;
    }

    public abstract void setViewModel(@Nullable CompanyItemViewModel model);
}
