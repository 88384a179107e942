/*
 * Holds references to the views of the fragment_basic_details_v2 layout: a header, a chip group,
 * five edit fields, four input layouts, three sections, a coordinator and six labels, plus a
 * WorkExperienceViewModel slot. The static inflate() pair inflates that layout through
 * ViewDataBinding.inflateInternal and casts the result to this type. The shorter overload supplies
 * DataBindingUtil's default component. setModel() is abstract, so subclasses handle the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;

import app.jalterel.WorkExperienceViewModel;

public abstract class BasicDetailsBinding2 extends ViewDataBinding {

    // views
    public final TextView headerText;
    public final ChipGroup chipGroup;
    public final TextView subheaderText;
    public final AppCompatEditText inputA;
    public final AppCompatEditText inputB;
    public final AppCompatEditText inputC;
    public final AppCompatEditText inputD;
    public final AppCompatEditText inputE;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final LinearLayout sectionC;
    public final TextInputLayout layoutA;
    public final TextInputLayout layoutB;
    public final CoordinatorLayout coordinator;
    public final TextInputLayout layoutC;
    public final TextInputLayout layoutD;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    // variables
    protected WorkExperienceViewModel viewModel;


    /**
     * Arguments are assigned in parameter order to the same-named fields. Many share a type, so
     * swapping two of them would still compile but point a field at the wrong view.
     */
    protected BasicDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        , ChipGroup chipGroup
        , TextView subheaderText
        , AppCompatEditText inputA
        , AppCompatEditText inputB
        , AppCompatEditText inputC
        , AppCompatEditText inputD
        , AppCompatEditText inputE
        , LinearLayout sectionA
        , LinearLayout sectionB
        , LinearLayout sectionC
        , TextInputLayout layoutA
        , TextInputLayout layoutB
        , CoordinatorLayout coordinator
        , TextInputLayout layoutC
        , TextInputLayout layoutD
        , TextView labelA
        , TextView labelB
        , TextView labelC
        , TextView labelD
        , TextView labelE
        , TextView labelF
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.chipGroup = chipGroup;
        this.subheaderText = subheaderText;
        this.inputA = inputA;
        this.inputB = inputB;
        this.inputC = inputC;
        this.inputD = inputD;
        this.inputE = inputE;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.coordinator = coordinator;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
    }

    public abstract void setModel(WorkExperienceViewModel model);

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * returned binding's root view itself.
     */
    public static BasicDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BasicDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding built for fragment_basic_details_v2 is a subtype
        // of this class. Otherwise it throws ClassCastException.
        return (BasicDetailsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_details_v2, root, attachToRoot, component);
    }
}
