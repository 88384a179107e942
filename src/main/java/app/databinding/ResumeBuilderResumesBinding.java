/*
 * Gives typed access to the views of the activity_resumebuilder_resumes layout: submit and try-now
 * buttons, a submit container, an AI-generate area with a close image and gradient background, a
 * progress overlay, a RecyclerView, a SwipeRefreshLayout and an included toolbar. Callers get an
 * instance either from inflate, which inflates the layout and passes its root to bind, or from
 * bind on an already inflated root. bind looks up each of the ten views by id and builds the
 * object only when all ten are found; otherwise it throws. The class holds no model, listeners or
 * mutable state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;

public final class ResumeBuilderResumesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button tryNowButton;

    @NonNull
    public final ConstraintLayout submitContainer;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LinearLayout gradientBackground;

    @NonNull
    public final LinearLayout aiGenerateLayout;

    @NonNull
    public final RelativeLayout progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarBinding3 toolbarLayout;

    /**
     * Private, so bind is the only way to create an instance, and every instance it returns has
     * all ten views found.
     */
    private ResumeBuilderResumesBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final Button submitButton,
                                        @NonNull final Button tryNowButton,
                                        @NonNull final ConstraintLayout submitContainer,
                                        @NonNull final AppCompatImageView closeImage,
                                        @NonNull final LinearLayout gradientBackground,
                                        @NonNull final LinearLayout aiGenerateLayout,
                                        @NonNull final RelativeLayout progressBar,
                                        @NonNull final RecyclerView recyclerView,
                                        @NonNull final SwipeRefreshLayout swipeRefresh,
                                        @NonNull final ToolbarBinding3 toolbarLayout) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.tryNowButton = tryNowButton;
        this.submitContainer = submitContainer;
        this.closeImage = closeImage;
        this.gradientBackground = gradientBackground;
        this.aiGenerateLayout = aiGenerateLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ResumeBuilderResumesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passing a null parent means the layout root's layout_ attributes are not turned into
        // LayoutParams; the caller sets the view's size and position when it adds the view, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResumeBuilderResumesBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // This always inflates with attachToRoot false. When parent is non-null it is still used
        // to build the root's LayoutParams, and attaching is done separately by the addView below,
        // so the returned view is the layout root and not the parent.
        final View root = inflater.inflate(R.layout.activity_resumebuilder_resumes, parent,
                false);
        // A true attachToParent requires a non-null parent; with a null parent, addView would
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so the lookups behave the same whether or not the view was
        // added to a parent.
        return bind(root);
    }

    @NonNull
    public static ResumeBuilderResumesBinding bind(@NonNull final View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id = R.id.btnSubmit;
        // findChildViewById searches below rootView for the id and returns null when the view is
        // absent, so each result is tested before the next lookup.
        final Button submitButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
        if (submitButton != null) {
            id = R.id.btnTryNow;
            final Button tryNowButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnTryNow);
            if (tryNowButton != null) {
                id = R.id.clSubmit;
                final ConstraintLayout submitContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clSubmit);
                if (submitContainer != null) {
                    id = R.id.ivCloseAI;
                    final AppCompatImageView closeImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivCloseAI);
                    if (closeImage != null) {
                        id = R.id.linear_layout_gradient_background;
                        final LinearLayout gradientBackground = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_layout_gradient_background);
                        if (gradientBackground != null) {
                            id = R.id.llAIGenrate;
                            final LinearLayout aiGenerateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llAIGenrate);
                            if (aiGenerateLayout != null) {
                                id = R.id.progressBar;
                                final RelativeLayout progressBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                if (progressBar != null) {
                                    id = R.id.recyclerView;
                                    final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.swipeRefresh;
                                        final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                                        if (swipeRefresh != null) {
                                            id = R.id.toolbarLayout;
                                            // Fetched as a plain View because it is the root of an
                                            // included layout. It is handed to
                                            // ToolbarBinding3.bind to get that layout's own
                                            // binding.
                                            final View toolbarLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
                                            if (toolbarLayoutView != null) {
                                                final ToolbarBinding3 toolbarLayout = ToolbarBinding3.bind(toolbarLayoutView);
                                                // The root must be a ConstraintLayout. Any other
                                                // root type fails here with ClassCastException, even
                                                // after all ten lookups have succeeded.
                                                return new ResumeBuilderResumesBinding((ConstraintLayout) rootView,
                                                        submitButton, tryNowButton, submitContainer,
                                                        closeImage, gradientBackground, aiGenerateLayout,
                                                        progressBar, recyclerView, swipeRefresh,
                                                        toolbarLayout);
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
        // id still holds the id of the first lookup that returned null. For example, if the
        // swipe-refresh view is missing, the earlier nine assignments have run, id equals
        // R.id.swipeRefresh, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received as rootView, typed as ConstraintLayout.
        return rootView;
    }
}
