/*
 * Binds a listing screen to a DeactivateAccountViewModel. The result visibility drives the scroll
 * view and the progress visibility drives the footer layout. A click on the title calls
 * onCloseClick and a click on the action button calls onSubmitClick. The two observables and
 * setViewModel only set bits in dirtyFlags (0x1 result, 0x2 progress, 0x4 view model, 0x8 full
 * refresh). executeBindings takes and clears those bits and updates only the views they cover. The
 * recycler and the app bar include are handed to the superclass and get no data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import account.deactivation.DeactivateAccountViewModel;

public class ListingBinding extends ButtonRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // These ids are looked up directly, placing the toolbar include in slot 5 and the recycler
        // in slot 7; mapBindings fills the other slots from the layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 5);
        viewsWithIds.put(R.id.rvListing, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final RelativeLayout footerLayout;
    private final TextView titleView;
    private final LoadingProgressBinding loadingProgress;
    private final NestedScrollView scrollView;
    // listeners
    private ActionClickListener actionListener;
    private ToggleClickListener toggleListener;
    // state
    private long dirtyFlags = -1L;

    public ListingBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots in all: root 0, scroll view 1, title 2, action button 3, footer 4, toolbar
        // include 5, loading include 6, recycler 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    private ListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the result and progress visibility observables registered
        // under ids 0 and 1.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (RecyclerView) bindings[7]
            , (bindings[5] != null) ? AppBarBinding2.bind((View) bindings[5]) : null
            );
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[4];
        this.footerLayout.setTag(null);
        // Null when slot 6 holds no view.
        this.loadingProgress = (bindings[6] != null) ? LoadingProgressBinding.bind((View) bindings[6]) : null;
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside the masks 0xd, 0xe and 0xc used
                // below, so the next pass binds every view.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((DeactivateAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeactivateAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 also lies in every mask, so a new view model re-reads both observables and
            // rebinds both click listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the ids passed to updateRegistration; returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultVisibility(ObservableInt viewModelResultVisibility, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set
            // a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeactivateAccountViewModel viewModel = this.viewModel;
        // With no view model both visibilities stay 0, View.VISIBLE, and both listeners stay null.
        int viewModelProgressVisibilityGet = 0;
        int viewModelResultVisibilityGet = 0;
        ToggleClickListener viewModelToggleClick = null;
        ObservableInt viewModelResultVisibility = null;
        ActionClickListener viewModelActionClick = null;
        ObservableInt viewModelProgressVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is result, view model or full refresh. Example: only progress changed, so
            // flags are 0x2. Then 0x2 & 0xd is 0 and the scroll view is untouched, 0x2 & 0xe is 2
            // and the footer is updated, and 0x2 & 0xc is 0 and the listeners are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelResultVisibility = viewModel.getResultVisibility();
                }
                // Points local field 0 at the current view model's observable so its changes
                // return through onFieldChange case 0.
                updateRegistration(0, viewModelResultVisibility);


                if (viewModelResultVisibility != null) {
                    // read viewModel.resultVisibility.get()
                    viewModelResultVisibilityGet = viewModelResultVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
        }
        // Listeners depend only on the view model, so they follow bits 0x4 and 0x8. Each instance
        // is created once and re-bound, and bind yields null for a null view model, which removes
        // the click handlers.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelToggleClick = (((toggleListener == null) ? (toggleListener = new ToggleClickListener()) : toggleListener).bind(viewModel));
                    viewModelActionClick = (((actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener).bind(viewModel));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionButton.setOnClickListener(viewModelActionClick);
            this.titleView.setOnClickListener(viewModelToggleClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.scrollView.setVisibility(viewModelResultVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.footerLayout.setVisibility(viewModelProgressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ToggleClickListener implements android.view.View.OnClickListener {
        private DeactivateAccountViewModel value;

        public ToggleClickListener bind(DeactivateAccountViewModel value) {
            this.value = value;
            // Null for a null view model so setOnClickListener clears the handler instead of
            // keeping one whose target is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Title clicks go to onCloseClick on the view model bound last.
            value.onCloseClick(view);
        }
    }

    public static class ActionClickListener implements android.view.View.OnClickListener {
        private DeactivateAccountViewModel value;

        public ActionClickListener bind(DeactivateAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Action button clicks go to onSubmitClick on the view model bound last.
            value.onSubmitClick(view);
        }
    }
}
