/*
 * Holds a RecyclerView, a SwipeRefreshLayout and an included app bar binding, together with the
 * RecruiterListViewModel. A concrete subclass supplies the views through the protected constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruiter2.RecruiterListViewModel;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

    @Bindable
    protected RecruiterListViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Has the same AppBarBinding2 type that FormLayoutBinding3 uses, so code written against the
     * included app bar works with either screen.
     */
    @NonNull
    public final AppBarBinding2 includedBinding;

    protected RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppBarBinding2 includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable RecruiterListViewModel viewModel);

}
