package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.filter.SkillItemViewModel;

/**
 * Data-binding base class of DividerLayoutBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class DividerBinding extends ViewDataBinding {

    @NonNull public final View divider;

    @Bindable protected SkillItemViewModel mItem;

    protected DividerBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }
}

