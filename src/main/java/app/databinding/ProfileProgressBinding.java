/*
 * Feeds a ProfileBuildingViewModel2 into a profile-progress layout built on ProgressListBinding,
 * including a nested ButtonPanelBinding inflated from an included layout. Change callbacks,
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads only the observables whose bits are set and applies them
 * to views, then runs the nested binding's pending work. hasPendingBindings and invalidateAll also
 * consult or reset the nested binding, so parent and child refresh together. A cached
 * ProfileClickHandler routes clicks on the submit view to showCompleteProfileDialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import employment2.ProfileBuildingViewModel2;

public class ProfileProgressBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 7 is a container holding one included layout, whose binding lands at slot 9 of the
        // 17-slot array. The constructor casts that slot to ButtonPanelBinding and registers it as
        // a contained binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(7, new String[]{"activity_successfully_registered"},
                new int[]{9},
                new int[]{R.layout.activity_successfully_registered});
        // Views found by resource id go to slots 10 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.profileProgressBar, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvSubTitle, 14);
        sViewsWithIds.put(com.language.R.id.container, 15);
        sViewsWithIds.put(R.id.cvBottom, 16);
    }

    /**
     * Bits 1, 2, 4 and 8 mark the observables in slots 0 to 3. Bit 16 marks a change reported by
     * the nested binding, 32 a new view model and 64 a full invalidate. -1 keeps every bit set
     * until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;
    private final TextView mSubmitButton;
    private final LinearLayout mFormLayout;
    private final LoadingProgressBinding mIncludedBinding;

    @Nullable
    private ProfileClickHandler mProfileClickHandler;

    public ProfileProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ProfileBuildingViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 32, so a new view model refreshes all views
            // and the click listener.
            mDirtyFlags |= 32L;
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
        // Also reports pending work when only the nested binding has some, since that work runs
        // inside this binding's executeBindings.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards other bits, but 64 is in every mask, so no update is
            // skipped.
            mDirtyFlags = 64L;
        }
        // The nested binding is invalidated too, so the next pass, which ends with
        // executeBindingsOn, refreshes it fully.
        includedHeader.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelButtonEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((ObservableField<Integer>) object, fieldId);
            case 4:
                // Slot 4 is the nested ButtonPanelBinding, not a view-model field.
                return onChangeIncludedHeader((ButtonPanelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedHeader(ButtonPanelBinding IncludedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 makes hasPendingBindings true, and returning true requests a rebind. No
                // mask in executeBindings tests bit 16, because the nested binding is run on every
                // pass anyway.
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(ObservableBoolean ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableField<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a branch is skipped or the view model or field is null:
        // visibilities 0 (View.VISIBLE), hint null, clickable false and listener null.
        int viewModelProgressVisibilityGet = 0;
        int android_databinding_viewDataBindingSafeUnboxViewModelVisibilityGet = 0;
        String viewModelHintGet = null;
        boolean viewModelButtonEnabledGet = false;
        ProfileBuildingViewModel2 viewModel = this.viewModel;
        ProfileClickHandler viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener = null;
        // 111 = 1 + 2 + 4 + 8 + 32 + 64, which is every bit except 16.
        if ((dirtyFlags & 111L) != 0) {

            // Each mask is 96 (32 + 64) plus one field bit: 97 for slot 0, 98 for slot 1, 100 for
            // slot 2 and 104 for slot 3. For example, buttonEnabled firing sets bit 4, which
            // matches only 100, so just the clickable flags are reapplied.
            if ((dirtyFlags & 97L) != 0) {
                ObservableInt viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                } else {
                    viewModelProgressVisibility = null;
                }
                // Moves the slot-0 change listener to the current observable, or drops it when the
                // observable is null.
                updateRegistration(0, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }

            if ((dirtyFlags & 98L) != 0) {
                ObservableField<String> viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.getHint();
                } else {
                    viewModelHint = null;
                }
                updateRegistration(1, viewModelHint);

                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }

            if ((dirtyFlags & 100L) != 0) {
                // read viewModel.buttonEnabled
                ObservableBoolean viewModelButtonEnabled = null;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                updateRegistration(2, viewModelButtonEnabled);


                if (viewModelButtonEnabled != null) {
                    viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                }
            }

            // 96 means the view model changed or everything was invalidated. With a null view
            // model the listener stays null, and the submit view's click listener is removed
            // further down.
            if ((dirtyFlags & 96L) != 0) {

                if (viewModel != null) {
                    viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener = mProfileClickHandler;
                    if (viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener == null) {
                        viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener = new ProfileClickHandler();
                        mProfileClickHandler = viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener;
                    }
                    viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener = viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener.bind(viewModel);
                }
            }

            if ((dirtyFlags & 104L) != 0) {
                ObservableField<Integer> viewModelVisibility;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getVisibility();
                } else {
                    viewModelVisibility = null;
                }
                updateRegistration(3, viewModelVisibility);

                Integer viewModelVisibilityGet = null;
                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing value leaves the submit view
                // visible.
                android_databinding_viewDataBindingSafeUnboxViewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibilityGet);
            }

        }

        // One enabled flag makes titleView, iconView and rootLayout clickable or not.
        if ((dirtyFlags & 100L) != 0) {
            this.titleView.setClickable(viewModelButtonEnabledGet);
            this.iconView.setClickable(viewModelButtonEnabledGet);
            this.rootLayout.setClickable(viewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 96L) != 0) {
            this.mSubmitButton.setOnClickListener(viewModelShowCompleteProfileDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 104L) != 0) {
            // The visibility from getVisibility and the click listener above both apply to
            // mSubmitButton.
            this.mSubmitButton.setVisibility(android_databinding_viewDataBindingSafeUnboxViewModelVisibilityGet);
        }
        if ((dirtyFlags & 97L) != 0) {
            // The progress visibility from slot 0 controls mFormLayout.
            this.mFormLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelHintGet);
        }
        // Runs after this binding's own writes on every pass, including passes where no mask
        // matched.
        executeBindingsOn(includedHeader);

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModelHeading) {
        boolean handled = true;
        // Only variable id 2, the view model, is handled. An object of the wrong type fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            this.setViewModel((ProfileBuildingViewModel2)viewModelHeading);
        } else {
            handled = false;
        }

        return handled;
    }

    private ProfileProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 observed fields, slots 0 to 4 with the last being the nested binding, and casts
        // the views the base class stores from fixed slots.
        super(bindingComponent, root, 5, (AppBarLayout)bindings[10], (TextView)bindings[5], (FrameLayout)bindings[15], (LinearLayout)bindings[16], (AppCompatImageView)bindings[4], (ButtonPanelBinding) bindings[9], (LinearLayout)bindings[7], (LinearLayout)bindings[12], (ProgressBar)bindings[13], (RelativeLayout)bindings[3], (Toolbar)bindings[11], (TextView)bindings[14], (TextView)bindings[1]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // Registering the nested binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.includedHeader);
        this.loadingLayout.setTag(null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubmitButton = (TextView)bindings[2];
        this.mSubmitButton.setTag(null);
        this.mFormLayout = (LinearLayout)bindings[6];
        this.mFormLayout.setTag(null);
        Object includedView = bindings[8];
        // Slot 8 is bound as a loading-progress binding only when that view exists; otherwise the
        // field is null.
        this.mIncludedBinding = includedView != null ? LoadingProgressBinding.bind((View)includedView) : null;
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.setRootTag(root);
        // Sets bit 64, invalidates the nested binding and requests the first full pass.
        this.invalidateAll();
    }

    /**
     * Clicks call showCompleteProfileDialog on the bound view model. bind returns null for a null
     * view model, so no listener is installed without one.
     */
    public static class ProfileClickHandler implements View.OnClickListener {
        private ProfileBuildingViewModel2 viewModel;

        public ProfileClickHandler bind(ProfileBuildingViewModel2 value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.showCompleteProfileDialog(arg0);
        }
    }

}
