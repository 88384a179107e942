/*
 * Wires activity_considered_recruiter into RecyclerRefreshBinding: mapBindings finds the root, the
 * recycler view, the refresh layout and the toolbar include, which is wrapped with AppBarBinding2
 * when present. setModel only stores the RecruiterActionViewModel; it registers nothing and
 * requests no rebind, so the layout never updates from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

import app.recruiter2.RecruiterActionViewModel;

/**
 * Binding for activity_considered_recruiter. The views are mapped into RecyclerRefreshBinding by
 * id; the layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityConsideredRecruiterBinding extends RecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityConsideredRecruiterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the recycler view, refresh layout and toolbar include at 1
        // to 3, as sViewsWithIds lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityConsideredRecruiterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as no observable is ever registered.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (bindings[3] != null) ? AppBarBinding2.bind((View) bindings[3]) : null
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass only clears the dirty flag, so hasPendingBindings turns false; nothing is
        // written to the views.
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
    public void setModel(@Nullable RecruiterActionViewModel model) {
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
