/*
 * Binds a SavedJobItemViewModel to a job card layout of 35 mapped views: texts, a logo image
 * loaded with a fallback drawable, icon states, many visibility toggles and three click listeners
 * that forward to the item. Nine ObservableInt values of the item, eight visibilities and a save
 * icon, are registered under local ids 0 to 8, each with its own dirty bit. The other item values
 * come from plain getters, read only when the item is set or everything is invalidated. setItem,
 * invalidateAll and observable changes only mark bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock and refreshes only the views whose masks match.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.autoapply.SavedJobItemViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.common.jobinfo.Job;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.appcompat.content.res.AppCompatResources;

public class JobDetailsBinding2 extends ProfileDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 25 to 34 for views found by id rather than by a binding tag.
     * None of these views gets a binding expression below.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.llRoot, 25);
        viewIdMap.put(R.id.flDetails, 26);
        viewIdMap.put(R.id.rlDetails, 27);
        viewIdMap.put(R.id.viewSeparator, 28);
        viewIdMap.put(R.id.llExperienceAndSalary, 29);
        viewIdMap.put(R.id.llExperiece, 30);
        viewIdMap.put(R.id.llLocation, 31);
        viewIdMap.put(R.id.llTag, 32);
        viewIdMap.put(R.id.tvApplied, 33);
        viewIdMap.put(R.id.ivApplied, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout appliedLayout;
    @NonNull
    private final android.widget.LinearLayout detailsLayout;
    @NonNull
    private final android.widget.LinearLayout locationLayout;
    @NonNull
    private final android.widget.LinearLayout salaryLayout;
    @NonNull
    private final android.widget.LinearLayout experienceDetailsLayout;
    @NonNull
    private final android.widget.LinearLayout experienceLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView appliedIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final android.widget.LinearLayout tagContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout tagLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView appliedText;
    /**
     * Bits 0x1 to 0x100 are the nine observables in local-id order: 0x1 recent visibility, 0x2
     * save icon, 0x4 quick-apply badge, 0x8 unsave, 0x10 salary, 0x20 tag, 0x40 freshness, 0x80
     * gptw, 0x100 applied. 0x200 is the item and 0x400 a full rebind, so 0x7ff covers all eleven.
     * The field starts with every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each of the three listeners is created the first time executeBindings runs with a non-null
     * item, then reused with the current item swapped in through setmModel.
     */
    @Nullable
    private LocationClickListener mItemJobCardClick;
    @Nullable
    private ApplyClickListener mItemCompanyMicrositeClick;
    @Nullable
    private SaveClickListener mItemUnfollowClick;

    public JobDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: 0 to 24 come from views carrying binding tags, and 25 to 34 from the ids in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewIdMap));
    }
    private JobDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable ids, 0 to 8, shared by updateRegistration and
        // onFieldChange. The superclass receives a mix of tagged views and the id-only slots 25 to
        // 34.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[22]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.ImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.HorizontalScrollView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[28]
        );
        // Every tagged slot, 0 to 24, has its tag cleared once it is held in a field; the id-only
        // slots keep theirs.
        this.titleText.setTag(null);
        this.editIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.closeIcon.setTag(null);
        this.sectionFive.setTag(null);
        // Slot 0 is the layout root. The tagged slots the superclass does not take are kept in
        // this class's own fields.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.appliedLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.appliedLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[1];
        this.detailsLayout.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[17];
        this.locationLayout.setTag(null);
        this.salaryLayout = (android.widget.LinearLayout) bindings[16];
        this.salaryLayout.setTag(null);
        this.experienceDetailsLayout = (android.widget.LinearLayout) bindings[15];
        this.experienceDetailsLayout.setTag(null);
        this.experienceLayout = (android.widget.LinearLayout) bindings[14];
        this.experienceLayout.setTag(null);
        this.appliedText = (android.widget.TextView) bindings[8];
        this.appliedText.setTag(null);
        this.appliedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.appliedIcon.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.iconView.setTag(null);
        this.ageText.setTag(null);
        this.cityText.setTag(null);
        this.bioText.setTag(null);
        this.tagContainer = (android.widget.LinearLayout) bindings[23];
        this.tagContainer.setTag(null);
        this.tagLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.tagLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[11];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[13];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The first pass after construction runs with only 0x400 set, which every mask includes,
        // so all views get bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Every mask in executeBindings contains 0x400, so
            // replacing pending bits loses no update.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled and routed to setItem; any other id returns false.
        if (2 == variableId) {
            setItem((SavedJobItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SavedJobItemViewModel Profile) {
        // The item is held in the superclass field mProfile, which executeBindings copies into a
        // local at the start of each pass.
        this.mProfile = Profile;
        synchronized(this) {
            // 0x200 is in every mask below, so a new item re-reads all plain getters, re-registers
            // all nine observables and rebuilds the three listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each case casts to ObservableInt and
        // marks that observable's own bit, and unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeRecentVisibility((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeSaveIcon((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeQuickApplyBadgeVisibility((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeUnsaveVisibility((ObservableInt) object, fieldId);
            }
            case 4: {
                return onChangeSalaryVisibility((ObservableInt) object, fieldId);
            }
            case 5: {
                return onChangeTagVisibility((ObservableInt) object, fieldId);
            }
            case 6: {
                return onChangeFreshnessVisibility((ObservableInt) object, fieldId);
            }
            case 7: {
                return onChangeGptwVisibility((ObservableInt) object, fieldId);
            }
            case 8: {
                return onChangeAppliedVisibility((ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Local id 1; bit 0x2 decides closeIcon's image resource.
     */
    private boolean onChangeSaveIcon(ObservableInt SaveIcon, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt.set reports. Any other id returns
        // false and schedules no rebind; all nine handlers share this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8; bit 0x100 drives appliedLayout's visibility.
     */
    private boolean onChangeAppliedVisibility(ObservableInt AppliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5; bit 0x20 drives closeIcon's visibility.
     */
    private boolean onChangeTagVisibility(ObservableInt TagVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2; bit 0x4 drives avatarView's visibility.
     */
    private boolean onChangeQuickApplyBadgeVisibility(ObservableInt QuickApplyBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3; bit 0x8 drives tagLayout's visibility.
     */
    private boolean onChangeUnsaveVisibility(ObservableInt UnsaveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4; bit 0x10 drives three views at once: sectionFive, titleView and appliedIcon.
     */
    private boolean onChangeSalaryVisibility(ObservableInt SalaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6; bit 0x40 drives iconView's visibility.
     */
    private boolean onChangeFreshnessVisibility(ObservableInt FreshnessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0; bit 0x1 drives tagContainer's visibility.
     */
    private boolean onChangeRecentVisibility(ObservableInt RecentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7; bit 0x80 drives deleteIcon's visibility.
     */
    private boolean onChangeGptwVisibility(ObservableInt GptwVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing under the lock means a change marked while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts at null or 0. A skipped branch or a null item leaves the default, and
        // the view updates then apply it. A visibility left at 0 equals View.VISIBLE, so with a
        // null item every visibility-bound view is shown.
        SavedJobItemViewModel item = mProfile;
        int itemRecentFlag = 0;
        int itemAppliedVisibility = 0;
        int itemRecentVisibility = 0;
        JobDetailsBinding2.ApplyClickListener itemViewModelOnCompanyMicrositeClick = null;
        int itemTagVisibility = 0;
        String itemJobTitle = null;
        String itemApplyButtonText = null;
        Spanned itemExperienceText = null;
        String itemFreshnessText = null;
        String itemCompanyName = null;
        int itemWalkInVisibility = 0;
        int itemMicrositeVisibility = 0;
        int itemUnsaveVisibility = 0;
        int itemQuickApplyBadgeVisibility = 0;
        int itemFreshnessVisibility = 0;
        String itemLocationText = null;
        int itemQuickApplyVisibility = 0;
        String itemCompanyLogo = null;
        JobDetailsBinding2.SaveClickListener itemViewModelOnUnfollowClick = null;
        Spanned itemSalaryText = null;
        int itemGptwVisibility = 0;
        int itemEarlyApplicantVisibility = 0;
        JobDetailsBinding2.LocationClickListener itemViewModelOnJobCardClick = null;
        int itemFreshnessIcon = 0;
        int itemSaveIcon = 0;
        int itemSalaryVisibility = 0;

        // 0x7ff is all eleven bits. Example: only the salary observable changes, so dirtyFlags is
        // 0x10. Of the masks below only 0x610 matches, so just salaryVisibility is re-read and
        // only sectionFive, titleView and appliedIcon are updated.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each observable branch matches its own bit or 0x600, so it also runs when the item
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableInt recentVisibility = null;
                if (item != null) {
                    // read item.recentVisibility
                    recentVisibility = item.getRecentVisibility();
                }
                // Passing null releases whatever id 0 watched before. Passing an observable starts
                // watching it, so its later changes reach onChangeRecentVisibility.
                updateRegistration(0, recentVisibility);

                if (recentVisibility != null) {
                    // read item.recentVisibility.get()
                    itemRecentVisibility = recentVisibility.get();
                }
            }

            // These getters have no observable behind them. They are read only on bits 0x200 or
            // 0x400, so values that change inside the same item stay stale until setItem or
            // invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                Job itemJob = null;
                if (item != null) {
                    itemJob = item.getJob();
                    itemApplyButtonText = item.getApplyButtonText();
                    itemFreshnessIcon = item.getFreshnessIcon();
                    // The listeners are prepared only inside this non-null branch. With a null
                    // item all three listener locals stay null, and the setOnClickListener calls
                    // below remove the existing listeners.
                    if (mItemJobCardClick == null) {
                        mItemJobCardClick = new JobDetailsBinding2.LocationClickListener();
                    }
                    itemViewModelOnJobCardClick = mItemJobCardClick.setmModel(item);
                    itemExperienceText = item.getExperienceText();
                    itemEarlyApplicantVisibility = item.getEarlyApplicantVisibility();
                    if (mItemCompanyMicrositeClick == null) {
                        mItemCompanyMicrositeClick = new JobDetailsBinding2.ApplyClickListener();
                    }
                    itemViewModelOnCompanyMicrositeClick = mItemCompanyMicrositeClick.setmModel(item);
                    itemLocationText = item.getLocationText();
                    itemQuickApplyVisibility = item.getQuickApplyVisibility();
                    itemFreshnessText = item.getFreshnessText();
                    itemSalaryText = item.getSalaryText();
                    itemCompanyName = item.getCompanyName();
                    itemCompanyLogo = item.getCompanyLogo();
                    itemWalkInVisibility = item.getWalkInVisibility();
                    itemMicrositeVisibility = item.getMicrositeVisibility();
                    if (mItemUnfollowClick == null) {
                        mItemUnfollowClick = new JobDetailsBinding2.SaveClickListener();
                    }
                    itemViewModelOnUnfollowClick = mItemUnfollowClick.setmModel(item);
                    itemRecentFlag = item.getRecentFlag();
                }

                // itemJobTitle stays null if the item or its job is null, and cityText is then set
                // with null.
                if (itemJob != null) {
                    // read item.job.title
                    itemJobTitle = itemJob.getTitle();
                }
            }
            // The value read here goes to UtilsKt.bindImageResourceId for closeIcon; it stays 0
            // when the item or the observable is null.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableInt saveIcon = null;
                if (item != null) {
                    // read item.saveIcon
                    saveIcon = item.getSaveIcon();
                }
                updateRegistration(1, saveIcon);

                if (saveIcon != null) {
                    // read item.saveIcon.get()
                    itemSaveIcon = saveIcon.get();
                }
            }
            // The same pattern repeats for ids 2 to 8: fetch the observable when the item is
            // non-null, register it under its id, then read its int when present.
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableInt quickApplyBadgeVisibility = null;
                if (item != null) {
                    // read item.quickApplyBadgeVisibility
                    quickApplyBadgeVisibility = item.getQuickApplyBadgeVisibility();
                }
                updateRegistration(2, quickApplyBadgeVisibility);

                if (quickApplyBadgeVisibility != null) {
                    // read item.quickApplyBadgeVisibility.get()
                    itemQuickApplyBadgeVisibility = quickApplyBadgeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt unsaveVisibility = null;
                if (item != null) {
                    // read item.unsaveVisibility
                    unsaveVisibility = item.getUnsaveVisibility();
                }
                updateRegistration(3, unsaveVisibility);

                if (unsaveVisibility != null) {
                    // read item.unsaveVisibility.get()
                    itemUnsaveVisibility = unsaveVisibility.get();
                }
            }
            // One salary value read here feeds three views further down.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableInt salaryVisibility = null;
                if (item != null) {
                    // read item.salaryVisibility
                    salaryVisibility = item.getSalaryVisibility();
                }
                updateRegistration(4, salaryVisibility);

                if (salaryVisibility != null) {
                    // read item.salaryVisibility.get()
                    itemSalaryVisibility = salaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableInt tagVisibility = null;
                if (item != null) {
                    // read item.tagVisibility
                    tagVisibility = item.getTagVisibility();
                }
                updateRegistration(5, tagVisibility);

                if (tagVisibility != null) {
                    // read item.tagVisibility.get()
                    itemTagVisibility = tagVisibility.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt freshnessVisibility = null;
                if (item != null) {
                    // read item.freshnessVisibility
                    freshnessVisibility = item.getFreshnessVisibility();
                }
                updateRegistration(6, freshnessVisibility);

                if (freshnessVisibility != null) {
                    // read item.freshnessVisibility.get()
                    itemFreshnessVisibility = freshnessVisibility.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableInt gptwVisibility = null;
                if (item != null) {
                    // read item.gptwVisibility
                    gptwVisibility = item.getGptwVisibility();
                }
                updateRegistration(7, gptwVisibility);

                if (gptwVisibility != null) {
                    // read item.gptwVisibility.get()
                    itemGptwVisibility = gptwVisibility.get();
                }
            }
            // 0x700 is the applied bit 0x100 plus the item and full-rebind bits.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableInt appliedVisibility = null;
                if (item != null) {
                    // read item.appliedVisibility
                    appliedVisibility = item.getAppliedVisibility();
                }
                updateRegistration(8, appliedVisibility);

                if (appliedVisibility != null) {
                    // read item.appliedVisibility.get()
                    itemAppliedVisibility = appliedVisibility.get();
                }
            }
        }
        // All values from plain getters are applied together here, and only when the item or
        // full-rebind bit is set.
        if ((dirtyFlags & 0x600L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemApplyButtonText);
            UtilsKt.bindIconState(this.editIcon, itemFreshnessIcon);
            // The fallback drawable is fetched from the image view's own context on each such pass
            // and handed over with the logo string.
            UtilsKt.loadImageWithFallback(this.shareIcon, itemCompanyLogo, AppCompatResources.getDrawable(this.shareIcon.getContext(), R.drawable.ic_technical_logo));
            this.coverView.setVisibility(itemMicrositeVisibility);
            // closeIcon is bound three ways: this click listener, its visibility from
            // tagVisibility (0x20) and its image from saveIcon (0x2), each refreshed under its own
            // mask.
            this.closeIcon.setOnClickListener(itemViewModelOnUnfollowClick);
            this.detailsLayout.setOnClickListener(itemViewModelOnJobCardClick);
            TextViewBindingAdapter.setText(this.titleView, itemSalaryText);
            TextViewBindingAdapter.setText(this.subtitleView, itemLocationText);
            this.experienceLayout.setVisibility(itemEarlyApplicantVisibility);
            this.experienceDetailsLayout.setVisibility(itemQuickApplyVisibility);
            this.salaryLayout.setVisibility(itemWalkInVisibility);
            // The recent flag int is passed straight through as a visibility value.
            this.locationLayout.setVisibility(itemRecentFlag);
            TextViewBindingAdapter.setText(this.appliedText, itemExperienceText);
            // ageText receives both the microsite click listener and the company name text.
            this.ageText.setOnClickListener(itemViewModelOnCompanyMicrositeClick);
            TextViewBindingAdapter.setText(this.ageText, itemCompanyName);
            TextViewBindingAdapter.setText(this.cityText, itemJobTitle);
            TextViewBindingAdapter.setText(this.bioText, itemFreshnessText);
        }
        // From here each observable updates only its own views, so an observable change touches
        // nothing set in the 0x600 block above.
        if ((dirtyFlags & 0x680L) != 0) {

            this.deleteIcon.setVisibility(itemGptwVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.avatarView.setVisibility(itemQuickApplyBadgeVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.closeIcon.setVisibility(itemTagVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The save icon int is handed to bindImageResourceId as the image for closeIcon.
            UtilsKt.bindImageResourceId(this.closeIcon, itemSaveIcon);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // A single salary visibility value is applied to all three views, so they show or hide
            // together.
            this.sectionFive.setVisibility(itemSalaryVisibility);
            this.titleView.setVisibility(itemSalaryVisibility);
            this.appliedIcon.setVisibility(itemSalaryVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.iconView.setVisibility(itemFreshnessVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.tagLayout.setVisibility(itemUnsaveVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.tagContainer.setVisibility(itemRecentVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.appliedLayout.setVisibility(itemAppliedVisibility);
        }
    }
    /**
     * Forwards clicks to onCompanyMicrositeClick; the binding attaches it to ageText.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private SavedJobItemViewModel model;
        /**
         * Returns null for a null model, so setOnClickListener clears the listener instead of
         * attaching one without a model.
         */
        public ApplyClickListener setmModel(SavedJobItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onCompanyMicrositeClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onJobCardClick; the binding attaches it to detailsLayout.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private SavedJobItemViewModel model;
        public LocationClickListener setmModel(SavedJobItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever model the latest setmModel stored; the binding attaches this listener
            // only after storing a non-null item.
            this.model.onJobCardClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onUnfollowClick; the binding attaches it to closeIcon.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private SavedJobItemViewModel model;
        /**
         * Same null rule as the other listeners: a null model yields null so the click listener is
         * removed.
         */
        public SaveClickListener setmModel(SavedJobItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onUnfollowClick(arg0); 
        }
    }
}
