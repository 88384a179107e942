/*
 * Gives typed access to the views of a bottom sheet of resume options: seven option rows, a drag
 * handle layout with its image, and six separators. inflate builds
 * R.layout.bottomsheet_resume_builder_options, adds it to a parent if asked, and passes it to
 * bind. bind looks up each child by id in a fixed order and hands them all to the private
 * constructor. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * that names it, so a binding is never built with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

public final class BottomSheetResumeOptionsBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's root must
   * be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout deleteLayout;

  public final LinearLayout downloadLayout;

  public final LinearLayout duplicateLayout;

  public final LinearLayout editLayout;

  public final ConstraintLayout handleLayout;

  public final ImageView handleImage;

  public final LinearLayout previewLayout;

  public final LinearLayout renameLayout;

  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  public final View separator5;

  public final View separator6;

  public final LinearLayout shareLayout;

  /**
   * The parameters come in a different order from the field declarations (shareLayout comes before
   * handleImage), so a call must follow this parameter list, not the field list.
   */
  private BottomSheetResumeOptionsBinding(ConstraintLayout rootView,
      LinearLayout deleteLayout, LinearLayout downloadLayout,
      LinearLayout duplicateLayout, LinearLayout editLayout,
      ConstraintLayout handleLayout, LinearLayout previewLayout,
      LinearLayout renameLayout, LinearLayout shareLayout,
      ImageView handleImage, View separator1, View separator2,
      View separator3, View separator4, View separator5,
      View separator6) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.downloadLayout = downloadLayout;
    this.duplicateLayout = duplicateLayout;
    this.editLayout = editLayout;
    this.handleLayout = handleLayout;
    this.previewLayout = previewLayout;
    this.renameLayout = renameLayout;
    this.shareLayout = shareLayout;
    this.handleImage = handleImage;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetResumeOptionsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static BottomSheetResumeOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the root itself is returned. The parent, when
    // given, only supplies layout params, and the view is added to it below only on request.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_resume_builder_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetResumeOptionsBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.clDelete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, R.id.clDelete);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.clDownload;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, R.id.clDownload);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.clDuplicate;
      LinearLayout duplicateLayout = ViewBindings.findChildViewById(rootView, R.id.clDuplicate);
      if (duplicateLayout == null) {
        break missingId;
      }

      id = R.id.clEdit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, R.id.clEdit);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.clHandle;
      ConstraintLayout handleLayout = ViewBindings.findChildViewById(rootView, R.id.clHandle);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.clPreview;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.clPreview);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.clRename;
      LinearLayout renameLayout = ViewBindings.findChildViewById(rootView, R.id.clRename);
      if (renameLayout == null) {
        break missingId;
      }

      id = R.id.clShare;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, R.id.clShare);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, R.id.ivHandle);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.viewSeparator1;
      View separator1 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator1);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View separator2 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator2);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.viewSeparator3;
      View separator3 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator3);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.viewSeparator4;
      View separator4 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator4);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.viewSeparator5;
      View separator5 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator5);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.viewSeparator6;
      View separator6 = ViewBindings.findChildViewById(rootView, R.id.viewSeparator6);
      if (separator6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new BottomSheetResumeOptionsBinding((ConstraintLayout) rootView, deleteLayout,
          downloadLayout, duplicateLayout, editLayout, handleLayout, previewLayout, renameLayout,
          shareLayout, handleImage, separator1, separator2, separator3, separator4, separator5,
          separator6);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
