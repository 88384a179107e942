/*
 * Holds the three views of a card dialog: the card container, a close icon and a message text. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view unchanged; there is no variable or rebinding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_user_engagement: the card, its close icon and the message. The layout
 * binds no variable.
 */
public abstract class DialogUserEngagementBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView messageText;

    protected DialogUserEngagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card,
            AppCompatImageView closeButton,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.closeButton = closeButton;
        this.messageText = messageText;
    }
}
