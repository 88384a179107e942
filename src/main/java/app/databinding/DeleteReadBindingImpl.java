/*
 * Binds a layout that has no variables and no observables. The constructor gets the root
 * constraint layout, a delete row with its icon and a read row through mapBindings, and hands them
 * to the superclass. The dirty-flag methods keep the usual bookkeeping, but executeBindings has
 * nothing to push and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class DeleteReadBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDelete, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.llRead, 3);
    }

    public DeleteReadBindingImpl(DataBindingComponent component, View root) {
        // Requests four slots: 0 is the root, and 1 to 3 are the ids listed in sViewsWithIds.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private DeleteReadBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A localFieldCount of 0, since nothing is ever registered for change tracking.
        super(component, root, 0,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3]);

        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It only keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
