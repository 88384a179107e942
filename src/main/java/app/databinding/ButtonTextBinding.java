/*
 * Holds the views of a layout with a relative container, an action button and a message text as
 * public final fields, each set once by the constructor. A concrete subclass implements setModel
 * to bind a MobileVerifier into the protected model field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.MobileVerifier;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final Button actionButton;
    public final TextView messageView;
    protected MobileVerifier model;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout container, Button actionButton, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setModel(MobileVerifier model);

}
