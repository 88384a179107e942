/*
 * Holds the set-new-password screen's submit button, its new and confirm password fields, and its
 * included toolbar binding, plus the ViewObservable that a concrete subclass applies. The views
 * are fixed when the object is built; only the data changes, through the subclass's setData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import viewcontrol.ViewObservable;

/**
 * Base binding for activity_set_new_password: the submit button, both password fields and the
 * included toolbar; subclasses apply the ViewObservable in setData.
 */
public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final AppBarBinding2 includedLayout;

    /**
     * Null until a subclass's setData stores a value; getData returns it unchanged.
     */
    @Nullable
    protected ViewObservable data;

    /**
     * Assigns the views only; the subclass supplies them together with the local field count.
     */
    protected ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton,
            TextInputLayout tilConfirmPassword,
            TextInputLayout tilNewPassword,
            AppBarBinding2 includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.includedLayout = includedLayout;
    }

    public abstract void setData(@Nullable ViewObservable data);

    @Nullable
    public ViewObservable getData() {
        return data;
    }
}
