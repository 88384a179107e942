/*
 * Keeps a feedback form's views in step with a FeedbackViewModel, using a bitmask of dirty flags.
 * The view model arrives through setViewModel or setVariable. Each observable field it exposes is
 * registered under a local id from 0 to 14. A change to one of those fields sets the matching bit
 * in onFieldChange and requests a rebind. executeBindings then takes and clears the mask, re-reads
 * only the fields whose bits are set, and pushes text, backgrounds, error texts and listeners onto
 * the views. Typed text flows back through the InverseBindingListener fields, while small wrapper
 * classes forward clicks and text-change callbacks to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.feedback.FeedbackViewModel;

/**
 * Binds the feedback form layout. submitButton, the inputs, the input layouts and mViewModel are
 * not declared here, so they come from FormBindingBase.
 */
@SuppressWarnings("unchecked")
public class EditFormBinding extends FormBindingBase {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no tag to their slots in the bindings array: 13, 14 and 15,
     * after the tagged slots 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 13);
        sViewsWithIds.put(R.id.nestedScroll, 14);
        sViewsWithIds.put(R.id.etImagePath, 15);
    }

    // views
    private final RelativeLayout mRoot;
    /**
     * Holds slot 1 of the bindings array; executeBindings shows the issue error text on it.
     */
    private final TextInputLayout mInputLayout;

    // One bit per observed field, 0x8000 for the view model, 0x10000 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects the views of the layout into a 16-slot array, indexed 0 to 15, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable fields tracked, matching local ids 0 to 14 in
        // onFieldChange. Slot 13 is wrapped with ToolbarBinding3.bind only when present; otherwise
        // the toolbar binding is null. A slot holding another view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 15
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[8]
                , (TextView) bindings[15]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[2]
                , (NestedScrollView) bindings[14]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[5]
                , bindings[13] != null ? ToolbarBinding3.bind((View) bindings[13]) : null);



        // Clears the lookup tags now that each view is held in a field.
        this.submitButton.setTag(null);
        this.firstButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mInputLayout = (TextInputLayout) bindings[1];
        this.mInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fifthInputLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with the full-rebind bit alone, instead of adding to them. Every
     * mask tested in executeBindings includes 0x10000, so this single bit re-reads all fields and
     * re-applies all listeners. For example, a pending 0x20 is overwritten but still covered,
     * since 0x18020 & 0x10000 is non-zero.
     */
    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of mDirtyFlags, so a bit set while
        // executeBindings takes its snapshot is not lost.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the full-rebind bit from construction, means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised and routed to setViewModel. Any other id returns false so
     * the caller knows the value was not taken. An object of another type under id 2 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x8000, so the next pass re-reads every field and
     * repoints every listener wrapper. It then notifies observers of variable id 2 and schedules a
     * rebind. A null view model is accepted; the next pass then gives the views null text and null
     * listeners and leaves every field unobserved.
     */
    @Override
    public void setViewModel(FeedbackViewModel ViewModel) {
        // The field is assigned outside the lock; executeBindings copies it once into a local so
        // that a whole pass sees one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id that was passed to
     * updateRegistration and selects the handler, which decides whether a rebind is needed. Ids
     * outside 0 to 14 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailBackground((BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMobileNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIssueError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNameBackground((BackgroundObservable) object, fieldId);
            case 7 :
                return onChangeViewModelDetailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelContactBackground((BackgroundObservable) object, fieldId);
            case 9 :
                return onChangeViewModelNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIssueType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIssueBackground((BackgroundObservable) object, fieldId);
            case 12 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelContactError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelEmailBackground((BackgroundObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets the bit 1 << localFieldId only for fieldId 0, the id sent when the whole
     * observable changes, and returns true to ask for a rebind. Other property ids return false
     * and leave the flags alone. For example, the detail background is local id 0, so it sets 0x1,
     * which the masks 0x18001 below pick up.
     */
    private boolean onChangeViewModelDetailBackground(BackgroundObservable ViewModelDetailBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, bit 0x2: the email error, shown on thirdInputLayout.
     */
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2, bit 0x4: the email text shown in thirdInput.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3, bit 0x8: the mobile number text shown in fourthInput.
     */
    private boolean onChangeViewModelMobileNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4, bit 0x10: the details text shown in firstInput.
     */
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, bit 0x20: the issue error, shown on mInputLayout.
     */
    private boolean onChangeViewModelIssueError(androidx.databinding.ObservableField<java.lang.String> ViewModelIssueError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, bit 0x40: the background applied to secondInput.
     */
    private boolean onChangeViewModelNameBackground(BackgroundObservable ViewModelNameBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 7, bit 0x80: the detail error, shown on secondInputLayout.
     */
    private boolean onChangeViewModelDetailError(androidx.databinding.ObservableField<java.lang.String> ViewModelDetailError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8, bit 0x100: the background applied to fourthInput.
     */
    private boolean onChangeViewModelContactBackground(BackgroundObservable ViewModelContactBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9, bit 0x200: the name error, shown on fourthInputLayout.
     */
    private boolean onChangeViewModelNameError(androidx.databinding.ObservableField<java.lang.String> ViewModelNameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10, bit 0x400: the issue type text shown in fifthInput.
     */
    private boolean onChangeViewModelIssueType(androidx.databinding.ObservableField<java.lang.String> ViewModelIssueType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 11, bit 0x800: the background applied to fifthInput.
     */
    private boolean onChangeViewModelIssueBackground(BackgroundObservable ViewModelIssueBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 12, bit 0x1000: the name text shown in secondInput.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 13, bit 0x2000: the contact error, shown on fifthInputLayout.
     */
    private boolean onChangeViewModelContactError(androidx.databinding.ObservableField<java.lang.String> ViewModelContactError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14, bit 0x4000: the background applied to thirdInput.
     */
    private boolean onChangeViewModelEmailBackground(BackgroundObservable ViewModelEmailBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Each block tests the snapshot against a mask made of
     * its own field bit plus 0x8000 and 0x10000. A field is therefore re-read when it changed,
     * when the view model was replaced, or on a full rebind. Values start as null and stay null
     * when the view model or the field is missing, and the views then receive null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that lands while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        FeedbackViewModel viewModel = mViewModel;
        String viewModelDetailsGet = null;
        String viewModelEmailGet = null;
        String viewModelNameGet = null;
        String viewModelMobileNumberGet = null;
        String viewModelIssueTypeGet = null;
        String viewModelEmailErrorGet = null;
        String viewModelIssueErrorGet = null;
        String viewModelDetailErrorGet = null;
        String viewModelNameErrorGet = null;
        String viewModelContactErrorGet = null;
        BackgroundObservable viewModelDetailBackground = null;
        BackgroundObservable viewModelEmailBackground = null;
        BackgroundObservable viewModelNameBackground = null;
        BackgroundObservable viewModelContactBackground = null;
        BackgroundObservable viewModelIssueBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIssueError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIssueType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContactError = null;
        FirstClickListener viewModelCloseClickViewAndroidViewViewOnClickListener = null;
        SecondClickListener viewModelShowIssueDialogViewAndroidViewViewOnClickListener = null;
        FourthClickListener viewModelOnSubmitClickViewAndroidViewViewOnClickListener = null;
        FirstTextWatcher viewModelOnDetailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = null;
        SecondTextWatcher viewModelOnNameTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = null;
        ThirdTextWatcher viewModelOnEmailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = null;
        FourthTextWatcher viewModelOnContactTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = null;

        // 0x1ffff covers all 17 flag bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1ffffL) != 0) {
                // Worked case: a snapshot of 0x1 (detail background changed) gives 0x1 & 0x18001 =
                // 0x1. Only this read and the matching background update below run, while a
                // snapshot of 0x10 would skip both.
                if ((dirtyFlags & 0x18001L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Detail_background
                            viewModelDetailBackground = viewModel.getDetailBackground();
                        }
                        // updateRegistration moves the observer for local id 0 onto the object
                        // just read and drops any it held before; null leaves that id unobserved.
                        // This step is what lets later changes reach onFieldChange.
                        updateRegistration(0, viewModelDetailBackground);
                }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.Email_Error
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    // Registration comes before get(), so a change made after the read is still
                    // reported.
                    updateRegistration(1, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read ViewModel.Email_Error.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
            // The listener wrappers depend only on the view model, so they are refreshed only for
            // bit 0x8000 or 0x10000. Each wrapper is created on first use and then reused, with
            // setValue pointing it at the current view model.
            if ((dirtyFlags & 0x18000L) != 0) {
                    // With a null view model these locals stay null, and the views' listeners are
                    // cleared below.
                    if (viewModel != null) {
                        // read viewModel::onCloseClick
                        viewModelCloseClickViewAndroidViewViewOnClickListener = (((firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener).setValue(viewModel));
                        // read viewModel::showIssueDialog
                        viewModelShowIssueDialogViewAndroidViewViewOnClickListener = (((secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener).setValue(viewModel));
                        // read viewModel::onDetailTextChanged
                        viewModelOnDetailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = (((firstTextWatcher == null) ? (firstTextWatcher = new FirstTextWatcher()) : firstTextWatcher).setValue(viewModel));
                        // read viewModel::onNameTextChanged
                        viewModelOnNameTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = (((secondTextWatcher == null) ? (secondTextWatcher = new SecondTextWatcher()) : secondTextWatcher).setValue(viewModel));
                        // read viewModel::onSubmitClick
                        viewModelOnSubmitClickViewAndroidViewViewOnClickListener = (((fourthClickListener == null) ? (fourthClickListener = new FourthClickListener()) : fourthClickListener).setValue(viewModel));
                        // read viewModel::onEmailTextChanged
                        viewModelOnEmailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = (((thirdTextWatcher == null) ? (thirdTextWatcher = new ThirdTextWatcher()) : thirdTextWatcher).setValue(viewModel));
                        // read viewModel::onContactTextChanged
                        viewModelOnContactTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2 = (((fourthTextWatcher == null) ? (fourthTextWatcher = new FourthTextWatcher()) : fourthTextWatcher).setValue(viewModel));
                    }
                }
                if ((dirtyFlags & 0x18004L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Email
                            viewModelEmail = viewModel.getEmail();
                        }
                        updateRegistration(2, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read ViewModel.Email.get()
                            viewModelEmailGet = viewModelEmail.get();
                        }
                }
                if ((dirtyFlags & 0x18008L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Mobile_Number
                            viewModelMobileNumber = viewModel.getMobileNumber();
                        }
                        updateRegistration(3, viewModelMobileNumber);


                        if (viewModelMobileNumber != null) {
                            // read ViewModel.Mobile_Number.get()
                            viewModelMobileNumberGet = viewModelMobileNumber.get();
                        }
                }
                if ((dirtyFlags & 0x18010L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Details
                            viewModelDetails = viewModel.getDetails();
                        }
                        updateRegistration(4, viewModelDetails);


                        if (viewModelDetails != null) {
                            // read ViewModel.Details.get()
                            viewModelDetailsGet = viewModelDetails.get();
                        }
                }
                if ((dirtyFlags & 0x18020L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Issue_Error
                            viewModelIssueError = viewModel.getIssueError();
                        }
                        updateRegistration(5, viewModelIssueError);


                        if (viewModelIssueError != null) {
                            // read ViewModel.Issue_Error.get()
                            viewModelIssueErrorGet = viewModelIssueError.get();
                        }
                }
                if ((dirtyFlags & 0x18040L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Name_background
                            viewModelNameBackground = viewModel.getNameBackground();
                        }
                        updateRegistration(6, viewModelNameBackground);
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Detail_Error
                            viewModelDetailError = viewModel.getDetailError();
                        }
                        updateRegistration(7, viewModelDetailError);


                        if (viewModelDetailError != null) {
                            // read ViewModel.Detail_Error.get()
                            viewModelDetailErrorGet = viewModelDetailError.get();
                        }
                }
                if ((dirtyFlags & 0x18100L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Contact_background
                            viewModelContactBackground = viewModel.getContactBackground();
                        }
                        updateRegistration(8, viewModelContactBackground);
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Name_Error
                            viewModelNameError = viewModel.getNameError();
                        }
                        updateRegistration(9, viewModelNameError);


                        if (viewModelNameError != null) {
                            // read ViewModel.Name_Error.get()
                            viewModelNameErrorGet = viewModelNameError.get();
                        }
                }
                // The issue type is both shown in fifthInput and written back from it by
                // fifthInputandroidTextAttrChanged.
                if ((dirtyFlags & 0x18400L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Issue_Type
                            viewModelIssueType = viewModel.getIssueType();
                        }
                        updateRegistration(10, viewModelIssueType);


                        if (viewModelIssueType != null) {
                            // read ViewModel.Issue_Type.get()
                            viewModelIssueTypeGet = viewModelIssueType.get();
                        }
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Issue_background
                            viewModelIssueBackground = viewModel.getIssueBackground();
                        }
                        updateRegistration(11, viewModelIssueBackground);
                }
                if ((dirtyFlags & 0x19000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Name
                            viewModelName = viewModel.getName();
                        }
                        updateRegistration(12, viewModelName);


                        if (viewModelName != null) {
                            // read ViewModel.Name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // Mask 0x1a000 is bit 0x2000 (local id 13) plus the view model and full-rebind
                // bits.
                if ((dirtyFlags & 0x1a000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Contact_Error
                            viewModelContactError = viewModel.getContactError();
                        }
                        updateRegistration(13, viewModelContactError);


                        if (viewModelContactError != null) {
                            // read ViewModel.Contact_Error.get()
                            viewModelContactErrorGet = viewModelContactError.get();
                        }
                }
                // Mask 0x1c000 is bit 0x4000 (local id 14) with the same two shared bits.
                if ((dirtyFlags & 0x1c000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.Email_background
                            viewModelEmailBackground = viewModel.getEmailBackground();
                        }
                        updateRegistration(14, viewModelEmailBackground);
                }
        }
        // The watchers are attached before any text is set below. As a result, in this same pass
        // each setText that changes the text also reaches the view model's text-changed callback
        // and the inverse listener. TextViewBindingAdapter.setTextWatcher removes the watcher it
        // attached earlier to that view instead of stacking another.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitClickViewAndroidViewViewOnClickListener);
            this.firstButton.setOnClickListener(viewModelCloseClickViewAndroidViewViewOnClickListener);
            // Each call passes the view model callback as the on-change hook and the matching
            // inverse listener as the attribute-changed hook; the before and after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, viewModelOnDetailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2, null, firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, viewModelOnEmailTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2, null, thirdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, viewModelOnNameTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2, null, secondInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, viewModelOnContactTextChangedCharSequenceIntIntIntAppBindingTextViewTextChangeListener2, null, fourthInputandroidTextAttrChanged);
            // fifthInput gets a click handler rather than a text callback; its clicks go to
            // showIssueDialog.
            this.fifthInput.setOnClickListener(viewModelShowIssueDialogViewAndroidViewViewOnClickListener);
        }
        // BackgroundBindings receives the observable itself, which is null when the view model or
        // field is missing.
        if ((dirtyFlags & 0x18001L) != 0) {
                BackgroundBindings.applyBackground(this.firstInput, viewModelDetailBackground);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
                // TextViewBindingAdapter.setText does nothing when the new text has the same
                // contents as the current text. Text written back by an inverse listener is
                // therefore not set again on the following pass and does not loop back through the
                // watcher.
                TextViewBindingAdapter.setText(this.firstInput, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
                BackgroundBindings.applyBackground(this.thirdInput, viewModelEmailBackground);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
                TextViewBindingAdapter.setText(this.thirdInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
                BackgroundBindings.applyBackground(this.secondInput, viewModelNameBackground);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
                TextViewBindingAdapter.setText(this.secondInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
                BackgroundBindings.applyBackground(this.fourthInput, viewModelContactBackground);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
                TextViewBindingAdapter.setText(this.fourthInput, viewModelMobileNumberGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
                BackgroundBindings.applyBackground(this.fifthInput, viewModelIssueBackground);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
                TextViewBindingAdapter.setText(this.fifthInput, viewModelIssueTypeGet);
        }
        // Only a full rebind attaches fifthInput's watcher, and it carries just the inverse
        // listener. It does not depend on the view model, because that listener reads mViewModel
        // each time it fires.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthInputandroidTextAttrChanged);
        }
        // Error texts go to the layouts in this pairing: issue to mInputLayout, detail to
        // secondInputLayout, email to thirdInputLayout, name to fourthInputLayout and contact to
        // fifthInputLayout. A null text is passed on when the field or the view model is missing.
        if ((dirtyFlags & 0x18020L) != 0) {
            UtilsKt.setInputError(this.mInputLayout, viewModelIssueErrorGet, ((java.lang.Boolean) true));
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            UtilsKt.setInputError(this.secondInputLayout, viewModelDetailErrorGet, ((java.lang.Boolean) true));
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            UtilsKt.setInputError(this.thirdInputLayout, viewModelEmailErrorGet, ((java.lang.Boolean) true));
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            UtilsKt.setInputError(this.fourthInputLayout, viewModelNameErrorGet, ((java.lang.Boolean) true));
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            UtilsKt.setInputError(this.fifthInputLayout, viewModelContactErrorGet, ((java.lang.Boolean) true));
        }
    }
    // Write text typed into each input back to the matching view model field
    private InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener(){

        // Runs on each text change in firstInput: it reads the text as a String and stores it in
        // the view model's details field. Nothing is written when either the view model or the
        // field is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);




            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelDetails = viewModel.getDetails();
                if (viewModelDetails != null) {
                    // Storing the value makes the details field notify, which sets bit 0x10. The
                    // rebind that follows finds firstInput already holding that text.
                    viewModelDetails.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for thirdInput, into the email field, whose change sets bit 0x4.
     */
    private InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener(){

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInput);
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);




            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for secondInput, into the name field, whose change sets bit 0x1000.
     */
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener(){

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);




            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for fourthInput, into the mobile number field, whose change sets bit
     * 0x8.
     */
    private InverseBindingListener fourthInputandroidTextAttrChanged = new InverseBindingListener(){

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fourthInput);
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);




            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelMobileNumber = viewModel.getMobileNumber();
                if (viewModelMobileNumber != null) {
                    viewModelMobileNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for fifthInput, into the issue type field, whose change sets bit 0x400;
     * this listener is attached only on a full rebind.
     */
    private InverseBindingListener fifthInputandroidTextAttrChanged = new InverseBindingListener(){

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fifthInput);
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);




            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelIssueType = viewModel.getIssueType();
                if (viewModelIssueType != null) {
                    viewModelIssueType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Forwards firstButton clicks to the view model's onCloseClick. setValue returns null for a
     * null view model, so the view gets no listener rather than one that would call through a null
     * reference. The same pattern holds in every wrapper below.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public FirstClickListener setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a view that was given this wrapper, which happens only when
            // setValue received a non-null view model.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Forwards clicks on fifthInput to the view model's showIssueDialog.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public SecondClickListener setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showIssueDialog(arg0); 
        }
    }
    /**
     * Forwards thirdInput's text changes, with the text, start, before and count values of the
     * change, to onEmailTextChanged.
     */
    public static class ThirdTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackViewModel value;
        public ThirdTextWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg1, int arg2, int arg3, int arg4) {
            this.value.onEmailTextChanged(arg1, arg2, arg3, arg4); 
        }
    }
    /**
     * Forwards firstInput's text changes to onDetailTextChanged with the same four values.
     */
    public static class FirstTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackViewModel value;
        public FirstTextWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg1, int arg2, int arg3, int arg4) {
            this.value.onDetailTextChanged(arg1, arg2, arg3, arg4); 
        }
    }
    /**
     * Forwards submitButton clicks to the view model's onSubmitClick.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public FourthClickListener setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    /**
     * Forwards secondInput's text changes to onNameTextChanged.
     */
    public static class SecondTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackViewModel value;
        public SecondTextWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg1, int arg2, int arg3, int arg4) {
            this.value.onNameTextChanged(arg1, arg2, arg3, arg4); 
        }
    }
    /**
     * Forwards fourthInput's text changes to onContactTextChanged.
     */
    public static class FourthTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackViewModel value;
        public FourthTextWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg1, int arg2, int arg3, int arg4) {
            this.value.onContactTextChanged(arg1, arg2, arg3, arg4); 
        }
    }

    /**
     * Wrapper instances are created on first use in executeBindings and kept afterwards, so each
     * new view model reuses the same objects.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private FourthClickListener fourthClickListener;
    private FirstTextWatcher firstTextWatcher;
    private SecondTextWatcher secondTextWatcher;
    private ThirdTextWatcher thirdTextWatcher;
    private FourthTextWatcher fourthTextWatcher;
}
