/*
 * Abstract binding base that holds one Button and a bindable RecruiterChatViewModel field. No
 * setViewModel is declared here, so any setter comes from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.RecruiterChatViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button mButton;

    @Bindable
    protected RecruiterChatViewModel mViewModel;

    protected ButtonBinding(Object bindingComponent, View view, int localFieldCount, Button button) {
        super(bindingComponent, view, localFieldCount);
        this.mButton = button;
    }
}
