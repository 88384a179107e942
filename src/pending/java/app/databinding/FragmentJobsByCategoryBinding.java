package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.JobCategoryViewModel;

/**
 * Base binding for fragment_jobs_by_category: the section layout and the category list; subclasses
 * apply the JobCategoryViewModel in setViewModel.
 */
public abstract class FragmentJobsByCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutJobCat;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected JobCategoryViewModel viewModel;

    protected FragmentJobsByCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layoutJobCat,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutJobCat = layoutJobCat;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable JobCategoryViewModel viewModel);

    @Nullable
    public JobCategoryViewModel getViewModel() {
        return viewModel;
    }
}
