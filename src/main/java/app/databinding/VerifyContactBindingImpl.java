/*
 * Generated binding for a layout with a message, two buttons, a separator layout and a close icon,
 * passing all six views to its superclass. It declares no variables or observed fields, so the
 * dirty flag drives only the framework's scheduled pass: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valnenia.seeker.views.R;

/**
 * Binding with no variables. Every view comes from the layout through fixed slots, and executeBindings() has
 * nothing to apply.
 */
public class VerifyContactBindingImpl extends ButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to its slot, 1 to 5; slot 0 is not listed here and receives the root
     * view, which the constructor casts to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMsg, 1);
        sViewsWithIds.put(R.id.btnVerifyEmail, 2);
        sViewsWithIds.put(R.id.llOr, 3);
        sViewsWithIds.put(R.id.btnVerifyMobile, 4);
        sViewsWithIds.put(R.id.ivCross, 5);
    }

    public VerifyContactBindingImpl(DataBindingComponent component, View root) {
        // 6 is the size of the bindings array, matching slots 0 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. hasPendingBindings() reports pending work until executeBindings() clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    private VerifyContactBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the root's mapping tag and tags the root with this binding; invalidateAll runs
        // last, so the first pass is scheduled only after the superclass has received every view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
