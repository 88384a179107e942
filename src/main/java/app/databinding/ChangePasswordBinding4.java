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

/**
 * Binds only the category's getStringExtra() into firstInput. Nothing is observed, so a change
 * inside the category needs setCategory or invalidateAll to show.
 */
public class ChangePasswordBinding4 extends EditFormBinding7 {
  
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_ID_MAP;
  
  // Dirty bits: 1 = category, 2 = full rebind
  private long mDirtyFlags = -1L;
  
  private final CoordinatorLayout coordinatorLayout;
  
  private final RelativeLayout rootLayout;
  
  public ChangePasswordBinding4(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, INCLUDES, VIEW_ID_MAP));
  }
  
  @Override
  public void setCategory(BuyNowCountryList paramBuyNowCountryList) {
    this.category = paramBuyNowCountryList;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Id 3 must match the one setVariable accepts.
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable fields are registered (local field count 0), so no field change can mark
    // anything dirty.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    BuyNowCountryList buyNowCountryList = this.category;
    String str = null;
    // 0x3 covers the category bit 1 and the full-rebind bit 2. A null category still writes null
    // text, which empties the field.
    if ((l & 0x3L) != 0L && buyNowCountryList != null)
      str = buyNowCountryList.getStringExtra(); 
    if ((l & 0x3L) != 0L)
      TextViewBindingAdapter.setText(this.firstInput, str); 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (3 != paramInt)
      return false; 
    setCategory((BuyNowCountryList)paramObject);
    return true;
  }
  
  static {
    INCLUDES = (ViewDataBinding.IncludedLayouts)null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_MAP = sparseIntArray;
    sparseIntArray.put(R.id.toolbarLayout, 3);
    VIEW_ID_MAP.put(R.id.etOldPassword, 4);
    VIEW_ID_MAP.put(R.id.etNewPassword, 5);
    VIEW_ID_MAP.put(R.id.etConfirmPassword, 6);
    VIEW_ID_MAP.put(R.id.countrySpinner, 7);
    VIEW_ID_MAP.put(R.id.btn_submit, 8);
  }
  
  private ChangePasswordBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Nine view slots, and slot 3 is the included toolbar, which may be absent. Four arguments
    // share AppCompatEditText, so a swapped index compiles but binds the wrong field.
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[8], (Spinner)paramArrayOfObject[7], (AppCompatEditText)paramArrayOfObject[2], (AppCompatEditText)paramArrayOfObject[6], (AppCompatEditText)paramArrayOfObject[5], (AppCompatEditText)paramArrayOfObject[4], (paramArrayOfObject[3] != null) ? ToolbarBinding3.bind((View)paramArrayOfObject[3]) : null);
    this.firstInput.setTag(null);
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout)paramArrayOfObject[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
}
