/*
 * Holds final references to the views of a verification screen, from the app bar and toolbar down
 * to the OtpView, code input, timer and resend texts. It also declares the
 * OtpVerificationViewModel slot. The constructor only stores what it is given; putting values into
 * these views belongs to a subclass's setViewModel and binding code.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.login.OtpVerificationViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final SeekBarProgressBinding toolbarInclude;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timerText;
    public final TextView resendText;
    public final OtpView otpView;
    public final Button continueButton;
    public final TextView helpText;
    public final LinearLayout containerLayout;
    public final LinearLayout firstRow;
    public final TextInputLayout phoneLayout;
    public final AppCompatEditText codeInput;
    public final LinearLayout secondRow;
    public final NestedScrollView scrollView;
    public final RelativeLayout rootRelative;
    public final Toolbar toolbar;

    /**
     * Not final, so a subclass can swap the model after construction.
     */
    protected OtpVerificationViewModel viewModel;

    /**
     * The eighteen views come in an order that does not follow the fields: toolbarInclude and
     * appBar first, then the rest grouped by type, ending with the five TextViews. Swapping two
     * views of the same type still compiles but wires the wrong fields, for example titleText and
     * subtitleText.
     */
    protected OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount
        , SeekBarProgressBinding toolbarInclude, AppBarLayout appBar, Button continueButton
        , AppCompatEditText codeInput, ImageView logoImage, LinearLayout containerLayout
        , LinearLayout firstRow, LinearLayout secondRow, NestedScrollView scrollView, OtpView otpView
        , RelativeLayout rootRelative, TextInputLayout phoneLayout, Toolbar toolbar, TextView titleText
        , TextView subtitleText, TextView timerText, TextView resendText, TextView helpText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.resendText = resendText;
        this.otpView = otpView;
        this.continueButton = continueButton;
        this.helpText = helpText;
        this.containerLayout = containerLayout;
        this.firstRow = firstRow;
        this.phoneLayout = phoneLayout;
        this.codeInput = codeInput;
        this.secondRow = secondRow;
        this.scrollView = scrollView;
        this.rootRelative = rootRelative;
        this.toolbar = toolbar;
    }

    /**
     * Must be implemented by a subclass; this class never reads viewModel itself.
     */
    public abstract void setViewModel(OtpVerificationViewModel viewModel);
}
