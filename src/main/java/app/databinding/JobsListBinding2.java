/*
 * Binds a view model to a list layout whose root LinearLayout holds a RecyclerView and a TextView,
 * and sends clicks on the TextView to the view model's onViewAllClick. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them, then attaches or removes one reused JobClickHandler. The RecyclerView is only exposed as a
 * field and is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.MonsterEducationViewModel;

public class JobsListBinding2 extends RecyclerTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is located by id into slot 2; slot 0 is the root and slot 1 the
        // TextView.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rvMonsterJobs, 2);
    }

    // views
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    private JobClickHandler mClickHandler;

    public JobsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JobsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the RecyclerView before the TextView, the reverse of their
        // slot order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
            // Value 2 marks a full rebind and value 1 a new view model; mask 0x3 in
            // executeBindings reacts to either.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows it was
        // not applied here.
        if (2 == variableId) {
            setViewModel((MonsterEducationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MonsterEducationViewModel jobs) {
        this.viewModel = jobs;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set during binding for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonsterEducationViewModel jobs = this.viewModel;
        JobsListBinding2.JobClickHandler jobsOnViewAllClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the listener null, so the TextView's click listener is
            // removed rather than left pointing at the old model.
            if (jobs != null) {
                jobsOnViewAllClickAndroidViewViewOnClickListener = (mClickHandler == null) ? (mClickHandler = new JobClickHandler()) : mClickHandler;
                jobsOnViewAllClickAndroidViewViewOnClickListener = jobsOnViewAllClickAndroidViewViewOnClickListener.bind(jobs);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyView.setOnClickListener(jobsOnViewAllClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class JobClickHandler implements android.view.View.OnClickListener {
        private MonsterEducationViewModel mHandler;

        public JobClickHandler bind(MonsterEducationViewModel value) {
            this.mHandler = value;
            // Null in gives null out, so the handler is only attached when mHandler is non-null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mHandler.onViewAllClick(arg0);
        }
    }
}
