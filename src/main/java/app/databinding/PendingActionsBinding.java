/*
 * Keeps a layout holding a title, an indicator and a pager in step with a ProfileCountsViewModel.
 * Three ObservableInt counts occupy field slots 0, 1 and 2, with dirty bits 0x1, 0x2 and 0x4; a
 * new view model sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the flags
 * and rereads only the values whose own bit or a shared bit is set. It applies the three counts as
 * visibilities of the outer layout, the title and the indicator, and the model's countText as the
 * title's text. The pager and the view at index 3 are held by the superclass and get no values
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.pagerindicator.CircleIndicator;
import app.home.ProfileCountsViewModel;

public class PendingActionsBinding extends IndicatorPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These two views are found by resource id rather than a binding tag; the stored numbers
        // are their positions in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvViewAll, 3);
        sViewsWithIds.put(R.id.vpPendingActions, 4);
    }

    // views
    private final android.widget.LinearLayout
        pendingLayout;
    // end views
    private long mDirtyFlags = -1;

    public PendingActionsBinding(
        androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills 5 entries, indices 0 to 4, which the private constructor casts by
        // position.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // generic binding methods

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 2, the one setViewModel also sends through notifyPropertyChanged, sets the
        // model; other ids return false.
        if (2 == variableId) {
            setViewModel((ProfileCountsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag helpers
    private boolean onChangeViewModelSecondaryCount(androidx.databinding.ObservableInt viewModelSecondaryCount, int fieldId) {
        // Only a whole-observable change, fieldId 0, counts; slot 1 maps to bit 0x2, and returning
        // true makes the base class request a rebind.
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelPrimaryCount(androidx.databinding.ObservableInt viewModelPrimaryCount, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelTertiaryCount(androidx.databinding.ObservableInt viewModelTertiaryCount, int fieldId) {
        final boolean field = fieldId == 0;
        if (!field) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private PendingActionsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field count 3 reserves slots 0 to 2 for the counts; bindings[2] and [1] become
        // mIndicator and mTitle, and [3] and [4] are the id-mapped views.
        super (bindingComponent, root, 3
            , (CircleIndicator) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (ViewPager) bindings[4]);

        // Only tagged views have tags to clear; indices 3 and 4 were found by id.
        this.mIndicator.setTag(null);
        this.pendingLayout = (android.widget.LinearLayout) bindings[0];
        this.pendingLayout.setTag(null);
        this.mTitle.setTag(null);

        this.setRootTag(root);
        // mark all the dirty flags as dirty, so that the first executePendingBindings()
        // call causes everything to be set.
        invalidateAll();
    }

    public void setViewModel(final ProfileCountsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every read mask, so a new model rereads all three counts and
            // countText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone matches every mask in executeBindings, so plain assignment is enough.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // Case numbers must match the updateRegistration calls: 0 primaryCount, 1 secondaryCount,
        // 2 tertiaryCount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTertiaryCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change raised during the view writes
            // from being lost; it sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSecondaryCountGet = 0;
        androidx.databinding.ObservableInt viewModelSecondaryCount = null;
        int viewModelPrimaryCountGet = 0;
        ProfileCountsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelPrimaryCount = null;
        int viewModelTertiaryCountGet = 0;
        java.lang.String viewModelCountText = null;
        androidx.databinding.ObservableInt viewModelTertiaryCount = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only primaryCount changed, the flags are 0x1. 0x1 & 0x19 rereads it,
            // 0x18, 0x1a and 0x1c all miss, and only pendingLayout's visibility is written below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCount
                        viewModelPrimaryCount = viewModel.getPrimaryCount();
                    }
                    updateRegistration(0, viewModelPrimaryCount);


                    if (viewModelPrimaryCount != null) {
                        // read viewModel.primaryCount.get()
                        viewModelPrimaryCountGet = viewModelPrimaryCount.get();
                    }
            }
            // countText is read through a plain getter with no registration, so a change inside
            // the model shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.getCountText();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, so secondaryCount is reread on its own slot's change as well as
            // on an invalidate or a new view model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryCount
                        viewModelSecondaryCount = viewModel.getSecondaryCount();
                    }
                    updateRegistration(1, viewModelSecondaryCount);


                    if (viewModelSecondaryCount != null) {
                        // read viewModel.secondaryCount.get()
                        viewModelSecondaryCountGet = viewModelSecondaryCount.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tertiaryCount
                        viewModelTertiaryCount = viewModel.getTertiaryCount();
                    }
                    updateRegistration(2, viewModelTertiaryCount);


                    if (viewModelTertiaryCount != null) {
                        // read viewModel.tertiaryCount.get()
                        viewModelTertiaryCountGet = viewModelTertiaryCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each count goes straight to setVisibility and must hold a View visibility constant;
            // with no model it stays 0, View.VISIBLE.
            this.mIndicator.setVisibility(viewModelTertiaryCountGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.pendingLayout.setVisibility(viewModelPrimaryCountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mTitle takes its text from countText under 0x18 and its visibility from
            // secondaryCount under 0x1a, so a secondaryCount change leaves the text untouched.
            TextViewBindingAdapter.setText(this.mTitle, viewModelCountText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mTitle.setVisibility(viewModelSecondaryCountGet);
        }
    }
}
