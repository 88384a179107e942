/*
 * Binds one online presence row to an OnlinePresenceViewModel on top of ImageBinding5. That
 * superclass receives the image view from slot 1 and supplies the imageView and viewModel fields
 * used here. Setting the model raises a dirty bit and requests a rebind; executeBindings then
 * writes the model's name into tvName and makes clicks on the image call onMenuClick. The locked
 * dirty flags pass work from the setter to the bind, and one cached listener is repointed at the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.profile2.OnlinePresenceViewModel;

/**
 * Binding for row_item_online_presence, one online presence: its name (viewModel.name), and its
 * menu icon opens edit and delete (viewModel.onMenuClick).
 */
public class RowItemOnlinePresenceBinding extends ImageBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so with the image at 1 and the name at 2, mapBindings needs a count
        // of 3.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    @NonNull
    public final TextView tvName;
    @Nullable
    private OnClickListenerImpl mViewModelOnMenuClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public RowItemOnlinePresenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowItemOnlinePresenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image view is cast from slot 1 and handed to the superclass, which owns that field;
        // only tvName is kept here.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                );
        this.tvName = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
            // executeBindings still catches.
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
        // Only id 2 is accepted and cast to OnlinePresenceViewModel, so a value of the wrong type
        // throws ClassCastException. Other ids return false.
        if (2 == variableId) {
            setViewModel((OnlinePresenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnlinePresenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a model set mid-bind leaves its own bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        View.OnClickListener viewModelOnMenuClickAndroidViewViewOnClickListener = null;
        OnlinePresenceViewModel viewModel = this.viewModel;

        // A null model leaves the name and the listener null, which empties tvName and detaches
        // the image's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelOnMenuClickAndroidViewViewOnClickListener = (((mViewModelOnMenuClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnMenuClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.imageView.setOnClickListener(viewModelOnMenuClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnlinePresenceViewModel value;

        public OnClickListenerImpl setValue(OnlinePresenceViewModel value) {
            this.value = value;
            // Null in, null out, so no listener is installed for a null model. Otherwise the
            // cached instance itself is returned.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onMenuClick(arg0);
        }
    }
}
