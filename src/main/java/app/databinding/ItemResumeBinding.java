/*
 * Finds and holds the eleven child views of the item_resumebuilder_resumes layout, whose root is a
 * ConstraintLayout, so callers read them as fields instead of looking each one up. inflate creates
 * the layout and hands it to bind. bind looks up every child by id in a fixed order and either
 * returns a filled binding or throws, naming the first id it failed to find. The constructor is
 * private, so bind is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class ItemResumeBinding {
    /**
     * Kept private and exposed through getRoot; it is the view that was passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout defaultLayout;
    public final ImageView defaultResumeIcon;
    public final AppCompatImageView moreIcon;
    public final ProgressBar progress;
    public final TextView defaultResumeText;
    public final TextView makeDefaultText;
    public final TextView completenessText;
    public final TextView resumeNameText;
    public final TextView percentageText;
    public final TextView statsText;
    public final TextView updatedOnText;

    private ItemResumeBinding(ConstraintLayout rootView, ConstraintLayout defaultLayout, ImageView defaultResumeIcon,
                              AppCompatImageView moreIcon, ProgressBar progressBar, TextView defaultResumeText,
                              TextView makeDefaultText, TextView completenessText, TextView resumeNameText,
                              TextView percentageText, TextView statsText, TextView updatedOnText) {
        this.rootView = rootView;
        this.defaultLayout = defaultLayout;
        this.defaultResumeIcon = defaultResumeIcon;
        this.moreIcon = moreIcon;
        this.progress = progressBar;
        this.defaultResumeText = defaultResumeText;
        this.makeDefaultText = makeDefaultText;
        this.completenessText = completenessText;
        this.resumeNameText = resumeNameText;
        this.percentageText = percentageText;
        this.statsText = statsText;
        this.updatedOnText = updatedOnText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemResumeBinding bind(View view) {
        // id tracks the view currently looked up, so a missing one can be reported by name
        int id = R.id.clDefault;
        // Each lookup runs only after the previous one succeeded, so the first null stops the
        // chain and later ids are never searched; ViewBindings.findChildViewById searches below
        // the given view rather than matching the view itself.
        ConstraintLayout defaultLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDefault);
        if (defaultLayout != null) {
            id = R.id.ivDefaultResume;
            ImageView defaultIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDefaultResume);
            if (defaultIcon != null) {
                id = R.id.ivMore;
                AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
                if (moreIcon != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.tvDefaultResume;
                        TextView defaultText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDefaultResume);
                        if (defaultText != null) {
                            id = R.id.tvMakeDefault;
                            TextView makeDefaultText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMakeDefault);
                            if (makeDefaultText != null) {
                                id = R.id.tvResumeCompleteness;
                                TextView completenessText = (TextView) ViewBindings.findChildViewById(view, R.id.tvResumeCompleteness);
                                if (completenessText != null) {
                                    id = R.id.tvResumeName;
                                    TextView resumeNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvResumeName);
                                    if (resumeNameText != null) {
                                        id = R.id.tvResumePercentage;
                                        TextView percentageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvResumePercentage);
                                        if (percentageText != null) {
                                            id = R.id.tvStats;
                                            TextView statsText = (TextView) ViewBindings.findChildViewById(view, R.id.tvStats);
                                            if (statsText != null) {
                                                id = R.id.tvUpdatedOn;
                                                TextView updatedOnText = (TextView) ViewBindings.findChildViewById(view, R.id.tvUpdatedOn);
                                                if (updatedOnText != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a ConstraintLayout, even when all eleven
                                                    // children were found.
                                                    return new ItemResumeBinding((ConstraintLayout) view, defaultLayout, defaultIcon, moreIcon,
                                                            progressBar, defaultText, makeDefaultText, completenessText, resumeNameText,
                                                            percentageText, statsText, updatedOnText);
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

        // Reached only when a lookup returned null, and id then holds that lookup's id. For
        // example, if every view up to tvResumePercentage is found but tvStats is missing, id is
        // R.id.tvStats and the message ends with that id's resource name, such as ...:id/tvStats.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ItemResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater apply the parent's layout parameters
        // without adding the view. As a result, inflate returns the item root itself rather than
        // the parent, and bind receives the right view.
        View view = inflater.inflate(R.layout.item_resumebuilder_resumes, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on
            // it; the view is added before bind runs, so a failed bind still leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }
}
