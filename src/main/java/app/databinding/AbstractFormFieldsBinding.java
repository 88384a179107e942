/*
 * Gives code that owns the layout direct access to every form view through public final fields,
 * and leaves the model wiring to the concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.galbevia.TelviDexViewModel;

/**
 * Base for a form bound to TelviDexViewModel. It holds five edit fields, three input layouts, a
 * progress include, a footer app bar and a submit button, all assigned once in the constructor.
 */
public abstract class AbstractFormFieldsBinding extends ViewDataBinding {

  /**
   * Binding of the included progress layout; its own views are reached through this object.
   */
  @NonNull public final SeekBarProgressBinding included;
  @NonNull public final Button submitButton;
  @NonNull public final AppCompatEditText editText1;
  @NonNull public final AppCompatEditText editText2;
  @NonNull public final TextInputLayout inputLayout1;
  @NonNull public final AppCompatEditText editText3;
  @NonNull public final AppCompatEditText editText4;
  @NonNull public final AppCompatEditText editText5;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final TextInputLayout inputLayout2;
  @NonNull public final TextInputLayout inputLayout3;
  /**
   * A second included layout, bound as AppBarBinding2, the same binding type that the sibling base
   * classes use for their app bar.
   */
  @NonNull public final AppBarBinding2 includedFooter;
  @NonNull public final TextView titleText;

  /**
   * Bindable variable read by the subclass's bindings; it is null until a model is set.
   */
  @Bindable protected TelviDexViewModel mViewModel;

  /**
   * Parameter order is not field order: inputLayout1 sits between editText2 and editText3, and
   * scrollView between editText5 and inputLayout2. A subclass must therefore pass its views
   * positionally in exactly this sequence, or views of the same type are silently swapped.
   */
  protected AbstractFormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBarProgressBinding included, Button submitButton, AppCompatEditText editText1,
      AppCompatEditText editText2, TextInputLayout inputLayout1, AppCompatEditText editText3,
      AppCompatEditText editText4, AppCompatEditText editText5, NestedScrollView scrollView,
      TextInputLayout inputLayout2, TextInputLayout inputLayout3, AppBarBinding2 includedFooter,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.submitButton = submitButton;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.inputLayout1 = inputLayout1;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.scrollView = scrollView;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.includedFooter = includedFooter;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable TelviDexViewModel viewModel);

}
