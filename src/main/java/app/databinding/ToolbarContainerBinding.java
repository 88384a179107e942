/*
 * Binds a layout that has a toolbar include and a content frame but no variables and no
 * observables. No observable slots are registered, so onFieldChange never reports a change.
 * executeBindings only clears the mask that invalidateAll sets. The class mainly looks up the
 * views and hands the frame and the toolbar binding to its superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class ToolbarContainerBinding extends ProfileActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by view id and slots 0 and 1 by binding tags, four entries in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(com.language.R.id.container, 3);
    }
    // views
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    // holder
    private long mDirtyFlags = -1;
    public ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is pushed to views; clearing the mask is what makes hasPendingBindings return false
     * again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Zero observable slots. The superclass receives the frame at slot 3 and, when slot 2 holds a
     * view, a binding wrapped around it.
     */
    private ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                    super(bindingComponent, root, 0
            ,(FrameLayout) bindings[3]
            , (bindings[2]!=null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
