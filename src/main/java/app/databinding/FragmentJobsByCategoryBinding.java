/*
 * Holds the typed views of fragment_jobs_by_category for a data-binding subclass. The constructor
 * stores them once, after handing the root and the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base binding for fragment_jobs_by_category: the section layout and the category list; subclasses
 * apply the view model in setViewModel.
 */
public abstract class FragmentJobsByCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutJobCat;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected Object viewModel;

    /**
     * The subclass passes views already resolved from the layout. The fields are final, so they
     * stay fixed for the binding's life.
     */
    protected FragmentJobsByCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layoutJobCat,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutJobCat = layoutJobCat;
        this.recyclerView = recyclerView;
    }

    /**
     * getViewModel returns whatever the subclass stores in viewModel here, and null before the
     * first call.
     */
    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return viewModel;
    }
}
