/*
 * Binds a layout of a container, a title text and a button to a RecruiterDetailViewModel: the
 * title and button show or hide from the model's emptyVisibility, and button clicks go to the
 * model's onClearFilters. Setters and observable callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. The model's emptyVisibility is watched through registration slot 0, which
 * onFieldChange maps back to bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionBinding2 extends app.databinding.BaseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.Button actionButton;
    // variables
    @Nullable
    private ActionClickListener clickListener;

    public ActionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a three-slot array, which the
        // private constructor splits into typed view fields; with no id map and no includes, none
        // of the three views is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the emptyVisibility registration in slot 0.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag by which mapBindings located the view, once the
        // reference is held in a field.
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // The constructor replaces the all-ones starting value of dirtyFlags with the full-refresh
        // bit, so the first pass reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x4 alone passes both masks that
                // executeBindings tests (0x7 and 0x6).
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
    public void setViewModel(@Nullable app.companydetail.RecruiterDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches both the visibility branch and the click-listener branch, since
            // masks 0x7 and 0x6 each contain it.
            dirtyFlags |= 0x2L;
        }
        // 2 is the same variable id that setVariable accepts, so observers of this binding's
        // viewModel property hear of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((app.companydetail.RecruiterDetailViewModel) variable);
        }
        else {
            // Any other id leaves the model untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, through updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt reports from set(). A new
        // emptyVisibility value therefore sets bit 0x1 and returns true to ask for a rebind; other
        // field ids are ignored.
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
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.companydetail.RecruiterDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelEmptyVisibility = null;
        ActionClickListener viewModelOnClearFiltersAndroidViewViewOnClickListener = null;
        int viewModelEmptyVisibilityGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    }
                    // The registration is renewed on each pass that reads the model, so a replaced
                    // emptyVisibility object is watched in place of the old one; passing null when
                    // there is no model drops the old registration.
                    updateRegistration(0, viewModelEmptyVisibility);


                    if (viewModelEmptyVisibility != null) {
                        // read viewModel.emptyVisibility.get()
                        viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                    }
            }
            // Example: emptyVisibility.set(View.GONE) sets only 0x1. That passes 0x7 but fails
            // 0x6, so visibility is reapplied and the click listener is left as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                    // One ActionClickListener is created on first use and rewrapped around the
                    // current model; with no model the variable stays null, and setOnClickListener
                    // below clears the earlier listener.
                    if (viewModel != null) {
                        // read viewModel::onClearFilters
                        viewModelOnClearFiltersAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ActionClickListener()) : clickListener).wrap(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or observable, the value stays 0, which is View.VISIBLE, so both views
            // show.
            this.actionButton.setVisibility(viewModelEmptyVisibilityGet);
            this.titleText.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnClearFiltersAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * Within this binding, wrap is only called with a non-null model, so onClick has a target
         * whenever the listener is attached.
         */
        private app.companydetail.RecruiterDetailViewModel value;
        public ActionClickListener wrap(app.companydetail.RecruiterDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearFilters(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
