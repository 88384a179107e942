/*
 * View binding for the bottomsheet_default_resume_success layout, with no data variables. inflate
 * builds the view tree and passes it to bind. bind looks up six required children by id and throws
 * if any of them is missing, so a binding is created only when all its views exist. getRoot
 * returns the root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;
import androidx.viewbinding.ViewBindings;

public final class ResumeSuccessBottomSheetBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final Button submitButton;
    @androidx.annotation.NonNull
    public final ConstraintLayout handleLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout submitLayout;
    @androidx.annotation.NonNull
    public final ImageView handleImage;
    @androidx.annotation.NonNull
    public final ImageView contentImage;
    @androidx.annotation.NonNull
    public final TextView contentText;

    private ResumeSuccessBottomSheetBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
            @androidx.annotation.NonNull Button submitButton,
            @androidx.annotation.NonNull ConstraintLayout handleLayout,
            @androidx.annotation.NonNull ConstraintLayout submitLayout,
            @androidx.annotation.NonNull ImageView handleImage,
            @androidx.annotation.NonNull ImageView contentImage,
            @androidx.annotation.NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.handleLayout = handleLayout;
        this.submitLayout = submitLayout;
        this.handleImage = handleImage;
        this.contentImage = contentImage;
        this.contentText = contentText;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ResumeSuccessBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ResumeSuccessBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens separately below, so a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bottomsheet_default_resume_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ResumeSuccessBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
        // id of the view that was looked up last, reported when it is missing
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.btnSubmit;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.clHandle;
            ConstraintLayout handleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHandle);
            if (handleLayout == null) {
                break missingId;
            }

            id = R.id.clSubmit;
            ConstraintLayout submitLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clSubmit);
            if (submitLayout == null) {
                break missingId;
            }

            id = R.id.ivHandle;
            ImageView handleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHandle);
            if (handleImage == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
            if (contentText == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a layout whose root is another type
            // fails here with ClassCastException.
            return new ResumeSuccessBottomSheetBinding((ConstraintLayout) rootView, submitButton,
                    handleLayout, submitLayout, handleImage, contentImage,
                    contentText);
        }
        // getResourceName turns the numeric id into its full resource name, such as
        // package:id/btnSubmit, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
