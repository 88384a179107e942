/*
 * Abstract view binding for a screen built inside a NestedScrollView. It holds two Buttons, a
 * CardView, two AppCompatImageViews, a RecyclerView, a header RelativeLayout, a TabLayout with a
 * ViewPager2, a nested ToolbarBinding3 and five TextViews. The constructor stores each of these
 * once in a final public field and passes the root and localFieldCount on to ViewDataBinding. The
 * bound JobAppliedViewModel sits in the protected viewModel field, and setViewModel is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.companydetail.JobAppliedViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileScreenBinding extends ViewDataBinding {

  // primaryButton
  public final Button primaryButton;
  // secondaryButton
  public final Button secondaryButton;
  protected JobAppliedViewModel viewModel;

  public final ToolbarBinding3 toolbar;
  public final CardView card;
  public final RelativeLayout headerLayout;
  public final RecyclerView listView;

  // scrollView
  public final NestedScrollView scrollView;
  // pager
  public final ViewPager2 pager;
  // tabs
  public final TabLayout tabs;
  // title
  public final TextView titleText;
  // caption
  public final TextView captionText;
  // hint
  public final TextView hintText;
  // subtitle
  public final TextView subtitleText;
  // footerText
  public final TextView footerText;

  public final AppCompatImageView avatarImage;
  public final AppCompatImageView iconImage;

  /**
   * The parameter order differs from the field declaration order. Two Buttons, two
   * AppCompatImageViews and five TextViews share types, so an argument swapped among them would
   * compile and silently bind the wrong view.
   */
  protected  ProfileScreenBinding(Object bindingComponent, View root, int localFieldCount,
      NestedScrollView scrollView,
      Button primaryButton,
      Button secondaryButton,
      CardView card,
      AppCompatImageView iconImage,
      AppCompatImageView avatarImage,
      RecyclerView listView,
      RelativeLayout headerLayout,
      TabLayout tabs,
      ToolbarBinding3 toolbar,
      TextView titleText,
      TextView subtitleText,
      TextView captionText,
      TextView footerText,
      TextView hintText,
      ViewPager2 pager) {
      super(bindingComponent, root, localFieldCount);
      this.scrollView = scrollView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.card = card;
      this.iconImage = iconImage;
      this.avatarImage = avatarImage;
      this.listView = listView;
      this.headerLayout = headerLayout;
      this.tabs = tabs;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.footerText = footerText;
      this.hintText = hintText;
      this.pager = pager;
    }

  public abstract void setViewModel(JobAppliedViewModel viewModel);

}
