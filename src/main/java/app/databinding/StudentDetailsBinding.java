/*
 * Keeps a student work-experience form's views in step with a WorkExperienceViewModel and sends
 * the user's edits back to it. Setting the model, or a change in one of the observed fields, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * reads only the view model fields whose bits are set, re-registers for their changes and writes
 * the results into the matching views. Five text inputs carry data the other way: an inverse
 * listener copies each input's text into the observable field that input displays, and an
 * after-text-changed stub passes the edit to a view model method.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.BR;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.jalterel.WorkExperienceViewModel;

/**
 * Adds to the base class the views that have no named field there, plus the listener stubs and the
 * dirty bits. The base class receives 21 as the number of observable slots, matching the
 * localFieldId cases 0 to 20 in onFieldChange.
 */
public class StudentDetailsBinding extends BasicDetailsBinding2 {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are found by id rather than by binding tag to slots 21 to 28 of
     * the bindings array; the constructor passes those slots only to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and shared by every instance, so all bindings of this
        // layout use the same slot numbers for these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFullName, 21);
        sViewsWithIds.put(R.id.tvTotalExperience, 22);
        sViewsWithIds.put(R.id.tilTotalExperience, 23);
        sViewsWithIds.put(R.id.llCurrentLocation, 24);
        sViewsWithIds.put(R.id.tvCurrentLocation, 25);
        sViewsWithIds.put(R.id.tvYourNationalityStu, 26);
        sViewsWithIds.put(R.id.astrix, 27);
        sViewsWithIds.put(R.id.tilWorkAuthStu, 28);
    }

    /**
     * Runs when inputA's text changes through the watcher installed in executeBindings, and copies
     * that text into currentLocationText, the same field executeBindings writes into inputA under
     * bit 9. Setting the field marks bit 9 and starts a rebind; TextViewBindingAdapter.setText
     * leaves inputA untouched when its text already matches, so the round trip ends there.
     */
    private InverseBindingListener mPrimaryTextCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first and the model second, from the binding's current field, so
            // the edit goes to whichever model is set when the change fires.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(StudentDetailsBinding.this.inputA);
            WorkExperienceViewModel viewModel = StudentDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // setModel accepts null and the field reference is also checked, so with no model or
            // no field the typed text stays only in the view and nothing is thrown.
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelCurrentLocationText = viewModel.getCurrentLocationText();

                boolean viewModelCurrentLocationTextJavaLangObjectNull = (viewModelCurrentLocationText) != (null);
                if (viewModelCurrentLocationTextJavaLangObjectNull) {




                    // Setting the field notifies its callbacks, which reach onFieldChange in slot
                    // 9.
                    viewModelCurrentLocationText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The inverse of the inputB text binding writes into experienceLevelText, the same field inputB
     * displays. The null rules match the callback above.
     */
    private InverseBindingListener mSecondaryTextCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(StudentDetailsBinding.this.inputB);
            WorkExperienceViewModel viewModel = StudentDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelExperienceLevelText = viewModel.getExperienceLevelText();

                boolean viewModelExperienceLevelTextJavaLangObjectNull = (viewModelExperienceLevelText) != (null);
                if (viewModelExperienceLevelTextJavaLangObjectNull) {




                    // Setting this field marks bit 12 through onFieldChange; the rebind that
                    // follows compares inputB's text with the new value and leaves inputB alone
                    // when they match.
                    viewModelExperienceLevelText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies inputC's text into experienceSummary, which executeBindings shows in inputC under bit
     * 1; a null model or field leaves the edit unsaved.
     */
    private InverseBindingListener mTertiaryTextCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(StudentDetailsBinding.this.inputC);
            WorkExperienceViewModel viewModel = StudentDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelExperienceSummary = viewModel.getExperienceSummary();

                boolean viewModelExperienceSummaryJavaLangObjectNull = (viewModelExperienceSummary) != (null);
                if (viewModelExperienceSummaryJavaLangObjectNull) {




                    // Marks bit 1 through onFieldChange, so the rebind rewrites inputC only if its
                    // text differs from the value just set.
                    viewModelExperienceSummary.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies inputD's text into workVisaType, which executeBindings shows in inputD under bit 5; a
     * null model or field leaves the edit unsaved.
     */
    private InverseBindingListener mQuaternaryTextCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(StudentDetailsBinding.this.inputD);
            WorkExperienceViewModel viewModel = StudentDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelWorkVisaType = viewModel.getWorkVisaType();

                boolean viewModelWorkVisaTypeJavaLangObjectNull = (viewModelWorkVisaType) != (null);
                if (viewModelWorkVisaTypeJavaLangObjectNull) {




                    // Marks bit 5 through onFieldChange, leading to a rebind that compares
                    // inputD's text with this value.
                    viewModelWorkVisaType.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The inverse of the inputE text binding writes into nationalityErrorText, which inputE also
     * displays.
     */
    private InverseBindingListener mQuinaryTextCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(StudentDetailsBinding.this.inputE);
            WorkExperienceViewModel viewModel = StudentDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // nationalityErrorText is slot 20; its read mask, 0x700000, is bit 20 plus bits 21
                // and 22.
                androidx.databinding.ObservableField<java.lang.String> viewModelNationalityErrorText = viewModel.getNationalityErrorText();

                boolean viewModelNationalityErrorTextJavaLangObjectNull = (viewModelNationalityErrorText) != (null);
                if (viewModelNationalityErrorTextJavaLangObjectNull) {




                    viewModelNationalityErrorText.set(callbackArg_0);
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows locationError and takes its visibility from the same read, both under bit 13.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Shows nationalityError and takes its visibility from the same read, both under bit 4.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Shows nationalityTextField and takes its visibility from the same read, both under bit 10.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Shows genderError and takes its visibility from the same read, both under bit 8.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Only touched under bit 22, where it gets the same setInputError call as layoutA, layoutB and
     * layoutD.
     */
    @NonNull
    private final TextInputLayout mboundView7;
    /**
     * Shows fullNameError and takes its visibility from the same read, both under bit 3.
     */
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private ClickListener mClickListener;
    /**
     * Each stub is created the first time a rebind runs with a non-null model after bit 21 or 22
     * is set, then kept and re-pointed at the model on later rebinds.
     */
    private StudentDetailsBinding.AuthTextWatcher mAuthWatcher;
    private StudentDetailsBinding.LocationTextWatcher mLocationWatcher;
    private StudentDetailsBinding.NameTextWatcher mNameWatcher;
    private StudentDetailsBinding.NationalityTextWatcher mNationalityWatcher;
    private StudentDetailsBinding.ExperienceTextWatcher mExperienceWatcher;

    /**
     * Finds the layout's 29 views under root, by binding tag or by the ids in sViewsWithIds, and
     * hands the resulting array to the private constructor, so the view tree is walked only once.
     */
    public StudentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast takes a fixed index from the mapBindings array, so a view whose type no longer
     * matches its index fails here with a ClassCastException. The base class gets the views in its
     * own parameter order.
     */
    private StudentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
                , (TextView) bindings[27]
                , (ChipGroup) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[19]
                , (AppCompatEditText) bindings[15]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[13]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[1]
                , (CoordinatorLayout) bindings[23]
                , (TextInputLayout) bindings[28]
                , (TextInputLayout) bindings[14]
                , (TextView) bindings[25]
                , (TextView) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (TextView) bindings[26]
        );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // once the view is held in a field.
        this.chipGroup.setTag(null);
        this.subheaderText.setTag(null);
        this.inputA.setTag(null);
        this.inputB.setTag(null);
        this.inputC.setTag(null);
        this.inputD.setTag(null);
        this.inputE.setTag(null);
        this.sectionB.setTag(null);
        this.sectionC.setTag(null);
        // Slot 0 is the layout's root, and its tag is cleared like the others.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.layoutA.setTag(null);
        this.layoutB.setTag(null);
        this.layoutD.setTag(null);
        this.labelC.setTag(null);
        this.labelE.setTag(null);
        // setRootTag stores this binding on root so it can be looked up again from the view.
        // invalidateAll then sets bit 22 and asks for the first full pass, so no view shows data
        // until that pass runs.
        setRootTag(root);
        invalidateAll();
    }

    // variables setter
    @Override
    public void setModel(@Nullable WorkExperienceViewModel Model) {
        // Bits 21 and 22 are part of every read mask, so the next pass re-reads all 21 fields from
        // the new model, moves each registration to the new objects and rebinds the listener
        // stubs. For example, after setModel(null), every read keeps its default, texts are set to
        // null and visibilities to 0, which is View.VISIBLE.
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that property id 2 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only variable id 2 is known and goes through setModel. Any other id leaves the binding
     * unchanged and returns false, so the caller can tell the variable was not taken. A value of
     * the wrong type for id 2 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((WorkExperienceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any set bit means executeBindings still has work. The check takes the same lock as the code
     * that sets bits, so a bit set on another thread is seen.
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
     * Replaces the bits rather than adding to them. Bit 22 alone is enough, because every read and
     * write mask in executeBindings includes it, and it is the only bit that reaches the
     * setInputError calls.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        requestRebind();

    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number used in that call, 0 to 20, and each case marks the bit with
     * the same number; for example, slot 9, currentLocationText, sets 0x200, which is 1 << 9.
     * Returning true makes the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTotalExperienceBackground(((BackgroundObservable) object), fieldId);
            case 1:
                return onChangeViewModelExperienceSummary(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2:
                return onChangeViewModelNationalityVisibilityFlag(((androidx.databinding.ObservableInt) object), fieldId);
            case 3:
                return onChangeViewModelFullNameError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4:
                return onChangeViewModelNationalityError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5:
                return onChangeViewModelWorkVisaType(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 6:
                return onChangeViewModelLocationBackground(((BackgroundObservable) object), fieldId);
            case 7:
                return onChangeViewModelTotalExperienceError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 8:
                return onChangeViewModelGenderError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 9:
                return onChangeViewModelCurrentLocationText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 10:
                return onChangeViewModelNationalityTextField(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 11:
                return onChangeViewModelVisaTypeBackground(((BackgroundObservable) object), fieldId);
            case 12:
                return onChangeViewModelExperienceLevelText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 13:
                return onChangeViewModelLocationError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 14:
                return onChangeViewModelVisaQuestionText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 15:
                return onChangeViewModelGenderVisibility(((androidx.databinding.ObservableInt) object), fieldId);
            case 16:
                return onChangeViewModelVisaQuestionVisibility(((androidx.databinding.ObservableInt) object), fieldId);
            case 17:
                return onChangeViewModelNationalityBackgroundColor(((BackgroundObservable) object), fieldId);
            case 18:
                return onChangeViewModelWorkAuthVisibility(((androidx.databinding.ObservableInt) object), fieldId);
            case 19:
                return onChangeViewModelNationalityBackground(((BackgroundObservable) object), fieldId);
            case 20:
                return onChangeViewModelNationalityErrorText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    /**
     * Bit 0 redraws inputC's background. Only a whole-object notification (BR._all) marks it; a
     * report about one named property of the BackgroundObservable returns false and does not cause
     * a rebind.
     */
    private boolean onChangeViewModelTotalExperienceBackground(BackgroundObservable ViewModelTotalExperienceBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 rewrites inputC's text. ObservableField.set notifies with BR._all, so every set of
     * experienceSummary marks it.
     */
    private boolean onChangeViewModelExperienceSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelExperienceSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 sets sectionB's visibility from the ObservableInt's value.
     */
    private boolean onChangeViewModelNationalityVisibilityFlag(androidx.databinding.ObservableInt ViewModelNationalityVisibilityFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 rewrites mboundView9's text and visibility.
     */
    private boolean onChangeViewModelFullNameError(androidx.databinding.ObservableField<java.lang.String> ViewModelFullNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 rewrites mboundView16's text and visibility.
     */
    private boolean onChangeViewModelNationalityError(androidx.databinding.ObservableField<java.lang.String> ViewModelNationalityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 rewrites inputD's text.
     */
    private boolean onChangeViewModelWorkVisaType(androidx.databinding.ObservableField<java.lang.String> ViewModelWorkVisaType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 redraws inputA's background. As with bit 0, only a BR._all notification counts.
     */
    private boolean onChangeViewModelLocationBackground(BackgroundObservable ViewModelLocationBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 rewrites subheaderText's text, but not its visibility, which follows bit 15.
     */
    private boolean onChangeViewModelTotalExperienceError(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalExperienceError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 rewrites mboundView3's text and visibility.
     */
    private boolean onChangeViewModelGenderError(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 rewrites inputA's text; mPrimaryTextCallback also lands here when it sets this field.
     */
    private boolean onChangeViewModelCurrentLocationText(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentLocationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 rewrites mboundView20's text and visibility.
     */
    private boolean onChangeViewModelNationalityTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelNationalityTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 redraws inputD's background; only a BR._all notification counts.
     */
    private boolean onChangeViewModelVisaTypeBackground(BackgroundObservable ViewModelVisaTypeBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 rewrites inputB's text; mSecondaryTextCallback also lands here.
     */
    private boolean onChangeViewModelExperienceLevelText(androidx.databinding.ObservableField<java.lang.String> ViewModelExperienceLevelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 rewrites mboundView12's text and visibility.
     */
    private boolean onChangeViewModelLocationError(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 rewrites labelE's text.
     */
    private boolean onChangeViewModelVisaQuestionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVisaQuestionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 sets subheaderText's visibility.
     */
    private boolean onChangeViewModelGenderVisibility(androidx.databinding.ObservableInt ViewModelGenderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 sets sectionC's visibility.
     */
    private boolean onChangeViewModelVisaQuestionVisibility(androidx.databinding.ObservableInt ViewModelVisaQuestionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 redraws inputE's background; only a BR._all notification counts.
     */
    private boolean onChangeViewModelNationalityBackgroundColor(BackgroundObservable ViewModelNationalityBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 sets the visibility of both chipGroup and labelC.
     */
    private boolean onChangeViewModelWorkAuthVisibility(androidx.databinding.ObservableInt ViewModelWorkAuthVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 redraws inputB's background; only a BR._all notification counts.
     */
    private boolean onChangeViewModelNationalityBackground(BackgroundObservable ViewModelNationalityBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20 rewrites inputE's text; mQuinaryTextCallback also lands here.
     */
    private boolean onChangeViewModelNationalityErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelNationalityErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    // executeBindings
    @Override
    protected void executeBindings() {
        // Copies the bits and clears them under the lock, so a change that arrives while views are
        // being written sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass uses the same model even if setModel
        // runs on another thread in the meantime.
        WorkExperienceViewModel viewModel = this.viewModel;
        // Each local starts at null or 0 and keeps that default when the model or its field is
        // null. Text is then cleared and visibility becomes 0, which is View.VISIBLE.
        int fullNameErrorVisibility = 0;
        String nationalityErrorText = null;
        int nationalityErrorVisibility = 0;
        int locationErrorVisibility = 0;
        String currentLocationText = null;
        int genderErrorVisibility = 0;
        int nationalityTextFieldVisibility = 0;
        BackgroundObservable visaTypeBackground = null;
        BackgroundObservable nationalityBackgroundColor = null;
        int nationalityVisibilityFlag = 0;
        String experienceSummaryText = null;
        NationalityTextWatcher nationalityWatcher = null;
        AuthTextWatcher authWatcher = null;
        String locationErrorText = null;
        String genderErrorText = null;
        BackgroundObservable nationalityBackground = null;
        LocationTextWatcher locationWatcher = null;
        NameTextWatcher nameWatcher = null;
        BackgroundObservable locationBackground = null;
        String workVisaTypeText = null;
        String totalExperienceErrorText = null;
        int visaQuestionVisibility = 0;
        String nationalityErrorTextValue = null;
        ClickListener clickListener = null;
        ExperienceTextWatcher experienceWatcher = null;
        int workAuthVisibility = 0;
        String fullNameErrorText = null;
        String nationalityTextFieldText = null;
        int genderVisibility = 0;
        BackgroundObservable totalExperienceBackground = null;
        String visaQuestionText = null;
        String experienceLevelText = null;

        // 0x7fffff covers bits 0 to 22. With no bits set, the read phase is skipped, and the write
        // phase does nothing too, because every write mask falls within these bits.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // read viewModel.totalExperienceBackground
            if ((dirtyFlags & 0x600001L) != 0) {
                // Mask 0x600001 is bit 0 plus bits 21 and 22. This field is re-read when it
                // reports a change, when the model is replaced or on a full invalidation, and
                // every read below follows the same pattern with its own bit.
                if (viewModel != null) {
                    totalExperienceBackground = viewModel.getTotalExperienceBackground();
                }
                // updateRegistration moves slot 0's listener to the object just read, and a null
                // value drops the registration, so objects from an earlier model stop reaching
                // onFieldChange.
                updateRegistration(0, totalExperienceBackground);
            }
            // bind the listener stubs to the current view model
            if ((dirtyFlags & 0x600000L) != 0 && viewModel != null) {
                // The stubs depend on nothing but the model, so only bits 21 and 22 rebind them.
                // With a null model this block is skipped and the locals stay null; the write
                // phase then removes the click listener and passes a null after-change callback to
                // each input.
                nationalityWatcher = ((mNationalityWatcher == null) ? (mNationalityWatcher = new NationalityTextWatcher()) : mNationalityWatcher).bind(viewModel);
                authWatcher = ((mAuthWatcher == null) ? (mAuthWatcher = new AuthTextWatcher()) : mAuthWatcher).bind(viewModel);
                clickListener = ((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).bind(viewModel);
                experienceWatcher = ((mExperienceWatcher == null) ? (mExperienceWatcher = new ExperienceTextWatcher()) : mExperienceWatcher).bind(viewModel);
                locationWatcher = ((mLocationWatcher == null) ? (mLocationWatcher = new LocationTextWatcher()) : mLocationWatcher).bind(viewModel);
                nameWatcher = ((mNameWatcher == null) ? (mNameWatcher = new NameTextWatcher()) : mNameWatcher).bind(viewModel);
            }
            // read viewModel.experienceSummary
            if ((dirtyFlags & 0x600002L) != 0) {
                ObservableField<String> viewModelExperienceSummary = null;
                if (viewModel != null) {
                    viewModelExperienceSummary = viewModel.getExperienceSummary();
                }
                updateRegistration(1, viewModelExperienceSummary);
                if (viewModelExperienceSummary != null) {
                    experienceSummaryText = viewModelExperienceSummary.get();
                }
            }
            // read viewModel.nationalityVisibilityFlag
            if ((dirtyFlags & 0x600004L) != 0) {
                ObservableInt viewModelNationalityVisibilityFlag = null;
                if (viewModel != null) {
                    viewModelNationalityVisibilityFlag = viewModel.getNationalityVisibilityFlag();
                }
                updateRegistration(2, viewModelNationalityVisibilityFlag);
                if (viewModelNationalityVisibilityFlag != null) {
                    nationalityVisibilityFlag = viewModelNationalityVisibilityFlag.get();
                }
            }
            // read viewModel.fullNameError; hidden when it is the empty literal
            long experienceMonthsDirty = dirtyFlags & 0x600008L;
            if (experienceMonthsDirty != 0) {
                ObservableField<String> viewModelFullNameError = null;
                if (viewModel != null) {
                    viewModelFullNameError = viewModel.getFullNameError();
                }
                updateRegistration(3, viewModelFullNameError);
                if (viewModelFullNameError != null) {
                    fullNameErrorText = viewModelFullNameError.get();
                }
                boolean fullNameErrorEmpty = fullNameErrorText == "";
                if (experienceMonthsDirty != 0) {
                    dirtyFlags |= fullNameErrorEmpty ? 0x4000000L : 0x2000000L;
                }
                fullNameErrorVisibility = fullNameErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // read viewModel.nationalityError
            long nationalityErrorDirty = dirtyFlags & 0x600010L;
            if (nationalityErrorDirty != 0) {
                ObservableField<String> viewModelNationalityError = null;
                if (viewModel != null) {
                    viewModelNationalityError = viewModel.getNationalityError();
                }
                updateRegistration(4, viewModelNationalityError);
                if (viewModelNationalityError != null) {
                    nationalityErrorText = viewModelNationalityError.get();
                }
                boolean nationalityErrorEmpty = nationalityErrorText == "";
                if (nationalityErrorDirty != 0) {
                    dirtyFlags |= nationalityErrorEmpty ? 0x10000000L : 0x8000000L;
                }
                nationalityErrorVisibility = nationalityErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // read viewModel.workVisaType
            if ((dirtyFlags & 0x600020L) != 0) {
                ObservableField<String> viewModelWorkVisaType = null;
                if (viewModel != null) {
                    viewModelWorkVisaType = viewModel.getWorkVisaType();
                }
                updateRegistration(5, viewModelWorkVisaType);
                if (viewModelWorkVisaType != null) {
                    workVisaTypeText = viewModelWorkVisaType.get();
                }
            }
            // read viewModel.locationBackground
            if ((dirtyFlags & 0x600040L) != 0) {
                // The BackgroundObservable itself, not a value inside it, is kept and handed to
                // BackgroundBindings.applyBackground.
                if (viewModel != null) {
                    locationBackground = viewModel.getLocationBackground();
                }
                updateRegistration(6, locationBackground);
            }
            // read viewModel.totalExperienceError
            if ((dirtyFlags & 0x600080L) != 0) {
                ObservableField<String> viewModelTotalExperienceError = null;
                if (viewModel != null) {
                    viewModelTotalExperienceError = viewModel.getTotalExperienceError();
                }
                updateRegistration(7, viewModelTotalExperienceError);
                if (viewModelTotalExperienceError != null) {
                    totalExperienceErrorText = viewModelTotalExperienceError.get();
                }
            }
            // read viewModel.genderError
            long workAuthErrorDirty = dirtyFlags & 0x600100L;
            if (workAuthErrorDirty != 0) {
                ObservableField<String> viewModelGenderError = null;
                if (viewModel != null) {
                    viewModelGenderError = viewModel.getGenderError();
                }
                updateRegistration(8, viewModelGenderError);
                if (viewModelGenderError != null) {
                    genderErrorText = viewModelGenderError.get();
                }
                boolean genderErrorEmpty = genderErrorText == "";
                if (workAuthErrorDirty != 0) {
                    dirtyFlags |= genderErrorEmpty ? 0x1000000L : 0x800000L;
                }
                genderErrorVisibility = genderErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // read viewModel.currentLocationText
            if ((dirtyFlags & 0x600200L) != 0) {
                ObservableField<String> viewModelCurrentLocationText = null;
                if (viewModel != null) {
                    viewModelCurrentLocationText = viewModel.getCurrentLocationText();
                }
                updateRegistration(9, viewModelCurrentLocationText);
                if (viewModelCurrentLocationText != null) {
                    currentLocationText = viewModelCurrentLocationText.get();
                }
            }
            // read viewModel.nationalityTextField
            long nationalityLabelDirty = dirtyFlags & 0x600400L;
            if (nationalityLabelDirty != 0) {
                ObservableField<String> viewModelNationalityTextField = null;
                if (viewModel != null) {
                    viewModelNationalityTextField = viewModel.getNationalityTextField();
                }
                updateRegistration(10, viewModelNationalityTextField);
                if (viewModelNationalityTextField != null) {
                    nationalityTextFieldText = viewModelNationalityTextField.get();
                }
                boolean nationalityTextFieldEmpty = nationalityTextFieldText == "";
                if (nationalityLabelDirty != 0) {
                    dirtyFlags |= nationalityTextFieldEmpty ? 0x40000000L : 0x20000000L;
                }
                nationalityTextFieldVisibility = nationalityTextFieldEmpty ? View.GONE : View.VISIBLE;
            }
            // read viewModel.visaTypeBackground
            if ((dirtyFlags & 0x600800L) != 0) {
                if (viewModel != null) {
                    visaTypeBackground = viewModel.getVisaTypeBackground();
                }
                updateRegistration(11, visaTypeBackground);
            }
            // read viewModel.experienceLevelText
            if ((dirtyFlags & 0x601000L) != 0) {
                ObservableField<String> viewModelExperienceLevelText = null;
                if (viewModel != null) {
                    viewModelExperienceLevelText = viewModel.getExperienceLevelText();
                }
                updateRegistration(12, viewModelExperienceLevelText);
                if (viewModelExperienceLevelText != null) {
                    experienceLevelText = viewModelExperienceLevelText.get();
                }
            }
            // read viewModel.locationError
            long currentLocationErrorDirty = dirtyFlags & 0x602000L;
            if (currentLocationErrorDirty != 0) {
                ObservableField<String> viewModelLocationError = null;
                if (viewModel != null) {
                    viewModelLocationError = viewModel.getLocationError();
                }
                updateRegistration(13, viewModelLocationError);
                if (viewModelLocationError != null) {
                    locationErrorText = viewModelLocationError.get();
                }
                boolean locationErrorEmpty = locationErrorText == "";
                if (currentLocationErrorDirty != 0) {
                    dirtyFlags |= locationErrorEmpty ? 0x100000000L : 0x80000000L;
                }
                locationErrorVisibility = locationErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // read viewModel.visaQuestionText
            if ((dirtyFlags & 0x604000L) != 0) {
                ObservableField<String> viewModelVisaQuestionText = null;
                if (viewModel != null) {
                    viewModelVisaQuestionText = viewModel.getVisaQuestionText();
                }
                updateRegistration(14, viewModelVisaQuestionText);
                if (viewModelVisaQuestionText != null) {
                    visaQuestionText = viewModelVisaQuestionText.get();
                }
            }
            // read viewModel.genderVisibility
            if ((dirtyFlags & 0x608000L) != 0) {
                ObservableInt viewModelGenderVisibility = null;
                if (viewModel != null) {
                    viewModelGenderVisibility = viewModel.getGenderVisibility();
                }
                updateRegistration(15, viewModelGenderVisibility);
                if (viewModelGenderVisibility != null) {
                    // The int is passed to setVisibility as it is, so the field must hold
                    // View.VISIBLE, View.INVISIBLE or View.GONE.
                    genderVisibility = viewModelGenderVisibility.get();
                }
            }
            // read viewModel.visaQuestionVisibility
            if ((dirtyFlags & 0x610000L) != 0) {
                ObservableInt viewModelVisaQuestionVisibility = null;
                if (viewModel != null) {
                    viewModelVisaQuestionVisibility = viewModel.getVisaQuestionVisibility();
                }
                updateRegistration(16, viewModelVisaQuestionVisibility);
                if (viewModelVisaQuestionVisibility != null) {
                    visaQuestionVisibility = viewModelVisaQuestionVisibility.get();
                }
            }
            // read viewModel.nationalityBackgroundColor
            if ((dirtyFlags & 0x620000L) != 0) {
                if (viewModel != null) {
                    nationalityBackgroundColor = viewModel.getNationalityBackgroundColor();
                }
                updateRegistration(17, nationalityBackgroundColor);
            }
            // read viewModel.workAuthVisibility
            if ((dirtyFlags & 0x640000L) != 0) {
                ObservableInt viewModelWorkAuthVisibility = null;
                if (viewModel != null) {
                    viewModelWorkAuthVisibility = viewModel.getWorkAuthVisibility();
                }
                updateRegistration(18, viewModelWorkAuthVisibility);
                if (viewModelWorkAuthVisibility != null) {
                    workAuthVisibility = viewModelWorkAuthVisibility.get();
                }
            }
            // read viewModel.nationalityBackground
            if ((dirtyFlags & 0x680000L) != 0) {
                if (viewModel != null) {
                    nationalityBackground = viewModel.getNationalityBackground();
                }
                updateRegistration(19, nationalityBackground);
            }
            // read viewModel.nationalityErrorText
            if ((dirtyFlags & 0x700000L) != 0) {
                ObservableField<String> viewModelNationalityErrorText = null;
                if (viewModel != null) {
                    viewModelNationalityErrorText = viewModel.getNationalityErrorText();
                }
                updateRegistration(20, viewModelNationalityErrorText);
                if (viewModelNationalityErrorText != null) {
                    nationalityErrorTextValue = viewModelNationalityErrorText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x640000L) != 0) {
            // Both views share bit 18, so one ObservableInt shows or hides the chip group and
            // labelC together.
            this.chipGroup.setVisibility(workAuthVisibility);
            this.labelC.setVisibility(workAuthVisibility);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            // subheaderText takes its text from totalExperienceError (bit 7) and its visibility from
            // genderVisibility (bit 15). Each is rewritten only when its own bit
            // or bits 21 and 22 are set.
            TextViewBindingAdapter.setText(this.subheaderText, totalExperienceErrorText);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            this.subheaderText.setVisibility(genderVisibility);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            // Runs under bit 6 or on a model change or full invalidation; a null
            // locationBackground is passed on to applyBackground as null.
            BackgroundBindings.applyBackground(this.inputA, locationBackground);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
            // Runs only under bits 21 and 22, attaching the stubs bound above; inputB gets no
            // click listener. TextViewBindingAdapter.setTextWatcher replaces the watcher it
            // installed before, so repeated passes do not stack watchers, and the stub and the
            // inverse listener both fire for each edit.
            this.inputA.setOnClickListener(clickListener);
            // inputA pairs locationWatcher, which calls onLocationChanged, with
            // mPrimaryTextCallback, which writes currentLocationText.
            TextViewBindingAdapter.setTextWatcher(this.inputA, null, null, locationWatcher, mPrimaryTextCallback);
            // inputB pairs nationalityWatcher, which calls onNationalityChanged, with
            // mSecondaryTextCallback, which writes experienceLevelText.
            TextViewBindingAdapter.setTextWatcher(this.inputB, null, null, nationalityWatcher, mSecondaryTextCallback);
            this.inputC.setOnClickListener(clickListener);
            // inputC pairs experienceWatcher, which calls onExperienceChanged, with
            // mTertiaryTextCallback, which writes experienceSummary.
            TextViewBindingAdapter.setTextWatcher(this.inputC, null, null, experienceWatcher, mTertiaryTextCallback);
            this.inputD.setOnClickListener(clickListener);
            // inputD pairs authWatcher, which calls onVisaTypeChanged, with
            // mQuaternaryTextCallback, which writes workVisaType.
            TextViewBindingAdapter.setTextWatcher(this.inputD, null, null, authWatcher, mQuaternaryTextCallback);
            this.inputE.setOnClickListener(clickListener);
            // inputE pairs nameWatcher, which calls onTotalExperienceChanged, with
            // mQuinaryTextCallback, which writes nationalityErrorText.
            TextViewBindingAdapter.setTextWatcher(this.inputE, null, null, nameWatcher, mQuinaryTextCallback);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            // The watcher block above runs earlier in the same pass. When this text actually
            // changes inputA, including on the first pass, locationWatcher and
            // mPrimaryTextCallback fire for a change that came from the model.
            TextViewBindingAdapter.setText(this.inputA, currentLocationText);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // inputB's background follows nationalityBackground (bit 19), while inputE's follows
            // nationalityBackgroundColor (bit 17).
            BackgroundBindings.applyBackground(this.inputB, nationalityBackground);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.inputB, experienceLevelText);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            BackgroundBindings.applyBackground(this.inputC, totalExperienceBackground);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.inputC, experienceSummaryText);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            BackgroundBindings.applyBackground(this.inputD, visaTypeBackground);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            TextViewBindingAdapter.setText(this.inputD, workVisaTypeText);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            BackgroundBindings.applyBackground(this.inputE, nationalityBackgroundColor);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            TextViewBindingAdapter.setText(this.inputE, nationalityErrorTextValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // Visibility values are applied unchanged, so the default 0 after a null model makes
            // sectionB visible.
            this.sectionB.setVisibility(nationalityVisibilityFlag);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            this.sectionC.setVisibility(visaQuestionVisibility);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // Text and visibility come from the same read and the same bit, so they cannot fall
            // out of step.
            TextViewBindingAdapter.setText(this.mboundView12, locationErrorText);
            this.mboundView12.setVisibility(locationErrorVisibility);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, nationalityErrorText);
            this.mboundView16.setVisibility(nationalityErrorVisibility);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            this.mboundView20.setVisibility(nationalityTextFieldVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, nationalityTextFieldText);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, genderErrorText);
            this.mboundView3.setVisibility(genderErrorVisibility);
        }
        // Gated on bit 22 alone, so this runs on the first pass and after invalidateAll but not
        // after setModel. Each of the four layouts gets UtilsKt.setInputError with a null value
        // and Boolean.TRUE.
        if ((dirtyFlags & 0x400000L) != 0) {
            TextInputLayout inputLayout7 = this.mboundView7;
            Boolean enabled = Boolean.TRUE;
            UtilsKt.setInputError(inputLayout7, null, enabled);
            UtilsKt.setInputError(this.layoutA, null, enabled);
            UtilsKt.setInputError(this.layoutB, null, enabled);
            UtilsKt.setInputError(this.layoutD, null, enabled);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // Same pairing as mboundView12: text and visibility both come from the fullNameError
            // read under bit 3.
            TextViewBindingAdapter.setText(this.mboundView9, fullNameErrorText);
            this.mboundView9.setVisibility(fullNameErrorVisibility);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // labelE's text follows bit 14; labelE's visibility is not set here.
            TextViewBindingAdapter.setText(this.labelE, visaQuestionText);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener {
        /**
         * The model clicks are forwarded to, replaced on every bind. onClick uses it without a
         * null check, and executeBindings attaches this stub only after binding a non-null model.
         */
        private WorkExperienceViewModel viewModel;

        /**
         * Returns null for a null model, so the caller attaches nothing, though the stored field
         * is still overwritten.
         */
        public ClickListener bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, which lets the model tell whether inputA,
            // inputC, inputD or inputE was clicked.
            this.viewModel.onClick(arg0);
        }
    }

    /**
     * Attached to inputB; each edit reaches onNationalityChanged after mSecondaryTextCallback's
     * watcher has been installed in the same pass.
     */
    public static class NationalityTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private WorkExperienceViewModel viewModel;

        public NationalityTextWatcher bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // The Editable is inputB's own text buffer, not a copy, so the model sees the view's
            // live content.
            this.viewModel.onNationalityChanged(arg0);
        }
    }

    /**
     * Attached to inputE, although it forwards each edit to onTotalExperienceChanged.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private WorkExperienceViewModel viewModel;

        public NameTextWatcher bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onTotalExperienceChanged(arg0);
        }
    }

    /**
     * Attached to inputC; each edit goes to onExperienceChanged.
     */
    public static class ExperienceTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private WorkExperienceViewModel viewModel;

        public ExperienceTextWatcher bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onExperienceChanged(arg0);
        }
    }

    /**
     * Attached to inputA; each edit goes to onLocationChanged.
     */
    public static class LocationTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private WorkExperienceViewModel viewModel;

        public LocationTextWatcher bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onLocationChanged(arg0);
        }
    }

    /**
     * Attached to inputD; each edit goes to onVisaTypeChanged.
     */
    public static class AuthTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private WorkExperienceViewModel viewModel;

        public AuthTextWatcher bind(WorkExperienceViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onVisaTypeChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileState
        flag 1 (0x2L): fullName
        flag 2 (0x4L): countFlag
        flag 3 (0x8L): nameHint
        flag 4 (0x10L): labelText
        flag 5 (0x20L): locationStatus
        flag 6 (0x40L): editState
        flag 7 (0x80L): authText
        flag 8 (0x100L): nationalityText
        flag 9 (0x200L): workText
        flag 10 (0x400L): experienceText
        flag 11 (0x800L): statusState
        flag 12 (0x1000L): locationHint
        flag 13 (0x2000L): locationText
        flag 14 (0x4000L): nameFlag
        flag 15 (0x8000L): experienceCount
        flag 16 (0x10000L): visibility
        flag 17 (0x20000L): submitState
        flag 18 (0x40000L): countState
        flag 19 (0x80000L): flagState
        flag 20 (0x100000L): authHint
        flag 21 (0x200000L): model
        flag 22 (0x400000L): null
    flag mapping end*/
}
