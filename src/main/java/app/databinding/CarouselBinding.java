package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

/**
 * Data-binding implementation with a root LinearLayout and one RecyclerView.
 * No variables or expressions are bound.
 */

public class CarouselBinding extends  RecyclerViewBinding3 {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the RecyclerView ID, spelled caraousel as in the resources, to slot 1 of the bindings
     * array. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caraousel, 1);
    }

    /** Dirty flags; non-zero while a rebind is pending. */
    private long dirtyFlags = -1L;

    /** The root container of the layout. */
    private final LinearLayout carouselContainer;

    /**
     * The initial dirty flags of -1L mark every bit dirty until the first executeBindings clears
     * them.
     */
    public CarouselBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 is the size of the bindings array: the root in slot 0 and the RecyclerView in slot
        // 1, as set in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CarouselBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root,
            @Nullable Object[] bindings) {
        // Zero observable fields, matching onFieldChange always returning false.
        super(component, root, 0 , (RecyclerView) bindings[1]);
        this.carouselContainer = (LinearLayout) bindings[0];
        // Clears the tag on the root container that mapBindings used to find it.
        this.carouselContainer.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled, even though it has nothing to
        // bind.
        invalidateAll();
    }

    // -----------------------------------------------------------------------
    // ViewDataBinding contract
    // -----------------------------------------------------------------------

    @Override
    public boolean hasPendingBindings() {
        // Flags are written under the same lock in invalidateAll and executeBindings, so they are
        // read under it too.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, since no variables or fields can become dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so nothing ever changes.
     *
     * @return false
     */
    @Override
    protected boolean onFieldChange(
            int index,
            @Nullable Object viewModel,
            int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so this only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = 0L;
        }
    }

    // -----------------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------------

    /** The layout declares no variables; every call is accepted. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        // The value is ignored and nothing is stored.
        return true;
    }

}
