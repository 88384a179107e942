/*
 * Declares the handles for a form of text inputs, most paired with a TextInputLayout, plus three
 * radio buttons, a radio group, a submit button, a scroll view, an included SeekBarProgressBinding
 * and an included AppBarBinding2. A subclass passes the views it located to the constructor, which
 * stores each in a public final field. The constructor also stores the seek-bar binding under a
 * second name. setViewModel() for an EducationDetailsViewModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import educationdetails.EducationDetailsViewModel;

public abstract class RegistrationFormBinding3 extends ViewDataBinding {

    /**
     * This is the included layout's binding object, not a view.
     */
    public final SeekBarProgressBinding toolbarInclude;
    /** toolbarInclude under the name that the screen reads. */
    public final SeekBarProgressBinding apopView;
    public final Button submitButton;
    public final AppCompatEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText phoneInput;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText confirmInput;
    public final com.google.android.material.textfield.TextInputLayout confirmLayout;
    public final AppCompatEditText addressInput;
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    public final AppCompatEditText cityInput;
    public final com.google.android.material.textfield.TextInputLayout cityLayout;
    /**
     * Unlike the other inputs, zipInput has no TextInputLayout handle in this class.
     */
    public final AppCompatEditText zipInput;
    public final AppCompatEditText countryInput;
    public final com.google.android.material.textfield.TextInputLayout countryLayout;
    public final NestedScrollView scrollView;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioButton otherRadio;
    public final RadioGroup genderGroup;
    /**
     * A second included binding, separate from toolbarInclude and of a different type.
     */
    public final app.databinding.AppBarBinding2 includedFooter;

    // variables
    protected EducationDetailsViewModel viewModel;

    /**
     * Nine AppCompatEditText and eight TextInputLayout parameters share their types, as do the
     * three RadioButtons. A caller that swaps two of them still compiles and fills the wrong
     * fields. Arguments must follow this list, whose order differs from the field declarations:
     * for example, emailLayout comes before emailInput here.
     */
    protected RegistrationFormBinding3(Object bindingComponent, View root, int localFieldCount
                                 , SeekBarProgressBinding toolbarInclude
                                 , Button submitButton
                                 , AppCompatEditText nameInput
                                 , com.google.android.material.textfield.TextInputLayout nameLayout
                                 , com.google.android.material.textfield.TextInputLayout emailLayout
                                 , AppCompatEditText emailInput
                                 , AppCompatEditText phoneInput
                                 , com.google.android.material.textfield.TextInputLayout phoneLayout
                                 , com.google.android.material.textfield.TextInputLayout passwordLayout
                                 , AppCompatEditText passwordInput
                                 , AppCompatEditText confirmInput
                                 , com.google.android.material.textfield.TextInputLayout confirmLayout
                                 , AppCompatEditText addressInput
                                 , com.google.android.material.textfield.TextInputLayout addressLayout
                                 , AppCompatEditText cityInput
                                 , com.google.android.material.textfield.TextInputLayout cityLayout
                                 , AppCompatEditText zipInput
                                 , AppCompatEditText countryInput
                                 , com.google.android.material.textfield.TextInputLayout countryLayout
                                 , NestedScrollView scrollView
                                 , RadioButton maleRadio
                                 , RadioButton femaleRadio
                                 , RadioButton otherRadio
                                 , RadioGroup genderGroup
                                 , app.databinding.AppBarBinding2 includedFooter) {
        // localFieldCount goes to ViewDataBinding unchanged and fixes the number of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // This is the same object as toolbarInclude. Both fields are final, so the two names can
        // never point at different bindings.
        this.apopView = toolbarInclude;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.scrollView = scrollView;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.otherRadio = otherRadio;
        this.genderGroup = genderGroup;
        this.includedFooter = includedFooter;
    }
    public abstract void setViewModel(EducationDetailsViewModel viewModel);


}
