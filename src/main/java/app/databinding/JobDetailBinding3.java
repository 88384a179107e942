/*
 * Binds a JobDetailViewModel to a job-detail view tree and keeps the views current as the model's
 * observable values change. The constructor fills a 104-entry slot array from view tags, one
 * include and an id table, and hands most views to the superclass while keeping the rest in its
 * own fields. Fifty-six observable slots, numbered 0 to 55, each own one bit of dirtyFlags. A
 * change routes through onFieldChange to a per-slot handler that sets that bit and asks for a
 * rebind. executeBindings takes and clears the bits under the instance lock, re-reads only the
 * dirty slots and writes those values to views, while bits 56 and 57 force every slot and every
 * click listener through. Lazily created listener objects forward clicks to view-model methods,
 * and the contained statusBinding is invalidated, checked and executed together with this binding.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import app.companydetail.JobDetailViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends TabbedHomeBinding, whose constructor receives the slot count of 56 and most of the views
 * in a fixed order. The final fields below hold the remaining views this class writes to itself.
 * Mutable state is limited to dirtyFlags, guarded by synchronized blocks on this instance, and the
 * listener objects, which are created and repointed only inside executeBindings.
 */
public class JobDetailBinding3 extends TabbedHomeBinding {

    /**
     * Describes the one include in this layout. It says that the view at binding index 0 contains
     * the track_job_error layout and that this layout's root is stored in slot 75. The constructor
     * later casts that slot to IconListItemBinding.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that carry no binding tag to slots 76 to 103, so mapBindings can find them
     * by id. Several of these slots, such as 80, 85 and 102, are passed straight to the superclass
     * constructor.
     */
    private static final SparseIntArray viewIds;

    static {
        // Sized for 104 slots, the same count the public constructor passes to mapBindings. That
        // keeps the include index 75 and the highest id slot 103 inside the array.
        includes = new ViewDataBinding.IncludedLayouts(104);
        // The three parallel arrays describe a single include: its tag name, the slot that
        // receives it, and the layout resource to inflate. Their lengths must match.
        includes.setIncludes(
                0,
                new String[]{"track_job_error"},
                new int[]{75},
                new int[]{R.layout.track_job_error});
        // The numbers here are slot positions in the bindings array. Changing one also changes
        // which element the private constructor casts for that view, so this table and the
        // constructor's indexes have to be edited together.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.similar_job, 76);
        viewIds.put(R.id.toolbar, 77);
        viewIds.put(R.id.tvToolbarTitle, 78);
        viewIds.put(R.id.swipeRefresh, 79);
        viewIds.put(R.id.appBarLayout, 80);
        viewIds.put(R.id.collapsingToolbar, 81);
        viewIds.put(R.id.titleLL, 82);
        viewIds.put(R.id.logoRL, 83);
        viewIds.put(R.id.tvLabelJobId, 84);
        viewIds.put(R.id.cgSkillsTags, 85);
        viewIds.put(R.id.tvLabelTotalViews, 86);
        viewIds.put(R.id.tvLabelApplicants, 87);
        viewIds.put(R.id.rlJobAlert, 88);
        viewIds.put(R.id.tvJobAlert, 89);
        viewIds.put(R.id.switchAlertNew, 90);
        viewIds.put(R.id.tabLinearLayout, 91);
        viewIds.put(R.id.nestedscroll, 92);
        viewIds.put(R.id.jobBriefLL, 93);
        viewIds.put(R.id.cvRecomendedJobs, 94);
        viewIds.put(R.id.tabLayout, 95);
        viewIds.put(R.id.viewPager, 96);
        viewIds.put(R.id.linerLayout, 97);
        viewIds.put(R.id.similarJobsLabelLayout, 98);
        viewIds.put(R.id.tvLabelSimilarJobs, 99);
        viewIds.put(R.id.rvRecommendedJobs, 100);
        viewIds.put(R.id.llAds, 101);
        viewIds.put(R.id.adMobView, 102);
        viewIds.put(R.id.llBottomLayout, 103);
    }

    // views
    private final TextView titleText4;
    /**
     * These views are taken from fixed tagged slots in the constructor, are never reassigned, and
     * receive their text, visibility or click listeners in executeBindings.
     */
    private final TextView jobIdText;
    private final TextView totalViewsText;
    private final LinearLayout totalViewsLayout;
    private final TextView applicantsText;
    private final LinearLayout applicantsLayout;
    private final LinearLayout skillsLayout2;
    private final TextView companyText2;
    private final AppCompatImageView logoImage;
    private final LinearLayout logoLayout;
    private final RelativeLayout rootLayout11;
    private final TextView alertText;
    private final LinearLayout alertLayout;
    private final TextView alertLabelText;
    private final TextView experienceText;
    private final TextView locationText2;
    private final TextView salaryText;
    private final TextView descriptionText2;
    private final TextView skillsText;
    private final TextView applyButtonText;
    private final TextView saveButtonText;
    private final RelativeLayout bottomLayout;
    private final TextView emailText2;
    private final TextView benefitsText;
    private final TextView perksText;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView similarJobsText;
    private final TextView relatedJobsText;
    private final LinearLayout adLayout;
    private final Button retryButton;
    private final RelativeLayout errorLayout;
    private final TextView backButtonText;
    private final RelativeLayout contentLayout;
    private final TextView lessText;
    private final TextView moreText;
    private final LinearLayout viewsLayout;
    private final TextView viewsCountText;
    private final LinearLayout footerLayout2;
    private final TextView roleText2;
    private final TextView industryText;
    private final TextView shareText;
    private final LinearLayout applyLayout;
    private final LinearLayout withdrawLayout;
    private final TextView sharedText;
    private final LinearLayout tagsLayout;
    private final LinearLayout footerLinearLayout;
    /**
     * Binding wrapped around the view in slot 74. It stays null when that slot held no view, so
     * any use of it needs a null check.
     */
    private final LoadingProgressBinding includedBinding;
    // listeners
    private ShareClickListener shareListener;
    /**
     * Like shareListener, each listener field starts null. It is created the first time
     * executeBindings runs a full or model-change pass with a non-null view model, and is then
     * reused with only its stored model replaced.
     */
    private ApplyClickListener applyListener;
    private SaveClickListener saveListener;
    private CallClickListener callListener;
    private SimilarJobsClickListener similarJobsListener;
    private ViewAllClickListener viewAllListener;
    private ReportClickListener reportListener;
    private BackClickListener backListener;
    private AlertClickListener alertListener;
    private WithdrawClickListener withdrawListener;
    private EmailClickListener emailListener;
    private ExpandClickListener expandListener;
    private RefreshClickListener refreshListener;

    /**
     * These three follow the same lazy pattern. tabListener is created inside the
     * companyNameHidden read rather than with the others, so it exists only after a pass where bit
     * 29, 56 or 57 was set and the model was non-null.
     */
    private CompanyClickListener companyListener;
    private TabClickListener tabListener;
    private ToolbarClickListener toolbarListener;

    // state flags: one bit per observed field (0-55), bit 56 for the view model, bit 57 for a full rebind
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the view tree and fills a 104-entry array using the
     * binding tags, the include table and the viewIds table, then passes that array to the private
     * constructor.
     */
    public JobDetailBinding3(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 104, includes, viewIds));
    }

    /**
     * Receives the filled slot array. Every cast index below must agree with the slot layout set
     * by the static tables, otherwise the cast throws ClassCastException or the field ends up
     * holding null.
     */
    private JobDetailBinding3(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // The 56 is the number of observable slots, matching indexes 0 to 55 used by onFieldChange
        // and updateRegistration. The views that follow must be in the exact parameter order of
        // the superclass constructor, which expects a specific type at each position.
        super(
                bindingComponent,
                root,
                56,
                (RelativeLayout) bindings[102],
                (AppBarLayout) bindings[80],
                (TextView) bindings[70],
                (Button) bindings[45],
                (Button) bindings[60],
                (Button) bindings[61],
                (Button) bindings[47],
                (TextView) bindings[65],
                (ChipGroup) bindings[85],
                (CollapsingToolbarLayout) bindings[81],
                (LinearLayout) bindings[39],
                (CardView) bindings[94],
                (AppCompatImageView) bindings[42],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (ImageView) bindings[69],
                (AppCompatImageView) bindings[57],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (ImageView) bindings[64],
                (LinearLayout) bindings[93],
                (TextView) bindings[40],
                (LinearLayout) bindings[97],
                (LinearLayout) bindings[101],
                (RelativeLayout) bindings[103],
                (LinearLayout) bindings[62],
                (LinearLayout) bindings[67],
                (RelativeLayout) bindings[83],
                (NestedScrollView) bindings[92],
                (RelativeLayout) bindings[88],
                (RecyclerView) bindings[100],
                (CardView) bindings[1],
                (TextView) bindings[76],
                (RelativeLayout) bindings[98],
                (SwipeRefreshLayout) bindings[79],
                (SwitchCompat) bindings[90],
                (TabLayout) bindings[95],
                (LinearLayout) bindings[91],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (LinearLayout) bindings[82],
                (Toolbar) bindings[77],
                (IconListItemBinding) bindings[75],
                (TextView) bindings[49],
                (TextView) bindings[50],
                (TextView) bindings[72],
                (TextView) bindings[89],
                (TextView) bindings[35],
                (TextView) bindings[87],
                (TextView) bindings[84],
                (TextView) bindings[99],
                (TextView) bindings[86],
                (TextView) bindings[78],
                (TextView) bindings[66],
                (TextView) bindings[20],
                (ViewPager2) bindings[96]);
        // Setting the tag to null removes the layout's binding marker from each tagged view, so
        // the view is not picked up again as an unbound tag. Views found only by id, in slots 76
        // to 103, carry no such marker and are not cleared.
        this.titleText.setTag(null);
        this.loginButton.setTag(null);
        this.signupButton.setTag(null);
        this.shareButton.setTag(null);
        this.saveButton.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.editImage.setTag(null);
        this.badgeImage.setTag(null);
        this.callImage.setTag(null);
        this.mailImage.setTag(null);
        this.shareImage.setTag(null);
        this.menuImage.setTag(null);
        this.footerText.setTag(null);
        this.skillsLayout.setTag(null);
        this.languagesLayout.setTag(null);
        // Slot 0 is the root of the layout. It is also the view the include table names as the
        // parent of track_job_error.
        this.rootLayout11 = (RelativeLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.titleText4 = (TextView) bindings[10];
        this.titleText4.setTag(null);
        this.jobIdText = (TextView) bindings[11];
        this.jobIdText.setTag(null);
        this.totalViewsLayout = (LinearLayout) bindings[12];
        this.totalViewsLayout.setTag(null);
        this.totalViewsText = (TextView) bindings[13];
        this.totalViewsText.setTag(null);
        this.applicantsLayout = (LinearLayout) bindings[14];
        this.applicantsLayout.setTag(null);
        this.applicantsText = (TextView) bindings[15];
        this.applicantsText.setTag(null);
        this.skillsLayout2 = (LinearLayout) bindings[16];
        this.skillsLayout2.setTag(null);
        this.logoLayout = (LinearLayout) bindings[17];
        this.logoLayout.setTag(null);
        this.logoImage = (AppCompatImageView) bindings[18];
        this.logoImage.setTag(null);
        this.companyText2 = (TextView) bindings[19];
        this.companyText2.setTag(null);
        this.alertLayout = (LinearLayout) bindings[21];
        this.alertLayout.setTag(null);
        this.alertText = (TextView) bindings[22];
        this.alertText.setTag(null);
        this.alertLabelText = (TextView) bindings[23];
        this.alertLabelText.setTag(null);
        this.experienceText = (TextView) bindings[24];
        this.experienceText.setTag(null);
        this.locationText2 = (TextView) bindings[25];
        this.locationText2.setTag(null);
        this.salaryText = (TextView) bindings[26];
        this.salaryText.setTag(null);
        this.descriptionText2 = (TextView) bindings[27];
        this.descriptionText2.setTag(null);
        this.skillsText = (TextView) bindings[28];
        this.skillsText.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[32];
        this.bottomLayout.setTag(null);
        this.applyButtonText = (TextView) bindings[33];
        this.applyButtonText.setTag(null);
        this.saveButtonText = (TextView) bindings[34];
        this.saveButtonText.setTag(null);
        this.emailText2 = (TextView) bindings[36];
        this.emailText2.setTag(null);
        this.benefitsText = (TextView) bindings[37];
        this.benefitsText.setTag(null);
        this.perksText = (TextView) bindings[38];
        this.perksText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[4];
        this.coordinatorLayout.setTag(null);
        this.adLayout = (LinearLayout) bindings[41];
        this.adLayout.setTag(null);
        this.similarJobsText = (TextView) bindings[43];
        this.similarJobsText.setTag(null);
        this.relatedJobsText = (TextView) bindings[44];
        this.relatedJobsText.setTag(null);
        this.retryButton = (Button) bindings[46];
        this.retryButton.setTag(null);
        this.errorLayout = (RelativeLayout) bindings[48];
        this.errorLayout.setTag(null);
        this.backButtonText = (TextView) bindings[5];
        this.backButtonText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[51];
        this.contentLayout.setTag(null);
        this.moreText = (TextView) bindings[52];
        this.moreText.setTag(null);
        this.lessText = (TextView) bindings[53];
        this.lessText.setTag(null);
        this.viewsLayout = (LinearLayout) bindings[54];
        this.viewsLayout.setTag(null);
        this.viewsCountText = (TextView) bindings[55];
        this.viewsCountText.setTag(null);
        this.footerLayout2 = (LinearLayout) bindings[56];
        this.footerLayout2.setTag(null);
        this.roleText2 = (TextView) bindings[58];
        this.roleText2.setTag(null);
        this.industryText = (TextView) bindings[59];
        this.industryText.setTag(null);
        this.shareText = (TextView) bindings[6];
        this.shareText.setTag(null);
        this.applyLayout = (LinearLayout) bindings[63];
        this.applyLayout.setTag(null);
        this.withdrawLayout = (LinearLayout) bindings[68];
        this.withdrawLayout.setTag(null);
        this.sharedText = (TextView) bindings[7];
        this.sharedText.setTag(null);
        this.tagsLayout = (LinearLayout) bindings[71];
        this.tagsLayout.setTag(null);
        this.footerLinearLayout = (LinearLayout) bindings[73];
        this.footerLinearLayout.setTag(null);
        // Slot 74 is wrapped by LoadingProgressBinding.bind only when a view is present there.
        // Otherwise includedBinding is null.
        View includedViewBinding = (View) bindings[74];
        this.includedBinding =
                (includedViewBinding != null) ? LoadingProgressBinding.bind(includedViewBinding) : null;
        this.summaryCard.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        // Marks statusBinding as a child of this binding. Its rebinds then run from the
        // executeBindingsOn call at the end of executeBindings instead of on their own schedule.
        setContainedBinding(statusBinding);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.companyText.setTag(null);
        this.degreeText.setTag(null);
        this.descriptionText.setTag(null);
        this.noteText.setTag(null);
        // Stores this binding on the root view, so binding lookups from that view return this
        // instance.
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with the single full-rebind bit and schedules
        // the first pass. That pass reads every slot and attaches every listener.
        invalidateAll();
    }

    /**
     * Handles slot 47. Like every onChange handler below, it sets only its own slot's bit, here
     * 0x800000000000 (bit 47). The next executeBindings then re-reads getGetJobId() and reapplies
     * applicantsLayout's visibility, while the other views are left alone.
     */
    private boolean onChangeGetJobId(ObservableInt getJobId, int fieldId) {
        // Field id 0 is what ObservableInt and ObservableField report when their whole value is
        // set. Any other id is ignored, and no rebind is requested for it.
        if (fieldId == 0) {
            // The lock pairs with the snapshot-and-clear in executeBindings. A bit set while a
            // pass is running survives into the next pass instead of being wiped.
            synchronized (this) {
                this.dirtyFlags |= 0x800000000000L;
            }
            // Returning true makes the base class request a rebind. Returning false leaves the
            // binding as it was.
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2. Drives titleText4's text from getSubTitleText().
     */
    private boolean onChangeSubTitleText(ObservableField<String> subTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 51, bit 0x8000000000000. Drives perksText's text from getRedirectHostText().
     */
    private boolean onChangeRedirectHostText(ObservableField<Spanned> redirectHostText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000. Drives the visibility of both skillsLayout and languagesLayout, so
     * those two always show or hide together.
     */
    private boolean onChangeAboutVisibility(ObservableInt aboutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 53, bit 0x20000000000000. Drives alertText's text from getWalkInAddressText().
     */
    private boolean onChangeWalkInAddressText(ObservableField<String> walkInAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, bit 0x2000000. Drives signupButton's visibility from getAppliedLabelVisibility().
     */
    private boolean onChangeAppliedLabelVisibility(ObservableInt appliedLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 52, bit 0x10000000000000. It is read from getLoggedInVisibility(), the same getter slot
     * 34 uses, and it drives totalViewsLayout's visibility. Slot 34 drives contentLayout instead.
     */
    private boolean onChangeLoggedInVisibility1(ObservableInt loggedInVisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8. Drives descriptionText's visibility from getRedirectApplyVisibility().
     */
    private boolean onChangeRedirectApplyVisibility(ObservableInt redirectApplyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20. Drives descriptionText2's text from getJobStatusText().
     */
    private boolean onChangeJobStatusText(ObservableField<String> jobStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, bit 0x800000. Drives the visibility of viewsLayout and viewsCountText together.
     */
    private boolean onChangeApplyButtonVisibility(ObservableInt applyButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, bit 0x80000. Drives degreeText's text. That view's visibility comes separately from
     * slot 2.
     */
    private boolean onChangeContactDetailText(ObservableField<String> contactDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800. Drives alertLabelText's text from getPostedDateText().
     */
    private boolean onChangePostedDateText(ObservableField<String> postedDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200. Drives shareText's text from getSalaryText(), a Spanned value.
     */
    private boolean onChangeSalaryText(ObservableField<Spanned> salaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 42, bit 0x40000000000. Drives the text of both applyButtonText and moreText.
     */
    private boolean onChangeIndustriesText(ObservableField<Spanned> industriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000. Drives tagsLayout's visibility from getCompanyLogoVisibility().
     */
    private boolean onChangeCompanyLogoVisibility(ObservableInt CompanyLogoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 50, bit 0x4000000000000. Drives the text of both similarJobsText and sharedText from
     * getCompanyWebsiteText().
     */
    private boolean onChangeCompanyWebsiteText(ObservableField<String> companyWebsiteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 55, bit 0x80000000000000, the highest observable slot. Drives skillsText's text from
     * getCompanyNameText().
     */
    private boolean onChangeCompanyNameText(ObservableField<String> companyNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, bit 0x400000. Drives companyText's text from getCompanyAboutText().
     */
    private boolean onChangeCompanyAboutText(ObservableField<String> companyAboutText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29, bit 0x20000000. Controls whether sharedText is clickable. The read block for this
     * slot also refreshes tabListener, so a change here repoints that listener as well.
     */
    private boolean onChangeCompanyNameHidden(ObservableBoolean companyNameHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 48, bit 0x1000000000000. Drives applicantsText's text from getSkillsBadgeText().
     */
    private boolean onChangeSkillsBadgeText(ObservableField<Spanned> skillsBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 36, bit 0x1000000000. Drives companyText2's text from getLocationText().
     */
    private boolean onChangeLocationText(ObservableField<Spanned> locationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000. Drives the visibility of headerLayout and footerText together.
     */
    private boolean onChangeSponsoredVisibility(ObservableInt sponsoredVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 44, bit 0x100000000000. Drives totalViewsText's text from getDesignationText().
     */
    private boolean onChangeDesignationText(ObservableField<Spanned> designationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, bit 0x200000, is typed as the included IconListItemBinding. executeBindings' outer
     * mask leaves this bit out and no write block tests it. So when only this bit is set, a pass
     * reads nothing and goes straight to executeBindingsOn for statusBinding.
     */
    private boolean onChangeErrorBinding(IconListItemBinding errorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 39, bit 0x8000000000. Drives jobIdText's text from getExperienceText().
     */
    private boolean onChangeExperienceText(ObservableField<Spanned> experienceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 32, bit 0x100000000. Drives salaryText's text from getIndustryText().
     */
    private boolean onChangeIndustryText(ObservableField<String> IndustryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, bit 0x8000000. Drives backButtonText's text. That view's visibility comes
     * separately from slot 0.
     */
    private boolean onChangeJobTagText(ObservableField<String> JobTagText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, bit 0x4000000. Drives footerLinearLayout's visibility from
     * getCompanyNameVisibility().
     */
    private boolean onChangeCompanyNameVisibility(ObservableInt companyNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 38, bit 0x4000000000. Drives relatedJobsText's visibility. Its text comes from slot 17.
     */
    private boolean onChangeListingLoadingVisibility(ObservableInt listingLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 41, bit 0x20000000000. The int from getGetAdapter() is passed to noteText.setVisibility
     * as is.
     */
    private boolean onChangeGetAdapter(ObservableInt getAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 49, bit 0x2000000000000. Drives errorLayout's visibility from getLoadingVisibility().
     */
    private boolean onChangeLoadingVisibility(ObservableInt loadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000. Drives locationText's visibility from getErrorVisibility().
     */
    private boolean onChangeErrorVisibility(ObservableInt errorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 46, bit 0x400000000000. Drives the visibility of avatarImage and coverImage. Their
     * images come separately from slot 15.
     */
    private boolean onChangeMatchedSkillsVisibility(ObservableInt matchedSkillVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4. Drives degreeText's visibility from getGetMoreJobsVisibility().
     */
    private boolean onChangeMoreJobsVisibility(ObservableInt MoreJobsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 54, bit 0x40000000000000. Drives industryText's text from
     * getRecruiterDesignationText().
     */
    private boolean onChangeRecruiterDesignationText(ObservableField<String> RecruiterDesignationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 43, bit 0x80000000000. Drives roleText2's text from getRecruiterNameText().
     */
    private boolean onChangeRecruiterNameText(ObservableField<String> recruiterNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40. Feeds callImage through UtilsKt.loadProfileImage. Slot 15 reads the same
     * getter for a different pair of images.
     */
    private boolean onChangeCompanyLogoUrl(ObservableField<String> companyLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000. Drives dateText's text from getKiwiJobIdText().
     */
    private boolean onChangeKiwiJobIdText(ObservableField<String> kiwiJobIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 40, bit 0x10000000000. Drives skillsLayout2's visibility from getRecruiterVisibility().
     */
    private boolean onChangeRecruiterVisibility(ObservableInt recruiterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, bit 0x1000000. Drives locationText2's visibility. Its text comes from slot 4.
     */
    private boolean onChangeContactVisibility(ObservableInt contactVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1. Drives backButtonText's visibility. Worked case: a set here makes
     * dirtyFlags 1, and the only blocks that then run in executeBindings are the two whose masks
     * contain bit 0.
     */
    private boolean onChangeSalaryVisibility(ObservableInt SalaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400. Drives benefitsText's text from getJobTitleText().
     */
    private boolean onChangeJobTitleText(ObservableField<Spanned> jobTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33, bit 0x200000000. The Float from getTextSizeScale() is applied to shareImage as its
     * rotation.
     */
    private boolean onChangeTextSizeScale(ObservableField<Float> textSizeScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100. Drives logoImage's visibility from getIndustryVisibility().
     */
    private boolean onChangeIndustryVisibility(ObservableInt industryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, bit 0x100000. Drives editImage's visibility from getSkillsMatchInfoVisibility().
     */
    private boolean onChangeSkillsMatchInfoVisibility(ObservableInt skillsMatchInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000. Drives relatedJobsText's text from getWalkInDateText().
     */
    private boolean onChangeWalkInDateText(ObservableField<String> walkInDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 37, bit 0x2000000000. Drives emailText2's text from getSkillsMatchText().
     */
    private boolean onChangeSkillsMatchText(ObservableField<Spanned> skillsMatchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 35, bit 0x800000000. Drives the visibility of the contained statusBinding's root view.
     */
    private boolean onChangeRedirectAppliedVisibility(ObservableInt redirectAppliedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10. Drives locationText2's text from getAllApplicantsText().
     */
    private boolean onChangeAllApplicantsText(ObservableField<String> allApplicantsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 34, bit 0x400000000. It is the first of the two slots read from getLoggedInVisibility()
     * and drives contentLayout's visibility.
     */
    private boolean onChangeLoggedInVisibility(ObservableInt loggedInVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28, bit 0x10000000. Drives logoLayout's visibility from getExperienceVisibility().
     */
    private boolean onChangeExperienceVisibility(ObservableInt experienceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31, bit 0x80000000. Drives experienceText's text from getWalkInCityText().
     */
    private boolean onChangeWalkInCityText(ObservableField<String> walkInCityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30, bit 0x40000000. Drives bottomLayout's visibility from getCompanyLogoVisibility2().
     */
    private boolean onChangeCompanyLogoVisibility2(ObservableInt companyLogoVisibility2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000. It reads getCompanyLogoUrl() like slot 6 does, and its value is loaded
     * into both avatarImage and coverImage.
     */
    private boolean onChangeCompanyLogoUrl1(ObservableField<String> companyLogoUrl1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80. Drives coordinatorLayout's visibility from getWalkInVisibility().
     */
    private boolean onChangeWalkInVisibility(ObservableInt WalkInVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 45, bit 0x200000000000. Drives alertLayout's visibility from getWalkInTimeVisibility().
     */
    private boolean onChangeWalkInTimeVisibility(ObservableInt walkInTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(JobDetailViewModel viewModel) {
        // Writes the inherited viewModel field. executeBindings copies that field into a local at
        // the start of each pass, so the new model takes effect on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 56 only. Every read block's mask includes bits 56 and 57, as in
            // 0x300000000000001 for slot 0, so this single bit re-reads all slots, repoints all
            // listeners and moves registrations onto the new model's observables.
            this.dirtyFlags |= 72057594037927936L;
        }
        // Id 2 is the same variable id setVariable accepts. This notifies observers of this
        // binding itself that its view-model property changed.
        notifyPropertyChanged(2);
        // Schedules a pass rather than running one now, so a model swap followed by field changes
        // can be applied in one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set, including the full-rebind bit left by
        // the constructor before the first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The contained binding's pending state counts too, so callers that wait until nothing is
        // pending also wait for statusBinding.
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Individual slot bits are dropped because bit 57
            // alone already forces every read and write block to run.
            this.dirtyFlags = 0x200000000000000L;
        }
        // Invalidates the child as well, so its own views are refreshed when this binding's pass
        // reaches executeBindingsOn.
        this.statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The index is the slot that was passed to updateRegistration. Each case casts to the type
        // that slot holds, so putting an observable of another type into a slot would throw
        // ClassCastException here.
        switch (index) {
            case 0: {
                return onChangeSalaryVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 1: {
                return onChangeSubTitleText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 2: {
                return onChangeMoreJobsVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 3: {
                return onChangeRedirectApplyVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 4: {
                return onChangeAllApplicantsText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 5: {
                return onChangeJobStatusText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 6: {
                return onChangeCompanyLogoUrl((ObservableField<String>) localFieldObject, fieldId);
            }
            case 7: {
                return onChangeWalkInVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 8: {
                return onChangeIndustryVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 9: {
                return onChangeSalaryText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 10: {
                return onChangeJobTitleText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 11: {
                return onChangePostedDateText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 12: {
                return onChangeSponsoredVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 13: {
                return onChangeKiwiJobIdText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 14: {
                return onChangeCompanyLogoVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 15: {
                return onChangeCompanyLogoUrl1((ObservableField<String>) localFieldObject, fieldId);
            }
            case 16: {
                return onChangeErrorVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 17: {
                return onChangeWalkInDateText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 18: {
                return onChangeAboutVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 19: {
                return onChangeContactDetailText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 20: {
                return onChangeSkillsMatchInfoVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 21: {
                // Slot 21 is the only case that receives a binding rather than an observable
                // value.
                return onChangeErrorBinding((IconListItemBinding) localFieldObject, fieldId);
            }
            case 22: {
                return onChangeCompanyAboutText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 23: {
                return onChangeApplyButtonVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 24: {
                return onChangeContactVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 25: {
                return onChangeAppliedLabelVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 26: {
                return onChangeCompanyNameVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 27: {
                return onChangeJobTagText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 28: {
                return onChangeExperienceVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 29: {
                return onChangeCompanyNameHidden((ObservableBoolean) localFieldObject, fieldId);
            }
            case 30: {
                return onChangeCompanyLogoVisibility2((ObservableInt) localFieldObject, fieldId);
            }
            case 31: {
                return onChangeWalkInCityText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 32: {
                return onChangeIndustryText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 33: {
                return onChangeTextSizeScale((ObservableField<Float>) localFieldObject, fieldId);
            }
            case 34: {
                return onChangeLoggedInVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 35: {
                return onChangeRedirectAppliedVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 36: {
                return onChangeLocationText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 37: {
                return onChangeSkillsMatchText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 38: {
                return onChangeListingLoadingVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 39: {
                return onChangeExperienceText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 40: {
                return onChangeRecruiterVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 41: {
                return onChangeGetAdapter((ObservableInt) localFieldObject, fieldId);
            }
            case 42: {
                return onChangeIndustriesText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 43: {
                return onChangeRecruiterNameText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 44: {
                return onChangeDesignationText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 45: {
                return onChangeWalkInTimeVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 46: {
                return onChangeMatchedSkillsVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 47: {
                return onChangeGetJobId((ObservableInt) localFieldObject, fieldId);
            }
            case 48: {
                return onChangeSkillsBadgeText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 49: {
                return onChangeLoadingVisibility((ObservableInt) localFieldObject, fieldId);
            }
            case 50: {
                return onChangeCompanyWebsiteText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 51: {
                return onChangeRedirectHostText((ObservableField<Spanned>) localFieldObject, fieldId);
            }
            case 52: {
                return onChangeLoggedInVisibility1((ObservableInt) localFieldObject, fieldId);
            }
            case 53: {
                return onChangeWalkInAddressText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 54: {
                return onChangeRecruiterDesignationText((ObservableField<String>) localFieldObject, fieldId);
            }
            case 55: {
                return onChangeCompanyNameText((ObservableField<String>) localFieldObject, fieldId);
            }
            // Slots outside 0 to 55 report no change, so no rebind is requested for them.
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the same lock the handlers use. A bit raised after this
        // point lands in the cleared field and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every block in this pass uses the same model even if
        // setViewModel is called while the pass runs.
        JobDetailViewModel viewModel = this.viewModel;
        // Listener locals start null. With a null model they stay null, and the click-listener
        // block below then attaches null, which removes the views' existing listeners.
        ShareClickListener shareClickListener = null;
        ApplyClickListener applyClickListener = null;
        SaveClickListener saveClickListener = null;
        CallClickListener callClickListener = null;
        SimilarJobsClickListener similarJobsClickListener = null;
        ViewAllClickListener viewAllClickListener = null;
        ReportClickListener reportClickListener = null;
        BackClickListener backClickListener = null;
        AlertClickListener alertClickListener = null;
        WithdrawClickListener withdrawClickListener = null;
        EmailClickListener emailClickListener = null;
        ExpandClickListener expandClickListener = null;
        RefreshClickListener refreshClickListener = null;
        CompanyClickListener companyClickListener = null;
        TabClickListener tabClickListener = null;
        ToolbarClickListener toolbarClickListener = null;
        // Value locals start at 0, null, false or 0f. A slot whose read block is skipped keeps its
        // default, but the write block that uses it tests the same bits and is skipped as well.
        int viewModelSalaryVisibilityGet = 0;
        String viewModelSubTitleTextGet = null;
        int viewModelGetMoreJobsVisibilityGet = 0;
        int viewModelRedirectApplyVisibilityGet = 0;
        String viewModelAllApplicantsTextGet = null;
        String viewModelJobStatusTextGet = null;
        String viewModelCompanyLogoUrlGet = null;
        int viewModelWalkInVisibilityGet = 0;
        int viewModelIndustryVisibilityGet = 0;
        Spanned viewModelSalaryTextGet = null;
        Spanned viewModelJobTitleTextGet = null;
        String viewModelPostedDateTextGet = null;
        int viewModelSponsoredVisibilityGet = 0;
        String viewModelKiwiJobIdTextGet = null;
        int viewModelCompanyLogoVisibilityGet = 0;
        String viewModelCompanyLogoUrlGet1 = null;
        int viewModelErrorVisibilityGet = 0;
        String viewModelWalkInDateTextGet = null;
        int viewModelAboutVisibilityGet = 0;
        String viewModelContactDetailTextGet = null;
        int viewModelSkillsMatchInfoVisibilityGet = 0;
        String viewModelCompanyAboutTextGet = null;
        int viewModelApplyButtonVisibilityGet = 0;
        int viewModelContactVisibilityGet = 0;
        int viewModelAppliedLabelVisibilityGet = 0;
        int viewModelCompanyNameVisibilityGet = 0;
        String viewModelJobTagTextGet = null;
        int viewModelExperienceVisibilityGet = 0;
        boolean viewModelCompanyNameHiddenGet = false;
        int viewModelCompanyLogoVisibility2Get = 0;
        String viewModelWalkInCityTextGet = null;
        String viewModelIndustryTextGet = null;
        int viewModelLoggedInVisibilityGet = 0;
        int viewModelRedirectAppliedVisibilityGet = 0;
        Spanned viewModelLocationTextGet = null;
        Spanned viewModelSkillsMatchTextGet = null;
        int viewModelListingLoadingVisibilityGet = 0;
        Spanned viewModelExperienceTextGet = null;
        int viewModelRecruiterVisibilityGet = 0;
        int viewModelGetAdapterGet = 0;
        Spanned viewModelIndustriesTextGet = null;
        String viewModelRecruiterNameTextGet = null;
        Spanned viewModelDesignationTextGet = null;
        int viewModelWalkInTimeVisibilityGet = 0;
        int viewModelMatchedSkillsVisibilityGet = 0;
        int viewModelGetJobIdGet = 0;
        Spanned viewModelSkillsBadgeTextGet = null;
        int viewModelLoadingVisibilityGet = 0;
        String viewModelCompanyWebsiteTextGet = null;
        Spanned viewModelRedirectHostTextGet = null;
        int viewModelLoggedInVisibilityGet1 = 0;
        String viewModelWalkInAddressTextGet = null;
        String viewModelRecruiterDesignationTextGet = null;
        String viewModelCompanyNameTextGet = null;
        float viewModelTextSizeScaleGet = 0.0F;
        // This mask covers bits 0 to 57 except bit 21. For example, a dirtyFlags of 0x200000 alone
        // skips every read below.
        if ((dirtyFlags & 0x3ffffffffdfffffL) != 0L) {
            // Worked case: with dirtyFlags equal to 1, the expression 1 & 0x300000000000001 is
            // non-zero, so this block re-reads slot 0. Every other read block's mask misses bit 0,
            // and those blocks are skipped.
            if ((dirtyFlags & 0x300000000000001L) != 0L) {
                ObservableInt viewModelSalaryVisibility = viewModel != null ? viewModel.getSalaryVisibility() : null;
                // updateRegistration moves slot 0's listener onto the current observable, or drops
                // it when the model or the observable is null. A replaced model therefore stops
                // driving this slot.
                updateRegistration(0, viewModelSalaryVisibility);
                // A null observable leaves the default 0, which equals View.VISIBLE when it is
                // applied below.
                if (viewModelSalaryVisibility != null) {
                    viewModelSalaryVisibilityGet = viewModelSalaryVisibility.get();
                }
            }
            // Listeners depend only on the model. They are refreshed on a model change or a full
            // rebind, never on a field change, and only when the model is non-null.
            if ((dirtyFlags & 0x300000000000000L) != 0L && viewModel != null) {
                // The listener is created once and then reused. Later passes only repoint its
                // model, so views that already hold it keep working.
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                }
                // For a non-null model setViewModel returns the listener itself, and that returned
                // value is what gets attached to views below.
                shareClickListener = shareListener.setViewModel(viewModel);
                if (applyListener == null) {
                    applyListener = new ApplyClickListener();
                }
                applyClickListener = applyListener.setViewModel(viewModel);
                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                }
                saveClickListener = saveListener.setViewModel(viewModel);
                if (callListener == null) {
                    callListener = new CallClickListener();
                }
                callClickListener = callListener.setViewModel(viewModel);
                if (similarJobsListener == null) {
                    similarJobsListener = new SimilarJobsClickListener();
                }
                similarJobsClickListener = similarJobsListener.setViewModel(viewModel);
                if (viewAllListener == null) {
                    viewAllListener = new ViewAllClickListener();
                }
                viewAllClickListener = viewAllListener.setViewModel(viewModel);
                if (reportListener == null) {
                    reportListener = new ReportClickListener();
                }
                reportClickListener = reportListener.setViewModel(viewModel);
                if (backListener == null) {
                    backListener = new BackClickListener();
                }
                backClickListener = backListener.setViewModel(viewModel);
                if (alertListener == null) {
                    alertListener = new AlertClickListener();
                }
                alertClickListener = alertListener.setViewModel(viewModel);
                if (withdrawListener == null) {
                    withdrawListener = new WithdrawClickListener();
                }
                withdrawClickListener = withdrawListener.setViewModel(viewModel);
                if (emailListener == null) {
                    emailListener = new EmailClickListener();
                }
                emailClickListener = emailListener.setViewModel(viewModel);
                if (expandListener == null) {
                    expandListener = new ExpandClickListener();
                }
                expandClickListener = expandListener.setViewModel(viewModel);
                if (refreshListener == null) {
                    refreshListener = new RefreshClickListener();
                }
                refreshClickListener = refreshListener.setViewModel(viewModel);
                if (companyListener == null) {
                    companyListener = new CompanyClickListener();
                }
                companyClickListener = companyListener.setViewModel(viewModel);
                if (toolbarListener == null) {
                    toolbarListener = new ToolbarClickListener();
                }
                toolbarClickListener = toolbarListener.setViewModel(viewModel);
            }
            // Each remaining read block has the same shape: its mask is bits 56 and 57 plus the
            // slot's own bit, here 0x2 for slot 1.
            if ((dirtyFlags & 0x300000000000002L) != 0L) {
                ObservableField<String> viewModelSubTitleText = viewModel != null ? viewModel.getSubTitleText() : null;
                updateRegistration(1, viewModelSubTitleText);
                if (viewModelSubTitleText != null) {
                    viewModelSubTitleTextGet = viewModelSubTitleText.get();
                }
            }
            if ((dirtyFlags & 0x300000000000004L) != 0L) {
                ObservableInt viewModelGetMoreJobsVisibility = viewModel != null ? viewModel.getGetMoreJobsVisibility() : null;
                updateRegistration(2, viewModelGetMoreJobsVisibility);
                if (viewModelGetMoreJobsVisibility != null) {
                    viewModelGetMoreJobsVisibilityGet = viewModelGetMoreJobsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000000008L) != 0L) {
                ObservableInt viewModelRedirectApplyVisibility = viewModel != null ? viewModel.getRedirectApplyVisibility() : null;
                updateRegistration(3, viewModelRedirectApplyVisibility);
                if (viewModelRedirectApplyVisibility != null) {
                    viewModelRedirectApplyVisibilityGet = viewModelRedirectApplyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000000010L) != 0L) {
                ObservableField<String> viewModelAllApplicantsText = viewModel != null ? viewModel.getAllApplicantsText() : null;
                updateRegistration(4, viewModelAllApplicantsText);
                if (viewModelAllApplicantsText != null) {
                    viewModelAllApplicantsTextGet = viewModelAllApplicantsText.get();
                }
            }
            if ((dirtyFlags & 0x300000000000020L) != 0L) {
                ObservableField<String> viewModelJobStatusText = viewModel != null ? viewModel.getJobStatusText() : null;
                updateRegistration(5, viewModelJobStatusText);
                if (viewModelJobStatusText != null) {
                    viewModelJobStatusTextGet = viewModelJobStatusText.get();
                }
            }
            if ((dirtyFlags & 0x300000000000040L) != 0L) {
                ObservableField<String> viewModelCompanyLogoUrl = viewModel != null ? viewModel.getCompanyLogoUrl() : null;
                updateRegistration(6, viewModelCompanyLogoUrl);
                if (viewModelCompanyLogoUrl != null) {
                    viewModelCompanyLogoUrlGet = viewModelCompanyLogoUrl.get();
                }
            }
            if ((dirtyFlags & 0x300000000000080L) != 0L) {
                ObservableInt viewModelWalkInVisibility = viewModel != null ? viewModel.getWalkInVisibility() : null;
                updateRegistration(7, viewModelWalkInVisibility);
                if (viewModelWalkInVisibility != null) {
                    viewModelWalkInVisibilityGet = viewModelWalkInVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000000100L) != 0L) {
                ObservableInt viewModelIndustryVisibility = viewModel != null ? viewModel.getIndustryVisibility() : null;
                updateRegistration(8, viewModelIndustryVisibility);
                if (viewModelIndustryVisibility != null) {
                    viewModelIndustryVisibilityGet = viewModelIndustryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000000200L) != 0L) {
                ObservableField<Spanned> viewModelSalaryText = viewModel != null ? viewModel.getSalaryText() : null;
                updateRegistration(9, viewModelSalaryText);
                if (viewModelSalaryText != null) {
                    viewModelSalaryTextGet = viewModelSalaryText.get();
                }
            }
            if ((dirtyFlags & 0x300000000000400L) != 0L) {
                ObservableField<Spanned> viewModelJobTitleText = viewModel != null ? viewModel.getJobTitleText() : null;
                updateRegistration(10, viewModelJobTitleText);
                if (viewModelJobTitleText != null) {
                    viewModelJobTitleTextGet = viewModelJobTitleText.get();
                }
            }
            if ((dirtyFlags & 0x300000000000800L) != 0L) {
                ObservableField<String> viewModelPostedDateText = viewModel != null ? viewModel.getPostedDateText() : null;
                updateRegistration(11, viewModelPostedDateText);
                if (viewModelPostedDateText != null) {
                    viewModelPostedDateTextGet = viewModelPostedDateText.get();
                }
            }
            if ((dirtyFlags & 0x300000000001000L) != 0L) {
                ObservableInt viewModelSponsoredVisibility = viewModel != null ? viewModel.getSponsoredVisibility() : null;
                updateRegistration(12, viewModelSponsoredVisibility);
                if (viewModelSponsoredVisibility != null) {
                    viewModelSponsoredVisibilityGet = viewModelSponsoredVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000002000L) != 0L) {
                ObservableField<String> viewModelKiwiJobIdText = viewModel != null ? viewModel.getKiwiJobIdText() : null;
                updateRegistration(13, viewModelKiwiJobIdText);
                if (viewModelKiwiJobIdText != null) {
                    viewModelKiwiJobIdTextGet = viewModelKiwiJobIdText.get();
                }
            }
            if ((dirtyFlags & 0x300000000004000L) != 0L) {
                ObservableInt viewModelCompanyLogoVisibility = viewModel != null ? viewModel.getCompanyLogoVisibility() : null;
                updateRegistration(14, viewModelCompanyLogoVisibility);
                if (viewModelCompanyLogoVisibility != null) {
                    viewModelCompanyLogoVisibilityGet = viewModelCompanyLogoVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000008000L) != 0L) {
                // Slot 15 calls the same getter as slot 6. When that getter returns one
                // observable, both slots listen to it, so a single set marks bits 6 and 15 and
                // refreshes callImage and the avatar and cover images in the same pass.
                ObservableField<String> viewModelCompanyLogoUrl1 = viewModel != null ? viewModel.getCompanyLogoUrl() : null;
                updateRegistration(15, viewModelCompanyLogoUrl1);
                if (viewModelCompanyLogoUrl1 != null) {
                    viewModelCompanyLogoUrlGet1 = viewModelCompanyLogoUrl1.get();
                }
            }
            if ((dirtyFlags & 0x300000000010000L) != 0L) {
                ObservableInt viewModelErrorVisibility = viewModel != null ? viewModel.getErrorVisibility() : null;
                updateRegistration(16, viewModelErrorVisibility);
                if (viewModelErrorVisibility != null) {
                    viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000020000L) != 0L) {
                ObservableField<String> viewModelWalkInDateText = viewModel != null ? viewModel.getWalkInDateText() : null;
                updateRegistration(17, viewModelWalkInDateText);
                if (viewModelWalkInDateText != null) {
                    viewModelWalkInDateTextGet = viewModelWalkInDateText.get();
                }
            }
            if ((dirtyFlags & 0x300000000040000L) != 0L) {
                ObservableInt viewModelAboutVisibility = viewModel != null ? viewModel.getAboutVisibility() : null;
                updateRegistration(18, viewModelAboutVisibility);
                if (viewModelAboutVisibility != null) {
                    viewModelAboutVisibilityGet = viewModelAboutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000000080000L) != 0L) {
                ObservableField<String> viewModelContactDetailText = viewModel != null ? viewModel.getContactDetailText() : null;
                updateRegistration(19, viewModelContactDetailText);
                if (viewModelContactDetailText != null) {
                    viewModelContactDetailTextGet = viewModelContactDetailText.get();
                }
            }
            if ((dirtyFlags & 0x300000000100000L) != 0L) {
                ObservableInt viewModelSkillsMatchInfoVisibility = viewModel != null ? viewModel.getSkillsMatchInfoVisibility() : null;
                updateRegistration(20, viewModelSkillsMatchInfoVisibility);
                if (viewModelSkillsMatchInfoVisibility != null) {
                    viewModelSkillsMatchInfoVisibilityGet = viewModelSkillsMatchInfoVisibility.get();
                }
            }
            // The slot sequence skips from 20 to 22 because slot 21 belongs to the included
            // binding, which has no read here.
            if ((dirtyFlags & 0x300000000400000L) != 0L) {
                ObservableField<String> viewModelCompanyAboutText = viewModel != null ? viewModel.getCompanyAboutText() : null;
                updateRegistration(22, viewModelCompanyAboutText);
                if (viewModelCompanyAboutText != null) {
                    viewModelCompanyAboutTextGet = viewModelCompanyAboutText.get();
                }
            }
            if ((dirtyFlags & 0x300000000800000L) != 0L) {
                ObservableInt viewModelApplyButtonVisibility = viewModel != null ? viewModel.getApplyButtonVisibility() : null;
                updateRegistration(23, viewModelApplyButtonVisibility);
                if (viewModelApplyButtonVisibility != null) {
                    viewModelApplyButtonVisibilityGet = viewModelApplyButtonVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000001000000L) != 0L) {
                ObservableInt viewModelContactVisibility = viewModel != null ? viewModel.getContactVisibility() : null;
                updateRegistration(24, viewModelContactVisibility);
                if (viewModelContactVisibility != null) {
                    viewModelContactVisibilityGet = viewModelContactVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000002000000L) != 0L) {
                ObservableInt viewModelAppliedLabelVisibility = viewModel != null ? viewModel.getAppliedLabelVisibility() : null;
                updateRegistration(25, viewModelAppliedLabelVisibility);
                if (viewModelAppliedLabelVisibility != null) {
                    viewModelAppliedLabelVisibilityGet = viewModelAppliedLabelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000004000000L) != 0L) {
                ObservableInt viewModelCompanyNameVisibility = viewModel != null ? viewModel.getCompanyNameVisibility() : null;
                updateRegistration(26, viewModelCompanyNameVisibility);
                if (viewModelCompanyNameVisibility != null) {
                    viewModelCompanyNameVisibilityGet = viewModelCompanyNameVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000008000000L) != 0L) {
                ObservableField<String> viewModelJobTagText = viewModel != null ? viewModel.getJobTagText() : null;
                updateRegistration(27, viewModelJobTagText);
                if (viewModelJobTagText != null) {
                    viewModelJobTagTextGet = viewModelJobTagText.get();
                }
            }
            if ((dirtyFlags & 0x300000010000000L) != 0L) {
                ObservableInt viewModelExperienceVisibility = viewModel != null ? viewModel.getExperienceVisibility() : null;
                updateRegistration(28, viewModelExperienceVisibility);
                if (viewModelExperienceVisibility != null) {
                    viewModelExperienceVisibilityGet = viewModelExperienceVisibility.get();
                }
            }
            // Besides reading slot 29, this block builds tabClickListener. That local is null
            // whenever this block is skipped or the model is null.
            if ((dirtyFlags & 0x300000020000000L) != 0L) {
                ObservableBoolean viewModelCompanyNameHidden;
                if (viewModel != null) {
                    viewModelCompanyNameHidden = viewModel.getCompanyNameHidden();
                    if (tabListener == null) {
                        tabListener = new TabClickListener();
                    }
                    tabClickListener = tabListener.setViewModel(viewModel);
                } else {
                    viewModelCompanyNameHidden = null;
                }
                updateRegistration(29, viewModelCompanyNameHidden);
                if (viewModelCompanyNameHidden != null) {
                    viewModelCompanyNameHiddenGet = viewModelCompanyNameHidden.get();
                }
            }
            if ((dirtyFlags & 0x300000040000000L) != 0L) {
                ObservableInt viewModelCompanyLogoVisibility2 = viewModel != null ? viewModel.getCompanyLogoVisibility2() : null;
                updateRegistration(30, viewModelCompanyLogoVisibility2);
                if (viewModelCompanyLogoVisibility2 != null) {
                    viewModelCompanyLogoVisibility2Get = viewModelCompanyLogoVisibility2.get();
                }
            }
            if ((dirtyFlags & 0x300000080000000L) != 0L) {
                ObservableField<String> viewModelWalkInCityText = viewModel != null ? viewModel.getWalkInCityText() : null;
                updateRegistration(31, viewModelWalkInCityText);
                if (viewModelWalkInCityText != null) {
                    viewModelWalkInCityTextGet = viewModelWalkInCityText.get();
                }
            }
            if ((dirtyFlags & 0x300000100000000L) != 0L) {
                ObservableField<String> viewModelIndustryText = viewModel != null ? viewModel.getIndustryText() : null;
                updateRegistration(32, viewModelIndustryText);
                if (viewModelIndustryText != null) {
                    viewModelIndustryTextGet = viewModelIndustryText.get();
                }
            }
            if ((dirtyFlags & 0x300000200000000L) != 0L) {
                ObservableField<Float> viewModelTextSizeScale = viewModel != null ? viewModel.getTextSizeScale() : null;
                updateRegistration(33, viewModelTextSizeScale);
                // safeUnbox turns a missing observable or a null Float into 0f, so the rotation
                // falls back to zero.
                viewModelTextSizeScaleGet = ViewDataBinding.safeUnbox(viewModelTextSizeScale != null ? viewModelTextSizeScale.get() : null);
            }
            if ((dirtyFlags & 0x300000400000000L) != 0L) {
                ObservableInt viewModelLoggedInVisibility = viewModel != null ? viewModel.getLoggedInVisibility() : null;
                updateRegistration(34, viewModelLoggedInVisibility);
                if (viewModelLoggedInVisibility != null) {
                    viewModelLoggedInVisibilityGet = viewModelLoggedInVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300000800000000L) != 0L) {
                ObservableInt viewModelRedirectAppliedVisibility = viewModel != null ? viewModel.getRedirectAppliedVisibility() : null;
                updateRegistration(35, viewModelRedirectAppliedVisibility);
                if (viewModelRedirectAppliedVisibility != null) {
                    viewModelRedirectAppliedVisibilityGet = viewModelRedirectAppliedVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300001000000000L) != 0L) {
                ObservableField<Spanned> viewModelLocationText = viewModel != null ? viewModel.getLocationText() : null;
                updateRegistration(36, viewModelLocationText);
                if (viewModelLocationText != null) {
                    viewModelLocationTextGet = viewModelLocationText.get();
                }
            }
            if ((dirtyFlags & 0x300002000000000L) != 0L) {
                ObservableField<Spanned> viewModelSkillsMatchText = viewModel != null ? viewModel.getSkillsMatchText() : null;
                updateRegistration(37, viewModelSkillsMatchText);
                if (viewModelSkillsMatchText != null) {
                    viewModelSkillsMatchTextGet = viewModelSkillsMatchText.get();
                }
            }
            if ((dirtyFlags & 0x300004000000000L) != 0L) {
                ObservableInt viewModelListingLoadingVisibility = viewModel != null ? viewModel.getListingLoadingVisibility() : null;
                updateRegistration(38, viewModelListingLoadingVisibility);
                if (viewModelListingLoadingVisibility != null) {
                    viewModelListingLoadingVisibilityGet = viewModelListingLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300008000000000L) != 0L) {
                ObservableField<Spanned> viewModelExperienceText = viewModel != null ? viewModel.getExperienceText() : null;
                updateRegistration(39, viewModelExperienceText);
                if (viewModelExperienceText != null) {
                    viewModelExperienceTextGet = viewModelExperienceText.get();
                }
            }
            if ((dirtyFlags & 0x300010000000000L) != 0L) {
                ObservableInt viewModelRecruiterVisibility = viewModel != null ? viewModel.getRecruiterVisibility() : null;
                updateRegistration(40, viewModelRecruiterVisibility);
                if (viewModelRecruiterVisibility != null) {
                    viewModelRecruiterVisibilityGet = viewModelRecruiterVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300020000000000L) != 0L) {
                ObservableInt viewModelGetAdapter = viewModel != null ? viewModel.getGetAdapter() : null;
                updateRegistration(41, viewModelGetAdapter);
                if (viewModelGetAdapter != null) {
                    viewModelGetAdapterGet = viewModelGetAdapter.get();
                }
            }
            if ((dirtyFlags & 0x300040000000000L) != 0L) {
                ObservableField<Spanned> viewModelIndustriesText = viewModel != null ? viewModel.getIndustriesText() : null;
                updateRegistration(42, viewModelIndustriesText);
                if (viewModelIndustriesText != null) {
                    viewModelIndustriesTextGet = viewModelIndustriesText.get();
                }
            }
            if ((dirtyFlags & 0x300080000000000L) != 0L) {
                ObservableField<String> viewModelRecruiterNameText = viewModel != null ? viewModel.getRecruiterNameText() : null;
                updateRegistration(43, viewModelRecruiterNameText);
                if (viewModelRecruiterNameText != null) {
                    viewModelRecruiterNameTextGet = viewModelRecruiterNameText.get();
                }
            }
            if ((dirtyFlags & 0x300100000000000L) != 0L) {
                ObservableField<Spanned> viewModelDesignationText = viewModel != null ? viewModel.getDesignationText() : null;
                updateRegistration(44, viewModelDesignationText);
                if (viewModelDesignationText != null) {
                    viewModelDesignationTextGet = viewModelDesignationText.get();
                }
            }
            if ((dirtyFlags & 0x300200000000000L) != 0L) {
                ObservableInt viewModelWalkInTimeVisibility = viewModel != null ? viewModel.getWalkInTimeVisibility() : null;
                updateRegistration(45, viewModelWalkInTimeVisibility);
                if (viewModelWalkInTimeVisibility != null) {
                    viewModelWalkInTimeVisibilityGet = viewModelWalkInTimeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300400000000000L) != 0L) {
                ObservableInt viewModelMatchedSkillsVisibility = viewModel != null ? viewModel.getMatchedSkillsVisibility() : null;
                updateRegistration(46, viewModelMatchedSkillsVisibility);
                if (viewModelMatchedSkillsVisibility != null) {
                    viewModelMatchedSkillsVisibilityGet = viewModelMatchedSkillsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300800000000000L) != 0L) {
                ObservableInt viewModelGetJobId = viewModel != null ? viewModel.getGetJobId() : null;
                updateRegistration(47, viewModelGetJobId);
                if (viewModelGetJobId != null) {
                    viewModelGetJobIdGet = viewModelGetJobId.get();
                }
            }
            if ((dirtyFlags & 0x301000000000000L) != 0L) {
                ObservableField<Spanned> viewModelSkillsBadgeText = viewModel != null ? viewModel.getSkillsBadgeText() : null;
                updateRegistration(48, viewModelSkillsBadgeText);
                if (viewModelSkillsBadgeText != null) {
                    viewModelSkillsBadgeTextGet = viewModelSkillsBadgeText.get();
                }
            }
            if ((dirtyFlags & 0x302000000000000L) != 0L) {
                ObservableInt viewModelLoadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
                updateRegistration(49, viewModelLoadingVisibility);
                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x304000000000000L) != 0L) {
                ObservableField<String> viewModelCompanyWebsiteText = viewModel != null ? viewModel.getCompanyWebsiteText() : null;
                updateRegistration(50, viewModelCompanyWebsiteText);
                if (viewModelCompanyWebsiteText != null) {
                    viewModelCompanyWebsiteTextGet = viewModelCompanyWebsiteText.get();
                }
            }
            if ((dirtyFlags & 0x308000000000000L) != 0L) {
                ObservableField<Spanned> viewModelRedirectHostText = viewModel != null ? viewModel.getRedirectHostText() : null;
                updateRegistration(51, viewModelRedirectHostText);
                if (viewModelRedirectHostText != null) {
                    viewModelRedirectHostTextGet = viewModelRedirectHostText.get();
                }
            }
            if ((dirtyFlags & 0x310000000000000L) != 0L) {
                // Slot 52 repeats the getLoggedInVisibility() read that slot 34 makes in its own
                // block. The two values feed totalViewsLayout and contentLayout respectively.
                ObservableInt viewModelLoggedInVisibility1 = viewModel != null ? viewModel.getLoggedInVisibility() : null;
                updateRegistration(52, viewModelLoggedInVisibility1);
                if (viewModelLoggedInVisibility1 != null) {
                    viewModelLoggedInVisibilityGet1 = viewModelLoggedInVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x320000000000000L) != 0L) {
                ObservableField<String> viewModelWalkInAddressText = viewModel != null ? viewModel.getWalkInAddressText() : null;
                updateRegistration(53, viewModelWalkInAddressText);
                if (viewModelWalkInAddressText != null) {
                    viewModelWalkInAddressTextGet = viewModelWalkInAddressText.get();
                }
            }
            if ((dirtyFlags & 0x340000000000000L) != 0L) {
                ObservableField<String> viewModelRecruiterDesignationText = viewModel != null ? viewModel.getRecruiterDesignationText() : null;
                updateRegistration(54, viewModelRecruiterDesignationText);
                if (viewModelRecruiterDesignationText != null) {
                    viewModelRecruiterDesignationTextGet = viewModelRecruiterDesignationText.get();
                }
            }
            // Slot 55 is the last slot. Its mask 0x380000000000000 is bit 55 plus bits 56 and 57.
            if ((dirtyFlags & 0x380000000000000L) != 0L) {
                ObservableField<String> viewModelCompanyNameText = viewModel != null ? viewModel.getCompanyNameText() : null;
                updateRegistration(55, viewModelCompanyNameText);
                if (viewModelCompanyNameText != null) {
                    viewModelCompanyNameTextGet = viewModelCompanyNameText.get();
                }
            }
        }
        // Attaching listeners depends only on bits 56 and 57. With a null model every listener
        // local is still null, so this block clears the click handlers on all of these views.
        if ((dirtyFlags & 0x300000000000000L) != 0L) {
            // Several views share one listener. emailClickListener is attached to titleText,
            // subtitleText, badgeImage, menuImage, applyLayout and withdrawLayout.
            this.titleText.setOnClickListener(emailClickListener);
            this.loginButton.setOnClickListener(withdrawClickListener);
            this.signupButton.setOnClickListener(backClickListener);
            this.shareButton.setOnClickListener(similarJobsClickListener);
            this.saveButton.setOnClickListener(toolbarClickListener);
            this.subtitleText.setOnClickListener(emailClickListener);
            this.editImage.setOnClickListener(callClickListener);
            this.badgeImage.setOnClickListener(emailClickListener);
            this.mailImage.setOnClickListener(shareClickListener);
            this.shareImage.setOnClickListener(reportClickListener);
            this.menuImage.setOnClickListener(emailClickListener);
            this.applyButtonText.setOnClickListener(alertClickListener);
            this.saveButtonText.setOnClickListener(alertClickListener);
            // adLayout gets tabClickListener from the companyNameHidden block. That block's mask
            // also contains bits 56 and 57, so it has always run whenever this block runs.
            this.adLayout.setOnClickListener(tabClickListener);
            this.retryButton.setOnClickListener(saveClickListener);
            // alertClickListener serves applyButtonText, saveButtonText, moreText and lessText, so
            // a click on any of them reaches the same model method.
            this.moreText.setOnClickListener(alertClickListener);
            this.lessText.setOnClickListener(alertClickListener);
            this.footerLayout2.setOnClickListener(expandClickListener);
            this.applyLayout.setOnClickListener(emailClickListener);
            this.withdrawLayout.setOnClickListener(emailClickListener);
            this.summaryCard.setOnClickListener(companyClickListener);
            // refreshClickListener serves nameText, emailText and phoneText.
            this.nameText.setOnClickListener(refreshClickListener);
            this.emailText.setOnClickListener(refreshClickListener);
            this.phoneText.setOnClickListener(refreshClickListener);
            this.descriptionText.setOnClickListener(applyClickListener);
            this.noteText.setOnClickListener(viewAllClickListener);
        }
        // From here on, each write block uses the same mask as the read block whose value it
        // applies. Here signupButton's visibility follows slot 25.
        if ((dirtyFlags & 0x300000002000000L) != 0L) {
            this.signupButton.setVisibility(viewModelAppliedLabelVisibilityGet);
        }
        // headerLayout and footerText take the same slot 12 value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x300000000001000L) != 0L) {
            this.headerLayout.setVisibility(viewModelSponsoredVisibilityGet);
            this.footerText.setVisibility(viewModelSponsoredVisibilityGet);
        }
        // avatarImage and coverImage share slot 46 for visibility, while the next block loads
        // their images from slot 15.
        if ((dirtyFlags & 0x300400000000000L) != 0L) {
            this.avatarImage.setVisibility(viewModelMatchedSkillsVisibilityGet);
            this.coverImage.setVisibility(viewModelMatchedSkillsVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000008000L) != 0L) {
            // Both images are loaded from slot 15's URL with a null third argument. A null URL is
            // passed through unchanged when the slot has no observable.
            UtilsKt.loadImageWithFallback(this.avatarImage, viewModelCompanyLogoUrlGet1, null);
            UtilsKt.loadImageWithFallback(this.coverImage, viewModelCompanyLogoUrlGet1, null);
        }
        if ((dirtyFlags & 0x300000000100000L) != 0L) {
            this.editImage.setVisibility(viewModelSkillsMatchInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000000040L) != 0L) {
            // callImage uses slot 6's copy of the logo URL through loadProfileImage, not slot 15's
            // copy.
            UtilsKt.loadProfileImage(this.callImage, viewModelCompanyLogoUrlGet);
        }
        // View.setRotation exists only from API 11, hence the SDK check. The float read from
        // getTextSizeScale() is applied as the rotation in degrees.
        if ((dirtyFlags & 0x300000200000000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.shareImage.setRotation(viewModelTextSizeScaleGet);
        }
        if ((dirtyFlags & 0x300000000040000L) != 0L) {
            // skillsLayout and languagesLayout share slot 18's value.
            this.skillsLayout.setVisibility(viewModelAboutVisibilityGet);
            this.languagesLayout.setVisibility(viewModelAboutVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000000002L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // what it already shows, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.titleText4, viewModelSubTitleTextGet);
        }
        if ((dirtyFlags & 0x300008000000000L) != 0L) {
            // jobIdText shows the value of getExperienceText(), slot 39.
            TextViewBindingAdapter.setText(this.jobIdText, viewModelExperienceTextGet);
        }
        if ((dirtyFlags & 0x310000000000000L) != 0L) {
            // totalViewsLayout follows slot 52, the second of the two loggedInVisibility slots.
            this.totalViewsLayout.setVisibility(viewModelLoggedInVisibilityGet1);
        }
        if ((dirtyFlags & 0x300100000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.totalViewsText, viewModelDesignationTextGet);
        }
        if ((dirtyFlags & 0x300800000000000L) != 0L) {
            // The int from getGetJobId(), slot 47, is passed to setVisibility unchanged.
            this.applicantsLayout.setVisibility(viewModelGetJobIdGet);
        }
        if ((dirtyFlags & 0x301000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.applicantsText, viewModelSkillsBadgeTextGet);
        }
        if ((dirtyFlags & 0x300010000000000L) != 0L) {
            // skillsLayout2 follows slot 40. logoLayout and logoImage below follow slots 28 and 8.
            this.skillsLayout2.setVisibility(viewModelRecruiterVisibilityGet);
        }
        if ((dirtyFlags & 0x300000010000000L) != 0L) {
            this.logoLayout.setVisibility(viewModelExperienceVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000000100L) != 0L) {
            this.logoImage.setVisibility(viewModelIndustryVisibilityGet);
        }
        if ((dirtyFlags & 0x300001000000000L) != 0L) {
            // companyText2 shows getLocationText(), slot 36.
            TextViewBindingAdapter.setText(this.companyText2, viewModelLocationTextGet);
        }
        if ((dirtyFlags & 0x300200000000000L) != 0L) {
            this.alertLayout.setVisibility(viewModelWalkInTimeVisibilityGet);
        }
        if ((dirtyFlags & 0x320000000000000L) != 0L) {
            // alertText shows slot 53, and the next block gives alertLabelText slot 11.
            TextViewBindingAdapter.setText(this.alertText, viewModelWalkInAddressTextGet);
        }
        if ((dirtyFlags & 0x300000000000800L) != 0L) {
            TextViewBindingAdapter.setText(this.alertLabelText, viewModelPostedDateTextGet);
        }
        if ((dirtyFlags & 0x300000080000000L) != 0L) {
            // experienceText shows getWalkInCityText(), slot 31.
            TextViewBindingAdapter.setText(this.experienceText, viewModelWalkInCityTextGet);
        }
        if ((dirtyFlags & 0x300000000000010L) != 0L) {
            // locationText2 takes its text from slot 4 and its visibility from slot 24. The two
            // are set independently, so either can change alone.
            TextViewBindingAdapter.setText(this.locationText2, viewModelAllApplicantsTextGet);
        }
        if ((dirtyFlags & 0x300000001000000L) != 0L) {
            this.locationText2.setVisibility(viewModelContactVisibilityGet);
        }
        if ((dirtyFlags & 0x300000100000000L) != 0L) {
            // salaryText shows getIndustryText(), slot 32, and descriptionText2 below shows slot
            // 5.
            TextViewBindingAdapter.setText(this.salaryText, viewModelIndustryTextGet);
        }
        if ((dirtyFlags & 0x300000000000020L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText2, viewModelJobStatusTextGet);
        }
        if ((dirtyFlags & 0x380000000000000L) != 0L) {
            // skillsText shows getCompanyNameText(), slot 55.
            TextViewBindingAdapter.setText(this.skillsText, viewModelCompanyNameTextGet);
        }
        if ((dirtyFlags & 0x300000040000000L) != 0L) {
            // bottomLayout follows slot 30.
            this.bottomLayout.setVisibility(viewModelCompanyLogoVisibility2Get);
        }
        if ((dirtyFlags & 0x300040000000000L) != 0L) {
            // applyButtonText and moreText both show slot 42's Spanned text.
            TextViewBindingAdapter.setText(this.applyButtonText, viewModelIndustriesTextGet);
            TextViewBindingAdapter.setText(this.moreText, viewModelIndustriesTextGet);
        }
        if ((dirtyFlags & 0x300002000000000L) != 0L) {
            // emailText2 shows slot 37, and benefitsText below shows slot 10.
            TextViewBindingAdapter.setText(this.emailText2, viewModelSkillsMatchTextGet);
        }
        if ((dirtyFlags & 0x300000000000400L) != 0L) {
            TextViewBindingAdapter.setText(this.benefitsText, viewModelJobTitleTextGet);
        }
        if ((dirtyFlags & 0x308000000000000L) != 0L) {
            // perksText shows slot 51's Spanned text.
            TextViewBindingAdapter.setText(this.perksText, viewModelRedirectHostTextGet);
        }
        if ((dirtyFlags & 0x300000000000080L) != 0L) {
            // coordinatorLayout follows slot 7.
            this.coordinatorLayout.setVisibility(viewModelWalkInVisibilityGet);
        }
        if ((dirtyFlags & 0x304000000000000L) != 0L) {
            // similarJobsText and sharedText both show slot 50's text. sharedText's click
            // behaviour is set separately from slot 29.
            TextViewBindingAdapter.setText(this.similarJobsText, viewModelCompanyWebsiteTextGet);
            TextViewBindingAdapter.setText(this.sharedText, viewModelCompanyWebsiteTextGet);
        }
        if ((dirtyFlags & 0x300000000020000L) != 0L) {
            // relatedJobsText takes its text from slot 17 and its visibility from slot 38.
            TextViewBindingAdapter.setText(this.relatedJobsText, viewModelWalkInDateTextGet);
        }
        if ((dirtyFlags & 0x300004000000000L) != 0L) {
            this.relatedJobsText.setVisibility(viewModelListingLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x302000000000000L) != 0L) {
            // errorLayout follows slot 49, getLoadingVisibility().
            this.errorLayout.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x300000008000000L) != 0L) {
            // backButtonText takes its text from slot 27 and its visibility from slot 0.
            TextViewBindingAdapter.setText(this.backButtonText, viewModelJobTagTextGet);
        }
        if ((dirtyFlags & 0x300000000000001L) != 0L) {
            this.backButtonText.setVisibility(viewModelSalaryVisibilityGet);
        }
        if ((dirtyFlags & 0x300000400000000L) != 0L) {
            // contentLayout follows slot 34.
            this.contentLayout.setVisibility(viewModelLoggedInVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000800000L) != 0L) {
            // viewsLayout and viewsCountText share slot 23's value.
            this.viewsLayout.setVisibility(viewModelApplyButtonVisibilityGet);
            this.viewsCountText.setVisibility(viewModelApplyButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x300080000000000L) != 0L) {
            // roleText2 shows slot 43, and industryText below shows slot 54.
            TextViewBindingAdapter.setText(this.roleText2, viewModelRecruiterNameTextGet);
        }
        if ((dirtyFlags & 0x340000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.industryText, viewModelRecruiterDesignationTextGet);
        }
        if ((dirtyFlags & 0x300000000000200L) != 0L) {
            // shareText shows getSalaryText(), slot 9.
            TextViewBindingAdapter.setText(this.shareText, viewModelSalaryTextGet);
        }
        if ((dirtyFlags & 0x300000020000000L) != 0L) {
            // setOnClick attaches the listener and then calls setClickable with slot 29's boolean.
            // Attaching a listener makes a view clickable, so it is the later setClickable call
            // that lets false turn clicks off.
            ViewBindingAdapter.setOnClick(this.sharedText, tabClickListener, viewModelCompanyNameHiddenGet);
        }
        if ((dirtyFlags & 0x300000000004000L) != 0L) {
            // tagsLayout follows slot 14, and footerLinearLayout below follows slot 26.
            this.tagsLayout.setVisibility(viewModelCompanyLogoVisibilityGet);
        }
        if ((dirtyFlags & 0x300000004000000L) != 0L) {
            this.footerLinearLayout.setVisibility(viewModelCompanyNameVisibilityGet);
        }
        if ((dirtyFlags & 0x300000800000000L) != 0L) {
            // The included binding's root visibility is driven by this binding's redirectAppliedVisibility
            // field, not by the included layout.
            this.statusBinding.getRoot().setVisibility(viewModelRedirectAppliedVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000002000L) != 0L) {
            // dateText shows slot 13.
            TextViewBindingAdapter.setText(this.dateText, viewModelKiwiJobIdTextGet);
        }
        if ((dirtyFlags & 0x300000000010000L) != 0L) {
            // locationText's visibility follows slot 16.
            this.locationText.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000400000L) != 0L) {
            // companyText shows slot 22.
            TextViewBindingAdapter.setText(this.companyText, viewModelCompanyAboutTextGet);
        }
        if ((dirtyFlags & 0x300000000080000L) != 0L) {
            // degreeText takes its text from slot 19 and its visibility from slot 2.
            TextViewBindingAdapter.setText(this.degreeText, viewModelContactDetailTextGet);
        }
        if ((dirtyFlags & 0x300000000000004L) != 0L) {
            this.degreeText.setVisibility(viewModelGetMoreJobsVisibilityGet);
        }
        if ((dirtyFlags & 0x300000000000008L) != 0L) {
            // descriptionText's visibility follows slot 3.
            this.descriptionText.setVisibility(viewModelRedirectApplyVisibilityGet);
        }
        if ((dirtyFlags & 0x300020000000000L) != 0L) {
            // noteText's visibility follows slot 41.
            this.noteText.setVisibility(viewModelGetAdapterGet);
        }
        // Runs the contained binding's pending work last, after its root's visibility has been set
        // above. This call happens on every pass, even when no bit of this binding matched.
        ViewDataBinding.executeBindingsOn(this.statusBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 2, the view model, is accepted. Any other id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((JobDetailViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Forwards clicks to onShareClick and is attached to mailImage. Each listener class below
     * keeps one model reference that executeBindings repoints on model changes.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ShareClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            // Returning null for a null model gives the caller nothing to attach. The view then
            // has no handler, rather than one that would call a method on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the model that was stored last, so after a model swap, clicks go to the new
            // model without the view being given a new listener.
            value.onShareClick(view);
        }
    }

    /**
     * Forwards clicks to onApplyClick and is attached to descriptionText.
     */
    public static class ApplyClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ApplyClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onApplyClick(view);
        }
    }

    /**
     * Forwards clicks to onSaveClick and is attached to retryButton.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public SaveClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSaveClick(view);
        }
    }

    /**
     * Forwards clicks to onFollowClick and is attached to editImage.
     */
    public static class CallClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public CallClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onFollowClick(view);
        }
    }

    /**
     * Forwards clicks to openSimilarJobs and is attached to shareButton.
     */
    public static class SimilarJobsClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public SimilarJobsClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.openSimilarJobs(view);
        }
    }

    /**
     * Forwards clicks to onObserveView and is attached to noteText, whose visibility follows slot
     * 41.
     */
    public static class ViewAllClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ViewAllClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onObserveView(view);
        }
    }

    /**
     * Forwards clicks to onReportClick and is attached to shareImage.
     */
    public static class ReportClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ReportClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onReportClick(view);
        }
    }

    /**
     * Forwards clicks to onWebsiteClick and is attached to signupButton.
     */
    public static class BackClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public BackClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onWebsiteClick(view);
        }
    }

    /**
     * Forwards clicks to onPreferredSkillsClick and is shared by applyButtonText, saveButtonText,
     * moreText and lessText.
     */
    public static class AlertClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public AlertClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onPreferredSkillsClick(view);
        }
    }

    /**
     * Forwards clicks to onMoreJobsClick and is attached to loginButton.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public WithdrawClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onMoreJobsClick(view);
        }
    }

    /**
     * Forwards clicks to onPostedJobsClick and is shared by six views, the most of any listener
     * here.
     */
    public static class EmailClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public EmailClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onPostedJobsClick(view);
        }
    }

    /**
     * Forwards clicks to onRecruiterNameClick and is attached to footerLayout2.
     */
    public static class ExpandClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ExpandClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onRecruiterNameClick(view);
        }
    }

    /**
     * Forwards clicks to onFollowRecruiterClick and is shared by nameText, emailText and
     * phoneText.
     */
    public static class RefreshClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public RefreshClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onFollowRecruiterClick(view);
        }
    }

    /**
     * Forwards clicks to onCompanyNameClick and is attached to summaryCard.
     */
    public static class CompanyClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public CompanyClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onCompanyNameClick(view);
        }
    }

    /**
     * Forwards clicks to onScrollTop and is attached to saveButton.
     */
    public static class ToolbarClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public ToolbarClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onScrollTop(view);
        }
    }

    /**
     * Forwards clicks to openPremiumCompanies. It is the only listener created inside a slot read
     * block, slot 29, and it serves adLayout and sharedText. sharedText's clickability also
     * follows slot 29.
     */
    public static class TabClickListener implements View.OnClickListener {
        private JobDetailViewModel value;

        public TabClickListener setViewModel(JobDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.openPremiumCompanies(view);
        }
    }
}
