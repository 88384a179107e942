/*
 * Binds a DropdownItemViewModel to a row made of a container, a text view and a tick image held by
 * the super class. The binding has no observable fields, so only setViewModel (bit 0) and
 * invalidateAll (bit 1) trigger a pass. executeBindings then writes the item's display value and
 * attaches a cached click listener that forwards clicks to the item.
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
import app.filter.DropdownItemViewModel;
import com.valnenia.seeker.views.R;

public class TickItemBinding2 extends ImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout tickContainer;
    private final TextView tickText;
    // Bit 0 tracks the view model, bit 1 a full rebind.
    private long mDirtyFlags;
    /**
     * Created on the first pass that has an item, then reused and pointed at each new item.
     */
    private TickClickListener mTickListener;

    public TickItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The view array has three slots: 0 is the container, 1 the text, and 2 the tick image,
        // found through sViewsWithIds and passed to the super class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TickItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange returns false for any call.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]);
        // Sets all bits until invalidateAll below replaces them with 2, the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.tickContainer = (LinearLayout) bindings[0];
        this.tickContainer.setTag(null);
        this.tickText = (TextView) bindings[1];
        this.tickText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DropdownItemViewModel item) {
        // Bit 0 (1) is within mask 3, so the next pass re-reads the display value and rebinds the
        // listener.
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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
        synchronized (this) {
            // Bit 1 (2) alone, which is also within mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        TickClickListener tickClickListener;
        long dirtyFlags;
        String displayValue;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DropdownItemViewModel dropdownItemViewModel = this.viewModel;
        // Mask 3 covers both bits, so any pending flag rewrites both views. A null item clears the
        // text and removes the click listener.
        if ((dirtyFlags & 3) != 0) {
            if (dropdownItemViewModel != null) {
                TickClickListener cachedListener = this.mTickListener;
                if (cachedListener == null) {
                    cachedListener = new TickClickListener();
                    this.mTickListener = cachedListener;
                }
                tickClickListener = cachedListener.bindItem(dropdownItemViewModel);
                displayValue = dropdownItemViewModel.getDisplayValue();
            } else {
                tickClickListener = null;
                displayValue = null;
            }
            if ((dirtyFlags & 3) != 0) {
                this.tickContainer.setOnClickListener(tickClickListener);
                TextViewBindingAdapter.setText(this.tickText, displayValue);
                return;
            }
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((DropdownItemViewModel) value);
        return true;
    }

    static {
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;

        sViewsWithIds = new SparseIntArray();
        // The tick image is the only view looked up by id and fills slot 2 of the three-slot
        // array.
        sViewsWithIds.put(R.id.ivTick, 2);
    }

    public static class TickClickListener implements View.OnClickListener {
        private DropdownItemViewModel mItem;

        // Returns null without an item so that no click listener gets attached.
        public TickClickListener bindItem(DropdownItemViewModel dropdownItemViewModel) {
            this.mItem = dropdownItemViewModel;
            if (dropdownItemViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.mItem.onClick(view);
        }
    }
}
