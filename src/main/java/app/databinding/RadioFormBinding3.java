/*
 * Abstract data-binding holder for a form with a radio group, an email-style text field, a button
 * and an included toolbar. The constructor fills each widget field and also fills two alias fields
 * that point at the same edit text and first radio button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import profileimport.ProfileImportViewModel;

public abstract class RadioFormBinding3 extends ViewDataBinding {

    public final Button bt;

    public final AppCompatEditText et;
    /** et under the name that ProfileImportViewModel reads. */
    public final AppCompatEditText emailInput;

    public final RadioGroup rb;

    public final RadioButton rb1;
    /** rb1 under the name that ProfileImportViewModel reads. */
    public final RadioButton maleRadio;

    public final RadioButton rb2;

    public final LinearLayout rl1;

    public final TextInputLayout til;

    public final AppBarBinding2 toolbar;
    protected ProfileImportViewModel viewModel;

    protected RadioFormBinding3(Object bindingComponent, View root, int localFieldCount,
            Button button, AppCompatEditText editText, RadioGroup radioGroup,
            RadioButton radioButton1, RadioButton radioButton2, LinearLayout linearLayout,
            TextInputLayout textInputLayout, AppBarBinding2 appBarBinding2) {
        // The aliases hold the same view objects as et and rb1. Text, checks or listeners set
        // through either name therefore act on one widget.
        super(bindingComponent, root, localFieldCount);
        this.bt = button;
        this.et = editText;
        this.emailInput = editText;
        this.rb = radioGroup;
        this.rb1 = radioButton1;
        this.maleRadio = radioButton1;
        this.rb2 = radioButton2;
        this.rl1 = linearLayout;
        this.til = textInputLayout;
        this.toolbar = appBarBinding2;
    }
}
