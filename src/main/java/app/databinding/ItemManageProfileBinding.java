/*
 * Binds one profile card to a ProfileItemViewModel. It sets the title text, the switch's checked
 * state and visibility, and the delete button's visibility. Check changes on the switch go to
 * onCheckedChanged and delete clicks go to onDeleteClick. The card view and the model field belong
 * to the CardBinding2 superclass; this class maps the other three views, tracks dirty bits and
 * applies everything in executeBindings. Two listener objects are created on first need and reused
 * across rebinds, each pointed at the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.widget.SwitchCompat;

import com.valnenia.seeker.views.R;

import profile.ProfileItemViewModel;

/**
 * Binding for item_manage_profile, one profile: its title (viewModel.titleText), a switch that
 * activates it (viewModel.active, switchVisibility, onCheckedChanged) and a delete button
 * (deleteVisibility, onDeleteClick).
 */
public class ItemManageProfileBinding extends CardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views have ids, at slots 1 to 4 after the root at 0, so mapBindings is asked for 5.
        sViewsWithIds.put(R.id.mCardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.switchActive, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SwitchCompat switchActive;
    @NonNull
    public final TextView tvDelete;
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnDeleteClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemManageProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemManageProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card view goes to the superclass; the other three views are kept here.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                );
        this.tvTitle = (TextView) bindings[2];
        this.switchActive = (SwitchCompat) bindings[3];
        this.tvDelete = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // 0x2 makes the first pass bind even with no view model, which leaves the title empty and
        // the switch off.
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
        // Only id 2 is accepted and routed to setViewModel; other ids return false.
        if (2 == variableId) {
            setViewModel((ProfileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileItemViewModel viewModel) {
        // Stored in the inherited field that executeBindings reads as this.mViewModel.
        this.mViewModel = viewModel;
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
            // Snapshot and clear under the lock, so changes made while binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        String viewModelTitleText = null;
        boolean viewModelIsActive = false;
        int viewModelSwitchVisibilityGet = 0;
        int viewModelDeleteVisibilityGet = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        View.OnClickListener viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        ProfileItemViewModel viewModel = this.mViewModel;

        // Any dirty bit runs the full update, and values are read once here. No observable field
        // is registered, so later changes to the visibility holders are not picked up until the
        // next setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model every default applies: a null title, an unchecked switch and
            // null listeners. Visibility 0 is View.VISIBLE, so both the switch and delete stay
            // shown.
            if (viewModel != null) {
                viewModelTitleText = viewModel.getTitleText();
                viewModelIsActive = viewModel.isActive();
                viewModelSwitchVisibilityGet = viewModel.getSwitchVisibility().get();
                viewModelDeleteVisibilityGet = viewModel.getDeleteVisibility().get();
                viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null)
                        ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl())
                        : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                viewModelOnDeleteClickAndroidViewViewOnClickListener = (((mViewModelOnDeleteClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnDeleteClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // The check listener is installed before setChecked. So when the bound active state
            // differs from the switch's current one, the switch reports that change to the new
            // view model's onCheckedChanged.
            CompoundButtonBindingAdapter.setListeners(this.switchActive, viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            this.tvDelete.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleText);
            // The adapter calls setChecked only when the state differs, so rebinding an unchanged
            // state fires no callback.
            CompoundButtonBindingAdapter.setChecked(this.switchActive, viewModelIsActive);
            this.switchActive.setVisibility(viewModelSwitchVisibilityGet);
            this.tvDelete.setVisibility(viewModelDeleteVisibilityGet);
        }
    }

    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private ProfileItemViewModel value;

        public OnCheckedChangeListenerImpl setValue(ProfileItemViewModel value) {
            this.value = value;
            // A null target gives a null listener, so the adapter removes the switch's listener.
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is a non-null view model whenever this listener is attached, because
            // executeBindings sets it first.
            this.value.onCheckedChanged(arg0, arg1);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ProfileItemViewModel value;

        public OnClickListenerImpl setValue(ProfileItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked delete view to the view model.
            this.value.onDeleteClick(arg0);
        }
    }
}
