/*
 * Keeps a job listing layout's action button in step with a JobListingViewModel. Calling
 * setViewModel, or a change to the model's observable emptyViewVisible, sets bits in mDirtyFlags
 * and schedules a pass. executeBindings then clears the bits and reapplies only the parts they
 * cover. Bit 0x1 tracks the observable, 0x2 the view model and 0x4 a full invalidate. Each pass
 * registers the current observable again in slot 0, so onFieldChange sees its later changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.jobalert.JobListingViewModel;

import com.valnenia.seeker.views.R;

/**
 * Binds the action button of a job listing layout: the click goes to the view model's
 * onClearFilters and the visibility comes from its emptyViewVisible value.
 */
public class ActionButtonBinding3 extends ImageBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by resource id, and ivIcon lands in slot 2 of the
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.Button mActionButton;
    private ButtonClickListener mClickListener;

    public ActionButtonBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root layout, slot 1 the button
        // and slot 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: emptyViewVisible, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed so mapBindings could locate the views, so they are cleared
        // once the views are held.
        this.mRootLayout.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[1];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // This runs after every field is set, so the first pass binds everything. It also replaces
        // the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x4 alone is enough: every check
                // in executeBindings masks with 0x6 or 0x7, and both include 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is stored; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((JobListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JobListingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass rebuild both the listener and the visibility, because
            // both masks include this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyViewVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyViewVisibleChanged(androidx.databinding.ObservableInt EmptyViewVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // while views are updating sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobListingViewModel ViewModel = viewModel;
        ButtonClickListener ViewModelOnClearFiltersListener = null;
        // This stays 0, which is View.VISIBLE, when the model or its observable is null.
        int ViewModelEmptyViewVisibleGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                ObservableInt ViewModelEmptyViewVisible = null;
                if (ViewModel != null) {
                    // read ViewModel.emptyViewVisible
                    ViewModelEmptyViewVisible = ViewModel.getEmptyViewVisible();
                }
                // This also runs when the observable is null, so slot 0 always follows whatever
                // the model currently holds.
                updateRegistration(0, ViewModelEmptyViewVisible);


                if (ViewModelEmptyViewVisible != null) {
                    // read ViewModel.emptyViewVisible.get()
                    ViewModelEmptyViewVisibleGet = ViewModelEmptyViewVisible.get();
                }

                // A pass raised only by the observable (dirty 0x1) skips this block because 0x1 &
                // 0x6 is 0, so the existing listener is kept.
                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                    // read ViewModel::onClearFilters, reusing the cached listener
                    if (mClickListener == null) {
                        mClickListener = new ButtonClickListener();
                    }
                    ViewModelOnClearFiltersListener = mClickListener.withHandler(ViewModel);
                }
        }

        // With dirty 0x2 and a null model, the listener stays null and the button's click listener
        // is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mActionButton.setOnClickListener(ViewModelOnClearFiltersListener);
        }
        // For example, when the observable changes, onFieldChange sets 0x1; 0x1 & 0x7 is nonzero,
        // so the button takes the new int as its visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mActionButton.setVisibility(ViewModelEmptyViewVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private JobListingViewModel value;
        /**
         * Returns null for a null model, so a listener is attached only when onClick has a model
         * to call.
         */
        public ButtonClickListener withHandler(JobListingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the stored model's
            // onSearchClick.
            this.value.onSearchClick(arg0);
        }
    }
    // dirty flag
     private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.emptyViewVisible
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
