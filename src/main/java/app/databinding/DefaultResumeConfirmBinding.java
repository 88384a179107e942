/*
 * View binding for a screen with confirmation texts, three panel layouts with resume names and
 * update times, and an action button. inflate always inflates detached, attaches only on request,
 * and passes the root to bind. bind looks up each child by id in a fixed order. It either builds
 * the binding from all thirteen views or throws on the first one that is missing. Every view is
 * kept in a final field that the private constructor sets once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

/**
 * View binding for default_resume_confirm: the confirmation texts, the three resume panels (set
 * default, replace, pending) with their names and dates, and the action button.
 */
public final class DefaultResumeConfirmBinding implements ViewBinding {

    /**
     * The root is private and exposed only through getRoot, which returns it typed as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView confirmationText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout setDefaultLayout;
    @NonNull
    public final TextView setDefaultResumeName;
    @NonNull
    public final TextView setDefaultUpdatedAt;
    @NonNull
    public final LinearLayout replaceLayout;
    @NonNull
    public final TextView replaceDefaultResumeName;
    @NonNull
    public final TextView replaceDefaultUpdatedAt;
    @NonNull
    public final TextView replaceNewResumeName;
    @NonNull
    public final TextView replaceNewUpdatedAt;
    @NonNull
    public final LinearLayout pendingLayout;
    @NonNull
    public final TextView pendingText;
    @NonNull
    public final Button actionButton;

    /**
     * The constructor is private, so bind is the only way to get an instance, and any instance it
     * returns holds all thirteen views.
     */
    private DefaultResumeConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmationText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout setDefaultLayout,
            @NonNull TextView setDefaultResumeName,
            @NonNull TextView setDefaultUpdatedAt,
            @NonNull LinearLayout replaceLayout,
            @NonNull TextView replaceDefaultResumeName,
            @NonNull TextView replaceDefaultUpdatedAt,
            @NonNull TextView replaceNewResumeName,
            @NonNull TextView replaceNewUpdatedAt,
            @NonNull LinearLayout pendingLayout,
            @NonNull TextView pendingText,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.confirmationText = confirmationText;
        this.subtitleText = subtitleText;
        this.setDefaultLayout = setDefaultLayout;
        this.setDefaultResumeName = setDefaultResumeName;
        this.setDefaultUpdatedAt = setDefaultUpdatedAt;
        this.replaceLayout = replaceLayout;
        this.replaceDefaultResumeName = replaceDefaultResumeName;
        this.replaceDefaultUpdatedAt = replaceDefaultUpdatedAt;
        this.replaceNewResumeName = replaceNewResumeName;
        this.replaceNewUpdatedAt = replaceNewUpdatedAt;
        this.pendingLayout = pendingLayout;
        this.pendingText = pendingText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultResumeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultResumeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, which is what bind needs. The parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.default_resume_confirm, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultResumeConfirmBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // This labelled block lets any missing view break out to the throw below. Only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.confirmationText;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when nothing matches. For example, if confirmationText and subtitleText are found
            // but setDefaultLayout is not, id equals R.id.setDefaultLayout at the break and the
            // later ids are never looked up.
            TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
            if (confirmationText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.setDefaultLayout;
            LinearLayout setDefaultLayout = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultLayout == null) {
                break missingId;
            }
            id = R.id.setDefaultResumeName;
            TextView setDefaultResumeName = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultResumeName == null) {
                break missingId;
            }
            id = R.id.setDefaultUpdatedAt;
            TextView setDefaultUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultUpdatedAt == null) {
                break missingId;
            }
            id = R.id.replaceLayout;
            LinearLayout replaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (replaceLayout == null) {
                break missingId;
            }
            id = R.id.replaceDefaultResumeName;
            TextView replaceDefaultResumeName = ViewBindings.findChildViewById(rootView, id);
            if (replaceDefaultResumeName == null) {
                break missingId;
            }
            id = R.id.replaceDefaultUpdatedAt;
            TextView replaceDefaultUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (replaceDefaultUpdatedAt == null) {
                break missingId;
            }
            id = R.id.replaceNewResumeName;
            TextView replaceNewResumeName = ViewBindings.findChildViewById(rootView, id);
            if (replaceNewResumeName == null) {
                break missingId;
            }
            id = R.id.replaceNewUpdatedAt;
            TextView replaceNewUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (replaceNewUpdatedAt == null) {
                break missingId;
            }
            id = R.id.pendingLayout;
            LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pendingLayout == null) {
                break missingId;
            }
            id = R.id.pendingText;
            TextView pendingText = ViewBindings.findChildViewById(rootView, id);
            if (pendingText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Any other root type fails here
            // with ClassCastException.
            return new DefaultResumeConfirmBinding((LinearLayout) rootView, confirmationText, subtitleText, setDefaultLayout, setDefaultResumeName, setDefaultUpdatedAt, replaceLayout, replaceDefaultResumeName, replaceDefaultUpdatedAt, replaceNewResumeName, replaceNewUpdatedAt, pendingLayout, pendingText, actionButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
