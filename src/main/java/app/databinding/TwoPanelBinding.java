/*
 * Holds two RelativeLayout panels with a title and a subtitle text. Subclasses implement setItem
 * to store a FeedbackViewModel in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.FeedbackViewModel;

public abstract class TwoPanelBinding extends ViewDataBinding {
  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final TextView titleText;

  public final TextView subtitleText;

  protected FeedbackViewModel item;

  protected TwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftPanel, RelativeLayout rightPanel, TextView titleText,
      TextView subtitleText) {
    // The superclass takes the root and observable count first. The four views are then kept as
    // given in public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(FeedbackViewModel item);
}
