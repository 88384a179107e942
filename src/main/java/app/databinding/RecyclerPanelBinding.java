/*
 * Holds a ConstraintLayout root and the RecyclerView inside it for a list layout. It binds no
 * variable and only passes the root and observable count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView list;

  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
  }
}
