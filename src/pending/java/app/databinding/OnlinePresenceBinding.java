/*
 * Binds a FormViewModel and its OnlinePresenceModel to a three-field edit form with error layouts,
 * backgrounds, a submit button and a container whose visibility is bound, in both directions. From
 * model to view, eleven observable local fields and the viewModel variable set bits in
 * pendingFlags; executeBindings snapshots those bits, rereads only the affected observables and
 * updates only their views. From view to model, three cached InverseBindingListener objects copy
 * edited text back into the model's fields. Cached watcher and click classes forward text changes
 * and submit clicks to the view model. Local field n owns bit 1 << n, 0x800 is the viewModel and
 * 0x1000 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import onlinepresence.FormViewModel;

/**
 * Data-binding implementation for the Online presence form. Handles input bindings,
 * validation errors, backgrounds and submit interactions.
 */
public class OnlinePresenceBinding extends EditFormBinding5 {

    /**
     * No included layouts are declared for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views with ids but no expressions, keyed to their mapBindings slot; slots 9 and 11 are read
     * back in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 9);
        viewsWithIds.put(R.id.nestedScroll, 11);
    }

    // Root coordinator layout
    private final CoordinatorLayout rootLayout;

    // Primary scrollable container
    private final LinearLayout containerLayout;

    // Included layout binding
    private final LoadingProgressBinding toolbarBinding;

    // Cached inverse binding for description EditText
    private InverseBindingListener descriptionInverse;

    // Cached inverse binding for name EditText
    private InverseBindingListener nameInverse;

    // Cached inverse binding for url EditText
    private InverseBindingListener urlInverse;

    // Listener for description changes
    private DescriptionTextWatcher descriptionWatcher;

    // Listener for name changes
    private NameTextWatcher nameWatcher;

    // Listener for url changes
    private UrlTextWatcher urlWatcher;

    // Listener for button click
    private ButtonClickListener buttonClickListener;

    // Dirty flag tracking for update cycles
    private long pendingFlags;

    /**
     * Binds the supplied view to this binding and initializes all view fields.
     */
    public OnlinePresenceBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots (0 to 11) are mapped and passed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    /**
     * Flags change when button text observable updates.
     */
    private boolean onChangeButtonText(ObservableField<String> observable, int fieldId) {
        // Bit 0x100 belongs to local field 8. Only fieldId 0 is acted on, and returning true asks
        // the framework to rebind.
        if (fieldId == 0) {
            // Held under the monitor so executeBindings' snapshot-and-clear cannot drop this bit.
            synchronized (this) {
                pendingFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when description text observable updates.
     */
    private boolean onChangeDescriptionText(ObservableField<String> observable, int fieldId) {
        // Bit 0x40 belongs to local field 6.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when description background observable updates.
     */
    private boolean onChangeDescriptionBG(BackgroundObservable observable, int fieldId) {
        // Bit 0x20 belongs to local field 5.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the description error message updates.
     */
    private boolean onChangeErrorDescriptionText(ObservableField<String> observable, int fieldId) {
        // Bit 0x4 belongs to local field 2.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the name error message updates.
     */
    private boolean onChangeErrorNameText(ObservableField<String> observable, int fieldId) {
        // Bit 0x80 belongs to local field 7.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the url error message updates.
     */
    private boolean onChangeErrorUrlText(ObservableField<String> observable, int fieldId) {
        // Bit 0x400 belongs to local field 10.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the name text observable updates.
     */
    private boolean onChangeNameText(ObservableField<String> observable, int fieldId) {
        // Bit 0x1 belongs to local field 0.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the name background observable updates.
     */
    private boolean onChangeProfileNameBG(BackgroundObservable observable, int fieldId) {
        // Bit 0x10 belongs to local field 4.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the url text observable updates.
     */
    private boolean onChangeUrlText(ObservableField<String> observable, int fieldId) {
        // Bit 0x8 belongs to local field 3.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the url background observable updates.
     */
    private boolean onChangeProfileUrlBG(BackgroundObservable observable, int fieldId) {
        // Bit 0x200 belongs to local field 9.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags change when the visibility observable updates.
     */
    private boolean onChangeVisibility(ObservableInt observable, int fieldId) {
        // Bit 0x2 belongs to local field 1.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the view model dynamic property and triggers update.
     */
    @Override
    public void setViewModel(FormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every mask used by executeBindings, so a new view model refreshes every
            // view and rebuilds the listeners.
            pendingFlags |= 0x800L;
        }
        // Reports variable id 2, the id that setVariable maps back to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * @return True if there are pending binding updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    /**
     * Marks all observables as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x1000 alone is enough because every mask in
            // executeBindings contains it.
            pendingFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Dispatches observable changes to the specific field handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        // localFieldId is the index given to updateRegistration, and handler n sets bit 1 << n;
        // for example, case 3 (url text) sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((ObservableField<String>) observed, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) observed, fieldId);
            case 2:
                return onChangeErrorDescriptionText((ObservableField<String>) observed, fieldId);
            case 3:
                return onChangeUrlText((ObservableField<String>) observed, fieldId);
            case 4:
                return onChangeProfileNameBG((BackgroundObservable) observed, fieldId);
            case 5:
                return onChangeDescriptionBG((BackgroundObservable) observed, fieldId);
            case 6:
                return onChangeDescriptionText((ObservableField<String>) observed, fieldId);
            case 7:
                return onChangeErrorNameText((ObservableField<String>) observed, fieldId);
            case 8:
                return onChangeButtonText((ObservableField<String>) observed, fieldId);
            case 9:
                return onChangeProfileUrlBG((BackgroundObservable) observed, fieldId);
            case 10:
                return onChangeErrorUrlText((ObservableField<String>) observed, fieldId);
            default:
                return false;
        }
    }

    /**
     * Applies bound values to the online presence form edit texts and labels.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set after this point stay pending and cause
            // a later pass.
            flags = pendingFlags;
            pendingFlags = 0;
        }

        FormViewModel viewModel = this.mViewModel;
        // Defaults used when the view model, the model or an observable is null: visibility 0,
        // null texts and errors, null backgrounds and null listeners.
        int visibilityValue = 0;
        String titleValue = null;
        String codeValue = null;
        String descriptionValue = null;
        String buttonTextValue = null;
        String errorDescriptionValue = null;
        String titleErrorValue = null;
        String codeErrorValue = null;
        BackgroundObservable titleBackground = null;
        BackgroundObservable codeBackground = null;
        BackgroundObservable descriptionBackground = null;
        ButtonClickListener clickListener = null;
        DescriptionTextWatcher descriptionListener = null;
        UrlTextWatcher codeListener = null;
        NameTextWatcher titleListener = null;

        // 0x1fff spans all thirteen bits, so any pending change enters this block.
        if ((0x1fffL & flags) != 0L) {
            // Visibility comes straight from the view model, so it depends on bit 0x2, the
            // view-model bit 0x800 and the full-refresh bit 0x1000.
            if ((flags & 0x1802L) != 0L) {
                ObservableInt visibilityObservable = null;
                if (viewModel != null) {
                    visibilityObservable = viewModel.getContentVisibility();
                }
                // Moves local field 1's listener onto the current observable, or unregisters it
                // when null.
                updateRegistration(1, visibilityObservable);
                if (visibilityObservable != null) {
                    visibilityValue = visibilityObservable.get();
                }
            }

            // Listeners depend only on the view model, so they are rebuilt only for 0x800 or
            // 0x1000 and only when it is non-null; otherwise all four stay null.
            if ((flags & 0x1800L) != 0L && viewModel != null) {
                DescriptionTextWatcher descriptionTmp = descriptionWatcher;
                if (descriptionTmp == null) {
                    descriptionTmp = new DescriptionTextWatcher();
                    descriptionWatcher = descriptionTmp;
                }
                // withViewModel stores the model and returns the same cached object, so each
                // rebind reuses the first allocation.
                descriptionListener = descriptionTmp.withViewModel(viewModel);

                ButtonClickListener buttonTmp = buttonClickListener;
                if (buttonTmp == null) {
                    buttonTmp = new ButtonClickListener();
                    buttonClickListener = buttonTmp;
                }
                clickListener = buttonTmp.withViewModel(viewModel);

                UrlTextWatcher codeTmp = urlWatcher;
                if (codeTmp == null) {
                    codeTmp = new UrlTextWatcher();
                    urlWatcher = codeTmp;
                }
                codeListener = codeTmp.withViewModel(viewModel);

                NameTextWatcher titleTmp = nameWatcher;
                if (titleTmp == null) {
                    titleTmp = new NameTextWatcher();
                    nameWatcher = titleTmp;
                }
                titleListener = titleTmp.withViewModel(viewModel);
            }

            // 0x1efd is every bit except 0x2 (visibility) and 0x100 (button text), the two values
            // read from the view model rather than from OnlinePresenceModel. The model is fetched
            // only when one of its fields is needed. Example: flags = 0x100 gives 0x1efd & 0x100 =
            // 0, so the model is skipped and only the button-text block below runs.
            if ((flags & 0x1efdL) != 0L) {
                OnlinePresenceModel model = null;
                if (viewModel != null) {
                    model = viewModel.getOnlinePresenceModel();
                }

                // Each nested block tests its own bit plus 0x1800, so a change to one model field
                // rereads just that field.
                if ((flags & 0x1801L) != 0L) {
                    ObservableField<String> titleText = null;
                    if (model != null) {
                        titleText = model.getName();
                    }
                    // A null model unregisters local field 0, so name changes on a discarded model
                    // stop reaching this binding.
                    updateRegistration(0, titleText);
                    if (titleText != null) {
                        titleValue = titleText.get();
                    }
                }

                if ((flags & 0x1804L) != 0L) {
                    ObservableField<String> errorDescription = null;
                    if (model != null) {
                        errorDescription = model.getErrorDescription();
                    }
                    updateRegistration(2, errorDescription);
                    if (errorDescription != null) {
                        errorDescriptionValue = errorDescription.get();
                    }
                }

                if ((flags & 0x1808L) != 0L) {
                    ObservableField<String> codeText = null;
                    if (model != null) {
                        codeText = model.getUrl();
                    }
                    updateRegistration(3, codeText);
                    if (codeText != null) {
                        codeValue = codeText.get();
                    }
                }

                // Backgrounds are kept as observables rather than read values, so this block only
                // fetches and registers them.
                if ((flags & 0x1810L) != 0L) {
                    if (model != null) {
                        titleBackground = model.getProfileNameBG();
                    }
                    updateRegistration(4, titleBackground);
                }

                if ((flags & 0x1820L) != 0L) {
                    if (model != null) {
                        descriptionBackground = model.getDescriptionBG();
                    }
                    updateRegistration(5, descriptionBackground);
                }

                if ((flags & 0x1840L) != 0L) {
                    ObservableField<String> descriptionText = null;
                    if (model != null) {
                        descriptionText = model.getDescription();
                    }
                    updateRegistration(6, descriptionText);
                    if (descriptionText != null) {
                        descriptionValue = descriptionText.get();
                    }
                }

                if ((flags & 0x1880L) != 0L) {
                    ObservableField<String> errorTitle = null;
                    if (model != null) {
                        errorTitle = model.getErrorName();
                    }
                    updateRegistration(7, errorTitle);
                    if (errorTitle != null) {
                        titleErrorValue = errorTitle.get();
                    }
                }

                if ((flags & 0x1a00L) != 0L) {
                    if (model != null) {
                        codeBackground = model.getUrlBG();
                    }
                    updateRegistration(9, codeBackground);
                }

                if ((flags & 0x1c00L) != 0L) {
                    ObservableField<String> errorCode = null;
                    if (model != null) {
                        errorCode = model.getErrorUrl();
                    }
                    updateRegistration(10, errorCode);
                    if (errorCode != null) {
                        codeErrorValue = errorCode.get();
                    }
                }
            }

            // Button text hangs off the view model, outside OnlinePresenceModel, so it sits
            // outside the 0x1efd block.
            if ((flags & 0x1900L) != 0L) {
                ObservableField<String> buttonText = null;
                if (viewModel != null) {
                    buttonText = viewModel.getButtonText();
                }
                // Registration 8 pairs with case 8 in onFieldChange, which sets 0x100.
                updateRegistration(8, buttonText);
                if (buttonText != null) {
                    buttonTextValue = buttonText.get();
                }
            }
        }

        // Views are written only after all reads, each behind the same mask as its read; this
        // listener block runs only for 0x800 or 0x1000.
        if ((flags & 0x1800L) != 0L) {
            submitButton.setOnClickListener(clickListener);
            // The watcher is passed as the on-text-changed hook and the cached inverse listener as
            // the two-way hook; with no view model the watcher argument is null.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, descriptionListener, null, descriptionInverse);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, titleListener, null, nameInverse);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, codeListener, null, urlInverse);
        }

        if ((flags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, buttonTextValue);
        }

        if ((flags & 0x1820L) != 0L) {
            // The background observable is handed on, possibly null when the model is missing.
            BackgroundBindings.applyBackground(nameInput, descriptionBackground);
        }

        if ((flags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, descriptionValue);
        }

        if ((flags & 0x1804L) != 0L) {
            // The error text may be null, the default when the model or its field is missing.
            UtilsKt.setInputError(nameLayout, errorDescriptionValue, Boolean.TRUE);
        }

        if ((flags & 0x1810L) != 0L) {
            BackgroundBindings.applyBackground(emailInput, titleBackground);
        }

        if ((flags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, titleValue);
        }

        if ((flags & 0x1880L) != 0L) {
            UtilsKt.setInputError(emailLayout, titleErrorValue, Boolean.TRUE);
        }

        if ((flags & 0x1a00L) != 0L) {
            BackgroundBindings.applyBackground(phoneInput, codeBackground);
        }

        if ((flags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, codeValue);
        }

        if ((flags & 0x1c00L) != 0L) {
            UtilsKt.setInputError(phoneLayout, codeErrorValue, Boolean.TRUE);
        }

        if ((flags & 0x1802L) != 0L) {
            // The int from getContentVisibility is used directly as a View visibility constant;
            // with no view model it is 0.
            containerLayout.setVisibility(visibilityValue);
        }
    }

    /**
     * Supports setting the viewModel variable from ViewDataBinding backend.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only variable id 2 is recognised; any other id returns false and changes nothing.
        if (2 == variableId) {
            handled = true;
            setViewModel((FormViewModel) value);
        }
        return handled;
    }

    private OnlinePresenceBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        // 11 is the number of observable local fields (0 to 10). Slot 9 is bound as the app bar,
        // slot 11 is the scroll view, and slots 1 to 7 become the base-class input, layout and
        // button fields used below.
        super(
                bindingComponent,
                view,
                11,
                (Button) args[7],
                (AppCompatEditText) args[6],
                (TextInputLayout) args[5],
                (AppCompatEditText) args[2],
                (TextInputLayout) args[1],
                (AppCompatEditText) args[4],
                (TextInputLayout) args[3],
                (NestedScrollView) args[11],
                args[9] != null ? AppBarBinding2.bind((View) args[9]) : null
        );
        // Fires when nameInput's text changes: reads the text and writes it into the model's
        // description field, stopping without effect if the view model, the model or the field is
        // null.
        descriptionInverse = new InverseBindingListener() {
            @Override
            public void onChange() {
                // getTextString turns the edit text's contents into a String for the
                // ObservableField.
                final String newText = TextViewBindingAdapter.getTextString(nameInput);
                FormViewModel formViewModel = OnlinePresenceBinding.this.mViewModel;
                boolean hasViewModel = formViewModel != null;
                if (hasViewModel) {
                    OnlinePresenceModel presenceModel = formViewModel.getOnlinePresenceModel();
                    hasViewModel = presenceModel != null;
                    if (hasViewModel) {
                        ObservableField<String> descriptionObservable = presenceModel.getDescription();
                        hasViewModel = descriptionObservable != null;
                        if (hasViewModel) {
                            // Setting a new value notifies local field 6's callback, which marks
                            // 0x40 and schedules a rebind.
                            descriptionObservable.set(newText);
                        }
                    }
                }
            }
        };
        // Same null-checked chain for emailInput, writing into the model's name field (local field
        // 0).
        nameInverse = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String newText = TextViewBindingAdapter.getTextString(emailInput);
                FormViewModel formViewModel = OnlinePresenceBinding.this.mViewModel;
                boolean hasViewModel = formViewModel != null;
                if (hasViewModel) {
                    OnlinePresenceModel presenceModel = formViewModel.getOnlinePresenceModel();
                    hasViewModel = presenceModel != null;
                    if (hasViewModel) {
                        ObservableField<String> codeObservable = presenceModel.getName();
                        hasViewModel = codeObservable != null;
                        if (hasViewModel) {
                            codeObservable.set(newText);
                        }
                    }
                }
            }
        };
        // Same null-checked chain for phoneInput, writing into the model's url field (local field
        // 3).
        urlInverse = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String newText = TextViewBindingAdapter.getTextString(phoneInput);
                FormViewModel formViewModel = OnlinePresenceBinding.this.mViewModel;
                boolean hasViewModel = formViewModel != null;
                if (hasViewModel) {
                    OnlinePresenceModel presenceModel = formViewModel.getOnlinePresenceModel();
                    hasViewModel = presenceModel != null;
                    if (hasViewModel) {
                        ObservableField<String> descriptionObservable = presenceModel.getUrl();
                        hasViewModel = descriptionObservable != null;
                        if (hasViewModel) {
                            descriptionObservable.set(newText);
                        }
                    }
                }
            }
        };
        // All bits are set during construction; invalidateAll at the end narrows this to 0x1000.
        pendingFlags = -1L;

        // Clears the tags mapBindings used to locate each bound view.
        submitButton.setTag(null);

        nameInput.setTag(null);

        nameLayout.setTag(null);

        emailInput.setTag(null);

        emailLayout.setTag(null);

        phoneInput.setTag(null);

        phoneLayout.setTag(null);

        rootLayout = (CoordinatorLayout) args[0];
        rootLayout.setTag(null);

        containerLayout = (LinearLayout) args[8];
        containerLayout.setTag(null);

        // Slot 10 is bound as an included loading-progress layout only when present; otherwise the
        // field is null.
        toolbarBinding = args[10] != null ? LoadingProgressBinding.bind((View) args[10]) : null;

        // Tags the root view with this binding, then invalidateAll schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    public static class DescriptionTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private FormViewModel viewModel;

        /**
         * Returns null for a null model, so no text-changed hook is passed to the edit text.
         */
        public DescriptionTextWatcher withViewModel(FormViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int count, int after) {
            // Uses the model stored by the latest withViewModel call; executeBindings attaches
            // this watcher only after storing a non-null model.
            viewModel.onDescriptionTextChanged(text, start, count, after);
        }
    }

    public static class UrlTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private FormViewModel viewModel;

        /**
         * Same contract as DescriptionTextWatcher: the cached instance, or null for a null model.
         */
        public UrlTextWatcher withViewModel(FormViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int count, int after) {
            viewModel.onUrlTextChanged(text, start, count, after);
        }
    }

    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private FormViewModel viewModel;

        /**
         * Same contract: the cached instance, or null for a null model.
         */
        public NameTextWatcher withViewModel(FormViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int count, int after) {
            viewModel.onNameTextChanged(text, start, count, after);
        }
    }

    public static class ButtonClickListener implements android.view.View.OnClickListener {
        private FormViewModel viewModel;

        public ButtonClickListener withViewModel(FormViewModel model) {
            this.viewModel = model;
            // Returning null for a null model makes setOnClickListener clear the button's
            // listener.
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the view model stored by the most recent withViewModel call.
            viewModel.onSubmitClick(view);
        }
    }
}
