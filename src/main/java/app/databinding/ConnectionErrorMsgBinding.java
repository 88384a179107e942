/*
 * Concrete data binding for a layout with one button and two images. The static table maps the
 * three view ids to slots 1 to 3. The constructor reads those slots from mapBindings and hands
 * them to the ButtonImagesBinding constructor. After that, only a dirty flag is tracked: the
 * rebind updates no view, and no variable or observable field is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Binding for connection_error_msg. The views are mapped into ButtonImagesBinding by id; the
 * layout binds no expression, so executeBindings only runs the included bindings.
 */
public class ConnectionErrorMsgBinding extends ButtonImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonAction, 1);
        sViewsWithIds.put(R.id.imageFirst, 2);
        sViewsWithIds.put(R.id.imageSecond, 3);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ConnectionErrorMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConnectionErrorMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the views with these ids are a Button and two ImageViews. A different
        // view type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x1 and schedules a rebind instead of running
        // it immediately.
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
            // Returns true until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags change. The lock makes this write and the one in invalidateAll exclusive
        // of each other.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
