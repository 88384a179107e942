package app.databinding;

import android.view.View;
import actions.ActionItemViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class of ActionItemBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class ActionItemBaseBinding extends ViewDataBinding {

    @Bindable protected ActionItemViewModel item;

    protected ActionItemBaseBinding(Object bindingComponent,
            View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

