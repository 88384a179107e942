/*
 * Abstract binding for a screen with an icon, a SwipeRefreshLayout and a nested binding; a
 * concrete subclass passes in these views and implements setViewModel for a
 * RecruiterViewedViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruiter2.RecruiterViewedViewModel;

public abstract class RefreshActivityBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final SwipeRefreshLayout refreshLayout;

    public final AppBarBinding2 includedState;

    /**
     * Protected and null until a subclass assigns it.
     */
    protected RecruiterViewedViewModel viewModel;

    protected RefreshActivityBinding(Object bindingComponent, View root, int fieldCount,
                                     AppCompatImageView iconView, SwipeRefreshLayout refreshLayout,
                                     AppBarBinding2 includedState) {
        super(bindingComponent, root, fieldCount);
        this.iconView = iconView;
        this.refreshLayout = refreshLayout;
        this.includedState = includedState;
    }

    public abstract void setViewModel(RecruiterViewedViewModel vm);

}
