/*
 * Keeps the remove icon of an uploaded-file row and a ResumeUploadItem slot that a subclass fills
 * through the abstract setViewModel. getViewModel returns that field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.ResumeUploadItem;

/**
 * Base binding for row_item_upload_files: the remove icon; subclasses apply the ResumeUploadItem
 * in setViewModel.
 */
public abstract class RowItemUploadFilesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView crossView;

    @Nullable
    protected ResumeUploadItem viewModel;

    protected RowItemUploadFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView crossView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossView = crossView;
    }

    /**
     * getViewModel reads only the protected field, so an implementation must store the item there
     * for the getter to return it.
     */
    public abstract void setViewModel(@Nullable ResumeUploadItem viewModel);

    @Nullable
    public ResumeUploadItem getViewModel() {
        return viewModel;
    }
}
