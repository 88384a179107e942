/*
 * Binds one picked role row, whose root is a single TextView. setModel stores the
 * SearchSuggestionViewModel in the superclass field and sets a dirty bit. executeBindings then
 * writes the model's text into that TextView and routes its clicks to the model's onClick.
 * mDirtyFlags, guarded by synchronized, carries changes from the setter to the pass. A null model
 * leaves the view with no text and no click listener.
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

import app.filter.SearchSuggestionViewModel;

/**
 * Binding for item_selection_role_selected, one picked role: its text (model.text), and a click
 * removes it (model.onClick).
 */
public class ItemSelectionRoleSelectedBinding extends SingleModelBinding {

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
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemSelectionRoleSelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView, which is both the click target and the text target.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSelectionRoleSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass run even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting is enough here: executeBindings checks 0x1 and 0x2 through one mask of
            // 0x3.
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
        // Only variable id 2 is accepted, as the model. Other ids return false.
        if (2 == variableId) {
            setModel((SearchSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchSuggestionViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR preserves a pending full rebind; 0x2 | 0x1 = 0x3 still passes the 0x3 test.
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
            // Zeroing inside the lock means a setModel call racing this pass leaves its own bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        String modelText = null;
        View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
        SearchSuggestionViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelText = model.getText();
                // The cached listener is created once and reused; each pass only points it at the
                // current model.
                modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null)
                        ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
            }
            // Both setters run even for a null model, so a recycled row drops its old text and
            // click handler.
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView0, modelText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchSuggestionViewModel value;

        public OnClickListenerImpl setValue(SearchSuggestionViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the view is left unclickable instead of
            // holding an empty handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
