/*
 * Keeps a job-experience form's views and an ExperienceFormViewModel in step, in both directions.
 * The view model's observable fields are registered under local ids 0 to 22. When one of them
 * changes, onFieldChange sets the matching bit in mDirtyFlags and asks for a rebind; setViewModel
 * and invalidateAll set the two high bits instead, and every block tests those two bits.
 * executeBindings takes and clears the flags under the instance lock, re-reads and re-registers
 * only the dirty observables, then writes text, backgrounds, error messages and visibility to the
 * views. In the other direction, inverse listeners copy typed text back into the observable
 * fields, and small adapter classes forward text and click events to view-model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jalterel.ExperienceFormViewModel;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Inherits the view fields it binds (nameEdit, stateLayoutField, educationRow and the rest) and
 * the viewModel field from FragmentProfessionalDetailsBinding; this class fills those fields from
 * the bindings array and supplies the binding logic. Several groups of three edits share one
 * observable, so text typed in one edit is copied back into its two siblings on the next rebind.
 */
public class FresherExperienceBinding extends FragmentProfessionalDetailsBinding {

    /**
     * Null because the layout includes no sub-layouts; mapBindings takes it as the includes
     * argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots in
     * the bindings array. mapBindings uses it to put them at slots 41 to 70, after the root in
     * slot 0 and the tagged views in slots 1 to 40.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run without gaps from 41 here to 70 at the end. The public
        // constructor's array size of 71 must stay one above the highest slot, or the last view
        // would have no slot to land in.
        sViewsWithIds.put(R.id.rlFresher, 41);
        sViewsWithIds.put(R.id.rlFresherCard, 42);
        sViewsWithIds.put(R.id.ivFresherIcon, 43);
        sViewsWithIds.put(R.id.ivFresherTick, 44);
        sViewsWithIds.put(R.id.llCurrentLocation, 45);
        sViewsWithIds.put(R.id.tvCurrentLocation, 46);
        sViewsWithIds.put(R.id.tvCityName, 47);
        sViewsWithIds.put(R.id.tvYourNationality, 48);
        sViewsWithIds.put(R.id.rlStudent, 49);
        sViewsWithIds.put(R.id.rlStudentCard, 50);
        sViewsWithIds.put(R.id.ivFresherIconStu, 51);
        sViewsWithIds.put(R.id.llStudent, 52);
        sViewsWithIds.put(R.id.ivFresherTickStu, 53);
        sViewsWithIds.put(R.id.llCurrentLocationStu, 54);
        sViewsWithIds.put(R.id.tvCurrentLocationStu, 55);
        sViewsWithIds.put(R.id.tvCityNameStu, 56);
        sViewsWithIds.put(R.id.tvYourNationalityStu, 57);
        sViewsWithIds.put(R.id.rlExperienced, 58);
        sViewsWithIds.put(R.id.rlExpCard, 59);
        sViewsWithIds.put(R.id.ivExpIcon, 60);
        sViewsWithIds.put(R.id.llMSg, 61);
        sViewsWithIds.put(R.id.ivExpArrow, 62);
        sViewsWithIds.put(R.id.llExperience, 63);
        sViewsWithIds.put(R.id.tvWorkExp, 64);
        sViewsWithIds.put(R.id.llCurrentJobLocation, 65);
        sViewsWithIds.put(R.id.tvCurrentJobLocation, 66);
        sViewsWithIds.put(R.id.tvCityExpName, 67);
        sViewsWithIds.put(R.id.tvYourNationalityExp, 68);
        sViewsWithIds.put(R.id.tvNotA, 69);
        sViewsWithIds.put(R.id.tvExpInstead, 70);
    }
    /**
     * The scrolling root view, taken from slot 0 of the bindings array; kept so its tag can be
     * cleared once mapping is done.
     */
    private final NestedScrollView mRootView;
    /**
     * These adapter objects are created the first time a non-null view model is bound and reused
     * after that. Each is pointed at the current view model again whenever bit 23 or 24 triggers a
     * rebind.
     */
    private NameTextWatcher nameTextWatcher;
    private CityTextWatcher cityTextWatcher;
    private StateTextWatcher stateTextWatcher;
    private CountryTextWatcher countryTextWatcher;
    private LocationTextWatcher locationTextWatcher;
    private SkillsTextWatcher skillsTextWatcher;
    /**
     * One instance serves as the click listener for all eleven clickable edits. It passes the
     * clicked view through to the view model, so the model can tell the edits apart.
     */
    private ClickHandler clickHandler;
    /**
     * Inverse listener for nameEdit: on each text change it copies the edit's current text into
     * the view model's otherLocationInput. Setting that field marks bit 21, and the rebind that
     * follows writes the same text into surnameEdit and emailEdit as well.
     */
    private androidx.databinding.InverseBindingListener fresherCityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // The view model is read when the change happens, not when the listener is created, so
            // the listener keeps working after setViewModel swaps the model. With no view model,
            // or no field, the typed text is not stored anywhere.
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtherLocationInput = viewModel.getOtherLocationInput();
                if (viewModelOtherLocationInput != null) {
                    viewModelOtherLocationInput.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for surnameEdit. It writes into the same otherLocationInput field as the
     * nameEdit listener, so whichever of the three edits was typed in last sets the value for all
     * of them.
     */
    private androidx.databinding.InverseBindingListener fresherStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(surnameEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtherLocationInput = viewModel.getOtherLocationInput();
                if (viewModelOtherLocationInput != null) {
                    viewModelOtherLocationInput.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for emailEdit, the third edit that writes otherLocationInput.
     */
    private androidx.databinding.InverseBindingListener fresherCountryListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtherLocationInput = viewModel.getOtherLocationInput();
                if (viewModelOtherLocationInput != null) {
                    viewModelOtherLocationInput.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for phoneEdit: copies its text into locationField. That field is bit 12, so
     * addressEdit and cityEdit are refreshed to the same text on the next pass.
     */
    private androidx.databinding.InverseBindingListener expCityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelLocationField = viewModel.getLocationField();
                if (viewModelLocationField != null) {
                    viewModelLocationField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for addressEdit, which also writes locationField.
     */
    private androidx.databinding.InverseBindingListener expStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelLocationField = viewModel.getLocationField();
                if (viewModelLocationField != null) {
                    viewModelLocationField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for cityEdit, the last of the three edits that write locationField.
     */
    private androidx.databinding.InverseBindingListener expCountryListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelLocationField = viewModel.getLocationField();
                if (viewModelLocationField != null) {
                    viewModelLocationField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for stateEdit, the only edit bound to monthsField. A change sets bit 7, and
     * the rebind writes the text back to stateEdit; setText finds it unchanged and leaves the view
     * alone.
     */
    private androidx.databinding.InverseBindingListener employerListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelMonthsField = viewModel.getMonthsField();
                if (viewModelMonthsField != null) {
                    viewModelMonthsField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for pinEdit. pinEdit, companyEdit and designationEdit all store into
     * workVisaField (bit 9), so those three edits mirror one value.
     */
    private androidx.databinding.InverseBindingListener jobTitleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pinEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelWorkVisaField = viewModel.getWorkVisaField();
                if (viewModelWorkVisaField != null) {
                    viewModelWorkVisaField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for companyEdit, which also writes workVisaField.
     */
    private androidx.databinding.InverseBindingListener jobCityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelWorkVisaField = viewModel.getWorkVisaField();
                if (viewModelWorkVisaField != null) {
                    viewModelWorkVisaField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for designationEdit, the third edit that writes workVisaField.
     */
    private androidx.databinding.InverseBindingListener jobStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(designationEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelWorkVisaField = viewModel.getWorkVisaField();
                if (viewModelWorkVisaField != null) {
                    viewModelWorkVisaField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for experienceEdit, the only edit that writes yearsField (bit 3).
     */
    private androidx.databinding.InverseBindingListener salaryListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(experienceEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelYearsField = viewModel.getYearsField();
                if (viewModelYearsField != null) {
                    viewModelYearsField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for salaryEdit. salaryEdit, skillsEdit and summaryEdit all write
     * nationalityField, and bit 22 copies that value back to all three.
     */
    private androidx.databinding.InverseBindingListener skillsListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(salaryEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelNationalityField = viewModel.getNationalityField();
                if (viewModelNationalityField != null) {
                    viewModelNationalityField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for skillsEdit, which also writes nationalityField.
     */
    private androidx.databinding.InverseBindingListener experienceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(skillsEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelNationalityField = viewModel.getNationalityField();
                if (viewModelNationalityField != null) {
                    viewModelNationalityField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for summaryEdit, the third edit that writes nationalityField.
     */
    private androidx.databinding.InverseBindingListener educationListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(summaryEdit);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelNationalityField = viewModel.getNationalityField();
                if (viewModelNationalityField != null) {
                    viewModelNationalityField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for the experienceLabel text view. Its text goes into workAuthHint, the
     * same field that fills designationLabel, experienceLabel and salaryLabel through bit 18. It
     * is attached only on a full rebind, because it does not hold a view model and reads one only
     * when it fires.
     */
    private androidx.databinding.InverseBindingListener currentJobListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(experienceLabel);
            ExperienceFormViewModel viewModel = FresherExperienceBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelWorkAuthHint = viewModel.getWorkAuthHint();
                if (viewModelWorkAuthHint != null) {
                    viewModelWorkAuthHint.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field (bits 0-22); bit 23 marks a new view model, bit 24 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree and returns an array of 71 views:
     * tagged views by their tag number, id-only views by their slot in sViewsWithIds.
     */
    public FresherExperienceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    private FresherExperienceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable slots this binding keeps. It must equal the number of
        // local ids handled in onFieldChange and passed to updateRegistration, 0 through 22. The
        // order of the casts below must match the parameter order of the parent constructor,
        // because each cast decides which view fills which field.
        super(bindingComponent, root, 23
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[33]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[40]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[65]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[59]
                , (android.widget.RelativeLayout) bindings[58]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.RelativeLayout) bindings[50]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[35]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[57]
        );
        // mapBindings used these tags to find the bound views; clearing them afterwards leaves the
        // tags free, just as the root's tag is cleared below.
        this.nameEdit.setTag(null);
        this.surnameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.stateEdit.setTag(null);
        this.pinEdit.setTag(null);
        this.companyEdit.setTag(null);
        this.designationEdit.setTag(null);
        this.experienceEdit.setTag(null);
        this.salaryEdit.setTag(null);
        this.skillsEdit.setTag(null);
        this.summaryEdit.setTag(null);
        this.educationRow.setTag(null);
        this.experienceRow.setTag(null);
        this.skillsRow.setTag(null);
        this.interestRow.setTag(null);
        this.achievementRow.setTag(null);
        this.publicationRow.setTag(null);
        this.volunteerRow.setTag(null);
        this.socialRow.setTag(null);
        this.profileRow.setTag(null);
        // Slot 0 always holds the root passed in, here a NestedScrollView; this cast fails if the
        // layout's root changes to another type.
        this.mRootView = (NestedScrollView) bindings[0];
        this.mRootView.setTag(null);
        this.nameLayoutField.setTag(null);
        this.surnameLayoutField.setTag(null);
        this.emailLayoutField.setTag(null);
        this.phoneLayoutField.setTag(null);
        this.addressLayoutField.setTag(null);
        this.cityLayoutField.setTag(null);
        this.stateLayoutField.setTag(null);
        this.pinLayoutField.setTag(null);
        this.companyLayoutField.setTag(null);
        this.designationLayoutField.setTag(null);
        this.experienceLayoutField.setTag(null);
        this.salaryLayoutField.setTag(null);
        this.skillsLayoutField.setTag(null);
        this.summaryLayoutField.setTag(null);
        this.designationLabel.setTag(null);
        this.experienceLabel.setTag(null);
        this.salaryLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass. Bit 24 is part of every mask, so every block in
        // executeBindings runs: all observables are read, every view is set and all listeners are
        // attached.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them. Bit 24 is part of every mask in
     * executeBindings, so it alone forces a full pass and any pending field bits add nothing. For
     * example, flags of 0x401 become 0x1000000, and every mask test still succeeds.
     */
    @Override
    public void invalidateAll() {
        // The lock pairs with the snapshot-and-clear in executeBindings, so a flag set here cannot
        // be wiped out between that read and the clear.
        synchronized (this) {
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set. The field starts at -1, so a binding counts as pending
     * even before the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised here, the same id setViewModel reports through
     * notifyPropertyChanged. It is routed to setViewModel, and the cast throws if the object is
     * not an ExperienceFormViewModel. Any other id returns false, telling the caller the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((app.jalterel.ExperienceFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 23, which every read block includes. The next pass therefore re-reads every
     * observable from the new model and re-registers it, which drops the listeners on the old
     * model's fields. Passing null leaves every local at its default: texts and errors null,
     * visibilities 0, text and click callbacks null.
     */
    @Override
    public void setViewModel(app.jalterel.ExperienceFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that variable 2 changed, before the rebind is requested.
        notifyPropertyChanged(2);
        // requestRebind only schedules the work; the views change later, when executeBindings
        // runs, not inside this call.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id it was
     * registered under in executeBindings. Each handler turns id n into bit 1 << n, so id 12,
     * locationField, sets 0x1000. Returning true is what makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOtherLocationText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeOtherLocationBackground((BackgroundObservable) object, fieldId);
            case 2:
                return onChangeNationalityInput((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeYearsField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeYearsBackground((BackgroundObservable) object, fieldId);
            case 5:
                return onChangeYearsErrorText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeNationalityBackground((BackgroundObservable) object, fieldId);
            case 7:
                return onChangeMonthsField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeWorkAuthVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeWorkVisaField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeLocationBackground((BackgroundObservable) object, fieldId);
            case 11:
                return onChangeOtherLocationHintVisibility((ObservableInt) object, fieldId);
            case 12:
                return onChangeLocationField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 13:
                return onChangeWorkVisaErrorText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14:
                return onChangeMonthsBackground((BackgroundObservable) object, fieldId);
            case 15:
                return onChangeWorkAuthBackground((BackgroundObservable) object, fieldId);
            case 16:
                return onChangeLocationInput((androidx.databinding.ObservableField<String>) object, fieldId);
            case 17:
                return onChangeOtherLocationVisibility((ObservableInt) object, fieldId);
            case 18:
                return onChangeWorkAuthHint((androidx.databinding.ObservableField<String>) object, fieldId);
            case 19:
                return onChangeMonthsErrorText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 20:
                return onChangeExperienceTipVisibility((ObservableInt) object, fieldId);
            case 21:
                return onChangeOtherLocationInput((androidx.databinding.ObservableField<String>) object, fieldId);
            case 22:
                return onChangeNationalityField((androidx.databinding.ObservableField<String>) object, fieldId);

        }
        // An id outside 0 to 22 sets no flag and so causes no rebind.
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports; any
     * other property id is ignored. Bit 0 later drives the error text of nameLayoutField,
     * surnameLayoutField and emailLayoutField.
     */
    private boolean onChangeOtherLocationText(androidx.databinding.ObservableField<String> viewModelOtherLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1: the background shared by nameEdit, surnameEdit and emailEdit.
     */
    private boolean onChangeOtherLocationBackground(BackgroundObservable viewModelOtherLocationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2: the error text on salaryLayoutField, skillsLayoutField and summaryLayoutField.
     */
    private boolean onChangeNationalityInput(androidx.databinding.ObservableField<String> viewModelNationalityInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3: experienceEdit's text. An edit there stores into yearsField through the inverse
     * listener, which arrives here and sets the same text again.
     */
    private boolean onChangeYearsField(androidx.databinding.ObservableField<String> viewModelYearsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4: experienceEdit's background.
     */
    private boolean onChangeYearsBackground(BackgroundObservable viewModelYearsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5: the error text on experienceLayoutField.
     */
    private boolean onChangeYearsErrorText(androidx.databinding.ObservableField<String> viewModelYearsErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6: the background of salaryEdit, skillsEdit and summaryEdit.
     */
    private boolean onChangeNationalityBackground(BackgroundObservable viewModelNationalityBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7: stateEdit's text.
     */
    private boolean onChangeMonthsField(androidx.databinding.ObservableField<String> viewModelMonthsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8: the visibility of interestRow, achievementRow and publicationRow; the int held in the
     * ObservableInt goes straight to setVisibility.
     */
    private boolean onChangeWorkAuthVisibility(ObservableInt viewModelWorkAuthVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9: the text shared by pinEdit, companyEdit and designationEdit.
     */
    private boolean onChangeWorkVisaField(androidx.databinding.ObservableField<String> viewModelWorkVisaField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10: the background of phoneEdit, addressEdit and cityEdit.
     */
    private boolean onChangeLocationBackground(BackgroundObservable viewModelLocationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11: the visibility of educationRow alone.
     */
    private boolean onChangeOtherLocationHintVisibility(ObservableInt viewModelOtherLocationHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12: the text shared by phoneEdit, addressEdit and cityEdit.
     */
    private boolean onChangeLocationField(androidx.databinding.ObservableField<String> viewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13: the error text on pinLayoutField, companyLayoutField and designationLayoutField.
     */
    private boolean onChangeWorkVisaErrorText(androidx.databinding.ObservableField<String> viewModelWorkVisaErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14: stateEdit's background.
     */
    private boolean onChangeMonthsBackground(BackgroundObservable viewModelMonthsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15: the background of pinEdit, companyEdit and designationEdit.
     */
    private boolean onChangeWorkAuthBackground(BackgroundObservable viewModelWorkAuthBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16: the error text on phoneLayoutField, addressLayoutField and cityLayoutField.
     */
    private boolean onChangeLocationInput(androidx.databinding.ObservableField<String> viewModelLocationInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17: the visibility of experienceRow and skillsRow.
     */
    private boolean onChangeOtherLocationVisibility(ObservableInt viewModelOtherLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18: the text of designationLabel, experienceLabel and salaryLabel.
     */
    private boolean onChangeWorkAuthHint(androidx.databinding.ObservableField<String> viewModelWorkAuthHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19: the error text on stateLayoutField.
     */
    private boolean onChangeMonthsErrorText(androidx.databinding.ObservableField<String> viewModelMonthsErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20: the visibility of volunteerRow, socialRow and profileRow.
     */
    private boolean onChangeExperienceTipVisibility(ObservableInt viewModelExperienceTipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 21: the text shared by nameEdit, surnameEdit and emailEdit; the inverse listeners of
     * those three edits write this field.
     */
    private boolean onChangeOtherLocationInput(androidx.databinding.ObservableField<String> viewModelOtherLocationInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 22: the text shared by salaryEdit, skillsEdit and summaryEdit.
     */
    private boolean onChangeNationalityField(androidx.databinding.ObservableField<String> viewModelNationalityField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each observable whose own bit, bit 23 or bit 24 is set, it
     * fetches the observable from the view model, re-registers it under its local id and reads its
     * value into a local. Second, under the same masks, it pushes those locals to the views. So a
     * view is touched only when its own source, the model, or a full rebind is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a change reported while
            // views are being written sets a fresh bit and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass, so every block sees the same object even if
        // setViewModel runs meanwhile.
        app.jalterel.ExperienceFormViewModel viewModel = this.viewModel;
        // Defaults used when the model or a field is null: null for objects and text, 0 for the
        // visibility ints. Since 0 is View.VISIBLE, rows whose ObservableInt is missing end up
        // shown.
        NameTextWatcher viewModelNameTextWatcher = null;
        CityTextWatcher viewModelCityTextWatcher = null;
        SkillsTextWatcher viewModelSkillsTextWatcher = null;
        CountryTextWatcher viewModelCountryTextWatcher = null;
        LocationTextWatcher viewModelLocationTextWatcher = null;
        StateTextWatcher viewModelStateTextWatcher = null;
        ClickHandler viewModelClickHandler = null;
        androidx.databinding.ObservableField<String> viewModelOtherLocationText = null;
        java.lang.String viewModelOtherLocationTextGet = null;
        BackgroundObservable viewModelOtherLocationBackground = null;
        androidx.databinding.ObservableField<String> viewModelNationalityInput = null;
        java.lang.String viewModelNationalityInputGet = null;
        androidx.databinding.ObservableField<String> viewModelYearsField = null;
        java.lang.String viewModelYearsFieldGet = null;
        BackgroundObservable viewModelYearsBackground = null;
        androidx.databinding.ObservableField<String> viewModelYearsErrorText = null;
        java.lang.String viewModelYearsErrorTextGet = null;
        BackgroundObservable viewModelNationalityBackground = null;
        androidx.databinding.ObservableField<String> viewModelMonthsField = null;
        java.lang.String viewModelMonthsFieldGet = null;
        androidx.databinding.ObservableInt viewModelWorkAuthVisibility = null;
        int expWorkAuthVisibility = 0;
        androidx.databinding.ObservableField<String> viewModelWorkVisaField = null;
        java.lang.String viewModelWorkVisaFieldGet = null;
        BackgroundObservable viewModelLocationBackground = null;
        androidx.databinding.ObservableInt viewModelOtherLocationHintVisibility = null;
        int expOtherLocationHintVisibility = 0;
        androidx.databinding.ObservableField<String> viewModelLocationField = null;
        java.lang.String viewModelLocationFieldGet = null;
        androidx.databinding.ObservableField<String> viewModelWorkVisaErrorText = null;
        java.lang.String viewModelWorkVisaErrorTextGet = null;
        BackgroundObservable viewModelMonthsBackground = null;
        BackgroundObservable viewModelWorkAuthBackground = null;
        androidx.databinding.ObservableField<String> viewModelLocationInput = null;
        java.lang.String viewModelLocationInputGet = null;
        androidx.databinding.ObservableInt viewModelOtherLocationVisibility = null;
        int expOtherLocationVisibility = 0;
        androidx.databinding.ObservableField<String> viewModelWorkAuthHint = null;
        java.lang.String viewModelWorkAuthHintGet = null;
        androidx.databinding.ObservableField<String> viewModelMonthsErrorText = null;
        java.lang.String viewModelMonthsErrorTextGet = null;
        androidx.databinding.ObservableInt viewModelExperienceTipVisibility = null;
        int expExperienceTipVisibility = 0;
        androidx.databinding.ObservableField<String> viewModelOtherLocationInput = null;
        java.lang.String viewModelOtherLocationInputGet = null;
        androidx.databinding.ObservableField<String> viewModelNationalityField = null;
        java.lang.String viewModelNationalityFieldGet = null;

        // 0x1ffffff covers bits 0 to 24, so any dirty bit enters the read phase. With no bits set,
        // nothing below changes a view, because each write block tests the flags as well.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Mask 0x1800001 is bit 0 plus bits 23 and 24. Every read block follows this pattern,
            // so a new model or a full rebind refreshes every observable.
            if ((dirtyFlags & 0x1800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel otherLocationText
                        viewModelOtherLocationText = viewModel.getOtherLocationText();
                    }
                    // Registering under id 0 replaces any listener on the previous object with one
                    // on the current object; a null object only removes the old registration.
                    // Without this call, changes to the field would never reach onFieldChange.
                    updateRegistration(0, viewModelOtherLocationText);


                    if (viewModelOtherLocationText != null) {
                        // read otherLocationText
                        viewModelOtherLocationTextGet = viewModelOtherLocationText.get();
                    }
            }
            // The adapters are refreshed only on bits 23 and 24; field changes alone never touch
            // them. With a null model every adapter local stays null, and the write phase then
            // clears the listeners from the edits.
            if ((dirtyFlags & 0x1800000L) != 0) {



                    if (viewModel != null) {
                        // Each adapter is created once and reused. Its setViewModel returns the
                        // adapter itself here, because the model is known to be non-null inside
                        // this check.
                        viewModelNameTextWatcher = (((nameTextWatcher == null) ? (nameTextWatcher = new NameTextWatcher()) : nameTextWatcher).setViewModel(viewModel));
                        viewModelCityTextWatcher = (((cityTextWatcher == null) ? (cityTextWatcher = new CityTextWatcher()) : cityTextWatcher).setViewModel(viewModel));
                        viewModelSkillsTextWatcher = (((skillsTextWatcher == null) ? (skillsTextWatcher = new SkillsTextWatcher()) : skillsTextWatcher).setViewModel(viewModel));
                        viewModelCountryTextWatcher = (((countryTextWatcher == null) ? (countryTextWatcher = new CountryTextWatcher()) : countryTextWatcher).setViewModel(viewModel));
                        viewModelLocationTextWatcher = (((locationTextWatcher == null) ? (locationTextWatcher = new LocationTextWatcher()) : locationTextWatcher).setViewModel(viewModel));
                        viewModelStateTextWatcher = (((stateTextWatcher == null) ? (stateTextWatcher = new StateTextWatcher()) : stateTextWatcher).setViewModel(viewModel));
                        viewModelClickHandler = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setViewModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel otherLocationBackground
                        viewModelOtherLocationBackground = viewModel.getOtherLocationBackground();
                    }
                    // Background observables are registered but not unwrapped; the object itself
                    // is handed to BackgroundBindings.applyBackground.
                    updateRegistration(1, viewModelOtherLocationBackground);
            }
            if ((dirtyFlags & 0x1800004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel nationalityInput
                        viewModelNationalityInput = viewModel.getNationalityInput();
                    }
                    updateRegistration(2, viewModelNationalityInput);
                    // get() is called only when the field exists, so a null field leaves the text
                    // local at null.
                    if (viewModelNationalityInput != null) {
                        // read nationalityInput
                        viewModelNationalityInputGet = viewModelNationalityInput.get();
                    }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel yearsField
                        viewModelYearsField = viewModel.getYearsField();
                    }
                    updateRegistration(3, viewModelYearsField);
                    if (viewModelYearsField != null) {
                        // read yearsField
                        viewModelYearsFieldGet = viewModelYearsField.get();
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel yearsBackground
                        viewModelYearsBackground = viewModel.getYearsBackground();
                    }
                    updateRegistration(4, viewModelYearsBackground);
            }
            if ((dirtyFlags & 0x1800020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel yearsErrorText
                        viewModelYearsErrorText = viewModel.getYearsErrorText();
                    }
                    updateRegistration(5, viewModelYearsErrorText);
                    if (viewModelYearsErrorText != null) {
                        // read yearsErrorText
                        viewModelYearsErrorTextGet = viewModelYearsErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel nationalityBackground
                        viewModelNationalityBackground = viewModel.getNationalityBackground();
                    }
                    updateRegistration(6, viewModelNationalityBackground);
            }
            if ((dirtyFlags & 0x1800080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel monthsField
                        viewModelMonthsField = viewModel.getMonthsField();
                    }
                    updateRegistration(7, viewModelMonthsField);
                    if (viewModelMonthsField != null) {
                        // read monthsField
                        viewModelMonthsFieldGet = viewModelMonthsField.get();
                    }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel workAuthVisibility
                        viewModelWorkAuthVisibility = viewModel.getWorkAuthVisibility();
                    }
                    // ObservableInt values are unwrapped to a plain int for setVisibility; if the
                    // observable is missing, the default of 0 stays.
                    updateRegistration(8, viewModelWorkAuthVisibility);


                    if (viewModelWorkAuthVisibility != null) {
                        // read workAuthVisibility
                        expWorkAuthVisibility = viewModelWorkAuthVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel workVisaField
                        viewModelWorkVisaField = viewModel.getWorkVisaField();
                    }
                    updateRegistration(9, viewModelWorkVisaField);
                    if (viewModelWorkVisaField != null) {
                        // read workVisaField
                        viewModelWorkVisaFieldGet = viewModelWorkVisaField.get();
                    }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel locationBackground
                        viewModelLocationBackground = viewModel.getLocationBackground();
                    }
                    updateRegistration(10, viewModelLocationBackground);
            }
            if ((dirtyFlags & 0x1800800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel otherLocationHintVisibility
                        viewModelOtherLocationHintVisibility = viewModel.getOtherLocationHintVisibility();
                    }
                    updateRegistration(11, viewModelOtherLocationHintVisibility);


                    if (viewModelOtherLocationHintVisibility != null) {
                        // read otherLocationHintVisibility
                        expOtherLocationHintVisibility = viewModelOtherLocationHintVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel locationField
                        viewModelLocationField = viewModel.getLocationField();
                    }
                    updateRegistration(12, viewModelLocationField);
                    if (viewModelLocationField != null) {
                        // read locationField
                        viewModelLocationFieldGet = viewModelLocationField.get();
                    }
            }
            if ((dirtyFlags & 0x1802000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel workVisaErrorText
                        viewModelWorkVisaErrorText = viewModel.getWorkVisaErrorText();
                    }
                    updateRegistration(13, viewModelWorkVisaErrorText);
                    if (viewModelWorkVisaErrorText != null) {
                        // read workVisaErrorText
                        viewModelWorkVisaErrorTextGet = viewModelWorkVisaErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x1804000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel monthsBackground
                        viewModelMonthsBackground = viewModel.getMonthsBackground();
                    }
                    updateRegistration(14, viewModelMonthsBackground);
            }
            if ((dirtyFlags & 0x1808000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel workAuthBackground
                        viewModelWorkAuthBackground = viewModel.getWorkAuthBackground();
                    }
                    updateRegistration(15, viewModelWorkAuthBackground);
            }
            if ((dirtyFlags & 0x1810000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel locationInput
                        viewModelLocationInput = viewModel.getLocationInput();
                    }
                    updateRegistration(16, viewModelLocationInput);
                    if (viewModelLocationInput != null) {
                        // read locationInput
                        viewModelLocationInputGet = viewModelLocationInput.get();
                    }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel otherLocationVisibility
                        viewModelOtherLocationVisibility = viewModel.getOtherLocationVisibility();
                    }
                    updateRegistration(17, viewModelOtherLocationVisibility);


                    if (viewModelOtherLocationVisibility != null) {
                        // read otherLocationVisibility
                        expOtherLocationVisibility = viewModelOtherLocationVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1840000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel workAuthHint
                        viewModelWorkAuthHint = viewModel.getWorkAuthHint();
                    }
                    updateRegistration(18, viewModelWorkAuthHint);
                    if (viewModelWorkAuthHint != null) {
                        // read workAuthHint
                        viewModelWorkAuthHintGet = viewModelWorkAuthHint.get();
                    }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel monthsErrorText
                        viewModelMonthsErrorText = viewModel.getMonthsErrorText();
                    }
                    updateRegistration(19, viewModelMonthsErrorText);
                    if (viewModelMonthsErrorText != null) {
                        // read monthsErrorText
                        viewModelMonthsErrorTextGet = viewModelMonthsErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel experienceTipVisibility
                        viewModelExperienceTipVisibility = viewModel.getExperienceTipVisibility();
                    }
                    updateRegistration(20, viewModelExperienceTipVisibility);


                    if (viewModelExperienceTipVisibility != null) {
                        // read experienceTipVisibility
                        expExperienceTipVisibility = viewModelExperienceTipVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel otherLocationInput
                        viewModelOtherLocationInput = viewModel.getOtherLocationInput();
                    }
                    // Read when bit 21 is dirty; this value is written into nameEdit, surnameEdit
                    // and emailEdit.
                    updateRegistration(21, viewModelOtherLocationInput);
                    if (viewModelOtherLocationInput != null) {
                        // read otherLocationInput
                        viewModelOtherLocationInputGet = viewModelOtherLocationInput.get();
                    }
            }
            if ((dirtyFlags & 0x1c00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel nationalityField
                        viewModelNationalityField = viewModel.getNationalityField();
                    }
                    // nationalityField supplies the text of salaryEdit, skillsEdit and
                    // summaryEdit.
                    updateRegistration(22, viewModelNationalityField);
                    if (viewModelNationalityField != null) {
                        // read nationalityField
                        viewModelNationalityFieldGet = viewModelNationalityField.get();
                    }
            }
        }
        // This block is keyed to bit 21 (otherLocationInput), not bit 0. Bit 0 (otherLocationText)
        // drives the error text on the three matching layouts instead.
        if ((dirtyFlags & 0x1a00000L) != 0) {

            // Typing in any of these edits stores into otherLocationInput, and this block echoes
            // the value into all three. TextViewBindingAdapter.setText returns early when a view's
            // text already matches, so the echo does not loop back into the inverse listeners.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelOtherLocationInputGet);
            TextViewBindingAdapter.setText(this.surnameEdit, viewModelOtherLocationInputGet);
            TextViewBindingAdapter.setText(this.emailEdit, viewModelOtherLocationInputGet);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {

            // applyBackground receives the observable itself, which is null when no model is set.
            BackgroundBindings.applyBackground(this.nameEdit, viewModelOtherLocationBackground);
            BackgroundBindings.applyBackground(this.surnameEdit, viewModelOtherLocationBackground);
            BackgroundBindings.applyBackground(this.emailEdit, viewModelOtherLocationBackground);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {

            // setTextWatcher takes, in order, a before-change, on-change and after-change callback
            // and an inverse listener. These three edits get an after-change callback to
            // afterOtherLocationChanged plus their own inverse listener, and no click listener.
            // The adapter removes the watcher it added on an earlier pass, so rebinding does not
            // stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, viewModelCountryTextWatcher, fresherCityListener);
            TextViewBindingAdapter.setTextWatcher(this.surnameEdit, null, null, viewModelCountryTextWatcher, fresherStateListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, viewModelCountryTextWatcher, fresherCountryListener);
            // From phoneEdit onward, each edit also gets the shared ClickHandler; with a null
            // model this sets a null listener, which removes click handling.
            this.phoneEdit.setOnClickListener(viewModelClickHandler);
            // phoneEdit, addressEdit and cityEdit report afterLocationChanged through
            // CityTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, viewModelCityTextWatcher, expCityListener);
            this.addressEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, viewModelCityTextWatcher, expStateListener);
            this.cityEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, viewModelCityTextWatcher, expCountryListener);
            this.stateEdit.setOnClickListener(viewModelClickHandler);
            // stateEdit is one of two edits that use the on-change slot instead of the
            // after-change slot, so the model's onMonthsTextChanged receives the start, before and
            // count values of each edit.
            TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, viewModelStateTextWatcher, null, employerListener);
            this.pinEdit.setOnClickListener(viewModelClickHandler);
            // pinEdit, companyEdit and designationEdit report afterWorkVisaChanged through
            // NameTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.pinEdit, null, null, viewModelNameTextWatcher, jobTitleListener);
            this.companyEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.companyEdit, null, null, viewModelNameTextWatcher, jobCityListener);
            this.designationEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.designationEdit, null, null, viewModelNameTextWatcher, jobStateListener);
            this.experienceEdit.setOnClickListener(viewModelClickHandler);
            // experienceEdit, like stateEdit, uses the on-change slot, here forwarding to
            // onYearsTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.experienceEdit, null, viewModelSkillsTextWatcher, null, salaryListener);
            this.salaryEdit.setOnClickListener(viewModelClickHandler);
            // salaryEdit, skillsEdit and summaryEdit report afterNationalityChanged through
            // LocationTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.salaryEdit, null, null, viewModelLocationTextWatcher, skillsListener);
            this.skillsEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.skillsEdit, null, null, viewModelLocationTextWatcher, experienceListener);
            this.summaryEdit.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setTextWatcher(this.summaryEdit, null, null, viewModelLocationTextWatcher, educationListener);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {

            // locationField's text goes to all three location edits; a null field or a null model
            // sets null text.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelLocationFieldGet);
            TextViewBindingAdapter.setText(this.addressEdit, viewModelLocationFieldGet);
            TextViewBindingAdapter.setText(this.cityEdit, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {

            BackgroundBindings.applyBackground(this.phoneEdit, viewModelLocationBackground);
            BackgroundBindings.applyBackground(this.addressEdit, viewModelLocationBackground);
            BackgroundBindings.applyBackground(this.cityEdit, viewModelLocationBackground);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {

            // stateEdit is the only edit fed by monthsField.
            TextViewBindingAdapter.setText(this.stateEdit, viewModelMonthsFieldGet);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {

            BackgroundBindings.applyBackground(this.stateEdit, viewModelMonthsBackground);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {

            // pinEdit, companyEdit and designationEdit share one background observable.
            BackgroundBindings.applyBackground(this.pinEdit, viewModelWorkAuthBackground);
            BackgroundBindings.applyBackground(this.companyEdit, viewModelWorkAuthBackground);
            BackgroundBindings.applyBackground(this.designationEdit, viewModelWorkAuthBackground);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {

            // workVisaField's text is copied to all three. An edit in any one of them reaches the
            // other two through its inverse listener and bit 9.
            TextViewBindingAdapter.setText(this.pinEdit, viewModelWorkVisaFieldGet);
            TextViewBindingAdapter.setText(this.companyEdit, viewModelWorkVisaFieldGet);
            TextViewBindingAdapter.setText(this.designationEdit, viewModelWorkVisaFieldGet);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {

            // yearsField's text goes only to experienceEdit.
            TextViewBindingAdapter.setText(this.experienceEdit, viewModelYearsFieldGet);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {

            BackgroundBindings.applyBackground(this.experienceEdit, viewModelYearsBackground);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {

            // salaryEdit, skillsEdit and summaryEdit share the nationalityBackground observable.
            BackgroundBindings.applyBackground(this.salaryEdit, viewModelNationalityBackground);
            BackgroundBindings.applyBackground(this.skillsEdit, viewModelNationalityBackground);
            BackgroundBindings.applyBackground(this.summaryEdit, viewModelNationalityBackground);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {

            // An edit in any of these three stores into nationalityField through its inverse
            // listener, and bit 22 brings the text back here for all three.
            TextViewBindingAdapter.setText(this.salaryEdit, viewModelNationalityFieldGet);
            TextViewBindingAdapter.setText(this.skillsEdit, viewModelNationalityFieldGet);
            TextViewBindingAdapter.setText(this.summaryEdit, viewModelNationalityFieldGet);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {

            // The int from otherLocationHintVisibility goes straight to setVisibility, so the
            // model is expected to hold one of View's visibility constants.
            this.educationRow.setVisibility(expOtherLocationHintVisibility);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {

            // experienceRow and skillsRow share otherLocationVisibility.
            this.experienceRow.setVisibility(expOtherLocationVisibility);
            this.skillsRow.setVisibility(expOtherLocationVisibility);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {

            // These three rows follow workAuthVisibility together.
            this.interestRow.setVisibility(expWorkAuthVisibility);
            this.achievementRow.setVisibility(expWorkAuthVisibility);
            this.publicationRow.setVisibility(expWorkAuthVisibility);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {

            // These three rows follow experienceTipVisibility; with no model they receive 0 and
            // are shown.
            this.volunteerRow.setVisibility(expExperienceTipVisibility);
            this.socialRow.setVisibility(expExperienceTipVisibility);
            this.profileRow.setVisibility(expExperienceTipVisibility);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {

            // UtilsKt.setInputError is given the layout, the message read from otherLocationText,
            // and a third argument that is null for all three of these layouts.
            UtilsKt.setInputError(this.nameLayoutField, viewModelOtherLocationTextGet, null);
            UtilsKt.setInputError(this.surnameLayoutField, viewModelOtherLocationTextGet, null);
            UtilsKt.setInputError(this.emailLayoutField, viewModelOtherLocationTextGet, null);
        }
        // All three layouts share locationInput (bit 16). addressLayoutField and cityLayoutField pass true
        // as the last argument, while phoneLayoutField passes null.
        if ((dirtyFlags & 0x1810000L) != 0) {

            // phoneLayoutField's message comes from locationInput, not from locationField, which
            // holds the text of the edits.
            UtilsKt.setInputError(this.phoneLayoutField, viewModelLocationInputGet, null);
            UtilsKt.setInputError(this.addressLayoutField, viewModelLocationInputGet, true);
            UtilsKt.setInputError(this.cityLayoutField, viewModelLocationInputGet, true);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {

            // stateLayoutField's message comes from monthsErrorText, a separate observable from
            // the monthsField that holds stateEdit's text.
            UtilsKt.setInputError(this.stateLayoutField, viewModelMonthsErrorTextGet, null);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {

            // The pin, company and designation layouts share workVisaErrorText.
            UtilsKt.setInputError(this.pinLayoutField, viewModelWorkVisaErrorTextGet, null);
            UtilsKt.setInputError(this.companyLayoutField, viewModelWorkVisaErrorTextGet, null);
            UtilsKt.setInputError(this.designationLayoutField, viewModelWorkVisaErrorTextGet, null);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {

            // experienceLayoutField shows yearsErrorText.
            UtilsKt.setInputError(this.experienceLayoutField, viewModelYearsErrorTextGet, null);
        }
        // All three layouts share nationalityInput (bit 2). salaryLayoutField and summaryLayoutField pass
        // true as the last argument, while skillsLayoutField passes null.
        if ((dirtyFlags & 0x1800004L) != 0) {

            // The message comes from nationalityInput, while the text of these edits comes from
            // nationalityField; the two are separate observables.
            UtilsKt.setInputError(this.salaryLayoutField, viewModelNationalityInputGet, true);
            UtilsKt.setInputError(this.skillsLayoutField, viewModelNationalityInputGet, null);
            UtilsKt.setInputError(this.summaryLayoutField, viewModelNationalityInputGet, true);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {

            // workAuthHint fills three labels. experienceLabel is also a source for this field
            // through currentJobListener, so a change to its text is copied to the other two
            // labels.
            TextViewBindingAdapter.setText(this.designationLabel, viewModelWorkAuthHintGet);
            TextViewBindingAdapter.setText(this.experienceLabel, viewModelWorkAuthHintGet);
            TextViewBindingAdapter.setText(this.salaryLabel, viewModelWorkAuthHintGet);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

            // Only bit 24 attaches this listener, once per full rebind. It needs no view model
            // when attached, because it reads the model when it fires, so a new model does not
            // require attaching it again.
            TextViewBindingAdapter.setTextWatcher(this.experienceLabel, null, null, null, currentJobListener);
        }
    }
    /**
     * Wraps a view model as an AfterTextChanged callback and forwards the Editable to
     * afterWorkVisaChanged. setViewModel returns null for a null model, so the binding gets no
     * callback at all rather than one whose call would dereference null.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public NameTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterWorkVisaChanged(arg0);
        }
    }
    /**
     * OnTextChanged adapter that forwards the text and the start, before and count values of each
     * change to onMonthsTextChanged; it is used only for stateEdit.
     */
    public static class StateTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public StateTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onMonthsTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * AfterTextChanged adapter that calls afterOtherLocationChanged; it is used for nameEdit,
     * surnameEdit and emailEdit.
     */
    public static class CountryTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public CountryTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterOtherLocationChanged(arg0);
        }
    }
    /**
     * AfterTextChanged adapter that calls afterLocationChanged; it is used for phoneEdit,
     * addressEdit and cityEdit.
     */
    public static class CityTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public CityTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterLocationChanged(arg0);
        }
    }
    /**
     * OnTextChanged adapter that forwards the text and the change's start, before and count values
     * to onYearsTextChanged; it is used only for experienceEdit.
     */
    public static class SkillsTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public SkillsTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onYearsTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * AfterTextChanged adapter that calls afterNationalityChanged; it is used for salaryEdit,
     * skillsEdit and summaryEdit.
     */
    public static class LocationTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private app.jalterel.ExperienceFormViewModel value;
        public LocationTextWatcher setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterNationalityChanged(arg0);
        }
    }
    /**
     * Click adapter that passes the clicked view to the model's onClick. Like the text adapters,
     * it becomes null for a null model, so clicks then have no listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private app.jalterel.ExperienceFormViewModel value;
        public ClickHandler setViewModel(app.jalterel.ExperienceFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
