/*
 * Abstract data-binding holder for a checkable row: the constructor passes the root to
 * ViewDataBinding and keeps the check-box image and the description text in final fields, and the
 * FilterItemViewModel variable can only be set through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.jobs.filter.FilterItemViewModel;

/**
 * Data-binding base class of CheckableItemBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatImageView ivCheckBox;
    @NonNull public final TextView descriptionText;

    @Bindable protected FilterItemViewModel item;

    protected CheckableItemBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView ivCheckBox,
            TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.ivCheckBox = ivCheckBox;
        this.descriptionText = descriptionText;
    }

    /**
     * The concrete subclass implements this. The parameter name starts with a capital I.
     */
    public abstract void setItem(FilterItemViewModel Item);
}

