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

/**
 * Holds the bottom sheet's views and a FilterOptionsViewModel. Subclasses implement setViewModel
 * to store the model and rebind.
 */
public abstract class BottomSheetNumberSelectionBinding extends ViewDataBinding {
  public final RelativeLayout bottomLayout;
  
  public final LinearLayout container;
  
  public final ImageView icon;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout rootLayout;
  
  public final AppCompatEditText searchInput;
  
  public final TextView titleText;
  
  protected FilterOptionsViewModel viewModel;
  
  protected BottomSheetNumberSelectionBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, AppCompatEditText paramAppCompatEditText, ImageView paramImageView, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout;
    this.searchInput = paramAppCompatEditText;
    this.icon = paramImageView;
    this.container = paramLinearLayout;
    this.bottomLayout = paramRelativeLayout;
    this.recyclerView = paramRecyclerView;
    this.titleText = paramTextView;
  }
  
  @Deprecated
  public static BottomSheetNumberSelectionBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflated with no parent and not attached, so the caller adds the root itself. The Object
    // argument is the binding component handed to inflateInternal.
    return (BottomSheetNumberSelectionBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.bottomsheet_number_selection, null, false, paramObject);
  }
  
  public static BottomSheetNumberSelectionBinding inflate(LayoutInflater paramLayoutInflater) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setViewModel(FilterOptionsViewModel paramFilterOptionsViewModel);
}
