/*
 * Inflates a work-experience list layout into its views without binding any variable to them. The
 * public constructor maps five slots, and the private one gives the container, the recycler and
 * the app-bar binding to LayoutRecyclerBinding, then wraps the loading include. invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings only clears the flag, so
 * hasPendingBindings returns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class WorkExperienceBinding extends LayoutRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;
    /**
     * Maps the app-bar id to slot 2 and the recycler id to slot 4; the constructor reads both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.rvWorkExperience, 4);
    }

    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final LoadingProgressBinding includedRecycler;
    public WorkExperienceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the container layout, 2 the app bar, 3 the loading include
        // and 4 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WorkExperienceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 becomes a LoadingProgressBinding only when that view exists; otherwise the field
        // is null.
        this.includedRecycler = (bindings[3] != null) ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        // containerLayout is the superclass field filled from slot 1.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, so hasPendingBindings reports true only between an
            // invalidation and the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no observable change can dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so the pass only resets the flag under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
