/*
 * Binds a recruiter list screen to a CompanyRecruiterViewModel, showing a count text, a label text
 * and a loader whose visibility follows the model. setItem stores the model and sets bit 0x8. The
 * three observables are registered under local ids 0 to 2, and each change sets its own bit
 * through onFieldChange. executeBindings swaps the dirty bits out under the lock, re-reads only
 * the values whose masks match, and writes them to the three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.autoapply.CompanyRecruiterViewModel;

public class RecruiterListBinding extends RefreshListBinding3 {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Views found by id: the toolbar at slot 4, the swipe refresh at slot 6 and the list at slot 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarLayout, 4);
    sViewsWithIds.put(R.id.swipeRefresh, 6);
    sViewsWithIds.put(R.id.rvCompanyRecruiter, 7);
  }

  private final RelativeLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  private final RelativeLayout mboundView3;

  /**
   * Stays null when slot 5 holds no view.
   */
  private final ProgressWheelBinding mboundView5;

  /**
   * Starts at -1; the constructor's invalidateAll then sets it to 16, the full-refresh bit.
   */
  private long mDirtyFlags = -1;

  public RecruiterListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecruiterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observable ids and matches the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , bindings[4] != null ? ToolbarBinding3.bind((android.view.View) bindings[4]) : null
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = bindings[5] != null ? ProgressWheelBinding.bind((android.view.View) bindings[5]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 16;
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
    boolean variableSet = true;
    // Only id 3 is accepted; any other id returns false without changing the binding.
    if (3 == variableId) {
      setItem((CompanyRecruiterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CompanyRecruiterViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 8 is part of every mask in executeBindings, so a new model refreshes all three views.
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateRegistration calls in executeBindings: 0 is loaderVisibility and sets
    // bit 1, 1 is labelText and sets bit 2, 2 is countText and sets bit 4. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemLoaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeItemLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeItemCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLoaderVisibility(androidx.databinding.ObservableInt ItemLoaderVisibility, int fieldId) {
    // Only fieldId 0 counts as a change; this holds for all three handlers.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemLabelText(androidx.databinding.ObservableField<java.lang.String> ItemLabelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemCountText(androidx.databinding.ObservableField<java.lang.String> ItemCountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step keeps any change that arrives during the pass for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemLoaderVisibilityGet = 0;
    java.lang.String itemLabelTextGet = null;
    java.lang.String itemCountTextGet = null;
    CompanyRecruiterViewModel item = this.item;
    androidx.databinding.ObservableInt itemLoaderVisibility = null;
    androidx.databinding.ObservableField<java.lang.String> itemLabelText = null;
    androidx.databinding.ObservableField<java.lang.String> itemCountText = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is bits 1, 8 and 16. Example: a labelText change leaves the flags at 0x2. Then 0x2
        // & 0x19 is 0, so this read is skipped, while 0x2 & 0x1a is nonzero, so only the label is
        // re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            // read item.loaderVisibility
            itemLoaderVisibility = (item != null) ? item.getLoaderVisibility() : null;
            // Passing null when there is no model drops any earlier registration under id 0.
            updateRegistration(0, itemLoaderVisibility);


            if (itemLoaderVisibility != null) {
                // read item.loaderVisibility.get()
                itemLoaderVisibilityGet = itemLoaderVisibility.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                // read item.labelText
                itemLabelText = (item != null) ? item.getLabelText() : null;
                // Registering under id 1 routes later labelText changes to bit 2.
                updateRegistration(1, itemLabelText);


                if (itemLabelText != null) {
                    // read item.labelText.get()
                    itemLabelTextGet = itemLabelText.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                // read item.countText
                itemCountText = (item != null) ? item.getCountText() : null;
                // Registering under id 2 routes later countText changes to bit 4.
                updateRegistration(2, itemCountText);


                if (itemCountText != null) {
                    // read item.countText.get()
                    itemCountTextGet = itemCountText.get();
                }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // mboundView1 shows countText and mboundView2 shows labelText. With a null model or a null
        // field, each gets null text.
        TextViewBindingAdapter.setText(this.mboundView1, itemCountTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, itemLabelTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // With no model the value stays 0, which is View.VISIBLE, so mboundView3 is shown.
        this.mboundView3.setVisibility(itemLoaderVisibilityGet);
    }
  }
  // flag mapping
        // flag 0 (0x1L): item.loaderVisibility
        // flag 1 (0x2L): item.labelText
        // flag 2 (0x4L): item.countText
        // flag 3 (0x8L): item
        // flag 4 (0x10L): null
  // end of flag mapping
}
