/*
 * Binds a layout holding a mobile-number text and a done text; it has no variables or observed
 * fields, so binding consists only of clearing dirtyFlags, and the views are reached through the
 * JobBaseBinding fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnenia.seeker.views.R;

public class MobileNumberBinding2 extends JobBaseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Both texts are located by id, into slots 1 and 2; slot 0 is the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_mobile_number, 1);
        viewsWithIds.put(com.vincent.filepicker.R.id.tv_done, 2);
    }


    public MobileNumberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private MobileNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never sees a registered field.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; it just marks the binding as pending until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is all that is needed for hasPendingBindings to
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


}
