/*
 * Abstract binding that exposes a RelativeLayout, two TextViews and a Button; it declares no
 * model, so it only provides typed view access.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The View binding class for displaying text at the relative layout.
 */
public abstract class RelativeTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order differs from field order, and the compiler treats the two TextViews as
     * interchangeable, so a swapped title and subtitle would still compile.
     */
    protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView titleText, Button actionButton, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}
