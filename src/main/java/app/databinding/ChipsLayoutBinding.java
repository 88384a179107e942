package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import employment2.SkillPickerViewModel;

/**
 * Views of a chip-based picker: chip group, edit field, two lists and a footer card. setViewModel
 * for SkillPickerViewModel is left to subclasses.
 */
public abstract class ChipsLayoutBinding extends ViewDataBinding {

    public final Button bt;

    public final ChipGroup cg;

    public final ConstraintLayout cl;
    public final CardView cvFooter;

    public final AppCompatEditText et;

    public final ImageView imClose;

    public final LinearLayout ll1;

    public final RelativeLayout rl1;

    public final RelativeLayout rl2;

    public final RelativeLayout rl3;

    public final RelativeLayout rl4;

    public final RecyclerView rv1;

    public final RecyclerView rv2;

    public final ConstraintLayout cl2;

    public final TextView tvFooter;
    protected SkillPickerViewModel viewModel;

    /**
     * Positional and ambiguous by type: four RelativeLayouts, two RecyclerViews and two
     * ConstraintLayouts. The second ConstraintLayout is passed near the end and lands in cl2, not
     * next to cl.
     */
    protected ChipsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, ChipGroup chipGroup, ConstraintLayout constraintLayout,
            CardView cardView, AppCompatEditText editText, ImageView imageView,
            LinearLayout linearLayout, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4, RecyclerView recyclerView1,
            RecyclerView recyclerView2, ConstraintLayout constraintLayout2, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.bt = button;
        this.cg = chipGroup;
        this.cl = constraintLayout;
        this.cvFooter = cardView;
        this.et = editText;
        this.imClose = imageView;
        this.ll1 = linearLayout;
        this.rl1 = relativeLayout1;
        this.rl2 = relativeLayout2;
        this.rl3 = relativeLayout3;
        this.rl4 = relativeLayout4;
        this.rv1 = recyclerView1;
        this.rv2 = recyclerView2;
        this.cl2 = constraintLayout2;
        this.tvFooter = textView;
    }

    public abstract void setViewModel(SkillPickerViewModel vm);
}
