/*
 * Binds one search suggestion row. setViewModel stores the AutoSuggestViewModel and sets a dirty
 * bit. The next executeBindings copies its text into tvText and makes a click on the root call its
 * onClick. The image view at bindings[1] is passed to the superclass constructor. mDirtyFlags,
 * read and written under synchronized, links the setter to the rebind pass. A null view model
 * clears both the text and the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.advancedsearch.AutoSuggestViewModel;

/**
 * Binding for item_search_suggestions, one suggestion: its text (viewModel.text), and a click on
 * the row adds it (viewModel.onClick).
 */
public class ItemSearchSuggestionsBinding extends ImageBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the array from mapBindings hold the image view and tvText; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.mImageView, 1);
        sViewsWithIds.put(R.id.tvText, 2);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    public final TextView tvText;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemSearchSuggestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchSuggestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                );
        this.tvText = (TextView) bindings[2];
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass binds whatever view model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but executeBindings tests 0x1 and 0x2 together, so a
            // pending view-model change is still bound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 maps to the view model. Any other id returns false so the caller
        // knows it was not applied.
        if (2 == variableId) {
            setViewModel((AutoSuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoSuggestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full rebind. For example, 0x2 | 0x1 gives 0x3, and
            // executeBindings tests 0x3 either way.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under the lock. A setter that runs during this pass sets a
            // fresh bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        AutoSuggestViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.getText();
                // One listener object is kept across passes; setValue only swaps in the current
                // view model.
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // With a null view model both locals stay null, so the row loses its click listener
            // and its text is cleared.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvText, viewModelText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AutoSuggestViewModel value;

        public OnClickListenerImpl setValue(AutoSuggestViewModel value) {
            this.value = value;
            // Returning null for a null value leaves the row with no listener at all, rather than
            // one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
