/*
 * Binds a layout that has no variables and no binding expressions, so its work is limited to
 * looking up its views once and handing them to ButtonPanelBinding. The constructor resolves a
 * 14-slot bindings array and binds the optional include at index 2 as ToolbarBinding3. It then
 * fills the remaining view fields and calls invalidateAll. executeBindings only clears the single
 * full-rebind flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class BottomSheetSuccessBinding extends ButtonPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values are indexes into the 14-slot bindings array, covering 0 to 13. Indexes 0 and 1
        // are read separately as mRoot and mboundView1.
        sViewsWithIds.put(R.id.bottomSheetParent, 2);
        sViewsWithIds.put(R.id.clSuccessAnim, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.fl_dim, 6);
        sViewsWithIds.put(R.id.clBottom, 7);
        sViewsWithIds.put(R.id.clSubmit, 8);
        sViewsWithIds.put(R.id.submitTimerProgress, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
        sViewsWithIds.put(R.id.tvDetach, 11);
        sViewsWithIds.put(R.id.headerContainer, 12);
        sViewsWithIds.put(R.id.linearContainer, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into 14 slots using sViewsWithIds, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange never
        // receives a slot to handle.
        super(bindingComponent, root, 0
                , bindings[2] != null ? app.databinding.ToolbarBinding3.bind((View) bindings[2]) : null
                , (Button) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // headerContainer and linearContainer are inherited fields assigned here, after the super
        // call, rather than through the super constructor.
        this.headerContainer = (ConstraintLayout) bindings[12];
        this.linearContainer = (android.widget.LinearLayout) bindings[13];
        setRootTag(root);
        // Queues the initial binding pass; with no expressions to apply, that pass only clears the
        // dirty flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized(this) {
            // With nothing to evaluate, a bind only resets the flag, and hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  final android.widget.FrameLayout mRoot;
    private  final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
