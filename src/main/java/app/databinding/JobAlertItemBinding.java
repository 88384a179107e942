/*
 * Holds the views of one job alert row, found by id. inflate builds the layout and passes its root
 * to bind. bind looks up the seven child views in order and either wraps them in a new instance or
 * throws, naming the first id it could not find. No data is bound here; callers fill the public
 * view fields themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

/**
 * View binding for job_alert_item, one saved job alert: its keywords, locations, experience and
 * update date, the radio icon and the edit and delete controls.
 */
public final class JobAlertItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView keywords;
    @NonNull
    public final TextView locations;
    @NonNull
    public final TextView experience;
    @NonNull
    public final TextView updatedOn;
    @NonNull
    public final AppCompatImageView radio;
    @NonNull
    public final AppCompatImageView editButton;
    @NonNull
    public final AppCompatImageView deleteButton;

    private JobAlertItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView keywords,
            @NonNull TextView locations,
            @NonNull TextView experience,
            @NonNull TextView updatedOn,
            @NonNull AppCompatImageView radio,
            @NonNull AppCompatImageView editButton,
            @NonNull AppCompatImageView deleteButton) {
        this.rootView = rootView;
        this.keywords = keywords;
        this.locations = locations;
        this.experience = experience;
        this.updatedOn = updatedOn;
        this.radio = radio;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobAlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without attaching; the flag below decides attachment.
        View root = inflater.inflate(R.layout.job_alert_item, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobAlertItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the missing view. For example, if
        // radio is absent, the first four lookups pass and the message names R.id.radio.
        missingId: {
            id = R.id.keywords;
            TextView keywords = ViewBindings.findChildViewById(rootView, id);
            if (keywords == null) {
                break missingId;
            }
            id = R.id.locations;
            TextView locations = ViewBindings.findChildViewById(rootView, id);
            if (locations == null) {
                break missingId;
            }
            id = R.id.experience;
            TextView experience = ViewBindings.findChildViewById(rootView, id);
            if (experience == null) {
                break missingId;
            }
            id = R.id.updatedOn;
            TextView updatedOn = ViewBindings.findChildViewById(rootView, id);
            if (updatedOn == null) {
                break missingId;
            }
            id = R.id.radio;
            AppCompatImageView radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }
            id = R.id.editButton;
            AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new JobAlertItemBinding((LinearLayout) rootView, keywords, locations, experience, updatedOn, radio, editButton, deleteButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
