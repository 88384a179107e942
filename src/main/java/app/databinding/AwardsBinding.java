/*
 * Binds a layout that has no variables. The constructor asks mapBindings for a five-slot array
 * from the root view. It passes slots 1 and 4, plus the toolbar include in slot 2, to the
 * superclass and keeps the root in slot 0 and a loading include in slot 3 itself. The dirty flags
 * only record that a rebind was asked for, and no view is ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class AwardsBinding extends app.databinding.RecyclerLayoutBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots of the bindings array: the constructor reads slot 2 as an included
     * toolbar and slot 4 as the RecyclerView.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(R.id.rvAwards, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LoadingProgressBinding includedLayout;

    public AwardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private AwardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with AppBarBinding2.bind only when the view exists, so a layout
        // without it passes null instead of failing.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , bindings[2] != null ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is wrapped the same way, so includedLayout may be null.
        this.includedLayout = bindings[3] != null ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        // super.rootLayout is the superclass's own field of that name, which the private
        // rootLayout of this class hides.
        super.rootLayout.setTag(null);

        // setRootTag must come before invalidateAll(), which requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, and executeBindings() ignores it beyond clearing it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, so any nonzero bit means a rebind is due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // unhandled
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
