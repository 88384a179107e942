/*
 * Binds a TopLocationViewModel to a clickable row that shows its label. setItem stores the model
 * and sets dirty bit 0, and invalidateAll sets bit 1. After requestRebind, executeBindings clears
 * the bits under the lock and, if either bit was set, rewrites the label text and the container's
 * click listener. No observables are registered, so onFieldChange never schedules work.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.advancedsearch.TopLocationViewModel;

public class ClickableTextBinding extends TopLocationBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Both are null because no view is looked up by id alone: the container fills slot 0 and
        // the label fills slot 1 of the two-slot array.
        sViewsWithIds = null;
    }

    /**
     * The constructor's call to invalidateAll replaces this -1 with bit 1.
     */
    private long dirtyBits = -1;
    private final LinearLayout container;
    private final TextView label;
    private TextClickListener clickListener;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observable slots, which is why onFieldChange can simply return false.
      super(bindingComponent, root, 0);
      this.container = (LinearLayout) bindings[0];
      this.container.setTag(null);
      this.label = (TextView) bindings[1];
      this.label.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
    }

    @Override
    public void setItem(TopLocationViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyBits |= 1L;
        }

        // Id 2 matches the only variable id that setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The single bit is enough because the 3 mask in
            // executeBindings treats it the same as a new item.
            this.dirtyBits = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextClickListener itemOnItemClickAndroidViewViewOnClickListener = null;
        String itemLabel = null;
        synchronized(this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0L;
        }
        TopLocationViewModel item = this.item;

        // A null item leaves the label text and the listener null, which clears both views.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                TextClickListener listener = this.clickListener;
                if (listener == null) {
                listener = new TextClickListener();
                this.clickListener = listener;
                }
                // The listener is allocated once and then rebound. bind returns null only for a
                // null item, which cannot reach this branch.
                itemOnItemClickAndroidViewViewOnClickListener = listener.bind(item);

                itemLabel = item.getLabel();
            }
        }



        if ((dirtyFlags & 3L) != 0L) {
            container.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(label, itemLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setItem((TopLocationViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class TextClickListener implements View.OnClickListener {
        private TopLocationViewModel item;

        public TextClickListener bind(TopLocationViewModel value) {
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onItemClick(view);
        }
    }

}
