/*
 * Declares the mobile-number screen's views and the LoginViewModel3 last given to the binding.
 * Among the views, only the included header may be null. A concrete subclass stores the model and
 * applies it through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel3;

/**
 * Base binding for activity_mobile_number: the next button, the number field and its layout, the
 * included header and the cancel text; subclasses apply the LoginViewModel3 in setViewModel.
 */
public abstract class MobileNumberBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final AppCompatEditText editNumber;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Unlike the other views this one is nullable, so check it before use.
     */
    @Nullable
    public final AppBarBinding2 header;

    @NonNull
    public final TextView cancelButton;

    /**
     * Null until a subclass's setViewModel stores a model. Read it through getViewModel.
     */
    @Nullable
    protected LoginViewModel3 viewModel;

    protected MobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonNext,
            AppCompatEditText editNumber,
            TextInputLayout nameLayout,
            AppBarBinding2 header,
            TextView cancelButton) {
        // The local field count sizes the base class's table of observables that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.editNumber = editNumber;
        this.nameLayout = nameLayout;
        this.header = header;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel3 viewModel);

    @Nullable
    public LoginViewModel3 getViewModel() {
        return viewModel;
    }
}
