/*
 * Drives a saved-jobs list's visibility from two observable ints on its view model. setViewModel
 * marks the binding dirty; executeBindings then re-registers listeners on emptyVisibility and
 * contentVisibility and copies their values onto the included empty-state root and the recycler
 * view. Later set calls on those ints reach onFieldChange, which marks only the matching view
 * dirty. The included binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

import app.autoapply.JobListingViewModel2;

/**
 * Binding for fragment_saved_jobs. The views are mapped into SwipeListBindingBase by id; the
 * included empty message shows on viewModel.emptyVisibility and the list on contentVisibility.
 */
public class FragmentSavedJobsBinding extends SwipeListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root, 1 and 2 are the views named in sViewsWithIds, and 3
        // is the track_job_error include, which sits directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"track_job_error"}, new int[] {3},
                new int[] {R.layout.track_job_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
    }

    // 0x1 emptyVisibility, 0x2 contentVisibility, 0x4 viewModel, 0x8 the full rebind.
    private long mDirtyFlags = -1L;

    public FragmentSavedJobsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSavedJobsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for emptyVisibility and 1 for contentVisibility,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (IconListItemBinding) bindings[3]
                );
        // Makes the included binding send its rebind requests through this binding, so both run in
        // the same pass.
        setContainedBinding(this.emptyStateBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already satisfies both visibility masks
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Rejects every variable id, so the view model reaches this binding only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable JobListingViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both the 0xd and the 0xe mask, so a new view model refreshes both
            // views.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableInt reports from set; any other
        // field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobListingViewModel2 viewModel = this.viewModel;
        ObservableInt viewModelEmptyVisibility = viewModel != null ? viewModel.getEmptyVisibility() : null;
        ObservableInt viewModelContentVisibility = viewModel != null ? viewModel.getContentVisibility() : null;
        // updateRegistration drops the listener on the previously observed ObservableInt and
        // listens to the current one, or to none when the view model is null.
        updateRegistration(0, viewModelEmptyVisibility);
        updateRegistration(1, viewModelContentVisibility);
        // Example: a change to contentVisibility alone leaves the flags at 0x2, so this test fails
        // and only the recycler view is updated. A missing view model yields 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyStateBinding.getRoot().setVisibility(viewModelEmptyVisibility != null ? viewModelEmptyVisibility.get() : 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.recyclerView.setVisibility(viewModelContentVisibility != null ? viewModelContentVisibility.get() : 0);
        }
        executeBindingsOn(emptyStateBinding);
    }
}
