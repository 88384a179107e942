/*
 * Abstract binding for a layout with a single icon view and a DropdownItemViewModel variable. The
 * constructor hands the component, root and slot count to ViewDataBinding and stores the icon;
 * subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter.DropdownItemViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @Nullable
    protected DropdownItemViewModel viewModel;

    public abstract void setViewModel(@Nullable final DropdownItemViewModel viewModel);

    protected ImageItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
