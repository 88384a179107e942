/*
 * Binds the network header to a FollowNetworkViewModel. Four text views show the companies count
 * and label and the recruiters count and label, and clicks on the two count views go to
 * onCompaniesClicked and onRecruitersClicked. The viewModel field is inherited from
 * ContentBinding3; setViewModel stores it and flags a rebind. executeBindings reads each value
 * holder once and applies the texts and listeners. Two listener classes exist because each
 * forwards to a different view model method, and each instance is created on first need and then
 * reused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

/**
 * Binding for item_network_header, the followed companies and recruiters counts with their labels
 * (viewModel.companiesCount, companiesLabel, getRecruitersLabel, recruitersLabel); a click on
 * either opens its list (viewModel.onCompaniesClicked, onRecruitersClicked).
 */
public class ItemNetworkHeaderBinding extends ContentBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCompaniesCount, 1);
        sViewsWithIds.put(R.id.tvCompaniesLabel, 2);
        sViewsWithIds.put(R.id.tvRecruitersCount, 3);
        // Four views with ids take slots 1 to 4 and the root takes slot 0, hence 5 slots for
        // mapBindings.
        sViewsWithIds.put(R.id.tvRecruitersLabel, 4);
    }

    @NonNull
    public final TextView tvCompaniesCount;
    @NonNull
    public final TextView tvCompaniesLabel;
    @NonNull
    public final TextView tvRecruitersCount;
    @NonNull
    public final TextView tvRecruitersLabel;
    @Nullable
    private OnClickListenerImpl mViewModelOnCompaniesClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnRecruitersClickedAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemNetworkHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNetworkHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; all four text views are held here.
        super(bindingComponent, root, 0
                );
        this.tvCompaniesCount = (TextView) bindings[1];
        this.tvCompaniesLabel = (TextView) bindings[2];
        this.tvRecruitersCount = (TextView) bindings[3];
        this.tvRecruitersLabel = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass clears the texts and listeners until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 routes to setViewModel; other ids return false.
        if (2 == variableId) {
            setViewModel((app.autoapply.FollowNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.autoapply.FollowNetworkViewModel ViewModel) {
        // Writes the inherited field that executeBindings reads.
        this.viewModel = ViewModel;
        synchronized (this) {
            // ORed so a pending full rebind survives; either bit triggers the same update.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so bits set mid-update schedule another pass.
            mDirtyFlags = 0;
        }
        String viewModelCompaniesCountGet = null;
        String viewModelCompaniesLabelGet = null;
        String viewModelGetRecruitersLabelGet = null;
        String viewModelRecruitersLabelGet = null;
        View.OnClickListener viewModelOnCompaniesClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnRecruitersClickedAndroidViewViewOnClickListener = null;
        app.autoapply.FollowNetworkViewModel viewModel = this.viewModel;

        // Values are read once per pass. No observable field is registered and onFieldChange
        // returns false, so updates to these holders reach the screen only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, every text and both click listeners are set to null.
            if (viewModel != null) {
                viewModelCompaniesCountGet = viewModel.getCompaniesCount().get();
                viewModelCompaniesLabelGet = viewModel.getCompaniesLabel().get();
                // This value is what tvRecruitersCount shows below; tvRecruitersLabel gets the
                // value of getRecruitersLabel.
                viewModelGetRecruitersLabelGet = viewModel.getGetRecruitersLabel().get();
                viewModelRecruitersLabelGet = viewModel.getRecruitersLabel().get();
                viewModelOnCompaniesClickedAndroidViewViewOnClickListener = (((mViewModelOnCompaniesClickedAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnCompaniesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnCompaniesClickedAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnRecruitersClickedAndroidViewViewOnClickListener = (((mViewModelOnRecruitersClickedAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnRecruitersClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mViewModelOnRecruitersClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Only the count views are clickable; the label views get no listener.
            this.tvCompaniesCount.setOnClickListener(viewModelOnCompaniesClickedAndroidViewViewOnClickListener);
            this.tvRecruitersCount.setOnClickListener(viewModelOnRecruitersClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvCompaniesCount, viewModelCompaniesCountGet);
            TextViewBindingAdapter.setText(this.tvCompaniesLabel, viewModelCompaniesLabelGet);
            TextViewBindingAdapter.setText(this.tvRecruitersCount, viewModelGetRecruitersLabelGet);
            TextViewBindingAdapter.setText(this.tvRecruitersLabel, viewModelRecruitersLabelGet);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private app.autoapply.FollowNetworkViewModel value;

        public OnClickListenerImpl setValue(app.autoapply.FollowNetworkViewModel value) {
            this.value = value;
            // Returns null for a null target, so the companies count view's click handler is
            // cleared.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null while attached, because executeBindings sets it before installing
            // the listener.
            this.value.onCompaniesClicked(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private app.autoapply.FollowNetworkViewModel value;

        public OnClickListenerImpl1 setValue(app.autoapply.FollowNetworkViewModel value) {
            this.value = value;
            // Same null rule as the companies listener, applied to the recruiters count view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked recruiters count view to the view model.
            this.value.onRecruitersClicked(arg0);
        }
    }
}
