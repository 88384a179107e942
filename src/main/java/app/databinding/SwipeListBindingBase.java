/*
 * Abstract base for a list screen with a SwipeRefreshLayout. It holds the RecyclerView, the
 * refresh layout and the nested binding stored as emptyStateBinding in final fields. It also keeps
 * a protected JobListingViewModel2 that subclasses assign in setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autoapply.JobListingViewModel2;

public abstract class SwipeListBindingBase extends ViewDataBinding {

	protected JobListingViewModel2 viewModel;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;
	public final IconListItemBinding emptyStateBinding;

	protected SwipeListBindingBase(
			Object bindingComponent,
			View root,
			int localFieldCount,
			RecyclerView recyclerView,
			SwipeRefreshLayout swipeRefresh,
			IconListItemBinding emptyStateBinding
	) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.emptyStateBinding = emptyStateBinding;
	}

	public abstract void setViewModel(final JobListingViewModel2 viewModel);
}
