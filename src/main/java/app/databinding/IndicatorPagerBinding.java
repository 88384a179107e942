/*
 * Abstract binding base for a layout with a view pager, a circle page indicator and two text
 * views, carrying a bindable ProfileCountsViewModel. The views are fixed at construction, and no
 * setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valnenia.seeker.views.view.customviews.pagerindicator.CircleIndicator;

import app.home.ProfileCountsViewModel;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public final CircleIndicator mIndicator;

    public final TextView mTitle;

    public final TextView mSubtitle;

    public final ViewPager mPager;

    @Bindable
    protected ProfileCountsViewModel mViewModel;

    protected IndicatorPagerBinding(Object bindingComponent, View view, int localFieldCount,
        CircleIndicator indicator, TextView title, TextView subtitle, ViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.mIndicator = indicator;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mPager = pager;
    }
}
