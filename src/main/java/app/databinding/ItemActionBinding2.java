/*
 * Binds one row of a country list to a CountryItemViewModel. The language name goes to titleText,
 * the phone code to subtitleText and the ISO label to iconLabelView, and a tap on the row
 * container calls the model's onClick. Nothing is observed, so the views change only when setItem
 * or invalidateAll marks the binding dirty and the scheduled executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.CountryItemViewModel;

public class ItemActionBinding2 extends ActionItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view is located by its binding tag. mapBindings fills 4 slots: 0 container, 1
     * title, 2 subtitle, 3 icon label.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView subtitleText;
    // listeners
    private ActionClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1;

    public ItemActionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.iconLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((CountryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(CountryItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setItem made during the update
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemIsoLabel = null;
        String itemPhoneCode = null;
        String itemLanguageName = null;
        CountryItemViewModel item = mItem;
        ActionClickListener itemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the locals keep their null defaults, so all three texts are set to
            // null and the row's click listener is removed.
            if (item != null) {
                // read item
                itemIsoLabel = item.getIsoLabel();
                itemLanguageName = item.getLanguageName();
                itemPhoneCode = item.getPhoneCode();
                // read item.onClick(null)
                ActionClickListener clickListener = this.clickListener;
                // The listener is created once per binding and rebound to each item, so the
                // container keeps the same listener object.
                if (clickListener == null) {
                    clickListener = new ActionClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.bind(item);
                itemOnClickAndroidViewViewOnClickListener = clickListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleText, itemLanguageName);
            TextViewBindingAdapter.setText(this.subtitleText, itemPhoneCode);
            TextViewBindingAdapter.setText(this.iconLabelView, itemIsoLabel);
        }
    }

    public static class ActionClickListener implements View.OnClickListener {

        private CountryItemViewModel item;

        public ActionClickListener bind(CountryItemViewModel item) {
            this.item = item;
            // Returns null when item is null; executeBindings ignores the result and only binds
            // non-null items.
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whichever item was bound last.
            this.item.onClick(arg0);
        }

    }
}
