/*
 * Holds typed references to a form of name, email, phone, address, city, state and remarks inputs
 * with their text-input wrappers, male and female radio buttons, a list, a scroll container and a
 * submit button. It also holds two included sub-bindings and the ProjectEditor model. A concrete
 * subclass passes each view into the protected constructor and implements setViewModel. The same
 * SeekBarProgressBinding is stored in two fields, so code reaching it through either name acts on
 * one object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.profile.project.ProjectEditor;

public abstract class FormLayoutBinding3 extends ViewDataBinding {

    @Bindable
    protected ProjectEditor viewModel;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatEditText phoneInput;

    public final SeekBarProgressBinding toolbarContainer;
    /** toolbarContainer under the name that the screen reads. */
    public final SeekBarProgressBinding apopView;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final AppCompatEditText addressInput;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final AppCompatEditText cityInput;

    @NonNull
    public final AppCompatEditText stateInput;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatEditText remarksInput;

    /**
     * A binding of an included app bar layout rather than a view, so that layout's views are
     * reached through this object.
     */
    @NonNull
    public final AppBarBinding2 includedBinding;

    /**
     * Each argument is written to its own final field, and toolbarContainer is written to two. The
     * order of the assignments has no effect, because no assignment reads another field.
     */
    protected FormLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount, SeekBarProgressBinding toolbarContainer, Button submitButton, AppCompatEditText nameInput, TextInputLayout nameLayout, AppCompatEditText emailInput, AppCompatEditText phoneInput, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, AppCompatEditText addressInput, TextInputLayout cityLayout, TextInputLayout stateLayout, AppCompatEditText cityInput, AppCompatEditText stateInput, NestedScrollView scrollContainer, RadioButton maleRadio, RadioButton femaleRadio, RecyclerView listView, AppCompatEditText remarksInput, AppBarBinding2 includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        // Aliases the same object rather than copying it, so both fields always refer to one
        // binding.
        this.apopView = toolbarContainer;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.addressInput = addressInput;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.scrollContainer = scrollContainer;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.listView = listView;
        this.remarksInput = remarksInput;
        this.includedBinding = includedBinding;
    }

    /**
     * The subclass decides how a new model reaches the form's views. Null is accepted.
     */
    public abstract void setViewModel(@Nullable ProjectEditor viewModel);

}
