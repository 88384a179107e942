/*
 * Abstract base for the applied or pending jobs list layout, holding its RecyclerView, the
 * optional included empty-state binding, and the RecommendedJobsViewModel. Subclasses pass the
 * views in through the constructor and must apply the model in setViewModel, which is also where
 * the protected field is meant to be written.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.autoapply.RecommendedJobsViewModel;

/**
 * Base binding for fragment_applied_pending_jobs: the job list and the included empty state;
 * subclasses apply the RecommendedJobsViewModel in setViewModel.
 */
public abstract class AppliedJobsBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nullable because the included row may be absent from a layout variant, so callers must check
     * it before use.
     */
    @Nullable
    public final IconListItemBinding trackJobErrorBinding;

    @Nullable
    protected RecommendedJobsViewModel viewModel;

    protected AppliedJobsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            IconListItemBinding trackJobErrorBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.trackJobErrorBinding = trackJobErrorBinding;
    }

    /**
     * Implementations must store the model in the protected field, because getViewModel returns
     * only that field.
     */
    public abstract void setViewModel(@Nullable RecommendedJobsViewModel viewModel);

    /**
     * Returns null until a subclass has stored a model.
     */
    @Nullable
    public RecommendedJobsViewModel getViewModel() {
        return viewModel;
    }
}
