/*
 * Holds typed references to a large form of text inputs, their Material input wrappers, labels,
 * icons and many rows, plus the view model the layout binds to. A subclass passes every view to
 * the protected constructor, which stores each in a final field; three extra fields are set to the
 * same RelativeLayout objects as three others rather than to views of their own. The static
 * inflate methods inflate R.layout.fragment_professional_details through the data-binding library,
 * which creates the concrete binding; callers then set the view model and read the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.jalterel.ExperienceFormViewModel;

public abstract class FragmentProfessionalDetailsBinding extends ViewDataBinding {
  /**
   * Fourteen AppCompatEditText fields hold the typed values; their hint and error text belong to
   * the matching TextInputLayout fields further down.
   */
  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText surnameEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText addressEdit;

  @NonNull
  public final AppCompatEditText cityEdit;

  @NonNull
  public final AppCompatEditText stateEdit;

  @NonNull
  public final AppCompatEditText pinEdit;

  @NonNull
  public final AppCompatEditText companyEdit;

  @NonNull
  public final AppCompatEditText designationEdit;

  @NonNull
  public final AppCompatEditText experienceEdit;

  @NonNull
  public final AppCompatEditText salaryEdit;

  @NonNull
  public final AppCompatEditText skillsEdit;

  @NonNull
  public final AppCompatEditText summaryEdit;

  /**
   * Six icons; only some inputs have one, so there is no icon field for surname, city, state, pin,
   * designation, experience, skills or summary.
   */
  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatImageView companyIcon;

  @NonNull
  public final AppCompatImageView salaryIcon;

  /**
   * Fifteen LinearLayout rows, each kept in its own field; none of them is aliased.
   */
  @NonNull
  public final LinearLayout educationRow;

  @NonNull
  public final LinearLayout experienceRow;

  @NonNull
  public final LinearLayout skillsRow;

  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final LinearLayout certificationRow;

  @NonNull
  public final LinearLayout projectRow;

  @NonNull
  public final LinearLayout awardRow;

  @NonNull
  public final LinearLayout referenceRow;

  @NonNull
  public final LinearLayout hobbyRow;

  @NonNull
  public final LinearLayout interestRow;

  @NonNull
  public final LinearLayout achievementRow;

  @NonNull
  public final LinearLayout publicationRow;

  @NonNull
  public final LinearLayout volunteerRow;

  @NonNull
  public final LinearLayout socialRow;

  @NonNull
  public final LinearLayout profileRow;

  /**
   * RelativeLayout groups, separate from the TextInputLayouts whose names end in Field: nameLayout
   * and nameLayoutField are different views of different types.
   */
  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout surnameLayout;
  /** surnameLayout (rlExperienced, the experienced group) under the name that ExperienceDetailsFragment reads. */
  @NonNull
  public final RelativeLayout locationRow;

  /**
   * After construction emailLayout and noticeRow refer to one view, so a visibility change made
   * through either field shows through the other.
   */
  @NonNull
  public final RelativeLayout emailLayout;
  /** emailLayout (rlFresher, the fresher group) under the name that ExperienceDetailsFragment reads. */
  @NonNull
  public final RelativeLayout noticeRow;

  /**
   * Unlike the three aliased groups, phoneLayout and cityLayout have no second field.
   */
  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout addressLayout;
  /** addressLayout (rlStudent, the student group) under the name that ExperienceDetailsFragment reads. */
  @NonNull
  public final RelativeLayout preferenceRow;

  @NonNull
  public final RelativeLayout cityLayout;

  /**
   * Fourteen TextInputLayout wrappers, one for each edit field, named after it with LayoutField
   * added.
   */
  @NonNull
  public final TextInputLayout nameLayoutField;

  @NonNull
  public final TextInputLayout surnameLayoutField;

  @NonNull
  public final TextInputLayout emailLayoutField;

  @NonNull
  public final TextInputLayout phoneLayoutField;

  @NonNull
  public final TextInputLayout addressLayoutField;

  @NonNull
  public final TextInputLayout cityLayoutField;

  @NonNull
  public final TextInputLayout stateLayoutField;

  @NonNull
  public final TextInputLayout pinLayoutField;

  @NonNull
  public final TextInputLayout companyLayoutField;

  @NonNull
  public final TextInputLayout designationLayoutField;

  @NonNull
  public final TextInputLayout experienceLayoutField;

  @NonNull
  public final TextInputLayout salaryLayoutField;

  @NonNull
  public final TextInputLayout skillsLayoutField;

  @NonNull
  public final TextInputLayout summaryLayoutField;

  /**
   * Thirteen label TextViews; there is no label field for surname.
   */
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView designationLabel;

  @NonNull
  public final TextView experienceLabel;

  @NonNull
  public final TextView salaryLabel;

  @NonNull
  public final TextView skillsLabel;

  @NonNull
  public final TextView summaryLabel;

  /**
   * Title and subtitle sit outside the per-field groups.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected and non-final; nothing in this class assigns it, so it starts null and only subclass
   * code can change it.
   */
  @Bindable
  protected ExperienceFormViewModel viewModel;

  /**
   * Arguments are matched by position only: with dozens of same-typed parameters in a row, a swap
   * still compiles and quietly puts views into the wrong fields. The three alias fields have no
   * parameter of their own.
   */
  protected FragmentProfessionalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText nameEdit, AppCompatEditText surnameEdit,
      AppCompatEditText emailEdit, AppCompatEditText phoneEdit, AppCompatEditText addressEdit,
      AppCompatEditText cityEdit, AppCompatEditText stateEdit, AppCompatEditText pinEdit,
      AppCompatEditText companyEdit, AppCompatEditText designationEdit,
      AppCompatEditText experienceEdit, AppCompatEditText salaryEdit, AppCompatEditText skillsEdit,
      AppCompatEditText summaryEdit, AppCompatImageView nameIcon, AppCompatImageView emailIcon,
      AppCompatImageView phoneIcon, AppCompatImageView addressIcon, AppCompatImageView companyIcon,
      AppCompatImageView salaryIcon, LinearLayout educationRow, LinearLayout experienceRow,
      LinearLayout skillsRow, LinearLayout languageRow, LinearLayout certificationRow,
      LinearLayout projectRow, LinearLayout awardRow, LinearLayout referenceRow,
      LinearLayout hobbyRow, LinearLayout interestRow, LinearLayout achievementRow,
      LinearLayout publicationRow, LinearLayout volunteerRow, LinearLayout socialRow,
      LinearLayout profileRow, RelativeLayout nameLayout, RelativeLayout surnameLayout,
      RelativeLayout emailLayout, RelativeLayout phoneLayout, RelativeLayout addressLayout,
      RelativeLayout cityLayout, TextInputLayout nameLayoutField,
      TextInputLayout surnameLayoutField, TextInputLayout emailLayoutField,
      TextInputLayout phoneLayoutField, TextInputLayout addressLayoutField,
      TextInputLayout cityLayoutField, TextInputLayout stateLayoutField,
      TextInputLayout pinLayoutField, TextInputLayout companyLayoutField,
      TextInputLayout designationLayoutField, TextInputLayout experienceLayoutField,
      TextInputLayout salaryLayoutField, TextInputLayout skillsLayoutField,
      TextInputLayout summaryLayoutField, TextView nameLabel, TextView emailLabel,
      TextView phoneLabel, TextView addressLabel, TextView cityLabel, TextView stateLabel,
      TextView pinLabel, TextView companyLabel, TextView designationLabel,
      TextView experienceLabel, TextView salaryLabel, TextView skillsLabel, TextView summaryLabel,
      TextView titleText, TextView subtitleText) {
    // Java requires this call first; it hands the binding component, the root view and the count
    // of observable local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.surnameEdit = surnameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.stateEdit = stateEdit;
    this.pinEdit = pinEdit;
    this.companyEdit = companyEdit;
    this.designationEdit = designationEdit;
    this.experienceEdit = experienceEdit;
    this.salaryEdit = salaryEdit;
    this.skillsEdit = skillsEdit;
    this.summaryEdit = summaryEdit;
    this.nameIcon = nameIcon;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.addressIcon = addressIcon;
    this.companyIcon = companyIcon;
    this.salaryIcon = salaryIcon;
    this.educationRow = educationRow;
    this.experienceRow = experienceRow;
    this.skillsRow = skillsRow;
    this.languageRow = languageRow;
    this.certificationRow = certificationRow;
    this.projectRow = projectRow;
    this.awardRow = awardRow;
    this.referenceRow = referenceRow;
    this.hobbyRow = hobbyRow;
    this.interestRow = interestRow;
    this.achievementRow = achievementRow;
    this.publicationRow = publicationRow;
    this.volunteerRow = volunteerRow;
    this.socialRow = socialRow;
    this.profileRow = profileRow;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    // Assigned from the surnameLayout parameter, not from a separate view, so locationRow ==
    // surnameLayout holds for the life of the object; changing one of the two assignments without
    // the other breaks that.
    this.locationRow = surnameLayout;
    this.emailLayout = emailLayout;
    // Same pattern: noticeRow is the emailLayout object.
    this.noticeRow = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    // Same pattern: preferenceRow is the addressLayout object.
    this.preferenceRow = addressLayout;
    this.cityLayout = cityLayout;
    this.nameLayoutField = nameLayoutField;
    this.surnameLayoutField = surnameLayoutField;
    this.emailLayoutField = emailLayoutField;
    this.phoneLayoutField = phoneLayoutField;
    this.addressLayoutField = addressLayoutField;
    this.cityLayoutField = cityLayoutField;
    this.stateLayoutField = stateLayoutField;
    this.pinLayoutField = pinLayoutField;
    this.companyLayoutField = companyLayoutField;
    this.designationLayoutField = designationLayoutField;
    this.experienceLayoutField = experienceLayoutField;
    this.salaryLayoutField = salaryLayoutField;
    this.skillsLayoutField = skillsLayoutField;
    this.summaryLayoutField = summaryLayoutField;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.stateLabel = stateLabel;
    this.pinLabel = pinLabel;
    this.companyLabel = companyLabel;
    this.designationLabel = designationLabel;
    this.experienceLabel = experienceLabel;
    this.salaryLabel = salaryLabel;
    this.skillsLabel = skillsLabel;
    this.summaryLabel = summaryLabel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so each subclass defines how the view model is stored and when views refresh; null
   * is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ExperienceFormViewModel viewModel);

  @NonNull
  public static FragmentProfessionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent held by DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfessionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout ID to inflateInternal, which inflates that layout and returns its binding;
    // the type argument casts the result to this class.
    return ViewDataBinding.<FragmentProfessionalDetailsBinding>inflateInternal(inflater, R.layout.fragment_professional_details, root, attachToRoot, component);
  }
}
