/*
 * Abstract view binding for a dialog layout. The constructor stores two AppCompatImageViews, two
 * TextViews and a nested ToolbarBinding3 in final public fields, and passes the root and
 * localFieldCount on to ViewDataBinding. getItem returns the bound SocialAccountViewModel, and
 * setItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import socialaccount.SocialAccountViewModel;

public abstract class DialogBinding2 extends ViewDataBinding {


  // close
  public final AppCompatImageView closeImage;
  public final AppCompatImageView iconImage;


  public final ToolbarBinding3 toolbar;

  // title
  public final TextView titleText;
  // message
  public final TextView messageText;
  /**
   * Holds the SocialAccountViewModel handed to setItem. Only subclasses assign it.
   */
  protected SocialAccountViewModel item;

  /**
   * iconImage comes before closeImage here, which is the reverse of the field order. Both are
   * AppCompatImageViews, so swapped arguments would still compile and bind the wrong views.
   */
  protected  DialogBinding2(Object bindingComponent, View root, int localFieldCount,
                         AppCompatImageView iconImage,
                         AppCompatImageView closeImage,
                         ToolbarBinding3 toolbar, TextView titleText,
      TextView messageText) {
      super(bindingComponent, root, localFieldCount);
      this.iconImage = iconImage;
      this.closeImage = closeImage;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.messageText = messageText;
    }

  public SocialAccountViewModel getItem() {
    return item;
  }

  public abstract void setItem(SocialAccountViewModel item);

}
