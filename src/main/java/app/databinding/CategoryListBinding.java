/*
 * Binds a layout whose root LinearLayout holds a RecyclerView looked up by id. No method here
 * reads the stored item or sets a dirty bit for it, so a binding pass only clears pending flags
 * and changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class CategoryListBinding extends RecyclerViewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // The value 1 is the slot of the two-slot array that mapBindings fills with this view. The
    // private constructor passes that slot to the superclass as the RecyclerView.
    sViewsWithIds.put(R.id.rvJobsByCategory, 1);
  }

  // views
  private final android.widget.LinearLayout list;

  public CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.list = (android.widget.LinearLayout) bindings[0];
    this.list.setTag(null);
    setRootTag(root);
    // Field initializers run after super returns, so this call overwrites the all-ones flags with
    // 0x2 and schedules the first pass.
    invalidateAll();
  }

  public void setItem(app.home.BaseObservableModel item) {
    this.viewModel = item;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only id 2 is accepted, and other ids return false. A value that is not a BaseObservableModel
    // makes the cast throw.
    if (2 == variableId) {
      setItem((app.home.BaseObservableModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
