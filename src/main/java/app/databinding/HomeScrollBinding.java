/*
 * Holds the content layout, nested scroll view and swipe-refresh container of a home layout, plus
 * the HomeFragmentViewModel variable a subclass binds. The constructor forwards the binding
 * component, root and slot count to ViewDataBinding and stores the three views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.utils.SafeNestedScrollView;
import com.valnenia.seeker.views.viewmodel.home.HomeFragmentViewModel;

public abstract class HomeScrollBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SafeNestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Nullable: anything reading it must cope with no model having been set yet.
     */
    @Nullable
    protected HomeFragmentViewModel viewModel;

    public abstract void setViewModel(@Nullable final HomeFragmentViewModel viewModel);

    protected HomeScrollBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout contentLayout, final SafeNestedScrollView scrollView, final SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }
}
