/*
 * Declares the binding for a form that has three radio buttons in a radio group, an edit text, a
 * submit button, a nested scroll view and an included app bar. The constructor sends the binding
 * component, root and local field count to ViewDataBinding, then stores the views. Subclasses
 * implement setData to attach a LanguageKnownViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import language.LanguageKnownViewModel;

public abstract class RadioFormBinding2 extends ViewDataBinding {

    protected LanguageKnownViewModel data;
    public final Button submitButton;
    public final AppCompatEditText inputText;
    public final NestedScrollView scrollView;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioGroup radioGroup;
    public final AppBarBinding2 includedLayout;
    
    protected RadioFormBinding2(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , AppCompatEditText inputText
        , NestedScrollView scrollView
        , RadioButton radioGroup0
        , RadioButton radioGroup1
        , RadioButton radioGroup2
        , RadioGroup radioGroup
        , AppBarBinding2 includedLayout
        ) {
      super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.scrollView = scrollView;
        // The radio buttons arrive as radioGroup0 to radioGroup2 and are stored in that order as
        // first, second and third, so the argument order sets which field holds which button.
        this.firstRadio = radioGroup0;
        this.secondRadio = radioGroup1;
        this.thirdRadio = radioGroup2;
        // The group itself is passed separately from its three buttons and is stored as is.
        this.radioGroup = radioGroup;
        this.includedLayout = includedLayout;
    }
    public abstract void setData(@Nullable LanguageKnownViewModel data);
}
