package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.adapter.FilterItemAdapter;

/**
 * Base binding for a layout holding a single RecyclerView, with a bindable FilterItemAdapter for it.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @Bindable
    protected FilterItemAdapter adapter;

    protected RecyclerListBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

}
