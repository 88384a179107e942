/*
 * Maps this layout's app bar, two lists, toolbar, title, subtitle and footer into
 * BaseToolbarBinding, and holds an ExperienceViewModel. Nothing is bound to an expression, so the
 * model is stored without a rebind, and each pass only resets the dirty bit. The views are located
 * once by id and then stay fixed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.dashboard.cards.ExperienceViewModel;

/**
 * Binding for activity_update_exp_selection. The views are mapped into BaseToolbarBinding by id;
 * the layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityUpdateJalteRelBinding extends BaseToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 7 of the 8 allocated. The constructor casts each slot to its view
        // type, so the ids and the casts must stay in step.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.primaryList, 2);
        sViewsWithIds.put(R.id.secondaryList, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityUpdateJalteRelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateJalteRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable is registered.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (Toolbar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues one pass, which only clears the bit set here.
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
        // Every variable id is rejected; the model can only arrive through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable ExperienceViewModel model) {
        // Stored in the inherited viewModel field. No dirty bit is set, because nothing depends on
        // the model.
        this.viewModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bit without updating any view; after this, hasPendingBindings
            // returns false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
}
