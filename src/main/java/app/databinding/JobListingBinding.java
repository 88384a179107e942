/*
 * Binds a RecruiterDetailViewModel onto a recruiter header with a collapsing app bar, an included
 * job list and several state views, filling texts, click handlers and visibilities from the view
 * model. Each of the twelve observables the view model hands out is registered in a numbered slot.
 * A change in one sets that slot's bit in dirtyFlags, while setViewModel sets 0x1000 and
 * invalidateAll sets 0x2000. executeBindings takes and clears those bits, rereads only the
 * observables whose own bit or a whole-rebind bit is set, and writes the results into the views.
 * It then flushes the included list's pending bindings. All reads and writes of dirtyFlags after
 * construction happen inside synchronized(this), so a change reported while a pass is running sets
 * bits for the next pass rather than being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.companydetail.RecruiterDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

public class JobListingBinding extends CollapsingHeaderBinding {

    /**
     * Describes one include inside the view at index 14: the error_no_data_found_recruiter layout,
     * whose binding is stored at index 21 and later handed to the superclass as its
     * BaseListBinding.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id rather than by tag, each mapped to a fixed index in the bindings array
     * that the private constructor reads.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // 26 is the size of the bindings array and must equal the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        includedLayouts.setIncludes(14, new String[]{"error_no_data_found_recruiter"}, new int[]{21}, new int[]{R.layout.error_no_data_found_recruiter});
        viewIdMap = new SparseIntArray();
        // Index 19 is the toolbar include; indexes 22 to 25 are the swipe layout, app bar,
        // collapsing toolbar and recycler view passed to the superclass.
        viewIdMap.put(R.id.toolbarLayout, 19);
        viewIdMap.put(R.id.swipeRefresh, 22);
        viewIdMap.put(R.id.appbarLayout, 23);
        viewIdMap.put(R.id.main_collapsing, 24);
        viewIdMap.put(R.id.rvJobListing, 25);
    }

    private final RelativeLayout rootLayout;
    // views
    private final LinearLayout headerLayout;
    private final ProgressWheelBinding errorBinding;
    private final AppCompatImageView emptyImage;
    private final FrameLayout loadingContainer;
    private final NestedScrollView scrollContainer;
    private final LinearLayout salaryLayout;
    private final RelativeLayout emptyStateLayout;
    private final TextView companyText;
    private final TextView roleText;
    private final TextView countText;
    private final TextView postedDateText;
    private final TextView salaryText;
    private final TextView jobExperienceText;
    private final TextView experienceText;
    private final TextView jobLocationText;
    private final TextView salaryLabelText;
    private final TextView jobTitleText;
    // variables
    private RetryClickListener retryListener;
    private ActionClickListener actionListener;
    /**
     * Bits 0x1 to 0x800 belong to observable slots 0 to 11, 0x1000 marks a new view model and
     * 0x2000 a full invalidation. The starting value -1 is replaced by 0x2000 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public JobListingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 26-entry array from view tags,
        // viewIdMap and includedLayouts; the private constructor then picks views out of it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    private JobListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, 0 to 11, shared by onFieldChange and the
        // updateRegistration calls in executeBindings. The toolbar at index 19 is bound only when
        // mapBindings found a view there.
        super(bindingComponent, root, 12
                , (AppBarLayout) bindings[23]
                , (Button) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (CollapsingToolbarLayout) bindings[24]
                , (RecyclerView) bindings[25]
                , (SwipeRefreshLayout) bindings[22]
                , (bindings[19] != null) ? AppBarBinding2.bind((View) bindings[19]) : null
                , (BaseListBinding) bindings[21]);
        // Each located view's tag is cleared once its field is set, so the view keeps no tag left
        // over from inflation.
        this.bt.setTag(null);
        this.imBack.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobTitleText = (TextView) bindings[10];
        this.jobTitleText.setTag(null);
        this.jobLocationText = (TextView) bindings[11];
        this.jobLocationText.setTag(null);
        this.jobExperienceText = (TextView) bindings[12];
        this.jobExperienceText.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[13];
        this.scrollContainer.setTag(null);
        this.headerLayout = (LinearLayout) bindings[14];
        this.headerLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[15];
        this.loadingContainer.setTag(null);
        this.emptyImage = (AppCompatImageView) bindings[16];
        this.emptyImage.setTag(null);
        this.countText = (TextView) bindings[17];
        this.countText.setTag(null);
        this.emptyStateLayout = (RelativeLayout) bindings[18];
        this.emptyStateLayout.setTag(null);
        // Bound only when mapBindings filled index 20; otherwise the field stays null.
        this.errorBinding = (bindings[20] != null) ? ProgressWheelBinding.bind((View) bindings[20]) : null;
        this.companyText = (TextView) bindings[2];
        this.companyText.setTag(null);
        this.postedDateText = (TextView) bindings[3];
        this.postedDateText.setTag(null);
        this.experienceText = (TextView) bindings[4];
        this.experienceText.setTag(null);
        this.salaryLabelText = (TextView) bindings[6];
        this.salaryLabelText.setTag(null);
        this.salaryLayout = (LinearLayout) bindings[7];
        this.salaryLayout.setTag(null);
        this.salaryText = (TextView) bindings[8];
        this.salaryText.setTag(null);
        this.roleText = (TextView) bindings[9];
        this.roleText.setTag(null);
        // Makes this binding the container of the included list, so rebind requests from the list
        // are routed through this binding.
        setContainedBinding(this.list);
        setRootTag(root);
        // Starts the first pass with bit 0x2000, which every block in executeBindings accepts, and
        // also invalidates the list.
        invalidateAll();
    }

    /**
     * Slot 0 sets bit 0x1, which lies outside mask 0x3ffe. It only schedules a pass, in which
     * executeBindingsOn(list) still runs.
     */
    private boolean onChangeErrorBinding(BaseListBinding errorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A fieldId of 0 is what data binding reports for a change of the whole observable. Only then
     * is bit 0x20 set and true returned, which requests a rebind. Any other id changes nothing and
     * returns false.
     */
    private boolean onChangeLoadingVisibility(ObservableInt loadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives only bt's visibility; bt's label has its own bit.
     */
    private boolean onChangeProfileStatusVisibility(ObservableInt profileStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 rereads only the filter count label and resets countText's text, leaving its
     * visibility alone.
     */
    private boolean onChangeFilterCountLabel(ObservableField<String> filterCountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new follow label gives dirtyFlags 0x40. That passes mask 0x3ffe and matches only
     * the 0x3040 tests, so the next pass rereads one field and updates just bt's text.
     */
    private boolean onChangeFollowLabel(ObservableField<String> followLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 feeds countText's visibility.
     */
    private boolean onChangeClearFilterVisibility(ObservableInt clearFilterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 feeds emptyImage's visibility.
     */
    private boolean onChangeNoJobsVisibility(ObservableInt noJobsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds scrollContainer's visibility.
     */
    private boolean onChangeEmptyVisibility(ObservableInt emptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds emptyStateLayout's visibility.
     */
    private boolean onChangeProgressVisibility(ObservableInt progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 changes imBack's visibility without reloading its image, which waits for bit
     * 0x400.
     */
    private boolean onChangeAvatarVisibility(ObservableInt avatarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 passes the new avatar string to UtilsKt.loadProfileImage for imBack on the next
     * pass.
     */
    private boolean onChangeRecruiterAvatar(ObservableField<String> recruiterAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, filled from getDetailsVisibility, by setting bit 0x10.
     */
    private boolean onChangeDetailsVisibility(ObservableInt detailsVisibility, int fieldId) {
        // One value drives two views, salaryLabelText and salaryLayout, so they always change
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RecruiterDetailViewModel viewModel) {
        // Stores the view model in the inherited field. Bit 0x1000 is inside every block's mask,
        // so the next pass rereads every getter and re-registers every observable.
        // notifyPropertyChanged(2) uses the same variable id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2000 already selects every block and finer bits
            // would add nothing.
            dirtyFlags = 0x2000L;
        }
        // The list keeps its own dirty state, so it has to be invalidated separately.
        list.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot must match the index passed to updateRegistration in executeBindings. Slot 0
        // is the list binding. Slots 1 to 5 are getEmptyVisibility, getProfileStatusVisibility,
        // getProgressVisibility, getDetailsVisibility and getLoadingVisibility. Slots 6 and 7 are
        // getFollowLabel and getFilterCountLabel. Slots 8 to 11 are getClearFilterVisibility,
        // getNoJobsVisibility, getRecruiterAvatar and getAvatarVisibility. The casts here must
        // match those types.
        switch (localFieldId) {
            case 0:
                return onChangeErrorBinding((BaseListBinding) object, fieldId);
            case 1:
                return onChangeEmptyVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeProfileStatusVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeDetailsVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeLoadingVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeFollowLabel((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeFilterCountLabel((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeClearFilterVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeNoJobsVisibility((ObservableInt) object, fieldId);
            case 10:
                return onChangeRecruiterAvatar((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeAvatarVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts at null, 0 or false. When the view model or an observable is null,
        // these defaults reach the views, and an int visibility of 0 equals View.VISIBLE.
        long dirtyFlags = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetFilterCountLabelGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingVisibilityGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetFollowLabelGet = null;
        ObservableInt viewModelGetProfileStatusVisibility = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetRecruiterAvatarGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetProgressVisibilityGet = 0;
        ObservableInt viewModelGetDetailsVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetProfileStatusVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetEmptyVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoJobsVisibilityGet = 0;
        ObservableInt viewModelGetLoadingVisibility = null;
        ObservableInt viewModelGetNoJobsVisibility = null;
        ObservableInt viewModelGetClearFilterVisibility = null;
        java.lang.String industriesTextStringRecruiterDetailViewModelIndustriesKey = null;
        android.view.View.OnClickListener viewModel$OnFilterClickAndroidViewview = null;
        ObservableInt viewModelGetEmptyVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetDetailsVisibilityGet = 0;
        java.lang.String companyNameStringRecruiterDetailViewModelCompanyKey = null;
        java.lang.String rolesTextStringRecruiterDetailViewModelRolesKey = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetClearFilterVisibilityGet = 0;
        ObservableInt viewModelGetAvatarVisibility = null;
        ObservableField<String> viewModelGetFollowLabel = null;
        ObservableField<String> viewModelGetRecruiterAvatar = null;
        ObservableField<String> viewModelGetFilterCountLabel = null;
        ObservableInt viewModelGetProgressVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetAvatarVisibilityGet = 0;
        android.view.View.OnClickListener viewModel$OnFollowClickAndroidViewview = null;
        java.lang.String levelHiringForTextStringRecruiterDetailViewModelLevelhiringforKey = null;
        java.lang.String viewModelGetRecruiterName = null;
        java.lang.String followersTextStringRecruiterDetailViewModelFollowersKey = null;
        java.lang.String functionsTextStringRecruiterDetailViewModelFunctionsKey = null;

        synchronized (this) {
            // The flags are copied and reset under the lock. A change reported during this pass
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecruiterDetailViewModel viewModel = this.viewModel;
        // When only bit 0x1 is set, all reads are skipped and every later write test fails as
        // well, so the pass does nothing but flush the list.
        if ((dirtyFlags & 0x3ffeL) != 0) {
            // Each block tests its own bit together with 0x3000, so it runs on its own change, on
            // setViewModel or on invalidateAll.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmptyVisibility()
                    viewModelGetEmptyVisibility = viewModel.getEmptyVisibility();
                }

                // Ties later changes of this ObservableInt to slot 1 and onChangeEmptyVisibility.
                // Passing null drops any earlier registration for the slot, for example after the
                // view model is cleared.
                updateRegistration(1, viewModelGetEmptyVisibility);

                // The value is read after registration, so a change landing between the two still
                // sets bit 0x2 and triggers another pass.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetEmptyVisibilityGet = viewModelGetEmptyVisibility != null ? viewModelGetEmptyVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProfileStatusVisibility()
                    viewModelGetProfileStatusVisibility = viewModel.getProfileStatusVisibility();
                }

                updateRegistration(2, viewModelGetProfileStatusVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetProfileStatusVisibilityGet = viewModelGetProfileStatusVisibility != null ? viewModelGetProfileStatusVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelGetProgressVisibility = viewModel.getProgressVisibility();
                }

                updateRegistration(3, viewModelGetProgressVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetProgressVisibilityGet = viewModelGetProgressVisibility != null ? viewModelGetProgressVisibility.get() : 0;
            }
            // These are plain getters, not observables, so they are refreshed only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRecruiterName()
                    viewModelGetRecruiterName = viewModel.getRecruiterName();
                    // Both listener objects are created once, reused on every later pass and
                    // pointed at the current view model.
                    if (actionListener == null) {
                        actionListener = new ActionClickListener();
                    }
                    // read viewModel::onFilterClick
                    viewModel$OnFilterClickAndroidViewview = actionListener.setTarget(viewModel);
                    // read viewModel.getCompanyName()
                    companyNameStringRecruiterDetailViewModelCompanyKey = viewModel.getCompanyName();
                    if (retryListener == null) {
                        retryListener = new RetryClickListener();
                    }
                    // read viewModel::onFollowClick
                    viewModel$OnFollowClickAndroidViewview = retryListener.setTarget(viewModel);
                    // read viewModel.getRolesText()
                    rolesTextStringRecruiterDetailViewModelRolesKey = viewModel.getRolesText();
                    // read viewModel.getFunctionsText()
                    functionsTextStringRecruiterDetailViewModelFunctionsKey = viewModel.getFunctionsText();
                    // read viewModel.getFollowersText()
                    followersTextStringRecruiterDetailViewModelFollowersKey = viewModel.getFollowersText();
                    // read viewModel.getIndustriesText()
                    industriesTextStringRecruiterDetailViewModelIndustriesKey = viewModel.getIndustriesText();
                    // read viewModel.getLevelHiringForText()
                    levelHiringForTextStringRecruiterDetailViewModelLevelhiringforKey = viewModel.getLevelHiringForText();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDetailsVisibility()
                    viewModelGetDetailsVisibility = viewModel.getDetailsVisibility();
                }

                updateRegistration(4, viewModelGetDetailsVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetDetailsVisibilityGet = viewModelGetDetailsVisibility != null ? viewModelGetDetailsVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoadingVisibility()
                    viewModelGetLoadingVisibility = viewModel.getLoadingVisibility();
                }

                updateRegistration(5, viewModelGetLoadingVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingVisibilityGet = viewModelGetLoadingVisibility != null ? viewModelGetLoadingVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFollowLabel()
                    viewModelGetFollowLabel = viewModel.getFollowLabel();
                }

                updateRegistration(6, viewModelGetFollowLabel);

                // A missing ObservableField yields null, and null is what setText then receives.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFollowLabelGet = viewModelGetFollowLabel != null ? viewModelGetFollowLabel.get() : null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFilterCountLabel()
                    viewModelGetFilterCountLabel = viewModel.getFilterCountLabel();
                }

                updateRegistration(7, viewModelGetFilterCountLabel);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFilterCountLabelGet = viewModelGetFilterCountLabel != null ? viewModelGetFilterCountLabel.get() : null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getClearFilterVisibility()
                    viewModelGetClearFilterVisibility = viewModel.getClearFilterVisibility();
                }

                updateRegistration(8, viewModelGetClearFilterVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetClearFilterVisibilityGet = viewModelGetClearFilterVisibility != null ? viewModelGetClearFilterVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNoJobsVisibility()
                    viewModelGetNoJobsVisibility = viewModel.getNoJobsVisibility();
                }

                updateRegistration(9, viewModelGetNoJobsVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoJobsVisibilityGet = viewModelGetNoJobsVisibility != null ? viewModelGetNoJobsVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRecruiterAvatar()
                    viewModelGetRecruiterAvatar = viewModel.getRecruiterAvatar();
                }

                updateRegistration(10, viewModelGetRecruiterAvatar);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetRecruiterAvatarGet = viewModelGetRecruiterAvatar != null ? viewModelGetRecruiterAvatar.get() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatarVisibility()
                    viewModelGetAvatarVisibility = viewModel.getAvatarVisibility();
                }

                updateRegistration(11, viewModelGetAvatarVisibility);

                androidxDatabindingViewDataBindingSafeUnboxViewModelGetAvatarVisibilityGet = viewModelGetAvatarVisibility != null ? viewModelGetAvatarVisibility.get() : 0;
            }
        }
        // With a null view model every value here stays null, so setOnClickListener(null) removes
        // the handlers from bt and loadingContainer, and null reaches each setText.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.bt.setOnClickListener(viewModel$OnFollowClickAndroidViewview);
            TextViewBindingAdapter.setText(this.jobTitleText, rolesTextStringRecruiterDetailViewModelRolesKey);
            TextViewBindingAdapter.setText(this.jobLocationText, levelHiringForTextStringRecruiterDetailViewModelLevelhiringforKey);
            this.loadingContainer.setOnClickListener(viewModel$OnFilterClickAndroidViewview);
            TextViewBindingAdapter.setText(this.companyText, viewModelGetRecruiterName);
            TextViewBindingAdapter.setText(this.postedDateText, companyNameStringRecruiterDetailViewModelCompanyKey);
            TextViewBindingAdapter.setText(this.experienceText, followersTextStringRecruiterDetailViewModelFollowersKey);
            TextViewBindingAdapter.setText(this.salaryText, industriesTextStringRecruiterDetailViewModelIndustriesKey);
            TextViewBindingAdapter.setText(this.roleText, functionsTextStringRecruiterDetailViewModelFunctionsKey);
            // Passes the same view model to the included list, which applies it when
            // executeBindingsOn(list) runs at the end of this pass.
            this.list.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The label of bt (slot 6) and its visibility (slot 2) update independently
            // of each other.
            TextViewBindingAdapter.setText(this.bt, androidxDatabindingViewDataBindingSafeUnboxViewModelGetFollowLabelGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.bt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetProfileStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.imBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetAvatarVisibilityGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Receives the avatar string or null. This runs on bit 0x400 only, independently of
            // imBack's visibility on bit 0x800.
            UtilsKt.loadProfileImage(this.imBack, androidxDatabindingViewDataBindingSafeUnboxViewModelGetRecruiterAvatarGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.jobExperienceText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.scrollContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.emptyImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoJobsVisibilityGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelGetFilterCountLabelGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // countText takes its text from bit 0x80 and its visibility from bit 0x100, so either
            // can change without touching the other.
            this.countText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetClearFilterVisibilityGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.emptyStateLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.salaryLabelText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetDetailsVisibilityGet);
            this.salaryLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetDetailsVisibilityGet);
        }
        // This call sits outside every mask test, so the included list flushes its own pending
        // bindings on each pass of this binding.
        executeBindingsOn(this.list);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id accepted here; any other id returns false to tell the caller
        // nothing was set. A value of another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((RecruiterDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards clicks to onFollowClick of its target. setTarget returns null for a null target,
     * and onClick calls the target without a null check, so it relies on only being installed with
     * one set.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {
        private RecruiterDetailViewModel value;

        public RetryClickListener setTarget(RecruiterDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onFilterClick; executeBindings installs it on loadingContainer.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {
        private RecruiterDetailViewModel value;

        public ActionClickListener setTarget(RecruiterDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFilterClick(arg0);
        }
    }
}
