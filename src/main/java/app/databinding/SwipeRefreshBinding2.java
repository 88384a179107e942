/*
 * Abstract base for a swipe-to-refresh list screen bound to a JobForYouViewModel; it keeps the
 * header and footer layouts, the recycler, the SwipeRefreshLayout and two included bindings as
 * public final fields set once in the constructor, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class SwipeRefreshBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @Nullable
    public final app.databinding.AutoApplyBinding emptyBinding;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @Nullable
    public final app.databinding.IconListItemBinding includedBinding;
    protected app.autoapply.JobForYouViewModel viewModel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the order the
     * fields are declared in.
     */
    protected SwipeRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , app.databinding.AutoApplyBinding emptyBinding
        , android.widget.LinearLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , app.databinding.IconListItemBinding includedBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.emptyBinding = emptyBinding;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable app.autoapply.JobForYouViewModel ViewModel);

}
