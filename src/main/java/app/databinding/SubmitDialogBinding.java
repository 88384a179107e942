/*
 * Binds a layout under a ConstraintLayout root with a title, close icon, spacer, a section with a
 * subtitle, and a submit area with its button. There are no variables or observables, so views are
 * mapped once in the constructor and a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SubmitDialogBinding extends LinkedinKnowMoreSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every view except the root is found by id, giving an eight-slot array: 0 root, 1 title,
        // 2 close icon, 3 spacer, 4 section, 5 subtitle, 6 submit area, 7 submit button.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvTitle, 1);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.closeIv, 2);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.viewSpacer, 3);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.clSection, 4);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvSubtitle, 5);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.clSubmit, 6);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.btnSubmit, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public SubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent constructor in its own order, not slot order: button (7), section
        // (4), submit area (6), close icon (2), subtitle (5), title (1), spacer (3).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view whose tag is cleared here; the others were located by id.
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
            // Value 1 keeps hasPendingBindings true until the next executeBindings.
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
        // With nothing to bind, clearing the flags is all that happens.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
