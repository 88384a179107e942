/*
 * View binding for a progress panel rooted at a RelativeLayout. bind looks up each required child
 * by id in a fixed order, then either builds the binding with all of them or throws on the first
 * one missing. The seek bar and the value text are also exposed under extra field names that point
 * to the same view objects, so code using either name touches one view. Unlike the data-binding
 * classes, nothing here observes a model or reruns; the views are looked up once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class SeekBarProgressBinding {

    /**
     * Keeps the cast root passed to bind; nothing in the class reads it.
     */
    private final RelativeLayout root;

    public final FrameLayout flSeekbar;

    public final LinearLayout llBottom;

    public final SeekBar progressBar;

    public final RelativeLayout rlProgress;

    public final TextView tvAeadValue;

    public final TextView tvHundred;

    public final TextView tvNotice;

    public final TextView tvProgress;

    public final TextView tvSeventy;

    public final TextView tvTitle;

    public final TextView tvZero;

    /** progressBar and tvAeadValue under the names that the screens read them by. */
    public final SeekBar pbWeightage;

    /**
     * Both names, like tvAeadValue, refer to one TextView, so text set through any of them
     * replaces text set through the others.
     */
    public final TextView tvAheadMessage, title;

    private SeekBarProgressBinding(RelativeLayout rootView, FrameLayout flSeekbar, LinearLayout llBottom, SeekBar progressBar, RelativeLayout rlProgress, TextView tvAeadValue, TextView tvHundred, TextView tvNotice, TextView tvProgress, TextView tvSeventy, TextView tvTitle, TextView tvZero) {
        this.root = rootView;
        this.flSeekbar = flSeekbar;
        this.llBottom = llBottom;
        this.progressBar = progressBar;
        this.rlProgress = rlProgress;
        this.tvAeadValue = tvAeadValue;
        this.tvHundred = tvHundred;
        this.tvNotice = tvNotice;
        this.tvProgress = tvProgress;
        this.tvSeventy = tvSeventy;
        this.tvTitle = tvTitle;
        this.tvZero = tvZero;
        // The same object as progressBar, not a copy.
        this.pbWeightage = progressBar;
        // Chained assignment: title gets tvAeadValue, then tvAheadMessage gets that same
        // reference.
        this.tvAheadMessage = this.title = tvAeadValue;
    }

    public static SeekBarProgressBinding bind(View rootView) {
        // id always holds the most recently searched id, so after a failed lookup it names exactly
        // the view that was not found.
        int id;
        id = R.id.flSeekbar;
        // Looks for the id among the descendants of rootView. A null result means the layout lacks
        // that view and stops the chain.
        FrameLayout flSeekbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flSeekbar);
        if (flSeekbar != null) {
            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
            if (llBottom != null) {
                id = R.id.pbWeightage;
                SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.pbWeightage);
                if (progressBar != null) {
                    id = R.id.rl_progress;
                    RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress);
                    if (rlProgress != null) {
                        id = R.id.tvAeadValue;
                        TextView tvAeadValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAeadValue);
                        if (tvAeadValue != null) {
                            id = R.id.tvHundred;
                            TextView tvHundred = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHundred);
                            if (tvHundred != null) {
                                id = R.id.tv_notice;
                                TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_notice);
                                if (tvNotice != null) {
                                    id = R.id.tvProgress;
                                    TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                                    if (tvProgress != null) {
                                        id = R.id.tvSeventy;
                                        TextView tvSeventy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSeventy);
                                        if (tvSeventy != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                            if (tvTitle != null) {
                                                id = R.id.tvZero;
                                                TextView tvZero = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvZero);
                                                if (tvZero != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast throws ClassCastException if rootView is not
                                                    // a RelativeLayout.
                                                    return new SeekBarProgressBinding((RelativeLayout) rootView, flSeekbar, llBottom, progressBar, rlProgress, tvAeadValue, tvHundred, tvNotice, tvProgress, tvSeventy, tvTitle, tvZero);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_notice is absent, id still equals R.id.tv_notice here, so the message
        // names that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a layout missing any of these views fails at bind time with
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
