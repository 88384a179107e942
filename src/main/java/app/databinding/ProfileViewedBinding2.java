/*
 * Concrete binding for a list screen of viewed profiles that shows a count text in a title view
 * and sets a container's visibility from the view model's loader visibility. Setting the view
 * model, or a change in either observed field, sets a dirty bit and schedules a rebind.
 * executeBindings snapshots the bits, re-registers both observables when the view model changed,
 * and updates only the views whose bits are set. onFieldChange sends local field 0 to
 * onChangeTitle and local field 1 to onChangeCount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruiter2.RecruiterListViewModel;

import com.valnenia.seeker.views.R;

public class ProfileViewedBinding2 extends RecyclerRefreshBinding2 {
  
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_ID_MAP;
  
  // Dirty bits: 1 = count text, 2 = loader visibility, 4 = view model, 8 = full rebind
  private long mDirtyFlags = -1L;
  
  private final ProgressWheelBinding includedBinding;
  
  private final RelativeLayout rootLayout;
  
  private final TextView titleText;
  
  private final RelativeLayout containerLayout;
  
  public ProfileViewedBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
  }
  
  /**
   * Receives the loader visibility observable registered as local field 1; only field id 0 counts,
   * and it sets bit 2 so only the container visibility is rebound.
   */
  private boolean onChangeCount(ObservableInt viewModelLoaderVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Receives the count text observable registered as local field 0; a field id 0 change sets bit
   * 1, so only the title text is rebound.
   */
  private boolean onChangeTitle(ObservableField<String> viewModelCountText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void setViewModel(RecruiterListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 falls inside both masks in executeBindings, so a new view model re-fetches and
      // re-registers both observables.
      this.mDirtyFlags |= 0x4L;
    } 
    // Property id 2 matches the only variable id that setVariable accepts.
    notifyPropertyChanged(2);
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1)
        return false; 
      return onChangeCount((ObservableInt)object, fieldId);
    } 
    return onChangeTitle((ObservableField<String>)object, fieldId);
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    RecruiterListViewModel recruiterListViewModel = this.viewModel;
    int viewModelLoaderVisibilityGet = 0;
    ObservableInt viewModelLoaderVisibility = null;
    String viewModelCountTextGet = null;
    // Mask 0xD is bits 1, 4 and 8, which feed the title; 0xE is bits 2, 4 and 8, which feed the
    // visibility. For example, a loader change alone sets bit 2: 0xD & 2 is 0, so the title is
    // left untouched.
    if ((dirtyFlags & 0xFL) != 0L) {
      if ((dirtyFlags & 0xDL) != 0L) {
        ObservableField<String> viewModelCountText;
        if (recruiterListViewModel != null) {
          viewModelCountText = recruiterListViewModel.getCountText();
        } else {
          viewModelCountText = null;
        } 
        // Points local field slot 0 at the current count text observable, or at none, so later
        // changes to it reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModelCountText);
        if (viewModelCountText != null) {
          viewModelCountTextGet = viewModelCountText.get();
        } else {
          viewModelCountTextGet = null;
        } 
      } else {
        viewModelCountTextGet = null;
      } 
      if ((dirtyFlags & 0xEL) != 0L) {
        if (recruiterListViewModel != null)
          viewModelLoaderVisibility = recruiterListViewModel.getLoaderVisibility(); 
        // Does the same for slot 1 and the loader visibility observable.
        updateRegistration(1, viewModelLoaderVisibility);
        // With no view model or no observable, viewModelLoaderVisibilityGet stays 0, which is View.VISIBLE, so the container
        // is shown.
        if (viewModelLoaderVisibility != null)
          viewModelLoaderVisibilityGet = viewModelLoaderVisibility.get(); 
      } 
    } 
    if ((dirtyFlags & 0xDL) != 0L)
      TextViewBindingAdapter.setText(this.titleText, viewModelCountTextGet); 
    if ((dirtyFlags & 0xEL) != 0L)
      this.containerLayout.setVisibility(viewModelLoaderVisibilityGet); 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 != variableId)
      return false; 
    setViewModel((RecruiterListViewModel)variable);
    return true;
  }
  
  static {
    INCLUDES = null;
    // Only three views have id entries; the other slots, 0 to 2 and 4, are filled by mapBindings
    // without them.
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_MAP = sparseIntArray;
    sparseIntArray.put(R.id.toolbarLayout, 3);
    VIEW_ID_MAP.put(R.id.swipeRefresh, 5);
    VIEW_ID_MAP.put(R.id.rvProfileViewed, 6);
  }
  
  private ProfileViewedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves the two observable slots used by updateRegistration; the app
    // bar include at slot 3 is bound only when present.
    super(bindingComponent, root, 2, (RecyclerView)bindings[6], (SwipeRefreshLayout)bindings[5], (bindings[3] != null) ? AppBarBinding2.bind((View)bindings[3]) : null);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView)bindings[1];
    this.titleText.setTag(null);
    this.containerLayout = (RelativeLayout)bindings[2];
    this.containerLayout.setTag(null);
    // Bound only when slot 4 was filled; otherwise null.
    this.includedBinding = (bindings[4] != null) ? ProgressWheelBinding.bind((View)bindings[4]) : null;
    setRootTag(root);
    invalidateAll();
  }
}
