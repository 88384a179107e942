package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.home.ExpertSpeakViewModel;

/**
 * Data-binding base class of CardTileBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    @Bindable protected ExpertSpeakViewModel model;

    protected ItemBindingBase(Object bindingComponent,
            View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

