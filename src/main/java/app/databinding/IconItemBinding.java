/*
 * Keeps an icon and its container view for an item layout. Subclasses store an
 * AlphabetItemViewModel in the protected item field through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.alphabet.AlphabetItemViewModel;

public abstract class IconItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  protected AlphabetItemViewModel item;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container) {
    // The base class gets the root and observable count before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setItem(AlphabetItemViewModel item);
}
