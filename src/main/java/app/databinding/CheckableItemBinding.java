/*
 * Binds a filter item view model to a clickable row. The display text goes into titleText, and the
 * jobs text goes into descriptionText, whose visibility comes from the item's count visibility.
 * Clicks on the root layout go to the item's onItemClick. setItem sets bit 0x1 and requests a
 * rebind. executeBindings clears the bits under the lock, writes every value in one pass and
 * reuses a single listener object across items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.jobs.filter.FilterItemViewModel;
import com.valnenia.seeker.views.R;

public class CheckableItemBinding extends CheckableItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box is located by its id rather than by a binding tag; it lands in slot 3 and
        // is passed to the base class without any binding.
        sViewsWithIds.put(R.id.ivCheckBox, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    // listeners
    private ItemClickListener mItemOnItemClickAndroidViewViewOnClickListener;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout 0, descriptionText 1, titleText 2 and the check box 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, so only setItem and invalidateAll
        // trigger rebinds.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and falls inside the 0x3 mask, so the first pass
                // writes every bound view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the item variable id, the one setItem notifies; other ids return false.
        if (2 == variableId) {
            setItem((FilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(FilterItemViewModel Item) {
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
        View.OnClickListener itemOnItemClickAndroidViewViewOnClickListener = null;
        FilterItemViewModel item = this.item;
        String itemJobsText = null;
        String itemDisplayText = null;
        // Defaults to 0, which is View.VISIBLE. With a null item, descriptionText stays shown
        // while its text is cleared.
        int itemCountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the listener null, so the root layout loses its click handler
                // on this pass.
                if (item != null) {
                    // read item.getDisplayText
                    itemDisplayText = item.getDisplayText();
                    // read (item::onItemClick)
                    itemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new ItemClickListener()) : mItemOnItemClickAndroidViewViewOnClickListener).bindItem(item));
                    // read item.getCountVisibility
                    itemCountVisibility = item.getCountVisibility();
                    // read item.getJobsText
                    itemJobsText = item.getJobsText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleText, itemDisplayText);
            // Count visibility is applied to descriptionText, the view that shows the jobs text.
            this.descriptionText.setVisibility(itemCountVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, itemJobsText);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        private FilterItemViewModel value;
        public ItemClickListener bindItem (FilterItemViewModel value) {
            this.value = value;
            // Null in, null out: the root layout gets no listener rather than one that would call
            // onItemClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
