/*
 * Base binding for a details form that exposes, as public final fields, name, email, mobile,
 * landline, address, pincode and city inputs, their input and label views, a state input layout,
 * gender radio buttons and their group, section containers and a nested header binding. A subclass
 * receives these views in its constructor and must implement setPresenter for the bindable
 * WorkExperienceViewModel field. The static inflate methods build the binding from the
 * fragment_basic_details layout through ViewDataBinding.inflateInternal, using the default
 * component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.WorkExperienceViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

public abstract class BasicDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatEditText emailEdit;
    @NonNull
    public final AppCompatEditText mobileEdit;
    @NonNull
    public final AppCompatEditText landlineEdit;
    @NonNull
    public final AppCompatEditText addressEdit;
    @NonNull
    public final AppCompatEditText pincodeEdit;
    @NonNull
    public final AppCompatEditText cityEdit;
    /**
     * The header is a nested binding object rather than a View, so its own views are reached
     * through that binding.
     */
    @NonNull
    public final AutoCompleteFormBinding headerView;
    @NonNull
    public final LinearLayout sectionNameLayout;
    @NonNull
    public final LinearLayout sectionEmailLayout;
    @NonNull
    public final LinearLayout sectionMobileLayout;
    @NonNull
    public final LinearLayout sectionAddressLayout;
    @NonNull
    public final RadioButton genderMaleRadio;
    @NonNull
    public final RadioButton genderFemaleRadio;
    @NonNull
    public final RadioButton genderOtherRadio;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout mobileLayout;
    @NonNull
    public final TextInputLayout landlineLayout;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout pincodeLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView mobileLabel;
    @NonNull
    public final TextView landlineLabel;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView pincodeLabel;
    @NonNull
    public final TextView cityLabel;
    @Bindable
    protected WorkExperienceViewModel presenter;

    /**
     * Stores the views exactly as passed, in parameter order. localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observable registrations.
     */
    protected BasicDetailsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatEditText nameEdit, @NonNull AppCompatEditText emailEdit, @NonNull AppCompatEditText mobileEdit, @NonNull AppCompatEditText landlineEdit, @NonNull AppCompatEditText addressEdit, @NonNull AppCompatEditText pincodeEdit, @NonNull AppCompatEditText cityEdit, @NonNull AutoCompleteFormBinding headerView, @NonNull LinearLayout sectionNameLayout, @NonNull LinearLayout sectionEmailLayout, @NonNull LinearLayout sectionMobileLayout, @NonNull LinearLayout sectionAddressLayout, @NonNull RadioButton genderMaleRadio, @NonNull RadioButton genderFemaleRadio, @NonNull RadioButton genderOtherRadio, @NonNull RadioGroup genderGroup, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout mobileLayout, @NonNull TextInputLayout landlineLayout, @NonNull TextInputLayout addressLayout, @NonNull TextInputLayout pincodeLayout, @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout stateLayout, @NonNull TextView nameLabel, @NonNull TextView emailLabel, @NonNull TextView mobileLabel, @NonNull TextView landlineLabel, @NonNull TextView addressLabel, @NonNull TextView pincodeLabel, @NonNull TextView cityLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.mobileEdit = mobileEdit;
        this.landlineEdit = landlineEdit;
        this.addressEdit = addressEdit;
        this.pincodeEdit = pincodeEdit;
        this.cityEdit = cityEdit;
        this.headerView = headerView;
        this.sectionNameLayout = sectionNameLayout;
        this.sectionEmailLayout = sectionEmailLayout;
        this.sectionMobileLayout = sectionMobileLayout;
        this.sectionAddressLayout = sectionAddressLayout;
        this.genderMaleRadio = genderMaleRadio;
        this.genderFemaleRadio = genderFemaleRadio;
        this.genderOtherRadio = genderOtherRadio;
        this.genderGroup = genderGroup;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.landlineLayout = landlineLayout;
        this.addressLayout = addressLayout;
        this.pincodeLayout = pincodeLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.mobileLabel = mobileLabel;
        this.landlineLabel = landlineLabel;
        this.addressLabel = addressLabel;
        this.pincodeLabel = pincodeLabel;
        this.cityLabel = cityLabel;
    }

    @NonNull
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default DataBindingComponent from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument overload still calls it; bindingComponent may be
     * null.
     */
    @NonNull
    @Deprecated
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_basic_details into root, attaching the result only when attachToRoot
        // is true, and returns the binding built for that layout; the generic return type supplies
        // the cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_details, root, attachToRoot, bindingComponent);
    }

    /**
     * Has no body here, so each concrete binding supplies its own; a null presenter is allowed by
     * the annotation.
     */
    public abstract void setPresenter(@Nullable WorkExperienceViewModel presenter);

}
