/*
 * Wraps a bottom-sheet layout of share rows. The static inflate overloads build the view tree from
 * R.layout.bottomsheet_share_resume and pass its root to bind, which looks up fifteen child views
 * by ID and returns a holder of final fields. bind stops at the first ID it cannot find and throws
 * a NullPointerException naming that resource, so a layout edit that drops or renames any of these
 * IDs fails as soon as the sheet is inflated. The root view must be a ConstraintLayout, because
 * bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetShareResumeBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView shareCopyText;

  @NonNull
  public final TextView shareLinkText;

  @NonNull
  public final ConstraintLayout handleLayout;

  @NonNull
  public final ConstraintLayout shareLinkLayout;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final ImageView shareLinkImage;

  @NonNull
  public final RelativeLayout copyLinkRow;

  @NonNull
  public final RelativeLayout previewRow;

  @NonNull
  public final RelativeLayout shareCopyRow;

  @NonNull
  public final RelativeLayout shareLinkRow;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private: instances come only from bind, which has already found every argument before calling
   * this.
   */
  private BottomsheetShareResumeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView copyLinkText, @NonNull TextView previewText,
      @NonNull TextView shareCopyText, @NonNull TextView shareLinkText,
      @NonNull ConstraintLayout handleLayout, @NonNull ConstraintLayout shareLinkLayout,
      @NonNull ImageView handleImage, @NonNull ImageView shareLinkImage,
      @NonNull RelativeLayout copyLinkRow, @NonNull RelativeLayout previewRow,
      @NonNull RelativeLayout shareCopyRow, @NonNull RelativeLayout shareLinkRow,
      @NonNull TextView linkText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.copyLinkText = copyLinkText;
    this.previewText = previewText;
    this.shareCopyText = shareCopyText;
    this.shareLinkText = shareLinkText;
    this.handleLayout = handleLayout;
    this.shareLinkLayout = shareLinkLayout;
    this.handleImage = handleImage;
    this.shareLinkImage = shareLinkImage;
    this.copyLinkRow = copyLinkRow;
    this.previewRow = previewRow;
    this.shareCopyRow = shareCopyRow;
    this.shareLinkRow = shareLinkRow;
    this.linkText = linkText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomsheetShareResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShareResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // the returned view is the inflated root rather than the parent; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_share_resume, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetShareResumeBinding bind(@NonNull View rootView) {
    // Each step sets this before its search, so when a search fails the code after the block knows
    // which ID was missing.
    int id;
    // Labeled block: any break skips the return and lands on the error path, so the return is
    // reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btnCopyLink;
      // findChildViewById searches below rootView, not rootView itself; a view with this ID but
      // another class would make the cast throw ClassCastException rather than the missing-view
      // error.
      TextView copyLinkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCopyLink);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView previewText = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnPreview);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.btnShareACopy;
      TextView shareCopyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnShareACopy);
      if (shareCopyText == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      TextView shareLinkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnShareLink);
      if (shareLinkText == null) {
        break missingId;
      }

      id = R.id.clHandle;
      ConstraintLayout handleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHandle);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.clShareLink;
      ConstraintLayout shareLinkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clShareLink);
      if (shareLinkLayout == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView handleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHandle);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.ivShareLink;
      ImageView shareLinkImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareLink);
      if (shareLinkImage == null) {
        break missingId;
      }

      id = R.id.rlCopyLink;
      RelativeLayout copyLinkRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlCopyLink);
      if (copyLinkRow == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      RelativeLayout previewRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlPreview);
      if (previewRow == null) {
        break missingId;
      }

      id = R.id.rlShareACopy;
      RelativeLayout shareCopyRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlShareACopy);
      if (shareCopyRow == null) {
        break missingId;
      }

      id = R.id.rlShareLink;
      RelativeLayout shareLinkRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlShareLink);
      if (shareLinkRow == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLink);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new BottomsheetShareResumeBinding((ConstraintLayout) rootView, copyLinkText,
          previewText, shareCopyText, shareLinkText, handleLayout, shareLinkLayout, handleImage,
          shareLinkImage, copyLinkRow, previewRow, shareCopyRow, shareLinkRow, linkText,
          subtitleText, titleText);
    }
    // Example: if btnPreview is absent, id still holds R.id.btnPreview from its step,
    // getResourceName turns it into the package:id/btnPreview form, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
