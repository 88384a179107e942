package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_thank_you: the root layout, the done text and the mobile number text.
 * The layout binds no variable.
 */
public abstract class JobBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvMobileNumber;

    protected JobBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout,
            TextView tvDone,
            TextView tvMobileNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvDone = tvDone;
        this.tvMobileNumber = tvMobileNumber;
    }
}
