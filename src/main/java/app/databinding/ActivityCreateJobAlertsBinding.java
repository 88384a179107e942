/*
 * Drives the job-alert form from a JobAlertFormModel: three observable strings fill the keywords
 * field, its error and the experience line, and three click handlers are wired to the model.
 * setViewModel and any change in a registered field set the single dirty bit and request a rebind.
 * executeBindings then re-reads the model, re-registers the three fields in local slots 0 to 2,
 * and rewrites every view and listener in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.jobalert.JobAlertFormModel;

/**
 * Binding for activity_create_job_alerts. The views are mapped into EditFormBinding6 by id; the
 * keywords field (binding_10) shows the form model's keywords and opens the skills picker, the
 * experience line (binding_11) shows its label and opens the number picker, and save saves.
 */
public class ActivityCreateJobAlertsBinding extends EditFormBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 go to the base class. Slots 10 and 11 have no id; mapBindings fills them
        // from views tagged for binding, which is why the array has 12 entries.
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.firstNameInput, 2);
        sViewsWithIds.put(R.id.lastNameInput, 3);
        sViewsWithIds.put(R.id.emailLayout, 4);
        sViewsWithIds.put(R.id.emailInput, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.titleText, 9);
    }

    /**
     * Held here rather than in the base class because these two views are reached only through
     * binding tags and are written only in executeBindings.
     */
    @NonNull
    private final AppCompatEditText mboundView10;
    @NonNull
    private final TextView mboundView11;
    // 0x1 is the full-rebind bit: the view model, or one of its keywords, keyword error and
    // experience label fields (local fields 0 to 2).
    private long mDirtyFlags = -1L;

    public ActivityCreateJobAlertsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreateJobAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 must match the number of updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3
                , (Button) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (TextInputLayout) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[7]
                , (Toolbar) bindings[8]
                , (TextView) bindings[9]
                );
        ((View) bindings[0]).setTag(null);
        this.mboundView10 = (AppCompatEditText) bindings[10];
        // Clearing the tag after mapping leaves the view's tag free, now that the view reference
        // is stored.
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable JobAlertFormModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any bit already pending, and requestRebind defers the actual view
            // updates to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field id and source are ignored: any change in keywords, error or experience forces
        // the full pass. Returning true tells the base class the change was handled.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With a null model, each observable below is null. Registering null drops the old
        // listener in that slot, and the views get null text and no click listeners.
        JobAlertFormModel model = this.viewModel;
        ObservableField<String> keywords = model == null ? null : model.getKeywordsText();
        ObservableField<String> keywordError = model == null ? null : model.getKeywordError();
        ObservableField<String> experience = model == null ? null : model.getExperienceLabelText();
        // Re-registering on every pass moves the listener to the model's current fields, so
        // replacing the model stops updates from the old one.
        updateRegistration(0, keywords);
        updateRegistration(1, keywordError);
        updateRegistration(2, experience);
        TextViewBindingAdapter.setText(this.mboundView10, keywords == null ? null : keywords.get());
        String error = keywordError == null ? null : keywordError.get();
        // An empty string is treated like null, so "" clears the field's error instead of showing
        // a blank error.
        this.mboundView10.setError(error == null || error.isEmpty() ? null : error);
        TextViewBindingAdapter.setText(this.mboundView11, experience == null ? null : experience.get());
        // Method references are rebuilt on each pass, so the handlers always point at the model
        // read at the start of this pass.
        this.saveButton.setOnClickListener(model == null ? null : model::onSaveClicked);
        this.mboundView10.setOnClickListener(model == null ? null : model::onSkillsClicked);
        this.mboundView11.setOnClickListener(model == null ? null : model::onExperienceClicked);
    }
}
