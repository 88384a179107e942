/*
 * Declares the abstract data-binding base for a layout with an app bar, a search input with a
 * close icon, two RecyclerViews and a toolbar showing a title and a counter. A concrete subclass
 * finds the views, passes them to the protected constructor, which keeps them in public final
 * fields, and implements setViewModel to attach a MasterDataSelectionViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.filter.MasterDataSelectionViewModel;

/**
 * Data-binds to MasterDataSelectionViewModel.
 */
public abstract class AppBarRecyclerBinding extends ViewDataBinding {

    // ======================
    // UI
    // ======================
    public final AppBarLayout appBar;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView closeIcon;

    public final RecyclerView recyclerView;
    public final RecyclerView suggestionList;

    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView counterView;

    // ======================
    // VM
    // ======================
    protected MasterDataSelectionViewModel viewModel;

    protected AppBarRecyclerBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,

            AppBarLayout appBar,
            AppCompatEditText searchInput,
            AppCompatImageView closeIcon,

            RecyclerView recyclerView,
            RecyclerView suggestionList,

            Toolbar toolbar,
            TextView titleView,
            TextView counterView
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(dataBindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.searchInput = searchInput;
        this.closeIcon = closeIcon;

        this.recyclerView = recyclerView;
        this.suggestionList = suggestionList;

        this.toolbar = toolbar;
        this.titleView = titleView;
        this.counterView = counterView;
    }

    /**
     * Null is allowed by this contract.
     */
    public abstract void setViewModel(@Nullable MasterDataSelectionViewModel viewModel);

}
