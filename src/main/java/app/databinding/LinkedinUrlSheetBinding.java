/*
 * Abstract data-binding holder for the add-LinkedIn-URL bottom sheet: the static inflate methods
 * inflate the layout and return its concrete binding, which fills these view fields through the
 * constructor and binds a LinkedInConsentViewModel given to setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.otpverify.LinkedInConsentViewModel;

import com.valnenia.seeker.views.R;

public abstract class LinkedinUrlSheetBinding extends ViewDataBinding {
    public final Button saveButton;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout progressLayout;
    public final AppCompatImageView linkedinIcon;
    public final AutoCompleteFormBinding headerLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView hintText;
    /**
     * Holds the view model last given to setViewModel; null until then.
     */
    protected LinkedInConsentViewModel mViewModel;

    /**
     * Several parameters share a type, so their order must match the subclass call exactly.
     */
    protected LinkedinUrlSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, AppCompatImageView closeIcon, ConstraintLayout contentLayout, ConstraintLayout progressLayout, AppCompatImageView linkedinIcon, AutoCompleteFormBinding headerLayout, TextView titleText, TextView messageText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.linkedinIcon = linkedinIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    /**
     * Uses the application's default DataBindingComponent, which is null unless one was set
     * through DataBindingUtil.
     */
    public static LinkedinUrlSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own binding component; the one-argument overload delegates
     * here.
     */
    @Deprecated
    public static LinkedinUrlSheetBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // view hierarchy itself; the returned object is the concrete binding for this layout.
        return ViewDataBinding.<LinkedinUrlSheetBinding>inflateInternal(inflater, R.layout.bottomsheet_add_linkedin_url, null, false, component);
    }

    public abstract void setViewModel(LinkedInConsentViewModel ViewModel);

}
