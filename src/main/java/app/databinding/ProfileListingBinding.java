/*
 * Binds a profile listing layout to a DetailViewModel: the profileVisibility observable sets the
 * main container's visibility, and a click handler forwards back-button taps to onBackClick.
 * setViewModel, onFieldChange and invalidateAll only set bits (0x1 for profileVisibility, 0x2 for
 * the view model, 0x4 for a full rebind) and request a rebind. executeBindings takes and clears
 * those bits and updates the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import profile.DetailViewModel;

public class ProfileListingBinding extends ToolbarListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, in slots 4 to 7 of the 8-slot array, which the superclass receives as app
     * bar, toolbar, title and list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView backButton;
    private final RelativeLayout mainContainer;
    private final LoadingProgressBinding toolbarBinding;
    /**
     * Created on the first bind that has a non-null view model, then reused and rebound each time.
     */
    private ProfileListingClickHandler mCallback;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvToolbarTitle, 6);
        sViewsWithIds.put(R.id.rvProfileListing, 7);
    }

    public ProfileListingBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                8, sIncludes, sViewsWithIds));
    }

    private ProfileListingBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 1 is the count of local observable ids; only id 0, profileVisibility, is used.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4],
                (RecyclerView) bindings[7], (Toolbar) bindings[5], (TextView) bindings[6]);
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        // Clears the marker tags that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.backButton = ((AppCompatImageView) bindings[1]);
        this.backButton.setTag(null);
        this.mainContainer = ((RelativeLayout) bindings[2]);
        this.mainContainer.setTag(null);
        // Null when slot 3 is absent from the inflated layout.
        this.toolbarBinding = bindings[3] != null ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reacts only to field id 0, the whole-value change of the observable; any other id returns
     * false and no rebind is requested.
     */
    private boolean onChangeProfileVisibility(androidx.databinding.ObservableInt profileVisibility,
                                              int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 0x2 matches both 0x6 and 0x7, so the next pass rebinds the back listener and reads
     * visibility again.
     */
    @Override
    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4, which is in both masks, so everything is read again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfileVisibility(
                        (androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so changes made during the pass land in the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int viewModelProfileVisibilityGet = 0;
        ProfileListingClickHandler viewModelOnBackClickAndroidx = null;
        DetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelProfileVisibility = null;

        // 0x7 covers all bits, so visibility is read whenever any bit is set. Example:
        // profileVisibility changes and dirty is 0x1. 0x1 & 0x6 is 0, so the listener is left
        // alone and only the mainContainer visibility is set.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onBackClick()::onBackClick
                    if (mCallback == null) {
                        mCallback = new ProfileListingClickHandler();
                    }
                    viewModelOnBackClickAndroidx = mCallback.bind(viewModel);
                }
            }

            if (viewModel != null) {
                // read viewModel.profileVisibility
                viewModelProfileVisibility = viewModel.getProfileVisibility();
            }
            // Registers id 0 again on the current observable, or drops it when null; visibility
            // then stays 0, which is View.VISIBLE.
            updateRegistration(0, viewModelProfileVisibility);


            if (viewModelProfileVisibility != null) {
                // read viewModel.profileVisibility.get()
                viewModelProfileVisibilityGet = viewModelProfileVisibility.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when there is no view model, which removes the back action.
            this.backButton.setOnClickListener(viewModelOnBackClickAndroidx);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainContainer.setVisibility(viewModelProfileVisibilityGet);
        }
    }

    /**
     * Only id 2, the view model, is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards clicks to onBackClick of the bound view model; bind returns null for a null view
     * model.
     */
    public static class ProfileListingClickHandler implements android.view.View.OnClickListener {
        private DetailViewModel viewModel;

        public ProfileListingClickHandler bind(DetailViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onBackClick(arg0);
        }
    }
}
