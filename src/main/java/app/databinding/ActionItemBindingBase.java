package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.filter.CountryItemViewModel;

/**
 * Data-binding base class of ItemActionBinding2: it holds the views and variables that the generated subclass binds.
 */
public abstract class ActionItemBindingBase extends ViewDataBinding {

    @NonNull public final TextView iconLabelView;

    @Bindable protected CountryItemViewModel mItem;

    protected ActionItemBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView iconLabelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconLabelView = iconLabelView;
    }

    public abstract void setItem(CountryItemViewModel item);
}

