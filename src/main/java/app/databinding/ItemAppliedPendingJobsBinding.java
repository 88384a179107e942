/*
 * Binds one pending-application row to an AppliedPendingJobViewModel. setViewModel marks the row
 * dirty and requests a rebind; executeBindings then copies the title into tvTitle and points the
 * click listeners of the row and of tvDelete at the model. The two listener objects are created
 * once and reused, each holding only the current model and forwarding clicks to it. rvSkill is
 * exposed but not touched by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.autoapply.AppliedPendingJobViewModel;

/**
 * Binding for item_applied_pending_jobs, one pending application: its job title (viewModel.title)
 * above its skill list; a click on the row applies (viewModel.onApplyClick) and its delete
 * button drops it (viewModel.onDeleteClick).
 */
public class ItemAppliedPendingJobsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids fill slots 1 to 3 of the four-slot array from mapBindings; slot 0 is the root,
        // which receives the apply click.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSkill, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }

    @NonNull
    public final RecyclerView rvSkill;
    @Nullable
    private AppliedPendingJobViewModel viewModel;

    @NonNull
    private final View mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDelete;
    /**
     * Created on the first bind and reused for later models; setValue swaps the model it forwards
     * to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnApplyClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnDeleteClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemAppliedPendingJobsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAppliedPendingJobsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in the model is watched, so a title changed inside the model
        // shows only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.rvSkill = (RecyclerView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvDelete = (TextView) bindings[3];
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x3 mask in executeBindings covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller the variable was not applied.
        if (2 == variableId) {
            setViewModel((AppliedPendingJobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AppliedPendingJobViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public AppliedPendingJobViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setViewModel call made while
            // this pass runs sets a new bit and is bound in the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        View.OnClickListener viewModelOnApplyClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        AppliedPendingJobViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the title and both listeners stay null, so the row ends up with no
            // click handlers and an empty title.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                // setValue returns the listener only for a non-null model, so the cached object is
                // reused across rebinds instead of being allocated each time.
                viewModelOnApplyClickAndroidViewViewOnClickListener = (((mViewModelOnApplyClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnApplyClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnDeleteClickAndroidViewViewOnClickListener = (((mViewModelOnDeleteClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mViewModelOnDeleteClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.mboundView0.setOnClickListener(viewModelOnApplyClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
            // The adapter skips setText when the text is unchanged, which avoids a needless
            // relayout.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AppliedPendingJobViewModel value;

        /**
         * Returns this so that the call site can use the result directly as the listener, or null
         * for a null model so that the view gets no listener.
         */
        public OnClickListenerImpl setValue(AppliedPendingJobViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onApplyClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AppliedPendingJobViewModel value;

        public OnClickListenerImpl1 setValue(AppliedPendingJobViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
}
