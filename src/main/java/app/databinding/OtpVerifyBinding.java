/*
 * Holds references to the views of a verification form, including an OtpView, a progress bar, two
 * edit fields, a MyTextInputLayout and four text views, plus a VerifyMobileViewModel slot. The
 * constructor only stores the views a subclass passes, after the superclass is set up. setModel()
 * is abstract, so assigning and binding the model happen in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.VerifyMobileViewModel;

import com.valnenia.seeker.views.view.customviews.MyTextInputLayout;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

public abstract class OtpVerifyBinding extends ViewDataBinding {

    // views
    public final Button submitButton;
    public final AppCompatEditText inputPrimary;
    public final AppCompatEditText inputSecondary;
    public final LinearLayout formLayout;
    public final OtpView otpView;
    public final ProgressBar progressBar;
    public final MyTextInputLayout inputLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView actionText;
    // variables
    protected VerifyMobileViewModel viewModel;


    /**
     * _localFieldCount sizes the superclass's table of observed fields that a subclass will
     * register. Each view is stored after that call.
     */
    protected OtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , AppCompatEditText inputPrimary
        , AppCompatEditText inputSecondary
        , LinearLayout formLayout
        , OtpView otpView
        , ProgressBar progressBar
        , MyTextInputLayout inputLayout
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputPrimary = inputPrimary;
        this.inputSecondary = inputSecondary;
        this.formLayout = formLayout;
        this.otpView = otpView;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    /**
     * Subclasses must supply this.
     */
    public abstract void setModel(VerifyMobileViewModel model);

}
