/*
 * Binds a NorneTroViewModel to an employment form with an input field, its error layout, an action
 * button and a progress container. Each of the four observables the binding registers sets one bit
 * in dirtyFlags when it changes. executeBindings snapshots and clears those bits under a lock,
 * then pushes only the affected values to the views. Typed text goes two ways: the text watcher
 * forwards it to the view model, and the inverse listener writes it into the headline field. A new
 * view model or invalidateAll sets a bit that every section checks, so every view is refreshed on
 * the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.nornetro.NorneTroViewModel;

public class EmploymentBinding extends EmploymentBindingBase {
    /**
     * Null means mapBindings gets no include descriptions; the toolbar and progress includes are
     * bound by hand in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array, here toolbarLayout to slot 5 and nestedScroll
     * to slot 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Cached and reused across rebinds; it is only created when still null, then re-pointed at the
     * current view model.
     */
    private EmploymentBinding.PresenterClickListener clickHandler;
    private PresenterTextWatcher textWatcher;
    // Writes the edited text back into the view model's headline field.
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputField);
            NorneTroViewModel currentViewModel = viewModel;
            // If there is no view model or no headline field, the typed text is dropped.
            if ((currentViewModel != null ? 1 : 0) != 0) {
                ObservableField<String> currentViewModelHeadlineText = currentViewModel.getHeadlineText();
                if ((currentViewModelHeadlineText != null ? 1 : 0) != 0) {
                    currentViewModelHeadlineText.set(textString);
                }
            }
        }
    };
    /**
     * Bit map: 1 error message, 2 background, 4 progress visibility, 8 headline, 0x10 view model,
     * 0x20 invalidateAll. Starting at -1 sets every bit.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final RelativeLayout relativeLayout;
    private final LoadingProgressBinding includedProgress;

    static {
        viewsWithIds.put(R.id.toolbarLayout, 5);
        viewsWithIds.put(R.id.nestedScroll, 7);
    }

    public EmploymentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private boolean onChangeErrorMessage(ObservableField<String> input, int fieldId) {
        // Field id 0 stands for the whole observable changing. Other ids return false, so no
        // rebind is triggered for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeadlineText(ObservableField<String> input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisibility(ObservableInt input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserNorneTroBG(BackgroundObservable input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NorneTroViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every section mask in executeBindings includes 0x10, so a new view model refreshes
            // all views.
            dirtyFlags |= 0x10;
        }
        // 2 is the same variable id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits. That is harmless, because 0x20 is also
            // in every section mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        // The index is the slot given to updateRegistration: 0 error message, 1 background, 2
        // progress, 3 headline. This matches the 4 slots passed to the base constructor.
        switch (index) {
            case 0:
                return onChangeErrorMessage((ObservableField<String>) value, fieldId);
            case 1:
                return onChangeUserNorneTroBG((BackgroundObservable) value, fieldId);
            case 2:
                return onChangeProgressVisibility((ObservableInt) value, fieldId);
            case 3:
                return onChangeHeadlineText((ObservableField<String>) value, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String headlineText = null;
        String errorMessage = null;
        EmploymentBinding.PresenterClickListener presenterClickListener = null;
        BackgroundObservable backgroundObservable = null;
        EmploymentBinding.PresenterTextWatcher textWatcher = null;
        int visibility = 0;
        long dirty;
        synchronized (this) {
            // Bits set by changes that arrive during this pass survive the reset and cause another
            // pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NorneTroViewModel norneTroViewModel = this.viewModel;
        // 0x3F is the union of all six bits; for example dirty 0x04 enters only the progress
        // section.
        if ((dirty & 0x3F) != 0) {
            if ((dirty & 0x31) != 0) {
                ObservableField<String> norneTroViewModelErrorMessage;
                if (norneTroViewModel != null) {
                    norneTroViewModelErrorMessage = norneTroViewModel.getErrorMessage();
                } else {
                    norneTroViewModelErrorMessage = null;
                }
                // Re-points slot 0 at the current view model's field, or at nothing when there is
                // none.
                updateRegistration(0, norneTroViewModelErrorMessage);
                if (norneTroViewModelErrorMessage != null) {
                    errorMessage = norneTroViewModelErrorMessage.get();
                }
            }
            // Listeners are rebuilt only for a new view model or a full invalidation. With no view
            // model they stay null, and the button and field lose their listeners below.
            if ((dirty & 0x30) != 0 && norneTroViewModel != null) {
                EmploymentBinding.PresenterClickListener presenterClickListener2 = this.clickHandler;
                if (presenterClickListener2 == null) {
                    presenterClickListener2 = new EmploymentBinding.PresenterClickListener();
                    this.clickHandler = presenterClickListener2;
                }
                // withViewModel returns null only for a null model, which the guard above rules
                // out.
                presenterClickListener2 = presenterClickListener2.withViewModel(norneTroViewModel);
                EmploymentBinding.PresenterTextWatcher presenterTextWatcher = this.textWatcher;
                if (presenterTextWatcher == null) {
                    presenterTextWatcher = new EmploymentBinding.PresenterTextWatcher();
                    this.textWatcher = presenterTextWatcher;
                }
                presenterClickListener = presenterClickListener2;
                textWatcher = presenterTextWatcher.withViewModel(norneTroViewModel);
            }
            if ((dirty & 0x34) != 0) {
                ObservableInt norneTroViewModelProgressVisibility;
                if (norneTroViewModel != null) {
                    norneTroViewModelProgressVisibility = norneTroViewModel
                            .getProgressVisibility();
                } else {
                    norneTroViewModelProgressVisibility = null;
                }
                updateRegistration(2, norneTroViewModelProgressVisibility);
                // With no field, visibility falls back to 0, which is View.VISIBLE.
                visibility = norneTroViewModelProgressVisibility != null ? norneTroViewModelProgressVisibility.get() : 0;
            }
            if ((dirty & 0x32) != 0) {
                EmploymentModel employmentModel;
                if (norneTroViewModel != null) {
                    employmentModel = norneTroViewModel.getUser();
                } else {
                    employmentModel = null;
                }
                // The background stays null when the view model has no user. Slot 1 is still
                // updated so an old observable is no longer tracked.
                if (employmentModel != null) {
                    backgroundObservable = employmentModel.getNorneTroBG();
                }
                updateRegistration(1, backgroundObservable);
            }
            if ((dirty & 0x38) != 0) {
                ObservableField<String> norneTroViewModelHeadlineText;
                if (norneTroViewModel != null) {
                    norneTroViewModelHeadlineText = norneTroViewModel.getHeadlineText();
                } else {
                    norneTroViewModelHeadlineText = null;
                }
                updateRegistration(3, norneTroViewModelHeadlineText);
                if (norneTroViewModelHeadlineText != null) {
                    headlineText = norneTroViewModelHeadlineText.get();
                }
            }
        }
        if ((dirty & 0x30) != 0) {
            this.actionButton.setOnClickListener(presenterClickListener);
            // One call installs both the watcher, which notifies the view model, and the inverse
            // listener, which writes the headline field.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, textWatcher, null, this.editTextAttrChanged);
        }
        if ((dirty & 0x31) != 0) {
            UtilsKt.setInputError(this.inputLayout, errorMessage, true);
        }
        if ((dirty & 0x32) != 0) {
            BackgroundBindings.applyBackground(this.inputField, backgroundObservable);
        }
        // 56 is 0x38: the headline bit plus the view model and invalidate bits.
        if ((dirty & 56) != 0) {
            TextViewBindingAdapter.setText(inputField, headlineText);
        }
        if ((dirty & 0x34) != 0) {
            // For example, when getProgressVisibility() holds View.GONE, the progress container is
            // hidden.
            this.relativeLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 2, the view model, is accepted; any other id reports false.
        if (2 == variableId) {
            setViewModel((NorneTroViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private EmploymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 input layout, 2 input field, 3 button, 4 progress container, 5 toolbar
        // include, 6 progress include, 7 scroll view. The 4 is the number of observable slots.
        super(bindingComponent, root, 4, (android.widget.Button) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[2], (androidx.core.widget.NestedScrollView) bindings[7], bindings[5] != null ? AppBarBinding2.bind((View) bindings[5]) : null);
        actionButton.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayout.setTag(null);
        this.includedProgress = bindings[6] != null ? LoadingProgressBinding.bind((View) bindings[6]) : null;
        setRootTag(root);
        // Runs last so the first pass sees every field assigned.
        invalidateAll();
    }

    /**
     * Returns null instead of itself for a null model, so a listener that would dereference null
     * in onClick is never attached.
     */
    public static class PresenterClickListener implements View.OnClickListener {
        private NorneTroViewModel viewModel;

        public EmploymentBinding.PresenterClickListener withViewModel(NorneTroViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSaveClick(arg0);
        }
    }

    /**
     * Same null contract as the click listener: onTextChanged assumes withViewModel was given a
     * non-null model.
     */
    public static class PresenterTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private NorneTroViewModel viewModel;

        public EmploymentBinding.PresenterTextWatcher withViewModel(NorneTroViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onHeadlineTextChanged(s, start, before, count);
        }
    }
}
