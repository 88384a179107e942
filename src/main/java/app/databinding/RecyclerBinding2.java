/*
 * Holds a list screen's root layout, its included app bar binding, a recycler and an empty-state
 * text as public final fields. The constructor only forwards the base arguments to ViewDataBinding
 * and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final AppBarBinding2 includedLayoutBinding;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * includedLayoutBinding comes after recyclerView in the parameters, unlike the field order.
     */
    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout contentLayout, RecyclerView recyclerView, AppBarBinding2 includedLayoutBinding, TextView emptyText
    ) {
        super(_bindingComponent,_root,_localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.includedLayoutBinding = includedLayoutBinding;
        this.emptyText = emptyText;
    }
}
