/*
 * Holds references to a list screen's containers, its RecyclerView, an error TextView and an
 * included layout, plus the view model to bind. A subclass passes the views to the protected
 * constructor, which stores each in a final field, and the subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import employment2.EducationFormViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * An included layout exposed as a binding object; its views are reached through its own fields.
   */
  @NonNull
  public final AutoCompleteFormBinding emptyState;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Starts null; only subclass code assigns it.
   */
  @Bindable
  protected EducationFormViewModel viewModel;

  /**
   * Arguments are matched by position: the two ConstraintLayout and two RelativeLayout parameters
   * can be swapped without a compile error.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AutoCompleteFormBinding emptyState,
      NestedScrollView scrollView, RelativeLayout emptyLayout, ConstraintLayout listLayout,
      RecyclerView recyclerView, RelativeLayout loadingLayout, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.scrollView = scrollView;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable EducationFormViewModel viewModel);
}
