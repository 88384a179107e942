/*
 * Binds a MasterDataItemViewModel to a layout made of a LinearLayout root and one TextView, and
 * writes the item's name into that TextView. setItem and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and sets the text when either bit is present. No observables are registered, so a name
 * that changes inside the same item shows only after the item is set again or everything is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.MasterDataItemViewModel;

public class ContentTextBinding extends TextBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.LinearLayout root;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind. The field starts with every bit set, and
     * the constructor's invalidateAll then replaces that value with 2.
     */
    private long mDirtyFlags = -1L;

    public ContentTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: slot 0 is the LinearLayout root and slot 1 is the
        // TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ContentTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.textView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
            // because the 0x3 mask in executeBindings covers 0x2 as well.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setItem((MasterDataItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MasterDataItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemName = null;
        MasterDataItemViewModel item = this.item;

        // With a null item the name stays null, and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, itemName);
        }
    }
}
