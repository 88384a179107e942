/*
 * Binds a layout of a LinearLayout root, a RecyclerView and a TextView that has no binding
 * expressions. executeBindings therefore only clears the pending flags, and the model passed to
 * setJobs is stored without being read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.home.EmptyViewModel;

public class JobsListBinding extends RecyclerTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  static {
    // Both child views are found by id rather than by binding tag, so mapBindings places them in
    // slots 1 and 2 of a 3-slot array, with slot 0 being the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tvViewAll, 1);
    viewIds.put(R.id.rvMonsterJobs, 2);
  }

  // views
  private final LinearLayout root;

  private long dirtyFlags = -1;

  public JobsListBinding(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includes, viewIds));
  }
  private JobsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange
    // returns false for every call.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this binding sets; while it is present, hasPendingBindings reports a
      // pass as pending.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setJobs((EmptyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setJobs(EmptyViewModel Jobs) {
    this.viewModel = Jobs;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
