/*
 * Shows a recruiter message: the four unnamed views in slots 3 to 6 take the model's subject,
 * message and Apply and Reply visibilities, and the buttons forward clicks to the model. setModel,
 * or a change to any observed field, sets the single dirty bit and requests a rebind.
 * executeBindings reads the model once and re-registers its four observables as local fields 0 to
 * 3, so that later changes come back through onFieldChange. It then copies their current values
 * onto the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.text.Spanned;
import android.widget.Button;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.recruiter2.RecruiterMessageViewModel;

/**
 * Binding for activity_apply_reply_recruiter: the included toolbar and the reply text, with the
 * RecruiterMessageViewModel as its model: the mail's subject (binding_3) and message (binding_4),
 * and its Apply (binding_5) and Reply (binding_6) buttons, shown as the model allows them.
 */
public class ApplyReplyRecruiterActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.tvApplyRecruiterReply, 2);
    }

    @Nullable
    public final ToolbarBinding3 toolBar;
    @NonNull
    public final TextView tvApplyRecruiterReply;
    @Nullable
    private RecruiterMessageViewModel model;

    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    // 0x1 is the full-rebind bit: the model, or its subject, message, apply and reply visibility
    // fields (local fields 0 to 3).
    private long mDirtyFlags = -1L;

    public ApplyReplyRecruiterActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two id-mapped views and the four expression-bound views in
        // slots 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ApplyReplyRecruiterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observable registered in executeBindings with ids 0 to
        // 3.
        super(bindingComponent, root, 4);
        // The toolbar is bound only when its view was found; otherwise the field stays null.
        this.toolBar = (bindings[1] != null) ? ToolbarBinding3.bind((View) bindings[1]) : null;
        this.tvApplyRecruiterReply = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Clears the tag that marked this view for collection, now that it is held in a field; the
        // same is done for each bound view below.
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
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
        // The model is set only through setModel, so no variable id is accepted here.
        return false;
    }

    /**
     * The model is stored before the flag is set, so the rebind that follows reads the new model;
     * passing null clears both texts and hides both buttons.
     */
    public void setModel(@Nullable RecruiterMessageViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public RecruiterMessageViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the four observables changing forces a full rebind; returning true tells the
        // library a rebind is needed.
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
        // Read once, so every view in this pass takes its values from the same model.
        RecruiterMessageViewModel model = this.model;
        ObservableField<String> subject = model == null ? null : model.getSubjectText();
        ObservableField<Spanned> message = model == null ? null : model.getMessageText();
        ObservableInt apply = model == null ? null : model.getApplyVisibility();
        ObservableInt reply = model == null ? null : model.getReplyVisibility();
        // Re-registering on each pass moves the listener to the model's current observables; a
        // null observable leaves that field unregistered.
        updateRegistration(0, subject);
        updateRegistration(1, message);
        updateRegistration(2, apply);
        updateRegistration(3, reply);
        this.mboundView3.setText(subject == null ? null : subject.get());
        this.mboundView4.setText(message == null ? null : message.get());
        // With no model the buttons are hidden; otherwise the stored int is used as the visibility
        // constant as it stands, for example View.VISIBLE.
        this.mboundView5.setVisibility(apply == null ? View.GONE : apply.get());
        this.mboundView6.setVisibility(reply == null ? View.GONE : reply.get());
        // A null model removes the click listeners, so stale buttons do not reach the previous
        // model.
        this.mboundView5.setOnClickListener(model == null ? null : model::onApplyClicked);
        this.mboundView6.setOnClickListener(model == null ? null : model::onReplyClicked);
    }
}
