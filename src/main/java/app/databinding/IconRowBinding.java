/*
 * Abstract binding for a row with left and right icons, a text container and a label, bound to an
 * EmploymentItem. This class only keeps the view references passed to its constructor and the
 * mData slot. Subclasses implement setData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.EmploymentItem;

public abstract class IconRowBinding extends ViewDataBinding {
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final LinearLayout textContainer;

  public final TextView labelText;

  protected EmploymentItem mData;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout textContainer,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textContainer = textContainer;
    this.labelText = labelText;
  }

  public abstract void setData(EmploymentItem data);
}
