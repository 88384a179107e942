/*
 * Binds one picked item row made of a single TextView. setViewModel stores a
 * SearchSuggestionAltViewModel in the superclass field and sets a dirty bit. The next
 * executeBindings shows the view model's text and sends clicks on the text view to its onClick.
 * The flag word is shared between the setter and the pass under synchronized. When the view model
 * is null, the text is cleared and no listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.filter.SearchSuggestionAltViewModel;

/**
 * Binding for item_selection_selected, one picked item: its text (viewModel.text), and a click removes
 * it (viewModel.onClick).
 */
public class ItemSelectionSelectedBinding2 extends SimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemSelectionSelectedBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root TextView; no child ids are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSelectionSelectedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass clears or fills the view even before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is fine, because the pass treats either bit the same
            // through the 0x3 mask.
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
        // Variable id 2 is the only one mapped, to the view model. Anything else returns false.
        if (2 == variableId) {
            setViewModel((SearchSuggestionAltViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchSuggestionAltViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // For example, after invalidateAll the flags are 0x2; this makes them 0x3, and either
            // value triggers a rebind.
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
            // Taking and clearing the flags in one locked step lets a concurrent setter's bit
            // survive for the following pass.
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        SearchSuggestionAltViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.getText();
                // A single listener instance lives for the binding's lifetime; setValue retargets
                // it at the current view model.
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Running these with null values on a missing view model wipes any text or listener
            // left by a previous bind.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchSuggestionAltViewModel value;

        public OnClickListenerImpl setValue(SearchSuggestionAltViewModel value) {
            this.value = value;
            // Null in, null out, so a missing view model removes the click listener altogether.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
