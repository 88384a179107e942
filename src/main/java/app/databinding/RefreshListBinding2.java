/*
 * Declares the binding for a pull-to-refresh list screen: a swipe-refresh layout around a recycler
 * view, content and container layouts, an icon, a title text, a toolbar and an included
 * ImageBinding3. The constructor sends the binding component, root and local field count to
 * ViewDataBinding, then stores each view. Subclasses implement setData to attach a
 * JobListingViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobalert.JobListingViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    protected JobListingViewModel data;
    public final FrameLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The screen holds both a plain Toolbar view and a separate included binding, each stored in
     * its own field.
     */
    public final Toolbar toolbar;
    public final ImageBinding3 includedToolbar;
    public final TextView titleText;

    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentLayout
        , AppCompatImageView iconImage
        , LinearLayout containerLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
        , ImageBinding3 includedToolbar
        , TextView titleText
        ) {
       // The superclass call runs before any field is assigned, as Java requires for final fields
       // set in a constructor.
       super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
    }
    public abstract void setData(@Nullable JobListingViewModel data);
}
