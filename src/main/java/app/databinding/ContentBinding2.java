/*
 * Abstract data-binding holder for a scrolling content screen with a toolbar, a list and a text
 * view. It keeps the widgets it is given and leaves binding of the AiViewModel to subclasses.
 */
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
     * Arguments are stored by position. Note that rl1 is a ConstraintLayout despite its name, and
     * ll and ll1 are both LinearLayouts, so swapping them would still compile.
     */
    protected ContentBinding2(Object bindingComponent, View root, int localFieldCount,
            LinearLayout ll, LinearLayout ll1, NestedScrollView nsc,
            RelativeLayout rl, ConstraintLayout rl1,
            RecyclerView rv, AppBarBinding2 toolbar, TextView tv) {
        super(bindingComponent, root, localFieldCount);
        this.ll = ll;
        this.ll1 = ll1;
        this.nsc = nsc;
        this.rl = rl;
        this.rl1 = rl1;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tv = tv;
    }

    public abstract void setViewModel(AiViewModel vm);
}
