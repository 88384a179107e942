/*
 * Keeps public references to the views of a registration form, together with the
 * ProfileBuildingViewModel4 bound to it. The form's views are check boxes, text inputs and their
 * TextInputLayout wrappers, icons and labels. The view fields are set only at construction, after
 * which a caller supplies the view model through setRegistrationViewModel. One TextView is exposed
 * under two field names, so code using either name reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import employment2.ProfileBuildingViewModel4;

public abstract class RegistrationFormBinding2 extends ViewDataBinding {
  /**
   * Both check boxes are plain CheckBox views. Their checked state lives in the widgets
   * themselves, and nothing in this class reads or stores it.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox newsletterCheckBox;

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
  public final TextView headingText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SwitchCompat activeSwitch;

  /**
   * The seven TextInputLayout fields share one type, so only the argument order in the constructor
   * decides which wrapper lands in which field.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView labelText1;
  /** labelText1 under the name that JalveLioRegFragment reads. */
  @NonNull
  public final TextView tvAvailCheckBoxes;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  /**
   * Starts as null. It is protected, so subclasses and classes in app.databinding reach it
   * directly, while other code goes through setRegistrationViewModel.
   */
  protected ProfileBuildingViewModel4 registrationViewModel;

  protected RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox termsCheckBox, CheckBox newsletterCheckBox, AppCompatEditText firstNameInput,
      AppCompatEditText lastNameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput,
      AppCompatEditText addressInput, AppCompatEditText cityInput, TextView headingText,
      TextView noteText, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, LinearLayout firstLayout, LinearLayout secondLayout,
      SwitchCompat activeSwitch, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout,
      TextInputLayout sixthInputLayout, TextInputLayout seventhInputLayout,
      RelativeLayout formLayout, LinearLayout footerLayout, LinearLayout actionLayout,
      TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4,
      TextView labelText5, TextView labelText6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsCheckBox = termsCheckBox;
    this.newsletterCheckBox = newsletterCheckBox;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.headingText = headingText;
    this.noteText = noteText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.activeSwitch = activeSwitch;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    // labelText1 and tvAvailCheckBoxes receive the same argument. No constructor parameter exists
    // for the second name, so the parameter list matches the fields minus tvAvailCheckBoxes.
    this.labelText1 = labelText1;
    // Both fields hold one object, so changing text, visibility or listeners through either name
    // affects the single view. If labelText1 is renamed or its parameter changes, this line must
    // still point at the same view.
    this.tvAvailCheckBoxes = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
  }

  /**
   * Abstract, so how the value is stored and whether bound views refresh right away depend on the
   * subclass. The annotation lets callers pass null.
   */
  public abstract void setRegistrationViewModel(@Nullable ProfileBuildingViewModel4 registrationViewModel);
}
