/*
 * Abstract data binding for a form with six text inputs, each paired with its TextInputLayout,
 * plus submit and cancel buttons, a scroll container and title, message and error texts. A
 * concrete subclass passes the views it found into the constructor. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores every view as a
 * final field. The CurrentEmploymentController view model arrives separately through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dashboard.cards.CurrentEmploymentController;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final Button cancelButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText cityInput;
    public final AppCompatEditText pincodeInput;
    public final NestedScrollView scrollContainer;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout pincodeLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView errorText;
    /**
     * Protected and non-final so a subclass can assign it after construction; nothing here writes
     * it, so it stays null until a subclass does.
     */
    protected CurrentEmploymentController viewModel;

    /**
     * Arguments are matched only by position, so a subclass that swaps two views of the same type,
     * such as nameInput and emailInput, still compiles but binds the wrong views.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , Button cancelButton
        , AppCompatEditText nameInput
        , AppCompatEditText emailInput
        , AppCompatEditText phoneInput
        , AppCompatEditText addressInput
        , AppCompatEditText cityInput
        , AppCompatEditText pincodeInput
        , NestedScrollView scrollContainer
        , TextInputLayout nameLayout
        , TextInputLayout emailLayout
        , TextInputLayout phoneLayout
        , TextInputLayout addressLayout
        , TextInputLayout cityLayout
        , TextInputLayout pincodeLayout
        , TextView titleText
        , TextView messageText
        , TextView errorText
    ) {
        // ViewDataBinding has to be initialised first, as Java requires, before any view field is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.pincodeInput = pincodeInput;
        this.scrollContainer = scrollContainer;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.pincodeLayout = pincodeLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.errorText = errorText;
    }
    public abstract void setViewModel(CurrentEmploymentController viewModel);
}
