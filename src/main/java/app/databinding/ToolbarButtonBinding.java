/*
 * Binds a layout with one button and a RelativeLayout to a LogoutViewModel: clicks on the button
 * call the view model's logout, and its progressVisibility sets the visibility of badgeContainer.
 * Bit 0x1 of dirtyFlags tracks progressVisibility, bit 0x2 a new view model and bit 0x4 a full
 * invalidation. executeBindings takes and clears these bits and updates only what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import logout.LogoutViewModel;

public class ToolbarButtonBinding extends ActionBinding {

    /**
     * No include-layout mapping is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Sends the untagged toolbarLayout view to slot 3, which the constructor wraps with
     * AppBarBinding2.
     */
    @Nullable
    private static final SparseIntArray viewIds;


    /**
     * Created on the first pass that has a view model and reused on later passes.
     */
    private ButtonClickHandler clickListener;
    @Nullable
    private final LoadingProgressBinding includedToolbarBinding;

    /**
     * The starting value -1 sets all bits until the constructor's invalidateAll replaces them with
     * 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout badgeContainer;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLayout, 3);
    }

    public ToolbarButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root CoordinatorLayout at 0, the button at 1, badgeContainer at 2, the
        // toolbar at 3 and an optional LoadingProgressBinding root at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ToolbarButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, slot 0, which is used for
        // progressVisibility.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , bindings[3] != null ? AppBarBinding2.bind((View) bindings[3]) : null);
        this.mButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.badgeContainer = (RelativeLayout) bindings[2];
        this.badgeContainer.setTag(null);
        this.includedToolbarBinding = bindings[4] != null ? LoadingProgressBinding.bind((View) bindings[4]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both the 0x7 and the 0x6 masks, so the next pass re-reads the
            // visibility and re-binds the click handler.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressVisibility = 0;
        LogoutViewModel viewModel = mViewModel;
        ToolbarButtonBinding.ButtonClickHandler viewModelLogoutAndroidxDatabindingObservableObjectNull = null;
        ObservableInt mViewModelProgressVisibility = null;

        // A visibility change alone, 0x1, runs only the 0x7 blocks. A new view model, 0x2, or an
        // invalidation, 0x4, also runs the 0x6 block that re-binds the click handler.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    mViewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Moves the slot 0 listener to the current progressVisibility, or leaves the slot
                // empty when it is null.
                updateRegistration(0, mViewModelProgressVisibility);


                if (mViewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    progressVisibility = mViewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelLogoutAndroidxDatabindingObservableObjectNull = ((clickListener == null) ? (clickListener = new ToolbarButtonBinding.ButtonClickHandler()) : clickListener).bind(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, the click handler local stays null, so the button is left
            // without a click listener.
            this.mButton.setOnClickListener(viewModelLogoutAndroidxDatabindingObservableObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its progressVisibility is null, 0 (View.VISIBLE) is applied.
            this.badgeContainer.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 goes to setViewModel; any other id is reported as not set.
        if (2 == variableId) {
            setViewModel((LogoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 triggers both the visibility re-read and the click handler re-bind on the
            // next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Forwards button clicks to viewModel.logout; bind returns this handler only for a non-null
     * view model and null otherwise.
     */
    public static class ButtonClickHandler implements android.view.View.OnClickListener {
        private LogoutViewModel viewModel;

        public ButtonClickHandler bind(LogoutViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.logout(arg0);
        }
    }
}
