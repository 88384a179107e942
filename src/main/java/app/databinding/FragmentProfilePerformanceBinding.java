/*
 * Builds the data binding for fragment_profile_performance. mapBindings fills an eight-slot array
 * from the id table, and the constructor casts three LinearLayouts and four TextViews into
 * JobsBinding in slot order. No expression is bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Binding for fragment_profile_performance. The views are mapped into JobsBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class FragmentProfilePerformanceBinding extends JobsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are LinearLayouts and slots 4 to 7 are TextViews. Each number must match
        // its cast's position in the constructor.
        sViewsWithIds.put(R.id.llPV, 1);
        sViewsWithIds.put(R.id.llCY, 2);
        sViewsWithIds.put(R.id.llPB, 3);
        sViewsWithIds.put(R.id.titleOne, 4);
        sViewsWithIds.put(R.id.titleTwo, 5);
        sViewsWithIds.put(R.id.titleThree, 6);
        sViewsWithIds.put(R.id.titleFour, 7);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentProfilePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentProfilePerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag set and a rebind requested until the first pass runs.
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
        // Rejects every variable id, so the model is set only through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable app.home.ProfileSummaryViewModel model) {
        // Stores into JobsBinding's mModel without marking anything dirty, so no rebind follows.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the entire pass, because no view takes a bound
        // value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
