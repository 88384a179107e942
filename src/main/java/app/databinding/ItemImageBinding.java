/*
 * Binds one list row to a MasterDataCheckItem. Its name fills textView, its visibility value is
 * applied to iconView, and a tap on containerLayout calls the item's onClick. There are no
 * observed fields. A rebind happens only after setViewModel or invalidateAll sets a dirty bit and
 * the scheduled executeBindings runs.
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
import app.filter.MasterDataCheckItem;

public class ItemImageBinding extends IconBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views come from binding tags: slot 0 is containerLayout, 1 is textView
     * and 2 is iconView.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView textView;
    private ItemClickListener clickListener;
    /**
     * Bit 0x1 is set by setViewModel and 0x2 by invalidateAll; executeBindings updates every view
     * when either bit is set.
     */
    private long mDirtyFlags = -1;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.iconView.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((MasterDataCheckItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MasterDataCheckItem viewModel) {
        this.viewModel = viewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Despite its name, this holds the visibility int; the model itself is viewModel1.
        int viewModel = 0;
        ItemClickListener goToProfileAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        MasterDataCheckItem viewModel1 = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the visibility stays 0, which is View.VISIBLE. The icon is shown,
            // the text is set to null and the row's click listener is removed.
            if (viewModel1 != null) {
                // read viewModel.getVisibility()
                viewModel = viewModel1.getVisibility();
                // read viewModel.getName()
                viewModelName = viewModel1.getName();
                // read viewModel.onClick(null)
                ItemClickListener clickListener = this.clickListener;
                // Created once and rebound to each new model, so the same listener object stays on
                // the container.
                if (clickListener == null) {
                    clickListener = new ItemClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.bind(viewModel1);
                goToProfileAndroidViewViewOnClickListener = clickListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // getVisibility's result goes straight to setVisibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.iconView.setVisibility(viewModel);
            TextViewBindingAdapter.setText(this.textView, viewModelName);
            this.containerLayout.setOnClickListener(goToProfileAndroidViewViewOnClickListener);
        }
    }

    public static class ItemClickListener implements View.OnClickListener {

        private MasterDataCheckItem item;

        public ItemClickListener bind(MasterDataCheckItem item) {
            this.item = item;
            // Returns null for a null item; executeBindings does not use the result.
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the last bound item.
            this.item.onClick(arg0);
        }

    }
}
