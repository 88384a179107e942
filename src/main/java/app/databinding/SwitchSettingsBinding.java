/*
 * Binds a profile-visibility settings screen to a ProfileVisibilityViewModel with dirty flags.
 * Three observables registered under local ids 0 to 2 set bits 0x1, 0x2 and 0x4 when they change;
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots and clears the
 * bits, rereads only the matching observables, and applies them to a text view, a visibility
 * container and a switch. Toggling the switch calls onProfileVisibilityChanged through one
 * reusable listener stub. The switch has no inverse binding, so profileHidden flows only from
 * model to view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The fields viewModel and switchView are inherited and filled by the parent constructor from the
 * mapped view array.
 */
public class SwitchSettingsBinding extends ActivityProfileVisibilityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar include (slot 5) and the nested scroll view (slot 7) are found by id; the
     * other bound views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.nestedScroll, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Included loading-progress layout from slot 6; null when that slot is empty.
     */
    private final app.databinding.LoadingProgressBinding mboundView6;
    // listeners
    private SwitchSettingsBinding.CheckedChangeListener mOldCheckedListener;

    /**
     * mapBindings fills an 8-slot array, which the private constructor unpacks by index.
     */
    public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The count 3 matches local ids 0 to 2 used by updateRegistration and onFieldChange.
     */
    private SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //assign root
        super(bindingComponent, root, 3

            , (androidx.core.widget.NestedScrollView) bindings[7]

            , bindings[5] != null ? app.databinding.AppBarBinding2.bind((android.view.View) bindings[5]) : null

            , (androidx.appcompat.widget.SwitchCompat) bindings[2]

            );
        //init views and variables
        // mRoot of this binding
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = bindings[6] != null ? app.databinding.LoadingProgressBinding.bind((android.view.View) bindings[6]) : null;
        this.switchView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x10 is in every
                // mask of executeBindings, so on its own it refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; other ids return false, and a value that is not
        // a ProfileVisibilityViewModel fails the cast.
        if (2 == variableId) {
            setViewModel((dl.ProfileVisibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dl.ProfileVisibilityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread all three observables from the new model and
            // retarget the checked-change stub.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 is profileVisibilityText,
        // 1 is progressVisibility and 2 is profileHidden.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileVisibilityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelProfileHidden((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileVisibilityText(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileVisibilityText, int fieldId) {
        // Only fieldId 0, the whole-value change reported by set, marks the field dirty and asks
        // for a rebind; the other two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileHidden(androidx.databinding.ObservableBoolean ViewModelProfileHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change arriving mid-pass sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves every local at its default: null text, visibility 0 (View.VISIBLE),
        // an unchecked switch and no listener.
        dl.ProfileVisibilityViewModel viewModel = this.viewModel;
        SwitchSettingsBinding.CheckedChangeListener viewModelProfileVisibilityChangedandroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileVisibilityText = null;
        java.lang.String viewModelProfileVisibilityTextGet = null;
        androidx.databinding.ObservableBoolean viewModelProfileHidden = null;
        boolean viewModelProfileHiddenGet = false;
        int viewModelProgressVisibilityInt = 0;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the text bit plus 0x8 and 0x10. Example: after
            // profileVisibilityText.set(...), dirtyFlags is 0x1, so only this read block and the
            // setText on mboundView3 run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.profileVisibilityText
                        viewModelProfileVisibilityText = viewModel.getProfileVisibilityText();
                    }
                    updateRegistration(0, viewModelProfileVisibilityText);


                    if (viewModelProfileVisibilityText != null) {
                        // read ViewModel.profileVisibilityText.get()
                        viewModelProfileVisibilityTextGet = viewModelProfileVisibilityText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateRegistration(1, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read ViewModel.progressVisibility.get()
                        viewModelProgressVisibilityInt = viewModelProgressVisibility.get();
                    }
            }
            // profileHidden becomes the switch's checked state; a null observable leaves it false,
            // so the switch is unchecked.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.profileHidden
                        viewModelProfileHidden = viewModel.getProfileHidden();
                    }
                    updateRegistration(2, viewModelProfileHidden);


                    if (viewModelProfileHidden != null) {
                        // read ViewModel.profileHidden.get()
                        viewModelProfileHiddenGet = viewModelProfileHidden.get();
                    }
            }
        }
        // The stub depends only on the view model, so it is retargeted on 0x8 or 0x10 and never on
        // an observable change.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel::onProfileVisibilityChanged
                    viewModelProfileVisibilityChangedandroidWidgetCompoundButtonOnCheckedChangeListener = (((mOldCheckedListener == null) ? (mOldCheckedListener = new CheckedChangeListener()) : mOldCheckedListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelProfileVisibilityTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The visibility comes straight from progressVisibility with no conversion.
            this.mboundView4.setVisibility(viewModelProgressVisibilityInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setChecked touches the switch only when its state differs. On the first pass the
            // listener is attached after this line, so the initial state does not reach the view
            // model; once it is attached, a model-side change of profileHidden that flips the
            // switch also calls onProfileVisibilityChanged.
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelProfileHiddenGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null second argument, setListeners attaches just the given listener and no
            // inverse-binding callback; a null listener leaves the switch with none.
            CompoundButtonBindingAdapter.setListeners(this.switchView, ((android.widget.CompoundButton.OnCheckedChangeListener)viewModelProfileVisibilityChangedandroidWidgetCompoundButtonOnCheckedChangeListener), null);
        }
    }
    // Listener Stub Implementations
    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model currently targeted; replaced on each pass that sets 0x8 or 0x10.
         */
        private dl.ProfileVisibilityViewModel value;
        public CheckedChangeListener setValue(dl.ProfileVisibilityViewModel value) {
            this.value = value;
            // Returns null for a null model, so the switch is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the switch and its new checked state to onProfileVisibilityChanged.
            this.value.onProfileVisibilityChanged(arg0, arg1);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileVisibilityText
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel.profileHidden
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
