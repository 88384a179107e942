/*
 * Maps the online-presence screen's root layout, list and included toolbar into
 * ListWithToolbarBinding and keeps one dirty flag. The layout binds no variable and observes
 * nothing. The constructor's invalidateAll and each later rebind only set and clear that flag, so
 * the views are filled through the base class fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

/**
 * Binding for activity_online_presence_sm. The views are mapped into ListWithToolbarBinding by id;
 * the layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ActivityOnlinePresenceSmBinding extends ListWithToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the bindings array passed to mapBindings has 4 entries.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.toolbarBinding, 3);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivityOnlinePresenceSmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOnlinePresenceSmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is wrapped by ToolbarBinding3.bind when its view exists and passed as
        // null otherwise.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (bindings[3] != null) ? ToolbarBinding3.bind((View) bindings[3]) : null
                );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered under the zero field count, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag under the lock ends the pending state for hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
