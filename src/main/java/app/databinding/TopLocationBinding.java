package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.advancedsearch.TopLocationViewModel;

/**
 * Data-binding base class of ClickableTextBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class TopLocationBinding extends ViewDataBinding {

    @Bindable protected TopLocationViewModel item;

    protected TopLocationBinding(Object bindingComponent,
            View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TopLocationViewModel item);
}

