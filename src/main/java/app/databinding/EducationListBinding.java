/*
 * Connects the views of an inflated layout to the fields of its recycler base class and keeps a
 * dirty-flag word for the binding framework. It has no variables or observed fields, so a rebind
 * only clears that word. The public constructor maps views into a five-slot array by index. The
 * private constructor passes the container, recycler list and optional app bar binding to the
 * superclass, clears view tags and requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class EducationListBinding extends AbstractRelativeRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LoadingProgressBinding toolbarBinding;

    private final RelativeLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot in the array built by mapBindings: toolbarLayout fills
        // slot 2 and rvEducation slot 4, which the private constructor casts to an app bar binding
        // and a RecyclerView.
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.rvEducation, 4);
    }

    public EducationListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used and stands for a full refresh.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override 
    protected boolean onFieldChange(int mLocalFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override 
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to write to the views, binding just clears the flags so
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    private EducationListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RelativeLayout) bindings[1], (RecyclerView) bindings[4], bindings[2] != null ? AppBarBinding2.bind((View) bindings[2]) : null);
        // All bits stay set until invalidateAll, a few lines below, narrows the word to 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 3 has no entry in sViewsWithIds; when present it becomes a loading-progress
        // binding, otherwise the field stays null.
        this.toolbarBinding = bindings[3] != null ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
