/*
 * Abstract data binding base that keeps a Button and a LinearLayout from a bound layout, passing
 * the binding component, root view and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding2 extends ViewDataBinding {
  public final Button button;

  public final LinearLayout layout;

  protected ButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , Button button
      , LinearLayout layout
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
  }
}
