/*
 * Abstract binding base that keeps a logo image, a container and three text views from a header
 * layout, plus a ViewAllJobsClickHandler model that the concrete subclass binds through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.home.ViewAllJobsClickHandler;

public abstract class HeaderBinding2 extends ViewDataBinding {
  public final AppCompatImageView logoView;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  /**
   * Protected so the concrete subclass's setViewModel can store the model it binds.
   */
  protected ViewAllJobsClickHandler viewModel;

  protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView logoView
      , LinearLayout container
      , TextView titleView
      , TextView subtitleView
      , TextView detailView
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  public abstract void setViewModel(ViewAllJobsClickHandler viewModel);
}
