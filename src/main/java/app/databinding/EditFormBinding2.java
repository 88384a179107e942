/*
 * Binds a three-field change-password form to a ChangePasswordViewModel. mFieldName, mFieldEmail
 * and mFieldPhone show and write back the view model's confirmPassword, newPassword and
 * oldPassword respectively. The matching error texts go to the three TextInputLayouts, the
 * background observables go to the fields, and progressVisibility sets the visibility of the
 * button container. Each observable reports changes through onFieldChange, which sets its own bit
 * in dirtyFlags, while setViewModel and invalidateAll set the two high bits, 0x400 and 0x800.
 * executeBindings takes and clears those bits, reads only the values they cover, re-registers
 * those observables and pushes the values into the views. Edits flow back through the three
 * InverseBindingListener callbacks, which set the matching view-model field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import changepassword.viewmodel.ChangePasswordViewModel;

/**
 * Extends FormBinding3, which supplies the mButton, mFieldName, mFieldEmail, mFieldPhone,
 * mLayoutName, mLayoutEmail, mLayoutPhone and mViewModel fields that this class fills in the
 * constructor and reads when binding.
 */
public class EditFormBinding2 extends FormBinding3 {

    /**
     * No include-layout mapping is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding tag to slots in the bindings array; here the
     * toolbarLayout view goes to slot 10.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bound from slot 11 of the mapped views when that slot is filled, otherwise left null.
     */
    @Nullable
    private final LoadingProgressBinding includedToolbarBinding;
    /**
     * These listener adapters are created on the first pass that has a view model and are reused
     * on every later pass; bind re-points each one at the current view model.
     */
    private FirstTextWatcher firstTextWatcher;
    private SubmitClickHandler submitClickHandler;
    private SecondTextWatcher secondTextWatcher;

    /**
     * Bits 0 to 9 follow the observable slots 0 to 9 used in onFieldChange, 0x400 marks a new view
     * model and 0x800 marks a full invalidation. The starting value -1 sets every bit, and the
     * constructor's invalidateAll then replaces it with 0x800.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout buttonContainer;

    /**
     * Inverse binding for mFieldName: when its text changes, the text is copied into
     * viewModel.confirmPassword. Nothing is written when the view model or that field is null, so
     * typing before a view model is set only changes the view.
     */
    private InverseBindingListener firstFieldCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            java.lang.String confirmPasswordText = TextViewBindingAdapter.getTextString(mFieldName);
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> confirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                confirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (confirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // Setting the field notifies slot 1, so executeBindings runs setText on
                    // mFieldName with this same text. TextViewBindingAdapter.setText skips text
                    // that has not changed, which keeps this round trip from repeating.
                    confirmPassword.set(confirmPasswordText);
                }
            }
        }
    };
    /**
     * Works like firstFieldCallback, but for mFieldEmail and viewModel.newPassword; the write-back
     * returns through slot 4, bit 0x10.
     */
    private InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            java.lang.String newPasswordText = TextViewBindingAdapter.getTextString(mFieldEmail);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> newPassword = null;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                newPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (newPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    newPassword.set(newPasswordText);
                }
            }
        }
    };

    /**
     * Adapter for the onTextChanged events of mFieldPhone, created lazily like the other three.
     */
    private ThirdTextWatcher thirdTextWatcher;

    /**
     * Copies the text of mFieldPhone into viewModel.oldPassword; the change comes back through
     * slot 9, bit 0x200.
     */
    private InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword
            java.lang.String oldPasswordText = TextViewBindingAdapter.getTextString(mFieldPhone);
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword
            androidx.databinding.ObservableField<java.lang.String> oldPassword = null;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                oldPassword = viewModel.getOldPassword();

                viewModelOldPasswordJavaLangObjectNull = (oldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    oldPassword.set(oldPasswordText);
                }
            }
        }
    };

    static {
        includes = null;
        // Slot 10 is the slot the constructor hands to AppBarBinding2.bind.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLayout, 10);
    }

    public EditFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into 12 slots, using the layout tags and viewIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up matches the observable slots 0 to 9 that updateRegistration and
        // onFieldChange use. Slots 2 to 8 hold the three TextInputLayouts, the three edit texts
        // and the button, and slot 10 is wrapped by AppBarBinding2 only when it is present.
        super(bindingComponent, root, 10
                , (Button) bindings[8]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[2]
                , bindings[10] != null ? AppBarBinding2.bind((View) bindings[10]) : null);
        // Clears the lookup tag that mapBindings used to find each bound view.
        this.mButton.setTag(null);
        this.mFieldName.setTag(null);
        this.mFieldEmail.setTag(null);
        this.mFieldPhone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonContainer = (RelativeLayout) bindings[9];
        this.buttonContainer.setTag(null);
        this.includedToolbarBinding = bindings[11] != null ? LoadingProgressBinding.bind((View) bindings[11]) : null;
        this.mLayoutName.setTag(null);
        this.mLayoutEmail.setTag(null);
        this.mLayoutPhone.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full pass,
        // in which every value is read fresh.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every write to dirtyFlags uses.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x800 is part of every mask in executeBindings, so the next pass refreshes every
            // view and re-registers every observable. The plain assignment drops any earlier bits,
            // since this bit covers them all.
            dirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration; for example, a
        // change in viewModel.oldPassword, slot 9, lands in onChangeViewModelOldPassword.
        // Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelConfirmPassword((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelOldPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelNewPassword((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelOldPasswordBackground((BackgroundObservable) object, fieldId);
            case 6:
                return onChangeViewModelConfirmPasswordBackground((BackgroundObservable) object, fieldId);
            case 7:
                return onChangeViewModelConfirmPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelNewPasswordBackground((BackgroundObservable) object, fieldId);
            case 9:
                return onChangeViewModelOldPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 for newPasswordError, which is shown on mLayoutEmail. Only fieldId 0, the id
     * an ObservableField reports for a value change, counts; any other id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelNewPasswordError(ObservableField<java.lang.String> newPasswordError,
                                       int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is for confirmPassword and is read by the 0xc02 block, which sets the text of
     * mFieldName.
     */
    private boolean onChangeViewModelConfirmPassword(ObservableField<java.lang.String> confirmPassword,
                                        int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is for progressVisibility, which drives the visibility of buttonContainer.
     */
    private boolean onChangeViewModelProgressVisibility(ObservableInt progressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is for oldPasswordError, which is shown on mLayoutPhone.
     */
    private boolean onChangeViewModelOldPasswordError(ObservableField<java.lang.String> oldPasswordError,
                                       int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is for newPassword, which is shown in mFieldEmail.
     */
    private boolean onChangeViewModelNewPassword(ObservableField<java.lang.String> newPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is for oldPasswordBackground, which is applied to mFieldPhone.
     */
    private boolean onChangeViewModelOldPasswordBackground(BackgroundObservable oldPasswordBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is for confirmPasswordBackground, which is applied to mFieldName.
     */
    private boolean onChangeViewModelConfirmPasswordBackground(BackgroundObservable confirmPasswordBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is for confirmPasswordError, which is shown on mLayoutName.
     */
    private boolean onChangeViewModelConfirmPasswordError(ObservableField<java.lang.String> confirmPasswordError,
                                       int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 is for newPasswordBackground, which is applied to mFieldEmail.
     */
    private boolean onChangeViewModelNewPasswordBackground(BackgroundObservable newPasswordBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 256L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 is for oldPassword, which is shown in mFieldPhone.
     */
    private boolean onChangeViewModelOldPassword(ObservableField<java.lang.String> oldPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 512L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock, so a change that lands while the views
        // are being updated sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals default to null or 0, so when the view model or one of its fields is null,
        // the views get null text, a null error, null listeners and visibility 0 (View.VISIBLE).
        java.lang.String oldPassword = null;
        java.lang.String confirmPassword = null;
        java.lang.String newPasswordError = null;
        java.lang.String newPassword = null;
        int progressVisibility = 0;
        java.lang.String confirmPasswordError = null;
        java.lang.String oldPasswordError = null;
        ObservableInt mViewModelProgressVisibility = null;
        ObservableField<java.lang.String> mViewModelConfirmPasswordError = null;
        ObservableField<java.lang.String> mViewModelNewPasswordError = null;
        ObservableField<java.lang.String> mViewModelOldPasswordError = null;
        ObservableField<java.lang.String> mViewModelOldPassword = null;
        ChangePasswordViewModel viewModel = mViewModel;
        SecondTextWatcher viewModelSecondTextWatcherAndroidxDatabindingObservableObjectNull = null;
        BackgroundObservable mViewModelOldPasswordBackground = null;
        ObservableField<java.lang.String> mViewModelConfirmPassword = null;
        FirstTextWatcher viewModelFirstTextWatcherAndroidxDatabindingObservableObjectNull = null;
        SubmitClickHandler viewModelSubmitClickHandlerAndroidxDatabindingObservableObjectNull = null;
        ThirdTextWatcher viewModelThirdTextWatcherAndroidxDatabindingObservableObjectNull = null;
        BackgroundObservable mViewModelConfirmPasswordBackground = null;
        ObservableField<java.lang.String> mViewModelNewPassword = null;
        BackgroundObservable mViewModelNewPasswordBackground = null;

        // 0xfff covers all twelve bits, and each inner block tests its own bit together with
        // 0xc00. A new view model or a full invalidation therefore reads everything, while flags
        // of 0x200 alone run only the 0xe00 block for oldPassword.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPasswordError
                    mViewModelNewPasswordError = viewModel.getNewPasswordError();
                }
                // Registers the current field in slot 0 so that its later changes reach
                // onFieldChange. With a new view model this moves the listener off the old field,
                // and a null field leaves the slot empty.
                updateRegistration(0, mViewModelNewPasswordError);


                if (mViewModelNewPasswordError != null) {
                    // read viewModel.newPasswordError.get()
                    newPasswordError = mViewModelNewPasswordError.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    mViewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateRegistration(1, mViewModelConfirmPassword);


                if (mViewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    confirmPassword = mViewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    mViewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(2, mViewModelProgressVisibility);


                if (mViewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    progressVisibility = mViewModelProgressVisibility.get();
                }
            }
            // The four adapters are re-bound only for a new view model or a full invalidation,
            // mask 0xc00, because they hold the view model itself rather than an observable value.
            // Each bind returns null for a null view model.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    viewModelSecondTextWatcherAndroidxDatabindingObservableObjectNull = ((secondTextWatcher == null) ? (secondTextWatcher = new SecondTextWatcher()) : secondTextWatcher).bind(viewModel);
                }
                if (viewModel != null) {
                    viewModelFirstTextWatcherAndroidxDatabindingObservableObjectNull = ((firstTextWatcher == null) ? (firstTextWatcher = new FirstTextWatcher()) : firstTextWatcher).bind(viewModel);
                }
                if (viewModel != null) {
                    viewModelSubmitClickHandlerAndroidxDatabindingObservableObjectNull = ((submitClickHandler == null) ? (submitClickHandler = new SubmitClickHandler()) : submitClickHandler).bind(viewModel);
                }
                if (viewModel != null) {
                    viewModelThirdTextWatcherAndroidxDatabindingObservableObjectNull = ((thirdTextWatcher == null) ? (thirdTextWatcher = new ThirdTextWatcher()) : thirdTextWatcher).bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPasswordError
                    mViewModelOldPasswordError = viewModel.getOldPasswordError();
                }
                updateRegistration(3, mViewModelOldPasswordError);


                if (mViewModelOldPasswordError != null) {
                    // read viewModel.oldPasswordError.get()
                    oldPasswordError = mViewModelOldPasswordError.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    mViewModelNewPassword = viewModel.getNewPassword();
                }
                updateRegistration(4, mViewModelNewPassword);


                if (mViewModelNewPassword != null) {
                    // read viewModel.newPassword.get()
                    newPassword = mViewModelNewPassword.get();
                }
            }
            // Background observables are registered for change tracking and passed whole to
            // BackgroundBindings; no value is read from them here.
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPasswordBackground
                    mViewModelOldPasswordBackground = viewModel.getOldPasswordBackground();
                }
                updateRegistration(5, mViewModelOldPasswordBackground);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPasswordBackground
                    mViewModelConfirmPasswordBackground = viewModel.getConfirmPasswordBackground();
                }
                updateRegistration(6, mViewModelConfirmPasswordBackground);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPasswordError
                    mViewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
                }
                updateRegistration(7, mViewModelConfirmPasswordError);


                if (mViewModelConfirmPasswordError != null) {
                    // read viewModel.confirmPasswordError.get()
                    confirmPasswordError = mViewModelConfirmPasswordError.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPasswordBackground
                    mViewModelNewPasswordBackground = viewModel.getNewPasswordBackground();
                }
                updateRegistration(8, mViewModelNewPasswordBackground);
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPassword
                    mViewModelOldPassword = viewModel.getOldPassword();
                }
                updateRegistration(9, mViewModelOldPassword);


                if (mViewModelOldPassword != null) {
                    // read viewModel.oldPassword.get()
                    oldPassword = mViewModelOldPassword.get();
                }
            }
        }

        // Passing each inverse callback as the attribute-changed listener makes every edit run
        // both the view model's text-changed handler and the write-back into its field.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mButton.setOnClickListener(viewModelSubmitClickHandlerAndroidxDatabindingObservableObjectNull);
            TextViewBindingAdapter.setTextWatcher(this.mFieldName, null, viewModelFirstTextWatcherAndroidxDatabindingObservableObjectNull, null, firstFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.mFieldEmail, null, viewModelSecondTextWatcherAndroidxDatabindingObservableObjectNull, null, secondFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.mFieldPhone, null, viewModelThirdTextWatcherAndroidxDatabindingObservableObjectNull, null, thirdFieldCallback);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // mFieldName takes the confirm-password background, matching the confirmPassword text
            // it shows.
            BackgroundBindings.applyBackground(this.mFieldName, mViewModelConfirmPasswordBackground);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldName, confirmPassword);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            BackgroundBindings.applyBackground(this.mFieldEmail, mViewModelNewPasswordBackground);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldEmail, newPassword);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            BackgroundBindings.applyBackground(this.mFieldPhone, mViewModelOldPasswordBackground);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldPhone, oldPassword);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // For example, if progressVisibility holds 8 (View.GONE), bit 0x4 is set, the 0xc04
            // block reads 8 and the container holding the button is hidden.
            this.buttonContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Each error text goes to the TextInputLayout around the matching field: the confirm
            // error to mLayoutName, the new-password error to mLayoutEmail and the old-password
            // error to mLayoutPhone.
            UtilsKt.setInputError(this.mLayoutName, confirmPasswordError, true);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            UtilsKt.setInputError(this.mLayoutEmail, newPasswordError, true);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            UtilsKt.setInputError(this.mLayoutPhone, oldPasswordError, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows the variable was not applied.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is tested by every block in executeBindings, so all observables of the new
            // view model are read and registered and all four adapters are re-bound.
            dirtyFlags |= 0x400L;
        }
        // Announces the change under the same id that setVariable accepts; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Forwards button clicks to viewModel.onSubmitClicked. bind stores the view model and returns
     * this handler, or null when given null, and that return value is what executeBindings
     * installs on the button.
     */
    public static class SubmitClickHandler implements android.view.View.OnClickListener {
        private ChangePasswordViewModel viewModel;

        public SubmitClickHandler bind(ChangePasswordViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitClicked(arg0);
        }
    }

    /**
     * Forwards the onTextChanged arguments of mFieldName unchanged to
     * viewModel.onConfirmPasswordTextChanged; bind works as in SubmitClickHandler.
     */
    public static class FirstTextWatcher implements OnTextChanged {
        private ChangePasswordViewModel viewModel;

        public FirstTextWatcher bind(ChangePasswordViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence argTextAttrChanged0, int argTextAttrChanged1, int argTextAttrChanged2, int argTextAttrChanged3) {
            this.viewModel.onConfirmPasswordTextChanged(argTextAttrChanged0, argTextAttrChanged1, argTextAttrChanged2, argTextAttrChanged3);
        }
    }

    /**
     * Forwards text changes in mFieldEmail unchanged to viewModel.onNewPasswordTextChanged.
     */
    public static class SecondTextWatcher implements OnTextChanged {
        private ChangePasswordViewModel viewModel;

        public SecondTextWatcher bind(ChangePasswordViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence argTextAttrChanged0, int argTextAttrChanged1, int argTextAttrChanged2, int argTextAttrChanged3) {
            this.viewModel.onNewPasswordTextChanged(argTextAttrChanged0, argTextAttrChanged1, argTextAttrChanged2, argTextAttrChanged3);
        }
    }

    /**
     * Forwards text changes in mFieldPhone unchanged to viewModel.onOldPasswordTextChanged.
     */
    public static class ThirdTextWatcher implements OnTextChanged {
        private ChangePasswordViewModel viewModel;

        public ThirdTextWatcher bind(ChangePasswordViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence argTextAttrChanged0, int argTextAttrChanged1, int argTextAttrChanged2, int argTextAttrChanged3) {
            this.viewModel.onOldPasswordTextChanged(argTextAttrChanged0, argTextAttrChanged1, argTextAttrChanged2, argTextAttrChanged3);
        }
    }
}
