/*
 * Binds a date-picker card layout that has no data variables: the root and seven id-mapped views
 * are found once and handed to the superclass, and a single dirty flag is kept so the data-binding
 * framework sees one pending pass that does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.shawnlin.numberpicker.NumberPicker;

public class DatePickerBinding extends JalteRelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * 8 slots cover ids 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_notch, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.yearPicker, 4);
        sViewsWithIds.put(R.id.monthPicker, 5);
        sViewsWithIds.put(R.id.clSubmit, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 8 slots that the private
        // constructor casts and passes on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; setting it keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches the id put under that number in sViewsWithIds, and each cast
        // matches that view's type.
        super(bindingComponent, root, 0, (Button) bindings[7], (ConstraintLayout) bindings[6], (NumberPicker) bindings[5],
                (CardView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (NumberPicker) bindings[4]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
