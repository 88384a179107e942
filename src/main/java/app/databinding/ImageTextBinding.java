/*
 * Abstract binding that gives typed access to an icon and a label and holds the SkillItemViewModel
 * that a subclass binds to them through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView imageIcon;
    public final TextView textLabel;
    protected app.profilesettings.SkillItemViewModel mModel;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imageIcon, TextView textLabel) {
        // Only stores the view references passed in by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    public abstract void setModel(app.profilesettings.SkillItemViewModel model);
}
