package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.valnenia.seeker.views.R.ViewIds;

/**
 * Binding with no variables. Every view comes from the layout through fixed slots, and n() has
 * nothing to apply.
 */
public class VerifyContactBindingImpl extends ButtonsBinding  {

    private static final ViewDataBinding.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must match the casts in the private constructor. Slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(ViewIds.tvMsg, 1);
        sViewsWithIds.put(ViewIds.btnVerifyEmail, 2);
        sViewsWithIds.put(ViewIds.llOr, 3);
        sViewsWithIds.put(ViewIds.btnVerifyMobile, 4);
        sViewsWithIds.put(ViewIds.ivCross, 5);
    }

    public VerifyContactBindingImpl(f_2 component, View root) {
        this(component, root, ViewDataBinding.W(component, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void S() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. N() reports pending work until n() clears
            // it.
            mDirtyFlags = 0x1L;
        }
        g0();
    }

    @Override
    protected boolean X(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void n() {
        // There are no expressions to evaluate, so a rebind only clears the dirty flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean q0(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    private VerifyContactBindingImpl(f_2 component, View root, Object[] bindings) {
        super(component, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Only the root's tag is cleared. The child views are read from their fixed slots.
        this.mRoot.setTag(null);
        p0(root);
        S();
    }
}
