/*
 * Holds a list screen's root RelativeLayout, its RecyclerView and the binding of an included
 * toolbar layout. The constructor stores them and passes the root and observable-field count to
 * ViewDataBinding. Unlike the neighbouring bindings, it declares no view model and no
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A ToolbarBinding3 rather than a view, so the toolbar's views are reached through its fields.
     */
    @NonNull
    public final ToolbarBinding3 toolbarBinding;


    protected ListWithToolbarBinding(final Object bindingComponent, final View rootView,
                                     final int localFieldCount,
                                     final RelativeLayout rootLayout,
                                     final RecyclerView recyclerView,
                                     final ToolbarBinding3 toolbarBinding) {
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

}
