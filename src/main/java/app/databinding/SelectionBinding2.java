/*
 * Data binding for the filter options selection screen, built on AbstractEditTextRecyclerBinding.
 * The constructor maps seven slots, clears the view tags and schedules a full rebind. setViewModel
 * and changes to progressVisibility or emptyVisibility only set dirty bits. executeBindings then
 * reads the values it needs, applies the visibilities, and installs a SelectionTextWatcher that
 * sends each text change on editText to FilterOptionsViewModel.onTextChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.FilterOptionsViewModel;

/**
 * Binds the filter options selection screen. emptyVisibility sets the visibility of the edit text
 * and the slot-1 layout, progressVisibility sets the visibility of the body, and typed text goes to the
 * view model.
 */
public class SelectionBinding2 extends AbstractEditTextRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 6 hold id-only views; slots 0 to 3 and 5 are not in this map.
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.rvSelection, 6);
    }
    // text change listener forwarded to the view model
    private SelectionTextWatcher mEditTextBeforeTextChangedAndEditTextOnTextChangedAndEditTextAfterTextChanged;

    private final RelativeLayout body;
    private final LinearLayout mboundView0;
    private final LoadingProgressBinding mboundView3;
    /**
     * Dirty bits: 0x1 progressVisibility, 0x2 emptyVisibility, 0x4 new view model, 0x8 everything.
     * The initial -1 keeps all bits set until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public SelectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local field slots match progressVisibility (0) and emptyVisibility (1).
        super(bindingComponent, root, 2
                , (AppCompatEditText) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , bindings[4] != null ? AppBarBinding2.bind((View) bindings[4]) : null
                );
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names do not follow slot numbers: body is slot 3 and mboundView3 is slot 5.
        this.body = (RelativeLayout) bindings[3];
        this.body.setTag(null);
        this.mboundView3 = bindings[5] != null ? LoadingProgressBinding.bind((View) bindings[5]) : null;
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which lies inside every mask in executeBindings.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
        // Only id 2 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((FilterOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FilterOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xc, 0xd and 0xe, so a new view model re-reads both visibilities and
            // re-installs the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        // Only field id 0 sets the bit, here and in the emptyVisibility handler; any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(ObservableInt ViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the bits under the lock, so changes made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        int viewModelEmptyVisibilityGet = 0;
        SelectionTextWatcher textWatcher = null;
        FilterOptionsViewModel viewModel = mViewModel;
        ObservableInt viewModelProgressVisibility = null;
        ObservableInt viewModelEmptyVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Masks: 0xc means a new view model or everything, 0xd adds progressVisibility,
                // and 0xe adds emptyVisibility. Example: emptyVisibility changing alone gives 0x2,
                // which passes only 0xe, so the visibility of editText and container is updated
                // while the watcher and body are left alone.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                        if (mEditTextBeforeTextChangedAndEditTextOnTextChangedAndEditTextAfterTextChanged == null) {
                            mEditTextBeforeTextChangedAndEditTextOnTextChangedAndEditTextAfterTextChanged = new SelectionTextWatcher();
                        }
                        textWatcher = mEditTextBeforeTextChangedAndEditTextOnTextChangedAndEditTextAfterTextChanged.setValue(viewModel);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.progressVisibility
                                viewModelProgressVisibility = viewModel.getProgressVisibility();
                            }
                            // Moves the slot-0 listener to the current observable, or removes it
                            // when there is no view model.
                            updateRegistration(0, viewModelProgressVisibility);


                            if (viewModelProgressVisibility != null) {
                                // read viewModel.progressVisibility.get()
                                viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                            }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.emptyVisibility
                                viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                            }
                            updateRegistration(1, viewModelEmptyVisibility);


                            // With no view model the value stays 0, which is View.VISIBLE, so
                            // editText and container are shown.
                            if (viewModelEmptyVisibility != null) {
                                // read viewModel.emptyVisibility.get()
                                viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                            }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.editText.setVisibility(viewModelEmptyVisibilityGet);
            this.container.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter removes the watcher it added earlier. It then adds a new one that calls
            // only onTextChanged, unless textWatcher is null, as it is when there is no view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, textWatcher, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The raw progressVisibility value is used directly as a View visibility constant.
            this.body.setVisibility(viewModelProgressVisibilityGet);
        }
    }
    /**
     * Adapts the binding's on-text-changed callback to the view model; it holds one view model at
     * a time.
     */
    public static class SelectionTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private FilterOptionsViewModel value;
        public SelectionTextWatcher setValue(FilterOptionsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setTextWatcher, which then installs nothing.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start,int before, int count) {
            // Within this binding, value is non-null whenever the watcher is installed, because
            // executeBindings calls setValue only with a non-null view model.
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
