package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one upload row. The viewModel supplies both click listeners and the image, and
 * viewModel.upload.crossVisible controls crossView's visibility. Every view update is gated on its own
 * dirty bit combined with the full-rebind bit 0x4.
 */
public class UploadFileItemBinding extends RowItemUploadFilesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private CrossClickListener mCrossListener;
    private ItemClickListener mItemListener;

    /**
     * Starts with all bits set, so the binding reports pending work until invalidateAll narrows
     * the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public UploadFileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 3 views into bindings[0..2], which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,sIncludes, sViewsWithIds));
    }
    private UploadFileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, slot 0, which crossVisible fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // Clears the tags the layout placed on these views before the root tag is set.
        this.crossView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 appears in both masks used by executeBindings (0x6 and 0x7), so this refreshes
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 2: viewModel
        if (2 == variableId) {
            // Throws ClassCastException if the value is not a ResumeUploadItem.
            setViewModel((employment2.ResumeUploadItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable employment2.ResumeUploadItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 2 that setVariable accepts for viewModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 must stay the crossVisible observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCrossVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCrossVisibleChanged(androidx.databinding.ObservableInt CrossVisible, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        employment2.ResumeUploadItem viewModel = this.viewModel;
        // viewModel.upload
        com.valnenia.seeker.views.model.profiebuilding.UploadFileModel viewModelUpload = null;
        // viewModel.upload.crossVisible
        androidx.databinding.ObservableInt viewModelUploadCrossVisible = null;
        // viewModel.upload.imageBase64
        android.net.Uri viewModelUploadImageBase64 = null;
        // viewModel.upload.crossVisible.get
        int viewModelUploadCrossVisibleGet = 0;
        UploadFileItemBinding.ItemClickListener androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener = null;
        UploadFileItemBinding.CrossClickListener androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener1 = null;

        // 0x7 covers crossVisible (0x1), viewModel (0x2) and full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // Both listeners are created once and reused, and setValue only swaps the viewModel. With a
            // null viewModel both locals stay null, so the views' click listeners are cleared.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        if(mItemListener == null) {
                            mItemListener = new UploadFileItemBinding.ItemClickListener();
                        }
                        androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener = mItemListener.setValue(viewModel);
                        if(mCrossListener == null) {
                            mCrossListener = new UploadFileItemBinding.CrossClickListener();
                        }
                        androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener1 = mCrossListener.setValue(viewModel);
            }

                if (viewModel != null) {
                    // read viewModel.upload
                    viewModelUpload = viewModel.getUpload();
                }

                if (viewModelUpload != null) {
                    // read viewModel.upload.crossVisible
                    viewModelUploadCrossVisible = viewModelUpload.isCrossVisible();
                }

                // Registers on every pass, even with null. This moves observation to the current
                // crossVisible, or drops the previous one.
                updateRegistration(0, viewModelUploadCrossVisible);

                // If the viewModel, upload or observable is missing, visibility stays 0, which is
                // View.VISIBLE.
                if (viewModelUploadCrossVisible != null) {
                    // read viewModel.upload.crossVisible.get()
                    viewModelUploadCrossVisibleGet = viewModelUploadCrossVisible.get();
                }

            // The image is re-read only when the viewModel changed or on a full rebind, not when
            // crossVisible alone flipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModelUpload != null) {
                    // read viewModel.upload.imageBase64
                    viewModelUploadImageBase64 = viewModelUpload.getImageBase64();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // crossView receives the openEditResume handler, and mboundView1 receives
            // openUploadFromItem.
            this.crossView.setOnClickListener(androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(androidDatabindingAdaptersClickBindingAdapterAndroidViewViewOnClickListener1);
            // Receives a null Uri when the viewModel or its upload is null.
            com.valnenia.seeker.views.utils.UtilsKt.loadImageFromUri(this.mboundView1, viewModelUploadImageBase64);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the observable's int straight through as a View visibility constant.
            this.crossView.setVisibility(viewModelUploadCrossVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private employment2.ResumeUploadItem value;
        public ItemClickListener setValue(employment2.ResumeUploadItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openEditResume(arg0); 
        }
    }
    /**
     * Follows the same pattern as ItemClickListener, but routes clicks to openUploadFromItem.
     */
    public static class CrossClickListener implements android.view.View.OnClickListener{
        private employment2.ResumeUploadItem value;
        public CrossClickListener setValue(employment2.ResumeUploadItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openUploadFromItem(arg0); 
        }
    }
    // flag mapping
        // bit 0 for crossVisible
        // bit 1 for viewModel
        // bit 2 for full rebind
}
