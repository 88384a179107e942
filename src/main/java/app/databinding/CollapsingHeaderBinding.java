/*
 * Abstract data-binding holder for a screen with a collapsing app-bar header, a swipe-refresh list
 * and a nested list binding. The constructor keeps each widget in a public final field and leaves
 * the RecruiterDetailViewModel to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.companydetail.RecruiterDetailViewModel;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public final AppBarLayout ab;

    public final Button bt;

    public final AppCompatImageView imBack;

    public final BaseListBinding list;

    public final RecyclerView rv;

    public final CollapsingToolbarLayout st;

    public final SwipeRefreshLayout swp;

    public final AppBarBinding2 toolbar;

    /** toolbar under the name that RecruiterDetailActivity reads. */
    public final AppBarBinding2 headerBinding;
    protected RecruiterDetailViewModel viewModel;

    protected CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout ab, Button bt, AppCompatImageView imBack,
            CollapsingToolbarLayout st, RecyclerView rv,
            SwipeRefreshLayout swp, AppBarBinding2 headerBinding,
            BaseListBinding list) {
        super(bindingComponent, root, localFieldCount);
        this.ab = ab;
        this.bt = bt;
        this.imBack = imBack;
        this.st = st;
        this.rv = rv;
        this.swp = swp;
        // A single headerBinding argument fills both toolbar and headerBinding, so the two fields
        // always hold the same object. Note that the constructor takes st before rv and list last,
        // which differs from the field order.
        this.toolbar = headerBinding;
        this.headerBinding = headerBinding;
        this.list = list;
    }

    public abstract void setViewModel(RecruiterDetailViewModel vm);
}
