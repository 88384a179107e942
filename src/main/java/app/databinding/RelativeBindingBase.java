/*
 * Abstract binding base that exposes one RelativeLayout and holds the current JobListingState,
 * which each subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.jobalert2.JobListingState;

public abstract class RelativeBindingBase extends ViewDataBinding {
  public final RelativeLayout mainLayout;
  protected JobListingState viewModel;
  protected RelativeBindingBase(Object component, View view, int bindableComponent,
      RelativeLayout mainLayout) {
    super(component, view, bindableComponent);
    this.mainLayout = mainLayout;
  }
  public abstract void setViewModel(JobListingState viewModel);
}
