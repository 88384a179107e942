/*
 * Abstract data binding base for a screen bound to a LoginViewModel2. It holds public final
 * references to two buttons, two edit texts with two text input layouts, two linear layouts, a
 * relative layout, five labels and a toolbar binding. The subclass passes them through the
 * protected constructor and implements setModel to store the model in the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel2;

public abstract class FormFieldsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final AppCompatEditText editOne;
    public final AppCompatEditText editTwo;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RelativeLayout relativeLayout;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final AppBarBinding2 toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    protected LoginViewModel2 model;
    /**
     * Assignment is positional: same-typed arguments such as editOne and editTwo, or the five
     * labels, swap silently if passed out of order.
     */
    protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , AppCompatEditText editOne
        , AppCompatEditText editTwo
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , RelativeLayout relativeLayout
        , TextInputLayout inputLayoutOne
        , TextInputLayout inputLayoutTwo
        , AppBarBinding2 toolbar
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        ) {
        // _localFieldCount sizes the set of observable fields the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.relativeLayout = relativeLayout;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
    public abstract void setModel(LoginViewModel2 model);

}
