/*
 * Base for the filter-category row binding. It holds the category name and selected-count text
 * views handed in by a subclass, plus the FilterChipViewModel field. getViewModel returns that
 * protected field, which stays null until a subclass writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jobs.filter.FilterChipViewModel;

/**
 * Base binding for item_filter_cat: the category name and its selected count; subclasses apply the
 * FilterChipViewModel in setViewModel.
 */
public abstract class ItemFilterCatBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView tvSelectedCount;

    @Nullable
    protected FilterChipViewModel viewModel;

    protected ItemFilterCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView categoryName,
            TextView tvSelectedCount) {
        // The local field count is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.tvSelectedCount = tvSelectedCount;
    }

    public abstract void setViewModel(@Nullable FilterChipViewModel viewModel);

    @Nullable
    public FilterChipViewModel getViewModel() {
        return viewModel;
    }
}
