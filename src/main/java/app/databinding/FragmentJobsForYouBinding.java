/*
 * Builds the data binding for fragment_jobs_for_you. mapBindings walks the inflated tree into a
 * seven-slot array, and the constructor casts those slots into the superclass's view fields. One
 * dirty-flag word, guarded by the binding's own lock, tracks rebind state. invalidateAll marks it
 * together with the included binding, and executeBindings clears it, then runs the include's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

/**
 * Binding for fragment_jobs_for_you. The views are mapped into SwipeRefreshBinding2 by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentJobsForYouBinding extends SwipeRefreshBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 to 5 come from the ids below, and 6 holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the root (slot 0), and its binding lands in slot 6,
        // which the constructor casts to IconListItemBinding.
        sIncludes.setIncludes(0, new String[] {"track_job_error"}, new int[] {6},
                new int[] {R.layout.track_job_error});
        sViewsWithIds = new SparseIntArray();
        // Each number is the id's slot in the bindings array. The constructor reads the slots in
        // the superclass's parameter order.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.emptyBinding, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentJobsForYouBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentJobsForYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false. emptyBinding is wrapped with AutoApplyBinding.bind only when slot 2 holds a view;
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (bindings[2] != null) ? AutoApplyBinding.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[5]
                , (IconListItemBinding) bindings[6]
                );
        // Registers the included binding as contained in this one before invalidateAll touches it.
        setContainedBinding(this.includedBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so hasPendingBindings and the next pass both cover
        // it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id. The model is set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.autoapply.JobForYouViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work, so an invalidateAll during the pass leaves the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
}
