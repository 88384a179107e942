/*
 * Holds typed references to a large screen and the JobDetailViewModel bound to it. The screen has
 * an app bar with a collapsing toolbar and toolbar, a header and profile card with images and
 * contact icons, four buttons, six section containers, a scrolling content area, a RecyclerView, a
 * SwipeRefreshLayout, empty and loading layouts, a TabLayout and a ViewPager2, nineteen TextViews
 * and an included IconListItemBinding. The constructor only copies each argument into its field
 * and passes the root and observable-field count to ViewDataBinding. No view is looked up,
 * configured or linked to another here, and setViewModel is left to a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.companydetail.JobDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedHomeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * AppBarLayout, CollapsingToolbarLayout and Toolbar are kept as three separate fields. This
     * class sets no scroll flags, titles or menus on them, so any such setup goes through these
     * references.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button signupButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView subtitleText;
    /**
     * Nothing here adds, removes or checks chips; callers fill or read the group through this
     * reference.
     */
    @NonNull
    public final ChipGroup skillChipGroup;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * profileCard and summaryCard are CardViews. The images and texts are held as their own
     * fields, so reaching them never requires walking a card's children.
     */
    @NonNull
    public final CardView profileCard;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatImageView editImage;
    @NonNull
    public final ImageView badgeImage;
    /**
     * callImage, mailImage and shareImage get no click listeners in this class; whoever uses the
     * binding must attach them.
     */
    @NonNull
    public final AppCompatImageView callImage;
    @NonNull
    public final AppCompatImageView mailImage;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    /**
     * The six section containers mix two types: projectsLayout and certificatesLayout are
     * RelativeLayouts and the other four are LinearLayouts. Code that casts them or changes their
     * layout params must match the declared type.
     */
    @NonNull
    public final LinearLayout experienceLayout;
    @NonNull
    public final LinearLayout educationLayout;
    @NonNull
    public final RelativeLayout projectsLayout;
    @NonNull
    public final LinearLayout skillsLayout;
    @NonNull
    public final LinearLayout languagesLayout;
    @NonNull
    public final RelativeLayout certificatesLayout;
    @NonNull
    public final NestedScrollView contentScroll;
    /**
     * emptyLayout, loadingLayout and the content views are independent fields with no visibility
     * logic here; showing one state and hiding the others is up to the caller.
     */
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RelativeLayout loadingLayout;
    /**
     * No refresh listener is set in this class, so refresh handling has to be attached through
     * this field.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SwitchCompat visibilitySwitch;
    /**
     * TabLayout and ViewPager2 are held side by side, and this class does not connect them to each
     * other.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final Toolbar toolbar;
    public final IconListItemBinding statusBinding;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView degreeText;
    @NonNull
    public final TextView schoolText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Written by the concrete setViewModel and null until then.
     */
    protected JobDetailViewModel viewModel;

    /**
     * Arguments are copied to fields strictly by parameter name. With nineteen TextView, eight
     * LinearLayout, six AppCompatImageView, five RelativeLayout and four Button parameters, two
     * arguments of the same type swapped at the call site still compile and silently bind the
     * wrong view, for example nameText to the email view. Adding a view needs a parameter, a field
     * and an assignment together.
     */
    protected TabbedHomeBinding(final Object bindingComponent, final View rootView,
                                  final int localFieldCount, final RelativeLayout rootLayout,
                                  final AppBarLayout appBar,
                                  final TextView titleText,
                                  final Button loginButton,
                                  final Button signupButton,
                                  final Button shareButton,
                                  final Button saveButton,
                                  final TextView subtitleText,
                                  final ChipGroup skillChipGroup,
                                  final CollapsingToolbarLayout collapsingToolbar,
                                  final LinearLayout headerLayout, final CardView profileCard,
                                  final AppCompatImageView avatarImage,
                                  final AppCompatImageView coverImage,
                                  final AppCompatImageView editImage,
                                  final ImageView badgeImage,
                                  final AppCompatImageView callImage,
                                  final AppCompatImageView mailImage,
                                  final AppCompatImageView shareImage,
                                  final ImageView menuImage, final LinearLayout footerLayout,
                                  final TextView footerText,
                                  final LinearLayout experienceLayout,
                                  final LinearLayout educationLayout,
                                  final RelativeLayout projectsLayout,
                                  final LinearLayout skillsLayout,
                                  final LinearLayout languagesLayout,
                                  final RelativeLayout certificatesLayout,
                                  final NestedScrollView contentScroll,
                                  final RelativeLayout emptyLayout, final RecyclerView itemsRecycler,
                                  final CardView summaryCard,
                                  final TextView summaryText,
                                  final RelativeLayout loadingLayout,
                                  final SwipeRefreshLayout swipeRefresh,
                                  final SwitchCompat visibilitySwitch, final TabLayout tabLayout,
                                  final LinearLayout tabContainer, final TextView nameText,
                                  final TextView emailText, final TextView phoneText,
                                  final LinearLayout contactLayout,
                                  final Toolbar toolbar,
                                  final IconListItemBinding statusBinding,
                                  final TextView dateText, final TextView locationText,
                                  final TextView companyText, final TextView roleText,
                                  final TextView degreeText, final TextView schoolText,
                                  final TextView yearText, final TextView gradeText,
                                  final TextView ratingText, final TextView linkText,
                                  final TextView descriptionText, final TextView noteText,
                                  final ViewPager2 pager) {
        // localFieldCount tells ViewDataBinding how many observable fields the concrete binding
        // may register; it is not derived from the views listed here.
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.subtitleText = subtitleText;
        this.skillChipGroup = skillChipGroup;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.profileCard = profileCard;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.editImage = editImage;
        this.badgeImage = badgeImage;
        this.callImage = callImage;
        this.mailImage = mailImage;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.experienceLayout = experienceLayout;
        this.educationLayout = educationLayout;
        this.projectsLayout = projectsLayout;
        this.skillsLayout = skillsLayout;
        this.languagesLayout = languagesLayout;
        this.certificatesLayout = certificatesLayout;
        this.contentScroll = contentScroll;
        this.emptyLayout = emptyLayout;
        this.itemsRecycler = itemsRecycler;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.loadingLayout = loadingLayout;
        this.swipeRefresh = swipeRefresh;
        this.visibilitySwitch = visibilitySwitch;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.contactLayout = contactLayout;
        this.toolbar = toolbar;
        // Stored as given, even when null, since the constructor does no checks.
        this.statusBinding = statusBinding;
        this.dateText = dateText;
        this.locationText = locationText;
        this.companyText = companyText;
        this.roleText = roleText;
        this.degreeText = degreeText;
        this.schoolText = schoolText;
        this.yearText = yearText;
        this.gradeText = gradeText;
        this.ratingText = ratingText;
        this.linkText = linkText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.pager = pager;
    }

    /**
     * Abstract; the concrete binding decides what setting or clearing the JobDetailViewModel does
     * to these views.
     */
    public abstract void setViewModel(@Nullable final JobDetailViewModel viewModel);
}
