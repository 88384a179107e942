/*
 * Keeps a change-password screen's views in step with an OtpViewModel using dirty flags.
 * Observable fields of the view model are registered under local ids 0 to 7. When one changes,
 * onFieldChange sets its bit in mDirtyFlags, and a later executeBindings pass snapshots and clears
 * the bits, rereads only the affected observables and pushes their values into the views. Setting
 * a view model raises bit 0x100 and invalidateAll raises 0x200; every read and apply mask includes
 * both, so either one refreshes everything. Text in the password fields, the OTP view and two text
 * views flows back into the view model through inverse listeners, while clicks and text-change
 * events go through small reusable stubs that hold the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.login.OtpViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The fields viewModel, actionButton, otpView and titleView are inherited and filled by the parent
 * constructor from the mapped view array; this class adds the views the parent does not expose,
 * plus all binding logic.
 */
public class ChangePasswordBinding extends ActivityOtpVerifyBinding  {

    /**
     * No included layout is resolved through this table; the two includes in slots 11 and 12 are
     * bound by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings, for views that have an id but no
     * binding expression; for example the tilNewPassword layout lands in slot 14 and reaches the
     * parent as bindings[14].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.login_form, 13);
        sViewsWithIds.put(R.id.tilNewPassword, 14);
        sViewsWithIds.put(R.id.tilConfirmPassword, 15);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundView field is a bound view the parent does not expose, and its number is its slot
     * in the bindings array, so mboundView5 comes from bindings[5].
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    /**
     * Included loading-progress layout from slot 12; it is null when that slot holds no view.
     */
    private final app.databinding.LoadingProgressBinding mboundView12;
    private final android.widget.TextView mboundView2;
    /**
     * Shows resendLabel, receives the resend click listener, and writes its own text back into
     * resendLabel through subtitleTextandroidTextAttrChanged.
     */
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    /**
     * Two-way bound: executeBindings writes the model's newPasswordField into it, and edits flow
     * back both through newPasswordFieldAttrChanged and through onNewPasswordTextChanged.
     */
    private final androidx.appcompat.widget.AppCompatEditText newPasswordField;
    private final androidx.appcompat.widget.AppCompatEditText confirmPasswordField;
    // variables
    private ChangePasswordBinding.ConfirmPasswordWatcher mOldConfirmPasswordWatcher;
    /**
     * Listener stubs are created once and afterwards only retargeted with setValue, so a rebind
     * after a view model swap reuses the same instance.
     */
    private ChangePasswordBinding.NewPasswordWatcher mOldNewPasswordWatcher;
    // listeners
    private ChangePasswordBinding.ToggleClickListener mOldBackClickListener;
    /**
     * This stub forwards to onResendClicked, while the ToggleClickListener held in
     * mOldBackClickListener forwards to onChangePhoneClicked.
     */
    private ChangePasswordBinding.ToggleClickListener_1 mOldResendClickListener;
    private ChangePasswordBinding.SubmitClickListener mOldSubmitClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies mboundView2's current text into the view model's phoneNumber and does nothing
            // when no view model is set or phoneNumber is null. The set triggers a rebind whose
            // setText on mboundView2 finds the text unchanged and leaves the view alone, which
            // stops the round trip from looping.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            OtpViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.set(callbackArg_0);
                }
            }
        }

    };
    private androidx.databinding.InverseBindingListener subtitleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for mboundView5, copying its text into resendLabel.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            OtpViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelResendLabel = viewModel.getResendLabel();
                if (viewModelResendLabel != null) {
                    viewModelResendLabel.set(callbackArg_0);
                }
            }
        }

    };
    private androidx.databinding.InverseBindingListener newPasswordFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of newPasswordField via the watcher attached in executeBindings,
            // so the view model's newPasswordField always holds what was typed.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordField);
            OtpViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = viewModel.getNewPasswordField();
                if (viewModelNewPasswordField != null) {
                    viewModelNewPasswordField.set(callbackArg_0);
                }
            }
        }

    };
    private androidx.databinding.InverseBindingListener confirmPasswordFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors confirmPasswordField's text into the view model's confirmPasswordField the
            // same way.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordField);
            OtpViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordField = viewModel.getConfirmPasswordField();
                if (viewModelConfirmPasswordField != null) {
                    viewModelConfirmPasswordField.set(callbackArg_0);
                }
            }
        }

    };
    private androidx.databinding.InverseBindingListener otpViewAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads otpView through TextViewBindingAdapter, treating it as a plain TextView; the
            // value lands in the view model's otpField.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(otpView);
            OtpViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpField = viewModel.getOtpField();
                if (viewModelOtpField != null) {
                    viewModelOtpField.set(callbackArg_0);
                }
            }
        }

    };
    /**
     * mapBindings walks the root's view tree into a 16-slot array, putting tagged views at their
     * binding index and id-only views at the slots listed in sViewsWithIds.
     */
    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the parent is the number of observable registrations, matching local ids 0
     * to 7 used by updateRegistration and onFieldChange. Slot 11 holds the included toolbar, which
     * is wrapped with AppBarBinding2.bind only when present.
     */
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //assign root
        super(bindingComponent, root, 8

            , (android.widget.Button) bindings[9]

            , (android.widget.ScrollView) bindings[13]

            , (OtpView) bindings[4]

            , (com.google.android.material.textfield.TextInputLayout) bindings[15]

            , (com.google.android.material.textfield.TextInputLayout) bindings[14]

            , bindings[11] != null ? app.databinding.AppBarBinding2.bind((android.view.View) bindings[11]) : null

            , (android.widget.TextView) bindings[3]

            );
        //init views and variables
        this.actionButton.setTag(null);
        // mRoot of this binding
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = bindings[12] != null ? app.databinding.LoadingProgressBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.newPasswordField = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.newPasswordField.setTag(null);
        this.confirmPasswordField = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.confirmPasswordField.setTag(null);
        this.otpView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get filled once the
        // binding executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, overwriting the all-ones start value of mDirtyFlags
                // during construction. 0x200 alone suffices because every mask in executeBindings
                // includes it, and it is the only bit that reattaches the inverse watchers on
                // mboundView2, mboundView5 and otpView.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id returns false so the
        // caller knows nothing was applied, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((app.login.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.login.OtpViewModel ViewModel) {
        // Bit 0x100 makes the next pass reread every observable from the new model, move each
        // registration to it, and rebuild the click and text-change listeners.
        // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, and each case maps it back to the
        // matching dirty bit; for example id 3 is changePhoneVisibility and sets 0x8. Unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChangePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSentMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelResendLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpField(androidx.databinding.ObservableField<java.lang.String> ViewModelOtpField, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField or ObservableInt reports
        // from set. Only then is the bit raised and true returned, so the base class schedules a
        // rebind. Every handler below follows this rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePhoneVisibility(androidx.databinding.ObservableInt ViewModelChangePhoneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSentMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelSentMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelResendLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a change recorded while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so the whole pass works on one view model. When it is null, every
        // local below keeps its default: texts become null, both visibilities become 0
        // (View.VISIBLE) and the click listeners are cleared.
        OtpViewModel viewModel = this.viewModel;
        java.lang.String viewModelOtpFieldGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.String viewModelSentMessageGet = null;
        java.lang.String viewModelConfirmPasswordFieldGet = null;
        ChangePasswordBinding.ToggleClickListener viewModelOnBackClickandroidViewViewOnClickListener = null;
        ChangePasswordBinding.NewPasswordWatcher viewModelNewPasswordwatcherandroidTextTextWatcher = null;
        int viewModelProgressVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOtpField = null;
        ChangePasswordBinding.ConfirmPasswordWatcher viewModelConfirmPasswordwatcherandroidTextTextWatcher = null;
        int viewModelChangePhoneVisibilityInt = 0;
        java.lang.String viewModelNewPasswordFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordField = null;
        ChangePasswordBinding.SubmitClickListener viewModelSubmitandroidViewViewOnClickListener = null;
        ChangePasswordBinding.ToggleClickListener_1 viewModelOnResendClickandroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelResendLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = null;
        java.lang.String viewModelResendLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSentMessage = null;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        androidx.databinding.ObservableInt viewModelChangePhoneVisibility = null;

        // 0x3ff covers all ten bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is otpField's bit plus the view-model and full-refresh bits. Example: after
            // otpField.set("1234") only 0x1 is set, so this is the only read block that runs and
            // otpView is the only view updated below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.otpField
                        viewModelOtpField = viewModel.getOtpField();
                    }
                    // Moves the id-0 listener onto the current observable and drops it from any
                    // previous one; with null it only unregisters, so the old otpField is no
                    // longer watched.
                    updateRegistration(0, viewModelOtpField);


                    if (viewModelOtpField != null) {
                        // read ViewModel.otpField.get()
                        viewModelOtpFieldGet = viewModelOtpField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newPasswordField
                        viewModelNewPasswordField = viewModel.getNewPasswordField();
                    }
                    updateRegistration(1, viewModelNewPasswordField);


                    if (viewModelNewPasswordField != null) {
                        // read ViewModel.newPasswordField.get()
                        viewModelNewPasswordFieldGet = viewModelNewPasswordField.get();
                    }
            }
            // phoneNumber is shown in mboundView2, and edits to that view write back into
            // phoneNumber through titleTextandroidTextAttrChanged.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read ViewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            // changePhoneVisibility holds the value passed straight to mboundView6.setVisibility.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.changePhoneVisibility
                        viewModelChangePhoneVisibility = viewModel.getChangePhoneVisibility();
                    }
                    updateRegistration(3, viewModelChangePhoneVisibility);


                    if (viewModelChangePhoneVisibility != null) {
                        // read ViewModel.changePhoneVisibility.get()
                        viewModelChangePhoneVisibilityInt = viewModelChangePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.confirmPasswordField
                        viewModelConfirmPasswordField = viewModel.getConfirmPasswordField();
                    }
                    updateRegistration(4, viewModelConfirmPasswordField);


                    if (viewModelConfirmPasswordField != null) {
                        // read ViewModel.confirmPasswordField.get()
                        viewModelConfirmPasswordFieldGet = viewModelConfirmPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sentMessage
                        viewModelSentMessage = viewModel.getSentMessage();
                    }
                    updateRegistration(5, viewModelSentMessage);


                    if (viewModelSentMessage != null) {
                        // read ViewModel.sentMessage.get()
                        viewModelSentMessageGet = viewModelSentMessage.get();
                    }
            }
            // progressVisibility likewise feeds mboundView10.setVisibility without conversion.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateRegistration(6, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read ViewModel.progressVisibility.get()
                        viewModelProgressVisibilityInt = viewModelProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.resendLabel
                        viewModelResendLabel = viewModel.getResendLabel();
                    }
                    updateRegistration(7, viewModelResendLabel);


                    if (viewModelResendLabel != null) {
                        // read ViewModel.resendLabel.get()
                        viewModelResendLabelGet = viewModelResendLabel.get();
                    }
            }
        }
        // The stubs depend only on which view model is set, so they are rebuilt on 0x100 or 0x200
        // and never on an observable change. setValue returns null for a null model, so every
        // listener local stays null in that case.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read ViewModel::onConfirmPasswordTextChanged
                    viewModelConfirmPasswordwatcherandroidTextTextWatcher = ((mOldConfirmPasswordWatcher == null) ? (mOldConfirmPasswordWatcher = new ConfirmPasswordWatcher()) : mOldConfirmPasswordWatcher).setValue(viewModel);
                    // read ViewModel::onSubmitClicked
                    viewModelSubmitandroidViewViewOnClickListener = ((mOldSubmitClickListener == null) ? (mOldSubmitClickListener = new SubmitClickListener()) : mOldSubmitClickListener).setValue(viewModel);
                    // read ViewModel::onChangePhoneClicked
                    viewModelOnBackClickandroidViewViewOnClickListener = ((mOldBackClickListener == null) ? (mOldBackClickListener = new ToggleClickListener()) : mOldBackClickListener).setValue(viewModel);
                    // read ViewModel::onResendClicked
                    viewModelOnResendClickandroidViewViewOnClickListener = ((mOldResendClickListener == null) ? (mOldResendClickListener = new ToggleClickListener_1()) : mOldResendClickListener).setValue(viewModel);
                    // read ViewModel::onNewPasswordTextChanged
                    viewModelNewPasswordwatcherandroidTextTextWatcher = ((mOldNewPasswordWatcher == null) ? (mOldNewPasswordWatcher = new NewPasswordWatcher()) : mOldNewPasswordWatcher).setValue(viewModel);
                }
        }
        // Apply phase kept apart from the reads. titleView's clicks go to onChangePhoneClicked
        // through the ToggleClickListener stub.
        if ((dirtyFlags & 0x300L) != 0) {

            this.actionButton.setOnClickListener(viewModelSubmitandroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnResendClickandroidViewViewOnClickListener);
            // setTextWatcher replaces the watcher it attached on an earlier pass instead of
            // stacking another. That watcher first calls the stub's onTextChanged and then the
            // inverse listener, so each keystroke reaches both onNewPasswordTextChanged and the
            // model's newPasswordField.
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, null, viewModelNewPasswordwatcherandroidTextTextWatcher, null, newPasswordFieldAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, viewModelConfirmPasswordwatcherandroidTextTextWatcher, null, confirmPasswordFieldAttrChanged);
            this.titleView.setOnClickListener(viewModelOnBackClickandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // sentMessage is display only; mboundView1 has no inverse listener.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSentMessageGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView10.setVisibility(viewModelProgressVisibilityInt);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneNumberGet);
        }
        // Runs only on a full refresh. The inverse listeners read viewModel when they fire, so
        // swapping the view model does not require reattaching them.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, titleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, subtitleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.otpView, null, null, null, otpViewAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView5 carries both this text and the resend click listener set in the 0x300
            // block.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelResendLabelGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The value comes straight from changePhoneVisibility, where 0 is View.VISIBLE and 8
            // is View.GONE.
            this.mboundView6.setVisibility(viewModelChangePhoneVisibilityInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Writing the model value back into the field being edited stops inside setText when
            // the text is unchanged, so typing does not cycle through newPasswordFieldAttrChanged
            // again.
            TextViewBindingAdapter.setText(this.newPasswordField, viewModelNewPasswordFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelConfirmPasswordFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With a null view model or a null otpField, the text is set to null, which empties
            // otpView.
            TextViewBindingAdapter.setText(this.otpView, viewModelOtpFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        /**
         * Each stub holds one view model and forwards a single event to it; the reference is
         * replaced on each pass that rebuilds listeners.
         */
        private app.login.OtpViewModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so the caller attaches either
         * this stub or no listener.
         */
        public SubmitClickListener setValue(app.login.OtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSubmitClicked; executeBindings attaches this stub to
            // actionButton.
            this.value.onSubmitClicked(arg0);
        }
    }
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private app.login.OtpViewModel value;
        public ToggleClickListener setValue(app.login.OtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onChangePhoneClicked; executeBindings attaches this stub to titleView.
            this.value.onChangePhoneClicked(arg0);
        }
    }
    public static class ToggleClickListener_1 implements android.view.View.OnClickListener{
        private app.login.OtpViewModel value;
        public ToggleClickListener_1 setValue(app.login.OtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onResendClicked; attached to mboundView5, the view showing resendLabel.
            this.value.onResendClicked(arg0);
        }
    }
    public static class NewPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private app.login.OtpViewModel value;
        public NewPasswordWatcher setValue(app.login.OtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes TextWatcher's text, start, before and count arguments unchanged to
            // onNewPasswordTextChanged.
            this.value.onNewPasswordTextChanged(arg0, arg1, arg2, arg3);
        }

    }
    public static class ConfirmPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private app.login.OtpViewModel value;
        public ConfirmPasswordWatcher setValue(app.login.OtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Same forwarding for the confirm field, to onConfirmPasswordTextChanged.
            this.value.onConfirmPasswordTextChanged(arg0, arg1, arg2, arg3);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpField
        flag 1 (0x2L): viewModel.newPasswordField
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.changePhoneVisibility
        flag 4 (0x10L): viewModel.confirmPasswordField
        flag 5 (0x20L): viewModel.sentMessage
        flag 6 (0x40L): viewModel.progressVisibility
        flag 7 (0x80L): viewModel.resendLabel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
