/*
 * Keeps an icon and its container for a card layout. The protected JobCategoryCard field is left
 * to subclasses, because this class declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.home.JobCategoryCard;

public abstract class IconPanelBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  protected JobCategoryCard item;

  protected IconPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }
}
