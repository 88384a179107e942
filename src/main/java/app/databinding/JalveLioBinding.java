/*
 * Keeps a form in step with a JalveLioViewModel and the JalveLioModel it returns from getJalveLio.
 * The form has six text inputs, two radio groups, six error layouts and six icons. Each watched
 * model field owns a numbered slot, and a change in slot n sets bit n of mDirtyFlags; bit 20 marks
 * a new model and bit 21 a full refresh. requestRebind then leads to executeBindings, which takes
 * and clears the bits under the object lock, re-reads only the flagged values, re-registers their
 * observers and pushes them into the views. Edits flow back through six InverseBindingListener
 * watchers, and clicks, text changes and radio checks go to the view model through listener
 * objects kept across passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jalvelio.JalveLioViewModel;

/**
 * Binds a JalveLioViewModel to this layout's views. Six inputs carry two-way text, two radio
 * groups carry checked ids, five layouts show observed error text, and one rotation value is
 * shared by six icons. All view changes happen in executeBindings, driven by the bits in
 * mDirtyFlags.
 */
public class JalveLioBinding extends FormBinding4 {

    /**
     * No included layout is mapped here. The toolbar is reached through slot 22 and bound on its
     * own by ToolbarBinding3.bind when that slot holds a view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but take no binding
     * expression. These are the toolbar, the scroll view and the six radio buttons, filling slots
     * 22 to 29.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put pins one id to one array index. For example, R.id.rbPermanent fills
        // bindings[24], and that element is the fifth RadioButton handed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.nestedScroll, 23);
        sViewsWithIds.put(R.id.rbPermanent, 24);
        sViewsWithIds.put(R.id.rbTC, 25);
        sViewsWithIds.put(R.id.rbBoth, 26);
        sViewsWithIds.put(R.id.rbFullTime, 27);
        sViewsWithIds.put(R.id.rbPartTime, 28);
        sViewsWithIds.put(R.id.rbEmpBoth, 29);
    }

    /**
     * mapBindings walks the view tree under root and fills an Object array of 30 elements, one per
     * slot 0 to 29. Slots 0 to 21 come from views that carry binding tags, and slots 22 to 29 come
     * from sViewsWithIds.
     */
    public JalveLioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The value 20 passed to super is the number of observable slots, matching localFieldId 0 to
     * 19 in onFieldChange. Each cast assumes the inflated layout puts that widget type at that
     * index; a different widget there throws ClassCastException at construction.
     */
    private JalveLioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20,
                (android.widget.Button) bindings[21],
                (androidx.appcompat.widget.AppCompatEditText) bindings[19],
                (androidx.appcompat.widget.AppCompatEditText) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (androidx.appcompat.widget.AppCompatEditText) bindings[2],
                (androidx.appcompat.widget.AppCompatEditText) bindings[16],
                (androidx.appcompat.widget.AppCompatEditText) bindings[8],
                (androidx.appcompat.widget.AppCompatEditText) bindings[13],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (androidx.core.widget.NestedScrollView) bindings[23],
                (android.widget.RadioButton) bindings[26],
                (android.widget.RadioButton) bindings[29],
                (android.widget.RadioButton) bindings[27],
                (android.widget.RadioButton) bindings[28],
                (android.widget.RadioButton) bindings[24],
                (android.widget.RadioButton) bindings[25],
                (android.widget.RadioGroup) bindings[11],
                (android.widget.RadioGroup) bindings[10],
                (bindings[22] != null) ? ToolbarBinding3.bind((android.view.View) bindings[22]) : null);
        // Views located through binding tags get their tag reset to null once they are captured,
        // so the tag is free for other use. The same is done for every tagged view below.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        // Slot 0 is the root CoordinatorLayout of the layout.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.titleInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.titleInputLayout.setTag(null);
        this.iconFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.iconFirst.setTag(null);
        this.inputLayoutSecond = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.inputLayoutSecond.setTag(null);
        this.iconSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.iconSecond.setTag(null);
        this.iconThird = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.iconThird.setTag(null);
        this.iconFourth = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.iconFourth.setTag(null);
        this.inputLayoutThird = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.inputLayoutThird.setTag(null);
        this.iconFifth = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.iconFifth.setTag(null);
        this.inputLayoutFourth = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.inputLayoutFourth.setTag(null);
        this.iconSixth = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.iconSixth.setTag(null);
        this.genderGroup.setTag(null);
        this.choiceGroup.setTag(null);
        // Associates root with this binding, so looking up the binding for that view returns this
        // object.
        setRootTag(root);
        // Schedules the first pass. Until it runs, the views show whatever the layout file set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by bit 21 alone. Every mask tested
     * in executeBindings includes 0x200000, so the next pass refreshes every view, listener and
     * registration.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        // Posts a call to executeBindings instead of running it now, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work only for this binding's own bits. Work pending inside the toolbar
     * binding is not part of this check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock that every flag writer takes, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false and changes nothing. A non-null
     * value that is not a JalveLioViewModel throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the model variable
        if (2 == variableId) {
            setModel((JalveLioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next pass then reads nothing from the model, so texts and errors
     * become null, radio ids become 0, rotation becomes 0 and every listener is removed.
     */
    @Override
    public void setModel(JalveLioViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 20 is part of every mask in executeBindings, so a new model refreshes everything
            // except the addressLayout error, which only bit 21 touches.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding object that its variable with id 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, and each handler ORs in bit 1
     * << localFieldId. For example, slot 9 (workPlace) sets 0x200. An unknown slot returns false,
     * so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRole((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIndustryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeRoleBackground((BackgroundObservable) object, fieldId);
            case 3:
                return onChangeFunction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeLocationError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeLayoutRotation((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 6:
                return onChangeWorkPlaceBackground((BackgroundObservable) object, fieldId);
            case 7:
                return onChangeLocationBackground((BackgroundObservable) object, fieldId);
            case 8:
                return onChangeJobTypeViewId((androidx.databinding.ObservableInt) object, fieldId);
            case 9:
                return onChangeWorkPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangePi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeEmpTypeViewId((androidx.databinding.ObservableInt) object, fieldId);
            case 12:
                return onChangeFunctionBackground((BackgroundObservable) object, fieldId);
            case 13:
                return onChangeEmploymentGoals((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeFunctionError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeIndustryBackground((BackgroundObservable) object, fieldId);
            case 16:
                return onChangeGoalBackground((BackgroundObservable) object, fieldId);
            case 17:
                return onChangeRoleError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeGoalError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onChangeLocationsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means every property of the observable changed
    private boolean onChangeRole(androidx.databinding.ObservableField<java.lang.String> Role, int fieldId) {
        // An ObservableField or ObservableInt reports its own set() with fieldId 0, so any other
        // id is ignored here. Returning true makes the framework request a rebind. Slot 0 is role,
        // and the next pass rewrites confirmInput's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds model.industryError. Bit 0x2 makes the next pass re-read it and reapply the
     * error on titleInputLayout.
     */
    private boolean onChangeIndustryError(androidx.databinding.ObservableField<java.lang.String> IndustryError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the roleBG object itself, not a value read from it. The next pass hands that
     * same object to applyBackground for confirmInput again.
     */
    private boolean onChangeRoleBackground(BackgroundObservable RoleBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is jalveLio.function, shown in emailInput. Bit 0x8 re-reads it and calls setText on
     * emailInput.
     */
    private boolean onChangeFunction(androidx.databinding.ObservableField<java.lang.String> Function, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is model.locationError, which drives the error on inputLayoutSecond.
     */
    private boolean onChangeLocationError(androidx.databinding.ObservableField<java.lang.String> LocationError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is the shared rotation value. One change turns all six icons, because each of them
     * reads the same modelLayoutRotationGet.
     */
    private boolean onChangeLayoutRotation(androidx.databinding.ObservableField<java.lang.Float> LayoutRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is workPlaceBG, the background of addressInput.
     */
    private boolean onChangeWorkPlaceBackground(BackgroundObservable WorkPlaceBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is locationBG, the background of passwordInput.
     */
    private boolean onChangeLocationBackground(BackgroundObservable LocationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is jobTypeViewId, the checked button id of choiceGroup.
     */
    private boolean onChangeJobTypeViewId(androidx.databinding.ObservableInt JobTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is jalveLio.workPlace, the text of addressInput. workPlaceWatcher writes this same
     * field, so an edit in addressInput comes back here.
     */
    private boolean onChangeWorkPlace(androidx.databinding.ObservableField<java.lang.String> WorkPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is jalveLio.pi, the text of phoneInput. piWatcher writes it, which sets bit 0x400
     * again.
     */
    private boolean onChangePi(androidx.databinding.ObservableField<java.lang.String> Pi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is empTypeViewId, the checked button id of genderGroup.
     */
    private boolean onChangeEmpTypeViewId(androidx.databinding.ObservableInt EmpTypeViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is functionBG, the background of emailInput.
     */
    private boolean onChangeFunctionBackground(BackgroundObservable FunctionBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is jalveLio.employmentGoals, the text of nameInput. employmentGoalsWatcher writes
     * it.
     */
    private boolean onChangeEmploymentGoals(androidx.databinding.ObservableField<java.lang.String> EmploymentGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is model.functionError, shown on inputLayoutThird.
     */
    private boolean onChangeFunctionError(androidx.databinding.ObservableField<java.lang.String> FunctionError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is industryBG, the background of phoneInput.
     */
    private boolean onChangeIndustryBackground(BackgroundObservable IndustryBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is goalBG, the background of nameInput.
     */
    private boolean onChangeGoalBackground(BackgroundObservable GoalBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is model.roleError, shown on inputLayoutFourth.
     */
    private boolean onChangeRoleError(androidx.databinding.ObservableField<java.lang.String> RoleError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 is model.goalError, shown on nameLayout.
     */
    private boolean onChangeGoalError(androidx.databinding.ObservableField<java.lang.String> GoalError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is jalveLio.locationsText, the text of passwordInput. locationsWatcher writes it.
     */
    private boolean onChangeLocationsText(androidx.databinding.ObservableField<java.lang.String> LocationsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A field that changes while the pass
        // runs sets a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one object. A setModel during the pass
        // sets bit 20 again and causes a later pass.
        JalveLioViewModel model = this.model;
        // Every local starts as null, 0 or 0.0F. When the model or a nested object is null, these
        // defaults are what reach the views.
        EmploymentTypeCheckedListener modelOnEmploymentTypeChanged = null;
        WorkplacesClickListener modelOnWorkplacesClick = null;
        SaveClickListener modelOnSaveClick = null;
        JobTypeCheckedListener modelOnJobTypeChanged = null;
        java.lang.String modelFunctionErrorGet = null;
        java.lang.String modelLocationErrorGet = null;
        java.lang.String modelIndustryErrorGet = null;
        java.lang.String modelRoleErrorGet = null;
        int modelJalveLioEmpTypeViewIdGet = 0;
        java.lang.String modelJalveLioRoleGet = null;
        BackgroundObservable modelJalveLioRoleBG = null;
        java.lang.String modelJalveLioFunctionGet = null;
        int modelJalveLioJobTypeViewIdGet = 0;
        java.lang.String modelJalveLioWorkPlaceGet = null;
        java.lang.String modelJalveLioPiGet = null;
        BackgroundObservable modelJalveLioFunctionBG = null;
        java.lang.String modelJalveLioEmploymentGoalsGet = null;
        BackgroundObservable modelJalveLioIndustryBG = null;
        java.lang.String modelGoalErrorGet = null;
        BackgroundObservable modelJalveLioLocationBG = null;
        java.lang.String modelJalveLioLocationsTextGet = null;
        FunctionTextChangedListener modelOnFunctionTextChanged = null;
        LocationTextChangedListener modelOnLocationTextChanged = null;
        EmploymentGoalsClickListener modelOnEmploymentGoalsClick = null;
        DesignationClickListener modelOnDesignationClick = null;
        IndustryTextChangedListener modelOnIndustryTextChanged = null;
        BackgroundObservable modelJalveLioGoalBG = null;
        WorkPlaceTextChangedListener modelOnWorkPlaceTextChanged = null;
        GoalTextChangedListener modelOnGoalTextChanged = null;
        FunctionClickListener modelOnFunctionClick = null;
        IndustryClickListener modelOnIndustryClick = null;
        LocationClickListener modelOnLocationClick = null;
        RoleTextChangedListener modelOnRoleTextChanged = null;
        BackgroundObservable modelJalveLioWorkPlaceBG = null;
        float modelLayoutRotationGet = 0.0F;


        // 0x3fffff covers bits 0 to 21, so this reads model state whenever any bit is set. All
        // view writes below test their own masks.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Listeners are rebuilt only for a new model (bit 20) or a full refresh (bit 21). With
            // a null model they stay null, and the view block below then clears every click, text
            // and check listener.
            if (((dirtyFlags & 0x300000L) != 0) && (model != null)) {
                // listeners are created once and bound to the current model
                modelOnLocationClick = ((locationClickListener == null) ? (locationClickListener = new LocationClickListener()) : locationClickListener).setValue(model);
                modelOnIndustryClick = ((industryClickListener == null) ? (industryClickListener = new IndustryClickListener()) : industryClickListener).setValue(model);
                modelOnEmploymentGoalsClick = ((employmentGoalsClickListener == null) ? (employmentGoalsClickListener = new EmploymentGoalsClickListener()) : employmentGoalsClickListener).setValue(model);
                modelOnFunctionTextChanged = ((functionTextChangedListener == null) ? (functionTextChangedListener = new FunctionTextChangedListener()) : functionTextChangedListener).setValue(model);
                modelOnFunctionClick = ((functionClickListener == null) ? (functionClickListener = new FunctionClickListener()) : functionClickListener).setValue(model);
                modelOnGoalTextChanged = ((goalTextChangedListener == null) ? (goalTextChangedListener = new GoalTextChangedListener()) : goalTextChangedListener).setValue(model);
                modelOnEmploymentTypeChanged = ((employmentTypeCheckedListener == null) ? (employmentTypeCheckedListener = new EmploymentTypeCheckedListener()) : employmentTypeCheckedListener).setValue(model);
                modelOnLocationTextChanged = ((locationTextChangedListener == null) ? (locationTextChangedListener = new LocationTextChangedListener()) : locationTextChangedListener).setValue(model);
                modelOnIndustryTextChanged = ((industryTextChangedListener == null) ? (industryTextChangedListener = new IndustryTextChangedListener()) : industryTextChangedListener).setValue(model);
                modelOnWorkPlaceTextChanged = ((workPlaceTextChangedListener == null) ? (workPlaceTextChangedListener = new WorkPlaceTextChangedListener()) : workPlaceTextChangedListener).setValue(model);
                modelOnDesignationClick = ((designationClickListener == null) ? (designationClickListener = new DesignationClickListener()) : designationClickListener).setValue(model);
                modelOnJobTypeChanged = ((jobTypeCheckedListener == null) ? (jobTypeCheckedListener = new JobTypeCheckedListener()) : jobTypeCheckedListener).setValue(model);
                modelOnWorkplacesClick = ((workplacesClickListener == null) ? (workplacesClickListener = new WorkplacesClickListener()) : workplacesClickListener).setValue(model);
                modelOnRoleTextChanged = ((roleTextChangedListener == null) ? (roleTextChangedListener = new RoleTextChangedListener()) : roleTextChangedListener).setValue(model);
                modelOnSaveClick = ((saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener).setValue(model);
            }
            // 0x300002 means industryError itself changed, or the model changed, or everything is
            // refreshed. The same three-way pattern holds for each mask below.
            if ((dirtyFlags & 0x300002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelIndustryError = null;
                if (model != null) {
                    // read model.industryError
                    modelIndustryError = model.getIndustryError();
                }
                // Swaps what slot 1 observes: the old field stops reporting and the new one
                // starts. A null argument only drops the old observer, which is why the call
                // happens before the null check.
                updateRegistration(1, modelIndustryError);
                if (modelIndustryError != null) {
                    // read model.industryError.get()
                    modelIndustryErrorGet = modelIndustryError.get();
                }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelLocationError = null;
                if (model != null) {
                    // read model.locationError
                    modelLocationError = model.getLocationError();
                }
                updateRegistration(4, modelLocationError);
                if (modelLocationError != null) {
                    // read model.locationError.get()
                    modelLocationErrorGet = modelLocationError.get();
                }
            }
            // Rotation is read at model level, not from jalveLio, so a new JalveLioModel does not
            // change it.
            if ((dirtyFlags & 0x300020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> modelLayoutRotation = null;
                if (model != null) {
                    // read model.layoutRotation
                    modelLayoutRotation = model.getLayoutRotation();
                }
                updateRegistration(5, modelLayoutRotation);
                // read model.layoutRotation.get()
                modelLayoutRotationGet = ViewDataBinding.safeUnbox(modelLayoutRotation != null ? modelLayoutRotation.get() : null);
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelFunctionError = null;
                if (model != null) {
                    // read model.functionError
                    modelFunctionError = model.getFunctionError();
                }
                updateRegistration(14, modelFunctionError);
                if (modelFunctionError != null) {
                    // read model.functionError.get()
                    modelFunctionErrorGet = modelFunctionError.get();
                }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelRoleError = null;
                if (model != null) {
                    // read model.roleError
                    modelRoleError = model.getRoleError();
                }
                updateRegistration(17, modelRoleError);
                if (modelRoleError != null) {
                    // read model.roleError.get()
                    modelRoleErrorGet = modelRoleError.get();
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelGoalError = null;
                if (model != null) {
                    // read model.goalError
                    modelGoalError = model.getGoalError();
                }
                updateRegistration(18, modelGoalError);
                if (modelGoalError != null) {
                    // read model.goalError.get()
                    modelGoalErrorGet = modelGoalError.get();
                }
            }
            // 0x39bfcd is the union of every bit under model.jalveLio (0, 2, 3, 6–13, 15, 16 and
            // 19) plus bits 20 and 21. The model-level error and rotation bits 1, 4, 5, 14, 17 and
            // 18 are left out. jalveLio has no slot of its own, so a new JalveLioModel object is
            // not noticed by itself. It is read again only on a pass that touches one of these
            // bits.
            if ((dirtyFlags & 0x39bfcdL) != 0) {
                // May be null when the model is null or returns no JalveLioModel. Each nested
                // branch then registers null, which only detaches its slot.
                JalveLioModel modelJalveLio = null;
                if (model != null) {
                    // read model.jalveLio
                    modelJalveLio = model.getJalveLio();
                }
                // Each nested mask is a subset of the outer one, so modelJalveLio is resolved
                // before any of these tests can pass.
                if ((dirtyFlags & 0x300001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioRole = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.role
                        modelJalveLioRole = modelJalveLio.getRole();
                    }
                    // Slot 0 now follows whichever role field the current jalveLio returns, so
                    // later set() calls on it mark bit 0x1.
                    updateRegistration(0, modelJalveLioRole);
                    if (modelJalveLioRole != null) {
                        // read model.jalveLio.role.get()
                        modelJalveLioRoleGet = modelJalveLioRole.get();
                    }
                }
                // Background objects are registered but not unwrapped. Their content is read
                // inside applyBackground, so a change reported on slot 2 only reapplies the same
                // object.
                if ((dirtyFlags & 0x300004L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.roleBG
                        modelJalveLioRoleBG = modelJalveLio.getRoleBG();
                    }
                    updateRegistration(2, modelJalveLioRoleBG);
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioFunction = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.function
                        modelJalveLioFunction = modelJalveLio.getFunction();
                    }
                    updateRegistration(3, modelJalveLioFunction);
                    if (modelJalveLioFunction != null) {
                        // read model.jalveLio.function.get()
                        modelJalveLioFunctionGet = modelJalveLioFunction.get();
                    }
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.workPlaceBG
                        modelJalveLioWorkPlaceBG = modelJalveLio.getWorkPlaceBG();
                    }
                    updateRegistration(6, modelJalveLioWorkPlaceBG);
                }
                if ((dirtyFlags & 0x300080L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.locationBG
                        modelJalveLioLocationBG = modelJalveLio.getLocationBG();
                    }
                    updateRegistration(7, modelJalveLioLocationBG);
                }
                // ObservableInt.get() gives a primitive, so a null field leaves the local at its
                // default of 0.
                if ((dirtyFlags & 0x300100L) != 0) {
                    androidx.databinding.ObservableInt modelJalveLioJobTypeViewId = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.jobTypeViewId
                        modelJalveLioJobTypeViewId = modelJalveLio.getJobTypeViewId();
                    }
                    updateRegistration(8, modelJalveLioJobTypeViewId);
                    if (modelJalveLioJobTypeViewId != null) {
                        // read model.jalveLio.jobTypeViewId.get()
                        modelJalveLioJobTypeViewIdGet = modelJalveLioJobTypeViewId.get();
                    }
                }
                if ((dirtyFlags & 0x300200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioWorkPlace = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.workPlace
                        modelJalveLioWorkPlace = modelJalveLio.getWorkPlace();
                    }
                    updateRegistration(9, modelJalveLioWorkPlace);
                    if (modelJalveLioWorkPlace != null) {
                        // read model.jalveLio.workPlace.get()
                        modelJalveLioWorkPlaceGet = modelJalveLioWorkPlace.get();
                    }
                }
                // pi is read here and shown in phoneInput. piWatcher writes the other way.
                if ((dirtyFlags & 0x300400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioPi = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.pi
                        modelJalveLioPi = modelJalveLio.getPi();
                    }
                    updateRegistration(10, modelJalveLioPi);
                    if (modelJalveLioPi != null) {
                        // read model.jalveLio.pi.get()
                        modelJalveLioPiGet = modelJalveLioPi.get();
                    }
                }
                // empTypeViewId feeds genderGroup's checked id. It is independent of the listener
                // that reports checks to the model.
                if ((dirtyFlags & 0x300800L) != 0) {
                    androidx.databinding.ObservableInt modelJalveLioEmpTypeViewId = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.empTypeViewId
                        modelJalveLioEmpTypeViewId = modelJalveLio.getEmpTypeViewId();
                    }
                    updateRegistration(11, modelJalveLioEmpTypeViewId);
                    if (modelJalveLioEmpTypeViewId != null) {
                        // read model.jalveLio.empTypeViewId.get()
                        modelJalveLioEmpTypeViewIdGet = modelJalveLioEmpTypeViewId.get();
                    }
                }
                if ((dirtyFlags & 0x301000L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.functionBG
                        modelJalveLioFunctionBG = modelJalveLio.getFunctionBG();
                    }
                    updateRegistration(12, modelJalveLioFunctionBG);
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioEmploymentGoals = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.employmentGoals
                        modelJalveLioEmploymentGoals = modelJalveLio.getEmploymentGoals();
                    }
                    updateRegistration(13, modelJalveLioEmploymentGoals);
                    if (modelJalveLioEmploymentGoals != null) {
                        // read model.jalveLio.employmentGoals.get()
                        modelJalveLioEmploymentGoalsGet = modelJalveLioEmploymentGoals.get();
                    }
                }
                if ((dirtyFlags & 0x308000L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.industryBG
                        modelJalveLioIndustryBG = modelJalveLio.getIndustryBG();
                    }
                    updateRegistration(15, modelJalveLioIndustryBG);
                }
                if ((dirtyFlags & 0x310000L) != 0) {
                    if (modelJalveLio != null) {
                        // read model.jalveLio.goalBG
                        modelJalveLioGoalBG = modelJalveLio.getGoalBG();
                    }
                    updateRegistration(16, modelJalveLioGoalBG);
                }
                // 0x380000 tests bit 19 plus bits 20 and 21. The text read here goes to
                // passwordInput.
                if ((dirtyFlags & 0x380000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioLocationsText = null;
                    if (modelJalveLio != null) {
                        // read model.jalveLio.locationsText
                        modelJalveLioLocationsText = modelJalveLio.getLocationsText();
                    }
                    updateRegistration(19, modelJalveLioLocationsText);
                    if (modelJalveLioLocationsText != null) {
                        // read model.jalveLio.locationsText.get()
                        modelJalveLioLocationsTextGet = modelJalveLioLocationsText.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // A null listener removes any click handler from the view. That happens when
            // setModel(null) ran before this pass.
            this.submitButton.setOnClickListener(modelOnSaveClick);
            // nameInput takes clicks for onEmploymentGoalsClick, so this input reacts both to taps
            // and to typing.
            this.nameInput.setOnClickListener(modelOnEmploymentGoalsClick);
            // Attaches both the model's text-changed listener and employmentGoalsWatcher to
            // nameInput. The watcher writes the edited text back into
            // model.jalveLio.employmentGoals. Each input below is paired the same way with its own
            // listener and watcher.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnGoalTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, employmentGoalsWatcher);
            this.emailInput.setOnClickListener(modelOnFunctionClick);
            // On each edit the text adapter calls the model's onFunctionTextChanged first and
            // functionWatcher second. So while that handler runs, jalveLio.function still holds
            // the previous text.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnFunctionTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, functionWatcher);
            this.phoneInput.setOnClickListener(modelOnIndustryClick);
            // phoneInput pairs the industry click and text handlers with piWatcher. Its text is
            // saved into jalveLio.pi, not into an industry field.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnIndustryTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, piWatcher);
            this.passwordInput.setOnClickListener(modelOnLocationClick);
            // passwordInput pairs the location handlers with locationsWatcher, so typed text lands
            // in jalveLio.locationsText.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnLocationTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, locationsWatcher);
            this.confirmInput.setOnClickListener(modelOnDesignationClick);
            // confirmInput pairs the designation click and role text handler with roleWatcher,
            // which writes jalveLio.role.
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnRoleTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, roleWatcher);
            this.addressInput.setOnClickListener(modelOnWorkplacesClick);
            // addressInput's typed text goes to jalveLio.workPlace through workPlaceWatcher.
            // Clicks go to onWorkplacesClick.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null, modelOnWorkPlaceTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, workPlaceWatcher);
            // The inverse listener is null, so a user's check reaches the model only through
            // onEmploymentTypeChanged. Nothing writes empTypeViewId back from the group here.
            RadioGroupBindingAdapter.setListeners(this.genderGroup, modelOnEmploymentTypeChanged, (androidx.databinding.InverseBindingListener) null);
            // choiceGroup works like genderGroup: checks are reported through onJobTypeChanged,
            // and jobTypeViewId only flows from model to view.
            RadioGroupBindingAdapter.setListeners(this.choiceGroup, modelOnJobTypeChanged, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // applyBackground receives null when the model, jalveLio or goalBG is null.
            BackgroundBindings.applyBackground(this.nameInput, modelJalveLioGoalBG);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text equals what the view
            // shows. So a watcher's write that comes back through slot 13 does not reset the
            // cursor or start an endless edit loop.
            TextViewBindingAdapter.setText(this.nameInput, modelJalveLioEmploymentGoalsGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // emailInput's background comes from functionBG, while its text comes from
            // jalveLio.function below.
            BackgroundBindings.applyBackground(this.emailInput, modelJalveLioFunctionBG);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, modelJalveLioFunctionGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            // The third argument true is passed on every setInputError call in this pass.
            // nameLayout shows goalError, or null when the model or field is missing.
            UtilsKt.setInputError(this.nameLayout, modelGoalErrorGet, true);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            // phoneInput's background follows industryBG.
            BackgroundBindings.applyBackground(this.phoneInput, modelJalveLioIndustryBG);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, modelJalveLioPiGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            // passwordInput's background follows locationBG.
            BackgroundBindings.applyBackground(this.passwordInput, modelJalveLioLocationBG);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, modelJalveLioLocationsTextGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            // confirmInput's background follows roleBG.
            BackgroundBindings.applyBackground(this.confirmInput, modelJalveLioRoleBG);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, modelJalveLioRoleGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // addressInput's background follows workPlaceBG.
            BackgroundBindings.applyBackground(this.addressInput, modelJalveLioWorkPlaceBG);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, modelJalveLioWorkPlaceGet);
        }
        // Only a full refresh reaches this line, not a new model. addressLayout's error is then
        // set to null, and no observed field ever sets it.
        if ((dirtyFlags & 0x200000L) != 0) {
            UtilsKt.setInputError(this.addressLayout, null, true);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // titleInputLayout shows industryError.
            UtilsKt.setInputError(this.titleInputLayout, modelIndustryErrorGet, true);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            // setRotation exists only from API level 11. On older builds the icons keep their
            // layout rotation.
            if (getBuildSdkInt() >= 11) {
                this.iconFirst.setRotation(modelLayoutRotationGet);
                this.iconSecond.setRotation(modelLayoutRotationGet);
                this.iconThird.setRotation(modelLayoutRotationGet);
                this.iconFourth.setRotation(modelLayoutRotationGet);
                this.iconFifth.setRotation(modelLayoutRotationGet);
                this.iconSixth.setRotation(modelLayoutRotationGet);
            }
        }
        // inputLayoutSecond shows locationError, inputLayoutThird shows functionError and
        // inputLayoutFourth shows roleError.
        if ((dirtyFlags & 0x300010L) != 0) {
            UtilsKt.setInputError(this.inputLayoutSecond, modelLocationErrorGet, true);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            UtilsKt.setInputError(this.inputLayoutThird, modelFunctionErrorGet, true);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            UtilsKt.setInputError(this.inputLayoutFourth, modelRoleErrorGet, true);
        }
        // Receives 0 when the model, jalveLio or empTypeViewId is null.
        if ((dirtyFlags & 0x300800L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, modelJalveLioEmpTypeViewIdGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // Receives 0 when the model, jalveLio or jobTypeViewId is null.
            RadioGroupBindingAdapter.setCheckedButton(this.choiceGroup, modelJalveLioJobTypeViewIdGet);
        }
    }

    /**
     * Forwards clicks on passwordInput to onLocationClick. Like every listener class here, one
     * instance lives in a field and is re-pointed at the current model on each model change.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public LocationClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onLocationClick(arg0); 
        }
    }

    /**
     * Forwards clicks on phoneInput to onIndustryClick.
     */
    public static class IndustryClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public IndustryClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIndustryClick(arg0); 
        }
    }

    /**
     * Forwards clicks on nameInput to onEmploymentGoalsClick.
     */
    public static class EmploymentGoalsClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public EmploymentGoalsClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmploymentGoalsClick(arg0); 
        }
    }

    /**
     * Forwards emailInput's text changes, with the adapter's start, before and count arguments in
     * order, to onFunctionTextChanged.
     */
    public static class FunctionTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public FunctionTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onFunctionTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards clicks on emailInput to onFunctionClick.
     */
    public static class FunctionClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public FunctionClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFunctionClick(arg0); 
        }
    }

    /**
     * Forwards nameInput's text changes to onGoalTextChanged.
     */
    public static class GoalTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public GoalTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onGoalTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards genderGroup's check changes, with the group and the new checked id, to
     * onEmploymentTypeChanged.
     */
    public static class EmploymentTypeCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private JalveLioViewModel value;
        public EmploymentTypeCheckedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onEmploymentTypeChanged(arg0, arg1); 
        }
    }

    /**
     * Forwards passwordInput's text changes to onLocationTextChanged.
     */
    public static class LocationTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public LocationTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onLocationTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards phoneInput's text changes to onIndustryTextChanged.
     */
    public static class IndustryTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public IndustryTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onIndustryTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards addressInput's text changes to onWorkPlaceTextChanged.
     */
    public static class WorkPlaceTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public WorkPlaceTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onWorkPlaceTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards clicks on confirmInput to onDesignationClick.
     */
    public static class DesignationClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public DesignationClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDesignationClick(arg0); 
        }
    }

    /**
     * Forwards choiceGroup's check changes to onJobTypeChanged.
     */
    public static class JobTypeCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private JalveLioViewModel value;
        public JobTypeCheckedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onJobTypeChanged(arg0, arg1); 
        }
    }

    /**
     * Forwards clicks on addressInput to onWorkplacesClick.
     */
    public static class WorkplacesClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public WorkplacesClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWorkplacesClick(arg0); 
        }
    }

    /**
     * Forwards confirmInput's text changes to onRoleTextChanged.
     */
    public static class RoleTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private JalveLioViewModel value;
        public RoleTextChangedListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onRoleTextChanged(arg0, arg1, arg2, arg3); 
        }
    }

    /**
     * Forwards clicks on submitButton to onSaveClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private JalveLioViewModel value;
        public SaveClickListener setValue(JalveLioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Every read and write takes the lock on this object. The all-ones start value never reaches a
     * pass, because the constructor's invalidateAll overwrites it with 0x200000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.jalveLio.role
        flag 1 (0x2L): model.industryError
        flag 2 (0x4L): model.jalveLio.roleBG
        flag 3 (0x8L): model.jalveLio.function
        flag 4 (0x10L): model.locationError
        flag 5 (0x20L): model.layoutRotation
        flag 6 (0x40L): model.jalveLio.workPlaceBG
        flag 7 (0x80L): model.jalveLio.locationBG
        flag 8 (0x100L): model.jalveLio.jobTypeViewId
        flag 9 (0x200L): model.jalveLio.workPlace
        flag 10 (0x400L): model.jalveLio.pi
        flag 11 (0x800L): model.jalveLio.empTypeViewId
        flag 12 (0x1000L): model.jalveLio.functionBG
        flag 13 (0x2000L): model.jalveLio.employmentGoals
        flag 14 (0x4000L): model.functionError
        flag 15 (0x8000L): model.jalveLio.industryBG
        flag 16 (0x10000L): model.jalveLio.goalBG
        flag 17 (0x20000L): model.roleError
        flag 18 (0x40000L): model.goalError
        flag 19 (0x80000L): model.jalveLio.locationsText
        flag 20 (0x100000L): model
        flag 21 (0x200000L): null
    flag mapping end*/
    private final com.google.android.material.textfield.TextInputLayout titleInputLayout;
    /**
     * Views found only in this layout. All six icons share the rotation from slot 5.
     */
    private final androidx.appcompat.widget.AppCompatImageView iconFirst;
    private final com.google.android.material.textfield.TextInputLayout inputLayoutSecond;
    private final androidx.appcompat.widget.AppCompatImageView iconSecond;
    private final androidx.appcompat.widget.AppCompatImageView iconThird;
    private final androidx.appcompat.widget.AppCompatImageView iconFourth;
    private final com.google.android.material.textfield.TextInputLayout inputLayoutThird;
    private final androidx.appcompat.widget.AppCompatImageView iconFifth;
    private final com.google.android.material.textfield.TextInputLayout inputLayoutFourth;
    private final androidx.appcompat.widget.AppCompatImageView iconSixth;
    /**
     * Root view from slot 0. It is untagged in the constructor and takes no other binding.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    // listeners
    private LocationClickListener locationClickListener;
    /**
     * Each listener field starts null and is created on the first pass with a model. Later model
     * changes only call setValue on it.
     */
    private IndustryClickListener industryClickListener;
    private EmploymentGoalsClickListener employmentGoalsClickListener;
    private FunctionTextChangedListener functionTextChangedListener;
    private FunctionClickListener functionClickListener;
    private GoalTextChangedListener goalTextChangedListener;
    private EmploymentTypeCheckedListener employmentTypeCheckedListener;
    private LocationTextChangedListener locationTextChangedListener;
    private IndustryTextChangedListener industryTextChangedListener;
    private WorkPlaceTextChangedListener workPlaceTextChangedListener;
    private DesignationClickListener designationClickListener;
    private JobTypeCheckedListener jobTypeCheckedListener;
    private WorkplacesClickListener workplacesClickListener;
    private RoleTextChangedListener roleTextChangedListener;
    private SaveClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener employmentGoalsWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of nameInput, after the model's onGoalTextChanged. The text is
        // read as a String from the view.
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.employmentGoals.get()
            //         is model.jalveLio.employmentGoals.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.nameInput);
            // Reads the model at event time, not the one captured by the last pass. If the model,
            // jalveLio or the field is null, the edit is dropped without error.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioEmploymentGoals = modelJalveLio.getEmploymentGoals();
                    if (modelJalveLioEmploymentGoals != null) {
                        modelJalveLioEmploymentGoals.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Reads emailInput and writes model.jalveLio.function. Slot 3 (0x8) then brings the text back
     * to emailInput.
     */
    private androidx.databinding.InverseBindingListener functionWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.function.get()
            //         is model.jalveLio.function.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.emailInput);
            // Same lookup as the other watchers. ObservableField.set only notifies when the value
            // differs, so retyping the same text causes no pass.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioFunction = modelJalveLio.getFunction();
                    if (modelJalveLioFunction != null) {
                        modelJalveLioFunction.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Reads phoneInput and writes model.jalveLio.pi. Slot 10 (0x400) then brings the text back to
     * phoneInput.
     */
    private androidx.databinding.InverseBindingListener piWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.pi.get()
            //         is model.jalveLio.pi.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.phoneInput);
            // Reads the current model each time, so edits made after setModel go to the new
            // model's pi field.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioPi = modelJalveLio.getPi();
                    if (modelJalveLioPi != null) {
                        modelJalveLioPi.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Reads passwordInput and writes model.jalveLio.locationsText. Slot 19 (0x80000) then brings
     * the text back to passwordInput.
     */
    private androidx.databinding.InverseBindingListener locationsWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.locationsText.get()
            //         is model.jalveLio.locationsText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.passwordInput);
            // A set() here marks bit 0x80000. The next pass then calls setText on passwordInput,
            // which skips the write because the text already matches.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioLocationsText = modelJalveLio.getLocationsText();
                    if (modelJalveLioLocationsText != null) {
                        modelJalveLioLocationsText.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Reads confirmInput and writes model.jalveLio.role. Slot 0 (0x1) then brings the text back to
     * confirmInput.
     */
    private androidx.databinding.InverseBindingListener roleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.role.get()
            //         is model.jalveLio.role.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.confirmInput);
            // When role is null in the current JalveLioModel, confirmInput edits stay in the view
            // only.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioRole = modelJalveLio.getRole();
                    if (modelJalveLioRole != null) {
                        modelJalveLioRole.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Reads addressInput and writes model.jalveLio.workPlace. Slot 9 (0x200) then brings the text
     * back to addressInput.
     */
    private androidx.databinding.InverseBindingListener workPlaceWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.jalveLio.workPlace.get()
            //         is model.jalveLio.workPlace.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(JalveLioBinding.this.addressInput);
            // addressInput's text reaches jalveLio.workPlace here, while its click handler is
            // WorkplacesClickListener.
            JalveLioViewModel model = JalveLioBinding.this.model;
            if (model != null) {
                JalveLioModel modelJalveLio = model.getJalveLio();
                if (modelJalveLio != null) {
                    androidx.databinding.ObservableField<java.lang.String> modelJalveLioWorkPlace = modelJalveLio.getWorkPlace();
                    if (modelJalveLioWorkPlace != null) {
                        modelJalveLioWorkPlace.set(callbackArg_0);
                    }
                }
            }
        }
    };
}
