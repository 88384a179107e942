/*
 * Declares the abstract binding for a panel made of a RelativeLayout container, a button and a
 * text label, keeping the views handed to the protected constructor in non-null public fields and
 * leaving setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.UpdateVerifyNoticePeriodViewModel;

/**
 * Provides binding fields + setViewModel contract.
 */
public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView label;

    /**
     * Never assigned in this class; a subclass keeps the model here.
     */
    protected UpdateVerifyNoticePeriodViewModel viewModel;

    protected ButtonPanelBinding2(
            Object dataBindingComponent,
            View root,
            int localFieldCount,

            RelativeLayout container,
            Button actionButton,
            TextView label
    ) {
        super(dataBindingComponent, root, localFieldCount);

        this.container = container;
        this.actionButton = actionButton;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable UpdateVerifyNoticePeriodViewModel viewModel);

}
