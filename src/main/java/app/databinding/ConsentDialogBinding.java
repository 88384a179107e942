/*
 * Binds an AiSummaryViewModel to a dialog layout whose view references are split between this
 * class and EditProfileBinding. Eleven observable members of the model drive visibilities, texts,
 * an input error, a background and an icon, and six model methods are wired as click or
 * text-change listeners. Each registered observable reports changes through onFieldChange, which
 * sets one bit in dirtyFlags; setViewModel and invalidateAll set higher bits. executeBindings
 * takes and clears those bits under the object lock, re-reads only the values whose bits are set,
 * then pushes them onto the views, and edits typed into inputEdit flow back into summaryText
 * through textWatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.aisummary2.AiSummaryViewModel;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

public class ConsentDialogBinding extends EditProfileBinding  {

    /**
     * Null, so mapBindings gets no included-layout table; the views in slots 13 and 14 are wrapped
     * with their own bind calls in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_BINDINGS = null;
    /**
     * Maps view ids to slots 14 to 24 of the 25-slot bindings array, so mapBindings can place
     * views that carry an id but no binding tag; slots 0 to 13 come from the layout's tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_ID_INDEX_MAP.put(R.id.aiProgress, 14);
        VIEW_ID_INDEX_MAP.put(R.id.toolbarLayout, 15);
        VIEW_ID_INDEX_MAP.put(R.id.toolbar, 16);
        VIEW_ID_INDEX_MAP.put(R.id.tvToolbarTitle, 17);
        VIEW_ID_INDEX_MAP.put(R.id.nestedScroll, 18);
        VIEW_ID_INDEX_MAP.put(R.id.rlButtonsLayout, 19);
        VIEW_ID_INDEX_MAP.put(R.id.relativeLayout, 20);
        VIEW_ID_INDEX_MAP.put(R.id.tvCounter, 21);
        VIEW_ID_INDEX_MAP.put(R.id.ivAiIcon, 22);
        VIEW_ID_INDEX_MAP.put(R.id.tvConsentMsg, 23);
        VIEW_ID_INDEX_MAP.put(R.id.llButtonsLayout, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.widget.RelativeLayout buttonsLayout2;
    /**
     * Null when mapBindings left slot 13 empty.
     */
    @Nullable
    private final app.databinding.LoadingProgressBinding progressIncludeBinding;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.view.View divider;
    // listeners
    private ChooseOptionClickHandler chooseOptionClickHandler;
    /**
     * Listener adapters, one of each per binding, created on first use and reused across rebinds;
     * executeBindings only points them at the current model through setValue.
     */
    private TextChangeHandler textChangeHandler;
    private RegenerateClickHandler regenerateClickHandler;
    private SaveClickHandler saveClickHandler;
    private CloseClickHandler closeClickHandler;
    private SyncToggleClickHandler syncToggleClickHandler;

    /**
     * Inverse listener given to setTextWatcher: when the user edits inputEdit it copies the text
     * into viewModel.summaryText, and does nothing if the model or that field is null.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.summaryText
            String summaryText = TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AiSummaryViewModel viewModel = ConsentDialogBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.summaryText != null
                boolean viewModelSummaryTextJavaLangObjectNull = false;
                // viewModel.summaryText
                ObservableField<java.lang.String> viewModelSummaryText = viewModel.getSummaryText();



                viewModelSummaryTextJavaLangObjectNull = (viewModelSummaryText) != (null);
                if (viewModelSummaryTextJavaLangObjectNull) {




                    // When this changes the stored value the field notifies its callbacks, which
                    // reach onChangeViewModelSummaryText and set bit 0x400, so the text is bound
                    // back onto inputEdit on the next pass.
                    viewModelSummaryText.set(((java.lang.String) (summaryText)));
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 to 0x400 mark observable slots 0 to 10, 0x800 a new view model and
     * 0x1000 a full rebind. Starts at -1, all bits, until the constructor's invalidateAll narrows
     * it to 0x1000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 25-element array by slot index, which the private
     * constructor then unpacks.
     */
    public ConsentDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDED_BINDINGS, VIEW_ID_INDEX_MAP));
    }
    private ConsentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this class registers, 0 to 10; the other array
        // entries are cast to the view types the superclass constructor expects, with slot 14
        // wrapped as a LottieMessageBinding when present.
        super(bindingComponent, root, 11
            , (bindings[14] != null) ? app.databinding.LottieMessageBinding.bind((View) bindings[14]) : null
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags removes the binding markers mapBindings matched on.
        this.titleText.setTag(null);
        this.formLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.inputEdit.setTag(null);
        // Slot 0 is the layout's root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[10];
        this.actionButton.setTag(null);
        this.buttonsLayout2 = (android.widget.RelativeLayout) bindings[11];
        this.buttonsLayout2.setTag(null);
        this.progressIncludeBinding = (bindings[13] != null) ? app.databinding.LoadingProgressBinding.bind((View) bindings[13]) : null;
        this.contentLayout = (android.widget.RelativeLayout) bindings[12];
        this.contentLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.closeImage.setTag(null);
        this.thirdText.setTag(null);
        // Tags the root with this binding so it can later be looked up from the root view.
        setRootTag(root);
        // Schedules the first full bind; views get their initial values only once executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them: 0x1000 is in every mask in
                // executeBindings, so every read and every view update runs on the next pass.
                dirtyFlags = 0x1000L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1000 left by invalidateAll, means executeBindings has
            // not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding answers to, the same id setViewModel announces;
        // the cast throws if the object is not an AiSummaryViewModel.
        if (2 == variableId) {
            setViewModel((AiSummaryViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AiSummaryViewModel ViewModel) {
        // The model is stored before its bit is set, so a pass that sees 0x800 reads the new
        // model. Null is accepted; the next pass then unregisters every slot, drops the click
        // listeners and sets every bound visibility to 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every mask, so a new model triggers a full re-read and re-registration,
            // like invalidateAll.
            dirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's variable id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; each
        // case sends it to the handler that sets that slot's bit, for example slot 3,
        // limitVisibility, to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidationError((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSyncIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLimitVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSaveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSyncVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelLimitMessage((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelGeneratedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelLeftOutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                // Slot 9 holds a BackgroundObservable rather than an observable field.
                return onChangeViewModelEditState((BackgroundObservable) object, fieldId);
            case 10 :
                return onChangeViewModelSummaryText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidationError(ObservableField<java.lang.String> ViewModelValidationError, int fieldId) {
        // fieldId 0 is the id an ObservableField or ObservableInt reports when its value is set;
        // any other id is ignored and false tells the base class nothing changed. Every handler
        // below follows this pattern with its own bit, doubling from 0x1 here up to 0x400 for slot
        // 10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncIconRes(androidx.databinding.ObservableInt ViewModelSyncIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitVisibility(androidx.databinding.ObservableInt ViewModelLimitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveVisibility(androidx.databinding.ObservableInt ViewModelSaveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncVisibility(androidx.databinding.ObservableInt ViewModelSyncVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitMessage(ObservableField<java.lang.String> ViewModelLimitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeneratedVisibility(androidx.databinding.ObservableInt ViewModelGeneratedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftOutVisibility(androidx.databinding.ObservableInt ViewModelLeftOutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditState(BackgroundObservable ViewModelEditState, int fieldId) {
        // As with the other slots, only fieldId 0 marks the state dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryText(ObservableField<java.lang.String> ViewModelSummaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change reported while this pass runs
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelValidationErrorGet = null;
        ObservableField<java.lang.String> viewModelValidationError = null;
        int viewModelLoadingVisibilityGet = 0;
        ObservableInt viewModelLoadingVisibility = null;
        int viewModelSyncIconResGet = 0;
        ObservableInt viewModelSyncIconRes = null;
        ChooseOptionClickHandler viewModelChooseOptionClickHandler = null;
        // One local copy of the model is used for the whole pass, so a setViewModel call during
        // the pass cannot mix two models.
        AiSummaryViewModel viewModel = this.viewModel;
        TextChangeHandler viewModelTextChangeHandler = null;
        RegenerateClickHandler viewModelRegenerateClickHandler = null;
        int viewModelLimitVisibilityGet = 0;
        ObservableInt viewModelLimitVisibility = null;
        int viewModelSaveVisibilityGet = 0;
        ObservableInt viewModelSaveVisibility = null;
        SaveClickHandler viewModelSaveClickHandler = null;
        int viewModelSyncVisibilityGet = 0;
        ObservableInt viewModelSyncVisibility = null;
        java.lang.String viewModelLimitMessageGet = null;
        ObservableField<java.lang.String> viewModelLimitMessage = null;
        CloseClickHandler viewModelCloseClickHandler = null;
        int viewModelGeneratedVisibilityGet = 0;
        ObservableInt viewModelGeneratedVisibility = null;
        SyncToggleClickHandler viewModelSyncToggleClickHandler = null;
        int viewModelLeftOutVisibilityGet = 0;
        ObservableInt viewModelLeftOutVisibility = null;
        BackgroundObservable viewModelEditState = null;
        java.lang.String viewModelSummaryTextGet = null;
        ObservableField<java.lang.String> viewModelSummaryText = null;

        // Handlers are rebound only for a new model or a full rebind; with a null model all six
        // locals stay null, which clears the listeners set further down.
        if ((dirtyFlags & 0x1800L) != 0) {
                // setValue returns the handler itself, or null for a null model.
                if (viewModel != null) {
                    // read viewModel::onChooseOptionClick
                    viewModelChooseOptionClickHandler = (((chooseOptionClickHandler == null) ? (chooseOptionClickHandler = new ChooseOptionClickHandler()) : chooseOptionClickHandler).setValue(viewModel));
                    // read viewModel::onSummaryTextChanged
                    viewModelTextChangeHandler = (((textChangeHandler == null) ? (textChangeHandler = new TextChangeHandler()) : textChangeHandler).setValue(viewModel));
                    // read viewModel::onRegenerateClick
                    viewModelRegenerateClickHandler = (((regenerateClickHandler == null) ? (regenerateClickHandler = new RegenerateClickHandler()) : regenerateClickHandler).setValue(viewModel));
                    // read viewModel::onSaveClick
                    viewModelSaveClickHandler = (((saveClickHandler == null) ? (saveClickHandler = new SaveClickHandler()) : saveClickHandler).setValue(viewModel));
                    // read viewModel::onCloseClick
                    viewModelCloseClickHandler = (((closeClickHandler == null) ? (closeClickHandler = new CloseClickHandler()) : closeClickHandler).setValue(viewModel));
                    // read viewModel::onSyncToggleClick
                    viewModelSyncToggleClickHandler = (((syncToggleClickHandler == null) ? (syncToggleClickHandler = new SyncToggleClickHandler()) : syncToggleClickHandler).setValue(viewModel));
                }
        }


        // Each read block has the same shape: its mask is its slot bit plus 0x1800, so it runs
        // when that observable fired or the model changed. Example: validationError fires slot 0,
        // bit 0x1, and 0x1801 & 0x1 is nonzero while every other block's mask misses.
        if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.validationError
                    viewModelValidationError = viewModel.getValidationError();
                }
                // Called even with a null observable: updateRegistration moves the slot-0 listener
                // to the current field or drops it, so changes on a replaced model's field stop
                // reaching this binding.
                updateRegistration(0, viewModelValidationError);


                // With no model or no field the string stays null, and that null is what
                // setInputError receives.
                if (viewModelValidationError != null) {
                    // read viewModel.validationError.get()
                    viewModelValidationErrorGet = viewModelValidationError.get();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                updateRegistration(1, viewModelLoadingVisibility);


                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.get()
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.syncIconRes
                    viewModelSyncIconRes = viewModel.getSyncIconRes();
                }
                updateRegistration(2, viewModelSyncIconRes);


                if (viewModelSyncIconRes != null) {
                    // read viewModel.syncIconRes.get()
                    viewModelSyncIconResGet = viewModelSyncIconRes.get();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.limitVisibility
                    viewModelLimitVisibility = viewModel.getLimitVisibility();
                }
                updateRegistration(3, viewModelLimitVisibility);


                if (viewModelLimitVisibility != null) {
                    // read viewModel.limitVisibility.get()
                    viewModelLimitVisibilityGet = viewModelLimitVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveVisibility
                    viewModelSaveVisibility = viewModel.getSaveVisibility();
                }
                updateRegistration(4, viewModelSaveVisibility);


                if (viewModelSaveVisibility != null) {
                    // read viewModel.saveVisibility.get()
                    viewModelSaveVisibilityGet = viewModelSaveVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.syncVisibility
                    viewModelSyncVisibility = viewModel.getSyncVisibility();
                }
                updateRegistration(5, viewModelSyncVisibility);


                if (viewModelSyncVisibility != null) {
                    // read viewModel.syncVisibility.get()
                    viewModelSyncVisibilityGet = viewModelSyncVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limitMessage
                    viewModelLimitMessage = viewModel.getLimitMessage();
                }
                updateRegistration(6, viewModelLimitMessage);


                if (viewModelLimitMessage != null) {
                    // read viewModel.limitMessage.get()
                    viewModelLimitMessageGet = viewModelLimitMessage.get();
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.generatedVisibility
                    viewModelGeneratedVisibility = viewModel.getGeneratedVisibility();
                }
                updateRegistration(7, viewModelGeneratedVisibility);


                if (viewModelGeneratedVisibility != null) {
                    // read viewModel.generatedVisibility.get()
                    viewModelGeneratedVisibilityGet = viewModelGeneratedVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leftOutVisibility
                    viewModelLeftOutVisibility = viewModel.getLeftOutVisibility();
                }
                updateRegistration(8, viewModelLeftOutVisibility);


                if (viewModelLeftOutVisibility != null) {
                    // read viewModel.leftOutVisibility.get()
                    viewModelLeftOutVisibilityGet = viewModelLeftOutVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editState
                    viewModelEditState = viewModel.getEditState();
                }
                // Only the registration happens here; the observable itself, not a value read from
                // it, is passed to applyBackground later.
                updateRegistration(9, viewModelEditState);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.summaryText
                    viewModelSummaryText = viewModel.getSummaryText();
                }
                updateRegistration(10, viewModelSummaryText);


                if (viewModelSummaryText != null) {
                    // read viewModel.summaryText.get()
                    viewModelSummaryTextGet = viewModelSummaryText.get();
                }
        }
        // Writes start here, after every read, each guarded by the same mask as its read, so a
        // view is only touched when its source may have changed.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.titleText.setOnClickListener(viewModelCloseClickHandler);
            this.progressLayout.setOnClickListener(viewModelRegenerateClickHandler);
            // Installs TextChangeHandler as the on-change callback and textWatcher as the inverse
            // listener that pushes edits into summaryText; the before and after callbacks are left
            // null.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, viewModelTextChangeHandler
                , null, this.textWatcher);
            this.titleView.setOnClickListener(viewModelChooseOptionClickHandler);
            this.actionButton.setOnClickListener(viewModelSaveClickHandler);
            this.closeImage.setOnClickListener(viewModelSyncToggleClickHandler);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // With no model the int stays 0, which is View.VISIBLE, so views hidden earlier become
            // visible again.
            this.formLayout.setVisibility(viewModelSyncVisibilityGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.progressLayout.setVisibility(viewModelLeftOutVisibilityGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Runs for slot 0 or a model change; the error string is null when the model or its
            // field is null.
            UtilsKt.setInputError(this.inputLayout, viewModelValidationErrorGet,
                        java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Runs for slot 9 or a model change; a null observable is passed when there is no
            // model.
            BackgroundBindings.applyBackground(this.inputEdit, viewModelEditState);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Writes summaryText into the same view textWatcher reads from, so an edit that
            // updates the model comes back here on the next pass.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelSummaryTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.titleView.setVisibility(viewModelGeneratedVisibilityGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.buttonsLayout2.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.contentLayout.setVisibility(viewModelSaveVisibilityGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // One observable drives both the divider and thirdText, so they show and hide
            // together.
            this.divider.setVisibility(viewModelLimitVisibilityGet);
            this.thirdText.setVisibility(viewModelLimitVisibilityGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Resource id 0 is passed when the model or its field is missing.
            UtilsKt.bindImageResource(this.closeImage, viewModelSyncIconResGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, viewModelLimitMessageGet);
        }
    }
    // Listener Stub Implementations
    public static class ChooseOptionClickHandler implements android.view.View.OnClickListener{
        /**
         * Each stub listener holds the model it forwards to and calls one model method when its
         * event fires.
         */
        private AiSummaryViewModel value;
        public ChooseOptionClickHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings pass null to
            // setOnClickListener, clearing the listener instead of installing one with no model
            // behind it.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this handler is installed, because setValue returns this
            // only for a non-null model.
            this.value.onChooseOptionClick(arg0);
        }
    }
    public static class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged{
        private AiSummaryViewModel value;
        public TextChangeHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards the text watcher's four arguments unchanged: the new text, the start
            // offset, the replaced length and the inserted length.
            this.value.onSummaryTextChanged(text, start, before, count);
        }
    }
    public static class RegenerateClickHandler implements android.view.View.OnClickListener{
        private AiSummaryViewModel value;
        public RegenerateClickHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegenerateClick(arg0);
        }
    }
    public static class SaveClickHandler implements android.view.View.OnClickListener{
        private AiSummaryViewModel value;
        public SaveClickHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    public static class CloseClickHandler implements android.view.View.OnClickListener{
        private AiSummaryViewModel value;
        public CloseClickHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    public static class SyncToggleClickHandler implements android.view.View.OnClickListener{
        private AiSummaryViewModel value;
        public SyncToggleClickHandler setValue(AiSummaryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSyncToggleClick(arg0);
        }
    }
}
