/*
 * Looks up a report-a-job form's views once and holds them as typed fields. A screen gets an
 * instance from one of the inflate overloads, which inflate fragment_report_job and pass the root
 * to bind, or it calls bind directly on a tree that is already inflated. bind finds every view by
 * id in a fixed order and only then calls the private constructor, so each public field is set and
 * non-null for the binding's lifetime. If any id is absent, bind throws instead of returning a
 * partial binding. The binding holds no other state and does no work after it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

/**
 * View binding for fragment_report_job: seven reason rows, each with its radio icon and text (the
 * rows carry the ids llrb1 to llrb7 that the click handler tests), the free-text field for another
 * reason, the submit button and the progress bar.
 */
public final class FragmentReportJobBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns the same view that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up by the id llrb1, not by a name matching the field; reasonRow2 to reasonRow7 are
     * found the same way, through llrb2 to llrb7.
     */
    @NonNull
    public final LinearLayout reasonRow1;
    /**
     * Found under the id rb1 as a plain ImageView; rb2 to rb7 are looked up the same way, one per
     * row.
     */
    @NonNull
    public final ImageView rb1;
    @NonNull
    public final TextView reasonText1;
    @NonNull
    public final LinearLayout reasonRow2;
    @NonNull
    public final ImageView rb2;
    @NonNull
    public final TextView reasonText2;
    @NonNull
    public final LinearLayout reasonRow3;
    @NonNull
    public final ImageView rb3;
    @NonNull
    public final TextView reasonText3;
    @NonNull
    public final LinearLayout reasonRow4;
    @NonNull
    public final ImageView rb4;
    @NonNull
    public final TextView reasonText4;
    @NonNull
    public final LinearLayout reasonRow5;
    @NonNull
    public final ImageView rb5;
    @NonNull
    public final TextView reasonText5;
    @NonNull
    public final LinearLayout reasonRow6;
    @NonNull
    public final ImageView rb6;
    @NonNull
    public final TextView reasonText6;
    @NonNull
    public final LinearLayout reasonRow7;
    @NonNull
    public final ImageView rb7;
    @NonNull
    public final TextView reasonText7;
    @NonNull
    public final LinearLayout otherReasonContainer;
    /**
     * The TextInputLayout wrapper of the other-reason field; the edit text inside it is
     * etOtherDescInput, which bind finds separately by its own id rather than through this
     * wrapper.
     */
    @NonNull
    public final TextInputLayout etOtherDesc;
    @NonNull
    public final AppCompatEditText etOtherDescInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, which supplies a view for every parameter after
     * checking it is non-null; the arguments are stored unchanged.
     */
    private FragmentReportJobBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout reasonRow1,
            @NonNull ImageView rb1,
            @NonNull TextView reasonText1,
            @NonNull LinearLayout reasonRow2,
            @NonNull ImageView rb2,
            @NonNull TextView reasonText2,
            @NonNull LinearLayout reasonRow3,
            @NonNull ImageView rb3,
            @NonNull TextView reasonText3,
            @NonNull LinearLayout reasonRow4,
            @NonNull ImageView rb4,
            @NonNull TextView reasonText4,
            @NonNull LinearLayout reasonRow5,
            @NonNull ImageView rb5,
            @NonNull TextView reasonText5,
            @NonNull LinearLayout reasonRow6,
            @NonNull ImageView rb6,
            @NonNull TextView reasonText6,
            @NonNull LinearLayout reasonRow7,
            @NonNull ImageView rb7,
            @NonNull TextView reasonText7,
            @NonNull LinearLayout otherReasonContainer,
            @NonNull TextInputLayout etOtherDesc,
            @NonNull AppCompatEditText etOtherDescInput,
            @NonNull Button submitButton,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.reasonRow1 = reasonRow1;
        this.rb1 = rb1;
        this.reasonText1 = reasonText1;
        this.reasonRow2 = reasonRow2;
        this.rb2 = rb2;
        this.reasonText2 = reasonText2;
        this.reasonRow3 = reasonRow3;
        this.rb3 = rb3;
        this.reasonText3 = reasonText3;
        this.reasonRow4 = reasonRow4;
        this.rb4 = rb4;
        this.reasonText4 = reasonText4;
        this.reasonRow5 = reasonRow5;
        this.rb5 = rb5;
        this.reasonText5 = reasonText5;
        this.reasonRow6 = reasonRow6;
        this.rb6 = rb6;
        this.reasonText6 = reasonText6;
        this.reasonRow7 = reasonRow7;
        this.rb7 = rb7;
        this.reasonText7 = reasonText7;
        this.otherReasonContainer = otherReasonContainer;
        this.etOtherDesc = etOtherDesc;
        this.etOtherDescInput = etOtherDescInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentReportJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand afterwards, so the
        // view passed to bind is the layout root rather than the parent, while inflating against
        // parent still lets it build the root's layout parameters. When attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_report_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportJobBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so on a failed lookup it still names the
        // missing view when control leaves the labelled block.
        int id;
        // Each lookup breaks out of this block on null, which skips the constructor and falls
        // through to the throw below. Only the first missing id in this order is reported: if both
        // llrb3 and rb5 are absent, the message names llrb3.
        missingId: {
            id = R.id.llrb1;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none of them carries the id.
            LinearLayout reasonRow1 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow1 == null) {
                break missingId;
            }
            id = R.id.rb1;
            ImageView rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }
            id = R.id.reasonText1;
            TextView reasonText1 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText1 == null) {
                break missingId;
            }
            id = R.id.llrb2;
            LinearLayout reasonRow2 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow2 == null) {
                break missingId;
            }
            id = R.id.rb2;
            ImageView rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }
            id = R.id.reasonText2;
            TextView reasonText2 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText2 == null) {
                break missingId;
            }
            id = R.id.llrb3;
            LinearLayout reasonRow3 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow3 == null) {
                break missingId;
            }
            id = R.id.rb3;
            ImageView rb3 = ViewBindings.findChildViewById(rootView, id);
            if (rb3 == null) {
                break missingId;
            }
            id = R.id.reasonText3;
            TextView reasonText3 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText3 == null) {
                break missingId;
            }
            id = R.id.llrb4;
            LinearLayout reasonRow4 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow4 == null) {
                break missingId;
            }
            id = R.id.rb4;
            ImageView rb4 = ViewBindings.findChildViewById(rootView, id);
            if (rb4 == null) {
                break missingId;
            }
            id = R.id.reasonText4;
            TextView reasonText4 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText4 == null) {
                break missingId;
            }
            id = R.id.llrb5;
            LinearLayout reasonRow5 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow5 == null) {
                break missingId;
            }
            id = R.id.rb5;
            ImageView rb5 = ViewBindings.findChildViewById(rootView, id);
            if (rb5 == null) {
                break missingId;
            }
            id = R.id.reasonText5;
            TextView reasonText5 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText5 == null) {
                break missingId;
            }
            id = R.id.llrb6;
            LinearLayout reasonRow6 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow6 == null) {
                break missingId;
            }
            id = R.id.rb6;
            ImageView rb6 = ViewBindings.findChildViewById(rootView, id);
            if (rb6 == null) {
                break missingId;
            }
            id = R.id.reasonText6;
            TextView reasonText6 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText6 == null) {
                break missingId;
            }
            id = R.id.llrb7;
            LinearLayout reasonRow7 = ViewBindings.findChildViewById(rootView, id);
            if (reasonRow7 == null) {
                break missingId;
            }
            id = R.id.rb7;
            ImageView rb7 = ViewBindings.findChildViewById(rootView, id);
            if (rb7 == null) {
                break missingId;
            }
            id = R.id.reasonText7;
            TextView reasonText7 = ViewBindings.findChildViewById(rootView, id);
            if (reasonText7 == null) {
                break missingId;
            }
            // The container, its TextInputLayout and the inner edit text are three separate
            // lookups, so each must carry its own id in the layout even though they are nested.
            id = R.id.otherReasonContainer;
            LinearLayout otherReasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonContainer == null) {
                break missingId;
            }
            id = R.id.etOtherDesc;
            TextInputLayout etOtherDesc = ViewBindings.findChildViewById(rootView, id);
            if (etOtherDesc == null) {
                break missingId;
            }
            id = R.id.etOtherDescInput;
            AppCompatEditText etOtherDescInput = ViewBindings.findChildViewById(rootView, id);
            if (etOtherDescInput == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all 26 lookups succeed. The lookups never check the root's type,
            // so a root that is not a LinearLayout fails here with ClassCastException.
            return new FragmentReportJobBinding((LinearLayout) rootView, reasonRow1, rb1, reasonText1, reasonRow2, rb2, reasonText2, reasonRow3, rb3, reasonText3, reasonRow4, rb4, reasonText4, reasonRow5, rb5, reasonText5, reasonRow6, rb6, reasonText6, reasonRow7, rb7, reasonText7, otherReasonContainer, etOtherDesc, etOtherDescInput, submitButton, progressBar);
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view is missing; throwing here means callers never receive a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
