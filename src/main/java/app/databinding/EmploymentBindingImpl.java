/*
 * Binds an EmploymentListViewModel to a screen with a header include, a list, a count text and two
 * clickable areas. The model's add-more visibility (an ObservableInt) drives the floating action
 * button's visibility, and its count text (an ObservableField) drives countText. The floating
 * action button calls onNextClick and the add-more layout calls onAddClick. Both observables are
 * re-registered when the model changes, so their later changes set dirty bits. executeBindings
 * applies the changed values and then runs the included header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnenia.seeker.views.R;

import employment2.EmploymentListViewModel;

public class EmploymentBindingImpl extends EmploymentBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are used; the include inside slot 1 inflates layout_linkedin_url into
        // slot 5, which becomes the header binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"layout_linkedin_url"}, new int[] {5}, new int[] {R.layout.layout_linkedin_url});
        // Views without binding tags are found by id and placed in slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvEmp, 6);
        sViewsWithIds.put(R.id.rvEmployment, 7);
        sViewsWithIds.put(R.id.rlButtonsLayout, 8);
    }

    private final RelativeLayout mboundView0;
    private final FloatingActionButton fabAction;
    private ShowClickListener mShowListener;
    private HideClickListener mHideListener;

    /**
     * Bits are 0x1 from observable slot 0, 0x2 from slot 1, 0x4 from slot 2, 0x8 from setModel and
     * 0x10 from invalidateAll; the initial -1 sets all of them.
     */
    private long mDirtyFlags = -1L;
    public EmploymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EmploymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved; the remaining arguments pass the mapped views and
        // the included binding in the order the superclass constructor declares.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (AutoCompleteFormBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.headerContainer.setTag(null);
        // Registers the header as a child binding so that lifecycle-owner changes also reach it.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fabAction = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.fabAction.setTag(null);
        this.addMoreLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because this binding runs it at the end
        // of executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((AutoCompleteFormBinding) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AutoCompleteFormBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((EmploymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(EmploymentListViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This stays 0, which is View.VISIBLE, when the model or its visibility field is null, so
        // the button is shown in that case.
        int countVmAddMoreVisibility2VmGetViewVisibility = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countVmTitleField1 = null;
        EmploymentListViewModel model = this.model;
        ShowClickListener androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMShowListener = null;
        HideClickListener androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMHideListener = null;
        androidx.databinding.ObservableInt countVmAddMoreVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> countVmTitle = null;

        // Bit 0x8 marks a new model, bit 0x1 a changed visibility and bit 0x4 a changed count text.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Mask 0x19 is 0x10|0x8|0x1, so a new model, a full invalidation or a visibility
            // change re-reads the ObservableInt and re-registers it in slot 0.
            if ((dirtyFlags & 0x19L) != 0) {
                countVmAddMoreVisibility = (model != null) ? model.getAddMoreVisibility() : null;
                updateRegistration(0, countVmAddMoreVisibility);
                if (countVmAddMoreVisibility != null) {
                    countVmAddMoreVisibility2VmGetViewVisibility = countVmAddMoreVisibility.get();
                }
            }
            // Mask 0x18 means the listeners are refreshed only for a new model or a full
            // invalidation; observable changes leave them alone.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // Each listener is created once and reused; with a null model both stay
                        // null and the later block removes the click handlers.
                        androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMShowListener = (((mShowListener == null) ? (mShowListener = new ShowClickListener()) : mShowListener).setModel(model));
                        androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMHideListener = (((mHideListener == null) ? (mHideListener = new HideClickListener()) : mHideListener).setModel(model));
                    }
            }
            // Mask 0x1c adds bit 0x4, so a count text change re-reads the field; a null model or
            // field leaves the text null and clears countText.
            if ((dirtyFlags & 0x1cL) != 0) {
                    countVmTitle = (model != null) ? model.getCountText() : null;
                    updateRegistration(2, countVmTitle);
                    if (countVmTitle != null) {
                        countVmTitleField1 = countVmTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The floating action button triggers onNextClick and the add-more layout triggers
            // onAddClick.
            this.fabAction.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMHideListener);
            this.addMoreLayout.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxCountVmAddMoreVisibilityVmAddModelShowAddAndroidViewViewOnClickListenerNullViewModelMShowListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The ObservableInt's value is passed straight to setVisibility, so it must hold
            // VISIBLE, INVISIBLE or GONE.
            this.fabAction.setVisibility(countVmAddMoreVisibility2VmGetViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countVmTitleField1);
        }
        // Runs on every pass, after this binding's own views, so the header applies its own
        // pending changes here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }
        /**
         * Holds the model for the add-more click; setModel returns null for a null model, so no
         * handler is installed without one.
         */
        public  static class ShowClickListener implements android.view.View.OnClickListener{
            private EmploymentListViewModel mModel;

            public ShowClickListener setModel(EmploymentListViewModel model) {
                mModel = model;
                return (model == null) ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                mModel.onAddClick(arg0);
            }
        }
        /**
         * Follows the same pattern as ShowClickListener but forwards clicks to onNextClick.
         */
        public  static class HideClickListener implements android.view.View.OnClickListener{
            private EmploymentListViewModel mModel;

            public HideClickListener setModel(EmploymentListViewModel model) {
                mModel = model;
                return (model == null) ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                mModel.onNextClick(arg0);
            }
        }
}
