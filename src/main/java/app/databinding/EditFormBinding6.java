/*
 * Holds typed references to a form's views, namely first-name, last-name and email inputs with the
 * email's TextInputLayout, a save button, a content layout inside a scroll view, a toolbar and a
 * title, together with the JobAlertFormModel bound to them. The constructor only stores the views
 * it is given and passes the root and observable-field count to ViewDataBinding. setViewModel is
 * left abstract for a concrete binding to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobAlertFormModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding6 extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final AppCompatEditText firstNameInput;
    @NonNull
    public final AppCompatEditText lastNameInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /** scrollView under the name that CreateJobAlertActivity reads. */
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Protected so the concrete setViewModel can store the model here; it stays null until
     * something assigns it, so readers must allow for null.
     */
    protected JobAlertFormModel viewModel;

    /**
     * Views are stored exactly as passed, with no null checks, so callers must hand in the
     * inflated views. localFieldCount goes to ViewDataBinding, which sizes its observable-field
     * registrations from it.
     */
    protected EditFormBinding6(final Object bindingComponent, final View rootView,
                                 final int localFieldCount, final Button saveButton,
                                 final AppCompatEditText firstNameInput,
                                 final AppCompatEditText lastNameInput,
                                 final TextInputLayout emailLayout,
                                 final AppCompatEditText emailInput,
                                 final LinearLayout contentLayout,
                                 final NestedScrollView scrollView,
                                 final Toolbar toolbar,
                                 final TextView titleText) {
        super(bindingComponent, rootView, localFieldCount);
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        // Fed from the same scrollView parameter, so nestedScroll and scrollView always point to
        // one NestedScrollView object. Scrolling or configuring either one affects both.
        this.nestedScroll = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Abstract here; the concrete binding decides how a new model, or null, reaches the views.
     */
    public abstract void setViewModel(@Nullable final JobAlertFormModel viewModel);
}
