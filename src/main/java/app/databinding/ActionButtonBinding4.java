/*
 * Keeps a row made of a name label, a clickable container and an action button in step with a
 * FollowButtonModel. Setting the model or an observable change only raises bits in dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * just the views whose mask they hit. Slot 0 watches the model's button-text field and slot 1 its
 * enabled flag, so a set() on either reaches onFieldChange and marks only its own bit. Clicks on
 * the container and on the button go through two reusable listener objects that forward to the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.autoapply.FollowButtonModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding4 extends ItemBinding2  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final TextView textView;
    @Nullable
    private OpenClickListener openListener;
    @Nullable
    private MoreClickListener moreListener;
    @NonNull
    private final Button actionButton;
    /**
     * Bit 0 is the button text, bit 1 the enabled flag, bit 2 a new view model and bit 3 a full
     * invalidate. Starting at -1 sets every bit, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIdsMap = null;
    } ;

    public ActionButtonBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings collects three views into an array indexed the way the private constructor
        // reads it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdsMap));
    }

    /**
     * Handler for slot 1. A fieldId other than 0 is a change this binding does not track, so it
     * returns false and marks nothing; returning true tells the framework a rebind is owed.
     */
    private boolean onChangeViewModelEnabled(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= (1L << 1);
            return true;
        }
    }

    /**
     * Handler for slot 0, which executeBindings registers on the model's button-text field; bit 0
     * makes only the button label rebind.
     */
    private boolean onChangeViewModelLabel(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= (1L << 0);
            return true;
        }
    }

    /**
     * Stores the model and raises bit 2, which every mask in executeBindings includes. The next
     * pass therefore refreshes all views, re-registers both slots and repoints the listeners. The
     * id 2 given to notifyPropertyChanged is the same id setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable final FollowButtonModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with bit 3 alone; like bit 2 it falls inside every mask, so the
     * next pass redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration: 1 for the enabled flag and 0 for the
     * button text. Any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text = null;
        MoreClickListener moreClickListener = null;
        OpenClickListener openClickListener = null;
        boolean enabled = false;
        String buttonText = null;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FollowButtonModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Mask 0xC is bits 2 and 3. Example: only the button text changes, so flags = 0x1 and
            // 0x1 & 0xC = 0; the name and listeners are left alone. With flags = 0x4, all three
            // blocks run. When the model is null this block is skipped, and the views later get
            // null text and null listeners.
            if ((dirtyFlags & 0xCL) != 0x0L && viewModel != null) {
                text = viewModel.getName();
                if (this.openListener == null) {
                    this.openListener = new OpenClickListener();
                }
                // setViewModel returns null for a null model and otherwise the same instance, so
                // one listener object is reused across rebinds.
                openClickListener = this.openListener.setViewModel(viewModel);
                if (this.moreListener == null) {
                    this.moreListener = new MoreClickListener();
                }
                moreClickListener = this.moreListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Passing null here, as happens when there is no model, drops whatever listener
                // the slot held.
                this.updateRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonText = viewModelButtonText.get();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
                this.updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    // enabled stays false when the model or its flag is null, which leaves the
                    // button disabled.
                    enabled = viewModelEnabled.get();
                }
            }
        }
        // All values are read before any view is written. Each guard repeats the mask its value
        // was read under, so a view is touched only when its value was recomputed.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.container.setOnClickListener(openClickListener);
            TextViewBindingAdapter.setText(this.textView, text);
            this.actionButton.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.actionButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        if (2 == variableId) {
            this.setViewModel((FollowButtonModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private ActionButtonBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // Two observable slots; bindings[0] is the root LinearLayout, handed to the parent as
        // container.
        super(bindingComponent, view, 2, (LinearLayout) bindings[0]);
        // Clearing the tags left by the layout on these views means they no longer carry binding
        // lookup tags once bound.
        this.container.setTag(null);
        (this.textView = (TextView) bindings[1]).setTag(null);
        (this.actionButton = (Button) bindings[2]).setTag(null);
        this.setRootTag(view);
        // Swaps the initial -1 for bit 3 and schedules the first full bind.
        this.invalidateAll();
    }

    /**
     * Forwards container clicks to the model's onDetailClick.
     */
    public static class OpenClickListener implements View.OnClickListener {
        private FollowButtonModel viewModel;

        public OpenClickListener setViewModel(final FollowButtonModel viewModel) {
            this.viewModel = viewModel;
            // Returning null lets executeBindings remove the view's click listener when there is
            // no model.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onDetailClick(view);
        }
    }

    /**
     * Forwards action-button clicks to onFollowClick on the model most recently passed to
     * setViewModel, with the same null rule.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private FollowButtonModel viewModel;

        public MoreClickListener setViewModel(final FollowButtonModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onFollowClick(view);
        }
    }
}
