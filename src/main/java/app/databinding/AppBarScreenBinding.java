/*
 * Declares the abstract data-binding base for a screen with an app bar, a toolbar, an included
 * button panel, rows of relative and constraint layouts, seven icons, captions and dividers. The
 * constructor receives every view reference from the concrete binding that maps the layout, and
 * stores each one once in a public final field, so screen code reads views straight from the
 * binding. The registration view model sits in a bindable field that a subclass fills through
 * setDetailState. The two auto-attach fields are not constructor parameters and stay null until
 * something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import employment2.RegistrationViewModel;

/**
 * Kept abstract so the concrete binding supplies setDetailState and the rebind logic; this class
 * fixes the set of fields and the constructor signature that the concrete binding must call.
 */
public abstract class AppBarScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  /**
   * A nested binding for an included layout rather than a view, so the panel's own views are
   * reached through this object and are not fields of this class.
   */
  @NonNull
  public final ButtonPanelBinding toolbarInclude;

  @NonNull
  public final LinearLayout linearContainerTwo;

  @NonNull
  public final RelativeLayout relativeRowOne;

  @NonNull
  public final ConstraintLayout constraintRowOne;

  @NonNull
  public final RelativeLayout relativeRowTwo;

  @NonNull
  public final RelativeLayout relativeRowThree;

  @NonNull
  public final ConstraintLayout constraintRowTwo;

  @NonNull
  public final ConstraintLayout constraintRowThree;

  @NonNull
  public final RelativeLayout relativeRowFour;

  @NonNull
  public final RelativeLayout relativeRowFive;

  @NonNull
  public final ConstraintLayout constraintRowFour;

  @NonNull
  public final ConstraintLayout constraintRowFive;

  @NonNull
  public final RelativeLayout relativeRowSix;

  @NonNull
  public final RelativeLayout relativeRowSeven;

  @NonNull
  public final ConstraintLayout constraintRowSix;

  @NonNull
  public final ConstraintLayout constraintRowSeven;

  @NonNull
  public final RelativeLayout relativeRowEight;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is a TextView, not the view model; the model lives in mDetailState despite the matching
   * name.
   */
  @NonNull
  public final TextView detailState;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionFive;

  @NonNull
  public final TextView captionSix;

  @NonNull
  public final TextView captionSeven;

  @NonNull
  public final TextView captionEight;

  @NonNull
  public final TextView captionNine;

  @NonNull
  public final TextView captionTen;

  @NonNull
  public final TextView captionEleven;

  @NonNull
  public final TextView captionTwelve;

  @NonNull
  public final TextView captionThirteen;

  @NonNull
  public final TextView captionFourteen;

  @NonNull
  public final TextView captionFifteen;

  @NonNull
  public final TextView captionSixteen;

  @NonNull
  public final TextView captionSeventeen;

  @NonNull
  public final TextView captionEighteen;

  @NonNull
  public final TextView captionNineteen;

  @NonNull
  public final TextView captionTwenty;

  @NonNull
  public final TextView captionTwentyOne;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @Bindable
  protected RegistrationViewModel mDetailState;

  /** The auto-attach screen shown when the wizard ends, and its content; StepProgressBinding sets both. */
  public ConstraintLayout autoAttachedLayout;

  /**
   * Unlike the view fields above, these two are mutable and not set by the constructor, so they
   * are null until assigned and readers must check for null before use.
   */
  public AutoAttachContentBinding autoAttachContent;

  /**
   * The argument order must match the concrete binding's call exactly: many neighbouring
   * parameters share a type (TextView, RelativeLayout, ConstraintLayout, AppCompatImageView), so a
   * swap would still compile but bind the wrong view. _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass may register.
   */
  protected AppBarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleView, ConstraintLayout headerContainer,
      ConstraintLayout bodyContainer, FrameLayout frameContainer, LinearLayout linearContainer,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      AppCompatImageView iconSeven, ButtonPanelBinding toolbarInclude,
      LinearLayout linearContainerTwo, RelativeLayout relativeRowOne,
      ConstraintLayout constraintRowOne, RelativeLayout relativeRowTwo,
      RelativeLayout relativeRowThree, ConstraintLayout constraintRowTwo,
      ConstraintLayout constraintRowThree, RelativeLayout relativeRowFour,
      RelativeLayout relativeRowFive, ConstraintLayout constraintRowFour,
      ConstraintLayout constraintRowFive, RelativeLayout relativeRowSix,
      RelativeLayout relativeRowSeven, ConstraintLayout constraintRowSix,
      ConstraintLayout constraintRowSeven, RelativeLayout relativeRowEight, Toolbar toolbar,
      TextView detailState, TextView captionTwo, TextView captionThree, TextView captionFour,
      TextView captionFive, TextView captionSix, TextView captionSeven, TextView captionEight,
      TextView captionNine, TextView captionTen, TextView captionEleven, TextView captionTwelve,
      TextView captionThirteen, TextView captionFourteen, TextView captionFifteen,
      TextView captionSixteen, TextView captionSeventeen, TextView captionEighteen,
      TextView captionNineteen, TextView captionTwenty, TextView captionTwentyOne, View dividerOne,
      View dividerTwo, View dividerThree, View dividerFour, View dividerFive) {
    // The superclass is initialised first, taking the root view and sizing its observable slot
    // array from _localFieldCount before any field here is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored exactly as passed; the @NonNull annotations are not checked at
    // runtime, so a null from the caller would be kept as is.
    this.appBar = appBar;
    this.titleView = titleView;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.toolbarInclude = toolbarInclude;
    this.linearContainerTwo = linearContainerTwo;
    this.relativeRowOne = relativeRowOne;
    this.constraintRowOne = constraintRowOne;
    this.relativeRowTwo = relativeRowTwo;
    this.relativeRowThree = relativeRowThree;
    this.constraintRowTwo = constraintRowTwo;
    this.constraintRowThree = constraintRowThree;
    this.relativeRowFour = relativeRowFour;
    this.relativeRowFive = relativeRowFive;
    this.constraintRowFour = constraintRowFour;
    this.constraintRowFive = constraintRowFive;
    this.relativeRowSix = relativeRowSix;
    this.relativeRowSeven = relativeRowSeven;
    this.constraintRowSix = constraintRowSix;
    this.constraintRowSeven = constraintRowSeven;
    this.relativeRowEight = relativeRowEight;
    this.toolbar = toolbar;
    this.detailState = detailState;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.captionSix = captionSix;
    this.captionSeven = captionSeven;
    this.captionEight = captionEight;
    this.captionNine = captionNine;
    this.captionTen = captionTen;
    this.captionEleven = captionEleven;
    this.captionTwelve = captionTwelve;
    this.captionThirteen = captionThirteen;
    this.captionFourteen = captionFourteen;
    this.captionFifteen = captionFifteen;
    this.captionSixteen = captionSixteen;
    this.captionSeventeen = captionSeventeen;
    this.captionEighteen = captionEighteen;
    this.captionNineteen = captionNineteen;
    this.captionTwenty = captionTwenty;
    this.captionTwentyOne = captionTwentyOne;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  public abstract void setDetailState(@Nullable RegistrationViewModel detailState);
}
