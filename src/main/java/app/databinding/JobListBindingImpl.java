/*
 * Binds a list section to a CareerServicesViewModel. The only bound behaviour is that clicking the
 * title calls the model's onViewAllClick. There are no observables, so only setViewModel (bit 0x1)
 * and invalidateAll (bit 0x2) cause a rebind. executeBindings then re-points one cached click
 * adapter at the current model, or removes the listener when the model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.home.CareerServicesViewModel;

public class JobListBindingImpl extends RecyclerViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private JobListClickListener value;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry. Slot 1, the title, and slot 0, the root, are filled by
        // mapBindings from the layout.
        sViewsWithIds.put(R.id.rvMonsterJobs, 2);
    }

    public JobListBindingImpl(DataBindingComponent component, View root) {
        // Requests three slots: 0 root, 1 title, 2 list.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private JobListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0, since this binding registers no observables.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);

        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CareerServicesViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 0x1 marks a new model; executeBindings treats it the same as the full-refresh
            // bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags with 0x2, which is enough because the single mask 0x3 covers
            // both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareerServicesViewModel viewModel = mViewModel;
        JobListClickListener viewModelOnViewAllClickAndroidViewViewKt = null;
        JobListClickListener value1 = null;

        // Both bits lead to the same work. A null model leaves the local null, so the title's
        // listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                value1 = value;
                if (value1 == null) {
                    value1 = value = new JobListClickListener();
                }
                viewModelOnViewAllClickAndroidViewViewKt = value1.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mTitle.setOnClickListener(viewModelOnViewAllClickAndroidViewViewKt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CareerServicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Cached in the field value and reused across rebinds. bind returns null for a null model, and
     * onClick calls onViewAllClick on the model from the last bind.
     */
    public static class JobListClickListener implements View.OnClickListener {
        private CareerServicesViewModel value;

        public JobListClickListener bind(CareerServicesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onViewAllClick(arg0);
        }


    }
}
