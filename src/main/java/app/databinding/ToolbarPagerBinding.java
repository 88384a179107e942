/*
 * Declares a ViewDataBinding base holding final references to an app bar, a tab strip, a toolbar,
 * a title text and a ViewPager. It also has a nullable DisposableViewModel slot, which subclasses
 * fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.autoapply.DisposableViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip;

/**
 * Data-binding base class for a toolbar with tabs and a view pager;
 * the concrete implementation is generated.
 */
public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final PagerSlidingTabStrip tabStrip;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Nullable and not final. It stays null until a subclass assigns it.
     */
    @Nullable
    protected DisposableViewModel viewModel;

    protected ToolbarPagerBinding(
            Object component,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            PagerSlidingTabStrip tabStrip,
            Toolbar toolbar,
            TextView titleText,
            ViewPager viewPager) {
        // The ViewDataBinding constructor runs before any view reference is stored.
        // localFieldCount tells it how many observable fields the subclass will watch.
        super(component, root, localFieldCount);
        this.appBar    = appBar;
        this.tabStrip  = tabStrip;
        this.toolbar   = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Setter for viewModel.
     */
    public abstract void setViewModel(@Nullable DisposableViewModel viewModel);

}
