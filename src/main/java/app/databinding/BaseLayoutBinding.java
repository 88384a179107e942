/*
 * Abstract base for the verification screen's binding, holding the progress header binding, the
 * mobile-number and OTP entry views, their layouts and texts, and an OtpViewModel3. A subclass
 * finds the views and passes them to the constructor in a fixed order, then stores the model
 * through setViewModel. getViewModel reads back the protected field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.login.OtpViewModel3;

/**
 * Base binding for fragment_verification: the progress header, the mobile and OTP entry views,
 * their layouts and texts; subclasses apply the OtpViewModel3 in setViewModel.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    /**
     * Nullable because the included progress header may be missing, so callers must check it
     * before use.
     */
    @Nullable
    public final SeekBarProgressBinding apopView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatEditText countryCodeText;

    @NonNull
    public final ImageView changeLink;

    @NonNull
    public final LinearLayout llNewNumber;

    @NonNull
    public final LinearLayout changeLabel;

    @NonNull
    public final LinearLayout changeIcon;

    @NonNull
    public final NestedScrollView loginForm;

    @NonNull
    public final OtpView otpText;

    @NonNull
    public final RelativeLayout mobileSection;

    @NonNull
    public final TextInputLayout errorLayout;

    @NonNull
    public final TextView editIcon;

    @NonNull
    public final TextView tvChangeNumber;

    @NonNull
    public final TextView countryCodeView;

    @NonNull
    public final TextView verifyButton;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    @Nullable
    protected OtpViewModel3 viewModel;

    /**
     * The fifteen views are positional and several share a type: three LinearLayouts, and four
     * TextViews in editIcon, tvChangeNumber, countryCodeView and verifyButton. A swapped argument
     * still compiles but puts the wrong view in a field, so the order must match the fields.
     */
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBarProgressBinding apopView,
            Button actionButton,
            AppCompatEditText countryCodeText,
            ImageView changeLink,
            LinearLayout llNewNumber,
            LinearLayout changeLabel,
            LinearLayout changeIcon,
            NestedScrollView loginForm,
            OtpView otpText,
            RelativeLayout mobileSection,
            TextInputLayout errorLayout,
            TextView editIcon,
            TextView tvChangeNumber,
            TextView countryCodeView,
            TextView verifyButton) {
        // The local field count tells ViewDataBinding how many observables the subclass can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.apopView = apopView;
        this.actionButton = actionButton;
        this.countryCodeText = countryCodeText;
        this.changeLink = changeLink;
        this.llNewNumber = llNewNumber;
        this.changeLabel = changeLabel;
        this.changeIcon = changeIcon;
        this.loginForm = loginForm;
        this.otpText = otpText;
        this.mobileSection = mobileSection;
        this.errorLayout = errorLayout;
        this.editIcon = editIcon;
        this.tvChangeNumber = tvChangeNumber;
        this.countryCodeView = countryCodeView;
        this.verifyButton = verifyButton;
    }

    /**
     * Implementations must write the protected field, because getViewModel reads only that field.
     */
    public abstract void setViewModel(@Nullable OtpViewModel3 viewModel);

    /**
     * Returns null until a subclass has stored a model.
     */
    @Nullable
    public OtpViewModel3 getViewModel() {
        return viewModel;
    }
}
