/*
 * Binds the create-account screen to a ResumeUploadHandler. setViewModel() stores the handler and
 * marks it dirty. executeBindings() turns the dirty bits into click listeners for the action
 * button and header title, and into a visibility for the content layout taken from the handler's
 * progress ObservableInt. updateRegistration() watches that ObservableInt, so its changes come
 * back through onFieldChange() and set bit 0x1, which reapplies only the visibility. The contained
 * headerBinding is passed through by invalidateAll(), hasPendingBindings() and executeBindings().
 * Every access to dirtyFlags is under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

import employment2.ResumeUploadHandler;

public class CreateAccountBinding extends app.databinding.ToolbarBinding4  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized 20, the same count passed to mapBindings. Index 1 places layout_linkedin_url in slot 6,
        // which is the slot the constructor casts to AutoCompleteFormBinding.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(1, new String[] {"layout_linkedin_url"}, new int[] {6}, new int[] {R.layout.layout_linkedin_url});
        // Ids mapped to slots 7 to 19, matching the casts in the constructor. Slots 0 to 5 have no
        // entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.tvCreateYourAccount, 9);
        viewsWithIds.put(R.id.tvShareYourLinkedinUrl, 10);
        viewsWithIds.put(R.id.clAutoFill, 11);
        viewsWithIds.put(R.id.llBanner, 12);
        viewsWithIds.put(R.id.ivAttachResume, 13);
        viewsWithIds.put(R.id.tvAutofillYourResume, 14);
        viewsWithIds.put(R.id.tvLetYourResume, 15);
        viewsWithIds.put(R.id.rlNext, 16);
        viewsWithIds.put(R.id.ivNextArrow, 17);
        viewsWithIds.put(R.id.tvDontHaveResume, 18);
        viewsWithIds.put(R.id.tvFillManually, 19);
    }
    // views
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    private final LoadingProgressBinding includedLayout;
    // listeners
    private CreateAccountBinding.NextClickListener nextClickListenerOnViewClickedAndroidViewViewOnClickListener;
    private CreateAccountBinding.BackClickListener backClickListenerOnActionButtonClickedAndroidViewViewOnClickListener;

    public CreateAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count. It must match the size given to includes and cover the highest
        // slot read, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: field 0 is the progress ObservableInt and field 1 is the header
        // binding, matching the cases in onFieldChange().
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[7]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[13]
            , (AppCompatImageView) bindings[17]
            , (AutoCompleteFormBinding) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (Toolbar) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            );
        this.actionButton.setTag(null);
        this.headerTitleView.setTag(null);
        setContainedBinding(headerBinding);
        this.secondRow.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        // Slot 5 is wrapped only when present, so includedLayout may be null.
        this.includedLayout = bindings[5] != null ? LoadingProgressBinding.bind((View) bindings[5]) : null;

        setRootTag(root);
        // Runs last, after every field is set, because it reaches headerBinding and the first
        // rebind reads actionButton, headerTitleView and contentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 lies inside both masks 0xc and 0xd, so the next executeBindings() rebinds both
                // listeners and the visibility.
                dirtyFlags = 0x8L;
        }
        // The contained header binding is invalidated too, so a full rebind also reaches its
        // views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as well, so anyone waiting on this binding
        // also waits for it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Any other id returns false so the caller can tell it
        // was not taken.
        if (2 == variableId) {
            setViewModel((ResumeUploadHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ResumeUploadHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xc and 0xd, so the next executeBindings() rebuilds both
            // listeners and re-reads the progress ObservableInt.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration(), and executeBindings() registers
        // the progress ObservableInt under 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLinkedinField((AutoCompleteFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        // ObservableInt.set() notifies with field id 0, so only that sets bit 0x1. Returning true
        // tells the superclass to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkedinField(AutoCompleteFormBinding LinkedinField, int fieldId) {
        // Flag 0x2 is outside both 0xc and 0xd. It only makes hasPendingBindings() report pending work, and executeBindings()
        // updates no view for it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updated sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            ResumeUploadHandler viewModel = this.mViewModel;
            ObservableInt progressVisibility = null;
            android.view.View.OnClickListener viewModelOnViewClickedAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener viewModelOnActionButtonClickedAndroidViewViewOnClickListener = null;
            // 0 is View.VISIBLE, so with no handler or no ObservableInt the content layout is
            // shown.
            int progressVisibilityGet = 0;

        if ((dirtyFlags & 0xdL) != 0) {
                        // Listeners are built only when bit 0x4 or 0x8 is set and a handler
                        // exists. With bit 0xc set but no handler, both stay null and the clicks
                        // are removed below.
                        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                            viewModelOnViewClickedAndroidViewViewOnClickListener = (((nextClickListenerOnViewClickedAndroidViewViewOnClickListener == null) ? (nextClickListenerOnViewClickedAndroidViewViewOnClickListener = new NextClickListener()) : nextClickListenerOnViewClickedAndroidViewViewOnClickListener).setValue(viewModel));
                            viewModelOnActionButtonClickedAndroidViewViewOnClickListener = (((backClickListenerOnActionButtonClickedAndroidViewViewOnClickListener == null) ? (backClickListenerOnActionButtonClickedAndroidViewViewOnClickListener = new BackClickListener()) : backClickListenerOnActionButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }

                        if (viewModel != null) {
                            progressVisibility = viewModel.getProgressVisibility();
                        }
                        // Registering a null here drops the watch on the previous handler's
                        // ObservableInt, so after a model switch the old one no longer triggers
                        // rebinds.
                        updateRegistration(0, progressVisibility);

                        if (progressVisibility != null) {
                            progressVisibilityGet = progressVisibility.get();
                        }
        }
        // Example: a progress change alone leaves 0x1. Since 0x1 & 0xc is 0, the listeners are
        // left alone, while 0x1 & 0xd is nonzero, so the visibility is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionButton.setOnClickListener(viewModelOnActionButtonClickedAndroidViewViewOnClickListener);
            this.headerTitleView.setOnClickListener(viewModelOnViewClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The ObservableInt's value goes straight to setVisibility(), so it must be
            // View.VISIBLE, INVISIBLE or GONE.
            this.contentLayout.setVisibility(progressVisibilityGet);
        }
        // The header binding is executed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    /**
     * Used for actionButton and forwards its clicks to onSaveClick. setValue(null) returns null,
     * so the view gets no listener at all and not one with nothing to call.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private ResumeUploadHandler value;
        public BackClickListener setValue(ResumeUploadHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Used for headerTitleView, forwarding clicks to onUploadClick, with the same null rule in
     * setValue().
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        private ResumeUploadHandler value;
        public NextClickListener setValue(ResumeUploadHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadClick(arg0); 
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressVisibility
        flag 1 (0x2L): linkedinField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
