/*
 * Abstract binding base for a layout with a RecyclerView and a title, carrying a bindable
 * CareerServicesViewModel. The same RecyclerView is stored under two field names, and no
 * setViewModel is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CareerServicesViewModel;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {

    public final RecyclerView mRecyclerView;
    /** mRecyclerView under the name that CareerServicesFragment reads. */
    public final RecyclerView recyclerView;

    public final TextView mTitle;

    @Bindable
    protected CareerServicesViewModel mViewModel;

    /**
     * Both recycler fields receive the same instance, so either name refers to the one view.
     */
    protected RecyclerViewBinding2(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.recyclerView = recyclerView;
        this.mTitle = title;
    }
}
