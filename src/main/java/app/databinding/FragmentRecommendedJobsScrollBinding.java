/*
 * Holds the typed views of fragment_recommended_jobs_scroll for a data-binding subclass. The
 * subclass passes them in once through the constructor and decides in setViewModel how an
 * ObservableIntHolder reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ObservableIntHolder;

/**
 * Base binding for fragment_recommended_jobs_scroll: the included empty card, the job list and the
 * two header texts; subclasses apply the ObservableIntHolder in setViewModel.
 */
public abstract class FragmentRecommendedJobsScrollBinding extends ViewDataBinding {

    /**
     * Annotated as nullable, unlike the other views, so callers check it before use.
     */
    @Nullable
    public final EmptyRecommendedJobCardBinding errorView;

    @NonNull
    public final RecyclerView jobsList;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvViewAll;

    @Nullable
    protected ObservableIntHolder viewModel;

    /**
     * The views arrive already resolved, and the final fields keep them fixed for the binding's
     * life.
     */
    protected FragmentRecommendedJobsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyRecommendedJobCardBinding errorView,
            RecyclerView jobsList,
            TextView tvCount,
            TextView tvViewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.jobsList = jobsList;
        this.tvCount = tvCount;
        this.tvViewAll = tvViewAll;
    }

    /**
     * getViewModel returns whatever the subclass stores in viewModel, and null until it is set.
     */
    public abstract void setViewModel(@Nullable ObservableIntHolder viewModel);

    @Nullable
    public ObservableIntHolder getViewModel() {
        return viewModel;
    }
}
