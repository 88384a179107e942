/*
 * Binds the auto-attach content view by finding five required children of a root view by id. bind
 * looks them up one at a time inside a labelled block, and at the first one missing it leaves the
 * block with that id still held. It then throws a NullPointerException that names the missing
 * resource. Only when all five are found does it build the binding, wrapping the buttons layout in
 * its own ViewBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

/**
 * View binding for the auto-attach content of activity_profile_building_2 (the screen shown when
 * the wizard ends): a card that slides up, a hint, and the continue and skip buttons inside the
 * buttons layout.
 */
public final class AutoAttachContentBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    /**
     * Exposes the buttons layout as a ViewBinding whose root is the found view; it has no child
     * fields of its own.
     */
    @NonNull
    public final ViewBinding buttonsLayout;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button skipButton;

    private AutoAttachContentBinding(@NonNull View rootView, @NonNull View buttonsLayout,
            @NonNull CardView cardContainer, @NonNull Button continueButton,
            @NonNull TextView hintText, @NonNull Button skipButton) {
        this.rootView = rootView;
        // The lambda implements ViewBinding's single method, getRoot, by returning the captured
        // view.
        this.buttonsLayout = () -> buttonsLayout;
        this.cardContainer = cardContainer;
        this.continueButton = continueButton;
        this.hintText = hintText;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static AutoAttachContentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor and going straight
        // to the error.
        missingId: {
            id = R.id.buttonsLayout;
            // Searches the descendants of rootView for the id, returning null when none matches.
            View buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }
            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            // Reached only when all five lookups have found a view.
            return new AutoAttachContentBinding(rootView, buttonsLayout, cardContainer,
                    continueButton, hintText, skipButton);
        }
        // For example, if cardContainer is missing, id is still R.id.cardContainer here, and the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
