/*
 * Abstract binding base that exposes an icon view and its container layout, keeps the current
 * MasterDataCheckItem for subclasses, and leaves setting that item to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter.MasterDataCheckItem;

public abstract class IconBindingBase extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final LinearLayout containerLayout;
  protected MasterDataCheckItem viewModel;
  protected IconBindingBase(Object component, View view, int localFieldCount,
      AppCompatImageView iconView, LinearLayout containerLayout) {
    super(component, view, localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
  }
  public abstract void setViewModel(MasterDataCheckItem viewModel);
}
