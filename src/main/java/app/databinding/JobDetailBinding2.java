/*
 * Creates or wraps the job-detail layout and exposes its root FrameLayout and its one
 * RecyclerView. Both inflate overloads end in bind. bind looks the list up by id and throws before
 * any binding object exists if the list is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

/**
 * View binding for fragment_job_detail: a FrameLayout holding the list of jobs that the job-detail
 * tabs (JobDetailFragment, RecruiterJobsFragment) fill.
 */
public final class JobDetailBinding2 implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private JobDetailBinding2(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not applied and the view is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand. inflate therefore
        // returns the layout root itself rather than the parent, and bind receives the view it
        // expects.
        View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobDetailBinding2 bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        // The lookup searches the children below rootView for this id.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // The resource name puts the readable id in the exception message rather than the raw
            // integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new JobDetailBinding2((FrameLayout) rootView, recyclerView);
    }
}
