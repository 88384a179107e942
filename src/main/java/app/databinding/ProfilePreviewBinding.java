/*
 * Inflates or wraps a profile preview bottom-sheet layout and holds direct references to its
 * views. bind looks up each required child by id in a fixed order. It either builds the binding
 * from all of them or throws for the first one not found. Both inflate overloads end in bind, and
 * the instance never changes after construction.
 */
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

import androidx.viewbinding.ViewBindings;

public final class ProfilePreviewBinding {
  /**
   * The root given to bind, held privately and exposed only through getRoot.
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

  /**
   * Private, so instances come only from bind after every view has been found, which means none of
   * these fields is null.
   */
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

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfilePreviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  public static ProfilePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. Passing the parent still lets the inflater build
    // matching layout parameters, and the view is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_profile_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; inflate delegates here, and a caller that holds a root view
   * can call it directly.
   */
  public static ProfilePreviewBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each lookup first writes its id into id, so a break leaves id holding the view that failed.
    // Leaving the labeled block avoids nesting the null checks.
    missingId: {
      id = R.id.btnSubmit;
      // The lookup searches the views under the root, not the root itself. A view of another type
      // under this id makes the cast throw.
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        // The order of checks decides the report: if btnSubmit and tvSkillTitle were both absent,
        // only btnSubmit would be named.
        break missingId;
      }

      id = R.id.cgSkillsTags;
      ChipGroup cgSkillsTags = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgSkillsTags == null) {
        break missingId;
      }

      id = R.id.clHandle;
      ConstraintLayout clHandle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHandle == null) {
        break missingId;
      }

      id = R.id.clSubmit;
      ConstraintLayout clSubmit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.llBoby;
      LinearLayout llBoby = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoby == null) {
        break missingId;
      }

      id = R.id.parentNsv;
      NestedScrollView parentNsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentNsv == null) {
        break missingId;
      }

      // Despite the field's name this view is cast to RelativeLayout, so any other type under this
      // id makes the cast throw.
      id = R.id.progressBar;
      RelativeLayout progressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource ids spell CV in capitals while the fields use Cv; the lookup goes by the id
      // spelling.
      id = R.id.tvCVTitle;
      TextView tvCvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCvTitle == null) {
        break missingId;
      }

      id = R.id.tvCVValue;
      TextView tvCvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCvValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationTitle;
      TextView tvCurrentLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationValues;
      TextView tvCurrentLocationValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationValues == null) {
        break missingId;
      }

      id = R.id.tvDesignationTitle;
      TextView tvDesignationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesignationTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignationValues;
      TextView tvDesignationValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesignationValues == null) {
        break missingId;
      }

      id = R.id.tvFunctionTitle;
      TextView tvFunctionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tvFunctionValues;
      TextView tvFunctionValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionValues == null) {
        break missingId;
      }

      id = R.id.tvPreLocationTitle;
      TextView tvPreLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvPreLocationValues;
      TextView tvPreLocationValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreLocationValues == null) {
        break missingId;
      }

      id = R.id.tvProfilePreview;
      TextView tvProfilePreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePreview == null) {
        break missingId;
      }

      id = R.id.tvRoleTitle;
      TextView tvRoleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tvRoleValues;
      TextView tvRoleValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleValues == null) {
        break missingId;
      }

      id = R.id.tvSkillTitle;
      TextView tvSkillTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new ProfilePreviewBinding((ConstraintLayout) rootView, btnSubmit, cgSkillsTags,
          clHandle, clSubmit, ivCross, ivHandle, llBoby, parentNsv, progressBar, tvCvTitle,
          tvCvValue, tvCurrentLocationTitle, tvCurrentLocationValues, tvDesignationTitle,
          tvDesignationValues, tvFunctionTitle, tvFunctionValues, tvPreLocationTitle,
          tvPreLocationValues, tvProfilePreview, tvRoleTitle, tvRoleValues, tvSkillTitle);
    }
    // getResourceName turns the numeric id into its full name and throws its own not-found
    // exception if the id does not resolve in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
