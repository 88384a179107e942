/*
 * Binds a NationalityViewModel to a scrolling form with a title, a subtitle, one text input with
 * an error display, a footer and an action button. Setting the model, or a change in any of six
 * observables read from it, ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose bits are set. Text
 * typed into the input flows back to the model's nationality text through an inverse listener, and
 * clicks and text changes reach the model through three reused listener objects.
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

import app.nationality.NationalityViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

public class FormInputBinding extends NestedScrollButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their indexes in the array mapBindings
     * fills: the two includes at 8 and 9 and the scroll view at 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.apopView, 9);
        sViewsWithIds.put(R.id.nestedScroll, 11);
    }
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextInputLayout inputLayout;
    private final AppCompatEditText inputEdit;
    private final LinearLayout footerLayout;
    private final LoadingProgressBinding progressBinding;
    private InverseBindingListener inputBindingListener;
    private ViewClickListener submitListener;
    private InputTextWatcher textWatcher;
    private ActionClickListener actionListener;
    /**
     * Bits 0x1 to 0x20 mark the observables in registration slots 0 to 5, 0x40 marks a new model
     * and 0x80 a full refresh. Each mask in executeBindings combines one observable bit with 0x40
     * and 0x80, so a new model or a full refresh redoes every view.
     */
    private long dirtyFlags;

    public FormInputBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: mapBindings puts each tagged or listed view of root at its index, and the
        // private constructor casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FormInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
            {
                // The 6 is the number of observable slots used by updateRegistration and
                // onFieldChange. Each include is bound only when its view exists; otherwise null
                // is passed.
                super(bindingComponent, root, 6
                        , bindings[9] != null ? SeekBarProgressBinding.bind((View) bindings[9]) : null, (Button) bindings[6]
                        , (NestedScrollView) bindings[11], bindings[8] != null ? AppBarBinding2.bind((View) bindings[8]) : null
                        );
                // Two-way path for the input: when the user edits inputEdit, the text is read back
                // and stored into the model's nationality text. With no model, or no such field,
                // the edit stays only in the view. Storing it fires slot 4, which sets 0x10 and
                // writes the same text back to the view; TextViewBindingAdapter.setText skips
                // unchanged text, so the round trip stops there.
                inputBindingListener = new InverseBindingListener() {
                    @Override
                    public void onChange() {
                        // Inverse of data.nationalityText
                        String dataNationalityTextGet = TextViewBindingAdapter.getTextString(inputEdit);
                        // data != null
                        boolean dataJavaLangObjectNull = false;
                        // data.nationalityText != null
                        boolean dataNationalityTextJavaLangObjectNull = false;
                        // data.nationalityText
                        ObservableField<String> dataNationalityText = null;
                        // data
                        NationalityViewModel data = FormInputBinding.this.data;

                        dataJavaLangObjectNull = (data) != (null);
                        if (dataJavaLangObjectNull) {


                            dataNationalityText = data.getNationalityText();

                            dataNationalityTextJavaLangObjectNull = (dataNationalityText) != (null);
                            if (dataNationalityTextJavaLangObjectNull) {




                                dataNationalityText.set(dataNationalityTextGet);
                            }
                        }
                    }
                };
                this.dirtyFlags = -1L;
                actionButton.setTag(null);
                this.rootLayout = (RelativeLayout) bindings[0];
                this.rootLayout.setTag(null);
                this.contentLayout = (LinearLayout) bindings[1];
                this.contentLayout.setTag(null);
                this.titleText = (TextView) bindings[2];
                this.titleText.setTag(null);
                this.subtitleText = (TextView) bindings[3];
                this.subtitleText.setTag(null);
                this.inputLayout = (TextInputLayout) bindings[4];
                this.inputLayout.setTag(null);
                this.inputEdit = (AppCompatEditText) bindings[5];
                this.inputEdit.setTag(null);
                this.footerLayout = (LinearLayout) bindings[7];
                this.footerLayout.setTag(null);
                // Optional include: null when the layout has no view at index 10.
                this.progressBinding = bindings[10] != null ? LoadingProgressBinding.bind((View) bindings[10]) : null;
                setRootTag(root);
                // Schedules a first full pass; until setData runs, the views get the null-model
                // defaults (null text, visibility 0).
                invalidateAll();
            }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any earlier bits with the single full-refresh bit
            // 0x80, which every mask in executeBindings includes.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable since the last pass, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setData announces through notifyPropertyChanged, is accepted; any
        // other id changes nothing and returns false.
        switch (variableId) {
            case 2 :
                setData((NationalityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(NationalityViewModel Data) {

        // The model is stored before the flag is raised and the rebind requested, so that pass
        // reads the new model; 0x40 makes it re-read every observable and repoint the listeners.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // bit 1<<n. Example: slot 3, the nationality error, sets 0x8, and only the 0xc8 block runs
        // on the next pass.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onInputChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onMessageChanged((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt and ObservableField report; other
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputChanged(ObservableField<String> Input, int fieldId) {
        // Slot 2 holds the model's title, so bit 0x4 refreshes titleText.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // Slot 3 holds the nationality error; bit 0x8 refreshes the input's error display.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        // Slot 4 holds the nationality text; bit 0x10 refreshes inputEdit's text.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(ObservableField<Spanned> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated raises fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at null or 0, which is what the views receive when the model or an
        // observable is null; 0 is View.VISIBLE for the two setVisibility calls.
        NationalityViewModel data = this.data;
        java.lang.String dataTitleGet = null;
        int dataCountGet = 0;
        ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataErrorGet = null;
        int dataVisibilityGet = 0;
        ObservableField<java.lang.String> dataError = null;
        ActionClickListener dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull = null;
        ObservableInt dataCount = null;
        ObservableField<Spanned> dataMessage = null;
        ViewClickListener dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull = null;
        ObservableInt dataVisibility = null;
        ObservableField<java.lang.String> dataHint = null;
        Spanned dataMessageGet = null;
        java.lang.String dataHintGet = null;
        InputTextWatcher dataTextWatcherViewModelNationalityTextChangedViewModel = null;

        // 0xff covers every bit in use. Example: after the user types, only 0x10 is set, so just
        // the 0xd0 block re-reads the text, and only inputEdit is updated.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {


                    // read data.contentVisibility
                    dataCount = (data != null) ? data.getProgressVisibility() : null;


                    // Re-registering slot 0 moves the change listener to the current model's
                    // observable, or drops it when the model is null.
                    updateRegistration(0, dataCount);


                if (dataCount != null) {
                    dataCountGet = dataCount.get();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {


                // Each listener object is created once and then repointed at the current model.
                // With a null model these locals stay null, so the views below lose their
                // listeners.
                if (data != null) {
                    // read data::onSaveClick
                    dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull = (((submitListener == null) ? (submitListener = new ViewClickListener()) : submitListener).setViewModel(data));
                    // read data::onNationalityTextChanged
                    dataTextWatcherViewModelNationalityTextChangedViewModel = (((textWatcher == null) ? (textWatcher = new InputTextWatcher()) : textWatcher).setViewModel(data));
                    // read data::onNextClick
                    dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull = (((actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener).setViewModel(data));
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read data.footerVisibility
                    dataVisibility = (data != null) ? data.getApopVisibility() : null;


                    updateRegistration(1, dataVisibility);


                if (dataVisibility != null) {
                    dataVisibilityGet = dataVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read data.title
                    dataTitle = (data != null) ? data.getTitle() : null;


                    updateRegistration(2, dataTitle);


                if (dataTitle != null) {
                    dataTitleGet = dataTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read data.error
                    dataError = (data != null) ? data.getNationalityError() : null;


                    updateRegistration(3, dataError);


                if (dataError != null) {
                    dataErrorGet = dataError.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read data.nationalityText
                    dataHint = (data != null) ? data.getNationalityText() : null;


                    updateRegistration(4, dataHint);


                if (dataHint != null) {
                    dataHintGet = dataHint.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read data.message
                    dataMessage = (data != null) ? data.getSubtitle() : null;


                    updateRegistration(5, dataMessage);


                if (dataMessage != null) {
                    dataMessageGet = dataMessage.get();
                }
            }
        }
        // Listeners change only with a new model (0x40) or a full refresh (0x80). The last
        // argument, inputBindingListener, is notified after each edit and writes the text back
        // into the model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionButton.setOnClickListener(dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull);
            // inputEdit's click goes to onSaveClick and actionButton's click to onNextClick.
            this.inputEdit.setOnClickListener(dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit,
                    null,
                    dataTextWatcherViewModelNationalityTextChangedViewModel, null, inputBindingListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.contentLayout.setVisibility(dataCountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, dataMessageGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            UtilsKt.setInputError(this.inputLayout, dataErrorGet, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.inputEdit, dataHintGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.footerLayout.setVisibility(dataVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListener implements android.view.View.OnClickListener{
        private NationalityViewModel value;
        /**
         * Repoints this reused listener and returns itself, or null for a null model; because of
         * the null return, a listener attached by executeBindings always has a model when onClick
         * runs.
         */
        public ViewClickListener setViewModel(NationalityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Same pattern as ViewClickListener; attached to actionButton and calls onNextClick.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private NationalityViewModel value;
        public ActionClickListener setViewModel(NationalityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0);
        }
    }
    /**
     * Passes the onTextChanged arguments unchanged to the model's onNationalityTextChanged;
     * setTextWatcher installs it as the on-change callback.
     */
    public static class InputTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private NationalityViewModel value;
        public InputTextWatcher setViewModel(NationalityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            this.value.onNationalityTextChanged(arg0,arg1,arg2,arg3);
        }
    }
}
