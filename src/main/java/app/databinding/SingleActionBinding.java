/*
 * Binds a PremiumCompaniesViewModel to a single text view under a LinearLayout root by attaching a
 * click listener that forwards to the model's onViewAllClick. setModel sets bit 0x1 and requests a
 * rebind. When 0x1 or the full bit 0x2 is set, executeBindings attaches a reused ItemClickHandler,
 * or removes the listener for a null model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.PremiumCompaniesViewModel;

public class SingleActionBinding extends SingleTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because both views are found through binding tags, with slot 0 the root and slot 1 the
   * text view.
   */
  private static final SparseIntArray viewIds = null;

  // views
  private final LinearLayout root;

  // listeners
  private ItemClickHandler handler;

  private long dirtyFlags = -1;

  public SingleActionBinding(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, includes, viewIds));
  }
  private SingleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.textView.setTag(null);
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
      // 0x2 is the full-rebind bit, caught by the same 0x3 mask as setModel's 0x1.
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
      setModel((PremiumCompaniesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(PremiumCompaniesViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PremiumCompaniesViewModel model = this.viewModel;
    ItemClickHandler modelViewAllClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null model leaves the listener null, so the write below removes any listener left from
        // an earlier model.
        if (model != null) {
          // read model::onViewAllClick
          modelViewAllClickAndroidViewViewOnClickListener = ((handler == null) ? (handler = new ItemClickHandler()) : handler).setValue(model);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setOnClickListener(modelViewAllClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickHandler implements android.view.View.OnClickListener {
    private PremiumCompaniesViewModel value;
    /**
     * Returning null for a null model lets the result go straight to setOnClickListener; the same
     * handler object is reused and repointed on each pass.
     */
    public ItemClickHandler setValue(PremiumCompaniesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onViewAllClick(arg0); 
    }
  }
}
