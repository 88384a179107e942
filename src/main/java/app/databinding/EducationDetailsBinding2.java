/*
 * Keeps an education-details form in step with an EducationItemPresenter and the EducationModel it
 * exposes. The form has eight text inputs with hints, backgrounds and error layouts, paired
 * section visibilities, eight arrow rotations and a mode radio group. Observable changes reach
 * onFieldChange, which sets one bit per field in dirtyFlags. setItem adds bit 31 and invalidateAll
 * sets bit 32, and either bit reruns every block. executeBindings takes and clears the flags under
 * the lock, re-reads and re-registers only dirty observables, then writes only the matching views.
 * Typed text flows back through per-input watchers to the presenter and through
 * InverseBindingListeners into model fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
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
import com.valnenia.seeker.views.utils.FormUtils;
import employment2.EducationItemPresenter;

/**
 * The input views, layouts, radio group and mForm are inherited, and the private constructor hands
 * most of them to FormBinding5. Local observable ids 0 to 30 must agree in three places: the id
 * given to updateRegistration, the matching case of onFieldChange, and the dirty bit 1L << id that
 * its handler sets. If one of the three is changed alone, a field refreshes the wrong views or
 * none at all.
 */
public class EducationDetailsBinding2 extends FormBinding5 {

    /**
     * Stays null, so mapBindings gets no include table. The toolbar and loading-progress views at
     * slots 40 and 41 are wrapped by hand in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which slot of the 45-entry bindings array each of these views goes into,
     * found by view id. It is filled once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * The listener adapters below are created lazily in executeBindings the first time a presenter
     * is present, then reused. Each later pass calls setValue with the current presenter instead
     * of allocating new objects, so one adapter of each kind exists per binding.
     */
    private BoardWatcher boardWatcher;

    private EducationTypeWatcher educationTypeWatcher;

    private PercentageWatcher percentageWatcher;

    private HighestQualificationWatcher highestQualificationWatcher;
    private MediumWatcher mediumWatcher;

    private InstituteNameWatcher instituteNameWatcher;

    private YearOfPassingWatcher yearOfPassingWatcher;

    /**
     * Installed on submitButton only.
     */
    private SaveClickListener saveClickListener;

    /**
     * One instance is shared by all eight inputs.
     */
    private FieldClickListener fieldClickListener;

    private SpecialisationWatcher specialisationWatcher;

    /**
     * Unlike the click listeners, this one reaches genderGroup through
     * RadioGroupBindingAdapter.setListeners rather than a direct setter.
     */
    private ModeRadioListener modeRadioListener;

    /**
     * Pushes nameInput's text into the model's board field. The library text watcher calls
     * onChange right after BoardWatcher has reported the same change, so the presenter sees each
     * keystroke before the model holds the new text.
     */
    private InverseBindingListener boardTextSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view itself rather than the callback arguments, so the value stored is the
            // whole current text, not just the inserted part.
            String textValue = TextViewBindingAdapter.getTextString(nameInput);
            // Copies mForm into a local so the null check and the reads after it all use one
            // presenter reference.
            EducationItemPresenter form = mForm;
            // Each link (presenter, model, field) is checked in turn. A missing link drops the
            // edit silently rather than throwing, and the text then lives only in the view.
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> boardData = educationModel.getBoard();
                    if (boardData != null) {
                        // Setting the field notifies the listener registered under local id 2,
                        // which sets bit 0x4. executeBindings then writes the same text back into
                        // nameInput. The library setText adapter leaves a view alone when its
                        // contents already match, so the echo ends there instead of looping.
                        boardData.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Same path as boardTextSync, for emailInput and the educationType field. The notification
     * comes back as local id 0 and bit 0x1, whose pass rewrites emailInput's text.
     */
    private InverseBindingListener educationTypeSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> educationTypeData = educationModel.getEducationType();
                    if (educationTypeData != null) {
                        educationTypeData.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies phoneInput's text into highestQualification. The echo arrives as local id 28 and bit
     * 0x10000000, which refreshes phoneInput's text and nothing else.
     */
    private InverseBindingListener highestQualificationSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> edHighestQualification = educationModel.getHighestQualification();
                    if (edHighestQualification != null) {
                        edHighestQualification.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies addressInput's text into instituteName. The change returns as local id 10 and bit
     * 0x400.
     */
    private InverseBindingListener instituteNameSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(addressInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> instituteNameData = educationModel.getInstituteName();
                    if (instituteNameData != null) {
                        instituteNameData.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies cityInput's text into medium, returning as local id 1 and bit 0x2. cityInput gets
     * MediumWatcher and this listener in the same setTextWatcher call in executeBindings.
     */
    private InverseBindingListener mediumSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(cityInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> medium = educationModel.getMedium();
                    if (medium != null) {
                        medium.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies stateInput's text into percentage as a String without parsing it. Typing 72.5 stores
     * the text "72.5". The echo is local id 18, bit 0x40000.
     */
    private InverseBindingListener percentageSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(stateInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> percentage = educationModel.getPercentage();
                    if (percentage != null) {
                        percentage.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies zipInput's text into specialisation. The echo is local id 4, bit 0x10.
     */
    private InverseBindingListener specialisationSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(zipInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> specialisation = educationModel.getSpecialisation();
                    if (specialisation != null) {
                        specialisation.set(textValue);
                    }
                }
            }

        }
    };

    /**
     * Copies countryInput's text into yearOfPassing. A typed year stays a String here, and the
     * echo is local id 26, bit 0x4000000.
     */
    private InverseBindingListener yearOfPassingSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(countryInput);
            EducationItemPresenter form = mForm;
            if (form != null) {
                EducationModel educationModel = form.getEducationModel();
                if (educationModel != null) {
                    ObservableField<String> yearOfPassing = educationModel.getYearOfPassing();
                    if (yearOfPassing != null) {
                        yearOfPassing.set(textValue);
                    }
                }
            }

        }
    };
    /**
     * Pending-update bitmask. Bit n for n from 0 to 30 stands for local observable id n, bit 31
     * for a new presenter and bit 32 for invalidateAll. It starts at -1 with every bit set, and
     * the constructor's invalidateAll then narrows it to bit 32 alone. Either value makes the
     * first executeBindings run every block. Each access after construction happens inside
     * synchronized (this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout boardSection;
    @NonNull
    private final AppCompatImageView boardArrow;
    @NonNull
    private final TextView boardLabel;
    @NonNull
    private final RelativeLayout educationTypeSection;
    @NonNull
    private final AppCompatImageView educationTypeArrow;
    @NonNull
    private final TextView educationTypeLabel;
    @NonNull
    private final RelativeLayout mediumSection;
    @NonNull
    private final AppCompatImageView mediumArrow;
    @NonNull
    private final TextView mediumLabel;
    @NonNull
    private final RelativeLayout specialisationSection;
    @NonNull
    private final AppCompatImageView specialisationArrow;
    @NonNull
    private final TextView specialisationLabel;
    @NonNull
    private final AppCompatImageView instituteNameArrow;
    @NonNull
    private final TextView instituteNameLabel;
    @NonNull
    private final AppCompatImageView percentageArrow;
    /**
     * Its visibility follows the presenter's progressVisibility, not any model field.
     */
    @NonNull
    private final RelativeLayout mainSection;
    /**
     * Null when slot 41 is empty. When present, the included view is bound, but this class never
     * sets a variable on it.
     */
    @Nullable
    private final LoadingProgressBinding includedBinding;
    @NonNull
    private final AppCompatImageView highestQualificationArrow;
    @NonNull
    private final TextView highestQualificationLabel;
    /**
     * errorArrow only rotates with the other seven arrows. errorLabel shows the presenter's board
     * hint and shares the visibleBoard value with boardSection.
     */
    @NonNull
    private final AppCompatImageView errorArrow;
    @NonNull
    private final TextView errorLabel;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Four views are located by id: the toolbar include at slot 40 and the three mode radio
        // buttons at 42, 43 and 44. These indexes must match the casts in the private constructor.
        sViewIds.put(R.id.toolbarLayout, 40);
        sViewIds.put(R.id.rbFullTime, 42);
        sViewIds.put(R.id.rbPartTime, 43);
        sViewIds.put(R.id.rbCorrespondence, 44);
    }

    /**
     * Entry point after inflation. mapBindings walks root once and fills a 45-slot array, and the
     * private constructor then casts each slot into a typed reference.
     */
    public EducationDetailsBinding2(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewIds));
    }

    /**
     * Every required slot must hold a view of the cast type. A mismatch fails here with
     * ClassCastException, and an empty required slot fails at its setTag call with
     * NullPointerException.
     */
    private EducationDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 31 is the number of local observable ids, 0 to 30, for which the superclass keeps
        // listener slots. It must grow if another updateRegistration id is added. The other
        // arguments give the superclass its button, inputs, radio buttons, radio group, input
        // layouts and the toolbar binding. The toolbar binding is built only when slot 40 is
        // filled.
        super(bindingComponent, root, 31
                , (Button) bindings[38]
                , (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[36]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[27]
                , (AppCompatEditText) bindings[17]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[22]
                , (AppCompatEditText) bindings[31]
                , (RadioButton) bindings[44]
                , (RadioButton) bindings[42]
                , (RadioButton) bindings[43]
                , (RadioGroup) bindings[34]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[35]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[30]
                , bindings[40] != null ? ToolbarBinding3.bind((View) bindings[40]) : null);
        // The tags that let mapBindings locate each view are cleared once the reference is held.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.stateInput.setTag(null);
        this.zipInput.setTag(null);
        this.countryInput.setTag(null);
        // Slot 0 is the layout root.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        boardSection = (RelativeLayout) bindings[10];
        boardSection.setTag(null);
        boardArrow = (AppCompatImageView) bindings[13];
        boardArrow.setTag(null);
        boardLabel = (TextView) bindings[14];
        boardLabel.setTag(null);
        educationTypeSection = (RelativeLayout) bindings[15];
        educationTypeSection.setTag(null);
        educationTypeArrow = (AppCompatImageView) bindings[18];
        educationTypeArrow.setTag(null);
        educationTypeLabel = (TextView) bindings[19];
        educationTypeLabel.setTag(null);
        mediumSection = (RelativeLayout) bindings[20];
        mediumSection.setTag(null);
        mediumArrow = (AppCompatImageView) bindings[23];
        mediumArrow.setTag(null);
        mediumLabel = (TextView) bindings[24];
        mediumLabel.setTag(null);
        specialisationSection = (RelativeLayout) bindings[25];
        specialisationSection.setTag(null);
        specialisationArrow = (AppCompatImageView) bindings[28];
        specialisationArrow.setTag(null);
        specialisationLabel = (TextView) bindings[29];
        specialisationLabel.setTag(null);
        instituteNameArrow = (AppCompatImageView) bindings[32];
        instituteNameArrow.setTag(null);
        instituteNameLabel = (TextView) bindings[33];
        instituteNameLabel.setTag(null);
        percentageArrow = (AppCompatImageView) bindings[37];
        percentageArrow.setTag(null);
        mainSection = (RelativeLayout) bindings[39];
        mainSection.setTag(null);
        // Wrapped in its own binding only when slot 41 is filled. Otherwise the field stays null.
        includedBinding = bindings[41] != null ? LoadingProgressBinding.bind((View) bindings[41]) : null;
        highestQualificationArrow = (AppCompatImageView) bindings[4];
        highestQualificationArrow.setTag(null);
        highestQualificationLabel = (TextView) bindings[5];
        highestQualificationLabel.setTag(null);
        errorArrow = (AppCompatImageView) bindings[8];
        errorArrow.setTag(null);
        errorLabel = (TextView) bindings[9];
        errorLabel.setTag(null);
        this.genderGroup.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.zipLayout.setTag(null);
        this.countryLayout.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 32 and schedules the first pass. That pass
        // reads the presenter, if one is set, and registers every observable.
        invalidateAll();
    }

    /**
     * Every onChange handler accepts only fieldId 0, the id an ObservableField or ObservableInt
     * sends when its value is set. Any other id returns false, and no rebind is requested. A true
     * return makes the library call requestRebind. Bit 0x100000 lies outside the model mask
     * 0x1ffeeffff, so its pass never calls getEducationModel.
     */
    private boolean onChangePercentageScale(ObservableField<Float> percentageScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 rereads form.progressVisibility and updates mainSection. Like bit 20, it is left
     * out of 0x1ffeeffff, so this bit alone skips the model reads.
     */
    private boolean onChangeProgressVisibility(ObservableInt progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns only the board blocks: getBoard is read, kept registered under id 2, and its
     * value written into nameInput.
     */
    private boolean onChangeBoard(ObservableField<String> Board, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 reapplies the board background to nameInput through BackgroundBindings.
     */
    private boolean onChangeBoardBg(BackgroundObservable BoardBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reapplies the ETypeBg background to emailInput.
     */
    private boolean onChangeEducationTypeBg(BackgroundObservable educationTypeBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000000 rereads eduTypeViewId and passes that radio button id to setCheckedButton on
     * genderGroup.
     */
    private boolean onChangeEduTypeViewId(ObservableInt eduTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 rewrites emailInput's text from educationType.
     */
    private boolean onChangeEducationType(ObservableField<String> educationType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 passes errorBoard to FormUtils.setInputError for nameLayout.
     */
    private boolean onChangeErrorBoard(ObservableField<String> errorBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 sends errorEType to emailLayout.
     */
    private boolean onChangeErrorEType(ObservableField<String> errorEType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 sends errorHq to phoneLayout.
     */
    private boolean onChangeErrorHq(ObservableField<String> errorHq, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000000 sends errorIName to addressLayout.
     */
    private boolean onChangeErrorIName(ObservableField<String> errorIName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 sends errorMedium to cityLayout.
     */
    private boolean onChangeErrorMedium(ObservableField<String> errorMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 sends errorPercentage to stateLayout.
     */
    private boolean onChangeErrorPercentage(ObservableField<String> errorPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000000, the highest field bit, sends errorSpecialisation to zipLayout.
     */
    private boolean onChangeErrorSpecialisation(ObservableField<String> errorSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400000 sends errorYOP to countryLayout.
     */
    private boolean onChangeErrorYop(ObservableField<String> errorYOP, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000000 rewrites phoneInput's text from highestQualification.
     */
    private boolean onChangeHighestQualification(ObservableField<String> highestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 reapplies the HqBg background to phoneInput.
     */
    private boolean onChangeHqBg(BackgroundObservable hqBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 rewrites addressInput's text from instituteName.
     */
    private boolean onChangeInstituteName(ObservableField<String> instituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reapplies the instituteNameBg background to addressInput.
     */
    private boolean onChangeInstituteNameBg(BackgroundObservable instituteNameBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 gives boardSection and errorLabel the same visibility. The int goes straight to
     * setVisibility, so the model must hold View.VISIBLE, INVISIBLE or GONE.
     */
    private boolean onChangeVisibleBoard(ObservableInt visibleBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 sets mediumLabel and specialisationSection to one shared visibility.
     */
    private boolean onChangeVisibleInstituteName(ObservableInt visibleInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 sets boardLabel and educationTypeSection to one shared visibility.
     */
    private boolean onChangeVisibleMedium(ObservableInt visibleMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 sets educationTypeLabel and mediumSection to one shared visibility.
     */
    private boolean onChangeVisibleSpecialisation(ObservableInt visibleSpecialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 rewrites cityInput's text from medium.
     */
    private boolean onChangeMedium(ObservableField<String> Medium, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000000 reapplies mediumBg to cityInput.
     */
    private boolean onChangeMediumBg(BackgroundObservable mediumBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 rewrites stateInput's text from percentage.
     */
    private boolean onChangePercentage(ObservableField<String> percentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800000 reapplies percentageBg to stateInput.
     */
    private boolean onChangePercentageBg(BackgroundObservable percentageBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 rewrites zipInput's text from specialisation.
     */
    private boolean onChangeSpecialisation(ObservableField<String> Specialisation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000000 reapplies specialisationBG to zipInput.
     */
    private boolean onChangeSpecialisationBg(BackgroundObservable specialisationBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000000 rewrites countryInput's text from yearOfPassing.
     */
    private boolean onChangeYearOfPassing(ObservableField<String> yearOfPassing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 reapplies yopBg to countryInput.
     */
    private boolean onChangeYopBg(BackgroundObservable yopBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the presenter and marks bit 31. On the next pass every presenter string and
     * listener is reread, and all observables are re-registered against the new presenter's model,
     * which drops those of the old one. null is accepted. Views then lose their hints, label texts
     * and click and radio listeners, and model-driven views get null text and zero values.
     */
    @Override
    public void setItem(@Nullable EducationItemPresenter Presenter) {
        this.mForm = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x80000000L;
        }
        // 2 is the binding id of the presenter variable
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters in a row lead to a single pass.
        super.requestRebind();
    }

    /**
     * Generic setter keyed by variable id. Only id 2 is known here, and a false return tells the
     * caller the variable does not belong to this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of the presenter variable
        if (2 == variableId) {
            // An object that is not an EducationItemPresenter fails this cast with
            // ClassCastException.
            setItem((EducationItemPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reports only this binding's own dirtyFlags. Any non-zero bit counts as pending, including
     * the bit 32 left by invalidateAll.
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
     * Assigns rather than ORs. Bit 32 alone is enough because every mask tested in executeBindings
     * contains it, so the next pass reads and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Routes a notification from the observable registered under localFieldId to its handler. Each
     * case's cast relies on updateRegistration having used that id for that type; for example, id
     * 20 must hold an ObservableField<Float>. An id outside 0 to 30 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEducationType((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeMedium((ObservableField<String>) object, fieldId);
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
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 17:
                return onChangeBoardBg((BackgroundObservable) object, fieldId);
            case 18:
                return onChangePercentage((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeYopBg((BackgroundObservable) object, fieldId);
            case 20:
                return onChangePercentageScale((ObservableField<Float>) object, fieldId);
            case 21:
                return onChangeVisibleInstituteName((ObservableInt) object, fieldId);
            case 22:
                return onChangeErrorYop((ObservableField<String>) object, fieldId);
            case 23:
                return onChangePercentageBg((BackgroundObservable) object, fieldId);
            case 24:
                return onChangeMediumBg((BackgroundObservable) object, fieldId);
            case 25:
                return onChangeErrorIName((ObservableField<String>) object, fieldId);
            case 26:
                return onChangeYearOfPassing((ObservableField<String>) object, fieldId);
            case 27:
                return onChangeSpecialisationBg((BackgroundObservable) object, fieldId);
            case 28:
                return onChangeHighestQualification((ObservableField<String>) object, fieldId);
            case 29:
                return onChangeEduTypeViewId((ObservableInt) object, fieldId);
            case 30:
                return onChangeErrorSpecialisation((ObservableField<String>) object, fieldId);

        }
        return false;
    }

    /**
     * Works in two phases. The first reads presenter and model values into locals and re-registers
     * observables, and the second writes each view group whose mask matches. Mask 0x180000000
     * (bits 31 and 32) is inside every test, so a new presenter or invalidateAll reruns all of it,
     * while a field bit reruns only its own read and write. Example: with only 0x4000 set, the
     * outer and 0x1ffeeffff tests pass, errorPercentage is reread, and only stateLayout's error is
     * updated.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A notification that arrives while views
        // are being written sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works from a single presenter reference.
        EducationItemPresenter form = mForm;
        // Each write block tests exactly the mask of its read block, so one of these defaults
        // (null, 0 or 0f) reaches a view only when the read found a missing presenter, model or
        // field.
        String formPercentageLabel = null;
        InstituteNameWatcher formInstituteNameWatcher = null;
        YearOfPassingWatcher formYearOfPassingWatcher = null;
        String formInstituteNameLabel = null;
        String formYearOfPassingHint = null;
        String formQualificationHint = null;
        HighestQualificationWatcher formHighestQualificationWatcher = null;
        SaveClickListener formSaveClickListener = null;
        String formPercentageHint = null;
        BoardWatcher formBoardWatcher = null;
        String formSpecialisationHint = null;
        String formMediumLabel = null;
        String formBoardLabel = null;
        FieldClickListener formFieldClickListener = null;
        String formHighestQualificationLabel = null;
        String formYearOfPassingLabel = null;
        PercentageWatcher formPercentageWatcher = null;
        SpecialisationWatcher formSpecialisationWatcher = null;
        String formMediumHint = null;
        String formUniversityInstituteLabel = null;
        String formSpecialisationLabel = null;
        EducationTypeWatcher formEducationTypeWatcher = null;
        String formEducationTypeLabel = null;
        String formEducationTypeHint = null;
        String formBoardHint = null;
        ModeRadioListener formModeRadioListener = null;
        MediumWatcher formMediumWatcher = null;
        int formProgressVisibilityGet = 0;
        float formPercentageScale = 0.0f;
        String educationModelEducationType = null;
        String educationModelMedium = null;
        String educationModelBoard = null;
        BackgroundObservable educationModelEtypeBg = null;
        String educationModelSpecialisation = null;
        BackgroundObservable educationModelInstituteNameBg = null;
        String educationModelErrorMedium = null;
        int educationModelVisibleBoard = 0;
        int educationModelVisibleSpecialisation = 0;
        String educationModelErrorBoard = null;
        String educationModelInstituteName = null;
        String educationModelErrorEType = null;
        int educationModelVisibleMedium = 0;
        String educationModelErrorHq = null;
        String educationModelErrorPercentage = null;
        BackgroundObservable educationModelHqBg = null;
        BackgroundObservable educationModelBoardBg = null;
        String educationModelPercentage = null;
        BackgroundObservable educationModelYopBg = null;
        int educationModelVisibleInstituteName = 0;
        String educationModelErrorYOP = null;
        BackgroundObservable educationModelPercentageBg = null;
        BackgroundObservable educationModelMediumBg = null;
        String educationModelErrorIName = null;
        String educationModelYearOfPassing = null;
        BackgroundObservable educationModelSpecialisationBG = null;
        String educationModelHighestQualification = null;
        int educationModelEduTypeViewId = 0;
        String educationModelErrorSpecialisation = null;

        // 0x1ffffffff covers bits 0 to 32, so this test fails only when no bit is set at all.
        if (((dirtyFlags & 0x1ffffffffL) != 0)) {
            // Presenter strings and listener adapters depend only on bits 31 and 32. Field bits
            // never cause them to be reread.
            if ((dirtyFlags & 0x180000000L) != 0) {

                // With no presenter this block is skipped and every presenter-derived local stays
                // null. The write phase then clears hints, label texts, the click listeners and
                // the radio listener.
                if (form != null) {
                    // read form.percentageLabel
                    formPercentageLabel = form.getPercentageLabel();

                    if (instituteNameWatcher == null) {
                        instituteNameWatcher = new InstituteNameWatcher();
                    }
                    // setValue returns the adapter for a non-null presenter and null otherwise.
                    // Inside this check form is non-null, so each local gets its shared instance.
                    formInstituteNameWatcher = instituteNameWatcher.setValue(form);

                    if (yearOfPassingWatcher == null) {
                        yearOfPassingWatcher = new YearOfPassingWatcher();
                    }
                    formYearOfPassingWatcher = yearOfPassingWatcher.setValue(form);
                    // read form.instituteNameLabel
                    formInstituteNameLabel = form.getInstituteNameLabel();
                    // read form.yearOfPassingHint
                    formYearOfPassingHint = form.getYearOfPassingHint();
                    // read form.qualificationHint
                    formQualificationHint = form.getQualificationHint();

                    if (highestQualificationWatcher == null) {
                        highestQualificationWatcher = new HighestQualificationWatcher();
                    }
                    formHighestQualificationWatcher = highestQualificationWatcher.setValue(form);

                    if (saveClickListener == null) {
                        saveClickListener = new SaveClickListener();
                    }
                    formSaveClickListener = saveClickListener.setValue(form);
                    // read form.percentageHint
                    formPercentageHint = form.getPercentageHint();

                    if (boardWatcher == null) {
                        boardWatcher = new BoardWatcher();
                    }
                    formBoardWatcher = boardWatcher.setValue(form);
                    // read form.specialisationHint
                    formSpecialisationHint = form.getSpecialisationHint();
                    // read form.mediumLabel
                    formMediumLabel = form.getMediumLabel();
                    // read form.boardLabel
                    formBoardLabel = form.getBoardLabel();

                    if (fieldClickListener == null) {
                        fieldClickListener = new FieldClickListener();
                    }
                    formFieldClickListener = fieldClickListener.setValue(form);
                    // read form.highestQualificationLabel
                    formHighestQualificationLabel = form.getHighestQualificationLabel();
                    // read form.yearOfPassingLabel
                    formYearOfPassingLabel = form.getYearOfPassingLabel();

                    if (percentageWatcher == null) {
                        percentageWatcher = new PercentageWatcher();
                    }
                    formPercentageWatcher = percentageWatcher.setValue(form);

                    if (specialisationWatcher == null) {
                        specialisationWatcher = new SpecialisationWatcher();
                    }
                    formSpecialisationWatcher = specialisationWatcher.setValue(form);
                    // read form.mediumHint
                    formMediumHint = form.getMediumHint();
                    // read form.universityInstituteLabel
                    formUniversityInstituteLabel = form.getUniversityInstituteLabel();
                    // read form.specialisationLabel
                    formSpecialisationLabel = form.getSpecialisationLabel();

                    if (educationTypeWatcher == null) {
                        educationTypeWatcher = new EducationTypeWatcher();
                    }
                    formEducationTypeWatcher = educationTypeWatcher.setValue(form);
                    // read form.educationTypeLabel
                    formEducationTypeLabel = form.getEducationTypeLabel();
                    // read form.educationTypeHint
                    formEducationTypeHint = form.getEducationTypeHint();
                    // read form.boardHint
                    formBoardHint = form.getBoardHint();

                    if (modeRadioListener == null) {
                        modeRadioListener = new ModeRadioListener();
                    }
                    formModeRadioListener = modeRadioListener.setValue(form);

                    if (mediumWatcher == null) {
                        mediumWatcher = new MediumWatcher();
                    }
                    formMediumWatcher = mediumWatcher.setValue(form);
                }
            }
            // progressVisibility comes from the presenter rather than the model, so it has its own
            // mask, 0x180010000.
            if ((dirtyFlags & 0x180010000L) != 0) {
                ObservableInt formProgressVisibility;
                if (form != null) {
                    // read form.progressVisibility
                    formProgressVisibility = form.getProgressVisibility();
                } else {
                    formProgressVisibility = null;
                }

                // Registered under id 16 even when the value is null, which drops the listener
                // from an earlier presenter. Changes then set bit 16 through
                // onChangeProgressVisibility.
                updateRegistration(16, formProgressVisibility);

                if (formProgressVisibility != null) {
                    // read form.progressVisibility.get()
                    formProgressVisibilityGet = formProgressVisibility.get();
                }
            }
            // 0x1ffeeffff is all 33 bits minus bits 16 and 20. When only progress visibility or
            // percentage scale changed, getEducationModel is not called.
            if ((dirtyFlags & 0x1ffeeffffL) != 0) {
                EducationModel educationModel;
                if (form != null) {
                    // read form.educationModel
                    educationModel = form.getEducationModel();
                } else {
                    educationModel = null;
                }

                // Each model block tests one field bit plus bits 31 and 32, and passes that same
                // id to updateRegistration, here id 0 with bit 0x1. A later change to
                // educationType therefore reruns just this block and its write.
                if ((dirtyFlags & 0x180000001L) != 0) {
                    ObservableField<String> educationType;
                    if (educationModel != null) {
                        // read educationModel.educationType
                        educationType = educationModel.getEducationType();
                    } else {
                        educationType = null;
                    }

                    updateRegistration(0, educationType);

                    if (educationType != null) {
                        // read educationModel.educationType.get()
                        educationModelEducationType = educationType.get();
                    }
                }

                if ((dirtyFlags & 0x180000002L) != 0) {
                    ObservableField<String> medium;
                    if (educationModel != null) {
                        // read educationModel.medium
                        medium = educationModel.getMedium();
                    } else {
                        medium = null;
                    }

                    updateRegistration(1, medium);

                    if (medium != null) {
                        // read educationModel.medium.get()
                        educationModelMedium = medium.get();
                    }
                }

                if ((dirtyFlags & 0x180000004L) != 0) {
                    ObservableField<String> board;
                    if (educationModel != null) {
                        // read educationModel.board
                        board = educationModel.getBoard();
                    } else {
                        board = null;
                    }

                    updateRegistration(2, board);

                    if (board != null) {
                        // read educationModel.board.get()
                        educationModelBoard = board.get();
                    }
                }

                // Background blocks differ from the others: the BackgroundObservable itself is
                // registered and later handed whole to BackgroundBindings, with no get() call.
                if ((dirtyFlags & 0x180000008L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.ETypeBg
                        educationModelEtypeBg = educationModel.getETypeBg();
                    }

                    updateRegistration(3, educationModelEtypeBg);
                }

                if ((dirtyFlags & 0x180000010L) != 0) {
                    ObservableField<String> specialisation;
                    if (educationModel != null) {
                        // read educationModel.specialisation
                        specialisation = educationModel.getSpecialisation();
                    } else {
                        specialisation = null;
                    }

                    updateRegistration(4, specialisation);

                    if (specialisation != null) {
                        // read educationModel.specialisation.get()
                        educationModelSpecialisation = specialisation.get();
                    }
                }

                if ((dirtyFlags & 0x180000020L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.instituteNameBg
                        educationModelInstituteNameBg = educationModel.getInstituteNameBg();
                    }

                    updateRegistration(5, educationModelInstituteNameBg);
                }

                if ((dirtyFlags & 0x180000040L) != 0) {
                    ObservableField<String> errorMedium;
                    if (educationModel != null) {
                        // read educationModel.errorMedium
                        errorMedium = educationModel.getErrorMedium();
                    } else {
                        errorMedium = null;
                    }

                    updateRegistration(6, errorMedium);

                    if (errorMedium != null) {
                        // read educationModel.errorMedium.get()
                        educationModelErrorMedium = errorMedium.get();
                    }
                }

                // Visibility ints stay 0 when the model or field is missing, and setVisibility
                // treats 0 as VISIBLE.
                if ((dirtyFlags & 0x180000080L) != 0) {
                    ObservableInt visibleBoard;
                    if (educationModel != null) {
                        // read educationModel.visibleBoard
                        visibleBoard = educationModel.isVisibleBoard();
                    } else {
                        visibleBoard = null;
                    }

                    updateRegistration(7, visibleBoard);

                    if (visibleBoard != null) {
                        // read educationModel.visibleBoard.get()
                        educationModelVisibleBoard = visibleBoard.get();
                    }
                }

                if ((dirtyFlags & 0x180000100L) != 0) {
                    ObservableInt visibleSpecialisation;
                    if (educationModel != null) {
                        // read educationModel.visibleSpecialisation
                        visibleSpecialisation = educationModel.isVisibleSpecialisation();
                    } else {
                        visibleSpecialisation = null;
                    }

                    updateRegistration(8, visibleSpecialisation);

                    if (visibleSpecialisation != null) {
                        // read educationModel.visibleSpecialisation.get()
                        educationModelVisibleSpecialisation = visibleSpecialisation.get();
                    }
                }

                if ((dirtyFlags & 0x180000200L) != 0) {
                    ObservableField<String> errorBoard;
                    if (educationModel != null) {
                        // read educationModel.errorBoard
                        errorBoard = educationModel.getErrorBoard();
                    } else {
                        errorBoard = null;
                    }

                    updateRegistration(9, errorBoard);

                    if (errorBoard != null) {
                        // read educationModel.errorBoard.get()
                        educationModelErrorBoard = errorBoard.get();
                    }
                }

                if ((dirtyFlags & 0x180000400L) != 0) {
                    ObservableField<String> instituteName;
                    if (educationModel != null) {
                        // read educationModel.instituteName
                        instituteName = educationModel.getInstituteName();
                    } else {
                        instituteName = null;
                    }

                    updateRegistration(10, instituteName);

                    if (instituteName != null) {
                        // read educationModel.instituteName.get()
                        educationModelInstituteName = instituteName.get();
                    }
                }

                if ((dirtyFlags & 0x180000800L) != 0) {
                    ObservableField<String> errorEType;
                    if (educationModel != null) {
                        // read educationModel.errorEType
                        errorEType = educationModel.getErrorEType();
                    } else {
                        errorEType = null;
                    }

                    updateRegistration(11, errorEType);

                    if (errorEType != null) {
                        // read educationModel.errorEType.get()
                        educationModelErrorEType = errorEType.get();
                    }
                }

                if ((dirtyFlags & 0x180001000L) != 0) {
                    ObservableInt visibleMedium;
                    if (educationModel != null) {
                        // read educationModel.visibleMedium
                        visibleMedium = educationModel.isVisibleMedium();
                    } else {
                        visibleMedium = null;
                    }

                    updateRegistration(12, visibleMedium);

                    if (visibleMedium != null) {
                        // read educationModel.visibleMedium.get()
                        educationModelVisibleMedium = visibleMedium.get();
                    }
                }

                if ((dirtyFlags & 0x180002000L) != 0) {
                    ObservableField<String> errorHq;
                    if (educationModel != null) {
                        // read educationModel.errorHq
                        errorHq = educationModel.getErrorHq();
                    } else {
                        errorHq = null;
                    }

                    updateRegistration(13, errorHq);

                    if (errorHq != null) {
                        // read educationModel.errorHq.get()
                        educationModelErrorHq = errorHq.get();
                    }
                }

                if ((dirtyFlags & 0x180004000L) != 0) {
                    ObservableField<String> errorPercentage;
                    if (educationModel != null) {
                        // read educationModel.errorPercentage
                        errorPercentage = educationModel.getErrorPercentage();
                    } else {
                        errorPercentage = null;
                    }

                    updateRegistration(14, errorPercentage);

                    if (errorPercentage != null) {
                        // read educationModel.errorPercentage.get()
                        educationModelErrorPercentage = errorPercentage.get();
                    }
                }

                if ((dirtyFlags & 0x180008000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.HqBg
                        educationModelHqBg = educationModel.getHqBg();
                    }

                    updateRegistration(15, educationModelHqBg);
                }

                if ((dirtyFlags & 0x180020000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.BoardBg
                        educationModelBoardBg = educationModel.getBoardBg();
                    }

                    updateRegistration(17, educationModelBoardBg);
                }

                if ((dirtyFlags & 0x180040000L) != 0) {
                    ObservableField<String> percentage;
                    if (educationModel != null) {
                        // read educationModel.percentage
                        percentage = educationModel.getPercentage();
                    } else {
                        percentage = null;
                    }

                    updateRegistration(18, percentage);

                    if (percentage != null) {
                        // read educationModel.percentage.get()
                        educationModelPercentage = percentage.get();
                    }
                }

                if ((dirtyFlags & 0x180080000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.yopBg
                        educationModelYopBg = educationModel.getYopBg();
                    }

                    updateRegistration(19, educationModelYopBg);
                }

                if ((dirtyFlags & 0x180200000L) != 0) {
                    ObservableInt visibleInstituteName;
                    if (educationModel != null) {
                        // read educationModel.visibleInstituteName
                        visibleInstituteName = educationModel.isVisibleInstituteName();
                    } else {
                        visibleInstituteName = null;
                    }

                    updateRegistration(21, visibleInstituteName);

                    if (visibleInstituteName != null) {
                        // read educationModel.visibleInstituteName.get()
                        educationModelVisibleInstituteName = visibleInstituteName.get();
                    }
                }

                if ((dirtyFlags & 0x180400000L) != 0) {
                    ObservableField<String> errorYOP;
                    if (educationModel != null) {
                        // read educationModel.errorYOP
                        errorYOP = educationModel.getErrorYOP();
                    } else {
                        errorYOP = null;
                    }

                    updateRegistration(22, errorYOP);

                    if (errorYOP != null) {
                        // read educationModel.errorYOP.get()
                        educationModelErrorYOP = errorYOP.get();
                    }
                }

                if ((dirtyFlags & 0x180800000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.percentageBg
                        educationModelPercentageBg = educationModel.getPercentageBg();
                    }

                    updateRegistration(23, educationModelPercentageBg);
                }

                if ((dirtyFlags & 0x181000000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.mediumBg
                        educationModelMediumBg = educationModel.getMediumBg();
                    }

                    updateRegistration(24, educationModelMediumBg);
                }

                if ((dirtyFlags & 0x182000000L) != 0) {
                    ObservableField<String> errorIName;
                    if (educationModel != null) {
                        // read educationModel.errorIName
                        errorIName = educationModel.getErrorIName();
                    } else {
                        errorIName = null;
                    }

                    updateRegistration(25, errorIName);

                    if (errorIName != null) {
                        // read educationModel.errorIName.get()
                        educationModelErrorIName = errorIName.get();
                    }
                }

                if ((dirtyFlags & 0x184000000L) != 0) {
                    ObservableField<String> yearOfPassing;
                    if (educationModel != null) {
                        // read educationModel.yearOfPassing
                        yearOfPassing = educationModel.getYearOfPassing();
                    } else {
                        yearOfPassing = null;
                    }

                    updateRegistration(26, yearOfPassing);

                    if (yearOfPassing != null) {
                        // read educationModel.yearOfPassing.get()
                        educationModelYearOfPassing = yearOfPassing.get();
                    }
                }

                if ((dirtyFlags & 0x188000000L) != 0) {

                    if (educationModel != null) {
                        // read educationModel.specialisationBG
                        educationModelSpecialisationBG = educationModel.getSpecialisationBG();
                    }

                    updateRegistration(27, educationModelSpecialisationBG);
                }

                if ((dirtyFlags & 0x190000000L) != 0) {
                    ObservableField<String> highestQualification;
                    if (educationModel != null) {
                        // read educationModel.highestQualification
                        highestQualification = educationModel.getHighestQualification();
                    } else {
                        highestQualification = null;
                    }

                    updateRegistration(28, highestQualification);

                    if (highestQualification != null) {
                        // read educationModel.highestQualification.get()
                        educationModelHighestQualification = highestQualification.get();
                    }
                }

                // A missing model or field leaves the id at 0, and that 0 is still passed to
                // setCheckedButton.
                if ((dirtyFlags & 0x1a0000000L) != 0) {
                    ObservableInt eduTypeViewId;
                    if (educationModel != null) {
                        // read educationModel.eduTypeViewId
                        eduTypeViewId = educationModel.getEduTypeViewId();
                    } else {
                        eduTypeViewId = null;
                    }

                    updateRegistration(29, eduTypeViewId);

                    if (eduTypeViewId != null) {
                        // read educationModel.eduTypeViewId.get()
                        educationModelEduTypeViewId = eduTypeViewId.get();
                    }
                }

                if ((dirtyFlags & 0x1c0000000L) != 0) {
                    ObservableField<String> errorSpecialisation;
                    if (educationModel != null) {
                        // read educationModel.errorSpecialisation
                        errorSpecialisation = educationModel.getErrorSpecialisation();
                    } else {
                        errorSpecialisation = null;
                    }

                    updateRegistration(30, errorSpecialisation);

                    if (errorSpecialisation != null) {
                        // read educationModel.errorSpecialisation.get()
                        educationModelErrorSpecialisation = errorSpecialisation.get();
                    }
                }
            }

            // Percentage scale comes from the presenter, like progress visibility, and is
            // therefore read outside the 0x1ffeeffff model block.
            if ((dirtyFlags & 0x180100000L) != 0) {
                ObservableField<Float> percentageScale;
                if (form != null) {
                    // read form.percentageScale
                    percentageScale = form.getPercentageScale();
                } else {
                    percentageScale = null;
                }

                // Id 20 ties the percentageScale field to onChangePercentageScale, which sets bit 20.
                // That bit refreshes every arrow's rotation at once.
                updateRegistration(20, percentageScale);

                // safeUnbox turns a null Float into 0f. A missing presenter, a missing field or an
                // unset value therefore sets every arrow to 0 degrees instead of throwing.
                formPercentageScale = safeUnbox(percentageScale != null ? percentageScale.get() : null);
            }
        }
        // Write phase. This group changes only with the presenter. Each input gets its hint, the
        // shared field click listener, and a text watcher that pairs the presenter-facing watcher
        // with the model sync listener. submitButton gets the save listener.
        if ((dirtyFlags & 0x180000000L) != 0) {

            this.submitButton.setOnClickListener(formSaveClickListener);
            // nameInput is the board input: the board label is its hint, BoardWatcher and
            // boardTextSync watch it, and its text comes from model.board.
            this.nameInput.setHint(formBoardLabel);
            this.nameInput.setOnClickListener(formFieldClickListener);
            // setTextWatcher takes before, on and after callbacks plus an inverse listener, and
            // only the on-changed callback and the inverse listener are used. The library adapter
            // removes the watcher it installed on an earlier pass before adding the new one, so
            // watchers do not pile up.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formBoardWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) boardTextSync);
            this.emailInput.setHint(formEducationTypeLabel);
            this.emailInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formEducationTypeWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) educationTypeSync);
            // phoneInput holds the highest qualification. Its hint comes from qualificationHint,
            // while the other seven inputs take a label string.
            this.phoneInput.setHint(formQualificationHint);
            this.phoneInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formHighestQualificationWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) highestQualificationSync);
            this.addressInput.setHint(formInstituteNameLabel);
            this.addressInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formInstituteNameWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) instituteNameSync);
            this.cityInput.setHint(formMediumLabel);
            this.cityInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formMediumWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) mediumSync);
            this.stateInput.setHint(formPercentageLabel);
            this.stateInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formPercentageWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) percentageSync);
            this.zipInput.setHint(formSpecialisationLabel);
            this.zipInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formSpecialisationWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) specialisationSync);
            this.countryInput.setHint(formYearOfPassingLabel);
            this.countryInput.setOnClickListener(formFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) formYearOfPassingWatcher, (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) yearOfPassingSync);
            // These TextViews take presenter strings that are read once per presenter. The getters
            // are not observable, so a later change inside the presenter shows only after setItem
            // or invalidateAll.
            TextViewBindingAdapter.setText(this.titleText, formHighestQualificationLabel);
            TextViewBindingAdapter.setText(this.boardLabel, formMediumHint);
            TextViewBindingAdapter.setText(this.educationTypeLabel, formEducationTypeHint);
            TextViewBindingAdapter.setText(this.mediumLabel, formUniversityInstituteLabel);
            TextViewBindingAdapter.setText(this.specialisationLabel, formYearOfPassingHint);
            TextViewBindingAdapter.setText(this.instituteNameLabel, formSpecialisationHint);
            TextViewBindingAdapter.setText(this.highestQualificationLabel, formPercentageHint);
            TextViewBindingAdapter.setText(this.errorLabel, formBoardHint);
            // With a null attribute-change listener, formModeRadioListener is installed directly.
            // With no presenter it is null and the group loses its listener.
            RadioGroupBindingAdapter.setListeners(this.genderGroup, formModeRadioListener, null);
        }
        // Model-driven writes follow, one block per field bit, each using the local filled by the
        // matching read block.
        if ((dirtyFlags & 0x180000001L) != 0) {

            // Writing text equal to the view's current text leaves the view unchanged in the
            // library adapter, so echoes from the inverse listeners stop here.
            TextViewBindingAdapter.setText(this.emailInput, educationModelEducationType);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {

            TextViewBindingAdapter.setText(this.cityInput, educationModelMedium);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, educationModelBoard);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {

            // Backgrounds go to the input itself, while errors go to the surrounding
            // TextInputLayout.
            BackgroundBindings.applyBackground(this.emailInput, educationModelEtypeBg);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {

            TextViewBindingAdapter.setText(this.zipInput, educationModelSpecialisation);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {

            BackgroundBindings.applyBackground(this.addressInput, educationModelInstituteNameBg);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {

            // Every setInputError call here passes the layout that wraps the input, the error text
            // (null when absent) and Boolean.TRUE.
            FormUtils.setInputError(this.cityLayout, educationModelErrorMedium, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {

            // Each visibility value drives two views. Here boardSection and errorLabel appear or
            // hide together.
            this.boardSection.setVisibility(educationModelVisibleBoard);
            this.errorLabel.setVisibility(educationModelVisibleBoard);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {

            this.educationTypeLabel.setVisibility(educationModelVisibleSpecialisation);
            this.mediumSection.setVisibility(educationModelVisibleSpecialisation);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {

            FormUtils.setInputError(this.nameLayout, educationModelErrorBoard, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, educationModelInstituteName);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {

            FormUtils.setInputError(this.emailLayout, educationModelErrorEType, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {

            this.boardLabel.setVisibility(educationModelVisibleMedium);
            this.educationTypeSection.setVisibility(educationModelVisibleMedium);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {

            FormUtils.setInputError(this.phoneLayout, educationModelErrorHq, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {

            FormUtils.setInputError(this.stateLayout, educationModelErrorPercentage, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {

            BackgroundBindings.applyBackground(this.phoneInput, educationModelHqBg);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {

            // With no presenter, the default 0 makes mainSection visible.
            this.mainSection.setVisibility(formProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {

            BackgroundBindings.applyBackground(this.nameInput, educationModelBoardBg);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {

            TextViewBindingAdapter.setText(this.stateInput, educationModelPercentage);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {

            BackgroundBindings.applyBackground(this.countryInput, educationModelYopBg);
        }
        // The value is in degrees about each view's pivot. For example, 90f turns all eight arrows
        // a quarter turn and 0f returns them to rest.
        if ((dirtyFlags & 0x180100000L) != 0) {

            // setRotation exists from API 11 on. Builds below that leave the arrows unrotated.
            if (getBuildSdkInt() >= 11) {

                this.boardArrow.setRotation(formPercentageScale);
                this.educationTypeArrow.setRotation(formPercentageScale);
                this.mediumArrow.setRotation(formPercentageScale);
                this.specialisationArrow.setRotation(formPercentageScale);
                this.instituteNameArrow.setRotation(formPercentageScale);
                this.percentageArrow.setRotation(formPercentageScale);
                this.highestQualificationArrow.setRotation(formPercentageScale);
                this.errorArrow.setRotation(formPercentageScale);
            }
        }
        if ((dirtyFlags & 0x180200000L) != 0) {

            this.mediumLabel.setVisibility(educationModelVisibleInstituteName);
            this.specialisationSection.setVisibility(educationModelVisibleInstituteName);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {

            FormUtils.setInputError(this.countryLayout, educationModelErrorYOP, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {

            BackgroundBindings.applyBackground(this.stateInput, educationModelPercentageBg);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {

            BackgroundBindings.applyBackground(this.cityInput, educationModelMediumBg);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {

            FormUtils.setInputError(this.addressLayout, educationModelErrorIName, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {

            TextViewBindingAdapter.setText(this.countryInput, educationModelYearOfPassing);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {

            BackgroundBindings.applyBackground(this.zipInput, educationModelSpecialisationBG);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, educationModelHighestQualification);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {

            // Checking a different button fires genderGroup's listener, so the presenter also
            // hears model-driven changes through onEducationTypeChanged.
            RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, educationModelEduTypeViewId);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0) {

            FormUtils.setInputError(this.zipLayout, educationModelErrorSpecialisation, Boolean.TRUE);
        }
    }

    // Listener Stub Implementations
    public static class BoardWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * onTextChanged calls through without a null check, so it must run only after setValue
         * received a non-null presenter. executeBindings installs the watcher only in that case.
         */
        private EducationItemPresenter presenter;

        /**
         * Stores the reference either way, but returns this only for a presenter and null
         * otherwise. The caller can then pass the result straight to setTextWatcher and get no
         * watcher when there is no presenter.
         */
        public BoardWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        /**
         * The library watcher calls this on every text change, before the model sync listener
         * runs. The arguments are the new text, start offset, replaced length and inserted length.
         * Typing a at the end of "ab" gives ("aba", 2, 0, 1).
         */
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onBoardTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards emailInput changes to onEducationTypeTextChanged. setValue and the non-null
     * presenter precondition work as in BoardWatcher.
     */
    public static class EducationTypeWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public EducationTypeWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onEducationTypeTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards phoneInput changes to onHqTextChanged, with the same setValue contract as
     * BoardWatcher.
     */
    public static class HighestQualificationWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public HighestQualificationWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onHqTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards addressInput changes to onInstituteTextChanged.
     */
    public static class InstituteNameWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public InstituteNameWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onInstituteTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards cityInput changes to onMediumTextChanged.
     */
    public static class MediumWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public MediumWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onMediumTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards stateInput changes to onPercentageTextChanged. Pasting 85 into an empty field gives
     * ("85", 0, 0, 2).
     */
    public static class PercentageWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public PercentageWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onPercentageTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards zipInput changes to onSpecialisationTextChanged.
     */
    public static class SpecialisationWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public SpecialisationWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onSpecialisationTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards countryInput changes to onYopTextChanged.
     */
    public static class YearOfPassingWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EducationItemPresenter presenter;

        public YearOfPassingWatcher setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onYopTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Shared by all eight inputs. onFieldClick receives the clicked view, and that view is the
     * only way the presenter can tell the inputs apart.
     */
    public static class FieldClickListener implements View.OnClickListener {
        private EducationItemPresenter presenter;

        public FieldClickListener setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onFieldClick(view);
        }
    }

    /**
     * Installed on genderGroup. It forwards the group and the newly checked id, which is -1 when
     * the selection is cleared.
     */
    public static class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
        private EducationItemPresenter presenter;

        public ModeRadioListener setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            presenter.onEducationTypeChanged(radioGroup, id);
        }
    }

    /**
     * Installed on submitButton only. It forwards the clicked view to onSaveClick and, like the
     * others, assumes setValue last received a non-null presenter.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private EducationItemPresenter presenter;

        public SaveClickListener setValue(EducationItemPresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onSaveClick(view);
        }
    }
}
