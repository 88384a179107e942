/*
 * Keeps a gender selection form in step with a GenderDetailViewModel. setViewModel stores the
 * model and marks it dirty. executeBindings then pulls six observables from it to drive the
 * visibility of the gender container and bottom bar, the title and description text, the checked
 * radio button and the input layout's error. It also attaches the submit-click and checked-change
 * handlers. Each observable is registered under a local id, and a change reported for it in
 * onFieldChange sets one dirty bit so only its view is rewritten on the next pass. The dirty flags
 * are shared by all methods and guarded by a lock on this binding.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.nationality.GenderDetailViewModel;

public class GenderBindingImpl extends RadioFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by layout id rather than by binding tag get fixed slots: 8 the toolbar
        // include, 9 the progress include, and 11 to 15 the scroll view, gender label and three
        // radio buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.apopView, 9);
        sViewsWithIds.put(R.id.nestedScroll, 11);
        sViewsWithIds.put(R.id.tvGender, 12);
        sViewsWithIds.put(R.id.rbMale, 13);
        sViewsWithIds.put(R.id.rbFemale, 14);
        sViewsWithIds.put(R.id.rbOthers, 15);
    }

    // views
    @NonNull
    private final LinearLayout genderContainer;
    @NonNull
    private final LinearLayout bottomBar;
    @Nullable
    private final LoadingProgressBinding footerBinding;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    // listeners
    private GenderBindingImpl.GenderCheckedListener mGenderCheckedListener;
    private GenderBindingImpl.GenderClickListener mGenderClickListener;
    // bits 0x01-0x20: observed fields, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1L;

    public GenderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // A 16-slot array, 0 to 15, covers every index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private GenderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 is the count of observed local ids, 0 to 5. Slots 8 and 9 are bound as included
        // layouts only when present, otherwise null goes to the base class. Slot 5 is the radio
        // group, 4 the input layout and 6 the submit button.
        super(bindingComponent, root, 6, bindings[9] != null ? SeekBarProgressBinding.bind((View) bindings[9]) : null, (Button) bindings[6], (NestedScrollView) bindings[11], (RadioButton) bindings[14], (RadioButton) bindings[13], (RadioButton) bindings[15], (RadioGroup) bindings[5], (TextInputLayout) bindings[4], bindings[8] != null ? AppBarBinding2.bind((View) bindings[8]) : null, (TextView) bindings[12]);
        this.mSubmitButton.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.genderContainer = (LinearLayout) bindings[1];
        this.genderContainer.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.bottomBar = (LinearLayout) bindings[7];
        this.bottomBar.setTag(null);
        // The include in slot 10 is held here rather than in the base class and stays null when
        // absent.
        this.footerBinding = bindings[10] != null ? LoadingProgressBinding.bind((View) bindings[10]) : null;
        this.mRadioGroup.setTag(null);
        this.mInputLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets only the full-rebind bit, so the first pass writes every view even
        // before a view model is set.
        invalidateAll();
    }

    /**
     * Local id 0. Only field id 0, which ObservableInt reports on set(), marks bit 0x1 for the
     * gender container's visibility and returns true to schedule a rebind. Other ids return false.
     */
    private boolean onChangeBannerVisibility(final ObservableInt bannerVisibility, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5: a whole-value change marks bit 0x20 for the input layout's error.
     */
    private boolean onChangeErrorMessage(final androidx.databinding.ObservableField<String> errorMessage, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4: a whole-value change marks bit 0x10 for the checked radio button.
     */
    private boolean onChangeSelectedGenderId(final ObservableInt selectedGenderId, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1: a whole-value change marks bit 0x2 for the bottom bar's visibility.
     */
    private boolean onChangeProgressVisibility(final ObservableInt progressVisibility, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2: a whole-value change marks bit 0x4 for the description text, which holds a
     * Spanned rather than a String.
     */
    private boolean onChangeMessage(final androidx.databinding.ObservableField<Spanned> message, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3: a whole-value change marks bit 0x8 for the title text.
     */
    private boolean onChangeTitle(final androidx.databinding.ObservableField<String> title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final GenderDetailViewModel viewModel) {
        // The view model is stored before its bit is set, so a pass after the lock is released
        // sees it. notifyPropertyChanged uses the same id 2 that setVariable accepts, and
        // requestRebind only schedules the pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x80 is in every mask executeBindings
            // tests.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings: 0 banner
        // visibility, 1 progress visibility, 2 message, 3 title, 4 selected gender id, 5 error
        // message. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeBannerVisibility((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeMessage((androidx.databinding.ObservableField<Spanned>) object, fieldId);
            case 3:
                return this.onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeSelectedGenderId((ObservableInt) object, fieldId);
            case 5:
                return this.onChangeErrorMessage((androidx.databinding.ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set new bits
            // and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableInt bannerVisibility = null;
        ObservableInt selectedGenderId = null;
        ObservableInt progressVisibility = null;
        androidx.databinding.ObservableField<String> titleObservable = null;
        GenderDetailViewModel viewModel = this.mViewModel;
        GenderBindingImpl.GenderCheckedListener viewModelOnGenderCheckedOrg;
        GenderBindingImpl.GenderClickListener viewModelOnSubmitClickOrg;
        // Visibility and checked-id locals start at 0 and keep it when the view model or its
        // observable is null. Since 0 is View.VISIBLE, the container and bottom bar then show.
        int genderContainerVisibility = 0;
        int bottomBarVisibility = 0;
        androidx.databinding.ObservableField<String> errorMessageObservable = null;
        androidx.databinding.ObservableField<Spanned> messageObservable = null;
        int checkedId = 0;
        String titleGet = null;
        Spanned messageGet = null;
        String errorMessageGet = null;
        viewModelOnGenderCheckedOrg = null;
        viewModelOnSubmitClickOrg = null;
        // Example: setViewModel sets 0x40. Since 0x40 & 0xff passes and 0x40 meets every mask from
        // 0xc0 to 0xe0, each observable is re-registered and read, both handlers are rebound, and
        // every view is written.
        if ((dirtyFlags & ((0xffL))) != 0) {
            if ((dirtyFlags & (0xc1L)) != 0) {
                if (viewModel != null) {
                    bannerVisibility = viewModel.getBannerVisibility();
                }
                // A null view model registers null under id 0, which drops the listener held for
                // that id.
                updateRegistration(0, bannerVisibility);
                if (bannerVisibility != null) {
                    genderContainerVisibility = bannerVisibility.get();
                }
            }
            if ((dirtyFlags & (0xc2L)) != 0) {
                if (viewModel != null) {
                    progressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, progressVisibility);
                if (progressVisibility != null) {
                    // The bottom bar's visibility takes the progress observable's int as is.
                    bottomBarVisibility = progressVisibility.get();
                }
            }
            if ((dirtyFlags & (0xc4L)) != 0) {
                if (viewModel != null) {
                    messageObservable = viewModel.getMessage();
                }
                updateRegistration(2, messageObservable);
                if (messageObservable != null) {
                    messageGet = messageObservable.get();
                }
            }
            // Both handlers are cached instances rebound to the current view model. A null view
            // model leaves both locals null, which clears the submit listener and the group's
            // checked-change handler.
            if ((dirtyFlags & (0xc0L)) != 0) {
                if (viewModel != null) {
                    viewModelOnGenderCheckedOrg = mGenderCheckedListener;
                    if (viewModelOnGenderCheckedOrg == null) {
                        viewModelOnGenderCheckedOrg = new GenderBindingImpl.GenderCheckedListener();
                        mGenderCheckedListener = viewModelOnGenderCheckedOrg;
                    }
                    viewModelOnGenderCheckedOrg = viewModelOnGenderCheckedOrg.bindViewModel(viewModel);
                    viewModelOnSubmitClickOrg = mGenderClickListener;
                    if (viewModelOnSubmitClickOrg == null) {
                        viewModelOnSubmitClickOrg = new GenderBindingImpl.GenderClickListener();
                        mGenderClickListener = viewModelOnSubmitClickOrg;
                    }
                    viewModelOnSubmitClickOrg = viewModelOnSubmitClickOrg.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & (0xc8L)) != 0) {
                if (viewModel != null) {
                    titleObservable = viewModel.getTitle();
                }
                updateRegistration(3, titleObservable);
                if (titleObservable != null) {
                    titleGet = titleObservable.get();
                }
            }
            if ((dirtyFlags & (0xd0L)) != 0) {
                if (viewModel != null) {
                    selectedGenderId = viewModel.getSelectedGenderId();
                }
                updateRegistration(4, selectedGenderId);
                if (selectedGenderId != null) {
                    checkedId = selectedGenderId.get();
                }
            }
            if ((dirtyFlags & (0xe0L)) != 0) {
                if (viewModel != null) {
                    errorMessageObservable = viewModel.getErrorMessage();
                }
                updateRegistration(5, errorMessageObservable);
                if (errorMessageObservable != null) {
                    errorMessageGet = errorMessageObservable.get();
                }
            }
        }
        // The handlers are attached before the checked id is written below. So in a pass with both
        // bits set, a setCheckedButton that changes the selection reaches onGenderChecked through
        // the new handler. The null argument installs no inverse listener on the group.
        if ((dirtyFlags & (0xc0L)) != 0) {
            this.mSubmitButton.setOnClickListener(viewModelOnSubmitClickOrg);
            RadioGroupBindingAdapter.setListeners(this.mRadioGroup, viewModelOnGenderCheckedOrg, null);
        }
        if ((dirtyFlags & (0xc1L)) != 0) {
            this.genderContainer.setVisibility(genderContainerVisibility);
        }
        if ((dirtyFlags & (0xc8L)) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & (0xc4L)) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, messageGet);
        }
        if ((dirtyFlags & (0xc2L)) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & (0xd0L)) != 0) {
            // The adapter calls check only when checkedId differs from the group's current
            // selection, so an unchanged id does not fire the checked-change handler again.
            RadioGroupBindingAdapter.setCheckedButton(this.mRadioGroup, checkedId);
        }
        if ((dirtyFlags & (0xe0L)) != 0) {
            // Runs for bit 0x20 or a model or full rebind. A null error text, from a null view
            // model or field, is passed through unchanged.
            UtilsKt.setInputError(this.mInputLayout, errorMessageGet, true);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled;
        // Only variable id 2 is taken, and the value is cast to GenderDetailViewModel. Any other
        // id returns false so the caller knows it was not handled.
        if (2 == variableId) {
            setViewModel((GenderDetailViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Listener Stub Implementations
    public static class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Filled by bindViewModel; each selection change in the group is forwarded to
         * onGenderChecked with the group and the new checked id.
         */
        private GenderDetailViewModel viewModel;

        @Override
        public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
            this.viewModel.onGenderChecked(radioGroup, i);
        }

        /**
         * Returns this listener for a non-null view model, or null for a null one so the group
         * gets no handler.
         */
        public GenderBindingImpl.GenderCheckedListener bindViewModel(@Nullable final GenderDetailViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }

    public static class GenderClickListener implements View.OnClickListener {

        /**
         * Filled by bindViewModel; each click on the submit button is forwarded to onSubmitClick.
         */
        private GenderDetailViewModel viewModel;

        @Override
        public void onClick(final View view) {
            this.viewModel.onSubmitClick(view);
        }

        /**
         * Returns this listener for a non-null view model, or null so the button's click handler
         * is cleared.
         */
        public GenderBindingImpl.GenderClickListener bindViewModel(@Nullable final GenderDetailViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
}
