/*
 * Abstract binding for the action button layout. It holds the button and icon views captured at
 * construction, plus a RecruiterMessageItem view model that concrete subclasses receive through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.recruiter2.RecruiterMessageItem;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
    public final Button button;
    public final AppCompatImageView icon;
    protected RecruiterMessageItem viewModel;

    protected ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
    }
    public abstract void setViewModel(RecruiterMessageItem viewModel);

}
