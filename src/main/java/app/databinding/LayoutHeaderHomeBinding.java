/*
 * Binds a HomeHeaderViewModel to the home header. Three ObservableInt values drive the visibility
 * of three views, and five click listeners forward taps to the model. setViewModel, invalidateAll
 * and onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears the bits and updates only the views whose bits are set. Each pass re-registers the three
 * observables, so swapping the model moves observation to the new one. setVariable accepts no id,
 * so the model can arrive only through setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.alphabet.HomeHeaderViewModel;

/**
 * Binding for layout_header_home. The views are mapped into ProfileBinding3 by id. The header's
 * buttons: mLayoutOne the cart, mLayoutTwo the recruiter chat, mLayoutThree the bell, mLayoutFour
 * the search and mIconOne the avatar; mRootLayout shows on navVisibility, mIconTwo on
 * actionVisibility and mDividerView on footerVisibility.
 */
public class LayoutHeaderHomeBinding extends ProfileBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRootLayout, 1);
        sViewsWithIds.put(R.id.mIconOne, 2);
        sViewsWithIds.put(R.id.mIconTwo, 3);
        sViewsWithIds.put(R.id.mLayoutOne, 4);
        sViewsWithIds.put(R.id.mLayoutTwo, 5);
        sViewsWithIds.put(R.id.mLayoutThree, 6);
        sViewsWithIds.put(R.id.mLayoutFour, 7);
        sViewsWithIds.put(R.id.mTitleText, 8);
        sViewsWithIds.put(R.id.mSubtitleText, 9);
        sViewsWithIds.put(R.id.mDetailText, 10);
        sViewsWithIds.put(R.id.mDividerView, 11);
    }

    /**
     * Each listener is created on the first bind that has a model and is reused afterwards. A
     * rebind only re-points it at the current model through setValue.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnCartClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnRecruiterChatClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnNotificationsClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelOnFlutterHomeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelOnProfileClickAndroidViewViewOnClickListener;
    // 0x1 navVisibility, 0x2 actionVisibility, 0x4 footerVisibility, 0x8 viewModel, 0x10 the full
    // rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 12 slots: the root at index 0 and the 11 ids from sViewsWithIds.
     */
    public LayoutHeaderHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one registration slot to each observed ObservableInt,
        // ids 0 to 2 in executeBindings. The casts follow the slot order of sViewsWithIds.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask that executeBindings tests contains 0x10,
            // so this one bit already forces every update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested but executeBindings has not yet consumed
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeHeaderViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so the bind that the request schedules reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 marks a bit. Any other id reports no change and leaves the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // localFieldId is the slot passed to updateRegistration. For example, a
            // footerVisibility change arrives as 2 and sets 1 << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeHeaderViewModel viewModel = mViewModel;
        // With no model all three observables are null. Registration then holds nothing in slots 0
        // to 2.
        ObservableInt viewModelNavVisibility = viewModel != null ? viewModel.getNavVisibility() : null;
        ObservableInt viewModelActionVisibility = viewModel != null ? viewModel.getActionVisibility() : null;
        ObservableInt viewModelFooterVisibility = viewModel != null ? viewModel.getFooterVisibility() : null;
        updateRegistration(0, viewModelNavVisibility);
        updateRegistration(1, viewModelActionVisibility);
        updateRegistration(2, viewModelFooterVisibility);
        // 0x19 is the full rebind, a new model, or a navVisibility change. For example, flags 0x1
        // from a navVisibility change run only this branch. A missing model or observable yields
        // 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mRootLayout.setVisibility(viewModelNavVisibility != null ? viewModelNavVisibility.get() : 0);
        }
        // 0x1a: the full rebind, a new model, or an actionVisibility change (0x2).
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mIconTwo.setVisibility(viewModelActionVisibility != null ? viewModelActionVisibility.get() : 0);
        }
        // 0x1c: the full rebind, a new model, or a footerVisibility change (0x4).
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mDividerView.setVisibility(viewModelFooterVisibility != null ? viewModelFooterVisibility.get() : 0);
        }
        // Listeners depend only on the model, so they are set on a full rebind or a new model
        // (0x18). A null model clears all five.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mLayoutOne.setOnClickListener(viewModel == null ? null : (mViewModelOnCartClickAndroidViewViewOnClickListener == null
                    ? (mViewModelOnCartClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mViewModelOnCartClickAndroidViewViewOnClickListener).setValue(viewModel));
            this.mLayoutTwo.setOnClickListener(viewModel == null ? null : (mViewModelOnRecruiterChatClickAndroidViewViewOnClickListener == null
                    ? (mViewModelOnRecruiterChatClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                    : mViewModelOnRecruiterChatClickAndroidViewViewOnClickListener).setValue(viewModel));
            this.mLayoutThree.setOnClickListener(viewModel == null ? null : (mViewModelOnNotificationsClickAndroidViewViewOnClickListener == null
                    ? (mViewModelOnNotificationsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                    : mViewModelOnNotificationsClickAndroidViewViewOnClickListener).setValue(viewModel));
            this.mLayoutFour.setOnClickListener(viewModel == null ? null : (mViewModelOnFlutterHomeClickAndroidViewViewOnClickListener == null
                    ? (mViewModelOnFlutterHomeClickAndroidViewViewOnClickListener = new OnClickListenerImpl3())
                    : mViewModelOnFlutterHomeClickAndroidViewViewOnClickListener).setValue(viewModel));
            this.mIconOne.setOnClickListener(viewModel == null ? null : (mViewModelOnProfileClickAndroidViewViewOnClickListener == null
                    ? (mViewModelOnProfileClickAndroidViewViewOnClickListener = new OnClickListenerImpl4())
                    : mViewModelOnProfileClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }

    /**
     * setValue returns this, so the call can feed setOnClickListener directly inside the ternary
     * in executeBindings.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeHeaderViewModel value;

        public OnClickListenerImpl setValue(HomeHeaderViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings installs this listener only after setValue has been called with a
            // non-null model.
            this.value.onCartClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private HomeHeaderViewModel value;

        public OnClickListenerImpl1 setValue(HomeHeaderViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on mLayoutTwo under the same non-null-model rule as OnClickListenerImpl.
            this.value.onRecruiterChatClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private HomeHeaderViewModel value;

        public OnClickListenerImpl2 setValue(HomeHeaderViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on mLayoutThree under the same non-null-model rule.
            this.value.onNotificationsClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private HomeHeaderViewModel value;

        public OnClickListenerImpl3 setValue(HomeHeaderViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on mLayoutFour under the same non-null-model rule.
            this.value.onFlutterHomeClick(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private HomeHeaderViewModel value;

        public OnClickListenerImpl4 setValue(HomeHeaderViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on mIconOne under the same non-null-model rule.
            this.value.onProfileClick(arg0);
        }
    }
}
