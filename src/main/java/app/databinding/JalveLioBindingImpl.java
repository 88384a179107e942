/*
 * Keeps a profile-building form in step with a ProfileBuildingViewModel4 through a dirty-bit
 * scheme held in mDirtyFlags. Observable callbacks, setRegistrationViewModel and invalidateAll
 * only set bits and request a rebind. executeBindings later copies and clears the bits under the
 * object lock, re-reads only the view model fields whose bits are set, re-registers observers on
 * them and pushes the values into the matching views. Bits 0 to 24 each stand for one observed
 * field, bit 25 for a newly set view model and bit 26 for a full invalidation; either of the last
 * two refreshes everything. Small listener stubs, created on demand and reused, carry the view
 * model so that view events can call back into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment2.ProfileBuildingViewModel4;

/**
 * Binding for the job preferences form. It fills 52 view slots, observes 25 view model fields,
 * writes text from four inputs back into the view model, and forwards clicks, text changes and the
 * switch toggle to ProfileBuildingViewModel4.
 */
public class JalveLioBindingImpl extends RegistrationFormBinding2 {

    /**
     * No include table is handed to mapBindings, so the constructor binds the view in slot 36 to
     * ProgressWheelBinding by hand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 37 through 51 of the
     * bindings array. mapBindings finds those views by id and finds slots 0 to 36 through the tags
     * the layout gives them. The static block fills this map once, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached listener stubs, null until the first pass that has a view model and has bit 25 or 26
     * set. Each later such pass only swaps the view model inside them, so the same instance stays
     * attached to its view.
     */
    private TitleWatcher mTitleWatcher;
    private LocationWatcher mLocationWatcher;
    private SkillsWatcher mSkillsWatcher;
    private IndustryWatcher mIndustryWatcher;
    private CheckedListener mCheckedListener;
    private ClickListener mClickListener;
    private DepartmentWatcher mDepartmentWatcher;
    /**
     * Inverse binding for firstNameInput. It fires after each text change and copies the text into
     * the view model's skillsSummary, which is the same field executeBindings reads to fill this
     * input, so the view and the field hold one value.
     */
    private InverseBindingListener mFirstNameInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            ProfileBuildingViewModel4 viewModel = registrationViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            // With no view model, or a view model whose skillsSummary is null, the typed text is
            // kept only in the view itself.
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelSkillsSummary = viewModel.getSkillsSummary();
                boolean viewModelSkillsSummaryJavaLangObjectNull = viewModelSkillsSummary != null;
                if (viewModelSkillsSummaryJavaLangObjectNull) {
                    // set notifies with field id 0, which onChangeSkillsSummary turns into bit
                    // 0x4000. The rebind that follows calls setText with the string just typed,
                    // and TextViewBindingAdapter skips that when the text is unchanged, so the
                    // round trip ends there.
                    viewModelSkillsSummary.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse binding for phoneInput; it writes into functionDisplay, which also supplies this
     * input's text through bit 6.
     */
    private InverseBindingListener mPhoneInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ProfileBuildingViewModel4 viewModel = registrationViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelFunctionDisplay = viewModel.getFunctionDisplay();
                boolean viewModelFunctionDisplayJavaLangObjectNull = viewModelFunctionDisplay != null;
                if (viewModelFunctionDisplayJavaLangObjectNull) {
                    viewModelFunctionDisplay.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse binding for addressInput; it writes into industryText, which also supplies this
     * input's text through bit 18.
     */
    private InverseBindingListener mAddressInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            ProfileBuildingViewModel4 viewModel = registrationViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelIndustryText = viewModel.getIndustryText();
                boolean viewModelIndustryTextJavaLangObjectNull = viewModelIndustryText != null;
                if (viewModelIndustryTextJavaLangObjectNull) {
                    viewModelIndustryText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse binding for cityInput; it writes into roleDisplay, which also supplies this input's
     * text through bit 16.
     */
    private InverseBindingListener mCityInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            ProfileBuildingViewModel4 viewModel = registrationViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelRoleDisplay = viewModel.getRoleDisplay();
                boolean viewModelRoleDisplayJavaLangObjectNull = viewModelRoleDisplay != null;
                if (viewModelRoleDisplayJavaLangObjectNull) {
                    viewModelRoleDisplay.set(callbackArg_0);
                }
            }
        }
    };
    // views
    private final RelativeLayout mRootLayout;
    /**
     * Views known only to this class, each taken from a fixed slot of the bindings array in the
     * constructor. The six image views are the ones turned together by arrowRotation. Each text
     * view or layout takes its text or visibility from a single observed field.
     */
    private final LinearLayout mLayoutTop;
    private final TextView mTextViewTop;
    private final AppCompatImageView mImageViewTop;
    private final TextView mTextViewSecond;
    private final AppCompatImageView mImageViewSecond;
    private final TextView mTextViewThird;
    private final AppCompatImageView mImageViewThird;
    private final TextView mTextViewFourth;
    private final AppCompatImageView mImageViewFourth;
    private final LinearLayout mLayoutBottomA;
    private final CoordinatorLayout mCoordinatorLayout;
    private final View mViewDivider;
    private final TextView mTextViewBottom;
    private final AppCompatImageView mImageViewBottom;
    private final RelativeLayout mRelativeLayoutBottom;
    /**
     * Null when slot 36 holds no view.
     */
    private final ProgressWheelBinding mIncludedBinding;
    private final TextView mTextViewLast;
    private final AppCompatImageView mImageViewLast;
    private final LinearLayout mLayoutLast;

    /**
     * Bits 0 to 24 match the local field ids used by onFieldChange, bit 25 (0x2000000) marks a new
     * view model and bit 26 (0x4000000) a full invalidation. The start value -1 sets every bit
     * until the constructor's invalidateAll replaces it with bit 26 alone. Every read and write
     * happens under synchronized (this), so a bit set while executeBindings copies and clears the
     * field lands either in that copy or in the next pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers here must agree with the casts in the private constructor. For example,
        // slots 42 and 43 are cast to the two CheckBox parameters, so renumbering an id here
        // without changing the matching cast breaks the binding.
        sViewsWithIds.put(R.id.tvMsg, 37);
        sViewsWithIds.put(R.id.tvKeySkills, 38);
        sViewsWithIds.put(R.id.ivTooltipKS, 39);
        sViewsWithIds.put(R.id.etPreferredLocationStudent, 40);
        sViewsWithIds.put(R.id.tvAvailabilityFor, 41);
        sViewsWithIds.put(R.id.cbInternship, 42);
        sViewsWithIds.put(R.id.cbFresher, 43);
        sViewsWithIds.put(R.id.llIndustry, 44);
        sViewsWithIds.put(R.id.tvIndustry, 45);
        sViewsWithIds.put(R.id.ivTooltipInd, 46);
        sViewsWithIds.put(R.id.llDepartment, 47);
        sViewsWithIds.put(R.id.tvDepartmentFunction, 48);
        sViewsWithIds.put(R.id.ivTooltipDF, 49);
        sViewsWithIds.put(R.id.tvPreferredRole, 50);
        sViewsWithIds.put(R.id.etPreferredLocation, 51);
    }

    /**
     * Public entry point. It walks the inflated tree under root once with mapBindings to fill an
     * array of 52 view slots, then hands that array to the private constructor.
     */
    public JalveLioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type and passes it to the base class by position, so the
     * argument order below must match the base constructor's parameter order exactly.
     */
    private JalveLioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 sizes the base class's table of observed fields, with one entry for each local field
        // id from 0 to 24 used by updateRegistration and onFieldChange; an id above 24 would need
        // this count raised.
        super(bindingComponent, root, 25
                , (android.widget.CheckBox) bindings[43]
                , (android.widget.CheckBox) bindings[42]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[44]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[50]
        );
        // Each view found by tag has its tag cleared once this binding holds it, so the tag no
        // longer carries the binding marker.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLayoutTop = (android.widget.LinearLayout) bindings[1];
        this.mLayoutTop.setTag(null);
        this.mTextViewTop = (android.widget.TextView) bindings[11];
        this.mTextViewTop.setTag(null);
        this.mImageViewTop = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mImageViewTop.setTag(null);
        this.mTextViewSecond = (android.widget.TextView) bindings[18];
        this.mTextViewSecond.setTag(null);
        this.mImageViewSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        this.mImageViewSecond.setTag(null);
        this.mTextViewThird = (android.widget.TextView) bindings[22];
        this.mTextViewThird.setTag(null);
        this.mImageViewThird = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.mImageViewThird.setTag(null);
        this.mTextViewFourth = (android.widget.TextView) bindings[26];
        this.mTextViewFourth.setTag(null);
        this.mImageViewFourth = (androidx.appcompat.widget.AppCompatImageView) bindings[27];
        this.mImageViewFourth.setTag(null);
        this.mLayoutBottomA = (android.widget.LinearLayout) bindings[28];
        this.mLayoutBottomA.setTag(null);
        this.mCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[29];
        this.mCoordinatorLayout.setTag(null);
        this.mViewDivider = (android.view.View) bindings[3];
        this.mViewDivider.setTag(null);
        this.mTextViewBottom = (android.widget.TextView) bindings[32];
        this.mTextViewBottom.setTag(null);
        this.mImageViewBottom = (androidx.appcompat.widget.AppCompatImageView) bindings[33];
        this.mImageViewBottom.setTag(null);
        this.mRelativeLayoutBottom = (android.widget.RelativeLayout) bindings[35];
        this.mRelativeLayoutBottom.setTag(null);
        // Slot 36 may be empty, so the progress wheel binding is created only when a view was
        // found there. bind attaches a binding to that existing view rather than inflating a new
        // one.
        this.mIncludedBinding = bindings[36] != null ? ProgressWheelBinding.bind((android.view.View) bindings[36]) : null;
        this.mTextViewLast = (android.widget.TextView) bindings[6];
        this.mTextViewLast.setTag(null);
        this.mImageViewLast = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mImageViewLast.setTag(null);
        this.mLayoutLast = (android.widget.LinearLayout) bindings[8];
        this.mLayoutLast.setTag(null);
        this.activeSwitch.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fifthInputLayout.setTag(null);
        this.sixthInputLayout.setTag(null);
        this.seventhInputLayout.setTag(null);
        this.formLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return this
        // instance instead of binding again.
        setRootTag(root);
        // Last step of construction: it sets bit 26 and schedules the first executeBindings, which
        // registers every observed field and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with bit 26 alone. Every refresh mask includes bit 26, so this
        // one bit still makes every block of executeBindings run, and it is also the only bit that
        // clears the six input layout errors.
        synchronized (this) {
            mDirtyFlags = 0x4000000L;
        }
        // Only schedules a pass; the views change later, when executeBindings runs, not when this
        // call returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including a bit from a change that has not been rebound yet.
        // After executeBindings clears the field it stays false until the next change arrives.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 returns false and the value is ignored, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 2 is the binding variable id of registrationViewModel
        if (2 == variableId) {
            setRegistrationViewModel((ProfileBuildingViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegistrationViewModel(ProfileBuildingViewModel4 RegistrationViewModel) {
        // The field is assigned before the bit is set, so the pass requested below sees the new
        // model. Null is accepted: the next pass then reads nothing, drops every observer and
        // feeds default values into the views.
        this.registrationViewModel = RegistrationViewModel;
        synchronized (this) {
            // Bit 25 is part of every refresh mask, so a new model re-reads all 25 fields and
            // re-attaches all listeners. Unlike invalidateAll, it does not re-apply the six null
            // input layout errors.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that variable 2 changed; this is separate from
        // scheduling this binding's own rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable reports a change. localFieldId is
        // the id given to updateRegistration for that observable, so each case casts to the exact
        // type registered under that id. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeKeySkillsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePLocationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeFieldBackground((app.binding.BackgroundObservable) object, fieldId);
            case 3:
                return onChangeStudentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeJobAlertVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeJobAlertEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFunctionDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeLocationBackground((app.binding.BackgroundObservable) object, fieldId);
            case 8:
                return onChangePLocationBG((app.binding.BackgroundObservable) object, fieldId);
            case 9:
                return onChangeWorkAuthVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10:
                return onChangeSkillsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangePincodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onChangeLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeArrowRotation((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 14:
                return onChangeSkillsSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeKeySkillsBackground((app.binding.BackgroundObservable) object, fieldId);
            case 16:
                return onChangeRoleDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17:
                return onChangeWorkAuthText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeIndustryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onChangeStudentLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 20:
                return onChangeNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21:
                return onChangeHeadlineText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22:
                return onChangeNonStudentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 23:
                return onChangePinText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24:
                return onChangePincodeBackground((app.binding.BackgroundObservable) object, fieldId);
        }
        // An id outside 0 to 24 changes no bit and schedules nothing.
        return false;
    }

    /**
     * Only fieldId 0, the notice an ObservableField sends when its whole value is set, counts as a
     * change; any other field id is ignored and returns false. Bit 0 (0x1) refreshes the text and
     * visibility of mTextViewLast.
     */
    private boolean onChangeKeySkillsText(androidx.databinding.ObservableField<java.lang.String> keySkillsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (0x2); the pass re-reads pLocationText and writes it into both mTextViewTop and
     * mTextViewBottom.
     */
    private boolean onChangePLocationText(androidx.databinding.ObservableField<java.lang.String> pLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (0x4); refreshes only the background of phoneInput.
     */
    private boolean onChangeFieldBackground(app.binding.BackgroundObservable fieldBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (0x8); its value sets the visibility of both footerLayout and actionLayout.
     */
    private boolean onChangeStudentVisibility(androidx.databinding.ObservableInt studentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (0x10); drives the visibility of mLayoutTop together with mViewDivider.
     */
    private boolean onChangeJobAlertVisibility(androidx.databinding.ObservableInt jobAlertVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (0x20); sets the checked state of activeSwitch. The switch has no inverse binding, so
     * toggling it does not write this field back.
     */
    private boolean onChangeJobAlertEnabled(androidx.databinding.ObservableBoolean jobAlertEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40); supplies the text of phoneInput, which is also the field that input's inverse
     * listener writes.
     */
    private boolean onChangeFunctionDisplay(androidx.databinding.ObservableField<java.lang.String> functionDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (0x80); refreshes the background of cityInput.
     */
    private boolean onChangeLocationBackground(app.binding.BackgroundObservable locationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 maps to 1 << 8 = 0x100 (pLocationBG from jalveLio).
     */
    private boolean onChangePLocationBG(app.binding.BackgroundObservable pLocationBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The pass for this bit also re-reads getDataValue, then applies the result to
                // both lastNameInput and emailInput.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (0x200); sets only the visibility of firstInputLayout, whose error text follows bit 17
     * instead.
     */
    private boolean onChangeWorkAuthVisibility(androidx.databinding.ObservableInt workAuthVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (0x400); sets the visibility of formLayout.
     */
    private boolean onChangeSkillsVisibility(androidx.databinding.ObservableInt skillsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (0x800); fills mTextViewSecond and hides it when the text tests as empty.
     */
    private boolean onChangePincodeText(androidx.databinding.ObservableField<java.lang.String> pincodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 maps to 1 << 12 = 0x1000 (locationVisibility).
     */
    private boolean onChangeLocationVisibility(androidx.databinding.ObservableInt locationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Drives the visibility of mRelativeLayoutBottom alone.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 maps to 1 << 13 = 0x2000 = 8192 (arrowRotation).
     */
    private boolean onChangeArrowRotation(androidx.databinding.ObservableField<java.lang.Float> arrowRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This single bit refreshes all six arrow image views.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 (0x4000); supplies the text of firstNameInput. It is also the field that input's
     * inverse listener writes, so typing sets this bit again.
     */
    private boolean onChangeSkillsSummary(androidx.databinding.ObservableField<java.lang.String> skillsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 (0x8000); sets the background of firstNameInput.
     */
    private boolean onChangeKeySkillsBackground(app.binding.BackgroundObservable keySkillsBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 (0x10000); supplies the text of cityInput and is the field its inverse listener
     * writes.
     */
    private boolean onChangeRoleDisplay(androidx.databinding.ObservableField<java.lang.String> roleDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 (0x20000); its value goes to UtilsKt.setInputError for firstInputLayout.
     */
    private boolean onChangeWorkAuthText(androidx.databinding.ObservableField<java.lang.String> workAuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 (0x40000); supplies the text of addressInput and is the field its inverse listener
     * writes.
     */
    private boolean onChangeIndustryText(androidx.databinding.ObservableField<java.lang.String> industryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 (0x80000); sets the visibility of mLayoutLast.
     */
    private boolean onChangeStudentLocationVisibility(androidx.databinding.ObservableInt studentLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 20 maps to 1 << 20 = 0x100000 (nameText).
     */
    private boolean onChangeNameText(androidx.databinding.ObservableField<java.lang.String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the text of lastNameInput and emailInput in the same pass.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 21 maps to 1 << 21 = 0x200000 (headlineText).
     */
    private boolean onChangeHeadlineText(androidx.databinding.ObservableField<java.lang.String> headlineText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Fills mTextViewThird and hides it when the text tests as empty.
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 22 (0x400000); sets the visibility of mLayoutBottomA and mCoordinatorLayout together.
     */
    private boolean onChangeNonStudentVisibility(androidx.databinding.ObservableInt nonStudentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 23 (0x800000); fills mTextViewFourth and hides it when the text tests as empty.
     */
    private boolean onChangePinText(androidx.databinding.ObservableField<java.lang.String> pinText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 24 (0x1000000); sets the background of addressInput. Its mask in executeBindings,
     * 0x7000000, is this bit plus bits 25 and 26.
     */
    private boolean onChangePincodeBackground(app.binding.BackgroundObservable pincodeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a refresh pass in two halves. First it reads each view model field whose bit, or bit 25
     * or 26, is set into locals and re-registers observers as it goes; then it writes those locals
     * into the views under the same masks. Each mask is the field's own bit ORed with 0x6000000.
     * For example, a pincodeText change leaves 0x800: 0x800 & 0x6000800 is non-zero, so
     * pincodeText is read and mTextViewSecond is updated, while every other block sees zero and is
     * skipped.
     */
    @Override
    protected void executeBindings() {
        // Copy and clear under the lock. A change that arrives after this point sets a bit in the
        // emptied field and schedules another pass, so no change is lost while this pass is still
        // running.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a model set during this pass cannot mix two models in one
        // refresh; the new model's bit 25 schedules a pass of its own.
        ProfileBuildingViewModel4 registrationViewModel = this.registrationViewModel;
        // These defaults are what the views receive when the model or a field is null: null text,
        // 0 for ints (View.VISIBLE when used as a visibility), false for the switch and 0f for the
        // rotation.
        ObservableField<String> keySkillsText = null;
        String keySkillsTextGet = null;
        boolean keySkillsTextEmpty = false;
        int keySkillsTextVisibility = 0;
        ObservableField<String> pLocationText = null;
        String pLocationTextGet = null;
        boolean pLocationTextEmpty = false;
        int pLocationTextVisibility = 0;
        BackgroundObservable fieldBackground = null;
        TitleWatcher registrationViewModelOnFieldTextChanged = null;
        LocationWatcher registrationViewModelOnSkillsTextChanged = null;
        SkillsWatcher registrationViewModelOnPincodeTextChanged = null;
        IndustryWatcher registrationViewModelOnPinTextChanged = null;
        CheckedListener registrationViewModelOnJobAlertToggled = null;
        ClickListener registrationViewModelOnViewClicked = null;
        DepartmentWatcher registrationViewModelOnPLocationTextChanged = null;
        ObservableInt studentVisibility = null;
        int studentVisibilityGet = 0;
        ObservableInt jobAlertVisibility = null;
        int jobAlertVisibilityGet = 0;
        JalveLioModel jalveLio = null;
        BackgroundObservable pLocationBG = null;
        ObservableBoolean jobAlertEnabled = null;
        boolean jobAlertEnabledGet = false;
        ObservableField<String> functionDisplay = null;
        String functionDisplayGet = null;
        BackgroundObservable locationBackground = null;
        ObservableInt workAuthVisibility = null;
        int workAuthVisibilityGet = 0;
        ObservableInt skillsVisibility = null;
        int skillsVisibilityGet = 0;
        ObservableField<String> pincodeText = null;
        String pincodeTextGet = null;
        boolean pincodeTextEmpty = false;
        int pincodeTextVisibility = 0;
        ObservableInt locationVisibility = null;
        int locationVisibilityGet = 0;
        ObservableField<Float> arrowRotation = null;
        float arrowRotationUnboxed = 0.0F;
        ObservableField<String> skillsSummary = null;
        String skillsSummaryGet = null;
        BackgroundObservable keySkillsBackground = null;
        ObservableField<String> roleDisplay = null;
        String roleDisplayGet = null;
        ObservableField<String> workAuthText = null;
        String workAuthTextGet = null;
        ObservableField<String> industryText = null;
        String industryTextGet = null;
        ObservableInt studentLocationVisibility = null;
        int studentLocationVisibilityGet = 0;
        ObservableField<String> nameText = null;
        String nameTextGet = null;
        ObservableField<String> headlineText = null;
        String headlineTextGet = null;
        boolean headlineTextEmpty = false;
        int headlineTextVisibility = 0;
        ObservableInt nonStudentVisibility = null;
        int nonStudentVisibilityGet = 0;
        ObservableField<String> pinText = null;
        String pinTextGet = null;
        boolean pinTextEmpty = false;
        int pinTextVisibility = 0;
        BackgroundObservable pincodeBackground = null;
        // 0x7ffffff covers bits 0 through 26, which are all the bits set outside this method, so
        // the whole read half is skipped when nothing is pending.
        if ((dirtyFlags & 0x7ffffffL) != 0) {

            // Bit 0 plus bits 25 and 26: 0x1 | 0x2000000 | 0x4000000 = 0x6000001. Every read block
            // below follows this pattern with its own bit.
            if ((dirtyFlags & 0x6000001L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getKeySkillsText()
                    keySkillsText = registrationViewModel.getKeySkillsText();
                }
                // Called even when keySkillsText is null. It moves the observer for id 0 to the
                // current object and drops the one on any object read before, so a replaced or
                // removed field stops setting bit 0.
                updateRegistration(0, keySkillsText);

                if (keySkillsText != null) {
                    // read registrationViewModel.keySkillsText.get()
                    keySkillsTextGet = keySkillsText.get();
                }

                // read registrationViewModel.keySkillsText.get() == ""
                keySkillsTextEmpty = ((keySkillsTextGet) == ("")) ? true : false;
                // Bits 29 and 30 record the chosen branch only in the local copy. mDirtyFlags was
                // already cleared, so these bits never reach a later pass.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    // A null value, from a missing model or field, fails the empty test, so
                    // mTextViewLast is then shown with no text rather than hidden.
                    if (keySkillsTextEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                // read registrationViewModel.keySkillsText.get() == "" ? View.GONE : View.VISIBLE
                keySkillsTextVisibility = ((keySkillsTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Same read, register and test sequence for pLocationText, whose result feeds two text
            // views. Bits 35 and 36 (0x800000000 and 0x1000000000) mark the branch in the local
            // copy only.
            if ((dirtyFlags & 0x6000002L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getPLocationText()
                    pLocationText = registrationViewModel.getPLocationText();
                }
                updateRegistration(1, pLocationText);

                if (pLocationText != null) {
                    // read registrationViewModel.pLocationText.get()
                    pLocationTextGet = pLocationText.get();
                }

                // read registrationViewModel.pLocationText.get() == ""
                pLocationTextEmpty = ((pLocationTextGet) == ("")) ? true : false;
                if ((dirtyFlags & 0x6000002L) != 0) {
                    if (pLocationTextEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }

                // read registrationViewModel.pLocationText.get() == "" ? View.GONE : View.VISIBLE
                pLocationTextVisibility = ((pLocationTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Backgrounds are only observed and passed on. BackgroundBindings.applyBackground
            // receives the object itself, so no value is read from it here.
            if ((dirtyFlags & 0x6000004L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getFieldBackground()
                    fieldBackground = registrationViewModel.getFieldBackground();
                }
                updateRegistration(2, fieldBackground);
            }
            // The seven listener stubs are refreshed only on bit 25 or 26, not on any field
            // change, because they depend only on the view model. With a null model this block
            // leaves all seven locals null, so the views below have their listeners removed.
            if ((dirtyFlags & 0x6000000L) != 0) {

                if (registrationViewModel != null) {
                    // read (registrationViewModel::onFieldTextChanged)
                    registrationViewModelOnFieldTextChanged = (((mTitleWatcher == null) ? (mTitleWatcher = new TitleWatcher()) : mTitleWatcher).setValue(registrationViewModel));
                    // read (registrationViewModel::onSkillsTextChanged)
                    registrationViewModelOnSkillsTextChanged = (((mLocationWatcher == null) ? (mLocationWatcher = new LocationWatcher()) : mLocationWatcher).setValue(registrationViewModel));
                    // read (registrationViewModel::onPincodeTextChanged)
                    registrationViewModelOnPincodeTextChanged = (((mSkillsWatcher == null) ? (mSkillsWatcher = new SkillsWatcher()) : mSkillsWatcher).setValue(registrationViewModel));
                    // read (registrationViewModel::onPinTextChanged)
                    registrationViewModelOnPinTextChanged = (((mIndustryWatcher == null) ? (mIndustryWatcher = new IndustryWatcher()) : mIndustryWatcher).setValue(registrationViewModel));
                    // read (registrationViewModel::onJobAlertToggled)
                    registrationViewModelOnJobAlertToggled = (((mCheckedListener == null) ? (mCheckedListener = new CheckedListener()) : mCheckedListener).setValue(registrationViewModel));
                    // read (registrationViewModel::onViewClicked)
                    registrationViewModelOnViewClicked = (((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).setValue(registrationViewModel));
                    // read (registrationViewModel::onPLocationTextChanged)
                    registrationViewModelOnPLocationTextChanged = (((mDepartmentWatcher == null) ? (mDepartmentWatcher = new DepartmentWatcher()) : mDepartmentWatcher).setValue(registrationViewModel));
                }
            }
            // Visibility ints go straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE. A null field gives 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x6000008L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getStudentVisibility()
                    studentVisibility = registrationViewModel.getStudentVisibility();
                }
                updateRegistration(3, studentVisibility);

                if (studentVisibility != null) {
                    // read registrationViewModel.studentVisibility.get()
                    studentVisibilityGet = studentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getJobAlertVisibility()
                    jobAlertVisibility = registrationViewModel.getJobAlertVisibility();
                }
                updateRegistration(4, jobAlertVisibility);

                if (jobAlertVisibility != null) {
                    // read registrationViewModel.jobAlertVisibility.get()
                    jobAlertVisibilityGet = jobAlertVisibility.get();
                }
            }
            // pLocationBG comes through jalveLio, not straight from the view model. It is re-read
            // only on bit 8 or a view model change, so a replaced jalveLio object shows up only
            // after one of those.
            if ((dirtyFlags & 0x6000100L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getDataValue()
                    jalveLio = registrationViewModel.getDataValue();
                }

                if (jalveLio != null) {
                    // read registrationViewModel.dataValue.getPLocationBG()
                    pLocationBG = jalveLio.getPLocationBG();
                }
                // Registered under id 8 even when jalveLio or its background is null, which drops
                // the observer on any earlier pLocationBG.
                updateRegistration(8, pLocationBG);
            }
            // A null jobAlertEnabled field leaves jobAlertEnabledGet false, so the switch is then
            // unchecked.
            if ((dirtyFlags & 0x6000020L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getJobAlertEnabled()
                    jobAlertEnabled = registrationViewModel.getJobAlertEnabled();
                }
                updateRegistration(5, jobAlertEnabled);

                if (jobAlertEnabled != null) {
                    // read registrationViewModel.jobAlertEnabled.get()
                    jobAlertEnabledGet = jobAlertEnabled.get();
                }
            }
            if ((dirtyFlags & 0x6000040L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getFunctionDisplay()
                    functionDisplay = registrationViewModel.getFunctionDisplay();
                }
                updateRegistration(6, functionDisplay);

                if (functionDisplay != null) {
                    // read registrationViewModel.functionDisplay.get()
                    functionDisplayGet = functionDisplay.get();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getLocationBackground()
                    locationBackground = registrationViewModel.getLocationBackground();
                }
                updateRegistration(7, locationBackground);
            }
            if ((dirtyFlags & 0x6000200L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getWorkAuthVisibility()
                    workAuthVisibility = registrationViewModel.getWorkAuthVisibility();
                }
                updateRegistration(9, workAuthVisibility);

                if (workAuthVisibility != null) {
                    // read registrationViewModel.workAuthVisibility.get()
                    workAuthVisibilityGet = workAuthVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getSkillsVisibility()
                    skillsVisibility = registrationViewModel.getSkillsVisibility();
                }
                updateRegistration(10, skillsVisibility);

                if (skillsVisibility != null) {
                    // read registrationViewModel.skillsVisibility.get()
                    skillsVisibilityGet = skillsVisibility.get();
                }
            }
            // Same sequence for pincodeText; bits 31 and 32 (0x80000000 and 0x100000000) mark the
            // branch in the local copy only.
            if ((dirtyFlags & 0x6000800L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getPincodeText()
                    pincodeText = registrationViewModel.getPincodeText();
                }
                updateRegistration(11, pincodeText);

                if (pincodeText != null) {
                    // read registrationViewModel.pincodeText.get()
                    pincodeTextGet = pincodeText.get();
                }

                // read registrationViewModel.pincodeText.get() == ""
                pincodeTextEmpty = ((pincodeTextGet) == ("")) ? true : false;
                if ((dirtyFlags & 0x6000800L) != 0) {
                    if (pincodeTextEmpty) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }

                // read registrationViewModel.pincodeText.get() == "" ? View.GONE : View.VISIBLE
                pincodeTextVisibility = ((pincodeTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x6001000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getLocationVisibility()
                    locationVisibility = registrationViewModel.getLocationVisibility();
                }
                updateRegistration(12, locationVisibility);

                if (locationVisibility != null) {
                    // read registrationViewModel.locationVisibility.get()
                    locationVisibilityGet = locationVisibility.get();
                }
            }
            // A null arrowRotation field or a null Float inside it unboxes to 0f through
            // safeUnbox, so the six arrows are then drawn at rotation 0.
            if ((dirtyFlags & 0x6002000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getArrowRotation()
                    arrowRotation = registrationViewModel.getArrowRotation();
                }
                updateRegistration(13, arrowRotation);

                // read registrationViewModel.arrowRotation.get()
                arrowRotationUnboxed = ViewDataBinding.safeUnbox(arrowRotation != null ? arrowRotation.get() : null);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getSkillsSummary()
                    skillsSummary = registrationViewModel.getSkillsSummary();
                }
                updateRegistration(14, skillsSummary);

                if (skillsSummary != null) {
                    // read registrationViewModel.skillsSummary.get()
                    skillsSummaryGet = skillsSummary.get();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getKeySkillsBackground()
                    keySkillsBackground = registrationViewModel.getKeySkillsBackground();
                }
                updateRegistration(15, keySkillsBackground);
            }
            if ((dirtyFlags & 0x6010000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getRoleDisplay()
                    roleDisplay = registrationViewModel.getRoleDisplay();
                }
                updateRegistration(16, roleDisplay);

                if (roleDisplay != null) {
                    // read registrationViewModel.roleDisplay.get()
                    roleDisplayGet = roleDisplay.get();
                }
            }
            if ((dirtyFlags & 0x6020000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getWorkAuthText()
                    workAuthText = registrationViewModel.getWorkAuthText();
                }
                updateRegistration(17, workAuthText);

                if (workAuthText != null) {
                    // read registrationViewModel.workAuthText.get()
                    workAuthTextGet = workAuthText.get();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getIndustryText()
                    industryText = registrationViewModel.getIndustryText();
                }
                updateRegistration(18, industryText);

                if (industryText != null) {
                    // read registrationViewModel.industryText.get()
                    industryTextGet = industryText.get();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getStudentLocationVisibility()
                    studentLocationVisibility = registrationViewModel.getStudentLocationVisibility();
                }
                updateRegistration(19, studentLocationVisibility);

                if (studentLocationVisibility != null) {
                    // read registrationViewModel.studentLocationVisibility.get()
                    studentLocationVisibilityGet = studentLocationVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6100000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getNameText()
                    nameText = registrationViewModel.getNameText();
                }
                updateRegistration(20, nameText);

                if (nameText != null) {
                    // read registrationViewModel.nameText.get()
                    nameTextGet = nameText.get();
                }
            }
            // Same sequence for headlineText; bits 33 and 34 (0x200000000 and 0x400000000) mark
            // the branch in the local copy only.
            if ((dirtyFlags & 0x6200000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getHeadlineText()
                    headlineText = registrationViewModel.getHeadlineText();
                }
                updateRegistration(21, headlineText);

                if (headlineText != null) {
                    // read registrationViewModel.headlineText.get()
                    headlineTextGet = headlineText.get();
                }

                // read registrationViewModel.headlineText.get() == ""
                headlineTextEmpty = ((headlineTextGet) == ("")) ? true : false;
                if ((dirtyFlags & 0x6200000L) != 0) {
                    if (headlineTextEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }

                // read registrationViewModel.headlineText.get() == "" ? View.GONE : View.VISIBLE
                headlineTextVisibility = ((headlineTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x6400000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getNonStudentVisibility()
                    nonStudentVisibility = registrationViewModel.getNonStudentVisibility();
                }
                updateRegistration(22, nonStudentVisibility);

                if (nonStudentVisibility != null) {
                    // read registrationViewModel.nonStudentVisibility.get()
                    nonStudentVisibilityGet = nonStudentVisibility.get();
                }
            }
            // Same sequence for pinText; bits 27 and 28 (0x8000000 and 0x10000000) mark the branch
            // in the local copy only.
            if ((dirtyFlags & 0x6800000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getPinText()
                    pinText = registrationViewModel.getPinText();
                }
                updateRegistration(23, pinText);

                if (pinText != null) {
                    // read registrationViewModel.pinText.get()
                    pinTextGet = pinText.get();
                }

                // read registrationViewModel.pinText.get() == ""
                pinTextEmpty = ((pinTextGet) == ("")) ? true : false;
                if ((dirtyFlags & 0x6800000L) != 0) {
                    if (pinTextEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                // read registrationViewModel.pinText.get() == "" ? View.GONE : View.VISIBLE
                pinTextVisibility = ((pinTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x7000000L) != 0) {

                if (registrationViewModel != null) {
                    // read registrationViewModel.getPincodeBackground()
                    pincodeBackground = registrationViewModel.getPincodeBackground();
                }
                updateRegistration(24, pincodeBackground);
            }
        }
        // Write half: each block uses the same mask as its read block, so a view is touched only
        // when the value it shows was re-read in this pass. Views whose bits are clear keep what
        // they had.
        if ((dirtyFlags & 0x6008000L) != 0) {

            BackgroundBindings.applyBackground(this.firstNameInput, keySkillsBackground);
        }
        // Listeners are set only on bit 25 or 26. Each setTextWatcher call replaces the watcher
        // this binding added on the previous pass, so watchers do not pile up across rebinds.
        if ((dirtyFlags & 0x6000000L) != 0) {

            // All six inputs and seventhInputLayout share one ClickListener, so the clicked view
            // passed to onViewClicked is the only thing that tells the sources apart.
            this.firstNameInput.setOnClickListener(registrationViewModelOnViewClicked);
            // Inside the adapter's watcher, the OnTextChanged callback runs before the inverse
            // listener, so onSkillsTextChanged sees the new text in the view while skillsSummary
            // still holds the old value.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnSkillsTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, mFirstNameInputTextAttrChanged);
            this.lastNameInput.setOnClickListener(registrationViewModelOnViewClicked);
            // lastNameInput and emailInput get no inverse listener. Typing in them reaches the
            // view model only through onPLocationTextChanged and never writes nameText back.
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnPLocationTextChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
            this.emailInput.setOnClickListener(registrationViewModelOnViewClicked);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnPLocationTextChanged
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , (InverseBindingListener) null);
            // Text callbacks as wired here: phoneInput goes to onFieldTextChanged, addressInput to
            // onPincodeTextChanged and cityInput to onPinTextChanged. Each is followed by an
            // inverse listener into the field that fills the same input.
            this.phoneInput.setOnClickListener(registrationViewModelOnViewClicked);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnFieldTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, mPhoneInputTextAttrChanged);
            this.addressInput.setOnClickListener(registrationViewModelOnViewClicked);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnPincodeTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, mAddressInputTextAttrChanged);
            this.cityInput.setOnClickListener(registrationViewModelOnViewClicked);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) registrationViewModelOnPinTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, mCityInputTextAttrChanged);
            // Only a change callback is set on the switch. jobAlertEnabled keeps its value until
            // the model sets it, and a later pass with bit 5, 25 or 26 set returns the switch to
            // the model's value.
            CompoundButtonBindingAdapter.setListeners(this.activeSwitch, registrationViewModelOnJobAlertToggled, (InverseBindingListener) null);
            this.seventhInputLayout.setOnClickListener(registrationViewModelOnViewClicked);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

            // The adapter skips this call when the text already matches. That keeps the cursor in
            // place while the user types and ends the loop started by the inverse listener.
            TextViewBindingAdapter.setText(this.firstNameInput, skillsSummaryGet);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            // lastNameInput and emailInput share both the background from pLocationBG and the text
            // from nameText.
            BackgroundBindings.applyBackground(this.lastNameInput, pLocationBG);
            BackgroundBindings.applyBackground(this.emailInput, pLocationBG);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {

            // Neither input writes nameText back, so text typed into one appears in the other only
            // after the model itself sets nameText.
            TextViewBindingAdapter.setText(this.lastNameInput, nameTextGet);
            TextViewBindingAdapter.setText(this.emailInput, nameTextGet);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {

            BackgroundBindings.applyBackground(this.phoneInput, fieldBackground);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            // Text set from the model also runs this input's watcher, so onFieldTextChanged and
            // the inverse listener fire for model-driven changes too; the inverse write stores the
            // same string.
            TextViewBindingAdapter.setText(this.phoneInput, functionDisplayGet);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {

            BackgroundBindings.applyBackground(this.addressInput, pincodeBackground);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, industryTextGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            BackgroundBindings.applyBackground(this.cityInput, locationBackground);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

            TextViewBindingAdapter.setText(this.cityInput, roleDisplayGet);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            // One visibility value is shared by mLayoutTop and mViewDivider, so the divider is
            // hidden exactly when the top layout is.
            this.mLayoutTop.setVisibility(jobAlertVisibilityGet);
            this.mViewDivider.setVisibility(jobAlertVisibilityGet);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            // pLocationText is shown twice, and one empty test hides mTextViewTop and
            // mTextViewBottom together.
            TextViewBindingAdapter.setText(this.mTextViewTop, pLocationTextGet);
            this.mTextViewTop.setVisibility(pLocationTextVisibility);
            TextViewBindingAdapter.setText(this.mTextViewBottom, pLocationTextGet);
            this.mTextViewBottom.setVisibility(pLocationTextVisibility);
        }
        // One arrowRotation drives the rotation of all six image views, so they always turn
        // together.
        if ((dirtyFlags & 0x6002000L) != 0) {
            // View.setRotation exists from API 11, so below that level the arrows keep the
            // rotation given by the layout.
            if (getBuildSdkInt() >= 11) {

                this.mImageViewTop.setRotation((arrowRotationUnboxed));
                this.mImageViewSecond.setRotation((arrowRotationUnboxed));
                this.mImageViewThird.setRotation((arrowRotationUnboxed));
                this.mImageViewFourth.setRotation((arrowRotationUnboxed));
                this.mImageViewBottom.setRotation((arrowRotationUnboxed));
                this.mImageViewLast.setRotation((arrowRotationUnboxed));
            }
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            TextViewBindingAdapter.setText(this.mTextViewSecond, pincodeTextGet);
            this.mTextViewSecond.setVisibility(pincodeTextVisibility);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {

            TextViewBindingAdapter.setText(this.mTextViewThird, headlineTextGet);
            this.mTextViewThird.setVisibility(headlineTextVisibility);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

            TextViewBindingAdapter.setText(this.mTextViewFourth, pinTextGet);
            this.mTextViewFourth.setVisibility(pinTextVisibility);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            // mLayoutBottomA and mCoordinatorLayout always share one visibility value.
            this.mLayoutBottomA.setVisibility(nonStudentVisibilityGet);
            this.mCoordinatorLayout.setVisibility(nonStudentVisibilityGet);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {

            this.mRelativeLayoutBottom.setVisibility(locationVisibilityGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {

            TextViewBindingAdapter.setText(this.mTextViewLast, keySkillsTextGet);
            this.mTextViewLast.setVisibility(keySkillsTextVisibility);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {

            this.mLayoutLast.setVisibility(studentLocationVisibilityGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            // When the state differs, setChecked on the switch fires its checked listener, so
            // onJobAlertToggled also runs for changes that come from the model.
            CompoundButtonBindingAdapter.setChecked(this.activeSwitch, jobAlertEnabledGet);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            this.firstInputLayout.setVisibility(workAuthVisibilityGet);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {

            // Only firstInputLayout gets error text from the model, re-applied whenever bit 17 is
            // set.
            UtilsKt.setInputError(this.firstInputLayout, workAuthTextGet, true);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

            // The other six layouts receive a null message, and only on bit 26; a new view model
            // (bit 25) does not re-apply these calls.
            UtilsKt.setInputError(this.secondInputLayout, (java.lang.String) null, true);
            UtilsKt.setInputError(this.thirdInputLayout, (java.lang.String) null, true);
            UtilsKt.setInputError(this.fourthInputLayout, (java.lang.String) null, true);
            UtilsKt.setInputError(this.fifthInputLayout, (java.lang.String) null, true);
            UtilsKt.setInputError(this.sixthInputLayout, (java.lang.String) null, true);
            UtilsKt.setInputError(this.seventhInputLayout, (java.lang.String) null, true);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            this.formLayout.setVisibility(skillsVisibilityGet);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {

            // footerLayout and actionLayout always share the studentVisibility value.
            this.footerLayout.setVisibility(studentVisibilityGet);
            this.actionLayout.setVisibility(studentVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class TitleWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model to call. It is replaced on each pass that has bit 25 or 26 set and a
         * non-null model, and this binding never sets it to null, so it is non-null whenever a
         * view calls back.
         */
        private ProfileBuildingViewModel4 value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to a
         * view as its listener, with null meaning no listener.
         */
        public TitleWatcher setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the four arguments on unchanged: the full text, the start of the change, the
            // length replaced and the length inserted.
            this.value.onFieldTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards to onSkillsTextChanged and is attached as the text callback of firstNameInput.
     */
    public static class LocationWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel4 value;
        public LocationWatcher setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onSkillsTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Attached to the six inputs and seventhInputLayout; passes the clicked view on.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private ProfileBuildingViewModel4 value;
        public ClickListener setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClicked(arg0); 
        }
    }
    /**
     * Forwards to onPLocationTextChanged. One instance serves both lastNameInput and emailInput,
     * so the model gets the same call from either one.
     */
    public static class DepartmentWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel4 value;
        public DepartmentWatcher setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPLocationTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards to onPincodeTextChanged and is attached as the text callback of addressInput.
     */
    public static class SkillsWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel4 value;
        public SkillsWatcher setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPincodeTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards the switch and its new state to onJobAlertToggled. It is attached to activeSwitch
     * and fires for setChecked from a rebind as well as for user toggles.
     */
    public static class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ProfileBuildingViewModel4 value;
        public CheckedListener setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onJobAlertToggled(arg0, arg1); 
        }
    }
    /**
     * Forwards to onPinTextChanged and is attached as the text callback of cityInput.
     */
    public static class IndustryWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileBuildingViewModel4 value;
        public IndustryWatcher setValue(ProfileBuildingViewModel4 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPinTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
}
