/*
 * Abstract binding base for a dialog with an action button, an icon, a title and a message, all
 * fixed at construction. A protected field holds a SolsaRelViewModel, and setEventHandler is left
 * for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import solsarel.SolsaRelViewModel;

public abstract class BaseUpdateDialogBinding extends ViewDataBinding {
    public final Button btnAction;

    public final AppCompatImageView ivIcon;

    public final TextView tvMessage;

    protected SolsaRelViewModel mEventHandler;
    public final TextView tvTitle;

    /**
     * Callers must match this parameter order, which puts tvTitle before tvMessage, unlike the
     * field order.
     */
    protected BaseUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction, AppCompatImageView ivIcon, TextView tvTitle, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }

    public abstract void setEventHandler(SolsaRelViewModel eventHandler);

}
