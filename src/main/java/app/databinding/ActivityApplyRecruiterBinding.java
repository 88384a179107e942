/*
 * Mirrors RecruiterApplyViewModel onto the apply-to-recruiter screen. The constructor hands the
 * three layouts, the title and the toolbar's own binding to BaseLinearBinding, keeps the twelve
 * unnamed views in fields and requests a first bind. executeBindings re-reads all twenty
 * observables of the model, registers each under a fixed slot and writes every view. A change in
 * any of them sets the one dirty bit, so each update re-runs the whole bind rather than touching
 * only the affected view. With no model, views are hidden, texts emptied and click listeners
 * removed.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.recruiter2.RecruiterApplyViewModel;

/**
 * Binding for activity_apply_recruiter: the views with ids go to BaseLinearBinding; the model's
 * interest message (titleText), extra info (layoutPrimary, binding_7 to 9), email, company and
 * subject (binding_10 to 12), the resume area (layoutSecondary: file name binding_13, the upload
 * prompt layoutTertiary with its button binding_14, the consent icon binding_15), the success text
 * (binding_16), the apply button (binding_17) and the progress (binding_6).
 */
public class ActivityApplyRecruiterBinding extends BaseLinearBinding {

    /**
     * No include is set up through sIncludes; the toolbar include in slot 4 is bound by hand in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array that mapBindings fills; the views without
        // an id take slots 6 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPrimary, 1);
        sViewsWithIds.put(R.id.layoutSecondary, 2);
        sViewsWithIds.put(R.id.layoutTertiary, 3);
        sViewsWithIds.put(R.id.includedLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final Button mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final Button mboundView17;
    // 0x1 is the full-rebind bit: the model, or any of its observable fields (local fields 0 to 19).
    private long mDirtyFlags = -1L;

    public ActivityApplyRecruiterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, the five id views at 1 to 5 and the twelve unnamed views at 6
        // to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityApplyRecruiterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 local fields, one for each observable registered in executeBindings under slots 0 to
        // 19.
        super(bindingComponent, root, 20
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (bindings[4] != null) ? ToolbarBinding3.bind((View) bindings[4]) : null
                , (TextView) bindings[5]
                );
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView14 = (Button) bindings[14];
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView17 = (Button) bindings[17];
        // The layout tags served mapBindings in finding these views; they are cleared once the
        // views are held in fields, as the root's was above.
        for (int i = 6; i < 18; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Sets the dirty bit so the first frame is bound even before a model arrives; with no
        // model the views bind to hidden and empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: only one bit exists, and it always means rebind
            // everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the model reaches this binding only through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable RecruiterApplyViewModel model) {
        // The field is written before the bit is set, so the scheduled bind reads the new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Slot and field ids are not checked: a change in any of the 20 observables marks a full
        // rebind, and true tells the framework to schedule it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, so a change that lands during this pass sets the
            // bit again and causes one more pass instead of being lost.
            mDirtyFlags = 0;
        }
        RecruiterApplyViewModel model = this.mModel;
        ObservableInt progress = model == null ? null : model.getProgressVisibility();
        ObservableField<Spanned> interest = model == null ? null : model.getInterestMessage();
        ObservableInt extraInfo = model == null ? null : model.getExtraInfoVisibility();
        ObservableField<String> userPackage = model == null ? null : model.getUserPackage();
        ObservableField<String> location = model == null ? null : model.getLocation();
        ObservableField<String> experience = model == null ? null : model.getRequiredExperience();
        ObservableField<String> email = model == null ? null : model.getEmail();
        ObservableInt emailVisibility = model == null ? null : model.getEmailVisibility();
        ObservableField<String> company = model == null ? null : model.getCompanyName();
        ObservableInt companyVisibility = model == null ? null : model.getCompanyVisibility();
        ObservableField<String> subject = model == null ? null : model.getSubject();
        ObservableInt subjectVisibility = model == null ? null : model.getSubjectVisibility();
        ObservableInt action = model == null ? null : model.getActionVisibility();
        ObservableField<String> resumeName = model == null ? null : model.getResumeFileNameView();
        ObservableInt resumeAttached = model == null ? null : model.getResumeAttachedVisibility();
        ObservableInt resumeSection = model == null ? null : model.getResumeSectionVisibility();
        ObservableInt uploadPrompt = model == null ? null : model.getUploadPromptVisibility();
        ObservableInt checkbox = model == null ? null : model.getCheckboxIcon();
        ObservableInt success = model == null ? null : model.getSuccessVisibility();
        ObservableField<String> applyLabel = model == null ? null : model.getApplyLabel();
        // Each observable keeps a fixed slot; registering null or another object there drops the
        // old listener, so swapping or clearing the model leaves no stale subscription.
        updateRegistration(0, progress);
        updateRegistration(1, interest);
        updateRegistration(2, extraInfo);
        updateRegistration(3, userPackage);
        updateRegistration(4, location);
        updateRegistration(5, experience);
        updateRegistration(6, email);
        updateRegistration(7, emailVisibility);
        updateRegistration(8, company);
        updateRegistration(9, companyVisibility);
        updateRegistration(10, subject);
        updateRegistration(11, subjectVisibility);
        updateRegistration(12, action);
        updateRegistration(13, resumeName);
        updateRegistration(14, resumeAttached);
        updateRegistration(15, resumeSection);
        updateRegistration(16, uploadPrompt);
        updateRegistration(17, checkbox);
        updateRegistration(18, success);
        updateRegistration(19, applyLabel);
        // A missing model or observable falls back to GONE for visibilities and to null for texts.
        this.mboundView6.setVisibility(progress == null ? View.GONE : progress.get());
        this.titleText.setText(interest == null ? null : interest.get());
        this.layoutPrimary.setVisibility(extraInfo == null ? View.GONE : extraInfo.get());
        this.mboundView7.setText(userPackage == null ? null : userPackage.get());
        this.mboundView8.setText(location == null ? null : location.get());
        this.mboundView9.setText(experience == null ? null : experience.get());
        this.mboundView10.setText(email == null ? null : email.get());
        this.mboundView10.setVisibility(emailVisibility == null ? View.GONE : emailVisibility.get());
        this.mboundView11.setText(company == null ? null : company.get());
        this.mboundView11.setVisibility(companyVisibility == null ? View.GONE : companyVisibility.get());
        this.mboundView12.setText(subject == null ? null : subject.get());
        this.mboundView12.setVisibility(subjectVisibility == null ? View.GONE : subjectVisibility.get());
        this.layoutSecondary.setVisibility(action == null ? View.GONE : action.get());
        this.mboundView13.setText(resumeName == null ? null : resumeName.get());
        this.mboundView13.setVisibility(resumeAttached == null ? View.GONE : resumeAttached.get());
        this.layoutTertiary.setVisibility(resumeSection == null ? View.GONE : resumeSection.get());
        this.mboundView14.setVisibility(uploadPrompt == null ? View.GONE : uploadPrompt.get());
        // With no icon observable the image is left as it was; there is no fallback drawable.
        if (checkbox != null) {
            this.mboundView15.setImageResource(checkbox.get());
        }
        this.mboundView16.setVisibility(success == null ? View.GONE : success.get());
        this.mboundView17.setText(applyLabel == null ? null : applyLabel.get());
        // Listeners are method references on the current model, so a new model re-points them and
        // a null model removes them.
        this.mboundView14.setOnClickListener(model == null ? null : model::onUploadClick);
        this.mboundView15.setOnClickListener(model == null ? null : model::onConsentClick);
        this.mboundView17.setOnClickListener(model == null ? null : model::onApplyClick);
    }
}
