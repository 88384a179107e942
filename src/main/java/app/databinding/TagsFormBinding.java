/*
 * Abstract binding base for a skill-picker layout. It keeps a chip group, a chips input, top and
 * bottom bars, and a content layout with a RecyclerView and a label, along with the
 * SkillPickerViewModel variable that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.tylersuehr.chips.ChipsInputLayout;

import employment2.SkillPickerViewModel;

/**
 * Base holding the skill picker's views. The progress header (apopView) is an included layout's
 * binding, not a plain view.
 */
public abstract class TagsFormBinding extends ViewDataBinding {
    // variables
    protected SkillPickerViewModel viewModel;

    public final SeekBarProgressBinding apopView;
    public final ChipGroup chipGroup;
    public final ChipsInputLayout chipsInput;
    public final LinearLayout layoutTop;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout layoutBottom;
    public final TextView labelText;

    /**
     * All eight views are assigned once here and, being final, never change; localFieldCount is
     * forwarded to ViewDataBinding as given.
     */
    protected TagsFormBinding(Object bindingComponent, View rootView, int localFieldCount
            , SeekBarProgressBinding apopView, ChipGroup chipGroup, ChipsInputLayout chipsInput
            , LinearLayout layoutTop, RelativeLayout contentLayout, RecyclerView recyclerView
            , LinearLayout layoutBottom, TextView labelText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.apopView = apopView;
        this.chipGroup = chipGroup;
        this.chipsInput = chipsInput;
        this.layoutTop = layoutTop;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.layoutBottom = layoutBottom;
        this.labelText = labelText;

    }

    /**
     * Left abstract, so this class only stores the viewModel field and each subclass decides how
     * setting it updates the views.
     */
    public abstract void setViewModel(SkillPickerViewModel viewModel);

}
