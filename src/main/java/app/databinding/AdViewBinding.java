/*
 * Binds an ad layout. The constructor pulls the root container and the ad view out of the inflated
 * hierarchy, passes the ad view to RelativeBindingBase and schedules a first rebind. No model
 * values reach any view: setViewModel only stores the model, and executeBindings just clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.jobalert2.JobListingState;

public class AdViewBinding extends RelativeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ad view is found by its id, not by a binding tag, and lands in slot 1 of the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.adManagerAdView, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private long mDirtyFlags = -1;

    public AdViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the tagged root container and slot 1 is the ad view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1]);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(JobListingState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows nothing
        // was applied.
        if (2 == variableId) {
            setViewModel((JobListingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
