/*
 * Binds a filter screen with a search bar to a FilterSelectionViewModel and wires three clicks.
 * The action button calls onApplyClick, the title text onClearClick and the avatar image
 * onCancelClick. No observables are registered, so the only triggers are setViewModel (bit 0x1)
 * and invalidateAll (bit 0x2). executeBindings then re-points the three reused listener objects at
 * the current view model and sets them on the views. Most views are only located and handed to
 * ProfileToolbarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import app.jobs.filter.FilterSelectionViewModel;

public class ToolbarSearchBinding extends ProfileToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine views are found by id in slots 4 to 12; mapBindings is asked for 13 slots, with the
        // root in slot 0 and the rest coming from the layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tvToolbarTitle, 6);
        viewsWithIds.put(R.id.rvFiltersCat, 7);
        viewsWithIds.put(R.id.clSearch, 8);
        viewsWithIds.put(R.id.ivSearchIcon, 9);
        viewsWithIds.put(R.id.etSearchItems, 10);
        viewsWithIds.put(R.id.ivCrossIcon, 11);
        viewsWithIds.put(R.id.rvFilterItems, 12);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    // state
    private long dirtyFlags = -1L;

    public ToolbarSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }
    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelve views are passed in the order ProfileToolbarBinding's constructor takes them;
        // local field count 0 matches the absence of observables.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Tags on the three click targets and the root are cleared once the references are held.
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies in mask 0x3, so the next pass sets all
                // three listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((FilterSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FilterSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no field to handle, so every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setViewModel call during the pass
            // marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterSelectionViewModel viewModel = this.viewModel;
        SecondClickListener viewModelSecondClick = null;
        FirstClickListener viewModelFirstClick = null;
        ThirdClickListener viewModelThirdClick = null;

        // Either bit means the view model may have changed; with a null view model the three
        // listeners stay null and the views lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // Each listener object is made once and re-bound on later passes rather than
                    // replaced.
                    viewModelSecondClick = (((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener).bind(viewModel));
                    viewModelFirstClick = (((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener).bind(viewModel));
                    viewModelThirdClick = (((thirdListener == null) ? (thirdListener = new ThirdClickListener()) : thirdListener).bind(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel(vm) sets 0x1, and 0x1 & 0x3 is 1, so the button now calls
            // vm.onApplyClick, the avatar vm.onCancelClick and the title vm.onClearClick.
            this.actionButton.setOnClickListener(viewModelFirstClick);
            this.avatarImage.setOnClickListener(viewModelThirdClick);
            this.titleText.setOnClickListener(viewModelSecondClick);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private FilterSelectionViewModel value;

        public FirstClickListener bind(FilterSelectionViewModel value) {
            this.value = value;
            // Null for a null view model, so the caller's setOnClickListener removes the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Clicks reach whichever view model was bound last, since the same instance is
            // re-bound on each pass.
            value.onApplyClick(view);
        }
    }

    public static class SecondClickListener implements android.view.View.OnClickListener {
        private FilterSelectionViewModel value;

        public SecondClickListener bind(FilterSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Title text clicks go to onClearClick.
            value.onClearClick(view);
        }
    }

    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private FilterSelectionViewModel value;

        public ThirdClickListener bind(FilterSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Avatar image clicks go to onCancelClick.
            value.onCancelClick(view);
        }
    }
}
