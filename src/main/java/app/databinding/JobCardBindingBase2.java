/*
 * Holds a job-alert card's views and the JobAlertViewModel last given to the binding, which
 * getViewModel returns. A concrete subclass stores and applies the model through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobAlertViewModel;

/**
 * Base binding for item_job_alerts: the card and its label; subclasses apply the JobAlertViewModel
 * in setViewModel.
 */
public abstract class JobCardBindingBase2 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView label;

    /**
     * Null until a subclass's setViewModel stores a model. getViewModel only reads this field.
     */
    @Nullable
    protected JobAlertViewModel viewModel;

    protected JobCardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            TextView label) {
        // The local field count sizes the base class's table of observables that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable JobAlertViewModel viewModel);

    @Nullable
    public JobAlertViewModel getViewModel() {
        return viewModel;
    }
}
