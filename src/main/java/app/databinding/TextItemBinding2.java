/*
 * Binds a MasterDataSelectItem to a selectable row: the item's name goes into a text view, its
 * visibility value onto an icon view, and a click on the container is forwarded to the item's
 * onClick. The item exposes no observables (local field count 0, onFieldChange returns false), so
 * only setData and invalidateAll schedule work. executeBindings refreshes all three views whenever
 * any tracked bit is set. A single ClickHandler instance is created lazily and re-bound to the
 * current item on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.MasterDataSelectItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding2 extends RowItemSelectionBottomsheetBinding  {
    private ClickHandler clickHandler;
    private final TextView mboundView1;
    /**
     * 0x1 marks a data change and 0x2 a full rebind. Both lie inside the 0x3 mask that
     * executeBindings checks.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public TextItemBinding2(DataBindingComponent component, View view) {
        // Three views are mapped, at bindings[0], bindings[1] and bindings[2].
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setData(MasterDataSelectItem data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the data variable id, matching setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 instead of OR-ing them in.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With a null data the visibility stays 0 (View.VISIBLE) and the name stays null.
        int modelVisibility = 0;
        String modelName = null;
        ClickHandler modelClickAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setData arriving during this pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        MasterDataSelectItem data = this.data;

        // Example: after setData dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the icon, the text and
        // the listener are all written; after setData(null) the listener is null, which removes
        // the container's click handler.
        if ((dirtyFlags & 0x3L) != 0) {



                // The handler is reused; bind only swaps the item it forwards to.
                if (data != null) {
                    // read data::onClick
                    modelClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler)).bind(data);
                }


                if (data != null) {
                    // read data.Visibility
                    modelVisibility = data.getVisibility();
                    // read data.Name
                    modelName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(modelVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, modelName);
            this.container.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((MasterDataSelectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public static class ClickHandler implements android.view.View.OnClickListener{
        private MasterDataSelectItem data;
        public ClickHandler bind(MasterDataSelectItem value) {
            this.data = value;
            // Returns null for a null item, so the container never keeps a handler pointing at
            // null.
            return (value == null) ? null : this;        }

        @Override
        public void onClick(android.view.View arg0) {
            this.data.onClick(arg0);
        }
    }
    private TextItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 0 local fields because no observable is registered.
        super(component, view, 0, (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]);
        this.iconView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Called last, once the views are assigned, so the first pass has every view to write to.
        invalidateAll();
    }
}
