/*
 * Holds the four views of an upload-image bottom sheet: the upload button, the close icon, the
 * image list and a layout container. They are final fields that a subclass fills once from the
 * inflated layout, and the class has no variable or bind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for bottom_sheet_upload_image: the upload button, the close icon, the image list
 * and the translucent layout. The layout binds no variable.
 */
public abstract class ResumeImagesBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUploadResume;

    @NonNull
    public final AppCompatImageView ivCloseDialog;

    @NonNull
    public final RecyclerView rvResumeImages;

    @NonNull
    public final LinearLayout translucentLayout;

    /**
     * The views arrive already found and cast, and each reference is stored once and never
     * replaced. _localFieldCount goes to ViewDataBinding as the number of observed fields a
     * subclass tracks.
     */
    protected ResumeImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnUploadResume,
            AppCompatImageView ivCloseDialog,
            RecyclerView rvResumeImages,
            LinearLayout translucentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUploadResume = btnUploadResume;
        this.ivCloseDialog = ivCloseDialog;
        this.rvResumeImages = rvResumeImages;
        this.translucentLayout = translucentLayout;
    }
}
