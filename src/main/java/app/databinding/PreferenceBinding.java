/*
 * Binds a dialog layout that has no variables. The constructor maps the root into five slots,
 * passes slots 1 to 4 to DialogBaseBinding and keeps the root RelativeLayout from slot 0. The
 * dirty flags only record that a rebind was asked for, and no view is ever written. setVariable()
 * accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class PreferenceBinding extends app.databinding.DialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 4 come from these ids. Slot 0 has no entry and is read as the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llParent, 1);
        viewsWithIds.put(R.id.SuperProfileLayout, 2);
        viewsWithIds.put(R.id.tvSuperTitle, 3);
        viewsWithIds.put(R.id.tvPreference, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public PreferenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PreferenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2 before slot 1 and slot 4 before slot 3, so the order
        // follows its parameter list and not the slot numbers.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag() below attaches this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, once rootLayout is assigned, to request the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, and executeBindings() does nothing with it but clear it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked.
        synchronized(this) {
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
