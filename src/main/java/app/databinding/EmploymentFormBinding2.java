/*
 * Binds an employment form layout to an EmploymentItemViewModel and its EmploymentModel. It keeps
 * 43 observables, the click handlers and the text watchers in step with the views. Each observable
 * read gets a local field id from 0 to 42, and a change on it reaches onFieldChange, which sets
 * the matching bit in mDirtyFlags. setViewModel sets bit 43 and invalidateAll sets bit 44.
 * executeBindings takes and clears those bits under the lock, re-reads only the values whose bits
 * are set, re-registers their observables and writes the views. The InverseBindingListeners carry
 * edits back into the model, and the nested listener classes forward clicks and text changes to
 * view model methods.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import employment2.EmploymentItemViewModel;

/**
 * Most form views come from the superclass constructor and are used here as inherited fields:
 * submitButton, inputFieldOne to inputFieldNine, layoutOne to layoutSeven, labelOne, labelTwo,
 * iconOne to iconThree, sectionOne and sectionTwo. The views only this binding needs are kept in
 * the private finals below.
 */
public class EmploymentFormBinding2 extends FormActivityBinding {

    /**
     * Handed to mapBindings as its include table; null means no included layouts are described to
     * it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that are found by id. The three slots
     * filled here (43, 45 and 46) are cast in the private constructor to the app bar binding, the
     * NestedScrollView and the ChipGroup.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 43);
        sViewsWithIds.put(R.id.nsv, 45);
        sViewsWithIds.put(R.id.cgNoticePeriod, 46);
    }
    // cached listener instances, rebound to the current view model
    private StartDateTextWatcher mStartDateTextWatcher;
    /**
     * Each listener object is created on the first pass that has a non-null view model and is then
     * reused. setValue only swaps the view model it forwards to, so a rebind hands the same
     * instance back to the views instead of a new one.
     */
    private JobTitleTextWatcher mJobTitleTextWatcher;
    private SaveClickListener mSaveListener;
    private NoSalaryTextWatcher mNoSalaryTextWatcher;
    /**
     * This listener is refreshed under its own condition: a new view model, full invalidation or a
     * tillClickableEnable change (bit 20). The reason is that executeBindings also passes it to
     * ViewBindingAdapter.setOnClick for inputFieldNine together with that flag.
     */
    private DatePickerClickListener mDatePickerListener;
    private LastDayTextWatcher mLastDayTextWatcher;
    private FieldClickListener mFieldClickListener;
    private ToggleCurrentlyWorkingClickListener mToggleCurrentlyWorkingListener;
    private EndDateTextWatcher mEndDateTextWatcher;
    private SalaryAfterTextChangedListener mSalaryAfterTextChanged;
    private LastWorkingDayPickerClickListener mLastWorkingDayPickerListener;
    private IndustryTextWatcher mIndustryTextWatcher;
    private CompanyTextWatcher mCompanyTextWatcher;
    /**
     * One bit per reason to rebind. Bits 0 to 42 match the local field ids in onFieldChange, bit
     * 43 (0x80000000000L) marks a new view model and bit 44 (0x100000000000L) a full invalidation.
     * The value starts at -1, with every bit set. It is only touched inside synchronized(this), so
     * a handler's OR and executeBindings' read-and-clear cannot interleave and drop a bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout relativeLayoutRoot;
    /**
     * Receives viewModel.getDesignationHint() as its text. It is written only in the bit 43/44
     * block of executeBindings, so it never changes on a field change alone.
     */
    private final TextView titleTextView;
    private final AppCompatImageView titleIconImage;
    private final RelativeLayout visibilityLayout;
    /**
     * Clicking it calls the view model's toggleCurrentlyWorking. Its visibility comes from
     * viewModel.updateVisibilityForPosition(), which is recomputed only when a view model is set
     * or everything is invalidated, not on any field change.
     */
    private final LinearLayout noticePeriodLayout;
    private final TextView salaryTitleText;
    private final TextInputLayout salaryAmountInputLayout;
    private final TextView salaryCountText;
    /**
     * Shares a single rotation value with titleIconImage, tillIconImage, startIconImage,
     * endIconImage and dropdownIcon, all taken from viewModel.getProgress().
     */
    private final AppCompatImageView rotationIcon;
    private final TextView offerSalaryTitleText;
    private final TextInputLayout noSalaryInputLayout;
    private final AppCompatEditText salarynoEditText;
    private final AppCompatImageView tillIconImage;
    private final AppCompatImageView startIconImage;
    private final AppCompatImageView endIconImage;
    /**
     * Its visibility follows viewModel.getProgressVisibility() (local field 23). That is one of
     * only two observables, together with getProgress at field 26, that are read from the view
     * model rather than from the employment model.
     */
    private final RelativeLayout checkBoxLayout;
    private final LoadingProgressBinding includedLayout;
    /**
     * Despite its name, it displays viewModel.getCompanyLabel() as plain text. The error strings
     * in this binding go to TextInputLayouts through UtilsKt.setInputError instead.
     */
    private final TextView errorTextView;
    private final AppCompatImageView dropdownIcon;
    /**
     * Only receives the errorPIndustry string (local field 33) through UtilsKt.setInputError; no
     * text or visibility is bound to it.
     */
    private final TextInputLayout pIndustryInputLayout;

    /**
     * mapBindings walks root and fills a 47-element array (slots 0 to 46) with the views it finds,
     * using sViewsWithIds for the slots found by id. The private constructor then casts each slot
     * to its view type.
     */
    public EmploymentFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Every on...Changed handler follows one pattern. onFieldChange passes it the observable and
     * the id of the property that changed. Only id 0, which the androidx ObservableField,
     * ObservableInt and ObservableBoolean send from set, marks the field dirty. The handler ORs in
     * the bit for its local field id and returns true, so the base ViewDataBinding schedules a
     * rebind; any other id returns false and changes nothing. Here local field 26 maps to
     * 0x4000000L, which is 1L << 26, and drives the six icon rotations.
     */
    private boolean onRotationChanged(ObservableField<Float> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 23 is the view model's progress visibility. 0x800000 is 1 << 23 and drives the
     * checkBoxLayout step. Bits below 31 can use int literals, since a positive int widens to the
     * same long value.
     */
    private boolean onVisibilityChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x800000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) re-runs UtilsKt.bindImageResource on iconOne with the new resource id.
     */
    private boolean onCheckBoxImageChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 35 rewrites inputFieldOne's text. companyListener writes user edits back into this same
     * field, so each keystroke also sets this bit once.
     */
    private boolean onCompanyChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * BackgroundObservable follows the same rule as the androidx observables: only a change
     * reported with id 0 marks bit 19 (0x80000), which re-applies companyBg to inputFieldOne.
     */
    private boolean onCompanyBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80000;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 30 is shown as labelOne's text. labelOne also writes back into this field
     * through currienciesListener, so a user edit sets this bit and triggers a rebind of labelOne.
     */
    private boolean onCurrienciesChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 17 re-applies endDateBG to inputFieldNine's background.
     */
    private boolean onEndDateBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 8 passes the new company error string to layoutOne through UtilsKt.setInputError.
     */
    private boolean onErrorCompanyChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 39 (0x8000000000L, above bit 31, hence the L suffix) updates layoutThree's error.
     */
    private boolean onErrorDateFromChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 15 updates layoutTwo's error with the errorDateTill string.
     */
    private boolean onErrorDateTillChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 2 updates layoutFour's error with the errorJTitle string.
     */
    private boolean onErrorJTitleChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 32 updates layoutFive's error. Like every bit from 31 up, it needs a long literal.
     */
    private boolean onErrorLastWorkingDayChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * 0x80000000L needs the L suffix. As an int literal, 0x80000000 is negative and would widen to
     * 0xFFFFFFFF80000000L, setting bits 31 to 63. That would mark fields 32 to 42, the view model
     * bit and the full-invalidation bit dirty as well.
     */
    private boolean onErrorNoSalaryAmountChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 33 updates pIndustryInputLayout's error text.
     */
    private boolean onErrorPIndustryChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 7 updates the error shown on salaryAmountInputLayout. Its visibility uses a separate
     * bit, 18.
     */
    private boolean onErrorSalaryAmountChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 11 rewrites inputFieldThree's text. fromListener writes edits there back into this
     * field.
     */
    private boolean onFromChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x800;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 3 rewrites inputFieldFour's text. industryListener feeds edits back into this field.
     */
    private boolean onIndustryChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 9 re-applies industryBG to inputFieldFour's background.
     */
    private boolean onIndustryBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x200;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) controls two things in executeBindings: whether inputFieldNine is enabled
     * and clickable, and whether datePickerListener is fetched again for it.
     */
    private boolean onTillClickableEnableChanged(ObservableBoolean localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 14 rewrites inputFieldFive's text. jobTitleListener writes edits back here.
     */
    private boolean onJobTitleChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 6 re-applies jobTitleBg to inputFieldFive's background.
     */
    private boolean onJobTitleBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 25 re-applies lastDayBG to inputFieldSix's background.
     */
    private boolean onLastDayBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 4 rewrites inputFieldSix's text. lastWorkingDayListener writes edits back here.
     */
    private boolean onLastWorkingDayChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 27 rewrites inputFieldSeven's text. newCompanyListener writes edits back here.
     */
    private boolean onNewCompanyChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 40 re-applies newCompanyBG to inputFieldSeven's background.
     */
    private boolean onNewCompanyBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 24 re-applies noSalaryBG to salarynoEditText's background.
     */
    private boolean onNoSalaryBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1000000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 41 rewrites labelTwo's text. nocurrienciesListener writes labelTwo edits back here.
     */
    private boolean onNocurrienciesChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 36 rewrites offerSalaryTitleText's text.
     */
    private boolean onOfferSalaryTitleChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 28 rewrites inputFieldEight's text. offeredDesignationListener writes edits back here.
     */
    private boolean onOfferedDesignationChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 10 re-applies offeredDesignationBG to inputFieldEight's background.
     */
    private boolean onOfferedDesignationBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x400;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 13 rewrites inputFieldTwo's text. salaryAmountListener writes edits back here.
     */
    private boolean onSalaryAmountChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 21 re-applies salaryBG to inputFieldTwo's background.
     */
    private boolean onSalaryBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x200000;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 0 takes bit 0 (0x1). The value is a Spanned, so salaryCountText receives styled
     * text rather than a plain String.
     */
    private boolean onSalaryCountChanged(ObservableField<Spanned> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 34 sets salaryCountText's visibility, separately from its text at bit 0.
     */
    private boolean onSalaryCountVisChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 1 rewrites salaryTitleText's text.
     */
    private boolean onSalaryTitleChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 16 rewrites salarynoEditText's text. salarynoAmountListener writes edits back here.
     */
    private boolean onSalarynoAmountChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 29 re-applies startDateBG to inputFieldThree's background.
     */
    private boolean onStartDateBgChanged(BackgroundObservable localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 38 is the till string. It is written to inputFieldNine and read back from it by
     * tillListener, so both model updates and typing land on this bit.
     */
    private boolean onTillChanged(ObservableField<String> localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 37 sets visibilityLayout's visibility from tillVis.
     */
    private boolean onTillVisChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 42 (0x40000000000L) is the highest field bit. Bits 43 and 44 are left for setViewModel
     * and invalidateAll.
     */
    private boolean onVisNoSalaryAmountChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 18 sets salaryAmountInputLayout's visibility.
     */
    private boolean onVisSalaryAmountChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 22 sets sectionOne's visibility.
     */
    private boolean onVisibilityNoticePeriodChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x400000;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 5 sets sectionTwo's visibility.
     */
    private boolean onVisibleWorkingDayChanged(ObservableInt localFieldObservable, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }
    /**
     * Stores the new view model in the inherited viewModel field and ORs in bit 43, so field
     * changes still pending also run. notifyPropertyChanged(2) reports the change under the same
     * id that setVariable accepts. requestRebind schedules executeBindings, which re-registers
     * every observable against the new model. A null view model is accepted: the next pass
     * unregisters all observables and clears the click listeners.
     */
    @Override
    public void setViewModel(EmploymentItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including the initial -1 and unprocessed field changes.
     * executeBindings zeroes the flags when it takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 44 alone rather than OR-ing it in. Every mask that
     * executeBindings tests includes bit 44, so the next pass re-reads every value and rewrites
     * every view. Bit 44 is also the only trigger for the block that attaches newCompanyListener,
     * offeredDesignationListener and the two label listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000000L;
        }
        requestRebind();
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler. The ids
     * are the first argument of the updateRegistration calls in executeBindings, so each cast here
     * must match the type registered under that id; for example, 26 is ObservableField<Float> and
     * 20 is ObservableBoolean. Ids outside 0 to 42 return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSalaryCountChanged((ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onSalaryTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onErrorJTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onIndustryChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onLastWorkingDayChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onVisibleWorkingDayChanged((ObservableInt) object, fieldId);
            case 6 :
                return onJobTitleBgChanged((BackgroundObservable) object, fieldId);
            case 7 :
                return onErrorSalaryAmountChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onErrorCompanyChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onIndustryBgChanged((BackgroundObservable) object, fieldId);
            case 10 :
                return onOfferedDesignationBgChanged((BackgroundObservable) object, fieldId);
            case 11 :
                return onFromChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onCheckBoxImageChanged((ObservableInt) object, fieldId);
            case 13 :
                return onSalaryAmountChanged((ObservableField<String>) object, fieldId);
            case 14 :
                return onJobTitleChanged((ObservableField<String>) object, fieldId);
            case 15 :
                return onErrorDateTillChanged((ObservableField<String>) object, fieldId);
            case 16 :
                return onSalarynoAmountChanged((ObservableField<String>) object, fieldId);
            case 17 :
                return onEndDateBgChanged((BackgroundObservable) object, fieldId);
            case 18 :
                return onVisSalaryAmountChanged((ObservableInt) object, fieldId);
            case 19 :
                return onCompanyBgChanged((BackgroundObservable) object, fieldId);
            case 20 :
                return onTillClickableEnableChanged((ObservableBoolean) object, fieldId);
            case 21 :
                return onSalaryBgChanged((BackgroundObservable) object, fieldId);
            case 22 :
                return onVisibilityNoticePeriodChanged((ObservableInt) object, fieldId);
            case 23 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 24 :
                return onNoSalaryBgChanged((BackgroundObservable) object, fieldId);
            case 25 :
                return onLastDayBgChanged((BackgroundObservable) object, fieldId);
            case 26 :
                return onRotationChanged((ObservableField<Float>) object, fieldId);
            case 27 :
                return onNewCompanyChanged((ObservableField<String>) object, fieldId);
            case 28 :
                return onOfferedDesignationChanged((ObservableField<String>) object, fieldId);
            case 29 :
                return onStartDateBgChanged((BackgroundObservable) object, fieldId);
            case 30 :
                return onCurrienciesChanged((ObservableField<String>) object, fieldId);
            case 31 :
                return onErrorNoSalaryAmountChanged((ObservableField<String>) object, fieldId);
            case 32 :
                return onErrorLastWorkingDayChanged((ObservableField<String>) object, fieldId);
            case 33 :
                return onErrorPIndustryChanged((ObservableField<String>) object, fieldId);
            case 34 :
                return onSalaryCountVisChanged((ObservableInt) object, fieldId);
            case 35 :
                return onCompanyChanged((ObservableField<String>) object, fieldId);
            case 36 :
                return onOfferSalaryTitleChanged((ObservableField<String>) object, fieldId);
            case 37 :
                return onTillVisChanged((ObservableInt) object, fieldId);
            case 38 :
                return onTillChanged((ObservableField<String>) object, fieldId);
            case 39 :
                return onErrorDateFromChanged((ObservableField<String>) object, fieldId);
            case 40 :
                return onNewCompanyBgChanged((BackgroundObservable) object, fieldId);
            case 41 :
                return onNocurrienciesChanged((ObservableField<String>) object, fieldId);
            case 42 :
                return onVisNoSalaryAmountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, then computes values in
     * stages: view-model-level listeners and hints (bits 43/44), progress visibility and rotation
     * from the view model, and each employment field under a mask of its own bit plus 43 and 44.
     * Each read re-registers its observable so later changes reach onFieldChange. Each view write
     * is then guarded by the same mask as the value it uses, so a change to bit 13 alone updates
     * only inputFieldTwo's text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and clear happen together under the lock. A field change that arrives after
        // this point sets bits in the now-zero mDirtyFlags and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. All checks and calls in this pass use this local, so a setViewModel during
        // the pass only takes effect on the next one.
        EmploymentItemViewModel viewModel = this.viewModel;
        // Stays 0.0F unless bit 26, 43 or 44 is set, in which case it is read from getProgress().
        // The rotation write near the end uses the same mask, so this default never reaches the
        // views.
        float rotation = 0.0F;
        DatePickerClickListener datePickerListener;
        LastWorkingDayPickerClickListener lastWorkingDayPickerListener;
        JobTitleTextWatcher jobTitleTextWatcher;
        LastDayTextWatcher lastDayTextWatcher;
        NoSalaryTextWatcher noSalaryTextWatcher;
        ToggleCurrentlyWorkingClickListener toggleCurrentlyWorkingListener;
        EndDateTextWatcher endDateTextWatcher;
        String jobTitleHint;
        String companyLabel;
        String viewModelDesignationHint;
        IndustryTextWatcher industryTextWatcher;
        String companyHint;
        CompanyTextWatcher companyTextWatcher;
        Spanned salaryCount;
        String salaryTitle;
        String errorJTitle;
        String industry;
        String lastWorkingDay;
        int visibleWorkingDay;
        BackgroundObservable jobTitleBg;
        String errorSalaryAmount;
        String errorCompany;
        BackgroundObservable industryBG;
        BackgroundObservable offeredDesignationBG;
        String from;
        String salaryAmount;
        String jobTitle;
        String errorDateTill;
        String salarynoAmount;
        BackgroundObservable endDateBG;
        int visSalaryAmount;
        BackgroundObservable companyBg;
        BackgroundObservable salaryBG;
        int visibilityNoticePeriod;
        BackgroundObservable noSalaryBG;
        BackgroundObservable lastDayBG;
        String newCompany;
        String offeredDesignation;
        BackgroundObservable startDateBG;
        String curriencies;
        String errorNoSalaryAmount;
        String errorLastWorkingDay;
        String errorPIndustry;
        int salaryCountVis;
        String company;
        String offerSalaryTitle;
        String till;
        String errorDateFrom;
        BackgroundObservable newCompanyBG;
        String nocurriencies;
        SaveClickListener saveListener;
        StartDateTextWatcher startDateTextWatcher;
        String salaryHint;
        int visibility;
        int checkBoxImage;
        int tillVis;
        FieldClickListener fieldClickListener;
        SalaryAfterTextChangedListener salaryAfterTextChanged;
        int currentlyWorkingVisibility;
        int visNoSalaryAmount;
        boolean tillClickableEnable;
        // 0x1fffffffffffL covers bits 0 to 44, so this branch runs whenever anything is dirty. The
        // else branch only sets defaults, and every write guard below then fails.
        if ((dirtyFlags & 0x1fffffffffffL) != 0L) {
            // Listeners, hints, the company label and the notice-period visibility depend on the
            // view model object itself, not on any observable. They are therefore recomputed only
            // for bits 43 or 44 and are registered under no field id. A null view model sends them
            // all to the else branch's null or 0.
            if ((dirtyFlags & 0x180000000000L) != 0L && viewModel != null) {
                if (mStartDateTextWatcher == null) {
                    mStartDateTextWatcher = new StartDateTextWatcher();
                }
                startDateTextWatcher = mStartDateTextWatcher.setValue(viewModel);
                if (mJobTitleTextWatcher == null) {
                    mJobTitleTextWatcher = new JobTitleTextWatcher();
                }
                jobTitleTextWatcher = mJobTitleTextWatcher.setValue(viewModel);
                // Passed straight to noticePeriodLayout.setVisibility, so it is expected to be
                // View.VISIBLE, INVISIBLE or GONE. With no view model it becomes 0, which is
                // View.VISIBLE.
                currentlyWorkingVisibility = viewModel.updateVisibilityForPosition();
                companyLabel = viewModel.getCompanyLabel();
                if (mSaveListener == null) {
                    mSaveListener = new SaveClickListener();
                }
                saveListener = mSaveListener.setValue(viewModel);
                if (mNoSalaryTextWatcher == null) {
                    mNoSalaryTextWatcher = new NoSalaryTextWatcher();
                }
                noSalaryTextWatcher = mNoSalaryTextWatcher.setValue(viewModel);
                viewModelDesignationHint = viewModel.getDesignationHint();
                if (mLastDayTextWatcher == null) {
                    mLastDayTextWatcher = new LastDayTextWatcher();
                }
                lastDayTextWatcher = mLastDayTextWatcher.setValue(viewModel);
                if (mFieldClickListener == null) {
                    mFieldClickListener = new FieldClickListener();
                }
                fieldClickListener = mFieldClickListener.setValue(viewModel);
                if (mToggleCurrentlyWorkingListener == null) {
                    mToggleCurrentlyWorkingListener = new ToggleCurrentlyWorkingClickListener();
                }
                toggleCurrentlyWorkingListener = mToggleCurrentlyWorkingListener.setValue(viewModel);
                if (mEndDateTextWatcher == null) {
                    mEndDateTextWatcher = new EndDateTextWatcher();
                }
                endDateTextWatcher = mEndDateTextWatcher.setValue(viewModel);
                if (mSalaryAfterTextChanged == null) {
                    mSalaryAfterTextChanged = new SalaryAfterTextChangedListener();
                }
                salaryAfterTextChanged = mSalaryAfterTextChanged.setValue(viewModel);
                jobTitleHint = viewModel.getJobTitleHint();
                if (mLastWorkingDayPickerListener == null) {
                    mLastWorkingDayPickerListener = new LastWorkingDayPickerClickListener();
                }
                lastWorkingDayPickerListener = mLastWorkingDayPickerListener.setValue(viewModel);
                if (mIndustryTextWatcher == null) {
                    mIndustryTextWatcher = new IndustryTextWatcher();
                }
                industryTextWatcher = mIndustryTextWatcher.setValue(viewModel);
                salaryHint = viewModel.getSalaryHint();
                if (mCompanyTextWatcher == null) {
                    mCompanyTextWatcher = new CompanyTextWatcher();
                }
                companyTextWatcher = mCompanyTextWatcher.setValue(viewModel);
                companyHint = viewModel.getCompanyHint();
            } else {
                companyTextWatcher = null;
                salaryHint = null;
                startDateTextWatcher = null;
                lastWorkingDayPickerListener = null;
                jobTitleTextWatcher = null;
                lastDayTextWatcher = null;
                fieldClickListener = null;
                saveListener = null;
                noSalaryTextWatcher = null;
                toggleCurrentlyWorkingListener = null;
                endDateTextWatcher = null;
                salaryAfterTextChanged = null;
                jobTitleHint = null;
                currentlyWorkingVisibility = 0;
                companyLabel = null;
                viewModelDesignationHint = null;
                industryTextWatcher = null;
                companyHint = null;
            }
            // Mask 0x180000800000L is bit 23 plus 43 and 44. updateRegistration(23, ...) attaches
            // this binding's listener to the current ObservableInt and detaches it from whatever
            // was registered under 23 before; passing null only detaches.
            if ((dirtyFlags & 0x180000800000L) != 0L) {
                ObservableInt visibilityField = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateRegistration(23, visibilityField);
                // A null view model or field yields 0, which is View.VISIBLE, so checkBoxLayout is
                // shown rather than hidden when there is nothing to observe.
                visibility = visibilityField != null ? visibilityField.get() : 0;
            } else {
                visibility = 0;
            }
            // 0x1ffffb7fffffL is bits 0 to 44 with bits 23 and 26 cleared. Those two come from the
            // view model, so a change to progress visibility or rotation alone skips reading the
            // employment model.
            if ((dirtyFlags & 0x1ffffb7fffffL) != 0L) {
                // Fetched once per pass. If the view model or its employment model is null, every
                // field below is registered as null, which unregisters it, and each local takes
                // its null, 0 or false default.
                EmploymentModel employment = viewModel != null ? viewModel.getEmployment() : null;
                // Each block here tests its own bit plus bits 43 and 44. 0x180000000001L is bit 0
                // with 43 and 44, so the salary count is re-read when its field fires, when a view
                // model is set or on invalidateAll. Otherwise it stays null and unused.
                if ((dirtyFlags & 0x180000000001L) != 0L) {
                    ObservableField<Spanned> salaryCountField = employment != null ? employment.getSalaryCount() : null;
                    updateRegistration(0, salaryCountField);
                    salaryCount = salaryCountField != null ? salaryCountField.get() : null;
                } else {
                    salaryCount = null;
                }
                if ((dirtyFlags & 0x180000000002L) != 0L) {
                    ObservableField<String> salaryTitleField = employment != null ? employment.getSalaryTitle() : null;
                    updateRegistration(1, salaryTitleField);
                    salaryTitle = salaryTitleField != null ? salaryTitleField.get() : null;
                } else {
                    salaryTitle = null;
                }
                if ((dirtyFlags & 0x180000000004L) != 0L) {
                    ObservableField<String> errorJTitleField = employment != null ? employment.getErrorJTitle() : null;
                    updateRegistration(2, errorJTitleField);
                    errorJTitle = errorJTitleField != null ? errorJTitleField.get() : null;
                } else {
                    errorJTitle = null;
                }
                if ((dirtyFlags & 0x180000000008L) != 0L) {
                    ObservableField<String> industryField = employment != null ? employment.getIndustry() : null;
                    updateRegistration(3, industryField);
                    industry = industryField != null ? industryField.get() : null;
                } else {
                    industry = null;
                }
                if ((dirtyFlags & 0x180000000010L) != 0L) {
                    ObservableField<String> lastWorkingDayField = employment != null ? employment.getLastWorkingDay() : null;
                    updateRegistration(4, lastWorkingDayField);
                    lastWorkingDay = lastWorkingDayField != null ? lastWorkingDayField.get() : null;
                } else {
                    lastWorkingDay = null;
                }
                if ((dirtyFlags & 0x180000000020L) != 0L) {
                    ObservableInt visibleWorkingDayField = employment != null ? employment.getVisibleWorkingDay() : null;
                    updateRegistration(5, visibleWorkingDayField);
                    visibleWorkingDay = visibleWorkingDayField != null ? visibleWorkingDayField.get() : 0;
                } else {
                    visibleWorkingDay = 0;
                }
                // Background fields are handed on as the BackgroundObservable objects themselves,
                // not as values read from them. BackgroundBindings.applyBackground receives the
                // object, and registering it as local field 6 makes its id-0 changes re-run that
                // call.
                if ((dirtyFlags & 0x180000000040L) != 0L) {
                    jobTitleBg = employment != null ? employment.getJobTitleBg() : null;
                    updateRegistration(6, jobTitleBg);
                } else {
                    jobTitleBg = null;
                }
                if ((dirtyFlags & 0x180000000080L) != 0L) {
                    ObservableField<String> errorSalaryAmountField = employment != null ? employment.getErrorSalaryAmount() : null;
                    updateRegistration(7, errorSalaryAmountField);
                    errorSalaryAmount = errorSalaryAmountField != null ? errorSalaryAmountField.get() : null;
                } else {
                    errorSalaryAmount = null;
                }
                if ((dirtyFlags & 0x180000000100L) != 0L) {
                    ObservableField<String> errorCompanyField = employment != null ? employment.getErrorCompany() : null;
                    updateRegistration(8, errorCompanyField);
                    errorCompany = errorCompanyField != null ? errorCompanyField.get() : null;
                } else {
                    errorCompany = null;
                }
                if ((dirtyFlags & 0x180000000200L) != 0L) {
                    industryBG = employment != null ? employment.getIndustryBG() : null;
                    updateRegistration(9, industryBG);
                } else {
                    industryBG = null;
                }
                if ((dirtyFlags & 0x180000000400L) != 0L) {
                    offeredDesignationBG = employment != null ? employment.getOfferedDesignationBG() : null;
                    updateRegistration(10, offeredDesignationBG);
                } else {
                    offeredDesignationBG = null;
                }
                if ((dirtyFlags & 0x180000000800L) != 0L) {
                    ObservableField<String> fromField = employment != null ? employment.getFrom() : null;
                    updateRegistration(11, fromField);
                    from = fromField != null ? fromField.get() : null;
                } else {
                    from = null;
                }
                // A missing checkBoxImage field gives 0, and iconOne is then passed 0 by
                // UtilsKt.bindImageResource.
                if ((dirtyFlags & 0x180000001000L) != 0L) {
                    ObservableInt checkBoxImageField = employment != null ? employment.getCheckBoxImage() : null;
                    updateRegistration(12, checkBoxImageField);
                    checkBoxImage = checkBoxImageField != null ? checkBoxImageField.get() : 0;
                } else {
                    checkBoxImage = 0;
                }
                if ((dirtyFlags & 0x180000002000L) != 0L) {
                    ObservableField<String> salaryAmountField = employment != null ? employment.getSalaryAmount() : null;
                    updateRegistration(13, salaryAmountField);
                    salaryAmount = salaryAmountField != null ? salaryAmountField.get() : null;
                } else {
                    salaryAmount = null;
                }
                if ((dirtyFlags & 0x180000004000L) != 0L) {
                    ObservableField<String> jobTitleField = employment != null ? employment.getJobTitle() : null;
                    updateRegistration(14, jobTitleField);
                    jobTitle = jobTitleField != null ? jobTitleField.get() : null;
                } else {
                    jobTitle = null;
                }
                if ((dirtyFlags & 0x180000008000L) != 0L) {
                    ObservableField<String> errorDateTillField = employment != null ? employment.getErrorDateTill() : null;
                    updateRegistration(15, errorDateTillField);
                    errorDateTill = errorDateTillField != null ? errorDateTillField.get() : null;
                } else {
                    errorDateTill = null;
                }
                if ((dirtyFlags & 0x180000010000L) != 0L) {
                    ObservableField<String> salarynoAmountField = employment != null ? employment.getSalarynoAmount() : null;
                    updateRegistration(16, salarynoAmountField);
                    salarynoAmount = salarynoAmountField != null ? salarynoAmountField.get() : null;
                } else {
                    salarynoAmount = null;
                }
                if ((dirtyFlags & 0x180000020000L) != 0L) {
                    endDateBG = employment != null ? employment.getEndDateBG() : null;
                    updateRegistration(17, endDateBG);
                } else {
                    endDateBG = null;
                }
                if ((dirtyFlags & 0x180000040000L) != 0L) {
                    ObservableInt visSalaryAmountField = employment != null ? employment.getVisSalaryAmount() : null;
                    updateRegistration(18, visSalaryAmountField);
                    visSalaryAmount = visSalaryAmountField != null ? visSalaryAmountField.get() : 0;
                } else {
                    visSalaryAmount = 0;
                }
                if ((dirtyFlags & 0x180000080000L) != 0L) {
                    companyBg = employment != null ? employment.getCompanyBg() : null;
                    updateRegistration(19, companyBg);
                } else {
                    companyBg = null;
                }
                if ((dirtyFlags & 0x180000100000L) != 0L) {
                    // isEtTillClickableEnable returns an ObservableBoolean. A missing field gives
                    // false, which later disables inputFieldNine and makes it unclickable.
                    ObservableBoolean tillClickableEnableField = employment != null ? employment.isEtTillClickableEnable() : null;
                    updateRegistration(20, tillClickableEnableField);
                    tillClickableEnable = tillClickableEnableField != null && tillClickableEnableField.get();
                } else {
                    tillClickableEnable = false;
                }
                if ((dirtyFlags & 0x180000200000L) != 0L) {
                    salaryBG = employment != null ? employment.getSalaryBG() : null;
                    updateRegistration(21, salaryBG);
                } else {
                    salaryBG = null;
                }
                if ((dirtyFlags & 0x180000400000L) != 0L) {
                    ObservableInt visibilityNoticePeriodField = employment != null ? employment.getVisibilityNoticePeriod() : null;
                    updateRegistration(22, visibilityNoticePeriodField);
                    visibilityNoticePeriod = visibilityNoticePeriodField != null ? visibilityNoticePeriodField.get() : 0;
                } else {
                    visibilityNoticePeriod = 0;
                }
                if ((dirtyFlags & 0x180001000000L) != 0L) {
                    noSalaryBG = employment != null ? employment.getNoSalaryBG() : null;
                    updateRegistration(24, noSalaryBG);
                } else {
                    noSalaryBG = null;
                }
                if ((dirtyFlags & 0x180002000000L) != 0L) {
                    lastDayBG = employment != null ? employment.getLastDayBG() : null;
                    updateRegistration(25, lastDayBG);
                } else {
                    lastDayBG = null;
                }
                if ((dirtyFlags & 0x180008000000L) != 0L) {
                    ObservableField<String> newCompanyField = employment != null ? employment.getNewCompany() : null;
                    updateRegistration(27, newCompanyField);
                    newCompany = newCompanyField != null ? newCompanyField.get() : null;
                } else {
                    newCompany = null;
                }
                if ((dirtyFlags & 0x180010000000L) != 0L) {
                    ObservableField<String> offeredDesignationField = employment != null ? employment.getOfferedDesignation() : null;
                    updateRegistration(28, offeredDesignationField);
                    offeredDesignation = offeredDesignationField != null ? offeredDesignationField.get() : null;
                } else {
                    offeredDesignation = null;
                }
                if ((dirtyFlags & 0x180020000000L) != 0L) {
                    startDateBG = employment != null ? employment.getStartDateBG() : null;
                    updateRegistration(29, startDateBG);
                } else {
                    startDateBG = null;
                }
                if ((dirtyFlags & 0x180040000000L) != 0L) {
                    ObservableField<String> curricienciesField = employment != null ? employment.getCurriencies() : null;
                    updateRegistration(30, curricienciesField);
                    curriencies = curricienciesField != null ? curricienciesField.get() : null;
                } else {
                    curriencies = null;
                }
                if ((dirtyFlags & 0x180080000000L) != 0L) {
                    ObservableField<String> errorNoSalaryAmountField = employment != null ? employment.getErrorNoSalaryAmount() : null;
                    updateRegistration(31, errorNoSalaryAmountField);
                    errorNoSalaryAmount = errorNoSalaryAmountField != null ? errorNoSalaryAmountField.get() : null;
                } else {
                    errorNoSalaryAmount = null;
                }
                if ((dirtyFlags & 0x180100000000L) != 0L) {
                    ObservableField<String> errorLastWorkingDayField = employment != null ? employment.getErrorLastWorkingDay() : null;
                    updateRegistration(32, errorLastWorkingDayField);
                    errorLastWorkingDay = errorLastWorkingDayField != null ? errorLastWorkingDayField.get() : null;
                } else {
                    errorLastWorkingDay = null;
                }
                if ((dirtyFlags & 0x180200000000L) != 0L) {
                    ObservableField<String> errorPIndustryField = employment != null ? employment.getErrorPIndustry() : null;
                    updateRegistration(33, errorPIndustryField);
                    errorPIndustry = errorPIndustryField != null ? errorPIndustryField.get() : null;
                } else {
                    errorPIndustry = null;
                }
                if ((dirtyFlags & 0x180400000000L) != 0L) {
                    ObservableInt salaryCountVisField = employment != null ? employment.getSalaryCountVis() : null;
                    updateRegistration(34, salaryCountVisField);
                    salaryCountVis = salaryCountVisField != null ? salaryCountVisField.get() : 0;
                } else {
                    salaryCountVis = 0;
                }
                if ((dirtyFlags & 0x180800000000L) != 0L) {
                    ObservableField<String> companyField = employment != null ? employment.getCompany() : null;
                    updateRegistration(35, companyField);
                    company = companyField != null ? companyField.get() : null;
                } else {
                    company = null;
                }
                if ((dirtyFlags & 0x181000000000L) != 0L) {
                    ObservableField<String> offerSalaryTitleField = employment != null ? employment.getOfferSalaryTitle() : null;
                    updateRegistration(36, offerSalaryTitleField);
                    offerSalaryTitle = offerSalaryTitleField != null ? offerSalaryTitleField.get() : null;
                } else {
                    offerSalaryTitle = null;
                }
                if ((dirtyFlags & 0x182000000000L) != 0L) {
                    ObservableInt tillVisField = employment != null ? employment.getTillVis() : null;
                    updateRegistration(37, tillVisField);
                    tillVis = tillVisField != null ? tillVisField.get() : 0;
                } else {
                    tillVis = 0;
                }
                if ((dirtyFlags & 0x184000000000L) != 0L) {
                    ObservableField<String> tillField = employment != null ? employment.getTill() : null;
                    updateRegistration(38, tillField);
                    till = tillField != null ? tillField.get() : null;
                } else {
                    till = null;
                }
                if ((dirtyFlags & 0x188000000000L) != 0L) {
                    ObservableField<String> errorDateFromField = employment != null ? employment.getErrorDateFrom() : null;
                    updateRegistration(39, errorDateFromField);
                    errorDateFrom = errorDateFromField != null ? errorDateFromField.get() : null;
                } else {
                    errorDateFrom = null;
                }
                if ((dirtyFlags & 0x190000000000L) != 0L) {
                    newCompanyBG = employment != null ? employment.getNewCompanyBG() : null;
                    updateRegistration(40, newCompanyBG);
                } else {
                    newCompanyBG = null;
                }
                if ((dirtyFlags & 0x1a0000000000L) != 0L) {
                    ObservableField<String> nocurrienciesField = employment != null ? employment.getNocurriencies() : null;
                    updateRegistration(41, nocurrienciesField);
                    nocurriencies = nocurrienciesField != null ? nocurrienciesField.get() : null;
                } else {
                    nocurriencies = null;
                }
                if ((dirtyFlags & 0x1c0000000000L) != 0L) {
                    ObservableInt visNoSalaryAmountField = employment != null ? employment.getVisNoSalaryAmount() : null;
                    updateRegistration(42, visNoSalaryAmountField);
                    visNoSalaryAmount = visNoSalaryAmountField != null ? visNoSalaryAmountField.get() : 0;
                } else {
                    visNoSalaryAmount = 0;
                }
            } else {
                // Reached when the only dirty bits are 23 and/or 26. The defaults set here are
                // never shown, because every view write that uses one of these locals is guarded
                // by a mask whose bits this branch has just found clear.
                nocurriencies = null;
                visNoSalaryAmount = 0;
                salaryCount = null;
                salaryTitle = null;
                errorJTitle = null;
                industry = null;
                lastWorkingDay = null;
                visibleWorkingDay = 0;
                jobTitleBg = null;
                errorSalaryAmount = null;
                errorCompany = null;
                industryBG = null;
                offeredDesignationBG = null;
                from = null;
                checkBoxImage = 0;
                salaryAmount = null;
                jobTitle = null;
                errorDateTill = null;
                salarynoAmount = null;
                endDateBG = null;
                visSalaryAmount = 0;
                companyBg = null;
                tillClickableEnable = false;
                salaryBG = null;
                visibilityNoticePeriod = 0;
                noSalaryBG = null;
                lastDayBG = null;
                newCompany = null;
                offeredDesignation = null;
                startDateBG = null;
                curriencies = null;
                errorNoSalaryAmount = null;
                errorLastWorkingDay = null;
                errorPIndustry = null;
                salaryCountVis = 0;
                company = null;
                offerSalaryTitle = null;
                tillVis = 0;
                till = null;
                errorDateFrom = null;
                newCompanyBG = null;
            }
            // Mask 0x180000100000L is bit 20 plus 43 and 44. The listener is fetched again when
            // tillClickableEnable changes because the inputFieldNine write passes both to
            // ViewBindingAdapter.setOnClick. The bit 43/44 write for inputFieldThree uses the same
            // local.
            if ((dirtyFlags & 0x180000100000L) != 0L && viewModel != null) {
                if (mDatePickerListener == null) {
                    mDatePickerListener = new DatePickerClickListener();
                }
                datePickerListener = mDatePickerListener.setValue(viewModel);
            } else {
                datePickerListener = null;
            }
            if ((dirtyFlags & 0x180004000000L) != 0L) {
                // Registered under local field 26 even though it belongs to the view model. That
                // way onRotationChanged sets bit 26 and only the six image rotations are redone.
                ObservableField<Float> rotationField = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(26, rotationField);
                // safeUnbox turns a null Float into 0.0F.
                rotation = ViewDataBinding.safeUnbox(rotationField != null ? rotationField.get() : null);
            }
        } else {
            // Taken when the snapshot has no bit from 0 to 44 set. Every local is defaulted only
            // to meet Java's definite-assignment rule, and none of the writes below run.
            rotation = 0.0F;
            lastWorkingDayPickerListener = null;
            startDateTextWatcher = null;
            datePickerListener = null;
            jobTitleTextWatcher = null;
            lastDayTextWatcher = null;
            jobTitleHint = null;
            industryTextWatcher = null;
            salaryAfterTextChanged = null;
            salaryHint = null;
            companyTextWatcher = null;
            companyHint = null;
            saveListener = null;
            fieldClickListener = null;
            nocurriencies = null;
            visibility = 0;
            visNoSalaryAmount = 0;
            salaryCountVis = 0;
            visSalaryAmount = 0;
            tillVis = 0;
            visibleWorkingDay = 0;
            visibilityNoticePeriod = 0;
            checkBoxImage = 0;
            tillClickableEnable = false;
            currentlyWorkingVisibility = 0;
            endDateTextWatcher = null;
            viewModelDesignationHint = null;
            toggleCurrentlyWorkingListener = null;
            noSalaryTextWatcher = null;
            companyLabel = null;
            salaryCount = null;
            salaryTitle = null;
            errorJTitle = null;
            industry = null;
            lastWorkingDay = null;
            jobTitleBg = null;
            errorSalaryAmount = null;
            errorCompany = null;
            industryBG = null;
            offeredDesignationBG = null;
            from = null;
            salaryAmount = null;
            jobTitle = null;
            errorDateTill = null;
            salarynoAmount = null;
            endDateBG = null;
            companyBg = null;
            salaryBG = null;
            noSalaryBG = null;
            lastDayBG = null;
            newCompany = null;
            offeredDesignation = null;
            startDateBG = null;
            curriencies = null;
            errorNoSalaryAmount = null;
            errorLastWorkingDay = null;
            errorPIndustry = null;
            company = null;
            offerSalaryTitle = null;
            till = null;
            errorDateFrom = null;
            newCompanyBG = null;
        }
        if ((dirtyFlags & 0x180000000000L) != 0L) {
            // Bit 43/44 block: attaches the listeners and hints prepared above. With a null view
            // model every listener here is null, so clicks are cleared. The text watchers that
            // carry an inverse listener keep that listener, since setTextWatcher still receives
            // it.
            submitButton.setOnClickListener(saveListener);
            inputFieldOne.setHint(companyHint);
            inputFieldOne.setOnClickListener(fieldClickListener);
            // setTextWatcher installs one TextWatcher on inputFieldOne that calls
            // companyTextWatcher and then companyListener from onTextChanged, replacing the
            // watcher set on an earlier pass. So the view model's onCompanyTextChanged runs while
            // employment.company still holds the old text, and companyListener writes the new text
            // right after.
            TextViewBindingAdapter.setTextWatcher(inputFieldOne, null, companyTextWatcher, null, companyListener);
            inputFieldTwo.setHint(salaryHint);
            // Here the inverse listener runs from onTextChanged, before salaryAfterTextChanged
            // runs from afterTextChanged. So onSalaryTextChanged sees employment.salaryAmount
            // already updated to the new text.
            TextViewBindingAdapter.setTextWatcher(inputFieldTwo, null, null, salaryAfterTextChanged, salaryAmountListener);
            // inputFieldThree always gets datePickerListener here. inputFieldNine gets the same
            // listener further down, but only together with its clickable flag.
            inputFieldThree.setOnClickListener(datePickerListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldThree, null, startDateTextWatcher, null, fromListener);
            inputFieldFour.setOnClickListener(fieldClickListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldFour, null, industryTextWatcher, null, industryListener);
            inputFieldFive.setHint(jobTitleHint);
            inputFieldFive.setOnClickListener(fieldClickListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldFive, null, jobTitleTextWatcher, null, jobTitleListener);
            inputFieldSix.setOnClickListener(lastWorkingDayPickerListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldSix, null, lastDayTextWatcher, null, lastWorkingDayListener);
            inputFieldSeven.setOnClickListener(fieldClickListener);
            inputFieldEight.setOnClickListener(fieldClickListener);
            // inputFieldNine gets its text watcher here, but its click listener and enabled state
            // come from the bit 20 block below.
            TextViewBindingAdapter.setTextWatcher(inputFieldNine, null, endDateTextWatcher, null, tillListener);
            iconTwo.setOnClickListener(fieldClickListener);
            iconThree.setOnClickListener(fieldClickListener);
            TextViewBindingAdapter.setText(titleTextView, viewModelDesignationHint);
            noticePeriodLayout.setOnClickListener(toggleCurrentlyWorkingListener);
            noticePeriodLayout.setVisibility(currentlyWorkingVisibility);
            // salarynoEditText shows the same salaryHint as inputFieldTwo. Its own watcher pair
            // writes into salarynoAmount rather than salaryAmount.
            salarynoEditText.setHint(salaryHint);
            TextViewBindingAdapter.setTextWatcher(salarynoEditText, null, noSalaryTextWatcher, null, salarynoAmountListener);
            TextViewBindingAdapter.setText(errorTextView, companyLabel);
            labelOne.setOnClickListener(fieldClickListener);
            labelTwo.setOnClickListener(fieldClickListener);
        }
        // Background and text writes come in pairs per field, each behind its own field's mask.
        // 0x180000080000L is companyBg's bit 19 and 0x180800000000L is company's bit 35, so a
        // background change does not rewrite the text.
        if ((dirtyFlags & 0x180000080000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldOne, companyBg);
        }
        if ((dirtyFlags & 0x180800000000L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // shows, with null and empty treated as equal. So the write-back from companyListener,
            // which sets bit 35 again, leaves the text and cursor alone instead of looping.
            TextViewBindingAdapter.setText(inputFieldOne, company);
        }
        if ((dirtyFlags & 0x180000200000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldTwo, salaryBG);
        }
        if ((dirtyFlags & 0x180000002000L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldTwo, salaryAmount);
        }
        if ((dirtyFlags & 0x180020000000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldThree, startDateBG);
        }
        if ((dirtyFlags & 0x180000000800L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldThree, from);
        }
        if ((dirtyFlags & 0x180000000200L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldFour, industryBG);
        }
        if ((dirtyFlags & 0x180000000008L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldFour, industry);
        }
        if ((dirtyFlags & 0x180000000040L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldFive, jobTitleBg);
        }
        if ((dirtyFlags & 0x180000004000L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldFive, jobTitle);
        }
        if ((dirtyFlags & 0x180002000000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldSix, lastDayBG);
        }
        if ((dirtyFlags & 0x180000000010L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldSix, lastWorkingDay);
        }
        if ((dirtyFlags & 0x190000000000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldSeven, newCompanyBG);
        }
        if ((dirtyFlags & 0x180008000000L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldSeven, newCompany);
        }
        // Mask 0x100000000000L is bit 44 alone, set by invalidateAll, which the constructor calls;
        // setViewModel's bit 43 does not reach here. These inverse listeners need no view model
        // when attached, because each reads the viewModel field when it fires.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputFieldSeven, null, null, null, newCompanyListener);
            TextViewBindingAdapter.setTextWatcher(inputFieldEight, null, null, null, offeredDesignationListener);
            // layoutSix and layoutSeven get a null error once; no observable feeds them.
            UtilsKt.setInputError(layoutSix, null, Boolean.TRUE);
            UtilsKt.setInputError(layoutSeven, null, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(labelOne, null, null, null, currienciesListener);
            TextViewBindingAdapter.setTextWatcher(labelTwo, null, null, null, nocurrienciesListener);
        }
        if ((dirtyFlags & 0x180000000400L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldEight, offeredDesignationBG);
        }
        if ((dirtyFlags & 0x180010000000L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldEight, offeredDesignation);
        }
        if ((dirtyFlags & 0x180000020000L) != 0L) {
            BackgroundBindings.applyBackground(inputFieldNine, endDateBG);
        }
        if ((dirtyFlags & 0x180000100000L) != 0L) {
            // inputFieldNine is enabled and made clickable from the same flag. When it is false,
            // the view is disabled and set unclickable, although datePickerListener is still
            // passed as its click listener.
            inputFieldNine.setEnabled(tillClickableEnable);
            ViewBindingAdapter.setOnClick(inputFieldNine, datePickerListener, tillClickableEnable);
        }
        if ((dirtyFlags & 0x184000000000L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldNine, till);
        }
        if ((dirtyFlags & 0x180000001000L) != 0L) {
            // iconOne's image resource id comes from employment.getCheckBoxImage() (bit 12).
            UtilsKt.bindImageResource(iconOne, checkBoxImage);
        }
        if ((dirtyFlags & 0x180000400000L) != 0L) {
            // sectionOne follows visibilityNoticePeriod (bit 22) and sectionTwo follows
            // visibleWorkingDay (bit 5). A missing field gives 0, which is View.VISIBLE.
            sectionOne.setVisibility(visibilityNoticePeriod);
        }
        if ((dirtyFlags & 0x180000000020L) != 0L) {
            sectionTwo.setVisibility(visibleWorkingDay);
        }
        // View.setRotation exists only from API 11, hence the getBuildSdkInt check. All six icons
        // take the same angle in degrees from getProgress().
        if ((dirtyFlags & 0x180004000000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            titleIconImage.setRotation(rotation);
            rotationIcon.setRotation(rotation);
            tillIconImage.setRotation(rotation);
            startIconImage.setRotation(rotation);
            endIconImage.setRotation(rotation);
            dropdownIcon.setRotation(rotation);
        }
        if ((dirtyFlags & 0x182000000000L) != 0L) {
            visibilityLayout.setVisibility(tillVis);
        }
        if ((dirtyFlags & 0x180000000002L) != 0L) {
            TextViewBindingAdapter.setText(salaryTitleText, salaryTitle);
        }
        // salaryAmountInputLayout gets its visibility (bit 18) and its error text (bit 7)
        // separately, each under its own bit.
        if ((dirtyFlags & 0x180000040000L) != 0L) {
            salaryAmountInputLayout.setVisibility(visSalaryAmount);
        }
        if ((dirtyFlags & 0x180000000080L) != 0L) {
            UtilsKt.setInputError(salaryAmountInputLayout, errorSalaryAmount, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180000000001L) != 0L) {
            TextViewBindingAdapter.setText(salaryCountText, salaryCount);
        }
        if ((dirtyFlags & 0x180400000000L) != 0L) {
            salaryCountText.setVisibility(salaryCountVis);
        }
        if ((dirtyFlags & 0x181000000000L) != 0L) {
            TextViewBindingAdapter.setText(offerSalaryTitleText, offerSalaryTitle);
        }
        // noSalaryInputLayout uses bit 42 for visibility and bit 31 for its error. Its edit text,
        // salarynoEditText, is written just below.
        if ((dirtyFlags & 0x1c0000000000L) != 0L) {
            noSalaryInputLayout.setVisibility(visNoSalaryAmount);
        }
        if ((dirtyFlags & 0x180080000000L) != 0L) {
            UtilsKt.setInputError(noSalaryInputLayout, errorNoSalaryAmount, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180001000000L) != 0L) {
            BackgroundBindings.applyBackground(salarynoEditText, noSalaryBG);
        }
        if ((dirtyFlags & 0x180000010000L) != 0L) {
            TextViewBindingAdapter.setText(salarynoEditText, salarynoAmount);
        }
        if ((dirtyFlags & 0x180000800000L) != 0L) {
            checkBoxLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x180200000000L) != 0L) {
            UtilsKt.setInputError(pIndustryInputLayout, errorPIndustry, Boolean.TRUE);
        }
        // layoutOne to layoutFive each show one employment error string: company (bit 8), date
        // till (15), date from (39), job title (2) and last working day (32).
        if ((dirtyFlags & 0x180000000100L) != 0L) {
            UtilsKt.setInputError(layoutOne, errorCompany, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180000008000L) != 0L) {
            UtilsKt.setInputError(layoutTwo, errorDateTill, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x188000000000L) != 0L) {
            UtilsKt.setInputError(layoutThree, errorDateFrom, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180000000004L) != 0L) {
            UtilsKt.setInputError(layoutFour, errorJTitle, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x180100000000L) != 0L) {
            UtilsKt.setInputError(layoutFive, errorLastWorkingDay, Boolean.TRUE);
        }
        // labelOne and labelTwo show curriencies (bit 30) and nocurriencies (bit 41). Their
        // inverse listeners, attached in the bit 44 block, copy edits back into those same fields.
        if ((dirtyFlags & 0x180040000000L) != 0L) {
            TextViewBindingAdapter.setText(labelOne, curriencies);
        }
        if ((dirtyFlags & 0x1a0000000000L) != 0L) {
            TextViewBindingAdapter.setText(labelTwo, nocurriencies);
        }
    }
    /**
     * Accepts only variable id 2, the view model, and returns false for any other id. A value of
     * another type under id 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((EmploymentItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private EmploymentFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot of the mapBindings array to its view type and hands them to
        // FormActivityBinding. The 43 equals the number of local field ids (0 to 42) that
        // executeBindings registers. Slot 43 holds the app bar include, wrapped with
        // AppBarBinding2.bind, or null when that slot is empty.
        super(bindingComponent, root, 43,
                (Button) bindings[41],
                (ChipGroup) bindings[46],
                (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[23],
                (AppCompatEditText) bindings[13],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[28],
                (AppCompatEditText) bindings[39],
                (AppCompatEditText) bindings[36],
                (AppCompatEditText) bindings[16],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[32],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[26],
                (NestedScrollView) bindings[45],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[27],
                (TextInputLayout) bindings[38],
                (TextInputLayout) bindings[35],
                bindings[43] != null ? AppBarBinding2.bind((View) bindings[43]) : null,
                (TextView) bindings[20],
                (TextView) bindings[31]);
        // mapBindings finds views through their tags. Once a view is captured its tag is cleared,
        // so the view carries no binding tag afterwards.
        submitButton.setTag(null);
        inputFieldOne.setTag(null);
        inputFieldTwo.setTag(null);
        inputFieldThree.setTag(null);
        inputFieldFour.setTag(null);
        inputFieldFive.setTag(null);
        inputFieldSix.setTag(null);
        inputFieldSeven.setTag(null);
        inputFieldEight.setTag(null);
        inputFieldNine.setTag(null);
        iconOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        sectionOne.setTag(null);
        sectionTwo.setTag(null);
        // Slot 0 is the layout's root RelativeLayout.
        relativeLayoutRoot = (RelativeLayout) bindings[0];
        relativeLayoutRoot.setTag(null);
        titleTextView = (TextView) bindings[1];
        titleTextView.setTag(null);
        titleIconImage = (AppCompatImageView) bindings[11];
        titleIconImage.setTag(null);
        visibilityLayout = (RelativeLayout) bindings[14];
        visibilityLayout.setTag(null);
        noticePeriodLayout = (LinearLayout) bindings[17];
        noticePeriodLayout.setTag(null);
        salaryTitleText = (TextView) bindings[19];
        salaryTitleText.setTag(null);
        salaryAmountInputLayout = (TextInputLayout) bindings[22];
        salaryAmountInputLayout.setTag(null);
        salaryCountText = (TextView) bindings[24];
        salaryCountText.setTag(null);
        rotationIcon = (AppCompatImageView) bindings[29];
        rotationIcon.setTag(null);
        offerSalaryTitleText = (TextView) bindings[30];
        offerSalaryTitleText.setTag(null);
        noSalaryInputLayout = (TextInputLayout) bindings[33];
        noSalaryInputLayout.setTag(null);
        salarynoEditText = (AppCompatEditText) bindings[34];
        salarynoEditText.setTag(null);
        tillIconImage = (AppCompatImageView) bindings[37];
        tillIconImage.setTag(null);
        startIconImage = (AppCompatImageView) bindings[4];
        startIconImage.setTag(null);
        endIconImage = (AppCompatImageView) bindings[40];
        endIconImage.setTag(null);
        checkBoxLayout = (RelativeLayout) bindings[42];
        checkBoxLayout.setTag(null);
        // Slot 44 is wrapped as a LoadingProgressBinding when present and stays null otherwise.
        includedLayout = bindings[44] != null ? LoadingProgressBinding.bind((View) bindings[44]) : null;
        errorTextView = (TextView) bindings[5];
        errorTextView.setTag(null);
        dropdownIcon = (AppCompatImageView) bindings[8];
        dropdownIcon.setTag(null);
        pIndustryInputLayout = (TextInputLayout) bindings[9];
        pIndustryInputLayout.setTag(null);
        layoutOne.setTag(null);
        layoutTwo.setTag(null);
        layoutThree.setTag(null);
        layoutFour.setTag(null);
        layoutFive.setTag(null);
        layoutSix.setTag(null);
        layoutSeven.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        // setRootTag attaches this binding to root so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Overwrites the initial -1 in mDirtyFlags with bit 44 alone, which still reaches every
        // step of executeBindings, and schedules the first pass.
        invalidateAll();
    }

    //listeners
    private InverseBindingListener companyListener = new InverseBindingListener() {
        // Called from inputFieldOne's TextWatcher after each text change. It copies the text into
        // employment.company and does nothing if the view model, its employment model or the field
        // is null.
        @Override
        public void onChange() {
            // Reads the text inputFieldOne holds after the change, as a String.
            String companyTextString = TextViewBindingAdapter.getTextString(inputFieldOne);
            // Read once into a local so the null check and the use see the same view model.
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> company = employment.getCompany();
                    if (company != null) {
                        // Setting the field fires onCompanyChanged (bit 35), so a rebind follows.
                        // setText then finds the same text and leaves the view untouched, which
                        // keeps typing from looping.
                        company.set(companyTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener currienciesListener = new InverseBindingListener() {
        // Attached to labelOne only in the bit 44 block, so it stays attached across view model
        // swaps and always writes into whichever view model the binding holds when the text
        // changes.
        @Override
        public void onChange() {
            String labelOneTitle = TextViewBindingAdapter.getTextString(labelOne);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> curriencies = employment.getCurriencies();
                    if (curriencies != null) {
                        curriencies.set(labelOneTitle);
                    }
                }
            }
        }
    };
    private InverseBindingListener fromListener = new InverseBindingListener() {
        // Copies inputFieldThree's text into employment.from (bit 11). It runs after
        // startDateTextWatcher has already seen the change.
        @Override
        public void onChange() {
            String fromTextString = TextViewBindingAdapter.getTextString(inputFieldThree);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> from = employment.getFrom();
                    if (from != null) {
                        from.set(fromTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener industryListener = new InverseBindingListener() {
        // Copies inputFieldFour's text into employment.industry (bit 3), after
        // industryTextWatcher's call.
        @Override
        public void onChange() {
            String industryTextString = TextViewBindingAdapter.getTextString(inputFieldFour);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> industry = employment.getIndustry();
                    if (industry != null) {
                        industry.set(industryTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        // Copies inputFieldFive's text into employment.jobTitle (bit 14), after
        // jobTitleTextWatcher's call.
        @Override
        public void onChange() {
            String jobTitleTextString = TextViewBindingAdapter.getTextString(inputFieldFive);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> jobTitle = employment.getJobTitle();
                    if (jobTitle != null) {
                        jobTitle.set(jobTitleTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener lastWorkingDayListener = new InverseBindingListener() {
        // Copies inputFieldSix's text into employment.lastWorkingDay (bit 4), after
        // lastDayTextWatcher's call.
        @Override
        public void onChange() {
            String lastWorkingDayTextString = TextViewBindingAdapter.getTextString(inputFieldSix);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> lastWorkingDay = employment.getLastWorkingDay();
                    if (lastWorkingDay != null) {
                        lastWorkingDay.set(lastWorkingDayTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener newCompanyListener = new InverseBindingListener() {
        // Attached only in the bit 44 block. inputFieldSeven has no on-change watcher for the view
        // model, so edits there reach the model only through this listener, into newCompany (bit
        // 27).
        @Override
        public void onChange() {
            String newCompanyTextString = TextViewBindingAdapter.getTextString(inputFieldSeven);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> newCompany = employment.getNewCompany();
                    if (newCompany != null) {
                        newCompany.set(newCompanyTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener nocurrienciesListener = new InverseBindingListener() {
        // Copies labelTwo's text into employment.nocurriencies (bit 41). Like currienciesListener,
        // it is attached once on full invalidation.
        @Override
        public void onChange() {
            String nocurrienciesTextString = TextViewBindingAdapter.getTextString(labelTwo);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> nocurriencies = employment.getNocurriencies();
                    if (nocurriencies != null) {
                        nocurriencies.set(nocurrienciesTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener offeredDesignationListener = new InverseBindingListener() {
        // Attached only in the bit 44 block. inputFieldEight edits reach
        // employment.offeredDesignation (bit 28) only through this listener.
        @Override
        public void onChange() {
            String offeredDesignationTextString = TextViewBindingAdapter.getTextString(inputFieldEight);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> offeredDesignation = employment.getOfferedDesignation();
                    if (offeredDesignation != null) {
                        offeredDesignation.set(offeredDesignationTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener salarynoAmountListener = new InverseBindingListener() {
        // Copies salarynoEditText's text into employment.salarynoAmount (bit 16), after
        // noSalaryTextWatcher has seen the change.
        @Override
        public void onChange() {
            String salarynoEdittextString = TextViewBindingAdapter.getTextString(salarynoEditText);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> salarynoAmount = employment.getSalarynoAmount();
                    if (salarynoAmount != null) {
                        salarynoAmount.set(salarynoEdittextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener salaryAmountListener = new InverseBindingListener() {
        // Copies inputFieldTwo's text into employment.salaryAmount (bit 13). It runs from
        // onTextChanged, before SalaryAfterTextChangedListener runs from afterTextChanged.
        @Override
        public void onChange() {
            String salaryTextString = TextViewBindingAdapter.getTextString(inputFieldTwo);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> salaryAmount = employment.getSalaryAmount();
                    if (salaryAmount != null) {
                        salaryAmount.set(salaryTextString);
                    }
                }
            }
        }
    };
    private InverseBindingListener tillListener = new InverseBindingListener() {
        // Copies inputFieldNine's text into employment.till (bit 38), after endDateTextWatcher's
        // call.
        @Override
        public void onChange() {
            String tillTextString = TextViewBindingAdapter.getTextString(inputFieldNine);
            EmploymentItemViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                EmploymentModel employment = viewModel1.getEmployment();
                if (employment != null) {
                    ObservableField<String> till = employment.getTill();
                    if (till != null) {
                        till.set(tillTextString);
                    }
                }
            }
        }
    };
    // listener class
    public static class StartDateTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model that onTextChanged forwards to. The class is static, so it holds no
         * reference to the binding or its views.
         */
        private EmploymentItemViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener, and returns this
         * otherwise. executeBindings calls it only with a non-null view model.
         */
        public EmploymentFormBinding2.StartDateTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldThree's watcher before fromListener copies the text, so
            // employment.from still holds the previous value during this call.
            this.value.onStartDateTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class SaveClickListener implements View.OnClickListener {
        private EmploymentItemViewModel value;
        /**
         * Same contract as the other setValue methods: null in gives null out, so the button ends
         * up with no click listener.
         */
        public EmploymentFormBinding2.SaveClickListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards submitButton clicks to onSave, passing the clicked view.
            this.value.onSave(arg0);
        }
    }

    // listener class
    public static class NoSalaryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.NoSalaryTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from salarynoEditText's watcher before salarynoAmountListener updates
            // salarynoAmount.
            this.value.onNoSalaryTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class LastDayTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.LastDayTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldSix's watcher before lastWorkingDayListener updates
            // lastWorkingDay.
            this.value.onLastDayTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class FieldClickListener implements View.OnClickListener {
        /**
         * A single instance of this listener is shared by nine views: inputFieldOne, Four, Five,
         * Seven and Eight, iconTwo, iconThree, labelOne and labelTwo.
         */
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.FieldClickListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Because the listener is shared, onFieldClicked receives the clicked view to tell
            // those nine sources apart.
            this.value.onFieldClicked(arg0);
        }
    }

    // listener class
    public static class ToggleCurrentlyWorkingClickListener implements View.OnClickListener {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.ToggleCurrentlyWorkingClickListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on noticePeriodLayout to toggleCurrentlyWorking.
            this.value.toggleCurrentlyWorking(arg0);
        }
    }

    // listener class
    public static class EndDateTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.EndDateTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldNine's watcher before tillListener updates employment.till.
            this.value.onEndDateTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class JobTitleTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.JobTitleTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldFive's watcher before jobTitleListener updates
            // employment.jobTitle.
            this.value.onJobTitleTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class IndustryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.IndustryTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldFour's watcher before industryListener updates
            // employment.industry.
            this.value.onIndustryTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class CompanyTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.CompanyTextWatcher setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from inputFieldOne's watcher before companyListener updates
            // employment.company.
            this.value.onCompanyTextChanged(s,start,before,count);
        }
    }

    // listener class
    public static class SalaryAfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.SalaryAfterTextChangedListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Runs from afterTextChanged on inputFieldTwo, after salaryAmountListener has already
            // stored the new text. It receives the Editable itself rather than a copy of its text.
            this.value.onSalaryTextChanged(arg0);
        }
    }

    // listener class
    public static class LastWorkingDayPickerClickListener implements View.OnClickListener {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.LastWorkingDayPickerClickListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on inputFieldSix to showLastWorkingDayPicker.
            this.value.showLastWorkingDayPicker(arg0);
        }
    }

    // listener class
    public static class DatePickerClickListener implements View.OnClickListener {
        private EmploymentItemViewModel value;
        public EmploymentFormBinding2.DatePickerClickListener setValue(EmploymentItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Serves inputFieldThree unconditionally and inputFieldNine only while
            // tillClickableEnable is true, since inputFieldNine is otherwise disabled.
            this.value.showMonthYearPicker(arg0);
        }
    }
}
