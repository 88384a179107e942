/*
 * View binding for a layout whose root is a RelativeLayout holding a CircularProgressBar with the
 * id progress_wheel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.CircularProgressBar;
import androidx.viewbinding.ViewBindings;

public final class ProgressWheelBinding {
    private final RelativeLayout rootView;
    public final CircularProgressBar progressWheel;
    private ProgressWheelBinding(RelativeLayout rootView,
                                CircularProgressBar progressWheel) {
        this.rootView = rootView;
        this.progressWheel = progressWheel;
    }
    /**
     * Looks the wheel up among rootView's children and, if it is absent, throws
     * NullPointerException naming the resource id. Otherwise it casts rootView to RelativeLayout,
     * so a root of another type fails with ClassCastException.
     */
    public static ProgressWheelBinding bind(View rootView) {
        String missingId;
        // progress_wheel
        CircularProgressBar progressWheel = (CircularProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_wheel);
        if (progressWheel == null) {
            missingId = rootView.getResources().getResourceName(R.id.progress_wheel);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ProgressWheelBinding((RelativeLayout) rootView, progressWheel);
    }
}
