package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.profile5.WorkSampleViewModel;
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Binds one work-sample row to a WorkSampleViewModel. The dirtyFlags bits are: 0x1 for the
 * action-button visibility observable, 0x2 for the close-image observable, 0x4 when the viewModel is
 * replaced, and 0x8 for a full rebind.
 */
public class WorkSampleItemBinding extends RowItemWorkSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatImageView closeImage;
    @NonNull
    private final AppCompatTextView actionButton;
    @NonNull
    private final LinearLayout descriptionLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView urlText;
    private SecondaryClickListener secondaryClickListener;
    private WorkSampleItemBinding.PrimaryClickListener primaryClickListener;
    private long dirtyFlags;

    public WorkSampleItemBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // Nine views are mapped. Each field below reads a fixed index of this array, so the
        // indices must stay in step with the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private WorkSampleItemBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // The base class gets two observed slots, one per ObservableInt registered in
        // executeBindings. Index 8 becomes primaryActionImage in the base class.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[8]
        );
        this.dirtyFlags = -1L;
        this.primaryActionImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.closeImage = (AppCompatImageView) bindings[1];
        closeImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        titleText.setTag(null);
        this.urlText = (TextView) bindings[3];
        urlText.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[4];
        descriptionLayout.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        descriptionText.setTag(null);
        this.actionButton = (AppCompatTextView) bindings[7];
        actionButton.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 above with 0x8. Every mask in executeBindings includes
        // 0x8, so the first pass binds every view.
        invalidateAll();
    }
    private boolean onPrimaryObservableChanged(ObservableInt observable, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (WorkSampleItemBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryObservableChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (WorkSampleItemBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable final WorkSampleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // This is the same variable id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 alone is enough because every rebind mask contains
            // it, so pending bits cannot be lost.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryObservableChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSecondaryObservableChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear the flags under the lock. A change that arrives mid-pass then sets fresh
        // bits and triggers another pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WorkSampleViewModel viewModel = this.viewModel;
        WorkSamples itemWorkSamples = null;
        String itemUrl = null;
        ObservableInt itemCloseImage = null;
        android.view.View.OnClickListener itemOnPrimaryClickAndroidViewViewOnClickListener = null;
        int itemActionButtonVisibilityGet = 0;
        String itemDescription = null;
        ObservableInt itemActionButtonVisibility = null;
        int itemCloseImageGet = 0;
        android.view.View.OnClickListener itemOnSecondaryClickAndroidViewViewOnClickListener = null;
        int itemShowUrlVisibility = 0;
        String itemWorkTitle = null;
        int itemShowDescVisibility = 0;
        String itemWorkingFrom = null;
        int itemShowWorkingFromVisibility = 0;

        // Worked example: the close-image observable fires, so the flags are 0x2. 0x2 & 0xc and
        // 0x2 & 0xd are both 0, so only the 0xe branch runs and only closeImage is rebound.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null viewModel everything keeps its default: texts null, visibilities 0
                // (View.VISIBLE), and click listeners null. The two listener objects are created
                // once and reused; withItem only repoints them.
                if (viewModel != null) {
                    // read (viewModel)::onPrimaryClick
                    itemOnPrimaryClickAndroidViewViewOnClickListener = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).withItem(viewModel));
                    // read viewModel.workingFrom
                    itemWorkingFrom = viewModel.getWorkPeriod();
                    // read viewModel.workTitle
                    itemWorkTitle = viewModel.getWorkTitle();
                    // read (viewModel)::onSecondaryClick
                    itemOnSecondaryClickAndroidViewViewOnClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).withItem(viewModel));
                    // read viewModel.showDescVisibility
                    itemShowDescVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.showUrlVisibility
                    itemShowUrlVisibility = viewModel.getUrlVisibility();
                    // read viewModel.showWorkingFromVisibility
                    itemShowWorkingFromVisibility = viewModel.getWorkingFromVisibility();
                    // read viewModel.workSamples
                    itemWorkSamples = viewModel.getWorkSampleValue();
                }

                if (itemWorkSamples != null) {
                    // read viewModel.workSamples.url
                    itemUrl = itemWorkSamples.getUrl();
                    // read viewModel.workSamples.description
                    itemDescription = itemWorkSamples.getDescription();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtonVisibility
                    itemActionButtonVisibility = viewModel.getAutoUpdateBadgeVisibilityValue();
                }
                // This runs even when the value is null, so a replaced viewModel's observable no longer
                // marks this row dirty.
                updateRegistration(0, itemActionButtonVisibility);

                if (itemActionButtonVisibility != null) {
                    itemActionButtonVisibilityGet = itemActionButtonVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeImage
                    itemCloseImage = viewModel.getIconDrawable();
                }
                updateRegistration(1, itemCloseImage);

                if (itemCloseImage != null) {
                    itemCloseImageGet = itemCloseImage.get();
                }
            }
        }
        // Text, URL, description and both click listeners change only when the viewModel is replaced or
        // on a full rebind, never on an observable tick.
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryActionImage.setOnClickListener(itemOnPrimaryClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemWorkTitle);
            this.urlText.setVisibility(itemShowUrlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, itemUrl);
            this.descriptionLayout.setVisibility(itemShowWorkingFromVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemWorkingFrom);
            this.descriptionText.setVisibility(itemShowDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            this.actionButton.setOnClickListener(itemOnSecondaryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            UtilsKt.bindImageResourceId(this.closeImage, itemCloseImageGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionButton.setVisibility(itemActionButtonVisibilityGet);
        }
    }

    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private WorkSampleViewModel viewModel;

        public PrimaryClickListener withItem(final WorkSampleViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null viewModel makes setOnClickListener clear the listener instead
            // of attaching one whose onClick would dereference null.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is non-null whenever this listener is attached, because withItem returns null
            // otherwise.
            this.viewModel.onMoreClick(arg0);
        }
    }

    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private WorkSampleViewModel viewModel;

        public SecondaryClickListener withItem(final WorkSampleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.showOverflowMenu(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only id 2 is handled; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((WorkSampleViewModel) variable);
            return true;
        }
        return variableSet;
    }

}
