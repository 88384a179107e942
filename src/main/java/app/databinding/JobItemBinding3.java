/*
 * Binds one job card layout to a JobCardViewModel held in the inherited mViewModel field. All 33
 * views come from one slot array built by mapBindings: twenty are handed to the parent
 * SectionLayoutBinding and this class keeps the other thirteen. Setting the model, or a change in
 * any of its seven ObservableInt fields, sets a dirty bit and requests a rebind. executeBindings
 * then clears the bits and rereads each observable only for its own bit. It reads the plain
 * getters and wires the five click listeners only when the model changed, so each observable
 * refreshes just the views tied to it.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.JobCardViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Binds one job row to a JobCardViewModel. Dirty bits 0x1 to 0x40 follow the seven ObservableInt
 * fields, 0x80 the view model itself and 0x100 a full rebind, as listed in the flag map at the end
 * of the class.
 */
public class JobItemBinding3 extends SectionLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to slots 24 through 32, after the 24 tagged views in
     * slots 0 to 23, so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewIdToIndex;

    static {
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.llRoot, 24);
        sViewIdToIndex.put(R.id.flDetails, 25);
        sViewIdToIndex.put(R.id.rlDetails, 26);
        sViewIdToIndex.put(R.id.llExperienceAndSalary, 27);
        sViewIdToIndex.put(R.id.llExperiece, 28);
        sViewIdToIndex.put(R.id.llLocation, 29);
        sViewIdToIndex.put(R.id.llTag, 30);
        sViewIdToIndex.put(R.id.tvApplied, 31);
        sViewIdToIndex.put(R.id.ivApplied, 32);
    }
    // listeners
    private JobItemBinding3.LinkClickListener linkClickListener;
    /**
     * Like the link listener above, each listener is created on the first bind that has a model
     * and reused afterwards; rebinding only repoints it at the current model.
     */
    private JobItemBinding3.ApplyClickListener applyClickListener;
    private JobItemBinding3.CardClickListener cardClickListener;
    private JobItemBinding3.CardLongClickListener cardLongClickListener;
    private JobItemBinding3.SaveClickListener saveClickListener;
    /**
     * Bits follow the flag map at the class end. The -1 start value is replaced by 0x100 when the
     * constructor calls invalidateAll, and every access happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayout cardLayout;
    private final TextView titleText6;
    private final AppCompatImageView logoImage;
    private final TextView subtitleText;
    private final LinearLayout experienceLayout;
    private final LinearLayout locationLayout;
    private final LinearLayout tagLayout;
    private final LinearLayout expandedTagLayout;
    private final ConstraintLayout experienceSalaryLayout;
    private final ConstraintLayout tagContainer;
    private final TextView appliedLabel;
    private final AppCompatImageView appliedIcon;

    public JobItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 33 slots: the 24 tagged views plus the 9 found through sViewIdToIndex, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewIdToIndex));
    }

    private JobItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the seven ObservableInt fields registered
        // in executeBindings. The twenty views listed here go to the parent, which stores them in
        // its own fields.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags on the tagged views the parent now holds; the id-mapped views
        // carry none, so they are left alone.
        this.titleText.setTag(null);
        this.actionIconView.setTag(null);
        this.shareIconView.setTag(null);
        this.closeIconView.setTag(null);
        this.leadingIconView.setTag(null);
        this.trailingIconView.setTag(null);
        this.sectionIconView.setTag(null);
        this.actionContainer.setTag(null);
        // The views kept here come from slots 0, 1, 8, 9, 11 to 17, 20 and 23.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.titleText6 = (android.widget.TextView) bindings[11];
        this.titleText6.setTag(null);
        this.logoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.logoImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.experienceLayout = (android.widget.LinearLayout) bindings[14];
        this.experienceLayout.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[15];
        this.locationLayout.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[16];
        this.tagLayout.setTag(null);
        this.expandedTagLayout = (android.widget.LinearLayout) bindings[17];
        this.expandedTagLayout.setTag(null);
        this.experienceSalaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.experienceSalaryLayout.setTag(null);
        this.tagContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.tagContainer.setTag(null);
        this.appliedLabel = (android.widget.TextView) bindings[8];
        this.appliedLabel.setTag(null);
        this.appliedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.appliedIcon.setTag(null);
        this.detailText.setTag(null);
        this.badgeText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Forces a full first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x100 from the constructor until the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone triggers every block in executeBindings, because each mask tested
                // there includes it.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class LinkClickListener implements android.view.View.OnClickListener{
        private JobCardViewModel value;
        public JobItemBinding3.LinkClickListener setValue(JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompanyDetailClick(arg0);
        }
    }
    /**
     * Set on titleText, so that view acts as the apply button.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private JobCardViewModel value;
        public JobItemBinding3.ApplyClickListener setValue(JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0);
        }
    }
    /**
     * Set as the click listener of cardLayout.
     */
    public static class CardClickListener implements android.view.View.OnClickListener{
        private JobCardViewModel value;
        public JobItemBinding3.CardClickListener setValue(JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
    /**
     * Set on cardLayout; the model's boolean result tells the framework whether the long press was
     * consumed.
     */
    public static class CardLongClickListener implements android.view.View.OnLongClickListener{
        private JobCardViewModel value;
        public JobItemBinding3.CardLongClickListener setValue(JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onItemLongClick(arg0);
        }
    }
    /**
     * Set on sectionIconView, which also shows the saveIcon image.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private JobCardViewModel value;
        public JobItemBinding3.SaveClickListener setValue(JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 to 6 in flag-map order; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeQuickApplyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeApplyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeSalaryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFreshnessVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeAppliedVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveIcon(androidx.databinding.ObservableInt saveIcon, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports on set, marks a bit. The
        // six handlers below follow the same rule, each with its own bit from 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickApplyVisibility(androidx.databinding.ObservableInt quickApplyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyVisibility(androidx.databinding.ObservableInt applyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalaryVisibility(androidx.databinding.ObservableInt salaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisibility(androidx.databinding.ObservableInt contentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreshnessVisibility(androidx.databinding.ObservableInt freshnessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppliedVisibility(androidx.databinding.ObservableInt appliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(JobCardViewModel ViewModel) {
        // Marks 0x80, announces property id 2 and requests a rebind; views update only when
        // executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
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
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means changes arriving during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep null or zero unless their mask matches. Each write block below uses the same
        // mask as the read that fills it, so the defaults are written only when the model is null.
        JobCardViewModel viewModel = mViewModel;
        Spanned viewModelTitle2 = null;
        String viewModelApplyButtonText = null;
        int viewModelFreshnessIcon = 0;
        Spanned viewModelExperienceText = null;
        int viewModelMicrositeVisibility = 0;
        android.view.View.OnClickListener viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = null;
        Spanned viewModelLocationText = null;
        int viewModelPos = 0;
        String viewModelFreshness2 = null;
        Spanned viewModelSalaryText = null;
        android.view.View.OnClickListener viewModelOnApplyClickAndroidViewViewOnClickListener = null;
        String companyName = null;
        android.view.View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        String viewModelCompanyLogoUrl = null;
        int viewModelEarlyApplicantVisibility = 0;
        CardLongClickListener viewModelOnItemLongClickAndroidViewViewOnLongClickListener = null;
        int viewModelWalkInVisibility = 0;
        android.view.View.OnClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        int viewModelViewedVisibility = 0;
        ObservableInt viewModelSaveIcon = null;
        ObservableInt viewModelQuickApplyVisibility = null;
        ObservableInt viewModelApplyVisibility = null;
        ObservableInt viewModelSalaryVisibility = null;
        ObservableInt viewModelContentVisibility = null;
        ObservableInt viewModelFreshnessVisibility = null;
        ObservableInt viewModelAppliedVisibility = null;
        int viewModelSaveIconGet = 0;
        int viewModelQuickApplyVisibilityGet = 0;
        int viewModelApplyVisibilityGet = 0;
        int viewModelSalaryVisibilityGet = 0;
        int viewModelContentVisibilityGet = 0;
        int viewModelFreshnessVisibilityGet = 0;
        int viewModelAppliedVisibilityGet = 0;

        // 0x1ff is the union of all nine bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x180 means the model changed or a full rebind was requested. The plain getters
                // give no change notice, so they are reread only then.
                if ((dirtyFlags & 0x180L) != 0) {
                    if(viewModel != null) {
                        viewModelTitle2 = viewModel.getTitle2();
                        viewModelApplyButtonText = viewModel.getApplyButtonText();
                        viewModelFreshnessIcon = viewModel.getFreshnessIcon();
                        viewModelExperienceText = viewModel.getExperienceText();
                        viewModelMicrositeVisibility = viewModel.getMicrositeVisibility();
                        // The five listeners are set up together with the text and visibility
                        // values, so all of them follow the model whenever it changes.
                        viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = (((linkClickListener == null) ? (linkClickListener = new LinkClickListener()) : linkClickListener)).setValue(viewModel);
                        viewModelLocationText = viewModel.getLocationText();
                        viewModelPos = viewModel.getPos();
                        viewModelFreshness2 = viewModel.getFreshness2();
                        viewModelSalaryText = viewModel.getSalaryText();
                        viewModelOnApplyClickAndroidViewViewOnClickListener = (((applyClickListener == null) ? (applyClickListener = new ApplyClickListener()) : applyClickListener)).setValue(viewModel);
                        companyName = viewModel.getCompanyName();
                        viewModelOnItemClickAndroidViewViewOnClickListener = (((cardClickListener == null) ? (cardClickListener = new CardClickListener()) : cardClickListener)).setValue(viewModel);
                        viewModelCompanyLogoUrl = viewModel.getCompanyLogoUrl();
                        viewModelEarlyApplicantVisibility = viewModel.getEarlyApplicantVisibility();
                        viewModelOnItemLongClickAndroidViewViewOnLongClickListener = (((cardLongClickListener == null) ? (cardLongClickListener = new CardLongClickListener()) : cardLongClickListener)).setValue(viewModel);
                        viewModelWalkInVisibility = viewModel.getWalkInVisibility();
                        viewModelOnSaveClickAndroidViewViewOnClickListener = (((saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener)).setValue(viewModel);
                        viewModelViewedVisibility = viewModel.getViewedVisibility();
                    }
                }
                // 0x181 is saveIcon's own bit plus the model and full-rebind bits; the six blocks
                // after it follow the same pattern with 0x2 through 0x40.
                if ((dirtyFlags & 0x181L) != 0) {
                    if(viewModel != null) {
                        viewModelSaveIcon = viewModel.getSaveIcon();
                    }
                    // Moves the slot-0 observer to the current saveIcon and drops the previous
                    // one; with a null model it passes null and the slot stops observing.
                    updateRegistration(0, viewModelSaveIcon);
                    if (viewModelSaveIcon != null) {
                        // A null observable leaves the value at 0.
                        viewModelSaveIconGet = viewModelSaveIcon.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if(viewModel != null) {
                        // getQuickApplyVisibility is read as a plain int and wrapped in a new
                        // ObservableInt for slot 1 on each pass, so the visibility shown is that
                        // int as read now.
                        viewModelQuickApplyVisibility = new ObservableInt(viewModel.getQuickApplyVisibility());
                    }
                    updateRegistration(1, viewModelQuickApplyVisibility);
                    if (viewModelQuickApplyVisibility != null) {
                        viewModelQuickApplyVisibilityGet = viewModelQuickApplyVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if(viewModel != null) {
                        viewModelApplyVisibility = viewModel.getApplyVisibility();
                    }
                    updateRegistration(2, viewModelApplyVisibility);
                    if (viewModelApplyVisibility != null) {
                        viewModelApplyVisibilityGet = viewModelApplyVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if(viewModel != null) {
                        viewModelSalaryVisibility = viewModel.getSalaryVisibility();
                    }
                    updateRegistration(3, viewModelSalaryVisibility);
                    if (viewModelSalaryVisibility != null) {
                        viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if(viewModel != null) {
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
                    updateRegistration(4, viewModelContentVisibility);
                    if (viewModelContentVisibility != null) {
                        viewModelContentVisibilityGet = viewModelContentVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModel != null) {
                        viewModelFreshnessVisibility = viewModel.getFreshnessVisibility();
                    }
                    updateRegistration(5, viewModelFreshnessVisibility);
                    if (viewModelFreshnessVisibility != null) {
                        viewModelFreshnessVisibilityGet = viewModelFreshnessVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModel != null) {
                        viewModelAppliedVisibility = viewModel.getAppliedVisibility();
                    }
                    updateRegistration(6, viewModelAppliedVisibility);
                    if (viewModelAppliedVisibility != null) {
                        viewModelAppliedVisibilityGet = viewModelAppliedVisibility.get();
                    }
                }
        }
        // Applies every non-observable value, the five listeners and the logo load together; none
        // of these run when only an observable bit fired.
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelApplyButtonText);
            this.titleText.setOnClickListener(viewModelOnApplyClickAndroidViewViewOnClickListener);
            UtilsKt.bindImageResource(this.actionIconView, viewModelFreshnessIcon);
            UtilsKt.loadImageWithFallback(this.shareIconView, viewModelCompanyLogoUrl, AppCompatResources.getDrawable(this.shareIconView.getContext(), R.drawable.ic_technical_logo));
            // Visibility values feed setVisibility directly, so the getters need to return
            // View.VISIBLE, INVISIBLE or GONE.
            this.trailingIconView.setVisibility(viewModelWalkInVisibility);
            // sectionIconView gets its click listener here and its image under 0x181, so a
            // saveIcon change swaps only the image.
            this.sectionIconView.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.cardLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            this.cardLayout.setOnLongClickListener(viewModelOnItemLongClickAndroidViewViewOnLongClickListener);
            TextViewBindingAdapter.setText(this.titleText6, viewModelSalaryText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLocationText);
            this.experienceLayout.setVisibility(viewModelMicrositeVisibility);
            this.locationLayout.setVisibility(viewModelPos);
            this.tagLayout.setVisibility(viewModelEarlyApplicantVisibility);
            this.expandedTagLayout.setVisibility(viewModelViewedVisibility);
            TextViewBindingAdapter.setText(this.appliedLabel, viewModelExperienceText);
            this.detailText.setOnClickListener(viewModelOnCompanyDetailClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.detailText, companyName);
            TextViewBindingAdapter.setText(this.badgeText, viewModelTitle2);
            TextViewBindingAdapter.setText(this.footerText, viewModelFreshness2);
        }
        // Each remaining block writes one observable's views. With a null model its Get value
        // stays 0, which setVisibility reads as View.VISIBLE.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.closeIconView.setVisibility(viewModelFreshnessVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.leadingIconView.setVisibility(viewModelQuickApplyVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Example: setting saveIcon fires 0x1 only, so this pass rereads saveIcon under 0x181,
            // runs this line and skips every other block.
            UtilsKt.bindImageResourceId(this.sectionIconView, viewModelSaveIconGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // One salary value shows or hides all three views together, including titleText6,
            // which holds the salary text.
            this.actionContainer.setVisibility(viewModelSalaryVisibilityGet);
            this.titleText6.setVisibility(viewModelSalaryVisibilityGet);
            this.appliedIcon.setVisibility(viewModelSalaryVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.logoImage.setVisibility(viewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.experienceSalaryLayout.setVisibility(viewModelApplyVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.tagContainer.setVisibility(viewModelAppliedVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.saveIcon
        flag 1 (0x2L): viewModel.quickApplyVisibility
        flag 2 (0x4L): viewModel.applyVisibility
        flag 3 (0x8L): viewModel.salaryVisibility
        flag 4 (0x10L): viewModel.contentVisibility
        flag 5 (0x20L): viewModel.freshnessVisibility
        flag 6 (0x40L): viewModel.appliedVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
