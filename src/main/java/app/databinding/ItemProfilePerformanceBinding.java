/*
 * Binds one profile-viewer row to a NotificationItemViewModel and keeps the row in step with the
 * model's five observables. Each binding pass registers a listener on the name, company name,
 * follow text, follow visibility and viewed-label visibility fields. When any of them changes,
 * onFieldChange marks a dirty bit and the base class schedules another pass. setViewModel also
 * sets a bit, so both paths end in executeBindings, which re-reads all five values and rewires the
 * follow and message click listeners. mDirtyFlags is shared by those paths and guarded by the
 * binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.notifications.bindings.NotificationItemViewModel;

/**
 * Binding for item_profile_performance, one viewer of the profile: name and company
 * (viewModel.name, companyName), its follow button (followTextData, followButtonVisibility,
 * onFollowClick), and its message link (binding_4: viewedLabelVisibility, onMessageClick).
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
        // Only three views are found by id; the label at slot 4 has no id here and is found
        // through its binding tag, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.btnFollow, 3);
    }

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final Button btnFollow;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private OnClickListenerImpl mViewModelOnFollowClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnMessageClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind, 0x4 one of its fields (local fields 0 to 4).
    private long mDirtyFlags = -1L;

    public ItemProfilePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three id views at 1 to 3, and the tagged label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProfilePerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of observable slots, one per field registered in executeBindings,
        // indices 0 to 4.
        super(bindingComponent, root, 5
                );
        this.tvName = (TextView) bindings[1];
        this.tvCompanyName = (TextView) bindings[2];
        this.btnFollow = (Button) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // ObservableField and ObservableInt report a set with field id 0, meaning the whole value
        // changed; any other id is ignored. The local field id is not checked, so a change in any
        // of the five registered fields sets the same bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Returning true tells the base class the change matters, and it then requests a rebind.
        return true;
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
        int viewModelViewedLabelVisibilityGet = 0;
        View.OnClickListener viewModelOnFollowClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnMessageClickAndroidViewViewOnClickListener = null;
        NotificationItemViewModel viewModel = this.mViewModel;

        // Example: set("Following") on followTextData makes local field 2 report id 0,
        // onFieldChange sets 0x4, and this mask passes, so all five values are read again, not
        // only the follow text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelName = viewModel == null ? null : viewModel.getName();
            ObservableField<String> viewModelCompanyName = viewModel == null ? null : viewModel.getCompanyName();
            ObservableField<String> viewModelFollowTextData = viewModel == null ? null : viewModel.getFollowTextData();
            ObservableInt viewModelFollowButtonVisibility = viewModel == null ? null : viewModel.getFollowButtonVisibility();
            ObservableInt viewModelViewedLabelVisibility = viewModel == null ? null : viewModel.getViewedLabelVisibility();
            // Registration runs before the null check, so it happens for a null model too. Passing
            // null, or an observable different from the one held, drops the listener on the old
            // one, so after a model swap the previous model's fields no longer trigger passes.
            updateRegistration(0, viewModelName);
            updateRegistration(1, viewModelCompanyName);
            updateRegistration(2, viewModelFollowTextData);
            updateRegistration(3, viewModelFollowButtonVisibility);
            updateRegistration(4, viewModelViewedLabelVisibility);
            // With a null model the texts stay null, both listeners stay null, and both
            // visibilities stay 0, which is View.VISIBLE.
            if (viewModel != null) {
                viewModelNameGet = viewModelName.get();
                viewModelCompanyNameGet = viewModelCompanyName.get();
                viewModelFollowTextDataGet = viewModelFollowTextData.get();
                viewModelFollowButtonVisibilityGet = viewModelFollowButtonVisibility.get();
                viewModelViewedLabelVisibilityGet = viewModelViewedLabelVisibility.get();
                // One listener object per action is created on first use and retargeted at the
                // current model on later passes.
                viewModelOnFollowClickAndroidViewViewOnClickListener = (((mViewModelOnFollowClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnFollowClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnMessageClickAndroidViewViewOnClickListener = (((mViewModelOnMessageClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnMessageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mViewModelOnMessageClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.btnFollow.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListener);
            // The message click target and the viewed label are the same view, mboundView4, so the
            // viewedLabelVisibility value also hides or shows the message link.
            this.mboundView4.setOnClickListener(viewModelOnMessageClickAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(viewModelViewedLabelVisibilityGet);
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
            // Returns null for a null model so the view is left without a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private NotificationItemViewModel value;

        public OnClickListenerImpl1 setValue(NotificationItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onMessageClick(arg0);
        }
    }
}
