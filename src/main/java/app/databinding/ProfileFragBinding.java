/*
 * Exposes the views of a profile screen as public final fields, along with a ProfileFragVM view
 * model field, for code that drives the screen. The class is abstract and its constructor
 * protected, so instances come only from a subclass. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding. It then takes one argument per view in
 * declaration order and stores each unchanged. After construction the views are fixed, and only
 * the view model can change, through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM;

public abstract class ProfileFragBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so a view can't be swapped later.
   * Public access lets callers set text, listeners or visibility on it directly.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout skillsLayout;

  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final ConstraintLayout experienceLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * An AppCompatAutoCompleteTextView shows a suggestion dropdown only after an adapter has been
   * set on it with setAdapter.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView locationInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  /**
   * Some image fields are plain ImageView and others AppCompatImageView, and each constructor
   * parameter type matches its field. Moving a view from one kind to the other means changing both
   * the field and its parameter.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * These LinearLayouts are containers. Children added to them at run time are not reflected in
   * any field of this class.
   */
  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout experienceListLayout;

  @NonNull
  public final LinearLayout educationListLayout;

  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView editPhotoIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView scrollTopIcon;

  /**
   * loadingBar, emptyLayout and errorLayout are independent views. Nothing here keeps them
   * mutually exclusive, so showing one does not hide the others.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  /**
   * Every RecyclerView list shows no rows until both an adapter and a layout manager have been set
   * on it, and this class sets neither.
   */
  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final RecyclerView educationList;

  @NonNull
  public final RecyclerView experienceList;

  @NonNull
  public final RecyclerView certificationList;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final RecyclerView referenceList;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RecyclerView hobbyList;

  @NonNull
  public final AppCompatImageView addSkillIcon;

  @NonNull
  public final AppCompatImageView addLanguageIcon;

  @NonNull
  public final TextView emptyMessageText;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * SwipeRefreshLayout keeps its spinner visible after a pull until setRefreshing(false) is
   * called. It notifies only a listener registered with setOnRefreshListener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A platform Switch, unlike the SwitchCompat used in the registration form binding. Its checked
   * state stays in the widget and is not mirrored in any field here.
   */
  @NonNull
  public final Switch visibilitySwitch;

  @NonNull
  public final AppCompatImageView visibilityIcon;

  /**
   * TextInputLayout wraps an inner edit text. Hints and error messages are set on this wrapper,
   * not on the inner field.
   */
  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * infoText01 through infoText26 are all TextView, so the compiler can't catch two of them passed
   * in swapped order. Only an argument's position in the constructor call decides which view ends
   * up in which field.
   */
  @NonNull
  public final TextView infoText01;

  @NonNull
  public final TextView infoText02;

  @NonNull
  public final TextView infoText03;

  @NonNull
  public final TextView infoText04;

  @NonNull
  public final TextView infoText05;

  @NonNull
  public final TextView infoText06;

  @NonNull
  public final TextView infoText07;

  @NonNull
  public final TextView infoText08;

  @NonNull
  public final TextView infoText09;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView infoText17;

  @NonNull
  public final TextView infoText18;

  @NonNull
  public final TextView infoText19;

  @NonNull
  public final TextView infoText20;

  @NonNull
  public final TextView infoText21;

  @NonNull
  public final TextView infoText22;

  @NonNull
  public final TextView infoText23;

  @NonNull
  public final TextView infoText24;

  @NonNull
  public final TextView infoText25;

  @NonNull
  public final TextView infoText26;

  /**
   * labelText01 through labelText16 follow the same rule: sixteen parameters of one type, matched
   * to fields purely by position.
   */
  @NonNull
  public final TextView labelText01;

  @NonNull
  public final TextView labelText02;

  @NonNull
  public final TextView labelText03;

  @NonNull
  public final TextView labelText04;

  @NonNull
  public final TextView labelText05;

  @NonNull
  public final TextView labelText06;

  @NonNull
  public final TextView labelText07;

  @NonNull
  public final TextView labelText08;

  @NonNull
  public final TextView labelText09;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  @NonNull
  public final TextView labelText13;

  @NonNull
  public final TextView labelText14;

  @NonNull
  public final TextView labelText15;

  @NonNull
  public final TextView labelText16;

  @NonNull
  public final AppCompatImageView editSkillIcon;

  @NonNull
  public final AppCompatImageView editCareerIcon;

  /**
   * Starts as null. It is protected, so subclasses and classes in app.databinding can read or
   * write it directly, while other code goes through setViewModel.
   */
  protected ProfileFragVM viewModel;

  /**
   * Parameters arrive in the same order as the field declarations above. When a view is added or
   * removed, the field, this parameter and the matching assignment must change together. Every
   * caller must then pass arguments in the new order.
   */
  protected ProfileFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, AppCompatImageView backIcon, AppCompatImageView editIcon,
      TextView nameText, Button saveButton, ConstraintLayout infoLayout,
      ConstraintLayout skillsLayout, ConstraintLayout educationLayout,
      ConstraintLayout experienceLayout, RelativeLayout toolbarLayout,
      AppCompatImageView shareIcon, AppCompatImageView closeIcon,
      AppCompatAutoCompleteTextView locationInput, AppCompatImageView searchIcon,
      AppCompatImageView filterIcon, ImageView profileImage, ImageView coverImage,
      ImageView verifiedBadge, ImageView premiumBadge, ImageView callIcon, ImageView mailIcon,
      ImageView chatIcon, AppCompatImageView moreIcon, LinearLayout summaryLayout,
      LinearLayout experienceListLayout, LinearLayout educationListLayout,
      LinearLayout certificateLayout, ConstraintLayout contactLayout, LinearLayout footerLayout,
      AppCompatImageView editPhotoIcon, AppCompatImageView deleteIcon, TextView headlineText,
      NestedScrollView scrollView, AppCompatImageView scrollTopIcon, ProgressBar loadingBar,
      RelativeLayout emptyLayout, RelativeLayout errorLayout, RecyclerView skillsList,
      RecyclerView languageList, RecyclerView educationList, RecyclerView experienceList,
      RecyclerView certificationList, RecyclerView projectList, RecyclerView awardList,
      RecyclerView referenceList, RecyclerView courseList, RecyclerView hobbyList,
      AppCompatImageView addSkillIcon, AppCompatImageView addLanguageIcon, TextView emptyMessageText,
      AppCompatImageView addIcon, SwipeRefreshLayout refreshLayout, Switch visibilitySwitch,
      AppCompatImageView visibilityIcon, TextInputLayout searchInputLayout,
      ImageView notificationIcon, TextView nameLabel, TextView titleLabel, TextView infoText01,
      TextView infoText02, TextView infoText03, TextView infoText04, TextView infoText05,
      TextView infoText06, TextView infoText07, TextView infoText08, TextView infoText09,
      TextView infoText10, TextView infoText11, TextView infoText12, TextView infoText13,
      TextView infoText14, TextView infoText15, TextView infoText16, TextView infoText17,
      TextView infoText18, TextView infoText19, TextView infoText20, TextView infoText21,
      TextView infoText22, TextView infoText23, TextView infoText24, TextView infoText25,
      TextView infoText26, TextView labelText01, TextView labelText02, TextView labelText03,
      TextView labelText04, TextView labelText05, TextView labelText06, TextView labelText07,
      TextView labelText08, TextView labelText09, TextView labelText10, TextView labelText11,
      TextView labelText12, TextView labelText13, TextView labelText14, TextView labelText15,
      TextView labelText16, AppCompatImageView editSkillIcon, AppCompatImageView editCareerIcon) {
    // ViewDataBinding's constructor runs first with the root view and local field count. The view
    // fields below are still null during that call, so anything it invokes on this object would
    // see them unassigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the argument reference as given, with no null check. The @NonNull on
    // each field therefore holds only if every caller passes a real view.
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.nameText = nameText;
    this.saveButton = saveButton;
    this.infoLayout = infoLayout;
    this.skillsLayout = skillsLayout;
    this.educationLayout = educationLayout;
    this.experienceLayout = experienceLayout;
    this.toolbarLayout = toolbarLayout;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.locationInput = locationInput;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.profileImage = profileImage;
    this.coverImage = coverImage;
    this.verifiedBadge = verifiedBadge;
    this.premiumBadge = premiumBadge;
    this.callIcon = callIcon;
    this.mailIcon = mailIcon;
    this.chatIcon = chatIcon;
    this.moreIcon = moreIcon;
    this.summaryLayout = summaryLayout;
    this.experienceListLayout = experienceListLayout;
    this.educationListLayout = educationListLayout;
    this.certificateLayout = certificateLayout;
    this.contactLayout = contactLayout;
    this.footerLayout = footerLayout;
    this.editPhotoIcon = editPhotoIcon;
    this.deleteIcon = deleteIcon;
    this.headlineText = headlineText;
    this.scrollView = scrollView;
    this.scrollTopIcon = scrollTopIcon;
    this.loadingBar = loadingBar;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.skillsList = skillsList;
    this.languageList = languageList;
    this.educationList = educationList;
    this.experienceList = experienceList;
    this.certificationList = certificationList;
    this.projectList = projectList;
    this.awardList = awardList;
    this.referenceList = referenceList;
    this.courseList = courseList;
    this.hobbyList = hobbyList;
    this.addSkillIcon = addSkillIcon;
    this.addLanguageIcon = addLanguageIcon;
    this.emptyMessageText = emptyMessageText;
    this.addIcon = addIcon;
    this.refreshLayout = refreshLayout;
    this.visibilitySwitch = visibilitySwitch;
    this.visibilityIcon = visibilityIcon;
    this.searchInputLayout = searchInputLayout;
    this.notificationIcon = notificationIcon;
    this.nameLabel = nameLabel;
    this.titleLabel = titleLabel;
    // infoText01 to infoText26 are assigned in numeric order from parameters of the same names, so
    // renaming one means touching both the parameter and the field.
    this.infoText01 = infoText01;
    this.infoText02 = infoText02;
    this.infoText03 = infoText03;
    this.infoText04 = infoText04;
    this.infoText05 = infoText05;
    this.infoText06 = infoText06;
    this.infoText07 = infoText07;
    this.infoText08 = infoText08;
    this.infoText09 = infoText09;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText15 = infoText15;
    this.infoText16 = infoText16;
    this.infoText17 = infoText17;
    this.infoText18 = infoText18;
    this.infoText19 = infoText19;
    this.infoText20 = infoText20;
    this.infoText21 = infoText21;
    this.infoText22 = infoText22;
    this.infoText23 = infoText23;
    this.infoText24 = infoText24;
    this.infoText25 = infoText25;
    this.infoText26 = infoText26;
    this.labelText01 = labelText01;
    this.labelText02 = labelText02;
    this.labelText03 = labelText03;
    this.labelText04 = labelText04;
    this.labelText05 = labelText05;
    this.labelText06 = labelText06;
    this.labelText07 = labelText07;
    this.labelText08 = labelText08;
    this.labelText09 = labelText09;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    // These two assignments close the parameter list. A view added after editCareerIcon needs a
    // new field, parameter and assignment at the end.
    this.editSkillIcon = editSkillIcon;
    this.editCareerIcon = editCareerIcon;
  }

  /**
   * Abstract, so whether bound expressions re-run as soon as a new view model arrives depends on
   * the subclass body. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable ProfileFragVM viewModel);
}
