/*
 * Declares the binding for a card form that has a submit button, five edit texts, four text-input
 * layouts, an icon, a title and an included app bar. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then stores each child in the field of the same
 * role. Subclasses implement setData to attach an AdvancedSearchViewModel, whose reference is kept
 * in the protected data field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.advancedsearch.AdvancedSearchViewModel;

public abstract class CardFormBinding2 extends ViewDataBinding {

    protected AdvancedSearchViewModel data;
    public final Button submitButton;
    public final CardView cardView;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    /**
     * There are five input fields but only four layout fields, so fifthInput has no matching
     * TextInputLayout reference in this class.
     */
    public final AppCompatEditText fifthInput;
    public final AppCompatImageView iconImage;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout fourthLayout;
    /**
     * Binding for the included app bar. Its setup is done by whoever constructs this class, not
     * here.
     */
    public final AppBarBinding2 includedLayout;

    public final TextView titleText;

    protected CardFormBinding2(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , CardView cardView
        , AppCompatEditText firstInput
        , AppCompatEditText secondInput
        , AppCompatEditText thirdInput
        , AppCompatEditText fourthInput
        , AppCompatEditText fifthInput
        , AppCompatImageView iconImage
        , TextInputLayout firstLayout
        , TextInputLayout secondLayout
        , TextInputLayout thirdLayout
        , TextInputLayout fourthLayout
        , AppBarBinding2 includedLayout
        , TextView titleText
        ) {
      // The superclass call must come first; the final view fields are assigned only after it
      // returns, in the order the arguments arrive.
      super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }
    /**
     * Passing null is allowed, as the annotation marks.
     */
    public abstract void setData(@Nullable AdvancedSearchViewModel data);
}
