/*
 * Holds the LinearLayout container and RecyclerView of a list layout's binding; a subclass calls
 * the protected constructor with the views it located, and each view is stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;

    protected ListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout listContainer,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
}
