/*
 * Holds the views of a header layout: an icon, six panels, two labels and a nested
 * ButtonPanelBinding. Subclasses implement setItem to attach a WelcomeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.login.WelcomeViewModel;

public abstract class HeaderListBinding extends ViewDataBinding {
  public final LinearLayout panelOne;

  public final AppCompatImageView icon;

  public final ButtonPanelBinding header;

  public final LinearLayout panelTwo;

  public final LinearLayout panelThree;

  public final LinearLayout panelFour;

  public final LinearLayout panelFive;

  public final LinearLayout panelSix;

  public final TextView labelOne;

  public final TextView labelTwo;

  /**
   * Subclasses assign this in their setItem; this class only declares it.
   */
  protected WelcomeViewModel item;

  protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelOne, AppCompatImageView icon, ButtonPanelBinding header,
      LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour,
      LinearLayout panelFive, LinearLayout panelSix, TextView labelOne, TextView labelTwo) {
    // The superclass receives the root and the observable count first. Each view is then kept in a
    // public final field that callers read directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelOne = panelOne;
    this.icon = icon;
    this.header = header;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  public abstract void setItem(WelcomeViewModel item);
}
