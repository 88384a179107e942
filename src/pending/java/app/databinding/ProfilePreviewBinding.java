package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;
import com.valnenia.seeker.views.R;

import viewutils.ViewFinder;

/**
 * A plain view binding for bottomsheet_profile_preview. It keeps no model and never rebinds. It
 * only holds child view references, and all of them are non-null once bind returns.
 */
public final class ProfilePreviewBinding {
  /**
   * The stored root is typed as ConstraintLayout, so bind only succeeds when the layout's root
   * element is a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btnSubmit;

  public final ChipGroup cgSkillsTags;

  public final ConstraintLayout clHandle;

  public final ConstraintLayout clSubmit;

  public final ImageView ivCross;

  public final ImageView ivHandle;

  public final LinearLayout llBoby;

  public final NestedScrollView parentNsv;

  public final RelativeLayout progressBar;

  public final TextView tvCvTitle;

  public final TextView tvCvValue;

  public final TextView tvCurrentLocationTitle;

  public final TextView tvCurrentLocationValues;

  public final TextView tvDesignationTitle;

  public final TextView tvDesignationValues;

  public final TextView tvFunctionTitle;

  public final TextView tvFunctionValues;

  public final TextView tvPreLocationTitle;

  public final TextView tvPreLocationValues;

  public final TextView tvProfilePreview;

  public final TextView tvRoleTitle;

  public final TextView tvRoleValues;

  public final TextView tvSkillTitle;

  private ProfilePreviewBinding(ConstraintLayout rootView, Button btnSubmit,
      ChipGroup cgSkillsTags, ConstraintLayout clHandle,
      ConstraintLayout clSubmit, ImageView ivCross, ImageView ivHandle,
      LinearLayout llBoby, NestedScrollView parentNsv,
      RelativeLayout progressBar, TextView tvCvTitle, TextView tvCvValue,
      TextView tvCurrentLocationTitle, TextView tvCurrentLocationValues,
      TextView tvDesignationTitle, TextView tvDesignationValues,
      TextView tvFunctionTitle, TextView tvFunctionValues,
      TextView tvPreLocationTitle, TextView tvPreLocationValues,
      TextView tvProfilePreview, TextView tvRoleTitle,
      TextView tvRoleValues, TextView tvSkillTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cgSkillsTags = cgSkillsTags;
    this.clHandle = clHandle;
    this.clSubmit = clSubmit;
    this.ivCross = ivCross;
    this.ivHandle = ivHandle;
    this.llBoby = llBoby;
    this.parentNsv = parentNsv;
    this.progressBar = progressBar;
    this.tvCvTitle = tvCvTitle;
    this.tvCvValue = tvCvValue;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvCurrentLocationValues = tvCurrentLocationValues;
    this.tvDesignationTitle = tvDesignationTitle;
    this.tvDesignationValues = tvDesignationValues;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvFunctionValues = tvFunctionValues;
    this.tvPreLocationTitle = tvPreLocationTitle;
    this.tvPreLocationValues = tvPreLocationValues;
    this.tvProfilePreview = tvProfilePreview;
    this.tvRoleTitle = tvRoleTitle;
    this.tvRoleValues = tvRoleValues;
    this.tvSkillTitle = tvSkillTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against.
   */
  public static ProfilePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfilePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached, because inflate with attach set to true returns the parent
    // instead of the layout root. Adding the view by hand afterwards means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.bottomsheet_profile_preview, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order. A view whose ID matches but whose type differs throws
   * ClassCastException at its cast, not the missing-view exception.
   */
  public static ProfilePreviewBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Any break leaves the block and falls into the error path. Reaching the end of the block
    // always returns, so the throw below runs only for a missing view.
    missingId: {
      id = R.ViewIds.btnSubmit;
      Button btnSubmit = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.cgSkillsTags;
      ChipGroup cgSkillsTags = (ChipGroup) ViewFinder.findChildViewById(rootView, id);
      if (cgSkillsTags == null) {
        break missingId;
      }

      id = R.ViewIds.clHandle;
      ConstraintLayout clHandle = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clHandle == null) {
        break missingId;
      }

      id = R.ViewIds.clSubmit;
      ConstraintLayout clSubmit = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.ivCross;
      ImageView ivCross = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.ViewIds.ivHandle;
      ImageView ivHandle = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.ViewIds.llBoby;
      LinearLayout llBoby = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llBoby == null) {
        break missingId;
      }

      id = R.ViewIds.parentNsv;
      NestedScrollView parentNsv = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (parentNsv == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      RelativeLayout progressBar = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource IDs use tvCVTitle and tvCVValue, while the fields use tvCv. Renaming an ID in
      // the layout has to be matched here, not in the field names.
      id = R.ViewIds.tvCVTitle;
      TextView tvCvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvCVValue;
      TextView tvCvValue = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCvValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvCurrentLocationTitle;
      TextView tvCurrentLocationTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvCurrentLocationValues;
      TextView tvCurrentLocationValues = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentLocationValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvDesignationTitle;
      TextView tvDesignationTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesignationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvDesignationValues;
      TextView tvDesignationValues = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesignationValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvFunctionTitle;
      TextView tvFunctionTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvFunctionValues;
      TextView tvFunctionValues = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFunctionValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvPreLocationTitle;
      TextView tvPreLocationTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPreLocationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvPreLocationValues;
      TextView tvPreLocationValues = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPreLocationValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvProfilePreview;
      TextView tvProfilePreview = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProfilePreview == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoleTitle;
      TextView tvRoleTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoleValues;
      TextView tvRoleValues = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRoleValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvSkillTitle;
      TextView tvSkillTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ProfilePreviewBinding((ConstraintLayout) rootView, btnSubmit, cgSkillsTags,
          clHandle, clSubmit, ivCross, ivHandle, llBoby, parentNsv, progressBar, tvCvTitle,
          tvCvValue, tvCurrentLocationTitle, tvCurrentLocationValues, tvDesignationTitle,
          tvDesignationValues, tvFunctionTitle, tvFunctionValues, tvPreLocationTitle,
          tvPreLocationValues, tvProfilePreview, tvRoleTitle, tvRoleValues, tvSkillTitle);
    }
    // This gives the full resource name, in the form package:type/entry, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a half-built binding from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
