/*
 * Binds a file-choosing layout to a ResumeUploader. A change in the single observable slot sets
 * bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings clears the mask under
 * the lock and re-points four cached click listeners when the view model or everything changed. On
 * any dirty bit it also re-reads the observable returned by getTitle and applies it as
 * progressLayout's visibility. Taps on the file manager, direct link, label and action views are
 * forwarded to the view model's matching handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import app.dashboard.cards.ResumeUploader;

public class FileChooserBinding extends SummaryActivityBinding  {

    /**
     * No include entries are passed. Views are found by their binding tags in slots 0 to 6, or by
     * the three ids below in slots 7 to 9, hence the 10 given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.tv_choose_file, 9);
    }
    /**
     * Listener objects are created on the first rebind that has a view model and are reused after
     * that; only the view model they point at changes.
     */
    @Nullable
    private PrimaryClickListener primaryClickListener;
    @Nullable
    private SecondaryClickListener secondaryClickListener;
    @Nullable
    private TertiaryClickListener tertiaryClickListener;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Null when the layout holds no view in slot 6.
     */
    @Nullable
    private final LoadingProgressBinding loadingProgress;
    @NonNull
    private final LinearLayout directLinkLayout;
    @NonNull
    private final LinearLayout fileManagerLayout;
    @NonNull
    private final LinearLayout progressLayout;
    @Nullable
    private ItemClickListener rowClickListener;
    // holder
    private long mDirtyFlags = -1;
    public FileChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 callback for the observable returned by getTitle. Only field id 0 counts; any other
     * id returns false and schedules nothing.
     */
    private boolean onChangeTitle(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 re-attaches the listeners and re-registers slot 0 against the new view model.
     * Variable id 2 is announced to observers before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable ResumeUploader viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * True while any bit is set, including the initial -1.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableInt) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The mask is read and zeroed inside the lock, so a bit set by a callback during this pass
        // survives to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleAndroidDatabindingObservableFieldsObservableIntGet = 0;
        SecondaryClickListener viewModelDirectLinkClickAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelFileManagerClickAndroidViewViewOnClickListener = null;
        TertiaryClickListener viewModelUpdateClickAndroidViewViewOnClickListener = null;
        ItemClickListener viewModelRemindLaterClickAndroidViewViewOnClickListener = null;
        ResumeUploader viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a change in the title observable leaves dirty at 0x1; 0x1 & 0x6 is 0, so
            // the listeners are left alone and only the visibility below is recomputed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    if (this.rowClickListener == null) {
                        this.rowClickListener = new ItemClickListener();
                    }
                    viewModelRemindLaterClickAndroidViewViewOnClickListener = this.rowClickListener.bind(viewModel);
                    if (this.primaryClickListener == null) {
                        this.primaryClickListener = new PrimaryClickListener();
                    }
                    viewModelFileManagerClickAndroidViewViewOnClickListener = this.primaryClickListener.bind(viewModel);
                    if (this.secondaryClickListener == null) {
                        this.secondaryClickListener = new SecondaryClickListener();
                    }
                    viewModelDirectLinkClickAndroidViewViewOnClickListener = this.secondaryClickListener.bind(viewModel);
                    if (this.tertiaryClickListener == null) {
                        this.tertiaryClickListener = new TertiaryClickListener();
                    }
                    viewModelUpdateClickAndroidViewViewOnClickListener = this.tertiaryClickListener.bind(viewModel);
                }
            }

            // read viewModel.title
            ObservableInt viewModelTitle = null;
            // Runs for any dirty bit. With no view model, the slot is registered with null, which
            // drops a listener from an earlier view model, and the visibility falls back to 0.
            if ((viewModel) != null) {
                viewModelTitle = (viewModel.getTitle());
            }
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleAndroidDatabindingObservableFieldsObservableIntGet = (viewModelTitle.get());
            }
        }
        // With a null view model these locals stay null, and all four views lose their click
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fileManagerLayout.setOnClickListener(viewModelFileManagerClickAndroidViewViewOnClickListener);
            this.directLinkLayout.setOnClickListener(viewModelDirectLinkClickAndroidViewViewOnClickListener);
            this.labelThree.setOnClickListener(viewModelRemindLaterClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(viewModelUpdateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressLayout.setVisibility(viewModelTitleAndroidDatabindingObservableFieldsObservableIntGet);
        }
    }
    /**
     * Accepts only variable id 2; any other id reports false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ResumeUploader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // listeners
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private ResumeUploader value;
        /**
         * Returns null for a null view model, so passing the result to setOnClickListener detaches
         * the handler. onClick relies on value being non-null; the same holds for the other three
         * listener classes.
         */
        public PrimaryClickListener bind(ResumeUploader value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to fileManagerLayout.
            this.value.onFileManagerClick(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ResumeUploader value;
        public SecondaryClickListener bind(ResumeUploader value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to directLinkLayout.
            this.value.onDirectLinkClick(arg0);
        }
    }
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private ResumeUploader value;
        public TertiaryClickListener bind(ResumeUploader value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to actionButton.
            this.value.onUpdateClick(arg0);
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ResumeUploader value;
        public ItemClickListener bind(ResumeUploader value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to labelThree and held in the rowClickListener field.
            this.value.onRemindLaterClick(arg0);
        }
    }

    /**
     * One observable slot. The superclass receives the text views at slots 9, 8, 1 and 7 and the
     * button at slot 4, in the order it declares them.
     */
    private FileChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                    super(bindingComponent, root, 1
            ,(TextView) bindings[9]
            ,(TextView) bindings[8]
            ,(TextView) bindings[1]
            ,(Button) bindings[4]
            ,(TextView) bindings[7]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.directLinkLayout = (LinearLayout) bindings[3];
        this.directLinkLayout.setTag(null);
        this.fileManagerLayout = (LinearLayout) bindings[2];
        this.fileManagerLayout.setTag(null);
        // When slot 6 holds no view, loadingProgress stays null.
        this.loadingProgress = (bindings[6]!=null) ? LoadingProgressBinding.bind((View) bindings[6]) : null;
        this.progressLayout = (LinearLayout) bindings[5];
        this.progressLayout.setTag(null);
        this.labelThree.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }
}
