/*
 * Looks up a Lottie animation view and two TextViews under a LinearLayout root and exposes them as
 * fields, failing at once if any of them is absent. The two text views are also reachable as
 * greetingText and loadingText, which refer to the same objects as tvUserName and tvMsg.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnenia.seeker.views.R;

public final class LottieMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserName;

  /** tvUserName and tvMsg under the names that ProfileSummaryActivity reads. */
  @NonNull
  public final TextView greetingText, loadingText;

  private LottieMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvMsg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.lottieAnim = lottieAnim;
    this.tvMsg = tvMsg;
    this.tvUserName = tvUserName;
    this.greetingText = tvUserName;
    this.loadingText = tvMsg;
  }

  @NonNull
  public static LottieMessageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the labeled block it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LottieMessageBinding((LinearLayout) rootView, lottieAnim, tvMsg, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
