package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screening.ScreeningQuestionnaireViewModel;

/**
 * Holds a list screen's container, RecyclerView and toolbar. The ScreeningQuestionnaireViewModel
 * is set through the subclass's setViewModel, which also handles rebinding.
 */
public abstract class RecyclerSectionBinding extends ViewDataBinding {
  public final LinearLayout listContainer;
  
  public final RecyclerView recyclerView;
  
  public final AppBarBinding2 toolbar;
  
  protected ScreeningQuestionnaireViewModel viewModel;
  
  protected RecyclerSectionBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, AppBarBinding2 paramAppBarBinding2) {
    super(paramObject, paramView, paramInt);
    this.listContainer = paramLinearLayout;
    this.recyclerView = paramRecyclerView;
    this.toolbar = paramAppBarBinding2;
  }
  
  public abstract void setViewModel(ScreeningQuestionnaireViewModel paramScreeningQuestionnaireViewModel);
}
