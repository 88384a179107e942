/*
 * Holds a RecyclerView and an included toolbar's ToolbarBinding3, along with a
 * ProfileImportListViewModel slot. The constructor stores the views and hands the root and
 * observable-field count to ViewDataBinding, and setViewModel is left to a concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import profileimport.ProfileImportListViewModel;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding3 toolbarBinding;

    /**
     * Null until the concrete setViewModel stores a model.
     */
    protected ProfileImportListViewModel viewModel;

    protected RecyclerListBinding4(final Object bindingComponent, final View rootView,
                                     final int localFieldCount, final RecyclerView recyclerView,
                                     final ToolbarBinding3 toolbarBinding) {
        super(bindingComponent, rootView, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable final ProfileImportListViewModel viewModel);
}
