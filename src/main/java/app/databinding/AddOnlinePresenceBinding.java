/*
 * Holds typed references to the views of a form screen with name, email, phone, address, city and
 * password inputs, two included layouts exposed as their own bindings, and the view model the
 * layout binds to. The class is abstract, so a subclass supplies every view through the protected
 * constructor, which stores each one once in a final field. Callers then read those fields
 * directly and hand the view model to setViewModel, whose behaviour the subclass defines.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.view.AddOnlinePresenceVM;

public abstract class AddOnlinePresenceBinding extends ViewDataBinding {
  /**
   * An included layout exposed as its own binding object rather than a single View, so its inner
   * views are reached through this field's own fields.
   */
  @NonNull
  public final SeekBarProgressBinding header;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText nameEdit;

  /**
   * The Material TextInputLayout is the container that shows hint and error text; the typed text
   * itself lives in nameEdit, a separate field.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatEditText addressEdit;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final AppCompatEditText cityEdit;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final GridLayout leftGrid;

  @NonNull
  public final GridLayout rightGrid;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * A second included layout held as a binding object, like header, not as a View.
   */
  @NonNull
  public final AppBarBinding2 commonHeader;

  /**
   * Protected and non-final, so subclasses can replace it at any time; nothing in this class
   * assigns it, so it starts null.
   */
  @Bindable
  protected AddOnlinePresenceVM viewModel;

  /**
   * Arguments are matched by position only: long runs share a type (TextView, AppCompatEditText,
   * LinearLayout, TextInputLayout), so two of them passed in the wrong order still compile and
   * silently swap the fields.
   */
  protected AddOnlinePresenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBarProgressBinding header, Button submitButton, TextView titleText,
      AppCompatEditText nameEdit, TextInputLayout nameLayout, TextView subtitleText,
      AppCompatEditText emailEdit, TextView phoneLabel, TextView emailLabel, TextView passwordLabel,
      TextView passwordHint, AppCompatEditText phoneEdit, TextInputLayout phoneLayout,
      AppCompatEditText addressEdit, TextView addressLabel, AppCompatEditText cityEdit,
      TextInputLayout cityLayout, TextView stateLabel, GridLayout leftGrid, GridLayout rightGrid,
      AppCompatImageView statusIcon, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      LinearLayout rowSeven, LinearLayout rowEight, NestedScrollView scrollView,
      ConstraintLayout rootLayout, TextInputLayout confirmLayout, TextInputLayout passwordLayout,
      AppBarBinding2 commonHeader) {
    // Java requires this call first; it hands the binding component, the root view and the number
    // of observable local fields the base class tracks to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.subtitleText = subtitleText;
    this.emailEdit = emailEdit;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.passwordHint = passwordHint;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.addressEdit = addressEdit;
    this.addressLabel = addressLabel;
    this.cityEdit = cityEdit;
    this.cityLayout = cityLayout;
    this.stateLabel = stateLabel;
    this.leftGrid = leftGrid;
    this.rightGrid = rightGrid;
    this.statusIcon = statusIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.confirmLayout = confirmLayout;
    this.passwordLayout = passwordLayout;
    this.commonHeader = commonHeader;
  }

  /**
   * Abstract, so each subclass decides how the view model is stored and when views refresh; null
   * is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable AddOnlinePresenceVM viewModel);
}
