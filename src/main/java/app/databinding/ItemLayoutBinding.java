/*
 * Declares the abstract data-binding base for a job card layout: it holds twenty view references
 * and a JobCardViewModel slot. A concrete subclass maps the views from the inflated layout, passes
 * them up in constructor order and implements setViewModel. Callers reach the views through these
 * public final fields, so each reference is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.JobCardViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  /**
   * Protected so that a subclass's setViewModel can store the model here and read it while
   * binding. It stays null until it is set.
   */
  protected JobCardViewModel viewModel;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final FrameLayout flDetails;

  @NonNull
  public final ImageView ivApplied;

  @NonNull
  public final AppCompatImageView ivFreshness;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final AppCompatImageView ivSaveStatus;

  @NonNull
  public final ImageView ivApplyArrow;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final LinearLayout llExperiece;

  @NonNull
  public final LinearLayout llExperienceAndSalary;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSalary;

  @NonNull
  public final HorizontalScrollView llTag;

  @NonNull
  public final ConstraintLayout rlDetails;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFreshness;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several neighbours share a
   * type (runs of ImageView, AppCompatImageView and LinearLayout), so swapping two of them would
   * still compile but would wire the wrong view to a field. _localFieldCount goes to
   * ViewDataBinding as the number of observable slots the subclass may register.
   */
  protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, FrameLayout flDetails, ImageView ivApplied,
      AppCompatImageView ivFreshness, AppCompatImageView ivCompanyLogo,
      AppCompatImageView ivSaveStatus, ImageView ivApplyArrow, ImageView ivWebsite,
      AppCompatImageView ivSave, LinearLayout llExperiece, LinearLayout llExperienceAndSalary,
      LinearLayout llLocation, LinearLayout llRoot, LinearLayout llSalary,
      HorizontalScrollView llTag, ConstraintLayout rlDetails, TextView tvApplied,
      TextView tvCompanyName, TextView tvTitle, TextView tvFreshness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.flDetails = flDetails;
    this.ivApplied = ivApplied;
    this.ivFreshness = ivFreshness;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivSaveStatus = ivSaveStatus;
    this.ivApplyArrow = ivApplyArrow;
    this.ivWebsite = ivWebsite;
    this.ivSave = ivSave;
    this.llExperiece = llExperiece;
    this.llExperienceAndSalary = llExperienceAndSalary;
    this.llLocation = llLocation;
    this.llRoot = llRoot;
    this.llSalary = llSalary;
    this.llTag = llTag;
    this.rlDetails = rlDetails;
    this.tvApplied = tvApplied;
    this.tvCompanyName = tvCompanyName;
    this.tvTitle = tvTitle;
    this.tvFreshness = tvFreshness;
  }

  /**
   * Accepts null. What a null model does to the views is left to the implementation.
   */
  public abstract void setViewModel(@Nullable JobCardViewModel viewModel);
}
