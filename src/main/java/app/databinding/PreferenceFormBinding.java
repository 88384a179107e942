/*
 * Connects the views of an inflated preference form to a ProfileBuildingViewModel, using AndroidX
 * data binding. It copies the model's observable text, visibility, error, background, checked and
 * rotation values onto the views, and it sends text edits, clicks and switch toggles back to the
 * model. Each observed value owns one bit in mDirtyFlags. setViewModel, invalidateAll and the
 * onFieldChange handlers only set bits and request a rebind; executeBindings later takes and
 * clears those bits under a lock and refreshes just the views tied to them. Four
 * InverseBindingListener fields write edited text back into the model for two-way binding, and
 * small cached listener classes forward view callbacks to model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment2.ProfileBuildingViewModel;

/**
 * Extends SettingsFormBinding, which declares the shared view fields and the viewModel field used
 * here. This class adds the logic that keeps those views and the model in step, plus a few views
 * of its own.
 */
public class PreferenceFormBinding extends SettingsFormBinding  {


    /**
     * Describes one included layout: the view in slot 4 hosts an include whose binding lands in
     * slot 24. The constructor hands that slot to the superclass as an AutoCompleteFormBinding,
     * referred to afterwards as toolbar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 is the total number of binding slots. mapBindings is given the same count, so every
        // array index used in the constructor (0 through 37) stays in range.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(
            4,
            new String[] {"layout_linkedin_url"},
            new int[] {24},
            new int[] {R.layout.layout_linkedin_url});
        // Views in slots 25 to 37 are found by resource id rather than by a binding tag. Each put
        // pairs a layout id with the array slot that will hold that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMsg, 25);
        sViewsWithIds.put(R.id.tvKeySkills, 26);
        sViewsWithIds.put(R.id.ivTooltipKS, 27);
        sViewsWithIds.put(R.id.tvAvailabilityFor, 28);
        sViewsWithIds.put(R.id.cbInternship, 29);
        sViewsWithIds.put(R.id.cbFresher, 30);
        sViewsWithIds.put(R.id.llIndustry, 31);
        sViewsWithIds.put(R.id.tvIndustry, 32);
        sViewsWithIds.put(R.id.ivTooltipInd, 33);
        sViewsWithIds.put(R.id.llDepartment, 34);
        sViewsWithIds.put(R.id.tvDepartmentFunction, 35);
        sViewsWithIds.put(R.id.ivTooltipDF, 36);
        sViewsWithIds.put(R.id.tvPreferredRole, 37);
    }
    // cached listener instances, rebound to the current view model
    private PreferenceFormBinding.CheckedChangeListener mViewModelOnJobAlertChanged;
    /**
     * Each of these fields starts null and is created the first time executeBindings runs with a
     * non-null model. Later passes reuse the same instance and only swap its target model through
     * setValue.
     */
    private PreferenceFormBinding.ClickListener mViewModelOnClick;
    private PreferenceFormBinding.DepartmentTextWatcher mViewModelOnIndustryTextChanged;
    private PreferenceFormBinding.IndustryTextWatcher mViewModelOnFieldTextChanged;
    private PreferenceFormBinding.RoleTextWatcher mViewModelOnOtherDescTextChanged;
    private PreferenceFormBinding.AvailabilityTextWatcher mViewModelOnRoleTextChanged;
    // Two-way binding: push edited text back into the view model fields
    private InverseBindingListener keySkillsCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads nameEdit's current text as a String. It goes into getSkillsText,
            // the same field executeBindings copies into nameEdit, so the two directions form one
            // round trip for that box.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            ProfileBuildingViewModel vm = PreferenceFormBinding.this.viewModel;
            // Both null checks turn an edit made before a model is set, or with a model whose
            // field is null, into a no-op.
            if (vm != null) {
                ObservableField<String> skillsText = vm.getSkillsText();
                if (skillsText != null) {
                    skillsText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as keySkillsCallback, but pairs emailEdit with the model's getFunctionText
     * field.
     */
    private InverseBindingListener industryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            ProfileBuildingViewModel vm = PreferenceFormBinding.this.viewModel;
            if (vm != null) {
                ObservableField<String> functionText = vm.getFunctionText();
                if (functionText != null) {
                    functionText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern, pairing phoneEdit with the model's getStudentText field.
     */
    private InverseBindingListener departmentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            ProfileBuildingViewModel vm = PreferenceFormBinding.this.viewModel;
            if (vm != null) {
                ObservableField<String> studentText = vm.getStudentText();
                if (studentText != null) {
                    studentText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern, pairing passwordEdit with the model's getRoleText field.
     */
    private InverseBindingListener roleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            ProfileBuildingViewModel vm = PreferenceFormBinding.this.viewModel;
            if (vm != null) {
                ObservableField<String> roleText = vm.getRoleText();
                if (roleText != null) {
                    roleText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Views held only by this class, each read once from a fixed slot of the mapped binding array
     * in the constructor. Several of them receive visibility or rotation updates in
     * executeBindings.
     */
    private final RelativeLayout rootLayout5;
    private final LinearLayout internshipLayout;
    private final AppCompatImageView ivTooltipKeySkills;
    private final AppCompatImageView ivTooltipIndustry;
    private final LinearLayout industryLayout;
    private final AppCompatImageView ivTooltipDepartment;
    private final RelativeLayout departmentLayout;
    private final ProgressWheelBinding linkedInBinding;
    private final View divider;
    private final AppCompatImageView ivTooltipRole;

    /**
     * Public entry point. mapBindings walks the view tree under root and fills a 38-slot array
     * using sIncludes and sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public PreferenceFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PreferenceFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observables this binding can watch, matching local field ids 0
        // through 21 in onFieldChange. The casts fix which array slot feeds each superclass view,
        // so any change to the slot layout must be mirrored here.
        super(bindingComponent, root, 22
            , (CheckBox) bindings[30], (CheckBox) bindings[29]
            , (ConstraintLayout) bindings[4], (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[19], (AppCompatImageView) bindings[36]
            , (AppCompatImageView) bindings[33], (AppCompatImageView) bindings[27]
            , (AutoCompleteFormBinding) bindings[24], (LinearLayout) bindings[34]
            , (LinearLayout) bindings[31], (SwitchCompat) bindings[2]
            , (TextInputLayout) bindings[10], (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[11], (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[18], (RelativeLayout) bindings[21]
            , (LinearLayout) bindings[9], (LinearLayout) bindings[8]
            , (TextView) bindings[28], (TextView) bindings[35]
            , (TextView) bindings[32], (TextView) bindings[26]
            , (TextView) bindings[25], (TextView) bindings[37]);
        // The binding tags were needed only by mapBindings to locate these views. Setting them to
        // null leaves each view's tag free once the binding exists.
        this.rootLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        // Marks the included binding as contained in this one. invalidateAll, hasPendingBindings
        // and executeBindings then drive it alongside this binding's own views.
        setContainedBinding(this.toolbar);
        this.rootLayout5 = (RelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.internshipLayout = (LinearLayout) bindings[1];
        this.internshipLayout.setTag(null);
        this.ivTooltipKeySkills = (AppCompatImageView) bindings[13];
        this.ivTooltipKeySkills.setTag(null);
        this.ivTooltipIndustry = (AppCompatImageView) bindings[16];
        this.ivTooltipIndustry.setTag(null);
        this.industryLayout = (LinearLayout) bindings[17];
        this.industryLayout.setTag(null);
        this.ivTooltipDepartment = (AppCompatImageView) bindings[20];
        this.ivTooltipDepartment.setTag(null);
        this.departmentLayout = (RelativeLayout) bindings[22];
        this.departmentLayout.setTag(null);
        // Slot 23 can be null. ProgressWheelBinding.bind runs only when a view is present;
        // otherwise the field stays null.
        this.linkedInBinding = bindings[23] != null ? ProgressWheelBinding.bind((View) bindings[23]) : null;
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.ivTooltipRole = (AppCompatImageView) bindings[7];
        this.ivTooltipRole.setTag(null);
        this.enableSwitch.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.headerRow.setTag(null);
        this.genderRow.setTag(null);
        this.locationRow.setTag(null);
        // Attaches this binding to the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-invalidation bit and schedules the first
        // binding pass; the views show their layout defaults until that pass runs.
        invalidateAll();
    }
    /**
     * Sets only bit 23 (0x800000), discarding any bits already pending. That is enough because
     * every mask in executeBindings includes bit 23, so the next pass re-reads every model value
     * and re-registers every observable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // The included binding is invalidated as well. Its views are refreshed through
        // executeBindingsOn at the end of this binding's pass.
        toolbar.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work when this binding's flags are nonzero or the toolbar binding has work
     * of its own. The lock is released before the toolbar is asked, so it is never held across the
     * nested call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts only variable id 2, routing it through setViewModel. Any other id leaves state
     * untouched and returns false, so the caller can tell the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                setViewModel((ProfileBuildingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    /**
     * Stores the model and sets bit 22 (0x400000). Every mask in executeBindings also contains
     * that bit, so a new model makes the next pass read all observables from it and move all
     * registrations to it.
     */
    @Override
    public void setViewModel(ProfileBuildingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Id 2 is the same variable id setVariable accepts, so observers of this binding learn the
        // model reference changed.
        notifyPropertyChanged(2);
        // The rebind is requested only after the flag is set, so the pass it triggers sees bit 22.
        super.requestRebind();
    }
    /**
     * Routes a change notice by its local field id, the first argument given to
     * updateRegistration. Ids 0 through 21 each map to dirty bit 1 << id; for example id 10 (role
     * text) sets 0x400 and id 21 sets 0x200000. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSkillsCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOtherDescText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUploadVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIndustryText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileProgress((ObservableField<Float>) object, fieldId);
            case 6 :
                return onChangeViewModelCategoryBg((BackgroundObservable) object, fieldId);
            case 7 :
                return onChangeViewModelSkillsText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeToolbar((AutoCompleteFormBinding) object, fieldId);
            case 9 :
                return onChangeViewModelIndustryBg((BackgroundObservable) object, fieldId);
            case 10 :
                return onChangeViewModelRoleText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelPRoleText((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelStudentText((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelStudentVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelJobAlertVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelFieldError((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelRoleError((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelJobAlertEnabled((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelFunctionText((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelRoleBg((BackgroundObservable) object, fieldId);
            case 20 :
                return onChangeViewModelFresherVisibility((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelOtherDescBg((BackgroundObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this one reacts only to fieldId 0, the whole-value change an
     * ObservableInt or ObservableField sends. It marks its bit and returns true so a rebind
     * follows; any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelLocationVisibility(ObservableInt viewModelLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillsCount(ObservableInt viewModelSkillsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherDescText(ObservableField<String> viewModelOtherDescText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadVisibility(ObservableInt viewModelUploadVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndustryText(ObservableField<String> viewModelIndustryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileProgress(ObservableField<Float> viewModelProfileProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryBg(BackgroundObservable viewModelCategoryBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillsText(ObservableField<String> viewModelSkillsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the one bit that the 0xfffeff test in executeBindings leaves out. A toolbar
     * change on its own therefore never makes the pass re-read the model.
     */
    private boolean onChangeToolbar(AutoCompleteFormBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndustryBg(BackgroundObservable viewModelIndustryBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleText(ObservableField<String> viewModelRoleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPRoleText(ObservableField<String> viewModelPRoleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentText(ObservableField<String> viewModelStudentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentVisibility(ObservableInt viewModelStudentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobAlertVisibility(ObservableInt viewModelJobAlertVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldError(ObservableField<String> viewModelFieldError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleError(ObservableField<String> viewModelRoleError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobAlertEnabled(ObservableBoolean viewModelJobAlertEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFunctionText(ObservableField<String> viewModelFunctionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleBg(BackgroundObservable viewModelRoleBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFresherVisibility(ObservableInt viewModelFresherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherDescBg(BackgroundObservable viewModelOtherDescBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The pending bits are copied and reset to zero inside the lock. A change that arrives
        // during the pass sets fresh bits and schedules another pass instead of being lost; all
        // later work uses only the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass works with a single model even if
        // setViewModel runs meanwhile. Each derived value below starts at null, 0, 0.0f or false,
        // and that default is what a view receives when the model or one of its observables is
        // null.
        ProfileBuildingViewModel viewModel = PreferenceFormBinding.this.viewModel;
        ObservableInt viewModelLocationVisibility = null;
        int viewModelLocationVisibilityF = 0;
        ObservableInt viewModelSkillsCount = null;
        int viewModelSkillsCountF = 0;
        ObservableField<String> viewModelOtherDescText = null;
        String viewModelOtherDescTextJavaLangObjectNullViewModelOtherDescText = null;
        ObservableInt viewModelUploadVisibility = null;
        int viewModelUploadVisibilityF = 0;
        CheckedChangeListener viewModelOnJobAlertChanged = null;
        ClickListener viewModelOnClick = null;
        DepartmentTextWatcher viewModelOnIndustryTextChanged = null;
        IndustryTextWatcher viewModelOnFieldTextChanged = null;
        RoleTextWatcher viewModelOnOtherDescTextChanged = null;
        AvailabilityTextWatcher viewModelOnRoleTextChanged = null;
        ObservableField<String> viewModelIndustryText = null;
        String viewModelIndustryTextJavaLangObjectNullViewModelIndustryText = null;
        ObservableField<Float> viewModelProfileProgress = null;
        float viewModelProfileProgressF = 0.0f;
        BackgroundObservable viewModelCategoryBg = null;
        ObservableField<String> viewModelSkillsText = null;
        String viewModelSkillsTextJavaLangObjectNullViewModelSkillsText = null;
        BackgroundObservable viewModelIndustryBg = null;
        ObservableField<String> viewModelRoleText = null;
        String viewModelRoleTextJavaLangObjectNullViewModelRoleText = null;
        ObservableField<String> viewModelPRoleText = null;
        String viewModelPRoleTextJavaLangObjectNullViewModelPRoleText = null;
        ObservableField<String> viewModelStudentText = null;
        String viewModelStudentTextJavaLangObjectNullViewModelStudentText = null;
        ObservableInt viewModelStudentVisibility = null;
        int viewModelStudentVisibilityF = 0;
        ObservableInt viewModelJobAlertVisibility = null;
        int viewModelJobAlertVisibilityF = 0;
        ObservableField<String> viewModelFieldError = null;
        String viewModelFieldErrorJavaLangObjectNullViewModelFieldError = null;
        ObservableField<String> viewModelRoleError = null;
        String viewModelRoleErrorJavaLangObjectNullViewModelRoleError = null;
        ObservableBoolean viewModelJobAlertEnabled = null;
        boolean viewModelJobAlertEnabledF = false;
        ObservableField<String> viewModelFunctionText = null;
        String viewModelFunctionTextJavaLangObjectNullViewModelFunctionText = null;
        BackgroundObservable viewModelRoleBg = null;
        ObservableInt viewModelFresherVisibility = null;
        int viewModelFresherVisibilityF = 0;
        BackgroundObservable viewModelOtherDescBg = null;


        // 0xfffeff covers bits 0 to 23 except bit 8. The read phase is skipped only when the
        // toolbar bit is the only one set.
        if ((dirtyFlags & 0xfffeffL) != 0) {


                // Masks of the form 0xc0000X combine bit 23 (invalidateAll), bit 22 (new model)
                // and the field's own bit. For example, 0xc00001 fires on a full invalidation, a
                // new model or a location visibility change.
                if ((dirtyFlags & 0xc00001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLocationVisibility()
                            viewModelLocationVisibility = viewModel.getLocationVisibility();
                        }
                        // updateRegistration runs even when the observable is null. It moves the
                        // listener for id 0 to the current observable and drops the one on a
                        // previous model's field, so only the live model's changes reach
                        // onFieldChange.
                        updateRegistration(0, viewModelLocationVisibility);


                        // If the observable is null, the value stays 0, which setVisibility treats
                        // as VISIBLE.
                        if (viewModelLocationVisibility != null) {
                            // read viewModel.getLocationVisibility().get()
                            viewModelLocationVisibilityF = viewModelLocationVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc00002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSkillsCount()
                            viewModelSkillsCount = viewModel.getSkillsCount();
                        }
                        updateRegistration(1, viewModelSkillsCount);


                        if (viewModelSkillsCount != null) {
                            // read viewModel.getSkillsCount().get()
                            viewModelSkillsCountF = viewModelSkillsCount.get();
                        }
                }
                if ((dirtyFlags & 0xc00004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOtherDescText()
                            viewModelOtherDescText = viewModel.getOtherDescText();
                        }
                        updateRegistration(2, viewModelOtherDescText);


                        if (viewModelOtherDescText != null) {
                            // read viewModel.getOtherDescText().get()
                            viewModelOtherDescTextJavaLangObjectNullViewModelOtherDescText = viewModelOtherDescText.get();
                        }
                }
                if ((dirtyFlags & 0xc00008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUploadVisibility()
                            viewModelUploadVisibility = viewModel.getUploadVisibility();
                        }
                        updateRegistration(3, viewModelUploadVisibility);


                        if (viewModelUploadVisibility != null) {
                            // read viewModel.getUploadVisibility().get()
                            viewModelUploadVisibilityF = viewModelUploadVisibility.get();
                        }
                }
                // 0xc00000 has no field bit: listeners are rebound only on a full invalidation or
                // a new model. Their target is the model itself, not any observable inside it.
                if ((dirtyFlags & 0xc00000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onClick(viewModelOnClick)
                            viewModelOnClick = ((mViewModelOnClick == null) ? (mViewModelOnClick = new ClickListener()) : mViewModelOnClick).setValue(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel.onFieldTextChanged(viewModelOnFieldTextChanged)
                            viewModelOnFieldTextChanged = ((mViewModelOnFieldTextChanged == null) ? (mViewModelOnFieldTextChanged = new IndustryTextWatcher()) : mViewModelOnFieldTextChanged).setValue(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel.onIndustryTextChanged(viewModelOnIndustryTextChanged)
                            viewModelOnIndustryTextChanged = ((mViewModelOnIndustryTextChanged == null) ? (mViewModelOnIndustryTextChanged = new DepartmentTextWatcher()) : mViewModelOnIndustryTextChanged).setValue(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel.onOtherDescTextChanged(viewModelOnOtherDescTextChanged)
                            viewModelOnOtherDescTextChanged = ((mViewModelOnOtherDescTextChanged == null) ? (mViewModelOnOtherDescTextChanged = new RoleTextWatcher()) : mViewModelOnOtherDescTextChanged).setValue(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel.onRoleTextChanged(viewModelOnRoleTextChanged)
                            viewModelOnRoleTextChanged = ((mViewModelOnRoleTextChanged == null) ? (mViewModelOnRoleTextChanged = new AvailabilityTextWatcher()) : mViewModelOnRoleTextChanged).setValue(viewModel);
                        }
                        if (viewModel != null) {
                            // read viewModel.onJobAlertChanged(viewModelOnJobAlertChanged)
                            viewModelOnJobAlertChanged = ((mViewModelOnJobAlertChanged == null) ? (mViewModelOnJobAlertChanged = new CheckedChangeListener()) : mViewModelOnJobAlertChanged).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xc00010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getIndustryText()
                            viewModelIndustryText = viewModel.getIndustryText();
                        }
                        // Registered under id 4, so a later change to this text sets bit 0x10
                        // through onChangeViewModelIndustryText.
                        updateRegistration(4, viewModelIndustryText);


                        if (viewModelIndustryText != null) {
                            // read viewModel.getIndustryText().get()
                            viewModelIndustryTextJavaLangObjectNullViewModelIndustryText = viewModelIndustryText.get();
                        }
                }
                if ((dirtyFlags & 0xc00020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getProfileProgress()
                            viewModelProfileProgress = viewModel.getProfileProgress();
                        }
                        updateRegistration(5, viewModelProfileProgress);


                        // read (float) viewModel.getProfileProgress().get()
                        viewModelProfileProgressF = ViewDataBinding.safeUnbox(viewModelProfileProgress != null ? viewModelProfileProgress.get() : null);
                }
                // Background observables are only registered here, not read. The object itself
                // goes to BackgroundBindings.applyBackground in the write phase.
                if ((dirtyFlags & 0xc00040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCategoryBg()
                            viewModelCategoryBg = viewModel.getCategoryBg();
                        }
                        updateRegistration(6, viewModelCategoryBg);
                }
                if ((dirtyFlags & 0xc00080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSkillsText()
                            viewModelSkillsText = viewModel.getSkillsText();
                        }
                        updateRegistration(7, viewModelSkillsText);


                        if (viewModelSkillsText != null) {
                            // read viewModel.getSkillsText().get()
                            viewModelSkillsTextJavaLangObjectNullViewModelSkillsText = viewModelSkillsText.get();
                        }
                }
                if ((dirtyFlags & 0xc00200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getIndustryBg()
                            viewModelIndustryBg = viewModel.getIndustryBg();
                        }
                        updateRegistration(9, viewModelIndustryBg);
                }
                if ((dirtyFlags & 0xc00400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRoleText()
                            viewModelRoleText = viewModel.getRoleText();
                        }
                        updateRegistration(10, viewModelRoleText);


                        if (viewModelRoleText != null) {
                            // read viewModel.getRoleText().get()
                            viewModelRoleTextJavaLangObjectNullViewModelRoleText = viewModelRoleText.get();
                        }
                }
                if ((dirtyFlags & 0xc00800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPRoleText()
                            viewModelPRoleText = viewModel.getPRoleText();
                        }
                        updateRegistration(11, viewModelPRoleText);


                        if (viewModelPRoleText != null) {
                            // read viewModel.getPRoleText().get()
                            viewModelPRoleTextJavaLangObjectNullViewModelPRoleText = viewModelPRoleText.get();
                        }
                }
                if ((dirtyFlags & 0xc01000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getStudentText()
                            viewModelStudentText = viewModel.getStudentText();
                        }
                        updateRegistration(12, viewModelStudentText);


                        if (viewModelStudentText != null) {
                            // read viewModel.getStudentText().get()
                            viewModelStudentTextJavaLangObjectNullViewModelStudentText = viewModelStudentText.get();
                        }
                }
                if ((dirtyFlags & 0xc02000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getStudentVisibility()
                            viewModelStudentVisibility = viewModel.getStudentVisibility();
                        }
                        updateRegistration(13, viewModelStudentVisibility);


                        if (viewModelStudentVisibility != null) {
                            // read viewModel.getStudentVisibility().get()
                            viewModelStudentVisibilityF = viewModelStudentVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc04000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getJobAlertVisibility()
                            viewModelJobAlertVisibility = viewModel.getJobAlertVisibility();
                        }
                        updateRegistration(14, viewModelJobAlertVisibility);


                        if (viewModelJobAlertVisibility != null) {
                            // read viewModel.getJobAlertVisibility().get()
                            viewModelJobAlertVisibilityF = viewModelJobAlertVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc08000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFieldError()
                            viewModelFieldError = viewModel.getFieldError();
                        }
                        updateRegistration(15, viewModelFieldError);


                        if (viewModelFieldError != null) {
                            // read viewModel.getFieldError().get()
                            viewModelFieldErrorJavaLangObjectNullViewModelFieldError = viewModelFieldError.get();
                        }
                }
                if ((dirtyFlags & 0xc10000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRoleError()
                            viewModelRoleError = viewModel.getRoleError();
                        }
                        updateRegistration(16, viewModelRoleError);


                        if (viewModelRoleError != null) {
                            // read viewModel.getRoleError().get()
                            viewModelRoleErrorJavaLangObjectNullViewModelRoleError = viewModelRoleError.get();
                        }
                }
                if ((dirtyFlags & 0xc20000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getJobAlertEnabled()
                            viewModelJobAlertEnabled = viewModel.getJobAlertEnabled();
                        }
                        updateRegistration(17, viewModelJobAlertEnabled);


                        if (viewModelJobAlertEnabled != null) {
                            // read viewModel.getJobAlertEnabled().get()
                            viewModelJobAlertEnabledF = viewModelJobAlertEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xc40000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFunctionText()
                            viewModelFunctionText = viewModel.getFunctionText();
                        }
                        updateRegistration(18, viewModelFunctionText);


                        if (viewModelFunctionText != null) {
                            // read viewModel.getFunctionText().get()
                            viewModelFunctionTextJavaLangObjectNullViewModelFunctionText = viewModelFunctionText.get();
                        }
                }
                if ((dirtyFlags & 0xc80000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRoleBg()
                            viewModelRoleBg = viewModel.getRoleBg();
                        }
                        updateRegistration(19, viewModelRoleBg);
                }
                // 0xd00000 is bits 23, 22 and 20 (fresher visibility). It is the same pattern; the
                // field bit just falls into the leading hex digit.
                if ((dirtyFlags & 0xd00000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFresherVisibility()
                            viewModelFresherVisibility = viewModel.getFresherVisibility();
                        }
                        updateRegistration(20, viewModelFresherVisibility);


                        if (viewModelFresherVisibility != null) {
                            // read viewModel.getFresherVisibility().get()
                            viewModelFresherVisibilityF = viewModelFresherVisibility.get();
                        }
                }
                // 0xe00000 likewise carries bit 21 (other-description background) inside the
                // leading digit, next to bits 22 and 23.
                if ((dirtyFlags & 0xe00000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOtherDescBg()
                            viewModelOtherDescBg = viewModel.getOtherDescBg();
                        }
                        updateRegistration(21, viewModelOtherDescBg);
                }
        }
        // Write phase. Each view update runs under the same mask as its matching read above, so a
        // value is applied only in a pass that also read it; otherwise the local would still hold
        // its default.
        if ((dirtyFlags & 0xc00200L) != 0) {

                BackgroundBindings.applyBackground(this.nameEdit, viewModelIndustryBg);
        }
        // All four edit boxes and confirmLayout share the one click listener, which forwards to
        // the model's onClick.
        if ((dirtyFlags & 0xc00000L) != 0) {

                this.nameEdit.setOnClickListener(viewModelOnClick);
                // setTextWatcher installs a combined watcher. Its on-change slot calls the
                // model-facing watcher first, then keySkillsCallback copies the new text into
                // getSkillsText. The null slots leave the before and after callbacks unset.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, viewModelOnFieldTextChanged, null, keySkillsCallback);
                this.emailEdit.setOnClickListener(viewModelOnClick);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, viewModelOnIndustryTextChanged, null, industryCallback);
                this.phoneEdit.setOnClickListener(viewModelOnClick);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, viewModelOnOtherDescTextChanged, null, departmentCallback);
                this.passwordEdit.setOnClickListener(viewModelOnClick);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, viewModelOnRoleTextChanged, null, roleCallback);
                // Only the checked-change listener is set; the inverse slot is null. Toggling the
                // switch reaches the model through onJobAlertChanged rather than by writing
                // getJobAlertEnabled directly.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableSwitch, viewModelOnJobAlertChanged, null);
                this.confirmLayout.setOnClickListener(viewModelOnClick);
        }
        // setText compares against the text already shown. Re-applying text that came from this
        // box through keySkillsCallback therefore leaves the box as it is.
        if ((dirtyFlags & 0xc00080L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelSkillsTextJavaLangObjectNullViewModelSkillsText);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

                // emailEdit takes its background from getCategoryBg, while nameEdit above uses
                // getIndustryBg; each edit box has its own background source.
                BackgroundBindings.applyBackground(this.emailEdit, viewModelCategoryBg);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelFunctionTextJavaLangObjectNullViewModelFunctionText);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {

                BackgroundBindings.applyBackground(this.phoneEdit, viewModelOtherDescBg);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelStudentTextJavaLangObjectNullViewModelStudentText);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

                BackgroundBindings.applyBackground(this.passwordEdit, viewModelRoleBg);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelRoleTextJavaLangObjectNullViewModelRoleText);
        }
        // One visibility value drives both internshipLayout and divider, so they always show and
        // hide together.
        if ((dirtyFlags & 0xc04000L) != 0) {

                this.internshipLayout.setVisibility(viewModelJobAlertVisibilityF);
                this.divider.setVisibility(viewModelJobAlertVisibilityF);
        }
        // The getProfileProgress value is applied as a rotation in degrees to four tooltip icons.
        // For example, a progress of 90.0 turns each icon a quarter turn, and a missing value
        // leaves them at 0.
        if ((dirtyFlags & 0xc00020L) != 0) {
                // api target 11

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ivTooltipKeySkills.setRotation(viewModelProfileProgressF);
                this.ivTooltipIndustry.setRotation(viewModelProfileProgressF);
                this.ivTooltipDepartment.setRotation(viewModelProfileProgressF);
                this.ivTooltipRole.setRotation(viewModelProfileProgressF);
            }
        }
        // industryLayout's visibility follows getFresherVisibility and changes only under bit 20,
        // 22 or 23.
        if ((dirtyFlags & 0xd00000L) != 0) {

                this.industryLayout.setVisibility(viewModelFresherVisibilityF);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

                // departmentLayout's visibility follows getUploadVisibility, whose default of 0
                // shows the layout when the model is missing.
                this.departmentLayout.setVisibility(viewModelUploadVisibilityF);
        }
        // setChecked skips the call when the switch already has that state. Echoing a user toggle
        // back from the model does not fire the checked listener a second time.
        if ((dirtyFlags & 0xc20000L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelJobAlertEnabledF);
        }
        // nameLayout's visibility follows getLocationVisibility. The same layout also receives the
        // error text from getPRoleText just below, each under its own bit.
        if ((dirtyFlags & 0xc00001L) != 0) {

                this.nameLayout.setVisibility(viewModelLocationVisibilityF);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

                // Each TextInputLayout gets its string from a different model field. A null
                // observable passes null, and the true flag is passed unchanged to
                // UtilsKt.setInputError.
                UtilsKt.setInputError(this.nameLayout, viewModelPRoleTextJavaLangObjectNullViewModelPRoleText, true);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

                UtilsKt.setInputError(this.emailLayout, viewModelFieldErrorJavaLangObjectNullViewModelFieldError, true);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

                // phoneLayout takes its string from getOtherDescText, which is registered under id
                // 2 and so changes only with bit 0x4.
                UtilsKt.setInputError(this.phoneLayout, viewModelOtherDescTextJavaLangObjectNullViewModelOtherDescText, true);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

                UtilsKt.setInputError(this.passwordLayout, viewModelIndustryTextJavaLangObjectNullViewModelIndustryText, true);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

                UtilsKt.setInputError(this.confirmLayout, viewModelRoleErrorJavaLangObjectNullViewModelRoleError, true);
        }
        // headerRow uses the int from getSkillsCount directly as a visibility code, so the model
        // must supply a View visibility constant there.
        if ((dirtyFlags & 0xc00002L) != 0) {

                this.headerRow.setVisibility(viewModelSkillsCountF);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

                // genderRow and locationRow share the one student visibility value.
                this.genderRow.setVisibility(viewModelStudentVisibilityF);
                this.locationRow.setVisibility(viewModelStudentVisibilityF);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    /**
     * Lets one reusable object stand in for the model's onJobAlertChanged method. setValue
     * retargets it and returns itself, or null for a null model, so the caller can pass the result
     * straight to a view.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        private ProfileBuildingViewModel value;
        public CheckedChangeListener setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            // Expects value to be non-null. The binding attaches this listener only after setValue
            // has returned it, which happens only for a non-null model.
            this.value.onJobAlertChanged(arg0,arg1);
        }
    }
    /**
     * The one instance serves every view given the click listener. Clicks from all of them reach
     * the model's onClick with the clicked view as the argument.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private ProfileBuildingViewModel value;
        public ClickListener setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Forwards nameEdit text changes to the model's onFieldTextChanged, passing the text and the
     * start, before and count arguments unchanged.
     */
    public static class IndustryTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel value;
        public IndustryTextWatcher setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            this.value.onFieldTextChanged(arg0,arg1,arg2,arg3);
        }
    }
    /**
     * Forwards emailEdit text changes to the model's onIndustryTextChanged, with the same argument
     * order as the text callback.
     */
    public static class DepartmentTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel value;
        public DepartmentTextWatcher setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            this.value.onIndustryTextChanged(arg0,arg1,arg2,arg3);
        }
    }
    /**
     * Forwards phoneEdit text changes to the model's onOtherDescTextChanged, with the same
     * argument order as the text callback.
     */
    public static class RoleTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel value;
        public RoleTextWatcher setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            this.value.onOtherDescTextChanged(arg0,arg1,arg2,arg3);
        }
    }
    /**
     * Forwards passwordEdit text changes to the model's onRoleTextChanged. The inverse
     * roleCallback then copies the same text into getRoleText.
     */
    public static class AvailabilityTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel value;
        public AvailabilityTextWatcher setValue(ProfileBuildingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            this.value.onRoleTextChanged(arg0,arg1,arg2,arg3);
        }
    }
}
