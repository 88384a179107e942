/*
 * Binds an ObservableIntHolder to a list section that includes an EmptyRecommendedJobCardBinding
 * as errorView. Two ObservableInts from the holder, registered as local fields 0 and 1, set the
 * visibility of jobsList and of errorView's root; local field 2 is the included binding itself.
 * invalidateAll also invalidates errorView, hasPendingBindings reports errorView's pending work,
 * and every executeBindings pass runs errorView's bindings too, so the two act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ObservableIntHolder;
import com.valnenia.seeker.views.R;

public class RecommendedJobsBinding extends FragmentRecommendedJobsScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the view in slot 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"empty_recommended_job_card"}, new int[]{2}, new int[]{R.layout.empty_recommended_job_card});
        sViewsWithIds = new SparseIntArray();
        // tvCount and tvViewAll are found by ID into slots 3 and 4 and handed to the superclass;
        // nothing here binds values to them.
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvViewAll, 4);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecommendedJobsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecommendedJobsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the two ObservableInts and errorView; slot 1, from a binding tag, becomes
        // jobsList.
        super(bindingComponent, root, 3, (EmptyRecommendedJobCardBinding) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // Registering errorView as a contained binding makes its rebind requests go up to this
        // binding.
        setContainedBinding(this.errorView);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.jobsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first; errorView is asked only
            // when none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((ObservableIntHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ObservableIntHolder JobsViewModel) {

        this.viewModel = JobsViewModel;
        synchronized (this) {
            // 0x8 is in both masks 0x19 and 0x1a, so a new holder makes both values be re-read and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is also in both masks; invalidating errorView here makes its views refresh in
            // the same pass.
            mDirtyFlags = 0x10L;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrimaryVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelSecondaryVisibility((ObservableInt) object, fieldId);
            case 2:
                // Changes from errorView set 0x4, which neither mask checks, so they only schedule
                // a pass in which errorView runs its own bindings.
                return onChangeErrorView((EmptyRecommendedJobCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrimaryVisibility(ObservableInt viewModelPrimaryVisibility, int fieldId) {
        // fieldId 0 is the id sent when the observable's whole value changes; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondaryVisibility(ObservableInt viewModelSecondaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(EmptyRecommendedJobCardBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPrimaryVisibilityGet = 0;
        int viewModelSecondaryVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelPrimaryVisibility = null;
        ObservableIntHolder viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelSecondaryVisibility = null;

        // 0x1b is the union of 0x19 (0x10 | 0x8 | 0x1) and 0x1a (0x10 | 0x8 | 0x2). A change to
        // secondaryVisibility alone (0x2) skips re-reading primaryVisibility.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelPrimaryVisibility = viewModel.getPrimaryVisibility();
                }
                // updateRegistration moves slot 0's listener to the holder's current observable;
                // with no holder it gets null and stops observing.
                updateRegistration(0, viewModelPrimaryVisibility);

                if (viewModelPrimaryVisibility != null) {
                    // With no holder or observable the value stays 0, which is View.VISIBLE.
                    viewModelPrimaryVisibilityGet = viewModelPrimaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSecondaryVisibility = viewModel.getSecondaryVisibility();
                }
                updateRegistration(1, viewModelSecondaryVisibility);

                if (viewModelSecondaryVisibility != null) {
                    viewModelSecondaryVisibilityGet = viewModelSecondaryVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The raw secondaryVisibility value is used directly as a visibility constant.
            this.errorView.getRoot().setVisibility(viewModelSecondaryVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.jobsList.setVisibility(viewModelPrimaryVisibilityGet);
        }
        // errorView's bindings run on every pass, even when no local bit was set, after this
        // binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

}
