/*
 * Data binding for the resume upload sheet, which holds a RecyclerView and an upload button. The
 * constructor maps the views into a three-slot array and hands them to the parent binding. A
 * PlaceholderItem variable can be stored, but nothing is bound from it, so executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import employment2.PlaceholderItem;

public class ResumeUploadBinding extends FragmentBsuploadFilesBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array built by mapBindings. Slot 0 is the root LinearLayout,
    // slot 1 the RecyclerView and slot 2 the button, matching the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.rvResumeImages, 1);
    sViewsWithIds.put(R.id.btnUploadResume, 2);
  }

  public ResumeUploadBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ResumeUploadBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to locate the root, so it is not treated as a binding tag again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding uses, and any nonzero value makes hasPendingBindings
        // report true until executeBindings resets it.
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
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 2 selects the vm variable. Any other id is rejected by returning false, so the
    // caller can tell the variable does not belong to this layout.
    if (2 == variableId) {
      setVm((PlaceholderItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the item. It sets no dirty flag and requests no rebind, so a new item alone does
   * not trigger executeBindings.
   */
  public void setVm(PlaceholderItem ViewModel) {
    this.vm = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false; 
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a rebind only marks the binding as clean.
        this.dirtyFlags = 0;
    }
  }
}
