/*
 * Abstract view binding that stores a RelativeLayout container, a RecyclerView and a nested
 * ToolbarBinding3 in final public fields, set once by the constructor. It declares no data
 * variable or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding2 extends ViewDataBinding {

  // recyclerView
  public final RecyclerView recyclerView;
  // container
  public final RelativeLayout container;

  public final ToolbarBinding3 toolbar;

  /**
   * container comes before recyclerView in the parameters, the reverse of the field order.
   */
  protected  RecyclerLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
                                    RelativeLayout container,
                                    RecyclerView recyclerView,
                                    ToolbarBinding3 toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
    }


}
