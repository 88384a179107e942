/*
 * Keeps a job preference form in step with a JobPreferenceViewModel and the JalveLioModel its
 * getDataValue returns, in both directions. Changes in the observables reach the view through
 * onFieldChange. Each handler there sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the observables
 * whose masks match, and writes only the views those masks guard. Edits go the other way: the six
 * InverseBindingListener fields copy input text into model fields. The nested listener classes
 * forward clicks, text changes and radio selections to view model methods. mDirtyFlags is the one
 * piece of shared state; every read and write of it holds the lock on this.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

import employment2.JobPreferenceViewModel;

/**
 * Binds the job preference form to JobPreferenceViewModel and its JalveLioModel. It covers six
 * text inputs two ways, two radio groups, error text on several input layouts, a header
 * container's visibility and one rotation shared by six icons. All updates flow through the bits
 * in mDirtyFlags.
 */
public class JalveLioBinding2 extends RegistrationFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills, for views it finds by id.
     * They take slots 24 to 30, after the bound views in slots 0 to 23, inside the 31 slots the
     * public constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apopView, 24);
        sViewsWithIds.put(R.id.rbPermanent, 25);
        sViewsWithIds.put(R.id.rbTC, 26);
        sViewsWithIds.put(R.id.rbBoth, 27);
        sViewsWithIds.put(R.id.rbFullTime, 28);
        sViewsWithIds.put(R.id.rbPartTime, 29);
        sViewsWithIds.put(R.id.rbEmpBoth, 30);
    }

    /**
     * Each of these listener objects is created the first time executeBindings runs with a view
     * model, then reused on every later pass. Because setValue re-targets the same instance, a
     * view that already holds it follows a new view model without being given a new listener.
     */
    private ClickListener clickListener;
    private FunctionWatcher functionWatcher;
    private GoalsWatcher goalsWatcher;
    private EmploymentTypeCheckedListener employmentTypeListener;
    private LocationsWatcher locationsWatcher;
    private WorkPlaceWatcher workPlaceWatcher;
    private JobTypeCheckedListener jobTypeListener;
    private PiWatcher piWatcher;
    private RoleWatcher roleWatcher;

    /**
     * Copies the text of mFirstNameInput into the model's employmentGoals field after each edit.
     * Every step of the chain is null-checked, so an edit made while there is no view model, no
     * model or no field is dropped rather than thrown.
     */
    private InverseBindingListener employmentGoalsCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mFirstNameInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> employmentGoals = model.getEmploymentGoals();
                    if (employmentGoals != null) {
                        employmentGoals.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies mLastNameInput's text into the model's function field, with the same null-checked
     * chain as the callback above.
     */
    private InverseBindingListener functionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mLastNameInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> function = model.getFunction();
                    if (function != null) {
                        function.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies mEmailInput's text into the model's pi field.
     */
    private InverseBindingListener piCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mEmailInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> pi = model.getPi();
                    if (pi != null) {
                        pi.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies mPhoneInput's text into the model's locationsText field.
     */
    private InverseBindingListener locationsTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mPhoneInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> locationsText = model.getLocationsText();
                    if (locationsText != null) {
                        locationsText.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies mAddressInput's text into the model's role field.
     */
    private InverseBindingListener roleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mAddressInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> role = model.getRole();
                    if (role != null) {
                        role.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies mCityInput's text into the model's workPlace field.
     */
    private InverseBindingListener workPlaceCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mCityInput);
            JobPreferenceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                JalveLioModel model = viewModel.getDataValue();
                if (model != null) {
                    ObservableField<String> workPlace = model.getWorkPlace();
                    if (workPlace != null) {
                        workPlace.set(callbackArg_0);
                    }
                }
            }
        }
    };

    // one bit per observed field, plus one for the view model and one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Views this class drives that have no field in RegistrationFormBinding. The private
     * constructor takes them out of the bindings array, and they stay fixed for the life of the
     * binding.
     */
    private final NestedScrollView scrollView;
    private final LinearLayout container;
    private final TextInputLayout helperLayout;
    private final AppCompatImageView startIcon;
    private final AppCompatImageView endIcon;
    private final TextInputLayout titleLayout;
    private final TextView labelText;
    private final AppCompatImageView leadingIcon;
    private final AppCompatImageView trailingIcon;
    private final TextView subtitleText;
    private final TextInputLayout titleInputLayout;
    private final AppCompatImageView rotatingIconA;
    private final TextInputLayout placeholderLayout;
    private final AppCompatImageView rotatingIconB;

    public JalveLioBinding2(DataBindingComponent rootComponent, View root) {
        // mapBindings walks the root view tree once and returns a 31-slot array. The private
        // constructor below then picks views out of it by slot index.
        this(rootComponent, root, mapBindings(rootComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private JalveLioBinding2(DataBindingComponent rootComponent, View root, Object[] bindings) {
        // The 23 passed to super is the number of local observable ids. It must cover ids 0 to 22,
        // which updateRegistration uses and onFieldChange switches on. Slot 24 may be empty, and
        // then the included binding is null instead of bind being called on a null view.
        super(rootComponent , root , 23
                , bindings[24] != null ? SeekBarProgressBinding.bind((View) bindings[24]) : null
                , (AppCompatEditText) bindings[22]
                , (AppCompatEditText) bindings[8]
                , (TextInputLayout) bindings[21]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[19]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[16]
                , (TextInputLayout) bindings[15]
                , (RadioButton) bindings[27]
                , (RadioButton) bindings[30]
                , (RadioButton) bindings[28]
                , (RadioButton) bindings[29]
                , (RadioButton) bindings[25]
                , (RadioButton) bindings[26]
                , (RadioGroup) bindings[14]
                , (RadioGroup) bindings[13]);
        // Clears the tag mapBindings used to find each bound view once the view has been captured,
        // so the tag no longer holds binding data.
        mFirstNameInput.setTag(null);
        mLastNameInput.setTag(null);
        mPasswordLayout.setTag(null);
        mEmailInput.setTag(null);
        mPhoneInput.setTag(null);
        mAddressInput.setTag(null);
        mCityInput.setTag(null);
        mConfirmLayout.setTag(null);
        // Slot 0 is the root of the layout, the scroll view that wraps everything else.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.helperLayout = (TextInputLayout) bindings[10];
        this.helperLayout.setTag(null);
        this.startIcon = (AppCompatImageView) bindings[12];
        this.startIcon.setTag(null);
        this.endIcon = (AppCompatImageView) bindings[17];
        this.endIcon.setTag(null);
        this.titleLayout = (TextInputLayout) bindings[18];
        this.titleLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.leadingIcon = (AppCompatImageView) bindings[20];
        this.leadingIcon.setTag(null);
        this.trailingIcon = (AppCompatImageView) bindings[23];
        this.trailingIcon.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleInputLayout = (TextInputLayout) bindings[4];
        this.titleInputLayout.setTag(null);
        this.rotatingIconA = (AppCompatImageView) bindings[6];
        this.rotatingIconA.setTag(null);
        this.placeholderLayout = (TextInputLayout) bindings[7];
        this.placeholderLayout.setTag(null);
        this.rotatingIconB = (AppCompatImageView) bindings[9];
        this.rotatingIconB.setTag(null);
        this.mGroupOne.setTag(null);
        this.mGroupTwo.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass. Every mask in executeBindings includes that bit, so the first
        // pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports whether the id was recognised, so the caller can tell when a variable it set was
        // ignored.
        boolean variableSet = true;
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            // Only variable id 2 is accepted. The cast throws ClassCastException if the value is
            // not a JobPreferenceViewModel.
            setViewModel((JobPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(JobPreferenceViewModel ViewModel) {
        // Assigned outside the lock. executeBindings copies mViewModel into a local once, so a
        // pass already running keeps the view model it started with.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800000 is the view-model bit. Every read mask in executeBindings includes it, so a
            // new view model refreshes every observable, every registration and every listener.
            // Only the mConfirmLayout error, which checks 0x1000000 alone, is left out.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies observers of this binding that variable id 2 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(2);
        // Only schedules a pass, so several changes made in a row are folded into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including only the full-rebind bit after invalidateAll, counts as pending
        // until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any bits already pending are dropped, which is
                // harmless because the full-rebind bit alone matches every mask.
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case is the local field id passed to updateRegistration in executeBindings.
        // onIndustryQuery handles the industry query, onLocationQuery the location query,
        // onTitleText the title text, onFunctionQuery the function query, onRoleQuery the role
        // query and onGoalQuery the goal query.
        switch (localFieldId) {
            // Every handler sets bit 1 << localFieldId. For example, case 22 goes to
            // onLocationsText, which sets 0x400000, and case 0 goes to onGoalBackgroundChanged,
            // which sets 0x1.
            case 0 :
                return onGoalBackgroundChanged((BackgroundObservable) object, fieldId);
            case 1 :
                return onRole((ObservableField<String>) object, fieldId);
            case 2 :
                return onJobTypeViewId((ObservableInt) object, fieldId);
            case 3 :
                return onIndustryQuery((ObservableField<String>) object, fieldId);
            case 4 :
                return onFunctionBackgroundChanged((BackgroundObservable) object, fieldId);
            case 5 :
                return onWorkPlace((ObservableField<String>) object, fieldId);
            case 6 :
                return onLocationQuery((ObservableField<String>) object, fieldId);
            case 7 :
                return onIndustryBackgroundChanged((BackgroundObservable) object, fieldId);
            case 8 :
                return onSubtitle((ObservableField<Spanned>) object, fieldId);
            case 9 :
                return onProgressWeight((ObservableField<Float>) object, fieldId);
            case 10 :
                return onFunction((ObservableField<String>) object, fieldId);
            case 11 :
                return onTitleText((ObservableField<String>) object, fieldId);
            case 12 :
                return onEmploymentGoals((ObservableField<String>) object, fieldId);
            case 13 :
                return onHeaderVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onWorkPlaceBackgroundChanged((BackgroundObservable) object, fieldId);
            case 15 :
                return onPi((ObservableField<String>) object, fieldId);
            case 16 :
                return onFunctionQuery((ObservableField<String>) object, fieldId);
            case 17 :
                return onLocationBackgroundChanged((BackgroundObservable) object, fieldId);
            case 18 :
                return onRoleQuery((ObservableField<String>) object, fieldId);
            case 19 :
                return onEmpTypeViewId((ObservableInt) object, fieldId);
            case 20 :
                return onGoalQuery((ObservableField<String>) object, fieldId);
            case 21 :
                return onRoleBackgroundChanged((BackgroundObservable) object, fieldId);
            case 22 :
                return onLocationsText((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 22 marks nothing dirty and does not ask for a rebind.
        return false;
    }
    /**
     * Field id 0 is the whole-value notification that ObservableInt.set and ObservableField.set
     * send. Any other property id is ignored. Returning true tells ViewDataBinding to schedule a
     * rebind.
     */
    private boolean onHeaderVisibility(ObservableInt ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 and bit 0x1. A BackgroundObservable marks the binding dirty only when it notifies
     * with property id 0; a change reported under a specific property id is not seen here.
     */
    private boolean onGoalBackgroundChanged(BackgroundObservable goalBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 and bit 0x800, which executeBindings uses to refresh labelText.
     */
    private boolean onTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onRole(ObservableField<String> jobPrefRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 and bit 0x8000. executeBindings reads this bit only inside the model block, so it
     * must stay in the 0x1ead4b7 union as well.
     */
    private boolean onPi(ObservableField<String> jobPrefPi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19 and bit 0x80000, which drives the checked button of mGroupOne.
     */
    private boolean onEmpTypeViewId(ObservableInt jobPrefEmpTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunction(ObservableField<String> jobPrefFunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 and bit 0x4, which drives the checked button of mGroupTwo.
     */
    private boolean onJobTypeViewId(ObservableInt jobPrefJobTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmploymentGoals(ObservableField<String> jobPrefEmploymentGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndustryBackgroundChanged(BackgroundObservable industryBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 and bit 0x200. It refreshes the rotation of all six icons at once.
     */
    private boolean onProgressWeight(ObservableField<Float> ViewModelProgressWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunctionBackgroundChanged(BackgroundObservable functionBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndustryQuery(ObservableField<String> ViewModelIndustryQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationBackgroundChanged(BackgroundObservable locationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 and bit 0x20. Typing in mCityInput leads here: workPlaceCallback sets workPlace, the
     * field notifies with id 0, this sets 0x20, and the next pass matches mask 0x1800020 and
     * writes the text back into mCityInput.
     */
    private boolean onWorkPlace(ObservableField<String> jobPrefWorkPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onWorkPlaceBackgroundChanged(BackgroundObservable workPlaceBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationQuery(ObservableField<String> ViewModelLocationQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onRoleQuery(ObservableField<String> ViewModelRoleQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 and bit 0x100. It carries styled text as a Spanned for subtitleText.
     */
    private boolean onSubtitle(ObservableField<Spanned> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunctionQuery(ObservableField<String> ViewModelFunctionQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoalQuery(ObservableField<String> ViewModelGoalQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onRoleBackgroundChanged(BackgroundObservable roleBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22 and bit 0x400000, the highest local field bit. The view-model bit 0x800000 sits
     * just above it.
     */
    private boolean onLocationsText(ObservableField<String> jobPrefLocationsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
@Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and triggers another pass, rather than being wiped out by a later
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobPreferenceViewModel viewModel = mViewModel;
        // Given a default here because its read branch below has no else. The write of this value
        // is gated by the same 0x1800200 mask, so the default is never applied.
        float progressWeightGet = 0.0F;
        PiWatcher piWatcherValue;
        String functionQueryGet;
        String roleGet;
        String workPlaceGet;
        BackgroundObservable industryBackground;
        BackgroundObservable workPlaceBackground;
        String piGet;
        BackgroundObservable locationBackground;
        String goalQueryGet;
        String locationQueryGet;
        int headerVisibilityGet;
        BackgroundObservable functionBackground;
        String locationsTextGet;
        WorkPlaceWatcher workPlaceWatcherValue;
        RoleWatcher roleWatcherValue;
        String titleTextGet;
        Spanned subtitleGet;
        GoalsWatcher goalsWatcherValue;
        String industryQueryGet;
        int empTypeViewId;
        BackgroundObservable goalBackground;
        String roleQueryGet;
        JobTypeCheckedListener jobTypeListenerValue;
        LocationsWatcher locationsWatcherValue;
        int jobTypeViewId;
        BackgroundObservable roleBackground;
        FunctionWatcher functionWatcherValue;
        String employmentGoalsGet;
        EmploymentTypeCheckedListener employmentTypeListenerValue;
        ClickListener clickListenerValue;
        String functionGet;

        // 0x1ffffff covers all 25 bits: 23 field bits, the view-model bit and the full-rebind bit.
        // When none are set, nothing is read and only defaults are assigned.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Every mask in this method includes 0x1800000. Setting the view model (0x800000) or a
            // full rebind (0x1000000) therefore re-reads and re-registers every observable. Each
            // mask must also match the bit its handler sets. For example, 0x1800008 pairs with the
            // 0x8 that onIndustryQuery sets for the industry query registered as field 3.
            if ((dirtyFlags & 0x1800008L) != 0) {
                ObservableField<String> industryQuery;
                if (viewModel != null) {
                    industryQuery = viewModel.getIndustryQuery();
                } else {
                    industryQuery = null;
                }
                // This ties the observable to local field 3, which onFieldChange routes to
                // onIndustryQuery. The field id, the switch case and the bit must stay in step. A null
                // observable drops any earlier registration held under that id.
                updateRegistration(3, industryQuery);
                if (industryQuery != null) {
                    industryQueryGet = industryQuery.get();
                } else {
                    industryQueryGet = null;
                }
            } else {
                industryQueryGet = null;
            }
            // The location query becomes the error text of titleLayout further down.
            if ((dirtyFlags & 0x1800040L) != 0) {
                ObservableField<String> locationQuery;
                if (viewModel != null) {
                    locationQuery = viewModel.getLocationQuery();
                } else {
                    locationQuery = null;
                }
                updateRegistration(6, locationQuery);
                if (locationQuery != null) {
                    locationQueryGet = locationQuery.get();
                } else {
                    locationQueryGet = null;
                }
            } else {
                locationQueryGet = null;
            }
            // A missing view model or observable leaves subtitleGet null, and subtitleText is then
            // given null.
            if ((dirtyFlags & 0x1800100L) != 0) {
                ObservableField<Spanned> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.getSubtitle();
                } else {
                    subtitle = null;
                }
                updateRegistration(8, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                ObservableField<Float> progressWeight;
                if (viewModel != null) {
                    progressWeight = viewModel.getProgressWeight();
                } else {
                    progressWeight = null;
                }
                updateRegistration(9, progressWeight);
                // safeUnbox turns a missing or null Float into 0.0f, so the icons fall back to a
                // rotation of 0 degrees.
                progressWeightGet = ViewDataBinding.safeUnbox(progressWeight != null ? progressWeight.get() : null);
            }
            // Listeners are rebuilt only when the view model is set or everything is rebound. With
            // a null view model the else branch sets them all to null, and the views below have
            // their listeners removed.
            if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {
                ClickListener clickListenerTemp = clickListener;
                if (clickListenerTemp == null) {
                    clickListenerTemp = new ClickListener();
                    clickListener = clickListenerTemp;
                }
                // setValue returns the listener itself for a non-null view model and null
                // otherwise. A view is therefore never given a listener whose target is null
                // through this path.
                clickListenerValue = clickListenerTemp.setValue(viewModel);
                FunctionWatcher functionWatcherTemp = functionWatcher;
                if (functionWatcherTemp == null) {
                    functionWatcherTemp = new FunctionWatcher();
                    functionWatcher = functionWatcherTemp;
                }
                functionWatcherValue = functionWatcherTemp.setValue(viewModel);
                GoalsWatcher goalsWatcherTemp = goalsWatcher;
                if (goalsWatcherTemp == null) {
                    goalsWatcherTemp = new GoalsWatcher();
                    goalsWatcher = goalsWatcherTemp;
                }
                goalsWatcherValue = goalsWatcherTemp.setValue(viewModel);
                EmploymentTypeCheckedListener employmentTypeListenerTemp = employmentTypeListener;
                if (employmentTypeListenerTemp == null) {
                    employmentTypeListenerTemp = new EmploymentTypeCheckedListener();
                    employmentTypeListener = employmentTypeListenerTemp;
                }
                employmentTypeListenerValue = employmentTypeListenerTemp.setValue(viewModel);
                LocationsWatcher locationsWatcherTemp = locationsWatcher;
                if (locationsWatcherTemp == null) {
                    locationsWatcherTemp = new LocationsWatcher();
                    locationsWatcher = locationsWatcherTemp;
                }
                locationsWatcherValue = locationsWatcherTemp.setValue(viewModel);
                WorkPlaceWatcher workPlaceWatcherTemp = workPlaceWatcher;
                if (workPlaceWatcherTemp == null) {
                    workPlaceWatcherTemp = new WorkPlaceWatcher();
                    workPlaceWatcher = workPlaceWatcherTemp;
                }
                workPlaceWatcherValue = workPlaceWatcherTemp.setValue(viewModel);
                JobTypeCheckedListener jobTypeListenerTemp = jobTypeListener;
                if (jobTypeListenerTemp == null) {
                    jobTypeListenerTemp = new JobTypeCheckedListener();
                    jobTypeListener = jobTypeListenerTemp;
                }
                jobTypeListenerValue = jobTypeListenerTemp.setValue(viewModel);
                PiWatcher piWatcherTemp = piWatcher;
                if (piWatcherTemp == null) {
                    piWatcherTemp = new PiWatcher();
                    piWatcher = piWatcherTemp;
                }
                piWatcherValue = piWatcherTemp.setValue(viewModel);
                RoleWatcher roleWatcherTemp = roleWatcher;
                if (roleWatcherTemp == null) {
                    roleWatcherTemp = new RoleWatcher();
                    roleWatcher = roleWatcherTemp;
                }
                roleWatcherValue = roleWatcherTemp.setValue(viewModel);
            } else {
                // Also reached when the view-model bits are set but mViewModel is null, which
                // detaches every listener in the write stage.
                piWatcherValue = null;
                roleWatcherValue = null;
                employmentTypeListenerValue = null;
                clickListenerValue = null;
                functionWatcherValue = null;
                goalsWatcherValue = null;
                jobTypeListenerValue = null;
                locationsWatcherValue = null;
                workPlaceWatcherValue = null;
            }
            // The title text goes to labelText.
            if ((dirtyFlags & 0x1800800L) != 0) {
                ObservableField<String> titleText;
                if (viewModel != null) {
                    titleText = viewModel.getTitleText();
                } else {
                    titleText = null;
                }
                updateRegistration(11, titleText);
                if (titleText != null) {
                    titleTextGet = titleText.get();
                } else {
                    titleTextGet = null;
                }
            } else {
                titleTextGet = null;
            }
            // Drives the visibility of container. The value is passed to setVisibility as it is,
            // so it must be one of the View visibility constants.
            if ((dirtyFlags & 0x1802000L) != 0) {
                ObservableInt headerVisibility;
                if (viewModel != null) {
                    headerVisibility = viewModel.getHeaderVisibility();
                } else {
                    headerVisibility = null;
                }
                updateRegistration(13, headerVisibility);
                if (headerVisibility != null) {
                    headerVisibilityGet = headerVisibility.get();
                } else {
                    headerVisibilityGet = 0;
                }
            } else {
                headerVisibilityGet = 0;
            }
            // The function query becomes the error text of placeholderLayout.
            if ((dirtyFlags & 0x1810000L) != 0) {
                ObservableField<String> functionQuery;
                if (viewModel != null) {
                    functionQuery = viewModel.getFunctionQuery();
                } else {
                    functionQuery = null;
                }
                updateRegistration(16, functionQuery);
                if (functionQuery != null) {
                    functionQueryGet = functionQuery.get();
                } else {
                    functionQueryGet = null;
                }
            } else {
                functionQueryGet = null;
            }
            // The mask 0x1ead4b7 is the union of every bit read through getJalveLio: 0x1, 0x2,
            // 0x4, 0x10, 0x20, 0x80, 0x400, 0x1000, 0x4000, 0x8000, 0x20000, 0x80000, 0x200000 and
            // 0x400000, plus 0x1800000 for the view model and full rebind bits. A new model field
            // needs its bit added here too, or its own check below is never reached.
            if ((dirtyFlags & 0x1ead4b7L) != 0) {
                JalveLioModel model;
                if (viewModel != null) {
                    // The model is fetched once per pass. A view model that now returns a
                    // different model only has that model read and registered for the bits that
                    // are set, which includes all of them after setViewModel or invalidateAll.
                    model = viewModel.getDataValue();
                } else {
                    model = null;
                }
                // Background observables are registered but not read. The observable itself is
                // passed to applyBackground, which decides what to draw from it.
                if ((dirtyFlags & 0x1800001L) != 0) {
                    if (model != null) {
                        goalBackground = model.getGoalBG();
                    } else {
                        goalBackground = null;
                    }
                    updateRegistration(0, goalBackground);
                } else {
                    goalBackground = null;
                }
                if ((dirtyFlags & 0x1800002L) != 0) {
                    ObservableField<String> jobPrefRole;
                    if (model != null) {
                        jobPrefRole = model.getRole();
                    } else {
                        jobPrefRole = null;
                    }
                    updateRegistration(1, jobPrefRole);
                    if (jobPrefRole != null) {
                        roleGet = jobPrefRole.get();
                    } else {
                        roleGet = null;
                    }
                } else {
                    roleGet = null;
                }
                // jobTypeViewId defaults to 0 when there is no model or field, and that 0 is
                // passed to setCheckedButton for mGroupTwo.
                if ((dirtyFlags & 0x1800004L) != 0) {
                    ObservableInt jobPrefJobTypeViewId;
                    if (model != null) {
                        jobPrefJobTypeViewId = model.getJobTypeViewId();
                    } else {
                        jobPrefJobTypeViewId = null;
                    }
                    updateRegistration(2, jobPrefJobTypeViewId);
                    if (jobPrefJobTypeViewId != null) {
                        jobTypeViewId = jobPrefJobTypeViewId.get();
                    } else {
                        jobTypeViewId = 0;
                    }
                } else {
                    jobTypeViewId = 0;
                }
                if ((dirtyFlags & 0x1800010L) != 0) {
                    if (model != null) {
                        functionBackground = model.getFunctionBG();
                    } else {
                        functionBackground = null;
                    }
                    updateRegistration(4, functionBackground);
                } else {
                    functionBackground = null;
                }
                if ((dirtyFlags & 0x1800020L) != 0) {
                    ObservableField<String> jobPrefWorkPlace;
                    if (model != null) {
                        jobPrefWorkPlace = model.getWorkPlace();
                    } else {
                        jobPrefWorkPlace = null;
                    }
                    updateRegistration(5, jobPrefWorkPlace);
                    if (jobPrefWorkPlace != null) {
                        workPlaceGet = jobPrefWorkPlace.get();
                    } else {
                        workPlaceGet = null;
                    }
                } else {
                    workPlaceGet = null;
                }
                if ((dirtyFlags & 0x1800080L) != 0) {
                    if (model != null) {
                        industryBackground = model.getIndustryBG();
                    } else {
                        industryBackground = null;
                    }
                    updateRegistration(7, industryBackground);
                } else {
                    industryBackground = null;
                }
                if ((dirtyFlags & 0x1800400L) != 0) {
                    ObservableField<String> jobPrefFunction;
                    if (model != null) {
                        jobPrefFunction = model.getFunction();
                    } else {
                        jobPrefFunction = null;
                    }
                    updateRegistration(10, jobPrefFunction);
                    if (jobPrefFunction != null) {
                        functionGet = jobPrefFunction.get();
                    } else {
                        functionGet = null;
                    }
                } else {
                    functionGet = null;
                }
                if ((dirtyFlags & 0x1801000L) != 0) {
                    ObservableField<String> jobPrefEmploymentGoals;
                    if (model != null) {
                        jobPrefEmploymentGoals = model.getEmploymentGoals();
                    } else {
                        jobPrefEmploymentGoals = null;
                    }
                    updateRegistration(12, jobPrefEmploymentGoals);
                    if (jobPrefEmploymentGoals != null) {
                        employmentGoalsGet = jobPrefEmploymentGoals.get();
                    } else {
                        employmentGoalsGet = null;
                    }
                } else {
                    employmentGoalsGet = null;
                }
                if ((dirtyFlags & 0x1804000L) != 0) {
                    if (model != null) {
                        workPlaceBackground = model.getWorkPlaceBG();
                    } else {
                        workPlaceBackground = null;
                    }
                    updateRegistration(14, workPlaceBackground);
                } else {
                    workPlaceBackground = null;
                }
                if ((dirtyFlags & 0x1808000L) != 0) {
                    ObservableField<String> jobPrefPi;
                    if (model != null) {
                        jobPrefPi = model.getPi();
                    } else {
                        jobPrefPi = null;
                    }
                    updateRegistration(15, jobPrefPi);
                    if (jobPrefPi != null) {
                        piGet = jobPrefPi.get();
                    } else {
                        piGet = null;
                    }
                } else {
                    piGet = null;
                }
                if ((dirtyFlags & 0x1820000L) != 0) {
                    if (model != null) {
                        locationBackground = model.getLocationBG();
                    } else {
                        locationBackground = null;
                    }
                    updateRegistration(17, locationBackground);
                } else {
                    locationBackground = null;
                }
                if ((dirtyFlags & 0x1880000L) != 0) {
                    ObservableInt jobPrefEmpTypeViewId;
                    if (model != null) {
                        jobPrefEmpTypeViewId = model.getEmpTypeViewId();
                    } else {
                        jobPrefEmpTypeViewId = null;
                    }
                    updateRegistration(19, jobPrefEmpTypeViewId);
                    if (jobPrefEmpTypeViewId != null) {
                        empTypeViewId = jobPrefEmpTypeViewId.get();
                    } else {
                        empTypeViewId = 0;
                    }
                } else {
                    empTypeViewId = 0;
                }
                // 0x1a00000 is 0x200000, the role background bit, combined with the view-model and
                // full-rebind bits.
                if ((dirtyFlags & 0x1a00000L) != 0) {
                    if (model != null) {
                        roleBackground = model.getRoleBG();
                    } else {
                        roleBackground = null;
                    }
                    updateRegistration(21, roleBackground);
                } else {
                    roleBackground = null;
                }
                if ((dirtyFlags & 0x1c00000L) != 0) {
                    ObservableField<String> jobPrefLocationsText;
                    if (model != null) {
                        jobPrefLocationsText = model.getLocationsText();
                    } else {
                        jobPrefLocationsText = null;
                    }
                    updateRegistration(22, jobPrefLocationsText);
                    if (jobPrefLocationsText != null) {
                        locationsTextGet = jobPrefLocationsText.get();
                    } else {
                        locationsTextGet = null;
                    }
                } else {
                    locationsTextGet = null;
                }
            } else {
                // Placeholders only. Every view write that uses these values checks a mask that
                // lies within 0x1ead4b7, so none of them runs when this branch is taken.
                roleBackground = null;
                locationsTextGet = null;
                empTypeViewId = 0;
                goalBackground = null;
                roleGet = null;
                jobTypeViewId = 0;
                functionBackground = null;
                workPlaceGet = null;
                industryBackground = null;
                functionGet = null;
                employmentGoalsGet = null;
                workPlaceBackground = null;
                piGet = null;
                locationBackground = null;
            }
            // The role query becomes the error text of helperLayout.
            if ((dirtyFlags & 0x1840000L) != 0) {
                ObservableField<String> roleQuery;
                if (viewModel != null) {
                    roleQuery = viewModel.getRoleQuery();
                } else {
                    roleQuery = null;
                }
                updateRegistration(18, roleQuery);
                if (roleQuery != null) {
                    roleQueryGet = roleQuery.get();
                } else {
                    roleQueryGet = null;
                }
            } else {
                roleQueryGet = null;
            }
            // The goal query becomes the error text of mPasswordLayout.
            if ((dirtyFlags & 0x1900000L) != 0) {
                ObservableField<String> goalQuery;
                if (viewModel != null) {
                    goalQuery = viewModel.getGoalQuery();
                } else {
                    goalQuery = null;
                }
                updateRegistration(20, goalQuery);
                if (goalQuery != null) {
                    goalQueryGet = goalQuery.get();
                } else {
                    goalQueryGet = null;
                }
            } else {
                goalQueryGet = null;
            }
        } else {
            // Nothing is dirty, so every value gets a default that the write stage will not use,
            // since no mask can match.
            progressWeightGet = 0.0F;
            functionGet = null;
            jobTypeListenerValue = null;
            workPlaceWatcherValue = null;
            piWatcherValue = null;
            clickListenerValue = null;
            functionBackground = null;
            goalsWatcherValue = null;
            employmentTypeListenerValue = null;
            employmentGoalsGet = null;
            goalBackground = null;
            locationsWatcherValue = null;
            functionWatcherValue = null;
            roleWatcherValue = null;
            jobTypeViewId = 0;
            empTypeViewId = 0;
            functionQueryGet = null;
            industryQueryGet = null;
            subtitleGet = null;
            titleTextGet = null;
            locationQueryGet = null;
            roleQueryGet = null;
            headerVisibilityGet = 0;
            roleBackground = null;
            locationsTextGet = null;
            goalQueryGet = null;
            roleGet = null;
            workPlaceGet = null;
            industryBackground = null;
            workPlaceBackground = null;
            piGet = null;
            locationBackground = null;
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // Each input's background is applied before its text. Both depend on the same model,
            // but on separate bits, so either can run alone.
            BackgroundBindings.applyBackground(this.mFirstNameInput, goalBackground);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            // On the first pass no text watcher is attached yet when this runs, so the initial
            // fill does not reach the view model's text handlers or the write-back callback.
            // TextViewBindingAdapter.setText also skips text equal to what the view shows, which
            // stops the loop of view to model to view after one round.
            TextViewBindingAdapter.setText(this.mFirstNameInput, employmentGoalsGet);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            // One shared ClickListener is installed on all six inputs, so every tap on any of them
            // goes to the same view model onClick.
            this.mFirstNameInput.setOnClickListener(clickListenerValue);
            // In the arguments to setTextWatcher, the first null means no before-change hook. The
            // watcher value receives each change, the second null means no after-change hook, and
            // employmentGoalsCallback runs after each change to write the text into the model.
            // Passing null watchers removes those already installed.
            TextViewBindingAdapter.setTextWatcher(this.mFirstNameInput, null, goalsWatcherValue, null, employmentGoalsCallback);
            this.mLastNameInput.setOnClickListener(clickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.mLastNameInput, null, functionWatcherValue, null, functionCallback);
            this.mEmailInput.setOnClickListener(clickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.mEmailInput, null, piWatcherValue, null, piCallback);
            this.mPhoneInput.setOnClickListener(clickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.mPhoneInput, null, locationsWatcherValue, null, locationsTextCallback);
            this.mAddressInput.setOnClickListener(clickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.mAddressInput, null, roleWatcherValue, null, roleCallback);
            this.mCityInput.setOnClickListener(clickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.mCityInput, null, workPlaceWatcherValue, null, workPlaceCallback);
            // The null inverse listener means a selection reaches the model only through
            // EmploymentTypeCheckedListener and the view model method it calls, not through a
            // two-way write-back.
            RadioGroupBindingAdapter.setListeners(this.mGroupOne, employmentTypeListenerValue, null);
            RadioGroupBindingAdapter.setListeners(this.mGroupTwo, jobTypeListenerValue, null);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            // mLastNameInput takes its background from the model's function background and its
            // text from the function field.
            BackgroundBindings.applyBackground(this.mLastNameInput, functionBackground);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            TextViewBindingAdapter.setText(this.mLastNameInput, functionGet);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            // The goal query, which may be null, is handed to UtilsKt.setInputError for
            // mPasswordLayout with Boolean.TRUE as the third argument.
            UtilsKt.setInputError(this.mPasswordLayout, goalQueryGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            // mEmailInput takes its background from the industry background observable, while its
            // text comes from the pi field.
            BackgroundBindings.applyBackground(this.mEmailInput, industryBackground);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            TextViewBindingAdapter.setText(this.mEmailInput, piGet);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            BackgroundBindings.applyBackground(this.mPhoneInput, locationBackground);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            TextViewBindingAdapter.setText(this.mPhoneInput, locationsTextGet);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            BackgroundBindings.applyBackground(this.mAddressInput, roleBackground);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            TextViewBindingAdapter.setText(this.mAddressInput, roleGet);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            BackgroundBindings.applyBackground(this.mCityInput, workPlaceBackground);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            TextViewBindingAdapter.setText(this.mCityInput, workPlaceGet);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Runs only on a full rebind. Setting a new view model does not touch mConfirmLayout,
            // because 0x800000 is not in this mask.
            UtilsKt.setInputError(this.mConfirmLayout, null, Boolean.TRUE);
        }
        // headerVisibilityGet falls back to 0, which is View.VISIBLE. A missing view model or
        // observable therefore leaves the container shown.
        if ((dirtyFlags & 0x1802000L) != 0) {
            this.container.setVisibility(headerVisibilityGet);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            UtilsKt.setInputError(this.helperLayout, roleQueryGet, Boolean.TRUE);
        }
        // Rotation is applied only when the build SDK reports 11 or higher. The same
        // progressWeight value in degrees goes to all six icons, for example 90.0f turns each of
        // them a quarter turn.
        if ((dirtyFlags & 0x1800200L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.startIcon.setRotation(progressWeightGet);
            this.endIcon.setRotation(progressWeightGet);
            this.leadingIcon.setRotation(progressWeightGet);
            this.trailingIcon.setRotation(progressWeightGet);
            this.rotatingIconA.setRotation(progressWeightGet);
            this.rotatingIconB.setRotation(progressWeightGet);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            UtilsKt.setInputError(this.titleLayout, locationQueryGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, titleTextGet);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            UtilsKt.setInputError(this.titleInputLayout, industryQueryGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            UtilsKt.setInputError(this.placeholderLayout, functionQueryGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            // setCheckedButton calls check only when the id differs from the group's current
            // checked id, so re-applying the same selection does not fire the checked-change
            // listener again.
            RadioGroupBindingAdapter.setCheckedButton(this.mGroupOne, empTypeViewId);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            // mGroupTwo follows jobTypeViewId in the same way that mGroupOne follows
            // empTypeViewId.
            RadioGroupBindingAdapter.setCheckedButton(this.mGroupTwo, jobTypeViewId);
        }
    }

    /**
     * Forwards every click to the view model's onClick along with the view that was tapped. It is
     * attached only after setValue has been given a non-null view model.
     */
    public static class ClickListener implements View.OnClickListener {
        private JobPreferenceViewModel value;
        public ClickListener setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Attached to mLastNameInput and passes each text change, with its start, before and count
     * values, to onFunctionTextChanged.
     */
    public static class FunctionWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public FunctionWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onFunctionTextChanged(arg0, arg1, arg2, arg3);
    }
    }
    /**
     * Attached to mFirstNameInput and passes each text change to onGoalTextChanged. It runs
     * alongside employmentGoalsCallback, which writes the same text into the model.
     */
    public static class GoalsWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public GoalsWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onGoalTextChanged(arg0, arg1, arg2, arg3);
    }
    }
    /**
     * Attached to mGroupOne and passes the group and the newly checked id to
     * onEmploymentTypeChanged.
     */
    public static class EmploymentTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private JobPreferenceViewModel value;
        public EmploymentTypeCheckedListener setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onEmploymentTypeChanged(arg0, arg1);
        }
    }
    /**
     * Attached to mPhoneInput and passes each text change to onLocationTextChanged.
     */
    public static class LocationsWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public LocationsWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onLocationTextChanged(arg0, arg1, arg2, arg3);
    }
    }
    /**
     * Attached to mCityInput and passes each text change to onWorkPlaceTextChanged.
     */
    public static class WorkPlaceWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public WorkPlaceWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onWorkPlaceTextChanged(arg0, arg1, arg2, arg3);
    }
    }
    /**
     * Attached to mGroupTwo and passes the group and the newly checked id to onJobTypeChanged.
     */
    public static class JobTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private JobPreferenceViewModel value;
        public JobTypeCheckedListener setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onJobTypeChanged(arg0, arg1);
        }
    }
    /**
     * Attached to mEmailInput and passes each text change to onIndustryTextChanged, while
     * piCallback stores the same text in the model's pi field.
     */
    public static class PiWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public PiWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onIndustryTextChanged(arg0, arg1, arg2, arg3);
    }
    }
    /**
     * Attached to mAddressInput and passes each text change to onRoleTextChanged.
     */
    public static class RoleWatcher implements TextViewBindingAdapter.OnTextChanged {
        private JobPreferenceViewModel value;
        public RoleWatcher setValue(JobPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        this.value.onRoleTextChanged(arg0, arg1, arg2, arg3);
    }
    }
}
