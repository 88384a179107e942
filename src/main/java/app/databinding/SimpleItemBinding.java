/*
 * Binds a selectable master-data row: setItem stores the item and schedules a rebind, and
 * executeBindings then copies the item's name, visibility and click target onto the row's views in
 * one step. A single mask guards every write, so any pending bit refreshes all three together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.MasterDataSelectItem;

/**
 * Binds a MasterDataSelectItem to a row with an icon and a name. The bits are item 1 and full
 * rebind 2, so mask 3 covers both. There are no observable slots, so the icon, name and listener
 * refresh only after setItem or invalidateAll. Editing the item in place changes nothing on
 * screen.
 */
public class SimpleItemBinding extends IconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind with an item and reused; setValue points it at the current item.
     */
    private SimpleItemClickHandler clickListener;

    // Bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    /**
     * bindings[1]; receives the item's name.
     */
    private final TextView nameText;

    public static class SimpleItemClickHandler implements View.OnClickListener {
        private MasterDataSelectItem masterDataSelectItem;

        /**
         * Returns null for a null item, so the container's listener is cleared instead of set.
         */
        public SimpleItemClickHandler setValue(MasterDataSelectItem masterDataSelectItem) {
            this.masterDataSelectItem = masterDataSelectItem;
            if (masterDataSelectItem == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the item given to the last setValue.
            this.masterDataSelectItem.onClick(view);
        }
    }

    static {
        // With no includes and no id-only views, all three views are found by their binding tags.
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includes;
        sViewsWithIds = sparseIntArray;
    }

    public SimpleItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(MasterDataSelectItem data) {
        // Null is accepted: on the next pass the name is set to null, the icon gets visibility 0
        // and the listener is removed.
        this.mItem = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning 2 drops bit 1, which the shared mask 3 covers anyway.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable is ever registered, so there is no slot to route and every callback returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: setItem(null) gives dirtyFlags 1. Mask 3 passes, and the null branch leaves
        // visibility at 0 (View.VISIBLE) and the name null, so the icon shows, the text is set to
        // null and the listener is removed.
        MasterDataSelectItem masterDataSelectItem = this.mItem;
        String itemName = null;
        SimpleItemClickHandler simpleItemClickHandler;
        int visibility;
        if ((dirtyFlags & 3) != 0) {
            if (masterDataSelectItem != null) {
                SimpleItemClickHandler simpleItemClickHandler2 = this.clickListener;
                if (simpleItemClickHandler2 == null) {
                    simpleItemClickHandler2 = new SimpleItemClickHandler();
                    this.clickListener = simpleItemClickHandler2;
                }
                simpleItemClickHandler = simpleItemClickHandler2.setValue(masterDataSelectItem);
                visibility = masterDataSelectItem.getVisibility();
                itemName = masterDataSelectItem.getName();
            } else {
                simpleItemClickHandler = null;
                visibility = 0;
            }
        } else {
            simpleItemClickHandler = null;
            visibility = 0;
        }
        // Uses the same mask as the test above, so the values written are always the ones just
        // computed.
        if ((dirtyFlags & 3) != 0) {
            this.icon.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            this.container.setOnClickListener(simpleItemClickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setItem((MasterDataSelectItem) object);
        } else {
            handled = false;
        }
        return handled;
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are 0 observable slots. bindings has 3 entries, indices 0 to 2, matching the count
        // given to mapBindings.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (LinearLayout) bindings[0]);
        // Replaced with 2 by invalidateAll just below, which schedules the first bind.
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
