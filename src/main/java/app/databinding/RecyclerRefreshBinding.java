/*
 * Abstract data binding base for a list screen bound to a RecruiterActionViewModel. It exposes a
 * RecyclerView, a SwipeRefreshLayout and a toolbar binding, and leaves setModel to the subclass,
 * which stores the model in the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruiter2.RecruiterActionViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppBarBinding2 toolbar;
    protected RecruiterActionViewModel model;
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , AppBarBinding2 toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    public abstract void setModel(RecruiterActionViewModel model);

}
