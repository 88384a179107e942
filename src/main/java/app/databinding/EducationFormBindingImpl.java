/*
 * Keeps an education form's views in step with an EducationDetailsViewModel and the EducationModel
 * it returns from getDataModel, in both directions. Observable callbacks only set bits in the
 * shared dirtyFlags mask, and the base class then schedules a pass. executeBindings takes and
 * clears that mask, re-reads and re-registers only the observables whose bits are set, and pushes
 * text, errors, backgrounds, enabled states, visibilities, rotation and listeners into the views.
 * Edits flow back through the InverseBindingListener fields, which write input text into model
 * fields, and through listener stubs that forward clicks, text changes and radio checks to
 * view-model methods. setViewModel and invalidateAll set the two high bits that every branch
 * tests, so either one refreshes the whole form.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EducationModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import educationdetails.EducationDetailsViewModel;

/**
 * The superclass constructor receives the input views, their TextInputLayouts, the radio views,
 * the scroll view and two include bindings. These are used here as this.nameInput,
 * this.genderGroup and so on, along with the inherited viewModel field. The fields declared in
 * this class hold the remaining views that only this class touches.
 */
public class EducationFormBindingImpl extends RegistrationFormBinding3  {

    /**
     * No included layouts are described to mapBindings. The three includes in slots 43, 44 and 45
     * are bound by hand in the constructor through their own bind methods, and only when the slot
     * holds a view.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views located by id rather than by a binding tag. Each id is given a fixed slot in the
     * bindings array; for example, R.id.rbFullTime lands in slot 47, which the constructor casts
     * to RadioButton. Changing a number here without changing the matching constructor index would
     * cast the wrong view.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.toolbarLayout, 43);
        viewIdToIndex.put(R.id.apopView, 44);
        viewIdToIndex.put(R.id.nestedScroll, 46);
        viewIdToIndex.put(R.id.rbFullTime, 47);
        viewIdToIndex.put(R.id.rbPartTime, 48);
        viewIdToIndex.put(R.id.rbCorrespondence, 49);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Each of these views is taken from one slot of the bindings array in the constructor. Most
     * receive one-way updates such as visibility, rotation, text or an error. topSection and
     * rootLayout are only untagged and are never updated afterwards.
     */
    private final LinearLayout topSection;
    private final AppCompatImageView arrowIcon1;
    private final TextView boardHeader;
    private final CoordinatorLayout boardSection;
    private final AppCompatImageView arrowIcon2;
    private final TextView mediumHeader;
    private final CoordinatorLayout mediumSection;
    private final LinearLayout bottomSection;
    private final AppCompatImageView arrowIcon3;
    private final TextView instituteHeader;
    private final CoordinatorLayout instituteSection;
    private final AppCompatImageView arrowIcon4;
    private final TextView titleText;
    private final AppCompatImageView arrowIcon5;
    private final TextView marksHeader;
    private final RelativeLayout marksSection;
    /**
     * errorInputLayout shows the model's percentage error. helpText shows the view model's Spanned
     * subtitle. percentageRow is shown or hidden by the view model's progressVisibility.
     */
    private final TextInputLayout errorInputLayout;
    private final TextView helpText;
    private final AppCompatImageView arrowIcon6;
    private final RelativeLayout percentageRow;
    /**
     * Binding for the include in slot 45. It is null when that slot held no view, and nothing in
     * this class updates it after construction.
     */
    private final ProgressWheelBinding progressInclude;
    private final AppCompatImageView arrowIcon7;
    private final TextView specialisationHeader;
    private final CoordinatorLayout specialisationSection;
    // listeners
    private ViewClickListener viewClickListener;
    /**
     * Cached listener stubs. Each one is created on the first pass that has a non-null view model
     * and is reused afterwards; only its target is swapped through setValue. The field names do
     * not always match the callback that is forwarded: marksTextWatcher, for instance, calls
     * onPercentageTextChanged.
     */
    private InstituteTextWatcher instituteTextWatcher;
    private ToggleClickListener toggleClickListener;
    private GradingTextWatcher gradingTextWatcher;
    private HighestQualTextWatcher highestQualTextWatcher;
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private SpecialisationTextWatcher specialisationTextWatcher;
    private StateClickListener stateClickListener;
    private ArrowClickListener arrowClickListener;
    private ThirdClickListener thirdClickListener;
    private MediumTextWatcher mediumTextWatcher;
    private MarksTextWatcher marksTextWatcher;
    private YearClickListener yearClickListener;
    private BoardTextWatcher boardTextWatcher;
    private SaveClickListener saveClickListener;
    private RadioCheckListener radioCheckListener;
    private PercentageTextWatcher percentageTextWatcher;
    /**
     * Invoked by the text adapter whenever nameInput's text changes, including changes made by
     * setText during a pass. Each link from view model to data model to board field is
     * null-checked, and the edit is silently dropped if any link is missing. Setting the field
     * fires onBoardChanged, which marks bit 29. The next pass then calls setText with the same
     * string, and the adapter leaves the view alone when the text is unchanged, so the round trip
     * stops there.
     */
    private InverseBindingListener boardAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes nameInput's text back to viewModel.getEducationModel().getBoard()
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // The view model is read when the callback fires, not when the listener was installed.
            // An edit made after setViewModel therefore reaches the new view model, even before
            // the next pass runs.
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelBoard = viewModelEducationModel.getBoard();
                    if (viewModelEducationModelBoard != null) {
                        viewModelEducationModelBoard.set(text);
                    }
                }
            }
        }
    };
    /**
     * Mirrors boardAttrChanged for emailInput. A successful write fires onGradingSystemChanged
     * (bit 13), and the next pass writes the same text back to emailInput.
     */
    private InverseBindingListener gradingSystemAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes emailInput's text back to viewModel.getEducationModel().getGradingSystem()
            String text = TextViewBindingAdapter.getTextString(emailInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelGradingSystem = viewModelEducationModel.getGradingSystem();
                    if (viewModelEducationModelGradingSystem != null) {
                        viewModelEducationModelGradingSystem.set(text);
                    }
                }
            }
        }
    };
    /**
     * Mirrors boardAttrChanged for phoneInput. Writing highestQualification marks bit 9 through
     * onHighestQualificationChanged.
     */
    private InverseBindingListener highestQualAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes phoneInput's text back to viewModel.getEducationModel().getHighestQualification()
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelHighestQualification = viewModelEducationModel.getHighestQualification();
                    if (viewModelEducationModelHighestQualification != null) {
                        viewModelEducationModelHighestQualification.set(text);
                    }
                }
            }
        }
    };
    /**
     * Mirrors boardAttrChanged for passwordInput. Writing instituteName marks bit 12 through
     * onInstituteNameChanged.
     */
    private InverseBindingListener instituteNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes passwordInput's text back to viewModel.getEducationModel().getInstituteName()
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelInstituteName = viewModelEducationModel.getInstituteName();
                    if (viewModelEducationModelInstituteName != null) {
                        viewModelEducationModelInstituteName.set(text);
                    }
                }
            }
        }
    };
    /**
     * Unlike the other inverse listeners, marks is written through setMarks on the model, not
     * through an observable. The write therefore marks no bit and schedules no pass. confirmInput
     * only re-reads getMarks when bit 40 or 41 is set, that is, after setViewModel or
     * invalidateAll.
     */
    private InverseBindingListener marksAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes confirmInput's text back through viewModel.getEducationModel().setMarks()
            String text = TextViewBindingAdapter.getTextString(confirmInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    viewModelEducationModel.setMarks(text);
                }
            }
        }
    };
    /**
     * Mirrors boardAttrChanged for addressInput. Writing medium marks bit 5, which re-sets
     * addressInput's text on the next pass.
     */
    private InverseBindingListener mediumAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes addressInput's text back to viewModel.getEducationModel().getMedium()
            String text = TextViewBindingAdapter.getTextString(addressInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelMedium = viewModelEducationModel.getMedium();
                    if (viewModelEducationModelMedium != null) {
                        viewModelEducationModelMedium.set(text);
                    }
                }
            }
        }
    };
    /**
     * Mirrors boardAttrChanged for zipInput. Writing specialisation marks bit 10 through
     * onSpecialisationChanged.
     */
    private InverseBindingListener specialisationAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes zipInput's text back to viewModel.getEducationModel().getSpecialisation()
            String text = TextViewBindingAdapter.getTextString(zipInput);
            EducationDetailsViewModel viewModel = EducationFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EducationModel viewModelEducationModel = viewModel.getDataModel();
                if (viewModelEducationModel != null) {
                    ObservableField<String> viewModelEducationModelSpecialisation = viewModelEducationModel.getSpecialisation();
                    if (viewModelEducationModelSpecialisation != null) {
                        viewModelEducationModelSpecialisation.set(text);
                    }
                }
            }
        }
    };

    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll replaces it with
     * bit 41 alone. Every read and write happens inside synchronized(this), so a callback that
     * sets a bit cannot be lost while executeBindings copies and clears the mask.
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): errorPercentage
        flag 1 (0x2L): errorGradingSystem
        flag 2 (0x4L): errorHq
        flag 3 (0x8L): visibleInstituteName
        flag 4 (0x10L): helpText
        flag 5 (0x20L): medium
        flag 6 (0x40L): errorBoard
        flag 7 (0x80L): submitLabel
        flag 8 (0x100L): title
        flag 9 (0x200L): highestQualification
        flag 10 (0x400L): specialisation
        flag 11 (0x800L): errorYop
        flag 12 (0x1000L): instituteName
        flag 13 (0x2000L): gradingSystem
        flag 14 (0x4000L): errorSpecialisation
        flag 15 (0x8000L): errorInstituteName
        flag 16 (0x10000L): mediumBg
        flag 17 (0x20000L): gradingSystemBg
        flag 18 (0x40000L): specialisationBG
        flag 19 (0x80000L): instituteNameBg
        flag 20 (0x100000L): visibleSpecialisation
        flag 21 (0x200000L): percentage
        flag 22 (0x400000L): progressVisibility
        flag 23 (0x800000L): boardBg
        flag 24 (0x1000000L): visibleBoard
        flag 25 (0x2000000L): weightageProgress
        flag 26 (0x4000000L): percentageBg
        flag 27 (0x8000000L): visibleMedium
        flag 28 (0x10000000L): visibleMarks
        flag 29 (0x20000000L): board
        flag 30 (0x40000000L): hqBg
        flag 31 (0x80000000L): errorMedium
        flag 32 (0x100000000L): enabledSpecialization
        flag 33 (0x200000000L): headerVisibility
        flag 34 (0x400000000L): yearOfPassing
        flag 35 (0x800000000L): enabledMedium
        flag 36 (0x1000000000L): enabledInstituteName
        flag 37 (0x2000000000L): eduTypeViewId
        flag 38 (0x4000000000L): yopBg
        flag 39 (0x8000000000L): enabledBoard
        flag 40 (0x10000000000L): viewModel
        flag 41 (0x20000000000L): invalidateAll
    flag mapping end*/

    public EducationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view hierarchy into a 50-slot array. It fills tagged views at
        // their tag index and the views listed in viewIdToIndex at their mapped index; any slot
        // without a view stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, includes, viewIdToIndex));
    }
    /**
     * The 40 passed to the superclass is the number of observable registration slots, numbered 0
     * to 39. It matches the localFieldId cases in onFieldChange and the first argument of every
     * updateRegistration call. The includes in slots 44 and 43 are passed as bindings only when
     * their slot is filled, otherwise as null.
     */
    private EducationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 40
            , bindings[44] != null ? SeekBarProgressBinding.bind((View) bindings[44]) : null
            , (Button) bindings[41]
            , (AppCompatEditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[28]
            , (AppCompatEditText) bindings[29]
            , (AppCompatEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[25]
            , (AppCompatEditText) bindings[26]
            , (AppCompatEditText) bindings[34]
            , (TextInputLayout) bindings[33]
            , (AppCompatEditText) bindings[21]
            , (TextInputLayout) bindings[20]
            , (AppCompatEditText) bindings[39]
            , (TextInputLayout) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[36]
            , (TextInputLayout) bindings[35]
            , (NestedScrollView) bindings[46]
            , (RadioButton) bindings[49]
            , (RadioButton) bindings[47]
            , (RadioButton) bindings[48]
            , (RadioGroup) bindings[37]
            , bindings[43] != null ? AppBarBinding2.bind((View) bindings[43]) : null
            );
        // initialize views
        this.submitButton.setTag(null);
        // Clearing the tag drops the marker each view carried so that mapBindings could place it.
        // Once the view sits in its field, the marker is no longer needed.
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityLayout.setTag(null);
        this.zipInput.setTag(null);
        this.countryInput.setTag(null);
        this.countryLayout.setTag(null);
        // Views specific to this class are cast out of their slots and untagged in the same way.
        // These casts depend on the layout giving each slot the view type assumed here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSection = (LinearLayout) bindings[1];
        this.topSection.setTag(null);
        this.arrowIcon1 = (AppCompatImageView) bindings[12];
        this.arrowIcon1.setTag(null);
        this.boardHeader = (TextView) bindings[13];
        this.boardHeader.setTag(null);
        this.boardSection = (CoordinatorLayout) bindings[14];
        this.boardSection.setTag(null);
        this.arrowIcon2 = (AppCompatImageView) bindings[17];
        this.arrowIcon2.setTag(null);
        this.mediumHeader = (TextView) bindings[18];
        this.mediumHeader.setTag(null);
        this.mediumSection = (CoordinatorLayout) bindings[19];
        this.mediumSection.setTag(null);
        this.bottomSection = (LinearLayout) bindings[2];
        this.bottomSection.setTag(null);
        this.arrowIcon3 = (AppCompatImageView) bindings[22];
        this.arrowIcon3.setTag(null);
        this.instituteHeader = (TextView) bindings[23];
        this.instituteHeader.setTag(null);
        this.instituteSection = (CoordinatorLayout) bindings[24];
        this.instituteSection.setTag(null);
        this.arrowIcon4 = (AppCompatImageView) bindings[27];
        this.arrowIcon4.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.arrowIcon5 = (AppCompatImageView) bindings[30];
        this.arrowIcon5.setTag(null);
        this.marksHeader = (TextView) bindings[31];
        this.marksHeader.setTag(null);
        this.marksSection = (RelativeLayout) bindings[32];
        this.marksSection.setTag(null);
        this.errorInputLayout = (TextInputLayout) bindings[38];
        this.errorInputLayout.setTag(null);
        this.helpText = (TextView) bindings[4];
        this.helpText.setTag(null);
        this.arrowIcon6 = (AppCompatImageView) bindings[40];
        this.arrowIcon6.setTag(null);
        this.percentageRow = (RelativeLayout) bindings[42];
        this.percentageRow.setTag(null);
        // This include is bound only if slot 45 was filled, and unlike the other views it is not
        // untagged here.
        this.progressInclude = bindings[45] != null ? ProgressWheelBinding.bind((View) bindings[45]) : null;
        this.arrowIcon7 = (AppCompatImageView) bindings[7];
        this.arrowIcon7.setTag(null);
        this.specialisationHeader = (TextView) bindings[8];
        this.specialisationHeader.setTag(null);
        this.specialisationSection = (CoordinatorLayout) bindings[9];
        this.specialisationSection.setTag(null);
        this.genderGroup.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any field bits already pending are replaced by bit 41 alone.
        // Nothing is lost, because every branch's mask includes bit 41: for example,
        // 0x30000000010L & 0x20000000000L is non-zero, so the subtitle branch still runs.
        synchronized(this) {
                dirtyFlags = 0x20000000000L;
        }
        // Asks the base class to schedule executeBindings, instead of binding in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any bit is set, including field bits set by callbacks between
        // passes. The check runs under the same lock that guards every write.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is routed to setViewModel; an object of the wrong
        // type makes the cast throw ClassCastException. Any other id leaves everything untouched
        // and returns false, telling the caller this binding has no such variable.
        if (2 == variableId) {
            setViewModel((EducationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EducationDetailsViewModel ViewModel) {
        // The field is set before the lock is taken, and bit 40 is then ORed in. Passing null is
        // allowed: the next pass runs with no view model, so every listener is set to null, every
        // registration is replaced by null, texts are cleared, inputs are disabled and
        // visibilities fall to 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000000000L;
        }
        // Notifies observers of this binding that variable 2 changed, then asks for a pass so the
        // new view model reaches the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case casts the
        // object to the type registered in that slot. Slot n always sets bit n, that is 1L << n;
        // for example, slot 29 (board) sets 0x20000000L. An unknown slot returns false, so no pass
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onErrorPercentageChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onErrorGradingSystemChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onErrorHqChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onVisibleInstituteNameChanged((ObservableInt) object, fieldId);
            case 4 :
                return onHelpTextChanged((ObservableField<Spanned>) object, fieldId);
            case 5 :
                return onMediumChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onErrorBoardChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onSubmitLabelChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onYopChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onHighestQualificationChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onSpecialisationChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onErrorYopChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onInstituteNameChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onGradingSystemChanged((ObservableField<String>) object, fieldId);
            case 14 :
                return onErrorSpecialisationChanged((ObservableField<String>) object, fieldId);
            case 15 :
                return onErrorInstituteNameChanged((ObservableField<String>) object, fieldId);
            case 16 :
                return onMediumBackgroundChanged((BackgroundObservable) object, fieldId);
            case 17 :
                return onGradingSystemBackgroundChanged((BackgroundObservable) object, fieldId);
            case 18 :
                return onSpecialisationBackgroundChanged((BackgroundObservable) object, fieldId);
            case 19 :
                return onInstituteNameBackgroundChanged((BackgroundObservable) object, fieldId);
            case 20 :
                return onVisibleSpecialisationChanged((ObservableInt) object, fieldId);
            case 21 :
                return onPercentageChanged((ObservableField<String>) object, fieldId);
            case 22 :
                return onVisibleRowChanged((ObservableInt) object, fieldId);
            case 23 :
                return onBoardBackgroundChanged((BackgroundObservable) object, fieldId);
            case 24 :
                return onVisibleBoardChanged((ObservableInt) object, fieldId);
            case 25 :
                return onRotationChanged((ObservableField<Float>) object, fieldId);
            case 26 :
                return onPercentageBackgroundChanged((BackgroundObservable) object, fieldId);
            case 27 :
                return onVisibleMediumChanged((ObservableInt) object, fieldId);
            case 28 :
                return onVisibleMarksChanged((ObservableInt) object, fieldId);
            case 29 :
                return onBoardChanged((ObservableField<String>) object, fieldId);
            case 30 :
                return onHqBackgroundChanged((BackgroundObservable) object, fieldId);
            case 31 :
                return onErrorMediumChanged((ObservableField<String>) object, fieldId);
            case 32 :
                return onEnabledSpecializationChanged((ObservableBoolean) object, fieldId);
            case 33 :
                return onSelectedTypeChanged((ObservableInt) object, fieldId);
            case 34 :
                return onYearOfPassingChanged((ObservableField<String>) object, fieldId);
            case 35 :
                return onEnabledMediumChanged((ObservableBoolean) object, fieldId);
            case 36 :
                return onEnabledInstituteNameChanged((ObservableBoolean) object, fieldId);
            case 37 :
                return onEduTypeViewIdChanged((ObservableInt) object, fieldId);
            case 38 :
                return onYopBackgroundChanged((BackgroundObservable) object, fieldId);
            case 39 :
                return onEnabledBoardChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule. fieldId 0 reports that the whole value changed,
     * which is what ObservableField, ObservableInt and ObservableBoolean send when set, so the
     * handler marks its bit and returns true. Any other property id returns false and changes
     * nothing. The BackgroundObservable handlers react to fieldId 0 in exactly the same way.
     */
    private boolean onErrorPercentageChanged(ObservableField<String> ViewModelEducationModelErrorPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorGradingSystemChanged(ObservableField<String> ViewModelEducationModelErrorGradingSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorHqChanged(ObservableField<String> ViewModelEducationModelErrorHq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleInstituteNameChanged(ObservableInt ViewModelEducationModelVisibleInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the view model's subtitle, not a model field. Its bit 4 is one of those left
     * out of the model block's mask, so a change here does not make the pass fetch the data model.
     */
    private boolean onHelpTextChanged(ObservableField<Spanned> ViewModelHelpText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMediumChanged(ObservableField<String> ViewModelEducationModelMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorBoardChanged(ObservableField<String> ViewModelEducationModelErrorBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches the view model's saveButtonText. Bit 7 re-runs only the branch that reads it
     * and the one that sets submitButton's text.
     */
    private boolean onSubmitLabelChanged(ObservableField<String> ViewModelSubmitLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered in slot 8 on the view model's title, despite its name. Bit 8 re-reads the title
     * and re-sets titleText, and nothing else.
     */
    private boolean onYopChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onHighestQualificationChanged(ObservableField<String> ViewModelEducationModelHighestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpecialisationChanged(ObservableField<String> ViewModelEducationModelSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorYopChanged(ObservableField<String> ViewModelEducationModelErrorYop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onInstituteNameChanged(ObservableField<String> ViewModelEducationModelInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onGradingSystemChanged(ObservableField<String> ViewModelEducationModelGradingSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorSpecialisationChanged(ObservableField<String> ViewModelEducationModelErrorSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorInstituteNameChanged(ObservableField<String> ViewModelEducationModelErrorInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMediumBackgroundChanged(BackgroundObservable ViewModelEducationModelMediumBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onGradingSystemBackgroundChanged(BackgroundObservable ViewModelEducationModelGradingSystemBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpecialisationBackgroundChanged(BackgroundObservable ViewModelEducationModelSpecialisationBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onInstituteNameBackgroundChanged(BackgroundObservable ViewModelEducationModelInstituteNameBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleSpecialisationChanged(ObservableInt ViewModelEducationModelVisibleSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPercentageChanged(ObservableField<String> ViewModelEducationModelPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 watches the view model's progressVisibility. Bit 22 re-applies percentageRow's
     * visibility.
     */
    private boolean onVisibleRowChanged(ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoardBackgroundChanged(BackgroundObservable ViewModelEducationModelBoardBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleBoardChanged(ObservableInt ViewModelEducationModelVisibleBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 watches the view model's weightageProgress Float. Bit 25 recomputes the single
     * rotation value applied to all seven arrow icons.
     */
    private boolean onRotationChanged(ObservableField<Float> ViewModelWeightageProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPercentageBackgroundChanged(BackgroundObservable ViewModelEducationModelPercentageBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleMediumChanged(ObservableInt ViewModelEducationModelVisibleMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleMarksChanged(ObservableInt ViewModelEducationModelVisibleMarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoardChanged(ObservableField<String> ViewModelEducationModelBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHqBackgroundChanged(BackgroundObservable ViewModelEducationModelHqBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorMediumChanged(ObservableField<String> ViewModelEducationModelErrorMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledSpecializationChanged(ObservableBoolean ViewModelEducationModelEnabledSpecialization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 watches the view model's headerVisibility, not a selected type. Bit 33 re-applies
     * bottomSection's visibility.
     */
    private boolean onSelectedTypeChanged(ObservableInt ViewModelSelectedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onYearOfPassingChanged(ObservableField<String> ViewModelEducationModelYearOfPassing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledMediumChanged(ObservableBoolean ViewModelEducationModelEnabledMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledInstituteNameChanged(ObservableBoolean ViewModelEducationModelEnabledInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 watches the model's eduTypeViewId. Bit 37 makes genderGroup re-check the radio
     * button with that id.
     */
    private boolean onEduTypeViewIdChanged(ObservableInt ViewModelEducationModelEduTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onYopBackgroundChanged(BackgroundObservable ViewModelEducationModelYopBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledBoardChanged(ObservableBoolean ViewModelEducationModelEnabledBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on each scheduled pass. Only branches whose mask meets the copied bits do any work,
        // so a single field change touches one or two views instead of the whole form.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it in the same locked step means a callback firing during
            // this pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so the pass uses one view model throughout. If setViewModel runs
        // meanwhile, it sets bit 40 and another pass follows.
        EducationDetailsViewModel viewModel = this.viewModel;
        // Stays 0f unless the weightageProgress branch runs and finds a value.
        float rotation = 0.0F;
        // listeners bound to the current view model
        ViewClickListener onSubmitClickListener = null;
        // Listener locals stay null unless the view model is non-null and bit 40 or 41 is set.
        // Passing null to the view setters detaches any listener installed earlier.
        InstituteTextWatcher onInstituteTextChangedListener = null;
        ToggleClickListener onPercentageClickListener = null;
        GradingTextWatcher onGradingTextChangedListener = null;
        HighestQualTextWatcher onYearOfPassingTextChangedListener = null;
        FirstClickListener onCollegeClickListener = null;
        SecondClickListener onMarksClickListener = null;
        SpecialisationTextWatcher onHighestQualTextChangedListener = null;
        StateClickListener onSpecialisationClickListener = null;
        ArrowClickListener onBoardClickListener = null;
        ThirdClickListener onHighestQualificationClickListener = null;
        MediumTextWatcher onBoardTextChangedListener = null;
        MarksTextWatcher onPercentageTextChangedListener = null;
        YearClickListener onYearOfPassingClickListener = null;
        BoardTextWatcher onSpecialisationTextChangedListener = null;
        SaveClickListener onMediumClickListener = null;
        RadioCheckListener onEducationTypeChangedListener = null;
        PercentageTextWatcher onMediumTextChangedListener = null;
        // values read from the view model
        Spanned subtitle = null;
        // Value locals keep these defaults when a branch does not run or its source is null. A
        // missing view model or model therefore shows empty text, disabled inputs, visibility 0
        // (View.VISIBLE) and no background observable.
        String saveButtonText = null;
        String title = null;
        String errorPercentageText = null;
        String errorGradingSystemText = null;
        String errorHqText = null;
        String mediumText = null;
        String errorBoardText = null;
        String highestQualificationText = null;
        String specialisationText = null;
        String errorYopText = null;
        String instituteNameText = null;
        String gradingSystemText = null;
        String errorSpecialisationText = null;
        String errorINameText = null;
        String percentageText = null;
        String boardText = null;
        String errorMediumText = null;
        String yearOfPassingText = null;
        String marks = null;
        BackgroundObservable mediumBg = null;
        BackgroundObservable gradingSystemBg = null;
        BackgroundObservable specialisationBG = null;
        BackgroundObservable instituteNameBg = null;
        BackgroundObservable boardBg = null;
        BackgroundObservable percentageBg = null;
        BackgroundObservable hqBg = null;
        BackgroundObservable yopBg = null;
        boolean specialisationEnabled = false;
        boolean instituteNameEnabled = false;
        boolean mediumEnabled = false;
        boolean boardEnabled = false;
        int checkedEduTypeId = 0;
        int progressVisibility = 0;
        int headerVisibility = 0;
        int boardVisibility = 0;
        int mediumVisibility = 0;
        int instituteNameVisibility = 0;
        int marksVisibility = 0;
        int specialisationVisibility = 0;

        // The mask 0x3ffffffffffL covers bits 0 through 41, so this block is entered whenever any
        // bit is set.
        if ((dirtyFlags & 0x3ffffffffffL) != 0) {
            // Non-zero only after setViewModel (bit 40) or invalidateAll (bit 41). These are the
            // only events that can change which view model the listeners call.
            long viewModelDirty = dirtyFlags & 0x30000000000L;
            if (viewModelDirty != 0 && viewModel != null) {
                // Each stub is built once, then retargeted. setValue returns the stub itself here
                // because viewModel is non-null, so the same instance is handed to the view again.
                onSubmitClickListener = (viewClickListener == null ? (viewClickListener = new ViewClickListener()) : viewClickListener).setValue(viewModel);
                onInstituteTextChangedListener = (instituteTextWatcher == null ? (instituteTextWatcher = new InstituteTextWatcher()) : instituteTextWatcher).setValue(viewModel);
                onPercentageClickListener = (toggleClickListener == null ? (toggleClickListener = new ToggleClickListener()) : toggleClickListener).setValue(viewModel);
                onGradingTextChangedListener = (gradingTextWatcher == null ? (gradingTextWatcher = new GradingTextWatcher()) : gradingTextWatcher).setValue(viewModel);
                onYearOfPassingTextChangedListener = (highestQualTextWatcher == null ? (highestQualTextWatcher = new HighestQualTextWatcher()) : highestQualTextWatcher).setValue(viewModel);
                onCollegeClickListener = (firstClickListener == null ? (firstClickListener = new FirstClickListener()) : firstClickListener).setValue(viewModel);
                onMarksClickListener = (secondClickListener == null ? (secondClickListener = new SecondClickListener()) : secondClickListener).setValue(viewModel);
                onHighestQualTextChangedListener = (specialisationTextWatcher == null ? (specialisationTextWatcher = new SpecialisationTextWatcher()) : specialisationTextWatcher).setValue(viewModel);
                onSpecialisationClickListener = (stateClickListener == null ? (stateClickListener = new StateClickListener()) : stateClickListener).setValue(viewModel);
                onBoardClickListener = (arrowClickListener == null ? (arrowClickListener = new ArrowClickListener()) : arrowClickListener).setValue(viewModel);
                onHighestQualificationClickListener = (thirdClickListener == null ? (thirdClickListener = new ThirdClickListener()) : thirdClickListener).setValue(viewModel);
                onBoardTextChangedListener = (mediumTextWatcher == null ? (mediumTextWatcher = new MediumTextWatcher()) : mediumTextWatcher).setValue(viewModel);
                onPercentageTextChangedListener = (marksTextWatcher == null ? (marksTextWatcher = new MarksTextWatcher()) : marksTextWatcher).setValue(viewModel);
                onYearOfPassingClickListener = (yearClickListener == null ? (yearClickListener = new YearClickListener()) : yearClickListener).setValue(viewModel);
                onSpecialisationTextChangedListener = (boardTextWatcher == null ? (boardTextWatcher = new BoardTextWatcher()) : boardTextWatcher).setValue(viewModel);
                onMediumClickListener = (saveClickListener == null ? (saveClickListener = new SaveClickListener()) : saveClickListener).setValue(viewModel);
                onEducationTypeChangedListener = (radioCheckListener == null ? (radioCheckListener = new RadioCheckListener()) : radioCheckListener).setValue(viewModel);
                onMediumTextChangedListener = (percentageTextWatcher == null ? (percentageTextWatcher = new PercentageTextWatcher()) : percentageTextWatcher).setValue(viewModel);
            }
            // Each view-model-level mask is bits 40 and 41 plus the value's own bit. Here
            // 0x30000000010L adds bit 4, so the subtitle is re-read for a new view model, a full
            // invalidation or a subtitle change, and for nothing else.
            if ((dirtyFlags & 0x30000000010L) != 0) {
                ObservableField<Spanned> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                // Replaces whatever slot 4 observed before, so the previous view model's subtitle
                // stops reporting to this binding; passing null simply unregisters. The
                // registration comes first so that a later change to the new field reaches
                // onFieldChange.
                updateRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x30000000080L) != 0) {
                ObservableField<String> viewModelSaveButtonText = viewModel != null ? viewModel.getSaveButtonText() : null;
                updateRegistration(7, viewModelSaveButtonText);
                if (viewModelSaveButtonText != null) {
                    saveButtonText = viewModelSaveButtonText.get();
                }
            }
            // The title is read through slot 8, whose handler is onYopChanged.
            if ((dirtyFlags & 0x30000000100L) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(8, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            // 0x3fdfdbffe6fL is every bit from 0 to 41 except 4, 7, 8, 22, 25 and 33, the
            // view-model-level observables. In the lowest byte, hex 6f, the 6 covers bits 4 to 7
            // as binary 0110, which leaves out bits 4 (subtitle) and 7 (saveButtonText). The model
            // is fetched only when one of its fields or the view model changed.
            if ((dirtyFlags & 0x3fdfdbffe6fL) != 0) {
                // getDataModel is called afresh but is not registered. Replacing the model object
                // inside the view model is therefore only picked up when bit 40 or 41 is next set.
                EducationModel model = viewModel != null ? viewModel.getDataModel() : null;
                if ((dirtyFlags & 0x30000000001L) != 0) {
                    ObservableField<String> errorPercentage = model != null ? model.getErrorPercentage() : null;
                    updateRegistration(0, errorPercentage);
                    if (errorPercentage != null) {
                        errorPercentageText = errorPercentage.get();
                    }
                }
                if ((dirtyFlags & 0x30000000002L) != 0) {
                    ObservableField<String> errorGradingSystem = model != null ? model.getErrorGradingSystem() : null;
                    updateRegistration(1, errorGradingSystem);
                    if (errorGradingSystem != null) {
                        errorGradingSystemText = errorGradingSystem.get();
                    }
                }
                if ((dirtyFlags & 0x30000000004L) != 0) {
                    ObservableField<String> errorHq = model != null ? model.getErrorHq() : null;
                    updateRegistration(2, errorHq);
                    if (errorHq != null) {
                        errorHqText = errorHq.get();
                    }
                }
                if ((dirtyFlags & 0x30000000008L) != 0) {
                    // Slot 3 holds the institute-name visibility, applied later to both
                    // instituteHeader and instituteSection.
                    ObservableInt visibleInstituteName = model != null ? model.isVisibleInstituteName() : null;
                    updateRegistration(3, visibleInstituteName);
                    if (visibleInstituteName != null) {
                        instituteNameVisibility = visibleInstituteName.get();
                    }
                }
                if ((dirtyFlags & 0x30000000020L) != 0) {
                    ObservableField<String> medium = model != null ? model.getMedium() : null;
                    updateRegistration(5, medium);
                    if (medium != null) {
                        mediumText = medium.get();
                    }
                }
                if ((dirtyFlags & 0x30000000040L) != 0) {
                    ObservableField<String> errorBoard = model != null ? model.getErrorBoard() : null;
                    updateRegistration(6, errorBoard);
                    if (errorBoard != null) {
                        errorBoardText = errorBoard.get();
                    }
                }
                if ((dirtyFlags & 0x30000000200L) != 0) {
                    ObservableField<String> highestQualification = model != null ? model.getHighestQualification() : null;
                    updateRegistration(9, highestQualification);
                    if (highestQualification != null) {
                        highestQualificationText = highestQualification.get();
                    }
                }
                if ((dirtyFlags & 0x30000000400L) != 0) {
                    ObservableField<String> specialisation = model != null ? model.getSpecialisation() : null;
                    updateRegistration(10, specialisation);
                    if (specialisation != null) {
                        specialisationText = specialisation.get();
                    }
                }
                if ((dirtyFlags & 0x30000000800L) != 0) {
                    ObservableField<String> errorYOP = model != null ? model.getErrorYOP() : null;
                    updateRegistration(11, errorYOP);
                    if (errorYOP != null) {
                        errorYopText = errorYOP.get();
                    }
                }
                if ((dirtyFlags & 0x30000001000L) != 0) {
                    ObservableField<String> instituteName = model != null ? model.getInstituteName() : null;
                    updateRegistration(12, instituteName);
                    if (instituteName != null) {
                        instituteNameText = instituteName.get();
                    }
                }
                if ((dirtyFlags & 0x30000002000L) != 0) {
                    ObservableField<String> gradingSystem = model != null ? model.getGradingSystem() : null;
                    updateRegistration(13, gradingSystem);
                    if (gradingSystem != null) {
                        gradingSystemText = gradingSystem.get();
                    }
                }
                if ((dirtyFlags & 0x30000004000L) != 0) {
                    ObservableField<String> errorSpecialisation = model != null ? model.getErrorSpecialisation() : null;
                    updateRegistration(14, errorSpecialisation);
                    if (errorSpecialisation != null) {
                        errorSpecialisationText = errorSpecialisation.get();
                    }
                }
                if ((dirtyFlags & 0x30000008000L) != 0) {
                    ObservableField<String> errorIName = model != null ? model.getErrorIName() : null;
                    updateRegistration(15, errorIName);
                    if (errorIName != null) {
                        errorINameText = errorIName.get();
                    }
                }
                // Background observables are not unwrapped. The observable itself is handed to
                // applyBackground, and registering it lets its own change notifications mark bit
                // 16.
                if ((dirtyFlags & 0x30000010000L) != 0) {
                    mediumBg = model != null ? model.getMediumBg() : null;
                    updateRegistration(16, mediumBg);
                }
                if ((dirtyFlags & 0x30000020000L) != 0) {
                    gradingSystemBg = model != null ? model.getGradingSystemBg() : null;
                    updateRegistration(17, gradingSystemBg);
                }
                if ((dirtyFlags & 0x30000040000L) != 0) {
                    specialisationBG = model != null ? model.getSpecialisationBG() : null;
                    updateRegistration(18, specialisationBG);
                }
                if ((dirtyFlags & 0x30000080000L) != 0) {
                    instituteNameBg = model != null ? model.getInstituteNameBg() : null;
                    updateRegistration(19, instituteNameBg);
                }
                if ((dirtyFlags & 0x30000100000L) != 0) {
                    // Slot 20 holds specialisation visibility, shared later by
                    // specialisationHeader and specialisationSection.
                    ObservableInt visibleSpecialisation = model != null ? model.isVisibleSpecialisation() : null;
                    updateRegistration(20, visibleSpecialisation);
                    if (visibleSpecialisation != null) {
                        specialisationVisibility = visibleSpecialisation.get();
                    }
                }
                if ((dirtyFlags & 0x30000200000L) != 0) {
                    ObservableField<String> percentage = model != null ? model.getPercentage() : null;
                    updateRegistration(21, percentage);
                    if (percentage != null) {
                        percentageText = percentage.get();
                    }
                }
                if ((dirtyFlags & 0x30000800000L) != 0) {
                    boardBg = model != null ? model.getBoardBg() : null;
                    updateRegistration(23, boardBg);
                }
                if ((dirtyFlags & 0x30001000000L) != 0) {
                    ObservableInt visibleBoard = model != null ? model.isVisibleBoard() : null;
                    updateRegistration(24, visibleBoard);
                    if (visibleBoard != null) {
                        boardVisibility = visibleBoard.get();
                    }
                }
                if ((dirtyFlags & 0x30004000000L) != 0) {
                    percentageBg = model != null ? model.getPercentageBg() : null;
                    updateRegistration(26, percentageBg);
                }
                if ((dirtyFlags & 0x30008000000L) != 0) {
                    ObservableInt visibleMedium = model != null ? model.isVisibleMedium() : null;
                    updateRegistration(27, visibleMedium);
                    if (visibleMedium != null) {
                        mediumVisibility = visibleMedium.get();
                    }
                }
                if ((dirtyFlags & 0x30010000000L) != 0) {
                    ObservableInt visibleMarks = model != null ? model.isVisibleMarks() : null;
                    updateRegistration(28, visibleMarks);
                    if (visibleMarks != null) {
                        marksVisibility = visibleMarks.get();
                    }
                }
                if ((dirtyFlags & 0x30020000000L) != 0) {
                    ObservableField<String> board = model != null ? model.getBoard() : null;
                    updateRegistration(29, board);
                    if (board != null) {
                        boardText = board.get();
                    }
                }
                if ((dirtyFlags & 0x30040000000L) != 0) {
                    hqBg = model != null ? model.getHqBg() : null;
                    updateRegistration(30, hqBg);
                }
                if ((dirtyFlags & 0x30080000000L) != 0) {
                    ObservableField<String> errorMedium = model != null ? model.getErrorMedium() : null;
                    updateRegistration(31, errorMedium);
                    if (errorMedium != null) {
                        errorMediumText = errorMedium.get();
                    }
                }
                if ((dirtyFlags & 0x30100000000L) != 0) {
                    // Slot 32 holds whether zipInput is enabled. Without a model it stays false,
                    // so the field is disabled.
                    ObservableBoolean enabledSpecialization = model != null ? model.isEnabledSpecialization() : null;
                    updateRegistration(32, enabledSpecialization);
                    if (enabledSpecialization != null) {
                        specialisationEnabled = enabledSpecialization.get();
                    }
                }
                if ((dirtyFlags & 0x30400000000L) != 0) {
                    ObservableField<String> yearOfPassing = model != null ? model.getYearOfPassing() : null;
                    updateRegistration(34, yearOfPassing);
                    if (yearOfPassing != null) {
                        yearOfPassingText = yearOfPassing.get();
                    }
                }
                if ((dirtyFlags & 0x30800000000L) != 0) {
                    ObservableBoolean enabledMedium = model != null ? model.isEnabledMedium() : null;
                    updateRegistration(35, enabledMedium);
                    if (enabledMedium != null) {
                        mediumEnabled = enabledMedium.get();
                    }
                }
                if ((dirtyFlags & 0x31000000000L) != 0) {
                    ObservableBoolean enabledInstituteName = model != null ? model.isEnabledInstituteName() : null;
                    updateRegistration(36, enabledInstituteName);
                    if (enabledInstituteName != null) {
                        instituteNameEnabled = enabledInstituteName.get();
                    }
                }
                // marks is a plain getter, read only when the view model changed or everything was
                // invalidated, and never registered. A new value set elsewhere stays off screen
                // until one of those two events.
                marks = viewModelDirty != 0 && model != null ? model.getMarks() : null;
                // The checked radio id is registered in slot 37. With no model it stays 0.
                if ((dirtyFlags & 0x32000000000L) != 0) {
                    ObservableInt eduTypeViewId = model != null ? model.getEduTypeViewId() : null;
                    updateRegistration(37, eduTypeViewId);
                    if (eduTypeViewId != null) {
                        checkedEduTypeId = eduTypeViewId.get();
                    }
                }
                // The year-of-passing background observable sits in slot 38 and is later applied
                // to countryInput.
                if ((dirtyFlags & 0x34000000000L) != 0) {
                    yopBg = model != null ? model.getYopBg() : null;
                    updateRegistration(38, yopBg);
                }
                // Slot 39 holds whether nameInput is enabled. Its mask 0x38000000000L is bits 40,
                // 41 and 39.
                if ((dirtyFlags & 0x38000000000L) != 0) {
                    ObservableBoolean enabledBoard = model != null ? model.isEnabledBoard() : null;
                    updateRegistration(39, enabledBoard);
                    if (enabledBoard != null) {
                        boardEnabled = enabledBoard.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30000400000L) != 0) {
                // Back at view-model level, outside the model block: progressVisibility in slot 22
                // drives percentageRow.
                ObservableInt viewModelProgressVisibility = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateRegistration(22, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibility = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30002000000L) != 0) {
                ObservableField<Float> viewModelWeightageProgress = viewModel != null ? viewModel.getWeightageProgress() : null;
                updateRegistration(25, viewModelWeightageProgress);
                // safeUnbox turns a null Float into 0f. With no weightageProgress value, the
                // arrows are set to 0 degrees rather than throwing.
                rotation = ViewDataBinding.safeUnbox(viewModelWeightageProgress != null ? viewModelWeightageProgress.get() : null);
            }
            if ((dirtyFlags & 0x30200000000L) != 0) {
                // headerVisibility in slot 33 drives bottomSection alone.
                ObservableInt viewModelHeaderVisibility = viewModel != null ? viewModel.getHeaderVisibility() : null;
                updateRegistration(33, viewModelHeaderVisibility);
                if (viewModelHeaderVisibility != null) {
                    headerVisibility = viewModelHeaderVisibility.get();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x30000000000L) != 0) {
            // Listeners depend only on which view model is bound, so they are rewired only when
            // bit 40 or 41 is set. When the view model is null, every setter here receives null
            // and the inputs stop responding to taps.
            this.submitButton.setOnClickListener(onSubmitClickListener);
            this.nameInput.setOnClickListener(onBoardClickListener);
            // nameInput gets a text watcher that forwards onTextChanged to the view model's
            // onBoardTextChanged, plus the inverse listener that writes the board field. The
            // before and after callbacks are null. A forwarded call passes start, before and count
            // unchanged: typing one character after "ab" gives start 2, before 0, count 1.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, onBoardTextChangedListener, null, boardAttrChanged);
            this.emailInput.setOnClickListener(onMarksClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, onGradingTextChangedListener, null, gradingSystemAttrChanged);
            this.phoneInput.setOnClickListener(onHighestQualificationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, onHighestQualTextChangedListener, null, highestQualAttrChanged);
            this.passwordInput.setOnClickListener(onCollegeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, onInstituteTextChangedListener, null, instituteNameAttrChanged);
            // confirmInput's text is set only here, from marks, so it is refreshed only by a new
            // view model or a full invalidation.
            TextViewBindingAdapter.setText(this.confirmInput, marks);
            this.addressInput.setOnClickListener(onMediumClickListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, onMediumTextChangedListener, null, mediumAttrChanged);
            this.cityInput.setOnClickListener(onPercentageClickListener);
            // cityInput has no inverse listener. Percentage edits reach the view model only
            // through onPercentageTextChanged and do not write the model's percentage field from
            // here.
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, onPercentageTextChangedListener, null, null);
            this.zipInput.setOnClickListener(onSpecialisationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, onSpecialisationTextChangedListener, null, specialisationAttrChanged);
            this.countryInput.setOnClickListener(onYearOfPassingClickListener);
            // countryInput forwards text changes to onYopTextChanged and also has no inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, onYearOfPassingTextChangedListener, null, null);
            // countryLayout gets the same year-of-passing click listener as countryInput, so a tap
            // on either one calls onYearOfPassingClick.
            this.countryLayout.setOnClickListener(onYearOfPassingClickListener);
            // genderGroup forwards check changes to onEducationTypeChanged. With no inverse
            // listener, the checked id is not written back to eduTypeViewId by this binding.
            RadioGroupBindingAdapter.setListeners(this.genderGroup, onEducationTypeChangedListener, null);
        }
        if ((dirtyFlags & 0x30000000080L) != 0) {
            // Each block from here on applies one value when its own bit or bit 40 or 41 is set.
            // It uses the local computed above, which is null, false or 0 if the source was
            // missing.
            TextViewBindingAdapter.setText(this.submitButton, saveButtonText);
        }
        if ((dirtyFlags & 0x30000800000L) != 0) {
            // applyBackground receives the observable itself, which may be null when there is no
            // model.
            BackgroundBindings.applyBackground(this.nameInput, boardBg);
        }
        if ((dirtyFlags & 0x38000000000L) != 0) {
            // nameInput's enabled state comes from the model's enabledBoard.
            this.nameInput.setEnabled(boardEnabled);
        }
        if ((dirtyFlags & 0x30020000000L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, boardText);
        }
        if ((dirtyFlags & 0x30000000040L) != 0) {
            // The board error text is passed to nameLayout together with Boolean.TRUE; the text is
            // null when the model or the error field is missing.
            UtilsKt.setInputError(this.nameLayout, errorBoardText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000000002L) != 0) {
            UtilsKt.setInputError(this.emailLayout, errorGradingSystemText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000020000L) != 0) {
            BackgroundBindings.applyBackground(this.emailInput, gradingSystemBg);
        }
        if ((dirtyFlags & 0x30000002000L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, gradingSystemText);
        }
        if ((dirtyFlags & 0x30040000000L) != 0) {
            // The hqBg observable drives two views, phoneInput and confirmInput. A change in slot
            // 30 updates both backgrounds together.
            BackgroundBindings.applyBackground(this.phoneInput, hqBg);
            BackgroundBindings.applyBackground(this.confirmInput, hqBg);
        }
        if ((dirtyFlags & 0x30000000200L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, highestQualificationText);
        }
        if ((dirtyFlags & 0x30000000004L) != 0) {
            UtilsKt.setInputError(this.phoneLayout, errorHqText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000008000L) != 0) {
            UtilsKt.setInputError(this.passwordLayout, errorINameText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000080000L) != 0) {
            BackgroundBindings.applyBackground(this.passwordInput, instituteNameBg);
        }
        if ((dirtyFlags & 0x31000000000L) != 0) {
            // passwordInput is enabled from enabledInstituteName. emailInput, phoneInput,
            // cityInput and countryInput have no enabled binding.
            this.passwordInput.setEnabled(instituteNameEnabled);
        }
        if ((dirtyFlags & 0x30000001000L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, instituteNameText);
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // Guarded by bit 41 alone, so this runs on invalidateAll but not on setViewModel. The
            // marks inverse listener reads the view model at call time, and the null error on
            // confirmLayout depends on nothing, so neither needs redoing for a new view model.
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, marksAttrChanged);
            UtilsKt.setInputError(this.confirmLayout, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000010000L) != 0) {
            BackgroundBindings.applyBackground(this.addressInput, mediumBg);
        }
        if ((dirtyFlags & 0x30800000000L) != 0) {
            // addressInput's enabled state follows the model's enabledMedium.
            this.addressInput.setEnabled(mediumEnabled);
        }
        if ((dirtyFlags & 0x30000000020L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, mediumText);
        }
        if ((dirtyFlags & 0x30080000000L) != 0) {
            // addressLayout shows the medium error.
            UtilsKt.setInputError(this.addressLayout, errorMediumText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30004000000L) != 0) {
            BackgroundBindings.applyBackground(this.cityInput, percentageBg);
        }
        if ((dirtyFlags & 0x30000200000L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, percentageText);
        }
        if ((dirtyFlags & 0x30000004000L) != 0) {
            // cityLayout shows the specialisation error text, while cityInput shows the percentage
            // value.
            UtilsKt.setInputError(this.cityLayout, errorSpecialisationText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000040000L) != 0) {
            BackgroundBindings.applyBackground(this.zipInput, specialisationBG);
        }
        if ((dirtyFlags & 0x30100000000L) != 0) {
            // zipInput's enabled state follows enabledSpecialization, read from slot 32.
            this.zipInput.setEnabled(specialisationEnabled);
        }
        if ((dirtyFlags & 0x30000000400L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, specialisationText);
        }
        if ((dirtyFlags & 0x34000000000L) != 0) {
            // countryInput's background follows the year-of-passing background observable in slot
            // 38.
            BackgroundBindings.applyBackground(this.countryInput, yopBg);
        }
        if ((dirtyFlags & 0x30400000000L) != 0) {
            TextViewBindingAdapter.setText(this.countryInput, yearOfPassingText);
        }
        if ((dirtyFlags & 0x30000000800L) != 0) {
            // countryLayout shows the year-of-passing error.
            UtilsKt.setInputError(this.countryLayout, errorYopText, Boolean.TRUE);
        }
        // View.setRotation needs API level 11, so the rotation step is skipped on older builds. A
        // single rotation value is shared by all seven arrow icons.
        if ((dirtyFlags & 0x30002000000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowIcon1.setRotation(rotation);
            this.arrowIcon2.setRotation(rotation);
            this.arrowIcon3.setRotation(rotation);
            this.arrowIcon4.setRotation(rotation);
            this.arrowIcon5.setRotation(rotation);
            this.arrowIcon6.setRotation(rotation);
            this.arrowIcon7.setRotation(rotation);
        }
        if ((dirtyFlags & 0x30001000000L) != 0) {
            // Each header and its section share one visibility value, so the two always appear or
            // hide together.
            this.boardHeader.setVisibility(boardVisibility);
            this.boardSection.setVisibility(boardVisibility);
        }
        if ((dirtyFlags & 0x30008000000L) != 0) {
            this.mediumHeader.setVisibility(mediumVisibility);
            this.mediumSection.setVisibility(mediumVisibility);
        }
        if ((dirtyFlags & 0x30200000000L) != 0) {
            // bottomSection alone follows headerVisibility; topSection is never changed by this
            // binding.
            this.bottomSection.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x30000000008L) != 0) {
            this.instituteHeader.setVisibility(instituteNameVisibility);
            this.instituteSection.setVisibility(instituteNameVisibility);
        }
        if ((dirtyFlags & 0x30000000100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x30010000000L) != 0) {
            this.marksHeader.setVisibility(marksVisibility);
            this.marksSection.setVisibility(marksVisibility);
        }
        if ((dirtyFlags & 0x30000000001L) != 0) {
            // The percentage error is shown on errorInputLayout, not on cityLayout.
            UtilsKt.setInputError(this.errorInputLayout, errorPercentageText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000000010L) != 0) {
            // helpText receives the Spanned subtitle, so any spans it carries are kept.
            TextViewBindingAdapter.setText(this.helpText, subtitle);
        }
        if ((dirtyFlags & 0x30000400000L) != 0) {
            // percentageRow follows progressVisibility from slot 22.
            this.percentageRow.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x30000100000L) != 0) {
            this.specialisationHeader.setVisibility(specialisationVisibility);
            this.specialisationSection.setVisibility(specialisationVisibility);
        }
        if ((dirtyFlags & 0x32000000000L) != 0) {
            // The adapter checks the button with this id only when it differs from the group's
            // currently checked id. This avoids re-firing the change listener when nothing
            // changed.
            RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, checkedEduTypeId);
        }
    }

    // Listener Stub Implementations
    public static class ViewClickListener implements View.OnClickListener{
        /**
         * Forwards submitButton clicks to onSubmitClick. Every stub below follows the same shape:
         * it holds the last view model given to setValue, and onClick calls it without a null
         * check.
         */
        private EducationDetailsViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener. In practice
         * executeBindings calls setValue only with a non-null view model.
         */
        public ViewClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
    /**
     * Forwards passwordInput's text changes to onInstituteTextChanged, passing the same start,
     * before and count the view reported.
     */
    public static class InstituteTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public InstituteTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onInstituteTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards cityInput clicks to onPercentageClick.
     */
    public static class ToggleClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public ToggleClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPercentageClick(arg0);
        }
    }
    /**
     * Forwards emailInput clicks to onMarksClick.
     */
    public static class SecondClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public SecondClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMarksClick(arg0);
        }
    }
    /**
     * Forwards zipInput clicks to onSpecialisationClick.
     */
    public static class StateClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public StateClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSpecialisationClick(arg0);
        }
    }
    /**
     * Forwards phoneInput clicks to onHighestQualificationClick.
     */
    public static class ThirdClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public ThirdClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onHighestQualificationClick(arg0);
        }
    }
    /**
     * Forwards cityInput's text changes to onPercentageTextChanged. It is the only path by which
     * cityInput edits reach the view model.
     */
    public static class MarksTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public MarksTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onPercentageTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards clicks from both countryInput and countryLayout to onYearOfPassingClick; one
     * instance serves both views.
     */
    public static class YearClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public YearClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onYearOfPassingClick(arg0);
        }
    }
    /**
     * Forwards nameInput's text changes to onBoardTextChanged. It runs alongside boardAttrChanged,
     * which also fires for the same edit.
     */
    public static class MediumTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public MediumTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onBoardTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards emailInput's text changes to onGradingTextChanged, alongside
     * gradingSystemAttrChanged.
     */
    public static class GradingTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public GradingTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onGradingTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards countryInput's text changes to onYopTextChanged.
     */
    public static class HighestQualTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public HighestQualTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onYopTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards phoneInput's text changes to onHighestQualificationTextChanged, alongside
     * highestQualAttrChanged.
     */
    public static class SpecialisationTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public SpecialisationTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onHighestQualificationTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards zipInput's text changes to onSpecialisationTextChanged, alongside
     * specialisationAttrChanged.
     */
    public static class BoardTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public BoardTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onSpecialisationTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards addressInput clicks to onMediumClick.
     */
    public static class SaveClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public SaveClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMediumClick(arg0);
        }
    }
    /**
     * Forwards nameInput clicks to onBoardClick.
     */
    public static class ArrowClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public ArrowClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBoardClick(arg0);
        }
    }
    /**
     * Forwards passwordInput clicks to onCollegeClick.
     */
    public static class FirstClickListener implements View.OnClickListener{
        private EducationDetailsViewModel value;
        public FirstClickListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCollegeClick(arg0);
        }
    }
    /**
     * Forwards addressInput's text changes to onMediumTextChanged, alongside mediumAttrChanged.
     */
    public static class PercentageTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private EducationDetailsViewModel value;
        public PercentageTextWatcher setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onMediumTextChanged(s,start,before,count);
        }
    }
    /**
     * Forwards genderGroup check changes to onEducationTypeChanged with the group and the newly
     * checked id. The id is one of the buttons in slots 47 to 49, or whatever the group reports
     * when it is cleared.
     */
    public static class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{
        private EducationDetailsViewModel value;
        public RadioCheckListener setValue(EducationDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            this.value.onEducationTypeChanged(group,checkedId);
        }
    }
}
