/*
 * Shares one set of view fields between two education-row layouts whose views go by different
 * names. Each layout's binding calls one of the two constructors, which fills only its own subset
 * of fields and leaves the rest null, so callers must null-check what they read. Both constructors
 * set the three radio buttons and point three title fields at the same view. setItem forwards to
 * setModel and getItem reads mModel, so the item round-trips only if a subclass's setModel stores
 * it there.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import employment2.EducationFieldsManager;
import employment2.EducationViewModel;

/**
 * Data-binding base class of the education row layouts: EducationDetailsBinding (row_item_educational_v2)
 * and EducationFormBinding (row_item_educational) each pass their own views, through their own constructor;
 * the views of the other layout stay null.
 */
public abstract class EducationBindingBase extends ViewDataBinding {

    /**
     * Public, non-final and nullable because each constructor assigns only its own layout's views;
     * a final field would have to be assigned by both constructors. ivDelete, the et and til
     * fields, ivItemAction and rgEducationType are set only by the first constructor.
     */
    @Nullable public AppCompatImageView ivDelete;
    @Nullable public AppCompatEditText etBoard;
    @Nullable public AppCompatEditText etEducationType;
    @Nullable public AppCompatEditText etHighestQualification;
    @Nullable public AppCompatEditText etInstituteName;
    @Nullable public AppCompatEditText etMedium;
    @Nullable public AppCompatEditText etPercentage;
    @Nullable public AppCompatEditText etSpecialisation;
    @Nullable public AppCompatEditText etYearOfPassing;
    @Nullable public AppCompatImageView ivItemAction;
    /**
     * The radio buttons are assigned by both constructors, so code that touches only them works
     * with either layout.
     */
    @Nullable public RadioButton rbCorrespondence;
    @Nullable public RadioButton rbFullTime;
    @Nullable public RadioButton rbPartTime;
    @Nullable public RadioGroup rgEducationType;
    @Nullable public TextInputLayout tilBoard;
    @Nullable public TextInputLayout tilEducationType;
    @Nullable public TextInputLayout tilHighestQualification;
    @Nullable public TextInputLayout tilInstituteName;
    @Nullable public TextInputLayout tilMedium;
    @Nullable public TextInputLayout tilPercentage;
    @Nullable public TextInputLayout tilSpecialisation;
    @Nullable public TextInputLayout tilYearOfPassing;
    @Nullable public TextView tvHQTitle;
    /**
     * hqSelector through tvTitle below are set only by the second constructor; the first leaves
     * them null.
     */
    @Nullable public AppCompatImageView hqSelector;
    @Nullable public AppCompatEditText boardInput;
    @Nullable public AppCompatEditText educationTypeInput;
    @Nullable public AppCompatEditText hqInput;
    @Nullable public AppCompatEditText instituteInput;
    @Nullable public AppCompatEditText mediumInput;
    @Nullable public AppCompatEditText percentageInput;
    @Nullable public AppCompatEditText specialisationInput;
    @Nullable public AppCompatEditText yearOfPassingInput;
    @Nullable public AppCompatImageView educationTypeContainer;
    @Nullable public RadioGroup educationTypeGroup;
    @Nullable public TextInputLayout boardInputLayout;
    @Nullable public TextInputLayout educationTypeInputLayout;
    @Nullable public TextInputLayout hqInputLayout;
    @Nullable public TextInputLayout instituteInputLayout;
    @Nullable public TextInputLayout mediumInputLayout;
    @Nullable public TextInputLayout percentageInputLayout;
    @Nullable public TextInputLayout specialisationInputLayout;
    @Nullable public TextInputLayout yearOfPassingInputLayout;
    @Nullable public TextView profileBuildingLayout;
    @Nullable public TextView tvTitle;
    /** The highest-qualification title (tvHQTitle), under the names the two adapters read. */
    @Nullable public TextView highestQualificationLabel;
    /**
     * A third name for the tvHQTitle view; both constructors store the same object in tvHQTitle,
     * highestQualificationLabel and this field, so a null title leaves all three null.
     */
    @Nullable public TextView tvHighestQualification;

    /**
     * Nothing in this class assigns mModel; it holds a value only if subclass code stores one.
     */
    @Bindable protected EducationFieldsManager mModel;
    /**
     * Kept apart from mModel; the base setViewModel below leaves it untouched, so only subclass
     * code sets it.
     */
    @Bindable protected EducationViewModel viewModel;

    /** EducationDetailsBinding binds the fields manager; EducationFormBinding the view model. */
    public void setModel(@Nullable EducationFieldsManager model) {
    }

    /**
     * Does nothing in this class; a binding has to override it for the view model to reach its
     * layout.
     */
    public void setViewModel(@Nullable EducationViewModel viewModel) {
    }

    /**
     * Lets callers that work in terms of an item hand it to setModel, so the item reaches whatever
     * the subclass's setModel does with it.
     */
    public void setItem(@Nullable EducationFieldsManager item) {
        setModel(item);
    }

    /**
     * Returns the mModel field rather than the last setItem argument: if setModel does not store
     * its argument, getItem returns null right after setItem.
     */
    @Nullable
    public EducationFieldsManager getItem() {
        return mModel;
    }

    /**
     * Constructor for the layout with et/til-prefixed views; besides those it sets ivDelete,
     * ivItemAction, rgEducationType, the shared radio buttons and the title aliases, and leaves
     * every field of the second constructor null, including profileBuildingLayout and tvTitle.
     */
    protected EducationBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView ivDelete,
            AppCompatEditText etBoard,
            AppCompatEditText etEducationType,
            AppCompatEditText etHighestQualification,
            AppCompatEditText etInstituteName,
            AppCompatEditText etMedium,
            AppCompatEditText etPercentage,
            AppCompatEditText etSpecialisation,
            AppCompatEditText etYearOfPassing,
            AppCompatImageView ivItemAction,
            RadioButton rbCorrespondence,
            RadioButton rbFullTime,
            RadioButton rbPartTime,
            RadioGroup rgEducationType,
            TextInputLayout tilBoard,
            TextInputLayout tilEducationType,
            TextInputLayout tilHighestQualification,
            TextInputLayout tilInstituteName,
            TextInputLayout tilMedium,
            TextInputLayout tilPercentage,
            TextInputLayout tilSpecialisation,
            TextInputLayout tilYearOfPassing,
            TextView tvHQTitle) {
        // Java requires the super call first; localFieldCount is the number of observable fields
        // the generated subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.ivDelete = ivDelete;
        this.etBoard = etBoard;
        this.etEducationType = etEducationType;
        this.etHighestQualification = etHighestQualification;
        this.etInstituteName = etInstituteName;
        this.etMedium = etMedium;
        this.etPercentage = etPercentage;
        this.etSpecialisation = etSpecialisation;
        this.etYearOfPassing = etYearOfPassing;
        this.ivItemAction = ivItemAction;
        this.rbCorrespondence = rbCorrespondence;
        this.rbFullTime = rbFullTime;
        this.rbPartTime = rbPartTime;
        this.rgEducationType = rgEducationType;
        this.tilBoard = tilBoard;
        this.tilEducationType = tilEducationType;
        this.tilHighestQualification = tilHighestQualification;
        this.tilInstituteName = tilInstituteName;
        this.tilMedium = tilMedium;
        this.tilPercentage = tilPercentage;
        this.tilSpecialisation = tilSpecialisation;
        this.tilYearOfPassing = tilYearOfPassing;
        this.tvHQTitle = tvHQTitle;
        // Both aliases are copied from the same argument, so readers using either name get the
        // same TextView.
        this.highestQualificationLabel = tvHQTitle;
        this.tvHighestQualification = tvHQTitle;
    }

    /**
     * Constructor for the layout with input-suffixed views; it also sets profileBuildingLayout and
     * tvTitle, and leaves ivDelete, ivItemAction, rgEducationType and all et and til fields null.
     */
    protected EducationBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView hqSelector,
            AppCompatEditText boardInput,
            AppCompatEditText educationTypeInput,
            AppCompatEditText hqInput,
            AppCompatEditText instituteInput,
            AppCompatEditText mediumInput,
            AppCompatEditText percentageInput,
            AppCompatEditText specialisationInput,
            AppCompatEditText yearOfPassingInput,
            AppCompatImageView educationTypeContainer,
            RadioButton rbCorrespondence,
            RadioButton rbFullTime,
            RadioButton rbPartTime,
            RadioGroup educationTypeGroup,
            TextInputLayout boardInputLayout,
            TextInputLayout educationTypeInputLayout,
            TextInputLayout hqInputLayout,
            TextInputLayout instituteInputLayout,
            TextInputLayout mediumInputLayout,
            TextInputLayout percentageInputLayout,
            TextInputLayout specialisationInputLayout,
            TextInputLayout yearOfPassingInputLayout,
            TextView tvHQTitle,
            TextView profileBuildingLayout,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.hqSelector = hqSelector;
        this.boardInput = boardInput;
        this.educationTypeInput = educationTypeInput;
        this.hqInput = hqInput;
        this.instituteInput = instituteInput;
        this.mediumInput = mediumInput;
        this.percentageInput = percentageInput;
        this.specialisationInput = specialisationInput;
        this.yearOfPassingInput = yearOfPassingInput;
        this.educationTypeContainer = educationTypeContainer;
        this.rbCorrespondence = rbCorrespondence;
        this.rbFullTime = rbFullTime;
        this.rbPartTime = rbPartTime;
        this.educationTypeGroup = educationTypeGroup;
        this.boardInputLayout = boardInputLayout;
        this.educationTypeInputLayout = educationTypeInputLayout;
        this.hqInputLayout = hqInputLayout;
        this.instituteInputLayout = instituteInputLayout;
        this.mediumInputLayout = mediumInputLayout;
        this.percentageInputLayout = percentageInputLayout;
        this.specialisationInputLayout = specialisationInputLayout;
        this.yearOfPassingInputLayout = yearOfPassingInputLayout;
        this.tvHQTitle = tvHQTitle;
        this.highestQualificationLabel = tvHQTitle;
        this.tvHighestQualification = tvHQTitle;
        // profileBuildingLayout and tvTitle are assigned only here, so with the first constructor
        // both stay null.
        this.profileBuildingLayout = profileBuildingLayout;
        this.tvTitle = tvTitle;
    }
}
