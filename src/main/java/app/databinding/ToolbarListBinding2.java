/*
 * Holds an app bar, toolbar, title TextView and RecyclerView for a screen bound to
 * DetailViewModel. Every view field is final and set once in the constructor, and setViewModel is
 * left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import profile.DetailViewModel;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    protected DetailViewModel viewModel;

    /**
     * Parameters come in the same order as the fields, and localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ToolbarListBinding2(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar, TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DetailViewModel viewModel);
}
