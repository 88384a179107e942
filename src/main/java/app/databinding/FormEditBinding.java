/*
 * Binds an advanced-search form layout to an AdvancedSearchViewModel and its AdvancedSearchModel,
 * in both directions. Model values go out to text fields, backgrounds, error hints, a visibility,
 * icon rotations and the submit button, and typed text comes back into model fields. setData,
 * invalidateAll and the per-observable onFieldChange handlers only OR bits into dirtyFlags.
 * executeBindings later takes and clears those bits in one locked step, re-reads just the
 * observables whose bits are set, re-registers listeners on them and applies each value to its
 * views. Seven inverse callbacks write view text into the model, while six text-watcher stubs and
 * two click stubs forward user events to view-model handlers.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.advancedsearch.AdvancedSearchViewModel;
import app.search.advanced.AdvancedSearchModel;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * The views CardFormBinding2 exposes, such as the inputs, the layouts, the button and titleText,
 * are passed up through the super constructor. Views only this class touches are kept in the
 * private final fields below. The one bindable variable is the view model held in data.
 */
public class FormEditBinding extends CardFormBinding2 {
/**
 * No included layouts are declared, so mapBindings receives null for them.
 */
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps view ids to slots in the bindings array for the views located by id: the toolbar goes to
 * slot 23 and the bottom card to slot 24.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.toolbarLayout, 23);
sViewsWithIds.put(R.id.cvBottom, 24);
}
// views
private final android.widget.LinearLayout contentLayout;
/**
 * Shows the model's Curriencies value as one-way text, with no inverse callback.
 */
private final android.widget.TextView titleText2;
/**
 * Its visibility comes straight from the model's loadingVisibility int.
 */
private final android.widget.RelativeLayout sectionLayout;
/**
 * Receives the skills hint through setInputError.
 */
private final com.google.android.material.textfield.TextInputLayout firstInputLayout;
/**
 * Two-way bound to the model's skills field, with its background driven by the experience filter.
 */
private final androidx.appcompat.widget.AppCompatEditText mainEditText;
/**
 * firstIcon through fifthIcon all take the same rotation, the view model's slider progress.
 */
private final androidx.appcompat.widget.AppCompatImageView firstIcon;
private final androidx.appcompat.widget.AppCompatImageView secondIcon;
private final androidx.appcompat.widget.AppCompatImageView thirdIcon;
private final androidx.appcompat.widget.AppCompatImageView fourthIcon;
/**
 * Receives the industry hint as an error and also carries the shared field-click listener.
 */
private final com.google.android.material.textfield.TextInputLayout secondInputLayout;
private final androidx.appcompat.widget.AppCompatImageView fifthIcon;
// listeners
private PrimaryClickListener primaryClickListener;
private SecondaryClickListener secondaryClickListener;
private PrimaryTextWatcher primaryWatcher;
private SecondaryTextWatcher secondaryWatcher;
private TertiaryTextWatcher tertiaryWatcher;
private QuaternaryTextWatcher quaternaryWatcher;
private QuinaryTextWatcher quinaryWatcher;
private SenaryTextWatcher senaryWatcher;
// two-way text bindings, writing the view text back into the model
private androidx.databinding.InverseBindingListener firstPropertyCallback;
private androidx.databinding.InverseBindingListener secondPropertyCallback;
private androidx.databinding.InverseBindingListener thirdPropertyCallback;
private androidx.databinding.InverseBindingListener fourthPropertyCallback;
private androidx.databinding.InverseBindingListener fifthPropertyCallback;
private androidx.databinding.InverseBindingListener sixthPropertyCallback;
private androidx.databinding.InverseBindingListener seventhPropertyCallback;
// dirty flag: bits 0-22 track observed fields, bit 23 the view model, bit 24 a full rebind
private  long dirtyFlags = -0x1L;
/**
 * Locates the 25 views under root, with slots 23 and 24 found by id through sViewsWithIds and the
 * rest by their layout tags, and hands the array to the private constructor.
 */
public FormEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
}
private FormEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root
, Object[] bindings) {
// The 23 passed here is the number of observable slots, matching the local field ids 0 to 22 used
// by onFieldChange and updateRegistration. Slot 23 holds the toolbar view; when it is null, no
// AppBarBinding2 is built and null is passed instead.
super(bindingComponent, root, 23
, (android.widget.Button) bindings[22]
, (androidx.cardview.widget.CardView) bindings[24]
, (androidx.appcompat.widget.AppCompatEditText) bindings[20]
, (androidx.appcompat.widget.AppCompatEditText) bindings[17]
, (androidx.appcompat.widget.AppCompatEditText) bindings[5]
, (androidx.appcompat.widget.AppCompatEditText) bindings[2]
, (androidx.appcompat.widget.AppCompatEditText) bindings[8]
, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
, (com.google.android.material.textfield.TextInputLayout) bindings[19]
, (com.google.android.material.textfield.TextInputLayout) bindings[16]
, (com.google.android.material.textfield.TextInputLayout) bindings[4]
, (com.google.android.material.textfield.TextInputLayout) bindings[1]
, (bindings[23] != null) ? AppBarBinding2.bind((android.view.View) bindings[23]) : null
, (android.widget.TextView) bindings[11]
);
// Reads firstInput's text and stores it in the model's location field.
this.firstPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(firstInput);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                // If the view model, its data model or the field is null, for example before
                // setData has been called, the typed text is simply not stored and nothing throws.
                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getLocation();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for secondInput, writing into the model's locationid field.
this.secondPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(secondInput);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getLocationid();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for thirdInput, writing into the model's years field.
this.thirdPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(thirdInput);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getYears();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for fourthInput, writing into the model's salaryTitle field.
this.fourthPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(fourthInput);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getSalaryTitle();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for fifthInput, writing into the model's industry field.
this.fifthPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(fifthInput);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getIndustry();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for mainEditText, this class's own field, writing into the model's skills field.
this.sixthPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(mainEditText);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getSkills();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// Same pattern for titleText, writing into the model's function field. This callback is attached
// only on a full rebind.
this.seventhPropertyCallback = new androidx.databinding.InverseBindingListener() {
@Override
public void onChange() {
String newValue = TextViewBindingAdapter.getTextString(titleText);
AdvancedSearchViewModel dataVm = data;

                boolean  dataVmJavaLangObjectNull = false;

                dataVmJavaLangObjectNull = (dataVm) != (null);
                if (dataVmJavaLangObjectNull) {
                    AdvancedSearchModel dataModel = dataVm.getDataModel();
                    if (dataModel != null) {
                        ObservableField<String> field = dataModel.getFunction();
                        if (field != null) {
                            field.set(newValue);
                        }
                    }
                }
            }
        }
;
// mapBindings has already used these tags to find each view, so they are cleared and the views'
// tag slot is left unused by the binding.
this.submitButton.setTag(null);
this.firstInput.setTag(null);
this.secondInput.setTag(null);
this.thirdInput.setTag(null);
this.fourthInput.setTag(null);
this.fifthInput.setTag(null);
this.iconImage.setTag(null);
// The views only this class uses are taken from their fixed slots in bindings and are likewise
// untagged.
this.contentLayout =
(android.widget.LinearLayout) bindings[0];
this.contentLayout.setTag(null);
this.titleText2 =
(android.widget.TextView) bindings[10];
this.titleText2.setTag(null);
this.sectionLayout =
(android.widget.RelativeLayout) bindings[13];
this.sectionLayout.setTag(null);
this.firstInputLayout =
(com.google.android.material.textfield.TextInputLayout) bindings[14];
this.firstInputLayout.setTag(null);
this.mainEditText =
(androidx.appcompat.widget.AppCompatEditText) bindings[15];
this.mainEditText.setTag(null);
this.firstIcon =
(androidx.appcompat.widget.AppCompatImageView) bindings[18];
this.firstIcon.setTag(null);
this.secondIcon =
(androidx.appcompat.widget.AppCompatImageView) bindings[21];
this.secondIcon.setTag(null);
this.thirdIcon =
(androidx.appcompat.widget.AppCompatImageView) bindings[3];
this.thirdIcon.setTag(null);
this.fourthIcon =
(androidx.appcompat.widget.AppCompatImageView) bindings[6];
this.fourthIcon.setTag(null);
this.secondInputLayout =
(com.google.android.material.textfield.TextInputLayout) bindings[7];
this.secondInputLayout.setTag(null);
this.fifthIcon =
(androidx.appcompat.widget.AppCompatImageView) bindings[9];
this.fifthIcon.setTag(null);
this.firstLayout.setTag(null);
this.secondLayout.setTag(null);
this.thirdLayout.setTag(null);
this.fourthLayout.setTag(null);
this.titleText.setTag(null);
// setRootTag ties this binding to root, so the data binding library can return the same binding
// for that view later.
setRootTag(root);
// Schedules the first full pass. Until executeBindings runs, no view holds model values, listeners
// or watchers.
invalidateAll();
}
@Override
public void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x1000000L;
}
requestRebind();
}
@Override
public boolean hasPendingBindings() {
synchronized (this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}
@Override
public boolean setVariable(int variableId, Object variable)  {
boolean variableSet = true;
switch(variableId) {
case (2) : {
setData((AdvancedSearchViewModel) variable);
break;
}
default: {
variableSet = false;
}
}    return variableSet;
}

@Override
public void setData(AdvancedSearchViewModel data) {
this.data = data;
synchronized(this) {
dirtyFlags |= 0x800000L;
}
// Tells observers of this binding that variable 2 changed.
notifyPropertyChanged(2);
super.requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
    return onChangeDataModelSkillsHint((ObservableField<String>) object, fieldId);
case 1 :
    return onChangeDataModelLocationFilter((BackgroundObservable) object, fieldId);
case 2 :
    return onChangeDataModelLocation((ObservableField<String>) object, fieldId);
case 3 :
    return onChangeDataModelLoadingVisibility((ObservableInt) object, fieldId);
case 4 :
    return onChangeDataModelYears((ObservableField<String>) object, fieldId);
case 5 :
    return onChangeDataVmSliderProgress((ObservableField<Float>) object, fieldId);
case 6 :
    return onChangeDataModelLocationHint((ObservableField<String>) object, fieldId);
case 7 :
    return onChangeDataModelIndustryHint((ObservableField<String>) object, fieldId);
case 8 :
    return onChangeDataModelFunction((ObservableField<String>) object, fieldId);
case 9 :
    return onChangeDataModelIndustry((ObservableField<String>) object, fieldId);
case 10 :
    return onChangeDataModelJobTypeFilter((BackgroundObservable) object, fieldId);
case 11 :
    return onChangeDataModelCompanyFilter((BackgroundObservable) object, fieldId);
case 12 :
    return onChangeDataModelSalaryTitle((ObservableField<String>) object, fieldId);
case 13 :
    return onChangeDataModelCandidateFilter((BackgroundObservable) object, fieldId);
case 14 :
    return onChangeDataModelLocationid((ObservableField<String>) object, fieldId);
case 15 :
    return onChangeDataModelSalaryTitleHint((ObservableField<String>) object, fieldId);
case 16 :
    return onChangeDataModelSkills((ObservableField<String>) object, fieldId);
case 17 :
    return onChangeDataModelCurriencies((ObservableField<String>) object, fieldId);
case 18 :
    return onChangeDataModelYearsHint((ObservableField<String>) object, fieldId);
case 19 :
    return onChangeDataVmSubmitEnabled((ObservableBoolean) object, fieldId);
case 20 :
    return onChangeDataModelExperienceFilter((BackgroundObservable) object, fieldId);
case 21 :
    return onChangeDataModelLocationIdHint((ObservableField<String>) object, fieldId);
case 22 :
    return onChangeDataModelSalaryFilter((BackgroundObservable) object, fieldId);
}
return false;
}
/**
 * Only fieldId 0, a notification for the whole observable as ObservableField.set sends, marks bit
 * 0 (0x1). Any other field id returns false and schedules nothing. Every handler below follows
 * this shape with its own bit.
 */
private boolean onChangeDataModelSkillsHint(ObservableField<String> DataModelSkillsHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x1L;
}
return true;
}
return false;
}
/**
 * Only whole-object notifications count. A change BackgroundObservable reports for one named
 * property returns false, so applyBackground is not rerun for it.
 */
private boolean onChangeDataModelLocationFilter(BackgroundObservable DataModelLocationFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x2L;
}
return true;
}
return false;
}
private boolean onChangeDataModelLocation(ObservableField<String> DataModelLocation, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x4L;
}
return true;
}
return false;
}
/**
 * Bit 3 (0x8) refreshes only sectionLayout's visibility.
 */
private boolean onChangeDataModelLoadingVisibility(ObservableInt DataModelLoadingVisibility, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x8L;
}
return true;
}
return false;
}
private boolean onChangeDataModelYears(ObservableField<String> DataModelYears, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x10L;
}
return true;
}
return false;
}
/**
 * Bit 5 (0x20) and bit 19 are the only two field bits that executeBindings reads straight from the
 * view model rather than from its data model.
 */
private boolean onChangeDataVmSliderProgress(ObservableField<Float> DataVmSliderProgress, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x20L;
}
return true;
}
return false;
}
private boolean onChangeDataModelLocationHint(ObservableField<String> DataModelLocationHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x40L;
}
return true;
}
return false;
}
private boolean onChangeDataModelIndustryHint(ObservableField<String> DataModelIndustryHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x80L;
}
return true;
}
return false;
}
private boolean onChangeDataModelFunction(ObservableField<String> DataModelFunction, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x100L;
}
return true;
}
return false;
}
private boolean onChangeDataModelIndustry(ObservableField<String> DataModelIndustry, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x200L;
}
return true;
}
return false;
}
/**
 * Bit 10 (0x400) reapplies fourthInput's background.
 */
private boolean onChangeDataModelJobTypeFilter(BackgroundObservable DataModelJobTypeFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x400L;
}
return true;
}
return false;
}
private boolean onChangeDataModelCompanyFilter(BackgroundObservable DataModelCompanyFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x800L;
}
return true;
}
return false;
}
private boolean onChangeDataModelSalaryTitle(ObservableField<String> DataModelSalaryTitle, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x1000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelCandidateFilter(BackgroundObservable DataModelCandidateFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x2000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelLocationid(ObservableField<String> DataModelLocationid, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x4000L;
}
return true;
}
return false;
}
/**
 * Bit 15 (0x8000) refreshes the error shown on fourthLayout.
 */
private boolean onChangeDataModelSalaryTitleHint(ObservableField<String> DataModelSalaryTitleHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x8000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelSkills(ObservableField<String> DataModelSkills, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x10000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelCurriencies(ObservableField<String> DataModelCurriencies, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x20000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelYearsHint(ObservableField<String> DataModelYearsHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x40000L;
}
return true;
}
return false;
}
/**
 * Bit 19 (0x80000) drives both the submit button's listener and its clickable state.
 */
private boolean onChangeDataVmSubmitEnabled(ObservableBoolean DataVmSubmitEnabled, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x80000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelExperienceFilter(BackgroundObservable DataModelExperienceFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x100000L;
}
return true;
}
return false;
}
private boolean onChangeDataModelLocationIdHint(ObservableField<String> DataModelLocationIdHint, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x200000L;
}
return true;
}
return false;
}
/**
 * Bit 22 (0x400000) is the highest field bit. Its mask, 0x1c00000, is this bit plus bits 23 and
 * 24.
 */
private boolean onChangeDataModelSalaryFilter(BackgroundObservable DataModelSalaryFilter, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
dirtyFlags |= 0x400000L;
}
return true;
}
return false;
}
@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = this.dirtyFlags;
this.dirtyFlags = 0;
}
// Every local below starts at a default: null, 0, 0.0F or false. It keeps that default when the
// view model, model or observable is absent, so the views are cleared rather than left showing old
// values.
AdvancedSearchViewModel dataVm = data;
PrimaryClickListener dataVmOnFieldClick = null;
SecondaryClickListener dataVmOnSubmitClick = null;
PrimaryTextWatcher dataVmOnMainTextChanged = null;
SecondaryTextWatcher dataVmOnFirstTextChanged = null;
TertiaryTextWatcher dataVmOnThirdTextChanged = null;
QuaternaryTextWatcher dataVmOnFourthTextChanged = null;
QuinaryTextWatcher dataVmOnSecondTextChanged = null;
SenaryTextWatcher dataVmOnFifthTextChanged = null;
float dataVmSliderProgressGet = 0.0F;
boolean dataVmSubmitEnabled = false;
int dataModelLoadingVisibilityGet = 0;
String dataModelSkillsHintGet = null;
String dataModelLocationHintGet = null;
String dataModelLocationIdHintGet = null;
String dataModelYearsHintGet = null;
String dataModelSalaryTitleHintGet = null;
String dataModelIndustryHintGet = null;
String dataModelSkillsGet = null;
String dataModelLocationGet = null;
String dataModelLocationidGet = null;
String dataModelYearsGet = null;
String dataModelSalaryTitleGet = null;
String dataModelIndustryGet = null;
String dataModelFunctionGet = null;
String dataModelCurrienciesGet = null;
BackgroundObservable dataModelExperienceFilter = null;
BackgroundObservable dataModelCompanyFilter = null;
BackgroundObservable dataModelCandidateFilter = null;
BackgroundObservable dataModelLocationFilter = null;
BackgroundObservable dataModelJobTypeFilter = null;
BackgroundObservable dataModelSalaryFilter = null;

        // 0x1ffffff covers bits 0 to 24, so this holds whenever any bit is set. It gates only the
        // reading phase.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

                // 0x1800000 is bits 23 and 24, so the stubs are re-pointed only when the view
                // model is replaced or on a full pass, and only if it is non-null. When dataVm is
                // null these locals stay null, and the block that applies them removes the views'
                // listeners and watcher handlers.
                if ((dirtyFlags & 0x1800000L) != 0 && dataVm != null) {
                        if (primaryWatcher == null) {
                            primaryWatcher = new PrimaryTextWatcher();
                        }
                        dataVmOnMainTextChanged = primaryWatcher.setValue(dataVm);
                        if (primaryClickListener == null) {
                            primaryClickListener = new PrimaryClickListener();
                        }
                        dataVmOnFieldClick = primaryClickListener.setValue(dataVm);
                        if (secondaryWatcher == null) {
                            secondaryWatcher = new SecondaryTextWatcher();
                        }
                        dataVmOnFirstTextChanged = secondaryWatcher.setValue(dataVm);
                        if (tertiaryWatcher == null) {
                            tertiaryWatcher = new TertiaryTextWatcher();
                        }
                        dataVmOnThirdTextChanged = tertiaryWatcher.setValue(dataVm);
                        if (quaternaryWatcher == null) {
                            quaternaryWatcher = new QuaternaryTextWatcher();
                        }
                        dataVmOnFourthTextChanged = quaternaryWatcher.setValue(dataVm);
                        if (quinaryWatcher == null) {
                            quinaryWatcher = new QuinaryTextWatcher();
                        }
                        dataVmOnSecondTextChanged = quinaryWatcher.setValue(dataVm);
                        if (senaryWatcher == null) {
                            senaryWatcher = new SenaryTextWatcher();
                        }
                        dataVmOnFifthTextChanged = senaryWatcher.setValue(dataVm);
                }
                // 0x1800020 adds bit 5. safeUnbox turns a missing field or a null Float into 0.0F,
                // so the icons then get no rotation.
                if ((dirtyFlags & 0x1800020L) != 0) {
                        ObservableField<Float> dataVmSliderProgress = null;
                        if (dataVm != null) {
                            dataVmSliderProgress = dataVm.getSliderProgress();
                        }
                        // updateRegistration moves slot 5's listener to the current field, or
                        // drops it when the field is null, so a later set on a replaced field no
                        // longer reaches this binding.
                        updateRegistration(5, dataVmSliderProgress);
                        dataVmSliderProgressGet = safeUnbox(dataVmSliderProgress != null ? dataVmSliderProgress.get() : null);
                }
                // 0x1f7ffdf is 0x1ffffff without 0x20 and 0x80000, that is, every bit except
                // slider progress (5) and submit enabled (19). The data model is fetched only when
                // some model-backed value needs re-reading.
                if ((dirtyFlags & 0x1f7ffdfL) != 0) {
                        AdvancedSearchModel dataModel = null;
                        if (dataVm != null) {
                            dataModel = dataVm.getDataModel();
                        }
                        // Each block pairs one observable with its slot and tests that slot's bit
                        // plus bits 23 and 24. For example, skills hint is slot 0, so its mask is
                        // 0x1800000 | 0x1 = 0x1800001.
                        if ((dirtyFlags & 0x1800001L) != 0) {
                            ObservableField<String> dataModelSkillsHint = null;
                            if (dataModel != null) {
                                dataModelSkillsHint = dataModel.getSkillsHint();
                            }
                            updateRegistration(0, dataModelSkillsHint);
                            if (dataModelSkillsHint != null) {
                                dataModelSkillsHintGet = dataModelSkillsHint.get();
                            }
                        }
                        // The filter observables are only fetched, registered and passed on. Their
                        // contents are read by applyBackground, not here.
                        if ((dirtyFlags & 0x1800002L) != 0) {
                            if (dataModel != null) {
                                dataModelLocationFilter = dataModel.getLocationFilter();
                            }
                            updateRegistration(1, dataModelLocationFilter);
                        }
                        if ((dirtyFlags & 0x1800004L) != 0) {
                            ObservableField<String> dataModelLocation = null;
                            if (dataModel != null) {
                                dataModelLocation = dataModel.getLocation();
                            }
                            updateRegistration(2, dataModelLocation);
                            if (dataModelLocation != null) {
                                dataModelLocationGet = dataModelLocation.get();
                            }
                        }
                        // Defaults to 0 when absent. 0 is View.VISIBLE, so a missing
                        // loadingVisibility leaves sectionLayout shown.
                        if ((dirtyFlags & 0x1800008L) != 0) {
                            ObservableInt dataModelLoadingVisibility = null;
                            if (dataModel != null) {
                                dataModelLoadingVisibility = dataModel.getLoadingVisibility();
                            }
                            updateRegistration(3, dataModelLoadingVisibility);
                            if (dataModelLoadingVisibility != null) {
                                dataModelLoadingVisibilityGet = dataModelLoadingVisibility.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800010L) != 0) {
                            ObservableField<String> dataModelYears = null;
                            if (dataModel != null) {
                                dataModelYears = dataModel.getYears();
                            }
                            updateRegistration(4, dataModelYears);
                            if (dataModelYears != null) {
                                dataModelYearsGet = dataModelYears.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800040L) != 0) {
                            ObservableField<String> dataModelLocationHint = null;
                            if (dataModel != null) {
                                dataModelLocationHint = dataModel.getLocationHint();
                            }
                            updateRegistration(6, dataModelLocationHint);
                            if (dataModelLocationHint != null) {
                                dataModelLocationHintGet = dataModelLocationHint.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800080L) != 0) {
                            ObservableField<String> dataModelIndustryHint = null;
                            if (dataModel != null) {
                                dataModelIndustryHint = dataModel.getIndustryHint();
                            }
                            updateRegistration(7, dataModelIndustryHint);
                            if (dataModelIndustryHint != null) {
                                dataModelIndustryHintGet = dataModelIndustryHint.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800100L) != 0) {
                            ObservableField<String> dataModelFunction = null;
                            if (dataModel != null) {
                                dataModelFunction = dataModel.getFunction();
                            }
                            updateRegistration(8, dataModelFunction);
                            if (dataModelFunction != null) {
                                dataModelFunctionGet = dataModelFunction.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800200L) != 0) {
                            ObservableField<String> dataModelIndustry = null;
                            if (dataModel != null) {
                                dataModelIndustry = dataModel.getIndustry();
                            }
                            updateRegistration(9, dataModelIndustry);
                            if (dataModelIndustry != null) {
                                dataModelIndustryGet = dataModelIndustry.get();
                            }
                        }
                        if ((dirtyFlags & 0x1800400L) != 0) {
                            if (dataModel != null) {
                                dataModelJobTypeFilter = dataModel.getJobTypeFilter();
                            }
                            updateRegistration(10, dataModelJobTypeFilter);
                        }
                        if ((dirtyFlags & 0x1800800L) != 0) {
                            if (dataModel != null) {
                                dataModelCompanyFilter = dataModel.getCompanyFilter();
                            }
                            updateRegistration(11, dataModelCompanyFilter);
                        }
                        if ((dirtyFlags & 0x1801000L) != 0) {
                            ObservableField<String> dataModelSalaryTitle = null;
                            if (dataModel != null) {
                                dataModelSalaryTitle = dataModel.getSalaryTitle();
                            }
                            updateRegistration(12, dataModelSalaryTitle);
                            if (dataModelSalaryTitle != null) {
                                dataModelSalaryTitleGet = dataModelSalaryTitle.get();
                            }
                        }
                        if ((dirtyFlags & 0x1802000L) != 0) {
                            if (dataModel != null) {
                                dataModelCandidateFilter = dataModel.getCandidateFilter();
                            }
                            updateRegistration(13, dataModelCandidateFilter);
                        }
                        // Slot 14 is the locationid text, which is distinct from slot 21, the
                        // locationId hint.
                        if ((dirtyFlags & 0x1804000L) != 0) {
                            ObservableField<String> dataModelLocationid = null;
                            if (dataModel != null) {
                                dataModelLocationid = dataModel.getLocationid();
                            }
                            updateRegistration(14, dataModelLocationid);
                            if (dataModelLocationid != null) {
                                dataModelLocationidGet = dataModelLocationid.get();
                            }
                        }
                        if ((dirtyFlags & 0x1808000L) != 0) {
                            ObservableField<String> dataModelSalaryTitleHint = null;
                            if (dataModel != null) {
                                dataModelSalaryTitleHint = dataModel.getSalaryTitleHint();
                            }
                            updateRegistration(15, dataModelSalaryTitleHint);
                            if (dataModelSalaryTitleHint != null) {
                                dataModelSalaryTitleHintGet = dataModelSalaryTitleHint.get();
                            }
                        }
                        if ((dirtyFlags & 0x1810000L) != 0) {
                            ObservableField<String> dataModelSkills = null;
                            if (dataModel != null) {
                                dataModelSkills = dataModel.getSkills();
                            }
                            updateRegistration(16, dataModelSkills);
                            if (dataModelSkills != null) {
                                dataModelSkillsGet = dataModelSkills.get();
                            }
                        }
                        if ((dirtyFlags & 0x1820000L) != 0) {
                            ObservableField<String> dataModelCurriencies = null;
                            if (dataModel != null) {
                                dataModelCurriencies = dataModel.getCurriencies();
                            }
                            updateRegistration(17, dataModelCurriencies);
                            if (dataModelCurriencies != null) {
                                dataModelCurrienciesGet = dataModelCurriencies.get();
                            }
                        }
                        if ((dirtyFlags & 0x1840000L) != 0) {
                            ObservableField<String> dataModelYearsHint = null;
                            if (dataModel != null) {
                                dataModelYearsHint = dataModel.getYearsHint();
                            }
                            updateRegistration(18, dataModelYearsHint);
                            if (dataModelYearsHint != null) {
                                dataModelYearsHintGet = dataModelYearsHint.get();
                            }
                        }
                        // Slot 19 is skipped in this sequence because submitEnabled lives on the
                        // view model and is handled after this block.
                        if ((dirtyFlags & 0x1900000L) != 0) {
                            if (dataModel != null) {
                                dataModelExperienceFilter = dataModel.getExperienceFilter();
                            }
                            updateRegistration(20, dataModelExperienceFilter);
                        }
                        if ((dirtyFlags & 0x1a00000L) != 0) {
                            ObservableField<String> dataModelLocationIdHint = null;
                            if (dataModel != null) {
                                dataModelLocationIdHint = dataModel.getLocationIdHint();
                            }
                            updateRegistration(21, dataModelLocationIdHint);
                            if (dataModelLocationIdHint != null) {
                                dataModelLocationIdHintGet = dataModelLocationIdHint.get();
                            }
                        }
                        if ((dirtyFlags & 0x1c00000L) != 0) {
                            if (dataModel != null) {
                                dataModelSalaryFilter = dataModel.getSalaryFilter();
                            }
                            updateRegistration(22, dataModelSalaryFilter);
                        }
                }
                // 0x1880000 adds bit 19 to bits 23 and 24. The submit stub is set here rather than
                // with the others, so it is also refreshed when only submitEnabled changes. With a
                // null view model the listener stays null and the enabled flag stays false.
                if ((dirtyFlags & 0x1880000L) != 0) {
                        ObservableBoolean dataVmSubmitEnabledField = null;
                        if (dataVm != null) {
                            if (secondaryClickListener == null) {
                                secondaryClickListener = new SecondaryClickListener();
                            }
                            dataVmOnSubmitClick = secondaryClickListener.setValue(dataVm);
                            dataVmSubmitEnabledField = dataVm.isEnabled();
                        }
                        updateRegistration(19, dataVmSubmitEnabledField);
                        if (dataVmSubmitEnabledField != null) {
                            dataVmSubmitEnabled = dataVmSubmitEnabledField.get();
                        }
                }
        }
// setOnClick installs the submit listener and sets the button's clickable state from
// submitEnabled, so false leaves the button unclickable even when a listener is present.
if ((dirtyFlags & 0x1880000L) != 0) {
                    ViewBindingAdapter.setOnClick(this.submitButton, dataVmOnSubmitClick, dataVmSubmitEnabled);
                }
// The apply phase tests the same masks as the reading phase, so each view is touched only when its
// value was re-read in this pass.
if ((dirtyFlags & 0x1800800L) != 0) {
                    BackgroundBindings.applyBackground(this.firstInput, dataModelCompanyFilter);
                }
// Click listeners and six text watchers are replaced together whenever the view model changes.
// Each setTextWatcher call pairs a view-model keystroke handler with the inverse callback that
// stores the text. The mapping is firstInput to onFirstTextChanged, secondInput to
// onSecondTextChanged and mainEditText to onSkillTextChanged. iconImage, secondInputLayout, the
// two layouts and titleText get only the shared click listener here.
if ((dirtyFlags & 0x1800000L) != 0) {
                    this.firstInput.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.firstInput, null, dataVmOnFirstTextChanged, null, this.firstPropertyCallback);
                    this.secondInput.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.secondInput, null, dataVmOnSecondTextChanged, null, this.secondPropertyCallback);
                    this.thirdInput.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, dataVmOnThirdTextChanged, null, this.thirdPropertyCallback);
                    this.fourthInput.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, dataVmOnFourthTextChanged, null, this.fourthPropertyCallback);
                    this.fifthInput.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, dataVmOnFifthTextChanged, null, this.fifthPropertyCallback);
                    this.iconImage.setOnClickListener(dataVmOnFieldClick);
                    TextViewBindingAdapter.setTextWatcher(this.mainEditText, null, dataVmOnMainTextChanged, null, this.sixthPropertyCallback);
                    this.secondInputLayout.setOnClickListener(dataVmOnFieldClick);
                    this.firstLayout.setOnClickListener(dataVmOnFieldClick);
                    this.secondLayout.setOnClickListener(dataVmOnFieldClick);
                    this.titleText.setOnClickListener(dataVmOnFieldClick);
                }
// TextViewBindingAdapter.setText returns early when the view's text already matches. This keeps
// the value firstPropertyCallback just stored from being written back into the field and moving
// the cursor, and the same holds for the other two-way fields.
if ((dirtyFlags & 0x1800004L) != 0) {
                    TextViewBindingAdapter.setText(this.firstInput, dataModelLocationGet);
                }
if ((dirtyFlags & 0x1802000L) != 0) {
                    BackgroundBindings.applyBackground(this.secondInput, dataModelCandidateFilter);
                }
if ((dirtyFlags & 0x1804000L) != 0) {
                    TextViewBindingAdapter.setText(this.secondInput, dataModelLocationidGet);
                }
if ((dirtyFlags & 0x1800002L) != 0) {
                    BackgroundBindings.applyBackground(this.thirdInput, dataModelLocationFilter);
                }
if ((dirtyFlags & 0x1800010L) != 0) {
                    TextViewBindingAdapter.setText(this.thirdInput, dataModelYearsGet);
                }
if ((dirtyFlags & 0x1800400L) != 0) {
                    BackgroundBindings.applyBackground(this.fourthInput, dataModelJobTypeFilter);
                }
if ((dirtyFlags & 0x1801000L) != 0) {
                    TextViewBindingAdapter.setText(this.fourthInput, dataModelSalaryTitleGet);
                }
// The salary filter background reaches fifthInput, whose text is the industry value; the pairing
// follows the masks, not the field names.
if ((dirtyFlags & 0x1c00000L) != 0) {
                    BackgroundBindings.applyBackground(this.fifthInput, dataModelSalaryFilter);
                }
if ((dirtyFlags & 0x1800200L) != 0) {
                    TextViewBindingAdapter.setText(this.fifthInput, dataModelIndustryGet);
                }
// One-way text: edits to titleText2, if any, never reach the model.
if ((dirtyFlags & 0x1820000L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText2, dataModelCurrienciesGet);
                }
// The int is passed straight through, so the model must hold one of View's visibility constants.
if ((dirtyFlags & 0x1800008L) != 0) {
                    this.sectionLayout.setVisibility(dataModelLoadingVisibilityGet);
                }
// All six setInputError calls below pass a hint string and Boolean.TRUE. A null hint is passed on
// as is when the model or field is absent.
if ((dirtyFlags & 0x1800001L) != 0) {
                    UtilsKt.setInputError(this.firstInputLayout, dataModelSkillsHintGet, Boolean.TRUE);
                }
if ((dirtyFlags & 0x1900000L) != 0) {
                    BackgroundBindings.applyBackground(this.mainEditText, dataModelExperienceFilter);
                }
if ((dirtyFlags & 0x1810000L) != 0) {
                    TextViewBindingAdapter.setText(this.mainEditText, dataModelSkillsGet);
                }
// setRotation exists only from API 11, hence the runtime check; below it the icons are not rotated
// by this binding. The value is in degrees, so a progress of 90.0F turns all five icons a quarter
// turn.
if ((dirtyFlags & 0x1800020L) != 0 && getBuildSdkInt() >= 11) {
                    this.firstIcon.setRotation(dataVmSliderProgressGet);
                    this.secondIcon.setRotation(dataVmSliderProgressGet);
                    this.thirdIcon.setRotation(dataVmSliderProgressGet);
                    this.fourthIcon.setRotation(dataVmSliderProgressGet);
                    this.fifthIcon.setRotation(dataVmSliderProgressGet);
                }
if ((dirtyFlags & 0x1800080L) != 0) {
                    UtilsKt.setInputError(this.secondInputLayout, dataModelIndustryHintGet, Boolean.TRUE);
                }
if ((dirtyFlags & 0x1800040L) != 0) {
                    UtilsKt.setInputError(this.firstLayout, dataModelLocationHintGet, Boolean.TRUE);
                }
// Bit 21 (0x200000) plus bits 23 and 24 gives 0x1a00000.
if ((dirtyFlags & 0x1a00000L) != 0) {
                    UtilsKt.setInputError(this.secondLayout, dataModelLocationIdHintGet, Boolean.TRUE);
                }
if ((dirtyFlags & 0x1840000L) != 0) {
                    UtilsKt.setInputError(this.thirdLayout, dataModelYearsHintGet, Boolean.TRUE);
                }
if ((dirtyFlags & 0x1808000L) != 0) {
                    UtilsKt.setInputError(this.fourthLayout, dataModelSalaryTitleHintGet, Boolean.TRUE);
                }
if ((dirtyFlags & 0x1800100L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, dataModelFunctionGet);
                }
// Only the full-rebind bit gates this. titleText's watcher has no view-model handler, just
// seventhPropertyCallback, so replacing the view model does not require re-attaching it.
if ((dirtyFlags & 0x1000000L) != 0) {
                    TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.seventhPropertyCallback);
                }
}
// Listener Stub Implementations
public static class PrimaryClickListener implements android.widget.TextView.OnClickListener{
/**
 * The view model that clicks are forwarded to; each setValue call replaces it.
 */
private AdvancedSearchViewModel value;
/**
 * Returns null for a null view model, so the caller installs no listener; otherwise it returns
 * this same instance.
 */
public PrimaryClickListener setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onClick(android.view.View arg0) {
// The same instance is attached to firstInput through fifthInput, iconImage, secondInputLayout,
// firstLayout, secondLayout and titleText. The clicked view passed here is therefore the only
// thing that tells onFieldClick which one was tapped.
this.value.onFieldClick(arg0);
}
}
/**
 * Attached only to submitButton, through ViewBindingAdapter.setOnClick.
 */
public static class SecondaryClickListener implements android.widget.TextView.OnClickListener{
private AdvancedSearchViewModel value;
public SecondaryClickListener setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onClick(android.view.View arg0) {
// Runs only while the button is clickable, which follows the view model's isEnabled value.
this.value.onSubmitClick(arg0);
}
}
/**
 * Attached to mainEditText, forwarding each change to onSkillTextChanged.
 */
public static class PrimaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
public PrimaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
// The arguments are TextWatcher's own. Typing one character at the end of "abc" gives start 3,
// before 0 and count 1.
this.value.onSkillTextChanged(textSequence, start, before, count);
}
}
/**
 * Attached to firstInput, forwarding to onFirstTextChanged.
 */
public static class SecondaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
public SecondaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
this.value.onFirstTextChanged(textSequence, start, before, count);
}
}
/**
 * Attached to thirdInput, forwarding to onThirdTextChanged.
 */
public static class TertiaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
public TertiaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
this.value.onThirdTextChanged(textSequence, start, before, count);
}
}
/**
 * Attached to fourthInput, forwarding to onFourthTextChanged.
 */
public static class QuaternaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
public QuaternaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
this.value.onFourthTextChanged(textSequence, start, before, count);
}
}
/**
 * Attached to secondInput, forwarding to onSecondTextChanged.
 */
public static class QuinaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
public QuinaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
this.value.onSecondTextChanged(textSequence, start, before, count);
}
}
/**
 * Attached to fifthInput, forwarding to onFifthTextChanged.
 */
public static class SenaryTextWatcher implements TextViewBindingAdapter.OnTextChanged{
private AdvancedSearchViewModel value;
/**
 * Like the other stubs, it returns null for a null view model, so fifthInput then keeps only its
 * inverse callback.
 */
public SenaryTextWatcher setValue(AdvancedSearchViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence textSequence, int start, int before, int count) {
this.value.onFifthTextChanged(textSequence, start, before, count);
}
}
}
