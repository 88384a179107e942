/*
 * Abstract binding that exposes two text views and a mobile update view model, which subclasses
 * set through setViewModel. The constructor stores both views in final fields and passes the
 * component, root and observable-slot count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.MobileUpdateViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    @Bindable
    protected MobileUpdateViewModel viewModel;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
                             TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(@Nullable MobileUpdateViewModel viewModel);
}
