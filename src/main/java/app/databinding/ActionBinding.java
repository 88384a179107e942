/*
 * Abstract data-binding base for a layout holding one button and an included AppBarBinding2, with
 * a bindable LogoutViewModel field. Subclasses must supply setViewModel; the constructor only
 * stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import logout.LogoutViewModel;

public abstract class ActionBinding extends ViewDataBinding {

    public final Button mButton;
    @Bindable
    protected LogoutViewModel mViewModel;
    /**
     * Binding of the included app-bar layout; it is final and set once by the constructor.
     */
    public final AppBarBinding2 mStateHolder;

    protected ActionBinding(Object bindingComponent, View view, int localFieldCount, Button button,
        AppBarBinding2 stateHolder) {
        super(bindingComponent, view, localFieldCount);
        this.mButton = button;
        this.mStateHolder = stateHolder;
    }

    public abstract void setViewModel(@Nullable LogoutViewModel model);
}
