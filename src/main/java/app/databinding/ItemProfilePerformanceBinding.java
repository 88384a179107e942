package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.notifications.bindings.NotificationItemViewModel;

/**
 * Binding for item_profile_performance, one viewer of the profile: name and company
 * (viewModel.name, companyName), and its follow button (followTextData, followButtonVisibility,
 * onFollowClick).
 */
public class ItemProfilePerformanceBinding extends BaseFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvCompanyName, 2);
        sViewsWithIds.put(R.id.btnFollow, 3);
    }

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final Button btnFollow;
    @Nullable
    private OnClickListenerImpl mViewModelOnFollowClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemProfilePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProfilePerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.tvName = (TextView) bindings[1];
        this.tvCompanyName = (TextView) bindings[2];
        this.btnFollow = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        if (2 == variableId) {
            setViewModel((NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
        String viewModelNameGet = null;
        String viewModelCompanyNameGet = null;
        String viewModelFollowTextDataGet = null;
        int viewModelFollowButtonVisibilityGet = 0;
        View.OnClickListener viewModelOnFollowClickAndroidViewViewOnClickListener = null;
        NotificationItemViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelNameGet = viewModel.getName().get();
                viewModelCompanyNameGet = viewModel.getCompanyName().get();
                viewModelFollowTextDataGet = viewModel.getFollowTextData().get();
                viewModelFollowButtonVisibilityGet = viewModel.getFollowButtonVisibility().get();
                viewModelOnFollowClickAndroidViewViewOnClickListener = (((mViewModelOnFollowClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnFollowClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.btnFollow.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyNameGet);
            TextViewBindingAdapter.setText(this.btnFollow, viewModelFollowTextDataGet);
            this.btnFollow.setVisibility(viewModelFollowButtonVisibilityGet);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NotificationItemViewModel value;

        public OnClickListenerImpl setValue(NotificationItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
}
