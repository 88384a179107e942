/*
 * Binds an employment form layout to a CurrentEmploymentController and its current
 * EmploymentModel. It drives six text inputs, their backgrounds and error layouts, five row
 * visibilities, one rotation shared by six icons, and the click and text-change listeners. Each
 * observable read from the controller or the model is registered in one of 24 numbered slots, and
 * a change in slot N sets bit N of mDirtyFlags; bit 24 marks a new controller and bit 25 a full
 * refresh. requestRebind leads to executeBindings, which takes and clears the bits, re-reads and
 * re-registers only the observables whose bits are set, and writes the matching views. Text typed
 * into the six inputs goes back into the model through the inverse callbacks, and the resulting
 * notification brings it round again to setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.UtilsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard.cards.CurrentEmploymentController;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

/**
 * The shared view fields, such as submitButton, nameInput, nameLayout and messageText, and the
 * viewModel field that executeBindings reads all arrive through the super call in the private
 * constructor. This subclass adds the rows, icons and layouts that only this form uses, and owns
 * the dirty-flag bookkeeping.
 */
public class EmploymentFormBinding4 extends BaseFormBinding {

    /**
     * Stays null, so mapBindings resolves no included layout by name; the view at index 27 is
     * wrapped by hand in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the array index that mapBindings should fill for it. It is read only while
     * the constructor builds the 31-entry array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts declared here, the only included binding, includedToolbar, is
        // created from bindings[27] through LoadingProgressBinding.bind.
        sIncludes = null;
        // Views that have an id but no binding expression. mapBindings stores each at the index
        // given here, which is how scrollContainer, errorText and titleText reach bindings[28], [29]
        // and [30].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScroll, 28);
        sViewsWithIds.put(R.id.tvTitle, 29);
        sViewsWithIds.put(R.id.tvMessage, 30);
    }

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private NoticePeriodWatcher noticePeriodWatcher;
    /**
     * Like noticePeriodWatcher above, this stub is created on the first pass that has a non-null
     * controller and is then kept for reuse. It watches pincodeInput and forwards each change to
     * onYearTextChanged.
     */
    private YearsWatcher yearsWatcher;
    /**
     * This is the one click listener shared by all six inputs, and it forwards each tap to
     * onFieldClicked.
     */
    private ActionClickListener actionClickListener;
    /**
     * This listener is set on both submitButton and cancelButton and forwards to onUpdateClicked.
     */
    private NavigationClickListener navigationClickListener;
    /**
     * Watches emailInput and forwards each change to onJobTitleTextChanged.
     */
    private JobTitleWatcher jobTitleWatcher;
    /**
     * Watches addressInput and forwards each change to onMonthTextChanged.
     */
    private MonthsWatcher monthsWatcher;
    /**
     * This listener is set on messageText and forwards taps to onRemindLater.
     */
    private SubmitClickListener submitClickListener;
    /**
     * Watches nameInput and forwards each change to onCompanyTextChanged.
     */
    private CompanyWatcher companyWatcher;
    /**
     * Watches phoneInput and forwards each change to onLastDayTextChanged.
     */
    private LastWorkingDayWatcher lastWorkingDayWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener companyTextCallback = new InverseBindingListener() {
        // This runs after each text change in nameInput. Because setTextWatcher calls the
        // OnTextChanged hook first, the controller's onCompanyTextChanged sees the edit before
        // this callback copies the whole text into currentModel.company. If viewModel,
        // currentModel or the company field is null, the text is dropped and the model keeps its
        // old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.company
            //         is viewModel.currentModel.company.set((java.lang.String) callbackArg_0)
            java.lang.String companyNameValue = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.company
            ObservableField<java.lang.String> companyFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.company != null
            boolean viewModelCurrentModelCompanyJavaLangObjectNull = false;


            // The viewModel field is read at call time rather than captured. After setViewModel,
            // this same callback object writes into the new controller's model without being
            // rebuilt.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // currentModel is fetched again on every change. If the controller replaces its
                // model, the next keystroke lands in the replacement.
                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    companyFieldValue = viewModelCurrentModel.getCompany();

                    viewModelCurrentModelCompanyJavaLangObjectNull = (companyFieldValue) != (null);
                    if (viewModelCurrentModelCompanyJavaLangObjectNull) {




                        // set() makes the field report a change with id 0 to slot 19.
                        // onChangeCurrentModelCompany turns that into bit 0x80000 and asks for
                        // another pass.
                        companyFieldValue.set(companyNameValue);
                    }
                }
            }
        }
    };
    /**
     * Same rule as companyTextCallback, writing emailInput into currentModel.jobTitle.
     */
    private InverseBindingListener jobTitleTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.jobTitle
            //         is viewModel.currentModel.jobTitle.set((java.lang.String) callbackArg_0)
            java.lang.String jobTitleValue = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.jobTitle
            ObservableField<java.lang.String> jobTitleFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.jobTitle != null
            boolean viewModelCurrentModelJobTitleJavaLangObjectNull = false;


            // This uses the same three-level null chain as the company callback. A missing
            // controller, model or field drops the typed text silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    jobTitleFieldValue = viewModelCurrentModel.getJobTitle();

                    viewModelCurrentModelJobTitleJavaLangObjectNull = (jobTitleFieldValue) != (null);
                    if (viewModelCurrentModelJobTitleJavaLangObjectNull) {




                        // Notifies slot 18, bit 0x40000, so the next pass runs the setText call
                        // for emailInput with this value.
                        jobTitleFieldValue.set(jobTitleValue);
                    }
                }
            }
        }
    };
    /**
     * Same rule as companyTextCallback, writing phoneInput into
     * currentModel.lastWorkingDay.
     */
    private InverseBindingListener lastWorkingDayTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.lastWorkingDay
            //         is viewModel.currentModel.lastWorkingDay.set((java.lang.String) callbackArg_0)
            java.lang.String lastWorkingDayValue = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.lastWorkingDay
            ObservableField<java.lang.String> lastWorkingDayFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.lastWorkingDay != null
            boolean viewModelCurrentModelLastWorkingDayJavaLangObjectNull = false;


            // The text read from phoneInput above is only stored if all three links in the chain
            // are present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    lastWorkingDayFieldValue = viewModelCurrentModel.getLastWorkingDay();

                    viewModelCurrentModelLastWorkingDayJavaLangObjectNull = (lastWorkingDayFieldValue) != (null);
                    if (viewModelCurrentModelLastWorkingDayJavaLangObjectNull) {




                        // Notifies slot 10, bit 0x400, which is the bit that guards the setText
                        // call for phoneInput.
                        lastWorkingDayFieldValue.set(lastWorkingDayValue);
                    }
                }
            }
        }
    };
    /**
     * Same rule as companyTextCallback, writing addressInput into currentModel.months.
     */
    private InverseBindingListener monthsTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.months
            //         is viewModel.currentModel.months.set((java.lang.String) callbackArg_0)
            java.lang.String monthsValue = TextViewBindingAdapter.getTextString(addressInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.months
            ObservableField<java.lang.String> monthsFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.months != null
            boolean viewModelCurrentModelMonthsJavaLangObjectNull = false;


            // If the controller is null, for example before setViewModel, typing into addressInput
            // still calls this callback but changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    monthsFieldValue = viewModelCurrentModel.getMonths();

                    viewModelCurrentModelMonthsJavaLangObjectNull = (monthsFieldValue) != (null);
                    if (viewModelCurrentModelMonthsJavaLangObjectNull) {




                        // Notifies slot 17, which is 1L << 17 = 0x20000, and re-runs the setText
                        // call for addressInput.
                        monthsFieldValue.set(monthsValue);
                    }
                }
            }
        }
    };
    /**
     * Same rule as companyTextCallback, writing cityInput into
     * currentModel.noticePeriodText.
     */
    private InverseBindingListener noticePeriodTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.noticePeriodText
            //         is viewModel.currentModel.noticePeriodText.set((java.lang.String) callbackArg_0)
            java.lang.String noticePeriodValue = TextViewBindingAdapter.getTextString(cityInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.noticePeriodText
            ObservableField<java.lang.String> noticePeriodTextFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.noticePeriodText != null
            boolean viewModelCurrentModelNoticePeriodTextJavaLangObjectNull = false;


            // This keeps the same null rule as the others; the noticePeriodText field must already
            // exist on the model for cityInput's text to be kept.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    noticePeriodTextFieldValue = viewModelCurrentModel.getNoticePeriodText();

                    viewModelCurrentModelNoticePeriodTextJavaLangObjectNull = (noticePeriodTextFieldValue) != (null);
                    if (viewModelCurrentModelNoticePeriodTextJavaLangObjectNull) {




                        // Notifies slot 9, bit 0x200, which guards the setText call for cityInput.
                        noticePeriodTextFieldValue.set(noticePeriodValue);
                    }
                }
            }
        }
    };
    /**
     * Same rule as companyTextCallback, writing pincodeInput into currentModel.years.
     */
    private InverseBindingListener yearsTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentModel.years
            //         is viewModel.currentModel.years.set((java.lang.String) callbackArg_0)
            java.lang.String yearsValue = TextViewBindingAdapter.getTextString(pincodeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentModel.years
            ObservableField<java.lang.String> yearsFieldValue = null;
            // viewModel.currentModel
            com.valnenia.seeker.views.model.profiebuilding.EmploymentModel viewModelCurrentModel = null;
            // viewModel.currentModel != null
            boolean viewModelCurrentModelJavaLangObjectNull = false;
            // viewModel.currentModel.years != null
            boolean viewModelCurrentModelYearsJavaLangObjectNull = false;


            // pincodeInput text only reaches the model while a controller with a current model is
            // bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentModel = viewModel.getCurrentModel();

                viewModelCurrentModelJavaLangObjectNull = (viewModelCurrentModel) != (null);
                if (viewModelCurrentModelJavaLangObjectNull) {


                    yearsFieldValue = viewModelCurrentModel.getYears();

                    viewModelCurrentModelYearsJavaLangObjectNull = (yearsFieldValue) != (null);
                    if (viewModelCurrentModelYearsJavaLangObjectNull) {




                        // Notifies slot 21, which is 1L << 21 = 0x200000, and re-runs the setText
                        // call for pincodeInput.
                        yearsFieldValue.set(yearsValue);
                    }
                }
            }
        }
    };
    // views
    private final AppCompatImageView noticePeriodIcon;
    /**
     * This icon, noticePeriodIcon above and the four icons below all get the same rotation, taken
     * from viewModel.totalExperience in slot 7.
     */
    private final AppCompatImageView companyIcon;
    /**
     * Its visibility follows viewModel.noticePeriodVisibility, which is slot 20, bit 0x100000.
     */
    private final LinearLayout experienceLayout;
    /**
     * This icon is rotated together with the other five icons when bit 0x80 is set.
     */
    private final AppCompatImageView jobTitleIcon;
    /**
     * Its visibility follows viewModel.lastDayVisibility, which is slot 0, bit 0x1.
     */
    private final LinearLayout lastWorkingDayLayout;
    /**
     * This icon is rotated with the others from the same totalExperience value.
     */
    private final AppCompatImageView monthsIcon;
    /**
     * Its visibility follows viewModel.progressVisibility, which is slot 2, bit 0x4.
     */
    private final LinearLayout companyLayout;
    /**
     * This is null when the array has nothing at index 27, so any code that reads it must allow
     * for null.
     */
    private final LoadingProgressBinding includedToolbar;
    /**
     * This icon shares the rotation taken from totalExperience.
     */
    private final AppCompatImageView yearsIcon;
    /**
     * Its visibility follows viewModel.designationVisibility, which is slot 8, bit 0x100.
     */
    private final LinearLayout yearsLayout;
    /**
     * This icon shares the rotation taken from totalExperience.
     */
    private final AppCompatImageView jobTitleRowIcon;
    /**
     * Its visibility follows viewModel.companyVisibility, which is slot 15, bit 0x8000.
     */
    private final LinearLayout monthsLayout;
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 31-entry array, indices 0 to 30, by
     * tag or by the ids in sViewsWithIds. The private constructor then pulls each view out by
     * index.
     */
    public EmploymentFormBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Taking the array as a parameter lets the public constructor build it once and pass it
     * through this(). If the layout's view types differ from these casts, a ClassCastException is
     * thrown here.
     */
    private EmploymentFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots, 0 to 23, that updateRegistration and onFieldChange
        // use. Adding a slot means raising this count, the flag bits and the masks together.
        super(bindingComponent, root, 24
                , (Button) bindings[23]
                , (Button) bindings[24]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[21]
                , (AppCompatEditText) bindings[13]
                , (AppCompatEditText) bindings[17]
                , (AppCompatEditText) bindings[10]
                , (NestedScrollView) bindings[28]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[30]
                , (TextView) bindings[25]
                , (TextView) bindings[29]
        );
        // mapBindings found these views through their tags. Clearing each tag once the view is
        // held in a field leaves the tag free for other code.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.pincodeInput.setTag(null);
        // Index 0 is the layout root.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticePeriodIcon = (AppCompatImageView) bindings[11];
        this.noticePeriodIcon.setTag(null);
        this.companyIcon = (AppCompatImageView) bindings[14];
        this.companyIcon.setTag(null);
        this.experienceLayout = (LinearLayout) bindings[15];
        this.experienceLayout.setTag(null);
        this.jobTitleIcon = (AppCompatImageView) bindings[18];
        this.jobTitleIcon.setTag(null);
        this.lastWorkingDayLayout = (LinearLayout) bindings[19];
        this.lastWorkingDayLayout.setTag(null);
        this.monthsIcon = (AppCompatImageView) bindings[22];
        this.monthsIcon.setTag(null);
        this.companyLayout = (LinearLayout) bindings[26];
        this.companyLayout.setTag(null);
        // This keeps a null at index 27 as a null field instead of calling bind on it.
        this.includedToolbar = bindings[27] != null ? LoadingProgressBinding.bind((View) bindings[27]) : null;
        this.yearsIcon = (AppCompatImageView) bindings[3];
        this.yearsIcon.setTag(null);
        this.yearsLayout = (LinearLayout) bindings[4];
        this.yearsLayout.setTag(null);
        this.jobTitleRowIcon = (AppCompatImageView) bindings[7];
        this.jobTitleRowIcon.setTag(null);
        this.monthsLayout = (LinearLayout) bindings[8];
        this.monthsLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.pincodeLayout.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Replaces the starting -1 flags with the single bit 0x2000000 and schedules the first
        // executeBindings. Every mask there includes that bit, so every view is written once.
        invalidateAll();
    }

    /**
     * Every onChange handler follows the same pattern. fieldId 0 is the id an ObservableField or
     * ObservableInt reports when set() is called, and only then is the slot's bit ORed into
     * mDirtyFlags. Returning true makes the base class request a rebind. Here slot 7 gives 1L << 7
     * = 0x80, which re-rotates the six icons.
     */
    private boolean onChangeViewModelTotalExperience(ObservableField<Float> viewModelTotalExperience, int fieldId) {
        if (fieldId == 0) {
            // The lock matters because a set() on another thread can reach this handler while
            // executeBindings is reading and zeroing the flags.
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            // true tells the base class that a rebind is needed.
            return true;
        }
        // Any other fieldId changes no bit and requests no rebind.
        return false;
    }

    /**
     * Slot 2 maps to 0x4, and on the next pass companyLayout takes the new visibility.
     */
    private boolean onChangeViewModelProgressVisibility(ObservableInt viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 maps to 0x80000, and only nameInput's text is rewritten.
     */
    private boolean onChangeCurrentModelCompany(ObservableField<String> currentModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 maps to 0x400000, and nameInput's background is applied again.
     */
    private boolean onChangeCurrentModelCompanyBg(BackgroundObservable currentModelCompanyBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 maps to 0x2000, and nameLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorCompany(ObservableField<String> currentModelErrorCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 maps to 0x20, and emailLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorJTitle(ObservableField<String> currentModelErrorJTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 maps to 0x4000, and phoneLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorLastWorkingDay(ObservableField<String> currentModelErrorLastWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 maps to 0x800, and cityLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorMonths(ObservableField<String> currentModelErrorMonths, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 maps to 0x40, and addressLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorNoticePeriod(ObservableField<String> currentModelErrorNoticePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 maps to 0x2, and pincodeLayout gets the new error text.
     */
    private boolean onChangeCurrentModelErrorYears(ObservableField<String> currentModelErrorYears, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 maps to 0x40000, and emailInput's text is rewritten.
     */
    private boolean onChangeCurrentModelJobTitle(ObservableField<String> currentModelJobTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 maps to 0x1000, and emailInput's background is applied again.
     */
    private boolean onChangeCurrentModelJobTitleBg(BackgroundObservable currentModelJobTitleBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 maps to 0x8, and phoneInput's background is applied again.
     */
    private boolean onChangeCurrentModelLastDayBG(BackgroundObservable currentModelLastDayBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 maps to 0x400, and phoneInput's text is rewritten.
     */
    private boolean onChangeCurrentModelLastWorkingDay(ObservableField<String> currentModelLastWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 maps to 0x20000, and addressInput's text is rewritten.
     */
    private boolean onChangeCurrentModelMonths(ObservableField<String> currentModelMonths, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 maps to 0x800000, the highest slot bit, and cityInput's background is applied again.
     */
    private boolean onChangeCurrentModelNoticePeriodBG(BackgroundObservable currentModelNoticePeriodBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 maps to 0x200, and cityInput's text is rewritten.
     */
    private boolean onChangeCurrentModelNoticePeriodText(ObservableField<String> currentModelNoticePeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 maps to 0x10000, and addressInput's background is applied again.
     */
    private boolean onChangeCurrentModelStartMonthBG(BackgroundObservable currentModelStartMonthBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 maps to 0x10, and pincodeInput's background is applied again.
     */
    private boolean onChangeCurrentModelStartYearBG(BackgroundObservable currentModelStartYearBG, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 maps to 0x200000, and pincodeInput's text is rewritten.
     */
    private boolean onChangeCurrentModelYears(ObservableField<String> currentModelYears, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 maps to 0x100, and yearsLayout takes the new visibility.
     */
    private boolean onChangeViewModelDesignationVisibility(ObservableInt viewModelDesignationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 maps to 0x100000, and experienceLayout takes the new visibility.
     */
    private boolean onChangeViewModelNoticePeriodVisibility(ObservableInt viewModelNoticePeriodVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 maps to 0x1, and lastWorkingDayLayout takes the new visibility.
     */
    private boolean onChangeViewModelLastDayVisibility(ObservableInt viewModelLastDayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 maps to 0x8000, and monthsLayout takes the new visibility.
     */
    private boolean onChangeViewModelCompanyVisibility(ObservableInt viewModelCompanyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the controller, then sets bit 24, 0x1000000, which every mask in executeBindings
     * includes. The next pass therefore re-reads every observable from the new controller and
     * re-attaches every listener. A null controller is accepted: that pass unregisters all 24
     * slots and clears the click listeners. notifyPropertyChanged(2) uses the same variable id
     * that setVariable accepts.
     */
    @Override
    public void setViewModel(CurrentEmploymentController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(2);
        // This only schedules the pass, so the views keep their old values until executeBindings
        // runs.
        super.requestRebind();
    }

    /**
     * executeBindings zeroes every bit as it starts, so this turns false once a pass has begun,
     * even before the views are written.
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
     * Assigns the flags rather than ORing them, because bit 0x2000000 alone already passes every
     * mask and the other bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateRegistration, and every
     * case ends by setting bit 1L << localFieldId. What a slot holds is decided by that
     * updateRegistration call, and each handler is named for it. For example, slot 19 holds
     * currentModel.company and is routed to onChangeCurrentModelCompany, which sets 0x80000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each cast matches the type that executeBindings registers in that slot. A slot
            // number out of step with updateRegistration would throw ClassCastException here.
            case 0:
                return onChangeViewModelLastDayVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeCurrentModelErrorYears((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeCurrentModelLastDayBG((BackgroundObservable) object, fieldId);
            case 4:
                return onChangeCurrentModelStartYearBG((BackgroundObservable) object, fieldId);
            case 5:
                return onChangeCurrentModelErrorJTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeCurrentModelErrorNoticePeriod((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelTotalExperience((ObservableField<Float>) object, fieldId);
            case 8:
                return onChangeViewModelDesignationVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeCurrentModelNoticePeriodText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeCurrentModelLastWorkingDay((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeCurrentModelErrorMonths((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeCurrentModelJobTitleBg((BackgroundObservable) object, fieldId);
            case 13:
                return onChangeCurrentModelErrorCompany((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeCurrentModelErrorLastWorkingDay((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelCompanyVisibility((ObservableInt) object, fieldId);
            case 16:
                return onChangeCurrentModelStartMonthBG((BackgroundObservable) object, fieldId);
            case 17:
                return onChangeCurrentModelMonths((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeCurrentModelJobTitle((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeCurrentModelCompany((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelNoticePeriodVisibility((ObservableInt) object, fieldId);
            case 21:
                return onChangeCurrentModelYears((ObservableField<String>) object, fieldId);
            case 22:
                return onChangeCurrentModelCompanyBg((BackgroundObservable) object, fieldId);
            case 23:
                return onChangeCurrentModelNoticePeriodBG((BackgroundObservable) object, fieldId);
        }
        // A slot outside 0 to 23 sets no bit and requests no rebind.
        return false;
    }

    /**
     * The pass has two phases. First, for each set bit it reads the matching observable from
     * viewModel or viewModel.currentModel, registers it in its slot through updateRegistration and
     * copies its value into a local. Second, it writes those locals to the views under the same
     * masks. A local from a skipped section keeps its default but is never written out, because
     * each write uses the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so the whole pass works against one controller even if setViewModel runs
        // meanwhile.
        CurrentEmploymentController viewModel = this.viewModel;
        // These stay null unless the section guarded by 0x3000000 runs with a controller present.
        // A null listener clears the one on the view.
        NoticePeriodWatcher viewModelChangeNoticePeriod = null;
        YearsWatcher viewModelChangeYears = null;
        ActionClickListener viewModelOnFieldClicked = null;
        NavigationClickListener viewModelOnUpdateClicked = null;
        JobTitleWatcher viewModelChangeJobTitle = null;
        MonthsWatcher viewModelChangeMonths = null;
        SubmitClickListener viewModelOnRemindLater = null;
        CompanyWatcher viewModelChangeCompany = null;
        LastWorkingDayWatcher viewModelChangeLastWorkingDay = null;
        // These default to 0, which is View.VISIBLE, so a missing controller or observable leaves
        // the rows shown.
        int noticePeriodVisibilityValue = 0;
        int companyVisibilityValue = 0;
        int progressVisibilityValue = 0;
        int lastDayVisibilityValue = 0;
        int designationVisibilityValue = 0;
        // String locals default to null, which is the value a missing model or field hands to
        // setText and setInputError.
        java.lang.String errorYearsFieldValue = null;
        BackgroundObservable lastDayBG = null;
        BackgroundObservable startYearBG = null;
        java.lang.String errorJobTitleFieldValue = null;
        java.lang.String errorNoticePeriodFieldValue = null;
        java.lang.String noticePeriodFieldValue = null;
        java.lang.String lastWorkingDayFieldValue = null;
        java.lang.String errorMonthsFieldValue = null;
        java.lang.String errorCompanyFieldValue = null;
        java.lang.String errorLastWorkingDayFieldValue = null;
        java.lang.String monthsFieldValue = null;
        java.lang.String companyFieldValue = null;
        java.lang.String yearsFieldValue = null;
        BackgroundObservable noticePeriodBG = null;
        BackgroundObservable startMonthBG = null;
        BackgroundObservable companyBg = null;
        java.lang.String jobTitleFieldValue = null;
        BackgroundObservable jobTitleBg = null;
        // 0f is also what safeUnbox returns for a null Float, so either path gives the icons no
        // rotation.
        float viewModelTotalExperienceGet = 0.0F;

        // 0x3ffffff covers bits 0 to 25, every flag this class sets. With none set, the whole read
        // phase is skipped.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // 0x3000001 is slot 0's bit plus bits 24 and 25. For example, dirtyFlags of 0x1 after
            // a lastDayVisibility change passes here and at the outer test, and no other section
            // below runs.
            if ((dirtyFlags & 0x3000001L) != 0) {
                ObservableInt lastDayVisibility = null;
                if (viewModel != null) {
                    // read viewModel.lastDayVisibility
                    lastDayVisibility = viewModel.getLastDayVisibility();
                }
                // Passing null drops any listener left in slot 0 from an earlier controller.
                // Passing an object starts listening, so its set() reaches onFieldChange with slot
                // 0.
                updateRegistration(0, lastDayVisibility);

                // A null observable leaves the value at 0, so lastWorkingDayLayout becomes
                // VISIBLE.
                if (lastDayVisibility != null) {
                    // read viewModel.lastDayVisibility.value
                    lastDayVisibilityValue = lastDayVisibility.get();
                }
            }
            // Listeners are rebuilt only for a new controller or a full refresh, and only when the
            // controller is present. Otherwise every listener local stays null.
            if ((dirtyFlags & 0x3000000L) != 0 && viewModel != null) {
                // The stub is created once and reused. setValue swaps the controller inside it, so
                // the view keeps the same listener object across controllers.
                if (noticePeriodWatcher == null) {
                    noticePeriodWatcher = new NoticePeriodWatcher();
                }
                // setValue returns the stub itself here, because viewModel was checked non-null
                // above.
                viewModelChangeNoticePeriod = noticePeriodWatcher.setValue(viewModel);
                if (yearsWatcher == null) {
                    yearsWatcher = new YearsWatcher();
                }
                viewModelChangeYears = yearsWatcher.setValue(viewModel);
                if (actionClickListener == null) {
                    actionClickListener = new ActionClickListener();
                }
                // This one stub is handed to all six inputs in the write phase.
                viewModelOnFieldClicked = actionClickListener.setValue(viewModel);
                if (navigationClickListener == null) {
                    navigationClickListener = new NavigationClickListener();
                }
                // The same object later goes to both submitButton and cancelButton.
                viewModelOnUpdateClicked = navigationClickListener.setValue(viewModel);
                if (jobTitleWatcher == null) {
                    jobTitleWatcher = new JobTitleWatcher();
                }
                viewModelChangeJobTitle = jobTitleWatcher.setValue(viewModel);
                if (monthsWatcher == null) {
                    monthsWatcher = new MonthsWatcher();
                }
                viewModelChangeMonths = monthsWatcher.setValue(viewModel);
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                // This ends up on messageText.
                viewModelOnRemindLater = submitClickListener.setValue(viewModel);
                if (companyWatcher == null) {
                    companyWatcher = new CompanyWatcher();
                }
                viewModelChangeCompany = companyWatcher.setValue(viewModel);
                if (lastWorkingDayWatcher == null) {
                    lastWorkingDayWatcher = new LastWorkingDayWatcher();
                }
                viewModelChangeLastWorkingDay = lastWorkingDayWatcher.setValue(viewModel);
            }
            // 0x3000004 is slot 2's bit plus bits 24 and 25.
            if ((dirtyFlags & 0x3000004L) != 0) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // The registration is refreshed even when progressVisibility is null, so a
                // controller that returns null stops feeding slot 2.
                updateRegistration(2, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.value
                    progressVisibilityValue = viewModelProgressVisibility.get();
                }
            }
            // 0x3ef7e7a is bits 1, 3 to 6, 9 to 14, 16 to 19 and 21 to 25. That is every
            // currentModel slot plus bits 24 and 25, so currentModel is fetched only when one of
            // its fields needs re-reading. The viewModel slots 0, 2, 7, 8, 15 and 20 are left out.
            if ((dirtyFlags & 0x3ef7e7aL) != 0) {
                EmploymentModel viewModelCurrentModel = null;
                if (viewModel != null) {
                    // read viewModel.currentModel
                    viewModelCurrentModel = viewModel.getCurrentModel();
                }
                // Every read below goes through currentModel. If it is null, each field local
                // stays null and each slot is unregistered, which clears texts, errors and
                // backgrounds on the next write.
                if ((dirtyFlags & 0x3000002L) != 0) {
                    ObservableField<String> errorYearsField = null;
                    if (viewModelCurrentModel != null) {
                        errorYearsField = viewModelCurrentModel.getErrorYears();
                    }
                    // Slot 1 now follows errorYears of the current model, so a later set() on it
                    // marks bit 0x2.
                    updateRegistration(1, errorYearsField);

                    if (errorYearsField != null) {
                        errorYearsFieldValue = errorYearsField.get();
                    }
                }
                // Background observables are handed to applyBackground whole rather than
                // unwrapped, so only the registration happens in this phase.
                if ((dirtyFlags & 0x3000008L) != 0) {
                    if (viewModelCurrentModel != null) {
                        lastDayBG = viewModelCurrentModel.getLastDayBG();
                    }
                    updateRegistration(3, lastDayBG);
                }
                // startYearBG goes to pincodeInput in the write phase.
                if ((dirtyFlags & 0x3000010L) != 0) {
                    if (viewModelCurrentModel != null) {
                        startYearBG = viewModelCurrentModel.getStartYearBG();
                    }
                    updateRegistration(4, startYearBG);
                }
                // The model's errorJTitle field feeds emailLayout, registered in slot 5.
                if ((dirtyFlags & 0x3000020L) != 0) {
                    ObservableField<String> errorJobTitleField = null;
                    if (viewModelCurrentModel != null) {
                        errorJobTitleField = viewModelCurrentModel.getErrorJTitle();
                    }
                    updateRegistration(5, errorJobTitleField);

                    if (errorJobTitleField != null) {
                        errorJobTitleFieldValue = errorJobTitleField.get();
                    }
                }
                // errorNoticePeriod feeds addressLayout, registered in slot 6.
                if ((dirtyFlags & 0x3000040L) != 0) {
                    ObservableField<String> errorNoticePeriodField = null;
                    if (viewModelCurrentModel != null) {
                        errorNoticePeriodField = viewModelCurrentModel.getErrorNoticePeriod();
                    }
                    updateRegistration(6, errorNoticePeriodField);

                    if (errorNoticePeriodField != null) {
                        errorNoticePeriodFieldValue = errorNoticePeriodField.get();
                    }
                }
                // Read again after each inverse write from cityInput, because that write notifies
                // slot 9.
                if ((dirtyFlags & 0x3000200L) != 0) {
                    ObservableField<String> viewModelCurrentModelNoticePeriodText = null;
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.noticePeriodText
                        viewModelCurrentModelNoticePeriodText = viewModelCurrentModel.getNoticePeriodText();
                    }
                    updateRegistration(9, viewModelCurrentModelNoticePeriodText);

                    if (viewModelCurrentModelNoticePeriodText != null) {
                        // read viewModel.currentModel.noticePeriodText.value
                        noticePeriodFieldValue = viewModelCurrentModelNoticePeriodText.get();
                    }
                }
                // lastWorkingDay is the text for phoneInput, registered in slot 10.
                if ((dirtyFlags & 0x3000400L) != 0) {
                    ObservableField<String> lastWorkingDayField = null;
                    if (viewModelCurrentModel != null) {
                        lastWorkingDayField = viewModelCurrentModel.getLastWorkingDay();
                    }
                    updateRegistration(10, lastWorkingDayField);

                    if (lastWorkingDayField != null) {
                        lastWorkingDayFieldValue = lastWorkingDayField.get();
                    }
                }
                // errorMonths feeds cityLayout, registered in slot 11.
                if ((dirtyFlags & 0x3000800L) != 0) {
                    ObservableField<String> errorMonthsField = null;
                    if (viewModelCurrentModel != null) {
                        errorMonthsField = viewModelCurrentModel.getErrorMonths();
                    }
                    updateRegistration(11, errorMonthsField);

                    if (errorMonthsField != null) {
                        errorMonthsFieldValue = errorMonthsField.get();
                    }
                }
                // jobTitleBg goes to emailInput's background, registered in slot 12.
                if ((dirtyFlags & 0x3001000L) != 0) {
                    if (viewModelCurrentModel != null) {
                        jobTitleBg = viewModelCurrentModel.getJobTitleBg();
                    }
                    updateRegistration(12, jobTitleBg);
                }
                // errorCompany feeds nameLayout, registered in slot 13.
                if ((dirtyFlags & 0x3002000L) != 0) {
                    ObservableField<String> errorCompanyField = null;
                    if (viewModelCurrentModel != null) {
                        errorCompanyField = viewModelCurrentModel.getErrorCompany();
                    }
                    updateRegistration(13, errorCompanyField);

                    if (errorCompanyField != null) {
                        errorCompanyFieldValue = errorCompanyField.get();
                    }
                }
                // errorLastWorkingDay feeds phoneLayout, registered in slot 14.
                if ((dirtyFlags & 0x3004000L) != 0) {
                    ObservableField<String> errorLastWorkingDayField = null;
                    if (viewModelCurrentModel != null) {
                        errorLastWorkingDayField = viewModelCurrentModel.getErrorLastWorkingDay();
                    }
                    updateRegistration(14, errorLastWorkingDayField);

                    if (errorLastWorkingDayField != null) {
                        errorLastWorkingDayFieldValue = errorLastWorkingDayField.get();
                    }
                }
                // startMonthBG goes to addressInput's background, registered in slot 16.
                if ((dirtyFlags & 0x3010000L) != 0) {
                    if (viewModelCurrentModel != null) {
                        startMonthBG = viewModelCurrentModel.getStartMonthBG();
                    }
                    updateRegistration(16, startMonthBG);
                }
                if ((dirtyFlags & 0x3020000L) != 0) {
                    ObservableField<String> monthsField = null;
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.months
                        monthsField = viewModelCurrentModel.getMonths();
                    }
                    updateRegistration(17, monthsField);

                    if (monthsField != null) {
                        // read viewModel.currentModel.months.value
                        monthsFieldValue = monthsField.get();
                    }
                }
                // jobTitle is the text for emailInput, registered in slot 18.
                if ((dirtyFlags & 0x3040000L) != 0) {
                    ObservableField<String> jobTitleField = null;
                    if (viewModelCurrentModel != null) {
                        jobTitleField = viewModelCurrentModel.getJobTitle();
                    }
                    updateRegistration(18, jobTitleField);

                    if (jobTitleField != null) {
                        jobTitleFieldValue = jobTitleField.get();
                    }
                }
                if ((dirtyFlags & 0x3080000L) != 0) {
                    ObservableField<String> companyField = null;
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.company
                        companyField = viewModelCurrentModel.getCompany();
                    }
                    updateRegistration(19, companyField);

                    if (companyField != null) {
                        // read viewModel.currentModel.company.value
                        companyFieldValue = companyField.get();
                    }
                }
                if ((dirtyFlags & 0x3200000L) != 0) {
                    ObservableField<String> viewModelCurrentModelYears = null;
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.years
                        viewModelCurrentModelYears = viewModelCurrentModel.getYears();
                    }
                    updateRegistration(21, viewModelCurrentModelYears);

                    if (viewModelCurrentModelYears != null) {
                        // read viewModel.currentModel.years.value
                        yearsFieldValue = viewModelCurrentModelYears.get();
                    }
                }
                // companyBg goes to nameInput's background, registered in slot 22.
                if ((dirtyFlags & 0x3400000L) != 0) {
                    if (viewModelCurrentModel != null) {
                        companyBg = viewModelCurrentModel.getCompanyBg();
                    }
                    updateRegistration(22, companyBg);
                }
                // noticePeriodBG goes to cityInput's background, registered in slot 23, the last
                // slot.
                if ((dirtyFlags & 0x3800000L) != 0) {
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.noticePeriodBG
                        noticePeriodBG = viewModelCurrentModel.getNoticePeriodBG();
                    }
                    updateRegistration(23, noticePeriodBG);
                }
            }
            // totalExperience lives on the controller, not the model, so it is read outside the
            // currentModel block.
            if ((dirtyFlags & 0x3000080L) != 0) {
                ObservableField<Float> viewModelTotalExperience = null;
                if (viewModel != null) {
                    // read viewModel.totalExperience
                    viewModelTotalExperience = viewModel.getTotalExperience();
                }
                updateRegistration(7, viewModelTotalExperience);

                // safeUnbox turns a null Float, from a missing controller, observable or value,
                // into 0f. Unboxing null directly would throw NullPointerException.
                viewModelTotalExperienceGet = ViewDataBinding.safeUnbox(viewModelTotalExperience != null ? viewModelTotalExperience.get() : null);
            }
            // designationVisibility drives yearsLayout, registered in slot 8.
            if ((dirtyFlags & 0x3000100L) != 0) {
                ObservableInt designationVisibility = null;
                if (viewModel != null) {
                    // read viewModel.designationVisibility
                    designationVisibility = viewModel.getDesignationVisibility();
                }
                updateRegistration(8, designationVisibility);

                if (designationVisibility != null) {
                    // read viewModel.designationVisibility.value
                    designationVisibilityValue = designationVisibility.get();
                }
            }
            // companyVisibility drives monthsLayout, registered in slot 15.
            if ((dirtyFlags & 0x3008000L) != 0) {
                ObservableInt companyVisibility = null;
                if (viewModel != null) {
                    // read viewModel.companyVisibility
                    companyVisibility = viewModel.getCompanyVisibility();
                }
                updateRegistration(15, companyVisibility);

                if (companyVisibility != null) {
                    // read viewModel.companyVisibility.value
                    companyVisibilityValue = companyVisibility.get();
                }
            }
            // noticePeriodVisibility drives experienceLayout, registered in slot 20.
            if ((dirtyFlags & 0x3100000L) != 0) {
                ObservableInt noticePeriodVisibility = null;
                if (viewModel != null) {
                    // read viewModel.noticePeriodVisibility
                    noticePeriodVisibility = viewModel.getNoticePeriodVisibility();
                }
                updateRegistration(20, noticePeriodVisibility);

                if (noticePeriodVisibility != null) {
                    // read viewModel.noticePeriodVisibility.value
                    noticePeriodVisibilityValue = noticePeriodVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000000L) != 0) {
            // submitButton and cancelButton share one listener. onUpdateClicked must use the View
            // it receives to tell them apart.
            this.submitButton.setOnClickListener(viewModelOnUpdateClicked);
            this.cancelButton.setOnClickListener(viewModelOnUpdateClicked);
            // All six inputs share viewModelOnFieldClicked, and onFieldClicked receives the view
            // that was tapped.
            this.nameInput.setOnClickListener(viewModelOnFieldClicked);
            // setTextWatcher swaps out the watcher it added earlier. On each change it calls
            // viewModelChangeCompany, when not null, and then companyTextCallback. The inverse
            // callback is passed even without a controller, so typing still reaches it and finds
            // no model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, viewModelChangeCompany, null, companyTextCallback);
            this.emailInput.setOnClickListener(viewModelOnFieldClicked);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, viewModelChangeJobTitle, null, jobTitleTextCallback);
            this.phoneInput.setOnClickListener(viewModelOnFieldClicked);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, viewModelChangeLastWorkingDay, null, lastWorkingDayTextCallback);
            this.addressInput.setOnClickListener(viewModelOnFieldClicked);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, viewModelChangeMonths, null, monthsTextCallback);
            this.cityInput.setOnClickListener(viewModelOnFieldClicked);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, viewModelChangeNoticePeriod, null, noticePeriodTextCallback);
            this.pincodeInput.setOnClickListener(viewModelOnFieldClicked);
            TextViewBindingAdapter.setTextWatcher(this.pincodeInput, null, viewModelChangeYears, null, yearsTextCallback);
            // messageText only gets the remind-later listener, which calls onRemindLater with
            // messageText as its view.
            this.messageText.setOnClickListener(viewModelOnRemindLater);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            // companyBg is passed even when null, so a missing model still reaches
            // applyBackground.
            BackgroundBindings.applyBackground(this.nameInput, companyBg);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            // Typing into nameInput writes currentModel.company through companyTextCallback.
            // That notifies slot 19 and sets 0x80000, so this line runs again on the next pass
            // with the text just typed. The same loop holds for the other five fields.
            TextViewBindingAdapter.setText(this.nameInput, companyFieldValue);
        }
        // emailInput's background comes from jobTitleBg, slot 12.
        if ((dirtyFlags & 0x3001000L) != 0) {
            BackgroundBindings.applyBackground(this.emailInput, jobTitleBg);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            // This is the other half of the loop from jobTitleTextCallback. setText returns
            // without touching the view when the text is already the same, which ends the cycle.
            TextViewBindingAdapter.setText(this.emailInput, jobTitleFieldValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            // phoneInput's background comes from lastDayBG, slot 3.
            BackgroundBindings.applyBackground(this.phoneInput, lastDayBG);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            // Writes the model's lastWorkingDay back into phoneInput.
            TextViewBindingAdapter.setText(this.phoneInput, lastWorkingDayFieldValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            // addressInput's background comes from startMonthBG, slot 16.
            BackgroundBindings.applyBackground(this.addressInput, startMonthBG);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // Writes the model's months back into addressInput.
            TextViewBindingAdapter.setText(this.addressInput, monthsFieldValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            // cityInput's background comes from noticePeriodBG, slot 23.
            BackgroundBindings.applyBackground(this.cityInput, noticePeriodBG);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            // Writes the model's noticePeriodText back into cityInput.
            TextViewBindingAdapter.setText(this.cityInput, noticePeriodFieldValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // pincodeInput's background comes from startYearBG, slot 4.
            BackgroundBindings.applyBackground(this.pincodeInput, startYearBG);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            // Writes the model's years back into pincodeInput.
            TextViewBindingAdapter.setText(this.pincodeInput, yearsFieldValue);
        }
        // setRotation exists only from API 11, and getBuildSdkInt reports the device's level. A
        // totalExperience of 2.5 turns each of the six icons by 2.5 degrees.
        if ((dirtyFlags & 0x3000080L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.noticePeriodIcon.setRotation(viewModelTotalExperienceGet);
            this.companyIcon.setRotation(viewModelTotalExperienceGet);
            this.jobTitleIcon.setRotation(viewModelTotalExperienceGet);
            this.monthsIcon.setRotation(viewModelTotalExperienceGet);
            this.yearsIcon.setRotation(viewModelTotalExperienceGet);
            this.jobTitleRowIcon.setRotation(viewModelTotalExperienceGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // The value is passed straight through, so it must be one of the View visibility
            // constants.
            this.experienceLayout.setVisibility(noticePeriodVisibilityValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            // lastWorkingDayLayout follows lastDayVisibility.
            this.lastWorkingDayLayout.setVisibility(lastDayVisibilityValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            // companyLayout follows progressVisibility.
            this.companyLayout.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            // yearsLayout follows designationVisibility.
            this.yearsLayout.setVisibility(designationVisibilityValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // monthsLayout follows companyVisibility.
            this.monthsLayout.setVisibility(companyVisibilityValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            // Boolean.TRUE is passed on every call. A null message from a missing model or field
            // is passed through unchanged.
            UtilsKt.setInputError(this.nameLayout, errorCompanyFieldValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            // emailLayout shows errorJTitle.
            UtilsKt.setInputError(this.emailLayout, errorJobTitleFieldValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            // phoneLayout shows errorLastWorkingDay.
            UtilsKt.setInputError(this.phoneLayout, errorLastWorkingDayFieldValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            // addressLayout shows errorNoticePeriod.
            UtilsKt.setInputError(this.addressLayout, errorNoticePeriodFieldValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            // cityLayout shows errorMonths.
            UtilsKt.setInputError(this.cityLayout, errorMonthsFieldValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            // pincodeLayout shows errorYears.
            UtilsKt.setInputError(this.pincodeLayout, errorYearsFieldValue, Boolean.TRUE);
        }
    }

    /**
     * Variable id 2 is the only one this layout accepts, and any other id returns false so the
     * caller knows it went unused. For id 2, a value that is not a CurrentEmploymentController
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CurrentEmploymentController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the controller that the stub forwards to. It is replaced through setValue on each
         * pass that rebuilds listeners.
         */
        private CurrentEmploymentController value;

        /**
         * Returns null for a null controller, so executeBindings installs no listener instead of
         * one that forwards to nothing.
         */
        public SubmitClickListener setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is messageText, the only view this listener is set on.
            this.value.onRemindLater(arg0);
        }
    }

    /**
     * Forwards nameInput's text changes with the start, before and count arguments unchanged.
     */
    public static class CompanyWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public CompanyWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // This runs before companyTextCallback, so currentModel.company still holds the
            // previous text.
            this.value.onCompanyTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards phoneInput's text changes to onLastDayTextChanged.
     */
    public static class LastWorkingDayWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public LastWorkingDayWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onLastDayTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards cityInput's text changes to onNoticePeriodTextChanged.
     */
    public static class NoticePeriodWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public NoticePeriodWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onNoticePeriodTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards pincodeInput's text changes to onYearTextChanged.
     */
    public static class YearsWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public YearsWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onYearTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * One instance serves all six inputs.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {
        private CurrentEmploymentController value;

        public ActionClickListener setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is whichever of the six inputs was tapped.
            this.value.onFieldClicked(arg0);
        }
    }

    /**
     * One instance serves both submitButton and cancelButton.
     */
    public static class NavigationClickListener implements android.view.View.OnClickListener {
        private CurrentEmploymentController value;

        public NavigationClickListener setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is submitButton or cancelButton.
            this.value.onUpdateClicked(arg0);
        }
    }

    /**
     * Forwards emailInput's text changes to onJobTitleTextChanged.
     */
    public static class JobTitleWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public JobTitleWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onJobTitleTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Forwards addressInput's text changes to onMonthTextChanged.
     */
    public static class MonthsWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CurrentEmploymentController value;

        public MonthsWatcher setValue(CurrentEmploymentController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // This runs before monthsTextCallback copies the text into currentModel.months.
            this.value.onMonthTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
