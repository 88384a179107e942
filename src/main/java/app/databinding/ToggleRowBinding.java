/*
 * Binds an ExperienceFilterViewModel to a clickable label row whose padding and background follow
 * the model's state. setViewModel, invalidateAll and change callbacks from two observables (the
 * selected ObservableBoolean and the BackgroundObservable callback) each set a dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits, refreshes only the groups that
 * the set bits touch, and re-registers whichever observables the current model supplies.
 * ToggleClickListener is created on first use and rebound to each new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jobs.filter.ExperienceFilterViewModel;
import com.valnenia.seeker.views.R;

public class ToggleRowBinding extends ToggleRowBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    // No lookups by id alone: the container fills slot 0 and the label fills slot 1 of the
    // two-slot array.
    sViewsWithIds = null;
  }

  private final LinearLayout container;
  private final TextView label;
  // bit 0: selected, bit 1: callback observable, bit 2: view model, bit 3: invalidate all
  private long dirtyBits;
  /**
   * Kept across passes, so rebinding reuses one listener object.
   */
  private ToggleClickListener clickListener;

  public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: local id 0 is for selected and id 1 is for the background callback.
    super(bindingComponent, root, 2);
    // The constructor's call to invalidateAll overwrites this with bit 3.
    this.dirtyBits = -1;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule executeBindings. Unknown ids return false.
    switch (localFieldId) {
      case 0:
        return this.onVisibleChanged((ObservableBoolean) object, fieldId);
      case 1:
        return this.onStatusChanged((BackgroundObservable) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onVisibleChanged(ObservableBoolean observable, int fieldId) {
    // Only field id 0, which ObservableBoolean.set reports, marks the selected bit.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyBits |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatusChanged(BackgroundObservable observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyBits |= 2L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(ExperienceFilterViewModel item) {
    this.viewModel = item;
    synchronized(this) {
      this.dirtyBits |= 4L;
    }
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyBits != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 alone is enough, because every mask in executeBindings includes it, so every group
      // is redone.
      this.dirtyBits = 8L;
    }

    this.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    ToggleClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
    ObservableBoolean selected = null;
    BackgroundObservable callback = null;
    float marginHorizontal = 0.0f;
    float marginVerticalDefault = 0.0f;
    String displayName = null;
    int isSelected = 0;
    int textColor = 0;

    synchronized(this) {
      dirtyFlags = this.dirtyBits;
      this.dirtyBits = 0L;
    }
    ExperienceFilterViewModel viewModel = this.viewModel;

    // Mask 12 means model or full invalidate, 13 adds selected and 14 adds the callback. Toggling
    // selected alone gives flags 1, so 1 & 13 redoes the padding while the text, listener and
    // background blocks are skipped.
    if ((dirtyFlags & 15L) != 0L) {
      if ((dirtyFlags & 12L) != 0L) {
        if (viewModel != null) {
          // Reads the label's present color, so the setTextColor below writes back the color the
          // label already has.
          textColor = this.label.getCurrentTextColor();
          ToggleClickListener listener = this.clickListener;
          if (listener == null) {
            listener = new ToggleClickListener();
            this.clickListener = listener;
          }
          viewModelOnItemClickAndroidViewViewOnClickListener = listener.bind(viewModel);
          displayName = viewModel.getDisplayName();
        }
      }

      if ((dirtyFlags & 13L) != 0L) {
        if (viewModel != null) {
          selected = viewModel.getSelected();
        }

        // Passing null unregisters the previous model's observable, so a swapped-out model no
        // longer triggers rebinds here.
        updateRegistration(0, selected);
        if (selected != null) {
          // A null observable leaves isSelected at 0, which takes the unselected padding.
          isSelected = selected.get() ? 1 : 0;
        }
        // mark which dimension branch the selection state took
        if ((dirtyFlags & 13L) != 0L) {
          if (isSelected != 0) {
            dirtyFlags |= 32L;
            dirtyFlags |= 128L;
          } else {
            dirtyFlags |= 16L;
            dirtyFlags |= 64L;
          }
        }
        // When selected, start, end, left and right padding use spacing_large; when not, they use
        // spacing_small. Top and bottom always use spacing_medium. getDimension returns pixels for
        // the current display.
        if (isSelected != 0) {
          marginVerticalDefault = this.label.getResources().getDimension(R.dimen.spacing_large);
        } else {
          marginVerticalDefault = this.label.getResources().getDimension(R.dimen.spacing_small);
        }
        marginHorizontal = this.label.getResources().getDimension(R.dimen.spacing_medium);
      }

      if ((dirtyFlags & 14L) != 0L) {
        if (viewModel != null) {
          callback = viewModel.getCallback();
        }
        updateRegistration(1, callback);
      }
    }

    if ((dirtyFlags & 12L) != 0L) {
      container.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(label,  displayName);
      label.setTextColor(textColor);
    }

    if ((dirtyFlags & 14L) != 0L) {
      // Runs even when the model supplies no callback, in which case the adapter is passed null.
      BackgroundBindings.applyBackground(label, callback);
    }
    if ((dirtyFlags & 13L) != 0L) {
      // Start and end get the same value as left and right, so the horizontal padding is the same
      // in either layout direction.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(label, marginVerticalDefault);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(label, marginVerticalDefault);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(label, marginHorizontal);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(label, marginVerticalDefault);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(label, marginVerticalDefault);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(label, marginHorizontal);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.setViewModel((ExperienceFilterViewModel)variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public static class ToggleClickListener implements View.OnClickListener {
    private ExperienceFilterViewModel item;

    public ToggleClickListener bind(ExperienceFilterViewModel value) {
      this.item = value;
      // Returning null for a null model leaves the container with no listener, so onClick only
      // runs for a bound model.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.item.onItemClick(view);
    }
  }

}
