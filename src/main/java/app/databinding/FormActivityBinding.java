/*
 * Abstract binding holder for a form screen. It keeps typed references to the form's text inputs,
 * their TextInputLayout wrappers, a chip group, icons, two sections, a scroll container, a submit
 * button, two labels and a nested binding, all passed in by a concrete subclass. It has no binding
 * logic of its own: the subclass implements setViewModel, and viewModel is the protected slot the
 * subclass can fill. Every reference is final, so it stays fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import employment2.EmploymentItemViewModel;

public abstract class FormActivityBinding extends ViewDataBinding {

    public final Button submitButton;

    public final ChipGroup chipGroup;

    public final AppCompatEditText inputFieldOne;

    public final AppCompatEditText inputFieldTwo;

    public final AppCompatEditText inputFieldThree;

    public final AppCompatEditText inputFieldFour;

    public final AppCompatEditText inputFieldFive;

    public final AppCompatEditText inputFieldSix;

    public final AppCompatEditText inputFieldSeven;

    public final AppCompatEditText inputFieldEight;

    public final AppCompatEditText inputFieldNine;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final NestedScrollView scrollContainer;

    public final TextInputLayout layoutOne;

    public final TextInputLayout layoutTwo;

    public final TextInputLayout layoutThree;

    public final TextInputLayout layoutFour;

    public final TextInputLayout layoutFive;

    public final TextInputLayout layoutSix;

    public final TextInputLayout layoutSeven;

    /**
     * Held as a binding object, not a view, so callers reach its views through that binding's own
     * fields.
     */
    public final AppBarBinding2 footerState;

    public final TextView labelOne;

    public final TextView labelTwo;

    /**
     * Protected and never assigned in this class, so it stays null until a subclass sets it.
     */
    protected EmploymentItemViewModel viewModel;

    /**
     * Only stores the references after super has recorded fieldCount, the number of observable
     * slots the subclass will use; it touches no view and registers no observer. Many parameters
     * share a type, such as the nine edit texts and seven layouts, so arguments are matched only
     * by position, and a swapped pair would still compile but bind the wrong view.
     */
    protected FormActivityBinding(Object bindingComponent, View root, int fieldCount, Button submitButton,
                                  ChipGroup chipGroup, AppCompatEditText inputFieldOne, AppCompatEditText inputFieldTwo,
                                  AppCompatEditText inputFieldThree, AppCompatEditText inputFieldFour,
                                  AppCompatEditText inputFieldFive, AppCompatEditText inputFieldSix,
                                  AppCompatEditText inputFieldSeven, AppCompatEditText inputFieldEight,
                                  AppCompatEditText inputFieldNine, AppCompatImageView iconOne,
                                  AppCompatImageView iconTwo, AppCompatImageView iconThree, LinearLayout sectionOne,
                                  LinearLayout sectionTwo, NestedScrollView scrollContainer, TextInputLayout layoutOne,
                                  TextInputLayout layoutTwo, TextInputLayout layoutThree, TextInputLayout layoutFour,
                                  TextInputLayout layoutFive, TextInputLayout layoutSix, TextInputLayout layoutSeven,
                                  AppBarBinding2 footerState, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, root, fieldCount);
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.inputFieldThree = inputFieldThree;
        this.inputFieldFour = inputFieldFour;
        this.inputFieldFive = inputFieldFive;
        this.inputFieldSix = inputFieldSix;
        this.inputFieldSeven = inputFieldSeven;
        this.inputFieldEight = inputFieldEight;
        this.inputFieldNine = inputFieldNine;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.scrollContainer = scrollContainer;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.footerState = footerState;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(EmploymentItemViewModel vm);

}
