/*
 * Holds typed references to a scrolling screen of eight SwitchCompat toggles, a RadioGroup, a
 * separately held RadioButton, a save button, an icon, label, description and title texts, a
 * container and a toolbar, plus the ManageSubscriptionViewModel bound to them. The constructor
 * copies each view into its field and hands the root and observable-field count to
 * ViewDataBinding. No listener, checked state or text is set here; setViewModel is left abstract
 * for a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.subscription.ManageSubscriptionViewModel;

/**
 * Abstract, so it cannot be created directly; a concrete subclass supplies setViewModel and
 * whatever binding logic runs on the model.
 */
public abstract class SettingsBinding3 extends ViewDataBinding {
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final Button saveButton;
    /**
     * optionGroup and defaultRadio are separate fields. Code that changes the selection can go
     * through either reference, and this class does nothing to keep them in step.
     */
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final SwitchCompat emailSwitch;
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final SwitchCompat smsSwitch;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final SwitchCompat darkModeSwitch;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwitchCompat autoSaveSwitch;
    @NonNull
    public final RadioButton defaultRadio;
    @NonNull
    public final SwitchCompat privacySwitch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Written by the concrete setViewModel and null until then, so it is protected for subclass
     * access.
     */
    protected ManageSubscriptionViewModel viewModel;

    /**
     * Assignments follow parameter names. The eight SwitchCompat parameters are consecutive or
     * nearby and share one type, so a swapped argument at the call site compiles but wires one
     * toggle's field to another's view, for example emailSwitch to the push view. A new view needs
     * a parameter, a field and an assignment added together.
     */
    protected SettingsBinding3(final Object bindingComponent, final View rootView,
                               final int localFieldCount, final SwitchCompat enableSwitch,
                               final Button saveButton,
                               final RadioGroup optionGroup,
                               final SwitchCompat notifySwitch,
                               final SwitchCompat emailSwitch,
                               final SwitchCompat pushSwitch,
                               final SwitchCompat smsSwitch,
                               final ImageView iconImage,
                               final SwitchCompat darkModeSwitch,
                               final TextView labelText, final LinearLayout container,
                               final TextView descriptionText,
                               final NestedScrollView scrollView,
                               final SwitchCompat autoSaveSwitch,
                               final RadioButton defaultRadio,
                               final SwitchCompat privacySwitch, final Toolbar toolbar,
                               final TextView titleText) {
        // Required first by the Java language; it gives ViewDataBinding the root view and the
        // number of observable fields the concrete binding may register.
        super(bindingComponent, rootView, localFieldCount);
        this.enableSwitch = enableSwitch;
        this.saveButton = saveButton;
        this.optionGroup = optionGroup;
        this.notifySwitch = notifySwitch;
        this.emailSwitch = emailSwitch;
        this.pushSwitch = pushSwitch;
        this.smsSwitch = smsSwitch;
        this.iconImage = iconImage;
        this.darkModeSwitch = darkModeSwitch;
        this.labelText = labelText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.autoSaveSwitch = autoSaveSwitch;
        this.defaultRadio = defaultRadio;
        this.privacySwitch = privacySwitch;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Abstract; the concrete binding decides what setting or clearing the
     * ManageSubscriptionViewModel does to these views.
     */
    public abstract void setViewModel(@Nullable final ManageSubscriptionViewModel viewModel);
}
