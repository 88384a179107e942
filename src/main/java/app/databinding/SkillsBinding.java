/*
 * Binds a skill-picker layout to a SkillPickerViewModel. The visibility of two views follows the
 * model's headerVisibility and errorVisibility. One view's click listener and clickability follow
 * addButtonEnabled, and a text watcher forwards typing to the model. Three observables use
 * registration slots 0–2, which onFieldChange maps to bits 0x1, 0x2 and 0x4; setViewModel sets 0x8
 * and invalidateAll sets 0x10. executeBindings takes and clears the bits, recomputes only the
 * values whose masks match, and applies them through two reusable listener classes that wrap the
 * current model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnenia.seeker.views.R;

public class SkillsBinding extends app.databinding.ChipsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids map to slots 6–17; slots 0–5 are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHandle, 6);
        sViewsWithIds.put(R.id.ivHandle, 7);
        sViewsWithIds.put(R.id.relativeLayout2, 8);
        sViewsWithIds.put(R.id.skillsAddedLL, 9);
        sViewsWithIds.put(R.id.rvSkills, 10);
        sViewsWithIds.put(R.id.rlSearch, 11);
        sViewsWithIds.put(R.id.rvSelection, 12);
        sViewsWithIds.put(R.id.llSuggestedTags, 13);
        sViewsWithIds.put(R.id.tv_suggested_skills, 14);
        sViewsWithIds.put(R.id.rlCg, 15);
        sViewsWithIds.put(R.id.cgSuggested, 16);
        sViewsWithIds.put(R.id.cvBottom, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final app.databinding.ProgressWheelBinding handleBinding;
    @NonNull
    private final android.widget.RelativeLayout searchLayout;
    // variables
    @Nullable
    private SkillsTextWatcher textWatcher;
    @Nullable
    private SkillsClickListener clickListener;

    public SkillsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot index, 17 for cvBottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SkillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the three observables registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.bt.setTag(null);
        this.et.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (android.widget.RelativeLayout) bindings[3];
        this.searchLayout.setTag(null);
        // handleBinding is built only if the view in slot 5 was found; otherwise it stays null.
        this.handleBinding = bindings[5] != null ? app.databinding.ProgressWheelBinding.bind((android.view.View) bindings[5]) : null;
        this.rl4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c and
                // 0x18), so this bit alone refreshes every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable employment2.SkillPickerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is likewise in every mask, so a new model rereads all three observables and
            // rewraps both listeners.
            dirtyFlags |= 0x8L;
        }
        // Variable id 2 is the same one setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((employment2.SkillPickerViewModel) variable);
        }
        else {
            // Other ids are rejected and leave the model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers follow the slots given to updateRegistration: 0 headerVisibility, 1
                // errorVisibility, 2 addButtonEnabled.
                return onChangeViewModelHeaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAddButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisibility(androidx.databinding.ObservableInt ViewModelHeaderVisibility, int fieldId) {
        // fieldId 0 is the whole-object change reported by set() on the observable; any other
        // field id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddButtonEnabled(androidx.databinding.ObservableBoolean ViewModelAddButtonEnabled, int fieldId) {
        // Example: addButtonEnabled.set(false) sets 0x4, which matches 0x1f and 0x1c but not 0x19,
        // 0x1a or 0x18, so only the click listener and clickability are reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes during the pass set bits for the
            // next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelHeaderVisibilityGet = 0;
        employment2.SkillPickerViewModel viewModel = this.viewModel;
        int viewModelErrorVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        androidx.databinding.ObservableInt viewModelHeaderVisibility = null;
        boolean viewModelAddButtonEnabledGet = false;
        SkillsTextWatcher viewModelOnTextChangedAndroidWidgetAdaptersTextViewBindingAdapterTextChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelAddButtonEnabled = null;
        SkillsClickListener viewModelOnSkillActionClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is full refresh 0x10 plus model 0x8 plus headerVisibility 0x1.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerVisibility
                            viewModelHeaderVisibility = viewModel.getHeaderVisibility();
                        }
                        // Renewing the registration each pass follows whichever headerVisibility
                        // object the model returns; null, when there is no model, unregisters slot
                        // 0.
                        updateRegistration(0, viewModelHeaderVisibility);


                        if (viewModelHeaderVisibility != null) {
                            // read viewModel.headerVisibility.get()
                            viewModelHeaderVisibilityGet = viewModelHeaderVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorVisibility
                            viewModelErrorVisibility = viewModel.getErrorVisibility();
                        }
                        updateRegistration(1, viewModelErrorVisibility);


                        if (viewModelErrorVisibility != null) {
                            // read viewModel.errorVisibility.get()
                            viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addButtonEnabled
                            viewModelAddButtonEnabled = viewModel.getAddButtonEnabled();
                        }
                        updateRegistration(2, viewModelAddButtonEnabled);


                        if (viewModelAddButtonEnabled != null) {
                            // read viewModel.addButtonEnabled.get()
                            viewModelAddButtonEnabledGet = viewModelAddButtonEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        // One SkillsTextWatcher is created on first use and reused; with no model
                        // the variable stays null.
                        if (viewModel != null) {
                            // read (viewModel)::onTextChanged
                            viewModelOnTextChangedAndroidWidgetAdaptersTextViewBindingAdapterTextChangeListener = (((textWatcher == null) ? (textWatcher = new SkillsTextWatcher()) : textWatcher).wrap(viewModel));
                        }
                }
                // Uses 0x1c, like addButtonEnabled, so the listener is present in every pass that
                // calls the click adapter.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read (viewModel)::onSkillActionClick
                            viewModelOnSkillActionClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SkillsClickListener()) : clickListener).wrap(viewModel));
                        }
                }
        }
        // ViewBindingAdapter.setOnClick sets the listener first and then calls setClickable with
        // the flag. A false addButtonEnabled therefore leaves the view unclickable, even though
        // attaching a listener makes a view clickable.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The listener and addButtonEnabled go to one adapter call, so both must be computed in
            // the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bt, viewModelOnSkillActionClickAndroidViewViewOnClickListener, viewModelAddButtonEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-text-changed slot is filled. The adapter swaps out the watcher it
            // installed earlier on this view, so repeated passes do not stack watchers; with no
            // model all four arguments are null and the old watcher is simply removed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, null, viewModelOnTextChangedAndroidWidgetAdaptersTextViewBindingAdapterTextChangeListener, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // errorVisibility goes straight to setVisibility, so it must hold a View visibility
            // constant.
            this.searchLayout.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Without a model the value stays 0, which is View.VISIBLE, so rl4 shows.
            this.rl4.setVisibility(viewModelHeaderVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class SkillsTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Set only from executeBindings with a non-null model, so onTextChanged has a target while
         * the watcher is installed.
         */
        private employment2.SkillPickerViewModel value;
        public SkillsTextWatcher wrap(employment2.SkillPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the changed text and its start, before and count values to onQueryTyped
            // unchanged.
            this.value.onQueryTyped(arg0, arg1, arg2, arg3);
        }
    }
    public static class SkillsClickListener implements android.view.View.OnClickListener{
        /**
         * As with the text watcher, wrap is only reached with a non-null model here, so onClick
         * has a target whenever the listener is attached.
         */
        private employment2.SkillPickerViewModel value;
        public SkillsClickListener wrap(employment2.SkillPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClicked(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerVisibility
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel.addButtonEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
