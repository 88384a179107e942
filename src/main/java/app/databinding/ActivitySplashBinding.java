/*
 * Binds the splash screen: a preview texture and an included connection error layout, whose
 * binding becomes previewControls. The outer binding binds no expression of its own. It forwards
 * invalidation, pending-state checks and execution to that child, so the included layout is bound
 * whenever the splash binding is. The SplashViewModel is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import splash.viewmodel.SplashViewModel;

/**
 * Binding for activity_splash. The views are mapped into PreviewBinding by id; the layout binds no
 * expression, so executeBindings only runs the included bindings.
 */
public class ActivitySplashBinding extends PreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is filled by inflating connection_error_msg inside the root at slot 0; the 3
        // matches the binding count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"connection_error_msg"}, new int[] {1},
                new int[] {R.layout.connection_error_msg});
        sViewsWithIds = new SparseIntArray();
        // The texture is the only view found by id, and it takes slot 2.
        sViewsWithIds.put(R.id.previewTexture, 2);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object rather than a view, because it comes from an included
        // layout.
        super(bindingComponent, root, 0
                , (ButtonImagesBinding) bindings[1]
                , (TextureView) bindings[2]
                );
        // Makes the child send its rebind requests through this binding, so both are bound in one
        // pass.
        setContainedBinding(this.previewControls);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included layout.
        previewControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own bit is
        // clear.
        if (previewControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Only stored: no expression reads it, and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(previewControls);
    }
}
