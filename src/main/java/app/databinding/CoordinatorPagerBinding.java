/*
 * Binding for a coordinator layout containing an app bar, a tab strip and a view pager, none of
 * which receive data. The constructor maps four views, passes three of them to the
 * TabbedPagerBinding base, keeps the coordinator root and schedules a first pass. The dirty-flag
 * methods only track whether a pass is pending, and executeBindings just clears that flag.
 * setVariable accepts id 2 as the TrackJobsViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip;

import app.autoapply.TrackJobsViewModel;

public class CoordinatorPagerBinding extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values 1 to 3 are slots in the bindings array and must match the casts in the
        // private constructor; slot 0 is the root coordinator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.ptsTrackJobs, 2);
        sViewsWithIds.put(R.id.vpTrackJobs, 3);
    }

    private final CoordinatorLayout mCoordinator;
    private long mDirtyFlags = -1L;

    public CoordinatorPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus the three views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoordinatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (PagerSlidingTabStrip) bindings[2],
            (ViewPager) bindings[3]);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the binding tag on the root so the view no longer looks unbound once it is
        // mapped.
        this.mCoordinator.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so the first pass runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TrackJobsViewModel viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit this class uses; any non-zero value makes hasPendingBindings
            // report true until executeBindings resets it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 2 is the only one accepted. Any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            setViewModel((TrackJobsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
