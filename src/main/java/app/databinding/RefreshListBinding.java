/*
 * Holds a RecyclerView, the SwipeRefreshLayout around it and a nested IconListItemBinding used as
 * the empty state. Subclasses store a JobListingViewModel through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autoapply.JobListingViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final IconListItemBinding emptyState;

  protected JobListingViewModel item;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout, IconListItemBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    // The nested binding is kept as given, so callers reach its views through emptyState.
    this.emptyState = emptyState;
  }

  public abstract void setItem(JobListingViewModel item);
}
