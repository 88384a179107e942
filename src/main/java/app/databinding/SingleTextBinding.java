/*
 * Holds one TextView and a PremiumCompaniesViewModel slot. The constructor stores the view after
 * the superclass is set up, and setModel() is left for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.PremiumCompaniesViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    // views
    public final TextView textView;
    // variables
    protected PremiumCompaniesViewModel viewModel;


    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setModel(PremiumCompaniesViewModel model);

}
