/*
 * Abstract Android data-binding holder for a chip-picker layout. Its constructor receives the
 * already-found widgets and keeps them in public final fields for callers to reach directly. It
 * also holds a SkillPickerViewModel that subclasses set through their own setViewModel.
 */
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
     * Arguments are stored strictly by position. The four RelativeLayouts fill rl1 to rl4, the two
     * RecyclerViews fill rv1 and rv2, and cl and cl2 are both ConstraintLayouts, so swapping two
     * arguments of the same type compiles without error and binds the wrong view.
     */
    protected ChipsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Button bt, ChipGroup cg, ConstraintLayout cl,
            CardView cvFooter, AppCompatEditText et, ImageView imClose,
            LinearLayout ll1, RelativeLayout rl1,
            RelativeLayout rl2, RelativeLayout rl3,
            RelativeLayout rl4, RecyclerView rv1,
            RecyclerView rv2, ConstraintLayout cl2, TextView tvFooter) {
        super(bindingComponent, root, localFieldCount);
        this.bt = bt;
        this.cg = cg;
        this.cl = cl;
        this.cvFooter = cvFooter;
        this.et = et;
        this.imClose = imClose;
        this.ll1 = ll1;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.cl2 = cl2;
        this.tvFooter = tvFooter;
    }

    public abstract void setViewModel(SkillPickerViewModel vm);
}
