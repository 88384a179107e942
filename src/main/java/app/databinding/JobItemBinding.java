/*
 * Binds one job card layout to a JobCardViewModel. Plain getters on the model fill texts, images,
 * visibilities and click listeners, and seven ObservableInt properties are watched so that each
 * one redraws only the views that depend on it. setViewModel, invalidateAll and the observable
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and uses masks to decide what to reread and which views to write. A pass with no
 * model sets texts to null, removes listeners and leaves visibilities at 0, which is View.VISIBLE.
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

import com.valnenia.seeker.views.R;

/**
 * ItemLayoutBinding holds the id-named view fields used here (btnApply, ivSave, tvTitle and
 * others) along with the viewModel field. The private view fields below hold the other bound
 * views.
 */
public class JobItemBinding extends ItemLayoutBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 24 to 32 of the bindings array, so mapBindings can place those
        // views by id. The other slots, 0 to 23, are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 24);
        sViewsWithIds.put(R.id.flDetails, 25);
        sViewsWithIds.put(R.id.rlDetails, 26);
        sViewsWithIds.put(R.id.llExperienceAndSalary, 27);
        sViewsWithIds.put(R.id.llExperiece, 28);
        sViewsWithIds.put(R.id.llLocation, 29);
        sViewsWithIds.put(R.id.llTag, 30);
        sViewsWithIds.put(R.id.tvApplied, 31);
        sViewsWithIds.put(R.id.ivApplied, 32);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * These views are bound only by this class. Each is taken from its bindings slot in the
     * constructor, and after that only executeBindings writes to it.
     */
    private final LinearLayout detailsLayout;
    private final TextView titleText;
    private final AppCompatImageView logoImage;
    private final TextView subtitleText;
    private final LinearLayout appliedLayout;
    private final LinearLayout experienceLayout;
    private final LinearLayout locationLayout;
    private final LinearLayout tagLayout;
    private final ConstraintLayout experienceContainer;
    private final ConstraintLayout salaryContainer;
    private final TextView appliedText;
    private final AppCompatImageView appliedIcon;
    // listeners
    private JobItemBinding.ApplyClickListener mViewModelOnApplyClickAndroidViewViewOnClickListener;
    /**
     * Listener caches, one per event. Each is created on the first bind and reused on every later
     * pass, and only its model is rebound, so a view keeps the same listener object for the life
     * of this binding.
     */
    private JobItemBinding.SaveClickListener mViewModelOnItemClickAndroidViewViewOnClickListener;
    private JobItemBinding.LongClickListener mViewModelOnItemLongClickAndroidViewViewOnLongClickListener;
    private JobItemBinding.DetailsClickListener mViewModelOnCompanyDetailClickAndroidViewViewOnClickListener;
    /**
     * Despite its name, this holds the ShareClickListener that executeBindings sets on ivSave.
     */
    private JobItemBinding.ShareClickListener mViewModelOnSaveClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JobItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 33-slot array, indices 0 to 32, then passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private JobItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 7 reserves one registration slot for each ObservableInt handled in
        // onFieldChange (ids 0 to 6). The view arguments that follow must match
        // ItemLayoutBinding's constructor in order and type; a wrong slot or cast fails with
        // ClassCastException while the binding is being built.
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
        // Tags are cleared only after the views have been stored, so nothing here depends on them
        // again.
        this.btnApply.setTag(null);
        this.ivFreshness.setTag(null);
        this.ivCompanyLogo.setTag(null);
        this.ivSaveStatus.setTag(null);
        this.ivApplyArrow.setTag(null);
        this.ivWebsite.setTag(null);
        this.ivSave.setTag(null);
        this.llSalary.setTag(null);
        // The private views are pulled from their slots with explicit casts, so the layout's view
        // types must match these casts.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[1];
        this.detailsLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.logoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.logoImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.appliedLayout = (android.widget.LinearLayout) bindings[14];
        this.appliedLayout.setTag(null);
        this.experienceLayout = (android.widget.LinearLayout) bindings[15];
        this.experienceLayout.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[16];
        this.locationLayout.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[17];
        this.tagLayout.setTag(null);
        this.experienceContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.experienceContainer.setTag(null);
        this.salaryContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.salaryContainer.setTag(null);
        this.appliedText = (android.widget.TextView) bindings[8];
        this.appliedText.setTag(null);
        this.appliedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.appliedIcon.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvFreshness.setTag(null);
        // Attaches this binding to the root view so lookups that start from the root can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The dirty bits are read under the lock that every setter and callback uses. Any set bit,
        // including the all-ones starting value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, its own bit above the model bit 0x80 and the observable bits 0x1 to
            // 0x40. Every mask in executeBindings contains 0x100, so a full invalidate rereads and
            // redraws all views, and assigning the value instead of OR-ing it drops nothing that
            // matters.
            mDirtyFlags = 256;
        }
        // Schedules an executeBindings pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is applied, through setViewModel, so the dirty bit and notification
        // follow. Any other id returns false so the caller knows it was ignored.
        if (2 == variableId) {
            setViewModel((app.home.JobCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.home.JobCardViewModel ViewModel) {
        // The model is stored before bit 0x80 is set, so the scheduled pass reads it. 0x80 is
        // enough on its own because every mask in executeBindings also contains it, so all plain
        // properties and all seven observable registrations are refreshed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property 2 changed. The following requestRebind
        // schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration in executeBindings: 0
        // applyVisibility, 1 saveIcon, 2 notAppliedVisibility, 3 salaryVisibility, 4
        // locationVisibility, 5 recruiterVisibility, 6 appliedVisibility. Each handler sets bit 1
        // << localFieldId, from 0x1 to 0x40. A true return lets ViewDataBinding request a rebind,
        // while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplyVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSaveIcon((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNotAppliedVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSalaryVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLocationVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelRecruiterVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAppliedVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApplyVisibility(ObservableInt ViewModelApplyVisibility, int fieldId) {
        // An ObservableInt reports a change of its whole value with fieldId 0, and only that id
        // sets 0x1. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveIcon(ObservableInt ViewModelSaveIcon, int fieldId) {
        // The same pattern for saveIcon, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotAppliedVisibility(ObservableInt ViewModelNotAppliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalaryVisibility(ObservableInt ViewModelSalaryVisibility, int fieldId) {
        // The same pattern for salaryVisibility, setting bit 0x8, which later drives three views
        // at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationVisibility(ObservableInt ViewModelLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecruiterVisibility(ObservableInt ViewModelRecruiterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppliedVisibility(ObservableInt ViewModelAppliedVisibility, int fieldId) {
        // The same pattern for appliedVisibility, setting bit 0x40, which the 0x1c0 mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. A change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0 or null. A null model or a null observable leaves these
        // defaults, and any view write whose mask matches then uses them.
        int viewModelMicrositeVisibility = 0;
        app.home.JobCardViewModel viewModel = JobItemBinding.this.viewModel;
        ObservableInt viewModelApplyVisibility = null;
        int viewModelApplyVisibilityGet = 0;
        int viewModelNotAppliedVisibilityGet = 0;
        int viewModelFreshnessIcon = 0;
        int viewModelViewedVisibility = 0;
        ObservableInt viewModelSaveIcon = null;
        int viewModelSaveIconGet = 0;
        int viewModelEarlyApplicantVisibility = 0;
        java.lang.CharSequence viewModelSalaryText = null;
        java.lang.String viewModelCompanyName = null;
        JobItemBinding.LongClickListener viewModelOnItemLongClickAndroidViewViewOnLongClickListener = null;
        ObservableInt viewModelNotAppliedVisibility = null;
        java.lang.String viewModelCompanyLogoUrl = null;
        java.lang.String viewModelFreshness22 = null;
        int viewModelRecruiterVisibilityGet = 0;
        JobItemBinding.SaveClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        int viewModelLocationVisibilityGet = 0;
        int viewModelQuickApplyVisibility = 0;
        java.lang.CharSequence viewModelApplyButtonText = null;
        JobItemBinding.ApplyClickListener viewModelOnApplyClickAndroidViewViewOnClickListener = null;
        ObservableInt viewModelSalaryVisibility = null;
        int viewModelSalaryVisibilityGet = 0;
        java.lang.CharSequence viewModelTitle2 = null;
        ObservableInt viewModelAppliedVisibility = null;
        int viewModelAppliedVisibilityGet = 0;
        java.lang.CharSequence viewModelExperienceText = null;
        java.lang.CharSequence viewModelLocationText = null;
        JobItemBinding.ShareClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        ObservableInt viewModelLocationVisibility = null;
        ObservableInt viewModelRecruiterVisibility = null;
        int walkInVisibility = 0;
        JobItemBinding.DetailsClickListener viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = null;

        // 0x1ff is the union of all nine bits: the observables 0x1 to 0x40, the model 0x80 and the
        // invalidate bit 0x100. With none set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The plain getters are read only when the model changed or everything was invalidated
            // (0x180). Example: a saveIcon change alone gives dirtyFlags 0x2, and 0x2 & 0x180 is
            // 0, so this block and its writes are skipped and the views keep their earlier texts
            // and listeners.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.title2
                viewModelTitle2 = viewModel.getTitle2();
                // read viewModel.applyButtonText
                viewModelApplyButtonText = viewModel.getApplyButtonText();
                // read viewModel.freshnessIcon
                viewModelFreshnessIcon = viewModel.getFreshnessIcon();
                // read viewModel.experienceText
                viewModelExperienceText = viewModel.getExperienceText();
                // read viewModel.earlyApplicantVisibility
                viewModelEarlyApplicantVisibility = viewModel.getEarlyApplicantVisibility();

                // Inside this block viewModel is non-null, so bind returns the cached listener
                // itself. When there is no model the local stays null, and the view's listener is
                // cleared further down.
                if (mViewModelOnCompanyDetailClickAndroidViewViewOnClickListener == null) {
                    viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = new JobItemBinding.DetailsClickListener();
                    mViewModelOnCompanyDetailClickAndroidViewViewOnClickListener = viewModelOnCompanyDetailClickAndroidViewViewOnClickListener;
                }
                else {
                    viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = mViewModelOnCompanyDetailClickAndroidViewViewOnClickListener;
                }

                // Rebinding the cached instance means a reused card's company-name clicks now
                // reach this model.
                viewModelOnCompanyDetailClickAndroidViewViewOnClickListener = viewModelOnCompanyDetailClickAndroidViewViewOnClickListener.bind(viewModel);


                // read viewModel.locationText
                viewModelLocationText = viewModel.getLocationText();
                // read viewModel.quickApplyVisibility
                viewModelQuickApplyVisibility = viewModel.getQuickApplyVisibility();
                // read viewModel.freshness2
                viewModelFreshness22 = viewModel.getFreshness2();
                // read viewModel.salaryText
                viewModelSalaryText = viewModel.getSalaryText();

                // ApplyClickListener, attached to btnApply below, is cached and rebound in the
                // same way.
                if (mViewModelOnApplyClickAndroidViewViewOnClickListener == null) {
                    viewModelOnApplyClickAndroidViewViewOnClickListener = new JobItemBinding.ApplyClickListener();
                    mViewModelOnApplyClickAndroidViewViewOnClickListener = viewModelOnApplyClickAndroidViewViewOnClickListener;
                }
                else {
                    viewModelOnApplyClickAndroidViewViewOnClickListener = mViewModelOnApplyClickAndroidViewViewOnClickListener;
                }

                viewModelOnApplyClickAndroidViewViewOnClickListener = viewModelOnApplyClickAndroidViewViewOnClickListener.bind(viewModel);


                // read viewModel.companyName
                viewModelCompanyName = viewModel.getCompanyName();

                // SaveClickListener is attached to detailsLayout below and forwards to
                // onItemClick.
                if (mViewModelOnItemClickAndroidViewViewOnClickListener == null) {
                    viewModelOnItemClickAndroidViewViewOnClickListener = new JobItemBinding.SaveClickListener();
                    mViewModelOnItemClickAndroidViewViewOnClickListener = viewModelOnItemClickAndroidViewViewOnClickListener;
                }
                else {
                    viewModelOnItemClickAndroidViewViewOnClickListener = mViewModelOnItemClickAndroidViewViewOnClickListener;
                }

                viewModelOnItemClickAndroidViewViewOnClickListener = viewModelOnItemClickAndroidViewViewOnClickListener.bind(viewModel);


                // read viewModel.companyLogoUrl
                viewModelCompanyLogoUrl = viewModel.getCompanyLogoUrl();
                // read viewModel.walkInVisibility
                walkInVisibility = viewModel.getWalkInVisibility();

                // LongClickListener serves detailsLayout's long click.
                if (mViewModelOnItemLongClickAndroidViewViewOnLongClickListener == null) {
                    viewModelOnItemLongClickAndroidViewViewOnLongClickListener = new JobItemBinding.LongClickListener();
                    mViewModelOnItemLongClickAndroidViewViewOnLongClickListener = viewModelOnItemLongClickAndroidViewViewOnLongClickListener;
                }
                else {
                    viewModelOnItemLongClickAndroidViewViewOnLongClickListener = mViewModelOnItemLongClickAndroidViewViewOnLongClickListener;
                }

                viewModelOnItemLongClickAndroidViewViewOnLongClickListener = viewModelOnItemLongClickAndroidViewViewOnLongClickListener.bind(viewModel);


                // read viewModel.micrositeVisibility
                viewModelMicrositeVisibility = viewModel.getMicrositeVisibility();

                // ShareClickListener is set on ivSave below and forwards to onSaveClick.
                if (mViewModelOnSaveClickAndroidViewViewOnClickListener == null) {
                    viewModelOnSaveClickAndroidViewViewOnClickListener = new JobItemBinding.ShareClickListener();
                    mViewModelOnSaveClickAndroidViewViewOnClickListener = viewModelOnSaveClickAndroidViewViewOnClickListener;
                }
                else {
                    viewModelOnSaveClickAndroidViewViewOnClickListener = mViewModelOnSaveClickAndroidViewViewOnClickListener;
                }

                viewModelOnSaveClickAndroidViewViewOnClickListener = viewModelOnSaveClickAndroidViewViewOnClickListener.bind(viewModel);


                // read viewModel.viewedVisibility
                viewModelViewedVisibility = viewModel.getViewedVisibility();
            }

            // Each observable group repeats one pattern. Example with only applyVisibility
            // changed: dirtyFlags is 0x1 and 0x1 & 0x181 is nonzero, so the ObservableInt is
            // fetched again, registered in slot 0 and its int read. The 0x181 write block then
            // updates ivApplyArrow and no other view.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.applyVisibility
                    viewModelApplyVisibility = viewModel.getApplyVisibility();
                }
                // updateRegistration keeps this binding listening to whichever ObservableInt the
                // model now returns for slot 0, moving away from any earlier instance. Passing
                // null removes the registration.
                updateRegistration(0, viewModelApplyVisibility);

                // With no observable the value stays 0, which as a visibility is View.VISIBLE.
                if (viewModelApplyVisibility != null) {
                    // read ViewModel.applyVisibility.get()
                    viewModelApplyVisibilityGet = viewModelApplyVisibility.get();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.saveIcon
                    viewModelSaveIcon = viewModel.getSaveIcon();
                }
                // Slot 1 matches onFieldChange case 1 and bit 0x2.
                updateRegistration(1, viewModelSaveIcon);

                // A missing saveIcon leaves 0, and that 0 is passed to bindImageResourceId below.
                if (viewModelSaveIcon != null) {
                    // read ViewModel.saveIcon.get()
                    viewModelSaveIconGet = viewModelSaveIcon.get();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notAppliedVisibility
                    viewModelNotAppliedVisibility = viewModel.getNotAppliedVisibility();
                }
                // Slot 2 matches case 2 and bit 0x4.
                updateRegistration(2, viewModelNotAppliedVisibility);

                if (viewModelNotAppliedVisibility != null) {
                    // read ViewModel.notAppliedVisibility.get()
                    viewModelNotAppliedVisibilityGet = viewModelNotAppliedVisibility.get();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.salaryVisibility
                    viewModelSalaryVisibility = viewModel.getSalaryVisibility();
                }
                // Slot 3 matches case 3 and bit 0x8.
                updateRegistration(3, viewModelSalaryVisibility);

                if (viewModelSalaryVisibility != null) {
                    // read ViewModel.salaryVisibility.get()
                    viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationVisibility
                    viewModelLocationVisibility = viewModel.getLocationVisibility();
                }
                // Slot 4 matches case 4 and bit 0x10.
                updateRegistration(4, viewModelLocationVisibility);

                if (viewModelLocationVisibility != null) {
                    // read ViewModel.locationVisibility.get()
                    viewModelLocationVisibilityGet = viewModelLocationVisibility.get();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recruiterVisibility
                    viewModelRecruiterVisibility = viewModel.getRecruiterVisibility();
                }
                // Slot 5 matches case 5 and bit 0x20.
                updateRegistration(5, viewModelRecruiterVisibility);

                if (viewModelRecruiterVisibility != null) {
                    // read ViewModel.recruiterVisibility.get()
                    viewModelRecruiterVisibilityGet = viewModelRecruiterVisibility.get();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appliedVisibility
                    viewModelAppliedVisibility = viewModel.getAppliedVisibility();
                }
                // Slot 6 matches case 6 and bit 0x40.
                updateRegistration(6, viewModelAppliedVisibility);

                if (viewModelAppliedVisibility != null) {
                    // read ViewModel.appliedVisibility.get()
                    viewModelAppliedVisibilityGet = viewModelAppliedVisibility.get();
                }
            }
        }
        // These writes share the 0x180 mask with the plain-getter reads, so they run only when
        // those locals were just computed. With a null model, texts become null, visibilities 0,
        // image ints 0 and the listeners are removed.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnApply, viewModelApplyButtonText);
            this.btnApply.setOnClickListener(viewModelOnApplyClickAndroidViewViewOnClickListener);
            // bindImageResource receives the freshnessIcon int, which is 0 when there is no model.
            com.valnenia.seeker.views.utils.UtilsKt.bindImageResource(this.ivFreshness, viewModelFreshnessIcon);
            // ivCompanyLogo loads the logo URL, with a drawable from its own context as the fallback.
            com.valnenia.seeker.views.utils.UtilsKt.loadImageWithFallback(this.ivCompanyLogo, viewModelCompanyLogoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCompanyLogo.getContext(), R.drawable.ic_technical_logo));
            this.ivWebsite.setVisibility(viewModelMicrositeVisibility);
            // ivSave gets its click listener here, while its image comes from the saveIcon
            // value further down.
            this.ivSave.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            // detailsLayout gets both the click and the long-click listener. They forward to
            // onItemClick and onItemLongClick.
            this.detailsLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            this.detailsLayout.setOnLongClickListener(viewModelOnItemLongClickAndroidViewViewOnLongClickListener);
            // titleText shows salaryText and subtitleText shows locationText. titleText's
            // visibility follows salaryVisibility further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSalaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLocationText);
            // These four layouts take their visibility from plain getters, so they change only
            // when the model is set again or everything is invalidated, never through an
            // observable.
            this.appliedLayout.setVisibility(viewModelEarlyApplicantVisibility);
            this.experienceLayout.setVisibility(viewModelQuickApplyVisibility);
            this.locationLayout.setVisibility(walkInVisibility);
            this.tagLayout.setVisibility(viewModelViewedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appliedText, viewModelExperienceText);
            // tvCompanyName gets both the company name and the DetailsClickListener, which
            // forwards to onCompanyDetailClick.
            this.tvCompanyName.setOnClickListener(viewModelOnCompanyDetailClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreshness, viewModelFreshness22);
        }
        // Each observable write runs when its own bit, the model bit or the invalidate bit is set.
        // Example: a recruiterVisibility change sets 0x20, and 0x20 & 0x1a0 is nonzero, so only
        // ivSaveStatus's visibility is updated.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.ivSaveStatus.setVisibility(viewModelRecruiterVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The saveIcon value is applied as an image resource id.
            com.valnenia.seeker.views.utils.UtilsKt.bindImageResourceId(this.ivSave, viewModelSaveIconGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The applyVisibility value is applied as a visibility.
            this.ivApplyArrow.setVisibility(viewModelApplyVisibilityGet);
        }
        // One salaryVisibility value drives llSalary, titleText and appliedIcon, so the three
        // always show and hide together.
        if ((dirtyFlags & 0x188L) != 0) {
            this.llSalary.setVisibility(viewModelSalaryVisibilityGet);
            this.titleText.setVisibility(viewModelSalaryVisibilityGet);
            this.appliedIcon.setVisibility(viewModelSalaryVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // logoImage's visibility follows locationVisibility.
            this.logoImage.setVisibility(viewModelLocationVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // experienceContainer follows notAppliedVisibility, through bit 0x4.
            this.experienceContainer.setVisibility(viewModelNotAppliedVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // salaryContainer follows appliedVisibility, through bit 0x40.
            this.salaryContainer.setVisibility(viewModelAppliedVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private app.home.JobCardViewModel value;
        /**
         * Stores the model and returns null for a null model, so a null model yields no listener
         * at all.
         */
        public DetailsClickListener bind(app.home.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCompanyDetailClick on whichever model the last bind
            // stored.
            this.value.onCompanyDetailClick(arg0); 
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private app.home.JobCardViewModel value;
        public SaveClickListener bind(app.home.JobCardViewModel value) {
            this.value = value;
            // The same null rule as the other listeners applies.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onItemClick. executeBindings sets this listener on detailsLayout.
            this.value.onItemClick(arg0); 
        }
    }
    public static class LongClickListener implements android.view.View.OnLongClickListener{
        private app.home.JobCardViewModel value;
        public LongClickListener bind(app.home.JobCardViewModel value) {
            this.value = value;
            // A null model returns null, so detailsLayout ends up with no long-click listener.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The model's boolean goes back to Android unchanged, and true tells Android the long
            // click was consumed.
            return this.value.onItemLongClick(arg0)                    ; 
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private app.home.JobCardViewModel value;
        public ShareClickListener bind(app.home.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSaveClick. executeBindings sets this listener on ivSave.
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards the click to onApplyClick. executeBindings attaches this listener to btnApply.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private app.home.JobCardViewModel value;
        public ApplyClickListener bind(app.home.JobCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener to btnApply only after bind has returned it
            // for a non-null model.
            this.value.onApplyClick(arg0); 
        }
    }
}
