/*
 * Holds the views of a projects screen that has no data variables. A container layout, a recycler
 * and an included app bar are passed to the superclass; a root layout and a second include are
 * kept here. Nothing is observed, so the dirty flags only track whether the initial pass has run,
 * and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class ProjectsBinding extends LayoutRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 4 are found by id. Five slots in all: root 0, container 1, app bar include
        // 2, loading include 3, recycler 4.
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(R.id.rvProjects, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LoadingProgressBinding toolbarInclude;
    // state
    private long dirtyFlags = -1L;

    public ProjectsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private ProjectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are registered, so onFieldChange below has no field
        // to handle.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarInclude = (bindings[3] != null) ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit means only that a first pass is owed; hasPendingBindings reports
                // true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view, so clearing the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
