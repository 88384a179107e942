/*
 * Abstract data-binding holder for a multi-field input form with a submit button, text inputs and
 * their layouts, a country container, an error label and an included app bar. It is tied to a
 * notice-period view model that a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.profile2.NoticePeriodViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
  public final Button submitButton;
  
  public final AppCompatEditText firstInput;
  
  public final TextInputLayout firstInputLayout;
  
  public final AppCompatEditText secondInput;
  
  public final AppCompatEditText thirdInput;
  
  public final TextInputLayout thirdInputLayout;
  
  public final LinearLayout countryContainer;
  
  public final TextInputLayout fourthInputLayout;
  
  public final TextView errorText;
  
  public final AppBarBinding2 toolbar;
  
  protected NoticePeriodViewModel viewModel;
  
  /**
   * Arguments map by position. The second TextInputLayout becomes thirdInputLayout and the third
   * becomes fourthInputLayout, and the app bar comes before the error TextView even though the
   * fields list them the other way round. Same-typed arguments in the wrong order still compile,
   * so a subclass must keep this order.
   */
  protected InputFormBinding(Object paramObject, View paramView, int paramInt, Button paramButton, AppCompatEditText paramAppCompatEditText1, TextInputLayout paramTextInputLayout1, AppCompatEditText paramAppCompatEditText2, AppCompatEditText paramAppCompatEditText3, TextInputLayout paramTextInputLayout2, LinearLayout paramLinearLayout, TextInputLayout paramTextInputLayout3, AppBarBinding2 paramAppBarBinding2, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.submitButton = paramButton;
    this.firstInput = paramAppCompatEditText1;
    this.firstInputLayout = paramTextInputLayout1;
    this.secondInput = paramAppCompatEditText2;
    this.thirdInput = paramAppCompatEditText3;
    this.thirdInputLayout = paramTextInputLayout2;
    this.countryContainer = paramLinearLayout;
    this.fourthInputLayout = paramTextInputLayout3;
    this.toolbar = paramAppBarBinding2;
    this.errorText = paramTextView;
  }
  
  public abstract void setViewModel(NoticePeriodViewModel paramNoticePeriodViewModel);
}
