/*
 * Exposes the recommended-jobs screen's views and the RecommendedJobsViewModel last given to the
 * binding, which getModel returns. The applied and preference lists are plain RecyclerViews here,
 * and a concrete subclass applies the model through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.RecommendedJobsViewModel;

/**
 * Base binding for fragment_recommended_job: the included header card, the applied and preference
 * job lists and the two action texts; subclasses apply the RecommendedJobsViewModel in setModel.
 */
public abstract class JobCardsBaseBinding extends ViewDataBinding {

    /**
     * This is the binding of the included header layout, not a View, so its own views are reached
     * through it.
     */
    @NonNull
    public final DialogBaseBinding headerLayout;

    @NonNull
    public final RecyclerView appliedJobsRecycler;

    @NonNull
    public final RecyclerView preferenceJobsRecycler;

    @NonNull
    public final TextView primaryAction;

    @NonNull
    public final TextView secondaryAction;

    /**
     * Null until a subclass's setModel stores a model. Read it through getModel.
     */
    @Nullable
    protected RecommendedJobsViewModel model;

    protected JobCardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DialogBaseBinding headerLayout,
            RecyclerView appliedJobsRecycler,
            RecyclerView preferenceJobsRecycler,
            TextView primaryAction,
            TextView secondaryAction) {
        // The local field count sizes the base class's table of observables that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.appliedJobsRecycler = appliedJobsRecycler;
        this.preferenceJobsRecycler = preferenceJobsRecycler;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Each concrete subclass decides how the model reaches the views and when a rebind is
     * requested.
     */
    public abstract void setModel(@Nullable RecommendedJobsViewModel model);

    @Nullable
    public RecommendedJobsViewModel getModel() {
        return model;
    }
}
