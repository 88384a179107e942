/*
 * Binds a clickable list row to a CountryItemViewModel: a click on the row goes to the model's
 * onClick, and three text views show its language name, ISO label and phone code. setViewModel
 * sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reapplies
 * everything whenever either bit is set. No observables are registered, so values are read again
 * only when the model is replaced or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.CountryItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableTextBinding2 extends TextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mNameText;
    @NonNull
    private final android.widget.TextView mMessageText;
    private ItemClickListener mClickListener;

    public ClickableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root row, slot 1 the name text, slot 2 the message text and slot 3 the
        // text view handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mMessageText = (android.widget.TextView) bindings[2];
        this.mMessageText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is stored; any other id returns false.
        if (2 == variableId) {
            setViewModel((CountryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CountryItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so every call returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setViewModel call made during
        // binding raises a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryItemViewModel ViewModel = viewModel;
        ItemClickListener ViewModelOnClickListener = null;
        java.lang.String ViewModelIsoLabel = null;
        java.lang.String ViewModelLanguageName = null;
        java.lang.String ViewModelPhoneCode = null;

        // With a null model the four locals stay null, so the pass clears all three texts and
        // removes the row's click listener.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
                // read ViewModel::onClick, reusing the cached listener
                if (mClickListener == null) {
                    mClickListener = new ItemClickListener();
                }
                // withViewModel returns the cached listener pointed at this model, or null for a
                // null model.
                ViewModelOnClickListener = mClickListener.withViewModel(ViewModel);
                // read ViewModel.isoLabel
                ViewModelIsoLabel = ViewModel.getIsoLabel();
                // read ViewModel.languageName
                ViewModelLanguageName = ViewModel.getLanguageName();
                // read ViewModel.phoneCode
                ViewModelPhoneCode = ViewModel.getPhoneCode();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRootLayout.setOnClickListener(ViewModelOnClickListener);
            TextViewBindingAdapter.setText(this.mNameText, ViewModelLanguageName);
            TextViewBindingAdapter.setText(this.mMessageText, ViewModelIsoLabel);
            TextViewBindingAdapter.setText(this.textView, ViewModelPhoneCode);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private CountryItemViewModel value;
        public ItemClickListener withViewModel(CountryItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the stored model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
     private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
