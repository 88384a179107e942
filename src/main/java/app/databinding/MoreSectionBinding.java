/*
 * Binds a MoreSectionViewModel to a screen of profile header views and tappable section rows,
 * keeping the views in step with the model's observable fields. Each of the eleven observables
 * owns one bit of dirtyFlags (0x1 to 0x400), the model variable owns 0x800 and a full invalidation
 * owns 0x1000. onFieldChange, setViewModel and invalidateAll set bits and request a rebind;
 * executeBindings later takes a snapshot of the bits, clears them and updates only the views whose
 * bits are set. Each pass also re-registers every observable it reads, so later changes reach
 * onFieldChange. Clicks go through one cached listener object per type, each forwarding to a
 * single view-model method, and textCallback writes nameText edits back into fullName.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import com.valnenia.seeker.views.view.customviews.CircleProgressView;
import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoreSectionBinding extends MoreSectionBinding3 {
    /**
     * Passed to mapBindings as the included-layout table; it is null here, and slot 25 is turned
     * into a ProgressWheelBinding by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id; the
     * five entries fill slots 26 to 30, and the constructor passes them on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every slot must stay below the 31 passed to mapBindings, and no two ids may share a
        // slot, or two views would compete for one array entry.
        sViewsWithIds.put(R.id.nestedscroll, 26);
        sViewsWithIds.put(R.id.rlProfilePicture, 27);
        sViewsWithIds.put(R.id.ivSubscriptions, 28);
        sViewsWithIds.put(R.id.tvCardCount, 29);
        sViewsWithIds.put(R.id.ivFeedback, 30);
    }

    /**
     * Views this binding writes to but keeps private; each is cast from a fixed slot of the
     * bindings array in the constructor.
     */
    private final RelativeLayout rootLayout;
    private final CircleProgressView progressView;
    /**
     * Binding for the included layout in slot 25, or null when that slot is empty; executeBindings
     * never reads or updates it.
     */
    private final ProgressWheelBinding includedLayout;
    private final TextView countText;
    private final RelativeLayout cardCountLayout;
    private final TextView nameText;
    private final TextView emailText;
    private final LinearLayout detailsLayout;
    /**
     * Listener caches: each starts null, is created on the first pass that has a model, and is
     * then reused, so a rebind repoints an existing listener instead of allocating a new one.
     */
    private MoreSectionBinding.AddressClickListener addressCache;
    private MoreSectionBinding.DeleteClickListener deleteCache;
    /**
     * One bit per source of change. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x1000 before any pass runs; every later read and write
     * happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    private MoreSectionBinding.CallClickListener callCache;
    private MoreSectionBinding.ResumeClickListener resumeCache;
    private MoreSectionBinding.EmailClickListener emailCache;
    private MoreSectionBinding.ReportClickListener reportCache;
    private MoreSectionBinding.HelpClickListener helpCache;
    private MoreSectionBinding.ContactClickListener contactCache;
    private MoreSectionBinding.LogoutClickListener logoutCache;
    private MoreSectionBinding.SaveClickListener saveCache;
    private MoreSectionBinding.SettingsClickListener settingsCache;
    private MoreSectionBinding.ProfileClickListener profileCache;
    private MoreSectionBinding.EditClickListener editCache;
    private MoreSectionBinding.ShareClickListener shareCache;
    private MoreSectionBinding.NotificationClickListener notificationCache;
    private MoreSectionBinding.PremiumClickListener premiumCache;
    private MoreSectionBinding.BackClickListener backCache;
    /**
     * Filled from slot 1 like the other private views; it shares the onProfileClick listener with
     * emailText.
     */
    private final RelativeLayout profileLayout;
    // Two-way binding: writes the edited name text back into the view model
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model and its fullName field are read again on every edit, so an edit made while
            // either is null is dropped, not buffered for later.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(MoreSectionBinding.this.nameText);
            MoreSectionViewModel viewModel = MoreSectionBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> fullName = viewModel != null ? viewModel.getFullName() : null;

                boolean fullNameAndroidDatabindingObservableFieldsObservableNull = (fullName) != null;
                if (fullNameAndroidDatabindingObservableFieldsObservableNull) {


                    // Setting fullName fires onChangeViewModelFullName, which queues a setText
                    // back onto nameText; the setText adapter leaves a TextView alone when its
                    // text already matches, so the round trip stops there.
                    fullName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 31-slot array with the views it finds by tag or through
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public MoreSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private MoreSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots later registered through updateRegistration,
        // matching cases 0 to 10 of onFieldChange. The view arguments follow the superclass's
        // parameter order, so changing a slot number here changes which public field receives
        // which view.
        super(bindingComponent, root, 11
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[28]
                , (NestedScrollView) bindings[26]
                , (AppCompatImageView) bindings[5]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[29]
        );
        // Slots 0 to 8 hold the views this class keeps for itself; setTag(null) clears the tag
        // mapBindings used to locate each one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[1];
        this.profileLayout.setTag(null);
        this.progressView = (CircleProgressView) bindings[2];
        this.progressView.setTag(null);
        {
            // An empty slot leaves includedLayout null instead of failing the cast or the bind
            // call.
            Object includedLayout = bindings[25];
            this.includedLayout = (includedLayout != null) ? ProgressWheelBinding.bind((View) includedLayout) : null;
        }
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.cardCountLayout = (RelativeLayout) bindings[4];
        this.cardCountLayout.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.emailText = (TextView) bindings[7];
        this.emailText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[8];
        this.detailsLayout.setTag(null);
        // Views held by the superclass get their tags cleared the same way; the five views filled
        // through sViewsWithIds are not in this list.
        this.closeButton.setTag(null);
        this.sectionHeader.setTag(null);
        this.sectionAbout.setTag(null);
        this.sectionEducation.setTag(null);
        this.sectionCareer.setTag(null);
        this.sectionFamily.setTag(null);
        this.sectionLifestyle.setTag(null);
        this.sectionHobbies.setTag(null);
        this.sectionReligion.setTag(null);
        this.sectionHoroscope.setTag(null);
        this.sectionPartner.setTag(null);
        this.sectionGallery.setTag(null);
        this.sectionLanguages.setTag(null);
        this.sectionSocial.setTag(null);
        this.sectionContact.setTag(null);
        this.sectionOther.setTag(null);
        this.sectionFooter.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll then sets 0x1000, so the first
        // pass fills every view, installs the text watcher and registers all eleven observables.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 8 is careerAdviceVisibility. Only fieldId 0, the whole-value change that ObservableInt
     * and ObservableField report, counts: it sets bit 0x100, which reapplies sectionCareer's
     * visibility, and returning true lets the base class schedule a rebind. Any other fieldId
     * returns false and leaves dirtyFlags alone.
     */
    private boolean onChangeViewModelCareerAdviceVisibility(ObservableInt viewModelCareerAdviceVisibility, int fieldId) {
        if (fieldId == 0) {
            // Locked against executeBindings, which reads and clears the flags under the same
            // monitor, so this bit either lands in the running snapshot or survives for the next
            // pass.
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is pendingActionsVisibility. It sets bit 0x200, which reapplies detailsLayout's
     * visibility.
     */
    private boolean onChangeViewModelPendingActionsVisibility(ObservableInt viewModelPendingActionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is aspireVisibility. It sets bit 0x20, which reapplies sectionEducation's visibility.
     */
    private boolean onChangeViewModelAspireVisibility(ObservableInt viewModelAspireVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is courseVisibility. It sets bit 0x10, which reapplies sectionReligion's visibility.
     */
    private boolean onChangeViewModelCourseVisibility(ObservableInt viewModelCourseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is fullName. It sets bit 0x1, which rewrites nameText; textCallback's writes arrive
     * here too.
     */
    private boolean onChangeViewModelFullName(ObservableField<String> viewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is avatarUrl. It marks bit 0x8, which reloads the image into closeButton.
     */
    private boolean onChangeViewModelAvatarUrl(ObservableField<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is pendingActionsProgress. It sets bit 0x400, which pushes a new percent into
     * progressView.
     */
    private boolean onChangeViewModelPendingActionsProgress(ObservableField<Integer> viewModelPendingActionsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is pendingActionsProgressText. It marks bit 0x80, which refreshes countText's text.
     */
    private boolean onChangeViewModelPendingActionsProgressText(ObservableField<String> viewModelPendingActionsProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is initials. It marks bit 0x4, which refreshes emailText.
     */
    private boolean onChangeViewModelInitials(ObservableField<String> viewModelInitials, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is avatarVisibility. It sets bit 0x40, which reapplies cardCountLayout's visibility.
     */
    private boolean onChangeViewModelAvatarVisibility(ObservableInt viewModelAvatarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is avatarPlaceholderVisibility. It sets bit 0x2, which reapplies countText's
     * visibility.
     */
    private boolean onChangeViewModelAvatarPlaceholderVisibility(ObservableInt viewModelAvatarPlaceholderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MoreSectionViewModel viewModel) {
        // The model is stored before 0x800 is set, so the pass that requestRebind triggers sees
        // it. 0x800 belongs to every 0x18xx mask, so each observable is re-read and re-registered
        // against the new model and every listener is rebound. Example: setViewModel(null) clears
        // all click listeners, unregisters all eleven slots, sets texts to null, visibilities to 0
        // (View.VISIBLE) and progress to 0.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // Id 2 is the same variable id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own dirtyFlags are checked; the pending state of includedLayout is
        // not consulted.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x1000 alone is enough because every mask in
            // executeBindings includes it, and it is the only bit that reinstalls nameText's text
            // watcher.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the cases
        // must mirror those slots: 0 fullName, 1 avatarPlaceholderVisibility, 2 initials, 3
        // avatarUrl, 4 courseVisibility, 5 aspireVisibility, 6 avatarVisibility, 7
        // pendingActionsProgressText, 8 careerAdviceVisibility, 9 pendingActionsVisibility, 10
        // pendingActionsProgress. An unknown slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFullName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAvatarPlaceholderVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelInitials((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCourseVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelAspireVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelAvatarVisibility((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelPendingActionsProgressText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelCareerAdviceVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelPendingActionsVisibility((ObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelPendingActionsProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the model, a field or a value is null: null texts, 0 for ints
        // (View.VISIBLE when used as a visibility), and null listeners, which remove any click
        // listener from their views.
        String initials = null;
        int avatarPlaceholderVisibility = 0;
        String fullName = null;
        String avatarUrl = null;
        int courseVisibility = 0;
        int aspireVisibility = 0;
        int avatarVisibility = 0;
        int careerAdviceVisibility = 0;
        String pendingActionsProgressText = null;
        int pendingActionsVisibility = 0;
        int pendingActionsProgress = 0;
        ProfileClickListener viewModelOnAspireClickAndroidViewViewOnClickListener = null;
        ShareClickListener viewModelOnSettingsClickAndroidViewViewOnClickListener = null;
        CallClickListener viewModelOnLogoutClickAndroidViewViewOnClickListener = null;
        EmailClickListener viewModelOnShareAppClickAndroidViewViewOnClickListener = null;
        HelpClickListener viewModelOnCareerAdviceClickAndroidViewViewOnClickListener = null;
        LogoutClickListener viewModelOnMyCartClickAndroidViewViewOnClickListener = null;
        SettingsClickListener viewModelOnProfileScoreClickAndroidViewViewOnClickListener = null;
        EditClickListener viewModelOnSubscriptionClickAndroidViewViewOnClickListener = null;
        NotificationClickListener viewModelOnCareerServicesClickAndroidViewViewOnClickListener = null;
        PremiumClickListener viewModelOnCoursesClickAndroidViewViewOnClickListener = null;
        BackClickListener viewModelOnInternshipClickAndroidViewViewOnClickListener = null;
        AddressClickListener viewModelOnResumeBuilderClickAndroidViewViewOnClickListener = null;
        DeleteClickListener viewModelOnProfileClickAndroidViewViewOnClickListener = null;
        ResumeClickListener viewModelOnResumeClickAndroidViewViewOnClickListener = null;
        ReportClickListener viewModelOnEventsClickAndroidViewViewOnClickListener = null;
        ContactClickListener viewModelOnAppSettingsClickAndroidViewViewOnClickListener = null;
        SaveClickListener viewModelOnProfilePerformanceClickAndroidViewViewOnClickListener = null;

        MoreSectionViewModel viewModel = this.viewModel;

        // 0x1fff covers all thirteen bits, so the gathering stage is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Listeners are rebound only for a new model (0x800) or a full invalidation (0x1000);
            // a change to a single observable leaves them in place. With a null model this block
            // leaves every listener local null.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // listener instances are cached and rebound to the current view model
                    MoreSectionBinding.ProfileClickListener viewModelOnAspireClickAndroidViewViewOnClickListenerAndViewModel =
                            (profileCache == null) ? (profileCache = new MoreSectionBinding.ProfileClickListener()) : profileCache;
                    // bind stores the model and returns the same cached instance, so a later pass
                    // with another model repoints the listener already attached to its view.
                    viewModelOnAspireClickAndroidViewViewOnClickListener = viewModelOnAspireClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.ShareClickListener viewModelOnSettingsClickAndroidViewViewOnClickListenerAndViewModel =
                            (shareCache == null) ? (shareCache = new MoreSectionBinding.ShareClickListener()) : shareCache;
                    viewModelOnSettingsClickAndroidViewViewOnClickListener = viewModelOnSettingsClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.CallClickListener viewModelOnLogoutClickAndroidViewViewOnClickListenerAndViewModel =
                            (callCache == null) ? (callCache = new MoreSectionBinding.CallClickListener()) : callCache;
                    viewModelOnLogoutClickAndroidViewViewOnClickListener = viewModelOnLogoutClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.EmailClickListener viewModelOnShareAppClickAndroidViewViewOnClickListenerAndViewModel =
                            (emailCache == null) ? (emailCache = new MoreSectionBinding.EmailClickListener())
                                    : emailCache;
                    viewModelOnShareAppClickAndroidViewViewOnClickListener =
                            viewModelOnShareAppClickAndroidViewViewOnClickListenerAndViewModel.bind(viewModel);

                    MoreSectionBinding.HelpClickListener viewModelOnCareerAdviceClickAndroidViewViewOnClickListenerAndViewModel =
                            (helpCache == null) ? (helpCache = new MoreSectionBinding.HelpClickListener()) : helpCache;
                    viewModelOnCareerAdviceClickAndroidViewViewOnClickListener =
                            viewModelOnCareerAdviceClickAndroidViewViewOnClickListenerAndViewModel.bind(viewModel);

                    MoreSectionBinding.LogoutClickListener viewModelOnMyCartClickAndroidViewViewOnClickListenerAndViewModel =
                            (logoutCache == null) ? (logoutCache = new MoreSectionBinding.LogoutClickListener())
                                    : logoutCache;
                    viewModelOnMyCartClickAndroidViewViewOnClickListener = viewModelOnMyCartClickAndroidViewViewOnClickListenerAndViewModel.bind(viewModel);

                    MoreSectionBinding.SettingsClickListener viewModelOnProfileScoreClickAndroidViewViewOnClickListenerAndViewModel =
                            (settingsCache == null) ? (settingsCache = new MoreSectionBinding.SettingsClickListener()) : settingsCache;
                    viewModelOnProfileScoreClickAndroidViewViewOnClickListener = viewModelOnProfileScoreClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.EditClickListener viewModelOnSubscriptionClickAndroidViewViewOnClickListenerAndViewModel =
                            (editCache == null) ? (editCache = new MoreSectionBinding.EditClickListener()) : editCache;
                    viewModelOnSubscriptionClickAndroidViewViewOnClickListener = viewModelOnSubscriptionClickAndroidViewViewOnClickListenerAndViewModel.bind(viewModel);

                    MoreSectionBinding.NotificationClickListener viewModelOnCareerServicesClickAndroidViewViewOnClickListenerAndViewModel =
                            (notificationCache == null)
                                    ? (notificationCache = new MoreSectionBinding.NotificationClickListener())
                                    : notificationCache;
                    viewModelOnCareerServicesClickAndroidViewViewOnClickListener = viewModelOnCareerServicesClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.PremiumClickListener viewModelOnCoursesClickAndroidViewViewOnClickListenerAndViewModel =
                            (premiumCache == null) ? (premiumCache = new MoreSectionBinding.PremiumClickListener()) : premiumCache;
                    viewModelOnCoursesClickAndroidViewViewOnClickListener = viewModelOnCoursesClickAndroidViewViewOnClickListenerAndViewModel.bind(viewModel);

                    MoreSectionBinding.BackClickListener viewModelOnInternshipClickAndroidViewViewOnClickListenerAndViewModel =
                            (backCache == null) ? (backCache = new MoreSectionBinding.BackClickListener()) : backCache;
                    viewModelOnInternshipClickAndroidViewViewOnClickListener = viewModelOnInternshipClickAndroidViewViewOnClickListenerAndViewModel
                            .bind(viewModel);

                    MoreSectionBinding.AddressClickListener viewModelOnResumeBuilderClickAndroidViewViewOnClickListenerAndViewModel =
                            (addressCache == null) ? (addressCache = new MoreSectionBinding.AddressClickListener())
                                    : addressCache;
                    viewModelOnResumeBuilderClickAndroidViewViewOnClickListener =
                            viewModelOnResumeBuilderClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);

                    MoreSectionBinding.DeleteClickListener viewModelOnProfileClickAndroidViewViewOnClickListenerAndViewModel =
                            (deleteCache == null) ? (deleteCache = new MoreSectionBinding.DeleteClickListener()) : deleteCache;
                    viewModelOnProfileClickAndroidViewViewOnClickListener =
                            viewModelOnProfileClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);

                    MoreSectionBinding.ResumeClickListener viewModelOnResumeClickAndroidViewViewOnClickListenerAndViewModel =
                            (resumeCache == null) ? (resumeCache = new MoreSectionBinding.ResumeClickListener())
                                    : resumeCache;
                    viewModelOnResumeClickAndroidViewViewOnClickListener =
                            viewModelOnResumeClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);

                    MoreSectionBinding.ReportClickListener viewModelOnEventsClickAndroidViewViewOnClickListenerAndViewModel =
                            (reportCache == null) ? (reportCache = new MoreSectionBinding.ReportClickListener())
                                    : reportCache;
                    viewModelOnEventsClickAndroidViewViewOnClickListener =
                            viewModelOnEventsClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);

                    MoreSectionBinding.ContactClickListener viewModelOnAppSettingsClickAndroidViewViewOnClickListenerAndViewModel =
                            (contactCache == null) ? (contactCache = new MoreSectionBinding.ContactClickListener())
                                    : contactCache;
                    viewModelOnAppSettingsClickAndroidViewViewOnClickListener =
                            viewModelOnAppSettingsClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);

                    // Seventeen listener types are bound in all; DeleteClickListener is the one
                    // attached to two views.
                    MoreSectionBinding.SaveClickListener viewModelOnProfilePerformanceClickAndroidViewViewOnClickListenerAndViewModel =
                            (saveCache == null) ? (saveCache = new MoreSectionBinding.SaveClickListener())
                                    : saveCache;
                    viewModelOnProfilePerformanceClickAndroidViewViewOnClickListener =
                            viewModelOnProfilePerformanceClickAndroidViewViewOnClickListenerAndViewModel
                                    .bind(viewModel);
                }
            }
            // Each observable block follows one pattern: get the field from the model (null when
            // the model is null), re-register its slot, then read the value. The mask is 0x1800
            // plus the field's bit, so the block runs for a new model, a full invalidation or a
            // change of that field; for fullName that is 0x1801.
            if ((dirtyFlags & 0x1801L) != 0) {

                ObservableField<String> viewModelFullName =
                        null;
                if (viewModel != null) {
                    viewModelFullName = viewModel.getFullName();
                }
                // Registering slot 0 routes later fullName changes to onFieldChange; with a new
                // model it also drops the subscription to the old model's field, and registering
                // null drops it without a replacement.
                updateRegistration(0, viewModelFullName);


                if (viewModelFullName != null) {
                    fullName = viewModelFullName.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                ObservableInt viewModelAvatarPlaceholderVisibility =
                        null;
                if (viewModel != null) {
                    viewModelAvatarPlaceholderVisibility = viewModel.getAvatarPlaceholderVisibility();
                }
                // This value drives countText's visibility further down.
                updateRegistration(1, viewModelAvatarPlaceholderVisibility);


                if (viewModelAvatarPlaceholderVisibility != null) {
                    avatarPlaceholderVisibility = viewModelAvatarPlaceholderVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                ObservableField<String> viewModelInitials =
                        null;
                if (viewModel != null) {
                    viewModelInitials = viewModel.getInitials();
                }
                // Read here and written as emailText's text.
                updateRegistration(2, viewModelInitials);


                if (viewModelInitials != null) {
                    initials = viewModelInitials.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                ObservableField<String> viewModelAvatarUrl =
                        null;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                // The URL, possibly null, goes to the image loader for closeButton.
                updateRegistration(3, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                    avatarUrl = viewModelAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                ObservableInt viewModelCourseVisibility =
                        null;
                if (viewModel != null) {
                    viewModelCourseVisibility = viewModel.getCourseVisibility();
                }
                // Applied to sectionReligion's visibility.
                updateRegistration(4, viewModelCourseVisibility);


                if (viewModelCourseVisibility != null) {
                    courseVisibility = viewModelCourseVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                ObservableInt viewModelAspireVisibility =
                        null;
                if (viewModel != null) {
                    viewModelAspireVisibility = viewModel.getAspireVisibility();
                }
                // Applied to sectionEducation's visibility.
                updateRegistration(5, viewModelAspireVisibility);


                if (viewModelAspireVisibility != null) {
                    aspireVisibility = viewModelAspireVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                ObservableInt viewModelAvatarVisibility =
                        null;
                if (viewModel != null) {
                    viewModelAvatarVisibility = viewModel.getAvatarVisibility();
                }
                // Applied to cardCountLayout's visibility.
                updateRegistration(6, viewModelAvatarVisibility);


                if (viewModelAvatarVisibility != null) {
                    avatarVisibility = viewModelAvatarVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                ObservableField<String> viewModelPendingActionsProgressText =
                        null;
                if (viewModel != null) {
                    viewModelPendingActionsProgressText = viewModel.getPendingActionsProgressText();
                }
                // Becomes countText's text.
                updateRegistration(7, viewModelPendingActionsProgressText);


                if (viewModelPendingActionsProgressText != null) {
                    pendingActionsProgressText = viewModelPendingActionsProgressText.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                ObservableInt viewModelCareerAdviceVisibility =
                        null;
                if (viewModel != null) {
                    viewModelCareerAdviceVisibility = viewModel.getCareerAdviceVisibility();
                }
                // Applied to sectionCareer's visibility.
                updateRegistration(8, viewModelCareerAdviceVisibility);


                if (viewModelCareerAdviceVisibility != null) {
                    careerAdviceVisibility = viewModelCareerAdviceVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                ObservableInt viewModelPendingActionsVisibility =
                        null;
                if (viewModel != null) {
                    viewModelPendingActionsVisibility = viewModel.getPendingActionsVisibility();
                }
                // Applied to detailsLayout's visibility; detailsLayout also carries the
                // onProfileScoreClick listener.
                updateRegistration(9, viewModelPendingActionsVisibility);


                if (viewModelPendingActionsVisibility != null) {
                    pendingActionsVisibility = viewModelPendingActionsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                ObservableField<Integer> viewModelPendingActionsProgress =
                        null;
                if (viewModel != null) {
                    viewModelPendingActionsProgress = viewModel.getPendingActionsProgress();
                }
                // The field holds a boxed Integer, so its value can be null even when the field
                // exists.
                updateRegistration(10, viewModelPendingActionsProgress);


                Integer viewModelPendingActionsProgressGet = null;
                if (viewModelPendingActionsProgress != null) {
                    viewModelPendingActionsProgressGet = viewModelPendingActionsProgress.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing model, field or value shows
                // 0 percent instead of throwing.
                pendingActionsProgress = safeUnbox(viewModelPendingActionsProgressGet);
            }
        }
        // Runs whenever listeners were rebound, including the null-model case, where every
        // listener here is set to null. profileLayout and emailText share the listener that calls
        // onProfileClick.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.profileLayout.setOnClickListener(viewModelOnProfileClickAndroidViewViewOnClickListener);
            this.emailText.setOnClickListener(viewModelOnProfileClickAndroidViewViewOnClickListener);
            this.detailsLayout.setOnClickListener(viewModelOnProfileScoreClickAndroidViewViewOnClickListener);
            this.sectionAbout.setOnClickListener(viewModelOnAppSettingsClickAndroidViewViewOnClickListener);
            this.sectionEducation.setOnClickListener(viewModelOnAspireClickAndroidViewViewOnClickListener);
            this.sectionCareer.setOnClickListener(viewModelOnCareerAdviceClickAndroidViewViewOnClickListener);
            this.sectionFamily.setOnClickListener(viewModelOnCareerServicesClickAndroidViewViewOnClickListener);
            this.sectionLifestyle.setOnClickListener(viewModelOnMyCartClickAndroidViewViewOnClickListener);
            this.sectionHobbies.setOnClickListener(viewModelOnCoursesClickAndroidViewViewOnClickListener);
            this.sectionReligion.setOnClickListener(viewModelOnEventsClickAndroidViewViewOnClickListener);
            this.sectionHoroscope.setOnClickListener(viewModelOnResumeClickAndroidViewViewOnClickListener);
            this.sectionPartner.setOnClickListener(viewModelOnProfilePerformanceClickAndroidViewViewOnClickListener);
            this.sectionGallery.setOnClickListener(viewModelOnResumeBuilderClickAndroidViewViewOnClickListener);
            this.sectionLanguages.setOnClickListener(viewModelOnSettingsClickAndroidViewViewOnClickListener);
            this.sectionSocial.setOnClickListener(viewModelOnShareAppClickAndroidViewViewOnClickListener);
            this.sectionContact.setOnClickListener(viewModelOnLogoutClickAndroidViewViewOnClickListener);
            this.sectionOther.setOnClickListener(viewModelOnSubscriptionClickAndroidViewViewOnClickListener);
            this.sectionFooter.setOnClickListener(viewModelOnInternshipClickAndroidViewViewOnClickListener);
        }
        // Bits 0x400, 0x800 and 0x1000 all reach here, so a new model resets the percent even when
        // its progress value matches the old one.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.progressView.setPercent(pendingActionsProgress);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // countText takes its text from getPendingActionsProgressText, but its visibility comes from
            // avatarPlaceholderVisibility (bit 0x2).
            TextViewBindingAdapter.setText(this.countText, pendingActionsProgressText);
        }
        // Example: avatarPlaceholderVisibility set to View.GONE sets bit 0x2; the next pass runs
        // this block and hides countText, and its text stays as last set.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.countText.setVisibility(avatarPlaceholderVisibility);
        }
        // cardCountLayout's visibility follows avatarVisibility.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.cardCountLayout.setVisibility(avatarVisibility);
        }
        // A null fullName is written as-is, clearing nameText on a null model.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, fullName);
        }
        // Only a full invalidation installs the watcher; setViewModel does not set 0x1000, so the
        // watcher from the first pass stays and reads this.viewModel at each edit.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, textCallback);
        }
        // emailText shows the initials value.
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, initials);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.detailsLayout.setVisibility(pendingActionsVisibility);
        }
        // Runs for a new model or a URL change, passing the URL even when it is null.
        if ((dirtyFlags & 0x1808L) != 0) {

            UtilsKt.loadProfileImage(this.closeButton, avatarUrl);
        }
        // sectionEducation is hidden or shown by aspireVisibility and also carries the
        // onAspireClick listener.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.sectionEducation.setVisibility(aspireVisibility);
        }
        // sectionCareer follows careerAdviceVisibility.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.sectionCareer.setVisibility(careerAdviceVisibility);
        }
        // sectionReligion follows courseVisibility.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.sectionReligion.setVisibility(courseVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _flagSet = true;
        // Only variable id 2, the model variable, is accepted; any other id returns false so the
        // caller knows it was not handled. A value of another type fails the cast.
        if (2 == variableId) {
            setViewModel((MoreSectionViewModel) variable);
        } else {
            _flagSet = false;
        }
        return _flagSet;
    }

    /**
     * Calls the model's onAspireClick and is attached to sectionEducation.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.ProfileClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            // Returning null for a null model makes the caller pass null to setOnClickListener
            // instead of attaching a listener with no model to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // viewModel is whatever the last bind stored.
            this.viewModel.onAspireClick(arg0);
        }
    }

    /**
     * Calls onSettingsClick and is attached to sectionLanguages.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.ShareClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSettingsClick(arg0);
        }
    }

    /**
     * Calls onLogoutClick and is attached to sectionContact.
     */
    public static class CallClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.CallClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onLogoutClick(arg0);
        }
    }

    /**
     * Calls onShareAppClick and is attached to sectionSocial.
     */
    public static class EmailClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.EmailClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onShareAppClick(arg0);
        }
    }

    /**
     * Calls onCareerAdviceClick and is attached to sectionCareer.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.HelpClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCareerAdviceClick(arg0);
        }
    }

    /**
     * Calls onMyCartClick and is attached to sectionLifestyle.
     */
    public static class LogoutClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.LogoutClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onMyCartClick(arg0);
        }
    }

    /**
     * Calls onProfileScoreClick and is attached to detailsLayout.
     */
    public static class SettingsClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.SettingsClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onProfileScoreClick(arg0);
        }
    }

    /**
     * Calls onSubscriptionClick and is attached to sectionOther.
     */
    public static class EditClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.EditClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubscriptionClick(arg0);
        }
    }

    /**
     * Calls onCareerServicesClick and is attached to sectionFamily.
     */
    public static class NotificationClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.NotificationClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCareerServicesClick(arg0);
        }
    }

    /**
     * Calls onCoursesClick and is attached to sectionHobbies.
     */
    public static class PremiumClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.PremiumClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCoursesClick(arg0);
        }
    }

    /**
     * Calls onInternshipClick and is attached to sectionFooter.
     */
    public static class BackClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.BackClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onInternshipClick(arg0);
        }
    }

    /**
     * Calls onResumeBuilderClick and is attached to sectionGallery.
     */
    public static class AddressClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.AddressClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onResumeBuilderClick(arg0);
        }
    }

    /**
     * Calls onProfileClick and is attached to both profileLayout and emailText.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.DeleteClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onProfileClick(arg0);
        }
    }

    /**
     * Calls onFeedbackClick and is attached to sectionHoroscope.
     */
    public static class ResumeClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.ResumeClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onFeedbackClick(arg0);
        }
    }

    /**
     * Calls onEventsClick and is attached to sectionReligion.
     */
    public static class ReportClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.ReportClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onEventsClick(arg0);
        }
    }

    /**
     * Calls onAppSettingsClick and is attached to sectionAbout.
     */
    public static class ContactClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.ContactClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onAppSettingsClick(arg0);
        }
    }

    /**
     * Calls onProfilePerformanceClick and is attached to sectionPartner.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private MoreSectionViewModel viewModel;

        public MoreSectionBinding.SaveClickListener bind(MoreSectionViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onProfilePerformanceClick(arg0);
        }
    }
}
