/*
 * Gives typed access to the views of a small toast-style layout whose root is itself a
 * ConstraintLayout. inflate creates the view tree from the layout resource. bind looks up three
 * child views by ID and throws a NullPointerException naming the first one missing. The private
 * constructor then stores the results. The same root object is exposed both through getRoot and as
 * clHeader.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for custom_toast_job_alert.xml.
 */
public final class CustomToastJobAlertBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Declared as a TextView, so the view under this ID may be a Button or any other TextView
     * subclass.
     */
    @NonNull public final TextView btnAction;
    @NonNull public final ImageView ivcross;
    /** Same view as the root layout. */
    @NonNull public final ConstraintLayout clHeader;
    @NonNull public final TextView tvMessage;

    private CustomToastJobAlertBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView btnAction,
            @NonNull ImageView ivcross,
            @NonNull ConstraintLayout clHeader,
            @NonNull TextView tvMessage) {

        // rootLayout and clHeader receive the same object, because bind passes its clHeader local
        // twice.
        this.rootLayout = rootLayout;
        this.btnAction  = btnAction;
        this.ivcross    = ivcross;
        this.clHeader = clHeader;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent. The root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static CustomToastJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastJobAlertBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is always false, so inflate returns the layout root and not the parent. A
        // non-null parent still shapes the root's layout params. The manual attach below requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_toast_job_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastJobAlertBinding bind(@NonNull View rootView) {

        int id;

        // Lookups stop at the first missing ID, so only one missing view is ever reported.
        id = R.id.btnAction;
        TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnAction == null) throw missing(rootView, id);

        id = R.id.ivcross;
        ImageView ivcross = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivcross == null) throw missing(rootView, id);

        // The root is used as clHeader without a lookup. An inflated root that is not a
        // ConstraintLayout throws ClassCastException here, after btnAction and ivcross were found.
        ConstraintLayout clHeader = (ConstraintLayout) rootView;

        id = R.id.tvMessage;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) throw missing(rootView, id);

        return new CustomToastJobAlertBinding(
                clHeader,
                btnAction,
                ivcross,
                clHeader,
                tvMessage);
    }

    /**
     * Returns rather than throws; each caller's throw statement ends bind. The message carries the
     * full resource name that getResourceName produces for the ID.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
