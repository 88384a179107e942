/*
 * Binds a work-experience view model to an edit form through thirteen observables of the model.
 * These keep three edit fields, their error layouts, backgrounds, click handlers, three icon
 * rotations and three panel visibilities in step. An observable change or a new view model sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits under the lock,
 * re-reads and re-registers only the affected observables, and writes them to the views. Text also
 * flows back: three inverse listeners copy typed text into experienceText, monthsText and
 * yearsText. Six small listener classes hold the current model and forward view events to its
 * methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.dashboard.cards.WorkExperienceViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileEditBinding extends EditFormBinding3  {

    /**
     * No included layouts are registered here. The included view at slot 15 is bound by hand in
     * the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views at slots 16 and 17 have no binding expression, so mapBindings finds them by ID
     * rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvMessage, 17);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x4000.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout mFrameContainer;

    private final TextInputLayout mTilPassword;

    private final AppCompatImageView mIvClose;

    private final RelativeLayout mRlPanel;

    /**
     * Bound from the included layout only when slot 15 holds a view; otherwise it stays null.
     */
    private final LoadingProgressBinding mIncludedToolbar;

    private final AppCompatImageView mIvIcon;

    private final LinearLayout mLlBody;

    private final TextInputLayout mTilEmail;

    private final AppCompatImageView mIvInfo;

    /**
     * The six listener stubs are created on the first pass that has a view model, then reused and
     * re-pointed at the current model.
     */
    private CardClickListener mCardListener;

    private LinkClickListener mLinkListener;

    private PhoneTextWatcher mPhoneWatcher;

    private NameTextWatcher mNameListener;

    private ActionClickListener mSubmitListener;

    private EmailTextWatcher mEmailWatcher;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable registrations this binding keeps, one for each index 0 to
        // 12 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 13
                , (AppCompatEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[8]
                , (CoordinatorLayout) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (Button) bindings[13]
                , (TextView) bindings[16]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.editFirst.setTag(null);
        this.inputLayout.setTag(null);
        this.editSecond.setTag(null);
        this.editThird.setTag(null);
        this.mFrameContainer = (FrameLayout) bindings[0];
        this.mFrameContainer.setTag(null);
        this.mTilPassword = (TextInputLayout) bindings[10];
        this.mTilPassword.setTag(null);
        this.mIvClose = (AppCompatImageView) bindings[12];
        this.mIvClose.setTag(null);
        this.mRlPanel = (RelativeLayout) bindings[14];
        this.mRlPanel.setTag(null);
        if (bindings[15] != null) {
            this.mIncludedToolbar = LoadingProgressBinding.bind((View) bindings[15]);
        } else {
            this.mIncludedToolbar = null;
        }
        this.mIvIcon = (AppCompatImageView) bindings[5];
        this.mIvIcon.setTag(null);
        this.mLlBody = (LinearLayout) bindings[6];
        this.mLlBody.setTag(null);
        this.mTilEmail = (TextInputLayout) bindings[7];
        this.mTilEmail.setTag(null);
        this.mIvInfo = (AppCompatImageView) bindings[9];
        this.mIvInfo.setTag(null);
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets an initial value. These are null or zero
        // defaults when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4000 is part of every mask in executeBindings, so
                // this one bit re-reads and re-applies everything.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewModel. Other ids are not handled here and return false.
        if (2 == variableId) {
            setViewModel((WorkExperienceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WorkExperienceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is also in every mask, so a new model re-reads all thirteen observables,
            // re-registers them and rebinds all listeners.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration indices in executeBindings: 1 is monthsText, 6 is
        // experienceText, 7 is yearsText and 11 is monthsBackground.
        switch (localFieldId) {
            // Each case casts to the type registered at that index. If the two drift apart, the
            // cast throws ClassCastException.
            case 0 :
                return onChangeViewModelFresherVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMonthsText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelExperienceError((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDimAmount((ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelYearsBackground((BackgroundObservable) object, fieldId);
            case 6 :
                return onChangeViewModelExperienceText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelYearsText((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelExperienceDetailsVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelYearsError((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMonthsError((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMonthsBackground((BackgroundObservable) object, fieldId);
            case 12 :
                return onChangeViewModelExperienceBackground((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this reacts only to fieldId 0, the whole-value change observables
     * report on set(). It returns true so the base class schedules a rebind; other field ids
     * return false and change nothing.
     */
    private boolean onChangeViewModelFresherVisibility(ObservableInt viewModelFresherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Writes made by mSecondFieldWatcher come back through here as bit 0x2.
     */
    private boolean onChangeViewModelMonthsText(ObservableField<java.lang.String> viewModelMonthsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExperienceError(ObservableField<java.lang.String> viewModelExperienceError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to the rotation update of the three image views in executeBindings.
     */
    private boolean onChangeViewModelDimAmount(ObservableField<java.lang.Float> viewModelDimAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The background observable is registered as a whole. A change sets 0x20, and the next pass
     * hands the same object to BackgroundBindings again.
     */
    private boolean onChangeViewModelYearsBackground(BackgroundObservable viewModelYearsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Writes made by mFirstFieldWatcher come back through here as bit 0x40.
     */
    private boolean onChangeViewModelExperienceText(ObservableField<java.lang.String> viewModelExperienceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Writes made by mThirdFieldWatcher come back through here as bit 0x80.
     */
    private boolean onChangeViewModelYearsText(ObservableField<java.lang.String> viewModelYearsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExperienceDetailsVisibility(ObservableInt viewModelExperienceDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearsError(ObservableField<java.lang.String> viewModelYearsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthsError(ObservableField<java.lang.String> viewModelMonthsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthsBackground(BackgroundObservable viewModelMonthsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExperienceBackground(BackgroundObservable viewModelExperienceBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a change that arrives mid-pass set new
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        WorkExperienceViewModel viewModel = this.viewModel;
        // These defaults stand when the model or the observable is null: visibilities 0
        // (View.VISIBLE), texts and errors null, rotation 0 and listeners null.
        int viewModelExperienceDetailsVisibilityGet = 0;
        java.lang.String viewModelExperienceTextGet = null;
        int viewModelProgressVisibilityGet = 0;
        java.lang.String viewModelMonthsTextGet = null;
        BackgroundObservable viewModelMonthsBackground = null;
        java.lang.String viewModelExperienceErrorGet = null;
        java.lang.String viewModelYearsTextGet = null;
        int viewModelFresherVisibilityGet = 0;
        java.lang.String viewModelYearsErrorGet = null;
        java.lang.String viewModelMonthsErrorGet = null;
        BackgroundObservable viewModelYearsBackground = null;
        BackgroundObservable viewModelExperienceBackground = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelDimAmountGet = 0.0f;
        ActionClickListener viewModelOpenExperienceSelection = null;
        CardClickListener viewModelOnRemindMeLater = null;
        LinkClickListener viewModelOnSaveClick = null;
        PhoneTextWatcher viewModelPhoneTextChanged = null;
        NameTextWatcher viewModelNameTextChanged = null;
        EmailTextWatcher viewModelEmailTextChanged = null;
        ObservableInt viewModelFresherVisibility = null;
        ObservableField<java.lang.String> viewModelMonthsText = null;
        ObservableInt viewModelProgressVisibility = null;
        ObservableField<java.lang.String> viewModelExperienceError = null;
        ObservableField<java.lang.Float> viewModelDimAmount = null;
        ObservableField<java.lang.String> viewModelExperienceText = null;
        ObservableField<java.lang.String> viewModelYearsText = null;
        ObservableInt viewModelExperienceDetailsVisibility = null;
        ObservableField<java.lang.String> viewModelYearsError = null;
        ObservableField<java.lang.String> viewModelMonthsError = null;

        // Bit map: 0x1 fresherVisibility, 0x2 monthsText, 0x4 progressVisibility, 0x8
        // experienceError, 0x10 dimAmount, 0x20 yearsBackground, 0x40 experienceText, 0x80
        // yearsText, 0x100 experienceDetailsVisibility, 0x200 yearsError, 0x400 monthsError, 0x800
        // monthsBackground, 0x1000 experienceBackground, 0x2000 view model replaced, 0x4000 full
        // invalidate. 0x7fff covers all fifteen.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // read viewModel.fresherVisibility
            if ((dirtyFlags & 0x6001L) != 0) {

                    // Each block's mask is its own bit plus 0x6000. For example, 0x6001 = 0x4000 |
                    // 0x2000 | 0x1, so the block runs when its observable changed, the model was
                    // replaced or everything was invalidated.
                    if (viewModel != null) {
                        viewModelFresherVisibility = viewModel.getFresherVisibility();
                    }
                // This runs with null too, dropping the observer on the previous fresherVisibility.
                // Each index from 0 to 12 here must match its case in onFieldChange and the bit
                // that case sets.
                updateRegistration(0, viewModelFresherVisibility);

                if (viewModelFresherVisibility != null) {
                    viewModelFresherVisibilityGet = viewModelFresherVisibility.get();
                }
            }
            // read viewModel.monthsText
            if ((dirtyFlags & 0x6002L) != 0) {

                    // If the model returns no monthsText, null is registered and editSecond later
                    // receives null text.
                    if (viewModel != null) {
                        viewModelMonthsText = viewModel.getMonthsText();
                    }
                updateRegistration(1, viewModelMonthsText);

                if (viewModelMonthsText != null) {
                    viewModelMonthsTextGet = viewModelMonthsText.get();
                }
            }
            // read viewModel.progressVisibility
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                // The value read here later sets mRlPanel's visibility.
                updateRegistration(2, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            // listener stubs bound to the view model
            if ((dirtyFlags & 0x6000L) != 0) {

                    // Listeners depend only on the model, so this block uses 0x6000 alone; a text
                    // or error change never rebuilds them. With a null model the branch is skipped
                    // and every listener variable stays null. The stubs keep the old model but are
                    // detached from the views.
                    if (viewModel != null) {
                            NameTextWatcher mNameListener = this.mNameListener;
                        if (mNameListener == null) {
                            mNameListener = new NameTextWatcher();
                            this.mNameListener = mNameListener;
                        }
                        viewModelNameTextChanged = mNameListener.setValue(viewModel);
                            ActionClickListener mSubmitListener = this.mSubmitListener;
                        if (mSubmitListener == null) {
                            mSubmitListener = new ActionClickListener();
                            this.mSubmitListener = mSubmitListener;
                        }
                        viewModelOpenExperienceSelection = mSubmitListener.setValue(viewModel);
                            EmailTextWatcher mEmailWatcher = this.mEmailWatcher;
                        if (mEmailWatcher == null) {
                            mEmailWatcher = new EmailTextWatcher();
                            this.mEmailWatcher = mEmailWatcher;
                        }
                        viewModelEmailTextChanged = mEmailWatcher.setValue(viewModel);
                            CardClickListener mCardListener = this.mCardListener;
                        if (mCardListener == null) {
                            mCardListener = new CardClickListener();
                            this.mCardListener = mCardListener;
                        }
                        viewModelOnRemindMeLater = mCardListener.setValue(viewModel);
                            LinkClickListener mLinkListener = this.mLinkListener;
                        if (mLinkListener == null) {
                            mLinkListener = new LinkClickListener();
                            this.mLinkListener = mLinkListener;
                        }
                        viewModelOnSaveClick = mLinkListener.setValue(viewModel);
                            PhoneTextWatcher mPhoneWatcher = this.mPhoneWatcher;
                        if (mPhoneWatcher == null) {
                            mPhoneWatcher = new PhoneTextWatcher();
                            this.mPhoneWatcher = mPhoneWatcher;
                        }
                        viewModelPhoneTextChanged = mPhoneWatcher.setValue(viewModel);
                    }
            }
            // read viewModel.experienceError
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        viewModelExperienceError = viewModel.getExperienceError();
                    }
                updateRegistration(3, viewModelExperienceError);

                if (viewModelExperienceError != null) {
                    viewModelExperienceErrorGet = viewModelExperienceError.get();
                }
            }
            // read viewModel.dimAmount
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        viewModelDimAmount = viewModel.getDimAmount();
                    }
                updateRegistration(4, viewModelDimAmount);

                // safeUnbox turns a missing model, a missing field or a null Float into 0.0f, so
                // setRotation never receives null.
                androidxDatabindingViewDataBindingSafeUnboxViewModelDimAmountGet = ViewDataBinding.safeUnbox(viewModelDimAmount != null ? viewModelDimAmount.get() : null);
            }
            // read viewModel.yearsBackground
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        viewModelYearsBackground = viewModel.getYearsBackground();
                    }
                // There is no get() here. The BackgroundObservable itself goes to
                // BackgroundBindings, and the registration only tracks when it changes.
                updateRegistration(5, viewModelYearsBackground);
            }
            // read viewModel.experienceText
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        viewModelExperienceText = viewModel.getExperienceText();
                    }
                updateRegistration(6, viewModelExperienceText);

                if (viewModelExperienceText != null) {
                    viewModelExperienceTextGet = viewModelExperienceText.get();
                }
            }
            // read viewModel.yearsText
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        viewModelYearsText = viewModel.getYearsText();
                    }
                updateRegistration(7, viewModelYearsText);

                if (viewModelYearsText != null) {
                    viewModelYearsTextGet = viewModelYearsText.get();
                }
            }
            // read viewModel.experienceDetailsVisibility
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        viewModelExperienceDetailsVisibility = viewModel.getExperienceDetailsVisibility();
                    }
                updateRegistration(8, viewModelExperienceDetailsVisibility);

                if (viewModelExperienceDetailsVisibility != null) {
                    viewModelExperienceDetailsVisibilityGet = viewModelExperienceDetailsVisibility.get();
                }
            }
            // read viewModel.yearsError
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        viewModelYearsError = viewModel.getYearsError();
                    }
                updateRegistration(9, viewModelYearsError);

                if (viewModelYearsError != null) {
                    viewModelYearsErrorGet = viewModelYearsError.get();
                }
            }
            // read viewModel.monthsError
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        viewModelMonthsError = viewModel.getMonthsError();
                    }
                updateRegistration(10, viewModelMonthsError);

                if (viewModelMonthsError != null) {
                    viewModelMonthsErrorGet = viewModelMonthsError.get();
                }
            }
            // read viewModel.monthsBackground
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        viewModelMonthsBackground = viewModel.getMonthsBackground();
                    }
                updateRegistration(11, viewModelMonthsBackground);
            }
            // read viewModel.experienceBackground
            if ((dirtyFlags & 0x7000L) != 0) {

                    // 0x7000 is 0x4000 | 0x2000 | 0x1000, the same pattern as the other masks with
                    // this field's bit 0x1000.
                    if (viewModel != null) {
                        viewModelExperienceBackground = viewModel.getExperienceBackground();
                    }
                updateRegistration(12, viewModelExperienceBackground);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6020L) != 0) {

            // yearsBackground goes to editFirst, monthsBackground to editSecond and
            // experienceBackground to editThird. A null view model passes null here.
            BackgroundBindings.applyBackground(this.editFirst, viewModelYearsBackground);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // One openExperienceSelection stub serves the three edit fields and the two error
            // layouts, so a click on any of them calls the same model method.
            this.editFirst.setOnClickListener(viewModelOpenExperienceSelection);
            // setTextWatcher installs one TextWatcher, replacing the one from the previous pass.
            // It calls the model's change callback and then the inverse listener. For example,
            // typing in editFirst calls onExperienceTextChanged, then mFirstFieldWatcher stores
            // the text in experienceText.
            TextViewBindingAdapter.setTextWatcher(this.editFirst, null, viewModelPhoneTextChanged, null, mFirstFieldWatcher);
            this.editSecond.setOnClickListener(viewModelOpenExperienceSelection);
            TextViewBindingAdapter.setTextWatcher(this.editSecond, null, viewModelNameTextChanged, null, mSecondFieldWatcher);
            this.editThird.setOnClickListener(viewModelOpenExperienceSelection);
            TextViewBindingAdapter.setTextWatcher(this.editThird, null, viewModelEmailTextChanged, null, mThirdFieldWatcher);
            this.mTilPassword.setOnClickListener(viewModelOpenExperienceSelection);
            this.mTilEmail.setOnClickListener(viewModelOpenExperienceSelection);
            // The two remaining stubs go to titleText (onRemindMeLater) and messageText
            // (onSaveClick).
            this.titleText.setOnClickListener(viewModelOnRemindMeLater);
            this.messageText.setOnClickListener(viewModelOnSaveClick);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // setText leaves the view alone when its text already matches. So the loop editFirst,
            // mFirstFieldWatcher, experienceText, bit 0x40, setText does not rewrite what the user
            // just typed.
            TextViewBindingAdapter.setText(this.editFirst, viewModelExperienceTextGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // With no view model or experienceError field, null text is passed together with
            // Boolean.TRUE.
            UtilsKt.setError(this.inputLayout, viewModelExperienceErrorGet, Boolean.TRUE);
        }
        // Updates are grouped by mask rather than by view. editSecond's background, text and
        // listeners are set in separate steps, each gated by its own bit or by 0x6000.
        if ((dirtyFlags & 0x6800L) != 0) {

            BackgroundBindings.applyBackground(this.editSecond, viewModelMonthsBackground);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            TextViewBindingAdapter.setText(this.editSecond, viewModelMonthsTextGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            BackgroundBindings.applyBackground(this.editThird, viewModelExperienceBackground);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            TextViewBindingAdapter.setText(this.editThird, viewModelYearsTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // monthsError is shown on mTilPassword and yearsError on mTilEmail, while
            // experienceError above goes to inputLayout.
            UtilsKt.setError(this.mTilPassword, viewModelMonthsErrorGet, Boolean.TRUE);
        }
        // setRotation exists from API 11 on, so older builds skip this step. The value is in
        // degrees: for example, 90.0f turns all three icons a quarter turn.
        if ((dirtyFlags & 0x6010L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            this.mIvClose.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelDimAmountGet);
            this.mIvIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelDimAmountGet);
            this.mIvInfo.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelDimAmountGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The ints are used directly as View visibility constants. For example, 8 (GONE)
            // removes mRlPanel from the layout.
            this.mRlPanel.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mLlBody.setVisibility(viewModelFresherVisibilityGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            UtilsKt.setError(this.mTilEmail, viewModelYearsErrorGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // experienceDetailsVisibility controls the whole coordinator, while fresherVisibility
            // above controls mLlBody.
            this.coordinator.setVisibility(viewModelExperienceDetailsVisibilityGet);
        }
    }
    // inverse binding implementations
    private InverseBindingListener mFirstFieldWatcher = new InverseBindingListener() {

        // Called after each text change in editFirst. It copies the text into experienceText; with
        // no model or a null field, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.experienceText
            java.lang.String experienceText = TextViewBindingAdapter.getTextString(editFirst);
            // localize variables for thread safety
            WorkExperienceViewModel viewModel = ProfileEditBinding.this.viewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelExperienceText = viewModel.getExperienceText();
                if (viewModelExperienceText != null) {
                    // Setting the field fires registration 6, which sets 0x40 and schedules a pass
                    // whose setText finds the same text and leaves editFirst as it is.
                    viewModelExperienceText.set(experienceText);
                }
            }
        }
    };
    /**
     * Follows the same pattern for editSecond and monthsText; each write here returns as bit 0x2.
     */
    private InverseBindingListener mSecondFieldWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.monthsText
            java.lang.String monthsText = TextViewBindingAdapter.getTextString(editSecond);
            // localize variables for thread safety
            WorkExperienceViewModel viewModel = ProfileEditBinding.this.viewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelMonthsText = viewModel.getMonthsText();
                if (viewModelMonthsText != null) {
                    viewModelMonthsText.set(monthsText);
                }
            }
        }
    };
    /**
     * Follows the same pattern for editThird and yearsText; each write here returns as bit 0x80.
     */
    private InverseBindingListener mThirdFieldWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.yearsText
            java.lang.String yearsText = TextViewBindingAdapter.getTextString(editThird);
            // localize variables for thread safety
            WorkExperienceViewModel viewModel = ProfileEditBinding.this.viewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelYearsText = viewModel.getYearsText();
                if (viewModelYearsText != null) {
                    viewModelYearsText.set(yearsText);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class CardClickListener implements View.OnClickListener{
        private WorkExperienceViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener. Otherwise it returns
         * itself, so one instance is reused on every pass. The other five stubs follow the same
         * rule.
         */
        public CardClickListener setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRemindMeLater(arg0); 
        }
    }

    /**
     * Forwards clicks to onSaveClick of the model last passed to setValue; it is set on
     * messageText.
     */
    public static class LinkClickListener implements View.OnClickListener{
        private WorkExperienceViewModel value;
        public LinkClickListener setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }

    /**
     * Passes the text-change arguments unchanged to onExperienceTextChanged; it is attached to
     * editFirst.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private WorkExperienceViewModel value;
        public PhoneTextWatcher setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onExperienceTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Passes the text-change arguments unchanged to onMonthsTextChanged; it is attached to
     * editSecond.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private WorkExperienceViewModel value;
        public NameTextWatcher setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onMonthsTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Passes the text-change arguments unchanged to onYearsTextChanged; it is attached to
     * editThird.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private WorkExperienceViewModel value;
        public EmailTextWatcher setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onYearsTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards clicks to openExperienceSelection; this one instance is set on five views.
     */
    public static class ActionClickListener implements View.OnClickListener{
        private WorkExperienceViewModel value;
        public ActionClickListener setValue(WorkExperienceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openExperienceSelection(arg0); 
        }
    }
}
