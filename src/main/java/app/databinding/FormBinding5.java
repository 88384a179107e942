/*
 * Holds the views of a form: text inputs, each with a TextInputLayout field of matching name,
 * three radio buttons with a radio group, a submit button and an included toolbar binding. The
 * constructor only stores what it is handed once ViewDataBinding has set up the root. Filling the
 * form from an EducationItemPresenter is left to a subclass through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import employment2.EducationItemPresenter;

public abstract class FormBinding5 extends ViewDataBinding {

    public final Button submitButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText cityInput;
    public final AppCompatEditText stateInput;
    public final AppCompatEditText zipInput;
    public final AppCompatEditText countryInput;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioButton otherRadio;
    public final RadioGroup genderGroup;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout countryLayout;
    /**
     * Binding of an included toolbar layout; its views are reached through it, not through this
     * class.
     */
    public final ToolbarBinding3 toolbar;

    /**
     * Protected holder for the presenter that a subclass's setItem receives; this class never
     * reads it.
     */
    protected EducationItemPresenter mForm;

    protected FormBinding5(Object bindingComponent, View root, int localFieldCount, Button submitButton, AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput, AppCompatEditText addressInput, AppCompatEditText cityInput, AppCompatEditText stateInput, AppCompatEditText zipInput, AppCompatEditText countryInput, RadioButton maleRadio, RadioButton femaleRadio, RadioButton otherRadio, RadioGroup genderGroup, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout, TextInputLayout countryLayout, ToolbarBinding3 toolbar) {
        // localFieldCount sizes the observable-field slots that the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.otherRadio = otherRadio;
        this.genderGroup = genderGroup;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete binding decides which of these views the presenter fills.
     */
    public abstract void setItem(EducationItemPresenter data);

}
