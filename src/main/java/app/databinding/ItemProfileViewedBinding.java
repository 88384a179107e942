/*
 * Binds one recruiter row to a RecruiterItemPresenter. setViewModel or setVariable stores the
 * presenter and sets a dirty bit. executeBindings then copies its name and company name into two
 * text views and points the inherited button's click listener at onFollowClick. The name and
 * company name are plain strings read once per pass, so the row changes only when a presenter is
 * set again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import app.recruiter2.RecruiterItemPresenter;

/**
 * Binding for item_profile_viewed, one recruiter who viewed the profile: name and company
 * (viewModel.name, companyName), and its button follows the company (viewModel.onFollowClick).
 */
public class ItemProfileViewedBinding extends ButtonImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mButton, 1);
        // mButton and mImageView take slots 1 and 2 because the constructor hands those two to the
        // ButtonImageBinding superclass; the name and company views at 3 and 4 are kept here.
        sViewsWithIds.put(R.id.mImageView, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCompanyName, 4);
    }

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCompanyName;
    @Nullable
    private OnClickListenerImpl mViewModelOnFollowClickAndroidViewViewOnClickListener;
    // 0x1 is the viewModel, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemProfileViewedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProfileViewedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (AppCompatImageView) bindings[2]
                );
        this.tvName = (TextView) bindings[3];
        this.tvCompanyName = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root once its binding tag has been cleared, so the binding
        // can be retrieved from the root view.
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
        // Only id 2 is handled; any other id returns false without touching the presenter.
        if (2 == variableId) {
            setViewModel((RecruiterItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecruiterItemPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The presenter field is written before the bit is ORed in, so the pass this requests
            // sees the new presenter, and a pending full-rebind bit is kept.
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
        String viewModelName = null;
        String viewModelCompanyName = null;
        View.OnClickListener viewModelOnFollowClickAndroidViewViewOnClickListener = null;
        RecruiterItemPresenter viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves both texts null and the button with no listener; this
            // binding never writes to the image view.
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelCompanyName = viewModel.getCompanyName();
                // Reuses a single listener instance; setValue retargets it to the current
                // presenter on each pass.
                viewModelOnFollowClickAndroidViewViewOnClickListener = (((mViewModelOnFollowClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnFollowClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.mButton.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyName);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RecruiterItemPresenter value;

        public OnClickListenerImpl setValue(RecruiterItemPresenter value) {
            this.value = value;
            // Null in gives null out, so the button's listener is cleared rather than kept with no
            // presenter.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
}
