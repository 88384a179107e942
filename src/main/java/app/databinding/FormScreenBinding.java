/*
 * Declares the abstract data-binding base for a form screen made of an auto-complete field, three
 * edit texts, five text input layouts, a three-button radio group, a progress bar, icons and
 * captions, plus included header and button layouts. The constructor stores each view reference
 * once in a public final field so screen code reads views directly from the binding. The form's
 * view model sits in a bindable field that the concrete binding fills through setFormState.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.jalterel.RegisterPersonalViewModel2;

public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatAutoCompleteTextView suggestionInput;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * A nested binding for an included layout, so its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final AutoCompleteFormBinding buttonsInclude;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout formRow;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final TextInputLayout inputLayoutFour;

  @NonNull
  public final TextInputLayout inputLayoutFive;

  /**
   * Also a nested binding, of the same AppBarBinding2 type that ChipsInputBinding binds for its
   * app bar.
   */
  @NonNull
  public final AppBarBinding2 headerInclude;

  @NonNull
  public final RelativeLayout actionRow;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final RelativeLayout footerRow;

  @Bindable
  protected RegisterPersonalViewModel2 mFormState;

  /**
   * The argument order must match the concrete binding's call, since many neighbouring parameters
   * share a type and a swap would compile but bind the wrong view; _localFieldCount sizes the
   * observable slots that ViewDataBinding keeps.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatAutoCompleteTextView suggestionInput,
      AppCompatEditText firstInput, AppCompatEditText secondInput, AppCompatEditText thirdInput,
      AppCompatImageView clearIcon, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AutoCompleteFormBinding buttonsInclude,
      NestedScrollView scrollContainer, LinearLayout contentLayout, ProgressBar progressBar,
      RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioGroup radioGroup,
      RelativeLayout formRow, LinearLayout contentRow, TextInputLayout inputLayoutOne,
      TextInputLayout inputLayoutTwo, TextInputLayout inputLayoutThree,
      TextInputLayout inputLayoutFour, TextInputLayout inputLayoutFive,
      AppBarBinding2 headerInclude, RelativeLayout actionRow, AppCompatImageView actionIcon,
      TextView captionOne, TextView captionTwo, TextView captionThree, RelativeLayout footerRow) {
    // Runs first so ViewDataBinding holds the root view and its slot array before any field here
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.suggestionInput = suggestionInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.clearIcon = clearIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.buttonsInclude = buttonsInclude;
    this.scrollContainer = scrollContainer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioGroup = radioGroup;
    this.formRow = formRow;
    this.contentRow = contentRow;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.inputLayoutFour = inputLayoutFour;
    this.inputLayoutFive = inputLayoutFive;
    this.headerInclude = headerInclude;
    this.actionRow = actionRow;
    this.actionIcon = actionIcon;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.footerRow = footerRow;
  }

  public abstract void setFormState(@Nullable RegisterPersonalViewModel2 formState);
}
