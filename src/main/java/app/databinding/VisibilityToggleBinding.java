/*
 * Binds a LinearLayout holding a TextView and a Button to a JobListingViewModel2. Both views take
 * their visibility from the view model's refresh-visibility ObservableInt, and Button clicks call
 * onClearFilters. Changes only set bits in mDirtyFlags (0x1 observable changed, 0x2 view model
 * replaced, 0x4 full invalidate) and request a rebind. executeBindings later applies them after
 * taking and clearing the flags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobListingViewModel2;

public class VisibilityToggleBinding extends ErrorNoDataFoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private ViewModelClickListener mViewModelClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VisibilityToggleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root, matching bindings[0..2] below: the root
        // LinearLayout, the TextView and the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VisibilityToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);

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
            // Assigned, not OR-ed: 0x4 alone passes both the 0x7 visibility mask and the 0x6
            // listener mask in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 2 is accepted; any other ID returns false and leaves the view model
        // unchanged.
        if (2 == variableId) {
            setViewModel((JobListingViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JobListingViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: 0x2 & 0x7 and 0x2 & 0x6 are both nonzero, so a new view model re-reads
            // visibility and also rebinds the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRefreshVisibility((ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true so a rebind is requested; any other
     * fieldId returns false.
     */
    private boolean onChangeViewModelRefreshVisibility(ObservableInt ViewModelRefreshVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobListingViewModel2 viewModel = this.viewModel;
        // The default 0 is View.VISIBLE, so with no view model or no observable both views are
        // shown.
        int viewModelRefreshVisibilityGet = 0;
        ObservableInt viewModelRefreshVisibility = null;
        android.view.View.OnClickListener myClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshVisibility = viewModel.getRefreshVisibility();
                }
                // This runs even when refreshVisibility is null, so an observable registered earlier is
                // dropped when the view model goes away.
                updateRegistration(0, viewModelRefreshVisibility);

                if (viewModelRefreshVisibility != null) {
                    viewModelRefreshVisibilityGet = viewModelRefreshVisibility.get();
                }
        }
        // An observable-only change (0x1) fails this mask, so the listener is not rebuilt when
        // only visibility changes.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // One listener instance is created lazily and reused; bindListener points it
                    // at the current view model and returns it.
                    myClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ViewModelClickListener()) : mViewModelClickListener).bindListener(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelRefreshVisibilityGet);
            this.mboundView2.setVisibility(viewModelRefreshVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model myClickListener stays null, which removes any earlier
            // listener from the Button.
            this.mboundView2.setOnClickListener(myClickListener);
        }
    }

    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private JobListingViewModel2 value;

        public ViewModelClickListener bindListener(JobListingViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set only through bindListener, and the Button gets this listener only when
            // that value is non-null.
            this.value.onClearFilters(arg0); 
        }
    }
}
