/*
 * Binds a dialog layout that has no variables and no observed values. The constructor maps the
 * root and seven views found by ID and hands them to AbstractActionBinding, and executeBindings
 * only clears the dirty flag. The only state is mDirtyFlags: invalidateAll sets it to 0x1 and each
 * bind clears it, so hasPendingBindings is true only between an invalidation and the next pass.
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

import com.valnenia.seeker.views.R;

public class UpdateDialogBinding extends AbstractActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These IDs fill slots 1 to 7; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_ll, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.tvNotNow, 6);
        sViewsWithIds.put(R.id.btnUpdateNow, 7);
    }

    private long mDirtyFlags = -1L;

    public UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven views listed in the ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange having no cases.
        super(bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (Button) bindings[7],
                (AppCompatImageView) bindings[5],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
