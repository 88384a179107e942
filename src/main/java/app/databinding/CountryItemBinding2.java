/*
 * Binds a one-row layout, a LinearLayout container holding a TextView, to a
 * BlockCompaniesAdapterViewModel. The model is stored through setViewModel or setVariable, but
 * executeBindings only clears the dirty flags and writes nothing to either view, so the views keep
 * whatever the layout or calling code puts in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profilesettings.BlockCompaniesAdapterViewModel;
import com.valnenia.seeker.views.R;

public class CountryItemBinding2 extends TextLinearBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the countryName id to slot 1 of the array that mapBindings returns; the constructor reads
   * slot 0 as the container LinearLayout and slot 1 as the TextView.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.countryName, 1);
  }

  /**
   * Starts as -1 (all bits set) and is replaced by 0x2 when the constructor calls invalidateAll.
   * Any nonzero value makes hasPendingBindings return true until executeBindings zeroes it.
   */
  private long dirtyFlags = -1;
  public CountryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the size of the bindings array, one slot for each mapped view (indices 0 and 1).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private CountryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 2 is accepted. Any other id returns false so the caller knows this
      // binding has no such variable. A value of the wrong type for id 2 fails the cast with
      // ClassCastException.
      if (2 == variableId) {
        setViewModel((BlockCompaniesAdapterViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BlockCompaniesAdapterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
