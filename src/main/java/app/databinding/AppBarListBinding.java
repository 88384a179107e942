/*
 * Declares the binding for a screen made of an app bar, a recycler list and an included app-bar
 * binding. The constructor passes the binding component, the root view and the local field count
 * to ViewDataBinding, then keeps the three children. Subclasses implement setData to attach a
 * RecruiterListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.recruiter.RecruiterListViewModel;

public abstract class AppBarListBinding extends ViewDataBinding {

    /**
     * Model last handed to setData; it stays null until setData is called.
     */
    protected RecruiterListViewModel data;

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;

    public final AppBarBinding2 includedLayout;
    protected AppBarListBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , RecyclerView recyclerView
        , AppBarBinding2 includedLayout
        ) {
       super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
       this.includedLayout = includedLayout;
    }
    public abstract void setData(@Nullable RecruiterListViewModel data);
}
