/*
 * Holds typed references to the views of the delete-resume confirmation bottom sheet. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id in a fixed
 * order. The binding is constructed only when every one of those views is found. The first missing
 * id ends the search and is reported by its resource name in a NullPointerException.
 */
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

import androidx.viewbinding.ViewBindings;

public final class DeleteResumeConfirmationBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so a root of another type fails there with a ClassCastException.
   */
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
    // Passes no parent, so LayoutInflater ignores the layout params declared on the root element
    // of the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteResumeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards; the parent is still
    // passed so the root gets layout params built for that parent. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_delete_resume_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteResumeConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on null; the return at its end is reached only when all
    // ten views are found.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below the root; the cast assumes the view found under this id
      // is a Button.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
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

      id = R.id.ivHandle;
      ImageView ivHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvResumeName;
      TextView tvResumeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeleteResumeConfirmationBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          clCancel, clHandle, clSubmit, ivHandle, ivImage, tvResumeName, tvSubtitle, tvTitle);
    }
    // For example, if btnSubmit is absent, id still holds R.id.btnSubmit and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
