/*
 * Declares the binding base for a layout with an edit text, a RelativeLayout, a RecyclerView and
 * an included app bar exposed as its own AppBarBinding2. The constructor stores each view once in
 * a final field after the ViewDataBinding setup. Subclasses implement setViewModel to attach a
 * FilterOptionsViewModel, kept in the @Bindable field mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterOptionsViewModel;

public abstract class AbstractEditTextRecyclerBinding extends ViewDataBinding {

  @NonNull public final AppCompatEditText editText;
  @NonNull public final RelativeLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final AppBarBinding2 included;

  @Bindable protected FilterOptionsViewModel mViewModel;

  protected AbstractEditTextRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editText, RelativeLayout container,
      RecyclerView recyclerView, AppBarBinding2 included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.included = included;
  }

  public abstract void setViewModel(@Nullable FilterOptionsViewModel viewModel);

}
