/*
 * Binds a layout of a caption, two texts and a container to a MobileUpdateViewModel. The message
 * text goes to the caption, the back-to-home text to firstText and the mobile number to
 * secondText. The visibility observable sets the container's visibility, and a click on firstText
 * calls the view model's onBackToHomeClick. setViewModel and the four observables only set bits in
 * dirtyFlags; executeBindings later takes and clears those bits and touches only the views whose
 * bits are set. Bit 0x10 stands for the view model itself and 0x20 for a full refresh.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard.cards.MobileUpdateViewModel;

public class DetailBinding extends TwoTextBinding {

    /**
     * With no id map, mapBindings fills all six slots from the layout's own binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final TextView captionView;
    private final LoadingProgressBinding footerInclude;
    // listeners
    private CaptionClickListener clickListener;
    // views
    private final LinearLayout containerLayout;
    // state
    private long dirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: root frame 0, caption 1, secondText 2, firstText 3, container 4 and the
        // included footer 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observables registered in executeBindings under ids
        // 0 to 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // The tags only served to find these views, so they are cleared once the references are
        // held.
        this.frameLayout.setTag(null);
        this.captionView = (TextView) bindings[1];
        this.captionView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        // Null when slot 5 holds no view.
        this.footerInclude = (bindings[5] != null) ? LoadingProgressBinding.bind((View) bindings[5]) : null;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // invalidateAll comes last so the first rebind runs only after every view field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies inside every mask tested in
                // executeBindings, so the next pass reads and writes everything.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((MobileUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MobileUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x10, so a new view model re-reads all four
            // observables and rebinds the click listener.
            dirtyFlags |= 0x10L;
        }
        // Notifies observers under the same variable id 2 that setVariable accepts; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings;
        // returning true tells the base class a rebind is needed, and unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBackToHomeText((ObservableField<Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModelMobileNumberText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMessageText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                // Each observable owns one low bit: visibility 0x1, back-to-home text 0x2, mobile
                // number 0x4, message text 0x8.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackToHomeText(ObservableField<Spanned> ViewModelBackToHomeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMobileNumberText(ObservableField<String> ViewModelMobileNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageText(ObservableField<String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets a
            // fresh bit for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileUpdateViewModel viewModel = this.viewModel;
        // These defaults are what the views get when the view model or an observable is null:
        // visibility 0, which is View.VISIBLE, and null texts and listener.
        int viewModelVisibilityGet = 0;
        CaptionClickListener viewModelCaptionClick = null;
        String viewModelMessageTextGet = null;
        Spanned viewModelBackToHomeTextGet = null;
        ObservableInt viewModelVisibility = null;
        ObservableField<String> viewModelMessageText = null;
        String viewModelMobileNumberTextGet = null;
        ObservableField<Spanned> viewModelBackToHomeText = null;
        ObservableField<String> viewModelMobileNumberText = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {



            // Mask 0x31 is visibility, view model or full refresh. Example: only the message
            // changed, so flags are 0x8; 0x8 & 0x31 is 0 and visibility is skipped, while 0x8 &
            // 0x38 is 8 and the caption is re-read and set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                // Ties local field 0 to whatever observable the current view model holds, so its
                // later changes come back through onFieldChange case 0.
                updateRegistration(0, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // One listener instance is kept and re-pointed at each new view model;
                        // bind returns null for a null view model, which clears the click listener
                        // below.
                        viewModelCaptionClick = (((clickListener == null) ? (clickListener = new CaptionClickListener()) : clickListener).bind(viewModel));
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.getMessageText();
                    }
                updateRegistration(3, viewModelMessageText);


                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.get()
                        viewModelMessageTextGet = viewModelMessageText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backToHomeText
                        viewModelBackToHomeText = viewModel.getBackToHomeText();
                    }
                updateRegistration(1, viewModelBackToHomeText);


                    if (viewModelBackToHomeText != null) {
                        // read viewModel.backToHomeText.get()
                        viewModelBackToHomeTextGet = viewModelBackToHomeText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mobileNumberText
                        viewModelMobileNumberText = viewModel.getMobileNumberText();
                    }
                updateRegistration(2, viewModelMobileNumberText);


                    if (viewModelMobileNumberText != null) {
                        // read viewModel.mobileNumberText.get()
                        viewModelMobileNumberTextGet = viewModelMobileNumberText.get();
                    }
            }
        }
        // The write phase reuses the read phase's masks, so a view is set only when its value was
        // just read.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.captionView, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.containerLayout.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelBackToHomeTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click listener depends only on the view model, so it is re-set on 0x10 or 0x20
            // and not on text changes.
            this.firstText.setOnClickListener(viewModelCaptionClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelMobileNumberTextGet);
        }
    }
    // Listener Stub Implementations
    public static class CaptionClickListener implements android.view.View.OnClickListener {
        private MobileUpdateViewModel value;

        public CaptionClickListener bind(MobileUpdateViewModel value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener and
            // remove the handler when there is no view model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the view model bound last.
            value.onBackToHomeClick(view);
        }
    }
}
