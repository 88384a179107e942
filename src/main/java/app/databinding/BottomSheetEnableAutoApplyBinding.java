/*
 * Holds direct references to the views of the bottomsheet_enable_auto_apply layout so callers
 * avoid repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up twenty-one child views by id in a fixed order and hands
 * them, with the root, to the private constructor. Every lookup is checked in turn, so a binding
 * is built only when all of the views are found; the first missing id ends the search and becomes
 * an exception that names that resource. All fields are final, so an instance never changes after
 * it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetEnableAutoApplyBinding {
  /**
   * Kept private and reached through getRoot(), while the child views are public final fields set
   * once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clHandle;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final AppCompatImageView ivViewALlJob;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAccessApplyJob;

  @NonNull
  public final RelativeLayout rlEnableAuto;

  @NonNull
  public final RelativeLayout rlFindJob;

  @NonNull
  public final RelativeLayout rlSuccessMsg;

  @NonNull
  public final RelativeLayout rlViewAllText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvHowToWork;

  @NonNull
  public final TextView tvViewAllJobText;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null; the constructor only stores them.
   */
  private BottomSheetEnableAutoApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clHandle,
      @NonNull ConstraintLayout clSubmit, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull ImageView ivHandle, @NonNull AppCompatImageView ivViewALlJob,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlAccessApplyJob, @NonNull RelativeLayout rlEnableAuto,
      @NonNull RelativeLayout rlFindJob, @NonNull RelativeLayout rlSuccessMsg,
      @NonNull RelativeLayout rlViewAllText, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvHowToWork, @NonNull TextView tvViewAllJobText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHandle = clHandle;
    this.clSubmit = clSubmit;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivHandle = ivHandle;
    this.ivViewALlJob = ivViewALlJob;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAccessApplyJob = rlAccessApplyJob;
    this.rlEnableAuto = rlEnableAuto;
    this.rlFindJob = rlFindJob;
    this.rlSuccessMsg = rlSuccessMsg;
    this.rlViewAllText = rlViewAllText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvHowToWork = tvHowToWork;
    this.tvViewAllJobText = tvViewAllJobText;
  }

  /**
   * Returns the view that was passed to bind(), typed as ConstraintLayout because bind() casts it
   * to that type.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the layout's
   * root element are not applied against any parent.
   */
  @NonNull
  public static BottomSheetEnableAutoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call fails.
   */
  @NonNull
  public static BottomSheetEnableAutoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so the parent only supplies layout
    // parameters during inflation and the view is added explicitly below.
    View root = inflater.inflate(R.layout.bottomsheet_enable_auto_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnableAutoApplyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception code after the block, and the
    // return at its end is reached only when all twenty-one lookups succeed.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the children of rootView, so a matching id on the root itself
      // is not found.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clHandle;
      ConstraintLayout clHandle = ViewBindings.findChildViewById(rootView, id);
      if (clHandle == null) {
        break missingId;
      }

      id = R.id.clSubmit;
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivViewALlJob;
      AppCompatImageView ivViewALlJob = ViewBindings.findChildViewById(rootView, id);
      if (ivViewALlJob == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlAccessApplyJob;
      RelativeLayout rlAccessApplyJob = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessApplyJob == null) {
        break missingId;
      }

      id = R.id.rlEnableAuto;
      RelativeLayout rlEnableAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableAuto == null) {
        break missingId;
      }

      id = R.id.rlFindJob;
      RelativeLayout rlFindJob = ViewBindings.findChildViewById(rootView, id);
      if (rlFindJob == null) {
        break missingId;
      }

      id = R.id.rlSuccessMsg;
      RelativeLayout rlSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccessMsg == null) {
        break missingId;
      }

      id = R.id.rlViewAllText;
      RelativeLayout rlViewAllText = ViewBindings.findChildViewById(rootView, id);
      if (rlViewAllText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvHowToWork;
      TextView tvHowToWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToWork == null) {
        break missingId;
      }

      id = R.id.tvViewAllJobText;
      TextView tvViewAllJobText = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllJobText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other type of view.
      return new BottomSheetEnableAutoApplyBinding((ConstraintLayout) rootView, btnSubmit,
          clHandle, clSubmit, iv1, iv2, iv3, ivHandle, ivViewALlJob, rl1, rl2, rl3,
          rlAccessApplyJob, rlEnableAuto, rlFindJob, rlSuccessMsg, rlViewAllText, tv1, tv2, tv3,
          tvHowToWork, tvViewAllJobText);
    }
    // Example: if btnSubmit is found but clHandle is not, id still holds R.id.clHandle, so the
    // message names clHandle's resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
