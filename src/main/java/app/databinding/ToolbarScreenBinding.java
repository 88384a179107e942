/*
 * Declares the app bar, toolbar and title handles and a NewProfileViewModel slot. The constructor
 * stores the three views and passes the observable-slot count to ViewDataBinding, and a subclass
 * implements setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import profile.NewProfileViewModel;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView titleView;

    // variables
    protected NewProfileViewModel viewModel;

    protected ToolbarScreenBinding(Object bindingComponent, View root, int localFieldCount
                                 , AppBarLayout appBar
                                 , Toolbar toolbar
                                 , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
    public abstract void setViewModel(NewProfileViewModel viewModel);


}
