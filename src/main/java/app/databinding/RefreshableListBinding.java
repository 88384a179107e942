/*
 * Declares the handles for a screen whose toolbar carries back, share and favorite image buttons
 * above a RecyclerView and a SwipeRefreshLayout, plus a NotificationsViewModel slot. The
 * constructor stores the views a subclass located in public final fields. setViewModel() is left
 * abstract for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import solsarel.NotificationsViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView favoriteButton;
    public final RelativeLayout headerLayout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    // variables
    protected NotificationsViewModel viewModel;

    /**
     * Arguments must follow this list. backButton, shareButton and favoriteButton share one type,
     * as do titleView and subtitleView, so swapping any of them still compiles and fills the wrong
     * field.
     */
    protected RefreshableListBinding(Object bindingComponent, View root, int localFieldCount
                                 , AppBarLayout appBar
                                 , AppCompatImageView backButton
                                 , AppCompatImageView shareButton
                                 , AppCompatImageView favoriteButton
                                 , RelativeLayout headerLayout
                                 , RecyclerView listView
                                 , SwipeRefreshLayout refreshLayout
                                 , Toolbar toolbar
                                 , TextView titleView
                                 , TextView subtitleView) {
        // localFieldCount goes to ViewDataBinding unchanged and fixes the number of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(NotificationsViewModel viewModel);


}
