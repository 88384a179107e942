/*
 * Abstract base for a form binding over a JobPreferenceViewModel. It keeps seventeen views in
 * public final fields: an included header binding, six text inputs, two input layouts, six radio
 * buttons and two radio groups. setViewModel is left to the concrete subclass, which supplies the
 * located views through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import employment2.JobPreferenceViewModel;

public abstract class RegistrationFormBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.RadioButton mGenderMaleButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mLastNameInput;
    @NonNull
    public final android.widget.RadioButton mOptionOneButton;
    @NonNull
    public final android.widget.RadioButton mOptionThreeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mAddressInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mConfirmLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mFirstNameInput;
    @NonNull
    public final android.widget.RadioGroup mGroupOne;
    @NonNull
    public final android.widget.RadioButton mGenderFemaleButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mPasswordLayout;
    /**
     * This is a nested binding for an included layout, so that layout's views are reached through
     * it rather than through this class.
     */
    @NonNull
    public final SeekBarProgressBinding mIncludedHeader;
    @NonNull
    public final android.widget.RadioButton mOptionTwoButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mPhoneInput;
    @NonNull
    public final android.widget.RadioGroup mGroupTwo;
    @NonNull
    public final android.widget.RadioButton mOptionFourButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mEmailInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mCityInput;
    /**
     * Protected, so the concrete subclass can store the model and read it while binding.
     */
    protected JobPreferenceViewModel mViewModel;

    /**
     * Arguments are matched to fields by name, not by position, so a subclass must pass each view
     * in this parameter order. Most of the views share a type with others, so swapping two inputs
     * or two radio buttons would still compile.
     */
    protected RegistrationFormBinding(Object bindingComponent, View root_, int localFieldCount
        , SeekBarProgressBinding mIncludedHeader
        , androidx.appcompat.widget.AppCompatEditText mFirstNameInput
        , androidx.appcompat.widget.AppCompatEditText mLastNameInput
        , com.google.android.material.textfield.TextInputLayout mPasswordLayout
        , androidx.appcompat.widget.AppCompatEditText mEmailInput
        , androidx.appcompat.widget.AppCompatEditText mPhoneInput
        , androidx.appcompat.widget.AppCompatEditText mAddressInput
        , androidx.appcompat.widget.AppCompatEditText mCityInput
        , com.google.android.material.textfield.TextInputLayout mConfirmLayout
        , android.widget.RadioButton mGenderMaleButton
        , android.widget.RadioButton mGenderFemaleButton
        , android.widget.RadioButton mOptionOneButton
        , android.widget.RadioButton mOptionTwoButton
        , android.widget.RadioButton mOptionThreeButton
        , android.widget.RadioButton mOptionFourButton
        , android.widget.RadioGroup mGroupOne
        , android.widget.RadioGroup mGroupTwo
        ) {
        // localFieldCount goes to ViewDataBinding as the number of observables the subclass may
        // register.
        super(bindingComponent, root_, localFieldCount);
        this.mIncludedHeader = mIncludedHeader;
        this.mFirstNameInput = mFirstNameInput;
        this.mLastNameInput = mLastNameInput;
        this.mPasswordLayout = mPasswordLayout;
        this.mEmailInput = mEmailInput;
        this.mPhoneInput = mPhoneInput;
        this.mAddressInput = mAddressInput;
        this.mCityInput = mCityInput;
        this.mConfirmLayout = mConfirmLayout;
        this.mGenderMaleButton = mGenderMaleButton;
        this.mGenderFemaleButton = mGenderFemaleButton;
        this.mOptionOneButton = mOptionOneButton;
        this.mOptionTwoButton = mOptionTwoButton;
        this.mOptionThreeButton = mOptionThreeButton;
        this.mOptionFourButton = mOptionFourButton;
        this.mGroupOne = mGroupOne;
        this.mGroupTwo = mGroupTwo;
    }
    /**
     * A null model is allowed, as the annotation marks.
     */
    public abstract void setViewModel(@Nullable JobPreferenceViewModel ViewModel);

}
