/*
 * Binding for a layout with an image view, a RecyclerView, a button and a LinearLayout, none of
 * them bound to data. It maps the views once, and each rebind pass only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class ResumeImagesBindingImpl extends ResumeImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // All four child views are found by id rather than by binding tags and fill slots 1 to 4;
        // slot 0 is the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.rvResumeImages, 2);
        sViewsWithIds.put(R.id.btnUploadResume, 3);
        sViewsWithIds.put(R.id.translucent_layout, 4);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ResumeImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResumeImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views as button (slot 3), image (slot 1), list (slot 2) and
        // layout (slot 4), so the casts must follow that order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // 0x1 is the only flag bit; setting it just schedules a pass that clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
