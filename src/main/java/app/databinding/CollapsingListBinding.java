/*
 * Holds typed references to the views of a collapsing-toolbar screen: a list and a grid, an
 * empty-state text, a refresh layout and two nested bindings. It also declares the
 * ProfilePerformanceViewModel slot. Every view field is final and assigned once in the
 * constructor, and filling the views from the model is left to a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.bindings.ProfilePerformanceViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout contentFrame;
    public final HeaderLayoutBinding headerInclude;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final TextView emptyText;
    public final SwipeRefreshLayout refreshLayout;
    public final AppBarBinding2 footerInclude;

    /**
     * Not final, unlike the view fields, so it can be replaced after construction.
     */
    protected ProfilePerformanceViewModel viewModel;

    /**
     * Arguments follow this parameter order, not the field order: emptyText comes last, after
     * footerInclude.
     */
    protected CollapsingListBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame
        , HeaderLayoutBinding headerInclude, RecyclerView listView, RecyclerView gridView
        , SwipeRefreshLayout refreshLayout, AppBarBinding2 footerInclude, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentFrame = contentFrame;
        this.headerInclude = headerInclude;
        this.listView = listView;
        this.gridView = gridView;
        this.refreshLayout = refreshLayout;
        this.footerInclude = footerInclude;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(ProfilePerformanceViewModel viewModel);
}
