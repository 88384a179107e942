package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import viewbinding.ViewFinder;

/**
 * Holds the views of the delete resume confirmation bottom sheet. All views are looked up once in
 * bind.
 */
public final class DeleteResumeConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clHandle;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvResumeName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DeleteResumeConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clHandle,
      @NonNull ConstraintLayout clSubmit, @NonNull ImageView ivHandle, @NonNull ImageView ivImage,
      @NonNull TextView tvResumeName, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clCancel = clCancel;
    this.clHandle = clHandle;
    this.clSubmit = clSubmit;
    this.ivHandle = ivHandle;
    this.ivImage = ivImage;
    this.tvResumeName = tvResumeName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteResumeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteResumeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_delete_resume_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteResumeConfirmationBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Views are checked in field order; the first missing one leaves the block and goes to the
    // throw below.
    missingId: {
      id = R.ViewIds.btnCancel;
      Button btnCancel = (Button) ViewFinder.find(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnSubmit;
      Button btnSubmit = (Button) ViewFinder.find(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.clCancel;
      ConstraintLayout clCancel = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.ViewIds.clHandle;
      ConstraintLayout clHandle = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (clHandle == null) {
        break missingId;
      }

      id = R.ViewIds.clSubmit;
      ConstraintLayout clSubmit = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.ivHandle;
      ImageView ivHandle = (ImageView) ViewFinder.find(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.ViewIds.ivImage;
      ImageView ivImage = (ImageView) ViewFinder.find(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.ViewIds.tvResumeName;
      TextView tvResumeName = (TextView) ViewFinder.find(rootView, id);
      if (tvResumeName == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewFinder.find(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws.
      return new DeleteResumeConfirmationBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          clCancel, clHandle, clSubmit, ivHandle, ivImage, tvResumeName, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, not the number, so it shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
