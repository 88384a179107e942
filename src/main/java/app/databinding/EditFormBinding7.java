/*
 * Abstract binding base for a form made of a button, a spinner, four text inputs and an included
 * toolbar, plus a category variable that subclasses bind through setCategory.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.education.BuyNowCountryList;

public abstract class EditFormBinding7 extends ViewDataBinding {
    // variables
    protected BuyNowCountryList category;

    public final Button button;
    public final Spinner spinner;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    /**
     * The toolbar is held as its own binding object rather than a plain view, so its inner views
     * are reached through includedView.
     */
    public final ToolbarBinding3 includedView;

    protected EditFormBinding7(Object bindingComponent, View rootView, int localFieldCount
            , Button button, Spinner spinner, AppCompatEditText firstInput, AppCompatEditText secondInput
            , AppCompatEditText thirdInput, AppCompatEditText fourthInput, ToolbarBinding3 includedView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.button = button;
        this.spinner = spinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.includedView = includedView;

    }

    /**
     * Left abstract; this class only holds the category field.
     */
    public abstract void setCategory(BuyNowCountryList category);

}
