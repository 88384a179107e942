/*
 * Abstract binding that exposes a RelativeLayout container, its RecyclerView and an included
 * toolbar binding. It has no model variable and only stores the views given to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RecyclerView recyclerView;
    public final ToolbarBinding3 included;

    protected RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, RecyclerView recyclerView, ToolbarBinding3 included) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.included = included;
    }

}
