/*
 * Holds the divider and tick icon views of a dropdown row and the DropdownItemViewModel last
 * stored. Subclasses implement setViewModel to apply the model to the views, and getViewModel
 * returns the stored field as is.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter.DropdownItemViewModel;

/**
 * Base binding for item_number_selection: the divider and the tick icon; subclasses apply the
 * DropdownItemViewModel in setViewModel.
 */
public abstract class ItemNumberSelectionBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Null until assigned; getViewModel returns it unchanged.
     */
    @Nullable
    protected DropdownItemViewModel viewModel;

    protected ItemNumberSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider,
            AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable DropdownItemViewModel viewModel);

    @Nullable
    public DropdownItemViewModel getViewModel() {
        return viewModel;
    }
}
