/*
 * Binds a form layout to a ProfileTitleViewModel in both directions. setViewModel and changes in
 * the model's seven observables set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock, and re-reads and re-registers only the observables
 * whose bits are set. It pushes their values into the header texts, the title field, the
 * visibility of two layouts and the input error. Edits flow back to the model through
 * titleWatcher, descriptionWatcher and two cached adapter objects. Bit 0x100 is set only by
 * invalidateAll and makes every step run.
 */
package app.databinding;

import android.text.Spanned;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.nationality.ProfileTitleViewModel;

public class ApopDetailBindingImpl extends FormBaseBinding {

    /**
     * No included layouts are described here. The nested bindings in slots 9, 10 and 11 are made
     * in the constructors by calling bind on the views found in those slots.
     */
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    /**
     * Maps three view ids to their slots in the 13-slot bindings array that mapBindings fills.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Null until the first rebind that has a view model. After that it is reused, and bind
     * re-points it at the current model.
     */
    private ApopClickListener clickListener;

    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;

    /**
     * Cached in the same way as clickListener: created once, then re-pointed at each new model by
     * bind.
     */
    private ApopTextWatcher textWatcher;
    /**
     * Two-way path for the title: the value getTextString returns for inputEditText is written into
     * viewModel.getTitle(). It does nothing when there is no view model or the field is null.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(inputEditText);

            ProfileTitleViewModel viewModel = ApopDetailBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> titleField = viewModel.getTitle();
                boolean titleFieldNotNull = titleField != null;
                if (titleFieldNotNull) {
                    titleField.set(titleTextString);
                }
            }
        }
    };

    /**
     * Reverse path for descriptionView. Its current text is copied into the model's
     * getCharacterCount field, and the copy is skipped when the model or the field is null. It is
     * attached only when bit 0x100 is set.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionString = TextViewBindingAdapter.getTextString(descriptionView);

            ProfileTitleViewModel viewModel = ApopDetailBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> descriptionField = viewModel.getCharacterCount();
                boolean descriptionFieldNotNull = descriptionField != null;
                if (descriptionFieldNotNull) {
                    descriptionField.set(descriptionString);
                }
            }
        }
    };

    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView descriptionView;
    private final LinearLayout footerLayout;

    private final LoadingProgressBinding footerBinding;
    /**
     * Pending work as a bit set. Bits 0x1 to 0x40 match observable slots 0 to 6 in onFieldChange,
     * 0x80 marks a new view model and 0x100 marks a full refresh. After construction, every method
     * reads and writes it inside synchronized (this).
     */
    private long mDirtyFlags;

    public ApopDetailBindingImpl(DataBindingComponent component, View root) {
        // Requests 13 slots, indexes 0 to 12, which the private constructor casts to concrete
        // views.
        this(component, root, mapBindings(component, root, 13, EMPTY_INCLUDES, VIEW_IDS));
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbarLayout, 9);
        VIEW_IDS.put(R.id.apopView, 10);
        VIEW_IDS.put(R.id.nestedScroll, 12);
    }

    private ApopDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A localFieldCount of 7 reserves one registration for each of slots 0 to 6 used by
        // updateRegistration. A nested binding is built only when its slot is non-null.
        super(component, root, 7,
                bindings[10] != null ? SeekBarProgressBinding.bind((View) bindings[10]) : null,
                (Button) bindings[7],
                (AppCompatEditText) bindings[5],
                (NestedScrollView) bindings[12],
                (TextInputLayout) bindings[4],
                bindings[9] != null ? AppBarBinding2.bind((View) bindings[9]) : null);
        // Starts with all bits set, then is replaced by 0x100 when invalidateAll runs at the end
        // of this constructor.
        mDirtyFlags = -1;
        {
            submitButton.setTag(null);
        }
        {
            inputEditText.setTag(null);
        }

        rootLayout = ((RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        containerLayout = ((LinearLayout) bindings[1]);
        {
            containerLayout.setTag(null);
        }
        titleView = ((TextView) bindings[2]);
        {
            titleView.setTag(null);
        }
        subtitleView = ((TextView) bindings[3]);
        {
            subtitleView.setTag(null);
        }
        descriptionView = ((TextView) bindings[6]);
        {
            descriptionView.setTag(null);
        }
        footerLayout = ((LinearLayout) bindings[8]);
        {
            footerLayout.setTag(null);
        }
        footerBinding = bindings[11] != null ? LoadingProgressBinding.bind((View) bindings[11]) : null;
        {
            inputLayout.setTag(null);
        }
        // Stores this binding on the root view, so the root can be mapped back to this binding.
        setRootTag(root);
        // Only schedules the first full pass; executeBindings runs later through requestRebind.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, a bit that every mask in executeBindings includes. The next pass
            // therefore re-reads every observable and also attaches descriptionWatcher. The flags
            // are overwritten rather than ORed because everything reruns anyway.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 header visibility, 1 title
        // error, 2 progress visibility, 3 header message, 4 character count, 5 header title, 6
        // title. Returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFlag((ObservableInt) object, fieldId);
            case 3:
                return onChangeSpanned((ObservableField<Spanned>) object, fieldId);
            case 4:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt viewModelVisibility, int fieldId) {
        // Only fieldId 0 is acted on. Any other id returns false without setting a bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> titleError, int fieldId) {
        // Slot 1 sets bit 0x2, so the next pass runs only the 0x182 branches, which re-read the
        // title error and reset the input error.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(ObservableInt progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpanned(ObservableField<Spanned> headerMessage, int fieldId) {
        // Slot 3 sets bit 0x8, so the next pass re-reads the header message and refreshes
        // subtitleView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> characterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> headerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> titleFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileTitleViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // 0x80 appears in every mask except the bare 0x100 one. A new model therefore re-reads
            // all seven observables, moves every registration to the new model's fields and
            // rebuilds the submit listener and the title watcher.
            mDirtyFlags |= 0x80L;
        }
        // Uses id 2, the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int headerVisibilityField = 0;
        int progressVisibilityField = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileTitleViewModel viewModel = this.viewModel;
        String titleFieldValue = null;
        Spanned headerMessageField = null;
        String characterCountField = null;
        String headerTitleField = null;
        String titleErrorField = null;
        ObservableInt progressVisibility = null;
        ApopClickListener viewModelOnSubmitClickAndroidViewViewKt = null;
        ApopTextWatcher textWatcherDescendantForWatcherHandlerVal = null;

        // 0x1ff covers all nine bits. When none are set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: after onChangeCount alone, dirtyFlags is 0x1. 0x1 & 0x181 is non-zero and
            // every other mask gives zero, so only the header visibility is re-read and only
            // containerLayout changes.
            if ((dirtyFlags & 0x181L) != 0) {

                    // This local first holds the header visibility observable and is reused below
                    // for the progress observable. Passing null to updateRegistration drops the
                    // slot 0 listener when there is no model.
                    progressVisibility = viewModel != null ? viewModel.getHeaderVisibility() : null;
                updateRegistration(0, progressVisibility);

                if (progressVisibility != null) {
                    // Stays 0, which is View.VISIBLE, when there is no model or the observable is
                    // null.
                    headerVisibilityField = progressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    ObservableField<String> titleError = viewModel != null ? viewModel.getTitleError() : null;
                updateRegistration(1, titleError);

                if (titleError != null) {
                    titleErrorField = titleError.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // Registered in slot 2, so a change in progress visibility comes back through
                    // onChangeFlag as bit 0x4.
                    progressVisibility = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateRegistration(2, progressVisibility);

                if (progressVisibility != null) {
                    progressVisibilityField = progressVisibility.get();
                }
            }
            // Runs only for a new model or a full refresh. With a null model both locals stay
            // null, so the submit listener is removed and the title field gets no forwarding
            // watcher.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    viewModelOnSubmitClickAndroidViewViewKt = clickListener;
                    if (viewModelOnSubmitClickAndroidViewViewKt == null) {
                        viewModelOnSubmitClickAndroidViewViewKt = clickListener = new ApopClickListener();
                    }
                    // bind returns the same cached adapter, now holding the current model.
                    viewModelOnSubmitClickAndroidViewViewKt = viewModelOnSubmitClickAndroidViewViewKt.bind(viewModel);

                    textWatcherDescendantForWatcherHandlerVal = textWatcher;
                    if (textWatcherDescendantForWatcherHandlerVal == null) {
                        textWatcherDescendantForWatcherHandlerVal = textWatcher = new ApopTextWatcher();
                    }
                    textWatcherDescendantForWatcherHandlerVal = textWatcherDescendantForWatcherHandlerVal.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    ObservableField<Spanned> headerMessage = viewModel != null ? viewModel.getHeaderMessage() : null;
                updateRegistration(3, headerMessage);

                if (headerMessage != null) {
                    headerMessageField = headerMessage.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // Reads the same getCharacterCount field that descriptionWatcher writes into,
                    // and registers it in slot 4.
                    ObservableField<String> characterCount = viewModel != null ? viewModel.getCharacterCount() : null;
                updateRegistration(4, characterCount);

                if (characterCount != null) {
                    characterCountField = characterCount.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    ObservableField<String> headerTitle = viewModel != null ? viewModel.getHeaderTitle() : null;
                updateRegistration(5, headerTitle);

                if (headerTitle != null) {
                    headerTitleField = headerTitle.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    ObservableField<String> titleFieldValue1 = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(6, titleFieldValue1);

                if (titleFieldValue1 != null) {
                    titleFieldValue = titleFieldValue1.get();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewKt);
            // Combines the forwarding watcher and titleWatcher into the field's text watcher. Each
            // edit is passed to onTitleTextChanged and then written back into the model's title
            // field.
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, textWatcherDescendantForWatcherHandlerVal, null, titleWatcher);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs for bit 0x40, 0x80 or 0x100. titleFieldValue stays null when there is no model
            // or no title field.
            TextViewBindingAdapter.setText(inputEditText, titleFieldValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // headerVisibilityField defaults to 0, so with no model the container is shown.
            containerLayout.setVisibility(headerVisibilityField);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(titleView, headerTitleField);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(subtitleView, headerMessageField);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(descriptionView, characterCountField);
        }
        // Only bit 0x100 attaches descriptionWatcher, so it is set up by invalidateAll and not
        // again by setViewModel.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(descriptionView, null, null, null, descriptionWatcher);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            footerLayout.setVisibility(progressVisibilityField);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs for a title error change, a new model or a full refresh. titleErrorField is
            // null when the model or its error field is missing, and Boolean.TRUE is always passed
            // as the last argument.
            UtilsKt.setInputError(inputLayout, titleErrorField, Boolean.TRUE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only id handled; any other id returns false. A non-null value of another
        // type fails the cast.
        if (2 == variableId) {
            setViewModel((ProfileTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Adapter kept across rebinds. onClick calls onSaveClick on the model stored by the last bind.
     */
    public static class ApopClickListener implements View.OnClickListener {
        private ProfileTitleViewModel value;

        public ApopClickListener bind(ProfileTitleViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener and so clear the listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

    /**
     * Forwards each text change with all four arguments to onTitleTextChanged on the model stored
     * by the last bind. bind returns null for a null model, in the same way as ApopClickListener.
     */
    public static class ApopTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProfileTitleViewModel value;

        public ApopTextWatcher bind(ProfileTitleViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int count, int after) {
            this.value.onTitleTextChanged(text, start, count, after);
        }
    }
}
