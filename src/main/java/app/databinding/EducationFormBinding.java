/*
 * Binds an education-entry form layout to an EducationViewModel and the EducationModel it returns,
 * so model values drive the views and typed text flows back into the model. Observables from the
 * model, plus one progress field from the view model, are registered under local ids 0 to 29, and
 * each change sets the matching bit in a dirty mask. A rebind takes the mask once, re-reads only
 * values whose bits are set, then writes only the views that depend on them. User edits return
 * through eight inverse listeners, while nested static adapters forward text, click and radio
 * events to view-model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EducationModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment2.EducationViewModel;

public class EducationFormBinding extends EducationBindingBase  {
    /**
     * No included sub-layouts exist here, so null is handed to the view mapping step along with
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views that carry an id but no binding
     * expression; the constructor casts these slots into the radio buttons and title text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 38 to 42 are filled here; slots 0 to 37 are located by the mapping step from
        // the layout itself. A new id-only view needs an unused slot and a larger array size in
        // the public constructor.
        sViewsWithIds = new SparseIntArray();
        // A slot number must match the cast used for it in the private constructor, e.g. slot 38
        // is cast to TextView and slots 40 to 42 to RadioButton.
        sViewsWithIds.put(R.id.tvTitle, 38);
        sViewsWithIds.put(R.id.tvHQTitle, 39);
        sViewsWithIds.put(R.id.rbFullTime, 40);
        sViewsWithIds.put(R.id.rbPartTime, 41);
        sViewsWithIds.put(R.id.rbCorrespondence, 42);
    }

    /**
     * Root LinearLayout from slot 0; its tag is cleared like the others, but no binding write
     * touches it.
     */
    @Nullable
    private final LinearLayout mRootLayout;

    /**
     * Two-way path for the board input: the text watcher installed at rebind calls this, and it
     * copies the current text into the model's board field. A null view model, model or field
     * drops the edit without error. Setting the field fires onFieldChange with local id 2 (bit
     * 0x4), which queues a rebind that writes the same text back to the view.
     */
    private InverseBindingListener mBoardChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The adapter helper returns the view's text as a String, so the model receives an
            // immutable snapshot rather than the live editable buffer.
            String _this_BoardInput_text = TextViewBindingAdapter.getTextString(boardInput);
            // The view model is read from the base-class field at event time, so the edit lands in
            // whichever view model is current, not the one present when this listener was created.
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            // Each step of the chain is checked separately; any null ends the update with nothing
            // written.
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelBoard = educationModel.getBoard();
                    if (educationModelBoard != null) {
                        // Setting an ObservableField to a value equal to its current one still
                        // goes through set, so the model decides whether observers are notified.
                        educationModelBoard.set(_this_BoardInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same two-way pattern for the education-type input, writing into getEducationType, which is
     * observed under local id 0 (bit 0x1).
     */
    private InverseBindingListener mEducationTypeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_EducationTypeInput_text = TextViewBindingAdapter.getTextString(educationTypeInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelEducationType = educationModel.getEducationType();
                    if (educationModelEducationType != null) {
                        educationModelEducationType.set(_this_EducationTypeInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the highest-qualification input, writing into getHighestQualification,
     * observed under local id 27 (bit 0x8000000).
     */
    private InverseBindingListener mHighestQualificationChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_HqInput_text = TextViewBindingAdapter.getTextString(hqInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelHighestQualification = educationModel.getHighestQualification();
                    if (educationModelHighestQualification != null) {
                        educationModelHighestQualification.set(_this_HqInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the institute input, writing into getInstituteName, observed under local id
     * 10 (bit 0x400).
     */
    private InverseBindingListener mInstituteNameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_InstituteInput_text = TextViewBindingAdapter.getTextString(instituteInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelInstituteName = educationModel.getInstituteName();
                    if (educationModelInstituteName != null) {
                        educationModelInstituteName.set(_this_InstituteInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the medium input, writing into getMedium, observed under local id 1 (bit
     * 0x2).
     */
    private InverseBindingListener mMediumChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_MediumInput_text = TextViewBindingAdapter.getTextString(mediumInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelMedium = educationModel.getMedium();
                    if (educationModelMedium != null) {
                        educationModelMedium.set(_this_MediumInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the percentage input; the value is kept as the raw String with no numeric
     * parsing, and it is observed under local id 17 (bit 0x20000).
     */
    private InverseBindingListener mPercentageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_PercentageInput_text = TextViewBindingAdapter.getTextString(percentageInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelPercentage = educationModel.getPercentage();
                    if (educationModelPercentage != null) {
                        educationModelPercentage.set(_this_PercentageInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the specialisation input, writing into getSpecialisation, observed under
     * local id 4 (bit 0x10).
     */
    private InverseBindingListener mSpecialisationChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_SpecialisationInput_text = TextViewBindingAdapter.getTextString(specialisationInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelSpecialisation = educationModel.getSpecialisation();
                    if (educationModelSpecialisation != null) {
                        educationModelSpecialisation.set(_this_SpecialisationInput_text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the year-of-passing input; the year is stored as typed text, observed under
     * local id 25 (bit 0x2000000).
     */
    private InverseBindingListener mYearOfPassingChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this_YearOfPassingInput_text = TextViewBindingAdapter.getTextString(yearOfPassingInput);
            EducationViewModel viewModel = EducationFormBinding.this.viewModel;
            if (viewModel != null) {
                EducationModel educationModel = viewModel.getModel();
                if (educationModel != null) {
                    ObservableField<String> educationModelYearOfPassing = educationModel.getYearOfPassing();
                    if (educationModelYearOfPassing != null) {
                        educationModelYearOfPassing.set(_this_YearOfPassingInput_text);
                    }
                }
            }
        }
    };

    /**
     * Views from slots 6, 7, 10 to 12, 15 to 17, 20 to 22, 25 to 27, 30, 33 and 37 are held only
     * by this class. The icons are rotated by the progress value, and each label and coordinator
     * pair is shown or hidden together by one visibility value from the model.
     */
    @NonNull
    private final AppCompatImageView mBoardIcon;
    @NonNull
    private final TextView mBoardLabel;
    @NonNull
    private final CoordinatorLayout mBoardLayout;
    @NonNull
    private final AppCompatImageView mEducationTypeIcon;
    @NonNull
    private final TextView mEducationTypeLabel;
    @NonNull
    private final CoordinatorLayout mEducationTypeLayout;
    @NonNull
    private final AppCompatImageView mSpecialisationIcon;
    @NonNull
    private final TextView mSpecialisationLabel;
    @NonNull
    private final CoordinatorLayout mSpecialisationLayout;
    @NonNull
    private final AppCompatImageView mInstituteNameIcon;
    @NonNull
    private final TextView mInstituteNameLabel;
    @NonNull
    private final CoordinatorLayout mInstituteNameLayout;
    /**
     * Year, medium and percentage icons have no paired label or layout in this class; rotation is
     * the only binding applied to them.
     */
    @NonNull
    private final AppCompatImageView mYearIcon;
    @NonNull
    private final AppCompatImageView mMediumIcon;
    @NonNull
    private final AppCompatImageView mPercentageIcon;
    @NonNull
    private final AppCompatImageView mHighestQualificationIcon;
    /**
     * Highest-qualification label from slot 7; its text comes from the view model's select hint
     * and refreshes only when bit 30 or 31 is set.
     */
    @Nullable
    private final TextView mHighestQualificationLabel;
    // Bits 0-29 track the observed fields, bit 30 the view model, bit 31 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * These adapter objects are created lazily on the first rebind that has a view model and are
     * then reused; later rebinds re-point them at the current view model through attach instead of
     * allocating new ones.
     */
    private EducationClickListener mEducationClickListener;
    private EducationTypeClickListener mEducationTypeClickListener;
    private EducationTypeCheckedListener mEducationTypeCheckedListener;
    private EducationTypeWatcher mEducationTypeWatcher;
    /**
     * One instance of this listener is installed on all eight text inputs, so the view model's
     * onClick has to tell the inputs apart from the view it receives.
     */
    private EducationTextClickListener mEducationTextClickListener;
    private HighestQualificationWatcher mHighestQualificationWatcher;
    private InstituteNameWatcher mInstituteNameWatcher;
    private YearOfPassingWatcher mYearOfPassingWatcher;
    private BoardWatcher mBoardWatcher;
    private MediumWatcher mMediumWatcher;
    private PercentageWatcher mPercentageWatcher;
    private SpecialisationWatcher mSpecialisationWatcher;

    /**
     * Maps the inflated root into a 43-slot array, indices 0 to 42, using the layout's tags for
     * bound views and sViewsWithIds for the rest, then delegates to the private constructor.
     */
    public EducationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 43 must stay one above the highest slot used, here 42 for rbCorrespondence.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and stores it. The 30 passed to the base is the number of
     * observable slots, matching local ids 0 to 29 in onFieldChange and updateRegistration; adding
     * an observed field means raising this count and the masks that test it.
     */
    private EducationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against the base constructor's parameter list, so moving a slot
        // index or a cast feeds the wrong view into a field, failing at the cast or binding the
        // wrong widget.
        super(bindingComponent, root, 30
                , (AppCompatImageView) bindings[2]
                , (AppCompatEditText) bindings[14]
                , (AppCompatEditText) bindings[36]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[29]
                , (AppCompatEditText) bindings[19]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[24]
                , (AppCompatEditText) bindings[32]
                , (AppCompatImageView) bindings[3]
                , (RadioButton) bindings[42]
                , (RadioButton) bindings[40]
                , (RadioButton) bindings[41]
                , (RadioGroup) bindings[34]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[35]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[28]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[31]
                , (TextView) bindings[39]
                , (TextView) bindings[1]
                , (TextView) bindings[38]
        );
        // The mapping step finds bound views through their tags; clearing each tag afterwards
        // leaves no binding marker on the view.
        this.hqSelector.setTag(null);
        this.boardInput.setTag(null);
        this.educationTypeInput.setTag(null);
        this.hqInput.setTag(null);
        this.instituteInput.setTag(null);
        this.mediumInput.setTag(null);
        this.percentageInput.setTag(null);
        this.specialisationInput.setTag(null);
        this.yearOfPassingInput.setTag(null);
        this.educationTypeContainer.setTag(null);
        // Slot 0 is the layout's root, so mapBindings places the LinearLayout here.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBoardIcon = (AppCompatImageView) bindings[10];
        this.mBoardIcon.setTag(null);
        this.mBoardLabel = (TextView) bindings[11];
        this.mBoardLabel.setTag(null);
        this.mBoardLayout = (CoordinatorLayout) bindings[12];
        this.mBoardLayout.setTag(null);
        this.mEducationTypeIcon = (AppCompatImageView) bindings[15];
        this.mEducationTypeIcon.setTag(null);
        this.mEducationTypeLabel = (TextView) bindings[16];
        this.mEducationTypeLabel.setTag(null);
        this.mEducationTypeLayout = (CoordinatorLayout) bindings[17];
        this.mEducationTypeLayout.setTag(null);
        this.mSpecialisationIcon = (AppCompatImageView) bindings[20];
        this.mSpecialisationIcon.setTag(null);
        this.mSpecialisationLabel = (TextView) bindings[21];
        this.mSpecialisationLabel.setTag(null);
        this.mSpecialisationLayout = (CoordinatorLayout) bindings[22];
        this.mSpecialisationLayout.setTag(null);
        this.mInstituteNameIcon = (AppCompatImageView) bindings[25];
        this.mInstituteNameIcon.setTag(null);
        this.mInstituteNameLabel = (TextView) bindings[26];
        this.mInstituteNameLabel.setTag(null);
        this.mInstituteNameLayout = (CoordinatorLayout) bindings[27];
        this.mInstituteNameLayout.setTag(null);
        this.mYearIcon = (AppCompatImageView) bindings[30];
        this.mYearIcon.setTag(null);
        this.mMediumIcon = (AppCompatImageView) bindings[33];
        this.mMediumIcon.setTag(null);
        this.mPercentageIcon = (AppCompatImageView) bindings[37];
        this.mPercentageIcon.setTag(null);
        this.mHighestQualificationIcon = (AppCompatImageView) bindings[6];
        this.mHighestQualificationIcon.setTag(null);
        this.mHighestQualificationLabel = (TextView) bindings[7];
        this.mHighestQualificationLabel.setTag(null);
        this.educationTypeGroup.setTag(null);
        this.boardInputLayout.setTag(null);
        this.educationTypeInputLayout.setTag(null);
        this.hqInputLayout.setTag(null);
        this.instituteInputLayout.setTag(null);
        this.mediumInputLayout.setTag(null);
        this.percentageInputLayout.setTag(null);
        this.specialisationInputLayout.setTag(null);
        this.yearOfPassingInputLayout.setTag(null);
        this.profileBuildingLayout.setTag(null);
        // Associates the root view with this binding so the binding can be retrieved from that
        // view later.
        setRootTag(root);
        // Replaces the initial all-ones mask with bit 31 alone and schedules the first rebind, so
        // the first executeBindings reads every value and registers every observable.
        invalidateAll();
    }

    /**
     * Returns true from the moment any change handler or setter sets a bit until the next
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock the change handlers use, because an observable may
        // be set from a thread other than the one running the rebind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a complete refresh: every read and write block below tests a mask that includes bit
     * 31, so all values are re-read, all observables re-registered and all views rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending field bits are discarded because bit 31
            // already covers every block they would trigger.
            mDirtyFlags = 0x80000000L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline, so
        // several invalidations before it runs collapse into one pass.
        requestRebind();
    }

    /**
     * Routes a notification from a registered observable to its handler. localFieldId is the slot
     * that executeBindings passed to updateRegistration, and each case casts to the type
     * registered there: slots hold ObservableField<String>, ObservableInt, BackgroundObservable
     * or, for slot 19, ObservableField<Float>. A registration moved to another slot without
     * updating this switch makes the cast fail. Returning true tells the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow slot numbers 0 to 29 and each handler sets the bit 1 << slot, so slot n
        // and bit n must stay paired.
        switch (localFieldId) {
            case 0:
                return onChangeEducationType((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeMediumField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBoard((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEducationTypeBg((BackgroundObservable) object, fieldId);
            case 4:
                return onChangeSpecialisation((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeInstituteNameBg((BackgroundObservable) object, fieldId);
            case 6:
                return onChangeErrorMedium((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVisibleBoard((ObservableInt) object, fieldId);
            case 8:
                return onChangeVisibleSpecialisation((ObservableInt) object, fieldId);
            case 9:
                return onChangeErrorBoard((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeInstituteName((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeErrorEType((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeVisibleMedium((ObservableInt) object, fieldId);
            case 13:
                return onChangeErrorHq((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeErrorPercentage((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeHqBg((BackgroundObservable) object, fieldId);
            case 16:
                return onChangeBoardBg((BackgroundObservable) object, fieldId);
            case 17:
                return onChangePercentage((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeYopBg((BackgroundObservable) object, fieldId);
            case 19:
                // Slot 19 carries a Float field, so its handler takes ObservableField<Float>
                // rather than the String type used by the neighbouring slots.
                return onChangeProgress((ObservableField<Float>) object, fieldId);
            case 20:
                return onChangeVisibleInstituteName((ObservableInt) object, fieldId);
            case 21:
                return onChangeErrorYop((ObservableField<String>) object, fieldId);
            case 22:
                return onChangePercentageBg((BackgroundObservable) object, fieldId);
            case 23:
                return onChangeMediumBg((BackgroundObservable) object, fieldId);
            case 24:
                return onChangeErrorInstituteName((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeYearOfPassing((ObservableField<String>) object, fieldId);
            case 26:
                return onChangeSpecialisationBg((BackgroundObservable) object, fieldId);
            case 27:
                return onChangeHighestQualification((ObservableField<String>) object, fieldId);
            case 28:
                return onChangeEduTypeViewId((ObservableInt) object, fieldId);
            case 29:
                return onChangeErrorSpecialisation((ObservableField<String>) object, fieldId);
        }
        // An unknown slot id changes nothing and schedules no rebind.
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, which an observable reports when its whole value
     * changes; any other property id returns false and schedules nothing. On a match it ORs in 1
     * << slot under the lock, here 1 << 0 = 0x1.
     */
    private boolean onChangeEducationType(ObservableField<String> EducationType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // The bit is set before returning true, so the rebind that the base class schedules is
            // guaranteed to see this change.
            return true;
        }
        // Returning false means this notification leaves the dirty mask unchanged.
        return false;
    }

    private boolean onChangeMediumField(ObservableField<String> MediumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoard(ObservableField<String> Board, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds a BackgroundObservable rather than a value field; its bit 0x8 triggers only the
     * background write on the education-type input.
     */
    private boolean onChangeEducationTypeBg(BackgroundObservable EducationTypeBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpecialisation(ObservableField<String> Specialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstituteNameBg(BackgroundObservable InstituteNameBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMedium(ObservableField<String> ErrorMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 7, 8, 12 and 20 hold ObservableInt visibility values, and slot 28 a radio button id.
     * Slot 7 sets 0x80 = 1 << 7, which re-reads the value and shows or hides the board label and
     * layout.
     */
    private boolean onChangeVisibleBoard(ObservableInt VisibleBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleSpecialisation(ObservableInt VisibleSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorBoard(ObservableField<String> ErrorBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstituteName(ObservableField<String> InstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorEType(ObservableField<String> ErrorEType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleMedium(ObservableInt VisibleMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorHq(ObservableField<String> ErrorHq, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorPercentage(ObservableField<String> ErrorPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHqBg(BackgroundObservable HqBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoardBg(BackgroundObservable BoardBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePercentage(ObservableField<String> Percentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYopBg(BackgroundObservable YopBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is the only slot registered from the view model rather than the model; its bit
     * 0x80000 is left out of the model-read mask in executeBindings and drives only the icon
     * rotations.
     */
    private boolean onChangeProgress(ObservableField<Float> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleInstituteName(ObservableInt VisibleInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorYop(ObservableField<String> ErrorYop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePercentageBg(BackgroundObservable PercentageBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediumBg(BackgroundObservable MediumBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorInstituteName(ObservableField<String> ErrorInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYearOfPassing(ObservableField<String> YearOfPassing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpecialisationBg(BackgroundObservable SpecialisationBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighestQualification(ObservableField<String> HighestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28, bit 0x10000000, re-reads the id of the radio button that should be checked.
     */
    private boolean onChangeEduTypeViewId(ObservableInt EduTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorSpecialisation(ObservableField<String> ErrorSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the new view model in the base-class field, sets bit 30, notifies observers of
     * variable id 2 and schedules a rebind. Bit 30 makes the next pass re-attach every adapter and
     * re-read every model value. Passing null is accepted: the next pass then writes null text and
     * hints, visibility 0, progress 0, and removes the click and text-change listeners.
     */
    public void setViewModel(@Nullable EducationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Variable id 2 is the same id setVariable accepts, so listeners on this binding see the
        // change under that id.
        notifyPropertyChanged(2);
        // Several calls before the rebind runs collapse into one executeBindings with bit 30 set.
        super.requestRebind();
    }

    /**
     * Applies pending changes in two phases: it first reads every value whose bit is set into
     * locals, swapping observable registrations as it goes, then writes the views whose masks
     * match. Each read block and its write block share one mask; if they diverged, a write would
     * run with a local still at its default null or 0. Example: typing in the board field sets
     * only 0x4, so the listener block (0xc0000000) is skipped, only the 0xc0000004 read runs, and
     * boardInput's text is the single view write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        EducationViewModel viewModel = this.viewModel;
        // Every local starts at null, 0 or 0.0F; these defaults are what reach the views when the
        // view model, the model or a field is null.
        float androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0.0F;
        int viewModelTypeVisibility = 0;
        String viewModelSelectLabel = null;
        InstituteNameWatcher viewModelOnInstituteTextChangedAndroidxDatabindingTextChangeListener2InstituteNameWatcher = null;
        int viewModelHqVisibility = 0;
        YearOfPassingWatcher viewModelOnYopTextChangedAndroidxDatabindingTextChangeListener2YearOfPassingWatcher = null;
        String viewModelUniversityHint = null;
        EducationClickListener viewModelOnItemClickMViewModelAndroidViewViewOnClickListener = null;
        String viewModelDegreeHint = null;
        int viewModelProfileBuildingVisibility = 0;
        HighestQualificationWatcher viewModelOnHqTextChangedAndroidxDatabindingTextChangeListener2HqWatcher = null;
        String viewModelSelectHint = null;
        BoardWatcher viewModelOnBoardTextChangedAndroidxDatabindingTextChangeListener2BoardWatcher = null;
        String viewModelMediumHint = null;
        String viewModelPleaseSelectBoardText = null;
        EducationTextClickListener viewModelOnClickMEducationTextClickListener = null;
        String viewModelYearsHint = null;
        PercentageWatcher viewModelOnPercentageTextChangedAndroidxDatabindingTextChangeListener2PercentageWatcher = null;
        EducationTypeClickListener viewModelOnDeleteClickMViewModelAndroidViewViewOnClickListener = null;
        SpecialisationWatcher viewModelOnSpecialisationTextChangedAndroidxDatabindingTextChangeListener2SpecialisationWatcher = null;
        String viewModelFieldHint = null;
        EducationTypeWatcher viewModelOnEducationTypeTextChangedAndroidxDatabindingTextChangeListener2EducationTypeWatcher = null;
        String viewModelSelectText = null;
        EducationTypeCheckedListener viewModelOnEducationTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        MediumWatcher viewModelOnMediumTextChangedAndroidxDatabindingTextChangeListener2MediumWatcher = null;

        String educationModelEducationType = null;
        String educationModelMedium = null;
        String educationModelBoard = null;
        BackgroundObservable educationModelETypeBg = null;
        String educationModelSpecialisation = null;
        BackgroundObservable educationModelInstituteNameBg = null;
        String educationModelErrorMedium = null;
        int boardIsVisible = 0;
        int viewModelSpecialisationVisibility = 0;
        String educationModelErrorBoard = null;
        String educationModelInstituteName = null;
        String educationModelErrorEType = null;
        int educationModelMediumVisibility = 0;
        String educationModelErrorHq = null;
        String educationModelErrorPercentage = null;
        BackgroundObservable educationModelHqBg = null;
        BackgroundObservable educationModelBoardBg = null;
        String educationModelPercentage = null;
        BackgroundObservable educationModelYopBg = null;
        int educationModelVisibleInstituteName = 0;
        String educationModelErrorYop = null;
        BackgroundObservable educationModelPercentageBg = null;
        BackgroundObservable educationModelMediumBg = null;
        String educationModelErrorInstituteName = null;
        String educationModelYearOfPassing = null;
        BackgroundObservable educationModelSpecialisationBG = null;
        String educationModelHighestQualification = null;
        int eduTypeViewId = 0;
        String educationModelErrorSpecialisation = null;

        // With none of the 32 tracked bits set there is nothing to read, and every write block
        // below tests masks inside these bits, so those all skip as well.
        if ((dirtyFlags & 0xffffffffL) != 0L) {
            // Runs on bit 30 or 31 and only with a view model. Hints, labels and visibility come
            // from plain getters, not observables, so they refresh only on these two bits. With a
            // null view model the block is skipped and every listener local stays null.
            if ((dirtyFlags & 0xc0000000L) != 0L && viewModel != null) {
                viewModelTypeVisibility = viewModel.getTypeVisibility();
                viewModelSelectLabel = viewModel.getSelectLabel();
                // The adapter is created once per binding and kept in its field for later passes.
                if (this.mInstituteNameWatcher == null) {
                    this.mInstituteNameWatcher = new InstituteNameWatcher();
                }
                // attach re-points the shared instance at the current view model and returns it,
                // and this local is what setTextWatcher installs below.
                viewModelOnInstituteTextChangedAndroidxDatabindingTextChangeListener2InstituteNameWatcher = this.mInstituteNameWatcher.attach(viewModel);
                viewModelHqVisibility = viewModel.getHqVisibility();
                if (this.mYearOfPassingWatcher == null) {
                    this.mYearOfPassingWatcher = new YearOfPassingWatcher();
                }
                viewModelOnYopTextChangedAndroidxDatabindingTextChangeListener2YearOfPassingWatcher = this.mYearOfPassingWatcher.attach(viewModel);
                viewModelUniversityHint = viewModel.getUniversityHint();
                if (this.mEducationClickListener == null) {
                    this.mEducationClickListener = new EducationClickListener();
                }
                viewModelOnItemClickMViewModelAndroidViewViewOnClickListener = this.mEducationClickListener.attach(viewModel);
                viewModelDegreeHint = viewModel.getDegreeHint();
                viewModelProfileBuildingVisibility = viewModel.getProfileBuildingVisibility();
                if (this.mHighestQualificationWatcher == null) {
                    this.mHighestQualificationWatcher = new HighestQualificationWatcher();
                }
                viewModelOnHqTextChangedAndroidxDatabindingTextChangeListener2HqWatcher = this.mHighestQualificationWatcher.attach(viewModel);
                viewModelSelectHint = viewModel.getSelectHint();
                if (this.mBoardWatcher == null) {
                    this.mBoardWatcher = new BoardWatcher();
                }
                viewModelOnBoardTextChangedAndroidxDatabindingTextChangeListener2BoardWatcher = this.mBoardWatcher.attach(viewModel);
                viewModelMediumHint = viewModel.getMediumHint();
                viewModelPleaseSelectBoardText = viewModel.getPleaseSelectBoardText();
                if (this.mEducationTextClickListener == null) {
                    this.mEducationTextClickListener = new EducationTextClickListener();
                }
                viewModelOnClickMEducationTextClickListener = this.mEducationTextClickListener.attach(viewModel);
                viewModelYearsHint = viewModel.getYearsHint();
                if (this.mPercentageWatcher == null) {
                    this.mPercentageWatcher = new PercentageWatcher();
                }
                viewModelOnPercentageTextChangedAndroidxDatabindingTextChangeListener2PercentageWatcher = this.mPercentageWatcher.attach(viewModel);
                if (this.mEducationTypeClickListener == null) {
                    this.mEducationTypeClickListener = new EducationTypeClickListener();
                }
                viewModelOnDeleteClickMViewModelAndroidViewViewOnClickListener = this.mEducationTypeClickListener.attach(viewModel);
                if (this.mSpecialisationWatcher == null) {
                    this.mSpecialisationWatcher = new SpecialisationWatcher();
                }
                viewModelOnSpecialisationTextChangedAndroidxDatabindingTextChangeListener2SpecialisationWatcher = this.mSpecialisationWatcher.attach(viewModel);
                viewModelFieldHint = viewModel.getFieldHint();
                if (this.mEducationTypeWatcher == null) {
                    this.mEducationTypeWatcher = new EducationTypeWatcher();
                }
                viewModelOnEducationTypeTextChangedAndroidxDatabindingTextChangeListener2EducationTypeWatcher = this.mEducationTypeWatcher.attach(viewModel);
                viewModelSelectText = viewModel.getSelectText();
                if (this.mEducationTypeCheckedListener == null) {
                    this.mEducationTypeCheckedListener = new EducationTypeCheckedListener();
                }
                viewModelOnEducationTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = this.mEducationTypeCheckedListener.attach(viewModel);
                if (this.mMediumWatcher == null) {
                    this.mMediumWatcher = new MediumWatcher();
                }
                viewModelOnMediumTextChangedAndroidxDatabindingTextChangeListener2MediumWatcher = this.mMediumWatcher.attach(viewModel);
            }
            // Every bit except 19, the view-model progress, so any model field change or either
            // high bit leads into the model reads; a progress-only change skips them.
            if ((dirtyFlags & 0xfff7ffffL) != 0L) {
                EducationModel educationModel = null;
                if (viewModel != null) {
                    // A model replaced inside the view model is fully picked up only with bit 30
                    // or 31 set; otherwise only the slots whose bits are set re-register against
                    // the new model's fields.
                    educationModel = viewModel.getModel();
                }
                // Pattern for each slot: fetch the observable from the model, null when there is
                // no model, register it under the slot id, then unwrap its value. Mask 0xc0000001
                // is bits 31 and 30 plus the slot's own bit 0.
                if ((dirtyFlags & 0xc0000001L) != 0L) {
                    ObservableField<String> educationType = null;
                    if (educationModel != null) {
                        educationType = educationModel.getEducationType();
                    }
                    // updateRegistration moves this binding's listener off any previously
                    // registered observable in slot 0 and onto this one; a null argument only
                    // removes the old registration.
                    updateRegistration(0, educationType);
                    // A null field leaves the local null, and the text write below then receives
                    // null.
                    if (educationType != null) {
                        educationModelEducationType = educationType.get();
                    }
                }
                if ((dirtyFlags & 0xc0000002L) != 0L) {
                    ObservableField<String> medium = null;
                    if (educationModel != null) {
                        medium = educationModel.getMedium();
                    }
                    updateRegistration(1, medium);
                    if (medium != null) {
                        educationModelMedium = medium.get();
                    }
                }
                if ((dirtyFlags & 0xc0000004L) != 0L) {
                    ObservableField<String> board = null;
                    if (educationModel != null) {
                        board = educationModel.getBoard();
                    }
                    updateRegistration(2, board);
                    if (board != null) {
                        educationModelBoard = board.get();
                    }
                }
                // Background observables are not unwrapped; the object itself goes to
                // BackgroundBindings, and registration makes a change to it schedule a new
                // background write.
                if ((dirtyFlags & 0xc0000008L) != 0L) {
                    if (educationModel != null) {
                        educationModelETypeBg = educationModel.getETypeBg();
                    }
                    // Registration happens even when the model is null, which clears slot 3's
                    // previous observable.
                    updateRegistration(3, educationModelETypeBg);
                }
                if ((dirtyFlags & 0xc0000010L) != 0L) {
                    ObservableField<String> specialisation = null;
                    if (educationModel != null) {
                        specialisation = educationModel.getSpecialisation();
                    }
                    updateRegistration(4, specialisation);
                    if (specialisation != null) {
                        educationModelSpecialisation = specialisation.get();
                    }
                }
                if ((dirtyFlags & 0xc0000020L) != 0L) {
                    if (educationModel != null) {
                        educationModelInstituteNameBg = educationModel.getInstituteNameBg();
                    }
                    updateRegistration(5, educationModelInstituteNameBg);
                }
                if ((dirtyFlags & 0xc0000040L) != 0L) {
                    ObservableField<String> errorMedium = null;
                    if (educationModel != null) {
                        errorMedium = educationModel.getErrorMedium();
                    }
                    updateRegistration(6, errorMedium);
                    if (errorMedium != null) {
                        educationModelErrorMedium = errorMedium.get();
                    }
                }
                // Visibility values are ints passed straight to setVisibility, so the model is
                // expected to hold View.VISIBLE, INVISIBLE or GONE.
                if ((dirtyFlags & 0xc0000080L) != 0L) {
                    ObservableInt visibleBoard = null;
                    if (educationModel != null) {
                        visibleBoard = educationModel.isVisibleBoard();
                    }
                    updateRegistration(7, visibleBoard);
                    if (visibleBoard != null) {
                        // With no model or field the local stays 0, which setVisibility treats as
                        // View.VISIBLE.
                        boardIsVisible = visibleBoard.get();
                    }
                }
                if ((dirtyFlags & 0xc0000100L) != 0L) {
                    ObservableInt visibleSpecialisation = null;
                    if (educationModel != null) {
                        visibleSpecialisation = educationModel.isVisibleSpecialisation();
                    }
                    updateRegistration(8, visibleSpecialisation);
                    if (visibleSpecialisation != null) {
                        viewModelSpecialisationVisibility = visibleSpecialisation.get();
                    }
                }
                if ((dirtyFlags & 0xc0000200L) != 0L) {
                    ObservableField<String> errorBoard = null;
                    if (educationModel != null) {
                        errorBoard = educationModel.getErrorBoard();
                    }
                    updateRegistration(9, errorBoard);
                    if (errorBoard != null) {
                        educationModelErrorBoard = errorBoard.get();
                    }
                }
                if ((dirtyFlags & 0xc0000400L) != 0L) {
                    ObservableField<String> instituteName = null;
                    if (educationModel != null) {
                        instituteName = educationModel.getInstituteName();
                    }
                    updateRegistration(10, instituteName);
                    if (instituteName != null) {
                        educationModelInstituteName = instituteName.get();
                    }
                }
                if ((dirtyFlags & 0xc0000800L) != 0L) {
                    ObservableField<String> errorEType = null;
                    if (educationModel != null) {
                        errorEType = educationModel.getErrorEType();
                    }
                    updateRegistration(11, errorEType);
                    if (errorEType != null) {
                        educationModelErrorEType = errorEType.get();
                    }
                }
                if ((dirtyFlags & 0xc0001000L) != 0L) {
                    ObservableInt visibleMedium = null;
                    if (educationModel != null) {
                        visibleMedium = educationModel.isVisibleMedium();
                    }
                    updateRegistration(12, visibleMedium);
                    if (visibleMedium != null) {
                        educationModelMediumVisibility = visibleMedium.get();
                    }
                }
                if ((dirtyFlags & 0xc0002000L) != 0L) {
                    ObservableField<String> errorHq = null;
                    if (educationModel != null) {
                        errorHq = educationModel.getErrorHq();
                    }
                    updateRegistration(13, errorHq);
                    if (errorHq != null) {
                        educationModelErrorHq = errorHq.get();
                    }
                }
                if ((dirtyFlags & 0xc0004000L) != 0L) {
                    ObservableField<String> errorPercentage = null;
                    if (educationModel != null) {
                        errorPercentage = educationModel.getErrorPercentage();
                    }
                    updateRegistration(14, errorPercentage);
                    if (errorPercentage != null) {
                        educationModelErrorPercentage = errorPercentage.get();
                    }
                }
                if ((dirtyFlags & 0xc0008000L) != 0L) {
                    if (educationModel != null) {
                        educationModelHqBg = educationModel.getHqBg();
                    }
                    updateRegistration(15, educationModelHqBg);
                }
                if ((dirtyFlags & 0xc0010000L) != 0L) {
                    if (educationModel != null) {
                        educationModelBoardBg = educationModel.getBoardBg();
                    }
                    updateRegistration(16, educationModelBoardBg);
                }
                if ((dirtyFlags & 0xc0020000L) != 0L) {
                    ObservableField<String> percentage = null;
                    if (educationModel != null) {
                        percentage = educationModel.getPercentage();
                    }
                    updateRegistration(17, percentage);
                    if (percentage != null) {
                        educationModelPercentage = percentage.get();
                    }
                }
                if ((dirtyFlags & 0xc0040000L) != 0L) {
                    if (educationModel != null) {
                        educationModelYopBg = educationModel.getYopBg();
                    }
                    updateRegistration(18, educationModelYopBg);
                }
                // Slot 19 is skipped in this sequence because progress is read from the view model
                // further down.
                if ((dirtyFlags & 0xc0100000L) != 0L) {
                    ObservableInt visibleInstituteName = null;
                    if (educationModel != null) {
                        visibleInstituteName = educationModel.isVisibleInstituteName();
                    }
                    updateRegistration(20, visibleInstituteName);
                    if (visibleInstituteName != null) {
                        educationModelVisibleInstituteName = visibleInstituteName.get();
                    }
                }
                if ((dirtyFlags & 0xc0200000L) != 0L) {
                    ObservableField<String> errorYop = null;
                    if (educationModel != null) {
                        errorYop = educationModel.getErrorYOP();
                    }
                    updateRegistration(21, errorYop);
                    if (errorYop != null) {
                        educationModelErrorYop = errorYop.get();
                    }
                }
                if ((dirtyFlags & 0xc0400000L) != 0L) {
                    if (educationModel != null) {
                        educationModelPercentageBg = educationModel.getPercentageBg();
                    }
                    updateRegistration(22, educationModelPercentageBg);
                }
                if ((dirtyFlags & 0xc0800000L) != 0L) {
                    if (educationModel != null) {
                        educationModelMediumBg = educationModel.getMediumBg();
                    }
                    updateRegistration(23, educationModelMediumBg);
                }
                if ((dirtyFlags & 0xc1000000L) != 0L) {
                    ObservableField<String> errorInstituteName = null;
                    if (educationModel != null) {
                        errorInstituteName = educationModel.getErrorIName();
                    }
                    updateRegistration(24, errorInstituteName);
                    if (errorInstituteName != null) {
                        educationModelErrorInstituteName = errorInstituteName.get();
                    }
                }
                if ((dirtyFlags & 0xc2000000L) != 0L) {
                    ObservableField<String> yearOfPassing = null;
                    if (educationModel != null) {
                        yearOfPassing = educationModel.getYearOfPassing();
                    }
                    updateRegistration(25, yearOfPassing);
                    if (yearOfPassing != null) {
                        educationModelYearOfPassing = yearOfPassing.get();
                    }
                }
                if ((dirtyFlags & 0xc4000000L) != 0L) {
                    if (educationModel != null) {
                        educationModelSpecialisationBG = educationModel.getSpecialisationBG();
                    }
                    updateRegistration(26, educationModelSpecialisationBG);
                }
                if ((dirtyFlags & 0xc8000000L) != 0L) {
                    ObservableField<String> highestQualification = null;
                    if (educationModel != null) {
                        highestQualification = educationModel.getHighestQualification();
                    }
                    updateRegistration(27, highestQualification);
                    if (highestQualification != null) {
                        educationModelHighestQualification = highestQualification.get();
                    }
                }
                // Mask 0xd0000000 is bits 31, 30 and 28; bit 29 belongs to the specialisation
                // error and is tested with 0xe0000000 below.
                if ((dirtyFlags & 0xd0000000L) != 0L) {
                    ObservableInt educationModelEduTypeViewId = null;
                    if (educationModel != null) {
                        educationModelEduTypeViewId = educationModel.getEduTypeViewId();
                    }
                    updateRegistration(28, educationModelEduTypeViewId);
                    if (educationModelEduTypeViewId != null) {
                        eduTypeViewId = educationModelEduTypeViewId.get();
                    }
                }
                if ((dirtyFlags & 0xe0000000L) != 0L) {
                    ObservableField<String> errorSpecialisation = null;
                    if (educationModel != null) {
                        errorSpecialisation = educationModel.getErrorSpecialisation();
                    }
                    updateRegistration(29, errorSpecialisation);
                    if (errorSpecialisation != null) {
                        educationModelErrorSpecialisation = errorSpecialisation.get();
                    }
                }
            }
            // Progress comes from the view model, so it is read even when the model is null, and a
            // progress change alone reaches this block.
            if ((dirtyFlags & 0xc0080000L) != 0L) {
                ObservableField<Float> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                updateRegistration(19, viewModelProgress);
                // safeUnbox turns a null field or a null value into 0.0F. Example: a stored Float
                // of 90.0 later rotates all eight icons by 90 degrees.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
        }
        // Writes that depend only on the view model's getters and the adapters, run on bit 30 or
        // 31. With a null view model the hints become null, visibilities 0 and every click,
        // text-change and checked listener passed here is null.
        if ((dirtyFlags & 0xc0000000L) != 0L) {
            this.hqSelector.setOnClickListener(viewModelOnDeleteClickMViewModelAndroidViewViewOnClickListener);
            // Visibility of hqSelector comes from getHqVisibility, while its click goes to the
            // delete adapter.
            this.hqSelector.setVisibility(viewModelHqVisibility);
            this.boardInput.setHint(viewModelPleaseSelectBoardText);
            // The same shared click adapter goes on all eight inputs, so it follows the view model
            // as one unit.
            this.boardInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            // Installs one TextWatcher for the view: the before and after callbacks are null, the
            // view-model watcher receives onTextChanged, and the inverse listener pushes the text
            // into the model. Since the inverse listener is a field that is never reassigned, a
            // watcher stays installed even with no view model, keeping the two-way path active;
            // each call replaces the watcher from the previous one.
            TextViewBindingAdapter.setTextWatcher(this.boardInput, null, viewModelOnBoardTextChangedAndroidxDatabindingTextChangeListener2BoardWatcher, null, mBoardChangeListener);
            this.educationTypeInput.setHint(viewModelSelectText);
            this.educationTypeInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.educationTypeInput, null, viewModelOnEducationTypeTextChangedAndroidxDatabindingTextChangeListener2EducationTypeWatcher, null, mEducationTypeChangeListener);
            this.hqInput.setHint(viewModelDegreeHint);
            this.hqInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.hqInput, null, viewModelOnHqTextChangedAndroidxDatabindingTextChangeListener2HqWatcher, null, mHighestQualificationChangeListener);
            this.instituteInput.setHint(viewModelUniversityHint);
            this.instituteInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.instituteInput, null, viewModelOnInstituteTextChangedAndroidxDatabindingTextChangeListener2InstituteNameWatcher, null, mInstituteNameChangeListener);
            this.mediumInput.setHint(viewModelMediumHint);
            this.mediumInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mediumInput, null, viewModelOnMediumTextChangedAndroidxDatabindingTextChangeListener2MediumWatcher, null, mMediumChangeListener);
            // The percentage input's hint comes from getSelectLabel.
            this.percentageInput.setHint(viewModelSelectLabel);
            this.percentageInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.percentageInput, null, viewModelOnPercentageTextChangedAndroidxDatabindingTextChangeListener2PercentageWatcher, null, mPercentageChangeListener);
            this.specialisationInput.setHint(viewModelFieldHint);
            this.specialisationInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.specialisationInput, null, viewModelOnSpecialisationTextChangedAndroidxDatabindingTextChangeListener2SpecialisationWatcher, null, mSpecialisationChangeListener);
            this.yearOfPassingInput.setHint(viewModelYearsHint);
            this.yearOfPassingInput.setOnClickListener(viewModelOnClickMEducationTextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.yearOfPassingInput, null, viewModelOnYopTextChangedAndroidxDatabindingTextChangeListener2YearOfPassingWatcher, null, mYearOfPassingChangeListener);
            // The container's click goes to onItemClick through its own adapter, and its
            // visibility to getTypeVisibility.
            this.educationTypeContainer.setOnClickListener(viewModelOnItemClickMViewModelAndroidViewViewOnClickListener);
            this.educationTypeContainer.setVisibility(viewModelTypeVisibility);
            // The only label here whose text comes from the view model; it refreshes only on bit
            // 30 or 31.
            TextViewBindingAdapter.setText(this.mHighestQualificationLabel, viewModelSelectHint);
            // The inverse argument is null, so a radio selection notifies the view model through
            // the checked adapter but writes nothing back into the model's selected id.
            RadioGroupBindingAdapter.setListeners(this.educationTypeGroup, viewModelOnEducationTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, null);
            this.profileBuildingLayout.setVisibility(viewModelProfileBuildingVisibility);
        }
        // Background and text writes alternate per input; each background call receives the
        // BackgroundObservable itself, null when the model or field is absent.
        if ((dirtyFlags & 0xc0010000L) != 0L) {
            BackgroundBindings.applyBackground(this.boardInput, educationModelBoardBg);
        }
        // TextViewBindingAdapter.setText compares with the current text before writing, so text
        // just pushed into the model by the inverse listener is not set on the view a second time.
        if ((dirtyFlags & 0xc0000004L) != 0L) {
            TextViewBindingAdapter.setText(this.boardInput, educationModelBoard);
        }
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            BackgroundBindings.applyBackground(this.educationTypeInput, educationModelETypeBg);
        }
        if ((dirtyFlags & 0xc0000001L) != 0L) {
            TextViewBindingAdapter.setText(this.educationTypeInput, educationModelEducationType);
        }
        if ((dirtyFlags & 0xc0008000L) != 0L) {
            BackgroundBindings.applyBackground(this.hqInput, educationModelHqBg);
        }
        if ((dirtyFlags & 0xc8000000L) != 0L) {
            TextViewBindingAdapter.setText(this.hqInput, educationModelHighestQualification);
        }
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            BackgroundBindings.applyBackground(this.instituteInput, educationModelInstituteNameBg);
        }
        if ((dirtyFlags & 0xc0000400L) != 0L) {
            TextViewBindingAdapter.setText(this.instituteInput, educationModelInstituteName);
        }
        if ((dirtyFlags & 0xc0800000L) != 0L) {
            BackgroundBindings.applyBackground(this.mediumInput, educationModelMediumBg);
        }
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            TextViewBindingAdapter.setText(this.mediumInput, educationModelMedium);
        }
        if ((dirtyFlags & 0xc0400000L) != 0L) {
            BackgroundBindings.applyBackground(this.percentageInput, educationModelPercentageBg);
        }
        if ((dirtyFlags & 0xc0020000L) != 0L) {
            TextViewBindingAdapter.setText(this.percentageInput, educationModelPercentage);
        }
        if ((dirtyFlags & 0xc4000000L) != 0L) {
            BackgroundBindings.applyBackground(this.specialisationInput, educationModelSpecialisationBG);
        }
        if ((dirtyFlags & 0xc0000010L) != 0L) {
            TextViewBindingAdapter.setText(this.specialisationInput, educationModelSpecialisation);
        }
        if ((dirtyFlags & 0xc0040000L) != 0L) {
            BackgroundBindings.applyBackground(this.yearOfPassingInput, educationModelYopBg);
        }
        if ((dirtyFlags & 0xc2000000L) != 0L) {
            TextViewBindingAdapter.setText(this.yearOfPassingInput, educationModelYearOfPassing);
        }
        // View.setRotation exists from API 11 on, so the rotations are guarded by the running SDK
        // level; one progress value drives all eight icons.
        if ((dirtyFlags & 0xc0080000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mBoardIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mEducationTypeIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mSpecialisationIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mInstituteNameIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mYearIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mMediumIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mPercentageIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
            this.mHighestQualificationIcon.setRotation(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }
        // Label and layout share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            this.mBoardLabel.setVisibility(boardIsVisible);
            this.mBoardLayout.setVisibility(boardIsVisible);
        }
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            // The education-type label and layout take the model's isVisibleMedium value, read
            // under slot 12 (bit 0x1000).
            this.mEducationTypeLabel.setVisibility(educationModelMediumVisibility);
            this.mEducationTypeLayout.setVisibility(educationModelMediumVisibility);
        }
        if ((dirtyFlags & 0xc0000100L) != 0L) {
            this.mSpecialisationLabel.setVisibility(viewModelSpecialisationVisibility);
            this.mSpecialisationLayout.setVisibility(viewModelSpecialisationVisibility);
        }
        if ((dirtyFlags & 0xc0100000L) != 0L) {
            this.mInstituteNameLabel.setVisibility(educationModelVisibleInstituteName);
            this.mInstituteNameLayout.setVisibility(educationModelVisibleInstituteName);
        }
        // Bits 31, 30 and 28 re-check the radio group.
        if ((dirtyFlags & 0xd0000000L) != 0L) {
            // RadioGroupBindingAdapter.setCheckedButton calls check only when the id differs from
            // the current checked id, so an unchanged id does not fire the checked adapter again
            // on each rebind.
            RadioGroupBindingAdapter.setCheckedButton(this.educationTypeGroup, eduTypeViewId);
        }
        if ((dirtyFlags & 0xc0000200L) != 0L) {
            // Each error string goes with its layout to UtilsKt.setInputError with a fixed
            // Boolean.TRUE; a null error arrives when the model or the error field is absent.
            UtilsKt.setInputError(this.boardInputLayout, educationModelErrorBoard, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc0000800L) != 0L) {
            UtilsKt.setInputError(this.educationTypeInputLayout, educationModelErrorEType, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc0002000L) != 0L) {
            UtilsKt.setInputError(this.hqInputLayout, educationModelErrorHq, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc1000000L) != 0L) {
            UtilsKt.setInputError(this.instituteInputLayout, educationModelErrorInstituteName, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc0000040L) != 0L) {
            UtilsKt.setInputError(this.mediumInputLayout, educationModelErrorMedium, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc0004000L) != 0L) {
            UtilsKt.setInputError(this.percentageInputLayout, educationModelErrorPercentage, Boolean.TRUE);
        }
        // The specialisation error uses mask 0xe0000000, bits 31, 30 and 29.
        if ((dirtyFlags & 0xe0000000L) != 0L) {
            UtilsKt.setInputError(this.specialisationInputLayout, educationModelErrorSpecialisation, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc0200000L) != 0L) {
            UtilsKt.setInputError(this.yearOfPassingInputLayout, educationModelErrorYop, Boolean.TRUE);
        }
    }

    /**
     * Generic variable setter: id 2, the same id setViewModel notifies, routes to setViewModel,
     * and the object must then be an EducationViewModel or null for the cast to succeed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((EducationViewModel) variable);
        } else {
            // Any other id is reported as not handled, leaving the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards onTextChanged from the institute input to the view model. attach stores the target
     * and returns this, or null for a null target, so the caller gets either a listener to install
     * or nothing. onTextChanged calls the stored view model directly, relying on the adapter being
     * installed only after a non-null attach.
     */
    public static class InstituteNameWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public InstituteNameWatcher attach(EducationViewModel value) {
            this.value = value;
            // Returning null for a null target lets one expression both update the instance and
            // yield the listener argument.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The arguments pass through unchanged: start, before and count describe the changed
            // span as in TextWatcher.
            value.onInstituteTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Same forwarding for the year-of-passing input, to onYopTextChanged, with the same attach
     * contract.
     */
    public static class YearOfPassingWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public YearOfPassingWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onYopTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Click adapter for the education-type container; it forwards the clicked view to onItemClick.
     */
    public static class EducationClickListener implements View.OnClickListener {
        private EducationViewModel value;

        public EducationClickListener attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onItemClick(view);
        }
    }

    /**
     * Same forwarding for the highest-qualification input, to onHqTextChanged.
     */
    public static class HighestQualificationWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public HighestQualificationWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onHqTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Same forwarding for the board input, to onBoardTextChanged.
     */
    public static class BoardWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public BoardWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onBoardTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Click adapter shared by all eight text inputs; it forwards the tapped view to onClick.
     */
    public static class EducationTextClickListener implements View.OnClickListener {
        private EducationViewModel value;

        public EducationTextClickListener attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view is the only value passed, so the view model tells the inputs apart by it.
            value.onClick(view);
        }
    }

    /**
     * Same forwarding for the percentage input, to onPercentageTextChanged.
     */
    public static class PercentageWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public PercentageWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onPercentageTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Click adapter installed on hqSelector; it forwards the view to onDeleteClick.
     */
    public static class EducationTypeClickListener implements View.OnClickListener {
        private EducationViewModel value;

        public EducationTypeClickListener attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onDeleteClick(view);
        }
    }

    /**
     * Same forwarding for the specialisation input, to onSpecialisationTextChanged.
     */
    public static class SpecialisationWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public SpecialisationWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onSpecialisationTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Same forwarding for the education-type input, to onEducationTypeTextChanged.
     */
    public static class EducationTypeWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public EducationTypeWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onEducationTypeTextChanged(sequence, start, before, count);
        }
    }

    /**
     * Forwards the radio group's checked change, the group and the new checked view id, to
     * onEducationTypeChanged; this is the only path here from a radio selection to the view model.
     */
    public static class EducationTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private EducationViewModel value;

        public EducationTypeCheckedListener attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // RadioGroup reports -1 as checkedId when the selection is cleared, and that value is
            // passed on unchanged.
            value.onEducationTypeChanged(group, checkedId);
        }
    }

    /**
     * Same forwarding for the medium input, to onMediumTextChanged.
     */
    public static class MediumWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;

        public MediumWatcher attach(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            value.onMediumTextChanged(sequence, start, before, count);
        }
    }
}
