/*
 * Base for a binding that exposes a scroll view and two included bindings and holds a verify-email
 * view model in data, set through the abstract setData. The constructor forwards the local field
 * count to ViewDataBinding and keeps each reference as passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import verification.VerifyEmailViewModel;

public abstract class ScrollableBinding extends ViewDataBinding {
  @NonNull
  public final SeekBarProgressBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppBarBinding2 toolbarBinding;

  /**
   * Protected so that the subclass setData can keep the model here for its binding pass.
   */
  protected VerifyEmailViewModel data;

  protected ScrollableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBarProgressBinding toolbar, NestedScrollView scrollView, AppBarBinding2 toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setData(@Nullable VerifyEmailViewModel dataItem);
}
