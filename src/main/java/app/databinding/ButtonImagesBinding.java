/*
 * Abstract binding that exposes a Button and two ImageViews from its layout; it declares no model
 * variable, so it only gives callers typed access to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The view binding class for the button and images.
 */
public abstract class ButtonImagesBinding extends ViewDataBinding {
    public final Button buttonAction;
    /** buttonAction under the name that ManageJobAlertActivity reads. */
    public final Button actionButton;
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    protected ButtonImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonAction, ImageView imageFirst, ImageView imageSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        // Both fields point to the same Button, so a listener or state set through either one is
        // seen through the other.
        this.actionButton = buttonAction;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
}
