/*
 * Connects a form of title, description and date inputs, a save button and a progress container to
 * a PririRoViewModel and the AwardsAchivement returned by its getPririRo. Setting the view model,
 * or a change in any of the eleven registered observables, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits under the lock, re-reads and
 * re-registers only the sources whose bits are set, and pushes their values into the views. Typed
 * text flows the other way through three inverse listeners that write into the model's title,
 * description and date fields. Small listener classes forward clicks and text changes to view
 * model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundObservable;
import pririro.PririRoViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.awards.AwardsAchivement;

/**
 * Binds the achievement edit form to an PririRoViewModel. Each bit of mDirtyFlags marks
 * one source as stale. Bits 0x1 to 0x400 are the eleven observed fields, local ids 0 to 10. 0x800
 * is the view model variable and 0x1000 is a full invalidation.
 */
public class AchievementEditBinding extends PririRoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by tag: the
     * toolbar layout goes to slot 9 and the scroll view to slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final RelativeLayout container;
    /**
     * Stays null unless slot 10 of the bindings array holds a view, so code using it must check
     * for null.
     */
    @Nullable
    private final ProgressWheelBinding includedBinding;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * The listener fields start null, are created on the first pass that has a view model, and are
     * then reused, each rebound to the current view model through setValue.
     */
    @Nullable
    private OnClickListener dateClickListener;
    @Nullable
    private TextChangeListener2 descriptionWatcher;
    @Nullable
    private TitleTextChangeListener titleWatcher;
    @Nullable
    private SaveClickListener saveClickListener;
    @Nullable
    private DateTextChangeListener dateWatcher;
    /**
     * Copies the date input's current text into the model's date field, and does nothing if the
     * view model, its AwardsAchivement or the field is null. When the text differs from the stored
     * value, the registered field notifies this binding, which sets 0x100 so the next pass
     * reapplies the text to dateEdit.
     */
    private InverseBindingListener dateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dateVal = TextViewBindingAdapter.getTextString(dateEdit);
            PririRoViewModel viewModel = AchievementEditBinding.this.viewModel;
            if (viewModel != null) {
                AwardsAchivement pririRo = viewModel.getPririRo();
                if (pririRo != null) {
                    ObservableField<String> date = pririRo.getDate();
                    if (date != null) {
                        date.set(dateVal);
                    }
                }
            }
        }
    };
    /**
     * Same path as the date listener, for the description input; a changed value comes back
     * through local id 4 and bit 0x10.
     */
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionVal = TextViewBindingAdapter.getTextString(descriptionEdit);
            PririRoViewModel viewModel = AchievementEditBinding.this.viewModel;
            if (viewModel != null) {
                AwardsAchivement pririRo = viewModel.getPririRo();
                if (pririRo != null) {
                    ObservableField<String> description = pririRo.getDescription();
                    if (description != null) {
                        description.set(descriptionVal);
                    }
                }
            }
        }
    };
    /**
     * Same path for the title input; a changed value comes back through local id 6 and bit 0x40.
     */
    private InverseBindingListener titleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleVal = TextViewBindingAdapter.getTextString(titleEdit);
            PririRoViewModel viewModel = AchievementEditBinding.this.viewModel;
            if (viewModel != null) {
                AwardsAchivement pririRo = viewModel.getPririRo();
                if (pririRo != null) {
                    ObservableField<String> title = pririRo.getTitle();
                    if (title != null) {
                        title.set(titleVal);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with the
     * full-invalidation bit 0x1000 alone.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.nestedScroll, 11);
    }

    /**
     * mapBindings collects twelve views from the root into an array indexed 0 to 11, finding them
     * by tag or by the ids in sViewsWithIds.
     */
    public AchievementEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AchievementEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes eleven as the local field count, one slot for each observable registered in
        // executeBindings under ids 0 to 10. Slot 9 is wrapped as an app bar binding only when a
        // view was found there.
        super(bindingComponent, root, 11, (Button) bindings[7], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[6], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[1], (NestedScrollView) bindings[11], (AppCompatEditText) bindings[2], bindings[9] != null ? AppBarBinding2.bind((View) bindings[9]) : null);
        // Clears the tags that mapBindings used to find each bound view.
        this.saveButton.setTag(null);
        this.dateEdit.setTag(null);
        this.descriptionEdit.setTag(null);
        this.dateLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.titleLayout.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        this.container = (RelativeLayout) bindings[8];
        this.container.setTag(null);
        this.includedBinding = bindings[10] != null ? ProgressWheelBinding.bind((View) bindings[10]) : null;
        this.titleEdit.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Ensures the first executeBindings pass reads and applies every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them: every mask tested in executeBindings
            // includes 0x1000, so this one bit forces a full refresh.
            this.mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-invalidation bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the same id notified in setAchievement, is accepted; any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setAchievement((PririRoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAchievement(@Nullable PririRoViewModel viewModel) {
        // Stores the model in the inherited field that executeBindings and the inverse listeners
        // read. It then sets 0x800, which every mask in executeBindings includes, so the next pass
        // re-reads all sources from the new model; with a null model those sources come out as
        // null or 0 and their registrations are dropped.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        // Reports property 2 as changed to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Routes a change from a registered observable by its local id, which is the index passed
        // to updateRegistration in executeBindings; an id outside 0 to 10 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeErrorTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDateBackground((BackgroundObservable) object, fieldId);
            case 3:
                return onChangeErrorDescription((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeErrorDate((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDescriptionBackground((BackgroundObservable) object, fieldId);
            case 8:
                return onChangeDate((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeButtonText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeTitleBackground((BackgroundObservable) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each change helper sets the single bit for its local id only when fieldId is 0, meaning the
     * whole observable changed. It returns true so the base class schedules a rebind; any other
     * fieldId returns false and is ignored.
     */
    private boolean onChangeProgressVisibility(@NonNull ObservableInt visibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorTitle(@NonNull ObservableField<String> errorTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDateBackground(@NonNull BackgroundObservable dateBackground, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorDescription(@NonNull ObservableField<String> errorDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDescription(@NonNull ObservableField<String> description, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorDate(@NonNull ObservableField<String> errorDate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(@NonNull ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDescriptionBackground(@NonNull BackgroundObservable descriptionBG, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Also reached after dateAttrChanged writes new text, because that write goes into the same
     * registered field; executeBindings tests bit 0x100 through the mask 0x1900.
     */
    private boolean onChangeDate(@NonNull ObservableField<String> date, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeButtonText(@NonNull ObservableField<String> buttonText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleBackground(@NonNull BackgroundObservable titleBG, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step, so a change that
        // arrives during this pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // field definitions
        String saveButtonTextStrVal = null;
        // These defaults are what the views receive when a source is absent or its bit is not set:
        // null strings and listeners, and 0 for the visibility.
        int viewModelProgressVisibilityGet = 0;
        String dateLayoutValidationErrorStrVal = null;
        OnClickListener viewModelOnDateClickAndroidViewViewOnClickListener = null;
        TextChangeListener2 viewModelOnDescriptionTextChangedTextChangeListener2 = null;
        DateTextChangeListener viewModelOnDateTextChangedDateTextChangeListener = null;
        SaveClickListener viewModelOnSaveClickSaveClickListener = null;
        TitleTextChangeListener viewModelOnTitleTextChangedTitleTextChangeListener = null;
        String descriptionLayoutValidationErrorStrVal = null;
        String titleLayoutValidationErrorStrVal = null;
        BackgroundObservable dateEditBgValObj = null;
        BackgroundObservable descriptionBGValObj = null;
        BackgroundObservable titleAwardsBGValObj = null;
        String dateValStr = null;
        String titleValStr = null;
        String descriptionValStr = null;
        // The view model is read into a local once, so the whole pass uses a single model.
        PririRoViewModel viewModel = this.viewModel;
        // field conditions
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 = the progressVisibility bit, a view model change, or a full invalidation.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.progressVisibility
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Moves the local id 0 registration to the current observable, replacing any
                // earlier one; passing null drops the registration when there is no view model.
                updateRegistration(0, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            // Listeners are set up only when the view model changed or everything was invalidated.
            // Without a view model they stay null, and the views below then get null listeners.
            if (((dirtyFlags & 0x1800L) != 0) && (viewModel != null)) {
                // read viewModel::onDateClick
                viewModelOnDateClickAndroidViewViewOnClickListener = this.dateClickListener;
                if (viewModelOnDateClickAndroidViewViewOnClickListener == null) {
                    viewModelOnDateClickAndroidViewViewOnClickListener = new OnClickListener();
                    this.dateClickListener = viewModelOnDateClickAndroidViewViewOnClickListener;
                }
                // setValue returns this same listener when the model is non-null, so the cached
                // instance is reused with its model updated.
                viewModelOnDateClickAndroidViewViewOnClickListener = viewModelOnDateClickAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::onDescriptionTextChanged
                viewModelOnDescriptionTextChangedTextChangeListener2 = this.descriptionWatcher;
                if (viewModelOnDescriptionTextChangedTextChangeListener2 == null) {
                    viewModelOnDescriptionTextChangedTextChangeListener2 = new TextChangeListener2();
                    this.descriptionWatcher = viewModelOnDescriptionTextChangedTextChangeListener2;
                }
                viewModelOnDescriptionTextChangedTextChangeListener2 = viewModelOnDescriptionTextChangedTextChangeListener2.setValue(viewModel);
                // read viewModel::onDateTextChanged
                viewModelOnDateTextChangedDateTextChangeListener = this.dateWatcher;
                if (viewModelOnDateTextChangedDateTextChangeListener == null) {
                    viewModelOnDateTextChangedDateTextChangeListener = new DateTextChangeListener();
                    this.dateWatcher = viewModelOnDateTextChangedDateTextChangeListener;
                }
                viewModelOnDateTextChangedDateTextChangeListener = viewModelOnDateTextChangedDateTextChangeListener.setValue(viewModel);
                // read viewModel::onSaveClick
                viewModelOnSaveClickSaveClickListener = this.saveClickListener;
                if (viewModelOnSaveClickSaveClickListener == null) {
                    viewModelOnSaveClickSaveClickListener = new SaveClickListener();
                    this.saveClickListener = viewModelOnSaveClickSaveClickListener;
                }
                viewModelOnSaveClickSaveClickListener = viewModelOnSaveClickSaveClickListener.setValue(viewModel);
                // read viewModel::onTitleTextChanged
                viewModelOnTitleTextChangedTitleTextChangeListener = this.titleWatcher;
                if (viewModelOnTitleTextChangedTitleTextChangeListener == null) {
                    viewModelOnTitleTextChangedTitleTextChangeListener = new TitleTextChangeListener();
                    this.titleWatcher = viewModelOnTitleTextChangedTitleTextChangeListener;
                }
                viewModelOnTitleTextChangedTitleTextChangeListener = viewModelOnTitleTextChangedTitleTextChangeListener.setValue(viewModel);
            }
            // 0x1dfe covers every AwardsAchivement-backed bit plus the two view model bits, but
            // leaves out progressVisibility (0x1) and buttonText (0x200), which come from the view
            // model itself.
            if ((dirtyFlags & 0x1dfeL) != 0) {
                // read viewModel.pririRo
                AwardsAchivement pririRo = null;
                if (viewModel != null) {
                    pririRo = viewModel.getPririRo();
                }
                // Each block below pairs one local-id bit with 0x1800. For example, flags of 0x10
                // alone pass 0x1fff and 0x1dfe, fail every other block except 0x1810, and end up
                // updating only the description text.
                if ((dirtyFlags & 0x1802L) != 0) {
                    // read viewModel.pririRo.getErrorTitle()
                    ObservableField<String> pririRoErrorTitle = null;
                    if (pririRo != null) {
                        pririRoErrorTitle = pririRo.getErrorTitle();
                    }
                    updateRegistration(1, pririRoErrorTitle);
                    if (pririRoErrorTitle != null) {
                        // read viewModel.pririRo.getErrorTitle().get()
                        titleLayoutValidationErrorStrVal = pririRoErrorTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    // read viewModel.pririRo.getDateAwardsBG()
                    BackgroundObservable pririRoDateAwardsBG = null;
                    if (pririRo != null) {
                        pririRoDateAwardsBG = pririRo.getDateAwardsBG();
                    }
                    updateRegistration(2, pririRoDateAwardsBG);
                    // Background observables are passed on as objects, not unwrapped, for
                    // BackgroundBindings.applyBackground to use.
                    dateEditBgValObj = pririRoDateAwardsBG;
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    // read viewModel.pririRo.getErrorDescription()
                    ObservableField<String> pririRoErrorDescription = null;
                    if (pririRo != null) {
                        pririRoErrorDescription = pririRo.getErrorDescription();
                    }
                    updateRegistration(3, pririRoErrorDescription);
                    if (pririRoErrorDescription != null) {
                        // read viewModel.pririRo.getErrorDescription().get()
                        descriptionLayoutValidationErrorStrVal = pririRoErrorDescription.get();
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    // read viewModel.pririRo.getDescription()
                    ObservableField<String> pririRoDescription = null;
                    if (pririRo != null) {
                        pririRoDescription = pririRo.getDescription();
                    }
                    updateRegistration(4, pririRoDescription);
                    if (pririRoDescription != null) {
                        // read viewModel.pririRo.getDescription().get()
                        descriptionValStr = pririRoDescription.get();
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    // read viewModel.pririRo.getErrorDate()
                    ObservableField<String> pririRoErrorDate = null;
                    if (pririRo != null) {
                        pririRoErrorDate = pririRo.getErrorDate();
                    }
                    updateRegistration(5, pririRoErrorDate);
                    if (pririRoErrorDate != null) {
                        // read viewModel.pririRo.getErrorDate().get()
                        dateLayoutValidationErrorStrVal = pririRoErrorDate.get();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    // read viewModel.pririRo.getTitle()
                    ObservableField<String> pririRoTitle = null;
                    if (pririRo != null) {
                        pririRoTitle = pririRo.getTitle();
                    }
                    updateRegistration(6, pririRoTitle);
                    if (pririRoTitle != null) {
                        // read viewModel.pririRo.getTitle().get()
                        titleValStr = pririRoTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    // read viewModel.pririRo.getDescriptionBG()
                    BackgroundObservable pririRoDescriptionBG = null;
                    if (pririRo != null) {
                        pririRoDescriptionBG = pririRo.getDescriptionBG();
                    }
                    updateRegistration(7, pririRoDescriptionBG);
                    descriptionBGValObj = pririRoDescriptionBG;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    // read viewModel.pririRo.getDate()
                    ObservableField<String> pririRoDate = null;
                    if (pririRo != null) {
                        pririRoDate = pririRo.getDate();
                    }
                    updateRegistration(8, pririRoDate);
                    if (pririRoDate != null) {
                        // read viewModel.pririRo.getDate().get()
                        dateValStr = pririRoDate.get();
                    }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    // read viewModel.pririRo.getTitleAwardsBG()
                    BackgroundObservable pririRoTitleAwardsBG = null;
                    if (pririRo != null) {
                        pririRoTitleAwardsBG = pririRo.getTitleAwardsBG();
                    }
                    // The title background uses local id 10, because id 9 belongs to buttonText
                    // below.
                    updateRegistration(10, pririRoTitleAwardsBG);
                    titleAwardsBGValObj = pririRoTitleAwardsBG;
                }
            }
            // 0x1a00 is the buttonText bit combined with the two view model bits.
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.buttonText
                ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateRegistration(9, viewModelButtonText);
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    saveButtonTextStrVal = viewModelButtonText.get();
                }
            }
        }
        // Listeners are attached only when the view model changed. The date click listener goes on
        // both dateEdit and dateLayout.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.saveButton.setOnClickListener(viewModelOnSaveClickSaveClickListener);
            this.dateEdit.setOnClickListener(viewModelOnDateClickAndroidViewViewOnClickListener);
            // The adapter merges the on-change listener and the inverse listener into one watcher
            // on the view; the before and after callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.dateEdit, null, viewModelOnDateTextChangedDateTextChangeListener, null, dateAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, viewModelOnDescriptionTextChangedTextChangeListener2, null, descriptionAttrChanged);
            this.dateLayout.setOnClickListener(viewModelOnDateClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, viewModelOnTitleTextChangedTitleTextChangeListener, null, titleAttrChanged);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonTextStrVal);
        }
        // Each setter below runs under the same mask as the block that read its value, so views
        // whose sources did not change are left alone.
        if ((dirtyFlags & 0x1804L) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.dateEdit, dateEditBgValObj);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.dateEdit, dateValStr);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.descriptionEdit, descriptionBGValObj);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, descriptionValStr);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The error text is null when there is no view model, AwardsAchivement or error field.
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.dateLayout, dateLayoutValidationErrorStrVal, true);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.descriptionLayout, descriptionLayoutValidationErrorStrVal, true);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            com.valnenia.seeker.views.utils.UtilsKt.setInputError(this.titleLayout, titleLayoutValidationErrorStrVal, true);
        }
        // The default 0 equals View.VISIBLE, so the container is shown when there is no view model
        // or no visibility observable.
        if ((dirtyFlags & 0x1801L) != 0) {
            // Applies the value read from progressVisibility, or 0 when it was absent.
            this.container.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            app.binding.BackgroundBindings.applyBackground(this.titleEdit, titleAwardsBGValObj);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, titleValStr);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListener implements android.view.View.OnClickListener {
        private PririRoViewModel value;

        /**
         * Stores the model and returns this, or null for a null model, so the result can be
         * attached to a view directly and clears the listener in the null case.
         */
        public OnClickListener setValue(PririRoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which is dateEdit or dateLayout, to showMonthPicker.
            this.value.showMonthPicker(arg0);
        }
    }

    public static class TextChangeListener2 implements TextViewBindingAdapter.OnTextChanged {
        private PririRoViewModel value;

        /**
         * Same setValue contract as the click listener: this for a non-null model, null otherwise.
         */
        public TextChangeListener2 setValue(PririRoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the description input's text-change arguments unchanged to
            // onDescriptionChanged.
            this.value.onDescriptionChanged(arg0, arg1, arg2, arg3);
        }
    }

    public static class DateTextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private PririRoViewModel value;

        public DateTextChangeListener setValue(PririRoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the date input's text-change arguments unchanged to onDateChanged.
            this.value.onDateChanged(arg0, arg1, arg2, arg3);
        }
    }

    public static class SaveClickListener implements android.view.View.OnClickListener {
        private PririRoViewModel value;

        public SaveClickListener setValue(PririRoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the save button to submit on the stored model.
            this.value.submit(arg0);
        }
    }

    public static class TitleTextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private PririRoViewModel value;

        public TitleTextChangeListener setValue(PririRoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the title input's text-change arguments unchanged to onTitleChanged.
            this.value.onTitleChanged(arg0, arg1, arg2, arg3);
        }
    }

}
