/*
 * Abstract binding base for a form with a three-option radio group, a text input, a scroll
 * container, a submit button, a title and two included bindings (a progress toolbar and an app
 * bar), bound to a GenderDetailViewModel. Subclasses implement setViewModel; this class only fixes
 * the view references at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.nationality.GenderDetailViewModel;

public abstract class RadioFormBinding extends ViewDataBinding {

    public final SeekBarProgressBinding mToolbar;

    public final Button mSubmitButton;

    public final NestedScrollView mScrollView;

    public final RadioButton mRadioOne;

    public final RadioButton mRadioTwo;

    public final RadioButton mRadioThree;

    public final RadioGroup mRadioGroup;

    public final TextInputLayout mInputLayout;

    public final TextView mTitle;

    @Bindable
    protected GenderDetailViewModel mViewModel;
    public final AppBarBinding2 mStateHolder;

    /**
     * The three RadioButton parameters share a type, so the order a subclass passes them in
     * decides which field holds which button; swapping them still compiles.
     */
    protected RadioFormBinding(Object bindingComponent, View view, int localFieldCount,
        SeekBarProgressBinding toolbar, Button submitButton, NestedScrollView scrollView, RadioButton radioOne,
        RadioButton radioTwo, RadioButton radioThree, RadioGroup radioGroup, TextInputLayout inputLayout,
        AppBarBinding2 stateHolder, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.mToolbar = toolbar;
        this.mSubmitButton = submitButton;
        this.mScrollView = scrollView;
        this.mRadioOne = radioOne;
        this.mRadioTwo = radioTwo;
        this.mRadioThree = radioThree;
        this.mRadioGroup = radioGroup;
        this.mInputLayout = inputLayout;
        this.mStateHolder = stateHolder;
        this.mTitle = title;
    }

    public abstract void setViewModel(@Nullable GenderDetailViewModel model);
}
