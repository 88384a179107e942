/*
 * Binds the role selection screen's app bar, search box, close icon, two lists, toolbar, title and
 * counter into AppBarRecyclerBinding, and stores a MasterDataSelectionViewModel. No view reads the
 * model here: setViewModel only saves it, and executeBindings only resets the dirty bit. The
 * constructor locates the views once by id, and they stay fixed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.filter.MasterDataSelectionViewModel;

/**
 * Binding for activity_role_selection. The views are mapped into AppBarRecyclerBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityRoleSelectionBinding extends AppBarRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the constructor's casts, for example slot 2 to AppCompatEditText
        // and slots 4 and 5 to RecyclerView. A mismatch throws ClassCastException when the binding
        // is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.closeIcon, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.suggestionList, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.counterView, 8);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityRoleSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityRoleSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable field is bound, so there are 0 local fields.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and asks for a pass, which only clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so a generic setVariable call cannot deliver the model;
        // setViewModel must be used.
        return false;
    }

    @Override
    public void setViewModel(@Nullable MasterDataSelectionViewModel viewModel) {
        // Stored without asking for a rebind, since no expression depends on it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change can ever need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the only work a pass does; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
