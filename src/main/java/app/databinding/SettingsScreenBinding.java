/*
 * Binds a settings layout's switches, radio group, button and text views to a
 * ManageSubscriptionViewModel. Observable booleans and ints from the view model become checked
 * states and visibilities, and view events go back to view-model methods. In executeBindings each
 * observable is registered under a local id from 0 to 13. When one fires, onFieldChange sets the
 * matching bit in mDirtyFlags and a rebind is requested; the next pass snapshots and clears the
 * bits and refreshes only views whose masks intersect them. Bit 14 (setViewModel) and bit 15
 * (invalidateAll) are in every mask, so either one refreshes every view and re-points the listener
 * stubs; mDirtyFlags is touched only under synchronized(this).
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import app.subscription.ManageSubscriptionViewModel;
import com.valnenia.seeker.views.R;

/**
 * The view fields passed to the superclass constructor and the viewModel field are inherited from
 * SettingsBinding3. This class adds the bound views that are not exposed there.
 */
public class SettingsScreenBinding extends SettingsBinding3  {

    /**
     * Left null, so mapBindings receives no included-layout table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have ids but no binding expressions to fixed slots 21 to 25
     * of the bindings array, after the slots used by bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: mapBindings finds the view with R.id.ivBack and stores it in slot 22, and the
        // constructor casts that slot to ImageView for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 21);
        sViewsWithIds.put(R.id.ivBack, 22);
        sViewsWithIds.put(R.id.tvToolbarTitle, 23);
        sViewsWithIds.put(R.id.nestedScroll, 24);
        sViewsWithIds.put(R.id.llMore, 25);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Clicks on this view are forwarded to the view model's onSaveClick.
     */
    @NonNull
    private final TextView titleText5;
    /**
     * This view and moreLayout share one visibility value, optionsVisibility.
     */
    @NonNull
    private final TextView moreLabel;
    @NonNull
    private final LinearLayout moreLayout;
    @NonNull
    private final SwitchCompat firstSwitch;
    /**
     * Its visibility comes from progressVisibility.
     */
    @NonNull
    private final RelativeLayout firstRow;
    /**
     * Null when slot 20 of the bindings array holds no view.
     */
    @Nullable
    private final LoadingProgressBinding toolbarBinding;
    @NonNull
    private final SwitchCompat secondSwitch;
    // listeners
    private PromotionsCheckListener promotionsCheckListener;
    /**
     * Each listener stub field starts null and is created on the first pass that sees a non-null
     * view model. Later passes reuse it through setValue, so each binding keeps one stub of each
     * kind.
     */
    private DeactivateAccountCheckListener deactivateAccountCheckListener;
    private JobAlertCheckListener jobAlertCheckListener;
    private RecruiterCommunicationsCheckListener recruiterCommunicationsCheckListener;
    private DeactivateClickListener deactivateClickListener;
    private DeactivateCheckListener deactivateCheckListener;
    private RadioOptionListener radioOptionListener;
    private ShowFormClickListener showFormClickListener;
    private ImproveProfileCheckListener improveProfileCheckListener;
    private RecommendedJobsCheckListener recommendedJobsCheckListener;
    private ApplicationStatusCheckListener applicationStatusCheckListener;
    private ProfileViewsCheckListener profileViewsCheckListener;
    private CareerAdviceCheckListener careerAdviceCheckListener;
    private ShowProgressClickListener showProgressClickListener;
    private WhatsappCheckListener whatsappCheckListener;
    private SaveClickListener saveClickListener;

    public SettingsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 26-slot array, indexes 0 to 25, which the
        // private constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SettingsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local ids, 0 to 13, used by updateRegistration and
        // onFieldChange. The casts must follow the superclass constructor's parameter order, so a
        // slot holding the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 14
            , (SwitchCompat) bindings[4]
            , (Button) bindings[17]
            , (RadioGroup) bindings[16]
            , (SwitchCompat) bindings[6]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[10]
            , (SwitchCompat) bindings[8]
            , (ImageView) bindings[22]
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[14]
            , (NestedScrollView) bindings[24]
            , (SwitchCompat) bindings[5]
            , (RadioButton) bindings[15]
            , (SwitchCompat) bindings[2]
            , (Toolbar) bindings[21]
            , (TextView) bindings[23]
            );
        // Clears the tag mapBindings used to locate each bound view, which leaves the view's tag
        // free for other code.
        this.enableSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.optionGroup.setTag(null);
        this.notifySwitch.setTag(null);
        this.emailSwitch.setTag(null);
        this.pushSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.labelText.setTag(null);
        // Slot 0 is the layout root itself, kept as a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText5 = (TextView) bindings[1];
        this.titleText5.setTag(null);
        this.moreLabel = (TextView) bindings[11];
        this.moreLabel.setTag(null);
        this.moreLayout = (LinearLayout) bindings[12];
        this.moreLayout.setTag(null);
        this.firstSwitch = (SwitchCompat) bindings[13];
        this.firstSwitch.setTag(null);
        this.firstRow = (RelativeLayout) bindings[19];
        this.firstRow.setTag(null);
        // A view in slot 20 is wrapped by LoadingProgressBinding.bind; if the slot is empty, the
        // field stays null and construction does not throw.
        this.toolbarBinding = (bindings[20] != null) ? LoadingProgressBinding.bind((View) bindings[20]) : null;
        this.secondSwitch = (SwitchCompat) bindings[7];
        this.secondSwitch.setTag(null);
        this.descriptionText.setTag(null);
        this.autoSaveSwitch.setTag(null);
        this.defaultRadio.setTag(null);
        this.privacySwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 15 alone, which still
        // selects every block in executeBindings, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assignment rather than OR is enough here because 0x8000 is in every mask; for example,
     * 0xc001 & 0x8000 is nonzero, so this one bit reruns every read and every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true from the moment any flag is set until executeBindings clears mDirtyFlags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only variable id 2 is accepted. Any other id returns false so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewModel
        if (2 == variableId) {
            // A non-null value that is not a ManageSubscriptionViewModel fails this cast with
            // ClassCastException.
            setViewModel((ManageSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 14 is in every mask, so a new view model, or null, causes a full pass. Each observable
     * is re-fetched and re-registered, and each listener stub is re-pointed or cleared.
     */
    @Override
    public void setViewModel(@Nullable ManageSubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of the binding itself that variable 2 changed, before the rebind
        // runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so these case
     * numbers must stay in step with those calls. Each case's cast matches the observable type
     * registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelProfileViews((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFormVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDeactivateSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelImproveProfileStrength((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelWhatsappStatus((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPromotionsAndSpecialOffers((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelJobAlert((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRecommendedJobs((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelApplicationStatus((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDeactivateAccountAllowed((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelRecruiterCommunications((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelOptionsVisibility((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelCareerAdviceAndTips((ObservableBoolean) object, fieldId);
        }
        // Unknown ids set no bit and return false, so no rebind is requested.
        return false;
    }
    /**
     * Bit 0 (0x1) is progressVisibility, applied to firstRow. fieldId 0 is the whole-value
     * notification that ObservableInt and ObservableBoolean send from set. Any other fieldId
     * returns false, so no bit is set and no rebind follows.
     */
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): profileViews, shown on autoSaveSwitch. Same fieldId rule as above.
     */
    private boolean onChangeViewModelProfileViews(ObservableBoolean ViewModelProfileViews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is formVisibility, applied as the visibility of descriptionText.
     */
    private boolean onChangeViewModelFormVisibility(ObservableInt ViewModelFormVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is deactivateSelected, shown on defaultRadio.
     */
    private boolean onChangeViewModelDeactivateSelected(ObservableBoolean ViewModelDeactivateSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): improveProfileStrength, shown on notifySwitch.
     */
    private boolean onChangeViewModelImproveProfileStrength(ObservableBoolean ViewModelImproveProfileStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is whatsappStatus, shown on smsSwitch.
     */
    private boolean onChangeViewModelWhatsappStatus(ObservableBoolean ViewModelWhatsappStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is promotionsAndSpecialOffers, shown on pushSwitch.
     */
    private boolean onChangeViewModelPromotionsAndSpecialOffers(ObservableBoolean ViewModelPromotionsAndSpecialOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): jobAlert, shown on darkModeSwitch.
     */
    private boolean onChangeViewModelJobAlert(ObservableBoolean ViewModelJobAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100): recommendedJobs, shown on privacySwitch.
     */
    private boolean onChangeViewModelRecommendedJobs(ObservableBoolean ViewModelRecommendedJobs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200): applicationStatus, shown on enableSwitch.
     */
    private boolean onChangeViewModelApplicationStatus(ObservableBoolean ViewModelApplicationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is deactivateAccountAllowed, shown on firstSwitch.
     */
    private boolean onChangeViewModelDeactivateAccountAllowed(ObservableBoolean ViewModelDeactivateAccountAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) is recruiterCommunications, shown on secondSwitch.
     */
    private boolean onChangeViewModelRecruiterCommunications(ObservableBoolean ViewModelRecruiterCommunications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is optionsVisibility, applied to both moreLabel and moreLayout.
     */
    private boolean onChangeViewModelOptionsVisibility(ObservableInt ViewModelOptionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) is careerAdviceAndTips, shown on emailSwitch.
     */
    private boolean onChangeViewModelCareerAdviceAndTips(ObservableBoolean ViewModelCareerAdviceAndTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the reads and view updates chosen by the dirty bits collected since the last pass. It
     * is scheduled by requestRebind from invalidateAll, setViewModel or an observable change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step matters: a change that arrives mid-pass
        // sets a fresh bit and schedules another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass sees the same view model, even if setViewModel
        // runs meanwhile.
        ManageSubscriptionViewModel viewModel = this.viewModel;
        // These starting values are what the views receive when the view model or an observable is
        // null. 0 is View.VISIBLE for the int properties, and false leaves switches unchecked.
        ObservableInt viewModelProgressVisibility = null;
        int viewModelProgressVisibilityGet = 0;
        ObservableBoolean viewModelProfileViews = null;
        boolean viewModelProfileViewsGet = false;
        ObservableInt viewModelFormVisibility = null;
        int viewModelFormVisibilityGet = 0;
        ObservableBoolean viewModelDeactivateSelected = null;
        boolean viewModelDeactivateSelectedGet = false;
        ObservableBoolean viewModelImproveProfileStrength = null;
        boolean viewModelImproveProfileStrengthGet = false;
        ObservableBoolean viewModelWhatsappStatus = null;
        boolean viewModelWhatsappStatusGet = false;
        ObservableBoolean viewModelPromotionsAndSpecialOffers = null;
        boolean viewModelPromotionsAndSpecialOffersGet = false;
        ObservableBoolean viewModelJobAlert = null;
        boolean viewModelJobAlertGet = false;
        ObservableBoolean viewModelRecommendedJobs = null;
        boolean viewModelRecommendedJobsGet = false;
        ObservableBoolean viewModelApplicationStatus = null;
        boolean viewModelApplicationStatusGet = false;
        ObservableBoolean viewModelDeactivateAccountAllowed = null;
        boolean viewModelDeactivateAccountAllowedGet = false;
        ObservableBoolean viewModelRecruiterCommunications = null;
        boolean viewModelRecruiterCommunicationsGet = false;
        ObservableInt viewModelOptionsVisibility = null;
        int viewModelOptionsVisibilityGet = 0;
        ObservableBoolean viewModelCareerAdviceAndTips = null;
        boolean viewModelCareerAdviceAndTipsGet = false;

        // These stay null when the view model is null. The listener calls below then detach every
        // handler instead of keeping ones tied to an older view model.
        PromotionsCheckListener viewModelOnPromotionsChecked = null;
        DeactivateAccountCheckListener viewModelOnDeactivateAccountChecked = null;
        JobAlertCheckListener viewModelOnJobAlertChecked = null;
        RecruiterCommunicationsCheckListener viewModelOnRecruiterCommunicationsChecked = null;
        DeactivateClickListener viewModelOnDeactivateClick = null;
        DeactivateCheckListener viewModelOnDeactivateChecked = null;
        SaveClickListener viewModelOnSaveClick = null;
        RadioOptionListener viewModelOnDeactivateOptionChanged = null;
        ShowFormClickListener viewModelShowForm = null;
        ImproveProfileCheckListener viewModelOnImproveProfileChecked = null;
        RecommendedJobsCheckListener viewModelOnRecommendedJobsChecked = null;
        ApplicationStatusCheckListener viewModelOnApplicationStatusChecked = null;
        ProfileViewsCheckListener viewModelOnProfileViewsChecked = null;
        CareerAdviceCheckListener viewModelOnCareerAdviceChecked = null;
        ShowProgressClickListener viewModelShowProgress = null;
        WhatsappCheckListener viewModelOnWhatsappChecked = null;

        // 0xffff covers bits 0 to 15, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc000 is bit 14 | bit 15. Listeners depend only on the view model reference, so a
            // single observable change never re-creates them. For example, a jobAlert change
            // leaves dirtyFlags at 0x80. Since 0x80 & 0xc000 is 0, only the 0xc080 blocks run and
            // only darkModeSwitch is re-checked.
            if ((dirtyFlags & 0xc000L) != 0) {
                    // setValue also re-points an existing stub at the current view model, so after
                    // a view-model swap the same stub objects forward to the new instance.
                    if (viewModel != null) {
                        // read viewModel::onPromotionsChecked
                        viewModelOnPromotionsChecked = (((promotionsCheckListener == null) ? (promotionsCheckListener = new PromotionsCheckListener()) : promotionsCheckListener).setValue(viewModel));
                        // read viewModel::onDeactivateAccountChecked
                        viewModelOnDeactivateAccountChecked = (((deactivateAccountCheckListener == null) ? (deactivateAccountCheckListener = new DeactivateAccountCheckListener()) : deactivateAccountCheckListener).setValue(viewModel));
                        // read viewModel::onJobAlertChecked
                        viewModelOnJobAlertChecked = (((jobAlertCheckListener == null) ? (jobAlertCheckListener = new JobAlertCheckListener()) : jobAlertCheckListener).setValue(viewModel));
                        // read viewModel::onRecruiterCommunicationsChecked
                        viewModelOnRecruiterCommunicationsChecked = (((recruiterCommunicationsCheckListener == null) ? (recruiterCommunicationsCheckListener = new RecruiterCommunicationsCheckListener()) : recruiterCommunicationsCheckListener).setValue(viewModel));
                        // read viewModel::onDeactivateClick
                        viewModelOnDeactivateClick = (((deactivateClickListener == null) ? (deactivateClickListener = new DeactivateClickListener()) : deactivateClickListener).setValue(viewModel));
                        // read viewModel::onDeactivateChecked
                        viewModelOnDeactivateChecked = (((deactivateCheckListener == null) ? (deactivateCheckListener = new DeactivateCheckListener()) : deactivateCheckListener).setValue(viewModel));
                        // read viewModel::onDeactivateOptionChanged
                        viewModelOnDeactivateOptionChanged = (((radioOptionListener == null) ? (radioOptionListener = new RadioOptionListener()) : radioOptionListener).setValue(viewModel));
                        // read viewModel::showForm
                        viewModelShowForm = (((showFormClickListener == null) ? (showFormClickListener = new ShowFormClickListener()) : showFormClickListener).setValue(viewModel));
                        // read viewModel::onImproveProfileChecked
                        viewModelOnImproveProfileChecked = (((improveProfileCheckListener == null) ? (improveProfileCheckListener = new ImproveProfileCheckListener()) : improveProfileCheckListener).setValue(viewModel));
                        // read viewModel::onRecommendedJobsChecked
                        viewModelOnRecommendedJobsChecked = (((recommendedJobsCheckListener == null) ? (recommendedJobsCheckListener = new RecommendedJobsCheckListener()) : recommendedJobsCheckListener).setValue(viewModel));
                        // read viewModel::onApplicationStatusChecked
                        viewModelOnApplicationStatusChecked = (((applicationStatusCheckListener == null) ? (applicationStatusCheckListener = new ApplicationStatusCheckListener()) : applicationStatusCheckListener).setValue(viewModel));
                        // read viewModel::onProfileViewsChecked
                        viewModelOnProfileViewsChecked = (((profileViewsCheckListener == null) ? (profileViewsCheckListener = new ProfileViewsCheckListener()) : profileViewsCheckListener).setValue(viewModel));
                        // read viewModel::onCareerAdviceChecked
                        viewModelOnCareerAdviceChecked = (((careerAdviceCheckListener == null) ? (careerAdviceCheckListener = new CareerAdviceCheckListener()) : careerAdviceCheckListener).setValue(viewModel));
                        // read viewModel::showProgress
                        viewModelShowProgress = (((showProgressClickListener == null) ? (showProgressClickListener = new ShowProgressClickListener()) : showProgressClickListener).setValue(viewModel));
                        // read viewModel::onWhatsappChecked
                        viewModelOnWhatsappChecked = (((whatsappCheckListener == null) ? (whatsappCheckListener = new WhatsappCheckListener()) : whatsappCheckListener).setValue(viewModel));
                        // read viewModel::onSaveClick
                        viewModelOnSaveClick = (((saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener).setValue(viewModel));
                    }
            }
            // Each block below follows one pattern: fetch the observable, register it under its
            // local id so later changes reach onFieldChange, then read its value. Mask 0xc001 runs
            // this block for bit 0, a new view model, or invalidateAll.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    // Passing null here drops the earlier subscription for id 0. If the view model
                    // returns a different instance, the old one stops notifying this binding.
                    updateRegistration(0, viewModelProgressVisibility);


                    // A null observable leaves the value at 0, so firstRow ends up visible.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::profileViews
                        viewModelProfileViews = viewModel.getProfileViews();
                    }
                    updateRegistration(1, viewModelProfileViews);


                    // A null profileViews leaves the value false, which unchecks autoSaveSwitch.
                    if (viewModelProfileViews != null) {
                        // read viewModel.profileViews.get()
                        viewModelProfileViewsGet = viewModelProfileViews.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::formVisibility
                        viewModelFormVisibility = viewModel.getFormVisibility();
                    }
                    updateRegistration(2, viewModelFormVisibility);


                    if (viewModelFormVisibility != null) {
                        // read viewModel.formVisibility.get()
                        viewModelFormVisibilityGet = viewModelFormVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::deactivateSelected
                        viewModelDeactivateSelected = viewModel.getDeactivateSelected();
                    }
                    updateRegistration(3, viewModelDeactivateSelected);


                    if (viewModelDeactivateSelected != null) {
                        // read viewModel.deactivateSelected.get()
                        viewModelDeactivateSelectedGet = viewModelDeactivateSelected.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::improveProfileStrength
                        viewModelImproveProfileStrength = viewModel.getImproveProfileStrength();
                    }
                    updateRegistration(4, viewModelImproveProfileStrength);


                    if (viewModelImproveProfileStrength != null) {
                        // read viewModel.improveProfileStrength.get()
                        viewModelImproveProfileStrengthGet = viewModelImproveProfileStrength.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::whatsappStatus
                        viewModelWhatsappStatus = viewModel.getWhatsappStatus();
                    }
                    updateRegistration(5, viewModelWhatsappStatus);


                    if (viewModelWhatsappStatus != null) {
                        // read viewModel.whatsappStatus.get()
                        viewModelWhatsappStatusGet = viewModelWhatsappStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::promotionsAndSpecialOffers
                        viewModelPromotionsAndSpecialOffers = viewModel.getPromotionsAndSpecialOffers();
                    }
                    updateRegistration(6, viewModelPromotionsAndSpecialOffers);


                    if (viewModelPromotionsAndSpecialOffers != null) {
                        // read viewModel.promotionsAndSpecialOffers.get()
                        viewModelPromotionsAndSpecialOffersGet = viewModelPromotionsAndSpecialOffers.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::jobAlert
                        viewModelJobAlert = viewModel.getJobAlert();
                    }
                    updateRegistration(7, viewModelJobAlert);


                    if (viewModelJobAlert != null) {
                        // read viewModel.jobAlert.get()
                        viewModelJobAlertGet = viewModelJobAlert.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::recommendedJobs
                        viewModelRecommendedJobs = viewModel.getRecommendedJobs();
                    }
                    updateRegistration(8, viewModelRecommendedJobs);


                    if (viewModelRecommendedJobs != null) {
                        // read viewModel.recommendedJobs.get()
                        viewModelRecommendedJobsGet = viewModelRecommendedJobs.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::applicationStatus
                        viewModelApplicationStatus = viewModel.getApplicationStatus();
                    }
                    updateRegistration(9, viewModelApplicationStatus);


                    if (viewModelApplicationStatus != null) {
                        // read viewModel.applicationStatus.get()
                        viewModelApplicationStatusGet = viewModelApplicationStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::deactivateAccountAllowed
                        viewModelDeactivateAccountAllowed = viewModel.getDeactivateAccountAllowed();
                    }
                    updateRegistration(10, viewModelDeactivateAccountAllowed);


                    if (viewModelDeactivateAccountAllowed != null) {
                        // read viewModel.deactivateAccountAllowed.get()
                        viewModelDeactivateAccountAllowedGet = viewModelDeactivateAccountAllowed.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::recruiterCommunications
                        viewModelRecruiterCommunications = viewModel.getRecruiterCommunications();
                    }
                    updateRegistration(11, viewModelRecruiterCommunications);


                    if (viewModelRecruiterCommunications != null) {
                        // read viewModel.recruiterCommunications.get()
                        viewModelRecruiterCommunicationsGet = viewModelRecruiterCommunications.get();
                    }
            }
            // The mask is bit 12 plus bits 14 and 15: 0x1000 | 0xc000 gives 0xd000, so an
            // optionsVisibility change alone (0x1000) still enters this block.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::optionsVisibility
                        viewModelOptionsVisibility = viewModel.getOptionsVisibility();
                    }
                    updateRegistration(12, viewModelOptionsVisibility);


                    if (viewModelOptionsVisibility != null) {
                        // read viewModel.optionsVisibility.get()
                        viewModelOptionsVisibilityGet = viewModelOptionsVisibility.get();
                    }
            }
            // Likewise, 0x2000 | 0xc000 gives 0xe000 for careerAdviceAndTips, so a change that
            // sets only 0x2000 is read here.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::careerAdviceAndTips
                        viewModelCareerAdviceAndTips = viewModel.getCareerAdviceAndTips();
                    }
                    updateRegistration(13, viewModelCareerAdviceAndTips);


                    if (viewModelCareerAdviceAndTips != null) {
                        // read viewModel.careerAdviceAndTips.get()
                        viewModelCareerAdviceAndTipsGet = viewModelCareerAdviceAndTips.get();
                    }
            }
        }
        // View updates reuse the masks of the reads above, so a view is written only when its
        // value was re-read in this pass. For example, a dirty value of 0x200 from
        // applicationStatus enters this block and no other update block.
        if ((dirtyFlags & 0xc200L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so re-applying an unchanged value does not fire the switch's listener.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelApplicationStatusGet);
        }
        // Runs only on bit 14 or 15. These listeners are attached before most setChecked calls
        // below, so when a full pass changes a switch's state, that switch's newly attached
        // handler is called too. enableSwitch is updated above, before its listener is attached.
        if ((dirtyFlags & 0xc000L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, viewModelOnApplicationStatusChecked, null);
            this.saveButton.setOnClickListener(viewModelOnDeactivateClick);
            // The null InverseBindingListener means the group's checked id is not written back
            // into any view-model property; only the forwarding listener is installed.
            RadioGroupBindingAdapter.setListeners(this.optionGroup, viewModelOnDeactivateOptionChanged, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.notifySwitch, viewModelOnImproveProfileChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.emailSwitch, viewModelOnCareerAdviceChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, viewModelOnPromotionsChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.smsSwitch, viewModelOnWhatsappChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, viewModelOnJobAlertChecked, null);
            this.labelText.setOnClickListener(viewModelShowProgress);
            this.titleText5.setOnClickListener(viewModelOnSaveClick);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, viewModelOnDeactivateAccountChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, viewModelOnRecruiterCommunicationsChecked, null);
            this.descriptionText.setOnClickListener(viewModelShowForm);
            CompoundButtonBindingAdapter.setListeners(this.autoSaveSwitch, viewModelOnProfileViewsChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.defaultRadio, viewModelOnDeactivateChecked, null);
            CompoundButtonBindingAdapter.setListeners(this.privacySwitch, viewModelOnRecommendedJobsChecked, null);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, viewModelImproveProfileStrengthGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelCareerAdviceAndTipsGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelPromotionsAndSpecialOffersGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.smsSwitch, viewModelWhatsappStatusGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelJobAlertGet);
        }
        // One int sets the visibility of both views, so moreLabel and moreLayout are always shown
        // or hidden together.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.moreLabel.setVisibility(viewModelOptionsVisibilityGet);
            this.moreLayout.setVisibility(viewModelOptionsVisibilityGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelDeactivateAccountAllowedGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The raw int goes to setVisibility, so progressVisibility must hold VISIBLE,
            // INVISIBLE or GONE. 0, the value when there is no view model, shows the row.
            this.firstRow.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelRecruiterCommunicationsGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Same rule: formVisibility must hold one of the View visibility constants.
            this.descriptionText.setVisibility(viewModelFormVisibilityGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoSaveSwitch, viewModelProfileViewsGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // defaultRadio is a RadioButton; as a CompoundButton it takes setChecked the same way
            // the switches do.
            CompoundButtonBindingAdapter.setChecked(this.defaultRadio, viewModelDeactivateSelectedGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.privacySwitch, viewModelRecommendedJobsGet);
        }
    }
    // Listener Stub Implementations
    public static class PromotionsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that events are forwarded to. Each setValue replaces it, and nothing else
         * clears it.
         */
        private app.subscription.ManageSubscriptionViewModel value;
        /**
         * Returns null for a null view model, which the caller passes straight to setListeners to
         * detach the handler; otherwise it returns this.
         */
        public PromotionsCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            // Passes the switch and its new checked state through unchanged. value is non-null
            // whenever this binding has installed the stub, because installation needs setValue to
            // have returned this.
            this.value.onPromotionsChecked(arg0, arg1); 
        }
    }
    /**
     * Forwards to onDeactivateAccountChecked; same null rule as PromotionsCheckListener.
     */
    public static class DeactivateAccountCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Installed on firstSwitch, so its toggles reach the view model through this stub.
         */
        private app.subscription.ManageSubscriptionViewModel value;
        public DeactivateAccountCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onDeactivateAccountChecked(arg0, arg1); 
        }
    }
    /**
     * Forwards to onJobAlertChecked; same null rule as PromotionsCheckListener.
     */
    public static class JobAlertCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Installed on darkModeSwitch.
         */
        private app.subscription.ManageSubscriptionViewModel value;
        public JobAlertCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onJobAlertChecked(arg0, arg1); 
        }
    }
    /**
     * Forwards to onRecruiterCommunicationsChecked; same null rule as PromotionsCheckListener.
     */
    public static class RecruiterCommunicationsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Installed on secondSwitch.
         */
        private app.subscription.ManageSubscriptionViewModel value;
        public RecruiterCommunicationsCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onRecruiterCommunicationsChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on saveButton; it forwards each click to onDeactivateClick and follows the same
     * setValue null rule as PromotionsCheckListener.
     */
    public static class DeactivateClickListener implements android.view.View.OnClickListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public DeactivateClickListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onDeactivateClick(arg0); 
        }
    }
    /**
     * Forwards to onDeactivateChecked; same null rule as PromotionsCheckListener.
     */
    public static class DeactivateCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Installed on defaultRadio.
         */
        private app.subscription.ManageSubscriptionViewModel value;
        public DeactivateCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onDeactivateChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on optionGroup; it forwards to onRadioOptionChanged. arg1 is the checked button's
     * id, or -1 when the group's selection is cleared.
     */
    public static class RadioOptionListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public RadioOptionListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) { 
            this.value.onRadioOptionChanged(arg0, arg1); 
        }
    }
    /**
     * Click stub for descriptionText, forwarding to showForm; same setValue null rule.
     */
    public static class ShowFormClickListener implements android.view.View.OnClickListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public ShowFormClickListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.showForm(arg0); 
        }
    }
    /**
     * Installed on notifySwitch; it forwards to onImproveProfileChecked.
     */
    public static class ImproveProfileCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public ImproveProfileCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onImproveProfileChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on privacySwitch; it forwards to onRecommendedJobsChecked.
     */
    public static class RecommendedJobsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public RecommendedJobsCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onRecommendedJobsChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on enableSwitch; it forwards to onApplicationStatusChecked.
     */
    public static class ApplicationStatusCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public ApplicationStatusCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onApplicationStatusChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on autoSaveSwitch; it forwards to onProfileViewsChecked.
     */
    public static class ProfileViewsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public ProfileViewsCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onProfileViewsChecked(arg0, arg1); 
        }
    }
    /**
     * Installed on emailSwitch; it forwards to onCareerAdviceChecked.
     */
    public static class CareerAdviceCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public CareerAdviceCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onCareerAdviceChecked(arg0, arg1); 
        }
    }
    /**
     * Click stub for labelText, forwarding to showProgress.
     */
    public static class ShowProgressClickListener implements android.view.View.OnClickListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public ShowProgressClickListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.showProgress(arg0); 
        }
    }
    /**
     * Installed on smsSwitch; it forwards to onWhatsappChecked.
     */
    public static class WhatsappCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public WhatsappCheckListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onWhatsappChecked(arg0, arg1); 
        }
    }
    /**
     * Click stub for titleText5, forwarding to onSaveClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private app.subscription.ManageSubscriptionViewModel value;
        public SaveClickListener setValue(app.subscription.ManageSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSaveClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.profileViews
        flag 2 (0x4L): viewModel.formVisibility
        flag 3 (0x8L): viewModel.deactivateSelected
        flag 4 (0x10L): viewModel.improveProfileStrength
        flag 5 (0x20L): viewModel.whatsappStatus
        flag 6 (0x40L): viewModel.promotionsAndSpecialOffers
        flag 7 (0x80L): viewModel.jobAlert
        flag 8 (0x100L): viewModel.recommendedJobs
        flag 9 (0x200L): viewModel.applicationStatus
        flag 10 (0x400L): viewModel.deactivateAccountAllowed
        flag 11 (0x800L): viewModel.recruiterCommunications
        flag 12 (0x1000L): viewModel.optionsVisibility
        flag 13 (0x2000L): viewModel.careerAdviceAndTips
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
