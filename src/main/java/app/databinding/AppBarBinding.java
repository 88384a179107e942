/*
 * Binds a toolbar screen to a NewProfileViewModel, keeping two click handlers, the rotation of two
 * icons and the visibility of the content area in step with the model. Setting the model, or a
 * change in one of its two observed fields, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, and re-reads and reapplies only
 * the values whose bits are set. Progress visibility is registered in observer slot 0 and progress
 * in slot 1, and onFieldChange routes each slot back to its own bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;
import profile.NewProfileViewModel;

public class AppBarBinding  extends ToolbarScreenBinding{

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 7, 8 and 9 are passed to the superclass
     * constructor, and the views this class keeps fill slots 0 to 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.appBarLayout, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.tvToolbarTitle, 9);
    }
    // views
    private final LoadingProgressBinding included;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout container;
    private final AppCompatImageView backIcon;
    private final TextView titleText;
    private final AppCompatImageView menuIcon;
    private final RelativeLayout contentLayout;
    // variables
    private ClickListener clickListener;

    /**
     * Both listener objects are created on the first bind that has a model and reused afterwards;
     * only the model they forward to changes.
     */
    private SecondaryClickListener secondaryClickListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    public AppBarBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 10-entry array, indices 0 to 9, from the inflated view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }
    private AppBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observer slots, matching indices 0 and 1 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, view, 2
                , (AppBarLayout) bindings[7]
                , (Toolbar) bindings[8]
                , (TextView) bindings[9]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Each view's tag is cleared once it has been found, so the binding tag does not stay on
        // the view.
        this.coordinatorLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.backIcon = (AppCompatImageView) bindings[2];
        this.backIcon.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.menuIcon = (AppCompatImageView) bindings[4];
        this.menuIcon.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        // The included progress layout is bound only when its view exists; otherwise included
        // stays null.
        this.included = (bindings[6] != null) ? LoadingProgressBinding.bind((View) bindings[6]) : null;

        setRootTag(view);
        // Sets the invalidateAll bit so the first executeBindings applies every value.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 1. fieldId 0 is the whole-value notification and sets
     * bit 0x2; any other id returns false as unhandled.
     */
    private boolean onChangeViewModelProgress(ObservableField<java.lang.Float> ViewModelProgress, int fieldId) {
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
    /**
     * Reached through onFieldChange for slot 0; fieldId 0 sets bit 0x1, and any other id returns
     * false.
     */
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void setViewModel(NewProfileViewModel viewModel) {
        // The model is stored before bit 0x4 is set, so the next pass reads the new model; masks
        // 0xc, 0xd and 0xe all contain 0x4, so listeners and both observables are refreshed.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until an executeBindings pass has cleared the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone already matches every mask that
            // executeBindings tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is known; any other id changes nothing and returns false.
        if (2 == variableId) {
            setViewModel((NewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot given to updateRegistration in executeBindings, so these cases must
        // stay in line with those calls.
        switch (index) {
            case 0: {
                return onChangeViewModelProgressVisibility((ObservableInt)object, fieldId );
            }
            case 1: {
                return onChangeViewModelProgress((ObservableField<java.lang.Float>)object, fieldId );
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means changes that arrive while the
        // views are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelProgress = null;
        profile.NewProfileViewModel viewModel = this.viewModel;
        ClickListener viewModelContainerClickListener = null;
        float rotationFloat = 0;
        SecondaryClickListener viewModelTitleClickListener = null;
        java.lang.Float viewModelProgressGet = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the model bit or the invalidateAll bit, since the listeners depend only on
            // the model. With a null model both listener locals stay null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onContainerClick
                    viewModelContainerClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setValue(viewModel));
                    // read viewModel::onTitleClick
                    viewModelTitleClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setValue(viewModel));
                }
            }
            // 0xd covers progress visibility, the model and invalidateAll. For example, a
            // visibility change sets only 0x1: this block and the one at 216 run, while the 0xc
            // and 0xe blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Registration runs even when the observable is null, so after a model swap slot 0
                // follows the new observable, or none.
                updateRegistration(0, viewModelProgressVisibility);

                // read viewModel.getProgressVisibility().get()
                viewModelProgressVisibilityGet = ((viewModelProgressVisibility != null) ? viewModelProgressVisibility.get() : 0);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgress = viewModel.getProgress();
                }
                // Slot 1 tracks progress; safeUnbox further down turns a null value into a
                // rotation of 0f.
                updateRegistration(1, viewModelProgress);

                // read viewModel.getProgress().get()
                viewModelProgressGet = ((viewModelProgress != null) ? viewModelProgress.get() : null);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgress().get())
                rotationFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Reapplied only on a model change or invalidateAll; null locals remove both click
            // handlers.
            this.container.setOnClickListener(viewModelContainerClickListener);
            this.titleText.setOnClickListener(viewModelTitleClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // The same value rotates both icons, so a progress of 90f turns each icon by 90
                // degrees; the rotation is applied only when getBuildSdkInt() is 11 or higher.
                this.backIcon.setRotation(rotationFloat);
                this.menuIcon.setRotation(rotationFloat);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The content area's visibility follows the progress visibility value, not the
            // progress itself.
            this.contentLayout.setVisibility(viewModelProgressVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getProgressVisibility()
        flag 1 (0x2L): viewModel.getProgress()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    */
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Model captured by setValue; onClick forwards to its onExistingProfileClick.
         */
        private profile.NewProfileViewModel value;
        public ClickListener setValue(profile.NewProfileViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result as the handler
            // installs none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having been given a non-null model.
            this.value.onExistingProfileClick(arg0);
        }
    }

    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private profile.NewProfileViewModel value;
        /**
         * Returns null for a null model, so a caller that uses the result as the handler installs
         * none.
         */
        public SecondaryClickListener setValue(profile.NewProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the title click to onFreshProfileClick on the captured model.
            this.value.onFreshProfileClick(arg0);
        }
    }

}
