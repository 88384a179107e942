/*
 * Abstract data-binding base for a pending-action card, holding its action text and top layout
 * plus a PendingActionViewModel. The subclass passes the two views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.home.PendingActionViewModel;

/**
 * Data-binding base class of CardActionBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class CardActionBaseBinding extends ViewDataBinding {

    @NonNull public final TextView actionButton;
    @NonNull public final LinearLayout topLayout;

    @Bindable protected PendingActionViewModel viewModel;

    protected CardActionBaseBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView actionButton,
            LinearLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.topLayout = topLayout;
    }
}

