/*
 * Drives the visibility of a swipe-refresh content area and a loading overlay from two
 * ObservableInt values on the view model. setViewModel and changes to either observable set bits
 * in mDirtyFlags and request a rebind. executeBindings re-reads only the values whose bits are
 * set, re-registers listeners on them with updateRegistration, and applies them. The included
 * progress-wheel layout is bound once in the constructor and not touched again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class HomeBinding extends HomeScrollBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id rather than by tag: the nested scroll view goes to slot 4
        // and the main container to slot 5 of the six-slot bindings array.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.nestedscroll, 4);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.mainContainer, 5);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    private final android.widget.RelativeLayout mRelative;
    private final ProgressWheelBinding mIncluded;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 reserves the two observable registrations used in executeBindings:
        // slot 0 for content visibility and slot 1 for loading visibility.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (com.valnenia.seeker.views.utils.SafeNestedScrollView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mRelative = (android.widget.RelativeLayout) bindings[2];
        this.mRelative.setTag(null);
        // Slot 3 holds the included layout's root view, which gets its own binding, or the field
        // stays null when that view is absent.
        this.mIncluded = (bindings[3] != null) ? ProgressWheelBinding.bind((android.view.View) bindings[3]) : null;
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the content visibility ObservableInt and slot 1 the loading
                // visibility.
                return onChangeViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableInt contentVisibility, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableInt reports when its value is set, so only that case
            // marks content bit 0x1 and returns true to ask for a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisibility(androidx.databinding.ObservableInt loadingVisibility, int fieldId) {
        switch (fieldId) {
            // Same rule for the loading value, which marks bit 0x2.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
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
            // Bit 0x8 is the invalidate-all bit. Like 0x4 for a new view model, it matches both
            // masks 0xd and 0xe, so both values are re-read.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.valnenia.seeker.views.viewmodel.home.HomeFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.valnenia.seeker.views.viewmodel.home.HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnenia.seeker.views.viewmodel.home.HomeFragmentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt contentVisibility = null;
        int viewModelContentVisibilityInt0 = 0;
        androidx.databinding.ObservableInt loadingVisibility = null;
        int viewModelLoadingVisibilityInt1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. If only the content ObservableInt
            // changes, flags are 0x1: 0x1&0xd is nonzero, so content is re-read, while 0x1&0xe is
            // zero, so the loading path is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    contentVisibility = viewModel.getContentVisibility();
                }
                // Re-registering on each pass moves the listener to whatever ObservableInt the
                // view model now returns; passing null drops the old registration.
                updateRegistration(0, contentVisibility);


                // With no view model or a null observable the value stays 0, which is
                // View.VISIBLE.
                if (contentVisibility != null) {
                    viewModelContentVisibilityInt0 = contentVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    loadingVisibility = viewModel.getLoadingVisibility();
                }
                updateRegistration(1, loadingVisibility);


                if (loadingVisibility != null) {
                    viewModelLoadingVisibilityInt1 = loadingVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The RelativeLayout follows the loading value and the refresh layout follows the
            // content value.
            this.mRelative.setVisibility(viewModelLoadingVisibilityInt1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.refreshLayout.setVisibility(viewModelContentVisibilityInt0);
        }
    }
}
