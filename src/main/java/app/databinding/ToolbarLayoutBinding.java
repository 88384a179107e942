/*
 * Binds a toolbar layout with an app bar, a title, a bell area, a cart icon with a count and a
 * search container, exposing them through ToolbarBinding2's fields. It also binds an included
 * layout as a ProgressWheelBinding. No variables or observables are bound, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class ToolbarLayoutBinding extends ToolbarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id in slots 3 to 9; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvToolbarTitle, 5);
        sViewsWithIds.put(R.id.bellIconLayout, 6);
        sViewsWithIds.put(R.id.ivCart, 7);
        sViewsWithIds.put(R.id.tvCardCount, 8);
        sViewsWithIds.put(R.id.ll_mainLayout, 9);
    }
    // views
    @Nullable
    private final ProgressWheelBinding mMainLayoutInclude;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, slot 1 a RelativeLayout, slot 2 the included view, and slots 3 to
        // 9 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The include is bound through ProgressWheelBinding.bind only when its slot was filled;
        // otherwise the field stays null.
        this.mMainLayoutInclude = (bindings[2] != null) ? ProgressWheelBinding.bind((android.view.View) bindings[2]) : null;
        this.searchContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1, the only flag this class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and the method returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the included binding is not asked to rebind
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
     private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
