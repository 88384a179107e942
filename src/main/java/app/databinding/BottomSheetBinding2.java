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

/**
 * Binds an UpdateVerifyNoticePeriodViewModel into the bottom sheet. Five observables, local ids
 * 0–4, each set one bit of dirtyFlags; 0x20 marks a new view model and 0x40 a full invalidation.
 */
public class BottomSheetBinding2 extends ButtonPanelBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottom_sheet has no binding expression, so it is found by id and goes into slot 9.
        sViewsWithIds.put(R.id.bottom_sheet, 9);
    }
    // views
    private final FrameLayout frameLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView descriptionText;
    private final TextView actionText;
    private final LinearLayout linearLayout;
    private final LoadingProgressBinding includedBinding;
    // listeners
    private FirstClickListener clickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;

    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array (indices 0–9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field ids, matching cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[9]
                , (Button) bindings[6]
                , (TextView) bindings[1]
                );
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
        // includedBinding is null when the progress layout is missing from the inflated view.
        this.includedBinding = bindings[8] != null ? LoadingProgressBinding.bind((View) bindings[8]) : null;
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask, so this single bit reruns every block.
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 2 is accepted, and a value of another type throws ClassCastException.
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
        // Go by the case number, not the handler name. 0 is descriptionText, 1 visibility, 2
        // actionText (a Spanned field), 3 titleText and 4 subtitleText, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDescriptionText((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeActionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> object, int fieldId) {
        // fieldId 0 means the whole observable changed. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(ObservableField<Spanned> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(UpdateVerifyNoticePeriodViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask, so a new view model re-reads and re-registers
            // everything.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a change during the pass sets a fresh bit
        // and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleText = null;
        ObservableField<java.lang.String> viewModelDescriptionText = null;
        FirstClickListener viewModelRemindLaterClickListener = null;
        ObservableField<java.lang.String> viewModelSubtitleText1 = null;
        java.lang.String viewModelDescriptionText1 = null;
        SecondClickListener viewModelVerifyClickListener = null;
        ObservableField<java.lang.String> viewModelTitleText = null;
        ThirdClickListener viewModelUpdateClickListener = null;
        UpdateVerifyNoticePeriodViewModel viewModel = this.viewModel;
        // visibility stays 0, which is View.VISIBLE, when the view model or the observable is
        // null.
        int viewModelVisibilityGET = 0;
        ObservableInt viewModelVisibility = null;
        java.lang.String viewModelTitleText1 = null;
        ObservableField<Spanned> viewModelActionText = null;
        Spanned viewModelActionText1 = null;
        // 0x61 = 0x40 | 0x20 | 0x1 (descriptionText). The same mask gates its setText further
        // down.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getCompanyText();
                }


                updateRegistration(0, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.get()
                    viewModelDescriptionText1 = viewModelDescriptionText.get();
                }
        }
        // 0x70 = 0x40 | 0x20 | 0x10. subtitleText is registered under id 4, so its bit is 0x10.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitleText
                    viewModelSubtitleText1 = viewModel.getDesignationText();
                }


                updateRegistration(4, viewModelSubtitleText1);


                if (viewModelSubtitleText1 != null) {
                    // read viewModel.subtitleText.get()
                    viewModelSubtitleText = viewModelSubtitleText1.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getLoaderVisibility();
                }


                updateRegistration(1, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGET = viewModelVisibility.get();
                }
        }
        // actionText holds a Spanned, so its spans reach the actionText view unchanged.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.actionText
                    viewModelActionText = viewModel.getConfirmText();
                }


                updateRegistration(2, viewModelActionText);


                if (viewModelActionText != null) {
                    // read viewModel.actionText.get()
                    viewModelActionText1 = viewModelActionText.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getNoticePeriodText();
                }


                updateRegistration(3, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleText1 = viewModelTitleText.get();
                }
        }
        // Only bits 0x20 and 0x40 reach this block. With a null view model the listener locals
        // stay null, and the views further down lose their click listeners.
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

            this.linearLayout.setVisibility(viewModelVisibilityGET);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // actionButton runs onUpdateClick, actionText runs onVerifyClick, and label runs
            // onRemindLaterClick.
            this.actionButton.setOnClickListener(viewModelUpdateClickListener);
            this.actionText.setOnClickListener(viewModelVerifyClickListener);
            this.label.setOnClickListener(viewModelRemindLaterClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionText1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, viewModelActionText1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionText
        flag 1 (0x2L): viewModel.visibility
        flag 2 (0x4L): viewModel.actionText
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel.subtitleText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onRemindLaterClick. onClick dereferences value, so the stub may only be
         * attached after a non-null setValue, which returns null for a null model.
         */
        private UpdateVerifyNoticePeriodViewModel value ;
        public FirstClickListener setValue(UpdateVerifyNoticePeriodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemindLaterClick(arg0);
        }
    }
    /**
     * Forwards to onVerifyClick, with the same setValue rule as FirstClickListener.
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
     * Forwards to onUpdateClick, with the same setValue rule as FirstClickListener.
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
