/*
 * Binds a dialog layout that holds a radio group and a title: inflate builds
 * R.layout.dialog_problem_with_site and hands the root to bind, which looks up both child views
 * and returns a holder, or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class DialogProblemWithSiteBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RadioGroup frequencyGroup;

  @NonNull
  public final TextView titleText;

  private DialogProblemWithSiteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioGroup frequencyGroup, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.frequencyGroup = frequencyGroup;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogProblemWithSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemWithSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned; the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_problem_with_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemWithSiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order frequencySelection, then tvTitle; if both are missing only
    // frequencySelection is reported, because the first break ends the search.
    missingId: {
      id = R.id.frequencySelection;
      RadioGroup frequencyGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.frequencySelection);
      if (frequencyGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new DialogProblemWithSiteBinding((ConstraintLayout) rootView, frequencyGroup,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
