/*
 * Keeps an employment form's views and an EmploymentViewModel in step in both directions,
 * extending ResumeFormBinding. Each observable the binding reads is registered in one of 60 slots,
 * and a change notification sets that slot's bit in mDirtyFlags. executeBindings later reads only
 * the dirty values and writes them into their views. Bit 60, set by setViewModel, and bit 61, set
 * by invalidateAll, fall inside almost every mask, so either one forces a broad rebind of values
 * and listeners. Edits flow back through the InverseBindingListener fields, which copy view text
 * into the model's fields, while the static listener classes forward clicks and text events to
 * view model methods. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment3.EmploymentViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.UtilsKt;

/**
 * Views this layout needs beyond those ResumeFormBinding declares are held in the final fields
 * below. Inherited views such as nameEdit and actionButton, and mViewModel, come from that parent
 * class. The constructor must assign every final field exactly once.
 */
public class EmploymentBinding2 extends ResumeFormBinding  {

    /**
     * Null tells mapBindings that no layouts are included through its include table. The two
     * included bars are therefore found by id through sViewsWithIds and wrapped by hand in the
     * private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to its entry in the 67-entry bindings array built in the public
     * constructor. The entries not listed here are filled by mapBindings itself, and the
     * constructor clears their tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are views found by their resource id and stored at the given slot of the bindings
        // array. Slots 60 and 61 are included layouts, which the private constructor wraps with
        // AppBarBinding2 and SeekBarProgressBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 60);
        sViewsWithIds.put(R.id.apopView, 61);
        // Bindings slot 63, the NestedScrollView, only reaches the parent constructor; no
        // observable in this class drives it.
        sViewsWithIds.put(R.id.nestedScroll, 63);
        // Bindings slot 64 is the TextView passed last to the parent constructor; like the scroll
        // view, it carries no binding here.
        sViewsWithIds.put(R.id.tvTnC, 64);
        // rbNo (66) is cast before rbYes (65) in the parent constructor's argument list, so the
        // parameter order there decides which field each button lands in. Neither button is bound
        // directly; checking goes through radioGroup.
        sViewsWithIds.put(R.id.rbYes, 65);
        sViewsWithIds.put(R.id.rbNo, 66);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Shown or hidden by headerVisibility, slot 51, a value that comes from the view model itself
     * rather than from its model.
     */
    private final LinearLayout headerContainer;
    /**
     * Shows the model's errorPIndustry, slot 19, as its error message.
     */
    private final TextInputLayout industryLayout;
    /**
     * chevron1 through chevron7 all take a single angle from the view model's arrowRotation, slot
     * 45, and are rotated together in executeBindings.
     */
    private final AppCompatImageView chevron1;
    /**
     * Besides its error from errorYears (slot 13), this layout carries the shared
     * ViewClickListener, so a tap on it reaches onViewClick with the layout itself as the
     * argument.
     */
    private final TextInputLayout yearsLayout;
    /**
     * Follows the same pattern as yearsLayout, with errorMonths in slot 4. Both layouts pass null
     * rather than Boolean.TRUE as the last argument of setErrorMessage.
     */
    private final TextInputLayout monthsLayout;
    /**
     * Text comes from the view model's title, slot 6, and not from the model.
     */
    private final TextView titleView;
    /**
     * Shows the model's errorDateTill, slot 38, as its error message.
     */
    private final TextInputLayout tillLayout;
    /**
     * Visibility follows the model's tillCalVis, slot 33. The int, such as View.GONE, is passed
     * straight to setVisibility, and a null model leaves it at 0, which is View.VISIBLE.
     */
    private final AppCompatImageView tillCalendarIcon;
    /**
     * Shares visibilityNoticePeriod, slot 12, with chipGroup.
     */
    private final TextView noticePeriodLabel;
    /**
     * Text comes from the model's offerSalaryTitle, slot 23.
     */
    private final TextView offerSalaryTitleView;
    /**
     * Takes the view model's subtitle, slot 3. It is a Spanned, so its styling spans reach the
     * view through setText.
     */
    private final TextView subtitleView;
    /**
     * Visibility follows the model's visNoSalaryAmount, slot 59.
     */
    private final RelativeLayout salaryLayout;
    /**
     * Error text comes from errorNoSalaryAmount, slot 49.
     */
    private final TextInputLayout noSalaryLayout;
    /**
     * Its value is written and read through UtilsKt helpers rather than TextViewBindingAdapter, to
     * and from the model's salarynoAmount (slot 39). Its background comes from noSalaryBG (slot
     * 44).
     */
    private final AppCompatEditText noSalaryEditText;
    /**
     * Text comes from the Spanned salaryOfferedCount, slot 0, and visibility from
     * salaryOfferedCountVis, slot 34. The two are dirtied separately.
     */
    private final TextView salaryOfferedCountView;
    /**
     * These four chevrons come from array indexes 38, 41, 44 and 47; like the others, they only
     * receive the arrowRotation angle.
     */
    private final AppCompatImageView chevron2;
    private final AppCompatImageView chevron3;
    private final AppCompatImageView chevron4;
    private final AppCompatImageView chevron5;
    /**
     * Visibility follows currentSalaryVis, slot 41.
     */
    private final LinearLayout currentSalaryContainer;
    /**
     * Text comes from salaryTitle, slot 27.
     */
    private final TextView salaryTitleView;
    /**
     * Visibility follows visSalaryAmount, slot 10.
     */
    private final RelativeLayout visSalaryLayout;
    /**
     * Error text comes from errorSalaryAmount, slot 7.
     */
    private final TextInputLayout salaryAmountLayout;
    /**
     * Spanned text comes from salaryCount, slot 26, and visibility from salaryCountVis, slot 53.
     */
    private final TextView salaryCountView;
    /**
     * Visibility follows progressVisibility, slot 14, which is read directly from the view model.
     */
    private final RelativeLayout progressLayout;
    /**
     * Wraps the view at array index 62 when it exists; otherwise this field is null.
     */
    private final LoadingProgressBinding waitProgressBinding;
    /**
     * chevron6 and chevron7 come from array indexes 6 and 9 and turn along with the five chevrons
     * above.
     */
    private final AppCompatImageView chevron6;
    private final AppCompatImageView chevron7;
    // listeners
    private FromTextWatcher fromTextWatcher;
    /**
     * Every listener holder here starts null and is created the first time a non-null view model
     * is bound. Nothing in this class sets a holder back to null. Later binds only swap the view
     * model inside the holder, so views already holding it call the new view model.
     */
    private LastWorkingDayTextWatcher lastWorkingDayTextWatcher;
    /**
     * This one instance is the click listener of fifteen views in the bit-60/61 block, so
     * rebinding it changes all of them at once.
     */
    private ViewClickListener viewClickListener;
    private IndustryTextWatcher industryTextWatcher;
    private FieldTextWatcher fieldTextWatcher;
    /**
     * Goes to actionButton only.
     */
    private ActionButtonClickListener actionButtonClickListener;
    private YearsTextWatcher yearsTextWatcher;
    /**
     * Watches noSalaryEditText after each change. It is the only callback this binding attaches to
     * that view through setTextWatcher.
     */
    private NoSalaryAfterTextWatcher noSalaryAfterTextWatcher;
    private MonthsTextWatcher monthsTextWatcher;
    /**
     * Bound outside the main listener block; its value is given to both emailEdit and fieldEdit3.
     */
    private DateClickListener dateClickListener;
    private TillTextWatcher tillTextWatcher;
    private SalaryAfterTextWatcher salaryAfterTextWatcher;
    /**
     * Serves stateEdit's clicks only, so taps on that input reach a different view model method
     * than taps on the from date.
     */
    private LastWorkingDayClickListener lastWorkingDayClickListener;
    /**
     * Receives radioGroup's checked-button changes; it is set with setListeners in the bit-60/61
     * block.
     */
    private RadioCheckListener radioCheckListener;
    private CompanyTextWatcher companyTextWatcher;
    private JobDescTextWatcher jobDescTextWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener companyEditAttrChanged = new InverseBindingListener() {
        // Runs from the TextWatcher that setTextWatcher puts on nameEdit, on each change to its
        // text. It therefore fires for typing and for a programmatic setText alike.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.company
            String newValue = TextViewBindingAdapter.getTextString(nameEdit);
            // mViewModel is read once, so the null checks and the final set all see one object
            // even if setViewModel replaces the field meanwhile.
            EmploymentViewModel viewModel = mViewModel;
            // A null view model, model or field ends the call quietly, so text typed before a view
            // model is bound is not stored anywhere.
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelCompany = viewModelModel.getCompany();
                    if (viewModelModelCompany != null) {
                        // ObservableField.set notifies whenever the new reference differs, and
                        // getTextString builds a new String, so even unchanged text fires slot 54.
                        // That pass writes the same text back, setText finds it equal and leaves
                        // the view alone, and the round trip stops there.
                        viewModelModelCompany.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same null-tolerant path from descriptionEdit to the model's salaryAmount.
     * It is installed together with the afterTextChanged watcher on each view model change.
     */
    private InverseBindingListener salaryAmountEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.salaryAmount
            String newValue = TextViewBindingAdapter.getTextString(descriptionEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelSalaryAmount = viewModelModel.getSalaryAmount();
                    if (viewModelModelSalaryAmount != null) {
                        // Fires slot 37. The pass that follows writes the same amount into
                        // descriptionEdit, where equal text is left untouched.
                        viewModelModelSalaryAmount.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same null-tolerant path from phoneEdit to employmentType. That
     * view shares its on-change watcher with zipEdit and fieldEdit4.
     */
    private InverseBindingListener employmentTypeEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.employmentType
            String newValue = TextViewBindingAdapter.getTextString(phoneEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelEmploymentType = viewModelModel.getEmploymentType();
                    if (viewModelModelEmploymentType != null) {
                        // Marks bit 18 (0x40000L), and the next pass rewrites phoneEdit only.
                        viewModelModelEmploymentType.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from emailEdit to the model's from field. The field is also filled
     * through the date click listener that emailEdit carries.
     */
    private InverseBindingListener fromEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.from
            String newValue = TextViewBindingAdapter.getTextString(emailEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelFrom = viewModelModel.getFrom();
                    if (viewModelModelFrom != null) {
                        // Marks bit 8 (0x100L), which is read back in the 0x3000000000000100L
                        // block and written to emailEdit.
                        viewModelModelFrom.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from addressEdit to the model's industry field.
     */
    private InverseBindingListener industryEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.industry
            String newValue = TextViewBindingAdapter.getTextString(addressEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelIndustry = viewModelModel.getIndustry();
                    if (viewModelModelIndustry != null) {
                        // Marks bit 28 (0x10000000L). The adapter's watcher calls
                        // IndustryTextWatcher before this listener on the same edit, so
                        // onIndustryTextChanged still sees the old model value.
                        viewModelModelIndustry.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from cityEdit to jobDesc.
     */
    private InverseBindingListener jobDescEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.jobDesc
            String newValue = TextViewBindingAdapter.getTextString(cityEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelJobDesc = viewModelModel.getJobDesc();
                    if (viewModelModelJobDesc != null) {
                        // Marks bit 52 (0x10000000000000L). cityEdit's JobDescTextWatcher runs on
                        // the same change just before this write.
                        viewModelModelJobDesc.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from zipEdit to jobTitle.
     */
    private InverseBindingListener jobTitleEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.jobTitle
            String newValue = TextViewBindingAdapter.getTextString(zipEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelJobTitle = viewModelModel.getJobTitle();
                    if (viewModelModelJobTitle != null) {
                        // Marks bit 9 (0x200L). zipEdit shares FieldTextWatcher with phoneEdit and
                        // fieldEdit4, but this listener writes only jobTitle.
                        viewModelModelJobTitle.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from stateEdit to lastWorkingDay.
     */
    private InverseBindingListener lastWorkingDayEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.lastWorkingDay
            String newValue = TextViewBindingAdapter.getTextString(stateEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelLastWorkingDay = viewModelModel.getLastWorkingDay();
                    if (viewModelModelLastWorkingDay != null) {
                        // Marks bit 29 (0x20000000L), and stateEdit's text is rewritten from
                        // lastWorkingDay in the next pass.
                        viewModelModelLastWorkingDay.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from countryEdit to months.
     */
    private InverseBindingListener monthsEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.months
            String newValue = TextViewBindingAdapter.getTextString(countryEdit);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelMonths = viewModelModel.getMonths();
                    if (viewModelModelMonths != null) {
                        // Marks bit 50 (0x4000000000000L). A value such as "6" travels from
                        // countryEdit into months unchanged, as a String.
                        viewModelModelMonths.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from fieldEdit1 to newCompany. It is installed only in the
     * one-time block, with no other text callback on that view.
     */
    private InverseBindingListener newCompanyEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.newCompany
            String newValue = TextViewBindingAdapter.getTextString(fieldEdit1);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelNewCompany = viewModelModel.getNewCompany();
                    if (viewModelModelNewCompany != null) {
                        // Marks bit 46 (0x400000000000L). fieldEdit1 has no view model text
                        // callback, so this write is the only effect of typing there.
                        viewModelModelNewCompany.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from fieldEdit2 to offeredDesignation. It is
     * installed only in the one-time block, with no other text callback.
     */
    private InverseBindingListener offeredDesignationEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.offeredDesignation
            String newValue = TextViewBindingAdapter.getTextString(fieldEdit2);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelOfferedDesignation = viewModelModel.getOfferedDesignation();
                    if (viewModelModelOfferedDesignation != null) {
                        // Marks bit 16 (0x10000L), and fieldEdit2 is rewritten from
                        // offeredDesignation in the next pass.
                        viewModelModelOfferedDesignation.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from fieldEdit3 to till. Edits arrive only while fieldEdit3 is
     * enabled through etTillClickableEnable.
     */
    private InverseBindingListener tillEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.till
            String newValue = TextViewBindingAdapter.getTextString(fieldEdit3);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelTill = viewModelModel.getTill();
                    if (viewModelModelTill != null) {
                        // Marks bit 57 (0x200000000000000L). TillTextWatcher on fieldEdit3 has
                        // already seen the change by the time this runs.
                        viewModelModelTill.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from fieldEdit4 to workplace.
     */
    private InverseBindingListener workplaceEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.workplace
            String newValue = TextViewBindingAdapter.getTextString(fieldEdit4);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelWorkplace = viewModelModel.getWorkplace();
                    if (viewModelModelWorkplace != null) {
                        // Marks bit 20 (0x100000L). fieldEdit4's FieldTextWatcher is the same
                        // object that phoneEdit and zipEdit use.
                        viewModelModelWorkplace.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from fieldEdit5 to years.
     */
    private InverseBindingListener yearsEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.years
            String newValue = TextViewBindingAdapter.getTextString(fieldEdit5);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelYears = viewModelModel.getYears();
                    if (viewModelModelYears != null) {
                        // Marks bit 55 (0x80000000000000L), and fieldEdit5 is rewritten from years
                        // in the next pass.
                        viewModelModelYears.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * Unlike the others, this listener reads through UtilsKt.getEditTextValue instead of
     * getTextString, matching the UtilsKt.setEditTextValue call that writes salarynoAmount into
     * noSalaryEditText. It is registered with UtilsKt.setEditTextValueListener only in the bit-61
     * block, so a view model swap does not reinstall it.
     */
    private InverseBindingListener noSalaryEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.salarynoAmount
            String newValue = UtilsKt.getEditTextValue(noSalaryEditText);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelSalarynoAmount = viewModelModel.getSalarynoAmount();
                    if (viewModelModelSalarynoAmount != null) {
                        // Marks bit 39 (0x8000000000L). The pass that follows hands the value back
                        // to setEditTextValue.
                        viewModelModelSalarynoAmount.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from headerText to curriencies. It is installed only in the
     * one-time block.
     */
    private InverseBindingListener currenciesViewAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.curriencies
            String newValue = TextViewBindingAdapter.getTextString(headerText);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelCurriencies = viewModelModel.getCurriencies();
                    if (viewModelModelCurriencies != null) {
                        // Marks bit 48 (0x1000000000000L), and headerText is rewritten from
                        // curriencies in the next pass.
                        viewModelModelCurriencies.set(newValue);
                    }
                }
            }
        }
    };
    /**
     * This follows the same path from subtitleText to nocurriencies. It is installed only in
     * the one-time block.
     */
    private InverseBindingListener noCurrenciesViewAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.nocurriencies
            String newValue = TextViewBindingAdapter.getTextString(subtitleText);
            EmploymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EmploymentModel viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    ObservableField<String> viewModelModelNocurriencies = viewModelModel.getNocurriencies();
                    if (viewModelModelNocurriencies != null) {
                        // Marks bit 25 (0x2000000L), and subtitleText is rewritten from
                        // nocurriencies in the next pass.
                        viewModelModelNocurriencies.set(newValue);
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and returns 67 entries, 0 to 66. An entry
     * stays null when its view is absent.
     */
    public EmploymentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout puts that view type at that index. A different type throws
     * ClassCastException here, and a null entry for a plain view fails with NullPointerException
     * at its setTag below.
     */
    private EmploymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 60 is the number of observable slots updateRegistration may use, 0 to 59, the same
        // numbers onFieldChange switches on. The included bars at indexes 60 and 61 are wrapped
        // only when present; otherwise null is passed.
        super(bindingComponent, root, 60
                , bindings[61] != null ? SeekBarProgressBinding.bind((View) bindings[61]) : null
                , (Button) bindings[58]
                , (ChipGroup) bindings[25]
                , (TextInputLayout) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[54]
                , (AppCompatEditText) bindings[46]
                , (TextInputLayout) bindings[45]
                , (AppCompatEditText) bindings[19]
                , (TextInputLayout) bindings[18]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[57]
                , (TextInputLayout) bindings[56]
                , (AppCompatEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (AppCompatEditText) bindings[28]
                , (AppCompatEditText) bindings[16]
                , (AppCompatEditText) bindings[40]
                , (AppCompatEditText) bindings[37]
                , (AppCompatEditText) bindings[21]
                , (AppCompatEditText) bindings[43]
                , (TextInputLayout) bindings[42]
                , (AppCompatEditText) bindings[14]
                , (AppCompatImageView) bindings[51]
                , (AppCompatImageView) bindings[31]
                , (LinearLayout) bindings[26]
                , (NestedScrollView) bindings[63]
                , (RadioButton) bindings[66]
                , (RadioButton) bindings[65]
                , (RadioGroup) bindings[17]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[39]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[36]
                , bindings[60] != null ? AppBarBinding2.bind((View) bindings[60]) : null
                , (TextView) bindings[50]
                , (TextView) bindings[30]
                , (TextView) bindings[64]
        );
        // Clearing the tag removes the marker by which mapBindings found the view, which frees the
        // tag for other uses. The inherited fields are already set by the parent constructor, so
        // they can be used here.
        this.actionButton.setTag(null);
        this.chipGroup.setTag(null);
        this.titleLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.descriptionEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.cityLayout.setTag(null);
        this.zipEdit.setTag(null);
        this.zipLayout.setTag(null);
        this.stateEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.fieldEdit1.setTag(null);
        this.fieldEdit2.setTag(null);
        this.fieldEdit3.setTag(null);
        this.fieldEdit4.setTag(null);
        this.fieldLayout.setTag(null);
        this.fieldEdit5.setTag(null);
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        // The private final views are assigned and untagged in pairs. Each comes from a fixed
        // index, for instance headerContainer from 1 and titleView from 2.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.industryLayout = (TextInputLayout) bindings[10];
        this.industryLayout.setTag(null);
        this.chevron1 = (AppCompatImageView) bindings[12];
        this.chevron1.setTag(null);
        this.yearsLayout = (TextInputLayout) bindings[13];
        this.yearsLayout.setTag(null);
        this.monthsLayout = (TextInputLayout) bindings[15];
        this.monthsLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.tillLayout = (TextInputLayout) bindings[20];
        this.tillLayout.setTag(null);
        this.tillCalendarIcon = (AppCompatImageView) bindings[22];
        this.tillCalendarIcon.setTag(null);
        this.noticePeriodLabel = (TextView) bindings[24];
        this.noticePeriodLabel.setTag(null);
        this.offerSalaryTitleView = (TextView) bindings[29];
        this.offerSalaryTitleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.salaryLayout = (RelativeLayout) bindings[32];
        this.salaryLayout.setTag(null);
        this.noSalaryLayout = (TextInputLayout) bindings[33];
        this.noSalaryLayout.setTag(null);
        this.noSalaryEditText = (AppCompatEditText) bindings[34];
        this.noSalaryEditText.setTag(null);
        this.salaryOfferedCountView = (TextView) bindings[35];
        this.salaryOfferedCountView.setTag(null);
        this.chevron2 = (AppCompatImageView) bindings[38];
        this.chevron2.setTag(null);
        this.chevron3 = (AppCompatImageView) bindings[41];
        this.chevron3.setTag(null);
        this.chevron4 = (AppCompatImageView) bindings[44];
        this.chevron4.setTag(null);
        this.chevron5 = (AppCompatImageView) bindings[47];
        this.chevron5.setTag(null);
        this.currentSalaryContainer = (LinearLayout) bindings[48];
        this.currentSalaryContainer.setTag(null);
        this.salaryTitleView = (TextView) bindings[49];
        this.salaryTitleView.setTag(null);
        this.visSalaryLayout = (RelativeLayout) bindings[52];
        this.visSalaryLayout.setTag(null);
        this.salaryAmountLayout = (TextInputLayout) bindings[53];
        this.salaryAmountLayout.setTag(null);
        this.salaryCountView = (TextView) bindings[55];
        this.salaryCountView.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[59];
        this.progressLayout.setTag(null);
        // Wrapped in LoadingProgressBinding rather than untagged. When index 62 is empty, the
        // field stays null.
        this.waitProgressBinding = bindings[62] != null ? LoadingProgressBinding.bind((View) bindings[62]) : null;
        this.chevron6 = (AppCompatImageView) bindings[6];
        this.chevron6.setTag(null);
        this.chevron7 = (AppCompatImageView) bindings[9];
        this.chevron7.setTag(null);
        // radioGroup, the four lettered layouts and the two currency text views are inherited
        // fields, untagged here after the private views.
        this.radioGroup.setTag(null);
        this.layoutA.setTag(null);
        this.layoutB.setTag(null);
        this.layoutC.setTag(null);
        this.layoutD.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding as the root view's tag, which is how a binding is later looked up
        // from its root view.
        setRootTag(root);
        // Replaces the field initializer's -1L with bit 61 alone and schedules the first pass,
        // which applies every value, listener and one-time setting.
        invalidateAll();
    }

    /**
     * Reads under the same lock that every writer of mDirtyFlags uses, so a bit set from another
     * thread is seen. After construction, bit 61 keeps this true until the first pass zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops any pending bits. That is harmless because bit 61 is in
     * every mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000000000000L;
        }
        // Only schedules executeBindings through the base class; no view is written during this
        // call.
        requestRebind();
    }

    /**
     * Returns true only for variable id 2, the same id setViewModel reports; every other id
     * returns false. A value for id 2 that is not an EmploymentViewModel throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((EmploymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken, and bit 60 is ORed in, so pending observable
     * bits survive. Bit 60 is in every mask except the one-time block, so a swap rebinds all
     * values and listeners, including null ones when the view model is null.
     */
    @Override
    public void setViewModel(EmploymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000000000L;
        }
        // Notifies observers of this binding under id 2, the id setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules the pass that reads the new view model; until it runs, the views still show
        // the old values.
        super.requestRebind();
    }

    /**
     * Called when an observable registered with updateRegistration changes. localFieldId is the
     * slot it was registered under, and fieldId is the property that changed. The casts match the
     * types registered in executeBindings, and a true result makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
        case 0 :
            return onSalaryOfferedCountChanged((ObservableField<Spanned>) object, fieldId);
        case 1 :
            return onErrorJobTitleChanged((ObservableField<String>) object, fieldId);
        case 2 :
            return onErrorNoticePeriodChanged((ObservableField<String>) object, fieldId);
        case 3 :
            return onSubtitleChanged((ObservableField<Spanned>) object, fieldId);
        case 4 :
            return onErrorMonthsChanged((ObservableField<String>) object, fieldId);
        case 5 :
            return onJobTitleBgChanged((BackgroundObservable) object, fieldId);
        case 6 :
            return onTitleChanged((ObservableField<String>) object, fieldId);
        case 7 :
            return onErrorSalaryAmountChanged((ObservableField<String>) object, fieldId);
        case 8 :
            return onFromChanged((ObservableField<String>) object, fieldId);
        case 9 :
            return onJobTitleChanged((ObservableField<String>) object, fieldId);
        case 10 :
            return onVisSalaryAmountChanged((ObservableInt) object, fieldId);
        case 11 :
            return onCompanyBgChanged((BackgroundObservable) object, fieldId);
        case 12 :
            return onVisibilityNoticePeriodChanged((ObservableInt) object, fieldId);
        case 13 :
            return onErrorYearsChanged((ObservableField<String>) object, fieldId);
        case 14 :
            return onProgressVisibilityChanged((ObservableInt) object, fieldId);
        case 15 :
            return onLastDayBgChanged((BackgroundObservable) object, fieldId);
        case 16 :
            return onOfferedDesignationChanged((ObservableField<String>) object, fieldId);
        case 17 :
            return onErrorLastWorkingDayChanged((ObservableField<String>) object, fieldId);
        case 18 :
            return onEmploymentTypeChanged((ObservableField<String>) object, fieldId);
        case 19 :
            return onErrorIndustryChanged((ObservableField<String>) object, fieldId);
        case 20 :
            return onWorkplaceChanged((ObservableField<String>) object, fieldId);
        case 21 :
            return onJobDescBgChanged((BackgroundObservable) object, fieldId);
        case 22 :
            return onErrorJobDescChanged((ObservableField<String>) object, fieldId);
        case 23 :
            return onOfferSalaryTitleChanged((ObservableField<String>) object, fieldId);
        case 24 :
            return onNewCompanyBgChanged((BackgroundObservable) object, fieldId);
        case 25 :
            return onNocurrienciesChanged((ObservableField<String>) object, fieldId);
        case 26 :
            return onSalaryCountChanged((ObservableField<Spanned>) object, fieldId);
        case 27 :
            return onSalaryTitleChanged((ObservableField<String>) object, fieldId);
        case 28 :
            return onIndustryChanged((ObservableField<String>) object, fieldId);
        case 29 :
            return onLastWorkingDayChanged((ObservableField<String>) object, fieldId);
        case 30 :
            return onVisibleWorkingDayChanged((ObservableInt) object, fieldId);
        case 31 :
            return onButtonTextChanged((ObservableField<String>) object, fieldId);
        case 32 :
            return onErrorCompanyChanged((ObservableField<String>) object, fieldId);
        case 33 :
            return onTillCalVisChanged((ObservableInt) object, fieldId);
        case 34 :
            return onSalaryOfferedCountVisChanged((ObservableInt) object, fieldId);
        case 35 :
            return onIndustryBgChanged((BackgroundObservable) object, fieldId);
        case 36 :
            return onOfferedDesignationBgChanged((BackgroundObservable) object, fieldId);
        case 37 :
            return onSalaryAmountChanged((ObservableField<String>) object, fieldId);
        case 38 :
            return onErrorDateTillChanged((ObservableField<String>) object, fieldId);
        case 39 :
            return onSalarynoAmountChanged((ObservableField<String>) object, fieldId);
        case 40 :
            return onEndDateBgChanged((BackgroundObservable) object, fieldId);
        case 41 :
            return onCurrentSalaryVisChanged((ObservableInt) object, fieldId);
        case 42 :
            return onEtTillClickableChanged((ObservableBoolean) object, fieldId);
        case 43 :
            return onSalaryBgChanged((BackgroundObservable) object, fieldId);
        case 44 :
            return onNoSalaryBgChanged((BackgroundObservable) object, fieldId);
        case 45 :
            return onArrowRotationChanged((ObservableField<Float>) object, fieldId);
        case 46 :
            return onNewCompanyChanged((ObservableField<String>) object, fieldId);
        case 47 :
            return onStartDateBgChanged((BackgroundObservable) object, fieldId);
        case 48 :
            return onCurrienciesChanged((ObservableField<String>) object, fieldId);
        case 49 :
            return onErrorNoSalaryAmountChanged((ObservableField<String>) object, fieldId);
        case 50 :
            return onMonthsChanged((ObservableField<String>) object, fieldId);
        case 51 :
            return onHeaderVisibilityChanged((ObservableInt) object, fieldId);
        case 52 :
            return onJobDescChanged((ObservableField<String>) object, fieldId);
        case 53 :
            return onSalaryCountVisChanged((ObservableInt) object, fieldId);
        case 54 :
            return onCompanyChanged((ObservableField<String>) object, fieldId);
        case 55 :
            return onYearsChanged((ObservableField<String>) object, fieldId);
        case 56 :
            return onCurrentCompanyIdChanged((ObservableInt) object, fieldId);
        case 57 :
            return onTillChanged((ObservableField<String>) object, fieldId);
        case 58 :
            return onErrorDateFromChanged((ObservableField<String>) object, fieldId);
        case 59 :
            return onVisNoSalaryAmountChanged((ObservableInt) object, fieldId);
        }
        // Slots outside 0 to 59 are never registered, so reaching this line means the change is
        // not one this binding uses.
        return false;
    }
    /**
     * Every handler follows one rule: only field id 0, the whole-value notification that set sends
     * on ObservableField, ObservableInt and ObservableBoolean, marks the slot's bit. That bit is
     * 1L shifted left by the slot number, here 1L << 0. Any other id returns false and causes no
     * rebind.
     */
    private boolean onSalaryOfferedCountChanged(ObservableField<Spanned> salaryOfferedCountObservable, int fieldId) {
        if (fieldId == 0) {
            // The lock matches the snapshot in executeBindings, so this OR cannot be lost between
            // that method's read and its reset of mDirtyFlags.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the model's errorJTitle, the error shown on zipLayout.
     */
    private boolean onErrorJobTitleChanged(ObservableField<String> errorJobTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 (0x2L) is tested together with bits 60 and 61, as 0x3000000000000002L, in
                // both the read and the write of this error.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds errorNoticePeriod, the error shown on layoutC.
     */
    private boolean onErrorNoticePeriodChanged(ObservableField<String> errorNoticePeriodObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 drives layoutC's error. Of the four lettered layouts, only layoutA and
                // layoutC have an error that can change after the first pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the view model's subtitle, a Spanned shown in subtitleView. It is registered from
     * the view model, not from the model.
     */
    private boolean onSubtitleChanged(ObservableField<Spanned> subtitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is errorMonths, shown on monthsLayout.
     */
    private boolean onErrorMonthsChanged(ObservableField<String> errorMonthsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds jobTitleBg, which restyles phoneEdit, zipEdit and fieldEdit4.
     */
    private boolean onJobTitleBgChanged(BackgroundObservable jobTitleBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the view model's title, shown in titleView.
     */
    private boolean onTitleChanged(ObservableField<String> titleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is errorSalaryAmount, shown on salaryAmountLayout.
     */
    private boolean onErrorSalaryAmountChanged(ObservableField<String> errorSalaryAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds from, the text of emailEdit.
     */
    private boolean onFromChanged(ObservableField<String> fromObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds jobTitle, the text of zipEdit.
     */
    private boolean onJobTitleChanged(ObservableField<String> jobTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is visSalaryAmount, an int passed to visSalaryLayout.setVisibility.
     */
    private boolean onVisSalaryAmountChanged(ObservableInt visSalaryAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds companyBg, the background of nameEdit.
     */
    private boolean onCompanyBgChanged(BackgroundObservable companyBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is visibilityNoticePeriod, which shows or hides chipGroup and noticePeriodLabel
     * together.
     */
    private boolean onVisibilityNoticePeriodChanged(ObservableInt visibilityNoticePeriodObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is errorYears, shown on yearsLayout.
     */
    private boolean onErrorYearsChanged(ObservableField<String> errorYearsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the view model's progressVisibility, applied to progressLayout.
     */
    private boolean onProgressVisibilityChanged(ObservableInt progressVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds lastDayBG, the background of stateEdit.
     */
    private boolean onLastDayBgChanged(BackgroundObservable lastDayBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds offeredDesignation, the text of fieldEdit2.
     */
    private boolean onOfferedDesignationChanged(ObservableField<String> offeredDesignationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds errorLastWorkingDay, the error shown on layoutA.
     */
    private boolean onErrorLastWorkingDayChanged(ObservableField<String> errorLastWorkingDayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds employmentType, the text of phoneEdit.
     */
    private boolean onEmploymentTypeChanged(ObservableField<String> employmentTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the model's errorPIndustry, shown on industryLayout.
     */
    private boolean onErrorIndustryChanged(ObservableField<String> errorIndustryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds workplace, the text of fieldEdit4.
     */
    private boolean onWorkplaceChanged(ObservableField<String> workplaceObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds jobDescBG, the background of cityEdit.
     */
    private boolean onJobDescBgChanged(BackgroundObservable jobDescBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds errorJdesc, the error shown on cityLayout.
     */
    private boolean onErrorJobDescChanged(ObservableField<String> errorJobDescObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 is offerSalaryTitle, the text of offerSalaryTitleView.
     */
    private boolean onOfferSalaryTitleChanged(ObservableField<String> offerSalaryTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 holds newCompanyBG, the background of fieldEdit1.
     */
    private boolean onNewCompanyBgChanged(BackgroundObservable newCompanyBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 holds nocurriencies, the text of subtitleText.
     */
    private boolean onNocurrienciesChanged(ObservableField<String> nocurrienciesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 is salaryCount, a Spanned shown in salaryCountView.
     */
    private boolean onSalaryCountChanged(ObservableField<Spanned> salaryCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 is salaryTitle, the text of salaryTitleView.
     */
    private boolean onSalaryTitleChanged(ObservableField<String> salaryTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 holds industry, the text of addressEdit.
     */
    private boolean onIndustryChanged(ObservableField<String> industryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 holds lastWorkingDay, the text of stateEdit.
     */
    private boolean onLastWorkingDayChanged(ObservableField<String> lastWorkingDayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 holds visibleWorkingDay, the visibility of contentLayout.
     */
    private boolean onVisibleWorkingDayChanged(ObservableInt visibleWorkingDayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 is the view model's buttonText, set on actionButton. Because it comes from the view
     * model, it is read after the model block.
     */
    private boolean onButtonTextChanged(ObservableField<String> buttonTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 holds errorCompany, the error shown on titleLayout.
     */
    private boolean onErrorCompanyChanged(ObservableField<String> errorCompanyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 is tillCalVis, the visibility of tillCalendarIcon.
     */
    private boolean onTillCalVisChanged(ObservableInt tillCalVisObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 is salaryOfferedCountVis, the visibility of salaryOfferedCountView. It is kept apart
     * from slot 0, which holds that view's text.
     */
    private boolean onSalaryOfferedCountVisChanged(ObservableInt salaryOfferedCountVisObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 holds industryBG, the background of addressEdit.
     */
    private boolean onIndustryBgChanged(BackgroundObservable industryBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 holds offeredDesignationBG, the background of fieldEdit2.
     */
    private boolean onOfferedDesignationBgChanged(BackgroundObservable offeredDesignationBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 holds salaryAmount, the text of descriptionEdit; its dirty bit is 1L << 37, which
     * is 0x2000000000L.
     */
    private boolean onSalaryAmountChanged(ObservableField<String> salaryAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38 is errorDateTill, shown on tillLayout.
     */
    private boolean onErrorDateTillChanged(ObservableField<String> errorDateTillObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39 is salarynoAmount, written into noSalaryEditText through UtilsKt.setEditTextValue.
     */
    private boolean onSalarynoAmountChanged(ObservableField<String> salarynoAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40 holds endDateBG, the background of fieldEdit3.
     */
    private boolean onEndDateBgChanged(BackgroundObservable endDateBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 is currentSalaryVis, the visibility of currentSalaryContainer.
     */
    private boolean onCurrentSalaryVisChanged(ObservableInt currentSalaryVisObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 42 holds etTillClickableEnable. A change also re-binds the date listener so fieldEdit3
     * keeps it.
     */
    private boolean onEtTillClickableChanged(ObservableBoolean etTillClickableObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 43 holds salaryBG, the background of descriptionEdit.
     */
    private boolean onSalaryBgChanged(BackgroundObservable salaryBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 44 is noSalaryBG, applied to noSalaryEditText.
     */
    private boolean onNoSalaryBgChanged(BackgroundObservable noSalaryBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 45 is the view model's arrowRotation, a Float applied to all seven chevrons.
     */
    private boolean onArrowRotationChanged(ObservableField<Float> arrowRotationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46 holds newCompany, the text of fieldEdit1.
     */
    private boolean onNewCompanyChanged(ObservableField<String> newCompanyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 47 holds startDateBG, the background of emailEdit.
     */
    private boolean onStartDateBgChanged(BackgroundObservable startDateBgObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 48 holds curriencies, the text of headerText.
     */
    private boolean onCurrienciesChanged(ObservableField<String> currienciesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 49 is errorNoSalaryAmount, shown on noSalaryLayout.
     */
    private boolean onErrorNoSalaryAmountChanged(ObservableField<String> errorNoSalaryAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 50 holds months, the text of countryEdit.
     */
    private boolean onMonthsChanged(ObservableField<String> monthsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 51 is the view model's headerVisibility, applied to headerContainer.
     */
    private boolean onHeaderVisibilityChanged(ObservableInt headerVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 52 holds jobDesc, the text of cityEdit.
     */
    private boolean onJobDescChanged(ObservableField<String> jobDescObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 53 is salaryCountVis, the visibility of salaryCountView.
     */
    private boolean onSalaryCountVisChanged(ObservableInt salaryCountVisObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 54 holds company, the text of nameEdit.
     */
    private boolean onCompanyChanged(ObservableField<String> companyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 55 holds years, the text of fieldEdit5.
     */
    private boolean onYearsChanged(ObservableField<String> yearsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 56 is the model's current company id, an int handed to radioGroup as the id of the
     * button to check.
     */
    private boolean onCurrentCompanyIdChanged(ObservableInt currentCompanyIdObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 57 holds till, the text of fieldEdit3.
     */
    private boolean onTillChanged(ObservableField<String> tillObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 58 holds errorDateFrom, the error shown on emailLayout.
     */
    private boolean onErrorDateFromChanged(ObservableField<String> errorDateFromObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 59 is visNoSalaryAmount, the visibility of salaryLayout. It is the last slot before
     * bits 60 and 61, which mark the whole binding rather than an observable.
     */
    private boolean onVisNoSalaryAmountChanged(ObservableInt visNoSalaryAmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the base class flushes a scheduled rebind. It first reads the dirty values, then
     * writes each view whose bits are set, so observables can change many times between passes and
     * the views see only the latest value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock. A change that arrives while views are
        // being written therefore sets a fresh bit and schedules another pass, instead of being
        // cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile. That call also sets bit 60 and triggers a further pass.
        EmploymentViewModel viewModel = mViewModel;
        // Each value starts at null, 0, 0.0F or false and is overwritten only inside its read
        // block. Each write below tests the same mask as its read, so these defaults reach a view
        // only when the view model, the model or the observable is null.
        float arrowRotation = 0.0F;
        ActionButtonClickListener actionButtonClickListenerValue = null;
        TillTextWatcher tillTextWatcherValue = null;
        YearsTextWatcher yearsTextWatcherValue = null;
        NoSalaryAfterTextWatcher noSalaryAfterTextWatcherValue = null;
        FieldTextWatcher fieldTextWatcherValue = null;
        FromTextWatcher fromTextWatcherValue = null;
        RadioCheckListener radioCheckListenerValue = null;
        JobDescTextWatcher jobDescTextWatcherValue = null;
        DateClickListener dateClickListenerValue = null;
        LastWorkingDayTextWatcher lastWorkingDayTextWatcherValue = null;
        ViewClickListener viewClickListenerValue = null;
        MonthsTextWatcher monthsTextWatcherValue = null;
        CompanyTextWatcher companyTextWatcherValue = null;
        IndustryTextWatcher industryTextWatcherValue = null;
        LastWorkingDayClickListener lastWorkingDayClickListenerValue = null;
        SalaryAfterTextWatcher salaryAfterTextWatcherValue = null;
        int progressVisibilityValue = 0;
        Spanned subtitleValue = null;
        String titleValue = null;
        String buttonTextValue = null;
        int headerVisibilityValue = 0;
        Spanned salaryOfferedCountValue = null;
        String errorJobTitleValue = null;
        String errorNoticePeriodValue = null;
        String errorMonthsValue = null;
        BackgroundObservable jobTitleBg = null;
        String errorSalaryAmountValue = null;
        String fromValue = null;
        String jobTitleValue = null;
        int visSalaryAmountValue = 0;
        BackgroundObservable companyBg = null;
        int visibilityNoticePeriodValue = 0;
        String errorYearsValue = null;
        BackgroundObservable lastDayBG = null;
        String offeredDesignationValue = null;
        String errorLastWorkingDayValue = null;
        String employmentTypeValue = null;
        String errorIndustryValue = null;
        String workplaceValue = null;
        BackgroundObservable jobDescBG = null;
        String errorJobDescValue = null;
        String offerSalaryTitleValue = null;
        BackgroundObservable newCompanyBG = null;
        String nocurrienciesValue = null;
        Spanned salaryCountValue = null;
        String salaryTitleValue = null;
        String industryValue = null;
        String lastWorkingDayValue = null;
        int visibleWorkingDayValue = 0;
        String errorCompanyValue = null;
        int tillCalVisValue = 0;
        int salaryOfferedCountVisValue = 0;
        BackgroundObservable industryBG = null;
        BackgroundObservable offeredDesignationBG = null;
        String salaryAmountValue = null;
        String errorDateTillValue = null;
        String salarynoAmountValue = null;
        BackgroundObservable endDateBG = null;
        int currentSalaryVisValue = 0;
        boolean etTillClickableValue = false;
        BackgroundObservable salaryBG = null;
        BackgroundObservable noSalaryBG = null;
        String newCompanyValue = null;
        BackgroundObservable startDateBG = null;
        String currienciesValue = null;
        String errorNoSalaryAmountValue = null;
        String monthsValue = null;
        String jobDescValue = null;
        int salaryCountVisValue = 0;
        String companyValue = null;
        String yearsValue = null;
        int currentCompanyIdValue = 0;
        String tillValue = null;
        String errorDateFromValue = null;
        int visNoSalaryAmountValue = 0;

        // 0x3fffffffffffffffL covers bits 0 to 61, every bit this class sets. With no bit set,
        // nothing is read, and no write block below matches either.
        if ((dirtyFlags & 0x3fffffffffffffffL) != 0L) {

            // listeners bound to the current view model
            if ((dirtyFlags & 0x3000000000000000L) != 0L && viewModel != null) {
                // Each holder is allocated once here and then reused on later passes.
                if (fromTextWatcher == null) {
                    fromTextWatcher = new FromTextWatcher();
                }
                // bind returns the holder because viewModel is non-null here. With a null view
                // model the whole block is skipped, every listener value stays null, and the
                // bit-60/61 block below then detaches the old listeners.
                fromTextWatcherValue = fromTextWatcher.bind(viewModel);
                if (lastWorkingDayTextWatcher == null) {
                    lastWorkingDayTextWatcher = new LastWorkingDayTextWatcher();
                }
                lastWorkingDayTextWatcherValue = lastWorkingDayTextWatcher.bind(viewModel);
                if (viewClickListener == null) {
                    viewClickListener = new ViewClickListener();
                }
                viewClickListenerValue = viewClickListener.bind(viewModel);
                if (industryTextWatcher == null) {
                    industryTextWatcher = new IndustryTextWatcher();
                }
                industryTextWatcherValue = industryTextWatcher.bind(viewModel);
                if (fieldTextWatcher == null) {
                    fieldTextWatcher = new FieldTextWatcher();
                }
                fieldTextWatcherValue = fieldTextWatcher.bind(viewModel);
                if (actionButtonClickListener == null) {
                    actionButtonClickListener = new ActionButtonClickListener();
                }
                actionButtonClickListenerValue = actionButtonClickListener.bind(viewModel);
                if (yearsTextWatcher == null) {
                    yearsTextWatcher = new YearsTextWatcher();
                }
                yearsTextWatcherValue = yearsTextWatcher.bind(viewModel);
                if (noSalaryAfterTextWatcher == null) {
                    noSalaryAfterTextWatcher = new NoSalaryAfterTextWatcher();
                }
                noSalaryAfterTextWatcherValue = noSalaryAfterTextWatcher.bind(viewModel);
                if (monthsTextWatcher == null) {
                    monthsTextWatcher = new MonthsTextWatcher();
                }
                monthsTextWatcherValue = monthsTextWatcher.bind(viewModel);
                if (tillTextWatcher == null) {
                    tillTextWatcher = new TillTextWatcher();
                }
                tillTextWatcherValue = tillTextWatcher.bind(viewModel);
                if (salaryAfterTextWatcher == null) {
                    salaryAfterTextWatcher = new SalaryAfterTextWatcher();
                }
                salaryAfterTextWatcherValue = salaryAfterTextWatcher.bind(viewModel);
                if (lastWorkingDayClickListener == null) {
                    lastWorkingDayClickListener = new LastWorkingDayClickListener();
                }
                // Bound with the other holders, while DateClickListener, which also handles clicks
                // on a date input, is bound after the model block.
                lastWorkingDayClickListenerValue = lastWorkingDayClickListener.bind(viewModel);
                if (radioCheckListener == null) {
                    radioCheckListener = new RadioCheckListener();
                }
                // Later handed to RadioGroupBindingAdapter.setListeners with a null
                // attribute-change listener, so it becomes the group's checked-change listener
                // directly.
                radioCheckListenerValue = radioCheckListener.bind(viewModel);
                if (companyTextWatcher == null) {
                    companyTextWatcher = new CompanyTextWatcher();
                }
                companyTextWatcherValue = companyTextWatcher.bind(viewModel);
                if (jobDescTextWatcher == null) {
                    jobDescTextWatcher = new JobDescTextWatcher();
                }
                jobDescTextWatcherValue = jobDescTextWatcher.bind(viewModel);
            }
            // Subtitle, title and progress visibility come from the view model itself, so they are
            // read here, before getModel, and stay valid even when the model is null.
            if ((dirtyFlags & 0x3000000000000008L) != 0L) {
                ObservableField<Spanned> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // updateRegistration moves slot 3's listener to the observable now returned and
                // drops the one on any older observable. Passing null only unregisters, so a null
                // view model leaves the slot unwatched.
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitleValue = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x3000000000000040L) != 0L) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(6, viewModelTitle);
                if (viewModelTitle != null) {
                    titleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x3000000000004000L) != 0L) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(14, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibilityValue = viewModelProgressVisibility.get();
                }
            }
            // The mask is bits 0 to 61 minus 3, 6, 14, 31, 45 and 51, the six slots read straight
            // from the view model. getModel is called once, and its result is shared by every read
            // below.
            if ((dirtyFlags & 0x3ff7dfff7fffbfb7L) != 0L) {
                EmploymentModel model = null;
                if (viewModel != null) {
                    // A null model leaves every model value at its default. Each block it enters
                    // still calls updateRegistration with null, which clears that slot's old
                    // registration.
                    model = viewModel.getModel();
                }
                if ((dirtyFlags & 0x3000000000000001L) != 0L) {
                    ObservableField<Spanned> modelSalaryOfferedCount = null;
                    if (model != null) {
                        modelSalaryOfferedCount = model.getSalaryOfferedCount();
                    }
                    // Registered even when the value is null, so a later set on this field still
                    // dirties bit 0.
                    updateRegistration(0, modelSalaryOfferedCount);
                    if (modelSalaryOfferedCount != null) {
                        salaryOfferedCountValue = modelSalaryOfferedCount.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000002L) != 0L) {
                    ObservableField<String> modelErrorJTitle = null;
                    if (model != null) {
                        modelErrorJTitle = model.getErrorJTitle();
                    }
                    updateRegistration(1, modelErrorJTitle);
                    if (modelErrorJTitle != null) {
                        errorJobTitleValue = modelErrorJTitle.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000004L) != 0L) {
                    ObservableField<String> modelErrorNoticePeriod = null;
                    if (model != null) {
                        modelErrorNoticePeriod = model.getErrorNoticePeriod();
                    }
                    updateRegistration(2, modelErrorNoticePeriod);
                    if (modelErrorNoticePeriod != null) {
                        errorNoticePeriodValue = modelErrorNoticePeriod.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000010L) != 0L) {
                    ObservableField<String> modelErrorMonths = null;
                    if (model != null) {
                        modelErrorMonths = model.getErrorMonths();
                    }
                    updateRegistration(4, modelErrorMonths);
                    if (modelErrorMonths != null) {
                        errorMonthsValue = modelErrorMonths.get();
                    }
                }
                // Background observables are only fetched and registered here. The object itself,
                // possibly null, goes to BackgroundBindings.applyBackground in the write phase.
                if ((dirtyFlags & 0x3000000000000020L) != 0L) {
                    if (model != null) {
                        jobTitleBg = model.getJobTitleBg();
                    }
                    updateRegistration(5, jobTitleBg);
                }
                if ((dirtyFlags & 0x3000000000000080L) != 0L) {
                    ObservableField<String> modelErrorSalaryAmount = null;
                    if (model != null) {
                        modelErrorSalaryAmount = model.getErrorSalaryAmount();
                    }
                    updateRegistration(7, modelErrorSalaryAmount);
                    if (modelErrorSalaryAmount != null) {
                        errorSalaryAmountValue = modelErrorSalaryAmount.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000100L) != 0L) {
                    ObservableField<String> modelFrom = null;
                    if (model != null) {
                        modelFrom = model.getFrom();
                    }
                    updateRegistration(8, modelFrom);
                    if (modelFrom != null) {
                        fromValue = modelFrom.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000200L) != 0L) {
                    ObservableField<String> modelJobTitle = null;
                    if (model != null) {
                        modelJobTitle = model.getJobTitle();
                    }
                    updateRegistration(9, modelJobTitle);
                    if (modelJobTitle != null) {
                        jobTitleValue = modelJobTitle.get();
                    }
                }
                // Visibility ints default to 0 when the model is null, which is View.VISIBLE, not
                // GONE.
                if ((dirtyFlags & 0x3000000000000400L) != 0L) {
                    ObservableInt modelVisSalaryAmount = null;
                    if (model != null) {
                        modelVisSalaryAmount = model.getVisSalaryAmount();
                    }
                    updateRegistration(10, modelVisSalaryAmount);
                    if (modelVisSalaryAmount != null) {
                        visSalaryAmountValue = modelVisSalaryAmount.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000000800L) != 0L) {
                    if (model != null) {
                        companyBg = model.getCompanyBg();
                    }
                    updateRegistration(11, companyBg);
                }
                if ((dirtyFlags & 0x3000000000001000L) != 0L) {
                    ObservableInt modelVisibilityNoticePeriod = null;
                    if (model != null) {
                        modelVisibilityNoticePeriod = model.getVisibilityNoticePeriod();
                    }
                    updateRegistration(12, modelVisibilityNoticePeriod);
                    if (modelVisibilityNoticePeriod != null) {
                        visibilityNoticePeriodValue = modelVisibilityNoticePeriod.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000002000L) != 0L) {
                    ObservableField<String> modelErrorYears = null;
                    if (model != null) {
                        modelErrorYears = model.getErrorYears();
                    }
                    updateRegistration(13, modelErrorYears);
                    if (modelErrorYears != null) {
                        errorYearsValue = modelErrorYears.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000008000L) != 0L) {
                    if (model != null) {
                        lastDayBG = model.getLastDayBG();
                    }
                    updateRegistration(15, lastDayBG);
                }
                if ((dirtyFlags & 0x3000000000010000L) != 0L) {
                    ObservableField<String> modelOfferedDesignation = null;
                    if (model != null) {
                        modelOfferedDesignation = model.getOfferedDesignation();
                    }
                    updateRegistration(16, modelOfferedDesignation);
                    if (modelOfferedDesignation != null) {
                        offeredDesignationValue = modelOfferedDesignation.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000020000L) != 0L) {
                    ObservableField<String> modelErrorLastWorkingDay = null;
                    if (model != null) {
                        modelErrorLastWorkingDay = model.getErrorLastWorkingDay();
                    }
                    updateRegistration(17, modelErrorLastWorkingDay);
                    if (modelErrorLastWorkingDay != null) {
                        errorLastWorkingDayValue = modelErrorLastWorkingDay.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000040000L) != 0L) {
                    ObservableField<String> modelEmploymentType = null;
                    if (model != null) {
                        modelEmploymentType = model.getEmploymentType();
                    }
                    updateRegistration(18, modelEmploymentType);
                    if (modelEmploymentType != null) {
                        employmentTypeValue = modelEmploymentType.get();
                    }
                }
                // The getter is getErrorPIndustry, while the handler for slot 19 is
                // onErrorIndustryChanged; the value ends up on industryLayout.
                if ((dirtyFlags & 0x3000000000080000L) != 0L) {
                    ObservableField<String> modelErrorPIndustry = null;
                    if (model != null) {
                        modelErrorPIndustry = model.getErrorPIndustry();
                    }
                    updateRegistration(19, modelErrorPIndustry);
                    if (modelErrorPIndustry != null) {
                        errorIndustryValue = modelErrorPIndustry.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000100000L) != 0L) {
                    ObservableField<String> modelWorkplace = null;
                    if (model != null) {
                        modelWorkplace = model.getWorkplace();
                    }
                    updateRegistration(20, modelWorkplace);
                    if (modelWorkplace != null) {
                        workplaceValue = modelWorkplace.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000200000L) != 0L) {
                    if (model != null) {
                        jobDescBG = model.getJobDescBG();
                    }
                    updateRegistration(21, jobDescBG);
                }
                if ((dirtyFlags & 0x3000000000400000L) != 0L) {
                    ObservableField<String> modelErrorJdesc = null;
                    if (model != null) {
                        modelErrorJdesc = model.getErrorJdesc();
                    }
                    updateRegistration(22, modelErrorJdesc);
                    if (modelErrorJdesc != null) {
                        errorJobDescValue = modelErrorJdesc.get();
                    }
                }
                if ((dirtyFlags & 0x3000000000800000L) != 0L) {
                    ObservableField<String> modelOfferSalaryTitle = null;
                    if (model != null) {
                        modelOfferSalaryTitle = model.getOfferSalaryTitle();
                    }
                    updateRegistration(23, modelOfferSalaryTitle);
                    if (modelOfferSalaryTitle != null) {
                        offerSalaryTitleValue = modelOfferSalaryTitle.get();
                    }
                }
                if ((dirtyFlags & 0x3000000001000000L) != 0L) {
                    if (model != null) {
                        newCompanyBG = model.getNewCompanyBG();
                    }
                    updateRegistration(24, newCompanyBG);
                }
                if ((dirtyFlags & 0x3000000002000000L) != 0L) {
                    ObservableField<String> modelNocurriencies = null;
                    if (model != null) {
                        modelNocurriencies = model.getNocurriencies();
                    }
                    updateRegistration(25, modelNocurriencies);
                    if (modelNocurriencies != null) {
                        nocurrienciesValue = modelNocurriencies.get();
                    }
                }
                if ((dirtyFlags & 0x3000000004000000L) != 0L) {
                    ObservableField<Spanned> modelSalaryCount = null;
                    if (model != null) {
                        modelSalaryCount = model.getSalaryCount();
                    }
                    updateRegistration(26, modelSalaryCount);
                    if (modelSalaryCount != null) {
                        salaryCountValue = modelSalaryCount.get();
                    }
                }
                if ((dirtyFlags & 0x3000000008000000L) != 0L) {
                    ObservableField<String> modelSalaryTitle = null;
                    if (model != null) {
                        modelSalaryTitle = model.getSalaryTitle();
                    }
                    updateRegistration(27, modelSalaryTitle);
                    if (modelSalaryTitle != null) {
                        salaryTitleValue = modelSalaryTitle.get();
                    }
                }
                if ((dirtyFlags & 0x3000000010000000L) != 0L) {
                    ObservableField<String> modelIndustry = null;
                    if (model != null) {
                        modelIndustry = model.getIndustry();
                    }
                    updateRegistration(28, modelIndustry);
                    if (modelIndustry != null) {
                        industryValue = modelIndustry.get();
                    }
                }
                if ((dirtyFlags & 0x3000000020000000L) != 0L) {
                    ObservableField<String> modelLastWorkingDay = null;
                    if (model != null) {
                        modelLastWorkingDay = model.getLastWorkingDay();
                    }
                    updateRegistration(29, modelLastWorkingDay);
                    if (modelLastWorkingDay != null) {
                        lastWorkingDayValue = modelLastWorkingDay.get();
                    }
                }
                if ((dirtyFlags & 0x3000000040000000L) != 0L) {
                    ObservableInt modelVisibleWorkingDay = null;
                    if (model != null) {
                        modelVisibleWorkingDay = model.getVisibleWorkingDay();
                    }
                    updateRegistration(30, modelVisibleWorkingDay);
                    if (modelVisibleWorkingDay != null) {
                        visibleWorkingDayValue = modelVisibleWorkingDay.get();
                    }
                }
                if ((dirtyFlags & 0x3000000100000000L) != 0L) {
                    ObservableField<String> modelErrorCompany = null;
                    if (model != null) {
                        modelErrorCompany = model.getErrorCompany();
                    }
                    updateRegistration(32, modelErrorCompany);
                    if (modelErrorCompany != null) {
                        errorCompanyValue = modelErrorCompany.get();
                    }
                }
                if ((dirtyFlags & 0x3000000200000000L) != 0L) {
                    ObservableInt modelTillCalVis = null;
                    if (model != null) {
                        modelTillCalVis = model.getTillCalVis();
                    }
                    updateRegistration(33, modelTillCalVis);
                    if (modelTillCalVis != null) {
                        tillCalVisValue = modelTillCalVis.get();
                    }
                }
                if ((dirtyFlags & 0x3000000400000000L) != 0L) {
                    ObservableInt modelSalaryOfferedCountVis = null;
                    if (model != null) {
                        modelSalaryOfferedCountVis = model.getSalaryOfferedCountVis();
                    }
                    updateRegistration(34, modelSalaryOfferedCountVis);
                    if (modelSalaryOfferedCountVis != null) {
                        salaryOfferedCountVisValue = modelSalaryOfferedCountVis.get();
                    }
                }
                if ((dirtyFlags & 0x3000000800000000L) != 0L) {
                    if (model != null) {
                        industryBG = model.getIndustryBG();
                    }
                    updateRegistration(35, industryBG);
                }
                if ((dirtyFlags & 0x3000001000000000L) != 0L) {
                    if (model != null) {
                        offeredDesignationBG = model.getOfferedDesignationBG();
                    }
                    updateRegistration(36, offeredDesignationBG);
                }
                if ((dirtyFlags & 0x3000002000000000L) != 0L) {
                    ObservableField<String> modelSalaryAmount = null;
                    if (model != null) {
                        modelSalaryAmount = model.getSalaryAmount();
                    }
                    updateRegistration(37, modelSalaryAmount);
                    if (modelSalaryAmount != null) {
                        salaryAmountValue = modelSalaryAmount.get();
                    }
                }
                if ((dirtyFlags & 0x3000004000000000L) != 0L) {
                    ObservableField<String> modelErrorDateTill = null;
                    if (model != null) {
                        modelErrorDateTill = model.getErrorDateTill();
                    }
                    updateRegistration(38, modelErrorDateTill);
                    if (modelErrorDateTill != null) {
                        errorDateTillValue = modelErrorDateTill.get();
                    }
                }
                if ((dirtyFlags & 0x3000008000000000L) != 0L) {
                    ObservableField<String> modelSalarynoAmount = null;
                    if (model != null) {
                        modelSalarynoAmount = model.getSalarynoAmount();
                    }
                    updateRegistration(39, modelSalarynoAmount);
                    if (modelSalarynoAmount != null) {
                        salarynoAmountValue = modelSalarynoAmount.get();
                    }
                }
                // endDateBG stays registered, and is applied to fieldEdit3, whether or not that
                // input is enabled.
                if ((dirtyFlags & 0x3000010000000000L) != 0L) {
                    if (model != null) {
                        endDateBG = model.getEndDateBG();
                    }
                    updateRegistration(40, endDateBG);
                }
                if ((dirtyFlags & 0x3000020000000000L) != 0L) {
                    ObservableInt modelCurrentSalaryVis = null;
                    if (model != null) {
                        modelCurrentSalaryVis = model.getCurrentSalaryVis();
                    }
                    updateRegistration(41, modelCurrentSalaryVis);
                    if (modelCurrentSalaryVis != null) {
                        currentSalaryVisValue = modelCurrentSalaryVis.get();
                    }
                }
                // isEtTillClickableEnable returns an ObservableBoolean. A null one leaves
                // etTillClickableValue false, which later disables fieldEdit3 and makes it
                // non-clickable.
                if ((dirtyFlags & 0x3000040000000000L) != 0L) {
                    ObservableBoolean modelEtTillClickableEnable = null;
                    if (model != null) {
                        modelEtTillClickableEnable = model.isEtTillClickableEnable();
                    }
                    updateRegistration(42, modelEtTillClickableEnable);
                    if (modelEtTillClickableEnable != null) {
                        etTillClickableValue = modelEtTillClickableEnable.get();
                    }
                }
                if ((dirtyFlags & 0x3000080000000000L) != 0L) {
                    if (model != null) {
                        salaryBG = model.getSalaryBG();
                    }
                    updateRegistration(43, salaryBG);
                }
                if ((dirtyFlags & 0x3000100000000000L) != 0L) {
                    if (model != null) {
                        noSalaryBG = model.getNoSalaryBG();
                    }
                    updateRegistration(44, noSalaryBG);
                }
                if ((dirtyFlags & 0x3000400000000000L) != 0L) {
                    ObservableField<String> modelNewCompany = null;
                    if (model != null) {
                        modelNewCompany = model.getNewCompany();
                    }
                    updateRegistration(46, modelNewCompany);
                    if (modelNewCompany != null) {
                        newCompanyValue = modelNewCompany.get();
                    }
                }
                if ((dirtyFlags & 0x3000800000000000L) != 0L) {
                    if (model != null) {
                        startDateBG = model.getStartDateBG();
                    }
                    updateRegistration(47, startDateBG);
                }
                // curriencies and nocurriencies (slot 25) are read here, but they are written back
                // only by listeners installed once, on bit 61.
                if ((dirtyFlags & 0x3001000000000000L) != 0L) {
                    ObservableField<String> modelCurriencies = null;
                    if (model != null) {
                        modelCurriencies = model.getCurriencies();
                    }
                    updateRegistration(48, modelCurriencies);
                    if (modelCurriencies != null) {
                        currienciesValue = modelCurriencies.get();
                    }
                }
                if ((dirtyFlags & 0x3002000000000000L) != 0L) {
                    ObservableField<String> modelErrorNoSalaryAmount = null;
                    if (model != null) {
                        modelErrorNoSalaryAmount = model.getErrorNoSalaryAmount();
                    }
                    updateRegistration(49, modelErrorNoSalaryAmount);
                    if (modelErrorNoSalaryAmount != null) {
                        errorNoSalaryAmountValue = modelErrorNoSalaryAmount.get();
                    }
                }
                if ((dirtyFlags & 0x3004000000000000L) != 0L) {
                    ObservableField<String> modelMonths = null;
                    if (model != null) {
                        modelMonths = model.getMonths();
                    }
                    updateRegistration(50, modelMonths);
                    if (modelMonths != null) {
                        monthsValue = modelMonths.get();
                    }
                }
                if ((dirtyFlags & 0x3010000000000000L) != 0L) {
                    ObservableField<String> modelJobDesc = null;
                    if (model != null) {
                        modelJobDesc = model.getJobDesc();
                    }
                    updateRegistration(52, modelJobDesc);
                    if (modelJobDesc != null) {
                        jobDescValue = modelJobDesc.get();
                    }
                }
                if ((dirtyFlags & 0x3020000000000000L) != 0L) {
                    ObservableInt modelSalaryCountVis = null;
                    if (model != null) {
                        modelSalaryCountVis = model.getSalaryCountVis();
                    }
                    updateRegistration(53, modelSalaryCountVis);
                    if (modelSalaryCountVis != null) {
                        salaryCountVisValue = modelSalaryCountVis.get();
                    }
                }
                if ((dirtyFlags & 0x3040000000000000L) != 0L) {
                    ObservableField<String> modelCompany = null;
                    if (model != null) {
                        modelCompany = model.getCompany();
                    }
                    updateRegistration(54, modelCompany);
                    if (modelCompany != null) {
                        companyValue = modelCompany.get();
                    }
                }
                if ((dirtyFlags & 0x3080000000000000L) != 0L) {
                    ObservableField<String> modelYears = null;
                    if (model != null) {
                        modelYears = model.getYears();
                    }
                    updateRegistration(55, modelYears);
                    if (modelYears != null) {
                        yearsValue = modelYears.get();
                    }
                }
                // The getter is spelled getCurrentCompantyId. Its int goes to setCheckedButton as
                // a radio button id.
                if ((dirtyFlags & 0x3100000000000000L) != 0L) {
                    ObservableInt modelCurrentCompanyId = null;
                    if (model != null) {
                        modelCurrentCompanyId = model.getCurrentCompantyId();
                    }
                    updateRegistration(56, modelCurrentCompanyId);
                    if (modelCurrentCompanyId != null) {
                        currentCompanyIdValue = modelCurrentCompanyId.get();
                    }
                }
                if ((dirtyFlags & 0x3200000000000000L) != 0L) {
                    ObservableField<String> modelTill = null;
                    if (model != null) {
                        modelTill = model.getTill();
                    }
                    updateRegistration(57, modelTill);
                    if (modelTill != null) {
                        tillValue = modelTill.get();
                    }
                }
                if ((dirtyFlags & 0x3400000000000000L) != 0L) {
                    ObservableField<String> modelErrorDateFrom = null;
                    if (model != null) {
                        modelErrorDateFrom = model.getErrorDateFrom();
                    }
                    updateRegistration(58, modelErrorDateFrom);
                    if (modelErrorDateFrom != null) {
                        errorDateFromValue = modelErrorDateFrom.get();
                    }
                }
                // Slot 59 is the last model read in this pass.
                if ((dirtyFlags & 0x3800000000000000L) != 0L) {
                    ObservableInt modelVisNoSalaryAmount = null;
                    if (model != null) {
                        modelVisNoSalaryAmount = model.getVisNoSalaryAmount();
                    }
                    updateRegistration(59, modelVisNoSalaryAmount);
                    if (modelVisNoSalaryAmount != null) {
                        visNoSalaryAmountValue = modelVisNoSalaryAmount.get();
                    }
                }
            }
            // buttonText comes from the view model, so it is read outside the model block, after
            // it.
            if ((dirtyFlags & 0x3000000080000000L) != 0L) {
                ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateRegistration(31, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonTextValue = viewModelButtonText.get();
                }
            }
            // The mask holds bit 42 (etTillClickableEnable) as well as bits 60 and 61 because the
            // fieldEdit3 click binding below reads dateClickListenerValue whenever bit 42 alone is
            // dirty. If bit 42 were dropped here, that pass would hand fieldEdit3 a null listener,
            // and its click would do nothing until the next full rebind. emailEdit takes the same
            // value, but only in the bit 60/61 block, which this mask already covers.
            if ((dirtyFlags & 0x3000040000000000L) != 0L && viewModel != null) {
                // Created on first use like the other holders. When viewModel is null the value
                // stays null, so both emailEdit and fieldEdit3 receive a null click listener.
                if (dateClickListener == null) {
                    dateClickListener = new DateClickListener();
                }
                dateClickListenerValue = dateClickListener.bind(viewModel);
            }
            // arrowRotation is an ObservableField<Float>, so its value goes through safeUnbox
            // rather than a plain get.
            if ((dirtyFlags & 0x3000200000000000L) != 0L) {
                ObservableField<Float> viewModelArrowRotation = null;
                if (viewModel != null) {
                    viewModelArrowRotation = viewModel.getArrowRotation();
                }
                updateRegistration(45, viewModelArrowRotation);
                // safeUnbox turns a null Float into 0.0F, so a missing view model, field or value
                // leaves all seven chevrons at rotation 0.
                arrowRotation = ViewDataBinding.safeUnbox(viewModelArrowRotation != null ? viewModelArrowRotation.get() : null);
            }
            // Read from the view model, like slots 3, 6, 14, 31 and 45.
            if ((dirtyFlags & 0x3008000000000000L) != 0L) {
                ObservableInt viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    viewModelHeaderVisibility = viewModel.getHeaderVisibility();
                }
                updateRegistration(51, viewModelHeaderVisibility);
                if (viewModelHeaderVisibility != null) {
                    headerVisibilityValue = viewModelHeaderVisibility.get();
                }
            }
        }
        // This runs only on bits 60 and 61, with the listener values from the first block, which
        // are all null for a null view model. phoneEdit, zipEdit and fieldEdit4
        // share one FieldTextWatcher instance. Most inputs share one ViewClickListener, which
        // passes the clicked view on.
        if ((dirtyFlags & 0x3000000000000000L) != 0L) {
            // With a null view model every value in this block is null, so each setOnClickListener
            // call clears the listener the previous view model left.
            this.actionButton.setOnClickListener(actionButtonClickListenerValue);
            this.titleLayout.setOnClickListener(viewClickListenerValue);
            this.nameEdit.setOnClickListener(viewClickListenerValue);
            // setTextWatcher swaps out the watcher it put on the view before. Because
            // companyEditAttrChanged is never null, nameEdit always keeps a watcher, and that
            // watcher does nothing while no view model is bound.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, companyTextWatcherValue, null, companyEditAttrChanged);
            // The after-text argument is used here, so SalaryAfterTextWatcher runs once each edit
            // is applied. salaryAmountEditAttrChanged, called during the change, has already
            // stored the text by then.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, salaryAfterTextWatcherValue, salaryAmountEditAttrChanged);
            this.phoneEdit.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, fieldTextWatcherValue, null, employmentTypeEditAttrChanged);
            // emailEdit's click goes to the date listener, which this block installs whenever bit
            // 60 or 61 is set.
            this.emailEdit.setOnClickListener(dateClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, fromTextWatcherValue, null, fromEditAttrChanged);
            this.addressEdit.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, industryTextWatcherValue, null, industryEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, jobDescTextWatcherValue, null, jobDescEditAttrChanged);
            this.zipEdit.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.zipEdit, null, fieldTextWatcherValue, null, jobTitleEditAttrChanged);
            // stateEdit is the only view given LastWorkingDayClickListener as its click listener.
            this.stateEdit.setOnClickListener(lastWorkingDayClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, lastWorkingDayTextWatcherValue, null, lastWorkingDayEditAttrChanged);
            this.countryEdit.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.countryEdit, null, monthsTextWatcherValue, null, monthsEditAttrChanged);
            this.fieldEdit1.setOnClickListener(viewClickListenerValue);
            // fieldEdit3 gets its watcher here, but its click listener and clickability are set
            // only in the bit-42 block below.
            TextViewBindingAdapter.setTextWatcher(this.fieldEdit3, null, tillTextWatcherValue, null, tillEditAttrChanged);
            this.fieldEdit4.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.fieldEdit4, null, fieldTextWatcherValue, null, workplaceEditAttrChanged);
            this.fieldEdit5.setOnClickListener(viewClickListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.fieldEdit5, null, yearsTextWatcherValue, null, yearsEditAttrChanged);
            this.iconImage.setOnClickListener(viewClickListenerValue);
            this.closeImage.setOnClickListener(viewClickListenerValue);
            this.yearsLayout.setOnClickListener(viewClickListenerValue);
            this.monthsLayout.setOnClickListener(viewClickListenerValue);
            // Only an after-text callback is passed here. With a null view model all four
            // arguments are null, and the adapter removes the watcher it had put on
            // noSalaryEditText; the model write-back for this view goes through the UtilsKt
            // listener instead.
            TextViewBindingAdapter.setTextWatcher(this.noSalaryEditText, null, null, noSalaryAfterTextWatcherValue, null);
            // A null listener, as with a null view model, leaves radioGroup without a
            // checked-change listener.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, radioCheckListenerValue, null);
            this.headerText.setOnClickListener(viewClickListenerValue);
            this.subtitleText.setOnClickListener(viewClickListenerValue);
        }
        if ((dirtyFlags & 0x3000000080000000L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonTextValue);
        }
        // One value drives both views, so chipGroup and noticePeriodLabel always show or hide
        // together.
        if ((dirtyFlags & 0x3000000000001000L) != 0L) {
            this.chipGroup.setVisibility(visibilityNoticePeriodValue);
            this.noticePeriodLabel.setVisibility(visibilityNoticePeriodValue);
        }
        if ((dirtyFlags & 0x3000000100000000L) != 0L) {
            // Error texts go through UtilsKt.setErrorMessage. A null value, as with a null model,
            // is passed on unchanged.
            UtilsKt.setErrorMessage(this.titleLayout, errorCompanyValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000000000800L) != 0L) {
            // applyBackground receives the BackgroundObservable itself, not a value read from it,
            // so it may receive null.
            BackgroundBindings.applyBackground(this.nameEdit, companyBg);
        }
        if ((dirtyFlags & 0x3040000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, companyValue);
        }
        if ((dirtyFlags & 0x3000080000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.descriptionEdit, salaryBG);
        }
        if ((dirtyFlags & 0x3000002000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEdit, salaryAmountValue);
        }
        if ((dirtyFlags & 0x3000000000000020L) != 0L) {
            // A single model observable, jobTitleBg, styles three inputs. A change to it restyles
            // phoneEdit, zipEdit and fieldEdit4 together.
            BackgroundBindings.applyBackground(this.phoneEdit, jobTitleBg);
            BackgroundBindings.applyBackground(this.zipEdit, jobTitleBg);
            BackgroundBindings.applyBackground(this.fieldEdit4, jobTitleBg);
        }
        if ((dirtyFlags & 0x3000000000040000L) != 0L) {
            // phoneEdit displays employmentType, while its layout phoneLayout only gets the
            // one-time null error.
            TextViewBindingAdapter.setText(this.phoneEdit, employmentTypeValue);
        }
        // This runs only on bit 61, that is, after invalidateAll. These four layouts have no error
        // observable, so each is given a null error once. fieldEdit1, fieldEdit2,
        // headerText and subtitleText get only their inverse listeners here, and
        // noSalaryEditText gets its value listener. A rebind caused only by setViewModel leaves
        // all of this as it was.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.phoneLayout, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.fieldEdit1, null, null, null, newCompanyEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fieldEdit2, null, null, null, offeredDesignationEditAttrChanged);
            UtilsKt.setErrorMessage(this.fieldLayout, null, Boolean.TRUE);
            UtilsKt.setEditTextValueListener(this.noSalaryEditText, noSalaryEditTextAttrChanged);
            UtilsKt.setErrorMessage(this.layoutB, null, Boolean.TRUE);
            UtilsKt.setErrorMessage(this.layoutD, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.headerText, null, null, null, currenciesViewAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, noCurrenciesViewAttrChanged);
        }
        if ((dirtyFlags & 0x3000800000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.emailEdit, startDateBG);
        }
        // Writing this text fires emailEdit's watcher, so fromEditAttrChanged stores the same text
        // back. That marks bit 8 again, and the next pass ends when setText finds the text equal.
        if ((dirtyFlags & 0x3000000000000100L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, fromValue);
        }
        // 0x3400000000000000L is bit 58 plus bits 60 and 61, so errorDateFrom is rewritten on its
        // own change or on any full rebind.
        if ((dirtyFlags & 0x3400000000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.emailLayout, errorDateFromValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000800000000L) != 0L) {
            BackgroundBindings.applyBackground(this.addressEdit, industryBG);
        }
        if ((dirtyFlags & 0x3000000010000000L) != 0L) {
            TextViewBindingAdapter.setText(this.addressEdit, industryValue);
        }
        if ((dirtyFlags & 0x3000000000200000L) != 0L) {
            BackgroundBindings.applyBackground(this.cityEdit, jobDescBG);
        }
        if ((dirtyFlags & 0x3010000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityEdit, jobDescValue);
        }
        if ((dirtyFlags & 0x3000000000400000L) != 0L) {
            UtilsKt.setErrorMessage(this.cityLayout, errorJobDescValue, Boolean.TRUE);
        }
        // zipEdit displays jobTitle, while zipLayout, just below, shows errorJTitle.
        if ((dirtyFlags & 0x3000000000000200L) != 0L) {
            TextViewBindingAdapter.setText(this.zipEdit, jobTitleValue);
        }
        if ((dirtyFlags & 0x3000000000000002L) != 0L) {
            UtilsKt.setErrorMessage(this.zipLayout, errorJobTitleValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000000008000L) != 0L) {
            // lastDayBG styles stateEdit, which also has its own click listener.
            BackgroundBindings.applyBackground(this.stateEdit, lastDayBG);
        }
        if ((dirtyFlags & 0x3000000020000000L) != 0L) {
            TextViewBindingAdapter.setText(this.stateEdit, lastWorkingDayValue);
        }
        // countryEdit displays months, while monthsLayout shows the months error with a null last
        // argument.
        if ((dirtyFlags & 0x3004000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.countryEdit, monthsValue);
        }
        if ((dirtyFlags & 0x3000000001000000L) != 0L) {
            BackgroundBindings.applyBackground(this.fieldEdit1, newCompanyBG);
        }
        if ((dirtyFlags & 0x3000400000000000L) != 0L) {
            // fieldEdit1 shows newCompany, which is read back only by the inverse listener
            // installed on bit 61.
            TextViewBindingAdapter.setText(this.fieldEdit1, newCompanyValue);
        }
        if ((dirtyFlags & 0x3000001000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.fieldEdit2, offeredDesignationBG);
        }
        if ((dirtyFlags & 0x3000000000010000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldEdit2, offeredDesignationValue);
        }
        // endDateBG styles fieldEdit3 whether or not that input is enabled.
        if ((dirtyFlags & 0x3000010000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.fieldEdit3, endDateBG);
        }
        if ((dirtyFlags & 0x3000040000000000L) != 0L) {
            // Both calls follow etTillClickableEnable (slot 42). When it is false, fieldEdit3 is
            // disabled and, through the adapter's clickable argument, made non-clickable while
            // still holding the date listener. emailEdit uses the same listener with no such
            // switch.
            this.fieldEdit3.setEnabled(etTillClickableValue);
            ViewBindingAdapter.setOnClick(this.fieldEdit3, dateClickListenerValue, etTillClickableValue);
        }
        // fieldEdit3 shows till even while disabled, since this write does not depend on bit 42.
        if ((dirtyFlags & 0x3200000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldEdit3, tillValue);
        }
        if ((dirtyFlags & 0x3000000000100000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldEdit4, workplaceValue);
        }
        if ((dirtyFlags & 0x3080000000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldEdit5, yearsValue);
        }
        // contentLayout's visibility follows visibleWorkingDay; with a null model the value is 0,
        // View.VISIBLE.
        if ((dirtyFlags & 0x3000000040000000L) != 0L) {
            this.contentLayout.setVisibility(visibleWorkingDayValue);
        }
        if ((dirtyFlags & 0x3008000000000000L) != 0L) {
            // headerContainer follows headerVisibility; a null view model gives 0, View.VISIBLE.
            this.headerContainer.setVisibility(headerVisibilityValue);
        }
        if ((dirtyFlags & 0x3000000000080000L) != 0L) {
            UtilsKt.setErrorMessage(this.industryLayout, errorIndustryValue, Boolean.TRUE);
        }
        // View.setRotation exists from API level 11, so the angle is not applied below it. All
        // seven chevrons share one angle and turn together.
        if ((dirtyFlags & 0x3000200000000000L) != 0L
                && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.chevron1.setRotation(arrowRotation);
            this.chevron2.setRotation(arrowRotation);
            this.chevron3.setRotation(arrowRotation);
            this.chevron4.setRotation(arrowRotation);
            this.chevron5.setRotation(arrowRotation);
            this.chevron6.setRotation(arrowRotation);
            this.chevron7.setRotation(arrowRotation);
        }
        // yearsLayout and monthsLayout are the only error targets called with null instead of
        // Boolean.TRUE as the last argument.
        if ((dirtyFlags & 0x3000000000002000L) != 0L) {
            UtilsKt.setErrorMessage(this.yearsLayout, errorYearsValue, null);
        }
        if ((dirtyFlags & 0x3000000000000010L) != 0L) {
            UtilsKt.setErrorMessage(this.monthsLayout, errorMonthsValue, null);
        }
        if ((dirtyFlags & 0x3000000000000040L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        // errorDateTill goes to tillLayout, while emailLayout gets errorDateFrom.
        if ((dirtyFlags & 0x3000004000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.tillLayout, errorDateTillValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000200000000L) != 0L) {
            // An int visibility such as View.GONE goes straight to setVisibility.
            this.tillCalendarIcon.setVisibility(tillCalVisValue);
        }
        if ((dirtyFlags & 0x3000000000800000L) != 0L) {
            TextViewBindingAdapter.setText(this.offerSalaryTitleView, offerSalaryTitleValue);
        }
        // setText with the Spanned keeps its spans in subtitleView.
        if ((dirtyFlags & 0x3000000000000008L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x3800000000000000L) != 0L) {
            // salaryLayout follows visNoSalaryAmount, slot 59, separately from visSalaryLayout,
            // which follows visSalaryAmount, slot 10.
            this.salaryLayout.setVisibility(visNoSalaryAmountValue);
        }
        if ((dirtyFlags & 0x3002000000000000L) != 0L) {
            UtilsKt.setErrorMessage(this.noSalaryLayout, errorNoSalaryAmountValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000100000000000L) != 0L) {
            BackgroundBindings.applyBackground(this.noSalaryEditText, noSalaryBG);
        }
        if ((dirtyFlags & 0x3000008000000000L) != 0L) {
            // The value goes through UtilsKt.setEditTextValue, the counterpart of getEditTextValue
            // in noSalaryEditTextAttrChanged.
            UtilsKt.setEditTextValue(this.noSalaryEditText, salarynoAmountValue);
        }
        if ((dirtyFlags & 0x3000000000000001L) != 0L) {
            // This view's text and visibility are separate blocks, on bits 0 and 34, so either can
            // change without rewriting the other.
            TextViewBindingAdapter.setText(this.salaryOfferedCountView, salaryOfferedCountValue);
        }
        if ((dirtyFlags & 0x3000000400000000L) != 0L) {
            this.salaryOfferedCountView.setVisibility(salaryOfferedCountVisValue);
        }
        if ((dirtyFlags & 0x3000020000000000L) != 0L) {
            // currentSalaryContainer's visibility follows currentSalaryVis.
            this.currentSalaryContainer.setVisibility(currentSalaryVisValue);
        }
        if ((dirtyFlags & 0x3000000008000000L) != 0L) {
            TextViewBindingAdapter.setText(this.salaryTitleView, salaryTitleValue);
        }
        if ((dirtyFlags & 0x3000000000000400L) != 0L) {
            this.visSalaryLayout.setVisibility(visSalaryAmountValue);
        }
        if ((dirtyFlags & 0x3000000000000080L) != 0L) {
            // salaryAmountLayout shows errorSalaryAmount, while the amount itself sits in
            // descriptionEdit.
            UtilsKt.setErrorMessage(this.salaryAmountLayout, errorSalaryAmountValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000004000000L) != 0L) {
            // salaryCountView, like salaryOfferedCountView, takes a Spanned text and a separate
            // visibility.
            TextViewBindingAdapter.setText(this.salaryCountView, salaryCountValue);
        }
        if ((dirtyFlags & 0x3020000000000000L) != 0L) {
            this.salaryCountView.setVisibility(salaryCountVisValue);
        }
        if ((dirtyFlags & 0x3000000000004000L) != 0L) {
            // progressLayout follows the view model's progressVisibility, so it can change even
            // while the model is null.
            this.progressLayout.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0x3100000000000000L) != 0L) {
            // The adapter calls check only when the id differs from the group's checked id, so
            // rebinding the same id does not make radioCheckListener fire again.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, currentCompanyIdValue);
        }
        if ((dirtyFlags & 0x3000000000020000L) != 0L) {
            // layoutA shows errorLastWorkingDay and layoutC shows errorNoticePeriod, while layoutB
            // and layoutD only get the one-time null.
            UtilsKt.setErrorMessage(this.layoutA, errorLastWorkingDayValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3000000000000004L) != 0L) {
            UtilsKt.setErrorMessage(this.layoutC, errorNoticePeriodValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3001000000000000L) != 0L) {
            // headerText shows curriencies and also carries the shared click listener.
            TextViewBindingAdapter.setText(this.headerText, currienciesValue);
        }
        if ((dirtyFlags & 0x3000000002000000L) != 0L) {
            // subtitleText shows nocurriencies; this is the last write of the pass.
            TextViewBindingAdapter.setText(this.subtitleText, nocurrienciesValue);
        }
    }
    /**
     * Forwards from-date text changes on emailEdit to the view model.
     */
    public static class FromTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Holds the view model from the latest bind; nothing in this class resets it to null.
         */
        private EmploymentViewModel value;
        /**
         * Stores the argument, then returns this for a non-null view model and null otherwise. The
         * caller can therefore install the result directly, and a null view model installs no
         * listener.
         */
        public FromTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // value is set here, because executeBindings calls bind only with a non-null view
            // model. arg1, arg2 and arg3 are the start, before and count values TextWatcher supplies.
            this.value.onFromTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards text changes on stateEdit to the view model.
     */
    public static class LastWorkingDayTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Has the same holder shape as FromTextWatcher and is bound to stateEdit's on-change step.
         */
        private EmploymentViewModel value;
        public LastWorkingDayTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // arg0 is the full new text. For example, typing "5" after "1" gives "15" with start
            // 1, before 0 and count 1.
            this.value.onLastWorkingDayTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * This is the shared click handler for most inputs, yearsLayout, monthsLayout, titleLayout,
     * both currency views and both currency icons. The clicked view is passed on so one view model
     * method serves all of them.
     */
    public static class ViewClickListener implements View.OnClickListener {
        private EmploymentViewModel value;
        public ViewClickListener bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // arg0 is the clicked view, so the view model can tell, for instance, yearsLayout from
            // monthsLayout.
            this.value.onViewClick(arg0);
        }
    }
    /**
     * Forwards text changes on addressEdit.
     */
    public static class IndustryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public IndustryTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before industryEditAttrChanged on the same edit, so onIndustryTextChanged sees
            // the model's industry still holding the old text.
            this.value.onIndustryTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * One instance serves phoneEdit, zipEdit and fieldEdit4.
     */
    public static class FieldTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public FieldTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Nothing in the arguments names the view, so edits in phoneEdit, zipEdit and
            // fieldEdit4 look alike to onFieldTextChanged except for their text.
            this.value.onFieldTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Bound to actionButton only; a click passes the button to onActionButtonClick.
     */
    public static class ActionButtonClickListener implements View.OnClickListener {
        private EmploymentViewModel value;
        public ActionButtonClickListener bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onActionButtonClick(arg0);
        }
    }
    /**
     * Forwards text changes on fieldEdit5.
     */
    public static class YearsTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public YearsTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onYearsTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * After-text holder for noSalaryEditText, given the view's Editable once each change has been
     * applied.
     */
    public static class NoSalaryAfterTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentViewModel value;
        public NoSalaryAfterTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // arg0 is the view's own Editable, so a change made to it from the view model changes
            // the text on screen and runs the view's watchers again.
            this.value.afterNoSalaryAmountChanged(arg0);
        }
    }
    /**
     * Forwards text changes on countryEdit.
     */
    public static class MonthsTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public MonthsTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Deleting the last digit of "12" gives arg0 "1", with start 1, before 1 and count 0.
            this.value.onMonthsTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards text changes on fieldEdit3.
     */
    public static class TillTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public TillTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Called for each change to fieldEdit3's text, including text the binding writes from
            // the model's till.
            this.value.onTillTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * This is attached as afterTextChanged on descriptionEdit, so it receives the whole edited
     * Editable.
     */
    public static class SalaryAfterTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentViewModel value;
        public SalaryAfterTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Runs after salaryAmountEditAttrChanged has already stored the same text in the
            // model's salaryAmount.
            this.value.afterSalaryAmountChanged(arg0);
        }
    }
    /**
     * This is attached only to stateEdit, separately from the date listener.
     */
    public static class LastWorkingDayClickListener implements View.OnClickListener {
        private EmploymentViewModel value;
        public LastWorkingDayClickListener bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view, always stateEdit here, is passed to onLastWorkingDayClick.
            this.value.onLastWorkingDayClick(arg0);
        }
    }
    /**
     * Bound to radioGroup only. arg1 is the id of the newly checked button, or -1 when the group
     * is cleared.
     */
    public static class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
        private EmploymentViewModel value;
        public RadioCheckListener bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // The view model gets both the group and the id; this binding has no inverse listener
            // that stores the id back into the model.
            this.value.onCurrentCompanyChanged(arg0, arg1);
        }
    }
    /**
     * Forwards text changes on nameEdit.
     */
    public static class CompanyTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public CompanyTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before companyEditAttrChanged on the same edit, so onCompanyTextChanged still
            // sees the old company in the model.
            this.value.onCompanyTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards text changes on cityEdit.
     */
    public static class JobDescTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentViewModel value;
        public JobDescTextWatcher bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Follows the same order as CompanyTextWatcher: onJobDescTextChanged runs first, then
            // jobDescEditAttrChanged stores cityEdit's text.
            this.value.onJobDescTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Serves emailEdit, and fieldEdit3 only while etTillClickableEnable is true.
     */
    public static class DateClickListener implements View.OnClickListener {
        /**
         * One holder serves both date inputs. Its bind call is also reached when only bit 42 is
         * dirty, with the same view model.
         */
        private EmploymentViewModel value;
        public DateClickListener bind(EmploymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // arg0 tells the view model whether emailEdit or fieldEdit3 was tapped.
            this.value.onDateClick(arg0);
        }
    }
}
