/*
 * Holds the views of an employment entry form, text inputs with their TextInputLayouts, chip and
 * layout sections for the notice period and last working day, icons and titles, and the
 * EmploymentFormViewModel2 it binds. The constructor takes every view as a positional argument and
 * stores it in the field of the same name, with no other logic. setViewModel is abstract, so the
 * subclass chooses how the view model is stored and bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import employment2.EmploymentFormViewModel2;

/**
 * Data-binding base class of EmploymentFormBinding3: it holds the views and variables that the generated subclass binds.
 */
public abstract class EmploymentFormBindingBase extends ViewDataBinding {

    @NonNull public final ChipGroup cgNoticePeriod;
    @NonNull public final AppCompatEditText etCompany;
    @NonNull public final AppCompatEditText etFrom;
    @NonNull public final AppCompatEditText etJobTitle;
    @NonNull public final AppCompatEditText etLastWorkingDay;
    @NonNull public final AppCompatEditText etNewCompany;
    @NonNull public final AppCompatEditText etNoticePeriod;
    @NonNull public final AppCompatEditText etOfferedDesignation;
    @NonNull public final AppCompatEditText etTill;
    @NonNull public final AppCompatImageView ivCheckBox;
    @NonNull public final AppCompatImageView ivCurrency;
    @NonNull public final AppCompatImageView ivNoCurrency;
    @NonNull public final AppCompatImageView ivTopIcon;
    @NonNull public final LinearLayout llNoticePeriod;
    @NonNull public final LinearLayout llNoticePeriodChips;
    @NonNull public final LinearLayout llLastWorkingDay;
    /**
     * tilTill comes before tilFrom here and in the constructor's parameters, the reverse of etFrom
     * and etTill, so a caller passing arguments by position must follow this order or the two
     * layouts swap.
     */
    @NonNull public final TextInputLayout tilCompany;
    @NonNull public final TextInputLayout tilTill;
    @NonNull public final TextInputLayout tilFrom;
    @NonNull public final TextInputLayout tilJobTitle;
    @NonNull public final TextInputLayout tilLastWorkingDay;
    @NonNull public final TextInputLayout tilNewCompany;
    @NonNull public final TextInputLayout tilNoticePeriod;
    /**
     * A TextInputLayout kept apart from tilNoticePeriod and from the cgNoticePeriod chip group, so
     * the notice period has two input layouts.
     */
    @NonNull public final TextInputLayout tilNoticePeriodChips;
    @NonNull public final TextInputLayout tilOfferedDesignation;
    @NonNull public final TextView tvCompanyTitle;
    /**
     * Plain TextViews, unlike the AppCompatEditText fields above, so they offer no editing
     * behaviour of their own.
     */
    @NonNull public final TextView etCurrencies;
    @NonNull public final TextView etNoCurrencies;
    @NonNull public final TextView tvJobTitle;
    @NonNull public final TextView tvSalaryTitle;

    @Bindable protected EmploymentFormViewModel2 viewModel;

    protected EmploymentFormBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            ChipGroup cgNoticePeriod,
            AppCompatEditText etCompany,
            AppCompatEditText etFrom,
            AppCompatEditText etJobTitle,
            AppCompatEditText etLastWorkingDay,
            AppCompatEditText etNewCompany,
            AppCompatEditText etNoticePeriod,
            AppCompatEditText etOfferedDesignation,
            AppCompatEditText etTill,
            AppCompatImageView ivCheckBox,
            AppCompatImageView ivCurrency,
            AppCompatImageView ivNoCurrency,
            AppCompatImageView ivTopIcon,
            LinearLayout llNoticePeriod,
            LinearLayout llNoticePeriodChips,
            LinearLayout llLastWorkingDay,
            TextInputLayout tilCompany,
            TextInputLayout tilTill,
            TextInputLayout tilFrom,
            TextInputLayout tilJobTitle,
            TextInputLayout tilLastWorkingDay,
            TextInputLayout tilNewCompany,
            TextInputLayout tilNoticePeriod,
            TextInputLayout tilNoticePeriodChips,
            TextInputLayout tilOfferedDesignation,
            TextView tvCompanyTitle,
            TextView etCurrencies,
            TextView etNoCurrencies,
            TextView tvJobTitle,
            TextView tvSalaryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cgNoticePeriod = cgNoticePeriod;
        this.etCompany = etCompany;
        this.etFrom = etFrom;
        this.etJobTitle = etJobTitle;
        this.etLastWorkingDay = etLastWorkingDay;
        this.etNewCompany = etNewCompany;
        this.etNoticePeriod = etNoticePeriod;
        this.etOfferedDesignation = etOfferedDesignation;
        this.etTill = etTill;
        this.ivCheckBox = ivCheckBox;
        this.ivCurrency = ivCurrency;
        this.ivNoCurrency = ivNoCurrency;
        this.ivTopIcon = ivTopIcon;
        this.llNoticePeriod = llNoticePeriod;
        this.llNoticePeriodChips = llNoticePeriodChips;
        this.llLastWorkingDay = llLastWorkingDay;
        this.tilCompany = tilCompany;
        this.tilTill = tilTill;
        this.tilFrom = tilFrom;
        this.tilJobTitle = tilJobTitle;
        this.tilLastWorkingDay = tilLastWorkingDay;
        this.tilNewCompany = tilNewCompany;
        this.tilNoticePeriod = tilNoticePeriod;
        this.tilNoticePeriodChips = tilNoticePeriodChips;
        this.tilOfferedDesignation = tilOfferedDesignation;
        this.tvCompanyTitle = tvCompanyTitle;
        this.etCurrencies = etCurrencies;
        this.etNoCurrencies = etNoCurrencies;
        this.tvJobTitle = tvJobTitle;
        this.tvSalaryTitle = tvSalaryTitle;
    }

    /**
     * Abstract, so the generated subclass decides how to store the model and schedule a rebind;
     * the base class never writes the viewModel field.
     */
    public abstract void setViewModel(EmploymentFormViewModel2 viewModel);
}

