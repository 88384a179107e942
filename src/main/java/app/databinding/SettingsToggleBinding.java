/*
 * Binding for a settings toggle layout that has no bound variables or expressions: it only maps
 * views so callers can reach them through the base class fields. The dirty bits serve only the
 * binding lifecycle. invalidateAll sets bit 0, the first executeBindings clears it, and nothing
 * else sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class SettingsToggleBinding extends SettingsToggleBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Each id is found by lookup into the given slot of the nine-slot array. Slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCross, 1);
        sViewsWithIds.put(R.id.rlMsg, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
        sViewsWithIds.put(R.id.tvOnMsg, 4);
        sViewsWithIds.put(R.id.switchOnOff, 5);
        sViewsWithIds.put(R.id.IvLogo, 6);
        sViewsWithIds.put(R.id.llCheckLayout, 7);
        sViewsWithIds.put(R.id.ivCheck, 8);
    }

    private long dirtyBits = -1;
    private final LinearLayout root;

    public SettingsToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private SettingsToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base receives slots 6, 8, 1, 7, 2, 5, 3 and 4 in that order, not in slot order, so a
      // layout change must keep both lists aligned.
      super(bindingComponent, root, 0, (AppCompatImageView) bindings[ 6], (AppCompatImageView) bindings[ 8], (AppCompatImageView) bindings[ 1], (LinearLayout) bindings[7], (LinearLayout) bindings[ 2], (Switch) bindings[ 5], (TextView) bindings[3], (TextView) bindings[ 4]);
      this.root = (LinearLayout) bindings[0];
      this.root.setTag(null);
      // This uses the View parameter, not the LinearLayout field of the same name.
      this.setRootTag(root);
      this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyBits = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the bits, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyBits = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
