/*
 * Holds a RecyclerView and a TextView from one layout along with an EmptyViewModel slot. The
 * constructor stores both views after the superclass is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.EmptyViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final TextView textView;
    // variables
    protected EmptyViewModel viewModel;


    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
