/*
 * Maps a companies section and its RecyclerView from the inflated layout and keeps an
 * EmployersOfChoiceViewModel that callers set and read. The constructor calls invalidateAll, which
 * marks a full rebind and schedules it. executeBindings then clears the mark without touching any
 * view, and hasPendingBindings reports whether the mark is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.home.EmployersOfChoiceViewModel;

/**
 * Binding for fragment_jobs_by_top_company: the companies section and its list, with the
 * EmployersOfChoiceViewModel as its model. The layout binds no expression; the views and the
 * variable are read by its callers.
 */
public class TopCompanyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 fix the mapBindings array size of 3, with slot 0 left for the root.
        sViewsWithIds.put(R.id.companiesLayout, 1);
        sViewsWithIds.put(R.id.companiesRecycler, 2);
    }

    @NonNull
    public final LinearLayout companiesLayout;
    @NonNull
    public final RecyclerView companiesRecycler;
    @Nullable
    private EmployersOfChoiceViewModel model;

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public TopCompanyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.companiesLayout = (LinearLayout) bindings[1];
        this.companiesRecycler = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Any nonzero flag means a rebind is pending; the starting value of -1 counts too,
            // though invalidateAll replaces it during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id; the model is set only through setModel.
        return false;
    }

    public void setModel(@Nullable EmployersOfChoiceViewModel model) {
        // Only stored: no dirty bit is set and no rebind is requested, since executeBindings reads
        // nothing.
        this.model = model;
    }

    @Nullable
    public EmployersOfChoiceViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
