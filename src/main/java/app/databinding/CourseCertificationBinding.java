/*
 * Binds a course-certification form to a GarveVanViewModel and its CourseModel. Observable text,
 * error, background and visibility values flow into the views, and edits flow back out. Each
 * observed object sits in a registration slot 0–13, and a change in slot n sets bit 1 << n in
 * dirtyFlags; setViewModel sets 0x4000 and invalidateAll sets 0x8000. executeBindings snapshots
 * and clears those bits, re-reads and re-registers only the observables whose masks match, then
 * writes only the views tied to them. Three inverse listeners copy text typed into emailInput,
 * passwordInput and confirmInput back into the course model, while cached listener objects forward
 * text changes and clicks to view-model methods.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.garvevan.GarveVanViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.model.coursesCertification.CourseModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CourseCertificationBinding extends CourseCertificationBinding_app {

    /**
     * Passed as null to mapBindings; the child bindings at indexes 12, 13 and 14 are instead
     * wrapped by hand in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sBindings;

    /**
     * Maps view ids to their index in the 16-entry bindings array; the private constructor reads
     * the toolbar at 12, the view at 13 and the nested scroll at 15 from those same indexes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sBindings = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.toolbarLayout, 12);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.apopView, 13);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.nestedScroll, 15);
    }

    /**
     * Views held by this class rather than the superclass; each is taken from a fixed index of the
     * bindings array in the private constructor.
     */
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout tabsContainer;
    private final RelativeLayout errorContainer;
    private final SeekBarProgressBinding apopBinding;
    private final TextView subtitleView;
    private final TextView descriptionView;
    /**
     * Target of both the month-picker click listener and the errorVailidity error text.
     */
    private final TextInputLayout validityLayout;

    /**
     * The listener objects below are created lazily on the first full or view-model rebind and
     * then reused, with withModel swapping the view model they forward to.
     */
    private ButtonClickListener buttonClickListener;

    private DateTextWatcher dateWatcher;

    private ValidityTextWatcher validityWatcher;

    private IssuerTextWatcher issuerWatcher;
    private ViewClickListener viewClickListener;
    /**
     * Two-way path for emailInput: on a text change, the current string is written into the course
     * model's issuer field, and a null view model, course model or field makes it a silent no-op.
     * Writing issuer fires onChangeIssuer, which sets 0x2 so executeBindings pushes the same
     * string back; TextViewBindingAdapter.setText skips unchanged text, which keeps the round trip
     * from looping.
     */
    private InverseBindingListener issuerTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {

            String coreVariable = TextViewBindingAdapter.getTextString(emailInput);

            GarveVanViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CourseModel courseModel = viewModel.getCourseModel();
                if ((courseModel != null)) {
                    ObservableField<String> _issuer =
                            courseModel.getIssuer();
                    if (_issuer != null) {
                        _issuer.set(coreVariable);
                    }
                }
            }
        }
    };
    /**
     * Same two-way pattern for passwordInput, which feeds the course model's name field (slot 9,
     * bit 0x200).
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {

            String coreVariable = TextViewBindingAdapter.getTextString(passwordInput);

            GarveVanViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CourseModel courseModel = viewModel.getCourseModel();
                if ((courseModel != null)) {
                    ObservableField<String> _name =
                            courseModel.getName();
                    if (_name != null) {
                        _name.set(coreVariable);
                    }
                }
            }
        }
    };
    /**
     * Same two-way pattern for confirmInput, feeding the course model's lastUsed field (slot 13,
     * bit 0x2000).
     */
    private InverseBindingListener lastUsedTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {

            String coreVariable = TextViewBindingAdapter.getTextString(confirmInput);

            GarveVanViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CourseModel courseModel = viewModel.getCourseModel();
                if ((courseModel != null)) {
                    ObservableField<String> _lastUsed =
                            courseModel.getLastUsed();
                    if (_lastUsed != null) {
                        _lastUsed.set(coreVariable);
                    }
                }
            }
        }
    };
    // One bit per observed field; 0x4000 marks a new view model, 0x8000 a full rebind.
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 16-entry array with the views it locates, including those
     * listed in sViewsWithIds, then hands the array to the private constructor.
     */
    public CourseCertificationBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sBindings, sViewsWithIds));
    }

    /**
     * mViewModel is assigned before the lock, then bit 0x4000 makes the next executeBindings
     * re-fetch every view-model and course-model observable and rebuild all listeners.
     * notifyPropertyChanged(2) uses the same id setVariable accepts, and requestRebind schedules a
     * pass rather than binding at once.
     */
    @Override
    public void setViewModel(GarveVanViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized (this) {

            dirtyFlags |= 0x4000L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }

    /**
     * Reads dirtyFlags under the same lock the change handlers use; because the field starts at
     * -1, a new binding reports pending work until its first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: 0x8000 alone suffices because every gate in executeBindings
     * includes it, so the next pass re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 0x8000L;
        }

        requestRebind();
    }

    /**
     * Routes a change from the observable registered in slot localFieldId to its handler, casting
     * to the type that slot was registered with in executeBindings; any id outside 0–13 returns
     * false. Case numbers, updateRegistration slots and handler bits must stay in step, with slot
     * n using bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeMonthYear(
                        (BackgroundObservable) object,
                        fieldId);

            case 1:

                return onChangeIssuer(
                        (ObservableField<String>) object,
                        fieldId);

            case 2:

                return onChangeProgressVisibility(
                        (ObservableInt) object,
                        fieldId);

            case 3:

                return onChangeIssuedBy(
                        (BackgroundObservable) object,
                        fieldId);

            case 4:

                return onChangeCertification(
                        (BackgroundObservable) object,
                        fieldId);

            case 5:

                return onChangeErrorIssued(
                        (ObservableField<String>) object,
                        fieldId);

            case 6:

                return onChangeWeightageMessage(
                        (ObservableField<Spanned>) object,
                        fieldId);

            case 7:

                return onChangeSaveButtonText(
                        (ObservableField<String>) object,
                        fieldId);

            case 8:

                return onChangeTitleText(
                        (ObservableField<String>) object,
                        fieldId);

            case 9:

                return onChangeName(
                        (ObservableField<String>) object,
                        fieldId);

            case 10:

                return onChangeApopVisibility(
                        (ObservableInt) object,
                        fieldId);

            case 11:

                return onChangeErrorCertification(
                        (ObservableField<String>) object,
                        fieldId);

            case 12:

                return onChangeErrorValidity(
                        (ObservableField<String>) object,
                        fieldId);

            case 13:

                return onChangeLastUsed(
                        (ObservableField<String>) object,
                        fieldId);
        }

        return false;
    }

    /**
     * Runs in two phases: read every needed value and re-register observers, then write views, so
     * each setter uses values from the same pass. Locals start as null or 0, which is what the
     * views receive when the view model or course model is missing.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;

        ObservableField<String> errorValidityObservable = null;
        int progressVisibilityInteger = 0;
        CourseModel courseModel = null;
        ObservableField<String> lastUsedObservable = null;
        BackgroundObservable certificationBGBackgroundObservable = null;
        ObservableField<String> errorIssuedObservable = null;
        BackgroundObservable monthYearBGBackgroundObservable = null;
        ObservableField<String> issuerObservable = null;
        ObservableField<String> nameObservable = null;
        ObservableField<String> saveButtonTextObservable = null;
        ObservableField<String> titleTextObservable = null;
        ObservableInt apopVisibilityObservable = null;
        ObservableField<String> errorCertificationObservable = null;
        BackgroundObservable issuedByBGBackgroundObservable = null;
        ObservableField<Spanned> weightageMessageObservable = null;
        android.text.Spanned weightageMessageGet = null;
        java.lang.String issuerGet = null;
        java.lang.String nameGet = null;
        TextViewBindingAdapter.OnTextChanged viewModelDateTextChanged = null;
        android.view.View.OnClickListener mboundView1Value = null;
        java.lang.String errorCertificationGet = null;
        TextViewBindingAdapter.OnTextChanged viewModelValidityTextChanged = null;
        android.view.View.OnClickListener onSaveClickMboundView1 = null;
        java.lang.String errorIssuedGet = null;
        int apopVisibilityGet = 0;
        ObservableInt progressVisibility = null;
        java.lang.String errorValidityGet = null;
        TextViewBindingAdapter.OnTextChanged viewModelCertificationTextChanged = null;
        java.lang.String lastUsedGet = null;
        java.lang.String saveButtonTextGet = null;
        java.lang.String titleTextGet = null;

        // Snapshot and clear under the lock: a change arriving mid-pass sets a fresh bit in
        // this.dirtyFlags and triggers another pass instead of being lost.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GarveVanViewModel viewModel = mViewModel;

        // 0xffff spans all sixteen bits, so the read phase runs whenever any slot, the view-model
        // bit or the full-rebind bit is set.
        if ((dirtyFlags & 0xffff) != 0) {

            // 0xc004 is slot 2's bit plus 0x4000 and 0x8000; every gate below follows this
            // 0xc000-plus-slot-bit pattern.
            if ((dirtyFlags & 0xc004L) != 0) {

                if (viewModel != null) {

                    progressVisibility = viewModel.getProgressVisibility();
                }

                // Re-registering slot 2 with the current object, null when there is no view model,
                // moves observation to whichever ObservableInt the view model now returns, so
                // onChangeProgressVisibility fires for it.
                updateRegistration(
                        2, progressVisibility);

                if (progressVisibility != null) {

                    progressVisibilityInteger = progressVisibility.get();
                }
            }

            // 0xfa3b holds bits 0, 1, 3, 4, 5, 9, 11, 12 and 13, the slots read through
            // getCourseModel, plus 0xc000, so the course model is fetched only when one of them
            // needs refreshing.
            if ((dirtyFlags & 0xfa3bL) != 0) {

                if (viewModel != null) {

                    courseModel = viewModel.getCourseModel();
                }

                // Background observables are only registered here, not read; applyBackground
                // receives the observable object itself in the write phase.
                if ((dirtyFlags & 0xc001L) != 0) {

                    {

                        if (courseModel != null) {

                            monthYearBGBackgroundObservable = courseModel.getMonthYearBG();
                        }

                        updateRegistration(
                                0, monthYearBGBackgroundObservable);
                    }
                }
                // Example: after the user edits emailInput, onChangeIssuer sets 0x2; then 0x2 &
                // 0xfa3b and 0x2 & 0xc002 are non-zero, so issuer is re-read here, while 0x2 &
                // 0xc000 is zero and the listener block is skipped.
                if ((dirtyFlags & 0xc002L) != 0) {

                    {

                        if (courseModel != null) {

                            issuerObservable = courseModel.getIssuer();
                        }

                        updateRegistration(
                                1, issuerObservable);
                        if (issuerObservable != null) {

                            issuerGet = issuerObservable.get();
                        }
                    }
                }
                // Slot 3 (0x8): issuedByBG, applied as emailInput's background.
                if ((dirtyFlags & 0xc008L) != 0) {

                    {

                        if (courseModel != null) {

                            issuedByBGBackgroundObservable = courseModel.getIssuedByBG();
                        }

                        updateRegistration(
                                3, issuedByBGBackgroundObservable);
                    }
                }
                // Slot 4 (0x10): certificationBG, applied as passwordInput's background.
                if ((dirtyFlags & 0xc010L) != 0) {

                    {

                        if (courseModel != null) {

                            certificationBGBackgroundObservable = courseModel.getCertificationBG();
                        }

                        updateRegistration(
                                4, certificationBGBackgroundObservable);
                    }
                }
                // Slot 5 (0x20): errorIssued, shown as passwordLayout's error.
                if ((dirtyFlags & 0xc020L) != 0) {

                    {

                        if (courseModel != null) {

                            errorIssuedObservable = courseModel.getErrorIssued();
                        }

                        updateRegistration(
                                5, errorIssuedObservable);
                        if (errorIssuedObservable != null) {

                            errorIssuedGet = errorIssuedObservable.get();
                        }
                    }
                }
                // Slot 9 (0x200): name, shown in passwordInput.
                if ((dirtyFlags & 0xc200L) != 0) {

                    {

                        if (courseModel != null) {

                            nameObservable = courseModel.getName();
                        }

                        updateRegistration(
                                9, nameObservable);
                        if (nameObservable != null) {

                            nameGet = nameObservable.get();
                        }
                    }
                }
                // Slot 11 (0x800): errorCertification, shown as emailLayout's error.
                if ((dirtyFlags & 0xc800L) != 0) {

                    {

                        if (courseModel != null) {

                            errorCertificationObservable = courseModel.getErrorCertification();
                        }

                        updateRegistration(
                                11, errorCertificationObservable);
                        if (errorCertificationObservable != null) {

                            errorCertificationGet = errorCertificationObservable.get();
                        }
                    }
                }
                // Slot 12 (0x1000): getErrorVailidity, shown as validityLayout's error.
                if ((dirtyFlags & 0xd000L) != 0) {

                    {

                        if (courseModel != null) {

                            errorValidityObservable = courseModel.getErrorVailidity();
                        }

                        updateRegistration(
                                12, errorValidityObservable);
                        if (errorValidityObservable != null) {

                            errorValidityGet = errorValidityObservable.get();
                        }
                    }
                }
                // Slot 13 (0x2000): lastUsed, shown in confirmInput and written back by
                // lastUsedTextWatcher.
                if ((dirtyFlags & 0xe000L) != 0) {

                    {

                        if (courseModel != null) {

                            lastUsedObservable = courseModel.getLastUsed();
                        }

                        updateRegistration(
                                13, lastUsedObservable);
                        if (lastUsedObservable != null) {

                            lastUsedGet = lastUsedObservable.get();
                        }
                    }
                }
            }
            // Slot 6 (0x40): a Spanned message taken from the view model itself, not the course
            // model, shown in descriptionView.
            if ((dirtyFlags & 0xc040L) != 0) {

                if (viewModel != null) {

                    weightageMessageObservable = viewModel.getWeightageMessage();
                }

                updateRegistration(
                        6, weightageMessageObservable);

                if (weightageMessageObservable != null) {

                    weightageMessageGet = weightageMessageObservable.get();
                }
            }
            // Listeners depend only on which view model is bound, so they are rebuilt only for
            // 0x4000 or 0x8000; with a null view model all five stay null and the views lose their
            // handlers.
            if ((dirtyFlags & 0xc000L) != 0) {

                if (viewModel != null) {

                    if (buttonClickListener == null) {
                        buttonClickListener = new ButtonClickListener();
                    }
                    // This one ButtonClickListener instance serves both confirmInput and
                    // validityLayout clicks and forwards to showMonthPicker.
                    mboundView1Value = buttonClickListener.withModel(viewModel);

                    if (dateWatcher == null) {
                        dateWatcher = new DateTextWatcher();
                    }
                    // DateTextWatcher forwards to onValidityTextChanged and is attached to
                    // confirmInput.
                    viewModelDateTextChanged
                            = dateWatcher.withModel(viewModel);

                    if (validityWatcher == null) {
                        validityWatcher = new ValidityTextWatcher();
                    }
                    // ValidityTextWatcher forwards to onIssuerTextChanged and is attached to
                    // emailInput.
                    viewModelValidityTextChanged
                            = validityWatcher.withModel(viewModel);

                    if (issuerWatcher == null) {
                        issuerWatcher = new IssuerTextWatcher();
                    }
                    // IssuerTextWatcher forwards to onCertificationTextChanged and is attached to
                    // passwordInput.
                    viewModelCertificationTextChanged
                            = issuerWatcher.withModel(viewModel);

                    if (viewClickListener == null) {
                        viewClickListener = new ViewClickListener();
                    }
                    // ViewClickListener forwards to onSaveClick and becomes submitButton's click
                    // listener.
                    onSaveClickMboundView1 = viewClickListener.withModel(viewModel);
                }
            }
            // Slot 7 (0x80): label text for submitButton.
            if ((dirtyFlags & 0xc080L) != 0) {

                if (viewModel != null) {

                    saveButtonTextObservable = viewModel.getSaveButtonText();
                }

                updateRegistration(
                        7, saveButtonTextObservable);

                if (saveButtonTextObservable != null) {

                    saveButtonTextGet = saveButtonTextObservable.get();
                }
            }
            // Slot 8 (0x100): title text, shown in subtitleView.
            if ((dirtyFlags & 0xc100L) != 0) {

                if (viewModel != null) {

                    titleTextObservable = viewModel.getTitleText();
                }

                updateRegistration(
                        8, titleTextObservable);

                if (titleTextObservable != null) {

                    titleTextGet = titleTextObservable.get();
                }
            }
            // Slot 10 (0x400): visibility int applied to tabsContainer.
            if ((dirtyFlags & 0xc400L) != 0) {

                if (viewModel != null) {

                    apopVisibilityObservable = viewModel.getApopVisibility();
                }

                updateRegistration(
                        10, apopVisibilityObservable);

                if (apopVisibilityObservable != null) {

                    apopVisibilityGet = apopVisibilityObservable.get();
                }
            }
        }

        // Write phase. Each edit field gets its forward watcher and its inverse listener in one
        // setTextWatcher call; the inverse listeners are fixed fields, so only the
        // view-model-dependent part needs this gate.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.submitButton.setOnClickListener(onSaveClickMboundView1);

            TextViewBindingAdapter.setTextWatcher(
                    this.emailInput,
                    null,
                    viewModelValidityTextChanged,
                    null,
                    issuerTextWatcher);

            TextViewBindingAdapter.setTextWatcher(
                    this.passwordInput,
                    null,
                    viewModelCertificationTextChanged,
                    null,
                    nameTextWatcher);

            this.confirmInput.setOnClickListener(mboundView1Value);

            TextViewBindingAdapter.setTextWatcher(
                    this.confirmInput,
                    null,
                    viewModelDateTextChanged,
                    null,
                    lastUsedTextWatcher);

            this.validityLayout.setOnClickListener(mboundView1Value);
        }

        // submitButton's text comes from getSaveButtonText, tracked in slot 7 (0x80).
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, saveButtonTextGet);
        }
        // One view can take values from several slots, e.g. emailInput gets text from slot 1 and
        // background from slot 3, each under its own mask so one change does not rewrite the
        // other.
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, issuerGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            BackgroundBindings.applyBackground(this.emailInput, issuedByBGBackgroundObservable);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            BackgroundBindings.applyBackground(this.passwordInput, certificationBGBackgroundObservable);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, nameGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Passes the error string, null when the model or field is absent, to
            // UtilsKt.setInputError with a constant true flag.
            UtilsKt.setInputError(
                    this.emailLayout, errorCertificationGet, true);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            UtilsKt.setInputError(
                    this.passwordLayout, errorIssuedGet, true);
        }
        // 0xe000 is 0xc000 plus slot 13's bit 0x2000, the same pattern as the other gates.
        if ((dirtyFlags & 0xe000L) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, lastUsedGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            BackgroundBindings.applyBackground(this.confirmInput, monthYearBGBackgroundObservable);
        }
        // tabsContainer and errorContainer take raw ints from apopVisibility and
        // progressVisibility; with no view model they receive 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.tabsContainer.setVisibility(apopVisibilityGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.errorContainer.setVisibility(progressVisibilityInteger);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, titleTextGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, weightageMessageGet);
        }
        // 0xd000 is 0xc000 plus slot 12's bit 0x1000.
        if ((dirtyFlags & 0xd000L) != 0) {

            UtilsKt.setInputError(
                    this.validityLayout, errorValidityGet, true);
        }
    }

    /**
     * Only variable id 2 is accepted, the id setViewModel notifies; any other id returns false and
     * changes nothing. A value for id 2 that is not a GarveVanViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (2 == variableId) {

            setViewModel((GarveVanViewModel) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The 14 passed to super is the number of observable slots, matching localFieldId 0–13 in
     * onFieldChange. Superclass fields are filled positionally from fixed array indexes, so
     * argument order must match the superclass constructor and the indexes must match the layout.
     */
    private CourseCertificationBinding(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {

        super(
                bindingComponent,
                root,
                14,
                (SeekBarProgressBinding) (((bindings[13] != null) ? SeekBarProgressBinding.bind((View) bindings[13]) : null)),
                (Button) bindings[10],
                (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[6],
                (AppCompatEditText) bindings[9],
                (NestedScrollView) bindings[15],
                (ToolbarBinding3) (((bindings[12] != null) ? ToolbarBinding3.bind((View) bindings[12]) : null)));

        // Tags are cleared once each view is held in a field.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmInput.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];

        this.coordinatorLayout.setTag(null);

        this.tabsContainer = (LinearLayout) bindings[1];

        this.tabsContainer.setTag(null);

        this.errorContainer = (RelativeLayout) bindings[11];

        this.errorContainer.setTag(null);

        // Index 14 holds an optional child layout; when that view is absent apopBinding stays
        // null.
        this.apopBinding = (bindings[14] != null) ?
                SeekBarProgressBinding.bind((View) bindings[14]) : null;

        this.subtitleView = (TextView) bindings[2];

        this.subtitleView.setTag(null);

        this.descriptionView = (TextView) bindings[3];

        this.descriptionView.setTag(null);

        this.validityLayout = (TextInputLayout) bindings[8];

        this.validityLayout.setTag(null);

        // setRootTag links root to this binding, and invalidateAll sets 0x8000 and requests the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every onChange handler has this shape: fieldId 0 means the whole observable changed, so its
     * slot bit is ORed in under the lock and true is returned; other ids return false and set
     * nothing. Slot 10 uses 0x400.
     */
    private boolean onChangeApopVisibility(ObservableInt apopVisibility, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }

            return true;
        }
        return false;
    }

    /**
     * Slot 7 uses 0x80, read only under mask 0xc080.
     */
    private boolean onChangeSaveButtonText(ObservableField<String> saveButtonText, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 uses 0x10, which reapplies passwordInput's background.
     */
    private boolean onChangeCertification(BackgroundObservable certificationBG, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x10L;
            }

            return true;
        }
        return false;
    }

    /**
     * Slot 11 uses 0x800, which refreshes emailLayout's error.
     */
    private boolean onChangeErrorCertification(ObservableField<String> errorCertification, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x800L;
            }

            return true;
        }
        return false;
    }

    /**
     * Slot 5 uses 0x20, which refreshes passwordLayout's error.
     */
    private boolean onChangeErrorIssued(ObservableField<String> errorIssued, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 uses 0x1000, which refreshes validityLayout's error.
     */
    private boolean onChangeErrorValidity(ObservableField<String> errorVailidity, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 uses 0x8, which reapplies emailInput's background.
     */
    private boolean onChangeIssuedBy(BackgroundObservable issuedByBG, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }

            return true;
        }
        return false;
    }

    /**
     * Slot 1 uses 0x2; it also fires after issuerTextWatcher writes typed text back into issuer.
     */
    private boolean onChangeIssuer(ObservableField<String> issuer, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 13 uses 0x2000, the highest slot bit, just below the view-model bit 0x4000.
     */
    private boolean onChangeLastUsed(ObservableField<String> lastUsed, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x2000L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 0 uses 0x1, which reapplies confirmInput's background.
     */
    private boolean onChangeMonthYear(BackgroundObservable monthYearBG, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 9 uses 0x200, which refreshes passwordInput's text.
     */
    private boolean onChangeName(ObservableField<String> name, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x200L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2 uses 0x4, which refreshes errorContainer's visibility.
     */
    private boolean onChangeProgressVisibility(ObservableInt progressVisibility, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 6 uses 0x40, which refreshes descriptionView.
     */
    private boolean onChangeWeightageMessage(ObservableField<Spanned> weightageMessage, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x40L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 8 uses 0x100, which refreshes subtitleView.
     */
    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.dirtyFlags |= 0x100L;
            }

            return true;
        }

        return false;
    }

    /**
     * Passes each text change on confirmInput to the view model's onValidityTextChanged with the
     * four arguments unchanged. withModel stores the model and returns this, or null for a null
     * model so no watcher is attached; onTextChanged relies on a model having been set.
     */
    public static class DateTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private GarveVanViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            value.onValidityTextChanged(s, start, before, count);
        }

        public DateTextWatcher withModel(GarveVanViewModel value) {

            this.value = value;

            return (value == null) ? null : this;
        }
    }

    /**
     * Same adapter shape, forwarding emailInput text changes to onIssuerTextChanged.
     */
    public static class ValidityTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private GarveVanViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            value.onIssuerTextChanged(s, start, before, count);
        }

        public ValidityTextWatcher withModel(GarveVanViewModel value) {

            this.value = value;

            return (value == null) ? null : this;
        }
    }

    /**
     * Same adapter shape, forwarding passwordInput text changes to onCertificationTextChanged.
     */
    public static class IssuerTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private GarveVanViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            value.onCertificationTextChanged(s, start, before, count);
        }

        public IssuerTextWatcher withModel(GarveVanViewModel value) {

            this.value = value;

            return (value == null) ? null : this;
        }
    }

    /**
     * Forwards submitButton clicks, with the clicked view, to onSaveClick; withModel returns null
     * for a null model so no listener is set.
     */
    public static class ViewClickListener implements android.view.View.OnClickListener {

        private GarveVanViewModel value;

        @Override
        public void onClick(View arg0) {

            value.onSaveClick(arg0);
        }

        public ViewClickListener withModel(GarveVanViewModel value) {

            this.value = value;

            return (value == null) ? null : this;
        }
    }

    /**
     * Forwards clicks on confirmInput or validityLayout, with the clicked view, to
     * showMonthPicker; withModel returns null for a null model.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener {

        private GarveVanViewModel value;

        @Override
        public void onClick(View arg0) {

            value.showMonthPicker(arg0);
        }

        public ButtonClickListener withModel(GarveVanViewModel value) {

            this.value = value;

            return (value == null) ? null : this;
        }
    }
}
