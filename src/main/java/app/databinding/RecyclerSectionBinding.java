/*
 * Abstract data-binding holder for a questionnaire screen with a list container, a recycler view
 * and an included app bar binding, plus a protected screening view model that a concrete subclass
 * sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screening.ScreeningQuestionnaireViewModel;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
  public final LinearLayout listContainer;
  
  public final RecyclerView recyclerView;
  
  /**
   * Nested binding for the included app bar, exposed so callers can reach its views directly.
   */
  public final AppBarBinding2 toolbar;
  
  protected ScreeningQuestionnaireViewModel viewModel;
  
  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, RecyclerView recyclerView, AppBarBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
  
  public abstract void setViewModel(ScreeningQuestionnaireViewModel viewModel);
}
