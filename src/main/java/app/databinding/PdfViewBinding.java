/*
 * Binds a PDF view layout to an ExperienceCheckViewModel. Two observable ints set the image
 * resources of two image views. Three click handlers forward taps on the share area, the preview
 * area and the action button to selectFirst, selectSecond and onAddClick. setViewModel,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them and updates the views whose masks match. The bits are 0x1
 * for checkTwo, 0x2 for checkOne, 0x4 for the view model and 0x8 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import employment2.ExperienceCheckViewModel;

public class PdfViewBinding extends ImageButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, placed in slots 6 to 8 of the 9-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final android.widget.LinearLayout rootLayout;
    private final RelativeLayout shareLayout;
    private final androidx.appcompat.widget.AppCompatImageView pdfPreviewImage;
    private final RelativeLayout previewLayout;
    private final androidx.appcompat.widget.AppCompatImageView pdfImageView;
    /**
     * The three handlers are created on the first bind that has a non-null view model, then reused
     * and rebound to the current view model.
     */
    private PdfPreviewClickHandler mPreviewHandler;
    private PdfShareClickHandler mShareHandler;
    private PdfDownloadClickHandler mDownloadHandler;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {

        sViewsWithIds.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.pdfImage1, 7);
        sViewsWithIds.put(R.id.pdfImage, 8);
    }

    public PdfViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 9, sIncludes, sViewsWithIds));
    }

    private PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable ids: 0 for checkTwo and 1 for checkOne. Slot 5 becomes the
        // superclass's action button, and the toolbar binding is null when slot 6 is absent.
        super(bindingComponent, root, 2,
                (android.widget.Button) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7], bindings[6] != null ?
                AppBarBinding2.bind((View) bindings[6]) : null);
        // Clears the marker tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.shareLayout = ((RelativeLayout) bindings[1]);
        this.shareLayout.setTag(null);
        this.pdfPreviewImage = ((androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        this.pdfPreviewImage.setTag(null);
        this.previewLayout = ((RelativeLayout) bindings[3]);
        this.previewLayout.setTag(null);
        this.pdfImageView = ((androidx.appcompat.widget.AppCompatImageView) bindings[4]);
        this.pdfImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the image dirty, and other ids return false. onChangeViewModelCheckOne
     * does the same for 0x2.
     */
    private boolean onChangeViewModelCheckTwo(
            androidx.databinding.ObservableInt viewModelCheckTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelCheckOne(
            androidx.databinding.ObservableInt viewModelCheckOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Sets 0x4, which is part of all three masks 0xd, 0xe and 0xc, so both images and all
     * listeners are refreshed on the next pass.
     */
    @Override
    public void setViewModel(ExperienceCheckViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This binding has no included layouts, so only its own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x8 rather than ORing it in; 0x8 is in every mask, so the next pass rebuilds
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local id 0 is checkTwo and 1 is checkOne, matching the updateRegistration calls in
     * executeBindings; any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCheckTwo(
                        (androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelCheckOne(
                        (androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so changes made during the pass set new bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // If the view model or an observable is null, 0 is passed as the image value and null as
        // each listener.
        int viewModelCheckOneGet = 0;
        PdfDownloadClickHandler viewModelOnAddClickAndroidx = null;
        androidx.databinding.ObservableInt viewModelCheckOne = null;
        int viewModelCheckTwoGet = 0;
        PdfPreviewClickHandler viewModelSelectSecondAndroidxView = null;
        PdfShareClickHandler viewModelSelectFirstAndroidxView = null;
        androidx.databinding.ObservableInt viewModelCheckTwo = null;
        ExperienceCheckViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers checkTwo, the view model and a full rebind. Example: checkOne changes and
            // dirty is 0x2. 0x2 & 0xd is 0, so checkTwo is not read. 0x2 & 0xe is 0x2, so only
            // pdfImageView is updated. 0x2 & 0xc is 0, so the listeners stay.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkTwo
                    viewModelCheckTwo = viewModel.getCheckTwo();
                }
                // Registers id 0 again on the current observable, or drops it when null, so only
                // the current view model's checkTwo triggers rebinds.
                updateRegistration(0, viewModelCheckTwo);


                if (viewModelCheckTwo != null) {
                    // read viewModel.checkTwo.get()
                    viewModelCheckTwoGet = viewModelCheckTwo.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkOne
                    viewModelCheckOne = viewModel.getCheckOne();
                }
                updateRegistration(1, viewModelCheckOne);


                if (viewModelCheckOne != null) {
                    // read viewModel.checkOne.get()
                    viewModelCheckOneGet = viewModelCheckOne.get();
                }
            }
            // Listeners depend only on which view model is set, not on the observable values.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectFirst()::selectFirst
                    if (this.mShareHandler == null) {
                        this.mShareHandler = new PdfShareClickHandler();
                    }
                    viewModelSelectFirstAndroidxView = this.mShareHandler.bind(viewModel);

                    // read viewModel.onAddClick()::onAddClick
                    if (this.mDownloadHandler == null) {
                        this.mDownloadHandler = new PdfDownloadClickHandler();
                    }
                    viewModelOnAddClickAndroidx = this.mDownloadHandler.bind(viewModel);

                    // read viewModel.selectSecond()::selectSecond
                    if (this.mPreviewHandler == null) {
                        this.mPreviewHandler = new PdfPreviewClickHandler();
                    }
                    viewModelSelectSecondAndroidxView = this.mPreviewHandler.bind(viewModel);
                }
            }
        }
        // A null listener removes any earlier click action from that view.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionButton.setOnClickListener(viewModelOnAddClickAndroidx);
            this.shareLayout.setOnClickListener(viewModelSelectFirstAndroidxView);
            this.previewLayout.setOnClickListener(viewModelSelectSecondAndroidxView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw int from checkTwo goes to bindImageResource for the preview image; checkOne
            // feeds pdfImageView below.
            UtilsKt.bindImageResource(this.pdfPreviewImage, viewModelCheckTwoGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            UtilsKt.bindImageResource(this.pdfImageView, viewModelCheckOneGet);
        }
    }

    /**
     * Only variable id 2 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ExperienceCheckViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each handler forwards onClick to one view model method; bind returns null for a null view
     * model, so then no listener is set.
     */
    public static class PdfPreviewClickHandler implements android.view.View.OnClickListener {
        private ExperienceCheckViewModel viewModel;

        public PdfPreviewClickHandler bind(ExperienceCheckViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.selectSecond(arg0);
        }
    }

    public static class PdfShareClickHandler implements android.view.View.OnClickListener {
        private ExperienceCheckViewModel viewModel;

        public PdfShareClickHandler bind(ExperienceCheckViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.selectFirst(arg0);
        }
    }

    public static class PdfDownloadClickHandler implements android.view.View.OnClickListener {
        private ExperienceCheckViewModel viewModel;

        public PdfDownloadClickHandler bind(ExperienceCheckViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAddClick(arg0);
        }
    }
}
