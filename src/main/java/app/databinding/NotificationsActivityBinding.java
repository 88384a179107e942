/*
 * Binds a JobListingViewModel3 to a screen built on SwipeRefreshBinding3. Six observables from the
 * model, one String field and five ints, are registered as local fields 0 to 5. When one changes,
 * onFieldChange routes it to a handler that sets that field's own dirty bit, and executeBindings
 * then re-reads only the values whose bit is set, or all of them when the view-model or
 * full-rebind bit is set. Each int is applied directly as a View visibility, and the text goes to
 * mTvCount. Reading and clearing mDirtyFlags happen under the object lock, so changes reported
 * during a bind are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobalert.JobListingViewModel3;
import com.valnenia.seeker.views.R;

public class NotificationsActivityBinding extends SwipeRefreshBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ID map puts views without binding tags into slots 7, 9 and 10: slot 7 is passed to
     * ToolbarBinding3.bind, slot 9 becomes the SwipeRefreshLayout and slot 10 the FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.bellIconLayout, 10);
    }

    private final RelativeLayout mCountLayout;
    private final RelativeLayout mBellLayout;
    private final AppCompatImageView mIvBell;
    private final TextView mTvCount;
    private final RelativeLayout mRootLayout;
    private final LoadingProgressBinding mIncludedHeader;

    // Bits 0x1-0x20 track the observed fields, 0x40 the view model, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    public NotificationsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are mapped; slots 0 to 6 are views read directly in the constructor, and
        // slot 8 is bound as a LoadingProgressBinding when present.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NotificationsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 6 is the local observable field count, matching the six cases in onFieldChange and
        // the six updateRegistration indexes.
        super(
                bindingComponent,
                root,
                6,
                (FrameLayout) bindings[10],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[9],
                bindings[7] != null ? ToolbarBinding3.bind((View) bindings[7]) : null);

        linearContainer.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        mCountLayout = (RelativeLayout) bindings[3];
        mCountLayout.setTag(null);
        mBellLayout = (RelativeLayout) bindings[4];
        mBellLayout.setTag(null);
        mIncludedHeader = bindings[8] != null ? LoadingProgressBinding.bind((View) bindings[8]) : null;
        mIvBell = (AppCompatImageView) bindings[5];
        mIvBell.setTag(null);
        mTvCount = (TextView) bindings[6];
        mTvCount.setTag(null);
        recyclerView.setTag(null);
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
            setViewModel((JobListingViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(JobListingViewModel3 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every per-field mask in executeBindings contains 0x40, so a new model makes all six
            // values be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending field bits, but nothing is lost because
            // 0x80 is in every mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the index given to updateRegistration in executeBindings, so
                // each case matches one observable taken from the view model.
                return onChangeFilterCountText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEmptyStateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeCountBadgeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeLoaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeFilterBadgeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeSortVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilterCountText(androidx.databinding.ObservableField<String> dataBinding, int fieldId) {
        // fieldId 0 is the id data binding sends when an observable's whole value changes; any
        // other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the visibility of mCountLayout, through mask 0xc2.
     */
    private boolean onChangeEmptyStateVisibility(androidx.databinding.ObservableInt dataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the visibility of mTvCount, through mask 0xc4.
     */
    private boolean onChangeCountBadgeVisibility(androidx.databinding.ObservableInt dataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the visibility of mBellLayout, through mask 0xc8.
     */
    private boolean onChangeLoaderVisibility(androidx.databinding.ObservableInt dataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the visibility of mIvBell, through mask 0xd0.
     */
    private boolean onChangeFilterBadgeVisibility(androidx.databinding.ObservableInt dataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the visibility of recyclerView, through mask 0xe0.
     */
    private boolean onChangeSortVisibility(androidx.databinding.ObservableInt dataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change reported while views are
        // being set raises a new bit and brings another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterCountTextGet = null;
        androidx.databinding.ObservableField<String> filterCountText = null;
        int emptyStateVisibilityGet = 0;
        androidx.databinding.ObservableInt emptyStateVisibility = null;
        int countBadgeVisibilityGet = 0;
        androidx.databinding.ObservableInt countBadgeVisibility = null;
        int loaderVisibilityGet = 0;
        androidx.databinding.ObservableInt loaderVisibility = null;
        int filterBadgeVisibilityGet = 0;
        androidx.databinding.ObservableInt filterBadgeVisibility = null;
        int sortVisibilityGet = 0;
        androidx.databinding.ObservableInt sortVisibility = null;
        // The view model is read once, so every value in this pass comes from the same model.
        JobListingViewModel3 viewModel = this.viewModel;

        // 0xff covers all eight bits; when none is set, nothing is read or applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is 0x80 (full rebind), 0x40 (new model) and 0x1 (this text changed). For
            // example, after only onChangeFilterBadgeVisibility, dirtyFlags is 0x10, so only the
            // 0xd0 block runs and only mIvBell is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    filterCountText = viewModel.getFilterCountText();
                }
                // updateRegistration moves slot 0's listener to the current observable and drops
                // the old one; with no model it gets null and the slot ends up unobserved.
                updateRegistration(0, filterCountText);

                if (filterCountText != null) {
                    // With no model or no observable, the text stays null and each int stays 0,
                    // which is View.VISIBLE, so views are shown rather than hidden.
                    filterCountTextGet = filterCountText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    emptyStateVisibility = viewModel.getEmptyStateVisibility();
                }
                updateRegistration(1, emptyStateVisibility);

                if (emptyStateVisibility != null) {
                    emptyStateVisibilityGet = emptyStateVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    countBadgeVisibility = viewModel.getCountBadgeVisibility();
                }
                updateRegistration(2, countBadgeVisibility);

                if (countBadgeVisibility != null) {
                    countBadgeVisibilityGet = countBadgeVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    loaderVisibility = viewModel.getLoaderVisibility();
                }
                updateRegistration(3, loaderVisibility);

                if (loaderVisibility != null) {
                    loaderVisibilityGet = loaderVisibility.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    filterBadgeVisibility = viewModel.getFilterBadgeVisibility();
                }
                updateRegistration(4, filterBadgeVisibility);

                if (filterBadgeVisibility != null) {
                    filterBadgeVisibilityGet = filterBadgeVisibility.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    sortVisibility = viewModel.getSortVisibility();
                }
                updateRegistration(5, sortVisibility);

                if (sortVisibility != null) {
                    sortVisibilityGet = sortVisibility.get();
                }
            }
        }
        // Each view update reuses the mask of its read, so a view is set only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0xc2L) != 0) {
            mCountLayout.setVisibility(emptyStateVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            mBellLayout.setVisibility(loaderVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            mIvBell.setVisibility(filterBadgeVisibilityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(mTvCount, filterCountTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // mTvCount takes its text from slot 0 and its visibility from slot 2, under separate
            // masks, so one can change without the other.
            mTvCount.setVisibility(countBadgeVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            recyclerView.setVisibility(sortVisibilityGet);
        }
    }
}
