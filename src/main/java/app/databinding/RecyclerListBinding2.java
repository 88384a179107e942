/*
 * Holds the handles for a layout with a root RelativeLayout, a RecyclerView and an included
 * AppBarBinding2. It declares no variable or setViewModel(), and the constructor only stores the
 * three values and passes the observable-slot count on.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final app.databinding.AppBarBinding2 includedFooter;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount
                                 , RelativeLayout rootLayout
                                 , RecyclerView recyclerView
                                 , app.databinding.AppBarBinding2 includedFooter) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.includedFooter = includedFooter;
    }


}
