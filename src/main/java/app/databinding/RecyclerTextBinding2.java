/*
 * Abstract binding holding a RecyclerView and an empty-state TextView together with a
 * MonsterEducationViewModel variable. The constructor forwards the binding component, root and
 * slot count to ViewDataBinding. Subclasses implement setViewModel, and getViewModel returns the
 * stored model, or null when none is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MonsterEducationViewModel;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @Nullable
    protected MonsterEducationViewModel viewModel;

    protected RecyclerTextBinding2(final Object o, final View view, final int n, final RecyclerView recyclerView, final TextView emptyView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable MonsterEducationViewModel viewModel);

    @Nullable
    public MonsterEducationViewModel getViewModel() {
        return viewModel;
    }
}
