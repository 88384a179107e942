/*
 * Binds an UpdateVerifyNoticePeriodViewModel to a bottom-sheet layout. Four TextViews show the
 * view model's observable texts, a LinearLayout follows its loader visibility, and three views
 * pass clicks on to its handlers. A change to an observable, or a new view model, only sets bits
 * in dirtyFlags through onFieldChange or setViewModel and asks for a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views whose mask
 * matches. Each read there also re-registers the observable under its local id, so its next change
 * comes back to the right bit.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;
import app.dashboard.cards.UpdateVerifyNoticePeriodViewModel;

public class BottomSheetBinding2 extends ButtonPanelBinding2  {

    /**
     * No included layouts need mapping; sViewsWithIds gives the bottom_sheet view binding slot 9,
     * which the constructor hands to the base class as its RelativeLayout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 9);
    }
    // views
    private final FrameLayout frameLayout;
    /**
     * Filled in executeBindings: titleText from noticePeriodText, subtitleText from
     * designationText, descriptionText from companyText and actionText from confirmText.
     * actionText also carries the verify click.
     */
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView descriptionText;
    private final TextView actionText;
    /**
     * Shown or hidden from loaderVisibility; a null view model or field leaves the value at 0,
     * which is View.VISIBLE.
     */
    private final LinearLayout linearLayout;
    /**
     * Bound only when slot 8 holds a view; otherwise null.
     */
    private final LoadingProgressBinding includedBinding;
    // listeners
    private FirstClickListener clickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;

    /**
     * Maps the 10 view slots of root, found by tag or through sViewsWithIds, and passes them on to
     * the private constructor.
     */
    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 9, 6 and 1 go to the base class as its RelativeLayout, actionButton and label. The 5
     * is the number of observable local ids, matching cases 0 to 4 of onFieldChange.
     */
    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[9]
                , (Button) bindings[6]
                , (TextView) bindings[1]
                );
        // Clearing each tag removes the marker mapBindings used to find that view, including on
        // the two base-class views actionButton and label.
        this.actionButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.linearLayout = (LinearLayout) bindings[7];
        this.linearLayout.setTag(null);
        this.includedBinding = bindings[8] != null ? LoadingProgressBinding.bind((View) bindings[8]) : null;
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which reads every field and attaches every listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing it in. That bit is in every mask of
     * executeBindings, so the next pass re-reads all fields and resets every view and listener;
     * e.g. 0x40 & 0x61 = 0x40, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits left by a change that has not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and its value is cast to UpdateVerifyNoticePeriodViewModel;
     * any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((UpdateVerifyNoticePeriodViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the case number. 0 is companyText, 1 loaderVisibility, 2
        // confirmText (a Spanned field), 3 noticePeriodText and 4 designationText, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmText((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelNoticePeriodText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDesignationText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind; any
     * other field id is ignored. The four handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelCompanyText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmText(ObservableField<Spanned> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticePeriodText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignationText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which every mask in executeBindings contains. A new view model therefore
     * re-reads all five observables, moves their registrations and rebinds the three listeners.
     * notifyPropertyChanged(2) uses the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(UpdateVerifyNoticePeriodViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. A change that arrives while this pass
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: null texts clear the
        // TextViews and visibility 0 makes the layout visible.
        java.lang.String viewModelDesignationTextGet = null;
        ObservableField<java.lang.String> viewModelCompanyText = null;
        FirstClickListener viewModelRemindLaterClickListener = null;
        ObservableField<java.lang.String> viewModelDesignationText = null;
        java.lang.String viewModelCompanyTextGet = null;
        SecondClickListener viewModelVerifyClickListener = null;
        ObservableField<java.lang.String> viewModelNoticePeriodText = null;
        ThirdClickListener viewModelUpdateClickListener = null;
        UpdateVerifyNoticePeriodViewModel viewModel = this.viewModel;
        int viewModelLoaderVisibilityGet = 0;
        ObservableInt viewModelLoaderVisibility = null;
        java.lang.String viewModelNoticePeriodTextGet = null;
        ObservableField<Spanned> viewModelConfirmText = null;
        Spanned viewModelConfirmTextGet = null;
        // 0x61 = 0x40 | 0x20 | 0x1 (companyText). The same mask gates its setText further
        // down.
        if ((dirtyFlags & 0x61L) != 0) {


                // With a null view model, companyText stays null, registration slot 0 is cleared
                // and descriptionText is later set to null.
                if (viewModel != null) {
                    // read viewModel.companyText
                    viewModelCompanyText = viewModel.getCompanyText();
                }


                // Passing the current observable, or null, moves registration slot 0 to it and
                // drops the one held before. Only the current companyText then reports changes as
                // case 0.
                updateRegistration(0, viewModelCompanyText);


                if (viewModelCompanyText != null) {
                    // read viewModel.companyText.get()
                    viewModelCompanyTextGet = viewModelCompanyText.get();
                }
        }
        // 0x70 = 0x40 | 0x20 | 0x10. designationText is registered under id 4, so its bit is 0x10.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.designationText
                    viewModelDesignationText = viewModel.getDesignationText();
                }


                updateRegistration(4, viewModelDesignationText);


                if (viewModelDesignationText != null) {
                    // read viewModel.designationText.get()
                    viewModelDesignationTextGet = viewModelDesignationText.get();
                }
        }
        // 0x62 = 0x40 | 0x20 | 0x2 (loaderVisibility). A loaderVisibility change alone leaves
        // dirtyFlags = 0x2, which passes only this mask and the one before setVisibility, so no
        // text is reset.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }


                updateRegistration(1, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.get()
                    viewModelLoaderVisibilityGet = viewModelLoaderVisibility.get();
                }
        }
        // confirmText holds a Spanned, so its spans reach the actionText view unchanged.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.confirmText
                    viewModelConfirmText = viewModel.getConfirmText();
                }


                updateRegistration(2, viewModelConfirmText);


                if (viewModelConfirmText != null) {
                    // read viewModel.confirmText.get()
                    viewModelConfirmTextGet = viewModelConfirmText.get();
                }
        }
        // 0x68 = 0x40 | 0x20 | 0x8 (noticePeriodText), which is shown in titleText.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noticePeriodText
                    viewModelNoticePeriodText = viewModel.getNoticePeriodText();
                }


                updateRegistration(3, viewModelNoticePeriodText);


                if (viewModelNoticePeriodText != null) {
                    // read viewModel.noticePeriodText.get()
                    viewModelNoticePeriodTextGet = viewModelNoticePeriodText.get();
                }
        }
        // 0x60 holds only the invalidateAll and view-model bits, so a field change alone never
        // rebinds listeners. With a null view model this block is skipped and the three listener
        // locals stay null.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // listener stubs are created once and rebound to the current view model
                FirstClickListener clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new FirstClickListener();
                    this.clickListener = clickListener;
                }
                viewModelRemindLaterClickListener = clickListener.setValue(viewModel);
                SecondClickListener secondClickListener = this.secondClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                    this.secondClickListener = secondClickListener;
                }
                viewModelVerifyClickListener = secondClickListener.setValue(viewModel);
                ThirdClickListener thirdClickListener = this.thirdClickListener;
                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdClickListener();
                    this.thirdClickListener = thirdClickListener;
                }
                viewModelUpdateClickListener = thirdClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.linearLayout.setVisibility(viewModelLoaderVisibilityGet);
        }
        // Runs even when the view model is null; the three views then get null listeners and lose
        // their previous handlers.
        if ((dirtyFlags & 0x60L) != 0) {

            this.actionButton.setOnClickListener(viewModelUpdateClickListener);
            this.actionText.setOnClickListener(viewModelVerifyClickListener);
            this.label.setOnClickListener(viewModelRemindLaterClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.titleText, viewModelNoticePeriodTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelDesignationTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelCompanyTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, viewModelConfirmTextGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.companyText
        flag 1 (0x2L): viewModel.loaderVisibility
        flag 2 (0x4L): viewModel.confirmText
        flag 3 (0x8L): viewModel.noticePeriodText
        flag 4 (0x10L): viewModel.designationText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private UpdateVerifyNoticePeriodViewModel value ;
        /**
         * Stores the view model and returns this stub, or null when the view model is null, so the
         * result can go straight to setOnClickListener.
         */
        public FirstClickListener setValue(UpdateVerifyNoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to label; each click is passed to onRemindLaterClick with the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemindLaterClick(arg0);
        }
    }
    /**
     * Same pattern as FirstClickListener, but attached to actionText and forwarding clicks to
     * onVerifyClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private UpdateVerifyNoticePeriodViewModel value ;
        public SecondClickListener setValue(UpdateVerifyNoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyClick(arg0);
        }
    }
    /**
     * Same pattern, attached to actionButton and forwarding clicks to onUpdateClick.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private UpdateVerifyNoticePeriodViewModel value ;
        public ThirdClickListener setValue(UpdateVerifyNoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClick(arg0);
        }
    }
}
