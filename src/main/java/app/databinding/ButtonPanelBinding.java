/*
 * Abstract data-binding base that keeps final references to a panel layout's button, frame
 * container, three constraint panels, logo image, progress bar, two text views and an included
 * toolbar binding, so subclasses and callers can reach these views directly. The constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding, then stores each
 * view. The toolbar binding is stored twice, under two names. Two more container fields are
 * mutable and are not set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final ConstraintLayout middlePanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ToolbarBinding3 toolbarBinding;

    /** toolbarBinding under the name that ProfileBuildingActivity2 reads. */
    public final ToolbarBinding3 appBar;

    /** The header and the row that show with the success sheet; BottomSheetSuccessBinding sets them. */
    public ConstraintLayout headerContainer;

    /**
     * Not set by the constructor, so it reads null until some other code assigns it.
     */
    public LinearLayout linearContainer;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it, so subclasses pass the number of observables they register. Every view argument is
     * marked non-null and is stored without a check.
     */
    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, @NonNull final ToolbarBinding3 toolbarBinding,
                                 @NonNull final Button actionButton, @NonNull final ConstraintLayout topPanel,
                                 @NonNull final ConstraintLayout middlePanel, @NonNull final ConstraintLayout bottomPanel,
                                 @NonNull final FrameLayout contentContainer, @NonNull final ImageView logoImage,
                                 @NonNull final ProgressBar loadingIndicator, @NonNull final TextView titleText,
                                 @NonNull final TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Both final fields are assigned the same argument in the only constructor, so
        // toolbarBinding and appBar always refer to one binding instance.
        this.appBar = toolbarBinding;
        this.actionButton = actionButton;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.contentContainer = contentContainer;
        this.logoImage = logoImage;
        this.loadingIndicator = loadingIndicator;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
