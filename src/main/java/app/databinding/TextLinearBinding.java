/*
 * Declares the title and container views and the view-model slot of a data-binding class;
 * subclasses store a BlockCompaniesAdapterViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profilesettings.BlockCompaniesAdapterViewModel;

public abstract class TextLinearBinding extends ViewDataBinding {

    public final LinearLayout container;


    public final TextView title;

    protected BlockCompaniesAdapterViewModel viewModel;
    public abstract void setViewModel(BlockCompaniesAdapterViewModel blockCompaniesAdapterViewModel);

    /**
     * The title view is passed before the container, the reverse of the field declaration order.
     */
    protected TextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }

}
