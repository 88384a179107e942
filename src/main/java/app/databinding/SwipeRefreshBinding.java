/*
 * Shows the fields of a RecruiterViewedViewModel inside a swipe-refresh layout. Name, action time,
 * company, designation and avatar URL come from plain getters. They are read only when the view
 * model is replaced (bit 0x2) or everything is invalidated (bit 0x4). The action visibility is an
 * observable in slot 0, and its changes set bit 0x1. executeBindings swaps the mask to zero under
 * the lock and pushes the values it reads to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.recruiter2.RecruiterViewedViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SwipeRefreshBinding extends RefreshActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 9 are found by view id and the rest by binding tags, giving 10 entries for
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Null when the layout holds no view in slot 8.
     */
    @Nullable
    private final ProgressWheelBinding progressBinding;
    @NonNull
    private final TextView designationView;
    @NonNull
    private final TextView companyView;
    @NonNull
    private final RelativeLayout actionContainer;

    // holder
    private long mDirtyFlags = 0;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView timeView;
    public SwipeRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 callback for the observable returned by getActionVisibility. Only field id 0 sets bit
     * 0x1, which updates actionContainer alone.
     */
    private boolean onChangeLoading(@NonNull ObservableInt viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public void setViewModel(@Nullable RecruiterViewedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableInt) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The mask is read and zeroed under the lock, so bits set by a callback during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDesignation = null;
        String viewModelAvatarUrl = null;
        String viewModelActionTime = null;
        String viewModelCompanyName = null;
        int viewModelActionVisibility = 0;
        String viewModelName = null;
        RecruiterViewedViewModel viewModel = this.viewModel;
        // Example: an actionVisibility change leaves dirty at 0x1; 0x1 & 0x6 is 0, so the getters
        // are skipped and only actionContainer's visibility is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if ((viewModel) != null) {
                    viewModelDesignation = viewModel.getDesignation();
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    viewModelActionTime = viewModel.getActionTime();
                    viewModelCompanyName = viewModel.getCompanyName();
                    viewModelName = viewModel.getName();
                }
            }
            // read viewModel.actionVisibility
            ObservableInt viewModelGetActionVisibility = null;
            // Slot 0 is registered on every pass; passing null drops a listener left from a
            // previous view model.
            if ((viewModel) != null) {
                viewModelGetActionVisibility = ((viewModel).getActionVisibility());
            }
            updateRegistration(0, viewModelGetActionVisibility);

            if (viewModelGetActionVisibility != null) {
                // read viewModel.actionVisibility.get()
                viewModelActionVisibility = (viewModelGetActionVisibility.get());
            }
        }
        // With a null view model, all four texts are set to null and loadProfileImage receives a
        // null URL.
        if ((dirtyFlags & 0x6L) != 0) {
            UtilsKt.loadProfileImage(this.iconView, viewModelAvatarUrl);
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.timeView, viewModelActionTime);
            TextViewBindingAdapter.setText(this.companyView, viewModelCompanyName);
            TextViewBindingAdapter.setText(this.designationView, viewModelDesignation);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionContainer.setVisibility(viewModelActionVisibility);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((RecruiterViewedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One observable slot. The superclass receives the icon at slot 1, the refresh layout at slot
     * 9 and, when slot 7 holds a view, a binding wrapped around it.
     */
    private SwipeRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
                    super(bindingComponent, root, 1
            ,(AppCompatImageView) bindings[1]
            ,(SwipeRefreshLayout) bindings[9]
            , (bindings[7]!=null) ? AppBarBinding2.bind((View) bindings[7]) : null
            );
        // This all-ones value is replaced by invalidateAll's 0x4 at the end of this constructor.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.companyView = (TextView) bindings[4];
        this.companyView.setTag(null);
        this.designationView = (TextView) bindings[5];
        this.designationView.setTag(null);
        this.actionContainer = (RelativeLayout) bindings[6];
        this.actionContainer.setTag(null);
        this.progressBinding = (bindings[8]!=null) ? ProgressWheelBinding.bind((View) bindings[8]) : null;
        setRootTag(root);
        invalidateAll();
    }
}
