/*
 * Declares the binding contract for a layout with a close icon and a divider. It holds a
 * ProjectItemViewModel that concrete subclasses receive through the abstract setViewModel, while
 * the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile2.ProjectItemViewModel;

public abstract class ImageOverlayBinding extends ViewDataBinding {

  protected ProjectItemViewModel mViewModel;

  public final AppCompatImageView closeIcon;
  public final View divider;

  protected ImageOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.divider = divider;
  }

  public abstract void setViewModel(ProjectItemViewModel viewModel);
}
