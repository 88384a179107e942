/*
 * Keeps the primary action image of a work sample row and a WorkSampleViewModel slot that a
 * subclass fills through the abstract setViewModel. getViewModel returns that field, which is null
 * until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile5.WorkSampleViewModel;

/**
 * Base binding for row_item_work_sample: the primary action image; subclasses apply the
 * WorkSampleViewModel in setViewModel.
 */
public abstract class RowItemWorkSampleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView primaryActionImage;

    @Nullable
    protected WorkSampleViewModel viewModel;

    protected RowItemWorkSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView primaryActionImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryActionImage = primaryActionImage;
    }

    /**
     * The getter reads only the protected viewModel field, so an implementation must store the
     * model there for callers to see it.
     */
    public abstract void setViewModel(@Nullable WorkSampleViewModel viewModel);

    @Nullable
    public WorkSampleViewModel getViewModel() {
        return viewModel;
    }
}
