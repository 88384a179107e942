/*
 * Binds an education-details form layout to an EducationFieldsManager and the EducationModel it
 * returns. It keeps eight edit texts, their error labels, backgrounds and section visibilities, a
 * radio group and eight arrow icons in step with observables. Each model observable has a slot
 * number that is also its bit in mDirtyFlags; bit 30 marks a new manager and bit 31 a full rebind.
 * onFieldChange and setModel only set bits and request a rebind; executeBindings then snapshots
 * the bits, re-reads and re-registers dirty observables, and writes only the matching views. The
 * InverseBindingListener fields copy edited text into the model, and nested stubs forward clicks,
 * checks and keystrokes to the manager.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.model.profiebuilding.EducationModel;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment2.EducationFieldsManager;

/**
 * Subclass of EducationBindingBase: the view fields read here by name (etBoard, tilBoard,
 * rgEducationType, ivDelete and the rest) come from the superclass, filled from the casts in the
 * private constructor, so the order of those casts has to follow the superclass constructor's
 * parameter order.
 */
public class EducationDetailsBinding extends EducationBindingBase {

    /**
     * No included layouts, so mapBindings receives null here and builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots in the array that mapBindings fills,
     * so those views can still be handed to the superclass by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read afterwards; every instance shares the
        // same table.
        sViewsWithIds = new SparseIntArray();
        // Slot 45 is read by the constructor as the last argument to super, cast to TextView.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.tvHQTitle, 45);
        // Slots 46, 47 and 48 go to super as RadioButtons in the order 48, 46, 47, so it is the
        // argument order, not the order of these puts, that decides which superclass field each
        // button fills.
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rbFullTime, 46);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rbPartTime, 47);
        sViewsWithIds.put(com.valnenia.seeker.views.R.id.rbCorrespondence, 48);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Error label for the percentage field: shows the errorPercentage text from slot 14 and is
     * hidden or shown with it.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * One of eight arrow images (mboundView6, 11, 17, 23, 29, 35, 39 and 44) that all take the
     * same rotation, read from the manager's progress observable.
     */
    @NonNull
    private final AppCompatImageView mboundView11;
    /**
     * mboundView12 and mboundView13 share the visibleBoard value from slot 7, so the board
     * section's two views always show or hide together.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final CoordinatorLayout mboundView13;
    /**
     * Board error label, fed by errorBoard at slot 9.
     */
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final AppCompatImageView mboundView17;
    /**
     * mboundView18 and mboundView19 follow visibleMedium at slot 12 as a pair.
     */
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final CoordinatorLayout mboundView19;
    /**
     * Medium error label, fed by errorMedium at slot 6.
     */
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final AppCompatImageView mboundView23;
    /**
     * mboundView24 and mboundView25 follow visibleSpecialisation at slot 8.
     */
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final CoordinatorLayout mboundView25;
    /**
     * Specialisation error label, fed by errorSpecialisation at slot 29; its mask 0xe0000000 is
     * bits 29, 30 and 31 together.
     */
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final AppCompatImageView mboundView29;
    /**
     * mboundView30 and mboundView31 follow visibleInstituteName at slot 20.
     */
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final CoordinatorLayout mboundView31;
    /**
     * Institute-name error label, fed by errorIName at slot 24.
     */
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final AppCompatImageView mboundView35;
    /**
     * Year-of-passing error label, fed by errorYOP at slot 21.
     */
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final AppCompatImageView mboundView39;
    /**
     * Education-type error label, fed by errorEType at slot 11.
     */
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final AppCompatImageView mboundView44;
    /**
     * Highest-qualification error label, fed by errorHq at slot 13.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;
    /**
     * Shows the manager's getSelectDefault() text; that string is not observable, so it is written
     * only when bit 30 or 31 is set.
     */
    @NonNull
    private final TextView mboundView7;
    // variables
    private EducationDetailsBinding.TypeTextWatcher mTypeTextWatcher;
    /**
     * The twelve listener stubs are cached per binding: executeBindings creates each on first use
     * and re-binds it to the current manager, so the same object stays on its view across manager
     * swaps. Which view a stub is attached to is decided in executeBindings and which manager
     * method it calls is in its own class, so check both places before moving one.
     */
    private EducationDetailsBinding.MediumTextWatcher mMediumTextWatcher;
    private EducationDetailsBinding.BoardClickListener mBoardClickListener;
    private EducationDetailsBinding.BoardTextWatcher mBoardTextWatcher;
    private EducationDetailsBinding.InstituteTextWatcher mInstituteTextWatcher;
    private EducationDetailsBinding.DateClickListener mDateClickListener;
    private EducationDetailsBinding.PercentageTextWatcher mPercentageTextWatcher;
    private EducationDetailsBinding.PercentageClickListener mPercentageClickListener;
    private EducationDetailsBinding.YopTextWatcher mYopTextWatcher;
    private EducationDetailsBinding.SpecialisationTextWatcher mSpecialisationTextWatcher;
    /**
     * Attached to rgEducationType as its OnCheckedChangeListener.
     */
    private EducationDetailsBinding.EducationTypeCheckListener mEducationTypeCheckListener;
    /**
     * Attached to etMedium, where it forwards each keystroke to onMediumTextChanged.
     */
    private EducationDetailsBinding.HighestQualificationTextWatcher mHighestQualificationTextWatcher;
    /**
     * Inverse half of the two-way binding on etBoard: the watcher installed by setTextWatcher
     * calls onChange after each text change, and it copies the current text into the model's board
     * field.
     */
    private InverseBindingListener mBoardTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read before any null check, so the read happens even when the value is
            // then dropped.
            String board = TextViewBindingAdapter.getTextString(etBoard);
            // mModel is read into a local once, so every check and the final set use the same
            // manager even if setModel runs in between.
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            // Each of the three checks guards one link of manager, model and field; when any link
            // is null the edit is dropped and the model keeps its old value.
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                // The model is fetched on each call, so an edit always lands in whatever model the
                // manager returns at that moment.
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelBoard = null;
                    edEducationModelBoard = edEducationModel.getBoard();

                    boolean edEducationModelBoardJavaNull = false;
                    edEducationModelBoardJavaNull = (edEducationModelBoard) != (null);
                    if (edEducationModelBoardJavaNull) {
                        // Setting the field notifies this binding through slot 2, which sets bit
                        // 0x4 and schedules a pass that writes the same text back;
                        // TextViewBindingAdapter.setText leaves a view whose text is already equal
                        // untouched, so typing is not interrupted.
                        edEducationModelBoard.set(board);
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for etEducationType into getEducationType(); the set comes back as slot
     * 0, bit 0x1.
     */
    private InverseBindingListener mEducationTypeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String eduType = TextViewBindingAdapter.getTextString(etEducationType);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelEducationType = null;
                    edEducationModelEducationType = edEducationModel.getEducationType();

                    boolean edEducationModelEducationTypeJavaNull = false;
                    edEducationModelEducationTypeJavaNull = (edEducationModelEducationType) != (null);
                    if (edEducationModelEducationTypeJavaNull) {
                        edEducationModelEducationType.set(eduType);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etHighestQualification into getHighestQualification(), observed as slot 27,
     * bit 0x8000000.
     */
    private InverseBindingListener mHighestQualificationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String degree = TextViewBindingAdapter.getTextString(etHighestQualification);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelHighestQualification = null;
                    edEducationModelHighestQualification = edEducationModel.getHighestQualification();

                    boolean edEducationModelHighestQualificationJavaNull = false;
                    edEducationModelHighestQualificationJavaNull = (edEducationModelHighestQualification) != (null);
                    if (edEducationModelHighestQualificationJavaNull) {
                        edEducationModelHighestQualification.set(degree);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etInstituteName into getInstituteName(), observed as slot 10, bit 0x400.
     */
    private InverseBindingListener mInstituteNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String schoolName = TextViewBindingAdapter.getTextString(etInstituteName);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelInstituteName = null;
                    edEducationModelInstituteName = edEducationModel.getInstituteName();

                    boolean edEducationModelInstituteNameJavaNull = false;
                    edEducationModelInstituteNameJavaNull = (edEducationModelInstituteName) != (null);
                    if (edEducationModelInstituteNameJavaNull) {
                        edEducationModelInstituteName.set(schoolName);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etMedium into getMedium(), observed as slot 1, bit 0x2.
     */
    private InverseBindingListener mMediumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String medium = TextViewBindingAdapter.getTextString(etMedium);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelMedium = null;
                    edEducationModelMedium = edEducationModel.getMedium();

                    boolean edEducationModelMediumJavaNull = false;
                    edEducationModelMediumJavaNull = (edEducationModelMedium) != (null);
                    if (edEducationModelMediumJavaNull) {
                        edEducationModelMedium.set(medium);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etPercentage into getPercentage(), slot 17; the value is stored as the typed
     * string, with no numeric parsing or range check here.
     */
    private InverseBindingListener mPercentageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String grade = TextViewBindingAdapter.getTextString(etPercentage);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelPercentage = null;
                    edEducationModelPercentage = edEducationModel.getPercentage();

                    boolean edEducationModelPercentageJavaNull = false;
                    edEducationModelPercentageJavaNull = (edEducationModelPercentage) != (null);
                    if (edEducationModelPercentageJavaNull) {
                        edEducationModelPercentage.set(grade);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etSpecialisation into getSpecialisation(), observed as slot 4, bit 0x10.
     */
    private InverseBindingListener mSpecialisationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String specialisation = TextViewBindingAdapter.getTextString(etSpecialisation);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelSpecialisation = null;
                    edEducationModelSpecialisation = edEducationModel.getSpecialisation();

                    boolean edEducationModelSpecialisationJavaNull = false;
                    edEducationModelSpecialisationJavaNull = (edEducationModelSpecialisation) != (null);
                    if (edEducationModelSpecialisationJavaNull) {
                        edEducationModelSpecialisation.set(specialisation);
                    }
                }
            }
        }
    };
    /**
     * Write-back for etYearOfPassing into getYearOfPassing(), slot 25; the same view also carries
     * the shared click listener, so text can arrive both from typing and from whatever the manager
     * sets after a click.
     */
    private InverseBindingListener mYearOfPassingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String yOP = TextViewBindingAdapter.getTextString(etYearOfPassing);
            EducationFieldsManager manager = mModel;
            boolean managerJavaNull = false;
            managerJavaNull = (manager) != (null);
            if (managerJavaNull) {


                EducationModel edEducationModel = null;
                edEducationModel = manager.getEducationModel();

                boolean edEducationModelJavaNull = false;
                edEducationModelJavaNull = (edEducationModel) != (null);
                if (edEducationModelJavaNull) {


                    ObservableField<String> edEducationModelYearOfPassing = null;
                    edEducationModelYearOfPassing = edEducationModel.getYearOfPassing();

                    boolean edEducationModelYearOfPassingJavaNull = false;
                    edEducationModelYearOfPassingJavaNull = (edEducationModelYearOfPassing) != (null);
                    if (edEducationModelYearOfPassingJavaNull) {
                        edEducationModelYearOfPassing.set(yOP);
                    }
                }
            }
        }
    };
    // bits 0-29 track the model's observables, bit 30 the manager variable, bit 31 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point for an inflated root: mapBindings walks the view tree and fills an array
     * of 49 slots, 0 to 48, one for each tagged view and each id listed in sViewsWithIds.
     */
    public EducationDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that the array can be read by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Assigns every slot of bindings to a typed field; each index must agree with the tag or id it
     * got in mapBindings, or the cast fails with ClassCastException.
     */
    private EducationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of observable slots, matching localFieldId 0 to 29 in onFieldChange and
        // the slots passed to updateRegistration; observing another field needs this count raised
        // too.
        super(bindingComponent, root, 30
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[42]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[33]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (RadioButton) bindings[48]
                , (RadioButton) bindings[46]
                , (RadioButton) bindings[47]
                , (RadioGroup) bindings[40]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[41]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[36]
                , (TextView) bindings[45]
        );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // the same views are not mapped again by a later lookup.
        this.ivDelete.setTag(null);
        this.etBoard.setTag(null);
        this.etEducationType.setTag(null);
        this.etHighestQualification.setTag(null);
        this.etInstituteName.setTag(null);
        this.etMedium.setTag(null);
        this.etPercentage.setTag(null);
        this.etSpecialisation.setTag(null);
        this.etYearOfPassing.setTag(null);
        this.ivItemAction.setTag(null);
        // Slot 0 is the layout root; its tag is cleared like the others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CoordinatorLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (CoordinatorLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (AppCompatImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (CoordinatorLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (AppCompatImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (CoordinatorLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (AppCompatImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (AppCompatImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (AppCompatImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Radio group and the eight TextInputLayouts come from super by index; their tags are
        // cleared the same way.
        this.rgEducationType.setTag(null);
        this.tilBoard.setTag(null);
        this.tilEducationType.setTag(null);
        this.tilHighestQualification.setTag(null);
        this.tilInstituteName.setTag(null);
        this.tilMedium.setTag(null);
        this.tilPercentage.setTag(null);
        this.tilSpecialisation.setTag(null);
        this.tilYearOfPassing.setTag(null);
        // Stores this binding on the root view so the library can hand it back later for that
        // view.
        setRootTag(root);
        // Sets bit 31 and requests the first pass, so every view is written once even before any
        // manager is set.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit is set; right after construction it is true because
     * invalidateAll left bit 31 set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as every writer of mDirtyFlags does, so the read sees bits set from other
        // threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces every view group to be written on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask in executeBindings includes bit 31, so bit 31
            // alone covers any single-field bits that were pending.
            mDirtyFlags = 0x80000000L;
        }
        // requestRebind schedules the pass instead of running it at once, so several invalidations
        // in a row end in one executeBindings.
        requestRebind();
    }

    /**
     * Generic setter the library calls with a variable id; id 2 is the only one handled, the same
     * id sent by notifyPropertyChanged in setModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout; the value is ignored. A value of the wrong type for id 2 throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setModel((EducationFieldsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then clears hints and listeners from the views, and every
     * updateRegistration gets null, which unregisters all model observables.
     */
    public void setModel(@Nullable EducationFieldsManager Manager) {
        // Stored before the bit is set, so any pass triggered by that bit reads the new manager.
        this.mModel = Manager;
        synchronized(this) {
            // Bit 30 is in every mask except the one guarding setInputError, so a new manager
            // re-reads every observable and re-attaches every listener, not only the manager-level
            // values.
            mDirtyFlags |= 0x40000000L;
        }
        // Tells anything observing this binding that its property 2 changed.
        notifyPropertyChanged(2);
        // Only schedules the pass; nothing reaches a view inside this method.
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires: localFieldId is the slot given to
     * updateRegistration, so each case must pair the same slot and type as executeBindings.
     * Returning true tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an edit sets model.getBoard(), which fires slot 2, reaches onChangeBoard and
        // sets bit 0x4; the next pass then writes etBoard's text and no other view.
        switch (localFieldId) {
            case 0 :
                return onChangeEducationType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMedium((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBoard((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeEducationTypeBg((app.binding.BackgroundObservable) object, fieldId);
            case 4 :
                return onChangeSpecialisation((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeInstituteNameBg((app.binding.BackgroundObservable) object, fieldId);
            case 6 :
                return onChangeErrorMedium((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVisibleBoard((ObservableInt) object, fieldId);
            case 8 :
                return onChangeVisibleSpecialisation((ObservableInt) object, fieldId);
            case 9 :
                return onChangeErrorBoard((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeInstituteName((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeErrorEducationType((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeVisibleMedium((ObservableInt) object, fieldId);
            case 13 :
                return onChangeErrorHighestQualification((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeErrorPercentage((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeHighestQualificationBg((app.binding.BackgroundObservable) object, fieldId);
            case 16 :
                return onChangeBoardBg((app.binding.BackgroundObservable) object, fieldId);
            case 17 :
                return onChangePercentage((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeYopBg((app.binding.BackgroundObservable) object, fieldId);
            case 19 :
                return onChangeProgressLiveData((ObservableField<Float>) object, fieldId);
            case 20 :
                return onChangeVisibleInstituteName((ObservableInt) object, fieldId);
            case 21 :
                return onChangeErrorYop((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangePercentageBg((app.binding.BackgroundObservable) object, fieldId);
            case 23 :
                return onChangeMediumBg((app.binding.BackgroundObservable) object, fieldId);
            case 24 :
                return onChangeErrorInstituteName((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeYearOfPassing((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeSpecialisationBg((app.binding.BackgroundObservable) object, fieldId);
            case 27 :
                return onChangeHighestQualification((ObservableField<String>) object, fieldId);
            case 28 :
                return onChangeEduTypeViewId((ObservableInt) object, fieldId);
            case 29 :
                return onChangeErrorSpecialisation((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no pass is scheduled for them.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField and ObservableInt report from set;
     * any other property id is ignored and returns false. Every handler below follows this pattern
     * with bit 1 << slot.
     */
    private boolean onChangeEducationType(ObservableField<String> EducationType, int fieldId) {
        if (fieldId == 0) {
            // The lock makes this OR atomic with the read-and-clear in executeBindings, so a bit
            // set during a pass survives into the next one.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: etMedium's text.
     */
    private boolean onChangeMedium(ObservableField<String> Medium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: etBoard's text.
     */
    private boolean onChangeBoard(ObservableField<String> Board, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the background passed to BackgroundBindings for etEducationType.
     */
    private boolean onChangeEducationTypeBg(app.binding.BackgroundObservable EducationTypeBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecialisation(ObservableField<String> Specialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstituteNameBg(app.binding.BackgroundObservable InstituteNameBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the medium error label's text and visibility.
     */
    private boolean onChangeErrorMedium(ObservableField<String> ErrorMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the shared visibility of mboundView12 and mboundView13.
     */
    private boolean onChangeVisibleBoard(ObservableInt VisibleBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleSpecialisation(ObservableInt VisibleSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBoard(ObservableField<String> ErrorBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstituteName(ObservableField<String> InstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorEducationType(ObservableField<String> ErrorEducationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleMedium(ObservableInt VisibleMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorHighestQualification(ObservableField<String> ErrorHighestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorPercentage(ObservableField<String> ErrorPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighestQualificationBg(app.binding.BackgroundObservable HighestQualificationBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardBg(app.binding.BackgroundObservable BoardBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentage(ObservableField<String> Percentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYopBg(app.binding.BackgroundObservable YopBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000, belongs to the manager's progress, not the model; the model mask
     * 0xfff7ffff leaves this bit out and the arrow block checks it on its own.
     */
    private boolean onChangeProgressLiveData(ObservableField<Float> ProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleInstituteName(ObservableInt VisibleInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorYop(ObservableField<String> ErrorYop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentageBg(app.binding.BackgroundObservable PercentageBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediumBg(app.binding.BackgroundObservable MediumBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorInstituteName(ObservableField<String> ErrorInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000: etYearOfPassing's text.
     */
    private boolean onChangeYearOfPassing(ObservableField<String> YearOfPassing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecialisationBg(app.binding.BackgroundObservable SpecialisationBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighestQualification(ObservableField<String> HighestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000, drives which radio button is checked through mask 0xd0000000.
     */
    private boolean onChangeEduTypeViewId(ObservableInt EduTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000, checked with mask 0xe0000000.
     */
    private boolean onChangeErrorSpecialisation(ObservableField<String> ErrorSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: snapshot and clear the flags, compute every value whose mask hits,
     * then write each view group whose mask hits. Values for masks that miss default to null or 0
     * but never reach a view, because each view is written only under the same mask that computed
     * its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under one lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mModel serves the whole pass; a setModel during the pass shows up in the
        // next one.
        EducationFieldsManager manager = mModel;
        TypeTextWatcher typeTextWatcher;
        String managerSelectHint;
        BoardClickListener boardClickListener;
        MediumTextWatcher mediumTextWatcher;
        BoardTextWatcher boardTextWatcher;
        String managerSelectDefault;
        String mediumHint;
        DateClickListener dateClickListener;
        String managerUniversityHint;
        int managerHqVisibility;
        String managerDegreeHint;
        PercentageClickListener percentageClickListener;
        String managerYearHint;
        PercentageTextWatcher percentageTextWatcher;
        String managerFieldHint;
        YopTextWatcher yopTextWatcher;
        String managerSelectLabel;
        SpecialisationTextWatcher specialisationTextWatcher;
        EducationTypeCheckListener educationTypeCheckListener;
        int eduTypeViewIdValue;
        String educationTypeText;
        int errorSpecialisationVisibility;
        String mediumText;
        String boardText;
        BackgroundObservable eTypeBg;
        String specialisationText;
        BackgroundObservable instituteNameBg;
        int managerDegreeVisibility;
        int errorMediumVisibility;
        String errorBoardText;
        String errorMediumText;
        int errorBoardVisibility;
        String instituteNameText;
        String errorETypeText;
        int errorETypeVisibility;
        String errorHqText;
        int errorHqVisibility;
        String errorPercentageText;
        int errorPercentageVisibility;
        BackgroundObservable boardBg;
        String percentageText;
        BackgroundObservable yopBg;
        BackgroundObservable hqBg;
        String errorYopText;
        int errorYopVisibility;
        BackgroundObservable mediumBg;
        BackgroundObservable percentageBg;
        String errorINameText;
        String yearOfPassingText;
        int errorINameVisibility;
        String highestQualificationText;
        BackgroundObservable specialisationBG;
        String errorSpecialisationText;
        InstituteTextWatcher instituteTextWatcher;
        String boardHint;
        HighestQualificationTextWatcher highestQualificationTextWatcher;
        float arrowRotationValue;
        int visibleBoardValue;
        int visibleMediumValue;
        int visibleSpecialisationValue;
        int visibleInstituteNameValue;
        // Tests every low 32 bit; with none set, the final else gives every value a default and no
        // mask below matches, so the pass writes nothing.
        if ((0xffffffffL & dirtyFlags) != 0L) {
            // Hints, visibilities, default text and listener stubs come from the manager only on a
            // manager change or full rebind and only for a non-null manager. Example: after
            // setModel(m), dirtyFlags is 0x40000000, the test passes and all twelve stubs are
            // bound to m.
            if ((dirtyFlags & 0xc0000000L) != 0L && manager != null) {
                managerDegreeVisibility = manager.getDegreeVisibility();
                managerUniversityHint = manager.getUniversityHint();
                // Reuse pattern shared by all stubs: create once, keep in the field, then bind
                // stores the manager and returns the stub.
                TypeTextWatcher cachedTypeTextWatcher = mTypeTextWatcher;
                if (cachedTypeTextWatcher == null) {
                    cachedTypeTextWatcher = new TypeTextWatcher();
                    mTypeTextWatcher = cachedTypeTextWatcher;
                }
                // bind returns null only for a null manager, which cannot happen inside this
                // branch, so each local here is the cached stub itself.
                typeTextWatcher = cachedTypeTextWatcher.bind(manager);
                managerHqVisibility = manager.getHqVisibility();
                MediumTextWatcher cachedMediumTextWatcher = mMediumTextWatcher;
                if (cachedMediumTextWatcher == null) {
                    cachedMediumTextWatcher = new MediumTextWatcher();
                    mMediumTextWatcher = cachedMediumTextWatcher;
                }
                mediumTextWatcher = cachedMediumTextWatcher.bind(manager);
                managerDegreeHint = manager.getDegreeHint();
                BoardClickListener cachedBoardClickListener = mBoardClickListener;
                if (cachedBoardClickListener == null) {
                    cachedBoardClickListener = new BoardClickListener();
                    mBoardClickListener = cachedBoardClickListener;
                }
                boardClickListener = cachedBoardClickListener.bind(manager);
                managerSelectHint = manager.getSelectHint();
                BoardTextWatcher cachedBoardTextWatcher = mBoardTextWatcher;
                if (cachedBoardTextWatcher == null) {
                    cachedBoardTextWatcher = new BoardTextWatcher();
                    mBoardTextWatcher = cachedBoardTextWatcher;
                }
                boardTextWatcher = cachedBoardTextWatcher.bind(manager);
                managerSelectDefault = manager.getSelectDefault();
                InstituteTextWatcher cachedInstituteTextWatcher = mInstituteTextWatcher;
                if (cachedInstituteTextWatcher == null) {
                    cachedInstituteTextWatcher = new InstituteTextWatcher();
                    mInstituteTextWatcher = cachedInstituteTextWatcher;
                }
                instituteTextWatcher = cachedInstituteTextWatcher.bind(manager);
                mediumHint = manager.getMediumHint();
                boardHint = manager.getBoardHint();
                DateClickListener cachedDateClickListener = mDateClickListener;
                if (cachedDateClickListener == null) {
                    cachedDateClickListener = new DateClickListener();
                    mDateClickListener = cachedDateClickListener;
                }
                // A single DateClickListener is attached to all eight edit texts.
                dateClickListener = cachedDateClickListener.bind(manager);
                managerYearHint = manager.getYearHint();
                PercentageTextWatcher cachedPercentageTextWatcher = mPercentageTextWatcher;
                if (cachedPercentageTextWatcher == null) {
                    cachedPercentageTextWatcher = new PercentageTextWatcher();
                    mPercentageTextWatcher = cachedPercentageTextWatcher;
                }
                percentageTextWatcher = cachedPercentageTextWatcher.bind(manager);
                PercentageClickListener cachedPercentageClickListener = mPercentageClickListener;
                if (cachedPercentageClickListener == null) {
                    cachedPercentageClickListener = new PercentageClickListener();
                    mPercentageClickListener = cachedPercentageClickListener;
                }
                percentageClickListener = cachedPercentageClickListener.bind(manager);
                YopTextWatcher cachedYopTextWatcher = mYopTextWatcher;
                if (cachedYopTextWatcher == null) {
                    cachedYopTextWatcher = new YopTextWatcher();
                    mYopTextWatcher = cachedYopTextWatcher;
                }
                yopTextWatcher = cachedYopTextWatcher.bind(manager);
                managerFieldHint = manager.getFieldHint();
                SpecialisationTextWatcher cachedSpecialisationTextWatcher = mSpecialisationTextWatcher;
                if (cachedSpecialisationTextWatcher == null) {
                    cachedSpecialisationTextWatcher = new SpecialisationTextWatcher();
                    mSpecialisationTextWatcher = cachedSpecialisationTextWatcher;
                }
                specialisationTextWatcher = cachedSpecialisationTextWatcher.bind(manager);
                managerSelectLabel = manager.getSelectLabel();
                EducationTypeCheckListener cachedEducationTypeCheckListener = mEducationTypeCheckListener;
                if (cachedEducationTypeCheckListener == null) {
                    cachedEducationTypeCheckListener = new EducationTypeCheckListener();
                    mEducationTypeCheckListener = cachedEducationTypeCheckListener;
                }
                educationTypeCheckListener = cachedEducationTypeCheckListener.bind(manager);
                HighestQualificationTextWatcher cachedHighestQualificationTextWatcher = mHighestQualificationTextWatcher;
                if (cachedHighestQualificationTextWatcher == null) {
                    cachedHighestQualificationTextWatcher = new HighestQualificationTextWatcher();
                    mHighestQualificationTextWatcher = cachedHighestQualificationTextWatcher;
                }
                highestQualificationTextWatcher = cachedHighestQualificationTextWatcher.bind(manager);
            } else {
                // With no manager, or with neither bit 30 nor 31 set, hints, stubs and
                // visibilities get defaults; they reach views only when bit 30 or 31 is set, where
                // null detaches earlier listeners and 0, View.VISIBLE, shows ivDelete and
                // ivItemAction.
                highestQualificationTextWatcher = null;
                percentageClickListener = null;
                managerDegreeVisibility = 0;
                boardClickListener = null;
                managerSelectHint = null;
                mediumTextWatcher = null;
                typeTextWatcher = null;
                boardTextWatcher = null;
                managerSelectDefault = null;
                instituteTextWatcher = null;
                mediumHint = null;
                dateClickListener = null;
                managerUniversityHint = null;
                managerHqVisibility = 0;
                managerDegreeHint = null;
                boardHint = null;
                managerYearHint = null;
                percentageTextWatcher = null;
                managerFieldHint = null;
                yopTextWatcher = null;
                managerSelectLabel = null;
                specialisationTextWatcher = null;
                educationTypeCheckListener = null;
            }
            // 0xfff7ffff is every low bit except bit 19, the manager-owned progress, so a
            // progress-only change skips all model lookups.
            if ((dirtyFlags & 0xfff7ffffL) != 0L) {
                EducationModel model;
                // The model is fetched once and shared by every field block below, so a single
                // pass sees one consistent model.
                if (manager != null) {
                    model = manager.getEducationModel();
                } else {
                    model = null;
                }
                // Each field block runs when its own bit or bit 30 or 31 is set. Example:
                // dirtyFlags 0x1 matches 0xc0000001, so only this block re-reads the text;
                // 0x40000000 also matches and re-reads it from the new model.
                if ((dirtyFlags & 0xc0000001L) != 0L) {
                    ObservableField<String> educationType;
                    if (model != null) {
                        educationType = model.getEducationType();
                    } else {
                        educationType = null;
                    }
                    // Moves slot 0's listener onto this observable, or unregisters it when null,
                    // so a field of a replaced model no longer triggers this binding.
                    updateRegistration(0, educationType);
                    if (educationType != null) {
                        educationTypeText = educationType.get();
                    } else {
                        educationTypeText = null;
                    }
                } else {
                    educationTypeText = null;
                }
                if ((dirtyFlags & 0xc0000002L) != 0L) {
                    ObservableField<String> medium;
                    if (model != null) {
                        medium = model.getMedium();
                    } else {
                        medium = null;
                    }
                    updateRegistration(1, medium);
                    if (medium != null) {
                        mediumText = medium.get();
                    } else {
                        mediumText = null;
                    }
                } else {
                    mediumText = null;
                }
                if ((dirtyFlags & 0xc0000004L) != 0L) {
                    ObservableField<String> board;
                    if (model != null) {
                        board = model.getBoard();
                    } else {
                        board = null;
                    }
                    // Same steps for slot 2: re-register, then read the current text for etBoard.
                    updateRegistration(2, board);
                    if (board != null) {
                        boardText = board.get();
                    } else {
                        boardText = null;
                    }
                } else {
                    boardText = null;
                }
                // Background observables are only registered and handed on; their content is read
                // by BackgroundBindings.applyBackground when the view is written.
                if ((dirtyFlags & 0xc0000008L) != 0L) {
                    if (model != null) {
                        eTypeBg = model.getETypeBg();
                    } else {
                        eTypeBg = null;
                    }
                    // Registering slot 3 is what lets a change to the background reach
                    // onChangeEducationTypeBg later.
                    updateRegistration(3, eTypeBg);
                } else {
                    eTypeBg = null;
                }
                if ((dirtyFlags & 0xc0000010L) != 0L) {
                    ObservableField<String> specialisation;
                    if (model != null) {
                        specialisation = model.getSpecialisation();
                    } else {
                        specialisation = null;
                    }
                    updateRegistration(4, specialisation);
                    if (specialisation != null) {
                        specialisationText = specialisation.get();
                    } else {
                        specialisationText = null;
                    }
                } else {
                    specialisationText = null;
                }
                if ((dirtyFlags & 0xc0000020L) != 0L) {
                    if (model != null) {
                        instituteNameBg = model.getInstituteNameBg();
                    } else {
                        instituteNameBg = null;
                    }
                    updateRegistration(5, instituteNameBg);
                } else {
                    instituteNameBg = null;
                }
                // Error fields give both the label text and its visibility from one read.
                long errorMediumDirty = dirtyFlags & 0xc0000040L;
                if (errorMediumDirty != 0L) {
                    ObservableField<String> errorMedium;
                    if (model != null) {
                        errorMedium = model.getErrorMedium();
                    } else {
                        errorMedium = null;
                    }
                    updateRegistration(6, errorMedium);
                    if (errorMedium != null) {
                        errorMediumText = errorMedium.get();
                    } else {
                        errorMediumText = null;
                    }
                    // A null field leaves errorMediumText null, errorEmpty false and the label
                    // visible with no text.
                    boolean errorEmpty = errorMediumText == "";
                    if (errorMediumDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 137438953472L : 68719476736L;
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE; GONE also removes the label's space
                    // from the layout.
                    if (errorEmpty) {
                        errorMediumVisibility = 8;
                    } else {
                        errorMediumVisibility = 0;
                    }
                } else {
                    errorMediumVisibility = 0;
                    errorMediumText = null;
                }
                // Visibility observables hold a View visibility int; a missing field or model
                // yields 0, which shows the section.
                if ((dirtyFlags & 0xc0000080L) != 0L) {
                    ObservableInt visibleBoard;
                    if (model != null) {
                        visibleBoard = model.isVisibleBoard();
                    } else {
                        visibleBoard = null;
                    }
                    // Registers slot 7 so later visibility changes set bit 0x80.
                    updateRegistration(7, visibleBoard);
                    if (visibleBoard != null) {
                        visibleBoardValue = visibleBoard.get();
                    } else {
                        visibleBoardValue = 0;
                    }
                } else {
                    visibleBoardValue = 0;
                }
                if ((dirtyFlags & 0xc0000100L) != 0L) {
                    ObservableInt visibleSpecialisation;
                    if (model != null) {
                        visibleSpecialisation = model.isVisibleSpecialisation();
                    } else {
                        visibleSpecialisation = null;
                    }
                    updateRegistration(8, visibleSpecialisation);
                    if (visibleSpecialisation != null) {
                        visibleSpecialisationValue = visibleSpecialisation.get();
                    } else {
                        visibleSpecialisationValue = 0;
                    }
                } else {
                    visibleSpecialisationValue = 0;
                }
                long errorBoardDirty = dirtyFlags & 0xc0000200L;
                if (errorBoardDirty != 0L) {
                    ObservableField<String> errorBoard;
                    if (model != null) {
                        errorBoard = model.getErrorBoard();
                    } else {
                        errorBoard = null;
                    }
                    // Same error steps for slot 9, feeding mboundView16.
                    updateRegistration(9, errorBoard);
                    if (errorBoard != null) {
                        errorBoardText = errorBoard.get();
                    } else {
                        errorBoardText = null;
                    }
                    boolean errorEmpty = errorBoardText == "";
                    if (errorBoardDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 140737488355328L : 70368744177664L;
                    }
                    if (errorEmpty) {
                        errorBoardVisibility = 8;
                    } else {
                        errorBoardVisibility = 0;
                    }
                } else {
                    errorBoardText = null;
                    errorBoardVisibility = 0;
                }
                if ((dirtyFlags & 0xc0000400L) != 0L) {
                    ObservableField<String> instituteName;
                    if (model != null) {
                        instituteName = model.getInstituteName();
                    } else {
                        instituteName = null;
                    }
                    // Slot 10 supplies etInstituteName's text.
                    updateRegistration(10, instituteName);
                    if (instituteName != null) {
                        instituteNameText = instituteName.get();
                    } else {
                        instituteNameText = null;
                    }
                } else {
                    instituteNameText = null;
                }
                long errorETypeDirty = dirtyFlags & 0xc0000800L;
                if (errorETypeDirty != 0L) {
                    ObservableField<String> errorEType;
                    if (model != null) {
                        errorEType = model.getErrorEType();
                    } else {
                        errorEType = null;
                    }
                    // Same error steps for slot 11, feeding mboundView43.
                    updateRegistration(11, errorEType);
                    if (errorEType != null) {
                        errorETypeText = errorEType.get();
                    } else {
                        errorETypeText = null;
                    }
                    boolean errorEmpty = errorETypeText == "";
                    if (errorETypeDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 2199023255552L : 1099511627776L;
                    }
                    if (errorEmpty) {
                        errorETypeVisibility = 8;
                    } else {
                        errorETypeVisibility = 0;
                    }
                } else {
                    errorETypeText = null;
                    errorETypeVisibility = 0;
                }
                if ((dirtyFlags & 0xc0001000L) != 0L) {
                    ObservableInt visibleMedium;
                    if (model != null) {
                        visibleMedium = model.isVisibleMedium();
                    } else {
                        visibleMedium = null;
                    }
                    // Slot 12 supplies the shared visibility of mboundView18 and mboundView19.
                    updateRegistration(12, visibleMedium);
                    if (visibleMedium != null) {
                        visibleMediumValue = visibleMedium.get();
                    } else {
                        visibleMediumValue = 0;
                    }
                } else {
                    visibleMediumValue = 0;
                }
                long errorHqDirty = dirtyFlags & 0xc0002000L;
                if (errorHqDirty != 0L) {
                    ObservableField<String> errorHq;
                    if (model != null) {
                        errorHq = model.getErrorHq();
                    } else {
                        errorHq = null;
                    }
                    // Same error steps for slot 13, feeding mboundView5.
                    updateRegistration(13, errorHq);
                    if (errorHq != null) {
                        errorHqText = errorHq.get();
                    } else {
                        errorHqText = null;
                    }
                    boolean errorEmpty = errorHqText == "";
                    if (errorHqDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 35184372088832L : 17592186044416L;
                    }
                    if (errorEmpty) {
                        errorHqVisibility = 8;
                    } else {
                        errorHqVisibility = 0;
                    }
                } else {
                    errorHqText = null;
                    errorHqVisibility = 0;
                }
                long errorPercentageDirty = dirtyFlags & 0xc0004000L;
                if (errorPercentageDirty != 0L) {
                    ObservableField<String> errorPercentage;
                    if (model != null) {
                        errorPercentage = model.getErrorPercentage();
                    } else {
                        errorPercentage = null;
                    }
                    // Same error steps for slot 14, feeding mboundView10.
                    updateRegistration(14, errorPercentage);
                    if (errorPercentage != null) {
                        errorPercentageText = errorPercentage.get();
                    } else {
                        errorPercentageText = null;
                    }
                    boolean errorEmpty = errorPercentageText == "";
                    if (errorPercentageDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 8796093022208L : 4398046511104L;
                    }
                    if (errorEmpty) {
                        errorPercentageVisibility = 8;
                    } else {
                        errorPercentageVisibility = 0;
                    }
                } else {
                    errorPercentageText = null;
                    errorPercentageVisibility = 0;
                }
                if ((dirtyFlags & 0xc0008000L) != 0L) {
                    if (model != null) {
                        hqBg = model.getHqBg();
                    } else {
                        hqBg = null;
                    }
                    // Slot 15 is etHighestQualification's background.
                    updateRegistration(15, hqBg);
                } else {
                    hqBg = null;
                }
                if ((dirtyFlags & 0xc0010000L) != 0L) {
                    if (model != null) {
                        boardBg = model.getBoardBg();
                    } else {
                        boardBg = null;
                    }
                    updateRegistration(16, boardBg);
                } else {
                    boardBg = null;
                }
                if ((dirtyFlags & 0xc0020000L) != 0L) {
                    ObservableField<String> percentage;
                    if (model != null) {
                        percentage = model.getPercentage();
                    } else {
                        percentage = null;
                    }
                    // Slot 17 supplies etPercentage's text.
                    updateRegistration(17, percentage);
                    if (percentage != null) {
                        percentageText = percentage.get();
                    } else {
                        percentageText = null;
                    }
                } else {
                    percentageText = null;
                }
                if ((dirtyFlags & 0xc0040000L) != 0L) {
                    if (model != null) {
                        yopBg = model.getYopBg();
                    } else {
                        yopBg = null;
                    }
                    updateRegistration(18, yopBg);
                } else {
                    yopBg = null;
                }
                // The chain passes from slot 18 to slot 20 because slot 19 is the manager's
                // progress, registered after this block.
                if ((dirtyFlags & 0xc0100000L) != 0L) {
                    ObservableInt visibleInstituteName;
                    if (model != null) {
                        visibleInstituteName = model.isVisibleInstituteName();
                    } else {
                        visibleInstituteName = null;
                    }
                    updateRegistration(20, visibleInstituteName);
                    if (visibleInstituteName != null) {
                        visibleInstituteNameValue = visibleInstituteName.get();
                    } else {
                        visibleInstituteNameValue = 0;
                    }
                } else {
                    visibleInstituteNameValue = 0;
                }
                long errorYopDirty = dirtyFlags & 0xc0200000L;
                if (errorYopDirty != 0L) {
                    ObservableField<String> errorYOP;
                    if (model != null) {
                        errorYOP = model.getErrorYOP();
                    } else {
                        errorYOP = null;
                    }
                    // Same error steps for slot 21, feeding mboundView38.
                    updateRegistration(21, errorYOP);
                    if (errorYOP != null) {
                        errorYopText = errorYOP.get();
                    } else {
                        errorYopText = null;
                    }
                    boolean errorEmpty = errorYopText == "";
                    if (errorYopDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 8589934592L : 4294967296L;
                    }
                    if (errorEmpty) {
                        errorYopVisibility = 8;
                    } else {
                        errorYopVisibility = 0;
                    }
                } else {
                    errorYopText = null;
                    errorYopVisibility = 0;
                }
                if ((dirtyFlags & 0xc0400000L) != 0L) {
                    if (model != null) {
                        percentageBg = model.getPercentageBg();
                    } else {
                        percentageBg = null;
                    }
                    // Slot 22 is etPercentage's background, slot 23 below etMedium's.
                    updateRegistration(22, percentageBg);
                } else {
                    percentageBg = null;
                }
                if ((dirtyFlags & 0xc0800000L) != 0L) {
                    if (model != null) {
                        mediumBg = model.getMediumBg();
                    } else {
                        mediumBg = null;
                    }
                    updateRegistration(23, mediumBg);
                } else {
                    mediumBg = null;
                }
                long errorINameDirty = dirtyFlags & 0xc1000000L;
                if (errorINameDirty != 0L) {
                    ObservableField<String> errorIName;
                    if (model != null) {
                        errorIName = model.getErrorIName();
                    } else {
                        errorIName = null;
                    }
                    // Same error steps for slot 24, feeding mboundView34.
                    updateRegistration(24, errorIName);
                    if (errorIName != null) {
                        errorINameText = errorIName.get();
                    } else {
                        errorINameText = null;
                    }
                    boolean errorEmpty = errorINameText == "";
                    if (errorINameDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 34359738368L : 17179869184L;
                    }
                    if (errorEmpty) {
                        errorINameVisibility = 8;
                    } else {
                        errorINameVisibility = 0;
                    }
                } else {
                    errorINameText = null;
                    errorINameVisibility = 0;
                }
                if ((dirtyFlags & 0xc2000000L) != 0L) {
                    ObservableField<String> yearOfPassing;
                    if (model != null) {
                        yearOfPassing = model.getYearOfPassing();
                    } else {
                        yearOfPassing = null;
                    }
                    // Slot 25 supplies etYearOfPassing's text.
                    updateRegistration(25, yearOfPassing);
                    if (yearOfPassing != null) {
                        yearOfPassingText = yearOfPassing.get();
                    } else {
                        yearOfPassingText = null;
                    }
                } else {
                    yearOfPassingText = null;
                }
                if ((dirtyFlags & 0xc4000000L) != 0L) {
                    if (model != null) {
                        specialisationBG = model.getSpecialisationBG();
                    } else {
                        specialisationBG = null;
                    }
                    // Slot 26 is etSpecialisation's background.
                    updateRegistration(26, specialisationBG);
                } else {
                    specialisationBG = null;
                }
                if ((dirtyFlags & 0xc8000000L) != 0L) {
                    ObservableField<String> highestQualification;
                    if (model != null) {
                        highestQualification = model.getHighestQualification();
                    } else {
                        highestQualification = null;
                    }
                    // Slot 27 supplies etHighestQualification's text.
                    updateRegistration(27, highestQualification);
                    if (highestQualification != null) {
                        highestQualificationText = highestQualification.get();
                    } else {
                        highestQualificationText = null;
                    }
                } else {
                    highestQualificationText = null;
                }
                // The checked radio button id: 0xd0000000 covers bit 28 plus both control bits,
                // and a missing field yields id 0.
                if ((dirtyFlags & 0xd0000000L) != 0L) {
                    ObservableInt eduTypeViewId;
                    if (model != null) {
                        eduTypeViewId = model.getEduTypeViewId();
                    } else {
                        eduTypeViewId = null;
                    }
                    updateRegistration(28, eduTypeViewId);
                    if (eduTypeViewId != null) {
                        eduTypeViewIdValue = eduTypeViewId.get();
                    } else {
                        eduTypeViewIdValue = 0;
                    }
                } else {
                    eduTypeViewIdValue = 0;
                }
                // Slot 29's block computes its visibility in one conditional expression, following
                // the same rule as the other error labels.
                long errorSpecialisationDirty = dirtyFlags & 0xe0000000L;
                if (errorSpecialisationDirty != 0L) {
                    ObservableField<String> errorSpecialisation;
                    if (model != null) {
                        errorSpecialisation = model.getErrorSpecialisation();
                    } else {
                        errorSpecialisation = null;
                    }
                    updateRegistration(29, errorSpecialisation);
                    if (errorSpecialisation != null) {
                        errorSpecialisationText = errorSpecialisation.get();
                    } else {
                        errorSpecialisationText = null;
                    }
                    boolean errorEmpty = errorSpecialisationText == "";
                    if (errorSpecialisationDirty != 0L) {
                        dirtyFlags |= errorEmpty ? 549755813888L : 274877906944L;
                    }
                    errorSpecialisationVisibility = errorEmpty ? 8 : 0;
                } else {
                    errorSpecialisationText = null;
                    errorSpecialisationVisibility = 0;
                }
            } else {
                // Reached only when bit 19 is the sole low bit set; all model values get defaults
                // but none of their view blocks match, so those views keep their state.
                errorSpecialisationText = null;
                eduTypeViewIdValue = 0;
                educationTypeText = null;
                errorSpecialisationVisibility = 0;
                mediumText = null;
                boardText = null;
                eTypeBg = null;
                specialisationText = null;
                instituteNameBg = null;
                visibleBoardValue = 0;
                errorMediumVisibility = 0;
                errorBoardText = null;
                errorMediumText = null;
                errorBoardVisibility = 0;
                instituteNameText = null;
                visibleSpecialisationValue = 0;
                errorETypeText = null;
                visibleMediumValue = 0;
                errorETypeVisibility = 0;
                errorHqText = null;
                errorHqVisibility = 0;
                errorPercentageText = null;
                errorPercentageVisibility = 0;
                boardBg = null;
                percentageText = null;
                yopBg = null;
                visibleInstituteNameValue = 0;
                hqBg = null;
                errorYopText = null;
                errorYopVisibility = 0;
                mediumBg = null;
                percentageBg = null;
                errorINameText = null;
                yearOfPassingText = null;
                errorINameVisibility = 0;
                highestQualificationText = null;
                specialisationBG = null;
            }
            // Progress comes from the manager and is watched as slot 19; this block runs on bit
            // 19, 30 or 31.
            if ((dirtyFlags & 0xc0080000L) != 0L) {
                ObservableField<Float> managerProgressLiveData;
                if (manager != null) {
                    managerProgressLiveData = manager.getProgressLiveData();
                } else {
                    managerProgressLiveData = null;
                }
                updateRegistration(19, managerProgressLiveData);
                // safeUnbox turns a null Float into 0.0f, so without a manager or value the arrows
                // go back to no rotation. Example: a progress of 180f turns all eight arrows by
                // half a turn.
                arrowRotationValue = ViewDataBinding.safeUnbox(managerProgressLiveData != null ? managerProgressLiveData.get() : null);
            } else {
                arrowRotationValue = 0.0F;
            }
        } else {
            // No low bit set: every local gets a default only to satisfy definite assignment; no
            // write below runs.
            highestQualificationTextWatcher = null;
            instituteTextWatcher = null;
            mediumHint = null;
            managerDegreeHint = null;
            boardTextWatcher = null;
            managerSelectHint = null;
            specialisationTextWatcher = null;
            typeTextWatcher = null;
            managerSelectLabel = null;
            dateClickListener = null;
            boardHint = null;
            percentageClickListener = null;
            managerHqVisibility = 0;
            errorINameVisibility = 0;
            visibleInstituteNameValue = 0;
            errorSpecialisationVisibility = 0;
            errorSpecialisationText = null;
            visibleSpecialisationValue = 0;
            errorMediumVisibility = 0;
            visibleMediumValue = 0;
            errorBoardVisibility = 0;
            visibleBoardValue = 0;
            arrowRotationValue = 0.0F;
            errorPercentageVisibility = 0;
            managerDegreeVisibility = 0;
            errorYopVisibility = 0;
            errorETypeVisibility = 0;
            errorHqVisibility = 0;
            eduTypeViewIdValue = 0;
            managerUniversityHint = null;
            percentageTextWatcher = null;
            managerFieldHint = null;
            yopTextWatcher = null;
            managerYearHint = null;
            mediumTextWatcher = null;
            boardClickListener = null;
            managerSelectDefault = null;
            educationTypeCheckListener = null;
            educationTypeText = null;
            mediumText = null;
            boardText = null;
            eTypeBg = null;
            specialisationText = null;
            instituteNameBg = null;
            errorBoardText = null;
            errorMediumText = null;
            instituteNameText = null;
            errorETypeText = null;
            errorHqText = null;
            errorPercentageText = null;
            boardBg = null;
            percentageText = null;
            yopBg = null;
            hqBg = null;
            errorYopText = null;
            mediumBg = null;
            percentageBg = null;
            errorINameText = null;
            yearOfPassingText = null;
            highestQualificationText = null;
            specialisationBG = null;
        }
        // Manager-level writes happen only on a manager change or full rebind, since hints and
        // stubs are not observable; a manager whose hints change later needs setModel or
        // invalidateAll for them to show.
        if ((dirtyFlags & 0xc0000000L) != 0L) {
            // ivDelete sends clicks to onDeleteClicked through PercentageClickListener and takes
            // getHqVisibility() as its visibility.
            this.ivDelete.setOnClickListener(percentageClickListener);
            this.ivDelete.setVisibility(managerHqVisibility);
            // etBoard takes getBoardHint() as its hint and, like the seven other edit texts, sends
            // clicks to onItemClick.
            this.etBoard.setHint(boardHint);
            this.etBoard.setOnClickListener(dateClickListener);
            // setTextWatcher installs one watcher that calls the manager stub and then the inverse
            // listener, so the manager sees each change before the model field is updated; the
            // inverse listener stays attached even when the stub is null. Here the stub is
            // InstituteTextWatcher, calling onBoardTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.etBoard, null, instituteTextWatcher, null, mBoardTextListener);
            this.etEducationType.setHint(managerSelectLabel);
            this.etEducationType.setOnClickListener(dateClickListener);
            // etEducationType: SpecialisationTextWatcher calling onEducationTypeTextChanged, hint
            // from getSelectLabel().
            TextViewBindingAdapter.setTextWatcher(this.etEducationType, null, specialisationTextWatcher, null, mEducationTypeTextListener);
            this.etHighestQualification.setHint(managerSelectHint);
            this.etHighestQualification.setOnClickListener(dateClickListener);
            // etHighestQualification: BoardTextWatcher calling onHqTextChanged, hint from
            // getSelectHint().
            TextViewBindingAdapter.setTextWatcher(this.etHighestQualification, null, boardTextWatcher, null, mHighestQualificationListener);
            this.etInstituteName.setHint(managerDegreeHint);
            this.etInstituteName.setOnClickListener(dateClickListener);
            // etInstituteName: TypeTextWatcher calling onInstituteTextChanged, hint from
            // getDegreeHint().
            TextViewBindingAdapter.setTextWatcher(this.etInstituteName, null, typeTextWatcher, null, mInstituteNameListener);
            this.etMedium.setHint(mediumHint);
            this.etMedium.setOnClickListener(dateClickListener);
            // etMedium: HighestQualificationTextWatcher calling onMediumTextChanged, hint from
            // getMediumHint().
            TextViewBindingAdapter.setTextWatcher(this.etMedium, null, highestQualificationTextWatcher, null, mMediumListener);
            this.etPercentage.setHint(managerUniversityHint);
            this.etPercentage.setOnClickListener(dateClickListener);
            // etPercentage: PercentageTextWatcher calling onPercentageTextChanged, hint from
            // getUniversityHint().
            TextViewBindingAdapter.setTextWatcher(this.etPercentage, null, percentageTextWatcher, null, mPercentageListener);
            this.etSpecialisation.setHint(managerFieldHint);
            this.etSpecialisation.setOnClickListener(dateClickListener);
            // etSpecialisation: YopTextWatcher calling onSpecialisationTextChanged, hint from
            // getFieldHint().
            TextViewBindingAdapter.setTextWatcher(this.etSpecialisation, null, yopTextWatcher, null, mSpecialisationListener);
            this.etYearOfPassing.setHint(managerYearHint);
            this.etYearOfPassing.setOnClickListener(dateClickListener);
            // etYearOfPassing: MediumTextWatcher calling onYopTextChanged, hint from
            // getYearHint().
            TextViewBindingAdapter.setTextWatcher(this.etYearOfPassing, null, mediumTextWatcher, null, this.mYearOfPassingListener);
            // ivItemAction sends clicks to onItemViewClick through BoardClickListener and takes
            // getDegreeVisibility() as its visibility.
            this.ivItemAction.setOnClickListener(boardClickListener);
            this.ivItemAction.setVisibility(managerDegreeVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, managerSelectDefault);
            // Only the change listener is set, with no inverse listener, so a new selection
            // reaches the manager through onEducationTypeChanged and not the model's eduTypeViewId
            // directly.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgEducationType, educationTypeCheckListener, null);
        }
        // From here each view group is written only when its own slot or a control bit is set.
        if ((dirtyFlags & 0xc0010000L) != 0L) {
            BackgroundBindings.applyBackground(this.etBoard, boardBg);
        }
        // A watcher already on etBoard fires when this changes the text, so the manager's
        // onBoardTextChanged and the inverse listener also run for model-driven updates, not only
        // for typing.
        if ((dirtyFlags & 0xc0000004L) != 0L) {
            TextViewBindingAdapter.setText(this.etBoard, boardText);
        }
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            BackgroundBindings.applyBackground(this.etEducationType, eTypeBg);
        }
        if ((dirtyFlags & 0xc0000001L) != 0L) {
            TextViewBindingAdapter.setText(this.etEducationType, educationTypeText);
        }
        if ((dirtyFlags & 0xc0008000L) != 0L) {
            // etHighestQualification's background and, just below, its text each follow their own
            // slot.
            BackgroundBindings.applyBackground(this.etHighestQualification, hqBg);
        }
        if ((dirtyFlags & 0xc8000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etHighestQualification, highestQualificationText);
        }
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            BackgroundBindings.applyBackground(this.etInstituteName, instituteNameBg);
        }
        if ((dirtyFlags & 0xc0000400L) != 0L) {
            TextViewBindingAdapter.setText(this.etInstituteName, instituteNameText);
        }
        if ((dirtyFlags & 0xc0800000L) != 0L) {
            BackgroundBindings.applyBackground(this.etMedium, mediumBg);
        }
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            TextViewBindingAdapter.setText(this.etMedium, mediumText);
        }
        if ((dirtyFlags & 0xc0400000L) != 0L) {
            BackgroundBindings.applyBackground(this.etPercentage, percentageBg);
        }
        if ((dirtyFlags & 0xc0020000L) != 0L) {
            TextViewBindingAdapter.setText(this.etPercentage, percentageText);
        }
        if ((dirtyFlags & 0xc4000000L) != 0L) {
            BackgroundBindings.applyBackground(this.etSpecialisation, specialisationBG);
        }
        if ((dirtyFlags & 0xc0000010L) != 0L) {
            TextViewBindingAdapter.setText(this.etSpecialisation, specialisationText);
        }
        if ((dirtyFlags & 0xc0040000L) != 0L) {
            BackgroundBindings.applyBackground(this.etYearOfPassing, yopBg);
        }
        if ((dirtyFlags & 0xc2000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etYearOfPassing, yearOfPassingText);
        }
        // Percentage error label: text and visibility are written together under bit 14 or a
        // control bit.
        if ((dirtyFlags & 0xc0004000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, errorPercentageText);
            this.mboundView10.setVisibility(errorPercentageVisibility);
        }
        // setRotation needs API 11 or later; below that the arrow block is skipped.
        if ((dirtyFlags & 0xc0080000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView11.setRotation(arrowRotationValue);
            this.mboundView17.setRotation(arrowRotationValue);
            this.mboundView23.setRotation(arrowRotationValue);
            this.mboundView29.setRotation(arrowRotationValue);
            this.mboundView35.setRotation(arrowRotationValue);
            this.mboundView39.setRotation(arrowRotationValue);
            this.mboundView44.setRotation(arrowRotationValue);
            this.mboundView6.setRotation(arrowRotationValue);
        }
        // Board section: both views take one visibility value.
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            this.mboundView12.setVisibility(visibleBoardValue);
            this.mboundView13.setVisibility(visibleBoardValue);
        }
        if ((dirtyFlags & 0xc0000200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, errorBoardText);
            this.mboundView16.setVisibility(errorBoardVisibility);
        }
        // Medium section pair, slot 12.
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            this.mboundView18.setVisibility(visibleMediumValue);
            this.mboundView19.setVisibility(visibleMediumValue);
        }
        if ((dirtyFlags & 0xc0000040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, errorMediumText);
            this.mboundView22.setVisibility(errorMediumVisibility);
        }
        // Specialisation section pair, slot 8.
        if ((dirtyFlags & 0xc0000100L) != 0L) {
            this.mboundView24.setVisibility(visibleSpecialisationValue);
            this.mboundView25.setVisibility(visibleSpecialisationValue);
        }
        // Uses 0xe0000000, the same mask that computed this label's values.
        if ((dirtyFlags & 0xe0000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView28, errorSpecialisationText);
            this.mboundView28.setVisibility(errorSpecialisationVisibility);
        }
        // Institute-name section pair, slot 20.
        if ((dirtyFlags & 0xc0100000L) != 0L) {
            this.mboundView30.setVisibility(visibleInstituteNameValue);
            this.mboundView31.setVisibility(visibleInstituteNameValue);
        }
        if ((dirtyFlags & 0xc1000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView34, errorINameText);
            this.mboundView34.setVisibility(errorINameVisibility);
        }
        if ((dirtyFlags & 0xc0200000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView38, errorYopText);
            this.mboundView38.setVisibility(errorYopVisibility);
        }
        if ((dirtyFlags & 0xc0000800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView43, errorETypeText);
            this.mboundView43.setVisibility(errorETypeVisibility);
        }
        if ((dirtyFlags & 0xc0002000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, errorHqText);
            this.mboundView5.setVisibility(errorHqVisibility);
        }
        // setCheckedButton calls check only when the id differs from the current selection, so
        // re-binding the same id does not fire the check listener again.
        if ((dirtyFlags & 0xd0000000L) != 0L) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgEducationType, eduTypeViewIdValue);
        }
        // Runs only on a full rebind through bit 31, not on setModel, giving each of the eight
        // TextInputLayouts setInputError with null and TRUE; the model's error strings go to the
        // separate labels above, not to these layouts.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            Boolean errorEnabled = Boolean.TRUE;
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilBoard, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilEducationType, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilHighestQualification, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilInstituteName, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilMedium, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilPercentage, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilSpecialisation, null, errorEnabled);
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.tilYearOfPassing, null, errorEnabled);
        }
    }
    // Listener Stub Implementations

    public static class MediumTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Replaced on each bind; the stub reaches a view only when bind returned it, which happens
         * only for a non-null manager.
         */
        private EducationFieldsManager manager;

        /**
         * Returns null for a null manager, so executeBindings passes null to the view and the
         * watcher is removed instead of calling through an empty field.
         */
        public MediumTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Attached to etYearOfPassing; each change there reaches onYopTextChanged with the
            // text, start, before and count arguments passed on unchanged.
            manager.onYopTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Click stub on ivItemAction; onClick hands the clicked view to onItemViewClick.
     */
    public static class BoardClickListener implements View.OnClickListener{
        private EducationFieldsManager manager;

        public EducationDetailsBinding.BoardClickListener bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            manager.onItemViewClick(view);
        }
    }
    /**
     * Text stub on etHighestQualification, forwarding to onHqTextChanged.
     */
    public static class BoardTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.BoardTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onHqTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Click stub shared by all eight edit texts; the manager can tell them apart only from the
     * view it receives.
     */
    public static class DateClickListener implements View.OnClickListener{
        private EducationFieldsManager manager;

        public EducationDetailsBinding.DateClickListener bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            manager.onItemClick(view);
        }
    }
    /**
     * Check stub on rgEducationType; passes the group and the checked id, which RadioGroup reports
     * as -1 when the selection is cleared.
     */
    public static class EducationTypeCheckListener implements RadioGroup.OnCheckedChangeListener{
        private EducationFieldsManager manager;

        public EducationDetailsBinding.EducationTypeCheckListener bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            manager.onEducationTypeChanged(radioGroup, i);
        }
    }
    /**
     * Text stub on etMedium, forwarding to onMediumTextChanged.
     */
    public static class HighestQualificationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.HighestQualificationTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onMediumTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Text stub on etBoard, forwarding to onBoardTextChanged.
     */
    public static class InstituteTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.InstituteTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onBoardTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Click stub on ivDelete, forwarding to onDeleteClicked.
     */
    public static class PercentageClickListener implements View.OnClickListener{
        private EducationFieldsManager manager;

        public EducationDetailsBinding.PercentageClickListener bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            manager.onDeleteClicked(view);
        }
    }
    /**
     * Text stub on etPercentage, forwarding to onPercentageTextChanged.
     */
    public static class PercentageTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.PercentageTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onPercentageTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Text stub on etEducationType, forwarding to onEducationTypeTextChanged.
     */
    public static class SpecialisationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.SpecialisationTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onEducationTypeTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Text stub on etInstituteName, forwarding to onInstituteTextChanged.
     */
    public static class TypeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.TypeTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onInstituteTextChanged(arg0, arg1,arg2,arg3);
        }
    }
    /**
     * Text stub on etSpecialisation, forwarding to onSpecialisationTextChanged.
     */
    public static class YopTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationFieldsManager manager;

        public EducationDetailsBinding.YopTextWatcher bind(EducationFieldsManager ne) {
            this.manager = ne;
            return (ne == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            manager.onSpecialisationTextChanged(arg0, arg1,arg2,arg3);
        }
    }


}
