/*
 * Base binding for a screen with an app bar and toolbar, a title, an icon, a search input, a
 * frame, two RecyclerViews and an included no-result layout binding. The constructor stores each
 * view once, and a subclass implements setModel to bind a CompanyListViewModel into the protected
 * model field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.alphabet.CompanyListViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * Binding object of the included no-result layout; its views are reached through it.
     */
    public final LayoutNoResultBinding includedLayout;
    public final AppCompatEditText searchInput;
    public final FrameLayout contentFrame;
    public final AppCompatImageView iconView;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    public final Toolbar toolbar;
    public final TextView titleView;
    protected CompanyListViewModel model;

    /**
     * Views are passed positionally. listView and secondListView share the RecyclerView type, so
     * swapping them still compiles but binds the wrong list.
     */
    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBar, LayoutNoResultBinding includedLayout, AppCompatEditText searchInput,
                                 FrameLayout contentFrame, AppCompatImageView iconView, RecyclerView listView,
                                 RecyclerView secondListView, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includedLayout = includedLayout;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.listView = listView;
        this.secondListView = secondListView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setModel(CompanyListViewModel model);

}
