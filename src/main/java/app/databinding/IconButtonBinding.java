/*
 * Abstract binding base holding a button, an image icon and a text label, plus an mModel field; no
 * setter for mModel is declared here, so subclasses decide how it is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.jobalert2.CompanyFollowViewModel;

public abstract class IconButtonBinding extends ViewDataBinding {
    // variables
    protected CompanyFollowViewModel mModel;

    public final Button button;
    public final AppCompatImageView icon;
    public final TextView label;

    protected IconButtonBinding(Object bindingComponent, View rootView, int localFieldCount
            , Button button, AppCompatImageView icon, TextView label
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.label = label;

    }

}
