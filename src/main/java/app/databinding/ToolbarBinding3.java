package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for the included toolbar layout: an AppBarLayout root holding the toolbar and its
 * title.
 */
public final class ToolbarBinding3 implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /** toolbarTitle under the names that the screens read. */
    @NonNull
    public final TextView tvTitle, title, titleText;
    /**
     * The success sheet's include (activity_successfully_registered, read as appBar): its root is
     * the bottom-sheet parent and it holds the greeting and the web container. The toolbar-only
     * layouts have neither view, so those two stay null there.
     */
    @NonNull
    public final AppBarLayout parentLayout;
    public final TextView greetingText;
    public final FrameLayout webContainer;

    private ToolbarBinding3(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, TextView greetingText, FrameLayout webContainer) {
        this.rootView = rootView;
        this.parentLayout = rootView;
        this.greetingText = greetingText;
        this.webContainer = webContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvTitle = this.title = this.titleText = toolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding3 bind(@NonNull View rootView) {
        int id = com.valnenia.seeker.views.R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = com.valnenia.seeker.views.R.id.tvToolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                return new ToolbarBinding3((AppBarLayout) rootView, toolbar, toolbarTitle,
                        ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.greetingText),
                        ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.webContainer));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
