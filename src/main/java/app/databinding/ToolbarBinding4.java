/*
 * Abstract binding that holds the views of a screen with an app bar, a toolbar, a nested form
 * binding, two rows, a footer and several text views. Every view is passed in once through the
 * constructor and exposed as a final field. The ResumeUploadHandler model is bound by subclasses
 * through setViewModel, and this class only keeps the protected mViewModel slot for them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import employment2.ResumeUploadHandler;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button actionButton;

  public final TextView headerTitleView;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final AppCompatImageView backImage;

  protected ResumeUploadHandler mViewModel;

  /**
   * A nested binding rather than a view, so the header's own views and variables are reached
   * through this object.
   */
  public final AutoCompleteFormBinding headerBinding;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final RelativeLayout footer;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView priceText;

  public final TextView countText;

  /**
   * Each view is stored exactly as given with no null checks; the local field count goes to
   * ViewDataBinding unchanged and sets how many observable fields a subclass can register.
   */
  protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button actionButton, TextView headerTitleView,
      ConstraintLayout contentLayout, ImageView imageView, AppCompatImageView backImage,
      AutoCompleteFormBinding headerBinding, LinearLayout firstRow, LinearLayout secondRow,
      RelativeLayout footer, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView dateText, TextView statusText, TextView priceText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.headerTitleView = headerTitleView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.backImage = backImage;
    this.headerBinding = headerBinding;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.footer = footer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Subclasses supply the binding of the ResumeUploadHandler; this class never reads mViewModel
   * itself.
   */
  public abstract void setViewModel(ResumeUploadHandler viewModel);
}
