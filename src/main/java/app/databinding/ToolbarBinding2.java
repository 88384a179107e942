/*
 * Abstract binding base that stores eight views of a toolbar-style header as public final fields.
 * Subclasses pass them in through the constructor together with their observable field count, and
 * this class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding2 extends ViewDataBinding {

  
  /**
   * Each argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding and sizes the observable slots the subclass may register.
   */
  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,AppBarLayout appBarLayout, RelativeLayout headerContainer, AppCompatImageView navIcon, LinearLayout contentContainer, RelativeLayout searchContainer, Toolbar toolbar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerContainer = headerContainer;
    this.navIcon = navIcon;
    this.contentContainer = contentContainer;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;

  }
  public final AppBarLayout appBarLayout;
  public final RelativeLayout headerContainer;
  public final AppCompatImageView navIcon;
  public final LinearLayout contentContainer;
  public final RelativeLayout searchContainer;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;
}
