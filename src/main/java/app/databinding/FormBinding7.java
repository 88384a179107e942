/*
 * Abstract data binding base for a long form bound to a PersonalDetailsEditor: it keeps public
 * final references to a header, a submit button, thirteen edit texts, ten text input layouts, an
 * avatar image, two panels, a scroll view, a two-button radio group, four labels and a toolbar
 * holder. A concrete subclass passes every one of them into the protected constructor once and
 * implements setModel. setModel stores the editor in the protected model field for the subclass's
 * own binding code to read. The base itself does no binding; it only holds the references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import profile.edit.PersonalDetailsEditor;

public abstract class FormBinding7 extends ViewDataBinding {
    public final SeekBarProgressBinding header;
    public final Button submitButton;
    public final LinearLayout formContainer;
    /**
     * input1 to input13 share one type, so only their position in the constructor tells them
     * apart.
     */
    public final AppCompatEditText input1;
    public final AppCompatEditText input2;
    public final AppCompatEditText input3;
    public final AppCompatEditText input4;
    public final AppCompatEditText input5;
    public final AppCompatEditText input6;
    public final AppCompatEditText input7;
    public final AppCompatEditText input8;
    public final AppCompatEditText input9;
    public final AppCompatEditText input10;
    public final AppCompatEditText input11;
    public final AppCompatEditText input12;
    public final AppCompatEditText input13;
    public final AppCompatImageView avatarView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final NestedScrollView scrollView;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioGroup radioGroup;
    /**
     * There are ten layouts for thirteen edit texts, so the numbering cannot pair each edit text
     * with a layout of the same number.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;
    public final TextInputLayout inputLayout6;
    public final TextInputLayout inputLayout7;
    public final TextInputLayout inputLayout8;
    public final TextInputLayout inputLayout9;
    public final TextInputLayout inputLayout10;
    public final AppBarBinding2 toolbarHolder;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    /**
     * Null until a subclass assigns it; protected so the subclass's binding code can read it.
     */
    protected PersonalDetailsEditor model;
    /**
     * Arguments are assigned by position: swapping two of the same type, such as input3 and input4
     * or label1 and label2, still compiles but points each field at the wrong view.
     */
    protected FormBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBarProgressBinding header
        , Button submitButton
        , LinearLayout formContainer
        , AppCompatEditText input1
        , AppCompatEditText input2
        , AppCompatEditText input3
        , AppCompatEditText input4
        , AppCompatEditText input5
        , AppCompatEditText input6
        , AppCompatEditText input7
        , AppCompatEditText input8
        , AppCompatEditText input9
        , AppCompatEditText input10
        , AppCompatEditText input11
        , AppCompatEditText input12
        , AppCompatEditText input13
        , AppCompatImageView avatarView
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , NestedScrollView scrollView
        , RadioButton radioOne
        , RadioButton radioTwo
        , RadioGroup radioGroup
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , TextInputLayout inputLayout4
        , TextInputLayout inputLayout5
        , TextInputLayout inputLayout6
        , TextInputLayout inputLayout7
        , TextInputLayout inputLayout8
        , TextInputLayout inputLayout9
        , TextInputLayout inputLayout10
        , AppBarBinding2 toolbarHolder
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
        this.input9 = input9;
        this.input10 = input10;
        this.input11 = input11;
        this.input12 = input12;
        this.input13 = input13;
        this.avatarView = avatarView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scrollView = scrollView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioGroup = radioGroup;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.inputLayout9 = inputLayout9;
        this.inputLayout10 = inputLayout10;
        this.toolbarHolder = toolbarHolder;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }
    /**
     * Declared here so callers holding this base type can hand over the editor without knowing the
     * concrete subclass.
     */
    public abstract void setModel(PersonalDetailsEditor model);

}
