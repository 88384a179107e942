/*
 * Binds a label and a button whose visibility follows an observable int from a
 * CompanyDetailViewModel, and sends button clicks to the model's onClearFilters. Setting the model
 * and changes to the observed ObservableInt each set a dirty bit that leads to executeBindings.
 * That pass re-registers the observable, reads its value and applies it to both views. The click
 * listener is refreshed only when the model bit or the invalidate-all bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.companydetail.CompanyDetailViewModel;

public class ItemSelectionBinding extends BaseItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView mLabel;
    private final Button mButton;
    private final LinearLayout mRootLayout;
    // Dirty bits: 0x1 visibility observable, 0x2 view model
    private long mDirtyFlags = -1L;
    private ClickHandler mClickHandler;

    public ItemSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; slot 0 holds the visibility ObservableInt
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabel = (TextView) bindings[1];
        this.mLabel.setTag(null);
        this.mButton = (Button) bindings[2];
        this.mButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeFilterResultVisibility(ObservableInt visibility, int fieldId) {
        // Field id 0 means the whole observable changed; any other property id is ignored and
        // triggers no rebind.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable CompanyDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit, above observable bit 1 and view-model bit 2; masks 0x7
            // and 0x6 in executeBindings both include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, so any other slot is ignored.
        if (localFieldId != 0)
            return false;
        return onChangeFilterResultVisibility((ObservableInt) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelFilterResultVisibilityGet = 0;
        CompanyDetailViewModel viewModel = this.viewModel;
        ClickHandler clickHandler = null;
        ObservableInt viewModelFilterResultVisibility = null;
        // Mask 0x7 means any change (observable, model or invalidate-all) recomputes the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null)
                viewModelFilterResultVisibility = viewModel.getFilterResultVisibility();
            // Re-registering on every pass moves the listener to the current model's observable,
            // or drops it when the model or its observable is null, so the old model's changes
            // stop causing rebinds.
            updateRegistration(0, viewModelFilterResultVisibility);
            if (viewModelFilterResultVisibility != null)
                viewModelFilterResultVisibilityGet = viewModelFilterResultVisibility.get();
            // Mask 0x6 means only model or invalidate-all changes rebuild the listener. An
            // observable-only change (bits = 1) skips this step and the click listener is left as
            // it was.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                if (this.mClickHandler == null)
                    this.mClickHandler = new ClickHandler();
                clickHandler = this.mClickHandler.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mLabel.setVisibility(viewModelFilterResultVisibilityGet);
            this.mButton.setVisibility(viewModelFilterResultVisibilityGet);
        }
        // Example: after setViewModel(null) the bits include 2, so the button gets a null listener
        // and the old model no longer receives clicks.
        if ((dirtyFlags & 0x6L) != 0L)
            this.mButton.setOnClickListener(clickHandler);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (2 == variableId)
            setViewModel((CompanyDetailViewModel) value);
        else
            variableSet = false;
        return variableSet;
    }

    /**
     * Wraps the current model for button clicks. bind returns null for a null model so that no
     * listener is installed.
     */
    public static class ClickHandler implements View.OnClickListener {
        private CompanyDetailViewModel mViewModel;

        public ClickHandler bind(CompanyDetailViewModel viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.onClearFilters(view);
        }
    }
}
