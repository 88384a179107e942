/*
 * Keeps a job detail card in step with a JobCardViewModel2 through a dirty-bit protocol.
 * setViewModel and the observable callbacks OR bits into mDirtyFlags under the object lock, and
 * invalidateAll replaces them. setViewModel and invalidateAll request a rebind directly, while the
 * callbacks return true so the base class schedules it. executeBindings later takes and clears the
 * bits, reads only the values those bits cover and pushes them into the views. Plain getters are
 * read as one group, and five ObservableInt values each get their own registration slot, so a
 * change in one refreshes only its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.autoapply.JobCardViewModel2;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a JobCardViewModel2 onto the job detail card. Bits in mDirtyFlags: 0x1 to 0x10 are
 * observable slots 0 to 4 handled in onFieldChange, 0x20 marks a new view model and 0x40 a full rebind.
 */
public class JobDetailBinding extends ProfileHeaderBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views without a bound expression to their index in the bindings array.
     * Every index here (20 to 28) must stay below the count of 29 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llRoot, 20);
        sViewsWithIds.put(R.id.flDetails, 21);
        sViewsWithIds.put(R.id.rlDetails, 22);
        sViewsWithIds.put(R.id.viewSeparator, 23);
        sViewsWithIds.put(R.id.llExperienceAndSalary, 24);
        sViewsWithIds.put(R.id.llExperiece, 25);
        sViewsWithIds.put(R.id.llLocation, 26);
        sViewsWithIds.put(R.id.llTag, 27);
        sViewsWithIds.put(R.id.ivTopJobsIcon, 28);
    }

    /**
     * These views are held privately, so they are taken from the bindings array in the constructor
     * and used only inside this class.
     */
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mApplyButtonLayout;
    private final TextView mExperienceText;
    private final AppCompatImageView mTopJobsIcon;
    private final TextView mLocationText;
    private final LinearLayout mExperienceContainer;
    private final LinearLayout mSalaryContainer;
    private final LinearLayout mLocationContainer;
    private final LinearLayout mTagContainer;
    private final LinearLayout mTagsLayout;
    private final TextView mSalaryText;
    private final AppCompatImageView mSeparatorIcon;
    /**
     * These listener stubs are created on the first pass that has a view model and reused
     * afterward. Each later pass rebinds them to the current model instead of allocating new ones.
     */
    private ApplyClickListener mDetailsListener;
    private JobDetailBinding.DetailsClickListener mApplyListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves every view in one walk of the layout with mapBindings and hands the resulting array
     * to the private constructor.
     */
    public JobDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each index cast below must hold a view of that type in the layout; a mismatch fails with
     * ClassCastException at construction.
     */
    private JobDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 5 is the number of observable slots. It must match the cases 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.HorizontalScrollView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[23]
        );
        // mapBindings has already matched these views by their tags, and each one is now held in a
        // field, so the tags are cleared.
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.ivProfile.setTag(null);
        this.txtTabCircleCheck9.setTag(null);
        this.ll5.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mApplyButtonLayout = (android.widget.LinearLayout) bindings[1];
        this.mApplyButtonLayout.setTag(null);
        this.mExperienceText = (android.widget.TextView) bindings[11];
        this.mExperienceText.setTag(null);
        this.mTopJobsIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mTopJobsIcon.setTag(null);
        this.mLocationText = (android.widget.TextView) bindings[13];
        this.mLocationText.setTag(null);
        this.mExperienceContainer = (android.widget.LinearLayout) bindings[14];
        this.mExperienceContainer.setTag(null);
        this.mSalaryContainer = (android.widget.LinearLayout) bindings[15];
        this.mSalaryContainer.setTag(null);
        this.mLocationContainer = (android.widget.LinearLayout) bindings[16];
        this.mLocationContainer.setTag(null);
        this.mTagContainer = (android.widget.LinearLayout) bindings[17];
        this.mTagContainer.setTag(null);
        this.mTagsLayout = (android.widget.LinearLayout) bindings[19];
        this.mTagsLayout.setTag(null);
        this.mSalaryText = (android.widget.TextView) bindings[8];
        this.mSalaryText.setTag(null);
        this.mSeparatorIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mSeparatorIcon.setTag(null);
        this.tvText.setTag(null);
        this.tvtitleLable.setTag(null);
        this.tvtitleName.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass of executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; a nonzero value means a bit from a
        // setter, an observable callback or invalidateAll has not yet been consumed.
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
            // Replaces the flags instead of OR-ing them. 0x40 alone is enough because every mask
            // tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70, 0x7f) includes it.
            mDirtyFlags = 0x40L;
        }
        // The rebind is requested after the flags are written, so the scheduled pass sees the 0x40
        // bit.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Routes a registration slot to its handler and casts the object to the type registered
        // for that slot in executeBindings. Unlisted slots return false and leave the flags
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoMatchVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSaveIcon((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelGptwVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAppliedVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSalaryVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoMatchVisibility(ObservableInt viewModelAutoMatchVisibility, int fieldId) {
        // Only a notification with field id 0 marks the slot dirty and returns true, which asks
        // the base class to rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveIcon(ObservableInt viewModelSaveIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGptwVisibility(ObservableInt viewModelGptwVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppliedVisibility(ObservableInt viewModelAppliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalaryVisibility(ObservableInt viewModelSalaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 4 sets bit 0x10, which is tested only under the masks 0x70 and 0x7f, so a
                // salaryVisibility change alone updates nothing but ivMore.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a block is skipped or the model is null: null text, null
        // listeners and 0 for each visibility, which is View.VISIBLE.
        android.text.Spanned viewModelSalaryText = null;
        int viewModelGptwVisibilityGet = 0;
        android.text.Spanned viewModelExperienceText = null;
        JobDetailBinding.ApplyClickListener viewModelOnApplyClickViewAndroidViewView = null;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelCompanyName = null;
        java.lang.String viewModelAppliedText = null;
        int viewModelEarlyApplicantVisibility = 0;
        int viewModelQuickApplyVisibility = 0;
        int viewModelWalkInVisibility = 0;
        int viewModelRecentVisibility = 0;
        // The model field is read once, after the flags are taken, so every value in this pass
        // comes from the same model.
        JobCardViewModel2 viewModel = this.viewModel;
        JobDetailBinding.DetailsClickListener viewModelOnMicrositeClickViewAndroidViewView = null;
        java.lang.String viewModelLocationText = null;
        java.lang.String viewModelCompanyLogo = null;
        int viewModelMicrositeVisibility = 0;
        int viewModelAutoMatchVisibilityGet = 0;
        int viewModelAppliedVisibilityGet = 0;

        int viewModelSaveIconGet = 0;

        int viewModelSalaryVisibilityGet = 0;

        // The test covers all seven bits, so a pass with none of them set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // These getters are read only for a new view model or a full rebind. A later change in
            // their values reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.quickApplyVisibility
                viewModelQuickApplyVisibility = viewModel.getQuickApplyVisibility();
                // read viewModel.titleText
                viewModelTitleText = viewModel.getTitleText();
                // read viewModel.salaryText
                viewModelSalaryText = viewModel.getSalaryText();
                // read viewModel.companyName
                viewModelCompanyName = viewModel.getCompanyName();
                // read viewModel.appliedText
                viewModelAppliedText = viewModel.getAppliedText();
                // read viewModel.companyLogo
                viewModelCompanyLogo = viewModel.getCompanyLogo();
                // read viewModel.walkInVisibility
                viewModelWalkInVisibility = viewModel.getWalkInVisibility();
                // read viewModel.experienceText
                viewModelExperienceText = viewModel.getExperienceText();
                // read viewModel.earlyApplicantVisibility
                viewModelEarlyApplicantVisibility = viewModel.getEarlyApplicantVisibility();
                // read viewModel.micrositeVisibility
                viewModelMicrositeVisibility = viewModel.getMicrositeVisibility();
                // read viewModel.locationText
                viewModelLocationText = viewModel.getLocationText();
                // read viewModel.recentVisibility
                viewModelRecentVisibility = viewModel.getRecentVisibility();

                // Reuses the cached stub when present. bind then swaps in the current model and
                // returns the stub itself, because the model is non-null inside this block.
                if (this.mDetailsListener != null) {
                    viewModelOnApplyClickViewAndroidViewView = this.mDetailsListener;
                }
                else {
                    viewModelOnApplyClickViewAndroidViewView = new JobDetailBinding.ApplyClickListener();
                    this.mDetailsListener = viewModelOnApplyClickViewAndroidViewView;
                }
                viewModelOnApplyClickViewAndroidViewView = viewModelOnApplyClickViewAndroidViewView.bind(viewModel);

                if (this.mApplyListener != null) {
                    viewModelOnMicrositeClickViewAndroidViewView = this.mApplyListener;
                }
                else {
                    viewModelOnMicrositeClickViewAndroidViewView = new JobDetailBinding.DetailsClickListener();
                    this.mApplyListener = viewModelOnMicrositeClickViewAndroidViewView;
                }
                viewModelOnMicrositeClickViewAndroidViewView = viewModelOnMicrositeClickViewAndroidViewView.bind(viewModel);
            }
            // Example: after setViewModel the flags are 0x20, and 0x20 & 0x61 is nonzero, so slot
            // 0 is re-registered against the new model's observable. After only an
            // autoMatchVisibility change the flags are 0x1, which enters this block but not the
            // 0x60 block above.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt viewModelAutoMatchVisibility = null;
                if (viewModel != null) {
                    // read viewModel.autoMatchVisibility
                    viewModelAutoMatchVisibility = viewModel.getAutoMatchVisibility();
                }
                // The slot passed here pairs with the case in onFieldChange that sets this block's bit (slot 0
                // sets 0x1). Keep the slot, the case and the mask in step when adding a field.
                updateRegistration(0, viewModelAutoMatchVisibility);
                // A null observable leaves the value at 0. Registering null above also drops the
                // listener on the previous model's observable.
                if (viewModelAutoMatchVisibility != null) {
                    viewModelAutoMatchVisibilityGet = viewModelAutoMatchVisibility.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt viewModelSaveIcon = null;
                if (viewModel != null) {
                    // read viewModel.saveIcon
                    viewModelSaveIcon = viewModel.getSaveIcon();
                }
                updateRegistration(1, viewModelSaveIcon);
                if (viewModelSaveIcon != null) {
                    viewModelSaveIconGet = viewModelSaveIcon.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelGptwVisibility = null;
                if (viewModel != null) {
                    // read viewModel.gptwVisibility
                    viewModelGptwVisibility = viewModel.getGptwVisibility();
                }
                updateRegistration(2, viewModelGptwVisibility);
                if (viewModelGptwVisibility != null) {
                    viewModelGptwVisibilityGet = viewModelGptwVisibility.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt viewModelAppliedVisibility = null;
                if (viewModel != null) {
                    // read viewModel.appliedVisibility
                    viewModelAppliedVisibility = viewModel.getAppliedVisibility();
                }
                updateRegistration(3, viewModelAppliedVisibility);
                if (viewModelAppliedVisibility != null) {
                    viewModelAppliedVisibilityGet = viewModelAppliedVisibility.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt viewModelSalaryVisibility = null;
                if (viewModel != null) {
                    // read viewModel.salaryVisibility
                    viewModelSalaryVisibility = viewModel.getSalaryVisibility();
                }
                updateRegistration(4, viewModelSalaryVisibility);
                if (viewModelSalaryVisibility != null) {
                    viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
                }
            }
        }
        // This runs on a new model or a full rebind. With a null model, every text here is
        // cleared, each visibility becomes 0 and both click listeners are removed, because the
        // stubs were never bound.
        if ((dirtyFlags & 0x60L) != 0) {
            // The drawable is resolved on every such pass and handed to loadImage together with
            // the logo value.
            UtilsKt.loadImage(this.ivBack, viewModelCompanyLogo,
                    AppCompatResources.getDrawable(this.ivBack.getContext(), R.drawable.ic_technical_logo));
            this.ivProfile.setVisibility(viewModelMicrositeVisibility);
            this.mApplyButtonLayout.setOnClickListener(viewModelOnApplyClickViewAndroidViewView);
            TextViewBindingAdapter.setText(this.mExperienceText, viewModelSalaryText);
            TextViewBindingAdapter.setText(this.mLocationText, viewModelLocationText);
            this.mExperienceContainer.setVisibility(viewModelEarlyApplicantVisibility);
            this.mSalaryContainer.setVisibility(viewModelQuickApplyVisibility);
            this.mLocationContainer.setVisibility(viewModelWalkInVisibility);
            this.mTagContainer.setVisibility(viewModelRecentVisibility);
            TextViewBindingAdapter.setText(this.mSalaryText, viewModelExperienceText);
            // tvText gets its click listener and its text in the same pass, so clicks always go to
            // the model whose company name it shows.
            this.tvText.setOnClickListener(viewModelOnMicrositeClickViewAndroidViewView);
            TextViewBindingAdapter.setText(this.tvText, viewModelCompanyName);
            TextViewBindingAdapter.setText(this.tvtitleLable, viewModelTitleText);
            TextViewBindingAdapter.setText(this.tvtitleName, viewModelAppliedText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With flags 0x10 alone, this is the only view touched in the pass.
            this.ivMore.setVisibility(viewModelSalaryVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            UtilsKt.setSaveIcon(this.txtTabCircleCheck9, viewModelSaveIconGet);
        }
        // One gptwVisibility value drives all three views, so they always show or hide together.
        if ((dirtyFlags & 0x64L) != 0) {
            this.ll5.setVisibility(viewModelGptwVisibilityGet);
            this.mExperienceText.setVisibility(viewModelGptwVisibilityGet);
            this.mSeparatorIcon.setVisibility(viewModelGptwVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Slot 3 (bit 0x8) drives only this icon's visibility.
            this.mTopJobsIcon.setVisibility(viewModelAppliedVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Slot 0 (bit 0x1) drives only the tags layout's visibility.
            this.mTagsLayout.setVisibility(viewModelAutoMatchVisibilityGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((JobCardViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(final JobCardViewModel2 viewModel) {
        // The field is written before the dirty bit. executeBindings reads the field only after taking the
        // flags, so the next pass sees this model.
        this.viewModel = viewModel;
        // Bit 0x20 alone is enough, because every mask in executeBindings includes it. The next
        // pass therefore rereads all getters and re-registers all five observables against the new
        // model.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding with id 2, the same id that setVariable accepts,
        // before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks are forwarded to. It is replaced on every pass that
         * rebinds the listeners.
         */
        private JobCardViewModel2 mModel;
        /**
         * Returns null for a null model, so the caller installs no click listener; otherwise it
         * returns the stub itself.
         */
        public JobDetailBinding.ApplyClickListener bind(JobCardViewModel2 model) {
            this.mModel = model;
            return model == null ? null : this;
        }

        /**
         * Passes the clicked view to onApplyClick on the model last bound.
         */
        @Override
        public void onClick(android.view.View arg0) {
            mModel.onApplyClick(arg0);
        }
    }
    /**
     * Same pattern as ApplyClickListener, but routes clicks on tvText to onMicrositeClick.
     */
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private JobCardViewModel2 mModel;

        public JobDetailBinding.DetailsClickListener bind(JobCardViewModel2 model) {
            this.mModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mModel.onMicrositeClick(arg0);
        }
    }
}
