package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.aisummary2.AiViewModel;

/**
 * Views of a scrolling content screen tied to AiViewModel. Field rl1 holds a ConstraintLayout,
 * while rl holds a RelativeLayout.
 */
public abstract class ContentBinding2 extends ViewDataBinding {

    public final LinearLayout ll;

    public final LinearLayout ll1;

    public final NestedScrollView nsc;

    public final RelativeLayout rl;

    public final ConstraintLayout rl1;

    public final RecyclerView rv;

    public final AppBarBinding2 toolbar;

    public final TextView tv;
    protected AiViewModel viewModel;

    /**
     * The two LinearLayouts come first: the first becomes ll and the second ll1. Types cannot
     * catch a swap, so the order is the contract.
     */
    protected ContentBinding2(Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout1, LinearLayout linearLayout2, NestedScrollView nestedScrollView,
            RelativeLayout relativeLayout, ConstraintLayout constraintLayout,
            RecyclerView recyclerView, AppBarBinding2 appBarBinding2, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.ll = linearLayout1;
        this.ll1 = linearLayout2;
        this.nsc = nestedScrollView;
        this.rl = relativeLayout;
        this.rl1 = constraintLayout;
        this.rv = recyclerView;
        this.toolbar = appBarBinding2;
        this.tv = textView;
    }

    public abstract void setViewModel(AiViewModel vm);
}
