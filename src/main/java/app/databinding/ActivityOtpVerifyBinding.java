/*
 * Holds the views of the OTP verification screen as final references and keeps the current
 * OtpViewModel for a concrete subclass to bind. A subclass constructor passes in the views it has
 * already located, and they never change afterwards. Only the subclass's setViewModel changes the
 * model, and getViewModel just reads back what that subclass stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.login.OtpViewModel;

/**
 * Base binding for activity_otp_verify: the action button, the form scroll view, the OTP view,
 * both password fields, the included toolbar and the title; subclasses apply the OtpViewModel in
 * setViewModel.
 */
public abstract class ActivityOtpVerifyBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilNewPassword;

    /**
     * Nullable, unlike the other views, so a caller must check it before touching the toolbar.
     */
    @Nullable
    public final AppBarBinding2 toolbarLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Written by subclasses in setViewModel, and null until a model is set.
     */
    @Nullable
    protected OtpViewModel viewModel;

    /**
     * Only assigns the views; the subclass that located them decides whether each one is present.
     */
    protected ActivityOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton,
            ScrollView loginForm,
            OtpView otpView,
            TextInputLayout tilConfirmPassword,
            TextInputLayout tilNewPassword,
            AppBarBinding2 toolbarLayout,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.loginForm = loginForm;
        this.otpView = otpView;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable OtpViewModel viewModel);

    @Nullable
    public OtpViewModel getViewModel() {
        return viewModel;
    }
}
