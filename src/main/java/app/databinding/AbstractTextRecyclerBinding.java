/*
 * Declares the binding base for a layout with a title TextView, a ConstraintLayout, a RecyclerView
 * and an included app bar bound as AppBarBinding2. Its bindable variable is a ProfilePhotoManager,
 * kept in mViewModel and supplied through the abstract setViewModel. The constructor stores each
 * view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import profilephoto.ProfilePhotoManager;

public abstract class AbstractTextRecyclerBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;
  @NonNull public final ConstraintLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final AppBarBinding2 included;

  @Bindable protected ProfilePhotoManager mViewModel;

  protected AbstractTextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, RecyclerView recyclerView,
      AppBarBinding2 included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.included = included;
  }

  public abstract void setViewModel(@Nullable ProfilePhotoManager viewModel);

}
