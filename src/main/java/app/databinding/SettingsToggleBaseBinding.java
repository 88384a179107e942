/*
 * Holds the eight views of a dialog with an on/off switch: three icons, two layouts, the switch
 * and two message texts. They are final fields that a subclass supplies once through the
 * constructor, and there is no variable or bind logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for profile_visibility_diaolg: the logo, check and cross icons, the check and
 * message layouts, the switch and both messages. The layout binds no variable.
 */
public abstract class SettingsToggleBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivCross;

    @NonNull
    public final LinearLayout llCheckLayout;

    @NonNull
    public final LinearLayout rlMsg;

    @NonNull
    public final Switch switchOnOff;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOnMsg;

    /**
     * The three image views, the two layouts and the two texts each share a type, so argument
     * order alone decides which view each field names. A swap still compiles but, for example,
     * puts the tvOnMsg view in tvMsg.
     */
    protected SettingsToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivLogo,
            AppCompatImageView ivCheck,
            AppCompatImageView ivCross,
            LinearLayout llCheckLayout,
            LinearLayout rlMsg,
            Switch switchOnOff,
            TextView tvMsg,
            TextView tvOnMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.ivCheck = ivCheck;
        this.ivCross = ivCross;
        this.llCheckLayout = llCheckLayout;
        this.rlMsg = rlMsg;
        this.switchOnOff = switchOnOff;
        this.tvMsg = tvMsg;
        this.tvOnMsg = tvOnMsg;
    }
}
