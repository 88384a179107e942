/*
 * Binds a RecruiterItemViewModel's name, place name, location and day to four text views inside a
 * container. setViewModel and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then reads the four strings only if a bit is set and writes all of them
 * together. No observables are registered, so later changes inside the view model appear only
 * after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recruiter.RecruiterItemViewModel;

public class TextGroupBinding extends ItemRecruiterActionsBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // No lookups by id alone: the five-slot array holds the container in slot 0 and the four
        // text views in slots 1 to 4.
        sViewsWithIds = null;
    }

    /**
     * The constructor's call to invalidateAll replaces this -1 with bit 1.
     */
    private long dirtyBits = -1;
    private final LinearLayout container;
    private final TextView title;
    private final TextView subtitle;
    private final TextView caption;
    private final TextView detail;

    public TextGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private TextGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 means there are no observable slots, which matches onFieldChange always returning
      // false.
      super(bindingComponent, root, 0);
      this.container = (LinearLayout)bindings[0];
      this.container.setTag(null);
      this.title = (TextView)bindings[1];
      this.title.setTag(null);
      this.subtitle = (TextView)bindings[2];
      this.subtitle.setTag(null);
      this.caption = (TextView)bindings[3];
      this.caption.setTag(null);
      this.detail = (TextView)bindings[4];
      this.detail.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
    }

    @Override
    public void setViewModel(RecruiterItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyBits |= 1L;
        }

        // Id 2 is the variable id that setVariable maps to this method, so listeners on the
        // binding learn of the change.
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
            // Assigning bit 1 outright also clears bit 0. Nothing is lost, because both bits
            // trigger the same full rebind.
            this.dirtyBits = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelLocation = null;
        String viewModelDay = null;

        String viewModelPlaceName = null;
        String viewModelName = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel racing this pass leaves its bit for
            // the next pass.
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0L;
        }
        RecruiterItemViewModel viewModel = this.viewModel;

        // Bit 0 comes from setViewModel and bit 1 from invalidateAll. A null viewModel binds all four texts
        // as null.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                 viewModelName = viewModel.getName();
                 viewModelDay = viewModel.getDay();
                 viewModelLocation = viewModel.getLocation();
                 viewModelPlaceName = viewModel.getPlaceName();
            }
        }



        if ((dirtyFlags & 3L) != 0L) {
            // Views are paired with values by getter, not by fetch order: title gets the name,
            // subtitle the place name, caption the location and detail the day.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle,  viewModelPlaceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption,  viewModelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail,  viewModelDay);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is left unhandled and reported with false.
        if (2 == variableId) {
            this.setViewModel((RecruiterItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
