/*
 * Abstract binding for a layout with one LinearLayout container. A subclass implements setItem to
 * fill it from a ProfilePerformanceTitleViewModel, which it can keep in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.notifications.bindings.ProfilePerformanceTitleViewModel;

public abstract class LinearContentBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected ProfilePerformanceTitleViewModel item;

    protected LinearContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setItem(ProfilePerformanceTitleViewModel item);

}
