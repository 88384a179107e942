/*
 * Binds a list screen that has no variables and observes nothing, so it only finds and wires up
 * views. The constructor maps five slots and hands the container, the recycler view and the
 * toolbar binding to the superclass. executeBindings just clears the single invalidateAll bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class SkillListBinding  extends RecyclerListBinding2 {

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The toolbar layout goes to slot 2 and the recycler view to slot 4.
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(R.id.rvTelviDex, 4);
    }
    // views
    private final LoadingProgressBinding included;
    private final RelativeLayout rootLayout7;

    // dirty flag
    private  long dirtyFlags = -1L;

    public SkillListBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 5-entry array, indices 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private SkillListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observer slots, because nothing is registered with updateRegistration here.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
        );
        this.rootLayout7 = (RelativeLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // The progress layout is bound only when the view in slot 3 exists.
        this.included = (bindings[3] != null) ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        // rootLayout is the superclass field filled from slot 1.
        this.rootLayout.setTag(null);

        setRootTag(view);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only clears the bit set by invalidateAll, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    */
}
