/*
 * Binds the rename-resume bottom sheet layout without binding expressions. inflate builds the view
 * tree, and bind looks up six child views by id, failing at once if any is absent. The resulting
 * object only holds the root and those views for callers to read and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class RenameResumeBottomSheetBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout handleLayout;

    @NonNull
    public final AppCompatEditText resumeNameInput;

    @NonNull
    public final ImageView handleIcon;

    @NonNull
    public final RelativeLayout renameLayout;

    @NonNull
    public final TextView renameText;

    @NonNull
    public final TextView saveText;

    private RenameResumeBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout handleLayout, @NonNull AppCompatEditText resumeNameInput,
            @NonNull ImageView handleIcon, @NonNull RelativeLayout renameLayout,
            @NonNull TextView renameText, @NonNull TextView saveText) {
        this.rootView = rootView;
        this.handleLayout = handleLayout;
        this.resumeNameInput = resumeNameInput;
        this.handleIcon = handleIcon;
        this.renameLayout = renameLayout;
        this.renameText = renameText;
        this.saveText = saveText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameResumeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameResumeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater so the returned view is the layout's own root
        // rather than parent. Attaching is done by hand afterwards when attachToParent is true,
        // and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.rename_resume_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameResumeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, and any miss breaks out of the block with that id
        // still set, so the exception names the one view that was not found. Example: if clHandle
        // and etResumeName are found but ivHandle is not, id is R.id.ivHandle when the block ends.
        missingId: {
            id = R.id.clHandle;
            ConstraintLayout handleLayout = ViewBindings.findChildViewById(rootView, R.id.clHandle);
            if (handleLayout == null) {
                break missingId;
            }

            id = R.id.etResumeName;
            AppCompatEditText resumeNameInput = ViewBindings.findChildViewById(rootView, R.id.etResumeName);
            if (resumeNameInput == null) {
                break missingId;
            }

            id = R.id.ivHandle;
            ImageView handleIcon = ViewBindings.findChildViewById(rootView, R.id.ivHandle);
            if (handleIcon == null) {
                break missingId;
            }

            id = R.id.rlRename;
            RelativeLayout renameLayout = ViewBindings.findChildViewById(rootView, R.id.rlRename);
            if (renameLayout == null) {
                break missingId;
            }

            id = R.id.tvRename;
            TextView renameText = ViewBindings.findChildViewById(rootView, R.id.tvRename);
            if (renameText == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView saveText = ViewBindings.findChildViewById(rootView, R.id.tvSave);
            if (saveText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RenameResumeBottomSheetBinding((ConstraintLayout) rootView,
                handleLayout, resumeNameInput, handleIcon, renameLayout, renameText, saveText);
        }
        // Reached only through a break; the id is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
