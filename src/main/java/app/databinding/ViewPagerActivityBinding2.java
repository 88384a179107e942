/*
 * Binds a toolbar-and-pager screen whose app bar, toolbar, title, tab strip and ViewPager are
 * found by ID and passed to ToolbarPagerBinding. A DisposableViewModel can be set through
 * setVariable, but it is only stored. executeBindings pushes nothing and just clears mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.autoapply.DisposableViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip;

public class ViewPagerActivityBinding2 extends ToolbarPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These IDs fill slots 1 to 5; slot 0 is the root CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.ptsTrackJobs, 4);
        sViewsWithIds.put(R.id.vpTrackJobs, 5);
    }

    private final CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewPagerActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views in the ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewPagerActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (PagerSlidingTabStrip) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[3],
                (ViewPager) bindings[5]);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((DisposableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The view model is not bound to any view, so no rebind is requested
    @Override
    public void setViewModel(DisposableViewModel ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; since no values are bound, the next pass just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
