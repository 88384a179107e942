/*
 * Concrete binding for a layout that holds an edit-preferences button inside a holder. It declares
 * no variables or observables, so binding only tracks and clears the pending flag. mapBindings
 * fills three slots: the root holder at 0 and the two id-mapped views at 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

public class EditPrefsBinding extends ButtonLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_ID_MAP;
  
  private long mDirtyFlags = -1L;
  
  private final LinearLayout holderLayout;
  
  public EditPrefsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because executeBindings has nothing to update; it only clears the flags,
      // so hasPendingBindings then returns false.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }
  
  static {
    INCLUDES = null;
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.llHolder, 1);
    VIEW_ID_MAP.put(R.id.btnEditPrefs, 2);
  }
  
  private EditPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the button and slot 1 the inner layout, matching the id map below.
    super(bindingComponent, root, 0, (Button)bindings[2], (LinearLayout)bindings[1]);
    this.holderLayout = (LinearLayout)bindings[0];
    this.holderLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
