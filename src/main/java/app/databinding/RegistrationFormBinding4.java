/*
 * Binds a contact registration form layout to the ContactFormViewModel in the inherited model
 * field. Thirteen observable values from the model drive the views' text, backgrounds, visibility,
 * max length and input errors. Edits in three edit texts and in the country code text view are
 * written back into the model. One long of dirty bits tracks pending work: bits 0 to 12 equal the
 * local field ids of the observed fields, bit 13 (0x2000) marks a new model, and bit 14 (0x4000)
 * marks a full invalidation. setModel and onFieldChange only set bits and request a rebind;
 * executeBindings then takes and clears the bits, re-registers observers, and updates only the
 * views whose mask meets those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import search.forms.ContactFormViewModel;

/**
 * Views are assigned once in the constructor. The state that changes afterwards is mDirtyFlags,
 * the listener objects created on first use, and the model set through setModel.
 */
public class RegistrationFormBinding4 extends FormBinding9 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that mapBindings finds by resource id rather than by binding tag, each mapped to its
     * slot in the bindings array. The toolbar goes to slot 13 and the country code row to slot 15,
     * matching the indexes the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 13);
        sViewsWithIds.put(R.id.llCountryCode, 15);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    private final android.widget.TextView mCaptionView;
    private final android.widget.LinearLayout mVisibilityLayout;
    /**
     * Null when slot 14 of the bindings array held no view, because the bind call is skipped in
     * that case.
     */
    private final LoadingProgressBinding mIncludedBinding;
    private final androidx.appcompat.widget.AppCompatEditText mFirstEditText;
    private final androidx.appcompat.widget.AppCompatEditText mSecondEditText;
    private final android.widget.TextView mActionTextView;
    private final android.widget.LinearLayout mContainerLayout;
    private final androidx.appcompat.widget.AppCompatEditText mThirdEditText;
    // listener instances, created lazily and reused across bindings
    private PhoneTextWatcher mPhoneTextWatcher;
    private NameTextWatcher mNameTextWatcher;
    private DoneClickListener mDoneClickListener;
    private CountryCodeClickListener mCountryCodeClickListener;
    private SubmitClickListener mSubmitClickListener;
    private EmailTextWatcher mEmailTextWatcher;
    /**
     * Copies the first edit text's current text into model.name2 each time the view's text
     * changes. If the model or its name2 field is null, the edit is dropped and the model stays
     * unchanged.
     */
    private InverseBindingListener mFirstEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.name2
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mFirstEditText);
            // data
            ContactFormViewModel data = model;
            // data.name2 != null
            boolean dataName2JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.name2
            ObservableField<String> dataName2 = null;

            // The model is read once into a local, so the null check and getName2 act on the same
            // object even if setModel runs in between.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataName2 = data.getName2();

                dataName2JavaLangObjectNull = (dataName2) != (null);
                if (dataName2JavaLangObjectNull) {
                    // When set changes the stored value, the field notifies its observers. That
                    // reaches onFieldChange for local id 8, which sets bit 0x100, and the next
                    // pass pushes name2 back into this same edit text.
                    dataName2.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as for name2, but from the second edit text into model.email (local id 5,
     * bit 0x20). It is dropped when the model or the email field is null.
     */
    private InverseBindingListener mSecondEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mSecondEditText);
            // data
            ContactFormViewModel data = model;
            // data.email
            ObservableField<String> dataEmail = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.email != null
            boolean dataEmailJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataEmail = data.getEmail();

                dataEmailJavaLangObjectNull = (dataEmail) != (null);
                if (dataEmailJavaLangObjectNull) {
                    dataEmail.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back from the country code text view into model.countryCode (local id 3, bit 0x8).
     * Unlike the three edit texts, this view gets no model-side text callback alongside it.
     */
    private InverseBindingListener mActionTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.countryCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mActionTextView);
            // data
            ContactFormViewModel data = model;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.countryCode != null
            boolean dataCountryCodeJavaLangObjectNull = false;
            // data.countryCode
            ObservableField<String> dataCountryCode = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataCountryCode = data.getCountryCode();

                dataCountryCodeJavaLangObjectNull = (dataCountryCode) != (null);
                if (dataCountryCodeJavaLangObjectNull) {
                    dataCountryCode.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back from the third edit text into model.mobile (local id 4, bit 0x10). It is skipped
     * when the model or the mobile field is null.
     */
    private InverseBindingListener mThirdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.mobile
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mThirdEditText);
            // data
            ContactFormViewModel data = model;
            // data.mobile != null
            boolean dataMobileJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.mobile
            ObservableField<String> dataMobile = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataMobile = data.getMobile();

                dataMobileJavaLangObjectNull = (dataMobile) != (null);
                if (dataMobileJavaLangObjectNull) {
                    dataMobile.set((callbackArg_0));
                }
            }
        }
    };
    // dirtyFlags
    private long mDirtyFlags = -1L
    ;

    /**
     * mapBindings walks the root view tree and fills a 16-slot array with the views it finds, by
     * binding tag or by the ids in sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public RegistrationFormBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegistrationFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding tracks, local field ids 0 to 12, used
        // by onFieldChange and updateRegistration. Slot 13 is wrapped in a ToolbarBinding3 only
        // when that view exists; otherwise the superclass gets null.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[10], (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8], bindings[13] != null ? ToolbarBinding3.bind((android.view.View) bindings[13]) : null, (android.widget.TextView) bindings[7]
            );
        // Clearing the tag on each bound view, inherited ones included, removes the marker
        // mapBindings used to find it.
        this.saveButton.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCaptionView = (android.widget.TextView) bindings[11];
        this.mCaptionView.setTag(null);
        this.mVisibilityLayout = (android.widget.LinearLayout) bindings[12];
        this.mVisibilityLayout.setTag(null);
        this.mIncludedBinding = bindings[14] != null ? LoadingProgressBinding.bind((android.view.View) bindings[14]) : null;
        this.mFirstEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mFirstEditText.setTag(null);
        this.mSecondEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mSecondEditText.setTag(null);
        this.mActionTextView = (android.widget.TextView) bindings[5];
        this.mActionTextView.setTag(null);
        this.mContainerLayout = (android.widget.LinearLayout) bindings[6];
        this.mContainerLayout.setTag(null);
        this.mThirdEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mThirdEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets only bit 0x4000. Every mask in executeBindings includes that bit, so the first pass
        // fills every view, attaches every listener and registers every observable.
        invalidateAll();
    }
    // Listener Stub Implementations
    public static class DoneClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to. It is replaced on each rebind through setValue.
         */
        private ContactFormViewModel mViewModel;
        /**
         * Returns this only for a non-null model. With a null model the caller gets null and
         * passes it to the view, which removes any earlier listener.
         */
        public DoneClickListener setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and executeBindings attaches this instance only after
            // setValue was given a non-null model.
            mViewModel.onDoneClick(arg0);
        }
    }
    /**
     * Same pattern as DoneClickListener, forwarding to onSubmitClick. It is attached to the
     * inherited saveButton.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private ContactFormViewModel mViewModel;
        public SubmitClickListener setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onSubmitClick(arg0);
        }
    }
    /**
     * Forwards to onCountryCodeClick. This single instance is attached to both the country code
     * text view and errorText.
     */
    public static class CountryCodeClickListener implements android.view.View.OnClickListener{
        private ContactFormViewModel mViewModel;
        public CountryCodeClickListener setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onCountryCodeClick(arg0);
        }
    }
    /**
     * Passes the text, start, before and count values of each change in the second edit text to
     * the model's email handler.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private ContactFormViewModel mViewModel;
        public EmailTextWatcher setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            mViewModel.onEmailTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Passes each change in the first edit text to the model's name handler, in the same argument
     * order.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private ContactFormViewModel mViewModel;
        public NameTextWatcher setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            mViewModel.onNameTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Passes each change in the third edit text to the model's phone handler, in the same argument
     * order.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private ContactFormViewModel mViewModel;
        public PhoneTextWatcher setValue(ContactFormViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            mViewModel.onPhoneTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any bits set earlier are still covered, because every mask
            // below includes 0x4000, so a single full pass handles them too.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. The initial value -1 also reports
            // true until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setModel(ContactFormViewModel model) {
        // The field is assigned before the bit is set, so the pass that sees bit 0x2000 reads the
        // new model.
        this.model = model;
        synchronized(this) {
            // Bit 0x2000 appears in every mask except the one that is 0x4000 alone. A new model
            // therefore refreshes every view and listener and re-registers every observable, while
            // the country code view's inverse watcher stays as it was.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable id 2, the same id setVariable accepts for
        // the model, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2 maps to the model. Any other id returns false so the caller knows
        // nothing was applied, and a value of another type fails at the cast.
        if (2 == variableId) {
            setModel((ContactFormViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each handler below follows one rule. Field id 0, the whole-object change, sets the handler's
     * own dirty bit, equal to 1 shifted left by its local field id, and returns true so a rebind
     * is requested. Any other field id is ignored and returns false. Here local id 3 gives 1 << 3
     * = 8.
     */
    private boolean onChangeModelCountryCode(ObservableField<String> modelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9, so the bit is 1 << 9 = 0x200. It drives the backgrounds of the country code text
     * view and its container.
     */
    private boolean onChangeModelCountryCodeBackground(BackgroundObservable modelCountryCodeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelEmail(ObservableField<String> modelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, so the bit is 0x40. It drives the second edit text's background.
     */
    private boolean onChangeModelEmailBackground(BackgroundObservable modelEmailBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelEmailError(ObservableField<String> modelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelNameError(ObservableField<String> modelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10, so the bit is 0x400. It drives the error shown on phoneLayout.
     */
    private boolean onChangeModelPhoneError(ObservableField<String> modelPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelName2(ObservableField<String> modelName2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 12, so the bit is 0x1000. It is checked with mask 0x7000 (0x6000 plus 0x1000).
     */
    private boolean onChangeModelNameBackground(BackgroundObservable modelNameBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0, so the bit is 1L. It drives the third edit text's background.
     */
    private boolean onChangeModelPhoneBackground(BackgroundObservable modelPhoneBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMobile(ObservableField<String> modelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 11, so the bit is 0x800. It drives the third edit text's max length.
     */
    private boolean onChangeModelMaxLength(ObservableField<Integer> modelMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, so the bit is 2L. It drives the visibility of mVisibilityLayout.
     */
    private boolean onChangeModelPhoneVisibility(ObservableInt modelPhoneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings. Case n
        // must therefore cast to the type registered at slot n, or the cast fails.
        switch (localFieldId) {
            case 0:
                return onChangeModelPhoneBackground((BackgroundObservable) object, fieldId);
            case 1:
                return onChangeModelPhoneVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeModelEmailError((ObservableField) object, fieldId);
            case 3:
                return onChangeModelCountryCode((ObservableField) object, fieldId);
            case 4:
                return onChangeModelMobile((ObservableField) object, fieldId);
            case 5:
                return onChangeModelEmail((ObservableField) object, fieldId);
            case 6:
                return onChangeModelEmailBackground((BackgroundObservable) object, fieldId);
            case 7:
                return onChangeModelNameError((ObservableField) object, fieldId);
            case 8:
                return onChangeModelName2((ObservableField) object, fieldId);
            case 9:
                return onChangeModelCountryCodeBackground((BackgroundObservable) object, fieldId);
            case 10:
                return onChangeModelPhoneError((ObservableField) object, fieldId);
            case 11:
                return onChangeModelMaxLength((ObservableField) object, fieldId);
            case 12:
                return onChangeModelNameBackground((BackgroundObservable) object, fieldId);
            // No observable is registered outside slots 0 to 12. Returning false requests no
            // rebind.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. Every read below is null-guarded, so with no
        // model the views get null text and errors, null backgrounds, visibility 0 and max length
        // 0, and all listeners are removed.
        ContactFormViewModel data = model;
        NameTextWatcher nameWatcher;
        BackgroundObservable dataNameBackground;
        String dataEmailGet;
        String dataNameErrorGet;
        int dataMaxLengthValue;
        String dataEmailErrorGet;
        BackgroundObservable dataEmailBackground;
        String dataName2Get;
        BackgroundObservable dataPhoneBackground;
        CountryCodeClickListener onCountryCodeClick;
        SubmitClickListener onSubmitClick;
        String dataPhoneErrorGet;
        int dataPhoneVisibilityValue;
        PhoneTextWatcher phoneWatcher;
        EmailTextWatcher emailWatcher;
        String dataMobileGet;
        DoneClickListener onDoneClick;
        BackgroundObservable dataCountryCodeBackground;
        String dataCountryCodeGet;

        // 0x7fff covers bits 0 to 14. If no bit is set, every value falls to null or 0 in the else
        // branch, and each apply step below is skipped because its mask needs a set bit.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block is guarded by 0x6000 plus its own bit. For example, a phoneBackground
            // change leaves dirtyFlags at 0x1. 0x1 & 0x6001 is nonzero, so this block reads again,
            // while 0x1 & 0x6002 is 0, so phone visibility is neither read nor applied.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (data != null) {
                    // read data.phoneBackground
                    dataPhoneBackground = data.getPhoneBackground();
                } else {
                    dataPhoneBackground = null;
                }
                // Moves the observer for slot 0 onto the current observable and drops the old one.
                // Passing null only unregisters, so fields of an earlier model stop reaching
                // onFieldChange.
                updateRegistration(0, dataPhoneBackground);
            } else {
                dataPhoneBackground = null;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableInt dataPhoneVisibility;
                if (data != null) {
                    // read data.phoneVisibility
                    dataPhoneVisibility = data.getPhoneVisibility();
                } else {
                    dataPhoneVisibility = null;
                }
                updateRegistration(1, dataPhoneVisibility);
                // A missing ObservableInt yields 0, which is View.VISIBLE, so the layout is shown
                // when there is no model or no visibility field.
                if (dataPhoneVisibility != null) {
                    dataPhoneVisibilityValue = dataPhoneVisibility.get();
                } else {
                    dataPhoneVisibilityValue = 0;
                }
            } else {
                dataPhoneVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> dataEmailError;
                if (data != null) {
                    // read data.emailError
                    dataEmailError = data.getEmailError();
                } else {
                    dataEmailError = null;
                }
                updateRegistration(2, dataEmailError);
                if (dataEmailError != null) {
                    dataEmailErrorGet = dataEmailError.get();
                } else {
                    dataEmailErrorGet = null;
                }
            } else {
                dataEmailErrorGet = null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> dataCountryCode;
                if (data != null) {
                    // read data.countryCode
                    dataCountryCode = data.getCountryCode();
                } else {
                    dataCountryCode = null;
                }
                updateRegistration(3, dataCountryCode);
                if (dataCountryCode != null) {
                    dataCountryCodeGet = dataCountryCode.get();
                } else {
                    dataCountryCodeGet = null;
                }
            } else {
                dataCountryCodeGet = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> dataMobile;
                if (data != null) {
                    // read data.mobile
                    dataMobile = data.getMobile();
                } else {
                    dataMobile = null;
                }
                updateRegistration(4, dataMobile);
                if (dataMobile != null) {
                    dataMobileGet = dataMobile.get();
                } else {
                    dataMobileGet = null;
                }
            } else {
                dataMobileGet = null;
            }
            // The listeners depend only on the model object, so they are refreshed on a model
            // change or a full invalidation, and only when a model exists. Each is created on
            // first use and then reused; only its target model is replaced.
            if ((dirtyFlags & 0x6000L) != 0 && data != null) {
                PhoneTextWatcher phoneTextWatcher = this.mPhoneTextWatcher;
                if (phoneTextWatcher == null) {
                    phoneTextWatcher = new PhoneTextWatcher();
                    this.mPhoneTextWatcher = phoneTextWatcher;
                }
                phoneWatcher = phoneTextWatcher.setValue(data);
                NameTextWatcher nameTextWatcher = this.mNameTextWatcher;
                if (nameTextWatcher == null) {
                    nameTextWatcher = new NameTextWatcher();
                    this.mNameTextWatcher = nameTextWatcher;
                }
                nameWatcher = nameTextWatcher.setValue(data);
                DoneClickListener doneClickListener = this.mDoneClickListener;
                if (doneClickListener == null) {
                    doneClickListener = new DoneClickListener();
                    this.mDoneClickListener = doneClickListener;
                }
                onDoneClick = doneClickListener.setValue(data);
                CountryCodeClickListener countryCodeClickListener = this.mCountryCodeClickListener;
                if (countryCodeClickListener == null) {
                    countryCodeClickListener = new CountryCodeClickListener();
                    this.mCountryCodeClickListener = countryCodeClickListener;
                }
                onCountryCodeClick = countryCodeClickListener.setValue(data);
                SubmitClickListener submitClickListener = this.mSubmitClickListener;
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                    this.mSubmitClickListener = submitClickListener;
                }
                onSubmitClick = submitClickListener.setValue(data);
                EmailTextWatcher emailTextWatcher = this.mEmailTextWatcher;
                if (emailTextWatcher == null) {
                    emailTextWatcher = new EmailTextWatcher();
                    this.mEmailTextWatcher = emailTextWatcher;
                }
                emailWatcher = emailTextWatcher.setValue(data);
            } else {
                // With no model, all six listener values stay null, and the apply step below uses
                // those nulls to remove the listeners from their views.
                onSubmitClick = null;
                emailWatcher = null;
                onDoneClick = null;
                onCountryCodeClick = null;
                phoneWatcher = null;
                nameWatcher = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> dataEmail;
                if (data != null) {
                    // read data.email
                    dataEmail = data.getEmail();
                } else {
                    dataEmail = null;
                }
                updateRegistration(5, dataEmail);
                if (dataEmail != null) {
                    dataEmailGet = dataEmail.get();
                } else {
                    dataEmailGet = null;
                }
            } else {
                dataEmailGet = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (data != null) {
                    // read data.emailBackground
                    dataEmailBackground = data.getEmailBackground();
                } else {
                    dataEmailBackground = null;
                }
                updateRegistration(6, dataEmailBackground);
            } else {
                dataEmailBackground = null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> dataNameError;
                if (data != null) {
                    // read data.nameError
                    dataNameError = data.getNameError();
                } else {
                    dataNameError = null;
                }
                updateRegistration(7, dataNameError);
                if (dataNameError != null) {
                    dataNameErrorGet = dataNameError.get();
                } else {
                    dataNameErrorGet = null;
                }
            } else {
                dataNameErrorGet = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> dataName2;
                if (data != null) {
                    // read data.name2
                    dataName2 = data.getName2();
                } else {
                    dataName2 = null;
                }
                updateRegistration(8, dataName2);
                if (dataName2 != null) {
                    dataName2Get = dataName2.get();
                } else {
                    dataName2Get = null;
                }
            } else {
                dataName2Get = null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (data != null) {
                    // read data.countryCodeBackground
                    dataCountryCodeBackground = data.getCountryCodeBackground();
                } else {
                    dataCountryCodeBackground = null;
                }
                updateRegistration(9, dataCountryCodeBackground);
            } else {
                dataCountryCodeBackground = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> dataPhoneError;
                if (data != null) {
                    // read data.phoneError
                    dataPhoneError = data.getPhoneError();
                } else {
                    dataPhoneError = null;
                }
                updateRegistration(10, dataPhoneError);
                if (dataPhoneError != null) {
                    dataPhoneErrorGet = dataPhoneError.get();
                } else {
                    dataPhoneErrorGet = null;
                }
            } else {
                dataPhoneErrorGet = null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<Integer> dataMaxLength;
                if (data != null) {
                    // read data.maxLength
                    dataMaxLength = data.getMaxLength();
                } else {
                    dataMaxLength = null;
                }
                updateRegistration(11, dataMaxLength);
                // safeUnbox turns a null Integer into 0. A missing maxLength field therefore also
                // reaches setMaxLength as 0.
                dataMaxLengthValue = ViewDataBinding.safeUnbox(dataMaxLength != null ? dataMaxLength.get() : null);
            } else {
                dataMaxLengthValue = 0;
            }
            // 0x7000 is 0x6000 plus this slot's bit 0x1000, the same pattern as every other block.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (data != null) {
                    // read data.nameBackground
                    dataNameBackground = data.getNameBackground();
                } else {
                    dataNameBackground = null;
                }
                updateRegistration(12, dataNameBackground);
            } else {
                dataNameBackground = null;
            }
        } else {
            dataNameBackground = null;
            dataName2Get = null;
            dataEmailGet = null;
            onSubmitClick = null;
            dataEmailBackground = null;
            dataCountryCodeBackground = null;
            phoneWatcher = null;
            onDoneClick = null;
            dataCountryCodeGet = null;
            dataPhoneVisibilityValue = 0;
            emailWatcher = null;
            nameWatcher = null;
            onCountryCodeClick = null;
            dataPhoneErrorGet = null;
            dataNameErrorGet = null;
            dataEmailErrorGet = null;
            dataMobileGet = null;
            dataMaxLengthValue = 0;
            dataPhoneBackground = null;
        }
        // Click handlers and text watchers are all set under this one mask, because they change
        // only with the model or a full invalidation. errorText shares the country code click
        // listener with the country code text view.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.saveButton.setOnClickListener((onSubmitClick));
            this.mCaptionView.setOnClickListener((onDoneClick));
            // The inverse listeners of the three edit texts are passed on every model change,
            // whether or not the model watcher is null.
            TextViewBindingAdapter.setTextWatcher(this.mFirstEditText, null, nameWatcher, null, mFirstEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mSecondEditText, null, emailWatcher, null, mSecondEditTextandroidTextAttrChanged);
            this.mActionTextView.setOnClickListener((onCountryCodeClick));
            TextViewBindingAdapter.setTextWatcher(this.mThirdEditText, null, phoneWatcher, null, mThirdEditTextandroidTextAttrChanged);
            this.errorText.setOnClickListener((onCountryCodeClick));
        }
        // Example: setting phoneVisibility to View.GONE (8) calls onFieldChange(1, ..., 0), which
        // sets bit 0x2. The block at mask 0x6002 reads 8, and this call hides the layout.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mVisibilityLayout.setVisibility(dataPhoneVisibilityValue);
        }
        // The first edit text takes nameBackground and name2, the second takes emailBackground and
        // email, and the third takes phoneBackground, maxLength and mobile.
        if ((dirtyFlags & 0x7000L) != 0) {
            BackgroundBindings.applyBackground(this.mFirstEditText, dataNameBackground);
        }
        // dataName2Get is null when the model or its name2 field is missing, and that null is
        // passed to the view unchanged.
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mFirstEditText, dataName2Get);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BackgroundBindings.applyBackground(this.mSecondEditText, dataEmailBackground);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mSecondEditText, dataEmailGet);
        }
        // The country code background is applied to both the code text view and its container, so
        // both change together on bit 0x200.
        if ((dirtyFlags & 0x6200L) != 0) {
            BackgroundBindings.applyBackground(this.mActionTextView, dataCountryCodeBackground);
            BackgroundBindings.applyBackground(this.mContainerLayout, dataCountryCodeBackground);
        }
        // errorText receives the same country code string as the country code text view, read in
        // the block at mask 0x6008.
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.mActionTextView, dataCountryCodeGet);
            TextViewBindingAdapter.setText(this.errorText, dataCountryCodeGet);
        }
        // No model-side text callback is set on the country code view, so its inverse watcher
        // depends on nothing in the model. It is installed only under bit 0x4000 alone: once from
        // the constructor and again on any later invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mActionTextView, null, null, null, mActionTextViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            BackgroundBindings.applyBackground(this.mThirdEditText, dataPhoneBackground);
        }
        // Example: a model maxLength of 10 sets bit 0x800. The block at mask 0x6800 unboxes 10 and
        // this call caps the third edit text at it. A null value arrives here as 0.
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.mThirdEditText, dataMaxLengthValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mThirdEditText, dataMobileGet);
        }
        // Each of the three input layouts receives its own error string, or null when missing,
        // with Boolean.TRUE as the third argument to setInputError.
        if ((dirtyFlags & 0x6004L) != 0) {
            UtilsKt.setInputError(this.emailLayout, dataEmailErrorGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            UtilsKt.setInputError(this.nameLayout, dataNameErrorGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            UtilsKt.setInputError(this.phoneLayout, dataPhoneErrorGet, Boolean.TRUE);
        }
    }
}
