/*
 * Binds a view model to a title TextView inside a LinearLayout root and sends clicks on the title
 * to the view model's onFraudClick. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and, if either is set,
 * attaches or removes one reused ClickHandler on the title. No observable fields are tracked, so
 * the listener changes only through these two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.FraudWarningViewModel;

public class ClickableTextBinding4 extends TextItemBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    private ClickHandler mClickHandler;

    public ClickableTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the title
        // TextView; no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit and value 1, set in setViewModel, marks a new view
            // model; mask 3 in executeBindings reacts to either.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((FraudWarningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FraudWarningViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setViewModel that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FraudWarningViewModel viewModel = this.viewModel;
        ClickableTextBinding4.ClickHandler viewModelOnFraudClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // One ClickHandler is created on first need and reused. With a null view model the
                // local stays null, and the title's listener is removed.
                viewModelOnFraudClickAndroidViewViewOnClickListener = (mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler;
                viewModelOnFraudClickAndroidViewViewOnClickListener = viewModelOnFraudClickAndroidViewViewOnClickListener.bind(viewModel);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.titleView.setOnClickListener(viewModelOnFraudClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private FraudWarningViewModel mHandler;

        public ClickHandler bind(FraudWarningViewModel value) {
            this.mHandler = value;
            // Returning null for a null view model lets the caller clear the listener, so onClick
            // is only reachable with a non-null mHandler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mHandler.onFraudClick(arg0);
        }
    }
}
