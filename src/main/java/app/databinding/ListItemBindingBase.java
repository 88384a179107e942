/*
 * Abstract binding base for a list row that exposes start and end icons, a container and a label,
 * holds the current EmploymentItemViewModel2 for subclasses, and leaves setViewModel to each
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import employment2.EmploymentItemViewModel2;

public abstract class ListItemBindingBase extends ViewDataBinding {
  public final AppCompatImageView endIconView;
  public final LinearLayout containerLayout;
  public final AppCompatImageView startIconView;
  public final TextView labelTextView;
  protected EmploymentItemViewModel2 viewModel;
  /**
   * Callers pass the end icon before the start icon, the reverse of the field order.
   */
  protected ListItemBindingBase(Object component, View view, int bindableComponent,
      AppCompatImageView endIconView, AppCompatImageView startIconView,
      LinearLayout containerLayout, TextView labelTextView) {
    // The int goes to ViewDataBinding as the number of observable slots the subclass registers.
    super(component, view, bindableComponent);
    this.endIconView = endIconView;
    this.startIconView = startIconView;
    this.containerLayout = containerLayout;
    this.labelTextView = labelTextView;
  }
  public abstract void setViewModel(EmploymentItemViewModel2 viewModel);
}
