/*
 * Holds direct references to the five views of one layout, a button, an image view and three text
 * views, so callers reach them through fields and not by id lookups; there is no model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBinding extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;


    /**
     * Each view is stored only after the superclass constructor has run with the binding
     * component, root and observed-field count.
     */
    protected ActionTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , AppCompatImageView iconView
        , TextView titleText
        , TextView subtitleText
        , TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

}
