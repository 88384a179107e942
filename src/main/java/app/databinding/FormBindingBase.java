/*
 * Holds the views of a feedback form and the FeedbackViewModel it binds. The constructor stores
 * each view, then points data at the etImagePath view and formLayout at firstInput, so those two
 * views are reachable under two names each. setViewModel is abstract, and getViewModel returns
 * mViewModel, which only subclass code assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.feedback.FeedbackViewModel;

/**
 * Base binding for activity_feedback: the two buttons, the five inputs with their layouts, the
 * image path, the scroll view and the included toolbar; subclasses apply the FeedbackViewModel in
 * setViewModel.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button firstButton;

    /**
     * firstInput has no TextInputLayout field, unlike the second to fifth inputs.
     */
    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText secondInput;

    /**
     * A TextView, not an edit text, among the inputs; the same object is also exposed as data.
     */
    @NonNull
    public final TextView etImagePath;

    @NonNull
    public final AppCompatEditText thirdInput;

    @NonNull
    public final AppCompatEditText fourthInput;

    @NonNull
    public final AppCompatEditText fifthInput;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final ToolbarBinding3 toolbarLayout;

    /** etImagePath and the details field (firstInput) under the names that FeedbackActivity reads. */
    @NonNull
    public final TextView data;

    /**
     * Refers to the same AppCompatEditText as firstInput, not to a separate layout view.
     */
    @NonNull
    public final AppCompatEditText formLayout;

    @Nullable
    protected FeedbackViewModel mViewModel;

    protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton,
            Button firstButton,
            AppCompatEditText firstInput,
            AppCompatEditText secondInput,
            TextView etImagePath,
            AppCompatEditText thirdInput,
            AppCompatEditText fourthInput,
            AppCompatEditText fifthInput,
            NestedScrollView nestedScroll,
            TextInputLayout secondInputLayout,
            TextInputLayout thirdInputLayout,
            TextInputLayout fourthInputLayout,
            TextInputLayout fifthInputLayout,
            ToolbarBinding3 toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstButton = firstButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.etImagePath = etImagePath;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.nestedScroll = nestedScroll;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.toolbarLayout = toolbarLayout;
        // Both aliases are final and taken from the same arguments, so they refer to etImagePath
        // and firstInput for the binding's lifetime.
        this.data = etImagePath;
        this.formLayout = firstInput;
    }

    /**
     * Implementations decide whether to store the argument in mViewModel; getViewModel reads only
     * that field.
     */
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }
}
