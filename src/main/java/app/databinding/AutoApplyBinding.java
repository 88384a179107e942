/*
 * Looks up the five child views of an auto-apply panel by id and keeps them in final fields for
 * direct access. bind searches for each view in turn and builds the binding only when all five are
 * found. If one is missing, it reports the first missing id by its resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class AutoApplyBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivCross;

    public final ImageView ivGreenTick;

    public final TextView tvAutoApply;

    public final TextView tvDesc1;

    public final TextView tvDesc2;

    private AutoApplyBinding(ConstraintLayout rootView, ImageView ivCross,
            ImageView ivGreenTick, TextView tvAutoApply,
            TextView tvDesc1, TextView tvDesc2) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.ivGreenTick = ivGreenTick;
        this.tvAutoApply = tvAutoApply;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
    }

    public static AutoApplyBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id of the
        // missing view, so the code after the block can name it. The lookups run in field order,
        // so only the first missing view is reported.
        missingId: {
            id = R.id.ivCross;
            ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.ivGreenTick;
            ImageView ivGreenTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGreenTick == null) {
                break missingId;
            }

            id = R.id.tvAutoApply;
            TextView tvAutoApply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAutoApply == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AutoApplyBinding((ConstraintLayout) rootView, ivCross, ivGreenTick,
                    tvAutoApply, tvDesc1, tvDesc2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException rather than returning null, and the message
        // ends with the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
