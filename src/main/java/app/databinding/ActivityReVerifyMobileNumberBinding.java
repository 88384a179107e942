/*
 * Wires the container, action button and message view of the re-verify mobile number layout into
 * ButtonTextBinding, and keeps a MobileVerifier model. Nothing in the layout reads the model, so
 * setModel only stores it, onFieldChange reports no change, and executeBindings just clears the
 * dirty flags without touching a view. The single flag bit lets hasPendingBindings report the
 * first pass until that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.dashboard.cards.MobileVerifier;

/**
 * Binding for activity_re_verify_mobile_number. The views are mapped into ButtonTextBinding by id;
 * the layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityReVerifyMobileNumberBinding extends ButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These take slots 1 to 3 of the 4 that mapBindings allocates; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
        sViewsWithIds.put(R.id.messageView, 3);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityReVerifyMobileNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityReVerifyMobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since no observable is bound.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (Button) bindings[2]
                , (TextView) bindings[3]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending pass for executeBindings to consume; hasPendingBindings returns true
        // until then.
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
        // Returns false for every variable id, so the model can only be reached through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable MobileVerifier model) {
        // No dirty bit or rebind request follows, because no binding expression depends on the
        // model.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit without updating any view; after this, hasPendingBindings returns
            // false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
