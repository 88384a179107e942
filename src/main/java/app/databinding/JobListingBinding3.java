/*
 * Binds a job-listing layout to a JobListingViewModel2. Six observable fields of the view model
 * set the visibility of five views and the text of one. A click listener forwards taps on the
 * retry frame to onFilterClick, and an included error layout receives the same view model.
 * setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * Each observable is registered again under a fixed local id whenever it is read, so its later
 * changes come back through onFieldChange with that id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.jobalert.JobListingViewModel2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JobListingBinding3 extends RecyclerAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView emptyText;
    private final androidx.core.widget.NestedScrollView listContainer;
    private final androidx.appcompat.widget.AppCompatImageView alertIcon;
    private final TextView emptyMessage;
    private final RelativeLayout toolbarLayout;
    private final LinearLayout listLayout;
    private final FrameLayout retryLayout;
    private final ProgressWheelBinding footerBinding;
    /**
     * Created on the first bind that has a non-null view model, then reused and rebound to each
     * new view model, so the same listener object serves every rebind.
     */
    private JobListingClickHandler mCallback;
    // one bit per observed field, 0x80 for the view model, 0x100 for a full rebind
    private long mDirtyFlags;

    static {
        // Describes the one included layout: the view in slot 3 holds the error layout, and its
        // binding lands in slot 10 of the 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3,
                new String[]{"error_no_data_found_j_alert"},
                new int[]{10},
                new int[]{R.layout.error_no_data_found_j_alert}
        );
        // Views that have an id but no binding tag are found by id and placed in these slots: 8
        // for the toolbar include, and 11 and 12 for the app bar and list given to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.appbarLayout, 11);
        sViewsWithIds.put(R.id.rvJobListing, 12);
    }

    public JobListingBinding3(DataBindingComponent dataBindingComponent,
                              View root) {
        // mapBindings walks the view tree once and fills a 13-entry array, indexes 0 to 12, which
        // the private constructor casts slot by slot.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root,
                13, sIncludes, sViewsWithIds));
    }

    private JobListingBinding3(DataBindingComponent dataBindingComponent, View root,
                               Object[] bindings) {
        // 7 is the number of local observable ids, 0 to 6, that onFieldChange switches on; when
        // slot 8 is absent the toolbar binding is null.
        super(dataBindingComponent, root, 7, (AppBarLayout) bindings[11], (RecyclerView) bindings[12],
                (bindings[8] != null) ? AppBarBinding2.bind((View) bindings[8]) : null,
                (ErrorNoDataFoundBinding) bindings[10]);
        // All bits set as a start value; invalidateAll at the end replaces it with the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clearing the tag removes the marker that mapBindings used to find this view; each tagged
        // view below is handled the same way.
        this.rootLayout.setTag(null);
        this.emptyText = ((TextView) bindings[1]);
        this.emptyText.setTag(null);
        this.listContainer = ((androidx.core.widget.NestedScrollView) bindings[2]);
        this.listContainer.setTag(null);
        this.listLayout = ((LinearLayout) bindings[3]);
        this.listLayout.setTag(null);
        this.retryLayout = ((FrameLayout) bindings[4]);
        this.retryLayout.setTag(null);
        this.alertIcon = ((androidx.appcompat.widget.AppCompatImageView) bindings[5]);
        this.alertIcon.setTag(null);
        this.emptyMessage = ((TextView) bindings[6]);
        this.emptyMessage.setTag(null);
        this.toolbarLayout = ((RelativeLayout) bindings[7]);
        this.toolbarLayout.setTag(null);
        // Slot 9 may be missing from the inflated layout, and the progress footer binding is null
        // then.
        this.footerBinding = ((bindings[9] != null) ?
                ProgressWheelBinding.bind((View) bindings[9]) : null);
        // Makes this binding the container of the included error binding.
        setContainedBinding(this.emptyStateInclude);
        setRootTag(root);
        // Schedules the first full bind; no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Each onChange method accepts only field id 0, the whole-value change an observable reports
     * when set; any other id returns false, so no rebind is scheduled. This one sets 0x1, which no
     * view mask in executeBindings tests, so the pass only executes the included binding.
     */
    private boolean onChangeIncludeBinding(ErrorNoDataFoundBinding errorNoDataFoundJAlert,
                                           int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets 0x2; the 0x182 masks read it back to refresh the emptyMessage text.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Sets 0x4; in executeBindings only the listContainer visibility depends on it.
     */
    private boolean onChangeSortVisibility(androidx.databinding.ObservableInt sortVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Sets 0x8, read back as the emptyMessage visibility.
     */
    private boolean onChangeLoadMoreVisibility(androidx.databinding.ObservableInt loadMoreVisibility,
                                         int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Sets 0x10, read back as the toolbarLayout visibility.
     */
    private boolean onChangeListVisibility(androidx.databinding.ObservableInt listVisibility,
                                            int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Sets 0x20, read back as the alertIcon visibility.
     */
    private boolean onChangeEmptyVisibility(androidx.databinding.ObservableInt emptyVisibility,
                                           int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Sets 0x40, read back as the emptyText visibility.
     */
    private boolean onChangeProgressVisibility(androidx.databinding.ObservableInt progressVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 0x80 is in every mask except the include bit, so the next pass reads and registers all
     * six observables again and rebinds the click listener.
     */
    @Override
    public void setViewModel(JobListingViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled together.
        super.requestRebind();
    }

    /**
     * True while any bit is set here, or while the included error binding has pending work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it in. That bit is in every mask, so the next pass reads and
     * applies everything, and the include is invalidated too so it fully rebinds in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        this.emptyStateInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Receives the local id passed to updateRegistration. The matching onChange method marks the
     * bit, and a true result makes the base class request a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding(
                        (ErrorNoDataFoundBinding) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField<String>) object,
                        fieldId);
            case 2:
                return onChangeSortVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeLoadMoreVisibility((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 4:
                return onChangeListVisibility((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 5:
                return onChangeEmptyVisibility((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 6:
                return onChangeProgressVisibility((androidx.databinding.ObservableInt) object,
                        fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and is applied in the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Defaults used when the view model or an observable is null: text null and visibility 0,
        // which is View.VISIBLE.
        java.lang.String viewModelTitle = null;
        int viewModelSortVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelSortVisibility = null;
        int viewModelLoadMoreVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLoadMoreVisibility = null;
        int viewModelListVisibilityGet = 0;
        int viewModelProgressVisibilityGet = 0;
        JobListingClickHandler viewModelOnFilterClickAndroidx = null;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        JobListingViewModel2 viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> viewModelTitleField = null;
        int viewModelEmptyVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelListVisibility = null;
        androidx.databinding.ObservableInt viewModelEmptyVisibility = null;

        // 0x1fe is every bit except 0x1, so when only the include bit is set nothing is read from
        // the view model.
        if ((dirtyFlags & 0x1feL) != 0) {


            // Each block tests its own bit plus 0x80 and 0x100. Example: the title changes and
            // dirty is 0x2. 0x2 & 0x182 is non-zero, so the title is read, while 0x2 & 0x184 is
            // zero, so sort visibility is skipped.
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.getTitleField();
                }
                // Registering again under id 1 moves the listener to the current observable, and
                // null drops the old registration, so a replaced view model stops triggering this
                // binding.
                updateRegistration(1, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortVisibility
                    viewModelSortVisibility = viewModel.getSortVisibility();
                }
                updateRegistration(2, viewModelSortVisibility);


                if (viewModelSortVisibility != null) {
                    // read viewModel.sortVisibility.get()
                    viewModelSortVisibilityGet = viewModelSortVisibility.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadMoreVisibility
                    viewModelLoadMoreVisibility = viewModel.getLoadMoreVisibility();
                }
                updateRegistration(3, viewModelLoadMoreVisibility);


                if (viewModelLoadMoreVisibility != null) {
                    // read viewModel.loadMoreVisibility.get()
                    viewModelLoadMoreVisibilityGet = viewModelLoadMoreVisibility.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelListVisibility = viewModel.getListVisibility();
                }
                updateRegistration(4, viewModelListVisibility);


                if (viewModelListVisibility != null) {
                    // read viewModel.listVisibility.get()
                    viewModelListVisibilityGet = viewModelListVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateRegistration(5, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(6, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            // Only a new view model or a full rebind changes the click target; observable changes
            // leave the listener as it is.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // viewModel::onFilterClick
                    if (mCallback == null) {
                        mCallback = new JobListingClickHandler();
                    }
                    // bind returns null for a null view model; here the view model is non-null, so
                    // the handler itself comes back.
                    viewModelOnFilterClickAndroidx = mCallback.bind(viewModel);
                }
            }
        }
        // Views are written after all reads, each under the same mask as its read, so a view is
        // touched only when its source bit is set.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.emptyText.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.listContainer.setVisibility(viewModelSortVisibilityGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null view model the listener is null, which removes any earlier click action,
            // and the include receives null as well.
            this.retryLayout.setOnClickListener(viewModelOnFilterClickAndroidx);
            this.emptyStateInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.alertIcon.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.emptyMessage, viewModelTitle);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.emptyMessage.setVisibility(viewModelLoadMoreVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.toolbarLayout.setVisibility(viewModelListVisibilityGet);
        }
        // Runs the included binding's pending work in this same pass, after it has been given the
        // view model above.
        ViewDataBinding.executeBindingsOn(this.emptyStateInclude);
    }

    /**
     * Only id 2, the view model, is known; any other id returns false and changes nothing. The
     * cast fails for an object of another type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((JobListingViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards a click to the bound view model's onFilterClick. bind stores the view model and
     * returns null for null, so the caller then sets no listener.
     */
    public static class JobListingClickHandler implements android.view.View.OnClickListener {
        private JobListingViewModel2 viewModel;

        public JobListingClickHandler bind(JobListingViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onFilterClick(arg0);
        }
    }
}
