/*
 * Abstract binding base for a form with three text fields, each inside its own TextInputLayout, a
 * button and an included AppBarBinding2, carrying a bindable ChangePasswordViewModel. Subclasses
 * provide setViewModel; this class only fixes the view references at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import changepassword.viewmodel.ChangePasswordViewModel;

public abstract class FormBinding3 extends ViewDataBinding {

    public final Button mButton;

    public final AppCompatEditText mFieldName;

    public final AppCompatEditText mFieldEmail;

    public final AppCompatEditText mFieldPhone;

    public final TextInputLayout mLayoutName;

    public final TextInputLayout mLayoutEmail;

    public final TextInputLayout mLayoutPhone;

    @Bindable
    protected ChangePasswordViewModel mViewModel;
    public final AppBarBinding2 mStateHolder;

    /**
     * The three AppCompatEditText and three TextInputLayout parameters share types, so a caller
     * that passes them in the wrong order compiles but pairs fields with the wrong layouts.
     */
    protected FormBinding3(Object bindingComponent, View view, int localFieldCount, Button button,
        AppCompatEditText fieldName, AppCompatEditText fieldEmail, AppCompatEditText fieldPhone,
        TextInputLayout layoutName, TextInputLayout layoutEmail, TextInputLayout layoutPhone,
        AppBarBinding2 stateHolder) {
        super(bindingComponent, view, localFieldCount);
        this.mButton = button;
        this.mFieldName = fieldName;
        this.mFieldEmail = fieldEmail;
        this.mFieldPhone = fieldPhone;
        this.mLayoutName = layoutName;
        this.mLayoutEmail = layoutEmail;
        this.mLayoutPhone = layoutPhone;
        this.mStateHolder = stateHolder;
    }

    public abstract void setViewModel(@Nullable ChangePasswordViewModel model);
}
