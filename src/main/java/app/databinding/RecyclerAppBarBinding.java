/*
 * Holds an app bar, a RecyclerView and two nested bindings, including the ErrorNoDataFoundBinding
 * empty-state include, for a screen bound to JobListingViewModel2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jobalert.JobListingViewModel2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RecyclerAppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final AppBarBinding2 footerInclude;
    public final ErrorNoDataFoundBinding emptyStateInclude;

    protected JobListingViewModel2 viewModel;

    /**
     * Only stores the four references and forwards localFieldCount; the model arrives later
     * through a subclass's setViewModel.
     */
    protected RecyclerAppBarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, RecyclerView recyclerView, AppBarBinding2 footerInclude
        , ErrorNoDataFoundBinding emptyStateInclude) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.footerInclude = footerInclude;
        this.emptyStateInclude = emptyStateInclude;
    }

    public abstract void setViewModel(JobListingViewModel2 viewModel);
}
