/*
 * Binds a company-detail screen layout to a CompanyDetailViewModel. It finds the layout's views
 * once, then copies the view model's observable texts, visibility values and click handlers onto
 * them. Each local id from 0 to 21 owns bit 1 << id of mDirtyFlags, the view model owns 0x400000
 * and a full refresh owns 0x800000. setViewModel, invalidateAll and the onFieldChange handlers
 * only set bits under the object's lock and request a rebind. executeBindings later takes and
 * clears the bits, rereads only the matching fields, registers for their changes again and writes
 * only the affected views, then rebinds the included empty-state layout with the same view model.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.companydetail.CompanyDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JobListingBinding2 extends ViewPagerActivityBinding  {

    /**
     * Describes the one include in this layout. It is sized 32 to match the 32 slots, indices 0 to
     * 31, that mapBindings fills for the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed android id to the slot its view is stored in: slot 22 and slots 25 to 31.
     * The constructor reads those slots as the toolbar binding, app bar, collapsing toolbar,
     * scroll view, layouts and list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The view in slot 17, contentContainer, hosts the error_no_data_found_company include.
        // Its binding is stored in slot 24 and passed to the superclass, where it becomes
        // emptyState.
        sIncludes.setIncludes(17,
                new String[] {"error_no_data_found_company"},
                new int[] {24},
                new int[] {R.layout.error_no_data_found_company});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.swipeRefresh, 25);
        sViewsWithIds.put(R.id.appbarLayout, 26);
        sViewsWithIds.put(R.id.collapsingToolbar, 27);
        sViewsWithIds.put(R.id.rlLayout, 28);
        sViewsWithIds.put(R.id.tabLinearLayout, 29);
        sViewsWithIds.put(R.id.nestedscroll, 30);
        sViewsWithIds.put(R.id.rvJobListing, 31);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView headingText;
    @NonNull
    private final NestedScrollView nestedScroll;
    @NonNull
    private final LinearLayout contentContainer;
    @NonNull
    private final FrameLayout searchFrame;
    @NonNull
    private final AppCompatImageView filterIcon;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final RelativeLayout resultsLayout;
    @Nullable
    private final ProgressWheelBinding mboundView0;
    @NonNull
    private final LinearLayout filterRowOne;
    @NonNull
    private final TextView filterTextOne;
    @NonNull
    private final LinearLayout filterRowTwo;
    @NonNull
    private final TextView filterTextTwo;
    @NonNull
    private final LinearLayout filterRowThree;
    @NonNull
    private final TextView filterTextThree;
    @NonNull
    private final LinearLayout tabRow;
    // click listeners
    @Nullable
    private SecondaryClickListener mSecondaryListener;
    /**
     * Each listener field is created on the first pass that has a non-null view model and then
     * kept. Later passes only swap the view model held inside it, so the same object stays
     * attached to the views.
     */
    @Nullable
    private PrimaryClickListener mPrimaryListener;
    @Nullable
    private TertiaryClickListener mTertiaryListener;
    @Nullable
    private QuaternaryClickListener mQuaternaryListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns 32 slots. The private constructor
     * casts each slot into a typed field.
     */
    public JobListingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private JobListingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of local observed ids, matching cases 0 to 21 in onFieldChange. The
        // other arguments are slots for fields owned by the superclass. Slot 22 is wrapped with
        // AppBarBinding2.bind only when a view was found there, otherwise null is passed.
        super(bindingComponent, root, 22
                , (AppBarLayout) bindings[26]
                , (CollapsingToolbarLayout) bindings[27]
                , (Button) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (NestedScrollView) bindings[30]
                , (RelativeLayout) bindings[28]
                , (RecyclerView) bindings[31]
                , (SwipeRefreshLayout) bindings[25]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , bindings[22] != null ? AppBarBinding2.bind((View) bindings[22]) : null
                , (BaseItemBinding2) bindings[24]
                , (TextView) bindings[15]
        );
        // Each bound view's tag is cleared after the view has been placed in its slot, for the
        // superclass views here and for every local view below.
        this.actionButton.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingText = (TextView) bindings[1];
        this.headingText.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[16];
        this.nestedScroll.setTag(null);
        this.contentContainer = (LinearLayout) bindings[17];
        this.contentContainer.setTag(null);
        this.searchFrame = (FrameLayout) bindings[18];
        this.searchFrame.setTag(null);
        this.filterIcon = (AppCompatImageView) bindings[19];
        this.filterIcon.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[20];
        this.countText.setTag(null);
        this.resultsLayout = (RelativeLayout) bindings[21];
        this.resultsLayout.setTag(null);
        // Slot 23 is bound as a ProgressWheelBinding only when mapBindings found a view for it,
        // otherwise the field stays null.
        this.mboundView0 = bindings[23] != null ? ProgressWheelBinding.bind((View) bindings[23]) : null;
        this.filterRowOne = (LinearLayout) bindings[3];
        this.filterRowOne.setTag(null);
        this.filterTextOne = (TextView) bindings[4];
        this.filterTextOne.setTag(null);
        this.filterRowTwo = (LinearLayout) bindings[5];
        this.filterRowTwo.setTag(null);
        this.filterTextTwo = (TextView) bindings[6];
        this.filterTextTwo.setTag(null);
        this.filterRowThree = (LinearLayout) bindings[7];
        this.filterRowThree.setTag(null);
        this.filterTextThree = (TextView) bindings[8];
        this.filterTextThree.setTag(null);
        this.tabRow = (LinearLayout) bindings[9];
        this.tabRow.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Marks emptyState as contained in this binding, so its rebind requests go to this
        // binding. It is then run by executeBindingsOn at the end of executeBindings rather than
        // on its own schedule.
        setContainedBinding(this.emptyState);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The constructor ends by invalidating everything, so the first pass reads every field.
        // This replaces the initial -1 in mDirtyFlags with 0x800000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x800000 is in every section mask (each begins 0xc), so
            // this one bit reruns all reads and writes and makes any other pending bit redundant.
            mDirtyFlags = 0x800000L;
        }
        // The included layout keeps its own flags, so it has to be invalidated on its own; this
        // binding's bit does not reach it.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A zero mDirtyFlags is not enough to report nothing pending: emptyState may still hold
        // bits of its own.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false and changes
        // nothing. For id 2 the cast throws ClassCastException if the object is not a
        // CompanyDetailViewModel.
        if (2 == variableId) {
            setViewModel((CompanyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400000 is in every section mask. The next pass therefore rereads every field
            // from the new model and moves each registration off the old model's observables.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that variable 2 changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called with the local id that was given to updateRegistration in executeBindings, and the id
     * picks the handler. For example, id 15 is filterCountText and sets 0x8000, and id 21 is
     * industriesVisibility and sets 0x200000. An id outside 0 to 21 returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorBindingChanged((BaseItemBinding2) object, fieldId);
            case 1 :
                return onCompanyNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onProgressVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onAboutVisibilityChanged((ObservableInt) object, fieldId);
            case 4 :
                return onDetailsVisibilityChanged((ObservableInt) object, fieldId);
            case 5 :
                return onLocationVisibilityChanged((ObservableInt) object, fieldId);
            case 6 :
                return onSortFilterVisibilityChanged((ObservableInt) object, fieldId);
            case 7 :
                return onLogoVisibilityChanged((ObservableInt) object, fieldId);
            case 8 :
                return onEmptyVisibilityChanged((ObservableInt) object, fieldId);
            case 9 :
                return onCompanyAboutChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onGptwVisibilityChanged((ObservableInt) object, fieldId);
            case 11 :
                return onFollowLabelChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onFollowersVisibilityChanged((ObservableInt) object, fieldId);
            case 13 :
                return onFilterClearVisibilityChanged((ObservableInt) object, fieldId);
            case 14 :
                return onFilterResultVisibilityChanged((ObservableInt) object, fieldId);
            case 15 :
                return onFilterCountTextChanged((ObservableField<String>) object, fieldId);
            case 16 :
                return onCompanyLogoChanged((ObservableField<String>) object, fieldId);
            case 17 :
                return onActiveJobsTextChanged((ObservableField<Spanned>) object, fieldId);
            case 18 :
                return onCompanyLocationChanged((ObservableField<String>) object, fieldId);
            case 19 :
                return onCompanyIndustriesChanged((ObservableField<String>) object, fieldId);
            case 20 :
                return onFollowersTextChanged((ObservableField<String>) object, fieldId);
            case 21 :
                return onIndustriesVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding code for "all properties changed", which ObservableField and
     * ObservableInt report on set. Only that id marks the bit; any other property id returns
     * false. The same rule holds in every handler below.
     */
    private boolean onErrorBindingChanged(BaseItemBinding2 ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 sets bit 1 << 18 = 0x40000. The next pass rereads companyLocation and rewrites
     * footerView's text and nothing else.
     */
    private boolean onCompanyLocationChanged(ObservableField<String> CompanyLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4. In executeBindings this bit alone rewrites nestedScroll's visibility from
     * progressVisibility.
     */
    private boolean onProgressVisibilityChanged(ObservableInt ProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8, which rewrites resultsLayout's visibility.
     */
    private boolean onAboutVisibilityChanged(ObservableInt AboutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsVisibilityChanged(ObservableInt DetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationVisibilityChanged(ObservableInt LocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortFilterVisibilityChanged(ObservableInt SortFilterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLogoVisibilityChanged(ObservableInt LogoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyVisibilityChanged(ObservableInt EmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyAboutChanged(ObservableField<String> CompanyAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400, which rewrites subtitleText's visibility but leaves its text alone.
     */
    private boolean onGptwVisibilityChanged(ObservableInt GptwVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowLabelChanged(ObservableField<String> FollowLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowersVisibilityChanged(ObservableInt FollowersVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterClearVisibilityChanged(ObservableInt FilterClearVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 is registered against getFilterResultVisibility() in executeBindings, so bit
     * 0x4000 refreshes filterRowTwo.
     */
    private boolean onFilterResultVisibilityChanged(ObservableInt FilterResultVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000, which rewrites countText's text; countText's visibility has its own bit,
     * 0x20.
     */
    private boolean onFilterCountTextChanged(ObservableField<String> FilterCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyLogoChanged(ObservableField<String> CompanyLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onActiveJobsTextChanged(ObservableField<Spanned> ActiveJobsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyIndustriesChanged(ObservableField<String> CompanyIndustries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2. The companyName text goes to filterTextTwo, so a change here touches only
     * that view.
     */
    private boolean onCompanyNameChanged(ObservableField<String> CompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowersTextChanged(ObservableField<String> FollowersText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 sets 0x200000, so only iconEnd's visibility is rewritten.
     */
    private boolean onIndustriesVisibilityChanged(ObservableInt IndustriesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each section whose mask matches reads its observable, registers
     * for its changes and keeps the value in a local. Then each write whose mask matches copies
     * that local to its view. Both phases use the same masks, so a view is written only with a
     * value read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the pass
        // runs sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section works on the same model. The defaults 0
        // and null are what the views receive when the model or one of its fields is null. 0 is
        // View.VISIBLE, so with a null model every bound visibility becomes visible.
        CompanyDetailViewModel viewModel = this.viewModel;
        int viewModelEmptyVisibilityGet = 0;
        String viewModelCompanyNameGet = null;
        int viewModelProgressVisibilityGet = 0;
        int viewModelAboutVisibilityGet = 0;
        int viewModelLocationVisibilityGet = 0;
        String viewModelCompanyAboutGet = null;
        Spanned viewModelActiveJobsTextGet = null;
        int viewModelDetailsVisibilityGet = 0;
        int viewModelGptwVisibilityGet = 0;
        String viewModelCompanyLocationGet = null;
        String viewModelFollowersTextGet = null;
        String viewModelFilterCountTextGet = null;
        String viewModelCompanyLogoGet = null;
        String viewModelFollowLabelGet = null;
        String viewModelCompanyIndustriesGet = null;
        int viewModelLogoVisibilityGet = 0;
        int viewModelFilterResultVisibilityGet = 0;
        int viewModelFilterClearVisibilityGet = 0;
        int viewModelSortFilterVisibilityGet = 0;
        SecondaryClickListener viewModelOpenPremiumCompaniesAndroidViewViewOnClickListener = null;
        int viewModelFollowersVisibilityGet = 0;
        QuaternaryClickListener viewModelNotifyViewClickAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelOpenFiltersAndroidViewViewOnClickListener = null;
        int viewModelIndustriesVisibilityGet = 0;
        TertiaryClickListener viewModelOnFollowClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 is left out, so a change reported only by emptyState skips every read here.
        // emptyState is still rebound by the final executeBindingsOn.
        if ((dirtyFlags & 0xfffffeL) != 0) {
            // Each section's mask is 0xc00000 plus its own bit. For example, 0xc00002 reruns the
            // companyName read when the view model changes, on a full invalidation, or when that
            // field alone fires.
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<String> viewModelCompanyName = null;
                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                // Registering again under the same id replaces the observable watched for that id.
                // After a model swap the old field stops reaching onFieldChange, and passing null
                // drops the watch. The same holds for every section below.
                updateRegistration(1, viewModelCompanyName);
                if (viewModelCompanyName != null) {
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(2, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableInt viewModelAboutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.aboutVisibility
                    viewModelAboutVisibility = viewModel.getAboutVisibility();
                }
                updateRegistration(3, viewModelAboutVisibility);
                if (viewModelAboutVisibility != null) {
                    viewModelAboutVisibilityGet = viewModelAboutVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableInt viewModelDetailsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.detailsVisibility
                    viewModelDetailsVisibility = viewModel.getDetailsVisibility();
                }
                updateRegistration(4, viewModelDetailsVisibility);
                if (viewModelDetailsVisibility != null) {
                    viewModelDetailsVisibilityGet = viewModelDetailsVisibility.get();
                }
            }
            // A model is needed to bind the listeners. With a null model every listener local
            // stays null, and the write block below clears the click listeners on all five views.
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                // listeners are reused and only rebound to the current view model
                SecondaryClickListener secondaryListener = mSecondaryListener;
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                    mSecondaryListener = secondaryListener;
                }
                // setValue returns the listener itself here, because this branch only runs with a
                // non-null viewModel.
                viewModelOpenPremiumCompaniesAndroidViewViewOnClickListener = secondaryListener.setValue(viewModel);
                PrimaryClickListener primaryListener = mPrimaryListener;
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                    mPrimaryListener = primaryListener;
                }
                viewModelOpenFiltersAndroidViewViewOnClickListener = primaryListener.setValue(viewModel);
                TertiaryClickListener tertiaryListener = mTertiaryListener;
                if (tertiaryListener == null) {
                    tertiaryListener = new TertiaryClickListener();
                    mTertiaryListener = tertiaryListener;
                }
                viewModelOnFollowClickAndroidViewViewOnClickListener = tertiaryListener.setValue(viewModel);
                QuaternaryClickListener quaternaryListener = mQuaternaryListener;
                if (quaternaryListener == null) {
                    quaternaryListener = new QuaternaryClickListener();
                    mQuaternaryListener = quaternaryListener;
                }
                viewModelNotifyViewClickAndroidViewViewOnClickListener = quaternaryListener.setValue(viewModel);
            }
            // Id 5 is read here, but its value drives countText's visibility, not a location text.
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableInt viewModelLocationVisibility = null;
                if (viewModel != null) {
                    // read viewModel.locationVisibility
                    viewModelLocationVisibility = viewModel.getLocationVisibility();
                }
                updateRegistration(5, viewModelLocationVisibility);
                if (viewModelLocationVisibility != null) {
                    viewModelLocationVisibilityGet = viewModelLocationVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableInt viewModelSortFilterVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sortFilterVisibility
                    viewModelSortFilterVisibility = viewModel.getSortFilterVisibility();
                }
                updateRegistration(6, viewModelSortFilterVisibility);
                if (viewModelSortFilterVisibility != null) {
                    viewModelSortFilterVisibilityGet = viewModelSortFilterVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableInt viewModelLogoVisibility = null;
                if (viewModel != null) {
                    // read viewModel.logoVisibility
                    viewModelLogoVisibility = viewModel.getLogoVisibility();
                }
                updateRegistration(7, viewModelLogoVisibility);
                if (viewModelLogoVisibility != null) {
                    viewModelLogoVisibilityGet = viewModelLogoVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableInt viewModelEmptyVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateRegistration(8, viewModelEmptyVisibility);
                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<String> viewModelCompanyAbout = null;
                if (viewModel != null) {
                    // read viewModel.companyAbout
                    viewModelCompanyAbout = viewModel.getCompanyAbout();
                }
                updateRegistration(9, viewModelCompanyAbout);
                if (viewModelCompanyAbout != null) {
                    viewModelCompanyAboutGet = viewModelCompanyAbout.get();
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableInt viewModelGptwVisibility = null;
                if (viewModel != null) {
                    // read viewModel.gptwVisibility
                    viewModelGptwVisibility = viewModel.getGptwVisibility();
                }
                updateRegistration(10, viewModelGptwVisibility);
                if (viewModelGptwVisibility != null) {
                    viewModelGptwVisibilityGet = viewModelGptwVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableField<String> viewModelFollowLabel = null;
                if (viewModel != null) {
                    // read viewModel.followLabel
                    viewModelFollowLabel = viewModel.getFollowLabel();
                }
                updateRegistration(11, viewModelFollowLabel);
                if (viewModelFollowLabel != null) {
                    viewModelFollowLabelGet = viewModelFollowLabel.get();
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableInt viewModelFollowersVisibility = null;
                if (viewModel != null) {
                    // read viewModel.followersVisibility
                    viewModelFollowersVisibility = viewModel.getFollowersVisibility();
                }
                updateRegistration(12, viewModelFollowersVisibility);
                if (viewModelFollowersVisibility != null) {
                    viewModelFollowersVisibilityGet = viewModelFollowersVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableInt viewModelFilterClearVisibility = null;
                if (viewModel != null) {
                    // read viewModel.filterClearVisibility
                    viewModelFilterClearVisibility = viewModel.getFilterClearVisibility();
                }
                updateRegistration(13, viewModelFilterClearVisibility);
                if (viewModelFilterClearVisibility != null) {
                    viewModelFilterClearVisibilityGet = viewModelFilterClearVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableInt viewModelFilterResultVisibility = null;
                if (viewModel != null) {
                    // read viewModel.filterResultVisibility
                    viewModelFilterResultVisibility = viewModel.getFilterResultVisibility();
                }
                updateRegistration(14, viewModelFilterResultVisibility);
                if (viewModelFilterResultVisibility != null) {
                    viewModelFilterResultVisibilityGet = viewModelFilterResultVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> viewModelFilterCountText = null;
                if (viewModel != null) {
                    // read viewModel.filterCountText
                    viewModelFilterCountText = viewModel.getFilterCountText();
                }
                updateRegistration(15, viewModelFilterCountText);
                if (viewModelFilterCountText != null) {
                    viewModelFilterCountTextGet = viewModelFilterCountText.get();
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableField<String> viewModelCompanyLogo = null;
                if (viewModel != null) {
                    // read viewModel.companyLogo
                    viewModelCompanyLogo = viewModel.getCompanyLogo();
                }
                updateRegistration(16, viewModelCompanyLogo);
                if (viewModelCompanyLogo != null) {
                    viewModelCompanyLogoGet = viewModelCompanyLogo.get();
                }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<Spanned> viewModelActiveJobsText = null;
                if (viewModel != null) {
                    // read viewModel.activeJobsText
                    viewModelActiveJobsText = viewModel.getActiveJobsText();
                }
                updateRegistration(17, viewModelActiveJobsText);
                if (viewModelActiveJobsText != null) {
                    viewModelActiveJobsTextGet = viewModelActiveJobsText.get();
                }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<String> viewModelCompanyLocation = null;
                if (viewModel != null) {
                    // read viewModel.companyLocation
                    viewModelCompanyLocation = viewModel.getCompanyLocation();
                }
                updateRegistration(18, viewModelCompanyLocation);
                if (viewModelCompanyLocation != null) {
                    viewModelCompanyLocationGet = viewModelCompanyLocation.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableField<String> viewModelCompanyIndustries = null;
                if (viewModel != null) {
                    // read viewModel.companyIndustries
                    viewModelCompanyIndustries = viewModel.getCompanyIndustries();
                }
                updateRegistration(19, viewModelCompanyIndustries);
                if (viewModelCompanyIndustries != null) {
                    viewModelCompanyIndustriesGet = viewModelCompanyIndustries.get();
                }
            }
            // 0xd00000 is 0xc00000 plus the followersText bit 0x100000.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<String> viewModelFollowersText = null;
                if (viewModel != null) {
                    // read viewModel.followersText
                    viewModelFollowersText = viewModel.getFollowersText();
                }
                updateRegistration(20, viewModelFollowersText);
                if (viewModelFollowersText != null) {
                    viewModelFollowersTextGet = viewModelFollowersText.get();
                }
            }
            // 0xe00000 is 0xc00000 plus the industriesVisibility bit 0x200000. It drives iconEnd's
            // visibility.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableInt viewModelIndustriesVisibility = null;
                if (viewModel != null) {
                    // read viewModel.industriesVisibility
                    viewModelIndustriesVisibility = viewModel.getIndustriesVisibility();
                }
                updateRegistration(21, viewModelIndustriesVisibility);
                if (viewModelIndustriesVisibility != null) {
                    viewModelIndustriesVisibilityGet = viewModelIndustriesVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00000L) != 0) {
            // These writes run whenever the model changes or everything is invalidated, even when
            // the new listeners are null.
            this.actionButton.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListener);
            this.iconEnd.setOnClickListener(viewModelOpenFiltersAndroidViewViewOnClickListener);
            this.searchFrame.setOnClickListener(viewModelOpenPremiumCompaniesAndroidViewViewOnClickListener);
            // titleView and subtitleView share one listener instance, so both route to
            // notifyViewClick.
            this.titleView.setOnClickListener(viewModelNotifyViewClickAndroidViewViewOnClickListener);
            this.subtitleView.setOnClickListener(viewModelNotifyViewClickAndroidViewViewOnClickListener);
            // The include gets the same model in this pass, before executeBindingsOn below rebinds
            // it.
            this.emptyState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            // Each write reuses the mask of its read. A default 0 or null left by a skipped read
            // therefore never reaches a view.
            TextViewBindingAdapter.setText(this.actionButton, viewModelFollowLabelGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            // iconStart's visibility and its image come from separate fields with separate bits:
            // 0x1000 and 0x10000.
            this.iconStart.setVisibility(viewModelFollowersVisibilityGet);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // companyLogo is passed as the image argument for iconStart. It is null whenever the
            // view model or its companyLogo field is null.
            UtilsKt.loadImage(this.iconStart, viewModelCompanyLogoGet, null);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            this.iconEnd.setVisibility(viewModelIndustriesVisibilityGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, viewModelCompanyIndustriesGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // The value is passed through unchanged as a View visibility. For example, 8
            // (View.GONE) hides the whole nestedScroll.
            this.nestedScroll.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.filterIcon.setVisibility(viewModelLogoVisibilityGet);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFollowersTextGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // The text and visibility of subtitleText are set in separate writes. A followersText
            // change (0xd00000) does not reset visibility, and a gptwVisibility change (0xc00400)
            // does not reset the text.
            this.subtitleText.setVisibility(viewModelGptwVisibilityGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelFilterCountTextGet);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.countText.setVisibility(viewModelLocationVisibilityGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.resultsLayout.setVisibility(viewModelAboutVisibilityGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.filterRowOne.setVisibility(viewModelSortFilterVisibilityGet);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            TextViewBindingAdapter.setText(this.filterTextOne, viewModelCompanyAboutGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            // filterRowTwo's visibility and filterTextTwo's text have separate bits: 0x4000 and
            // 0x2.
            this.filterRowTwo.setVisibility(viewModelFilterResultVisibilityGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            TextViewBindingAdapter.setText(this.filterTextTwo, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            this.filterRowThree.setVisibility(viewModelFilterClearVisibilityGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.filterTextThree, viewModelActiveJobsTextGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.tabRow.setVisibility(viewModelDetailsVisibilityGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, viewModelCompanyLocationGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            // footerView likewise takes its text from companyLocation (0x40000) and its visibility
            // from emptyVisibility (0x100).
            this.footerView.setVisibility(viewModelEmptyVisibilityGet);
        }
        // Runs emptyState's pending bindings at the end of every pass, including a pass started
        // only by its own change, after it has been given the current model above.
        executeBindingsOn(emptyState);
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements View.OnClickListener{
        /**
         * The view model the click is sent to. setValue replaces it on each rebind, and onClick
         * calls through to it.
         */
        private CompanyDetailViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener, and otherwise returns
         * itself. One call both updates and fetches the listener.
         */
        public PrimaryClickListener setValue(CompanyDetailViewModel value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Sends the clicked view to openFilters. executeBindings sets this listener on
            // iconEnd.
            this.value.openFilters(arg0);
        }
    }
    /**
     * Sends clicks to onFollowClick. executeBindings sets it on actionButton, whose text comes
     * from followLabel.
     */
    public static class TertiaryClickListener implements View.OnClickListener{
        private CompanyDetailViewModel value;
        public TertiaryClickListener setValue(CompanyDetailViewModel value) {
            this.value = value ;
            // Same null rule as the other listeners: null in gives null out and leaves the view
            // without a click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
    /**
     * Sends clicks to notifyViewClick. One instance is shared by titleView and subtitleView.
     */
    public static class QuaternaryClickListener implements View.OnClickListener{
        private CompanyDetailViewModel value;
        public QuaternaryClickListener setValue(CompanyDetailViewModel value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.notifyViewClick(arg0);
        }
    }
    /**
     * Sends clicks to openPremiumCompanies. executeBindings sets it on searchFrame.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private CompanyDetailViewModel value;
        /**
         * Same contract as the others, with the parameter named viewModel: it stores the model and
         * returns null only when that model is null.
         */
        public SecondaryClickListener setValue(CompanyDetailViewModel viewModel) {
            this.value = viewModel ;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openPremiumCompanies(arg0);
        }
    }
}
