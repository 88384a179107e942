/*
 * Declares the abstract binding for the know-more bottom-sheet layout and the factory methods that
 * inflate it. inflate hands the default binding component to inflateWithComponent, which inflates
 * R.layout.bottomsheet_linkedin_know_more without attaching it and casts the result to this type.
 * The constructor keeps the button, two constraint layouts, logo, two texts and divider in public
 * fields for callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public abstract class LinkedinKnowMoreSheetBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView logoImage;

    public final TextView titleText;
    public final android.widget.TextView subtitleText;

    public final View divider;

    protected LinkedinKnowMoreSheetBinding(Object dataBindingComponent,
                                           View root,
                                           int localFieldCount,
                                           Button primaryButton,
                                           ConstraintLayout topLayout,
                                           ConstraintLayout bottomLayout,
                                           AppCompatImageView logoImage,
                                           TextView titleText,
                                           android.widget.TextView subtitleText,
                                           View divider) {
        super(dataBindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    public static LinkedinKnowMoreSheetBinding inflate(
            LayoutInflater inflater
    ) {
        return inflateWithComponent(
                inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * Still callable though deprecated; inflate supplies the default component for callers that
     * have none.
     */
    @Deprecated
    public static LinkedinKnowMoreSheetBinding inflateWithComponent(
            LayoutInflater inflater,
            Object component
    ) {
        // A null parent with attach false means no parent layout params are applied; the cast
        // holds only when data binding produces a subclass of this type for that layout.
        return (LinkedinKnowMoreSheetBinding)
                ViewDataBinding.inflateInternal(
                        inflater,
                        R.layout.bottomsheet_linkedin_know_more,
                        null,
                        false,
                        component
                );
    }
}
