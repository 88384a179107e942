/*
 * Binds one profile row, whose root is a single TextView, to an ItemMultipalProfileViewModel and
 * shows the title of the view model's profile. setViewModel stores the model, marks it dirty and
 * requests a rebind. executeBindings then reads the title and writes it to the root. No listeners
 * are set by this binding.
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

import com.valnenia.seeker.views.R;

import viewmodel.ItemMultipalProfileViewModel;

/**
 * Binding for item_multipal_profile, one existing profile row: its title (viewModel.profile.title);
 * the view model handles the row's click.
 */
public class ItemMultipalProfileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view has an id; the root TextView is slot 0 and the only slot mapBindings fills.
        sViewsWithIds = null;
    }

    @Nullable
    private ItemMultipalProfileViewModel viewModel;

    @NonNull
    private final TextView mboundView0;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemMultipalProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemMultipalProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag used to locate the root; the text view stays referenced through
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with 0x2 makes the first pass run, which leaves the text null until a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ItemMultipalProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemMultipalProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so a pending full rebind remains. Together the bits give 0x3, which
            // executeBindings treats the same as either one.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public ItemMultipalProfileViewModel getViewModel() {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a concurrent setViewModel from
            // being lost.
            mDirtyFlags = 0;
        }
        String viewModelProfileTitle = null;
        ItemMultipalProfileViewModel viewModel = this.viewModel;

        // With a null view model the text is set to null, which clears any earlier title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The title is read only on a rebind, so a later change to the profile shows only
                // after setViewModel or invalidateAll.
                viewModelProfileTitle = viewModel.getProfile().getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView0, viewModelProfileTitle);
        }
    }
}
