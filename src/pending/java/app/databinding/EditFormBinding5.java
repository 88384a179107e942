/*
 * Abstract binding for a scrolling form with name, email and phone inputs, each beside a
 * TextInputLayout, plus a submit button and a nested app bar binding. Subclasses bind a
 * FormViewModel through setViewModel, and the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import onlinepresence.FormViewModel;

public abstract class EditFormBinding5 extends ViewDataBinding {
  public final Button submitButton;

  public final AppCompatEditText nameInput;

  public final TextInputLayout nameLayout;

  public final AppCompatEditText emailInput;

  public final TextInputLayout emailLayout;

  public final AppCompatEditText phoneInput;

  public final TextInputLayout phoneLayout;

  public final NestedScrollView scrollView;

  /**
   * Uses the same nested app bar binding type as ListBinding2, so its views are reached through
   * this object.
   */
  public final AppBarBinding2 contentBinding;

  protected FormViewModel mViewModel;

  /**
   * The local field count is passed to ViewDataBinding unchanged; the views are stored as given
   * with no null checks.
   */
  protected EditFormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatEditText nameInput, TextInputLayout nameLayout,
      AppCompatEditText emailInput, TextInputLayout emailLayout, AppCompatEditText phoneInput,
      TextInputLayout phoneLayout, NestedScrollView scrollView, AppBarBinding2 contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.scrollView = scrollView;
    this.contentBinding = contentBinding;
  }

  public abstract void setViewModel(FormViewModel viewModel);
}
