/*
 * Abstract data-binding base that exposes a root ConstraintLayout, a logo image, and left and
 * right LinearLayouts as final fields. Each is set once in the protected constructor, which also
 * passes the binding component, root view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final AppCompatImageView logoImage;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView logoImage, LinearLayout leftLayout,
      LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
