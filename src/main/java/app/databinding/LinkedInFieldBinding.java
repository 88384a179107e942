/*
 * Binds a LinkedIn URL form row to a LinkedInUrlViewModel in both directions. Model values drive
 * the input text, its background, the trailing switch icon, the switch's enabled state and two
 * layout visibilities, while typing, focus and switch taps are routed back to the model. Each of
 * six observed model fields is registered under a local id 0 to 5 and sets its own bit in
 * dirtyFlags when it changes; setModel sets bit 64 and invalidateAll sets bit 128. executeBindings
 * snapshots and clears the flags, re-reads only the fields whose bits are set, then applies only
 * the matching view updates.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.otpverify.LinkedInUrlViewModel;

public class LinkedInFieldBinding extends AutoCompleteFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Writes the text typed into the input back into the view model's LinkedIn URL.
    private InverseBindingListener inputChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the input's current text as a String; writing it into the linkedIn field later
            // fires local field 4, which marks bit 16 and schedules setText with the same value.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            LinkedInUrlViewModel viewModel = LinkedInFieldBinding.this.model;
            // When there is no model or no URL field, the typed text is dropped.
            if ((viewModel != null)) {
                ObservableField<String> linkedInUrl = viewModel.getLinkedIn();
                if ((linkedInUrl != null)) {
                    linkedInUrl.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 1 switch icon, 2 input background, 4 wrapper visibility, 8 content visibility,
     * 16 URL text, 32 switch enabled, 64 model replaced, 128 full invalidate.
     */
    private long dirtyFlags;
    /**
     * The listener wrappers are created once, cached in these fields and rebound to each new
     * model, so later rebinds reuse the same objects.
     */
    private FocusChangeListener focusChangeListener;
    private InputTextWatcher textWatcher;
    private ClickListener clickListener;
    private final ConstraintLayout wrapperLayout;

    /**
     * Forwards taps on the trailing icon to onSwitchToggle of the model last passed to bind.
     */
    public static class ClickListener implements View.OnClickListener {
        private LinkedInUrlViewModel viewModel;
        @Override
        public void onClick(View view) {
            viewModel.onSwitchToggle(view);
        }
        public LinkedInFieldBinding.ClickListener bind(LinkedInUrlViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the view is given no listener at all rather than
            // one without a model.
            return (viewModel == null) ? null : this;
        }
    }
    /**
     * Forwards each finished edit of the URL input to onUrlTextChanged.
     */
    public static class InputTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LinkedInUrlViewModel viewModel;
        @Override
        public void afterTextChanged(Editable s) {
            viewModel.onUrlTextChanged(s);
        }
        public LinkedInFieldBinding.InputTextWatcher bind(LinkedInUrlViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
    }
    /**
     * Forwards focus gains and losses of the URL input to onUrlFocusChanged.
     */
    public static class FocusChangeListener implements View.OnFocusChangeListener {
        private LinkedInUrlViewModel viewModel;
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            viewModel.onUrlFocusChanged(view, hasFocus);
        }
        public FocusChangeListener bind(LinkedInUrlViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
    }

    static {
        // Slots 6 to 10 are found by id; slots 0 to 5 have no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvLinkedInLabel, 6);
        sViewsWithIds.put(R.id.tooltipLinkedIn, 7);
        sViewsWithIds.put(R.id.ivError, 8);
        sViewsWithIds.put(R.id.tvError, 9);
        sViewsWithIds.put(R.id.tvKnowMore, 10);
    }

    public LinkedInFieldBinding(DataBindingComponent dataBindingComponent, View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange helper reacts only to fieldId 0; any other property id returns false and
     * leaves the flags unchanged. This one handles local field 3, the error-visibility value, and
     * its bit 8 becomes contentLayout's visibility.
     */
    private boolean onChangeVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 8L;
        }
        return true;
    }

    /**
     * Handles local field 4, the linkedIn URL field; bit 16 leads to setText on the input.
     */
    private boolean onChangeHintText(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 16L;
        }
        return true;
    }

    /**
     * Handles local field 1, the background observable; bit 2 reapplies the input background.
     */
    private boolean onChangeValidation(BackgroundObservable backgroundObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        return true;
    }

    /**
     * Handles local field 0, the switch icon value; bit 1 rebinds the trailing icon image.
     */
    private boolean onChangeCounter(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        return true;
    }

    /**
     * Handles local field 5; bit 32 updates whether the trailing icon is enabled.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 32L;
        }
        return true;
    }

    /**
     * Handles local field 2, the LinkedIn visibility value; bit 4 sets wrapperLayout's visibility.
     */
    private boolean onChangeIndex(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        return true;
    }

    @Override
    public void setModel(LinkedInUrlViewModel viewModel) {
        // Bit 64 is in every mask except the 128-only hint block, so a new model re-reads all six
        // fields and rebinds the listeners.
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 64L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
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
            // This replaces the flags rather than OR-ing a bit in. Every mask in executeBindings
            // includes 128, so 128 alone rewrites all views, including the one-time hint
            // appearance.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override 
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int mLocalFieldId, Object observable, int fieldId) {
        // mLocalFieldId is the id given to updateRegistration, so each case must match the id used
        // for that field in executeBindings.
        switch (mLocalFieldId) {
            case 0:
                return onChangeCounter((ObservableInt) observable, fieldId);
            case 1:
                return onChangeValidation((BackgroundObservable) observable, fieldId);
            case 2:
                return onChangeIndex((ObservableInt) observable, fieldId);
            case 3:
                return onChangeVisibility((ObservableInt) observable, fieldId);
            case 4:
                return onChangeHintText((ObservableField<String>) observable, fieldId);
            case 5:
                return onChangeEnabled((ObservableField<Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinkedInUrlViewModel viewModel = this.model;
        int switchIcon = 0;
        ClickListener switchClick = null;
        BackgroundObservable editTextBackground = null;
        int linkedInVisibility = 0;
        String linkedInUrl = null;
        boolean switchEnabled = false;
        FocusChangeListener urlFocus = null;
        int errorVisibility = 0;
        InputTextWatcher urlWatcher = null;
        // 255 covers every bit; when no flag is set, no model field is read.
        if ((255 & dirtyFlags) != 0) {
            // 193 is 128 + 64 + 1, so the icon is re-read on a full invalidate, on a new model, or
            // when local field 0 changes. Each mask below is likewise 192 plus one field bit.
            if ((193 & dirtyFlags) != 0) {
                ObservableInt switchIconField = viewModel != null ? viewModel.getSwitchIcon() : null;
                // Registers the icon field under local id 0, or clears that id when there is no
                // model; later changes come back through onFieldChange with id 0.
                updateRegistration(0, switchIconField);
                if (switchIconField != null) {
                    switchIcon = switchIconField.get();
                }
            }
            // Listeners depend only on the model, so they are rebound only for bits 64 or 128.
            // With a null model they stay null, and the views are left with no listeners.
            if ((192 & dirtyFlags) != 0 && viewModel != null) {
                FocusChangeListener focusChangeListener = this.focusChangeListener;
                if (focusChangeListener == null) {
                    focusChangeListener = new FocusChangeListener();
                    this.focusChangeListener = focusChangeListener;
                }
                urlFocus = focusChangeListener.bind(viewModel);
                InputTextWatcher inputTextWatcher = this.textWatcher;
                if (inputTextWatcher == null) {
                    inputTextWatcher = new InputTextWatcher();
                    this.textWatcher = inputTextWatcher;
                }
                urlWatcher = inputTextWatcher.bind(viewModel);
                ClickListener clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                switchClick = clickListener.bind(viewModel);
            }
            if ((194 & dirtyFlags) != 0) {
                editTextBackground = viewModel != null ? viewModel.getEditTextBackground() : null;
                updateRegistration(1, editTextBackground);
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableInt linkedInVisibilityField = viewModel != null ? viewModel.getLinkedInVisibility() : null;
                updateRegistration(2, linkedInVisibilityField);
                if (linkedInVisibilityField != null) {
                    linkedInVisibility = linkedInVisibilityField.get();
                }
            }
            if ((200 & dirtyFlags) != 0) {
                ObservableInt errorVisibilityField = viewModel != null ? viewModel.getErrorVisibility() : null;
                updateRegistration(3, errorVisibilityField);
                if (errorVisibilityField != null) {
                    errorVisibility = errorVisibilityField.get();
                }
            }
            if ((208 & dirtyFlags) != 0) {
                ObservableField<String> linkedInUrlField = viewModel != null ? viewModel.getLinkedIn() : null;
                updateRegistration(4, linkedInUrlField);
                if (linkedInUrlField != null) {
                    linkedInUrl = linkedInUrlField.get();
                }
            }
            if ((224 & dirtyFlags) != 0) {
                ObservableField<Boolean> switchEnabledField = viewModel != null ? viewModel.getSwitchEnabled() : null;
                updateRegistration(5, switchEnabledField);
                // safeUnbox turns a null Boolean into false, so a missing field leaves the icon
                // disabled.
                switchEnabled = ViewDataBinding.safeUnbox(switchEnabledField != null ? switchEnabledField.get() : null);
            }
        }
        // Example: if only field 5 changed, dirtyFlags is 32 and only the 224 test passes, so the
        // sole view call is setEnabled on the trailing icon.
        if ((200 & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(errorVisibility);
        }
        if ((192 & dirtyFlags) != 0) {
            this.searchInput.setOnFocusChangeListener(urlFocus);
            // The watcher receives afterTextChanged, and inputChangedListener writes the text back
            // to the model; the two null arguments are the before-change and on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, urlWatcher, inputChangedListener);
            this.trailingIcon.setOnClickListener(switchClick);
        }
        if ((194 & dirtyFlags) != 0) {
            BackgroundBindings.applyBackground(this.searchInput, editTextBackground);
        }
        if ((208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, linkedInUrl);
        }
        if ((196 & dirtyFlags) != 0) {
            this.wrapperLayout.setVisibility(linkedInVisibility);
        }
        if ((224 & dirtyFlags) != 0) {
            this.trailingIcon.setEnabled(switchEnabled);
        }
        if ((193 & dirtyFlags) != 0) {
            UtilsKt.bindImageResource(this.trailingIcon, switchIcon);
        }
        // Only invalidateAll sets 128, so the hint appearance is applied on the first bind and on
        // full invalidations, never for a single field change.
        if ((128 & dirtyFlags) != 0) {
            UtilsKt.changeHintTextAppearance(this.inputLayout, null, Boolean.TRUE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean result = true;
        // Any other variable id is refused with false.
        if (2 == variableId) {
            setModel((LinkedInUrlViewModel) variableValue);
        } else {
            result = false;
        }
        return result;
    }

    private LinkedInFieldBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, ids 0 to 5 in onFieldChange; the view slots are
        // passed in the order the superclass constructor takes them.
        super(dataBindingComponent, root, 6, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (AppCompatAutoCompleteTextView) bindings[2], (ImageView) bindings[8], (AppCompatImageView) bindings[5], (TextInputLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6]);
        // Every bit stays set until invalidateAll below replaces the word with 128.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.searchInput.setTag(null);
        this.wrapperLayout = (ConstraintLayout) bindings[4];
        this.wrapperLayout.setTag(null);
        this.trailingIcon.setTag(null);
        this.inputLayout.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
