/*
 * Binds a SkillItemViewModel to a divider row by showing the item's text in a label. The
 * constructor locates the views with mapBindings, clears their binding tags and calls
 * invalidateAll. setItem, or setVariable with id 2, stores the item in the inherited mItem, sets a
 * dirty bit and requests a rebind. executeBindings later copies and clears the dirty bits under
 * the same lock and pushes the text to the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.SkillItemViewModel;
import com.valnenia.seeker.views.R;

public class DividerLayoutBinding extends DividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has an id rather than a binding tag, so it is mapped to slot 2 of the
        // bindings array, from which the private constructor passes it to DividerBinding.
        sViewsWithIds.put(R.id.divider, 2);
    }

    // views
    @NonNull
    private final LinearLayout dividerView;
    @NonNull
    private final TextView labelView;

    // dirty flag
    private long mDirtyFlags = -1;

    public DividerLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root layout, slot 1 the label and
        // slot 2 the divider found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DividerLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
        );
        this.dividerView = (LinearLayout) bindings[0];
        // Clears the binding markers that mapBindings used to find these views once they have been
        // located.
        this.dividerView.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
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

    /**
     * Sets only bit 0x2, which no setter uses, so the next pass refreshes the label even without a
     * new item. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id that setItem reports through notifyPropertyChanged. Any other id is
        // ignored, and false tells the caller that the variable does not belong to this layout.
        if (2 == variableId) {
            setItem((SkillItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final SkillItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observables are registered and no change callback marks
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means that a setItem arriving during the pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemText = null;
        SkillItemViewModel item = mItem;

        // A null item leaves itemText null, which clears the label. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the label is set even when
        // no item is present.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.text
                itemText = item.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemText);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
