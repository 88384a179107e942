/*
 * Binds a PreferredLocationViewModel to a layout with an editable text field. Nine observables
 * from the model drive the field's text and background, an input error, a button label, an image
 * resource and the visibility of four views. Five listener objects send clicks and text edits back
 * to the model. Edits return two ways: TextChangedListener calls the model's onTextChanged, and
 * dataChangeCallback copies the text into prefLocText. Each registered observable owns one bit of
 * dirtyFlags. setItem, invalidateAll and onFieldChange set bits, and executeBindings clears them
 * and rewrites only the views whose bits were set.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.dashboard.cards.PreferredLocationViewModel;

public class MessageDialogBinding extends InputSheetBinding {
    /**
     * No included layouts are declared, though slot 11 may still hold a view that the constructor
     * binds as a LoadingProgressBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener object is created once and rebound to the current model whenever the item
     * changes or on a full rebind.
     */
    private MessageDialogBinding.ProceedClickListener proceedListener;
    private MessageDialogBinding.TextChangedListener textWatcher;
    private MessageDialogBinding.BackClickListener backListener;
    private MessageDialogBinding.CancelClickListener cancelListener;
    private MessageDialogBinding.RetryClickListener retryListener;
    // Writes the edited text back into the view model's location text
    private InverseBindingListener dataChangeCallback = new InverseBindingListener() {
        // Reads the field's current text. If the model or its prefLocText is null, the edit is not
        // stored. Otherwise setting prefLocText fires local field 8, so the value goes through the
        // 0x700 step on the next pass.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(MessageDialogBinding.this.editText);
            PreferredLocationViewModel viewModel = MessageDialogBinding.this.item;
            boolean viewModelNotNull = viewModel != null;
            if(viewModelNotNull) {
                ObservableField<String> prefLocText = viewModel.getPrefLocText();
                boolean prefLocTextNotNull = prefLocText != null;
                if(prefLocTextNotNull) {
                    prefLocText.set(callbackArg_0);
                }
            }

        }
    };
    // One bit per observable field, plus 0x200 for the view model and 0x400 for a full rebind
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LoadingProgressBinding includedLayout;
    private final RelativeLayout actionLayout;
    private final AppCompatImageView imageView;
    private final TextView subtitleView;
    private final TextView messageView;
    private final CoordinatorLayout coordinatorLayout;


    static {
        // tvTitle and tvMessage are found by resource id and land in slots 12 and 13 of the
        // 14-slot array.
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
    }

    /**
     * mapBindings fills 14 slots, indexed as the private constructor reads them.
     */
    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 matches ids 0 to 8 used by onFieldChange and
        // updateRegistration; each slot is cast to a fixed view type, so a mismatched layout fails
        // here.
        super(bindingComponent, root, 9, (AppCompatEditText)bindings[8],
                (TextInputLayout)bindings[7],
                (TextView)bindings[13],
                (TextView)bindings[1],
                (Button)bindings[9],
                (TextView)bindings[12]);
        // Clears the binding tags that mapBindings used to find these views.
        editText.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout)bindings[10];
        contentLayout.setTag(null);
        // Slot 11 may be empty, in which case includedLayout stays null.
        Object includedView = bindings[11];
        LoadingProgressBinding included;
            if(includedView != null) {
                included = LoadingProgressBinding.bind((View)includedView);
            } else {
                included = null;
            }
        includedLayout = included;
        actionLayout = (RelativeLayout)bindings[2];
        actionLayout.setTag(null);
        imageView = (AppCompatImageView)bindings[3];
        imageView.setTag(null);
        subtitleView = (TextView)bindings[4];
        subtitleView.setTag(null);
        messageView = (TextView)bindings[5];
        messageView.setTag(null);
        coordinatorLayout = (CoordinatorLayout)bindings[6];
        coordinatorLayout.setTag(null);
        inputLayout.setTag(null);
        subtitleText.setTag(null);
        submitButton.setTag(null);
        // Stores this binding on the root view, then replaces the initial -1 with the full-rebind
        // bit and schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Local field 7, the switch icon, sets bit 128; as in every handler here, only fieldId 0, a
     * whole-value change, counts.
     */
    private boolean onChangeViewModelVisibility(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, the button text, sets bit 32.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6, the update visibility, sets bit 64.
     */
    private boolean onChangeViewModelMode(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, the location text, sets bit 256; this also fires when dataChangeCallback
     * stores an edit.
     */
    private boolean onChangeHintText(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 512 is in every mask that executeBindings tests, so a new model re-registers all nine
     * observables and rebuilds all five listeners. 2 is the same property id that setVariable
     * accepts.
     */
    @Override
    public void setItem(PreferredLocationViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only this binding's own flags are checked; includedLayout is not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigns bit 1024 rather than ORing it; like bit 512 it is in every mask, so the next pass
     * rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 background, 1 toggle, 2 error
     * message, 3 progress visibility, 4 content visibility, 5 button text, 6 update visibility, 7
     * switch icon, 8 location text. Each handler sets bit 1 << localFieldId and returns true so
     * that a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeStatusData((BackgroundObservable)object, fieldId);
            case 1:
                return this.onChangeViewModelFlag((ObservableInt)object, fieldId);
            case 2:
                return this.onChangeMessageText((ObservableField<String>)object, fieldId);
            case 3:
                return this.onChangeViewModelCount((ObservableInt)object, fieldId);
            case 4:
                return this.onChangeViewModelIndex((ObservableInt)object, fieldId);
            case 5:
                return this.onChangeViewModelLabel((ObservableField<String>)object, fieldId);
            case 6:
                return this.onChangeViewModelMode((ObservableInt)object, fieldId);
            case 7:
                return this.onChangeViewModelVisibility((ObservableInt)object, fieldId);
            case 8:
                return this.onChangeHintText((ObservableField<String>)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change, fieldId 0, sets bit 1; a change reported under any other
     * property id returns false and does not reapply the background.
     */
    private boolean onChangeStatusData(BackgroundObservable field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2, which drives contentLayout's visibility.
     */
    private boolean onChangeViewModelFlag(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4, which drives the input error.
     */
    private boolean onChangeMessageText(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 sets bit 8, which drives messageView's visibility.
     */
    private boolean onChangeViewModelCount(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 sets bit 16, which drives coordinatorLayout's visibility.
     */
    private boolean onChangeViewModelIndex(ObservableInt field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // this pass sets bits for the next one.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PreferredLocationViewModel viewModel = this.item;
        BackgroundObservable backgroundState;
        ProceedClickListener proceedClick;
        TextChangedListener textChanged;
        BackClickListener backClick;
        CancelClickListener cancelClick;
        RetryClickListener retryClick;
        int toggleState;
        String prefLocText;
        int progressVisibility;
        int switchIcon;
        String buttonText;
        int updateVisibility;
        String errorMessage;
        int contentVisibility;
        // 0x7ff covers all eleven bits, so this test fails only on a pass with nothing dirty. Each
        // sub-mask below is one observable's bit plus 0x600, the item and full-rebind bits.
        // Example: the error message changes, flags become 0x4, only the 0x604 step re-reads
        // getErrorMessage, and only setInputError runs below.
        if((flags & 0x7ffL) != 0L) {
            if((flags & 0x601L) != 0L) {
                if(viewModel != null) {
                    backgroundState = viewModel.getBackgroundState();
                } else {
                    backgroundState = null;
                }

                // Re-registering local field 0 swaps the watched object for the model's current
                // background state; null unregisters it.
                this.updateRegistration(0, backgroundState);
            } else {
                backgroundState = null;
            }

            // With a null model all five listeners stay null, so the views lose their click
            // handlers and the watcher gets no after-change callback.
            if((flags & 0x600L) != 0L && viewModel != null) {
                ProceedClickListener proceed = this.proceedListener;
                if(proceed == null) {
                    proceed = new ProceedClickListener();
                    this.proceedListener = proceed;
                }

                proceedClick = proceed.bind(viewModel);
                TextChangedListener watcher = this.textWatcher;
                if(watcher == null) {
                    watcher = new TextChangedListener();
                    this.textWatcher = watcher;
                }

                textChanged = watcher.bind(viewModel);
                BackClickListener back = this.backListener;
                if(back == null) {
                    back = new BackClickListener();
                    this.backListener = back;
                }

                backClick = back.bind(viewModel);
                CancelClickListener cancel = this.cancelListener;
                if(cancel == null) {
                    cancel = new CancelClickListener();
                    this.cancelListener = cancel;
                }

                cancelClick = cancel.bind(viewModel);
                RetryClickListener retry = this.retryListener;
                if(retry == null) {
                    retry = new RetryClickListener();
                    this.retryListener = retry;
                }

                retryClick = retry.bind(viewModel);
            } else {
                cancelClick = null;
                retryClick = null;
                backClick = null;
                proceedClick = null;
                textChanged = null;
            }

            // In every step below, a missing model or observable leaves ints at 0 and strings at
            // null; 0 used as a visibility is View.VISIBLE.
            if((flags & 0x602L) != 0L) {
                ObservableInt toggle = null;
                if(viewModel != null) {
                    toggle = viewModel.getToggleState();
                }

                this.updateRegistration(1, toggle);
                if(toggle != null) {
                    toggleState = toggle.get();
                } else {
                    toggleState = 0;
                }
            } else {
                toggleState = 0;
            }

            if((flags & 0x604L) != 0L) {
                ObservableField<String> error = null;
                if(viewModel != null) {
                    error = viewModel.getErrorMessage();
                }

                this.updateRegistration(2, error);
                if(error != null) {
                    errorMessage = error.get();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }

            if((flags & 0x608L) != 0L) {
                ObservableInt progress = null;
                if(viewModel != null) {
                    progress = viewModel.getProgressVisibility();
                }

                this.updateRegistration(3, progress);
                if(progress != null) {
                    progressVisibility = progress.get();
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }

            if((flags & 0x610L) != 0L) {
                ObservableInt content = null;
                if(viewModel != null) {
                    content = viewModel.getContentVisibility();
                }

                this.updateRegistration(4, content);
                if(content != null) {
                    contentVisibility = content.get();
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }

            if((flags & 0x620L) != 0L) {
                ObservableField<String> button = null;
                if(viewModel != null) {
                    button = viewModel.getButtonText();
                }

                this.updateRegistration(5, button);
                if(button != null) {
                    buttonText = button.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }

            if((flags & 0x640L) != 0L) {
                ObservableInt update = null;
                if(viewModel != null) {
                    update = viewModel.getUpdateVisibility();
                }

                this.updateRegistration(6, update);
                if(update != null) {
                    updateVisibility = update.get();
                } else {
                    updateVisibility = 0;
                }
            } else {
                updateVisibility = 0;
            }

            if((flags & 0x680L) != 0L) {
                ObservableInt icon = null;
                if(viewModel != null) {
                    icon = viewModel.getSwitchIcon();
                }

                this.updateRegistration(7, icon);
                if(icon != null) {
                    switchIcon = icon.get();
                } else {
                    switchIcon = 0;
                }
            } else {
                switchIcon = 0;
            }

            if((flags & 0x700L) != 0L) {
                ObservableField<String> location = null;
                if(viewModel != null) {
                    location = viewModel.getPrefLocText();
                }

                this.updateRegistration(8, location);
                if(location != null) {
                    prefLocText = location.get();
                } else {
                    prefLocText = null;
                }
            } else {
                prefLocText = null;
            }
        } else {
            prefLocText = null;
            errorMessage = null;
            switchIcon = 0;
            backgroundState = null;
            cancelClick = null;
            retryClick = null;
            toggleState = 0;
            updateVisibility = 0;
            backClick = null;
            proceedClick = null;
            contentVisibility = 0;
            progressVisibility = 0;
            textChanged = null;
            buttonText = null;
        }

        if((flags & 0x601L) != 0L) {
            // Reapplied only when the model or the background state object itself changes.
            BackgroundBindings.applyBackground(this.editText, backgroundState);
        }

        if((flags & 0x600L) != 0L) {
            // editText, coordinatorLayout and inputLayout share backClick, which goes to
            // onLocationClick; actionLayout gets proceedClick, subtitleText cancelClick and
            // submitButton retryClick.
            this.editText.setOnClickListener(backClick);
            // Installs one TextWatcher that reports each edit to dataChangeCallback and, after the
            // edit, to textChanged; calling this again replaces the earlier watcher.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, textChanged, this.dataChangeCallback);
            this.actionLayout.setOnClickListener(proceedClick);
            this.coordinatorLayout.setOnClickListener(backClick);
            this.inputLayout.setOnClickListener(backClick);
            this.subtitleText.setOnClickListener(cancelClick);
            this.submitButton.setOnClickListener(retryClick);
        }

        // This step also runs after dataChangeCallback stores an edit; setText leaves the field
        // alone when its content is unchanged, so writing the same text back does not disturb
        // typing.
        if((flags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, prefLocText);
        }

        if((flags & 0x602L) != 0L) {
            // The toggle value is applied directly as contentLayout's visibility.
            this.contentLayout.setVisibility(toggleState);
        }

        if((flags & 0x680L) != 0L) {
            // The raw int from getSwitchIcon is passed on as a resource id, and it is 0 when the
            // model or field is null.
            UtilsKt.bindImageResourceId(this.imageView, switchIcon);
        }

        if((flags & 0x640L) != 0L) {
            this.subtitleView.setVisibility(updateVisibility);
        }

        if((flags & 0x608L) != 0L) {
            this.messageView.setVisibility(progressVisibility);
        }

        if((flags & 0x610L) != 0L) {
            this.coordinatorLayout.setVisibility(contentVisibility);
        }

        if((flags & 0x604L) != 0L) {
            // errorMessage is null here when the model or its error field is null.
            UtilsKt.setInputError(this.inputLayout, errorMessage, Boolean.valueOf(true));
        }

        if((flags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }

    }

    /**
     * Only id 2, the item, is handled; a value of another type throws ClassCastException in the
     * cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(2 == variableId) {
            this.setItem((PreferredLocationViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Forwards clicks to onToggleClick; attached to actionLayout. Like the other listener classes
     * here, bind returns null for a null model, so the view gets no handler rather than one that
     * would dereference null.
     */
    public static class ProceedClickListener implements View.OnClickListener {
        private PreferredLocationViewModel model;

        public MessageDialogBinding.ProceedClickListener bind(PreferredLocationViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onToggleClick(view);
        }
    }

    /**
     * Forwards clicks to onLocationClick and is shared by editText, coordinatorLayout and
     * inputLayout.
     */
    public static class BackClickListener implements View.OnClickListener {
        private PreferredLocationViewModel model;

        public MessageDialogBinding.BackClickListener bind(PreferredLocationViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onLocationClick(view);
        }
    }

    /**
     * Forwards clicks to onRemindLaterClick; attached to subtitleText.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private PreferredLocationViewModel model;

        public MessageDialogBinding.CancelClickListener bind(PreferredLocationViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onRemindLaterClick(view);
        }
    }

    /**
     * Forwards clicks to onContinueClick; attached to submitButton.
     */
    public static class RetryClickListener implements View.OnClickListener {
        private PreferredLocationViewModel model;

        public MessageDialogBinding.RetryClickListener bind(PreferredLocationViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onContinueClick(view);
        }
    }

    /**
     * Passes each finished edit to the model's onTextChanged; used as the after-change callback of
     * the editText watcher.
     */
    public static class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
        private PreferredLocationViewModel model;

        public MessageDialogBinding.TextChangedListener bind(PreferredLocationViewModel viewModel) {
            this.model = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.model.onTextChanged(editable);
        }
    }
}
