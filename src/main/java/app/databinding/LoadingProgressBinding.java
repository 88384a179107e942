/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a CircularProgressBar.
 * inflate builds the view tree and then calls bind. bind finds the progress wheel by id and throws
 * at once if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.CircularProgressBar;

public final class LoadingProgressBinding {
  private final RelativeLayout rootView;

  public final CircularProgressBar progressWheel;

  private LoadingProgressBinding(RelativeLayout rootView, CircularProgressBar progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoadingProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params, and
    // root is added by hand when asked. A null parent is acceptable only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingProgressBinding bind(View rootView) {
    int id;
    // The labeled block lets a missing view break out to one error path, which names the missing
    // resource id.
    missingId: {
      id = R.id.progress_wheel;
      CircularProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new LoadingProgressBinding((RelativeLayout) rootView, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
