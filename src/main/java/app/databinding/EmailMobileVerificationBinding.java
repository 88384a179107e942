/*
 * Holds direct references to the views of R.layout.fragment_email_mobile_verification and to the
 * OtpVerifyViewModel bound to them. A caller gets an instance from one of the static inflate
 * methods. It then hands over a view model with setEmailViewModel. The view fields are final, so
 * they stay fixed once construction ends.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.otpverify.OtpVerifyViewModel;

public abstract class EmailMobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button verifyButton;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView timerText;

  /**
   * Starts as null. It is protected, so subclasses and classes in app.databinding read it
   * directly, while outside code goes through the abstract setEmailViewModel.
   */
  protected OtpVerifyViewModel emailViewModel;

  protected EmailMobileVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button verifyButton, AppCompatEditText codeInput, ImageView backImage,
      LinearLayout emailLayout, LinearLayout mobileLayout, LinearLayout buttonLayout,
      NestedScrollView scrollView, OtpView otpView, RelativeLayout rootLayout,
      TextInputLayout inputLayout, TextView titleText, TextView subtitleText, TextView resendText,
      TextView timerText) {
    // ViewDataBinding receives the root and local field count before any view field is assigned.
    // The assignments below store each argument as given, so the @NonNull on these fields holds
    // only if every caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyButton = verifyButton;
    this.codeInput = codeInput;
    this.backImage = backImage;
    this.emailLayout = emailLayout;
    this.mobileLayout = mobileLayout;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.otpView = otpView;
    this.rootLayout = rootLayout;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.resendText = resendText;
    this.timerText = timerText;
  }

  public abstract void setEmailViewModel(@Nullable OtpVerifyViewModel emailViewModel);

  @NonNull
  public static EmailMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers that have no binding
    // component of their own need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns it as this type. If the layout's binding class does not extend
    // EmailMobileVerificationBinding, the return fails with a ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_mobile_verification, root, attachToRoot, component);
  }
}
