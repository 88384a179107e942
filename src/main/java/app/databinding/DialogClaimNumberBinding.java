/*
 * Data binding for a dialog layout with a button, two icons, a title, a subtitle and a message.
 * Six ids map to slots 1 to 6: the first five go to the BaseDialogBinding3 constructor, and the
 * sixth is kept here as tvMessage. After construction, the binding only tracks a dirty flag. Its
 * rebind changes no view, and it accepts no variables or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

/**
 * Binding for dialog_claim_number. The views are mapped into BaseDialogBinding3 by id, the message
 * view into tvMessage; the layout binds no expression, so executeBindings only runs the included
 * bindings.
 */
public class DialogClaimNumberBinding extends BaseDialogBinding3 {

    /**
     * Declared in this class rather than in the parent, so only this binding exposes the message
     * view.
     */
    @NonNull
    public final TextView tvMessage;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot order must match the casts in the constructor: slot 1 is the button, slots 2
        // and 3 the images, and slots 4 to 6 the texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPrimary, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public DialogClaimNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: index 0 for the root and 1 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogClaimNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each id names a view of the listed type. A mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        // Assigned after super returns, because a final field can only be set in the constructor
        // body once the superclass is built.
        this.tvMessage = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field is assigned.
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
            // Any nonzero flag counts as pending. This is true from construction until the first
            // executeBindings, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so data must be applied to the view fields directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind here only clears the flags, and it takes the same lock as invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
