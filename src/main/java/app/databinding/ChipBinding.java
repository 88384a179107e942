/*
 * Binds a chip layout to a SkillItemViewModel: the item's text goes on the chip, and a click
 * anywhere on the root LinearLayout is forwarded to the item's onClick. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and writes both views. The item has no observable fields, so its text and
 * listener are reread only when setItem or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ChipBinding extends SimpleLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.chip.Chip chipView;
    // listeners
    private ChipBinding.ChipClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from root. Slot 0 is the root LinearLayout handed to
        // the superclass, and slot 1 is the chip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observables are ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.chipView = (com.google.android.material.chip.Chip) bindings[1];
        this.chipView.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the setters use, so a bit set on another thread
            // is seen. Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 (0x2) is the full-invalidate bit and 0x1 is the item bit. executeBindings acts on
            // either one through the mask 0x3. Assigning instead of OR-ing loses nothing, because
            // 0x2 alone already triggers every write.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is applied, and it goes through setItem so the dirty bit and
        // notification happen as well. Any other id returns false, so the caller knows it was not
        // taken.
        if (2 == variableId) {
            setItem((app.filter.SkillItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.filter.SkillItemViewModel Item) {
        // The item is stored before its bit is set, so the pass that the bit schedules reads the
        // new item.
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
            // The bits are copied and cleared together inside the lock. A setItem arriving during
            // this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.filter.SkillItemViewModel item = this.item;
        java.lang.String itemText = null;
        ChipBinding.ChipClickListener itemOnClickAndroidViewViewOnClickListener = null;

        // Example: setItem(x) with a non-null x sets 0x1, and 0x1 & 0x3 is nonzero, so the text
        // and listener come from x. With a null item both locals stay null, so the chip text is
        // cleared and llRoot's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    itemText = item.getText();

                    // One listener instance is created per binding and reused afterwards. bind
                    // only repoints it at the current item, and because item is non-null here bind
                    // returns the instance itself.
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        itemOnClickAndroidViewViewOnClickListener = new ChipBinding.ChipClickListener();
                        mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener;
                    }
                    else {
                        itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                    }
                    itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.bind(item);
                }
        }
        // The writes use the same 0x3 mask as the reads, so the views are touched exactly when the
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chipView, itemText);
            this.llRoot.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ChipClickListener implements android.view.View.OnClickListener{
        private app.filter.SkillItemViewModel value;
        public ChipClickListener bind(app.filter.SkillItemViewModel value) {
            this.value = value;
            // A null value yields a null listener, so the caller installs none instead of one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
