/*
 * Abstract binding for a list screen with a RecyclerView inside a SwipeRefreshLayout and an
 * included toolbar binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autoapply.CompanyRecruiterViewModel;

public abstract class RefreshListBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Binding of an included toolbar layout.
     */
    public final ToolbarBinding3 included;

    /**
     * Holds the CompanyRecruiterViewModel that a subclass's setItem can keep; this class never
     * reads it.
     */
    protected CompanyRecruiterViewModel item;

    protected RefreshListBinding3(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ToolbarBinding3 included) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.included = included;
    }

    public abstract void setItem(CompanyRecruiterViewModel item);

}
