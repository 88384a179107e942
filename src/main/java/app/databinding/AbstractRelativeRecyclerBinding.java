/*
 * Declares the binding base for a layout with a RelativeLayout, a RecyclerView and an included app
 * bar bound as AppBarBinding2. It declares no bindable variable and no setter, so no model is
 * attached through it. The constructor only stores the three views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRelativeRecyclerBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final AppBarBinding2 included;

  protected AbstractRelativeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RecyclerView recyclerView, AppBarBinding2 included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.included = included;
  }

}
