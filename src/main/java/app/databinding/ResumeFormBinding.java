/*
 * Abstract data-binding base for a resume form. It exposes the form's edit texts, input layouts,
 * chip group, radio controls, scroll view, toolbar binding and header texts as final fields, each
 * set once in the constructor. Six of those fields are second names for another field and hold the
 * very same view instance. The view model lives in protected mViewModel: getViewModel reads it,
 * and subclasses assign it through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import employment3.EmploymentViewModel;

/**
 * Holds direct references to the resume form's views. Subclasses supply the view model through
 * setViewModel.
 */
public abstract class ResumeFormBinding extends ViewDataBinding {
   /**
    * A nested binding passed in already built; this class does not create it.
    */
   public final SeekBarProgressBinding apopView;

   public final Button actionButton;
   /** actionButton under the name that WorkExperienceActivity reads. */
   public final Button btnSave;

   public final ChipGroup chipGroup;
   /** chipGroup under the name that WorkExperienceActivity reads. */
   public final ChipGroup chipGroupNoticePeriod;

   public final TextInputLayout titleLayout;

   public final AppCompatEditText nameEdit;

   public final AppCompatEditText descriptionEdit;
   /** descriptionEdit under the name that WorkExperienceActivity reads. */
   public final AppCompatEditText etSalaryAmount;

   public final AppCompatEditText phoneEdit;

   public final TextInputLayout phoneLayout;

   public final AppCompatEditText emailEdit;

   public final TextInputLayout emailLayout;

   public final AppCompatEditText addressEdit;

   public final AppCompatEditText cityEdit;
   /** cityEdit under the name that WorkExperienceActivity reads. */
   public final AppCompatEditText etJobDescription;

   public final TextInputLayout cityLayout;

   public final AppCompatEditText zipEdit;
   /** zipEdit under the name that WorkExperienceActivity reads. */
   public final AppCompatEditText textInputEditTextDesignation;

   public final TextInputLayout zipLayout;

   public final AppCompatEditText stateEdit;

   public final AppCompatEditText countryEdit;

   public final AppCompatEditText fieldEdit1;

   public final AppCompatEditText fieldEdit2;

   public final AppCompatEditText fieldEdit3;

   public final AppCompatEditText fieldEdit4;

   public final TextInputLayout fieldLayout;

   public final AppCompatEditText fieldEdit5;

   public final AppCompatImageView iconImage;

   public final AppCompatImageView closeImage;

   public final LinearLayout contentLayout;

   public final NestedScrollView scrollView;
   /** scrollView under the name that WorkExperienceActivity reads. */
   public final NestedScrollView nestedScrollView;

   public final RadioButton radioFirst;

   public final RadioButton radioSecond;

   public final RadioGroup radioGroup;

   public final TextInputLayout layoutA;

   public final TextInputLayout layoutB;

   public final TextInputLayout layoutC;

   public final TextInputLayout layoutD;

   public final AppBarBinding2 toolbarLayout;

   public final TextView headerText;

   public final TextView subtitleText;

   public final TextView footerText;

   /**
    * Being protected, it can be written only by subclasses or by code in this package.
    */
   protected EmploymentViewModel mViewModel;

   /**
    * Each alias receives the same argument as its partner, so btnSave == actionButton and both
    * refer to one view. A listener or text set through either name affects that single view.
    * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots a
    * subclass may use.
    */
   protected ResumeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
       SeekBarProgressBinding apopView, Button actionButton, ChipGroup chipGroup,
       TextInputLayout titleLayout, AppCompatEditText nameEdit, AppCompatEditText descriptionEdit,
       AppCompatEditText phoneEdit, TextInputLayout phoneLayout, AppCompatEditText emailEdit,
       TextInputLayout emailLayout, AppCompatEditText addressEdit, AppCompatEditText cityEdit,
       TextInputLayout cityLayout, AppCompatEditText zipEdit, TextInputLayout zipLayout,
       AppCompatEditText stateEdit, AppCompatEditText countryEdit, AppCompatEditText fieldEdit1,
       AppCompatEditText fieldEdit2, AppCompatEditText fieldEdit3, AppCompatEditText fieldEdit4,
       TextInputLayout fieldLayout, AppCompatEditText fieldEdit5, AppCompatImageView iconImage,
       AppCompatImageView closeImage, LinearLayout contentLayout, NestedScrollView scrollView,
       RadioButton radioFirst, RadioButton radioSecond, RadioGroup radioGroup,
       TextInputLayout layoutA, TextInputLayout layoutB, TextInputLayout layoutC,
       TextInputLayout layoutD, AppBarBinding2 toolbarLayout, TextView headerText,
       TextView subtitleText, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.apopView = apopView;
      this.actionButton = actionButton;
      // Assigned from the same parameter as actionButton, not from a separate view.
      this.btnSave = actionButton;
      this.chipGroup = chipGroup;
      this.chipGroupNoticePeriod = chipGroup;
      this.titleLayout = titleLayout;
      this.nameEdit = nameEdit;
      this.descriptionEdit = descriptionEdit;
      this.etSalaryAmount = descriptionEdit;
      this.phoneEdit = phoneEdit;
      this.phoneLayout = phoneLayout;
      this.emailEdit = emailEdit;
      this.emailLayout = emailLayout;
      this.addressEdit = addressEdit;
      this.cityEdit = cityEdit;
      this.etJobDescription = cityEdit;
      this.cityLayout = cityLayout;
      this.zipEdit = zipEdit;
      this.textInputEditTextDesignation = zipEdit;
      this.zipLayout = zipLayout;
      this.stateEdit = stateEdit;
      this.countryEdit = countryEdit;
      this.fieldEdit1 = fieldEdit1;
      this.fieldEdit2 = fieldEdit2;
      this.fieldEdit3 = fieldEdit3;
      this.fieldEdit4 = fieldEdit4;
      this.fieldLayout = fieldLayout;
      this.fieldEdit5 = fieldEdit5;
      this.iconImage = iconImage;
      this.closeImage = closeImage;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
      // nestedScrollView and scrollView share the one NestedScrollView argument.
      this.nestedScrollView = scrollView;
      this.radioFirst = radioFirst;
      this.radioSecond = radioSecond;
      this.radioGroup = radioGroup;
      this.layoutA = layoutA;
      this.layoutB = layoutB;
      this.layoutC = layoutC;
      this.layoutD = layoutD;
      this.toolbarLayout = toolbarLayout;
      this.headerText = headerText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   /**
    * Subclasses choose how the model is stored and bound; this class only provides the field and
    * its getter.
    */
   public abstract void setViewModel(EmploymentViewModel viewModel);

   /**
    * Returns whatever mViewModel holds, which is null until a subclass assigns it.
    */
   public EmploymentViewModel getViewModel() {
      return mViewModel;
   }
}
