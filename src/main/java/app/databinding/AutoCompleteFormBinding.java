/*
 * Holds direct references to the views of a form layout with an auto-complete search field, and
 * with two icons, a text input wrapper, an image and three text views around it. It also has a
 * slot for the view model that drives them. A concrete subclass passes the views to the
 * constructor and implements setModel, while this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.otpverify.LinkedInUrlViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {

    /**
     * Only written by a subclass's setModel, because this class never reads or assigns it itself.
     */
    protected LinkedInUrlViewModel model;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatAutoCompleteTextView searchInput;

    public final ImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final TextInputLayout inputLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Each view is stored as passed, with no null check. includeCount goes to ViewDataBinding as
     * its third argument, which that class uses to size its table of watched observable fields.
     */
    protected AutoCompleteFormBinding(
            Object component,
            View root,
            int includeCount,
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            AppCompatAutoCompleteTextView searchInput,
            ImageView leadingIcon,
            AppCompatImageView trailingIcon,
            TextInputLayout inputLayout,
            ImageView iconImage,
            TextView titleText,
            TextView subtitleText,
            TextView footerText
    ) {
        super(component, root, includeCount);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Left to the concrete subclass, which decides how the model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setModel(LinkedInUrlViewModel model);
}
