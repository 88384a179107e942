/*
 * Binds a dialog layout with a title and a positive-action TextView under a LinearLayout root. It
 * has no variables or observables, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PositiveDialogBinding extends TextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both TextViews are found by id: the title into slot 1 and the positive action into slot
        // 2 of the three-slot array, with slot 0 the root.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvTitle, 1);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvPositive, 2);
    }

    // views
    private final android.widget.LinearLayout mRootLayout;

    public PositiveDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PositiveDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the positive TextView first and the title second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 keeps hasPendingBindings true until executeBindings next runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; zeroing the flags is the only effect, and it makes
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
