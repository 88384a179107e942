/*
 * Abstract base for a data binding over a NotificationItemViewModel. It keeps the model in a
 * protected field, leaves setViewModel to the concrete binding and passes the observable slot
 * count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notifications.bindings.NotificationItemViewModel;

public abstract class BaseFragmentBinding extends ViewDataBinding  {

    protected NotificationItemViewModel mViewModel;

    protected BaseFragmentBinding(Object bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setViewModel(@Nullable NotificationItemViewModel ViewModel);

}
