/*
 * Gathers the views of a text-entry sheet: an edit field inside a TextInputLayout, title, subtitle
 * and helper texts, and a submit button. Subclasses implement setItem to attach a
 * PreferredLocationViewModel, which they keep in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.PreferredLocationViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputSheetBinding extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final TextInputLayout inputLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button submitButton;

  public final TextView helperText;

  protected PreferredLocationViewModel item;

  protected InputSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, TextInputLayout inputLayout, TextView titleText,
      TextView subtitleText, Button submitButton, TextView helperText) {
    // Each view is stored exactly as passed in, so callers later read from these public fields
    // whatever the subclass supplied.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.helperText = helperText;
  }

  public abstract void setItem(PreferredLocationViewModel item);
}
