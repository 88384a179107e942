/*
 * Binds a card layout to a RecruiterChatViewModel. The root's visibility follows the model's chat
 * card visibility, the label shows the chat card title, the button calls onNoOpClick and the icon
 * calls onCloseClick. Observable changes and setViewModel set bits in mDirtyFlags. executeBindings
 * takes and clears them under the lock, re-reads only the parts whose bits are set, and registers
 * slots 0 and 1 on the current model's fields. The two click adapters are created once and
 * re-pointed at each new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.home.RecruiterChatViewModel;

public class JobItemBindingImpl extends ButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four slots from the layout itself: 0 root, 1 icon, 2
     * label, 3 button.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final AppCompatImageView iconView;
    private final TextView labelView;

    /**
     * Both adapters are created lazily in executeBindings and reused across rebinds.
     */
    private JobItemFirstClickListener firstHandler;
    private JobItemSecondClickListener secondHandler;
    /**
     * Bits: 0x1 chat card visibility, 0x2 chat card title, 0x4 new view model, 0x8 full refresh
     * from invalidateAll. Starts with all bits set until the constructor's invalidateAll replaces
     * them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public JobItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private JobItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 matches the two observable slots used by updateRegistration.
        super(bindingComponent, root, 2,
                (Button) bindings[3]);

        mButton.setTag(null);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        iconView = ((AppCompatImageView) bindings[1]);
        {
            iconView.setTag(null);
        }
        labelView = ((TextView) bindings[2]);
        {
            labelView.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask in executeBindings, so a full refresh reruns every
            // step.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the chat card visibility and slot 1 is the chat card title, the same slots
        // used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt viewModelVisibility, int fieldId) {
        // Only fieldId 0 sets a bit; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> viewModelChatTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 is the only id handled, and the value must be a RecruiterChatViewModel or null.
            setViewModel((RecruiterChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecruiterChatViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // 0x4 is part of masks 0xd, 0xc and 0xe, so a new model re-reads both observables and
            // rebuilds both click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int chatVisibilityField = 0;
        String chatTitleField = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecruiterChatViewModel viewModel = mViewModel;
        JobItemSecondClickListener viewModelOnCloseClickAndroidViewViewKt = null;
        ObservableInt chatVisibility = null;
        JobItemFirstClickListener viewModelOnNoOpClickAndroidViewViewKt = null;
        ObservableField<String> chatTitle = null;
        JobItemSecondClickListener secondHandlerValue = null;
        JobItemFirstClickListener firstHandlerValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after onChangeLabel alone, dirtyFlags is 0x2. 0x2 & 0xd and 0x2 & 0xc are
            // zero and 0x2 & 0xe is not, so only the title is re-read and set on labelView.
            if ((dirtyFlags & 0xdL) != 0) {

                    // Registering null when there is no model drops the old slot 0 listener.
                    // chatVisibilityField then stays 0, so the root is shown.
                    chatVisibility = viewModel != null ? viewModel.getChatCardVisibility() : null;
                updateRegistration(0, chatVisibility);

                if (chatVisibility != null) {
                    chatVisibilityField = chatVisibility.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null model both listener locals stay null, so the button and the icon
                // lose their click listeners below.
                if (viewModel != null) {
                    firstHandlerValue = firstHandler;
                    if (firstHandlerValue == null) {
                        firstHandlerValue = firstHandler = new JobItemFirstClickListener();
                    }
                    viewModelOnNoOpClickAndroidViewViewKt = firstHandlerValue.bind(viewModel);

                    secondHandlerValue = secondHandler;
                    if (secondHandlerValue == null) {
                        secondHandlerValue = secondHandler = new JobItemSecondClickListener();
                    }
                    viewModelOnCloseClickAndroidViewViewKt = secondHandlerValue.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    chatTitle = viewModel != null ? viewModel.getChatCardTitle() : null;
                updateRegistration(1, chatTitle);

                if (chatTitle != null) {
                    chatTitleField = chatTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both listeners are set together because they depend only on the model, so they
            // change on the same bits.
            mButton.setOnClickListener(viewModelOnNoOpClickAndroidViewViewKt);
            iconView.setOnClickListener(viewModelOnCloseClickAndroidViewViewKt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            rootLayout.setVisibility(chatVisibilityField);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // chatTitleField is null when there is no model or no title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, chatTitleField);
        }
    }

    /**
     * Calls onNoOpClick on the model from the last bind. bind returns null for a null model, so
     * passing its result to setOnClickListener clears the listener.
     */
    public static class JobItemFirstClickListener implements View.OnClickListener {
        private RecruiterChatViewModel value;

        public JobItemFirstClickListener bind(RecruiterChatViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNoOpClick(arg0);
        }
    }

    /**
     * Same pattern as JobItemFirstClickListener, but it forwards clicks to onCloseClick.
     */
    public static class JobItemSecondClickListener implements View.OnClickListener {
        private RecruiterChatViewModel value;

        public JobItemSecondClickListener bind(RecruiterChatViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
}
