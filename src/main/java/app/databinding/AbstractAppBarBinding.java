/*
 * Declares the binding base for a layout that combines an app bar, a submit button, a
 * swipe-to-refresh RecyclerView and three nested bindings of included layouts, with a
 * ManageJobAlertViewModel as its data-binding variable. The constructor passes the root view and
 * local field count to ViewDataBinding and then stores each view once in a final field. A concrete
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.jobalert.ManageJobAlertViewModel;

public abstract class AbstractAppBarBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appBar;
  @NonNull public final Button submitButton;
  @NonNull public final ConstraintLayout constraintRoot;
  /**
   * included1, included2 and included3 are bindings of included layouts, so their inner views are
   * reached through those objects rather than through fields here.
   */
  @NonNull public final ButtonImagesBinding included1;
  @NonNull public final ManageJobErrorMsgBinding included2;
  @NonNull public final RelativeLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final AppBarBinding2 included3;

  @Bindable protected ManageJobAlertViewModel mViewModel;

  protected AbstractAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button submitButton, ConstraintLayout constraintRoot,
      ButtonImagesBinding included1, ManageJobErrorMsgBinding included2, RelativeLayout container,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppBarBinding2 included3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.constraintRoot = constraintRoot;
    this.included1 = included1;
    this.included2 = included2;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.included3 = included3;
  }

  public abstract void setViewModel(@Nullable ManageJobAlertViewModel viewModel);

}
