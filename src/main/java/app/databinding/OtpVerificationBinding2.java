/*
 * Gives an OTP entry screen typed access to its app bar and toolbar, logo, title and subtitle,
 * header, body and footer containers inside a scroll container, both the otpInput field and the
 * OtpView, and a timer row with timer and resend texts. It also holds the phone field wrapper, the
 * mobile text and the submit button. A concrete subclass passes all of these through the protected
 * constructor and implements setViewModel, and the final fields do not change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.login.OtpVerificationViewModel;

/**
 * Abstract holder for the OTP screen's views, a nested progress binding and a bindable
 * OtpVerificationViewModel.
 */
public abstract class OtpVerificationBinding2 extends ViewDataBinding {

    @Bindable
    protected OtpVerificationViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatEditText otpInput;
    /**
     * A binding of an included layout rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final SeekBarProgressBinding progressBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * A custom view from the app's pin view package, kept as a separate field next to otpInput.
     */
    @NonNull
    public final OtpView otpView;

    @NonNull
    public final RelativeLayout timerLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView mobileText;

    /**
     * progressBinding comes first among the arguments although it is declared after several views.
     * Each argument is stored in its own final field without any check.
     */
    protected OtpVerificationBinding2(Object _bindingComponent, View _root, int _localFieldCount, SeekBarProgressBinding progressBinding, AppBarLayout appBarLayout, Button submitButton, AppCompatEditText otpInput, ImageView logoView, LinearLayout headerContainer, LinearLayout bodyContainer, LinearLayout footerContainer, NestedScrollView scrollContainer, OtpView otpView, RelativeLayout timerLayout, TextInputLayout phoneLayout, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView timerText, TextView resendText, TextView mobileText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBinding = progressBinding;
        this.appBarLayout = appBarLayout;
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.logoView = logoView;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.scrollContainer = scrollContainer;
        this.otpView = otpView;
        this.timerLayout = timerLayout;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.resendText = resendText;
        this.mobileText = mobileText;
    }

    /**
     * Null is accepted, so the subclass's binding has to cope with having no model.
     */
    public abstract void setViewModel(@Nullable OtpVerificationViewModel viewModel);

}
