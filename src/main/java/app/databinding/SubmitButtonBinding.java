/*
 * Abstract base that keeps one button in a public final field and a protected RefreshCartViewModel
 * for the concrete binding, passing the observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.home.RefreshCartViewModel;

public abstract class SubmitButtonBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.Button mButton;
    protected RefreshCartViewModel mViewModel;

    protected SubmitButtonBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.Button mButton
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.mButton = mButton;
    }

}
