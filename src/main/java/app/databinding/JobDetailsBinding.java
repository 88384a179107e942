/*
 * Binds a NetworkJobItemViewModel to a job card. Nine observables (eight visibilities and a save
 * icon) each drive their own views, while plain getters on the model supply texts, images, the
 * other visibilities and three click handlers. Each change callback and setViewModel only sets one
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings takes and
 * clears the bits, re-reads only the values whose masks match, then writes only the matching
 * views. The plain getters are read only for a new model or a full pass, so a changed value behind
 * them shows only after setViewModel or invalidateAll.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.autoapply.NetworkJobItemViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.common.jobinfo.Job;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.appcompat.content.res.AppCompatResources;

public class JobDetailsBinding extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than binding tag, with their slots 25 to 34 in the
     * 35-entry bindings array. The private constructor passes each of these slots to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 25);
        sViewsWithIds.put(R.id.flDetails, 26);
        sViewsWithIds.put(R.id.rlDetails, 27);
        sViewsWithIds.put(R.id.viewSeparator, 28);
        sViewsWithIds.put(R.id.llExperienceAndSalary, 29);
        sViewsWithIds.put(R.id.llExperiece, 30);
        sViewsWithIds.put(R.id.llLocation, 31);
        sViewsWithIds.put(R.id.llTag, 32);
        sViewsWithIds.put(R.id.tvApplied, 33);
        sViewsWithIds.put(R.id.ivApplied, 34);
    }
    private final ConstraintLayout rootLayout;
    private final TextView detailsTextView;
    private final AppCompatImageView statusImageView;
    private final TextView titleTextView;
    private final LinearLayout experienceLayout;
    private final LinearLayout salaryLayout;
    private final LinearLayout locationLayout;
    private final LinearLayout tagLayout;
    private final ConstraintLayout separatorLayout;
    private final LinearLayout detailsFrameLayout;
    private final ConstraintLayout appliedLayout;
    private final TextView summaryTextView;
    private final AppCompatImageView appliedImageView;
    private final LinearLayout containerLayout;
    /**
     * Each listener is created on the first bind with a non-null model and reused afterwards; a
     * rebind only swaps the model it forwards to.
     */
    private JobDetailsBinding.ApplyClickListener mApplyClickListener;
    private DetailsClickListener mDetailsClickListener;
    private SaveClickListener mSaveClickListener;
    // one bit per observable field (bits 0-8), the view model (bit 9) and the initial full bind (bit 10)
    private long mDirtyFlags = -1L;
    public JobDetailsBinding(DataBindingComponent component, View root) {
        // Every index from 0 to 34 is read by the private constructor, either kept in a field here
        // or handed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange method flags its bit only when fieldId is 0, the id an ObservableInt reports
     * when its value is set. Any other id returns false and flags nothing. Applied visibility owns
     * bit 8 (256).
     */
    private boolean onChangeAppliedVisibility(ObservableInt appliedVisibility,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeApplyVisibility(ObservableInt applyVisibility,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeWalkInVisibility(ObservableInt walkInVisibility,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGptwVisibility(ObservableInt gptwVisibility,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDistanceVisibility(ObservableInt distanceVisibility,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeQuickApplyVisibility(ObservableInt quickApplyVisibility,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSalaryVisibilityField(ObservableInt salaryVisibilityField,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSaveIcon(ObservableInt saveIcon,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSponsoredVisibility(ObservableInt sponsoredVisibility,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(NetworkJobItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 9 (512) is part of every mask in executeBindings, since each mask is 1536 plus
            // at most one field bit. So a new model refreshes every view and moves all nine
            // registrations to its observables.
            this.mDirtyFlags |= 512L;
        }

        // 2 is the variable id that setVariable routes to this method.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 10 (1024) is also in every mask, so the next pass is a full one.
            this.mDirtyFlags = 1024L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieildId) {
        // Slot n goes to the handler that sets bit n: 0 walk-in, 1 save icon, 2 quick apply, 3
        // apply, 4 salary, 5 sponsored, 6 distance, 7 gptw, 8 applied. These are the slots passed
        // to updateRegistration in executeBindings, so both places must stay in step.
        switch(localFieldId) {
            case 0:
                return onChangeWalkInVisibility((ObservableInt)object, fieildId);
            case 1:
                return onChangeSaveIcon((ObservableInt)object, fieildId);
            case 2:
                return onChangeQuickApplyVisibility((ObservableInt)object, fieildId);
            case 3:
                return onChangeApplyVisibility((ObservableInt)object, fieildId);
            case 4:
                return onChangeSalaryVisibilityField((ObservableInt)object, fieildId);
            case 5:
                return onChangeSponsoredVisibility((ObservableInt)object, fieildId);
            case 6:
                return onChangeDistanceVisibility((ObservableInt)object, fieildId);
            case 7:
                return onChangeGptwVisibility((ObservableInt)object, fieildId);
            case 8:
                return onChangeAppliedVisibility((ObservableInt)object, fieildId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags together under the lock keeps any change flagged during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String freshnessText = null;
        DetailsClickListener detailsClickListenerValue = null;
        ObservableInt walkInVisibility = null;
        int walkInVisibilityValue = 0;
        Job jobValue = null;
        ObservableInt appliedVisibility = null;
        int appliedVisibilityValue = 0;
        int earlyApplicantVisibilityValue = 0;
        int jobTypeVisibilityValue = 0;
        ApplyClickListener applyClickListenerValue = null;
        ObservableInt salaryVisibilityField = null;
        int salaryVisibilityFieldValue = 0;
        String applyButtonTextValue = null;
        int freshnessIconValue = 0;
        Spanned experienceText = null;
        int quickApplyVisibilityFlagValue = 0;
        int saveIconValue = 0;
        SaveClickListener saveClickListenerValue = null;
        ObservableInt saveIcon = null;
        ObservableInt distanceVisibility = null;
        int distanceVisibilityValue = 0;
        ObservableInt gptwVisibility = null;
        int gptwVisibilityValue = 0;
        String locationText = null;
        ObservableInt sponsoredVisibility = null;
        String jobTitleValue = null;
        String companyLogoValue = null;
        int sponsoredVisibilityValue = 0;
        int nearbyVisibilityValue = 0;
        int micrositeVisibilityValue = 0;
        Spanned salaryText = null;
        ObservableInt quickApplyVisibility = null;
        int quickApplyVisibilityValue = 0;
        String companyNameValue = null;
        ObservableInt applyVisibility = null;
        int applyVisibilityValue = 0;
        // 2047 covers bits 0 to 10, so this is true whenever any flag is set. All values are read
        // first; the views are written afterwards in a second group of mask checks.
        if ((dirtyFlags & 2047L) != 0) {

            // Each of these masks is 1536 (model or full-bind bit) plus one observable's bit, here
            // walk-in (1).
            if ((dirtyFlags & 1537L) != 0) {

                if (mViewModel != null) {
                    walkInVisibility = mViewModel.getWalkInVisibility();
                }
                // This runs even with null, so slot 0 always tracks the current model's field and
                // a null drops the old registration.
                updateRegistration(0, walkInVisibility);


                // A null model or field leaves 0, which is View.VISIBLE.
                if (walkInVisibility != null) {
                    walkInVisibilityValue = walkInVisibility.get();
                }
            }
            // Reached only for a new model or a full pass, since 1536 holds no field bit. With a
            // null model every text stays null, every resource and visibility stays 0, and every
            // listener stays null. The views below then get cleared texts, visibility 0 and no
            // click handlers.
            if ((dirtyFlags & 1536L) != 0) {

                if (mViewModel != null) {
                    jobValue = mViewModel.getJob();
                    applyButtonTextValue = mViewModel.getApplyButtonText();
                    freshnessIconValue = mViewModel.getFreshnessIcon();
                    if (mDetailsClickListener == null) {
                        mDetailsClickListener = new DetailsClickListener();
                    }
                    detailsClickListenerValue = mDetailsClickListener.bind(mViewModel);
                    experienceText = mViewModel.getExperienceText();
                    earlyApplicantVisibilityValue = mViewModel.getEarlyApplicantVisibility();
                    if (mApplyClickListener == null) {
                        mApplyClickListener = new ApplyClickListener();
                    }
                    applyClickListenerValue = mApplyClickListener.bind(mViewModel);
                    locationText = mViewModel.getLocationText();
                    quickApplyVisibilityFlagValue = mViewModel.getQuickApplyVisibilityFlag();
                    freshnessText = mViewModel.getFreshnessText();
                    salaryText = mViewModel.getSalaryText();
                    companyNameValue = mViewModel.getCompanyName();
                    companyLogoValue = mViewModel.getCompanyLogo();
                    jobTypeVisibilityValue = mViewModel.getJobTypeVisibility();
                    micrositeVisibilityValue = mViewModel.getMicrositeVisibility();
                    if (mSaveClickListener == null) {
                        mSaveClickListener = new SaveClickListener();
                    }
                    saveClickListenerValue = mSaveClickListener.bind(mViewModel);
                    nearbyVisibilityValue = mViewModel.getNearbyVisibility();
                }
                // The title comes from the Job object, so it stays null when either the model or
                // its job is null.
                if (jobValue != null) {
                    jobTitleValue = jobValue.getTitle();
                }
            }
            // Example: only the save icon changed, so the flags are 2. Of all the masks only 1538
            // (1536 + 2) shares a bit with 2. So only saveIcon is re-read and only mShareImage's
            // image is set again; every other view keeps its value.
            if ((dirtyFlags & 1538L) != 0) {

                if (mViewModel != null) {
                    saveIcon = mViewModel.getSaveIcon();
                }
                updateRegistration(1, saveIcon);


                if (saveIcon != null) {
                    saveIconValue = saveIcon.get();
                }
            }
            if ((dirtyFlags & 1540L) != 0) {

                if (mViewModel != null) {
                    quickApplyVisibility = mViewModel.getQuickApplyVisibility();
                }
                updateRegistration(2, quickApplyVisibility);


                if (quickApplyVisibility != null) {
                    quickApplyVisibilityValue = quickApplyVisibility.get();
                }
            }
            if ((dirtyFlags & 1544L) != 0) {

                if (mViewModel != null) {
                    applyVisibility = mViewModel.getApplyVisibility();
                }
                updateRegistration(3, applyVisibility);


                if (applyVisibility != null) {
                    applyVisibilityValue = applyVisibility.get();
                }
            }
            if ((dirtyFlags & 1552L) != 0) {

                if (mViewModel != null) {
                    salaryVisibilityField = mViewModel.getSalaryVisibilityField();
                }
                updateRegistration(4, salaryVisibilityField);


                if (salaryVisibilityField != null) {
                    salaryVisibilityFieldValue = salaryVisibilityField.get();
                }
            }
            if ((dirtyFlags & 1568L) != 0) {

                if (mViewModel != null) {
                    sponsoredVisibility = mViewModel.getSponsoredVisibility();
                }
                updateRegistration(5, sponsoredVisibility);


                if (sponsoredVisibility != null) {
                    sponsoredVisibilityValue = sponsoredVisibility.get();
                }
            }
            if ((dirtyFlags & 1600L) != 0) {

                if (mViewModel != null) {
                    distanceVisibility = mViewModel.getDistanceVisibility();
                }
                updateRegistration(6, distanceVisibility);


                if (distanceVisibility != null) {
                    distanceVisibilityValue = distanceVisibility.get();
                }
            }
            if ((dirtyFlags & 1664L) != 0) {

                if (mViewModel != null) {
                    gptwVisibility = mViewModel.getGptwVisibility();
                }
                updateRegistration(7, gptwVisibility);


                if (gptwVisibility != null) {
                    gptwVisibilityValue = gptwVisibility.get();
                }
            }
            if ((dirtyFlags & 1792L) != 0) {

                if (mViewModel != null) {
                    appliedVisibility = mViewModel.getAppliedVisibility();
                }
                updateRegistration(8, appliedVisibility);


                if (appliedVisibility != null) {
                    appliedVisibilityValue = appliedVisibility.get();
                }
            }
        }
        // Writes every value read in the 1536 block above. The shared mask makes the two halves
        // run together.
        if ((dirtyFlags & 1536L) != 0) {
            TextViewBindingAdapter.setText(this.mNameText,
                    applyButtonTextValue);
            UtilsKt.bindImageResource(this.mBadgeOneImage, freshnessIconValue);
            // The fallback drawable is resolved from the image view's own context each time this
            // block runs.
            UtilsKt.loadImageWithFallback(this.mBadgeTwoImage,
                    companyLogoValue, AppCompatResources.getDrawable(this.mBadgeTwoImage.getContext(), R.drawable.ic_technical_logo));
            this.mActionImage.setVisibility(micrositeVisibilityValue);
            // mShareImage is written by three separate blocks: its click listener here, its
            // visibility from sponsored (1568) and its image from the save icon (1538). Each of
            // these can refresh without the other two.
            this.mShareImage.setOnClickListener(saveClickListenerValue);
            this.containerLayout.setOnClickListener(detailsClickListenerValue);
            TextViewBindingAdapter.setText(this.detailsTextView,
                    salaryText);
            TextViewBindingAdapter.setText(this.titleTextView,
                    locationText);

            // These visibilities come from plain getters, so they change only for a new model or a
            // full pass, unlike the observable-driven ones below.
            this.experienceLayout.setVisibility(earlyApplicantVisibilityValue);
            this.salaryLayout.setVisibility(quickApplyVisibilityFlagValue);
            this.locationLayout.setVisibility(jobTypeVisibilityValue);
            this.tagLayout.setVisibility(nearbyVisibilityValue);
            TextViewBindingAdapter.setText(this.summaryTextView, experienceText);

            // mLabelTwo gets both the apply listener, which calls openMicrosite, and the company
            // name text.
            this.mLabelTwo.setOnClickListener(applyClickListenerValue);
            TextViewBindingAdapter.setText(this.mLabelTwo, companyNameValue);
            TextViewBindingAdapter.setText(this.mLabelThree, jobTitleValue);
            TextViewBindingAdapter.setText(this.mLabelFour, freshnessText);
        }
        if ((dirtyFlags & 1664L) != 0) {

            this.mBadgeThreeImage.setVisibility(gptwVisibilityValue);
        }
        if ((dirtyFlags & 1540L) != 0) {

            this.mStatusImage.setVisibility(quickApplyVisibilityValue);
        }
        if ((dirtyFlags & 1568L) != 0) {

            this.mShareImage.setVisibility(sponsoredVisibilityValue);
        }
        if ((dirtyFlags & 1538L) != 0) {
            UtilsKt.bindImageResourceId(this.mShareImage, saveIconValue);
        }
        // One observable, salary visibility, sets the same visibility on three views at once.
        if ((dirtyFlags & 1552L) != 0) {

            this.mFifthRow.setVisibility(salaryVisibilityFieldValue);
            this.detailsTextView.setVisibility(salaryVisibilityFieldValue);
            this.appliedImageView.setVisibility(salaryVisibilityFieldValue);
        }
        if ((dirtyFlags & 1600L) != 0) {

            this.statusImageView.setVisibility(distanceVisibilityValue);
        }
        if ((dirtyFlags & 1544L) != 0) {

            this.separatorLayout.setVisibility(applyVisibilityValue);
        }
        if ((dirtyFlags & 1537L) != 0) {

            this.detailsFrameLayout.setVisibility(walkInVisibilityValue);
        }
        if ((dirtyFlags & 1792L) != 0) {

            this.appliedLayout.setVisibility(appliedVisibilityValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((NetworkJobItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private JobDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching bits 0 to 8 and the nine cases in
        // onFieldChange. The casts decide which slot feeds each superclass field, so this argument
        // order must match the superclass constructor's parameters.
        super(component, root, 9
                , (TextView) bindings[22]
                , (FrameLayout) bindings[26]
                , (ImageView) bindings[34]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (ImageView) bindings[21]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[10]
                , (HorizontalScrollView) bindings[32]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[33]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[19]
                , (View) bindings[28]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.mNameText.setTag(null);
        this.mBadgeOneImage.setTag(null);
        this.mBadgeTwoImage.setTag(null);
        this.mBadgeThreeImage.setTag(null);
        this.mStatusImage.setTag(null);
        this.mActionImage.setTag(null);
        this.mShareImage.setTag(null);
        this.mFifthRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.detailsTextView = (TextView) bindings[11];
        this.detailsTextView.setTag(null);
        this.statusImageView = (AppCompatImageView) bindings[12];
        this.statusImageView.setTag(null);
        this.titleTextView = (TextView) bindings[13];
        this.titleTextView.setTag(null);
        this.experienceLayout = (LinearLayout) bindings[14];
        this.experienceLayout.setTag(null);
        this.salaryLayout = (LinearLayout) bindings[15];
        this.salaryLayout.setTag(null);
        this.locationLayout = (LinearLayout) bindings[16];
        this.locationLayout.setTag(null);
        this.tagLayout = (LinearLayout) bindings[17];
        this.tagLayout.setTag(null);
        this.separatorLayout = (ConstraintLayout) bindings[20];
        this.separatorLayout.setTag(null);
        this.detailsFrameLayout = (LinearLayout) bindings[23];
        this.detailsFrameLayout.setTag(null);
        this.appliedLayout = (ConstraintLayout) bindings[24];
        this.appliedLayout.setTag(null);
        this.summaryTextView = (TextView) bindings[8];
        this.summaryTextView.setTag(null);
        this.appliedImageView = (AppCompatImageView) bindings[9];
        this.appliedImageView.setTag(null);
        this.mLabelTwo.setTag(null);
        this.mLabelThree.setTag(null);
        this.mLabelFour.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-bind bit and schedules the first
        // pass, so every view gets its initial value.
        invalidateAll();
    }
    /**
     * Each listener class keeps the model from its last bind. bind returns null for a null model,
     * so the view's click handler is removed. This one passes the clicked view to openMicrosite.
     */
    public static class ApplyClickListener implements View.OnClickListener{
        private NetworkJobItemViewModel viewModel;
        public ApplyClickListener bind(NetworkJobItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openMicrosite(arg0);
        }
    }
    /**
     * Set on containerLayout; passes the clicked view to openJobDetail.
     */
    public static class DetailsClickListener implements View.OnClickListener {
        private NetworkJobItemViewModel viewModel;
        public DetailsClickListener bind(NetworkJobItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openJobDetail(arg0);
        }
    }
    /**
     * Set on mShareImage; passes the clicked view to toggleFollow.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private NetworkJobItemViewModel viewModel;
        public SaveClickListener bind(NetworkJobItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.toggleFollow(arg0);
        }
    }


}
