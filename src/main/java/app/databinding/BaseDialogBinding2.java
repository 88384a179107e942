/*
 * Abstract data binding for a dialog layout that stores its root layout, action button and message
 * text as final fields. It also holds a SalaryVerifyViewModel, which subclasses supply through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.cards.SalaryVerifyViewModel;

public abstract class BaseDialogBinding2 extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final Button actionButton;
    public final TextView messageText;
    /**
     * Only a subclass can assign this, because this class itself never writes it.
     */
    protected SalaryVerifyViewModel viewModel;

    protected BaseDialogBinding2(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , Button actionButton
        , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
    public abstract void setViewModel(SalaryVerifyViewModel viewModel);
}
