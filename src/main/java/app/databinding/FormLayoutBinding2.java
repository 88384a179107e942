/*
 * Gives typed, final access to the form's three AppCompatEditText inputs, of which only emailInput
 * and passwordInput have a TextInputLayout field. It also holds the submit button, the scroll
 * container and two nested bindings, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.garvevan.GarveVanViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the form layout bound to GarveVanViewModel. A concrete subclass supplies
 * setViewModel and the binding logic.
 */
public abstract class FormLayoutBinding2 extends ViewDataBinding {

    public final Button submitButton;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText confirmInput;
    public final NestedScrollView scrollContainer;
    public final SeekBarProgressBinding toolbarInclude;
    public final AppBarBinding2 footerInclude;

    /**
     * Protected and not final, so subclasses can hold the model passed to setViewModel.
     */
    protected GarveVanViewModel viewModel;

    /**
     * Arguments follow this parameter order, which starts with toolbarInclude and ends with
     * footerInclude, not the field order. localFieldCount goes straight to ViewDataBinding, where
     * it sizes the observable registration slots.
     */
    protected FormLayoutBinding2(Object bindingComponent, View root, int localFieldCount
        , SeekBarProgressBinding toolbarInclude, Button submitButton, AppCompatEditText emailInput
        , AppCompatEditText passwordInput, TextInputLayout emailLayout, TextInputLayout passwordLayout
        , AppCompatEditText confirmInput, NestedScrollView scrollContainer, AppBarBinding2 footerInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.scrollContainer = scrollContainer;
        this.toolbarInclude = toolbarInclude;
        this.footerInclude = footerInclude;
    }

    public abstract void setViewModel(GarveVanViewModel viewModel);
}
