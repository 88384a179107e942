/*
 * Abstract binding for a company detail screen built around a collapsing app bar, a header, a
 * RecyclerView with swipe-to-refresh, a scroll container, title and subtitle texts, an action
 * button and a footer. Two more regions, loadingState and emptyState, are held as nested binding
 * objects rather than views. A concrete subclass passes everything in and implements setViewModel
 * for a CompanyDetailViewModel, which it can keep in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.companydetail.CompanyDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ViewPagerActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout toolbarLayout;

    public final Button actionButton;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final NestedScrollView scrollContainer;

    public final RelativeLayout headerContainer;

    public final RecyclerView recyclerList;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout bodyContainer;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * A binding, not a view; its views are reached through that binding's own fields.
     */
    public final AppBarBinding2 loadingState;

    /**
     * Also a nested binding, of type BaseItemBinding2 instead of AppBarBinding2.
     */
    public final BaseItemBinding2 emptyState;

    public final TextView footerView;

    /**
     * Protected and null until a subclass assigns it.
     */
    protected CompanyDetailViewModel viewModel;

    /**
     * Stores references only, after super records fieldCount as the observable slot count.
     * iconStart and iconEnd, and titleView, subtitleView and footerView, share types and are
     * matched by position alone.
     */
    protected ViewPagerActivityBinding(Object bindingComponent, View root, int fieldCount,
                                       AppBarLayout appBar, CollapsingToolbarLayout toolbarLayout,
                                       Button actionButton, AppCompatImageView iconStart,
                                       AppCompatImageView iconEnd, NestedScrollView scrollContainer,
                                       RelativeLayout headerContainer, RecyclerView recyclerList,
                                       SwipeRefreshLayout refreshLayout, LinearLayout bodyContainer,
                                       TextView titleView, TextView subtitleView, AppBarBinding2 loadingState,
                                       BaseItemBinding2 emptyState, TextView footerView) {
        super(bindingComponent, root, fieldCount);
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        this.actionButton = actionButton;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.scrollContainer = scrollContainer;
        this.headerContainer = headerContainer;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.bodyContainer = bodyContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.footerView = footerView;
    }

    public abstract void setViewModel(CompanyDetailViewModel vm);

}
