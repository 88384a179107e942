/*
 * Binds a profile score layout to a ProfilePhotoManager, which setVariable() with id 2 stores
 * through setViewModel(). The constructor maps five slots, passing slots 3, 4 and 2 and the
 * toolbar include in slot 1 to ListBinding2, and keeps the root ConstraintLayout from slot 0.
 * executeBindings() reads neither the model nor any view and only clears the dirty flags. The
 * flags therefore just record that a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile2.ProfilePhotoManager;

import com.valnenia.seeker.views.R;

public class ScoreProfileBinding extends app.databinding.ListBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The four non-root slots come from these ids, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.scoreInfoCl, 2);
        viewsWithIds.put(R.id.piTitle, 3);
        viewsWithIds.put(R.id.rvProfileInfo, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ScoreProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ScoreProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes an AppBarBinding2 only when that view exists. Otherwise the superclass
        // gets null.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , bindings[1] != null ? AppBarBinding2.bind((View) bindings[1]) : null
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only value ever set. Nothing reads it beyond the nonzero test in
                // hasPendingBindings().
                dirtyFlags = 0x2L;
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
        // Only id 2 is accepted, and other ids return false. A value of another type under id 2
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((ProfilePhotoManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProfilePhotoManager ViewModel) {
        // Stores the model without touching dirtyFlags, so setting it does not by itself make hasPendingBindings()
        // report pending work.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
