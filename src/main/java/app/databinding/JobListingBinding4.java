/*
 * Binds a search-results screen's views to a SearchResultsViewModel with Android data binding. The
 * constructor finds every view once by slot. executeBindings then copies the view model's
 * observable visibilities, texts and one rotation onto those views, and wires click and seek-bar
 * callbacks back into the view model. Change tracking runs through mDirtyFlags: each observed
 * ObservableInt or ObservableField is registered under a local id, and its onChange handler sets
 * bit 1 << id; setViewModel and invalidateAll set the two high bits. executeBindings takes and
 * clears the flags under the object's lock. Two included bindings are attached as children: they
 * are invalidated and checked for pending work together with this binding, and run after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.jobalert2.SearchResultsViewModel;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The views reached as this.contentFrame, backIcon, toolbarLayout, resultsHeader, locationRow,
 * radiusRow, noInternetLayout, radiusSeekBar and refreshLayout, the included bindings
 * sortButtonBinding and filterActionBinding, and the viewModel field are inherited from
 * ProfileScreenBinding2. The fields declared here hold the remaining views that only this binding
 * updates.
 */
public class JobListingBinding4 extends ProfileScreenBinding2 {

    /**
     * Describes which layouts are included inside which slots of the 41-entry bindings array. It
     * is built once in the static block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expression to their slots, 32 to 40, so that
     * mapBindings can place them in the array by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size has to equal the slot count that the public constructor passes to mapBindings;
        // slot indexes run from 0 to 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The include inside the view at slot 18 is bound from connection_error_msg and stored at
        // slot 30, and the next call does the same for slot 19 into slot 31. The constructor then
        // hands slots 30 and 31 to the superclass as the two included bindings.
        sIncludes.setIncludes(
                18,
                new String[]{"connection_error_msg"},
                new int[]{30},
                new int[]{R.layout.connection_error_msg});
        sIncludes.setIncludes(
                19,
                new String[]{"error_no_data_found"},
                new int[]{31},
                new int[]{R.layout.error_no_data_found});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 32);
        sViewsWithIds.put(R.id.toolbar, 33);
        sViewsWithIds.put(R.id.ivSearchIcon, 34);
        sViewsWithIds.put(R.id.tvToolbarTitle, 35);
        sViewsWithIds.put(R.id.sortFilterLayout, 36);
        sViewsWithIds.put(R.id.rvJobListing, 37);
        sViewsWithIds.put(R.id.ivBell, 38);
        sViewsWithIds.put(R.id.switchAlert, 39);
        sViewsWithIds.put(R.id.map, 40);
    }

    /**
     * One cached stub per callback type. Each is created on the first bind that has a view model
     * and reused on later binds; only the view model it forwards to is replaced.
     */
    private LocationIconClickListener mLocationIconClickListener;
    private FooterTextClickListener mFooterTextClickListener;
    private ClearFilterClickListener mClearFilterClickListener;
    private ProgressChangeListener mProgressChangeListener;
    private FilterClickListener mFilterClickListener;
    private RetryTextClickListener mRetryTextClickListener;
    private RetryClickListener mRetryClickListener;
    private SortClickListener mSortClickListener;

    // one bit per observed field; 0x1000000 marks a new view model, 0x2000000 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Each of these views is looked up once by slot in the constructor and stays fixed for the
     * life of the binding.
     */
    private final RelativeLayout topBarContainer;
    private final RelativeLayout listContainer;
    private final LinearLayout filterContainer;
    private final TextView titleText;
    private final TextView subtitleText;
    private final RelativeLayout alertContainer;
    private final ProgressWheelBinding loadingIndicatorBinding;
    private final RelativeLayout noDataContainer;
    private final RelativeLayout pageLoadingContainer;
    private final TextView firstHintText;
    private final TextView secondHintText;
    private final TextView retryButtonText;
    private final Button retryButton;
    private final AppCompatImageView searchIconView;
    private final TextView bellIconView;
    private final RelativeLayout sortContainer;
    private final TextView sortText;
    private final RelativeLayout resultsContainer;
    private final LinearLayout footerContainer;
    private final TextView footerText;
    private final LinearLayout jobsListContainer;

    /**
     * mapBindings walks the view tree under root and returns a 41-slot array. Tagged views,
     * included bindings and the id-mapped views of sViewsWithIds sit at fixed indexes in it, which
     * the private constructor then casts.
     */
    public JobListingBinding4(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * The 24 passed to the superclass is the number of local observable ids, 0 to 23, that
     * updateRegistration and onFieldChange share. Each cast must match the layout: a view of
     * another type at an index throws ClassCastException here.
     */
    private JobListingBinding4(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24,
                (com.google.android.material.appbar.AppBarLayout) bindings[32],
                (android.widget.FrameLayout) bindings[26],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[38],
                (androidx.appcompat.widget.AppCompatImageView) bindings[34],
                (android.widget.RelativeLayout) bindings[16],
                (ButtonImagesBinding) bindings[30],
                (ImageActionBinding) bindings[31],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.FrameLayout) bindings[40],
                (android.widget.RelativeLayout) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[37],
                (android.widget.SeekBar) bindings[23],
                (android.widget.LinearLayout) bindings[36],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15],
                (android.widget.Switch) bindings[39],
                (androidx.appcompat.widget.Toolbar) bindings[33],
                (android.widget.TextView) bindings[35]);

        // The layout marks bound views with a tag so that mapBindings can find them. Once lookup
        // is done each marker is cleared, which is why every stored view gets setTag(null).
        this.contentFrame.setTag(null);
        this.backIcon.setTag(null);
        this.toolbarLayout.setTag(null);
        // Makes the two included bindings children of this one, so their rebind requests go
        // through this binding's scheduling instead of running on their own.
        this.setContainedBinding(sortButtonBinding);
        this.setContainedBinding(filterActionBinding);
        this.resultsHeader.setTag(null);
        this.locationRow.setTag(null);
        this.radiusRow.setTag(null);
        // Slots 0 to 25 and 27 to 28 hold views tagged by the layout. The casts below assign them
        // to this class's own fields.
        this.topBarContainer = ((android.widget.RelativeLayout) bindings[0]);
        this.topBarContainer.setTag(null);
        this.listContainer = ((android.widget.RelativeLayout) bindings[1]);
        this.listContainer.setTag(null);
        this.filterContainer = ((android.widget.LinearLayout) bindings[10]);
        this.filterContainer.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[11]);
        this.titleText.setTag(null);
        this.subtitleText = ((android.widget.TextView) bindings[14]);
        this.subtitleText.setTag(null);
        this.alertContainer = ((android.widget.RelativeLayout) bindings[17]);
        this.alertContainer.setTag(null);
        // The view at slot 29 may be missing from the layout, so the progress-wheel binding is
        // created only when it exists and is null otherwise. Unlike the two included bindings, it
        // is not registered as a contained binding.
        this.loadingIndicatorBinding = (bindings[29] != null) ? ProgressWheelBinding.bind((android.view.View) bindings[29]) : null;
        this.noDataContainer = ((android.widget.RelativeLayout) bindings[18]);
        this.noDataContainer.setTag(null);
        this.pageLoadingContainer = ((android.widget.RelativeLayout) bindings[19]);
        this.pageLoadingContainer.setTag(null);
        this.firstHintText = ((android.widget.TextView) bindings[21]);
        this.firstHintText.setTag(null);
        this.secondHintText = ((android.widget.TextView) bindings[22]);
        this.secondHintText.setTag(null);
        this.retryButtonText = ((android.widget.TextView) bindings[24]);
        this.retryButtonText.setTag(null);
        this.retryButton = ((android.widget.Button) bindings[25]);
        this.retryButton.setTag(null);
        this.searchIconView = ((androidx.appcompat.widget.AppCompatImageView) bindings[27]);
        this.searchIconView.setTag(null);
        this.bellIconView = ((android.widget.TextView) bindings[28]);
        this.bellIconView.setTag(null);
        this.sortContainer = ((android.widget.RelativeLayout) bindings[3]);
        this.sortContainer.setTag(null);
        this.sortText = ((android.widget.TextView) bindings[4]);
        this.sortText.setTag(null);
        this.resultsContainer = ((android.widget.RelativeLayout) bindings[5]);
        this.resultsContainer.setTag(null);
        this.footerContainer = ((android.widget.LinearLayout) bindings[6]);
        this.footerContainer.setTag(null);
        this.footerText = ((android.widget.TextView) bindings[7]);
        this.footerText.setTag(null);
        this.jobsListContainer = ((android.widget.LinearLayout) bindings[8]);
        this.jobsListContainer.setTag(null);
        this.noInternetLayout.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. This has to come after every final field is assigned,
        // because executeBindings reads them.
        invalidateAll();
    }

    /**
     * Forces every expression of this binding and of both included bindings to be re-evaluated on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The full-rebind bit alone makes every guarded block in
            // executeBindings run, because each block's mask contains 0x2000000, so the initial -1
            // and any field bits can be dropped.
            mDirtyFlags = 0x2000000L;
        }
        // The included bindings are invalidated as well, so their views are fully refreshed when
        // executeBindingsOn runs them at the end of the next pass.
        sortButtonBinding.invalidateAll();
        filterActionBinding.invalidateAll();
        // Only schedules the pass; the views do not change until executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has its
     * own. The flags are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (filterActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2 and routes it to setViewModel. Any other id changes nothing and
     * returns false, so the caller learns the variable does not belong to this layout. A value of
     * another type for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchResultsViewModel viewModel) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Every block mask in executeBindings contains the new-view-model bit. As a result,
            // all observables are fetched and re-registered from the new model, and all listeners
            // are pointed at it.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells property-change observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row can share one pass.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change, with localFieldId being the id it was
     * registered under. Checked case by case, the bit each handler sets is always 1 <<
     * localFieldId: id 6 gives 0x40, and id 23 gives 0x800000. A true result tells the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 16 and 21 belong to the two included bindings rather than to view-model fields;
            // the other ids match the updateRegistration calls in executeBindings.
            case 16:
                return onChangeSortButtonBinding((ButtonImagesBinding) object, fieldId);
            case 21:
                return onChangeFilterActionBinding((ImageActionBinding) object, fieldId);
            case 0:
                return onChangePageLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeAlertVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeFooterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeRadiusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeLocationIconRotation((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7:
                return onChangeResultsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeBellVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9:
                return onChangeJobAlertVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10:
                return onChangeSearchIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeFooterVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12:
                return onChangeMapOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeJobsListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14:
                return onChangeSwipeRefreshVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 17:
                return onChangeFilterVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 18:
                return onChangeSecondHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onChangeBellText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23:
                return onChangeNoDataVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 22:
                return onChangeSortText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20:
                return onChangeFirstHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id with no case leaves the flags alone, and no rebind follows.
        return false;
    }

    /**
     * Field id 0 means the whole object changed; other field ids return false. Bit 0x10000 is left
     * out of the outer mask in executeBindings and out of every view update there. Its only effect
     * is to report pending work until executeBindingsOn runs the included binding at the end of
     * the pass.
     */
    private boolean onChangeSortButtonBinding(ButtonImagesBinding sortButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handled like the sort-button binding: bit 0x200000 updates no view in this class and only
     * marks pending work for filterActionBinding's own pass.
     */
    private boolean onChangeFilterActionBinding(ImageActionBinding filterActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * An ObservableInt reports a new value with field id 0. That sets bit 0x1, and on the next
     * pass the value is read again into pageLoadingContainer's visibility. Any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangePageLoadingVisibility(ObservableInt pageLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives alertContainer's visibility.
     */
    private boolean onChangeAlertVisibility(ObservableInt alertVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reads the footer string again into footerText's text.
     */
    private boolean onChangeFooterText(ObservableField<String> footerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives three views at once: resultsHeader, radiusRow and noInternetLayout all take
     * this one visibility.
     */
    private boolean onChangeRadiusVisibility(ObservableInt radiusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 sets subtitleText's text.
     */
    private boolean onChangeSubtitleText(ObservableField<String> subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 sets listContainer's visibility.
     */
    private boolean onChangeListVisibility(ObservableInt listVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reads the Float again into backIcon's rotation. A null value, or a missing
     * observable, becomes 0 degrees.
     */
    private boolean onChangeLocationIconRotation(ObservableField<Float> locationIconRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 sets resultsContainer's visibility.
     */
    private boolean onChangeResultsVisibility(ObservableInt resultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 sets bellIconView's visibility; the same view's text comes from a separate field
     * under bit 0x80000.
     */
    private boolean onChangeBellVisibility(ObservableInt bellVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 sets toolbarLayout's visibility.
     */
    private boolean onChangeJobAlertVisibility(ObservableInt jobAlertVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11 maps to bit 0x800, which sets footerContainer's visibility.
     */
    private boolean onChangeFooterVisibility(ObservableInt footerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10 maps to bit 0x400, which sets searchIconView's visibility.
     */
    private boolean onChangeSearchIconVisibility(ObservableInt searchIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 sets locationRow's visibility.
     */
    private boolean onChangeMapOverlayVisibility(ObservableInt mapOverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 sets jobsListContainer's visibility.
     */
    private boolean onChangeJobsListVisibility(ObservableInt jobsListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 sets refreshLayout's visibility.
     */
    private boolean onChangeSwipeRefreshVisibility(ObservableInt swipeRefreshVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15 maps to bit 0x8000, which sets titleText's text.
     */
    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17 maps to bit 0x20000, which sets filterContainer's visibility.
     */
    private boolean onChangeFilterVisibility(ObservableInt filterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 sets secondHintText's text.
     */
    private boolean onChangeSecondHintText(ObservableField<String> secondHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 sets bellIconView's text.
     */
    private boolean onChangeBellText(ObservableField<String> bellText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 23 maps to bit 0x800000, which sets noDataContainer's visibility.
     */
    private boolean onChangeNoDataVisibility(ObservableInt noDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 22 maps to bit 0x400000, which sets sortText's text.
     */
    private boolean onChangeSortText(ObservableField<String> sortText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 20 maps to bit 0x100000, which sets firstHintText's text.
     */
    private boolean onChangeFirstHintText(ObservableField<String> firstHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass in two phases. First it reads from the view model only the values whose
     * bits are dirty, re-registering each observable it reads. Then it writes those values to
     * views, guarding each write with the same mask as its read, so a default computed for an
     * unread value is never written. It ends by running the two included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change reported after this point sets
        // a fresh bit and leads to another pass instead of being wiped out by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so both phases work with the same view model even if
        // setViewModel runs in between.
        SearchResultsViewModel viewModel = this.viewModel;
        int noDataVisibility;
        int pageLoadingVisibility;
        int alertVisibility;
        float locationIconRotation;
        int listVisibility;
        int resultsVisibility;
        int bellVisibility;
        int jobAlertVisibility;
        int searchIconVisibility;
        int footerVisibility;
        int jobsListVisibility;
        int swipeRefreshVisibility;
        String titleTextValue;
        int filterVisibility;
        String bellTextValue;
        String sortTextValue;
        String footerTextValue;
        int radiusVisibility;
        String subtitleTextValue;
        String secondHintTextValue;
        String firstHintTextValue;
        FilterClickListener filterClickListener;
        FooterTextClickListener footerTextClickListener;
        LocationIconClickListener locationIconClickListener;
        RetryClickListener retryClickListener;
        RetryTextClickListener retryTextClickListener;
        ProgressChangeListener progressChangeListener;
        ClearFilterClickListener clearFilterClickListener;
        SortClickListener sortClickListener;
        int mapOverlayVisibility;
        // 0x3deffff is every dirty bit except 0x10000 and 0x200000, the included-binding bits.
        // When only those are set, nothing is read from the view model and the locals take the
        // defaults of the else branch. Example: flags equal to 0x200000 skip this block and every
        // view update below, leaving only the two executeBindingsOn calls.
        if ((0x3deffffL & dirtyFlags) != 0L) {
            // Each block tests its own field bit plus both high bits. Example: flags 0x8 run only
            // the radius block and the three radius view updates, while flags 0x1000000 or
            // 0x2000000 run every block.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableInt viewModelPageLoadingVisibility;
                if (viewModel != null) {
                    viewModelPageLoadingVisibility = viewModel.getPageLoadingVisibility();
                } else {
                    viewModelPageLoadingVisibility = null;
                }
                // Moves local id 0's listener onto the observable just fetched and drops it from
                // any earlier one. After a view-model swap, changes on the old object no longer
                // reach onFieldChange; a null argument simply leaves id 0 unregistered.
                updateRegistration(0, viewModelPageLoadingVisibility);
                if (viewModelPageLoadingVisibility != null) {
                    pageLoadingVisibility = viewModelPageLoadingVisibility.get();
                } else {
                    // A null view model or null observable yields 0, which is View.VISIBLE, so the
                    // container is shown in that case.
                    pageLoadingVisibility = 0;
                }
            } else {
                pageLoadingVisibility = 0;
            }
            // Listeners change only when the view model is replaced or on a full rebind. With no
            // view model they stay null, so the updates below clear every click and progress
            // callback.
            if ((dirtyFlags & 0x3000000L) != 0L && viewModel != null) {
                LocationIconClickListener cachedLocationIconListener = mLocationIconClickListener;
                if (cachedLocationIconListener == null) {
                    cachedLocationIconListener = new LocationIconClickListener();
                    mLocationIconClickListener = cachedLocationIconListener;
                }
                // setValue points the cached stub at the view model and returns the stub itself,
                // so each rebind reassigns the same listener objects instead of allocating new
                // ones.
                locationIconClickListener = cachedLocationIconListener.setValue(viewModel);
                FooterTextClickListener cachedFooterTextListener = mFooterTextClickListener;
                if (cachedFooterTextListener == null) {
                    cachedFooterTextListener = new FooterTextClickListener();
                    mFooterTextClickListener = cachedFooterTextListener;
                }
                footerTextClickListener = cachedFooterTextListener.setValue(viewModel);
                ClearFilterClickListener cachedClearFilterListener = mClearFilterClickListener;
                if (cachedClearFilterListener == null) {
                    cachedClearFilterListener = new ClearFilterClickListener();
                    mClearFilterClickListener = cachedClearFilterListener;
                }
                clearFilterClickListener = cachedClearFilterListener.setValue(viewModel);
                ProgressChangeListener cachedProgressListener = mProgressChangeListener;
                if (cachedProgressListener == null) {
                    cachedProgressListener = new ProgressChangeListener();
                    mProgressChangeListener = cachedProgressListener;
                }
                progressChangeListener = cachedProgressListener.setValue(viewModel);
                FilterClickListener cachedFilterListener = mFilterClickListener;
                if (cachedFilterListener == null) {
                    cachedFilterListener = new FilterClickListener();
                    mFilterClickListener = cachedFilterListener;
                }
                filterClickListener = cachedFilterListener.setValue(viewModel);
                RetryTextClickListener cachedRetryTextListener = mRetryTextClickListener;
                if (cachedRetryTextListener == null) {
                    cachedRetryTextListener = new RetryTextClickListener();
                    mRetryTextClickListener = cachedRetryTextListener;
                }
                retryTextClickListener = cachedRetryTextListener.setValue(viewModel);
                RetryClickListener cachedRetryListener = mRetryClickListener;
                if (cachedRetryListener == null) {
                    cachedRetryListener = new RetryClickListener();
                    mRetryClickListener = cachedRetryListener;
                }
                retryClickListener = cachedRetryListener.setValue(viewModel);
                SortClickListener cachedSortListener = mSortClickListener;
                if (cachedSortListener == null) {
                    cachedSortListener = new SortClickListener();
                    mSortClickListener = cachedSortListener;
                }
                sortClickListener = cachedSortListener.setValue(viewModel);
            } else {
                filterClickListener = null;
                retryTextClickListener = null;
                clearFilterClickListener = null;
                locationIconClickListener = null;
                retryClickListener = null;
                sortClickListener = null;
                progressChangeListener = null;
                footerTextClickListener = null;
            }
            // Same pattern as page loading: fetch the observable, re-register it under its local
            // id, then read it, falling back to 0 when absent.
            if ((dirtyFlags & 0x3000002L) != 0L) {
                ObservableInt viewModelAlertVisibility;
                if (viewModel != null) {
                    viewModelAlertVisibility = viewModel.getAlertVisibility();
                } else {
                    viewModelAlertVisibility = null;
                }
                updateRegistration(1, viewModelAlertVisibility);
                if (viewModelAlertVisibility != null) {
                    alertVisibility = viewModelAlertVisibility.get();
                } else {
                    alertVisibility = 0;
                }
            } else {
                alertVisibility = 0;
            }
            // Text fields fall back to null rather than 0 when the view model or observable is
            // missing; the null then reaches TextViewBindingAdapter.setText below.
            if ((dirtyFlags & 0x3000004L) != 0L) {
                ObservableField<String> viewModelFooterText;
                if (viewModel != null) {
                    viewModelFooterText = viewModel.getFooterText();
                } else {
                    viewModelFooterText = null;
                }
                updateRegistration(2, viewModelFooterText);
                if (viewModelFooterText != null) {
                    footerTextValue = viewModelFooterText.get();
                } else {
                    footerTextValue = null;
                }
            } else {
                footerTextValue = null;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableInt viewModelRadiusVisibility;
                if (viewModel != null) {
                    viewModelRadiusVisibility = viewModel.getRadiusVisibility();
                } else {
                    viewModelRadiusVisibility = null;
                }
                updateRegistration(3, viewModelRadiusVisibility);
                if (viewModelRadiusVisibility != null) {
                    radiusVisibility = viewModelRadiusVisibility.get();
                } else {
                    radiusVisibility = 0;
                }
            } else {
                radiusVisibility = 0;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                ObservableField<String> viewModelSubtitleText;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleText();
                } else {
                    viewModelSubtitleText = null;
                }
                updateRegistration(4, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    subtitleTextValue = viewModelSubtitleText.get();
                } else {
                    subtitleTextValue = null;
                }
            } else {
                subtitleTextValue = null;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                ObservableInt viewModelListVisibility;
                if (viewModel != null) {
                    viewModelListVisibility = viewModel.getListVisibility();
                } else {
                    viewModelListVisibility = null;
                }
                updateRegistration(5, viewModelListVisibility);
                if (viewModelListVisibility != null) {
                    listVisibility = viewModelListVisibility.get();
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                ObservableField<Float> viewModelLocationIconRotation;
                if (viewModel != null) {
                    viewModelLocationIconRotation = viewModel.getLocationIconRotation();
                } else {
                    viewModelLocationIconRotation = null;
                }
                updateRegistration(6, viewModelLocationIconRotation);
                // safeUnbox turns a null Float into 0.0f, so a missing or empty rotation leaves
                // the icon unrotated.
                locationIconRotation = ViewDataBinding.safeUnbox(viewModelLocationIconRotation != null ? viewModelLocationIconRotation.get() : null);
            } else {
                locationIconRotation = 0.0F;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                ObservableInt viewModelResultsVisibility;
                if (viewModel != null) {
                    viewModelResultsVisibility = viewModel.getResultsVisibility();
                } else {
                    viewModelResultsVisibility = null;
                }
                updateRegistration(7, viewModelResultsVisibility);
                if (viewModelResultsVisibility != null) {
                    resultsVisibility = viewModelResultsVisibility.get();
                } else {
                    resultsVisibility = 0;
                }
            } else {
                resultsVisibility = 0;
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                ObservableInt viewModelBellVisibility;
                if (viewModel != null) {
                    viewModelBellVisibility = viewModel.getBellVisibility();
                } else {
                    viewModelBellVisibility = null;
                }
                updateRegistration(8, viewModelBellVisibility);
                if (viewModelBellVisibility != null) {
                    bellVisibility = viewModelBellVisibility.get();
                } else {
                    bellVisibility = 0;
                }
            } else {
                bellVisibility = 0;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                ObservableInt viewModelJobAlertVisibility;
                if (viewModel != null) {
                    viewModelJobAlertVisibility = viewModel.getJobAlertVisibility();
                } else {
                    viewModelJobAlertVisibility = null;
                }
                updateRegistration(9, viewModelJobAlertVisibility);
                if (viewModelJobAlertVisibility != null) {
                    jobAlertVisibility = viewModelJobAlertVisibility.get();
                } else {
                    jobAlertVisibility = 0;
                }
            } else {
                jobAlertVisibility = 0;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                ObservableInt viewModelSearchIconVisibility;
                if (viewModel != null) {
                    viewModelSearchIconVisibility = viewModel.getSearchIconVisibility();
                } else {
                    viewModelSearchIconVisibility = null;
                }
                updateRegistration(10, viewModelSearchIconVisibility);
                if (viewModelSearchIconVisibility != null) {
                    searchIconVisibility = viewModelSearchIconVisibility.get();
                } else {
                    searchIconVisibility = 0;
                }
            } else {
                searchIconVisibility = 0;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                ObservableInt viewModelFooterVisibility;
                if (viewModel != null) {
                    viewModelFooterVisibility = viewModel.getFooterVisibility();
                } else {
                    viewModelFooterVisibility = null;
                }
                updateRegistration(11, viewModelFooterVisibility);
                if (viewModelFooterVisibility != null) {
                    footerVisibility = viewModelFooterVisibility.get();
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                ObservableInt viewModelMapOverlayVisibility;
                if (viewModel != null) {
                    viewModelMapOverlayVisibility = viewModel.getMapOverlayVisibility();
                } else {
                    viewModelMapOverlayVisibility = null;
                }
                updateRegistration(12, viewModelMapOverlayVisibility);
                if (viewModelMapOverlayVisibility != null) {
                    mapOverlayVisibility = viewModelMapOverlayVisibility.get();
                } else {
                    mapOverlayVisibility = 0;
                }
            } else {
                mapOverlayVisibility = 0;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                ObservableInt viewModelJobsListVisibility;
                if (viewModel != null) {
                    viewModelJobsListVisibility = viewModel.getJobsListVisibility();
                } else {
                    viewModelJobsListVisibility = null;
                }
                updateRegistration(13, viewModelJobsListVisibility);
                if (viewModelJobsListVisibility != null) {
                    jobsListVisibility = viewModelJobsListVisibility.get();
                } else {
                    jobsListVisibility = 0;
                }
            } else {
                jobsListVisibility = 0;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                ObservableInt viewModelSwipeRefreshVisibility;
                if (viewModel != null) {
                    viewModelSwipeRefreshVisibility = viewModel.getSwipeRefreshVisibility();
                } else {
                    viewModelSwipeRefreshVisibility = null;
                }
                updateRegistration(14, viewModelSwipeRefreshVisibility);
                if (viewModelSwipeRefreshVisibility != null) {
                    swipeRefreshVisibility = viewModelSwipeRefreshVisibility.get();
                } else {
                    swipeRefreshVisibility = 0;
                }
            } else {
                swipeRefreshVisibility = 0;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                ObservableField<String> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                } else {
                    viewModelTitleText = null;
                }
                updateRegistration(15, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleTextValue = viewModelTitleText.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                ObservableInt viewModelFilterVisibility;
                if (viewModel != null) {
                    viewModelFilterVisibility = viewModel.getFilterVisibility();
                } else {
                    viewModelFilterVisibility = null;
                }
                updateRegistration(17, viewModelFilterVisibility);
                if (viewModelFilterVisibility != null) {
                    filterVisibility = viewModelFilterVisibility.get();
                } else {
                    filterVisibility = 0;
                }
            } else {
                filterVisibility = 0;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                ObservableField<String> viewModelSecondHintText;
                if (viewModel != null) {
                    viewModelSecondHintText = viewModel.getSecondHintText();
                } else {
                    viewModelSecondHintText = null;
                }
                updateRegistration(18, viewModelSecondHintText);
                if (viewModelSecondHintText != null) {
                    secondHintTextValue = viewModelSecondHintText.get();
                } else {
                    secondHintTextValue = null;
                }
            } else {
                secondHintTextValue = null;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                ObservableField<String> viewModelBellText;
                if (viewModel != null) {
                    viewModelBellText = viewModel.getBellText();
                } else {
                    viewModelBellText = null;
                }
                updateRegistration(19, viewModelBellText);
                if (viewModelBellText != null) {
                    bellTextValue = viewModelBellText.get();
                } else {
                    bellTextValue = null;
                }
            } else {
                bellTextValue = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                ObservableField<String> viewModelFirstHintText;
                if (viewModel != null) {
                    viewModelFirstHintText = viewModel.getFirstHintText();
                } else {
                    viewModelFirstHintText = null;
                }
                updateRegistration(20, viewModelFirstHintText);
                if (viewModelFirstHintText != null) {
                    firstHintTextValue = viewModelFirstHintText.get();
                } else {
                    firstHintTextValue = null;
                }
            } else {
                firstHintTextValue = null;
            }
            if ((dirtyFlags & 0x3400000L) != 0L) {
                ObservableField<String> viewModelSortText;
                if (viewModel != null) {
                    viewModelSortText = viewModel.getSortText();
                } else {
                    viewModelSortText = null;
                }
                updateRegistration(22, viewModelSortText);
                if (viewModelSortText != null) {
                    sortTextValue = viewModelSortText.get();
                } else {
                    sortTextValue = null;
                }
            } else {
                sortTextValue = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                ObservableInt viewModelNoDataVisibility;
                if (viewModel != null) {
                    viewModelNoDataVisibility = viewModel.getNoDataVisibility();
                } else {
                    viewModelNoDataVisibility = null;
                }
                updateRegistration(23, viewModelNoDataVisibility);
                if (viewModelNoDataVisibility != null) {
                    noDataVisibility = viewModelNoDataVisibility.get();
                } else {
                    noDataVisibility = 0;
                }
            } else {
                noDataVisibility = 0;
            }
        } else {
            // Reached only when no view-model bit is set. None of these defaults is ever written,
            // because every view update below needs at least one of the bits this branch lacks.
            mapOverlayVisibility = 0;
            radiusVisibility = 0;
            jobAlertVisibility = 0;
            footerTextClickListener = null;
            progressChangeListener = null;
            sortClickListener = null;
            retryClickListener = null;
            filterClickListener = null;
            retryTextClickListener = null;
            clearFilterClickListener = null;
            locationIconClickListener = null;
            locationIconRotation = 0.0F;
            footerTextValue = null;
            sortTextValue = null;
            bellTextValue = null;
            secondHintTextValue = null;
            firstHintTextValue = null;
            subtitleTextValue = null;
            titleTextValue = null;
            listVisibility = 0;
            filterVisibility = 0;
            alertVisibility = 0;
            noDataVisibility = 0;
            pageLoadingVisibility = 0;
            searchIconVisibility = 0;
            bellVisibility = 0;
            resultsVisibility = 0;
            footerVisibility = 0;
            jobsListVisibility = 0;
            swipeRefreshVisibility = 0;
        }
        // For a new view model or a full rebind, every callback and the included filter binding's
        // view model are replaced together, each with null when there is no view model.
        if ((dirtyFlags & 0x3000000L) != 0L) {
            this.contentFrame.setOnClickListener(clearFilterClickListener);
            this.backIcon.setOnClickListener(locationIconClickListener);
            // The included binding gets the same view model; its own pass runs through
            // executeBindingsOn at the end of this method.
            this.filterActionBinding.setViewModel(viewModel);
            this.filterContainer.setOnClickListener(filterClickListener);
            this.retryButtonText.setOnClickListener(retryTextClickListener);
            this.retryButton.setOnClickListener(retryClickListener);
            this.sortContainer.setOnClickListener(sortClickListener);
            this.footerText.setOnClickListener(footerTextClickListener);
            // Only the progress-changed callback is set. The start-tracking, stop-tracking and
            // attribute-changed slots are passed null, so the radius bar reports nothing else.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar, null, null, progressChangeListener, null);
        }
        // View.setRotation exists from API level 11, so builds below that skip the rotation.
        if ((dirtyFlags & 0x3000040L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.backIcon.setRotation(locationIconRotation);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            // The job-alert visibility is applied to toolbarLayout.
            this.toolbarLayout.setVisibility(jobAlertVisibility);
        }
        // One value drives three views, so this block shows or hides resultsHeader, radiusRow and
        // noInternetLayout together.
        if ((dirtyFlags & 0x3000008L) != 0L) {
            this.resultsHeader.setVisibility(radiusVisibility);
            this.radiusRow.setVisibility(radiusVisibility);
            this.noInternetLayout.setVisibility(radiusVisibility);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            this.locationRow.setVisibility(mapOverlayVisibility);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.listContainer.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            this.filterContainer.setVisibility(filterVisibility);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            // TextViewBindingAdapter.setText skips the TextView call when the new text matches
            // what is already shown, which avoids needless relayouts on full rebinds.
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            this.alertContainer.setVisibility(alertVisibility);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            this.noDataContainer.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            this.pageLoadingContainer.setVisibility(pageLoadingVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstHintText, firstHintTextValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondHintText, secondHintTextValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            this.searchIconView.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            // bellIconView takes its text from the bell-text field here and its visibility from a
            // separate field two blocks below; the two are dirtied independently.
            TextViewBindingAdapter.setText(this.bellIconView, bellTextValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.bellIconView.setVisibility(bellVisibility);
        }
        if ((dirtyFlags & 0x3400000L) != 0L) {
            TextViewBindingAdapter.setText(this.sortText, sortTextValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            this.resultsContainer.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            this.footerContainer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            this.jobsListContainer.setVisibility(jobsListVisibility);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            this.refreshLayout.setVisibility(swipeRefreshVisibility);
        }
        // The included bindings run after this binding's own updates, so filterActionBinding
        // already holds the view model it was given above.
        ViewDataBinding.executeBindingsOn(sortButtonBinding);
        ViewDataBinding.executeBindingsOn(filterActionBinding);
    }

    // Listener Stub Implementations
    public static class LocationIconClickListener implements android.view.View.OnClickListener {
        /**
         * Target of the forwarded calls; it is replaced on every bind that has a view model.
         */
        private SearchResultsViewModel value;

        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener, where null removes the callback.
         */
        public LocationIconClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Attached to backIcon; each click passes the clicked view to onLocationIconClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationIconClick(arg0);
        }
    }

    /**
     * Attached to footerText; clicks go to onFooterTextClick. setValue returns this for a non-null
     * view model and null otherwise.
     */
    public static class FooterTextClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public FooterTextClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFooterTextClick(arg0);
        }
    }

    /**
     * Attached to contentFrame; clicks go to onClearFilterClick.
     */
    public static class ClearFilterClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public ClearFilterClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearFilterClick(arg0);
        }
    }

    /**
     * Attached to radiusSeekBar through SeekBarBindingAdapter. Each progress change passes the
     * bar, the new progress and the from-user flag on to onRadiusChanged.
     */
    public static class ProgressChangeListener implements SeekBarBindingAdapter.OnProgressChanged {
        private SearchResultsViewModel value;

        public ProgressChangeListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onRadiusChanged(arg0, arg1, arg2);
        }
    }

    /**
     * Attached to filterContainer; clicks go to onFilterClick.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public FilterClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterClick(arg0);
        }
    }

    /**
     * Attached to retryButtonText; clicks go to onRetryTextClick.
     */
    public static class RetryTextClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public RetryTextClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryTextClick(arg0);
        }
    }

    /**
     * Attached to retryButton; clicks go to onRetryClick, a separate callback from the retry
     * text's.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public RetryClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0);
        }
    }

    /**
     * Attached to sortContainer; clicks go to onSortClick.
     */
    public static class SortClickListener implements android.view.View.OnClickListener {
        private SearchResultsViewModel value;

        public SortClickListener setValue(SearchResultsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSortClick(arg0);
        }
    }
}
