/*
 * Binds a work-permit message screen to a WorkPermitViewModel: a text field showing the visa type
 * name, its input layout's error, a layout whose visibility follows loading, a link and a submit
 * button. setViewModel and the four observable callbacks only set bits in dirtyFlags;
 * executeBindings takes and clears them under the lock, re-reads the affected values, re-registers
 * the observables and writes only the views whose mask matches. The text field is two-way: each
 * edit runs inputFieldTextAttrChanged, which writes the text back into visaTypeName. Four small
 * listener classes forward clicks and text changes to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.dashboard.cards.WorkPermitViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MessageScreenBinding extends BaseMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout freshLayout;
    @Nullable
    private final LoadingProgressBinding stateInclude;
    /**
     * Each listener is created once and re-pointed at the current model whenever the model bits
     * are set, so rebinding does not allocate new handlers.
     */
    private MessageScreenBinding.NavigateClickListener navigateListener;
    private MessageScreenBinding.TextChangeListener textWatcher;
    private MessageScreenBinding.BackClickListener backListener;
    private MessageScreenBinding.RetryClickListener retryListener;
    /**
     * Reverse half of the two-way text binding, installed on the field by setTextWatcher in
     * executeBindings.
     */
    private InverseBindingListener inputFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text; if the model or its visaTypeName is null, the typed text is
            // simply not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(MessageScreenBinding.this.inputField);
            WorkPermitViewModel workPermitViewModel = MessageScreenBinding.this.viewModel;
            if (workPermitViewModel != null) {
                ObservableField<String> visaTypeName = workPermitViewModel.getVisaTypeName();
                if (visaTypeName != null) {
                    // Setting the observable fires slot 0 and so bit value 1; the resulting
                    // setText sees the same text and leaves the field alone, which ends the round
                    // trip instead of looping.
                    visaTypeName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit value 1 is visaTypeName (slot 0), 2 loadingVisibility (slot 1), 4 errorMessage (slot 2),
     * 8 backgroundState (slot 3), 16 the view model and 32 a full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The listed ids map views found by id to slots 7 to 9; the other slots come from binding
        // tags, which the constructor clears.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvTitle, 7);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvMessage, 8);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rlFresher, 9);
    }

    public MessageScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private boolean onErrorMessageChanged(ObservableField<String> errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 2 is registered to errorMessage, so its change sets bit value 4; fieldId 0
                // is a whole-value change, and any other id is ignored.
                this.dirtyFlags = 4 | this.dirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingVisibilityChanged(ObservableInt loadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 1 is registered to loadingVisibility and sets bit value 2.
                this.dirtyFlags = 2 | this.dirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onVisaTypeNameChanged(ObservableField<String> visaTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 0 is registered to visaTypeName and sets bit value 1; it also fires after
                // each edit through the reverse text binding.
                this.dirtyFlags = 1 | this.dirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundStateChanged(BackgroundObservable backgroundState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 3 is registered to backgroundState and sets bit value 8, which re-runs
                // applyBackground with the same object.
                this.dirtyFlags = 8 | this.dirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WorkPermitViewModel workPermitViewModel) {
        this.viewModel = workPermitViewModel;
        synchronized (this) {
            // Value 16 is in every mask, so a new model rebinds listeners, text, error, visibility
            // and background together.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is also in every mask, so assigning it alone forces a full pass.
            this.dirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 falls through its empty label to the final return and reaches
        // onVisaTypeNameChanged; other unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onBackgroundStateChanged((BackgroundObservable)object, fieldId);
            }
            case 2: {
                return this.onErrorMessageChanged((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onLoadingVisibilityChanged((ObservableInt)object, fieldId);
            }
            case 0:
        }
        return this.onVisaTypeNameChanged((ObservableField<String>)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        TextChangeListener textChangeListener;
        NavigateClickListener navigateClickListener;
        BackClickListener backClickListener;
        RetryClickListener retryClickListener;
        long dirtyFlags;
        int loadingVisibilityGet;
        String visaTypeNameGet;
        String errorMessageGet;
        BackgroundObservable backgroundState;
        // The flags are copied and cleared under the lock, so changes arriving during the pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WorkPermitViewModel workPermitViewModel = this.viewModel;
        // Bits 0-3 track the observed fields, bit 4 the view model, bit 5 a full rebind
        if ((63 & dirtyFlags) != 0) {
            // Mask 48 is the model and full-rebind bits; with a null model all four listeners stay
            // null, and applying them below clears the old handlers.
            if ((dirtyFlags & 48) != 0 && workPermitViewModel != null) {
                navigateClickListener = this.navigateListener;
                if (navigateClickListener == null) {
                    this.navigateListener = navigateClickListener = new NavigateClickListener();
                }
                navigateClickListener = navigateClickListener.withViewModel(workPermitViewModel);
                textChangeListener = this.textWatcher;
                if (textChangeListener == null) {
                    this.textWatcher = textChangeListener = new TextChangeListener();
                }
                textChangeListener = textChangeListener.withViewModel(workPermitViewModel);
                if ((backClickListener = this.backListener) == null) {
                    this.backListener = backClickListener = new BackClickListener();
                }
                backClickListener = backClickListener.withViewModel(workPermitViewModel);
                if ((retryClickListener = this.retryListener) == null) {
                    this.retryListener = retryClickListener = new RetryClickListener();
                }
                retryClickListener = retryClickListener.withViewModel(workPermitViewModel);
            } else {
                navigateClickListener = null;
                textChangeListener = null;
                backClickListener = null;
                retryClickListener = null;
            }
            // Example: an edit leaves the flags at 1, and 1 & 49 is nonzero while 1 & 48, 50, 52
            // and 56 are all zero, so only the text is rewritten; the other locals keep defaults
            // that are never applied.
            if ((dirtyFlags & 49) != 0) {
                ObservableField<String> visaTypeName;
                if (workPermitViewModel != null) {
                    visaTypeName = workPermitViewModel.getVisaTypeName();
                } else {
                    visaTypeName = null;
                }
                // Points slot 0 at this model's observable; a null argument drops the
                // registration, so an old model's changes no longer reach this binding.
                this.updateRegistration(0, visaTypeName);
                visaTypeNameGet = visaTypeName != null ? visaTypeName.get() : null;
            } else {
                visaTypeNameGet = null;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableInt loadingVisibility;
                if (workPermitViewModel != null) {
                    loadingVisibility = workPermitViewModel.getLoadingVisibility();
                } else {
                    loadingVisibility = null;
                }
                this.updateRegistration(1, loadingVisibility);
                loadingVisibilityGet = loadingVisibility != null ? loadingVisibility.get() : 0;
            } else {
                loadingVisibilityGet = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> errorMessage;
                if (workPermitViewModel != null) {
                    errorMessage = workPermitViewModel.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                this.updateRegistration(2, errorMessage);
                errorMessageGet = errorMessage != null ? errorMessage.get() : null;
            } else {
                errorMessageGet = null;
            }
            // The background observable is registered for change callbacks but not read here; the
            // object itself is handed to applyBackground.
            if ((dirtyFlags & 56) != 0) {
                if (workPermitViewModel != null) {
                    backgroundState = workPermitViewModel.getBackgroundState();
                } else {
                    backgroundState = null;
                }
                this.updateRegistration(3, backgroundState);
            } else {
                backgroundState = null;
            }
        } else {
            backgroundState = null;
            navigateClickListener = null;
            textChangeListener = null;
            backClickListener = null;
            errorMessageGet = null;
            retryClickListener = null;
            loadingVisibilityGet = 0;
            visaTypeNameGet = null;
        }
        if ((dirtyFlags & 56) != 0) {
            BackgroundBindings.applyBackground(this.inputField, backgroundState);
        }
        if ((dirtyFlags & 48) != 0) {
            // The input field itself reports taps to onVisaTypeClick through backClickListener.
            this.inputField.setOnClickListener(backClickListener);
            // Installs one watcher that calls textChangeListener and then the reverse listener on
            // each edit; with a null model the forwarding listener is null, but the reverse one is
            // still attached.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, textChangeListener, null, this.inputFieldTextAttrChanged);
            this.linkText.setOnClickListener(navigateClickListener);
            this.submitButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.inputField, visaTypeNameGet);
        }
        if ((dirtyFlags & 52) != 0) {
            // Passes the current message and TRUE to setInputError each time errorMessage changes;
            // a null model gives a null message.
            UtilsKt.setInputError(this.inputLayout, errorMessageGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 50) != 0) {
            // freshLayout takes the int from loadingVisibility directly, so that int must be one
            // of the View visibility constants; a null model gives 0.
            this.freshLayout.setVisibility(loadingVisibilityGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the view model, the same id that setViewModel notifies.
        if (2 == variableId) {
            this.setViewModel((WorkPermitViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private MessageScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 observable slots; slots 1 to 4 and 7 to 9 go to BaseMessageBinding's fields, slots 0
        // and 5 are kept here, and slot 6 is an optional include.
        super(bindingComponent, view, 4, (AppCompatEditText)bindings[3], (TextInputLayout)bindings[2], (CoordinatorLayout)bindings[9], (TextView)bindings[8], (TextView)bindings[1], (Button)bindings[4], (TextView)bindings[7]);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        this.freshLayout = (RelativeLayout)bindings[5];
        this.freshLayout.setTag(null);
        // The loading include is bound only when slot 6 holds a view; otherwise the field stays
        // null.
        this.stateInclude = bindings[6] != null ? LoadingProgressBinding.bind((View)bindings[6]) : null;
        this.linkText.setTag(null);
        this.submitButton.setTag(null);
        this.setRootTag(view);
        // Called last so the requested rebind sees every field set.
        this.invalidateAll();
    }

    public static class BackClickListener
            implements View.OnClickListener {
        private WorkPermitViewModel viewModel;

        /**
         * A null model yields a null listener, so no click handler is installed rather than one
         * whose onClick would dereference null.
         */
        public BackClickListener withViewModel(WorkPermitViewModel workPermitViewModel) {
            this.viewModel = workPermitViewModel;
            return workPermitViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onVisaTypeClick(view);
        }
    }

    public static class NavigateClickListener
            implements View.OnClickListener {
        private WorkPermitViewModel viewModel;

        /**
         * Same null rule as BackClickListener; this one is installed on linkText.
         */
        public NavigateClickListener withViewModel(WorkPermitViewModel workPermitViewModel) {
            this.viewModel = workPermitViewModel;
            return workPermitViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRemindLaterClick(view);
        }
    }

    public static class RetryClickListener
            implements View.OnClickListener {
        private WorkPermitViewModel viewModel;

        /**
         * Same null rule; this one is installed on submitButton.
         */
        public RetryClickListener withViewModel(WorkPermitViewModel workPermitViewModel) {
            this.viewModel = workPermitViewModel;
            return workPermitViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSubmitClick(view);
        }
    }

    public static class TextChangeListener
            implements TextViewBindingAdapter.OnTextChanged {
        private WorkPermitViewModel viewModel;

        /**
         * A null result means edits are not forwarded to onTextChanged, while the reverse binding
         * still stores the text.
         */
        public TextChangeListener withViewModel(WorkPermitViewModel workPermitViewModel) {
            this.viewModel = workPermitViewModel;
            return workPermitViewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the raw TextWatcher arguments to the model unchanged.
            this.viewModel.onTextChanged(s, start, before, count);
        }
    }

}
