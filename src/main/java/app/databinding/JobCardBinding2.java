/*
 * Binds a job listing card to a JobCardViewModel through Android data binding. Fifteen observable
 * fields on the model are each watched in a numbered slot, and a change to any of them, a new
 * model or a full invalidation sets a bit in dirtyFlags. On the next rebind pass, executeBindings
 * takes and clears those bits under the lock, re-reads only the model values whose bits are set
 * and pushes them into the card's views. Clicks and long clicks go through five small listener
 * classes, each forwarding to one model method; they are created on first use and reused across
 * rebinds.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.jobalert2.JobCardViewModel;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Extends RowItemJobListingBinding, which owns the views passed to super as well as the viewModel
 * field. This class keeps the rest of the card's views privately and holds all of the binding
 * logic.
 */
@SuppressWarnings("unchecked")
public class JobCardBinding2 extends RowItemJobListingBinding {
    
    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, and no binding tag, are placed in the fixed array slots 26,
        // 27 and 28, after the tagged slots 0 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.llRoot, 26);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rlLogo, 27);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.llSaveJob, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    /**
     * These views are taken from the mapped array in the constructor and are used only inside this
     * class. The remaining card views, such as saveIcon or rvSkill, are inherited fields.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout cardLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final android.widget.LinearLayout detailsLayout;
    @NonNull
    private final android.widget.TextView salaryText;
    @NonNull
    private final android.widget.LinearLayout saveLayout;
    @NonNull
    private final android.widget.TextView expiryText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView starIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView premiumIcon;
    @NonNull
    private final android.widget.TextView experienceText;
    @NonNull
    private final android.widget.TextView educationText;
    @NonNull
    private final android.widget.TextView jobTypeText;
    // listeners
    @Nullable
    private ActionClickListener actionClickListener;
    /**
     * Like the other four listener fields, this starts null, is created the first time
     * executeBindings needs it, and is then kept and retargeted with setValue on every later pass.
     */
    @Nullable
    private ShareClickListener shareClickListener;
    @Nullable
    private OpenClickListener openClickListener;
    @Nullable
    private SecondaryClickListener secondaryClickListener;
    @Nullable
    private LongClickListener longClickListener;

    /**
     * Bits 0x1 to 0x4000 mark the fifteen observable slots 0 to 14, so slot n sets 1 << n. Bit
     * 0x8000 marks a new view model and 0x10000 marks a full invalidation. Starting at -1 sets
     * every bit, and the constructor's invalidateAll then narrows it to 0x10000, which still makes
     * every block in executeBindings run. The value is read and written only inside
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    
    /**
     * Scans root once into a 29-entry array of views, indexed by binding tag or by the id table
     * above, and hands it to the private constructor.
     */
    public JobCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable slots reserved, matching the registration
     * ids 0 to 14 used in executeBindings. Each array entry is cast to a fixed view type, so the
     * layout must put a view of that type at each index or the cast throws ClassCastException.
     */
    private JobCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (com.valnenia.seeker.views.view.customviews.CircularProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.valnenia.seeker.views.view.customviews.swipe.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the marker tags that mapBindings used to find each view, so they don't stay on
        // the views. setRootTag then attaches this binding to root so it can be looked up from the
        // view later.
        this.placeholderIcon.setTag(null);
        this.logoImage.setTag(null);
        this.gptwIcon.setTag(null);
        this.saveIcon.setTag(null);
        this.postedIcon.setTag(null);
        this.badgeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.badgeIcon.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[4];
        this.cardLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.companyText = (android.widget.TextView) bindings[12];
        this.companyText.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[13];
        this.detailsLayout.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[14];
        this.salaryText.setTag(null);
        this.saveLayout = (android.widget.LinearLayout) bindings[15];
        this.saveLayout.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[17];
        this.expiryText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.starIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.starIcon.setTag(null);
        this.premiumIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.premiumIcon.setTag(null);
        this.experienceText = (android.widget.TextView) bindings[5];
        this.experienceText.setTag(null);
        this.educationText = (android.widget.TextView) bindings[6];
        this.educationText.setTag(null);
        this.jobTypeText = (android.widget.TextView) bindings[7];
        this.jobTypeText.setTag(null);
        this.saveProgress.setTag(null);
        this.rvSkill.setTag(null);
        this.srlMainLayout.setTag(null);
        this.postedText.setTag(null);
        this.saveText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    
    /**
     * True while any dirty bit is still waiting for executeBindings. Reading under the lock makes
     * it see bits set by change callbacks on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since the single 0x10000 bit is part of every mask in
        // executeBindings and alone forces all views to be rebound. requestRebind then schedules
        // that pass.
        synchronized(this) {
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    /**
     * Called by the base class when an observable registered under localFieldId changes. The ids
     * must match the updateRegistration calls in executeBindings; for example, slot 10 is
     * saveIconVisibility. Returning true asks for a rebind, and any slot outside 0 to 14 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSaveProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSkillsEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSkillsEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAppliedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSkillsTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPostedIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelSalaryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelApplyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSaveIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelSponsoredVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelViewedIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelGptwVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelSkillsListVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observable as a whole, sets this slot's bit 0x1 and returns
     * true. Any other fieldId is ignored and leaves the flags untouched.
     */
    private boolean onChangeViewModelLogoVisibility(androidx.databinding.ObservableInt viewModelLogoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same pattern for slot 1 with bit 0x2. Each handler below uses the next bit up, ending with
     * slot 14 at 0x4000, so a handler wired to the wrong bit would refresh the wrong views.
     */
    private boolean onChangeViewModelSaveProgressVisibility(androidx.databinding.ObservableInt viewModelSaveProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelTagText(androidx.databinding.ObservableField<java.lang.String> viewModelTagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSkillsEmptyVisibility(androidx.databinding.ObservableInt viewModelSkillsEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSkillsEmptyText(androidx.databinding.ObservableField<java.lang.String> viewModelSkillsEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelAppliedVisibility(androidx.databinding.ObservableInt viewModelAppliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSkillsTitleVisibility(androidx.databinding.ObservableInt viewModelSkillsTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelPostedIconRes(androidx.databinding.ObservableInt viewModelPostedIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSalaryVisibility(androidx.databinding.ObservableInt viewModelSalaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelApplyText(androidx.databinding.ObservableField<java.lang.String> viewModelApplyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSaveIconVisibility(androidx.databinding.ObservableInt viewModelSaveIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSponsoredVisibility(androidx.databinding.ObservableInt viewModelSponsoredVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelViewedIconRes(androidx.databinding.ObservableInt viewModelViewedIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelGptwVisibility(androidx.databinding.ObservableInt viewModelGptwVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelSkillsListVisibility(androidx.databinding.ObservableInt viewModelSkillsListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Stores the model in the inherited field and sets bit 0x8000, which every mask in
     * executeBindings includes. The next pass therefore re-reads everything and re-registers all
     * fifteen observables on the new model. notifyPropertyChanged uses id 2, the same variable id
     * that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable JobCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Generic entry point through which a model is set by variable id. Only id 2 is accepted and
     * routed to setViewModel; any other id returns false and changes nothing. A non-null value of
     * another type passed under id 2 makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((JobCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets a fresh bit for the next pass instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobCardViewModel viewModel = this.viewModel;
        // Defaults for when the model or one of its observables is null: 0 for ints and null for
        // texts and listeners. A null model thus shows null texts, removes every listener and
        // leaves the visibilities at 0, which Android reads as View.VISIBLE.
        int viewModelLogoVisibilityGet = 0;
        int viewModelSaveProgressVisibilityGet = 0;
        String viewModelTagTextGet = null;
        OpenClickListener viewModelOnPlaceholderClick = null;
        Spanned viewModelExperienceText = null;
        Spanned viewModelLocationText = null;
        Spanned viewModelTitleText = null;
        Spanned viewModelPostedText = null;
        Spanned viewModelSalaryText = null;
        ActionClickListener viewModelOnApplyClick = null;
        String viewModelScreenName = null;
        Spanned viewModelStatusText = null;
        SecondaryClickListener viewModelOnViewClick = null;
        String viewModelCompanyLogo = null;
        LongClickListener viewModelOnLongClick = null;
        ShareClickListener viewModelOnSaveClick = null;
        int viewModelSkillsEmptyVisibilityGet = 0;
        String viewModelSkillsEmptyTextGet = null;
        int viewModelAppliedVisibilityGet = 0;
        int viewModelSkillsTitleVisibilityGet = 0;
        int viewModelPostedIconResGet = 0;
        int viewModelSalaryVisibilityGet = 0;
        String viewModelApplyTextGet = null;
        int viewModelSaveIconVisibilityGet = 0;
        int viewModelSponsoredVisibilityGet = 0;
        int viewModelViewedIconResGet = 0;
        int viewModelGptwVisibilityGet = 0;
        int viewModelSkillsListVisibilityGet = 0;

        // Outer gate over all seventeen bits (0x1ffff), so nothing is read from the model when no
        // bit is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each observable block runs when its own bit, the new-model bit or the invalidate bit
            // is set; here 0x18001 is 0x10000 | 0x8000 | 0x1. The value is read in two steps:
            // fetch the ObservableInt from the model, then read its current int.
            if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableInt viewModelLogoVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.logoVisibility
                        viewModelLogoVisibility = viewModel.getLogoVisibility();
                    }

                    // Points slot 0's listener at the observable just fetched and drops the one it
                    // had before, while null (no model) detaches it. Without this step, swapping
                    // models would leave the card listening to the old model's field.
                    updateRegistration(0, viewModelLogoVisibility);


                    if (viewModelLogoVisibility != null) {
                        // read viewModel.logoVisibility.get()
                        viewModelLogoVisibilityGet = viewModelLogoVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    ObservableInt viewModelSaveProgressVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.saveProgressVisibility
                        viewModelSaveProgressVisibility = viewModel.getSaveProgressVisibility();
                    }

                    updateRegistration(1, viewModelSaveProgressVisibility);


                    if (viewModelSaveProgressVisibility != null) {
                        // read viewModel.saveProgressVisibility.get()
                        viewModelSaveProgressVisibilityGet = viewModelSaveProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    ObservableField<String> viewModelTagText = null;

                    if (viewModel != null) {
                        // read viewModel.tagText
                        viewModelTagText = viewModel.getTagText();
                    }

                    updateRegistration(2, viewModelTagText);


                    if (viewModelTagText != null) {
                        // read viewModel.tagText.get()
                        viewModelTagTextGet = viewModelTagText.get();
                    }
            }
            // Plain values that aren't observable are read only on a new model or a full
            // invalidation (0x18000). A later change to them is not shown until setViewModel or
            // invalidateAll runs again. With a null model this block is skipped and all of them
            // stay null. Each listener object is built once and then pointed at the current model
            // by setValue.
            if (((dirtyFlags & 0x18000L) != 0) && (viewModel != null)) {

                    // read viewModel::onPlaceholderClick
                    viewModelOnPlaceholderClick = ((openClickListener == null) ? (openClickListener = new OpenClickListener()) : openClickListener).setValue(viewModel);
                    // The Spanned getters are read as-is with no null check on their results, and
                    // setText is later handed whatever they return.
                    viewModelExperienceText = viewModel.getExperienceText();
                    viewModelLocationText = viewModel.getLocationText();
                    viewModelTitleText = viewModel.getTitleText();
                    viewModelPostedText = viewModel.getPostedText();
                    viewModelSalaryText = viewModel.getSalaryText();
                    // read viewModel::onApplyClick
                    viewModelOnApplyClick = ((actionClickListener == null) ? (actionClickListener = new ActionClickListener()) : actionClickListener).setValue(viewModel);
                    viewModelScreenName = viewModel.getScreenName();
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel::onViewClick
                    viewModelOnViewClick = ((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setValue(viewModel);
                    viewModelCompanyLogo = viewModel.getCompanyLogo();
                    // read viewModel::onLongClick
                    viewModelOnLongClick = ((longClickListener == null) ? (longClickListener = new LongClickListener()) : longClickListener).setValue(viewModel);
                    // read viewModel::onSaveClick
                    viewModelOnSaveClick = ((shareClickListener == null) ? (shareClickListener = new ShareClickListener()) : shareClickListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    ObservableInt viewModelSkillsEmptyVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.skillsEmptyVisibility
                        viewModelSkillsEmptyVisibility = viewModel.getSkillsEmptyVisibility();
                    }

                    updateRegistration(3, viewModelSkillsEmptyVisibility);


                    if (viewModelSkillsEmptyVisibility != null) {
                        // read viewModel.skillsEmptyVisibility.get()
                        viewModelSkillsEmptyVisibilityGet = viewModelSkillsEmptyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    ObservableField<String> viewModelSkillsEmptyText = null;

                    if (viewModel != null) {
                        // read viewModel.skillsEmptyText
                        viewModelSkillsEmptyText = viewModel.getSkillsEmptyText();
                    }

                    updateRegistration(4, viewModelSkillsEmptyText);


                    if (viewModelSkillsEmptyText != null) {
                        // read viewModel.skillsEmptyText.get()
                        viewModelSkillsEmptyTextGet = viewModelSkillsEmptyText.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    ObservableInt viewModelAppliedVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.appliedVisibility
                        viewModelAppliedVisibility = viewModel.getAppliedVisibility();
                    }

                    updateRegistration(5, viewModelAppliedVisibility);


                    if (viewModelAppliedVisibility != null) {
                        // read viewModel.appliedVisibility.get()
                        viewModelAppliedVisibilityGet = viewModelAppliedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    ObservableInt viewModelSkillsTitleVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.skillsTitleVisibility
                        viewModelSkillsTitleVisibility = viewModel.getSkillsTitleVisibility();
                    }

                    updateRegistration(6, viewModelSkillsTitleVisibility);


                    if (viewModelSkillsTitleVisibility != null) {
                        // read viewModel.skillsTitleVisibility.get()
                        viewModelSkillsTitleVisibilityGet = viewModelSkillsTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    ObservableInt viewModelPostedIconRes = null;

                    if (viewModel != null) {
                        // read viewModel.postedIconRes
                        viewModelPostedIconRes = viewModel.getPostedIconRes();
                    }

                    updateRegistration(7, viewModelPostedIconRes);


                    if (viewModelPostedIconRes != null) {
                        // read viewModel.postedIconRes.get()
                        viewModelPostedIconResGet = viewModelPostedIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    ObservableInt viewModelSalaryVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.salaryVisibility
                        viewModelSalaryVisibility = viewModel.getSalaryVisibility();
                    }

                    updateRegistration(8, viewModelSalaryVisibility);


                    if (viewModelSalaryVisibility != null) {
                        // read viewModel.salaryVisibility.get()
                        viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    ObservableField<String> viewModelApplyText = null;

                    if (viewModel != null) {
                        // read viewModel.applyText
                        viewModelApplyText = viewModel.getApplyText();
                    }

                    updateRegistration(9, viewModelApplyText);


                    if (viewModelApplyText != null) {
                        // read viewModel.applyText.get()
                        viewModelApplyTextGet = viewModelApplyText.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    ObservableInt viewModelSaveIconVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.saveIconVisibility
                        viewModelSaveIconVisibility = viewModel.getSaveIconVisibility();
                    }

                    updateRegistration(10, viewModelSaveIconVisibility);


                    if (viewModelSaveIconVisibility != null) {
                        // read viewModel.saveIconVisibility.get()
                        viewModelSaveIconVisibilityGet = viewModelSaveIconVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    ObservableInt viewModelSponsoredVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.sponsoredVisibility
                        viewModelSponsoredVisibility = viewModel.getSponsoredVisibility();
                    }

                    updateRegistration(11, viewModelSponsoredVisibility);


                    if (viewModelSponsoredVisibility != null) {
                        // read viewModel.sponsoredVisibility.get()
                        viewModelSponsoredVisibilityGet = viewModelSponsoredVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    ObservableInt viewModelViewedIconRes = null;

                    if (viewModel != null) {
                        // read viewModel.viewedIconRes
                        viewModelViewedIconRes = viewModel.getViewedIconRes();
                    }

                    updateRegistration(12, viewModelViewedIconRes);


                    if (viewModelViewedIconRes != null) {
                        // read viewModel.viewedIconRes.get()
                        viewModelViewedIconResGet = viewModelViewedIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    ObservableInt viewModelGptwVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.gptwVisibility
                        viewModelGptwVisibility = viewModel.getGptwVisibility();
                    }

                    updateRegistration(13, viewModelGptwVisibility);


                    if (viewModelGptwVisibility != null) {
                        // read viewModel.gptwVisibility.get()
                        viewModelGptwVisibilityGet = viewModelGptwVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    ObservableInt viewModelSkillsListVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.skillsListVisibility
                        viewModelSkillsListVisibility = viewModel.getSkillsListVisibility();
                    }

                    updateRegistration(14, viewModelSkillsListVisibility);


                    if (viewModelSkillsListVisibility != null) {
                        // read viewModel.skillsListVisibility.get()
                        viewModelSkillsListVisibilityGet = viewModelSkillsListVisibility.get();
                    }
            }
        }
        // Applied only under the same 0x18000 condition as the plain reads above. The logo is
        // loaded from companyLogo, with the ic_technical_logo drawable as fallback. titleText,
        // companyText, salaryText, educationText, jobTypeText, postedText and statusText receive
        // the title, location, salary, experience, screen name, posted and status values, in that
        // pairing.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.placeholderIcon.setOnClickListener(viewModelOnPlaceholderClick);
            UtilsKt.loadImageWithFallback(this.logoImage, viewModelCompanyLogo,
                    AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_technical_logo));
            this.saveIcon.setOnClickListener(viewModelOnSaveClick);
            // frameLayout's click goes to onApplyClick, while cardLayout below takes both
            // onViewClick and the long click.
            this.frameLayout.setOnClickListener(viewModelOnApplyClick);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.companyText, viewModelLocationText);
            TextViewBindingAdapter.setText(this.salaryText, viewModelSalaryText);
            this.cardLayout.setOnClickListener(viewModelOnViewClick);
            this.cardLayout.setOnLongClickListener(viewModelOnLongClick);
            TextViewBindingAdapter.setText(this.educationText, viewModelExperienceText);
            TextViewBindingAdapter.setText(this.jobTypeText, viewModelScreenName);
            TextViewBindingAdapter.setText(this.postedText, viewModelPostedText);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        // From here on, each view update uses the same mask as the read of its value, so one
        // observable change touches only its own views. For example, a saveIconVisibility change
        // sets 0x400, which passes 0x18400 and updates saveIcon and saveText, while the texts and
        // listeners above stay as they were.
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.gptwIcon.setVisibility(viewModelGptwVisibilityGet);
        }
        // saveIcon and saveText always share one visibility value.
        if ((dirtyFlags & 0x18400L) != 0) {

            this.saveIcon.setVisibility(viewModelSaveIconVisibilityGet);
            this.saveText.setVisibility(viewModelSaveIconVisibilityGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // postedIcon's image is set from the postedIconRes resource id through
            // UtilsKt.setImageRes.
            UtilsKt.setImageRes(this.postedIcon, viewModelPostedIconResGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.badgeIcon.setVisibility(viewModelSponsoredVisibilityGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.detailsLayout.setVisibility(viewModelSalaryVisibilityGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.saveLayout.setVisibility(viewModelSkillsListVisibilityGet);
        }
        // expiryText is driven by two observables: its visibility comes from skillsTitleVisibility
        // here, and its text from skillsEmptyText below. Each is reapplied only when its own bit
        // is set.
        if ((dirtyFlags & 0x18040L) != 0) {

            this.expiryText.setVisibility(viewModelSkillsTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            TextViewBindingAdapter.setText(this.expiryText, viewModelSkillsEmptyTextGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelApplyTextGet);
        }
        // starIcon and premiumIcon share appliedVisibility, while premiumIcon's image comes
        // separately from viewedIconRes in the next block.
        if ((dirtyFlags & 0x18020L) != 0) {

            this.starIcon.setVisibility(viewModelAppliedVisibilityGet);
            this.premiumIcon.setVisibility(viewModelAppliedVisibilityGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            UtilsKt.setImageRes(this.premiumIcon, viewModelViewedIconResGet);
        }
        // experienceText takes its text from tagText here and its visibility from logoVisibility
        // just after.
        if ((dirtyFlags & 0x18004L) != 0) {

            TextViewBindingAdapter.setText(this.experienceText, viewModelTagTextGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.experienceText.setVisibility(viewModelLogoVisibilityGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // saveProgress shows or hides according to saveProgressVisibility alone.
            this.saveProgress.setVisibility(viewModelSaveProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // rvSkill's visibility follows skillsEmptyVisibility.
            this.rvSkill.setVisibility(viewModelSkillsEmptyVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class LongClickListener implements android.view.View.OnLongClickListener{
        /**
         * The model this listener forwards to; it is replaced on every rebind pass that reads
         * listeners.
         */
        private app.jobalert2.JobCardViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one that would
         * call into null. Otherwise it returns this same instance, which lets it be reused.
         */
        public LongClickListener setValue(app.jobalert2.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Returns the model's answer, which decides whether the long press is consumed.
         */
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onLongClick(arg0);
        }
    }
    /**
     * Forwards clicks on cardLayout to the model's onViewClick. value is non-null whenever this
     * instance is attached, because setValue hands out null otherwise.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private app.jobalert2.JobCardViewModel value;
        public SecondaryClickListener setValue(app.jobalert2.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0);
        }
    }
    /**
     * Forwards clicks on placeholderIcon to onPlaceholderClick, with the same null rule as
     * setValue above.
     */
    public static class OpenClickListener implements android.view.View.OnClickListener{
        private app.jobalert2.JobCardViewModel value;
        public OpenClickListener setValue(app.jobalert2.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlaceholderClick(arg0);
        }
    }
    /**
     * Forwards clicks on frameLayout to onApplyClick.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private app.jobalert2.JobCardViewModel value;
        public ActionClickListener setValue(app.jobalert2.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0);
        }
    }
    /**
     * Forwards clicks on saveIcon to onSaveClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private app.jobalert2.JobCardViewModel value;
        public ShareClickListener setValue(app.jobalert2.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

}
