/*
 * Concrete binding for a change-password form that writes the selected category's string extra
 * into the first input field. Setting the category marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the flags under the lock, and updates the text only when
 * the category bit or the full-rebind bit is set. The inherited view fields come from the bindings
 * array that mapBindings fills using the static id map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.education.BuyNowCountryList;

public class ChangePasswordBinding4 extends EditFormBinding7 {
  
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_ID_MAP;
  
  // Dirty bits: 1 = category, 2 = full rebind
  private long mDirtyFlags = -1L;
  
  private final CoordinatorLayout coordinatorLayout;
  
  private final RelativeLayout rootLayout;
  
  public ChangePasswordBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
  }
  
  @Override
  public void setCategory(BuyNowCountryList category) {
    this.category = category;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Id 3 is the same variable id that setVariable accepts, so property observers are notified
    // before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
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
      // Replaces the flags instead of OR-ing them; bit 2 alone is enough because executeBindings
      // tests mask 0x3, which includes it.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a field change never triggers
    // a rebind.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a setCategory that arrives during binding sets fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    BuyNowCountryList buyNowCountryList = this.category;
    String categoryStringExtra = null;
    // Mask 0x3 covers the category and full-rebind bits; with a null category the input text is
    // set to null.
    if ((dirtyFlags & 0x3L) != 0L && buyNowCountryList != null)
      categoryStringExtra = buyNowCountryList.getStringExtra(); 
    if ((dirtyFlags & 0x3L) != 0L)
      TextViewBindingAdapter.setText(this.firstInput, categoryStringExtra); 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 3 is recognised; any other id is reported as not handled.
    if (3 != variableId)
      return false; 
    setCategory((BuyNowCountryList)variable);
    return true;
  }
  
  static {
    INCLUDES = null;
    // Maps layout view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are filled without
    // id entries and are read in the constructor.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.toolbarLayout, 3);
    VIEW_ID_MAP.put(R.id.etOldPassword, 4);
    VIEW_ID_MAP.put(R.id.etNewPassword, 5);
    VIEW_ID_MAP.put(R.id.etConfirmPassword, 6);
    VIEW_ID_MAP.put(R.id.countrySpinner, 7);
    VIEW_ID_MAP.put(R.id.btn_submit, 8);
  }
  
  private ChangePasswordBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slot numbers in the id map; the toolbar include at slot 3 is bound only
    // when present, otherwise null is passed.
    super(bindingComponent, root, 0, (Button)bindings[8], (Spinner)bindings[7], (AppCompatEditText)bindings[2], (AppCompatEditText)bindings[6], (AppCompatEditText)bindings[5], (AppCompatEditText)bindings[4], (bindings[3] != null) ? ToolbarBinding3.bind((View)bindings[3]) : null);
    this.firstInput.setTag(null);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout)bindings[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
