/*
 * Abstract data binding for a form layout that exposes a chip group, ten edit texts, four clear
 * icons, three linear layouts, nine input layouts and seven text views as final fields. It also
 * holds an EmploymentFormViewModel2 that a generated subclass binds through setViewModel. The
 * constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each view; it performs no lookup or validation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import employment2.EmploymentFormViewModel2;

public abstract class ProfileFormBinding4 extends ViewDataBinding {

  /**
   * Protected so the generated subclass can read it when applying bindings; nothing in this class
   * assigns it, so it stays null until a subclass does.
   */
  protected EmploymentFormViewModel2 mViewModel;

  /**
   * Every view field is final and assigned once in the constructor, so a view is never swapped
   * after the binding is created and callers may read the fields directly.
   */
  public final ChipGroup chipGroup;
  public final AppCompatEditText nameInput;
  public final AppCompatEditText emailInput;
  public final AppCompatEditText phoneInput;
  public final AppCompatEditText addressInput;
  public final AppCompatEditText summaryInput;
  public final AppCompatEditText titleInput;
  public final AppCompatEditText companyInput;
  public final AppCompatEditText locationInput;
  public final AppCompatEditText salaryInput;
  public final AppCompatEditText skillsInput;
  public final AppCompatImageView clearTitleIcon;
  public final AppCompatImageView clearCompanyIcon;
  public final AppCompatImageView clearLocationIcon;
  public final AppCompatImageView clearSalaryIcon;
  public final LinearLayout skillsContainer;
  public final LinearLayout chipsContainer;
  public final LinearLayout extrasContainer;
  public final TextInputLayout titleLayout;
  public final TextInputLayout companyLayout;
  public final TextInputLayout locationLayout;
  public final TextInputLayout salaryLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout phoneLayout;
  public final TextInputLayout addressLayout;
  public final TextInputLayout summaryLayout;
  public final TextInputLayout skillsLayout;
  public final android.widget.TextView titleLabel;
  public final android.widget.TextView companyLabel;
  public final android.widget.TextView locationLabel;
  public final android.widget.TextView salaryLabel;
  public final android.widget.TextView skillsLabel;
  public final android.widget.TextView helperText;
  public final android.widget.TextView counterText;

  /**
   * The parameter order must match the order in which the generated subclass passes views. Several
   * parameters share a type (ten AppCompatEditText, nine TextInputLayout, seven TextView), so
   * swapping two of them still compiles but binds the wrong view to a field.
   */
  protected ProfileFormBinding4(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, AppCompatEditText nameInput,
      AppCompatEditText emailInput, AppCompatEditText phoneInput, AppCompatEditText addressInput,
      AppCompatEditText summaryInput, AppCompatEditText titleInput,
      AppCompatEditText companyInput, AppCompatEditText locationInput,
      AppCompatEditText salaryInput, AppCompatEditText skillsInput,
      AppCompatImageView clearTitleIcon, AppCompatImageView clearCompanyIcon,
      AppCompatImageView clearLocationIcon, AppCompatImageView clearSalaryIcon,
      LinearLayout skillsContainer, LinearLayout chipsContainer, LinearLayout extrasContainer,
      TextInputLayout titleLayout, TextInputLayout companyLayout,
      TextInputLayout locationLayout, TextInputLayout salaryLayout,
      TextInputLayout emailLayout, TextInputLayout phoneLayout,
      TextInputLayout addressLayout, TextInputLayout summaryLayout,
      TextInputLayout skillsLayout, android.widget.TextView titleLabel,
      android.widget.TextView companyLabel, android.widget.TextView locationLabel,
      android.widget.TextView salaryLabel, android.widget.TextView skillsLabel,
      android.widget.TextView helperText, android.widget.TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.summaryInput = summaryInput;
    this.titleInput = titleInput;
    this.companyInput = companyInput;
    this.locationInput = locationInput;
    this.salaryInput = salaryInput;
    this.skillsInput = skillsInput;
    this.clearTitleIcon = clearTitleIcon;
    this.clearCompanyIcon = clearCompanyIcon;
    this.clearLocationIcon = clearLocationIcon;
    this.clearSalaryIcon = clearSalaryIcon;
    this.skillsContainer = skillsContainer;
    this.chipsContainer = chipsContainer;
    this.extrasContainer = extrasContainer;
    this.titleLayout = titleLayout;
    this.companyLayout = companyLayout;
    this.locationLayout = locationLayout;
    this.salaryLayout = salaryLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.summaryLayout = summaryLayout;
    this.skillsLayout = skillsLayout;
    this.titleLabel = titleLabel;
    this.companyLabel = companyLabel;
    this.locationLabel = locationLabel;
    this.salaryLabel = salaryLabel;
    this.skillsLabel = skillsLabel;
    this.helperText = helperText;
    this.counterText = counterText;
  }

  /**
   * Abstract so each generated implementation decides how a new view model marks its bindings
   * dirty and schedules a rebind.
   */
  public abstract void setViewModel(EmploymentFormViewModel2 viewModel);
}
