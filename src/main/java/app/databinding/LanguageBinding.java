/*
 * Binds a language list screen whose layout has no variables or observable fields, so it maps
 * views into fields and keeps a single full-refresh bit. mapBindings fills a five-slot array. The
 * toolbar and list are found by id at slots 2 and 4, and the superclass receives slot 1, slot 4
 * and the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

public class LanguageBinding extends RecyclerLayoutBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarLayout, 2);
    sViewsWithIds.put(R.id.rvLanguage, 4);
  }

  private final RelativeLayout mboundView0;

  /**
   * Stays null when slot 3 holds no view.
   */
  private final LoadingProgressBinding mboundView3;

  private long mDirtyFlags = -1;

  public LanguageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , bindings[2] != null ? ToolbarBinding3.bind((android.view.View) bindings[2]) : null
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = bindings[3] != null ? LoadingProgressBinding.bind((android.view.View) bindings[3]) : null;
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so the next pass just clears it.
        mDirtyFlags = 0x1;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any id and returns true without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on data, so a pass only clears the flag, and hasPendingBindings returns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
  // flag mapping
        // flag 0 (0x1L): null
  // end of flag mapping
}
