/*
 * Abstract data-binding holder for a layout with one action button and a scrolling item list; a
 * concrete subclass fills in the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import employment2.PlaceholderItem;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final RecyclerView itemList;
  
  /**
   * No setter is declared here, so only a subclass can assign this view model.
   */
  protected PlaceholderItem viewModel;
  
  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemList = itemList;
  }
}
