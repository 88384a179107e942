/*
 * Abstract binding base holding one LinearLayout container and a FollowButtonModel; the concrete
 * subclass decides how setViewModel stores and binds that model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.autoapply.FollowButtonModel;

public abstract class ItemBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  protected FollowButtonModel viewModel;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(FollowButtonModel viewModel);
}
