/*
 * Abstract binding that exposes a RelativeLayout container, a RecyclerView and an included layout
 * binding, and has no bindable variable. Its constructor keeps the three views in final fields and
 * forwards the component, root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Binding of an included layout, whose views are reached through it.
     */
    @NonNull
    public final AppBarBinding2 emptyState;

    protected LayoutRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout, RecyclerView recyclerView,
                                    AppBarBinding2 emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }
}
