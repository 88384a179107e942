/*
 * Declares the base binding for a form layout made of text inputs, two TextInputLayouts, two radio
 * groups, a submit button, a scroll view and an included toolbar binding. The constructor receives
 * these views in a fixed order and stores each one in its field. It passes the binding component,
 * root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.jalvelio.JalveLioViewModel;

/**
 * Exposes every view of the job-preferences form as a public final field. A concrete subclass
 * implements setModel; the protected model field holds the JalveLioViewModel it binds.
 */
public abstract class FormBinding4 extends ViewDataBinding {
    public final Button submitButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final TextInputLayout nameLayout;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText confirmInput;
    public final AppCompatEditText addressInput;
    public final TextInputLayout addressLayout;
    public final NestedScrollView scrollView;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioButton otherRadio;
    public final RadioButton yesRadio;
    public final RadioButton noRadio;
    public final RadioButton anyRadio;
    public final RadioGroup genderGroup;
    public final RadioGroup choiceGroup;
    /**
     * Binding of the included toolbar layout, not a View; its own views are reached through this
     * object.
     */
    public final ToolbarBinding3 includedLayout;
    protected JalveLioViewModel model;

    /**
     * Parameters are positional, and several share a type: six AppCompatEditText and six
     * RadioButton. A subclass that swaps two of them still compiles but binds the wrong view, so
     * the argument order must match this list exactly.
     */
    protected FormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                           Button submitButton, AppCompatEditText nameInput, AppCompatEditText emailInput,
                           TextInputLayout nameLayout, AppCompatEditText phoneInput, AppCompatEditText passwordInput,
                           AppCompatEditText confirmInput, AppCompatEditText addressInput, TextInputLayout addressLayout,
                           NestedScrollView scrollView, RadioButton maleRadio, RadioButton femaleRadio,
                           RadioButton otherRadio, RadioButton yesRadio, RadioButton noRadio, RadioButton anyRadio,
                           RadioGroup genderGroup, RadioGroup choiceGroup, ToolbarBinding3 included) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.scrollView = scrollView;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.otherRadio = otherRadio;
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.anyRadio = anyRadio;
        this.genderGroup = genderGroup;
        this.choiceGroup = choiceGroup;
        this.includedLayout = included;
    }

    /**
     * Implementations store the model and trigger a rebind; the base class itself never calls this
     * method.
     */
    public abstract void setModel(JalveLioViewModel model);

}
