/*
 * Declares the binding for a screen made of a linear layout, an action button, a recycler view and
 * an included app bar. The constructor gives the binding component, root and local field count to
 * ViewDataBinding, then keeps the four children. Subclasses implement setData to attach a
 * ChangeCountryViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.changecountry.ChangeCountryViewModel;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    protected ChangeCountryViewModel data;
    public final LinearLayout layout;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final AppBarBinding2 includedLayout;
    
    protected RecyclerButtonBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layout
        , Button actionButton
        , RecyclerView recyclerView
        , AppBarBinding2 includedLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }

    /**
     * Null is allowed; the model is kept in the protected data field for subclasses.
     */
    public abstract void setData(@Nullable ChangeCountryViewModel data);
}
