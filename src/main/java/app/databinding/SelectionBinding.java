/*
 * Data binding for a number-selection bottom sheet backed by a FilterOptionsViewModel.
 * setViewModel and changes to the model's two observable visibility ints each set a bit in
 * dirtyFlags and request a rebind. executeBindings then snapshots the bits under the lock, reads
 * only the values those bits mark as stale, and pushes them into the search input, the bottom
 * layout, the header layout and the search text watcher. updateRegistration ties each
 * ObservableInt to a local field slot, which is how later set() calls reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.FilterOptionsViewModel;

public class SelectionBinding extends BottomSheetNumberSelectionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Created the first time a view model is bound and reused on later rebinds, so the search field
   * keeps a single listener object.
   */
  private SelectionTextWatcher textWatcher;

  private final ConstraintLayout rootLayout2;

  private final RelativeLayout headerLayout;

  /**
   * Built from slot 4 only when that view was found, otherwise left null.
   */
  private final LoadingProgressBinding handleBinding;

  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to the full-rebind
   * bit 0x8.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 9 hold views found by id. Slots 0 to 4 are filled separately by mapBindings,
    // which is why it is asked for 10 slots.
    sViewsWithIds.put(R.id.clHandle, 5);
    sViewsWithIds.put(R.id.ivHandle, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.llBody, 8);
    sViewsWithIds.put(R.id.rvSelection, 9);
  }

  public SelectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SelectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 2 covers progressVisibility in slot 0 and emptyVisibility in slot
    // 1, the indices used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    this.searchInput.setTag(null);
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.headerLayout = (android.widget.RelativeLayout) bindings[3];
    this.headerLayout.setTag(null);
    // Wraps the included layout at slot 4 in its own binding object.
    this.handleBinding = (bindings[4] != null) ? LoadingProgressBinding.bind((android.view.View) bindings[4]) : null;
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings (0xf, 0xc, 0xd and 0xe), so the next
        // rebind recomputes every value.
        dirtyFlags = 0x8L;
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
    // Variable id 2 is the view model, and any other id returns false.
    if (2 == variableId) {
      setViewModel((FilterOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(FilterOptionsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks the model itself as replaced. notifyPropertyChanged(2) tells listeners about
      // property 2, and requestRebind schedules executeBindings.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateRegistration: 0 is progressVisibility and 1 is
    // emptyVisibility. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-object change an ObservableInt sends from set(). Only that case
      // marks the value dirty and returns true so a rebind follows.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying the flags and zeroing them under the lock means any change that arrives while
    // binding sets fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int viewModelEmptyVisibilityGet = 0;
    FilterOptionsViewModel viewModel = this.viewModel;
    int viewModelProgressVisibilityGet = 0;
    SelectionTextWatcher viewModelSelectionTextWatcher = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xc means the model was replaced or everything is being rebound. For example, if only
        // emptyVisibility changed, dirtyFlags is 0x2, 0x2 & 0xc is 0, and the watcher is left
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    SelectionTextWatcher selectionTextWatcher = this.textWatcher;
                    if (selectionTextWatcher == null) {
                        selectionTextWatcher = new SelectionTextWatcher();
                         this.textWatcher = selectionTextWatcher;
                    }
                    // Reached only when a model exists, so bind returns the watcher itself. With a
                    // null model the local stays null, and the adapter below then removes the
                    // watcher.
                    viewModelSelectionTextWatcher = selectionTextWatcher.bind(viewModel);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }

                // Moves slot 0's listener to the current ObservableInt. Passing null drops the old
                // registration, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
        }
        // 0xe covers an emptyVisibility change, a new model, or a full rebind. If emptyVisibility
        // changed alone (0x2), this branch runs and the 0xd branch above is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt viewModelEmptyVisibility = null;
                if (viewModel != null) {
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }

                updateRegistration(1, viewModelEmptyVisibility);

                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
        }
    }
    // If the model is null, the value stays 0, which is View.VISIBLE, so both views are shown.
    if ((dirtyFlags & 0xeL) != 0) {
        this.searchInput.setVisibility(viewModelEmptyVisibilityGet);
        this.bottomLayout.setVisibility(viewModelEmptyVisibilityGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Only the on-text-changed callback is supplied. The before, after and attribute-changed
        // slots are null.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, viewModelSelectionTextWatcher, null, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The header follows progressVisibility, for example View.GONE (8) hides it while
        // View.VISIBLE (0) shows it.
        this.headerLayout.setVisibility(viewModelProgressVisibilityGet);
    }
  }

  /**
   * Bridges the binding adapter's callback to the view model so the layout can attach a listener
   * object.
   */
  public static class SelectionTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private FilterOptionsViewModel model;

        public SelectionTextWatcher bind(FilterOptionsViewModel value) {
            model = value;
            // Returns null for a null model, so the adapter gets no watcher that would forward
            // into a null model.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
              // Passes the arguments through unchanged. model must have been set by bind before
              // the first text change.
              model.onTextChanged(s, start, before, count);
        }
  }
  /* dirty flags
      0x1L: viewModel.progressVisibility (header visibility)
      0x2L: viewModel.emptyVisibility (search visibility)
      0x4L: viewModel
      0x8L: rebind everything
  */
}
