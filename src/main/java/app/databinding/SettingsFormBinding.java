/*
 * Holds typed references to a settings-style form with two checkboxes, a switch, four text inputs
 * with Material wrappers, labels, icons, rows and an included toolbar layout, plus the view model.
 * A subclass hands every view to the protected constructor, which stores each one in a final
 * field. Callers read the fields and pass the view model to setViewModel, which the subclass
 * implements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import employment2.ProfileBuildingViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final CheckBox smsCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * There are four edit fields but five TextInputLayouts: confirmLayout has no matching
   * AppCompatEditText field in this class.
   */
  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  /**
   * Icons exist only for name, email and phone; password has none.
   */
  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatImageView phoneIcon;

  /**
   * toolbar is an included layout's binding object, not a View, so its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final AutoCompleteFormBinding toolbar;

  @NonNull
  public final LinearLayout notifyContainer;

  @NonNull
  public final LinearLayout dobContainer;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final RelativeLayout headerRow;

  @NonNull
  public final LinearLayout genderRow;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * Starts null; nothing in this class assigns it, so only subclass code changes it.
   */
  @Bindable
  protected ProfileBuildingViewModel viewModel;

  /**
   * Arguments are matched by position: runs of same-typed parameters (three AppCompatImageView,
   * five TextInputLayout, six TextView) can be reordered at a call site without a compile error,
   * silently swapping fields.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox emailCheckBox, CheckBox smsCheckBox, ConstraintLayout rootLayout,
      AppCompatEditText nameEdit, AppCompatEditText emailEdit, AppCompatEditText phoneEdit,
      AppCompatEditText passwordEdit, AppCompatImageView nameIcon, AppCompatImageView emailIcon,
      AppCompatImageView phoneIcon, AutoCompleteFormBinding toolbar, LinearLayout notifyContainer,
      LinearLayout dobContainer, SwitchCompat enableSwitch, TextInputLayout nameLayout,
      TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout, RelativeLayout headerRow, LinearLayout genderRow,
      LinearLayout locationRow, TextView nameLabel, TextView emailLabel, TextView phoneLabel,
      TextView passwordLabel, TextView statusText, TextView hintText) {
    // Java requires this call first; it hands the binding component, the root view and the count
    // of observable local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailCheckBox = emailCheckBox;
    this.smsCheckBox = smsCheckBox;
    this.rootLayout = rootLayout;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.nameIcon = nameIcon;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.toolbar = toolbar;
    this.notifyContainer = notifyContainer;
    this.dobContainer = dobContainer;
    this.enableSwitch = enableSwitch;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.headerRow = headerRow;
    this.genderRow = genderRow;
    this.locationRow = locationRow;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.passwordLabel = passwordLabel;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  /**
   * Abstract, so each subclass defines how the view model is stored and when views refresh; null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable ProfileBuildingViewModel viewModel);
}
