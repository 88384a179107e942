/*
 * Abstract base for a generated binding that exposes seven views of an education row, which a
 * concrete subclass passes in, plus an EducationItem field that subclasses assign and bind in
 * setItem. The views are final and public, so callers can reach them directly once the binding is
 * built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.EducationItem;

public abstract class HeaderBinding extends ViewDataBinding  {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView checkIcon;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final TextView message;
    public final View divider;
    protected EducationItem item;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppCompatImageView leftIcon, AppCompatImageView checkIcon, LinearLayout container,
       TextView title, TextView subtitle, TextView message, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftIcon = leftIcon;
      this.checkIcon = checkIcon;
      this.container = container;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.divider = divider;
    }

    public abstract void setItem(EducationItem item);
}
