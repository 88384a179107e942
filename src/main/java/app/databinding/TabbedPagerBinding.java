/*
 * Declares the views of the tabbed pager layout: an app bar, a tab strip and a view pager, each
 * stored as a final field by the constructor. It also declares the TrackJobsViewModel field that
 * subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.autoapply.TrackJobsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final PagerSlidingTabStrip tabStrip;
    public final ViewPager pager;
    protected TrackJobsViewModel viewModel;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, PagerSlidingTabStrip tabStrip, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabStrip = tabStrip;
        this.pager = pager;
    }
    public abstract void setViewModel(TrackJobsViewModel viewModel);

}
