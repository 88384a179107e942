/*
 * Binds a pending-action row. The root view's visibility is set to the int held by the model's
 * getProgressValue() observable. A weightage text view gets text and a click listener that calls
 * onPendingActionClick, and a title view gets the model's title. The dirty-bit scheme uses
 * observable bit 1, model bit 2 and invalidate-all bit 4: any of them recomputes visibility, while
 * only bits 2 and 4 refresh the texts and the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.viewmodel.home.profile.PendingActionItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileItemBinding extends RowItemProfilePendingActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 visibility observable, 0x2 view model
    private long mDirtyFlags = -1L;
    private ClickHandler mClickHandler;

    public ProfileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root RelativeLayout plus two text views, all found
        // through binding tags because there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is declared, for the progress ObservableInt registered in
        // executeBindings.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (TextView) bindings[2],
            (TextView) bindings[1]);
        mRoot.setTag(null);
        mWeightage.setTag(null);
        mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole observable changed; other property ids are ignored.
     */
    private boolean onChangeCount(ObservableInt visibility, int varIndex) {
        if (varIndex != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable PendingActionItemViewModel viewModel) {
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
            // 4 is the invalidate-all bit, included in both masks 0x7 and 0x6 below.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        // Slot 0 is the only registered observable.
        return onChangeCount((ObservableInt) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int countVisibility = 0;
        ClickHandler clickHandler = null;
        String weightageText = null;
        PendingActionItemViewModel viewModel = this.viewModel;
        String title = null;
        ObservableInt progressValue = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            // Texts and the listener are recomputed only on model or invalidate-all changes. An
            // observable-only change (bits = 1) leaves them alone and updates just the root's
            // visibility.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                weightageText = viewModel.getWeightageText();
                if (mClickHandler == null)
                    mClickHandler = new ClickHandler();
                clickHandler = mClickHandler.bind(viewModel);
                title = viewModel.getTitle();
            }
            if (viewModel != null)
                progressValue = viewModel.getProgressValue();
            // Re-registering moves the listener to the current model's observable, or clears it
            // when there is none.
            updateRegistration(0, progressValue);
            if (progressValue != null)
                countVisibility = progressValue.get();
        }
        if ((dirtyFlags & 0x7L) != 0L)
            mRoot.setVisibility(countVisibility);
        if ((dirtyFlags & 0x6L) != 0L) {
            mWeightage.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(mWeightage, weightageText);
            TextViewBindingAdapter.setText(mTitle, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variable = true;
        if (2 == variableId)
            setViewModel((PendingActionItemViewModel) value);
        else
            variable = false;
        return variable;
    }

    /**
     * Sends weightage clicks to the model's onPendingActionClick; bind returns null for a null
     * model, so the text view then has no listener.
     */
    public static class ClickHandler implements View.OnClickListener {
        private PendingActionItemViewModel mViewModel;

        public ClickHandler bind(PendingActionItemViewModel viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.onPendingActionClick(view);
        }
    }
}
