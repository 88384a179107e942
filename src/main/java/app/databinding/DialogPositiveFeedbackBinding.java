/*
 * Concrete data binding for a layout with a button and a title text. The static table maps the two
 * ids to slots 1 and 2. The constructor casts those slots and hands them to the ButtonTextBinding2
 * constructor, then tags the root and marks itself dirty. Rebinding only resets the dirty flags,
 * and setVariable and onFieldChange decline every request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Binding for dialog_positive_feedback. The views are mapped into ButtonTextBinding2 by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class DialogPositiveFeedbackBinding extends ButtonTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor: 1 for the button, 2 for the
        // title.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public DialogPositiveFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root at index 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogPositiveFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's views with these ids are a Button and a TextView. A
        // mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules a rebind instead of running
        // one now.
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
        // No variable id is recognised, so this binding never stores a value passed to it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This is all a rebind does here. Holding the lock keeps the write exclusive of
        // invalidateAll's.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
