/*
 * Wraps an already inflated empty-state view and exposes its no-data container, text and progress
 * bar. bind looks each one up by id and stops at the first that is missing. The exception names
 * that view's id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

/**
 * View binding for the empty state included in activity_premimum_companies: the no-data view with
 * its "no result" text, and the progress view.
 */
public final class LayoutNoResultBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout noDataView;
    @NonNull
    public final TextView noResultText;
    @NonNull
    public final ProgressBar progressView;

    private LayoutNoResultBinding(@NonNull View rootView, @NonNull LinearLayout noDataView,
            @NonNull TextView noResultText, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.noDataView = noDataView;
        this.noResultText = noResultText;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the view given to bind, kept with its original type.
        return rootView;
    }

    @NonNull
    public static LayoutNoResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view not
        // found. For example, if noDataView exists but noResultText does not, the message names
        // noResultText.
        missingId: {
            id = R.id.noDataView;
            LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            id = R.id.noResultText;
            TextView noResultText = ViewBindings.findChildViewById(rootView, id);
            if (noResultText == null) {
                break missingId;
            }
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed.
            return new LayoutNoResultBinding(rootView, noDataView, noResultText, progressView);
        }
        // The resource name puts the readable id in the exception message rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
