/*
 * Abstract binding base that holds a single TextView and a CountryItemViewModel, leaving
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter.CountryItemViewModel;

public abstract class TextItemBinding extends ViewDataBinding {

  
  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;

  }
  public final TextView textView;
  
  /**
   * Set only through subclasses; this class gives no default value.
   */
  protected CountryItemViewModel viewModel;
  public abstract void setViewModel(CountryItemViewModel viewModel) ;
  
}
