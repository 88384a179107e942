/*
 * Abstract binding for a layout with an icon inside a linear container, bound to a
 * MasterDataSelectItem. Subclasses implement setItem and the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter.MasterDataSelectItem;

public abstract class IconBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  protected MasterDataSelectItem mItem;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setItem(MasterDataSelectItem item);
}
