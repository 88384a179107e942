/*
 * Keeps a job card's views in step with a JobCardViewModel through a dirty-bit scheme. Setters,
 * invalidateAll and the ObservableInt change callbacks (routed through onFieldChange) only set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits. It reads only the values whose masks match, re-registers the observables it
 * reads and writes the results into the views. Three nested listener classes are cached per
 * binding, pointed at the current view model on each full pass, and forward clicks to it.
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
import app.autoapply.JobCardViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.common.jobinfo.Job;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a JobCardViewModel to the job card views. Ten ObservableInt fields drive visibilities and
 * the bell icon image. Every other value is read only when the view model is set or everything is
 * invalidated.
 */
public class JobItemBinding2 extends DashboardBinding {

    /**
     * Null here: the card has no included layouts, as set in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that take part in no binding expression to their slots, 25 to 34,
     * in the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held by this class in addition to those the super class holds. Each is taken from its
     * slot in the bindings array and has its tag reset to null in the constructor.
     */
    private final ConstraintLayout rootLayout;
    private final LinearLayout detailsContainer;
    private final TextView companyNameText;
    private final AppCompatImageView logoImage;
    private final TextView locationText;
    private final LinearLayout experienceContainer;
    private final LinearLayout salaryContainer;
    private final LinearLayout tagsContainer;
    private final LinearLayout locationContainer;
    private final ConstraintLayout experienceLayout;
    private final LinearLayout titleContainer;
    private final ConstraintLayout bottomLayout;
    private final TextView postedDateText;
    private final AppCompatImageView appliedIconView;
    // Bits 0-8 track the observable fields, bit 9 the view model, bit 10 a full rebind and bit 11
    // local field 9 (salary visibility).
    private long mDirtyFlags;
    /**
     * Click listeners are created on the first full pass that has a view model and reused
     * afterwards. Each pass only points them at the current model.
     */
    private DetailsClickListener mDetailsListener;
    private ShareClickListener mShareListener;
    private SaveClickListener mSaveListener;

    /**
     * 35 is the length of the view array mapBindings fills. Slots 25 to 34 come from
     * sViewsWithIds, and the lower slots hold the views that carry bindings.
     */
    public JobItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private JobItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields. Their ids 0-9 match onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 10, (TextView) bindings[22], (FrameLayout) bindings[26], (ImageView) bindings[34], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (ImageView) bindings[21], (ImageView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[30], (LinearLayout) bindings[29], (LinearLayout) bindings[31], (LinearLayout) bindings[25], (LinearLayout) bindings[10], (HorizontalScrollView) bindings[32], (ConstraintLayout) bindings[27], (TextView) bindings[33], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[19], (View) bindings[28]);
        // Sets all bits until invalidateAll below replaces them with the full-rebind bit (1024).
        // Because 1024 appears in every mask, the first pass reads and applies every value.
        this.mDirtyFlags = -1L;
        // Each view's tag is reset to null once the view is stored. The super-class views are
        // handled first, and this class's fields as they are assigned.
        this.titleView.setTag(null);
        this.closeIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.bellIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.companyNameText = (TextView) bindings[11];
        this.companyNameText.setTag(null);
        this.logoImage = (AppCompatImageView) bindings[12];
        this.logoImage.setTag(null);
        this.locationText = (TextView) bindings[13];
        this.locationText.setTag(null);
        this.experienceContainer = (LinearLayout) bindings[14];
        this.experienceContainer.setTag(null);
        this.salaryContainer = (LinearLayout) bindings[15];
        this.salaryContainer.setTag(null);
        this.tagsContainer = (LinearLayout) bindings[16];
        this.tagsContainer.setTag(null);
        this.locationContainer = (LinearLayout) bindings[17];
        this.locationContainer.setTag(null);
        this.experienceLayout = (ConstraintLayout) bindings[20];
        this.experienceLayout.setTag(null);
        this.titleContainer = (LinearLayout) bindings[23];
        this.titleContainer.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[24];
        this.bottomLayout.setTag(null);
        this.postedDateText = (TextView) bindings[8];
        this.postedDateText.setTag(null);
        this.appliedIconView = (AppCompatImageView) bindings[9];
        this.appliedIconView.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);

        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 8. ObservableInt reports its changes with
     * field id 0; any other id returns false, so the change is not taken as affecting this
     * binding.
     */
    private boolean onChangeGptwBadgeVisibility(ObservableInt gptwBadgeVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock on this guards mDirtyFlags against executeBindings, which snapshots and clears
        // the flags under the same lock. A bit set after the snapshot survives for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Local field 3 sets bit 3 (8). Because 8 is part of mask 1544 (8 + 1536), the next pass
     * re-reads appliedVisibility.
     */
    private boolean onChangeAppliedVisibility(ObservableInt appliedVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local field 0 sets bit 0 (1), which mask 1537 picks up in executeBindings.
     */
    private boolean onChangeMatchVisibility(ObservableInt matchVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local field 7 sets bit 7 (128), which mask 1664 picks up.
     */
    private boolean onChangeLocationVisibility(ObservableInt locationVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Local field 6 sets bit 6 (64), which mask 1600 picks up.
     */
    private boolean onChangeLogoVisibility(ObservableInt logoVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Local field 2 sets bit 2 (4), which mask 1540 picks up.
     */
    private boolean onChangeStatusVisibility(ObservableInt statusVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local field 4 sets bit 4 (16). Mask 1552 picks it up and updates three views at once.
     */
    private boolean onChangeSubtitleVisibility(ObservableInt subtitleVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Local field 1 sets bit 1 (2). Mask 1538 picks it up and reloads the bell icon image.
     */
    private boolean onChangeSaveIcon(ObservableInt saveIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local field 5 sets bit 5 (32), which mask 1568 picks up.
     */
    private boolean onChangeTagVisibility(ObservableInt tagVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Local field 9 (getSalaryVisibility) sets bit 11 (2048).
     */
    private boolean onChangeSalaryVisibility(ObservableInt salaryVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Bit 9 (512) is part of every mask in executeBindings. A new view model therefore re-reads
     * and re-applies every value and moves every observable registration to the new model's
     * fields.
     */
    @Override
    public void setViewModel(JobCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        // Variable id 2 is the same id setVariable accepts, so property listeners on this binding
        // learn that the view model changed.
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it at once. Several changes
        // made before the pass merge into one snapshot of the flags.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the constructor stores.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The full-rebind bit 1024 appears in every mask, so other
            // pending bits would add nothing to the next pass.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration when the observable was read. Ids
        // outside 0 to 9 return false.
        switch (localFieldId) {
            case 0:
                return onChangeMatchVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeSaveIcon((ObservableInt) object, fieldId);
            case 2:
                return onChangeStatusVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeAppliedVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeSubtitleVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeTagVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeLogoVisibility((ObservableInt) object, fieldId);
            case 7:
                return onChangeLocationVisibility((ObservableInt) object, fieldId);
            case 8:
                return onChangeGptwBadgeVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeSalaryVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Changes that arrive while the views are being written
        // then set bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once. Every branch below checks this local for null, and a null model yields null
        // texts, null listeners and 0 for visibilities and resources.
        JobCardViewModel jobCardViewModel = this.viewModel;
        int matchVisibility;
        String locationsText;
        int freshnessIcon;
        DetailsClickListener detailsClickListener;
        Spanned experienceText;
        int skillsVisibility;
        ShareClickListener shareClickListener;
        String freshnessText;
        int salaryVisibility;
        String applyButtonText;
        String companyName;
        Spanned salaryText;
        String companyLogo;
        int micrositeVisibility;
        int walkInTagVisibility;
        SaveClickListener saveClickListener;
        int earlyApplicantVisibility;
        String jobTitle;
        int saveIcon;
        int statusVisibility;
        int appliedVisibility;
        int subtitleVisibility;
        int tagVisibility;
        int logoVisibility;
        int locationVisibility;
        int gptwBadgeVisibility;
        // 4095 covers bits 0-11. The else branch only fills in defaults, since no later mask can
        // match a zero snapshot.
        if ((dirtyFlags & 4095) != 0) {
            // Each observable block has the same shape: its own bit plus 1536 (bits 9 and 10). On
            // a match, the current model's ObservableInt is fetched, registered under its local
            // field id and read. Otherwise the local stays 0 and the view write with the same mask
            // below is skipped. Example: if only the save icon changed, dirtyFlags is 2, and only
            // 2 & 1538 matches. This first block drives titleContainer's visibility.
            if ((dirtyFlags & 1537) != 0) {
                ObservableInt jobCardViewModelMatchVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelMatchVisibility = jobCardViewModel.getMatchVisibility();
                } else {
                    jobCardViewModelMatchVisibility = null;
                }
                // updateRegistration makes this binding listen to the observable as local field 0,
                // so its later changes land in onChangeMatchVisibility. A null argument leaves
                // field 0 with no listener.
                updateRegistration(0, jobCardViewModelMatchVisibility);
                if (jobCardViewModelMatchVisibility != null) {
                    matchVisibility = jobCardViewModelMatchVisibility.get();
                } else {
                    // 0 equals View.VISIBLE, so a missing observable leaves the view shown.
                    matchVisibility = 0;
                }
            } else {
                matchVisibility = 0;
            }
            // Plain values are read only when bit 9 or 10 is set. Example: dirtyFlags = 2 gives 2
            // & 1536 = 0, so these locals fall to null and 0. The view writes under the same mask
            // at the end are skipped too, so the views keep what they showed.
            if ((dirtyFlags & 1536) != 0) {
                Job job;
                if (jobCardViewModel != null) {
                    // The Job is read only to take its title below and is not kept.
                    job = jobCardViewModel.getJob();
                    locationsText = jobCardViewModel.getLocationsText();
                    freshnessIcon = jobCardViewModel.getFreshnessIcon();
                    DetailsClickListener cachedDetailsListener = this.mDetailsListener;
                    if (cachedDetailsListener == null) {
                        cachedDetailsListener = new DetailsClickListener();
                        this.mDetailsListener = cachedDetailsListener;
                    }
                    detailsClickListener = cachedDetailsListener.bindViewModel(jobCardViewModel);
                    experienceText = jobCardViewModel.getExperienceText();
                    skillsVisibility = jobCardViewModel.getSkillsVisibility();
                    ShareClickListener cachedShareListener = this.mShareListener;
                    if (cachedShareListener == null) {
                        cachedShareListener = new ShareClickListener();
                        this.mShareListener = cachedShareListener;
                    }
                    shareClickListener = cachedShareListener.bindViewModel(jobCardViewModel);
                    freshnessText = jobCardViewModel.getFreshnessText();
                    applyButtonText = jobCardViewModel.getApplyButtonText();
                    companyName = jobCardViewModel.getCompanyName();
                    salaryText = jobCardViewModel.getSalaryText();
                    companyLogo = jobCardViewModel.getCompanyLogo();
                    micrositeVisibility = jobCardViewModel.getMicrositeVisibility();
                    walkInTagVisibility = jobCardViewModel.getWalkInTagVisibility();
                    SaveClickListener cachedSaveListener = this.mSaveListener;
                    if (cachedSaveListener == null) {
                        cachedSaveListener = new SaveClickListener();
                        this.mSaveListener = cachedSaveListener;
                    }
                    saveClickListener = cachedSaveListener.bindViewModel(jobCardViewModel);
                    earlyApplicantVisibility = jobCardViewModel.getEarlyApplicantVisibility();
                } else {
                    detailsClickListener = null;
                    shareClickListener = null;
                    saveClickListener = null;
                    earlyApplicantVisibility = 0;
                    job = null;
                    locationsText = null;
                    freshnessIcon = 0;
                    experienceText = null;
                    skillsVisibility = 0;
                    freshnessText = null;
                    salaryVisibility = 0;
                    applyButtonText = null;
                    companyName = null;
                    salaryText = null;
                    companyLogo = null;
                    micrositeVisibility = 0;
                    walkInTagVisibility = 0;
                }
                // A model whose Job is null leaves the title text null.
                if (job != null) {
                    jobTitle = job.getTitle();
                } else {
                    jobTitle = null;
                }
            } else {
                // Neither bit 9 nor bit 10 is set here. These defaults are placeholders that the
                // 1536-masked writes below never apply.
                detailsClickListener = null;
                shareClickListener = null;
                saveClickListener = null;
                earlyApplicantVisibility = 0;
                jobTitle = null;
                locationsText = null;
                freshnessIcon = 0;
                experienceText = null;
                skillsVisibility = 0;
                freshnessText = null;
                salaryVisibility = 0;
                applyButtonText = null;
                companyName = null;
                salaryText = null;
                companyLogo = null;
                micrositeVisibility = 0;
                walkInTagVisibility = 0;
            }
            // Local field 1, mask 1538 (2 + 1536): the value becomes bellIcon's image resource.
            if ((dirtyFlags & 1538) != 0) {
                ObservableInt jobCardViewModelSaveIcon;
                if (jobCardViewModel != null) {
                    jobCardViewModelSaveIcon = jobCardViewModel.getSaveIcon();
                } else {
                    jobCardViewModelSaveIcon = null;
                }
                updateRegistration(1, jobCardViewModelSaveIcon);
                if (jobCardViewModelSaveIcon != null) {
                    saveIcon = jobCardViewModelSaveIcon.get();
                } else {
                    saveIcon = 0;
                }
            } else {
                saveIcon = 0;
            }
            // Local field 2, mask 1540: drives leftIcon's visibility.
            if ((dirtyFlags & 1540) != 0) {
                ObservableInt jobCardViewModelStatusVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelStatusVisibility = jobCardViewModel.getStatusVisibility();
                } else {
                    jobCardViewModelStatusVisibility = null;
                }
                updateRegistration(2, jobCardViewModelStatusVisibility);
                if (jobCardViewModelStatusVisibility != null) {
                    statusVisibility = jobCardViewModelStatusVisibility.get();
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            // Local field 3, mask 1544: drives experienceLayout's visibility.
            if ((dirtyFlags & 1544) != 0) {
                ObservableInt jobCardViewModelAppliedVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelAppliedVisibility = jobCardViewModel.getAppliedVisibility();
                } else {
                    jobCardViewModelAppliedVisibility = null;
                }
                updateRegistration(3, jobCardViewModelAppliedVisibility);
                if (jobCardViewModelAppliedVisibility != null) {
                    appliedVisibility = jobCardViewModelAppliedVisibility.get();
                } else {
                    appliedVisibility = 0;
                }
            } else {
                appliedVisibility = 0;
            }
            // Local field 4, mask 1552: one value sets the visibility of footerLayout,
            // companyNameText and appliedIconView.
            if ((dirtyFlags & 1552) != 0) {
                ObservableInt jobCardViewModelSubtitleVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelSubtitleVisibility = jobCardViewModel.getSubtitleVisibility();
                } else {
                    jobCardViewModelSubtitleVisibility = null;
                }
                updateRegistration(4, jobCardViewModelSubtitleVisibility);
                if (jobCardViewModelSubtitleVisibility != null) {
                    subtitleVisibility = jobCardViewModelSubtitleVisibility.get();
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // Local field 5, mask 1568: drives bellIcon's visibility.
            if ((dirtyFlags & 1568) != 0) {
                ObservableInt jobCardViewModelTagVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelTagVisibility = jobCardViewModel.getTagVisibility();
                } else {
                    jobCardViewModelTagVisibility = null;
                }
                updateRegistration(5, jobCardViewModelTagVisibility);
                if (jobCardViewModelTagVisibility != null) {
                    tagVisibility = jobCardViewModelTagVisibility.get();
                } else {
                    tagVisibility = 0;
                }
            } else {
                tagVisibility = 0;
            }
            // Local field 6, mask 1600: drives logoImage's visibility.
            if ((dirtyFlags & 1600) != 0) {
                ObservableInt jobCardViewModelLogoVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelLogoVisibility = jobCardViewModel.getLogoVisibility();
                } else {
                    jobCardViewModelLogoVisibility = null;
                }
                updateRegistration(6, jobCardViewModelLogoVisibility);
                if (jobCardViewModelLogoVisibility != null) {
                    logoVisibility = jobCardViewModelLogoVisibility.get();
                } else {
                    logoVisibility = 0;
                }
            } else {
                logoVisibility = 0;
            }
            // Local field 7, mask 1664: drives thirdIcon's visibility.
            if ((dirtyFlags & 1664) != 0) {
                ObservableInt jobCardViewModelLocationVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelLocationVisibility = jobCardViewModel.getLocationVisibility();
                } else {
                    jobCardViewModelLocationVisibility = null;
                }
                updateRegistration(7, jobCardViewModelLocationVisibility);
                if (jobCardViewModelLocationVisibility != null) {
                    locationVisibility = jobCardViewModelLocationVisibility.get();
                } else {
                    locationVisibility = 0;
                }
            } else {
                locationVisibility = 0;
            }
            // Local field 8, mask 1792 (256 + 1536): drives bottomLayout's visibility.
            if ((dirtyFlags & 1792) != 0) {
                ObservableInt jobCardViewModelGptwBadgeVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelGptwBadgeVisibility = jobCardViewModel.getGptwBadgeVisibility();
                } else {
                    jobCardViewModelGptwBadgeVisibility = null;
                }
                updateRegistration(8, jobCardViewModelGptwBadgeVisibility);
                if (jobCardViewModelGptwBadgeVisibility != null) {
                    gptwBadgeVisibility = jobCardViewModelGptwBadgeVisibility.get();
                } else {
                    gptwBadgeVisibility = 0;
                }
            } else {
                gptwBadgeVisibility = 0;
            }
            // Local field 9 uses bit 11 (3584 is 1536 + 2048), since bits 9 and 10 are taken.
            if ((dirtyFlags & 3584) != 0) {
                // Registered as local field 9, whose callback sets bit 11. The value drives
                // salaryContainer's visibility.
                ObservableInt jobCardViewModelSalaryVisibility;
                if (jobCardViewModel != null) {
                    jobCardViewModelSalaryVisibility = jobCardViewModel.getSalaryVisibility();
                } else {
                    jobCardViewModelSalaryVisibility = null;
                }
                updateRegistration(9, jobCardViewModelSalaryVisibility);
                if (jobCardViewModelSalaryVisibility != null) {
                    salaryVisibility = jobCardViewModelSalaryVisibility.get();
                } else {
                    salaryVisibility = 0;
                }
            } else {
                salaryVisibility = 0;
            }
        } else {
            walkInTagVisibility = 0;
            skillsVisibility = 0;
            salaryVisibility = 0;
            micrositeVisibility = 0;
            freshnessIcon = 0;
            experienceText = null;
            companyName = null;
            earlyApplicantVisibility = 0;
            detailsClickListener = null;
            freshnessText = null;
            companyLogo = null;
            saveClickListener = null;
            locationsText = null;
            appliedVisibility = 0;
            logoVisibility = 0;
            subtitleVisibility = 0;
            saveIcon = 0;
            tagVisibility = 0;
            statusVisibility = 0;
            locationVisibility = 0;
            matchVisibility = 0;
            gptwBadgeVisibility = 0;
            shareClickListener = null;
            salaryText = null;
            jobTitle = null;
            applyButtonText = null;
        }
        // Writes for the plain values. The pairing of view and value is fixed here: titleView
        // shows locationsText, countText the job title, hintText the apply button text, and
        // subtitleText takes both the salary text and the share listener.
        if ((dirtyFlags & 1536) != 0) {
            TextViewBindingAdapter.setText(this.titleView, locationsText);
            UtilsKt.bindImageResource(this.closeIcon, freshnessIcon);
            AppCompatImageView appCompatImageView = this.secondIcon;
            // The fallback drawable is resolved from the logo view's own context on each full
            // pass. It is passed to loadImageWithFallback together with the companyLogo string,
            // which is null when there is no model.
            UtilsKt.loadImageWithFallback(appCompatImageView, companyLogo, AppCompatResources.getDrawable(appCompatImageView.getContext(), R.drawable.ic_technical_logo));
            this.rightIcon.setVisibility(walkInTagVisibility);
            // bellIcon gets its listener here, its visibility from tagVisibility (mask 1568) and
            // its image from saveIcon (mask 1538). The three writes are independent, so a change
            // in one observable leaves the other two untouched.
            this.bellIcon.setOnClickListener(saveClickListener);
            this.detailsContainer.setOnClickListener(detailsClickListener);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            TextViewBindingAdapter.setText(this.locationText, freshnessText);
            this.experienceContainer.setVisibility(skillsVisibility);
            this.tagsContainer.setVisibility(micrositeVisibility);
            this.locationContainer.setVisibility(earlyApplicantVisibility);
            TextViewBindingAdapter.setText(this.postedDateText, experienceText);
            this.subtitleText.setOnClickListener(shareClickListener);
            TextViewBindingAdapter.setText(this.subtitleText, salaryText);
            TextViewBindingAdapter.setText(this.countText, jobTitle);
            TextViewBindingAdapter.setText(this.hintText, applyButtonText);
        }
        // Each remaining write uses the same mask as the block that computed its value. A value
        // that was only defaulted to 0 is therefore never written.
        if ((dirtyFlags & 1664) != 0) {
            this.thirdIcon.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 1540) != 0) {
            this.leftIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 1568) != 0) {
            this.bellIcon.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 1538) != 0) {
            // saveIcon is passed to bindImageResourceId as read; with no model or no observable it
            // is 0.
            UtilsKt.bindImageResourceId(this.bellIcon, saveIcon);
        }
        if ((dirtyFlags & 1552) != 0) {
            // One subtitleVisibility value sets the visibility of three views together.
            this.footerLayout.setVisibility(subtitleVisibility);
            this.companyNameText.setVisibility(subtitleVisibility);
            this.appliedIconView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 1600) != 0) {
            this.logoImage.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 1544) != 0) {
            this.experienceLayout.setVisibility(appliedVisibility);
        }
        if ((dirtyFlags & 1537) != 0) {
            this.titleContainer.setVisibility(matchVisibility);
        }
        if ((dirtyFlags & 1792) != 0) {
            this.bottomLayout.setVisibility(gptwBadgeVisibility);
        }
        if ((dirtyFlags & 3584) != 0) {
            this.salaryContainer.setVisibility(salaryVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((JobCardViewModel) value);
        return true;
    }

    static {
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;

        // Views that have ids but no binding expressions fill the top slots, 25 to 34, of the
        // 35-slot array. Several of them go to the super constructor.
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

    /**
     * Attached to detailsContainer, it forwards a click to openSavedJob on the model it was last
     * bound to.
     */
    public static class DetailsClickListener implements View.OnClickListener {
        private JobCardViewModel mViewModel;

        // Returns null without a view model so that no click listener gets attached.
        public DetailsClickListener bindViewModel(JobCardViewModel jobCardViewModel) {
            this.mViewModel = jobCardViewModel;
            if (jobCardViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.openSavedJob(view);
        }
    }

    /**
     * Attached to subtitleText, it forwards a click to openMicrosite.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private JobCardViewModel mViewModel;

        /**
         * Same contract as DetailsClickListener.bindViewModel: it stores the model and returns
         * null when the model is null.
         */
        public ShareClickListener bindViewModel(JobCardViewModel jobCardViewModel) {
            this.mViewModel = jobCardViewModel;
            if (jobCardViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.openMicrosite(view);
        }
    }

    /**
     * Attached to bellIcon, it forwards a click to onApplyClick.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private JobCardViewModel mViewModel;

        /**
         * Stores the model and returns null for a null model, so executeBindings then removes
         * bellIcon's click listener.
         */
        public SaveClickListener bindViewModel(JobCardViewModel jobCardViewModel) {
            this.mViewModel = jobCardViewModel;
            if (jobCardViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.onApplyClick(view);
        }
    }
}
