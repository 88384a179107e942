/*
 * Abstract binding for a summary screen with four labels and an action button; a concrete subclass
 * supplies the views and implements setViewModel for a ResumeUploader model, which it can keep in
 * the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.ResumeUploader;

public abstract class SummaryActivityBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final Button actionButton;

    public final TextView labelFour;

    protected ResumeUploader viewModel;

    /**
     * Only stores the views after super records fieldCount; the four TextViews are matched by
     * position alone.
     */
    protected SummaryActivityBinding(Object bindingComponent, View root, int fieldCount, TextView labelOne,
                                     TextView labelTwo, TextView labelThree, Button actionButton, TextView labelFour) {
        super(bindingComponent, root, fieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.actionButton = actionButton;
        this.labelFour = labelFour;
    }

    public abstract void setViewModel(ResumeUploader vm);

}
