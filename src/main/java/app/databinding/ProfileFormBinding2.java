/*
 * Keeps a seven-field education form in step with an EducationViewModel. Each observable the view
 * model exposes is registered under a local id from 0 to 27. A change to one sets that id's bit in
 * dirtyFlags and requests a rebind. executeBindings then reads only the flagged values and pushes
 * them into inputs, error layouts, backgrounds, container visibilities and icon rotations. A new
 * view model or invalidateAll sets a high bit that re-reads everything and re-attaches the cached
 * listener objects, while six inverse listeners copy typed text back into the view model's string
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.dashboard.cards.EducationViewModel;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Adds to FormBinding2 the views reached only by slot index, the cached listener objects, the
 * inverse text listeners and the change bits that drive each rebind pass.
 */
public class ProfileFormBinding2 extends FormBinding2  {

    /**
     * Passed to mapBindings; null supplies no included-layout table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the 36-slot bindings array for views that are found by id rather
     * than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvTitle, tvMessage, yearOfPassing and rlEmployment take slots 32 to 35, and the
        // constructor casts those same four slots among its super arguments.
        sViewsWithIds.put(R.id.tvTitle, 32);
        sViewsWithIds.put(R.id.tvMessage, 33);
        sViewsWithIds.put(R.id.yearOfPassing, 34);
        sViewsWithIds.put(R.id.rlEmployment, 35);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    /**
     * Seven icons, all turned by the same progress value in executeBindings, so they always share
     * one rotation angle.
     */
    private final androidx.appcompat.widget.AppCompatImageView iconFirst;
    private final androidx.appcompat.widget.AppCompatImageView iconSecond;
    private final androidx.appcompat.widget.AppCompatImageView iconThird;
    private final androidx.appcompat.widget.AppCompatImageView iconFourth;
    private final androidx.appcompat.widget.AppCompatImageView iconFifth;
    /**
     * Shown or hidden by the view model's loadingVisibility value.
     */
    private final android.widget.RelativeLayout containerLayout;
    /**
     * Null when slot 31 holds no view; any code that uses it must check for null first.
     */
    private final LoadingProgressBinding toolbarBinding;
    private final androidx.appcompat.widget.AppCompatImageView iconSixth;
    /**
     * Shown or hidden by the view model's showDetailsVisibility value.
     */
    private final android.widget.LinearLayout linearContainer;
    private final androidx.appcompat.widget.AppCompatImageView iconSeventh;
    // listeners
    private InstituteTextWatcher instituteTextWatcher;
    /**
     * These listener objects are created on the first pass that has a non-null view model and are
     * then reused; later passes only swap the view model inside each one through setValue.
     */
    private YearTextWatcher yearTextWatcher;
    private InstituteClickListener instituteClickListener;
    private QualificationTextWatcher qualificationTextWatcher;
    private SpecializationClickListener specializationClickListener;
    private BoardClickListener boardClickListener;
    private QualificationClickListener qualificationClickListener;
    private BoardTextWatcher boardTextWatcher;
    private YearClickListener yearClickListener;
    private EducationTypeClickListener educationTypeClickListener;
    private SpecializationTextWatcher specializationTextWatcher;
    private EducationTypeTextWatcher educationTypeTextWatcher;
    private LinkClickListener linkClickListener;
    private MediumClickListener mediumClickListener;
    private ActionClickListener actionClickListener;
    private MediumTextWatcher mediumTextWatcher;
    // two-way text bindings back into the view model
    private InverseBindingListener boardTextAttrChanged;
    private InverseBindingListener educationTypeTextAttrChanged;
    private InverseBindingListener qualificationTextAttrChanged;
    private InverseBindingListener instituteTextAttrChanged;
    private InverseBindingListener mediumTextAttrChanged;
    private InverseBindingListener specializationTextAttrChanged;
    // one bit per observed field, 0x10000000 for the view model, 0x20000000 for a full rebind
    private long dirtyFlags = 0xffffffff;

    /**
     * mapBindings walks the root's view tree into a 36-slot array, using sViewsWithIds for slots
     * 32 to 35, and passes the array to the private constructor.
     */
    public ProfileFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to super is the number of observable local fields, ids 0 to 27, that
     * updateRegistration may attach to. Each slot index is tied to one view in the layout, so a
     * wrong index either throws ClassCastException or binds the wrong widget.
     */
    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (android.widget.Button) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[35]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[34]
            );
        // Copies firstInput's text into viewModel.getBoard(). That set fires
        // onChangeViewModelBoard, which sets bit 0x4 and schedules a rebind that calls setText
        // with the same string. TextViewBindingAdapter.setText returns early when the text is
        // unchanged, so the round trip stops there instead of looping.
        this.boardTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getBoard()
                java.lang.String text = TextViewBindingAdapter.getTextString(firstInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                // When the view model or its field is null, the typed text is dropped and nothing
                // is kept for later.
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelBoard = viewModel.getBoard();
                    if (viewModelBoard != null) {
                        viewModelBoard.set(text);
                    }
                }
            }
        };
        // Copies secondInput's text into educationType; the write comes back as bit 0x10 and a
        // setText that finds the text unchanged.
        this.educationTypeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getEducationType()
                java.lang.String text = TextViewBindingAdapter.getTextString(secondInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                // Same null handling as the board listener: a missing view model or field drops
                // the text.
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelEducationType = viewModel.getEducationType();
                    if (viewModelEducationType != null) {
                        viewModelEducationType.set(text);
                    }
                }
            }
        };
        // Copies thirdInput's text into qualification; the write comes back as bit 0x100000.
        this.qualificationTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getQualification()
                java.lang.String text = TextViewBindingAdapter.getTextString(thirdInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelQualification = viewModel.getQualification();
                    if (viewModelQualification != null) {
                        viewModelQualification.set(text);
                    }
                }
            }
        };
        // Copies fourthInput's text into institute; the write comes back as bit 0x1000000.
        this.instituteTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getInstitute()
                java.lang.String text = TextViewBindingAdapter.getTextString(fourthInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelInstitute = viewModel.getInstitute();
                    if (viewModelInstitute != null) {
                        viewModelInstitute.set(text);
                    }
                }
            }
        };
        // Copies fifthInput's text into medium; the write comes back as bit 0x400000.
        this.mediumTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getMedium()
                java.lang.String text = TextViewBindingAdapter.getTextString(fifthInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelMedium = viewModel.getMedium();
                    if (viewModelMedium != null) {
                        viewModelMedium.set(text);
                    }
                }
            }
        };
        // Copies sixthInput's text into specialization; the write comes back as bit 0x200.
        this.specializationTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getSpecialization()
                java.lang.String text = TextViewBindingAdapter.getTextString(sixthInput);
                // localize variables for thread safety
                EducationViewModel viewModel = ProfileFormBinding2.this.viewModel;
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelSpecialization = viewModel.getSpecialization();
                    if (viewModelSpecialization != null) {
                        viewModelSpecialization.set(text);
                    }
                }
            }
        };
        // Clears the tags that marked each bound view in the layout. This runs after mapBindings
        // has already found the views by those tags.
        this.actionButton.setTag(null);
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.fifthInputLayout.setTag(null);
        this.sixthInputLayout.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.seventhInputLayout.setTag(null);
        this.headerContainer.setTag(null);
        // Slot 0 is the root FrameLayout; its tag is cleared here, and setRootTag below attaches
        // this binding to root.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.iconFirst.setTag(null);
        this.iconSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.iconSecond.setTag(null);
        this.iconThird = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.iconThird.setTag(null);
        this.iconFourth = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.iconFourth.setTag(null);
        this.iconFifth = (androidx.appcompat.widget.AppCompatImageView) bindings[27];
        this.iconFifth.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[30];
        this.containerLayout.setTag(null);
        // Slot 31 may be empty. In that case toolbarBinding stays null rather than failing on a
        // cast.
        java.lang.Object toolbarView = bindings[31];
        this.toolbarBinding = (toolbarView != null) ? LoadingProgressBinding.bind((android.view.View) toolbarView) : null;
        this.iconSixth = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.iconSixth.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[5];
        this.linearContainer.setTag(null);
        this.iconSeventh = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.iconSeventh.setTag(null);
        this.bodyContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.buttonContainer.setTag(null);
        this.subtitleLabel.setTag(null);
        this.secondActionButton.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must stay last. The first pass in executeBindings uses every view field and inverse
        // listener assigned above, and this call marks everything dirty and requests that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (2 == variableId) {
            setViewModel((EducationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EducationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        // Tells observers of this binding that variable 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, id 15 is progress: a change to it sets 0x8000, which is 1 << 15, and only
        // the progress read block and the icon rotation block run again.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYearBackground((BackgroundObservable) object, fieldId);
            case 1 :
                return onChangeViewModelBoardError((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBoard((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelYearOfPassing((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEducationType((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEducationTypeBackground((BackgroundObservable) object, fieldId);
            case 6 :
                return onChangeViewModelBoardBackground((BackgroundObservable) object, fieldId);
            case 7 :
                return onChangeViewModelBoardVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelSpecializationBackground((BackgroundObservable) object, fieldId);
            case 9 :
                return onChangeViewModelSpecialization((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMediumError((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelInstituteVisibility((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelLoadingVisibility((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelMediumVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelQualificationBackground((BackgroundObservable) object, fieldId);
            case 15 :
                return onChangeViewModelProgress((ObservableField<java.lang.Float>) object, fieldId);
            case 16 :
                return onChangeViewModelQualificationError((ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelShowDetailsVisibility((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelSpecializationVisibility((ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelInstituteError((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelQualification((ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelEducationTypeError((ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelMedium((ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelMediumBackground((BackgroundObservable) object, fieldId);
            case 24 :
                return onChangeViewModelInstitute((ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelSpecializationError((ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelYearError((ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelInstituteBackground((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks bit 0x1; any other property id returns false
     * and schedules nothing. Bit 0x1 re-reads yearBackground and reapplies the background on
     * seventhInput.
     */
    private boolean onChangeViewModelYearBackground(BackgroundObservable viewModelYearBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads boardError and passes it to setInputError on firstInputLayout.
     */
    private boolean onChangeViewModelBoardError(ObservableField<java.lang.String> viewModelBoardError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads board and sets the text of firstInput.
     */
    private boolean onChangeViewModelBoard(ObservableField<java.lang.String> viewModelBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads yearOfPassing and sets the text of seventhInput.
     */
    private boolean onChangeViewModelYearOfPassing(ObservableField<java.lang.String> viewModelYearOfPassing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads educationType and sets the text of secondInput.
     */
    private boolean onChangeViewModelEducationType(ObservableField<java.lang.String> viewModelEducationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reapplies the educationType background on secondInput.
     */
    private boolean onChangeViewModelEducationTypeBackground(BackgroundObservable viewModelEducationTypeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reapplies the board background on firstInput.
     */
    private boolean onChangeViewModelBoardBackground(BackgroundObservable viewModelBoardBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads boardVisibility and applies it to contentContainer.
     */
    private boolean onChangeViewModelBoardVisibility(ObservableInt viewModelBoardVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reapplies the specialization background on sixthInput.
     */
    private boolean onChangeViewModelSpecializationBackground(BackgroundObservable viewModelSpecializationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads specialization and sets the text of sixthInput.
     */
    private boolean onChangeViewModelSpecialization(ObservableField<java.lang.String> viewModelSpecialization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads mediumError for fifthInputLayout.
     */
    private boolean onChangeViewModelMediumError(ObservableField<java.lang.String> viewModelMediumError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads instituteVisibility, which drives headerContainer.
     */
    private boolean onChangeViewModelInstituteVisibility(ObservableInt viewModelInstituteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads loadingVisibility, which drives containerLayout.
     */
    private boolean onChangeViewModelLoadingVisibility(ObservableInt viewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads mediumVisibility, which drives bodyContainer.
     */
    private boolean onChangeViewModelMediumVisibility(ObservableInt viewModelMediumVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reapplies the qualification background on thirdInput.
     */
    private boolean onChangeViewModelQualificationBackground(BackgroundObservable viewModelQualificationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads progress and rotates all seven icons.
     */
    private boolean onChangeViewModelProgress(ObservableField<java.lang.Float> viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-reads qualificationError for thirdInputLayout.
     */
    private boolean onChangeViewModelQualificationError(ObservableField<java.lang.String> viewModelQualificationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-reads showDetailsVisibility, which drives linearContainer.
     */
    private boolean onChangeViewModelShowDetailsVisibility(ObservableInt viewModelShowDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-reads specializationVisibility, which drives buttonContainer.
     */
    private boolean onChangeViewModelSpecializationVisibility(ObservableInt viewModelSpecializationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 re-reads instituteError for fourthInputLayout.
     */
    private boolean onChangeViewModelInstituteError(ObservableField<java.lang.String> viewModelInstituteError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 re-reads qualification and sets the text of thirdInput.
     */
    private boolean onChangeViewModelQualification(ObservableField<java.lang.String> viewModelQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 re-reads educationTypeError for secondInputLayout.
     */
    private boolean onChangeViewModelEducationTypeError(ObservableField<java.lang.String> viewModelEducationTypeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 re-reads medium and sets the text of fifthInput.
     */
    private boolean onChangeViewModelMedium(ObservableField<java.lang.String> viewModelMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 reapplies the medium background on fifthInput.
     */
    private boolean onChangeViewModelMediumBackground(BackgroundObservable viewModelMediumBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 re-reads institute and sets the text of fourthInput.
     */
    private boolean onChangeViewModelInstitute(ObservableField<java.lang.String> viewModelInstitute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 re-reads specializationError for sixthInputLayout.
     */
    private boolean onChangeViewModelSpecializationError(ObservableField<java.lang.String> viewModelSpecializationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 re-reads yearError for seventhInputLayout.
     */
    private boolean onChangeViewModelYearError(ObservableField<java.lang.String> viewModelYearError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 is the highest field bit; it reapplies the institute background on
     * fourthInput.
     */
    private boolean onChangeViewModelInstituteBackground(BackgroundObservable viewModelInstituteBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model even if setViewModel runs
        // in the middle of it.
        EducationViewModel viewModel = this.viewModel;
        // These defaults stand when the view model or a field is null: null text and errors, 0 for
        // visibilities and 0f for rotation. Because 0 is View.VISIBLE, a null view model makes all
        // five containers visible.
        float viewModelProgressGet = 0f;
        BackgroundObservable viewModelYearBackground = null;
        java.lang.String viewModelBoardErrorGet = null;
        java.lang.String viewModelBoardGet = null;
        java.lang.String viewModelYearOfPassingGet = null;
        java.lang.String viewModelEducationTypeGet = null;
        BackgroundObservable viewModelEducationTypeBackground = null;
        BackgroundObservable viewModelBoardBackground = null;
        int viewModelBoardVisibilityGet = 0;
        BackgroundObservable viewModelSpecializationBackground = null;
        java.lang.String viewModelSpecializationGet = null;
        java.lang.String viewModelMediumErrorGet = null;
        int viewModelInstituteVisibilityGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        int viewModelMediumVisibilityGet = 0;
        BackgroundObservable viewModelQualificationBackground = null;
        java.lang.String viewModelQualificationErrorGet = null;
        int viewModelShowDetailsVisibilityGet = 0;
        int viewModelSpecializationVisibilityGet = 0;
        java.lang.String viewModelInstituteErrorGet = null;
        java.lang.String viewModelQualificationGet = null;
        java.lang.String viewModelEducationTypeErrorGet = null;
        java.lang.String viewModelMediumGet = null;
        BackgroundObservable viewModelMediumBackground = null;
        java.lang.String viewModelInstituteGet = null;
        java.lang.String viewModelSpecializationErrorGet = null;
        java.lang.String viewModelYearErrorGet = null;
        BackgroundObservable viewModelInstituteBackground = null;
        // The listener locals stay null unless the listener block below runs, and a null local
        // removes that listener from its view.
        InstituteTextWatcher viewModelInstituteTextWatcher = null;
        YearTextWatcher viewModelYearTextWatcher = null;
        InstituteClickListener viewModelInstituteClickListener = null;
        QualificationTextWatcher viewModelQualificationTextWatcher = null;
        SpecializationClickListener viewModelSpecializationClickListener = null;
        BoardClickListener viewModelBoardClickListener = null;
        QualificationClickListener viewModelQualificationClickListener = null;
        BoardTextWatcher viewModelBoardTextWatcher = null;
        YearClickListener viewModelYearClickListener = null;
        EducationTypeClickListener viewModelEducationTypeClickListener = null;
        SpecializationTextWatcher viewModelSpecializationTextWatcher = null;
        EducationTypeTextWatcher viewModelEducationTypeTextWatcher = null;
        LinkClickListener viewModelLinkClickListener = null;
        MediumClickListener viewModelMediumClickListener = null;
        ActionClickListener viewModelActionClickListener = null;
        MediumTextWatcher viewModelMediumTextWatcher = null;

        // When no bit from 0 to 29 is set, every read is skipped; the apply phase tests the same
        // bits, so it then does nothing either.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Each read block tests its own bit together with 0x30000000. A new view model or
            // invalidateAll therefore reruns all 28 blocks, while bit 0x1 alone reruns only this
            // one.
            if ((dirtyFlags & 0x30000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearBackground
                        viewModelYearBackground = viewModel.getYearBackground();
                    }
                    // updateRegistration moves the listener for id 0 to the current object and
                    // drops the old one. Passing null only unregisters, so with a null view model
                    // nothing is observed.
                    updateRegistration(0, viewModelYearBackground);
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                    ObservableField<java.lang.String> viewModelBoardError = null;
                    if (viewModel != null) {
                        // read viewModel.boardError
                        viewModelBoardError = viewModel.getBoardError();
                    }
                    // This registration must happen before get(), so a change to boardError made
                    // after this read still sets bit 0x2.
                    updateRegistration(1, viewModelBoardError);


                    // The field's value may itself be null; it is passed on unchanged, so
                    // setInputError receives null.
                    if (viewModelBoardError != null) {
                        // read viewModel.boardError.get()
                        viewModelBoardErrorGet = viewModelBoardError.get();
                    }
            }
            // Runs on a full rebind or a new view model, and only when the view model is non-null;
            // otherwise every listener local stays null.
            if ((dirtyFlags & 0x30000000L) != 0 && viewModel != null) {
                    // listener objects are cached and rebound to the current view model
                    if (this.instituteTextWatcher == null) {
                        this.instituteTextWatcher = new InstituteTextWatcher();
                    }
                    // setValue returns the same object for a non-null view model, so the view
                    // keeps one listener instance across rebinds.
                    viewModelInstituteTextWatcher = this.instituteTextWatcher.setValue(viewModel);
                    if (this.yearTextWatcher == null) {
                        this.yearTextWatcher = new YearTextWatcher();
                    }
                    viewModelYearTextWatcher = this.yearTextWatcher.setValue(viewModel);
                    if (this.instituteClickListener == null) {
                        this.instituteClickListener = new InstituteClickListener();
                    }
                    viewModelInstituteClickListener = this.instituteClickListener.setValue(viewModel);
                    if (this.qualificationTextWatcher == null) {
                        this.qualificationTextWatcher = new QualificationTextWatcher();
                    }
                    viewModelQualificationTextWatcher = this.qualificationTextWatcher.setValue(viewModel);
                    if (this.specializationClickListener == null) {
                        this.specializationClickListener = new SpecializationClickListener();
                    }
                    viewModelSpecializationClickListener = this.specializationClickListener.setValue(viewModel);
                    if (this.boardClickListener == null) {
                        this.boardClickListener = new BoardClickListener();
                    }
                    viewModelBoardClickListener = this.boardClickListener.setValue(viewModel);
                    if (this.qualificationClickListener == null) {
                        this.qualificationClickListener = new QualificationClickListener();
                    }
                    viewModelQualificationClickListener = this.qualificationClickListener.setValue(viewModel);
                    if (this.boardTextWatcher == null) {
                        this.boardTextWatcher = new BoardTextWatcher();
                    }
                    viewModelBoardTextWatcher = this.boardTextWatcher.setValue(viewModel);
                    if (this.yearClickListener == null) {
                        this.yearClickListener = new YearClickListener();
                    }
                    viewModelYearClickListener = this.yearClickListener.setValue(viewModel);
                    if (this.educationTypeClickListener == null) {
                        this.educationTypeClickListener = new EducationTypeClickListener();
                    }
                    viewModelEducationTypeClickListener = this.educationTypeClickListener.setValue(viewModel);
                    if (this.specializationTextWatcher == null) {
                        this.specializationTextWatcher = new SpecializationTextWatcher();
                    }
                    viewModelSpecializationTextWatcher = this.specializationTextWatcher.setValue(viewModel);
                    if (this.educationTypeTextWatcher == null) {
                        this.educationTypeTextWatcher = new EducationTypeTextWatcher();
                    }
                    viewModelEducationTypeTextWatcher = this.educationTypeTextWatcher.setValue(viewModel);
                    if (this.linkClickListener == null) {
                        this.linkClickListener = new LinkClickListener();
                    }
                    // This listener, and the action listener below, are attached to views that are
                    // not text inputs: subtitleLabel, actionButton and secondActionButton.
                    viewModelLinkClickListener = this.linkClickListener.setValue(viewModel);
                    if (this.mediumClickListener == null) {
                        this.mediumClickListener = new MediumClickListener();
                    }
                    viewModelMediumClickListener = this.mediumClickListener.setValue(viewModel);
                    if (this.actionClickListener == null) {
                        this.actionClickListener = new ActionClickListener();
                    }
                    viewModelActionClickListener = this.actionClickListener.setValue(viewModel);
                    if (this.mediumTextWatcher == null) {
                        this.mediumTextWatcher = new MediumTextWatcher();
                    }
                    viewModelMediumTextWatcher = this.mediumTextWatcher.setValue(viewModel);
            }
            // As with every string block, the observable is registered even when its value is
            // null, so a later set still triggers a rebind.
            if ((dirtyFlags & 0x30000004L) != 0) {
                    ObservableField<java.lang.String> viewModelBoard = null;
                    if (viewModel != null) {
                        // read viewModel.board
                        viewModelBoard = viewModel.getBoard();
                    }
                    updateRegistration(2, viewModelBoard);


                    if (viewModelBoard != null) {
                        // read viewModel.board.get()
                        viewModelBoardGet = viewModelBoard.get();
                    }
            }
            // yearOfPassing has its own registration, id 3, but no inverse listener, so text typed
            // into seventhInput is not written back to it here.
            if ((dirtyFlags & 0x30000008L) != 0) {
                    ObservableField<java.lang.String> viewModelYearOfPassing = null;
                    if (viewModel != null) {
                        // read viewModel.yearOfPassing
                        viewModelYearOfPassing = viewModel.getYearOfPassing();
                    }
                    updateRegistration(3, viewModelYearOfPassing);


                    if (viewModelYearOfPassing != null) {
                        // read viewModel.yearOfPassing.get()
                        viewModelYearOfPassingGet = viewModelYearOfPassing.get();
                    }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {
                    ObservableField<java.lang.String> viewModelEducationType = null;
                    if (viewModel != null) {
                        // read viewModel.educationType
                        viewModelEducationType = viewModel.getEducationType();
                    }
                    updateRegistration(4, viewModelEducationType);


                    if (viewModelEducationType != null) {
                        // read viewModel.educationType.get()
                        viewModelEducationTypeGet = viewModelEducationType.get();
                    }
            }
            if ((dirtyFlags & 0x30000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.educationTypeBackground
                        viewModelEducationTypeBackground = viewModel.getEducationTypeBackground();
                    }
                    updateRegistration(5, viewModelEducationTypeBackground);
            }
            if ((dirtyFlags & 0x30000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boardBackground
                        viewModelBoardBackground = viewModel.getBoardBackground();
                    }
                    updateRegistration(6, viewModelBoardBackground);
            }
            // The ObservableInt value is passed straight to setVisibility below, so it must be one
            // of View.VISIBLE, INVISIBLE or GONE.
            if ((dirtyFlags & 0x30000080L) != 0) {
                    ObservableInt viewModelBoardVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.boardVisibility
                        viewModelBoardVisibility = viewModel.getBoardVisibility();
                    }
                    updateRegistration(7, viewModelBoardVisibility);


                    if (viewModelBoardVisibility != null) {
                        // read viewModel.boardVisibility.get()
                        viewModelBoardVisibilityGet = viewModelBoardVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specializationBackground
                        viewModelSpecializationBackground = viewModel.getSpecializationBackground();
                    }
                    updateRegistration(8, viewModelSpecializationBackground);
            }
            if ((dirtyFlags & 0x30000200L) != 0) {
                    ObservableField<java.lang.String> viewModelSpecialization = null;
                    if (viewModel != null) {
                        // read viewModel.specialization
                        viewModelSpecialization = viewModel.getSpecialization();
                    }
                    updateRegistration(9, viewModelSpecialization);


                    if (viewModelSpecialization != null) {
                        // read viewModel.specialization.get()
                        viewModelSpecializationGet = viewModelSpecialization.get();
                    }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {
                    ObservableField<java.lang.String> viewModelMediumError = null;
                    if (viewModel != null) {
                        // read viewModel.mediumError
                        viewModelMediumError = viewModel.getMediumError();
                    }
                    updateRegistration(10, viewModelMediumError);


                    if (viewModelMediumError != null) {
                        // read viewModel.mediumError.get()
                        viewModelMediumErrorGet = viewModelMediumError.get();
                    }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {
                    ObservableInt viewModelInstituteVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.instituteVisibility
                        viewModelInstituteVisibility = viewModel.getInstituteVisibility();
                    }
                    updateRegistration(11, viewModelInstituteVisibility);


                    if (viewModelInstituteVisibility != null) {
                        // read viewModel.instituteVisibility.get()
                        viewModelInstituteVisibilityGet = viewModelInstituteVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30001000L) != 0) {
                    ObservableInt viewModelLoadingVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateRegistration(12, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read viewModel.loadingVisibility.get()
                        viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                    ObservableInt viewModelMediumVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.mediumVisibility
                        viewModelMediumVisibility = viewModel.getMediumVisibility();
                    }
                    updateRegistration(13, viewModelMediumVisibility);


                    if (viewModelMediumVisibility != null) {
                        // read viewModel.mediumVisibility.get()
                        viewModelMediumVisibilityGet = viewModelMediumVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qualificationBackground
                        viewModelQualificationBackground = viewModel.getQualificationBackground();
                    }
                    updateRegistration(14, viewModelQualificationBackground);
            }
            // Registers the Float field under id 15, whose changes set bit 0x8000.
            if ((dirtyFlags & 0x30008000L) != 0) {
                    ObservableField<java.lang.Float> viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(15, viewModelProgress);


                    // read viewModel.progress.get()
                    viewModelProgressGet = safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0x30010000L) != 0) {
                    ObservableField<java.lang.String> viewModelQualificationError = null;
                    if (viewModel != null) {
                        // read viewModel.qualificationError
                        viewModelQualificationError = viewModel.getQualificationError();
                    }
                    updateRegistration(16, viewModelQualificationError);


                    if (viewModelQualificationError != null) {
                        // read viewModel.qualificationError.get()
                        viewModelQualificationErrorGet = viewModelQualificationError.get();
                    }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                    ObservableInt viewModelShowDetailsVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.showDetailsVisibility
                        viewModelShowDetailsVisibility = viewModel.getShowDetailsVisibility();
                    }
                    updateRegistration(17, viewModelShowDetailsVisibility);


                    if (viewModelShowDetailsVisibility != null) {
                        // read viewModel.showDetailsVisibility.get()
                        viewModelShowDetailsVisibilityGet = viewModelShowDetailsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                    ObservableInt viewModelSpecializationVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.specializationVisibility
                        viewModelSpecializationVisibility = viewModel.getSpecializationVisibility();
                    }
                    updateRegistration(18, viewModelSpecializationVisibility);


                    if (viewModelSpecializationVisibility != null) {
                        // read viewModel.specializationVisibility.get()
                        viewModelSpecializationVisibilityGet = viewModelSpecializationVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30080000L) != 0) {
                    ObservableField<java.lang.String> viewModelInstituteError = null;
                    if (viewModel != null) {
                        // read viewModel.instituteError
                        viewModelInstituteError = viewModel.getInstituteError();
                    }
                    updateRegistration(19, viewModelInstituteError);


                    if (viewModelInstituteError != null) {
                        // read viewModel.instituteError.get()
                        viewModelInstituteErrorGet = viewModelInstituteError.get();
                    }
            }
            if ((dirtyFlags & 0x30100000L) != 0) {
                    ObservableField<java.lang.String> viewModelQualification = null;
                    if (viewModel != null) {
                        // read viewModel.qualification
                        viewModelQualification = viewModel.getQualification();
                    }
                    updateRegistration(20, viewModelQualification);


                    if (viewModelQualification != null) {
                        // read viewModel.qualification.get()
                        viewModelQualificationGet = viewModelQualification.get();
                    }
            }
            if ((dirtyFlags & 0x30200000L) != 0) {
                    ObservableField<java.lang.String> viewModelEducationTypeError = null;
                    if (viewModel != null) {
                        // read viewModel.educationTypeError
                        viewModelEducationTypeError = viewModel.getEducationTypeError();
                    }
                    updateRegistration(21, viewModelEducationTypeError);


                    if (viewModelEducationTypeError != null) {
                        // read viewModel.educationTypeError.get()
                        viewModelEducationTypeErrorGet = viewModelEducationTypeError.get();
                    }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {
                    ObservableField<java.lang.String> viewModelMedium = null;
                    if (viewModel != null) {
                        // read viewModel.medium
                        viewModelMedium = viewModel.getMedium();
                    }
                    updateRegistration(22, viewModelMedium);


                    if (viewModelMedium != null) {
                        // read viewModel.medium.get()
                        viewModelMediumGet = viewModelMedium.get();
                    }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediumBackground
                        viewModelMediumBackground = viewModel.getMediumBackground();
                    }
                    updateRegistration(23, viewModelMediumBackground);
            }
            // Both institute text (bit 0x1000000) and institute background (bit 0x8000000) belong
            // to fourthInput but are tracked apart, so one can change without redoing the other.
            if ((dirtyFlags & 0x31000000L) != 0) {
                    ObservableField<java.lang.String> viewModelInstitute = null;
                    if (viewModel != null) {
                        // read viewModel.institute
                        viewModelInstitute = viewModel.getInstitute();
                    }
                    updateRegistration(24, viewModelInstitute);


                    if (viewModelInstitute != null) {
                        // read viewModel.institute.get()
                        viewModelInstituteGet = viewModelInstitute.get();
                    }
            }
            if ((dirtyFlags & 0x32000000L) != 0) {
                    ObservableField<java.lang.String> viewModelSpecializationError = null;
                    if (viewModel != null) {
                        // read viewModel.specializationError
                        viewModelSpecializationError = viewModel.getSpecializationError();
                    }
                    updateRegistration(25, viewModelSpecializationError);


                    if (viewModelSpecializationError != null) {
                        // read viewModel.specializationError.get()
                        viewModelSpecializationErrorGet = viewModelSpecializationError.get();
                    }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                    ObservableField<java.lang.String> viewModelYearError = null;
                    if (viewModel != null) {
                        // read viewModel.yearError
                        viewModelYearError = viewModel.getYearError();
                    }
                    updateRegistration(26, viewModelYearError);


                    if (viewModelYearError != null) {
                        // read viewModel.yearError.get()
                        viewModelYearErrorGet = viewModelYearError.get();
                    }
            }
            // Id 27 is the last observable field; the super constructor's count of 28 covers ids 0
            // through 27.
            if ((dirtyFlags & 0x38000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instituteBackground
                        viewModelInstituteBackground = viewModel.getInstituteBackground();
                    }
                    updateRegistration(27, viewModelInstituteBackground);
            }
        }
        // Runs only on a new view model or a full rebind, because the listener objects change only
        // then and otherwise stay attached.
        if ((dirtyFlags & 0x30000000L) != 0) {

            this.actionButton.setOnClickListener(viewModelActionClickListener);
            this.firstInput.setOnClickListener(viewModelBoardClickListener);
            // Installs one watcher on firstInput. On each edit it first calls the view model's
            // board text handler and then boardTextAttrChanged, so the handler runs before
            // viewModel.board holds the new text.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, viewModelBoardTextWatcher, null, boardTextAttrChanged);
            this.secondInput.setOnClickListener(viewModelEducationTypeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, viewModelEducationTypeTextWatcher, null, educationTypeTextAttrChanged);
            this.thirdInput.setOnClickListener(viewModelQualificationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, viewModelQualificationTextWatcher, null, qualificationTextAttrChanged);
            this.fourthInput.setOnClickListener(viewModelInstituteClickListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, viewModelInstituteTextWatcher, null, instituteTextAttrChanged);
            this.fifthInput.setOnClickListener(viewModelMediumClickListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, viewModelMediumTextWatcher, null, mediumTextAttrChanged);
            this.sixthInput.setOnClickListener(viewModelSpecializationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, viewModelSpecializationTextWatcher, null, specializationTextAttrChanged);
            this.seventhInput.setOnClickListener(viewModelYearClickListener);
            // seventhInput gets no inverse listener, so its edits reach the view model only
            // through YearTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, viewModelYearTextWatcher, null, null);

            // seventhInputLayout and seventhInput share one click listener, so a tap on either
            // reaches the same view model method.
            this.seventhInputLayout.setOnClickListener(viewModelYearClickListener);
            this.subtitleLabel.setOnClickListener(viewModelLinkClickListener);
            // secondActionButton and actionButton share one listener object and one target method.
            this.secondActionButton.setOnClickListener(viewModelActionClickListener);
        }
        // The apply blocks are grouped per input, and each tests the same bit its value was read
        // under, so a value that was not read this pass is never written.
        if ((dirtyFlags & 0x30000040L) != 0) {

            BackgroundBindings.applyBackground(this.firstInput, viewModelBoardBackground);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            // setText returns early when the text equals what is shown. This stops the echo from
            // the inverse listener and keeps the cursor in place.
            TextViewBindingAdapter.setText(this.firstInput, viewModelBoardGet);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {

            // The error string may be null. The TRUE argument is passed for every input layout.
            UtilsKt.setInputError(this.firstInputLayout, viewModelBoardErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {

            UtilsKt.setInputError(this.secondInputLayout, viewModelEducationTypeErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {

            BackgroundBindings.applyBackground(this.secondInput, viewModelEducationTypeBackground);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, viewModelEducationTypeGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {

            BackgroundBindings.applyBackground(this.thirdInput, viewModelQualificationBackground);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, viewModelQualificationGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {

            UtilsKt.setInputError(this.thirdInputLayout, viewModelQualificationErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {

            UtilsKt.setInputError(this.fourthInputLayout, viewModelInstituteErrorGet, java.lang.Boolean.TRUE);
        }
        // Uses 0x38000000, the institute background bit, and not the institute text bit tested
        // just below.
        if ((dirtyFlags & 0x38000000L) != 0) {

            BackgroundBindings.applyBackground(this.fourthInput, viewModelInstituteBackground);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInput, viewModelInstituteGet);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {

            BackgroundBindings.applyBackground(this.fifthInput, viewModelMediumBackground);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {

            TextViewBindingAdapter.setText(this.fifthInput, viewModelMediumGet);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {

            UtilsKt.setInputError(this.fifthInputLayout, viewModelMediumErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {

            UtilsKt.setInputError(this.sixthInputLayout, viewModelSpecializationErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {

            BackgroundBindings.applyBackground(this.sixthInput, viewModelSpecializationBackground);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {

            TextViewBindingAdapter.setText(this.sixthInput, viewModelSpecializationGet);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            BackgroundBindings.applyBackground(this.seventhInput, viewModelYearBackground);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

            TextViewBindingAdapter.setText(this.seventhInput, viewModelYearOfPassingGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {

            UtilsKt.setInputError(this.seventhInputLayout, viewModelYearErrorGet, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

            // headerContainer follows instituteVisibility, bit 0x800.
            this.headerContainer.setVisibility(viewModelInstituteVisibilityGet);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {

            // View.setRotation is only available from API level 11, so on older builds the icons
            // are left unrotated.
            if (getBuildSdkInt() >= 11) {
                this.iconFirst.setRotation(viewModelProgressGet);
                this.iconSecond.setRotation(viewModelProgressGet);
                this.iconThird.setRotation(viewModelProgressGet);
                this.iconFourth.setRotation(viewModelProgressGet);
                this.iconFifth.setRotation(viewModelProgressGet);
                this.iconSixth.setRotation(viewModelProgressGet);
                this.iconSeventh.setRotation(viewModelProgressGet);
            }
        }
        // containerLayout follows loadingVisibility, bit 0x1000.
        if ((dirtyFlags & 0x30001000L) != 0) {

            this.containerLayout.setVisibility(viewModelLoadingVisibilityGet);
        }
        // linearContainer follows showDetailsVisibility, bit 0x20000.
        if ((dirtyFlags & 0x30020000L) != 0) {

            this.linearContainer.setVisibility(viewModelShowDetailsVisibilityGet);
        }
        // bodyContainer follows mediumVisibility, bit 0x2000.
        if ((dirtyFlags & 0x30002000L) != 0) {

            this.bodyContainer.setVisibility(viewModelMediumVisibilityGet);
        }
        // contentContainer follows boardVisibility, bit 0x80.
        if ((dirtyFlags & 0x30000080L) != 0) {

            this.contentContainer.setVisibility(viewModelBoardVisibilityGet);
        }
        // buttonContainer follows specializationVisibility, bit 0x40000.
        if ((dirtyFlags & 0x30040000L) != 0) {

            this.buttonContainer.setVisibility(viewModelSpecializationVisibilityGet);
        }
    }

    // Listener Stub Implementations
    public static class InstituteTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model this object forwards to; it is overwritten on each full rebind.
         */
        private EducationViewModel value;
        /**
         * Always stores the argument. It returns this for a non-null view model and null
         * otherwise, so the caller attaches nothing when there is no view model.
         */
        public InstituteTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes each edit with its start, before and count unchanged. Within this class
            // setValue is only called with a non-null view model, so value is set once the watcher
            // is attached.
            value.onInstituteTextChanged(s, start, before, count);
        }
    }
    /**
     * Watches seventhInput and forwards its edits to onYearTextChanged.
     */
    public static class YearTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public YearTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onYearTextChanged(s, start, before, count);
        }
    }
    /**
     * Attached as the click listener of fourthInput; a tap calls onSubmitClick with the tapped
     * view.
     */
    public static class InstituteClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public InstituteClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSubmitClick(arg0);
        }
    }
    /**
     * Watches thirdInput and forwards its edits to onQualificationTextChanged.
     */
    public static class QualificationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public QualificationTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onQualificationTextChanged(s, start, before, count);
        }
    }
    /**
     * Attached to sixthInput; a tap calls onSpecializationClick.
     */
    public static class SpecializationClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public SpecializationClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSpecializationClick(arg0);
        }
    }
    /**
     * Attached to firstInput; a tap calls onBoardClick.
     */
    public static class BoardClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public BoardClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBoardClick(arg0);
        }
    }
    /**
     * Attached to thirdInput; a tap calls onQualificationClick.
     */
    public static class QualificationClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public QualificationClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onQualificationClick(arg0);
        }
    }
    /**
     * Watches firstInput and forwards its edits to onBoardTextChanged before boardTextAttrChanged
     * runs.
     */
    public static class BoardTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public BoardTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onBoardTextChanged(s, start, before, count);
        }
    }
    /**
     * Attached to both seventhInput and seventhInputLayout; a tap on either calls onCollegeClick.
     */
    public static class YearClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public YearClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCollegeClick(arg0);
        }
    }
    /**
     * Attached to secondInput; a tap calls onEducationTypeClick.
     */
    public static class EducationTypeClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public EducationTypeClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEducationTypeClick(arg0);
        }
    }
    /**
     * Watches sixthInput and forwards its edits to onSpecializationTextChanged.
     */
    public static class SpecializationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public SpecializationTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onSpecializationTextChanged(s, start, before, count);
        }
    }
    /**
     * Watches secondInput and forwards its edits to onEducationTypeTextChanged.
     */
    public static class EducationTypeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public EducationTypeTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onEducationTypeTextChanged(s, start, before, count);
        }
    }
    /**
     * Attached to subtitleLabel; a tap calls onRemindLaterClick.
     */
    public static class LinkClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public LinkClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onRemindLaterClick(arg0);
        }
    }
    /**
     * Attached to fifthInput; a tap calls onMediumClick.
     */
    public static class MediumClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public MediumClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMediumClick(arg0);
        }
    }
    /**
     * One instance serves both actionButton and secondActionButton; a tap on either calls
     * showMonthPicker with the view that was tapped.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private EducationViewModel value;
        public ActionClickListener setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showMonthPicker(arg0);
        }
    }
    /**
     * Watches fifthInput and forwards its edits to onMediumTextChanged before
     * mediumTextAttrChanged runs.
     */
    public static class MediumTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationViewModel value;
        public MediumTextWatcher setValue(EducationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onMediumTextChanged(s, start, before, count);
        }
    }
}
