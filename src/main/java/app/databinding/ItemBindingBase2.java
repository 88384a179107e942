/*
 * Abstract binding base that declares a notification filter item model field and requires each
 * subclass to implement setModel; it holds no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import solsarel.NotificationFilterItemViewModel;

public abstract class ItemBindingBase2 extends ViewDataBinding {
    // variables
    protected NotificationFilterItemViewModel model;

    protected ItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(NotificationFilterItemViewModel Model);
}
