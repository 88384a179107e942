/*
 * Abstract data-binding holder for a layout with one button and one image. It exposes both views
 * and a SearchResultsViewModel slot, which a concrete subclass fills by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.jobalert2.SearchResultsViewModel;

public abstract class ImageActionBinding extends ViewDataBinding {

  public final Button actionButton;

  public final ImageView iconView;

  protected SearchResultsViewModel viewModel;

  /**
   * The views arrive already found, and the base class receives the component, the root and the
   * observable slot count.
   */
  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
  }

  public abstract void setViewModel(SearchResultsViewModel viewModel);
}
