/*
 * Abstract data-binding holder for a bottom-sheet layout that pairs a search input, a title, an
 * icon and a scrolling list with a filter-options view model. Views arrive through the constructor
 * and are exposed as final fields. A concrete subclass supplies setViewModel and the binding
 * logic. The static inflate methods build an instance from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.filter.FilterOptionsViewModel;

public abstract class BottomSheetNumberSelectionBinding extends ViewDataBinding {
  public final RelativeLayout bottomLayout;
  
  public final LinearLayout container;
  
  public final ImageView icon;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout rootLayout;
  
  public final AppCompatEditText searchInput;
  
  public final TextView titleText;
  
  /**
   * Protected so the concrete subclass can read it during its binding pass; nothing in this class
   * assigns it.
   */
  protected FilterOptionsViewModel viewModel;
  
  protected BottomSheetNumberSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText searchInput, ImageView icon, LinearLayout container, RelativeLayout bottomLayout, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.icon = icon;
    this.container = container;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
  
  @Deprecated
  public static BottomSheetNumberSelectionBinding inflate(LayoutInflater inflater, Object component) {
    return (BottomSheetNumberSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_number_selection, null, false, component);
  }
  
  /**
   * Delegates with the app-wide default binding component, which is null unless one was registered
   * through DataBindingUtil.
   */
  public static BottomSheetNumberSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setViewModel(FilterOptionsViewModel viewModel);
}
