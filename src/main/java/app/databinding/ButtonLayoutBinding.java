/*
 * Abstract binding base that keeps a button and its enclosing LinearLayout as final fields,
 * passing the binding component, root view and observable-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout container;

    protected ButtonLayoutBinding(Object bindingComponent, View rootView, int localFieldCount
            , Button button, LinearLayout container
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.button = button;
        this.container = container;

    }
}
