/*
 * Keeps final references to eight views (two image icons, a content container, a button, a footer
 * row and three text views) on top of ViewDataBinding. Subclasses find these views and pass them
 * to the protected constructor. The class binds no variables and adds no state beyond these
 * references and what ViewDataBinding keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class; the concrete implementation is generated.
 */
public abstract class AbstractActionBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView leadingIcon;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final Button actionButton;
    @NonNull public final AppCompatImageView trailingIcon;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView messageText;

    /**
     * Subclasses must pass every view non-null. Each one is assigned once here, because all eight
     * fields are final.
     */
    protected AbstractActionBinding(
            @NonNull Object component,
            @NonNull View rootView,
            int bindingCount,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Button actionButton,
            @NonNull AppCompatImageView trailingIcon,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView messageText) {

        // The base constructor must run before the fields are set. It records the binding
        // component and root view. bindingCount is the number of observable fields the subclass
        // will track.
        super(component, rootView, bindingCount);

        this.leadingIcon   = leadingIcon;
        this.contentLayout = contentLayout;
        this.actionButton  = actionButton;
        this.trailingIcon  = trailingIcon;
        this.footerLayout  = footerLayout;
        this.titleText     = titleText;
        this.subtitleText  = subtitleText;
        this.messageText   = messageText;
    }
}
