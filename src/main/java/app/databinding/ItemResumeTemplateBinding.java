/*
 * View binding for a resume template item. inflate builds the layout, and bind finds its
 * selection-background layout and image by id, throwing if either is missing. The root view is
 * cast straight to ConstraintLayout, so the layout's root must be of that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnenia.seeker.views.R;

import androidx.viewbinding.ViewBindings;

public final class ItemResumeTemplateBinding {
    @NonNull
    private final ConstraintLayout mRoot;

    private ItemResumeTemplateBinding(ConstraintLayout root, ConstraintLayout layoutSelection, ImageView image) {
        this.mRoot = root;
        this.mLayoutSelection = layoutSelection;
        this.mImage = image;
    }

    @NonNull
    public static ItemResumeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind works on the detached root; the view is then
        // attached explicitly, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_resume_template, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemResumeTemplateBinding bind(@NonNull View view) {
        ConstraintLayout layoutSelection;
        // id tracks the view currently being looked up, so the exception names the one that was
        // missing; it moves to ivImage only after the selection layout is found.
        int id = R.id.clSelectionBackground;
        if ((layoutSelection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSelectionBackground)) != null) {
            id = R.id.ivImage;
            ImageView image;
            if ((image = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage)) != null)
                return new ItemResumeTemplateBinding((ConstraintLayout) view, layoutSelection, image);
        }
        // Reached when either lookup returns null; the message includes the resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.mRoot;
    }

    public final ConstraintLayout mLayoutSelection;

    public final ImageView mImage;
}
