/*
 * Abstract binding for a form screen. It exposes input fields, radio choices, a checkbox, a scroll
 * container, a footer and an included layout binding as public final fields, and holds a personal
 * details view model for subclasses. The constructor takes every view in a fixed positional order
 * and stores each one in the field of the same name. The included binding is stored twice, under
 * emptyState and toolbarLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import personaldetails.PersonalDetailsViewModel;

public abstract class ProfileFormBinding3 extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final AppCompatEditText firstNameInput;
    @NonNull
    public final AppCompatEditText lastNameInput;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatEditText addressInput;
    @NonNull
    public final AppCompatEditText cityInput;
    @NonNull
    public final AppCompatEditText stateInput;
    @NonNull
    public final AppCompatEditText zipInput;
    @NonNull
    public final AppCompatEditText countryInput;
    @NonNull
    public final AppCompatEditText companyInput;
    @NonNull
    public final AppCompatEditText titleInput;
    @NonNull
    public final AppCompatEditText noteInput;
    @NonNull
    public final AppCompatEditText extraInput;
    @NonNull
    public final AppCompatEditText extraInput2;
    @NonNull
    public final AppCompatEditText extraInput3;
    @NonNull
    public final AppCompatEditText extraInput4;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioFive;
    @NonNull
    public final RadioGroup radioGroupOne;
    @NonNull
    public final RadioGroup radioGroupTwo;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Binding of an included layout. toolbarLayout below refers to the same object, so anything
     * done through either name is seen through the other.
     */
    @NonNull
    public final AppBarBinding2 emptyState;

    /** emptyState (the included toolbar) under the name that PersonalDetailsActivity reads. */
    @NonNull
    public final AppBarBinding2 toolbarLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView footerText;

    /**
     * Protected so that a subclass's setViewModel can store the model here.
     */
    @Bindable
    protected PersonalDetailsViewModel viewModel;

    /**
     * Arguments are matched purely by position. The sixteen AppCompatEditText parameters, the five
     * RadioButtons and the two RadioGroups each run back to back with the same type, so swapping
     * two of them compiles and silently binds the wrong views to the named fields.
     */
    protected ProfileFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, AppCompatEditText firstNameInput,
                                  AppCompatEditText lastNameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput, AppCompatEditText addressInput,
                                  AppCompatEditText cityInput, AppCompatEditText stateInput, AppCompatEditText zipInput, AppCompatEditText countryInput,
                                  AppCompatEditText companyInput, AppCompatEditText titleInput, AppCompatEditText noteInput, AppCompatEditText extraInput,
                                  AppCompatEditText extraInput2, AppCompatEditText extraInput3, AppCompatEditText extraInput4, AppCompatImageView helpIcon,
                                  LinearLayout optionsLayout, NestedScrollView scrollView, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
                                  RadioButton radioFour, RadioButton radioFive, RadioGroup radioGroupOne, RadioGroup radioGroupTwo, CheckBox agreeCheckBox,
                                  TextInputLayout inputLayout, AppBarBinding2 emptyState, RelativeLayout footerLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.companyInput = companyInput;
        this.titleInput = titleInput;
        this.noteInput = noteInput;
        this.extraInput = extraInput;
        this.extraInput2 = extraInput2;
        this.extraInput3 = extraInput3;
        this.extraInput4 = extraInput4;
        this.helpIcon = helpIcon;
        this.optionsLayout = optionsLayout;
        this.scrollView = scrollView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.agreeCheckBox = agreeCheckBox;
        this.inputLayout = inputLayout;
        this.emptyState = emptyState;
        // Holds the same reference as emptyState; no separate object is created.
        this.toolbarLayout = emptyState;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable PersonalDetailsViewModel viewModel);
}
