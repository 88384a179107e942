/*
 * Abstract binding that holds the views of a list screen, a title, a RecyclerView, the root
 * ConstraintLayout and a nested AppBarBinding2, as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile2.ProfilePhotoManager;

public abstract class ListBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final AppBarBinding2 contentBinding;

  protected ProfilePhotoManager mViewModel;

  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView, ConstraintLayout rootLayout,
      AppBarBinding2 contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.contentBinding = contentBinding;
  }

  /**
   * Subclasses decide how the ProfilePhotoManager is stored and bound; this class never reads
   * mViewModel itself.
   */
  public abstract void setViewModel(ProfilePhotoManager viewModel);
}
