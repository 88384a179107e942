package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.DropdownItemViewModel;

public class TickItemBinding extends ItemNumberSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

static {
    // Slots 2 and 3 come from ids. Slot 0 (container) and slot 1 (title) are found by binding
    // tags, giving the 4 slots passed to mapBindings.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.divider, 2);
    viewIds.put(R.id.ivTick, 3);
  }

  // views
  private final LinearLayout container;
  private final TextView titleView;

  // listeners
  private TickClickHandler clickHandler;

  private long dirtyFlags = -1;

  public TickItemBinding(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewIds));
  }
  private TickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (AppCompatImageView) bindings[3]
        );
    this.container = (LinearLayout) bindings[0];
    // Only the two tagged views have their tags cleared; the divider and tick are located by id.
    this.container.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. setViewModel sets 0x1, and executeBindings tests both through 0x3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((DropdownItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DropdownItemViewModel Item) {
    this.viewModel = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are taken and cleared under the lock before the viewModel is read, so a setViewModel during the
    // pass schedules another one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewItemDisplayValue = null;
    DropdownItemViewModel viewModel = this.viewModel;
    TickItemBinding.TickClickHandler itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null viewModel leaves both the listener and the text null, clearing the row's click
        // listener and its title.
        if (viewModel != null) {
          // read viewModel::onClick
          itemOnClickAndroidViewViewOnClickListener = (clickHandler == null ? (clickHandler = new TickClickHandler()) : clickHandler).setValue(viewModel);
          // read viewModel.displayValue
          viewItemDisplayValue = viewModel.getDisplayValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.container.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      TextViewBindingAdapter.setText(this.titleView, viewItemDisplayValue);
    }
  }
  // Listener Stub Implementations
  public static class TickClickHandler implements android.view.View.OnClickListener {
    /**
     * Reused across passes. setValue returns null for a null viewModel, so the handler is never
     * attached without one and onClick never sees null.
     */
    private DropdownItemViewModel value;
    public TickClickHandler setValue(DropdownItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0); 
    }
  }
}
