/*
 * Abstract data-binding base for a dialog layout, holding six views: the root ConstraintLayout,
 * the OK button, the icon, a RelativeLayout and the message and not-now texts. A subclass finds
 * these views and passes them to the constructor, which stores them in final public fields for
 * callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class of DialogBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout mRoot;
    @NonNull public final Button btnOKey;
    @NonNull public final AppCompatImageView ivIcon;
    @NonNull public final RelativeLayout relativeLayout;
    @NonNull public final TextView tvMsg;
    @NonNull public final TextView tvNotNow;

    /**
     * Parameters are positional and two share the type TextView, so a subclass that swaps tvMsg
     * and tvNotNow still compiles. The order must match the fields.
     */
    protected BaseDialogBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout mRoot,
            Button btnOKey,
            AppCompatImageView ivIcon,
            RelativeLayout relativeLayout,
            TextView tvMsg,
            TextView tvNotNow) {
        // The local field count is passed on to ViewDataBinding, which sizes the number of
        // observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.btnOKey = btnOKey;
        this.ivIcon = ivIcon;
        this.relativeLayout = relativeLayout;
        this.tvMsg = tvMsg;
        this.tvNotNow = tvNotNow;
    }
}

