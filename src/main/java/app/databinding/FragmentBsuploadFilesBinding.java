package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import employment2.PlaceholderItem;

/**
 * Base binding for fragment_bsupload_files: the upload button and the image list; subclasses apply
 * the PlaceholderItem in setVm.
 */
public abstract class FragmentBsuploadFilesBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUploadResume;

    @NonNull
    public final RecyclerView rvResumeImages;

    @Nullable
    protected PlaceholderItem vm;

    protected FragmentBsuploadFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnUploadResume,
            RecyclerView rvResumeImages) {
        // The local field count is forwarded unchanged, so each subclass decides how many
        // observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUploadResume = btnUploadResume;
        this.rvResumeImages = rvResumeImages;
    }

    public abstract void setVm(@Nullable PlaceholderItem vm);

    @Nullable
    public PlaceholderItem getVm() {
        return vm;
    }
}
