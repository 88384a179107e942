/*
 * Keeps an employment form layout in step with an EmploymentFormViewModel2 and the EmploymentModel
 * it exposes, in both directions. Each observable read in executeBindings is registered under a
 * local index; when it changes, onFieldChange sets the matching bit in dirtyFlags and the base
 * class schedules a rebind. executeBindings then takes and clears the bits, re-reads only the
 * fields whose bits are set (bits 49 and 50 select all of them), and writes those values into
 * views. Edits flow back through the InverseBindingListener fields, which store typed text into
 * the model's ObservableFields, and through cached wrapper classes that forward text, after-text
 * and click events to view-model methods. Listeners and hints are attached only on a pass where
 * bit 49 (setViewModel) or bit 50 (invalidateAll) is set, and the constructor calls invalidateAll
 * so the first pass covers every view.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import employment2.EmploymentFormViewModel2;

/**
 * Concrete binding whose base class holds the views passed up from the constructor (etCompany,
 * tilCompany and the rest) and the inherited viewModel field; this class adds the remaining views,
 * the dirty-bit state and the code that moves values between model and views.
 */
public class EmploymentFormBinding3 extends EmploymentFormBindingBase {

    /**
     * No included layouts are bound, so mapBindings gets null here and only the view-id table
     * below adds extra slots to the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // --- View IDs ---
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expressions get fixed slots 54 to 57; the private
        // constructor casts slots 54, 55 and 56 to TextView and slot 57 to ChipGroup, so these
        // slot numbers and those casts must change together or construction fails with a
        // ClassCastException.
        sViewsWithIds.put(R.id.tvJobTitle, 54);
        sViewsWithIds.put(R.id.tvCompanyTitle, 55);
        sViewsWithIds.put(R.id.tvSalaryTitle, 56);
        sViewsWithIds.put(R.id.cgNoticePeriod, 57);
    }

    // --- Child views ---
    private final LinearLayout layoutContainer;
    /**
     * Views held only by this class, each taken from a fixed slot of the bindings array in the
     * private constructor; they are final because they are bound once and only their state (text,
     * visibility, listeners, background) changes afterwards.
     */
    private final TextView tvErrorDateFrom;
    private final TextView tvEndLabel;
    private final CoordinatorLayout clTill;
    private final TextView tvErrorTill;
    private final LinearLayout layoutMainItem;
    private final LinearLayout llCurrentlyWorkingToggle;
    private final LinearLayout llCurrentlyWorking;
    private final TextInputLayout tilSalaryAmount;
    private final AppCompatEditText etSalaryAmount;
    private final TextView tvErrorSalary;
    private final TextView tvSalaryCount;
    private final TextView tvNoticePeriodError;
    private final TextView tvNoticePeriodError2;
    private final AppCompatImageView ivDropdown1;
    private final TextView tvErrorLastWorkingDay;
    private final TextView tvErrorJobTitle;
    private final AppCompatImageView ivDropdown2;
    private final TextView tvOfferSalaryTitle;
    private final TextInputLayout tilNoSalaryAmount;
    private final AppCompatEditText etNoSalaryAmount;
    private final TextView tvErrorNoSalary;
    private final TextView tvSalaryOffered;
    private final AppCompatImageView ivDropdown3;
    private final AppCompatImageView ivDropdown4;
    private final AppCompatImageView ivDropdown5;
    private final TextView tvErrorCompany;
    private final AppCompatImageView ivDropdown6;

    // --- Inverse binding listeners: push edited text back into the model ---
    private InverseBindingListener companyListener = new InverseBindingListener() {
        // Fires when etCompany's text changes, because executeBindings passes this listener as the
        // last argument of setTextWatcher; it reads the current text and stores it into
        // model.getCompany(). Each link (view model, model, field) is null-checked, so an edit
        // made while any of them is missing is dropped instead of throwing.
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etCompany);
            // The viewModel field is read once into a local so the null check and the later calls
            // all use the same instance even if setViewModel replaces it meanwhile.
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getCompany();
                    if (field != null) {
                        // Setting the field notifies its observers, which marks bit 44 and
                        // schedules a rebind that writes the same text back into etCompany;
                        // TextViewBindingAdapter.setText returns early when the text has not
                        // changed, so the echo does not reset the cursor or start a loop.
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etFrom's text into model.getFrom(); the echo comes back as bit 7 and re-sets etFrom
     * only if the text differs. Attached at the view-model step of executeBindings together with
     * fromTextChanged.
     */
    private InverseBindingListener fromListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etFrom);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getFrom();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etJobTitle's text into model.getJobTitle(); the resulting change marks bit 8, whose
     * update step writes the text back into etJobTitle.
     */
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etJobTitle);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getJobTitle();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etLastWorkingDay's text into model.getLastWorkingDay(); the change returns as bit 22,
     * which drives the etLastWorkingDay text update.
     */
    private InverseBindingListener lastWorkingDayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etLastWorkingDay);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getLastWorkingDay();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etNewCompany's text into model.getNewCompany(); the resulting notification marks bit
     * 39, which drives the etNewCompany text update.
     */
    private InverseBindingListener newCompanyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etNewCompany);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getNewCompany();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etNoticePeriod's text into model.getNoticePeriodText(), the same field that bit 21
     * reads back into etNoticePeriod.
     */
    private InverseBindingListener noticePeriodListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etNoticePeriod);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getNoticePeriodText();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etOfferedDesignation's text into model.getOfferedDesignation(); its change marks bit
     * 14 and the text is written back only if it differs.
     */
    private InverseBindingListener offeredDesignationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etOfferedDesignation);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getOfferedDesignation();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etTill's text into model.getTill(), the field read back under bit 46; it is attached
     * even while etTill is disabled by tillClickableEnable.
     */
    private InverseBindingListener tillListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etTill);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getTill();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etSalaryAmount's text into model.getSalaryAmount() (bit 28); on this view it is
     * attached alongside salaryAmountAfterTextChanged, which receives the after-text callback
     * rather than the on-text one.
     */
    private InverseBindingListener salaryAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etSalaryAmount);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getSalaryAmount();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etNoSalaryAmount's text into model.getSalarynoAmount() (bit 31), alongside the
     * after-text wrapper noSalaryAmountAfterTextChanged.
     */
    private InverseBindingListener salaryNoAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etNoSalaryAmount);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getSalarynoAmount();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etCurrencies' text into model.getCurriencies() (bit 41). Unlike the listeners above
     * it is attached only in the bit-50 block of executeBindings, with no other text callbacks, so
     * setViewModel alone does not reattach it.
     */
    private InverseBindingListener currenciesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etCurrencies);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getCurriencies();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    /**
     * Stores etNoCurrencies' text into model.getNocurriencies() (bit 19); like currenciesListener
     * it is attached only when bit 50 is set.
     */
    private InverseBindingListener noCurrenciesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etNoCurrencies);
            EmploymentFormViewModel2 vm = viewModel;
            if (vm != null) {
                EmploymentModel model = vm.getEmploymentModel();
                if (model != null) {
                    ObservableField<String> field = model.getNocurriencies();
                    if (field != null) {
                        field.set(value);
                    }
                }
            }
        }
    };

    // --- Dirty-flag bitfields ---
    private long dirtyFlags = -1L;
    /**
     * Both fields start at -1 (all bits set) and the constructor's invalidateAll replaces them. In
     * dirtyFlags, bits 0 to 48 track the registered observables by local index, bit 49 a new view
     * model and bit 50 a full invalidation; every read and write of either field happens under
     * synchronized (this).
     */
    private long dirtyFlagsExtra = -1L;

    // --- Cached listener wrappers around the view model ---
    private FromTextChangedImpl fromTextChangedImpl;
    /**
     * Listener wrappers are created lazily on the first pass that has a view model and reused
     * afterwards; later passes only swap the view model inside them with setValue, so the same
     * objects stay attached to the views.
     */
    private OnNoSalaryAmountClickImpl noSalaryAmountClickImpl;
    private LastWorkingDayTextChangedImpl lastWorkingDayTextChangedImpl;
    private OnFieldClickImpl fieldClickImpl;
    private OnCurrentlyWorkingClickImpl currentlyWorkingClickImpl;
    private OnTopIconClickImpl topIconClickImpl;
    private OfferedDesignationTextChangedImpl offeredDesignationTextChangedImpl;
    private NoticePeriodTextChangedImpl noticePeriodTextChangedImpl;
    private JobTitleTextChangedImpl jobTitleTextChangedImpl;
    private NoSalaryAmountAfterTextChangedImpl noSalaryAmountAfterTextChangedImpl;
    private OnDateClickImpl dateClickImpl;
    private TillTextChangedImpl tillTextChangedImpl;
    private SalaryAmountAfterTextChangedImpl salaryAmountAfterTextChangedImpl;
    private NewCompanyTextChangedImpl newCompanyTextChangedImpl;
    private OnLastWorkingDayClickImpl lastWorkingDayClickImpl;
    private CompanyTextChangedImpl companyTextChangedImpl;

    // --- Constructor ---
    public EmploymentFormBinding3(DataBindingComponent bindingComponent, View root) {
        // Public entry point: mapBindings walks root and fills a 58-slot array, indices 0 to 57,
        // with the views, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 49 to the base class as the number of local observable slots, matching indices 0 to
     * 48 used by updateRegistration and onFieldChange; the remaining arguments are base-class
     * views cast from fixed slots of the bindings array.
     */
    private EmploymentFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 49, (ChipGroup) bindings[57], (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[38],
                (AppCompatEditText) bindings[52], (AppCompatEditText) bindings[33], (AppCompatEditText) bindings[49],
                (AppCompatEditText) bindings[16], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[43], (AppCompatImageView) bindings[1], (LinearLayout) bindings[31],
                (LinearLayout) bindings[28], (LinearLayout) bindings[36], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[15], (TextInputLayout) bindings[10], (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[37], (TextInputLayout) bindings[51], (TextInputLayout) bindings[32],
                (TextInputLayout) bindings[29], (TextInputLayout) bindings[48], (TextView) bindings[55],
                (TextView) bindings[22], (TextView) bindings[42], (TextView) bindings[54], (TextView) bindings[56]);
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array, so no layout tag is left on it.
        etCompany.setTag(null);
        etFrom.setTag(null);
        etJobTitle.setTag(null);
        etLastWorkingDay.setTag(null);
        etNewCompany.setTag(null);
        etNoticePeriod.setTag(null);
        etOfferedDesignation.setTag(null);
        etTill.setTag(null);
        ivCheckBox.setTag(null);
        ivCurrency.setTag(null);
        ivNoCurrency.setTag(null);
        ivTopIcon.setTag(null);
        llNoticePeriod.setTag(null);
        llNoticePeriodChips.setTag(null);
        llLastWorkingDay.setTag(null);
        // --- Child view wiring ---
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvErrorDateFrom = (TextView) bindings[12];
        this.tvErrorDateFrom.setTag(null);
        this.tvEndLabel = (TextView) bindings[13];
        this.tvEndLabel.setTag(null);
        // clTill is the container whose visibility follows model.getTillVis() (bit 45), hiding
        // etTill and its decorations together.
        this.clTill = (CoordinatorLayout) bindings[14];
        this.clTill.setTag(null);
        this.tvErrorTill = (TextView) bindings[17];
        this.tvErrorTill.setTag(null);
        this.layoutMainItem = (LinearLayout) bindings[18];
        this.layoutMainItem.setTag(null);
        this.llCurrentlyWorkingToggle = (LinearLayout) bindings[19];
        this.llCurrentlyWorkingToggle.setTag(null);
        this.llCurrentlyWorking = (LinearLayout) bindings[21];
        this.llCurrentlyWorking.setTag(null);
        this.tilSalaryAmount = (TextInputLayout) bindings[24];
        this.tilSalaryAmount.setTag(null);
        this.etSalaryAmount = (AppCompatEditText) bindings[25];
        this.etSalaryAmount.setTag(null);
        this.tvErrorSalary = (TextView) bindings[26];
        this.tvErrorSalary.setTag(null);
        this.tvSalaryCount = (TextView) bindings[27];
        this.tvSalaryCount.setTag(null);
        this.tvNoticePeriodError = (TextView) bindings[30];
        this.tvNoticePeriodError.setTag(null);
        this.tvNoticePeriodError2 = (TextView) bindings[34];
        this.tvNoticePeriodError2.setTag(null);
        this.ivDropdown1 = (AppCompatImageView) bindings[35];
        this.ivDropdown1.setTag(null);
        this.tvErrorLastWorkingDay = (TextView) bindings[39];
        this.tvErrorLastWorkingDay.setTag(null);
        this.tvErrorJobTitle = (TextView) bindings[4];
        this.tvErrorJobTitle.setTag(null);
        this.ivDropdown2 = (AppCompatImageView) bindings[40];
        this.ivDropdown2.setTag(null);
        this.tvOfferSalaryTitle = (TextView) bindings[41];
        this.tvOfferSalaryTitle.setTag(null);
        this.tilNoSalaryAmount = (TextInputLayout) bindings[44];
        this.tilNoSalaryAmount.setTag(null);
        this.etNoSalaryAmount = (AppCompatEditText) bindings[45];
        this.etNoSalaryAmount.setTag(null);
        this.tvErrorNoSalary = (TextView) bindings[46];
        this.tvErrorNoSalary.setTag(null);
        this.tvSalaryOffered = (TextView) bindings[47];
        this.tvSalaryOffered.setTag(null);
        this.ivDropdown3 = (AppCompatImageView) bindings[5];
        this.ivDropdown3.setTag(null);
        this.ivDropdown4 = (AppCompatImageView) bindings[50];
        this.ivDropdown4.setTag(null);
        this.ivDropdown5 = (AppCompatImageView) bindings[53];
        this.ivDropdown5.setTag(null);
        this.tvErrorCompany = (TextView) bindings[8];
        this.tvErrorCompany.setTag(null);
        this.ivDropdown6 = (AppCompatImageView) bindings[9];
        this.ivDropdown6.setTag(null);
        tilCompany.setTag(null);
        tilTill.setTag(null);
        tilFrom.setTag(null);
        tilJobTitle.setTag(null);
        tilLastWorkingDay.setTag(null);
        tilNewCompany.setTag(null);
        tilNoticePeriod.setTag(null);
        tilNoticePeriodChips.setTag(null);
        tilOfferedDesignation.setTag(null);
        etCurrencies.setTag(null);
        etNoCurrencies.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Sets bit 50 and requests a rebind, so the first executeBindings reads every field,
        // attaches all listeners and runs the bit-50 setup block.
        invalidateAll();
    }

    // --- Observable field change handlers ---
    private boolean onChangeNoticeChipsVis(ObservableInt visibilityNoticePeriodChips, int fieldId) {
        // Called from onFieldChange for local index 33, model.getVisibilityNoticePeriodChips().
        // Only field id 0, the id a plain ObservableInt or ObservableField reports from set(),
        // counts as a change; it sets bit 33 (0x200000000) so the next pass updates
        // llNoticePeriodChips. Returning true tells the base class a rebind is needed; any other
        // id returns false and nothing is marked.
        if (fieldId == 0) {
            // The lock guards dirtyFlags against executeBindings, which reads and clears it under
            // the same monitor, so a change is never lost between the read and the clear.
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibleWorkingDay(ObservableInt visibleWorkingDay, int fieldId) {
        // Index 23, bit 23 (0x800000): model.getVisibleWorkingDay() changed, so llLastWorkingDay's
        // visibility is refreshed on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFormEnabled(ObservableBoolean formEnabled, int fieldId) {
        // Index 11, bit 11 (0x800): vm.getFormEnabled() changed; this bit makes the next pass
        // re-read it and redo etNoSalaryAmount's click listener and clickable state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTillClickable(ObservableField<Boolean> tillClickable, int fieldId) {
        // Index 29, bit 29 (0x20000000): vm.getTillClickable() changed, which feeds bindEditable
        // on etNoSalaryAmount.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSliderValue(ObservableField<Float> sliderValue, int fieldId) {
        // Index 38, bit 38 (0x4000000000): vm.getSliderValue() changed, so the six dropdown icons
        // are rotated again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCheckBoxImage(ObservableInt checkBoxImage, int fieldId) {
        // Index 27, bit 27 (0x8000000): model.getCheckBoxImage() changed, so ivCheckBox gets the
        // new image resource.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCompany(ObservableField<String> company, int fieldId) {
        // Index 44, bit 44 (0x100000000000): model.getCompany() changed, either from the model or
        // echoed from companyListener, so etCompany's text is set again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCompanyBg(BackgroundObservable companyBg, int fieldId) {
        // Index 10, bit 10 (0x400): a change inside model.getCompanyBg() makes the next pass apply
        // it to etCompany again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCurrentlyWorkingVis(ObservableInt currentlyWorkingVis, int fieldId) {
        // Index 6, bit 6 (0x40): model.getCurrentlyWorkingVis() changed, which sets
        // llCurrentlyWorking's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCurrencies(ObservableField<String> curriencies, int fieldId) {
        // Index 41, bit 41 (0x20000000000): model.getCurriencies() changed, so etCurrencies' text
        // is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEndDateBg(BackgroundObservable endDateBG, int fieldId) {
        // Index 32, bit 32 (0x100000000): model.getEndDateBG() changed and is applied to etTill.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEndLabelVis(ObservableInt endLabelVis, int fieldId) {
        // Index 1, bit 1 (value 2): model.getEndLabelVis() changed, which sets tvEndLabel's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCompanyError(ObservableField<String> errorCompany, int fieldId) {
        // Index 24, bit 24 (0x1000000): model.getErrorCompany() changed; the next pass sets
        // tvErrorCompany's text and derives its visibility from the same value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFromError(ObservableField<String> errorDateFrom, int fieldId) {
        // Index 47, bit 47 (0x800000000000): model.getErrorDateFrom() changed, refreshing
        // tvErrorDateFrom's text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTillError(ObservableField<String> errorDateTill, int fieldId) {
        // Index 30, bit 30 (0x40000000): model.getErrorDateTill() changed, refreshing tvErrorTill.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeJobTitleError(ObservableField<String> errorJTitle, int fieldId) {
        // Index 2, bit 2 (value 4): model.getErrorJTitle() changed, refreshing tvErrorJobTitle's
        // text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLastWorkingDayError(ObservableField<String> errorLastWorkingDay, int fieldId) {
        // Index 15, bit 15 (0x8000): model.getErrorLastWorkingDay() changed, refreshing
        // tvErrorLastWorkingDay.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoSalaryAmountError(ObservableField<String> errorNoSalaryAmount, int fieldId) {
        // Index 42, bit 42 (0x40000000000): model.getErrorNoSalaryAmount() changed, refreshing
        // tvErrorNoSalary.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoticePeriodError(ObservableField<String> errorNoticePeriod, int fieldId) {
        // Index 3, bit 3 (value 8): model.getErrorNoticePeriod() changed; both notice-period error
        // labels are refreshed from it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryAmountError(ObservableField<String> errorSalaryAmount, int fieldId) {
        // Index 5, bit 5 (0x20): model.getErrorSalaryAmount() changed, refreshing tvErrorSalary.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrom(ObservableField<String> from, int fieldId) {
        // Index 7, bit 7 (0x80): model.getFrom() changed, so etFrom's text is set again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTillClickableEnable(ObservableBoolean etTillClickableEnable, int fieldId) {
        // Index 34, bit 34 (0x400000000): model.isEtTillClickableEnable() changed; the next pass
        // redoes etTill's enabled state, its click listener and the dateClick wrapper.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeJobTitle(ObservableField<String> jobTitle, int fieldId) {
        // Index 8, bit 8 (0x100): model.getJobTitle() changed, so etJobTitle's text is set again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeJobTitleBg(BackgroundObservable jobTitleBg, int fieldId) {
        // Index 4, bit 4 (0x10): model.getJobTitleBg() changed and is applied to etJobTitle.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLastWorkingDayBg(BackgroundObservable lastDayBG, int fieldId) {
        // Index 13, bit 13 (0x2000): model.getLastDayBG() changed and is applied to
        // etLastWorkingDay.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLastWorkingDay(ObservableField<String> lastWorkingDay, int fieldId) {
        // Index 22, bit 22 (0x400000): model.getLastWorkingDay() changed, so etLastWorkingDay's
        // text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMainItemVis(ObservableInt mainItemVis, int fieldId) {
        // Index 16, bit 16 (0x10000): model.getMainItemVis() changed, setting layoutMainItem's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNewCompany(ObservableField<String> newCompany, int fieldId) {
        // Index 39, bit 39 (0x8000000000): model.getNewCompany() changed, refreshing
        // etNewCompany's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNewCompanyBg(BackgroundObservable newCompanyBG, int fieldId) {
        // Index 18, bit 18 (0x40000): model.getNewCompanyBG() changed and is applied to
        // etNewCompany.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoSalaryBg(BackgroundObservable noSalaryBG, int fieldId) {
        // Index 37, bit 37 (0x2000000000): model.getNoSalaryBG() changed and is applied to
        // etNoSalaryAmount.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoCurrencies(ObservableField<String> nocurriencies, int fieldId) {
        // Index 19, bit 19 (0x80000): model.getNocurriencies() changed, refreshing etNoCurrencies'
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoticePeriodBg(BackgroundObservable noticePeriodBG, int fieldId) {
        // Index 35, bit 35 (0x800000000): model.getNoticePeriodBG() changed and is applied to
        // etNoticePeriod.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoticePeriodText(ObservableField<String> noticePeriodText, int fieldId) {
        // Index 21, bit 21 (0x200000): model.getNoticePeriodText() changed, refreshing
        // etNoticePeriod's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOfferSalaryTitle(ObservableField<String> offerSalaryTitle, int fieldId) {
        // Index 17, bit 17 (0x20000): model.getOfferSalaryTitle() changed, refreshing
        // tvOfferSalaryTitle.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOfferedDesignation(ObservableField<String> offeredDesignation, int fieldId) {
        // Index 14, bit 14 (0x4000): model.getOfferedDesignation() changed, refreshing
        // etOfferedDesignation's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOfferedDesignationBg(BackgroundObservable offeredDesignationBG, int fieldId) {
        // Index 26, bit 26 (0x4000000): model.getOfferedDesignationBG() changed and is applied to
        // etOfferedDesignation.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryAmount(ObservableField<String> salaryAmount, int fieldId) {
        // Index 28, bit 28 (0x10000000): model.getSalaryAmount() changed, refreshing
        // etSalaryAmount's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryBg(BackgroundObservable salaryBG, int fieldId) {
        // Index 36, bit 36 (0x1000000000): model.getSalaryBG() changed and is applied to
        // etSalaryAmount.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryCount(ObservableField<Spanned> salaryCount, int fieldId) {
        // Index 20, bit 20 (0x100000): model.getSalaryCount() changed; the Spanned value goes to
        // tvSalaryCount as-is.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryCountVis(ObservableInt salaryCountVis, int fieldId) {
        // Index 43, bit 43 (0x80000000000): model.getSalaryCountVis() changed, setting
        // tvSalaryCount's visibility separately from its text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryOfferedText(ObservableField<Spanned> salaryOfferedCount, int fieldId) {
        // Index 0, bit 0 (value 1): model.getSalaryOfferedCount() changed, so tvSalaryOffered gets
        // the new Spanned text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryOfferedVis(ObservableInt salaryOfferedCountVis, int fieldId) {
        // Index 25, bit 25 (0x2000000): model.getSalaryOfferedCountVis() changed, setting
        // tvSalaryOffered's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoSalaryAmountText(ObservableField<String> salarynoAmount, int fieldId) {
        // Index 31, bit 31 (0x80000000): model.getSalarynoAmount() changed, refreshing
        // etNoSalaryAmount's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStartDateBg(BackgroundObservable startDateBG, int fieldId) {
        // Index 40, bit 40 (0x10000000000): model.getStartDateBG() changed and is applied to
        // etFrom.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTill(ObservableField<String> till, int fieldId) {
        // Index 46, bit 46 (0x400000000000): model.getTill() changed, refreshing etTill's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTillVis(ObservableInt tillVis, int fieldId) {
        // Index 45, bit 45 (0x200000000000): model.getTillVis() changed, setting clTill's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoSalaryAmountVis(ObservableInt visNoSalaryAmount, int fieldId) {
        // Index 48, bit 48 (0x1000000000000), the highest observable bit:
        // model.getVisNoSalaryAmount() changed, setting tilNoSalaryAmount's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSalaryAmountVis(ObservableInt visSalaryAmount, int fieldId) {
        // Index 9, bit 9 (0x200): model.getVisSalaryAmount() changed, setting tilSalaryAmount's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoticePeriodVis(ObservableInt visibilityNoticePeriod, int fieldId) {
        // Index 12, bit 12 (0x1000): model.getVisibilityNoticePeriod() changed, setting
        // llNoticePeriod's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    // --- Variables ---
    @Override
    public void setViewModel(EmploymentFormViewModel2 viewModel) {
        // Stores the view model, then sets bit 49 (0x2000000000000), which every read mask in
        // executeBindings includes, so the next pass re-reads all fields from the new view model,
        // moves each registration to the new observables and rewires every listener.
        // notifyPropertyChanged(2) uses the same variable id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000000000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 2 is the only one handled; an object of another type under that id fails the
        // cast, and any other id returns false so the caller knows the variable was not taken.
        if (2 == variableId) {
            setViewModel((EmploymentFormViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // --- hasPendingBindings ---
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; the initial -1 values would also count as
        // pending, though invalidateAll replaces them during construction.
        synchronized (this) {
            return dirtyFlags != 0 || dirtyFlagsExtra != 0;
        }
    }

    // --- invalidateAll ---
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 50 alone is enough because every read and
            // update mask in executeBindings includes it, and it is also the only bit that opens
            // the one-time setup block.
            dirtyFlags = 0x4000000000000L;
            dirtyFlagsExtra = 0;
        }
        requestRebind();
    }

    // --- onFieldChange ---
    @Override
    protected boolean onFieldChange(int localFieldIndex, Object observable, int fieldId) {
        // localFieldIndex is the index an observable was given in updateRegistration inside
        // executeBindings, so each case must cast to the type registered there; for example index
        // 29 holds vm.getTillClickable(), an ObservableField<Boolean>, and index 4 holds a
        // BackgroundObservable. Indexes outside 0 to 48 return false.
        switch (localFieldIndex) {
            case 0:
                return onChangeSalaryOfferedText((ObservableField<Spanned>) observable, fieldId);
            case 1:
                return onChangeEndLabelVis((ObservableInt) observable, fieldId);
            case 2:
                return onChangeJobTitleError((ObservableField<String>) observable, fieldId);
            case 3:
                return onChangeNoticePeriodError((ObservableField<String>) observable, fieldId);
            case 4:
                return onChangeJobTitleBg((BackgroundObservable) observable, fieldId);
            case 5:
                return onChangeSalaryAmountError((ObservableField<String>) observable, fieldId);
            case 6:
                return onChangeCurrentlyWorkingVis((ObservableInt) observable, fieldId);
            case 7:
                return onChangeFrom((ObservableField<String>) observable, fieldId);
            case 8:
                return onChangeJobTitle((ObservableField<String>) observable, fieldId);
            case 9:
                return onChangeSalaryAmountVis((ObservableInt) observable, fieldId);
            case 10:
                return onChangeCompanyBg((BackgroundObservable) observable, fieldId);
            case 11:
                return onChangeFormEnabled((ObservableBoolean) observable, fieldId);
            case 12:
                return onChangeNoticePeriodVis((ObservableInt) observable, fieldId);
            case 13:
                return onChangeLastWorkingDayBg((BackgroundObservable) observable, fieldId);
            case 14:
                return onChangeOfferedDesignation((ObservableField<String>) observable, fieldId);
            case 15:
                return onChangeLastWorkingDayError((ObservableField<String>) observable, fieldId);
            case 16:
                return onChangeMainItemVis((ObservableInt) observable, fieldId);
            case 17:
                return onChangeOfferSalaryTitle((ObservableField<String>) observable, fieldId);
            case 18:
                return onChangeNewCompanyBg((BackgroundObservable) observable, fieldId);
            case 19:
                return onChangeNoCurrencies((ObservableField<String>) observable, fieldId);
            case 20:
                return onChangeSalaryCount((ObservableField<Spanned>) observable, fieldId);
            case 21:
                return onChangeNoticePeriodText((ObservableField<String>) observable, fieldId);
            case 22:
                return onChangeLastWorkingDay((ObservableField<String>) observable, fieldId);
            case 23:
                return onChangeVisibleWorkingDay((ObservableInt) observable, fieldId);
            case 24:
                return onChangeCompanyError((ObservableField<String>) observable, fieldId);
            case 25:
                return onChangeSalaryOfferedVis((ObservableInt) observable, fieldId);
            case 26:
                return onChangeOfferedDesignationBg((BackgroundObservable) observable, fieldId);
            case 27:
                return onChangeCheckBoxImage((ObservableInt) observable, fieldId);
            case 28:
                return onChangeSalaryAmount((ObservableField<String>) observable, fieldId);
            case 29:
                return onChangeTillClickable((ObservableField<Boolean>) observable, fieldId);
            case 30:
                return onChangeTillError((ObservableField<String>) observable, fieldId);
            case 31:
                return onChangeNoSalaryAmountText((ObservableField<String>) observable, fieldId);
            case 32:
                return onChangeEndDateBg((BackgroundObservable) observable, fieldId);
            case 33:
                return onChangeNoticeChipsVis((ObservableInt) observable, fieldId);
            case 34:
                return onChangeTillClickableEnable((ObservableBoolean) observable, fieldId);
            case 35:
                return onChangeNoticePeriodBg((BackgroundObservable) observable, fieldId);
            case 36:
                return onChangeSalaryBg((BackgroundObservable) observable, fieldId);
            case 37:
                return onChangeNoSalaryBg((BackgroundObservable) observable, fieldId);
            case 38:
                return onChangeSliderValue((ObservableField<Float>) observable, fieldId);
            case 39:
                return onChangeNewCompany((ObservableField<String>) observable, fieldId);
            case 40:
                return onChangeStartDateBg((BackgroundObservable) observable, fieldId);
            case 41:
                return onChangeCurrencies((ObservableField<String>) observable, fieldId);
            case 42:
                return onChangeNoSalaryAmountError((ObservableField<String>) observable, fieldId);
            case 43:
                return onChangeSalaryCountVis((ObservableInt) observable, fieldId);
            case 44:
                return onChangeCompany((ObservableField<String>) observable, fieldId);
            case 45:
                return onChangeTillVis((ObservableInt) observable, fieldId);
            case 46:
                return onChangeTill((ObservableField<String>) observable, fieldId);
            case 47:
                return onChangeFromError((ObservableField<String>) observable, fieldId);
            case 48:
                return onChangeNoSalaryAmountVis((ObservableInt) observable, fieldId);
            default:
                return false;
        }
    }

    // ------------------------------------------------------------------
    // Executes bindings
    // ------------------------------------------------------------------
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a change arriving while views are
        // being written sets a fresh bit for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsExtra = 0L;
        }
        // Read once so every step of this pass works against the same view model even if
        // setViewModel runs concurrently.
        EmploymentFormViewModel2 vm = viewModel;

        OnDateClickImpl dateClick = null;
        OnTopIconClickImpl topIconClick = null;
        TillTextChangedImpl tillTextChanged = null;
        NoSalaryAmountAfterTextChangedImpl noSalaryAmountAfterTextChanged = null;
        NoticePeriodTextChangedImpl noticePeriodTextChanged = null;
        JobTitleTextChangedImpl jobTitleTextChanged = null;
        FromTextChangedImpl fromTextChanged = null;
        SalaryAmountAfterTextChangedImpl salaryAmountAfterTextChanged = null;
        OnLastWorkingDayClickImpl lastWorkingDayClick = null;
        CompanyTextChangedImpl companyTextChanged = null;
        OnNoSalaryAmountClickImpl noSalaryAmountClick = null;
        NewCompanyTextChangedImpl newCompanyTextChanged = null;
        OnFieldClickImpl fieldClick = null;
        LastWorkingDayTextChangedImpl lastWorkingDayTextChanged = null;
        OfferedDesignationTextChangedImpl offeredDesignationTextChanged = null;
        OnCurrentlyWorkingClickImpl currentlyWorkingClick = null;
        int vmCompanyVisibility = 0;
        String jobTitleHint = null;
        String companyHint = null;
        String vmSalaryRequiredMessage = null;

        boolean formEnabled = false;
        boolean tillClickable = false;
        boolean tillClickableEnable = false;
        float sliderValue = 0.0F;

        Spanned salaryOfferedText = null;
        Spanned salaryCountText = null;

        String fromText = null;
        String jobTitleText = null;
        String companyText = null;
        String lastWorkingDayText = null;
        String newCompanyText = null;
        String noticePeriodText = null;
        String offeredDesignationText = null;
        String tillText = null;
        String salaryAmountText = null;
        String noSalaryAmountText = null;
        String currenciesText = null;
        String noCurrenciesText = null;
        String offerSalaryTitle = null;

        String jobTitleError = null;
        String noticePeriodError = null;
        String salaryAmountError = null;
        String lastWorkingDayError = null;
        String companyError = null;
        String tillError = null;
        String noSalaryAmountError = null;
        String fromError = null;

        int jobTitleErrorVis = 0;
        int noticePeriodErrorVis = 0;
        int salaryAmountErrorVis = 0;
        int lastWorkingDayErrorVis = 0;
        int companyErrorVis = 0;
        int tillErrorVis = 0;
        int noSalaryAmountErrorVis = 0;
        int fromErrorVis = 0;

        int endLabelVis = 0;
        int currentlyWorkingVis = 0;
        int salaryAmountVis = 0;
        int noticePeriodVis = 0;
        int mainItemVis = 0;
        int visibleWorkingDay = 0;
        int salaryOfferedVis = 0;
        int checkBoxImage = 0;
        int noticeChipsVis = 0;
        int salaryCountVis = 0;
        int tillVis = 0;
        int noSalaryAmountVis = 0;

        BackgroundObservable jobTitleBg = null;
        BackgroundObservable companyBg = null;
        BackgroundObservable lastDayBG = null;
        BackgroundObservable newCompanyBG = null;
        BackgroundObservable offeredDesignationBG = null;
        BackgroundObservable endDateBG = null;
        BackgroundObservable noticePeriodBG = null;
        BackgroundObservable salaryBG = null;
        BackgroundObservable noSalaryBG = null;
        BackgroundObservable startDateBG = null;

        // Mask 0x7ffffffffffff covers bits 0 to 50; if none are set the value section is skipped
        // and every view-update test below fails as well.
        if ((dirtyFlags & 0x7ffffffffffffL) != 0L) {
            // ---- Listener wrappers and hints (view model changed) ----
            if ((dirtyFlags & 0x6000000000000L) != 0L && vm != null) {
                if (fromTextChangedImpl == null) {
                    fromTextChangedImpl = new FromTextChangedImpl();
                }
                fromTextChanged = fromTextChangedImpl.setValue(vm);
                if (lastWorkingDayTextChangedImpl == null) {
                    lastWorkingDayTextChangedImpl = new LastWorkingDayTextChangedImpl();
                }
                lastWorkingDayTextChanged = lastWorkingDayTextChangedImpl.setValue(vm);
                if (fieldClickImpl == null) {
                    fieldClickImpl = new OnFieldClickImpl();
                }
                fieldClick = fieldClickImpl.setValue(vm);
                if (currentlyWorkingClickImpl == null) {
                    currentlyWorkingClickImpl = new OnCurrentlyWorkingClickImpl();
                }
                currentlyWorkingClick = currentlyWorkingClickImpl.setValue(vm);
                if (topIconClickImpl == null) {
                    topIconClickImpl = new OnTopIconClickImpl();
                }
                topIconClick = topIconClickImpl.setValue(vm);
                if (offeredDesignationTextChangedImpl == null) {
                    offeredDesignationTextChangedImpl = new OfferedDesignationTextChangedImpl();
                }
                offeredDesignationTextChanged = offeredDesignationTextChangedImpl.setValue(vm);
                if (noticePeriodTextChangedImpl == null) {
                    noticePeriodTextChangedImpl = new NoticePeriodTextChangedImpl();
                }
                noticePeriodTextChanged = noticePeriodTextChangedImpl.setValue(vm);
                // getCompanyVisibility() returns a plain int, so a change to it shows only after
                // the next setViewModel or invalidateAll.
                vmCompanyVisibility = vm.getCompanyVisibility();
                if (jobTitleTextChangedImpl == null) {
                    jobTitleTextChangedImpl = new JobTitleTextChangedImpl();
                }
                jobTitleTextChanged = jobTitleTextChangedImpl.setValue(vm);
                if (noSalaryAmountAfterTextChangedImpl == null) {
                    noSalaryAmountAfterTextChangedImpl = new NoSalaryAmountAfterTextChangedImpl();
                }
                noSalaryAmountAfterTextChanged = noSalaryAmountAfterTextChangedImpl.setValue(vm);
                if (tillTextChangedImpl == null) {
                    tillTextChangedImpl = new TillTextChangedImpl();
                }
                tillTextChanged = tillTextChangedImpl.setValue(vm);
                if (salaryAmountAfterTextChangedImpl == null) {
                    salaryAmountAfterTextChangedImpl = new SalaryAmountAfterTextChangedImpl();
                }
                salaryAmountAfterTextChanged = salaryAmountAfterTextChangedImpl.setValue(vm);
                if (newCompanyTextChangedImpl == null) {
                    newCompanyTextChangedImpl = new NewCompanyTextChangedImpl();
                }
                newCompanyTextChanged = newCompanyTextChangedImpl.setValue(vm);
                jobTitleHint = vm.addDesignationRequiredMessage();
                if (lastWorkingDayClickImpl == null) {
                    lastWorkingDayClickImpl = new OnLastWorkingDayClickImpl();
                }
                lastWorkingDayClick = lastWorkingDayClickImpl.setValue(vm);
                vmSalaryRequiredMessage = vm.getSalaryRequiredMessage();
                if (companyTextChangedImpl == null) {
                    companyTextChangedImpl = new CompanyTextChangedImpl();
                }
                companyTextChanged = companyTextChangedImpl.setValue(vm);
                companyHint = vm.addCompanyRequiredMessage();
            }
            // formEnabled is a view-model observable at index 11; its click wrapper is refreshed
            // in the same block so etNoSalaryAmount's listener and clickable flag are set together
            // at the update step.
            if ((dirtyFlags & 0x6000000000800L) != 0L) {
                ObservableBoolean formEnabledField = null;
                if (vm != null) {
                    if (noSalaryAmountClickImpl == null) {
                        noSalaryAmountClickImpl = new OnNoSalaryAmountClickImpl();
                    }
                    noSalaryAmountClick = noSalaryAmountClickImpl.setValue(vm);
                    formEnabledField = vm.getFormEnabled();
                }
                // updateRegistration moves the observer for index 11 onto the current object, or
                // drops it when the object is null, so a replaced view model's field stops
                // reaching this binding.
                updateRegistration(11, formEnabledField);
                if (formEnabledField != null) {
                    formEnabled = formEnabledField.get();
                }
            }

            // ---- Field reads ----
            if ((dirtyFlags & 0x7ffbfdffff7ffL) != 0L) {
                // With no view model or no model every read below yields null or the default, and
                // each updateRegistration with null drops the old observer for its index.
                EmploymentModel model = vm != null ? vm.getEmploymentModel() : null;

                // Each block tests its own bit plus 49 and 50: a change to salaryOfferedCount sets
                // bit 0 only, so 0x6000000000001 matches here and no other model field is re-read;
                // bits 49 or 50 make every block run.
                if ((dirtyFlags & 0x6000000000001L) != 0L) {
                    ObservableField<Spanned> salaryOfferedCount = model != null ? model.getSalaryOfferedCount() : null;
                    updateRegistration(0, salaryOfferedCount);
                    if (salaryOfferedCount != null) {
                        salaryOfferedText = salaryOfferedCount.get();
                    }
                }
                if ((dirtyFlags & 0x6000000000002L) != 0L) {
                    ObservableInt endLabelVisField = model != null ? model.getEndLabelVis() : null;
                    updateRegistration(1, endLabelVisField);
                    if (endLabelVisField != null) {
                        endLabelVis = endLabelVisField.get();
                    }
                }
                // Error fields also derive a visibility: an error that compares == to the ""
                // literal gives 8 (View.GONE) and hides the label, anything else, null included,
                // gives 0 (View.VISIBLE).
                long jobTitleErrorDirty = dirtyFlags & 0x6000000000004L;
                if (jobTitleErrorDirty != 0L) {
                    ObservableField<String> errorJTitle = model != null ? model.getErrorJTitle() : null;
                    updateRegistration(2, errorJTitle);
                    if (errorJTitle != null) {
                        jobTitleError = errorJTitle.get();
                    }
                    boolean jobTitleErrorEmpty = jobTitleError == "";
                    if (jobTitleErrorDirty != 0L) {
                        // One of two high bits is ORed into the local snapshot only;
                        // this.dirtyFlags is not touched.
                        dirtyFlags |= jobTitleErrorEmpty ? 1152921504606846976L : 576460752303423488L;
                    }
                    // Example: errorJTitle set to "Required" gives jobTitleErrorVis 0, so at the
                    // update step tvErrorJobTitle shows "Required"; set to the "" literal it gives
                    // 8 and the label is hidden.
                    jobTitleErrorVis = jobTitleErrorEmpty ? 8 : 0;
                }
                long noticePeriodErrorDirty = dirtyFlags & 0x6000000000008L;
                if (noticePeriodErrorDirty != 0L) {
                    ObservableField<String> errorNoticePeriod = model != null ? model.getErrorNoticePeriod() : null;
                    updateRegistration(3, errorNoticePeriod);
                    if (errorNoticePeriod != null) {
                        noticePeriodError = errorNoticePeriod.get();
                    }
                    boolean noticePeriodErrorEmpty = noticePeriodError == "";
                    if (noticePeriodErrorDirty != 0L) {
                        dirtyFlags |= noticePeriodErrorEmpty ? 4503599627370496L : 2251799813685248L;
                    }
                    noticePeriodErrorVis = noticePeriodErrorEmpty ? 8 : 0;
                }
                // Background observables are kept whole and handed to
                // BackgroundBindings.applyBackground at the update step; registering index 4 is
                // what lets a change inside jobTitleBg mark bit 4.
                if ((dirtyFlags & 0x6000000000010L) != 0L) {
                    jobTitleBg = model != null ? model.getJobTitleBg() : null;
                    updateRegistration(4, jobTitleBg);
                }
                long salaryAmountErrorDirty = dirtyFlags & 0x6000000000020L;
                if (salaryAmountErrorDirty != 0L) {
                    ObservableField<String> errorSalaryAmount = model != null ? model.getErrorSalaryAmount() : null;
                    updateRegistration(5, errorSalaryAmount);
                    if (errorSalaryAmount != null) {
                        salaryAmountError = errorSalaryAmount.get();
                    }
                    boolean salaryAmountErrorEmpty = salaryAmountError == "";
                    if (salaryAmountErrorDirty != 0L) {
                        dirtyFlags |= salaryAmountErrorEmpty ? 18014398509481984L : 9007199254740992L;
                    }
                    salaryAmountErrorVis = salaryAmountErrorEmpty ? 8 : 0;
                }
                if ((dirtyFlags & 0x6000000000040L) != 0L) {
                    ObservableInt currentlyWorkingVisField = model != null ? model.getCurrentlyWorkingVis() : null;
                    updateRegistration(6, currentlyWorkingVisField);
                    if (currentlyWorkingVisField != null) {
                        currentlyWorkingVis = currentlyWorkingVisField.get();
                    }
                }
                if ((dirtyFlags & 0x6000000000080L) != 0L) {
                    ObservableField<String> from = model != null ? model.getFrom() : null;
                    updateRegistration(7, from);
                    if (from != null) {
                        fromText = from.get();
                    }
                }
                if ((dirtyFlags & 0x6000000000100L) != 0L) {
                    ObservableField<String> jobTitle = model != null ? model.getJobTitle() : null;
                    updateRegistration(8, jobTitle);
                    if (jobTitle != null) {
                        jobTitleText = jobTitle.get();
                    }
                }
                if ((dirtyFlags & 0x6000000000200L) != 0L) {
                    ObservableInt visSalaryAmount = model != null ? model.getVisSalaryAmount() : null;
                    updateRegistration(9, visSalaryAmount);
                    if (visSalaryAmount != null) {
                        salaryAmountVis = visSalaryAmount.get();
                    }
                }
                if ((dirtyFlags & 0x6000000000400L) != 0L) {
                    companyBg = model != null ? model.getCompanyBg() : null;
                    updateRegistration(10, companyBg);
                }
                if ((dirtyFlags & 0x6000000001000L) != 0L) {
                    ObservableInt visibilityNoticePeriod = model != null ? model.getVisibilityNoticePeriod() : null;
                    updateRegistration(12, visibilityNoticePeriod);
                    if (visibilityNoticePeriod != null) {
                        noticePeriodVis = visibilityNoticePeriod.get();
                    }
                }
                if ((dirtyFlags & 0x6000000002000L) != 0L) {
                    lastDayBG = model != null ? model.getLastDayBG() : null;
                    updateRegistration(13, lastDayBG);
                }
                if ((dirtyFlags & 0x6000000004000L) != 0L) {
                    ObservableField<String> offeredDesignation = model != null ? model.getOfferedDesignation() : null;
                    updateRegistration(14, offeredDesignation);
                    if (offeredDesignation != null) {
                        offeredDesignationText = offeredDesignation.get();
                    }
                }
                if ((dirtyFlags & 0x6000000008000L) != 0L) {
                    ObservableField<String> errorLastWorkingDay = model != null ? model.getErrorLastWorkingDay() : null;
                    updateRegistration(15, errorLastWorkingDay);
                    if (errorLastWorkingDay != null) {
                        lastWorkingDayError = errorLastWorkingDay.get();
                    }
                    // Same visibility rule as the other error fields, computed directly without
                    // marking a high bit.
                    lastWorkingDayErrorVis = lastWorkingDayError == "" ? 8 : 0;
                }
                if ((dirtyFlags & 0x6000000010000L) != 0L) {
                    ObservableInt mainItemVisField = model != null ? model.getMainItemVis() : null;
                    updateRegistration(16, mainItemVisField);
                    if (mainItemVisField != null) {
                        mainItemVis = mainItemVisField.get();
                    }
                }
                if ((dirtyFlags & 0x6000000020000L) != 0L) {
                    ObservableField<String> offerSalaryTitleField = model != null ? model.getOfferSalaryTitle() : null;
                    updateRegistration(17, offerSalaryTitleField);
                    if (offerSalaryTitleField != null) {
                        offerSalaryTitle = offerSalaryTitleField.get();
                    }
                }
                if ((dirtyFlags & 0x6000000040000L) != 0L) {
                    newCompanyBG = model != null ? model.getNewCompanyBG() : null;
                    updateRegistration(18, newCompanyBG);
                }
                if ((dirtyFlags & 0x6000000080000L) != 0L) {
                    ObservableField<String> nocurriencies = model != null ? model.getNocurriencies() : null;
                    updateRegistration(19, nocurriencies);
                    if (nocurriencies != null) {
                        noCurrenciesText = nocurriencies.get();
                    }
                }
                if ((dirtyFlags & 0x6000000100000L) != 0L) {
                    ObservableField<Spanned> salaryCount = model != null ? model.getSalaryCount() : null;
                    updateRegistration(20, salaryCount);
                    if (salaryCount != null) {
                        salaryCountText = salaryCount.get();
                    }
                }
                if ((dirtyFlags & 0x6000000200000L) != 0L) {
                    ObservableField<String> noticePeriodTextField = model != null ? model.getNoticePeriodText() : null;
                    updateRegistration(21, noticePeriodTextField);
                    if (noticePeriodTextField != null) {
                        noticePeriodText = noticePeriodTextField.get();
                    }
                }
                if ((dirtyFlags & 0x6000000400000L) != 0L) {
                    ObservableField<String> lastWorkingDay = model != null ? model.getLastWorkingDay() : null;
                    updateRegistration(22, lastWorkingDay);
                    if (lastWorkingDay != null) {
                        lastWorkingDayText = lastWorkingDay.get();
                    }
                }
                if ((dirtyFlags & 0x6000000800000L) != 0L) {
                    ObservableInt visibleWorkingDayField = model != null ? model.getVisibleWorkingDay() : null;
                    updateRegistration(23, visibleWorkingDayField);
                    if (visibleWorkingDayField != null) {
                        visibleWorkingDay = visibleWorkingDayField.get();
                    }
                }
                long companyErrorDirty = dirtyFlags & 0x6000001000000L;
                if (companyErrorDirty != 0L) {
                    ObservableField<String> errorCompany = model != null ? model.getErrorCompany() : null;
                    updateRegistration(24, errorCompany);
                    if (errorCompany != null) {
                        companyError = errorCompany.get();
                    }
                    boolean companyErrorEmpty = companyError == "";
                    if (companyErrorDirty != 0L) {
                        dirtyFlags |= companyErrorEmpty ? 288230376151711744L : 144115188075855872L;
                    }
                    companyErrorVis = companyErrorEmpty ? 8 : 0;
                }
                if ((dirtyFlags & 0x6000002000000L) != 0L) {
                    ObservableInt salaryOfferedCountVis = model != null ? model.getSalaryOfferedCountVis() : null;
                    updateRegistration(25, salaryOfferedCountVis);
                    if (salaryOfferedCountVis != null) {
                        salaryOfferedVis = salaryOfferedCountVis.get();
                    }
                }
                if ((dirtyFlags & 0x6000004000000L) != 0L) {
                    offeredDesignationBG = model != null ? model.getOfferedDesignationBG() : null;
                    updateRegistration(26, offeredDesignationBG);
                }
                if ((dirtyFlags & 0x6000008000000L) != 0L) {
                    ObservableInt checkBoxImageField = model != null ? model.getCheckBoxImage() : null;
                    updateRegistration(27, checkBoxImageField);
                    if (checkBoxImageField != null) {
                        checkBoxImage = checkBoxImageField.get();
                    }
                }
                if ((dirtyFlags & 0x6000010000000L) != 0L) {
                    ObservableField<String> salaryAmount = model != null ? model.getSalaryAmount() : null;
                    updateRegistration(28, salaryAmount);
                    if (salaryAmount != null) {
                        salaryAmountText = salaryAmount.get();
                    }
                }
                long tillErrorDirty = dirtyFlags & 0x6000040000000L;
                if (tillErrorDirty != 0L) {
                    ObservableField<String> errorDateTill = model != null ? model.getErrorDateTill() : null;
                    updateRegistration(30, errorDateTill);
                    if (errorDateTill != null) {
                        tillError = errorDateTill.get();
                    }
                    boolean tillErrorEmpty = tillError == "";
                    if (tillErrorDirty != 0L) {
                        dirtyFlags |= tillErrorEmpty ? 4611686018427387904L : 2305843009213693952L;
                    }
                    tillErrorVis = tillErrorEmpty ? 8 : 0;
                }
                if ((dirtyFlags & 0x6000080000000L) != 0L) {
                    ObservableField<String> salarynoAmount = model != null ? model.getSalarynoAmount() : null;
                    updateRegistration(31, salarynoAmount);
                    if (salarynoAmount != null) {
                        noSalaryAmountText = salarynoAmount.get();
                    }
                }
                if ((dirtyFlags & 0x6000100000000L) != 0L) {
                    endDateBG = model != null ? model.getEndDateBG() : null;
                    updateRegistration(32, endDateBG);
                }
                if ((dirtyFlags & 0x6000200000000L) != 0L) {
                    ObservableInt visibilityNoticePeriodChips = model != null ? model.getVisibilityNoticePeriodChips() : null;
                    updateRegistration(33, visibilityNoticePeriodChips);
                    if (visibilityNoticePeriodChips != null) {
                        noticeChipsVis = visibilityNoticePeriodChips.get();
                    }
                }
                if ((dirtyFlags & 0x6000400000000L) != 0L) {
                    // isEtTillClickableEnable() drives both etTill's enabled state and its click
                    // handling; the dateClick wrapper further down tests the same bit 34, so it is
                    // ready whenever this flag changes.
                    ObservableBoolean etTillClickableEnable = model != null ? model.isEtTillClickableEnable() : null;
                    updateRegistration(34, etTillClickableEnable);
                    if (etTillClickableEnable != null) {
                        tillClickableEnable = etTillClickableEnable.get();
                    }
                }
                if ((dirtyFlags & 0x6000800000000L) != 0L) {
                    noticePeriodBG = model != null ? model.getNoticePeriodBG() : null;
                    updateRegistration(35, noticePeriodBG);
                }
                if ((dirtyFlags & 0x6001000000000L) != 0L) {
                    salaryBG = model != null ? model.getSalaryBG() : null;
                    updateRegistration(36, salaryBG);
                }
                if ((dirtyFlags & 0x6002000000000L) != 0L) {
                    noSalaryBG = model != null ? model.getNoSalaryBG() : null;
                    updateRegistration(37, noSalaryBG);
                }
                if ((dirtyFlags & 0x6008000000000L) != 0L) {
                    ObservableField<String> newCompany = model != null ? model.getNewCompany() : null;
                    updateRegistration(39, newCompany);
                    if (newCompany != null) {
                        newCompanyText = newCompany.get();
                    }
                }
                if ((dirtyFlags & 0x6010000000000L) != 0L) {
                    startDateBG = model != null ? model.getStartDateBG() : null;
                    updateRegistration(40, startDateBG);
                }
                if ((dirtyFlags & 0x6020000000000L) != 0L) {
                    ObservableField<String> curriencies = model != null ? model.getCurriencies() : null;
                    updateRegistration(41, curriencies);
                    if (curriencies != null) {
                        currenciesText = curriencies.get();
                    }
                }
                long noSalaryAmountErrorDirty = dirtyFlags & 0x6040000000000L;
                if (noSalaryAmountErrorDirty != 0L) {
                    ObservableField<String> errorNoSalaryAmount = model != null ? model.getErrorNoSalaryAmount() : null;
                    updateRegistration(42, errorNoSalaryAmount);
                    if (errorNoSalaryAmount != null) {
                        noSalaryAmountError = errorNoSalaryAmount.get();
                    }
                    boolean noSalaryAmountErrorEmpty = noSalaryAmountError == "";
                    if (noSalaryAmountErrorDirty != 0L) {
                        dirtyFlags |= noSalaryAmountErrorEmpty ? 72057594037927936L : 36028797018963968L;
                    }
                    noSalaryAmountErrorVis = noSalaryAmountErrorEmpty ? 8 : 0;
                }
                if ((dirtyFlags & 0x6080000000000L) != 0L) {
                    ObservableInt salaryCountVisField = model != null ? model.getSalaryCountVis() : null;
                    updateRegistration(43, salaryCountVisField);
                    if (salaryCountVisField != null) {
                        salaryCountVis = salaryCountVisField.get();
                    }
                }
                if ((dirtyFlags & 0x6100000000000L) != 0L) {
                    ObservableField<String> company = model != null ? model.getCompany() : null;
                    updateRegistration(44, company);
                    if (company != null) {
                        companyText = company.get();
                    }
                }
                if ((dirtyFlags & 0x6200000000000L) != 0L) {
                    ObservableInt tillVisField = model != null ? model.getTillVis() : null;
                    updateRegistration(45, tillVisField);
                    if (tillVisField != null) {
                        tillVis = tillVisField.get();
                    }
                }
                if ((dirtyFlags & 0x6400000000000L) != 0L) {
                    ObservableField<String> till = model != null ? model.getTill() : null;
                    updateRegistration(46, till);
                    if (till != null) {
                        tillText = till.get();
                    }
                }
                long fromErrorDirty = dirtyFlags & 0x6800000000000L;
                if (fromErrorDirty != 0L) {
                    ObservableField<String> errorDateFrom = model != null ? model.getErrorDateFrom() : null;
                    updateRegistration(47, errorDateFrom);
                    if (errorDateFrom != null) {
                        fromError = errorDateFrom.get();
                    }
                    boolean fromErrorEmpty = fromError == "";
                    // Unlike the other error fields, a high bit is added to the local snapshot
                    // only when the error is not the "" literal.
                    if (fromErrorDirty != 0L && !fromErrorEmpty) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    fromErrorVis = fromErrorEmpty ? 8 : 0;
                }
                // Mask 0x7000000000000 is bit 48, this field's index, together with bits 49 and
                // 50.
                if ((dirtyFlags & 0x7000000000000L) != 0L) {
                    ObservableInt visNoSalaryAmount = model != null ? model.getVisNoSalaryAmount() : null;
                    updateRegistration(48, visNoSalaryAmount);
                    if (visNoSalaryAmount != null) {
                        noSalaryAmountVis = visNoSalaryAmount.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6000020000000L) != 0L) {
                // tillClickable comes from the view model, not the model; safeUnbox turns a null
                // field or a null value into false.
                ObservableField<Boolean> tillClickableField = vm != null ? vm.getTillClickable() : null;
                updateRegistration(29, tillClickableField);
                tillClickable = safeUnbox(tillClickableField != null ? tillClickableField.get() : null);
            }
            // dateClick serves both etFrom and etTill; its mask adds bit 34 so the etTill step,
            // which also tests bit 34, gets the wrapper rather than null when only the enable flag
            // changed.
            if ((dirtyFlags & 0x6000400000000L) != 0L && vm != null) {
                if (dateClickImpl == null) {
                    dateClickImpl = new OnDateClickImpl();
                }
                dateClick = dateClickImpl.setValue(vm);
            }
            if ((dirtyFlags & 0x6004000000000L) != 0L) {
                ObservableField<Float> sliderValueField = vm != null ? vm.getSliderValue() : null;
                updateRegistration(38, sliderValueField);
                // A null field or value unboxes to 0.0F, so the dropdown icons rotate back to 0
                // degrees.
                sliderValue = safeUnbox(sliderValueField != null ? sliderValueField.get() : null);
            }
        }

        // ---- View updates ----
        if ((dirtyFlags & 0x6000000000400L) != 0L) {
            // Runs for bits 10, 49 or 50, passing null when there is no model.
            BackgroundBindings.applyBackground(etCompany, companyBg);
        }
        // Runs only for a new view model or a full invalidation and reattaches every wrapper and
        // InverseBindingListener. setTextWatcher takes before, on and after callbacks plus the
        // inverse listener, so fields with an OnTextChanged wrapper pass it in the second slot and
        // the two salary fields pass theirs in the after slot.
        if ((dirtyFlags & 0x6000000000000L) != 0L) {
            etCompany.setHint(companyHint);
            etCompany.setOnClickListener(fieldClick);
            // The inverse listener is attached here, so typing in etCompany reaches the model only
            // after a pass with bit 49 or 50.
            TextViewBindingAdapter.setTextWatcher(etCompany, null, companyTextChanged, null, companyListener);
            // etFrom and etTill share dateClick, but etFrom gets it here on every view-model pass
            // while etTill gets it at the bit-34 step together with its clickable flag.
            etFrom.setOnClickListener(dateClick);
            TextViewBindingAdapter.setTextWatcher(etFrom, null, fromTextChanged, null, fromListener);
            etJobTitle.setHint(jobTitleHint);
            etJobTitle.setOnClickListener(fieldClick);
            TextViewBindingAdapter.setTextWatcher(etJobTitle, null, jobTitleTextChanged, null, jobTitleListener);
            etLastWorkingDay.setOnClickListener(lastWorkingDayClick);
            TextViewBindingAdapter.setTextWatcher(etLastWorkingDay, null, lastWorkingDayTextChanged, null, lastWorkingDayListener);
            etNewCompany.setOnClickListener(fieldClick);
            TextViewBindingAdapter.setTextWatcher(etNewCompany, null, newCompanyTextChanged, null, newCompanyListener);
            etNoticePeriod.setOnClickListener(fieldClick);
            TextViewBindingAdapter.setTextWatcher(etNoticePeriod, null, noticePeriodTextChanged, null, noticePeriodListener);
            etOfferedDesignation.setOnClickListener(fieldClick);
            TextViewBindingAdapter.setTextWatcher(etOfferedDesignation, null, offeredDesignationTextChanged, null, offeredDesignationListener);
            // etTill gets its text watchers here but its click listener later, gated by
            // tillClickableEnable.
            TextViewBindingAdapter.setTextWatcher(etTill, null, tillTextChanged, null, tillListener);
            // One OnFieldClickImpl is attached to company, job title, new company, notice period,
            // offered designation, both currency icons and both currency fields; onFieldClick
            // receives the clicked View as its argument.
            ivCurrency.setOnClickListener(fieldClick);
            ivNoCurrency.setOnClickListener(fieldClick);
            ivTopIcon.setOnClickListener(topIconClick);
            // vmCompanyVisibility stays 0 (View.VISIBLE) when there is no view model.
            ivTopIcon.setVisibility(vmCompanyVisibility);
            // Both the toggle row and llCurrentlyWorking route taps to onCurrentlyWorkingToggled.
            llCurrentlyWorkingToggle.setOnClickListener(currentlyWorkingClick);
            llCurrentlyWorking.setOnClickListener(currentlyWorkingClick);
            // Both salary fields share the hint from getSalaryRequiredMessage(); it is null when
            // there is no view model.
            etSalaryAmount.setHint(vmSalaryRequiredMessage);
            TextViewBindingAdapter.setTextWatcher(etSalaryAmount, null, null, salaryAmountAfterTextChanged, salaryAmountListener);
            etNoSalaryAmount.setHint(vmSalaryRequiredMessage);
            TextViewBindingAdapter.setTextWatcher(etNoSalaryAmount, null, null, noSalaryAmountAfterTextChanged, salaryNoAmountListener);
            etCurrencies.setOnClickListener(fieldClick);
            etNoCurrencies.setOnClickListener(fieldClick);
        }
        // Text writes follow each field's own bit, so a change to one model field rewrites only
        // that field's view.
        if ((dirtyFlags & 0x6100000000000L) != 0L) {
            TextViewBindingAdapter.setText(etCompany, companyText);
        }
        if ((dirtyFlags & 0x6010000000000L) != 0L) {
            BackgroundBindings.applyBackground(etFrom, startDateBG);
        }
        if ((dirtyFlags & 0x6000000000080L) != 0L) {
            TextViewBindingAdapter.setText(etFrom, fromText);
        }
        if ((dirtyFlags & 0x6000000000010L) != 0L) {
            BackgroundBindings.applyBackground(etJobTitle, jobTitleBg);
        }
        if ((dirtyFlags & 0x6000000000100L) != 0L) {
            TextViewBindingAdapter.setText(etJobTitle, jobTitleText);
        }
        if ((dirtyFlags & 0x6000000002000L) != 0L) {
            BackgroundBindings.applyBackground(etLastWorkingDay, lastDayBG);
        }
        if ((dirtyFlags & 0x6000000400000L) != 0L) {
            TextViewBindingAdapter.setText(etLastWorkingDay, lastWorkingDayText);
        }
        if ((dirtyFlags & 0x6000000040000L) != 0L) {
            BackgroundBindings.applyBackground(etNewCompany, newCompanyBG);
        }
        if ((dirtyFlags & 0x6008000000000L) != 0L) {
            TextViewBindingAdapter.setText(etNewCompany, newCompanyText);
        }
        if ((dirtyFlags & 0x6000800000000L) != 0L) {
            BackgroundBindings.applyBackground(etNoticePeriod, noticePeriodBG);
        }
        if ((dirtyFlags & 0x6000000200000L) != 0L) {
            TextViewBindingAdapter.setText(etNoticePeriod, noticePeriodText);
        }
        if ((dirtyFlags & 0x6000004000000L) != 0L) {
            BackgroundBindings.applyBackground(etOfferedDesignation, offeredDesignationBG);
        }
        if ((dirtyFlags & 0x6000000004000L) != 0L) {
            TextViewBindingAdapter.setText(etOfferedDesignation, offeredDesignationText);
        }
        if ((dirtyFlags & 0x6000100000000L) != 0L) {
            BackgroundBindings.applyBackground(etTill, endDateBG);
        }
        // Enabled state and clickability follow tillClickableEnable together:
        // ViewBindingAdapter.setOnClick installs dateClick and sets clickable to the same flag, so
        // a disabled etTill does not call onSecondaryMonthPickerClick.
        if ((dirtyFlags & 0x6000400000000L) != 0L) {
            etTill.setEnabled(tillClickableEnable);
            ViewBindingAdapter.setOnClick(etTill, dateClick, tillClickableEnable);
        }
        if ((dirtyFlags & 0x6400000000000L) != 0L) {
            TextViewBindingAdapter.setText(etTill, tillText);
        }
        if ((dirtyFlags & 0x6000008000000L) != 0L) {
            // bindImageResource receives 0 when the model or checkBoxImage field is missing.
            UtilsKt.bindImageResource(ivCheckBox, checkBoxImage);
        }
        if ((dirtyFlags & 0x6000000001000L) != 0L) {
            llNoticePeriod.setVisibility(noticePeriodVis);
        }
        if ((dirtyFlags & 0x6000200000000L) != 0L) {
            llNoticePeriodChips.setVisibility(noticeChipsVis);
        }
        if ((dirtyFlags & 0x6000000800000L) != 0L) {
            llLastWorkingDay.setVisibility(visibleWorkingDay);
        }
        if ((dirtyFlags & 0x6800000000000L) != 0L) {
            // Error text and its visibility come from the same snapshot and are set in one step.
            TextViewBindingAdapter.setText(tvErrorDateFrom, fromError);
            tvErrorDateFrom.setVisibility(fromErrorVis);
        }
        if ((dirtyFlags & 0x6000000000002L) != 0L) {
            tvEndLabel.setVisibility(endLabelVis);
        }
        if ((dirtyFlags & 0x6200000000000L) != 0L) {
            // clTill's visibility is 0 (View.VISIBLE) when the model or tillVis field is missing.
            clTill.setVisibility(tillVis);
        }
        if ((dirtyFlags & 0x6000040000000L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorTill, tillError);
            tvErrorTill.setVisibility(tillErrorVis);
        }
        if ((dirtyFlags & 0x6000000010000L) != 0L) {
            layoutMainItem.setVisibility(mainItemVis);
        }
        if ((dirtyFlags & 0x6000000000040L) != 0L) {
            llCurrentlyWorking.setVisibility(currentlyWorkingVis);
        }
        if ((dirtyFlags & 0x6000000000200L) != 0L) {
            tilSalaryAmount.setVisibility(salaryAmountVis);
        }
        // Bit 50 is only set by invalidateAll, so this block runs on the first bind.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            Boolean enabled = Boolean.TRUE;
            UtilsKt.bindTextInputLayout(tilSalaryAmount, null, enabled);
            UtilsKt.bindTextInputLayout(tilNoSalaryAmount, null, enabled);
            UtilsKt.bindTextInputLayout(tilCompany, null, enabled);
            UtilsKt.bindTextInputLayout(tilTill, null, enabled);
            UtilsKt.bindTextInputLayout(tilFrom, null, enabled);
            UtilsKt.bindTextInputLayout(tilJobTitle, null, enabled);
            UtilsKt.bindTextInputLayout(tilLastWorkingDay, null, enabled);
            UtilsKt.bindTextInputLayout(tilNewCompany, null, enabled);
            UtilsKt.bindTextInputLayout(tilNoticePeriod, null, enabled);
            UtilsKt.bindTextInputLayout(tilNoticePeriodChips, null, enabled);
            UtilsKt.bindTextInputLayout(tilOfferedDesignation, null, enabled);
            TextViewBindingAdapter.setTextWatcher(etCurrencies, null, null, null, currenciesListener);
            TextViewBindingAdapter.setTextWatcher(etNoCurrencies, null, null, null, noCurrenciesListener);
        }
        if ((dirtyFlags & 0x6001000000000L) != 0L) {
            BackgroundBindings.applyBackground(etSalaryAmount, salaryBG);
        }
        if ((dirtyFlags & 0x6000010000000L) != 0L) {
            TextViewBindingAdapter.setText(etSalaryAmount, salaryAmountText);
        }
        if ((dirtyFlags & 0x6000000000020L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorSalary, salaryAmountError);
            tvErrorSalary.setVisibility(salaryAmountErrorVis);
        }
        if ((dirtyFlags & 0x6000000100000L) != 0L) {
            TextViewBindingAdapter.setText(tvSalaryCount, salaryCountText);
        }
        if ((dirtyFlags & 0x6080000000000L) != 0L) {
            tvSalaryCount.setVisibility(salaryCountVis);
        }
        // tvNoticePeriodError and tvNoticePeriodError2 both mirror errorNoticePeriod, text and
        // visibility alike.
        if ((dirtyFlags & 0x6000000000008L) != 0L) {
            TextViewBindingAdapter.setText(tvNoticePeriodError, noticePeriodError);
            tvNoticePeriodError.setVisibility(noticePeriodErrorVis);
            TextViewBindingAdapter.setText(tvNoticePeriodError2, noticePeriodError);
            tvNoticePeriodError2.setVisibility(noticePeriodErrorVis);
        }
        // setRotation needs API 11, hence the build SDK check; all six dropdown icons share the
        // one angle from the slider value.
        if ((dirtyFlags & 0x6004000000000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            ivDropdown1.setRotation(sliderValue);
            ivDropdown2.setRotation(sliderValue);
            ivDropdown3.setRotation(sliderValue);
            ivDropdown4.setRotation(sliderValue);
            ivDropdown5.setRotation(sliderValue);
            ivDropdown6.setRotation(sliderValue);
        }
        if ((dirtyFlags & 0x6000000008000L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorLastWorkingDay, lastWorkingDayError);
            tvErrorLastWorkingDay.setVisibility(lastWorkingDayErrorVis);
        }
        if ((dirtyFlags & 0x6000000000004L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorJobTitle, jobTitleError);
            tvErrorJobTitle.setVisibility(jobTitleErrorVis);
        }
        if ((dirtyFlags & 0x6000000020000L) != 0L) {
            TextViewBindingAdapter.setText(tvOfferSalaryTitle, offerSalaryTitle);
        }
        if ((dirtyFlags & 0x7000000000000L) != 0L) {
            // Mask covers bit 48 for visNoSalaryAmount plus bits 49 and 50.
            tilNoSalaryAmount.setVisibility(noSalaryAmountVis);
        }
        if ((dirtyFlags & 0x6002000000000L) != 0L) {
            BackgroundBindings.applyBackground(etNoSalaryAmount, noSalaryBG);
        }
        if ((dirtyFlags & 0x6000020000000L) != 0L) {
            // bindEditable on etNoSalaryAmount follows the view model's tillClickable (index 29),
            // not the model's etTillClickableEnable that drives etTill.
            UtilsKt.bindEditable(etNoSalaryAmount, tillClickable);
        }
        if ((dirtyFlags & 0x6000080000000L) != 0L) {
            TextViewBindingAdapter.setText(etNoSalaryAmount, noSalaryAmountText);
        }
        if ((dirtyFlags & 0x6000000000800L) != 0L) {
            // etNoSalaryAmount's taps go to focusEditText, and its clickable state follows
            // formEnabled; with no view model the listener is null and formEnabled is false.
            ViewBindingAdapter.setOnClick(etNoSalaryAmount, noSalaryAmountClick, formEnabled);
        }
        if ((dirtyFlags & 0x6040000000000L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorNoSalary, noSalaryAmountError);
            tvErrorNoSalary.setVisibility(noSalaryAmountErrorVis);
        }
        // tvSalaryOffered gets text and visibility from two separate observables, indexes 0 and
        // 25, so either can change alone.
        if ((dirtyFlags & 0x6000000000001L) != 0L) {
            TextViewBindingAdapter.setText(tvSalaryOffered, salaryOfferedText);
        }
        if ((dirtyFlags & 0x6000002000000L) != 0L) {
            tvSalaryOffered.setVisibility(salaryOfferedVis);
        }
        if ((dirtyFlags & 0x6000001000000L) != 0L) {
            TextViewBindingAdapter.setText(tvErrorCompany, companyError);
            tvErrorCompany.setVisibility(companyErrorVis);
        }
        if ((dirtyFlags & 0x6020000000000L) != 0L) {
            // Both currency fields get text from the model here, while their inverse listeners
            // were attached only in the bit-50 block.
            TextViewBindingAdapter.setText(etCurrencies, currenciesText);
        }
        if ((dirtyFlags & 0x6000000080000L) != 0L) {
            TextViewBindingAdapter.setText(etNoCurrencies, noCurrenciesText);
        }
    }

    // ==================================================================
    // Listener wrappers; setValue returns null when there is no view model
    // ==================================================================

    public static class FromTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        /**
         * value is read on every event; since the wrapper is cached across passes, a new view
         * model passed through setValue redirects events without creating a new listener. Forwards
         * etFrom's on-text callback, with start, before and count unchanged, to
         * onStartDateTextChanged.
         */
        private EmploymentFormViewModel2 value;

        public FromTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onStartDateTextChanged(text, start, before, count);
        }
    }

    /**
     * Forwards etLastWorkingDay's on-text callback, arguments unchanged, to onLastDayTextChanged.
     */
    public static class LastWorkingDayTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public LastWorkingDayTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onLastDayTextChanged(text, start, before, count);
        }
    }

    /**
     * Click listener shared by every field-like view wired with fieldClick; it passes the clicked
     * view to onFieldClick.
     */
    public static class OnFieldClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnFieldClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.onFieldClick(v);
        }
    }

    /**
     * Attached to both llCurrentlyWorkingToggle and llCurrentlyWorking; each tap calls
     * onCurrentlyWorkingToggled with the tapped view.
     */
    public static class OnCurrentlyWorkingClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnCurrentlyWorkingClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.onCurrentlyWorkingToggled(v);
        }
    }

    /**
     * Attached to ivTopIcon; a tap calls onDeleteClick with the icon view.
     */
    public static class OnTopIconClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnTopIconClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.onDeleteClick(v);
        }
    }

    /**
     * Forwards etOfferedDesignation's on-text callback, arguments unchanged, to
     * onOfferedDesignationTextChanged.
     */
    public static class OfferedDesignationTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public OfferedDesignationTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onOfferedDesignationTextChanged(text, start, before, count);
        }
    }

    /**
     * Forwards etNoticePeriod's on-text callback, arguments unchanged, to
     * onNoticePeriodTextChanged.
     */
    public static class NoticePeriodTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public NoticePeriodTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onNoticePeriodTextChanged(text, start, before, count);
        }
    }

    /**
     * Forwards etJobTitle's on-text callback, arguments unchanged, to onJobTitleTextChanged.
     */
    public static class JobTitleTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public JobTitleTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onJobTitleTextChanged(text, start, before, count);
        }
    }

    /**
     * After-text callback for etNoSalaryAmount; it hands the Editable itself to
     * onNoSalaryAmountChanged, so changes the view model makes to it land in the field.
     */
    public static class NoSalaryAmountAfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentFormViewModel2 value;

        public NoSalaryAmountAfterTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.onNoSalaryAmountChanged(editable);
        }
    }

    /**
     * Forwards etTill's on-text callback to onEndDateTextChanged; it is attached whether or not
     * etTill is enabled.
     */
    public static class TillTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public TillTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onEndDateTextChanged(text, start, before, count);
        }
    }

    /**
     * After-text callback for etSalaryAmount; it passes the live Editable to
     * onSalaryAmountChanged.
     */
    public static class SalaryAmountAfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentFormViewModel2 value;

        public SalaryAmountAfterTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.onSalaryAmountChanged(editable);
        }
    }

    /**
     * Forwards etNewCompany's on-text callback, arguments unchanged, to onNewCompanyTextChanged.
     */
    public static class NewCompanyTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public NewCompanyTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onNewCompanyTextChanged(text, start, before, count);
        }
    }

    /**
     * Attached to etLastWorkingDay; a tap calls showLastWorkingDayPicker with that view.
     */
    public static class OnLastWorkingDayClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnLastWorkingDayClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.showLastWorkingDayPicker(v);
        }
    }

    /**
     * Forwards etCompany's on-text callback, arguments unchanged, to onCompanyTextChanged;
     * companyListener runs from the same text watcher.
     */
    public static class CompanyTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel2 value;

        public CompanyTextChangedImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            value.onCompanyTextChanged(text, start, before, count);
        }
    }

    /**
     * Attached to etNoSalaryAmount through ViewBindingAdapter.setOnClick; a tap calls
     * focusEditText with that view, and only while formEnabled is true.
     */
    public static class OnNoSalaryAmountClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnNoSalaryAmountClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.focusEditText(v);
        }
    }

    /**
     * Shared by etFrom and etTill; a tap calls onSecondaryMonthPickerClick with whichever view was
     * tapped, and on etTill only while tillClickableEnable is true.
     */
    public static class OnDateClickImpl implements View.OnClickListener {
        private EmploymentFormViewModel2 value;

        public OnDateClickImpl setValue(EmploymentFormViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            value.onSecondaryMonthPickerClick(v);
        }
    }
}
