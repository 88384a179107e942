/*
 * Connects a language-entry form layout to a LanguageKnownViewModel and its LanguageKnownModel
 * through Android data binding. Fourteen observables from the view model and its model are
 * registered under local ids 0 to 13. When one of them reports a change, onFieldChange sets the
 * matching bit in dirtyFlags and a rebind is requested. executeBindings later takes and clears
 * those bits under the instance lock, reads only the values whose bits are set and pushes them
 * into the views. In the other direction, four inverse listeners copy the edited text and the
 * three checkbox states back into the model, while small listener holders forward clicks and radio
 * changes to view-model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.languageKnown.LanguageKnownModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import language.LanguageKnownViewModel;

/**
 * Extends RadioFormBinding2, which receives the shared views from the constructor (submit button,
 * text input, radio buttons and group, toolbar binding) and provides the data field that this
 * class reads and writes.
 */
public class LanguageKnownFragmentBinding
        extends RadioFormBinding2 {

    /**
     * No include table is passed to mapBindings; the included toolbar and progress-wheel layouts
     * are bound directly in the constructor from the slots where they land.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives mapBindings a slot for views that carry an id but no binding expression: the toolbar
     * goes to slot 13 and the nested scroll view to slot 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 13);
        sViewsWithIds.put(R.id.nestedScroll, 15);
    }

    /**
     * Each holder is created the first time a non-null view model is bound and then reused; later
     * rebinds only swap the view model it forwards to, so no new listener objects are allocated
     * per pass.
     */
    private PrimaryClickListener firstClickListener;
    private SecondaryClickListener secondClickListener;
    private QuinaryClickListener fifthClickListener;
    private TertiaryClickListener thirdClickListener;
    private ProficiencyChangeListener radioListener;
    private QuaternaryClickListener fourthClickListener;

    // Two-way binding: writes the edited language text back into the model
    private InverseBindingListener languageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text and stores it in model.languagetext. If the view model, its
            // model or that field is null, the edit is dropped without error. Setting the field
            // fires its change callback, which marks bit 0x2000 and leads to a pass that sets the
            // same text again; TextViewBindingAdapter.setText skips text that is unchanged.
            String callbackArg = TextViewBindingAdapter.getTextString(LanguageKnownFragmentBinding.this.inputText);
            LanguageKnownViewModel data = LanguageKnownFragmentBinding.this.data;
            if (data != null) {
                LanguageKnownModel dataModel = data.getModel();
                if (dataModel != null) {
                    ObservableField<String> languageText = dataModel.getLanguagetext();
                    if (languageText != null) {
                        languageText.set(callbackArg);
                    }
                }
            }
        }
    };

    // Two-way binding: writes the speak check state back into the model
    private InverseBindingListener speakStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the speak checkbox changes state and follows the same null chain as the
            // text listener; setting speakStatus marks bit 0x400 for the next pass.
            boolean callbackArg = LanguageKnownFragmentBinding.this.speakCheckBox.isChecked();
            LanguageKnownViewModel data = LanguageKnownFragmentBinding.this.data;
            if (data != null) {
                LanguageKnownModel dataModel = data.getModel();
                if (dataModel != null) {
                    ObservableField<Boolean> speakStatus = dataModel.getSpeakStatus();
                    if (speakStatus != null) {
                        speakStatus.set(callbackArg);
                    }
                }
            }
        }
    };

    // Two-way binding: writes the read check state back into the model
    private InverseBindingListener readStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the speak listener for the read checkbox; setting readStatus marks bit 0x4.
            boolean callbackArg = LanguageKnownFragmentBinding.this.readCheckBox.isChecked();
            LanguageKnownViewModel data = LanguageKnownFragmentBinding.this.data;
            if (data != null) {
                LanguageKnownModel dataModel = data.getModel();
                if (dataModel != null) {
                    ObservableField<Boolean> readStatus = dataModel.getReadStatus();
                    if (readStatus != null) {
                        readStatus.set(callbackArg);
                    }
                }
            }
        }
    };

    // Two-way binding: writes the write check state back into the model
    private InverseBindingListener writeStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the speak listener for the write checkbox; setting writeStatus marks bit
            // 0x1000.
            boolean callbackArg = LanguageKnownFragmentBinding.this.writeCheckBox.isChecked();
            LanguageKnownViewModel data = LanguageKnownFragmentBinding.this.data;
            if (data != null) {
                LanguageKnownModel dataModel = data.getModel();
                if (dataModel != null) {
                    ObservableField<Boolean> writeStatus = dataModel.getWriteStatus();
                    if (writeStatus != null) {
                        writeStatus.set(callbackArg);
                    }
                }
            }
        }
    };

    /**
     * Pending-update bits. Bits 0x1 to 0x2000 follow local observable ids 0 to 13 as 1 << id,
     * 0x4000 marks a new view model and 0x8000 marks a full rebind. The field starts at -1 so work
     * is pending until the constructor's invalidateAll narrows it to 0x8000; every read and write
     * is done under the instance lock.
     */
    private long dirtyFlags = -1L;

    private final CoordinatorLayout rootLayout;

    private final TextInputLayout languageTextLayout;
    private final CheckBox speakCheckBox;
    private final RelativeLayout languageContainer;
    /**
     * Holds the progress-wheel binding from slot 14 when that slot was filled, and null otherwise;
     * nothing else in this class reads it.
     */
    private final ProgressWheelBinding includedLayout2;
    private final AppCompatImageView expandIcon;
    private final CheckBox readCheckBox;
    private final CheckBox writeCheckBox;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array, placing views by their
     * layout tags and by the sViewsWithIds table; the private constructor then unpacks that array
     * by index.
     */
    public LanguageKnownFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LanguageKnownFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 14 tells the base class how many observable local ids exist, sizing its registration
        // table for ids 0 to 13. The toolbar binding is created only when slot 13 holds a view.
        super(component, root, 14,
                (Button) bindings[11], (AppCompatEditText) bindings[2], (NestedScrollView) bindings[15],
                (RadioButton) bindings[5], (RadioButton) bindings[7], (RadioButton) bindings[6],
                (RadioGroup) bindings[4], (bindings[13] != null) ? AppBarBinding2.bind((View) bindings[13]) : null);
        // The layout tags on bound views only serve to locate them during mapBindings, so each one
        // is cleared once the view has been captured.
        this.submitButton.setTag(null);
        this.inputText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageTextLayout = (TextInputLayout) bindings[1];
        this.languageTextLayout.setTag(null);
        this.speakCheckBox = (CheckBox) bindings[10];
        this.speakCheckBox.setTag(null);
        this.languageContainer = (RelativeLayout) bindings[12];
        this.languageContainer.setTag(null);
        // Slot 14 is the included progress-wheel layout; without a null check, binding a missing
        // include would fail.
        this.includedLayout2 = (bindings[14] != null) ? ProgressWheelBinding.bind((View) bindings[14]) : null;
        this.expandIcon = (AppCompatImageView) bindings[3];
        this.expandIcon.setTag(null);
        this.readCheckBox = (CheckBox) bindings[8];
        this.readCheckBox.setTag(null);
        this.writeCheckBox = (CheckBox) bindings[9];
        this.writeCheckBox.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.radioGroup.setTag(null);
        // Attaches this binding to the root view so that later lookups of the binding from that
        // view return this instance.
        setRootTag(root);
        // Sets only the full-rebind bit and schedules a pass. Every block in executeBindings tests
        // a mask containing 0x8000, so the first pass fills all views and installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from an observable, a new view model
            // or a full rebind.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is 0x8000. It replaces the other bits instead of adding to them, which loses
            // nothing because every mask in executeBindings already includes 0x8000.
            this.dirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 2, the view model, is accepted. Any other id returns false so the
        // caller knows this layout lacks that variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setData((LanguageKnownViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot used by the matching updateRegistration call in
        // executeBindings, so each case must keep the same number as its registration. For
        // example, speakStatus is registered as 10 and lands in onChangeSpeakStatus, which sets
        // bit 0x400. Ids outside 0 to 13 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressVisibility((ObservableInt) observable, fieldId);
            case 1 :
                return onChangeSliderValue((ObservableField<Float>) observable, fieldId);
            case 2 :
                return onChangeReadStatus((ObservableField<Boolean>) observable, fieldId);
            case 3 :
                return onChangeButtonText((ObservableField<String>) observable, fieldId);
            case 4 :
                return onChangeOpacity((ObservableFloat) observable, fieldId);
            case 5 :
                return onChangeProficientSelected((ObservableField<Boolean>) observable, fieldId);
            case 6 :
                return onChangeLanguageBackground((BackgroundObservable) observable, fieldId);
            case 7 :
                return onChangeExpertSelected((ObservableField<Boolean>) observable, fieldId);
            case 8 :
                return onChangeBeginnerSelected((ObservableField<Boolean>) observable, fieldId);
            case 9 :
                return onChangeSaveEnabled((ObservableBoolean) observable, fieldId);
            case 10 :
                return onChangeSpeakStatus((ObservableField<Boolean>) observable, fieldId);
            case 11 :
                return onChangeContentVisibility((ObservableInt) observable, fieldId);
            case 12 :
                return onChangeWriteStatus((ObservableField<Boolean>) observable, fieldId);
            case 13 :
                return onChangeLanguageText((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressVisibility(ObservableInt observable, int fieldId) {
        // Only field id 0, the whole-value notification an observable field sends when set, marks
        // bit 0x1 = 1 << 0; any other property id returns false and causes no rebind. Every
        // handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSliderValue(ObservableField<Float> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadStatus(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOpacity(ObservableFloat observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProficientSelected(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * BackgroundObservable uses the same whole-value rule; id 6 gives bit 0x40.
     */
    private boolean onChangeLanguageBackground(BackgroundObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpertSelected(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeginnerSelected(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 also refreshes the language-pick click listener, because that listener is read
     * under the saveEnabled mask.
     */
    private boolean onChangeSaveEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeakStatus(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWriteStatus(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 (id 13) is tested through mask 0xe000, which the model block and the text block
     * share.
     */
    private boolean onChangeLanguageText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable LanguageKnownViewModel Data) {
        // The reference is stored first, and then bit 0x4000 is set; because every data-dependent
        // mask contains 0x4000, the next pass re-reads each observable from the new view model and
        // re-points every listener holder. notifyPropertyChanged(2) informs any outer observer
        // that variable 2 changed.
        this.data = Data;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a nested field is null:
        // null text, unchecked boxes, alpha and rotation 0, and a visibility int of 0, which
        // equals View.VISIBLE.
        ObservableInt progressVisibility = null;
        LanguageKnownViewModel data = this.data;
        PrimaryClickListener dataSpeakChecked = null;
        ObservableField<Boolean> readStatus = null;
        float dataOpacity = 0f;
        ObservableFloat opacity = null;
        ObservableField<Float> sliderValue = null;
        float sliderValueGet = 0f;
        BackgroundObservable languageBG = null;
        ObservableField<Boolean> speakStatus = null;
        ObservableField<Boolean> writeStatus = null;
        String dataLevelText = null;
        SecondaryClickListener dataReadChecked = null;
        boolean checkedOneGet = false;
        boolean dataSaveEnabled = false;
        ObservableField<String> dataButtonText = null;
        String dataButtonTextGet = null;
        QuaternaryClickListener dataSaveClicked = null;
        ObservableInt contentVisibility = null;
        int expandIconVisibility = 0;
        int DataProgressVisibility = 0;
        ProficiencyChangeListener dataProficiencyChanged = null;
        boolean checkedTwoGet = false;
        boolean checkedThreeGet = false;
        TertiaryClickListener dataWriteChecked = null;
        LanguageKnownModel dataModel = null;
        QuinaryClickListener dataLanguagePick = null;
        ObservableBoolean dataSaveEnabledO = null;
        ObservableField<String> languageText = null;
        ObservableField<Boolean> dataProficientSelectedO = null;
        boolean proficientSelectedGet = false;
        ObservableField<Boolean> dataExpertSelectedO = null;
        boolean expertSelectedGet = false;
        ObservableField<Boolean> dataBeginnerSelectedO = null;
        boolean beginnerSelectedGet = false;

        // Mask 0xc001 combines the full-rebind bit 0x8000, the view-model bit 0x4000 and
        // progressVisibility's own bit 0x1; each read block below uses this pattern with its
        // field's bit.
        if ((dirtyFlags & 0xc001) != 0) {
            if (data != null) {
                // read data.progressVisibility
                progressVisibility = data.getProgressVisibility();
            }
            // updateRegistration moves local id 0's change listener to the new observable, or
            // drops it when the value is null, so fields of a replaced view model no longer
            // trigger rebinds.
            updateRegistration(0, progressVisibility);
            if (progressVisibility != null) {
                // read data.progressVisibility.get()
                DataProgressVisibility = progressVisibility.get();
            }
        }
        // The holders depend only on the view-model reference, so they are refreshed only on a
        // full rebind or a new view model. With a null view model they all stay null, and the
        // views below get null listeners.
        if ((dirtyFlags & 0xc000) != 0) {
            if (data != null) {
                // read data::onSpeakChecked
                dataSpeakChecked = (((this.firstClickListener == null) ? (this.firstClickListener = new PrimaryClickListener()) : this.firstClickListener).setValue(data));
                // read data::onReadChecked
                dataReadChecked = (((this.secondClickListener == null) ? (this.secondClickListener = new SecondaryClickListener()) : this.secondClickListener).setValue(data));
                // read data::onWriteChecked
                dataWriteChecked = (((this.thirdClickListener == null) ? (this.thirdClickListener = new TertiaryClickListener()) : this.thirdClickListener).setValue(data));
                // read data::onProficiencyChanged
                dataProficiencyChanged = (((this.radioListener == null) ? (this.radioListener = new ProficiencyChangeListener()) : this.radioListener).setValue(data));
                // read data::onSaveClicked
                dataSaveClicked = (((this.fourthClickListener == null) ? (this.fourthClickListener = new QuaternaryClickListener()) : this.fourthClickListener).setValue(data));
            }
        }
        if ((dirtyFlags & 0xc002) != 0) {
            if (data != null) {
                // read data.sliderValue
                sliderValue = data.getSliderValue();
            }
            updateRegistration(1, sliderValue);
            if (sliderValue != null) {
                // read safeUnbox(data.sliderValue.get())
                sliderValueGet = safeUnbox(sliderValue.get());
            }
        }
        // 0xf444 combines the bits of every model-owned field (0x4, 0x40, 0x400, 0x1000, 0x2000)
        // with 0x4000 and 0x8000, so getModel is called only when one of those five may need
        // re-reading. Example: ticking the speak box marks 0x400; 0x400 & 0xf444 and 0x400 &
        // 0xc400 are both nonzero, but the read, background, write and text masks are not, so only
        // the speak block runs.
        if ((dirtyFlags & 0xf444) != 0) {
            if (data != null) {
                // read data.model
                dataModel = data.getModel();
            }
            if ((dirtyFlags & 0xc004) != 0) {
                if (dataModel != null) {
                    // read data.model.readStatus
                    readStatus = dataModel.getReadStatus();
                }
                updateRegistration(2, readStatus);
                if (readStatus != null) {
                    // read data.model.readStatus.get()
                    checkedOneGet = safeUnbox(readStatus.get());
                }
            }
            if ((dirtyFlags & 0xc040) != 0) {
                if (dataModel != null) {
                    // read data.model.languageBG
                    languageBG = dataModel.getLanguageBG();
                }
                // The background observable is registered for change callbacks, and the observable
                // itself, not a value read from it, is later handed to
                // BackgroundBindings.applyBackground.
                updateRegistration(6, languageBG);
            }
            if ((dirtyFlags & 0xc400) != 0) {
                if (dataModel != null) {
                    // read data.model.speakStatus
                    speakStatus = dataModel.getSpeakStatus();
                }
                updateRegistration(10, speakStatus);
                if (speakStatus != null) {
                    // read data.model.speakStatus.get()
                    checkedTwoGet = safeUnbox(speakStatus.get());
                }
            }
            if ((dirtyFlags & 0xd000) != 0) {
                if (dataModel != null) {
                    // read data.model.writeStatus
                    writeStatus = dataModel.getWriteStatus();
                }
                updateRegistration(12, writeStatus);
                if (writeStatus != null) {
                    // read data.model.writeStatus.get()
                    checkedThreeGet = safeUnbox(writeStatus.get());
                }
            }
            if ((dirtyFlags & 0xe000) != 0) {
                if (dataModel != null) {
                    // read data.model.languagetext
                    languageText = dataModel.getLanguagetext();
                }
                updateRegistration(13, languageText);
                if (languageText != null) {
                    // read data.model.languagetext.get()
                    dataLevelText = languageText.get();
                }
            }
        }
        if ((dirtyFlags & 0xc008) != 0) {
            if (data != null) {
                // read data.buttonText
                dataButtonText = data.getButtonText();
            }
            updateRegistration(3, dataButtonText);
            if (dataButtonText != null) {
                // read data.buttonText.get()
                dataButtonTextGet = dataButtonText.get();
            }
        }
        if ((dirtyFlags & 0xc010) != 0) {
            if (data != null) {
                // read data.opacity
                opacity = data.getOpacity();
            }
            updateRegistration(4, opacity);
            if (opacity != null) {
                // read data.opacity.get()
                dataOpacity = opacity.get();
            }
        }
        if ((dirtyFlags & 0xc020) != 0) {
            if (data != null) {
                // read data.proficientSelected
                dataProficientSelectedO = data.getProficientSelected();
            }
            updateRegistration(5, dataProficientSelectedO);
            if (dataProficientSelectedO != null) {
                // read data.proficientSelected.get()
                proficientSelectedGet = safeUnbox(dataProficientSelectedO.get());
            }
        }
        // The language-pick listener is refreshed under mask 0xc200, so a saveEnabled change also
        // re-reads it along with full and view-model rebinds.
        if ((dirtyFlags & 0xc200) != 0) {
            if (data != null) {
                // read data::onLanguagePick
                dataLanguagePick = (((this.fifthClickListener == null) ? (this.fifthClickListener = new QuinaryClickListener()) : this.fifthClickListener).setValue(data));
                // read data.saveEnabled
                dataSaveEnabledO = data.getSaveEnabled();
            }
            updateRegistration(9, dataSaveEnabledO);
            if (dataSaveEnabledO != null) {
                // read data.saveEnabled.get()
                dataSaveEnabled = dataSaveEnabledO.get();
            }
        }
        if ((dirtyFlags & 0xc080) != 0) {
            if (data != null) {
                // read data.expertSelected
                dataExpertSelectedO = data.getExpertSelected();
            }
            updateRegistration(7, dataExpertSelectedO);
            if (dataExpertSelectedO != null) {
                // read data.expertSelected.get()
                expertSelectedGet = safeUnbox(dataExpertSelectedO.get());
            }
        }
        if ((dirtyFlags & 0xc100) != 0) {
            if (data != null) {
                // read data.beginnerSelected
                dataBeginnerSelectedO = data.getBeginnerSelected();
            }
            updateRegistration(8, dataBeginnerSelectedO);
            if (dataBeginnerSelectedO != null) {
                // read data.beginnerSelected.get()
                beginnerSelectedGet = safeUnbox(dataBeginnerSelectedO.get());
            }
        }
        if ((dirtyFlags & 0xc800) != 0) {
            if (data != null) {
                // read data.contentVisibility
                contentVisibility = data.getContentVisibility();
            }
            updateRegistration(11, contentVisibility);
            if (contentVisibility != null) {
                // read data.contentVisibility.get()
                expandIconVisibility = contentVisibility.get();
            }
        }
        // The checkboxes get click listeners in addition to the inverse check listeners, so one
        // tap both writes the check state into the model and calls the view-model method.
        if ((dirtyFlags & 0xc000) != 0) {
            this.submitButton.setOnClickListener(dataSaveClicked);
            this.speakCheckBox.setOnClickListener(dataSpeakChecked);
            this.readCheckBox.setOnClickListener(dataReadChecked);
            this.writeCheckBox.setOnClickListener(dataWriteChecked);
            // No inverse listener is passed, so a radio change reaches the view model only through
            // onProficiencyChanged; checked state moves into the radios only from the three
            // selected fields.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, dataProficiencyChanged, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xc008) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, dataButtonTextGet);
        }
        if ((dirtyFlags & 0xc010) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.inputText.setAlpha(dataOpacity);
            }
        }
        if ((dirtyFlags & 0xc040) != 0) {
            // Runs when the background observable changes, on a new view model or on a full
            // rebind, and passes null when no model is present.
            BackgroundBindings.applyBackground(this.inputText, languageBG);
        }
        if ((dirtyFlags & 0xc200) != 0) {
            // Both setEnabled and the clickable flag given to setOnClick follow saveEnabled, so
            // when it is false the field is neither editable nor clickable even though it still
            // holds the pick listener.
            this.inputText.setEnabled(dataSaveEnabled);
            ViewBindingAdapter.setOnClick(this.inputText, dataLanguagePick, dataSaveEnabled);
        }
        if ((dirtyFlags & 0xe000) != 0) {
            TextViewBindingAdapter.setText(this.inputText, dataLevelText);
        }
        // Runs only on a full rebind, not for a new view model, because the inverse listeners read
        // the current data field each time they fire and need installing just once.
        if ((dirtyFlags & 0x8000) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, languageTextListener);
            // Called once with null and TRUE; what it does with them depends on
            // UtilsKt.setInputError.
            UtilsKt.setInputError(this.languageTextLayout, null, Boolean.TRUE);
            CompoundButtonBindingAdapter.setListeners(this.speakCheckBox, null, speakStatusListener);
            CompoundButtonBindingAdapter.setListeners(this.readCheckBox, null, readStatusListener);
            CompoundButtonBindingAdapter.setListeners(this.writeCheckBox, null, writeStatusListener);
        }
        if ((dirtyFlags & 0xc400) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs,
            // which stops the inverse listener from looping on a value it has just written.
            CompoundButtonBindingAdapter.setChecked(this.speakCheckBox, checkedTwoGet);
        }
        if ((dirtyFlags & 0xc001) != 0) {
            // The container's visibility comes straight from progressVisibility as an int, so that
            // field is expected to hold a View visibility constant.
            this.languageContainer.setVisibility(DataProgressVisibility);
        }
        if ((dirtyFlags & 0xc800) != 0) {
            this.expandIcon.setVisibility(expandIconVisibility);
        }
        if ((dirtyFlags & 0xc002) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                // The slider value is used directly as the rotation in degrees, for example 180f
                // turns the icon upside down and a null value gives 0.
                this.expandIcon.setRotation(sliderValueGet);
            }
        }
        if ((dirtyFlags & 0xc004) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.readCheckBox, checkedOneGet);
        }
        if ((dirtyFlags & 0xd000) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.writeCheckBox, checkedThreeGet);
        }
        if ((dirtyFlags & 0xc100) != 0) {
            // beginnerSelected drives the first radio, expertSelected the second and
            // proficientSelected the third; each is set on its own from its own field.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, beginnerSelectedGet);
        }
        if ((dirtyFlags & 0xc080) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, expertSelectedGet);
        }
        if ((dirtyFlags & 0xc020) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, proficientSelectedGet);
        }
    }

    /**
     * setValue returns the holder itself for a non-null view model and null otherwise, so
     * executeBindings can pass the result straight to setOnClickListener and clear the listener
     * when no view model is bound. Clicks on the speak checkbox go to onSpeakChecked.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private LanguageKnownViewModel value;

        public PrimaryClickListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onSpeakChecked(view);
        }
    }

    /**
     * Same holder pattern, forwarding clicks on the read checkbox to onReadChecked.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private LanguageKnownViewModel value;

        public SecondaryClickListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onReadChecked(view);
        }
    }

    /**
     * Same holder pattern, forwarding clicks on the write checkbox to onWriteChecked.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener {
        private LanguageKnownViewModel value;

        public TertiaryClickListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onWriteChecked(view);
        }
    }

    /**
     * Same holder pattern for the radio group, passing the group and the newly checked id to
     * onProficiencyChanged.
     */
    public static class ProficiencyChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
        private LanguageKnownViewModel value;

        public ProficiencyChangeListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            this.value.onProficiencyChanged(group, checkedId);
        }
    }

    /**
     * Same holder pattern, attached to the submit button and forwarding to onSaveClicked.
     */
    public static class QuaternaryClickListener implements android.view.View.OnClickListener {
        private LanguageKnownViewModel value;

        public QuaternaryClickListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onSaveClicked(view);
        }
    }

    /**
     * Same holder pattern, attached to the text input through setOnClick and forwarding to
     * onLanguagePick.
     */
    public static class QuinaryClickListener implements android.view.View.OnClickListener {
        private LanguageKnownViewModel value;

        public QuinaryClickListener setValue(LanguageKnownViewModel value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onLanguagePick(view);
        }
    }
}
