/*
 * Binds a layout with a content area, a submit button, an app bar and an included loading-progress
 * binding to a LoadingViewModel, showing or hiding the content area from the model's ObservableInt
 * visibility. setData sets dirty bit 0x2, a change in the watched ObservableInt sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes the bits, re-registers the
 * visibility observable in slot 0 and applies its value to contentLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.nationality.LoadingViewModel;
import com.valnenia.seeker.views.R;

public class ToolbarContentBinding extends ToolbarBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;
    /**
     * Maps the app-bar id to slot 2 and the submit-button id to slot 4; the constructor reads both
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final LoadingProgressBinding includedToolbar;
    private final LinearLayout contentLayout;
    public ToolbarContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the content layout, 2 the app bar, 3 the loading-progress
        // include and 4 the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single ObservableInt registered in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 3 is wrapped in a LoadingProgressBinding only when that view exists; otherwise the
        // field is null.
        this.includedToolbar = (bindings[3] != null) ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside the 0x7 mask, so the first pass reads and applies the visibility.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Anything else returns false without touching state.
        if (2 == variableId) {
            setData((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LoadingViewModel Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Notifies property 2, then requests the rebind that applies the new model's visibility.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibility observable registered in executeBindings. Any other
                // slot returns false.
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt LoadingViewModelVisibility, int fieldId) {
        // Only fieldId 0, the notification an ObservableInt sends when its value changes, sets bit
        // 0x1. Other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during the pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableInt loadingViewModelVisibility = null;
        int loadingViewModelVisibilityGet = 0;
        LoadingViewModel data = this.data;

        // Any of the three bits triggers a full re-read, because this layout has only one bound
        // value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.visibility
                    loadingViewModelVisibility = data.getVisibility();
                }
                // Moves the slot 0 listener to the current model's observable, or removes it when
                // the model or its observable is null.
                updateRegistration(0, loadingViewModelVisibility);


                // With no observable the value stays 0, View.VISIBLE, so a null model leaves the
                // content area shown.
                if (loadingViewModelVisibility != null) {
                    // read data.visibility.get()
                    loadingViewModelVisibilityGet = loadingViewModelVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The value goes straight to setVisibility, so the ObservableInt is expected to hold a
            // View visibility constant.
            this.contentLayout.setVisibility(loadingViewModelVisibilityGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data.visibility
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
