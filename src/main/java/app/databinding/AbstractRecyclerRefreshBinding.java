/*
 * Declares the binding base for a swipe-to-refresh RecyclerView with an included app bar, bound to
 * a RecruiterActionsViewModel. The constructor stores the three views once in final fields. The
 * abstract setter a subclass implements for this model is named setItem rather than setViewModel,
 * so callers must use that name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruiter2.RecruiterActionsViewModel;

public abstract class AbstractRecyclerRefreshBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppBarBinding2 included;

    @Bindable
    protected RecruiterActionsViewModel mViewModel;

    protected AbstractRecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppBarBinding2 included) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.included = included;
    }

    public abstract void setItem(@Nullable RecruiterActionsViewModel item);

}
