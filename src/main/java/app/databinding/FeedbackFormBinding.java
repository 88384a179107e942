/*
 * Binds a feedback form layout to a FeedbackDialog view model in both directions. The constructor
 * maps the views and calls invalidateAll to schedule the first pass. executeBindings pushes view
 * model values into the fields, and the five inverse listeners copy typed text back. Changes from
 * the 16 observables reach onFieldChange, which sets one bit per observable in mDirtyFlags;
 * setViewModel and invalidateAll each set a higher bit. executeBindings takes and clears all bits
 * under the binding's lock, then reruns only the blocks whose masks overlap them, so one changed
 * observable updates only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.feedback.FeedbackDialog;

/**
 * Bit layout of mDirtyFlags used throughout: bits 0x1 to 0x8000 belong to observable ids 0 to 15,
 * 0x10000 means the view model itself changed, and 0x20000 means a full invalidation.
 */
public class FeedbackFormBinding extends ListActivityBinding  {

    /**
     * No included layouts are described, so every slot in the bindings array comes from a tagged
     * view or from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id rather
     * than by binding tag; slots 14, 16, 17 and 18 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 14 is later wrapped in AppBarBinding2 when the view is present, instead of being
        // stored as a plain view.
        sViewsWithIds.put(R.id.toolbarLayout, 14);
        sViewsWithIds.put(R.id.nestedScroll, 16);
        sViewsWithIds.put(R.id.rv_feedback_type, 17);
        sViewsWithIds.put(R.id.etImagePath, 18);
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * Receives the category error text in executeBindings, separate from the four layouts that
     * show the other field errors.
     */
    private final TextInputLayout mInputLayout;
    /**
     * Its visibility follows the view model's progressVisibility integer.
     */
    private final LinearLayout mLinearLayout;
    /**
     * Built from slot 15 when that view exists and left null otherwise; nothing else in this class
     * reads it after construction.
     */
    private final LoadingProgressBinding mContainedBinding;
    // listeners
    private DescriptionWatcher mDescriptionWatcher;
    /**
     * These listener stubs start null and are created on the first pass that has a non-null view
     * model, then reused and pointed at each new view model.
     */
    private EmailWatcher mEmailWatcher;
    private NameWatcher mNameWatcher;
    private MobileWatcher mMobileWatcher;
    private BackClickListener mBackClickListener;
    private DialogClickListener mDialogClickListener;
    private SubmitClickListener mSubmitClickListener;
    /**
     * The five inverse listeners are created in the instance initializer below, which runs before
     * the constructor body, so they exist by the first executeBindings.
     */
    private InverseBindingListener searchFieldandroidTextAttrChanged;
    private InverseBindingListener filterFieldandroidTextAttrChanged;
    private InverseBindingListener inputOneandroidTextAttrChanged;
    private InverseBindingListener inputTwoandroidTextAttrChanged;
    private InverseBindingListener inputThreeandroidTextAttrChanged;

    // Inverse Binding Event Handlers: each one writes the edited text back into the view model
    {
        // Copies the search field's text into the view model's details observable, which
        // executeBindings also reads to fill this same field.
        this.searchFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text as a String at the moment of the change.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchField);
                // localize variables for thread safety
                FeedbackDialog viewModel = FeedbackFormBinding.this.viewModel;
                // With no view model attached yet, the edit is dropped and only the view keeps the
                // text.
                if (viewModel != null) {
                    ObservableField<String> viewModelDetails = viewModel.getDetails();
                    if (viewModelDetails != null) {
                        // Setting the observable notifies this binding through registration id 5,
                        // which sets bit 0x20 and schedules a pass that writes the same text back;
                        // TextViewBindingAdapter.setText leaves the field alone when the text has
                        // not changed, so the cursor is not disturbed.
                        viewModelDetails.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern for the filter field, writing into the email observable registered under id
        // 3 (bit 0x8).
        this.filterFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(filterField);
                // localize variables for thread safety
                FeedbackDialog viewModel = FeedbackFormBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelEmail = viewModel.getEmail();
                    if (viewModelEmail != null) {
                        viewModelEmail.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern for the first input, writing into the name observable registered under id
        // 13 (bit 0x2000).
        this.inputOneandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(inputOne);
                // localize variables for thread safety
                FeedbackDialog viewModel = FeedbackFormBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelName = viewModel.getName();
                    if (viewModelName != null) {
                        viewModelName.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern for the second input, writing into the mobile observable registered under
        // id 4 (bit 0x10).
        this.inputTwoandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(inputTwo);
                // localize variables for thread safety
                FeedbackDialog viewModel = FeedbackFormBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelMobile = viewModel.getMobile();
                    if (viewModelMobile != null) {
                        viewModelMobile.set(callbackArg_0);
                    }
                }
            }
        };
        // Writes the third input's text into categoryLabel (id 11, bit 0x800); this listener is
        // attached only by the 0x20000 block, while taps on the same field go to showDialog.
        this.inputThreeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(inputThree);
                // localize variables for thread safety
                FeedbackDialog viewModel = FeedbackFormBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelCategoryLabel = viewModel.getCategoryLabel();
                    if (viewModelCategoryLabel != null) {
                        viewModelCategoryLabel.set(callbackArg_0);
                    }
                }
            }
        };
    }
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 19-slot array, indices 0 to 18, which the private
     * constructor casts into typed views.
     */
    public FeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedbackFormBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 16 passed here is the number of observable registration slots, matching local field
        // ids 0 to 15 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 16
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[8]
            , (TextView) bindings[18]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (NestedScrollView) bindings[16]
            , (RecyclerView) bindings[17]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , bindings[14] != null ? AppBarBinding2.bind((View) bindings[14]) : null);
        // Clears the binding tags that mapBindings used to find each view, so the views carry no
        // leftover layout tags.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.searchField.setTag(null);
        this.filterField.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mInputLayout = (TextInputLayout) bindings[1];
        this.mInputLayout.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[13];
        this.mLinearLayout.setTag(null);
        this.mContainedBinding = bindings[15] != null ? LoadingProgressBinding.bind((View) bindings[15]) : null;
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this same
        // instance.
        setRootTag(root);
        // Replaces the field's initial value of -1 with 0x20000 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits are replaced by 0x20000; that bit
                // appears in every block mask, so the next pass redoes every block, including the
                // inputThree watcher block, which no other bit selects.
                mDirtyFlags = 0x20000L;
        }
        // The pass runs later, not inside this call, so several invalidations before it arrive as
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own dirty bits; a pass that has run and cleared them
            // makes this return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings and runs from 0 to 15.
        // Any other id returns false. Each case sets bit 1 << localFieldId; for example, case 12
        // sets 0x1000.
        switch (localFieldId) {
            // Ids group by kind: 0, 7, 9, 12 and 15 are backgrounds; 2, 6, 8, 10 and 14 are error
            // texts; 3, 4, 5, 11 and 13 are field texts; 1 is the progress visibility.
            case 0 :
                return onChangeViewModelDetailsBackground((BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMobile((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDetails((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCategoryError((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNameBackground((BackgroundObservable) object, fieldId);
            case 8 :
                return onChangeViewModelDetailsError((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMobileBackground((BackgroundObservable) object, fieldId);
            case 10 :
                return onChangeViewModelNameError((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCategoryLabel((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelCategoryBackground((BackgroundObservable) object, fieldId);
            case 13 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelMobileError((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEmailBackground((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 signals a whole-object change and sets this observable's dirty bit; any other
     * fieldId returns false, so no rebind is requested. The fifteen helpers below follow the same
     * rule, each with its own bit.
     */
    private boolean onChangeViewModelDetailsBackground(BackgroundObservable viewModelDetailsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(ObservableField<java.lang.String> viewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<java.lang.String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(ObservableField<java.lang.String> viewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(ObservableField<java.lang.String> viewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryError(ObservableField<java.lang.String> viewModelCategoryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameBackground(BackgroundObservable viewModelNameBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsError(ObservableField<java.lang.String> viewModelDetailsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileBackground(BackgroundObservable viewModelMobileBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameError(ObservableField<java.lang.String> viewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryLabel(ObservableField<java.lang.String> viewModelCategoryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryBackground(BackgroundObservable viewModelCategoryBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileError(ObservableField<java.lang.String> viewModelMobileError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8000 is the last observable bit; 0x10000 and 0x20000 above it are reserved for
     * setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelEmailBackground(BackgroundObservable viewModelEmailBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FeedbackDialog viewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // pass sees one view model throughout.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10000 is part of every block mask except the inputThree watcher block, so a new
            // view model re-reads every observable and re-points every listener stub.
            mDirtyFlags |= 0x10000L;
        }
        // Id 2 is the same variable id that setVariable accepts, so observers of this binding
        // learn that the view model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted, the same id passed to notifyPropertyChanged in setViewModel. Any other
        // id returns false and leaves the view model unchanged.
        if (2 == variableId) {
            // A value that is not a FeedbackDialog throws ClassCastException here, while null is
            // passed on and clears the view model.
            setViewModel((FeedbackDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads below go through this local copy, so a concurrent setViewModel cannot switch
        // view models halfway through a pass.
        FeedbackDialog viewModel = this.viewModel;
        BackgroundObservable viewModelDetailsBackground = null;
        ObservableInt viewModelProgressVisibility = null;
        int viewModelProgressVisibilityGet = 0;
        ObservableField<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelEmailErrorJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelDetails = null;
        java.lang.String viewModelDetailsJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelCategoryError = null;
        java.lang.String viewModelCategoryErrorJavaLangStringJavaLangObject = null;
        BackgroundObservable viewModelNameBackground = null;
        ObservableField<java.lang.String> viewModelDetailsError = null;
        java.lang.String viewModelDetailsErrorJavaLangStringJavaLangObject = null;
        BackgroundObservable viewModelMobileBackground = null;
        ObservableField<java.lang.String> viewModelNameError = null;
        java.lang.String viewModelNameErrorJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelCategoryLabel = null;
        java.lang.String viewModelCategoryLabelJavaLangStringJavaLangObject = null;
        BackgroundObservable viewModelCategoryBackground = null;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameJavaLangStringJavaLangObject = null;
        ObservableField<java.lang.String> viewModelMobileError = null;
        java.lang.String viewModelMobileErrorJavaLangStringJavaLangObject = null;
        BackgroundObservable viewModelEmailBackground = null;
        DescriptionWatcher viewModelOnDescriptionTextChangedAndroidWidgetTextViewIntInt = null;
        EmailWatcher viewModelOnEmailTextChangedAndroidWidgetTextViewIntInt = null;
        NameWatcher viewModelOnNameTextChangedAndroidWidgetTextViewIntInt = null;
        MobileWatcher viewModelOnMobileTextChangedAndroidWidgetTextViewIntInt = null;
        BackClickListener viewModelOnBackClickedAndroidViewView = null;
        DialogClickListener viewModelShowDialogAndroidViewView = null;
        SubmitClickListener viewModelOnSubmitClickedAndroidViewView = null;

        // 0x3ffff covers all 18 bits; if nothing is dirty, the whole read phase and every view
        // update are skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each block mask is 0x30000 plus one observable bit. For example, only the details
            // background firing gives dirtyFlags 0x1, and 0x1 & 0x30001 is nonzero, so this block
            // runs while the other per-field blocks do not.
            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsBackground
                    viewModelDetailsBackground = viewModel.getDetailsBackground();
                }
                // updateRegistration receives the same id as the matching onFieldChange case, and it is called
                // even when the observable is null.
                updateRegistration(0, viewModelDetailsBackground);
            }
            // With a null view model or observable, viewModelProgressVisibilityGet stays 0, which
            // is View.VISIBLE, so the progress area shows.
            if ((dirtyFlags & 0x30002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            // A null error observable leaves the string null, which is then passed to
            // setInputError for the email layout.
            if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateRegistration(2, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorJavaLangStringJavaLangObject = viewModelEmailError.get();
                }
            }
            // Runs only on a view model change or full invalidation, and only with a non-null view
            // model; otherwise every listener local stays null, and the block at 613 removes the
            // listeners from the views.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                // read viewModel.onBackClicked(viewModel)
                viewModelOnBackClickedAndroidViewView = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setViewModel(viewModel));
                // read viewModel.showDialog(viewModel)
                viewModelShowDialogAndroidViewView = (((mDialogClickListener == null) ? (mDialogClickListener = new DialogClickListener()) : mDialogClickListener).setViewModel(viewModel));
                // read viewModel.onDescriptionTextChanged(viewModel)
                viewModelOnDescriptionTextChangedAndroidWidgetTextViewIntInt = (((mDescriptionWatcher == null) ? (mDescriptionWatcher = new DescriptionWatcher()) : mDescriptionWatcher).setViewModel(viewModel));
                // read viewModel.onNameTextChanged(viewModel)
                viewModelOnNameTextChangedAndroidWidgetTextViewIntInt = (((mNameWatcher == null) ? (mNameWatcher = new NameWatcher()) : mNameWatcher).setViewModel(viewModel));
                // read viewModel.onSubmitClicked(viewModel)
                viewModelOnSubmitClickedAndroidViewView = (((mSubmitClickListener == null) ? (mSubmitClickListener = new SubmitClickListener()) : mSubmitClickListener).setViewModel(viewModel));
                // read viewModel.onEmailTextChanged(viewModel)
                viewModelOnEmailTextChangedAndroidWidgetTextViewIntInt = (((mEmailWatcher == null) ? (mEmailWatcher = new EmailWatcher()) : mEmailWatcher).setViewModel(viewModel));
                // read viewModel.onMobileTextChanged(viewModel)
                viewModelOnMobileTextChangedAndroidWidgetTextViewIntInt = (((mMobileWatcher == null) ? (mMobileWatcher = new MobileWatcher()) : mMobileWatcher).setViewModel(viewModel));
            }
            // When only email fires (bit 0x8), this is the sole read block that runs, and the sole
            // view update is the setText at 636.
            if ((dirtyFlags & 0x30008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailJavaLangStringJavaLangObject = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.getMobile();
                }
                updateRegistration(4, viewModelMobile);
                if (viewModelMobile != null) {
                    viewModelMobileJavaLangStringJavaLangObject = viewModelMobile.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
                updateRegistration(5, viewModelDetails);
                if (viewModelDetails != null) {
                    viewModelDetailsJavaLangStringJavaLangObject = viewModelDetails.get();
                }
            }
            // The value comes from getCategory() and is shown as the error text on mInputLayout at
            // 668.
            if ((dirtyFlags & 0x30040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryError
                    viewModelCategoryError = viewModel.getCategory();
                }
                updateRegistration(6, viewModelCategoryError);
                if (viewModelCategoryError != null) {
                    viewModelCategoryErrorJavaLangStringJavaLangObject = viewModelCategoryError.get();
                }
            }
            // Background observables are only registered, never unwrapped; the object itself is
            // handed to applyBackground.
            if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameBackground
                    viewModelNameBackground = viewModel.getNameBackground();
                }
                updateRegistration(7, viewModelNameBackground);
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsError
                    viewModelDetailsError = viewModel.getDetailsError();
                }
                updateRegistration(8, viewModelDetailsError);
                if (viewModelDetailsError != null) {
                    viewModelDetailsErrorJavaLangStringJavaLangObject = viewModelDetailsError.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobileBackground
                    viewModelMobileBackground = viewModel.getMobileBackground();
                }
                updateRegistration(9, viewModelMobileBackground);
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameError
                    viewModelNameError = viewModel.getNameError();
                }
                updateRegistration(10, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorJavaLangStringJavaLangObject = viewModelNameError.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryLabel
                    viewModelCategoryLabel = viewModel.getCategoryLabel();
                }
                updateRegistration(11, viewModelCategoryLabel);
                if (viewModelCategoryLabel != null) {
                    viewModelCategoryLabelJavaLangStringJavaLangObject = viewModelCategoryLabel.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryBackground
                    viewModelCategoryBackground = viewModel.getCategoryBackground();
                }
                updateRegistration(12, viewModelCategoryBackground);
            }
            // Mask 0x32000 pairs the name text bit 0x2000 with the view model and invalidate bits.
            if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(13, viewModelName);
                if (viewModelName != null) {
                    viewModelNameJavaLangStringJavaLangObject = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobileError
                    viewModelMobileError = viewModel.getMobileError();
                }
                updateRegistration(14, viewModelMobileError);
                if (viewModelMobileError != null) {
                    viewModelMobileErrorJavaLangStringJavaLangObject = viewModelMobileError.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailBackground
                    viewModelEmailBackground = viewModel.getEmailBackground();
                }
                updateRegistration(15, viewModelEmailBackground);
            }
        }
        // The same bits that rebuilt the listener locals reinstall them here, so views always
        // carry listeners that point at the current view model, or none.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.primaryButton.setOnClickListener(viewModelOnSubmitClickedAndroidViewView);
            this.secondaryButton.setOnClickListener(viewModelOnBackClickedAndroidViewView);
            // The arguments are before, on and after text-change callbacks plus the inverse
            // listener; only the on-change slot forwards to the view model, and the inverse
            // listener copies the text back.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, viewModelOnDescriptionTextChangedAndroidWidgetTextViewIntInt, null, searchFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.filterField, null, viewModelOnEmailTextChangedAndroidWidgetTextViewIntInt, null, filterFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, viewModelOnNameTextChangedAndroidWidgetTextViewIntInt, null, inputOneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, viewModelOnMobileTextChangedAndroidWidgetTextViewIntInt, null, inputTwoandroidTextAttrChanged);
            // Taps on the third input open the view model's dialog instead of using a text watcher
            // that forwards to the view model.
            this.inputThree.setOnClickListener(viewModelShowDialogAndroidViewView);
        }
        // Background and text updates for each field use separate masks, so a background change
        // does not reset that field's text, and the reverse.
        if ((dirtyFlags & 0x30001L) != 0) {

                BackgroundBindings.applyBackground(this.searchField, viewModelDetailsBackground);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

                TextViewBindingAdapter.setText(this.searchField, viewModelDetailsJavaLangStringJavaLangObject);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

                BackgroundBindings.applyBackground(this.filterField, viewModelEmailBackground);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

                TextViewBindingAdapter.setText(this.filterField, viewModelEmailJavaLangStringJavaLangObject);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

                BackgroundBindings.applyBackground(this.inputOne, viewModelNameBackground);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

                TextViewBindingAdapter.setText(this.inputOne, viewModelNameJavaLangStringJavaLangObject);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

                BackgroundBindings.applyBackground(this.inputTwo, viewModelMobileBackground);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

                TextViewBindingAdapter.setText(this.inputTwo, viewModelMobileJavaLangStringJavaLangObject);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

                BackgroundBindings.applyBackground(this.inputThree, viewModelCategoryBackground);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

                TextViewBindingAdapter.setText(this.inputThree, viewModelCategoryLabelJavaLangStringJavaLangObject);
        }
        // Only a full invalidation reaches here, so setViewModel alone does not reinstall this
        // watcher; the inverse listener already reads the current view model at each change.
        if ((dirtyFlags & 0x20000L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.inputThree, null, null, null, inputThreeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

                // Boolean.TRUE is passed as the third argument of setInputError for this and all
                // four field error layouts.
                UtilsKt.setInputError(this.mInputLayout, viewModelCategoryErrorJavaLangStringJavaLangObject, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

                // Receives the raw int from the observable, so it must hold a View visibility
                // constant; 0 when unset.
                this.mLinearLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

                // Error layouts map as layoutOne to details, layoutTwo to email, layoutThree to
                // name and layoutFour to mobile.
                UtilsKt.setInputError(this.layoutOne, viewModelDetailsErrorJavaLangStringJavaLangObject, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

                UtilsKt.setInputError(this.layoutTwo, viewModelEmailErrorJavaLangStringJavaLangObject, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

                UtilsKt.setInputError(this.layoutThree, viewModelNameErrorJavaLangStringJavaLangObject, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

                UtilsKt.setInputError(this.layoutFour, viewModelMobileErrorJavaLangStringJavaLangObject, Boolean.TRUE);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private FeedbackDialog value;
        /**
         * Returning null for a null value lets executeBindings install no listener instead of one
         * holding a null view model.
         */
        public BackClickListener setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This binding installs the stub only after setViewModel returned it, so value is
            // non-null on a click that comes through this binding.
            this.value.onBackClicked(view);
        }
    }
    public static class DescriptionWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackDialog value;
        /**
         * Same contract as BackClickListener; the returned stub is installed as the on-change
         * watcher of the search field.
         */
        public DescriptionWatcher setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Receives the raw change arguments; start, before and count are passed on as given.
            this.value.onDescriptionTextChanged(text, start, before, count);
        }
    }
    public static class DialogClickListener implements android.view.View.OnClickListener{
        private FeedbackDialog value;
        /**
         * Installed as the click listener of the third input, which opens a dialog instead of
         * taking typed text.
         */
        public DialogClickListener setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showDialog(view);
        }
    }
    public static class EmailWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackDialog value;
        /**
         * Reused across passes and pointed at the latest view model each time the view model
         * changes.
         */
        public EmailWatcher setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onEmailTextChanged(text, start, before, count);
        }
    }
    public static class MobileWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackDialog value;
        /**
         * Installed on the second input, whose text also flows into the mobile observable through
         * the inverse listener.
         */
        public MobileWatcher setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onMobileTextChanged(text, start, before, count);
        }
    }
    public static class NameWatcher implements TextViewBindingAdapter.OnTextChanged{
        private FeedbackDialog value;
        /**
         * Installed on the first input, whose text also flows into the name observable through the
         * inverse listener.
         */
        public NameWatcher setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onNameTextChanged(text, start, before, count);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private FeedbackDialog value;
        /**
         * Installed on the primary button, while the back stub goes on the secondary button.
         */
        public SubmitClickListener setViewModel(FeedbackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSubmitClicked(view);
        }
    }
}
