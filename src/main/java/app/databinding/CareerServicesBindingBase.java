package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.home.CareerServicesViewModel2;

/**
 * Data-binding base class of CareerServicesBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class CareerServicesBindingBase extends ViewDataBinding {

    @NonNull public final LinearLayout container;

    @Bindable protected CareerServicesViewModel2 viewModel;

    protected CareerServicesBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}

