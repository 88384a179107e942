/*
 * Keeps the employment form's views in step with an EmploymentFormViewModel and the
 * EmploymentModel its getModel() returns, in both directions. Observables of the model, plus three
 * observables of the view model itself, are registered in numbered slots. A change in a slot sets
 * that slot's bit in dirtyFlags through onFieldChange and a rebind is requested. executeBindings
 * then copies and clears the flags under the lock, re-reads only the dirty values and writes them
 * to their views. User edits travel back through one combined text watcher per editable view,
 * which calls the view model's watcher and an inverse listener that stores the text in the
 * matching model field. Hints, the title and every listener object come from the view model and
 * are rewired only when setViewModel or invalidateAll marks bit 52 or 53.
 */
package app.databinding;

import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.utils.BindingUtils;
import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import employment2.EmploymentFormViewModel;

/**
 * Binds the employment form layout to an EmploymentFormViewModel and the EmploymentModel it
 * returns. dirtyFlags holds one bit per source. Bits 0 to 51 follow the localFieldId slots in
 * onFieldChange, bit 52 marks a new view model and bit 53 a full invalidate. Each view update in
 * executeBindings runs only when its mask shares a bit with the pending flags, so a change to one
 * observable touches only the views fed by it.
 */
public class EmploymentFormBinding extends ProfileFormBinding4 {

    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings places them at slots 50 to 53,
     * after the tagged views, which is why the array holds 54 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to the slot mapBindings fills for it in the bindings array.
        // These four views carry no binding tag, so their ids are what gives them a slot at all.
        sViewsWithIds = new SparseIntArray();
        // Slots 50 to 53 are passed to the superclass as three TextViews and the ChipGroup. No
        // values are bound to them here.
        sViewsWithIds.put(R.id.tvJobTitle, 50);
        sViewsWithIds.put(R.id.tvCompanyTitle, 51);
        sViewsWithIds.put(R.id.tvSalaryTitle, 52);
        // cgNoticePeriod fills slot 53, which the private constructor casts to ChipGroup as the
        // first view argument of the super call. The view with this id therefore has to be a
        // ChipGroup, or construction fails with ClassCastException.
        sViewsWithIds.put(R.id.cgNoticePeriod, 53);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Views held only by this subclass, assigned from the bindings array in the constructor. The
     * other bound views are superclass fields filled by the super call.
     */
    @NonNull
    private final TextInputLayout noticePeriodLayout;
    /**
     * Only its rotation is bound here: it turns with six other icons whenever the view model's
     * arrowRotation in slot 41 changes, or on bit 52 or 53.
     */
    @NonNull
    private final AppCompatImageView calendarIcon;
    /**
     * Its visibility follows the model's endLabelVis in slot 1. With no model or no observable it
     * falls back to 0, View.VISIBLE.
     */
    @NonNull
    private final TextView fromLabel;
    /**
     * Shown or hidden by the model's tillVis in slot 48, independently of the till text that
     * skillsInput receives from slot 49.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Its visibility comes from the model's mainItemVis in slot 17. No other property of this
     * container is bound.
     */
    @NonNull
    private final LinearLayout industryContainer;
    /**
     * Receives only the currentlyWorking click listener, on bit 52 or 53. Unlike
     * currentlyWorkingRow, it has no bound visibility.
     */
    @NonNull
    private final LinearLayout toggleRowA;
    /**
     * Gets the same click listener as toggleRowA, and also a visibility taken from the model's
     * currentlyWorkingVis in slot 6.
     */
    @NonNull
    private final LinearLayout currentlyWorkingRow;
    /**
     * Two independent bindings reach this layout: visibility from visSalaryAmount in slot 9 and an
     * error from errorSalaryAmount in slot 5.
     */
    @NonNull
    private final TextInputLayout salaryAmountLayout;
    /**
     * Its text is the Spanned salaryCount from slot 21 and its visibility is salaryCountVis from
     * slot 46. Each is updated on its own bit.
     */
    @NonNull
    private final TextView salaryCountLabel;
    /**
     * Bound only for rotation, sharing the single arrowRotation angle with the other arrow icons.
     */
    @NonNull
    private final AppCompatImageView endIcon;
    /**
     * Bound only for rotation. It is not given a click listener or a visibility by this binding.
     */
    @NonNull
    private final AppCompatImageView salaryNoIcon;
    /**
     * Its text is the model's offerSalaryTitle from slot 18. Its visibility is not bound here.
     */
    @NonNull
    private final TextView offerSalaryLabel;
    /**
     * Visibility comes from visNoSalaryAmount in slot 51 and the error from errorNoSalaryAmount in
     * slot 45. The two can change separately.
     */
    @NonNull
    private final TextInputLayout salaryNoLayout;
    /**
     * The most heavily bound view here. It gets the shared salary hint, an AfterTextChanged
     * watcher plus inverse listener, text from slot 34, a background from slot 40, focusability
     * from slot 32, and a click listener with a clickable flag from slot 11.
     */
    @NonNull
    private final AppCompatEditText salaryNoField;
    /**
     * Shows the Spanned salaryOfferedCount from slot 0. Its visibility comes separately from
     * salaryOfferedCountVis in slot 27.
     */
    @NonNull
    private final TextView salaryCountText;
    /**
     * Rotation only, driven by arrowRotation like the other six arrow icons.
     */
    @NonNull
    private final AppCompatImageView salaryCountIcon;
    /**
     * Rotation only. It receives no click listener here, even though phoneInput and skillsInput
     * share tillClick.
     */
    @NonNull
    private final AppCompatImageView tillIcon;
    /**
     * Rotation only, and it turns together with the other arrow icons.
     */
    @NonNull
    private final AppCompatImageView jobIcon;
    /**
     * Rotation only. The update is skipped on devices reporting an SDK level below 11.
     */
    @NonNull
    private final AppCompatImageView salaryIcon;

    // Inverse Binding Event Handlers
    private InverseBindingListener companyListener = new InverseBindingListener() {
        // Runs when the text of nameInput comes back through the two-way path and copies it into
        // the model's company field. If the view model, its model or the company field is null,
        // the text is dropped without error and the model keeps its old value. this.mViewModel is
        // read on every call rather than captured, so the listener follows whichever view model is
        // current.
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getCompany().get()
            //         is viewModel.getModel().getCompany().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getCompany()
            ObservableField<java.lang.String> viewModelMCompany = null;
            // viewModel.getModel().getCompany() != null
            boolean viewModelMCompanyJavaLangObjectNull = false;

            // Each link of viewModel.getModel().getCompany() is checked in turn, and the first
            // null ends the call with nothing written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, for example before the first setViewModel, text typed into
            // nameInput reaches no model and exists only in the view.
            if (viewModelJavaLangObjectNull) {
                // getModel() is called on every text change. The text therefore goes into whatever
                // model the view model returns now, which may differ from the model whose company
                // field executeBindings last registered in slot 47.
                viewModelM = viewModel.getModel();

                viewModelMCompanyJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMCompanyJavaLangObjectNull) {
                    viewModelMCompany = viewModelM.getCompany();

                    // The same boolean first records that the model is non-null and is then
                    // overwritten with the result for the company field itself. Each check
                    // replaces the last one.
                    viewModelMCompanyJavaLangObjectNull = (viewModelMCompany) != (null);
                    if (viewModelMCompanyJavaLangObjectNull) {
                        // ObservableField.set notifies only when the new reference differs from
                        // the stored one. getTextString builds a fresh String on each call, so
                        // every edit notifies slot 47 even when the characters are unchanged.
                        viewModelMCompany.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of emailInput goes into the model's salaryAmount
     * field and is dropped if any link of viewModel.getModel().getSalaryAmount() is null.
     */
    private InverseBindingListener salaryAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getSalaryAmount().get()
            //         is viewModel.getModel().getSalaryAmount().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getSalaryAmount()
            ObservableField<java.lang.String> viewModelMSalaryAmount = null;
            // viewModel.getModel().getSalaryAmount() != null
            boolean viewModelMSalaryAmountJavaLangObjectNull = false;

            // Runs inside onTextChanged of the combined watcher on emailInput, which is before
            // SalaryAmountTextWatcher's afterTextChanged. The view model therefore sees a model
            // that already holds the new text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMSalaryAmountJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMSalaryAmountJavaLangObjectNull) {
                    viewModelMSalaryAmount = viewModelM.getSalaryAmount();

                    viewModelMSalaryAmountJavaLangObjectNull = (viewModelMSalaryAmount) != (null);
                    if (viewModelMSalaryAmountJavaLangObjectNull) {
                        // This notifies slot 31, and the next pass calls setText on emailInput
                        // with the same characters. The adapter compares contents first and skips
                        // the call, which stops the edit from looping back and forth.
                        viewModelMSalaryAmount.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of phoneInput goes into the model's from field and
     * is dropped if any link of the chain is null.
     */
    private InverseBindingListener fromListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getFrom().get()
            //         is viewModel.getModel().getFrom().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getFrom()
            ObservableField<java.lang.String> viewModelMFrom = null;
            // viewModel.getModel().getFrom() != null
            boolean viewModelMFromJavaLangObjectNull = false;

            // The combined watcher on phoneInput calls FromTextWatcher.onTextChanged first and
            // this method second. So the view model's onFromTextWatcher runs while the model's
            // from field still holds the previous text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMFromJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMFromJavaLangObjectNull) {
                    viewModelMFrom = viewModelM.getFrom();

                    viewModelMFromJavaLangObjectNull = (viewModelMFrom) != (null);
                    if (viewModelMFromJavaLangObjectNull) {
                        // Notifies slot 7. Its only view update is the text of phoneInput, so the
                        // round trip ends there.
                        viewModelMFrom.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of addressInput goes into the model's industry
     * field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener industryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getIndustry().get()
            //         is viewModel.getModel().getIndustry().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getIndustry()
            ObservableField<java.lang.String> viewModelMIndustry = null;
            // viewModel.getModel().getIndustry() != null
            boolean viewModelMIndustryJavaLangObjectNull = false;

            // This fires for every text change in addressInput, including changes executeBindings
            // makes itself with setText when the industry field changes in the model, and not only
            // for typing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMIndustryJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMIndustryJavaLangObjectNull) {
                    viewModelMIndustry = viewModelM.getIndustry();

                    viewModelMIndustryJavaLangObjectNull = (viewModelMIndustry) != (null);
                    if (viewModelMIndustryJavaLangObjectNull) {
                        // Notifies slot 22, which feeds addressInput's text on the next pass.
                        // There the equal content is detected and the view is left alone.
                        viewModelMIndustry.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of summaryInput goes into the model's jobTitle
     * field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getJobTitle().get()
            //         is viewModel.getModel().getJobTitle().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(summaryInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getJobTitle()
            ObservableField<java.lang.String> viewModelMJobTitle = null;
            // viewModel.getModel().getJobTitle() != null
            boolean viewModelMJobTitleJavaLangObjectNull = false;

            // summaryInput edits land in the model's jobTitle field. The same view takes its hint
            // from getJobTitleHint and its background from jobTitleBg in slot 4.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMJobTitleJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMJobTitleJavaLangObjectNull) {
                    viewModelMJobTitle = viewModelM.getJobTitle();

                    viewModelMJobTitleJavaLangObjectNull = (viewModelMJobTitle) != (null);
                    if (viewModelMJobTitleJavaLangObjectNull) {
                        // Notifies slot 8, which drives summaryInput's text and nothing else.
                        viewModelMJobTitle.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of titleInput goes into the model's lastWorkingDay
     * field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener lastWorkingDayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getLastWorkingDay().get()
            //         is viewModel.getModel().getLastWorkingDay().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getLastWorkingDay()
            ObservableField<java.lang.String> viewModelMLastWorkingDay = null;
            // viewModel.getModel().getLastWorkingDay() != null
            boolean viewModelMLastWorkingDayJavaLangObjectNull = false;

            // titleInput writes its text into the model's lastWorkingDay field from here. A change
            // to that field made elsewhere comes back to titleInput through slot 24 and setText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMLastWorkingDayJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMLastWorkingDayJavaLangObjectNull) {
                    viewModelMLastWorkingDay = viewModelM.getLastWorkingDay();

                    viewModelMLastWorkingDayJavaLangObjectNull = (viewModelMLastWorkingDay) != (null);
                    if (viewModelMLastWorkingDayJavaLangObjectNull) {
                        // Notifies slot 24. The next pass re-reads lastWorkingDay and passes it to
                        // titleInput.
                        viewModelMLastWorkingDay.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of companyInput goes into the model's newCompany
     * field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener newCompanyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getNewCompany().get()
            //         is viewModel.getModel().getNewCompany().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(companyInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getNewCompany()
            ObservableField<java.lang.String> viewModelMNewCompany = null;
            // viewModel.getModel().getNewCompany() != null
            boolean viewModelMNewCompanyJavaLangObjectNull = false;

            // companyInput's inverse path targets the model's newCompany field, while its
            // background comes from newCompanyBG in slot 19.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMNewCompanyJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMNewCompanyJavaLangObjectNull) {
                    viewModelMNewCompany = viewModelM.getNewCompany();

                    viewModelMNewCompanyJavaLangObjectNull = (viewModelMNewCompany) != (null);
                    if (viewModelMNewCompanyJavaLangObjectNull) {
                        // Notifies slot 42, which is the only slot feeding companyInput's text.
                        viewModelMNewCompany.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of locationInput goes into the model's
     * noticePeriodText field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener noticePeriodListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getNoticePeriodText().get()
            //         is viewModel.getModel().getNoticePeriodText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(locationInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getNoticePeriodText()
            ObservableField<java.lang.String> viewModelMNoticePeriodText = null;
            // viewModel.getModel().getNoticePeriodText() != null
            boolean viewModelMNoticePeriodTextJavaLangObjectNull = false;

            // locationInput's text goes into noticePeriodText. Its background is noticePeriodBG in
            // slot 38, and it shares actionClick with the other tap-to-edit fields.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMNoticePeriodTextJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMNoticePeriodTextJavaLangObjectNull) {
                    viewModelMNoticePeriodText = viewModelM.getNoticePeriodText();

                    viewModelMNoticePeriodTextJavaLangObjectNull = (viewModelMNoticePeriodText) != (null);
                    if (viewModelMNoticePeriodTextJavaLangObjectNull) {
                        // Notifies slot 23, bringing the same text back to locationInput on the
                        // next pass.
                        viewModelMNoticePeriodText.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of salaryInput goes into the model's
     * offeredDesignation field and is dropped if any link of the chain is null.
     */
    private InverseBindingListener offeredDesignationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getOfferedDesignation().get()
            //         is viewModel.getModel().getOfferedDesignation().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(salaryInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getOfferedDesignation()
            ObservableField<java.lang.String> viewModelMOfferedDesignation = null;
            // viewModel.getModel().getOfferedDesignation() != null
            boolean viewModelMOfferedDesignationJavaLangObjectNull = false;

            // salaryInput feeds the model's offeredDesignation field. The view model's
            // onOfferedDesignationTextWatcher has already run for this change by the time this
            // method runs.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMOfferedDesignationJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMOfferedDesignationJavaLangObjectNull) {
                    viewModelMOfferedDesignation = viewModelM.getOfferedDesignation();

                    viewModelMOfferedDesignationJavaLangObjectNull = (viewModelMOfferedDesignation) != (null);
                    if (viewModelMOfferedDesignationJavaLangObjectNull) {
                        // Notifies slot 14, which drives only salaryInput's text.
                        viewModelMOfferedDesignation.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of skillsInput goes into the model's till field
     * and is dropped if any link of the chain is null.
     */
    private InverseBindingListener tillListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getTill().get()
            //         is viewModel.getModel().getTill().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(skillsInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getTill()
            ObservableField<java.lang.String> viewModelMTill = null;
            // viewModel.getModel().getTill() != null
            boolean viewModelMTillJavaLangObjectNull = false;

            // skillsInput can be disabled through etTillClickableEnable. That stops typing but not
            // setText, so this listener still runs when the binding writes a new till value into
            // the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMTillJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMTillJavaLangObjectNull) {
                    viewModelMTill = viewModelM.getTill();

                    viewModelMTillJavaLangObjectNull = (viewModelMTill) != (null);
                    if (viewModelMTillJavaLangObjectNull) {
                        // Notifies slot 49. The next pass sets skillsInput's text, but
                        // coordinatorLayout's visibility is on slot 48 and is not touched.
                        viewModelMTill.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of salaryNoField goes through getSalarynoAmount()
     * into the model and is dropped if any link of the chain is null.
     */
    private InverseBindingListener salaryNoAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getSalarynoAmount().get()
            //         is viewModel.getModel().getSalarynoAmount().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(salaryNoField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getSalarynoAmount()
            ObservableField<java.lang.String> viewModelMSalaryNoAmount = null;
            // viewModel.getModel().getSalarynoAmount() != null
            boolean viewModelMSalaryNoAmountJavaLangObjectNull = false;

            // salaryNoField has an AfterTextChanged watcher, so this inverse listener, called from
            // onTextChanged, stores the text before the view model's onNoSalaryAmountChanged
            // receives the Editable.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMSalaryNoAmountJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMSalaryNoAmountJavaLangObjectNull) {
                    viewModelMSalaryNoAmount = viewModelM.getSalarynoAmount();

                    viewModelMSalaryNoAmountJavaLangObjectNull = (viewModelMSalaryNoAmount) != (null);
                    if (viewModelMSalaryNoAmountJavaLangObjectNull) {
                        // Notifies slot 34, which drives salaryNoField's text only.
                        viewModelMSalaryNoAmount.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of companyLabel goes through getCurriencies() into
     * the model. This listener is attached only in the bit 53 block of executeBindings.
     */
    private InverseBindingListener currenciesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getCurriencies().get()
            //         is viewModel.getModel().getCurriencies().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(companyLabel);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getCurriencies()
            ObservableField<java.lang.String> viewModelMCurrencies = null;
            // viewModel.getModel().getCurriencies() != null
            boolean viewModelMCurrenciesJavaLangObjectNull = false;

            // companyLabel has no view-model watcher, so this is the only code that reacts to text
            // changes in that view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMCurrenciesJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMCurrenciesJavaLangObjectNull) {
                    viewModelMCurrencies = viewModelM.getCurriencies();

                    viewModelMCurrenciesJavaLangObjectNull = (viewModelMCurrencies) != (null);
                    if (viewModelMCurrenciesJavaLangObjectNull) {
                        // Notifies slot 44, which feeds companyLabel's text on the next pass.
                        viewModelMCurrencies.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as companyListener. The text of locationLabel goes through getNocurriencies()
     * into the model. Like currenciesListener, it is attached only in the bit 53 block.
     */
    private InverseBindingListener noCurrenciesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().getNocurriencies().get()
            //         is viewModel.getModel().getNocurriencies().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(locationLabel);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getModel()
            EmploymentModel viewModelM = null;
            // viewModel
            EmploymentFormViewModel viewModel = EmploymentFormBinding.this.mViewModel;
            // viewModel.getModel().getNocurriencies()
            ObservableField<java.lang.String> viewModelMNoCurrencies = null;
            // viewModel.getModel().getNocurriencies() != null
            boolean viewModelMNoCurrenciesJavaLangObjectNull = false;

            // As with companyLabel, locationLabel has only this inverse listener attached, and the
            // view model is not called on its text changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelM = viewModel.getModel();

                viewModelMNoCurrenciesJavaLangObjectNull = (viewModelM) != (null);
                if (viewModelMNoCurrenciesJavaLangObjectNull) {
                    viewModelMNoCurrencies = viewModelM.getNocurriencies();

                    viewModelMNoCurrenciesJavaLangObjectNull = (viewModelMNoCurrencies) != (null);
                    if (viewModelMNoCurrenciesJavaLangObjectNull) {
                        // Notifies slot 20, which drives locationLabel's text.
                        viewModelMNoCurrencies.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // listeners
    private EmploymentFormBinding.FromTextWatcher fromWatcher;
    /**
     * Listener instances are created on first use and then kept for the life of the binding. On
     * each bind, setValue points them at the current view model, so a view already holding one
     * keeps the same object after the view model changes.
     */
    private EmploymentFormBinding.NoSalaryAmountClickListener noSalaryAmountClickListener;
    /**
     * Paired on titleInput with lastWorkingDayListener inside one combined TextWatcher.
     */
    private EmploymentFormBinding.LastWorkingDayTextWatcher lastWorkingDayWatcher;
    /**
     * A single instance serves ten views. onFieldClicked tells them apart only by the View
     * argument.
     */
    private EmploymentFormBinding.ActionClickListener actionClickListener;
    private EmploymentFormBinding.CurrentlyWorkingClickListener currentlyWorkingClickListener;
    private EmploymentFormBinding.IconClickListener iconClickListener;
    private EmploymentFormBinding.OfferedDesignationTextWatcher offeredDesignationWatcher;
    private EmploymentFormBinding.IndustryTextWatcher industryWatcher;
    private EmploymentFormBinding.NoticePeriodTextWatcher noticePeriodWatcher;
    private EmploymentFormBinding.JobTitleTextWatcher jobTitleWatcher;
    /**
     * Placed in the AfterTextChanged position on salaryNoField. It therefore runs after
     * salaryNoAmountListener has stored the text.
     */
    private EmploymentFormBinding.SalaryNoAmountTextWatcher salaryNoAmountWatcher;
    /**
     * Stays null until the first pass with a view model and bit 37, 52 or 53 set. Before that,
     * phoneInput and skillsInput have no click listener from this binding.
     */
    private EmploymentFormBinding.TillClickListener tillClickListener;
    private EmploymentFormBinding.TillTextWatcher tillWatcher;
    private EmploymentFormBinding.SalaryAmountTextWatcher salaryAmountWatcher;
    private EmploymentFormBinding.NewCompanyTextWatcher newCompanyWatcher;
    /**
     * Given to titleInput alone. It is rewired only on bit 52 or 53.
     */
    private EmploymentFormBinding.LastDayClickListener lastDayClickListener;
    private EmploymentFormBinding.CompanyTextWatcher companyWatcher;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * dirtyFlags starts as -1L, so during the superclass constructor every bit reads as dirty.
     * invalidateAll at the end of the constructor replaces it with bit 53 alone.
     */
    public EmploymentFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the total number of view slots. Slot 0 is the root, slots 50 to 53 come from
        // sViewsWithIds, and the rest are the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The array comes from mapBindings. Every index cast below must match the slot that array
     * holds for that view, or the constructor throws ClassCastException.
     */
    private EmploymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 52 is the number of observable slots, one per case in onFieldChange (0 to 51). It has to
        // grow with any new updateRegistration id.
        super(bindingComponent, root, 52
            , (com.google.android.material.chip.ChipGroup) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[45]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds the bound views by their layout tags. The tags are cleared once the
        // views are held in fields, so they are not left on the views.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.summaryInput.setTag(null);
        this.titleInput.setTag(null);
        this.companyInput.setTag(null);
        this.locationInput.setTag(null);
        this.salaryInput.setTag(null);
        this.skillsInput.setTag(null);
        this.clearTitleIcon.setTag(null);
        this.clearCompanyIcon.setTag(null);
        this.clearLocationIcon.setTag(null);
        this.clearSalaryIcon.setTag(null);
        this.skillsContainer.setTag(null);
        this.chipsContainer.setTag(null);
        this.extrasContainer.setTag(null);
        // Slot 0 is the root passed to the public constructor. This is the same view that
        // setRootTag receives below.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticePeriodLayout = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.noticePeriodLayout.setTag(null);
        this.calendarIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.calendarIcon.setTag(null);
        this.fromLabel = (android.widget.TextView) bindings[15];
        this.fromLabel.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16];
        this.coordinatorLayout.setTag(null);
        this.industryContainer = (android.widget.LinearLayout) bindings[19];
        this.industryContainer.setTag(null);
        this.toggleRowA = (android.widget.LinearLayout) bindings[20];
        this.toggleRowA.setTag(null);
        this.currentlyWorkingRow = (android.widget.LinearLayout) bindings[22];
        this.currentlyWorkingRow.setTag(null);
        this.salaryAmountLayout = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.salaryAmountLayout.setTag(null);
        this.salaryCountLabel = (android.widget.TextView) bindings[27];
        this.salaryCountLabel.setTag(null);
        this.endIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[33];
        this.endIcon.setTag(null);
        this.salaryNoIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[37];
        this.salaryNoIcon.setTag(null);
        this.offerSalaryLabel = (android.widget.TextView) bindings[38];
        this.offerSalaryLabel.setTag(null);
        this.salaryNoLayout = (com.google.android.material.textfield.TextInputLayout) bindings[41];
        this.salaryNoLayout.setTag(null);
        this.salaryNoField = (androidx.appcompat.widget.AppCompatEditText) bindings[42];
        this.salaryNoField.setTag(null);
        this.salaryCountText = (android.widget.TextView) bindings[43];
        this.salaryCountText.setTag(null);
        this.salaryCountIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[46];
        this.salaryCountIcon.setTag(null);
        this.tillIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[49];
        this.tillIcon.setTag(null);
        this.jobIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.jobIcon.setTag(null);
        this.salaryIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.salaryIcon.setTag(null);
        // titleLayout through counterText are superclass fields, already assigned by the super
        // call, so only their tags are cleared here.
        this.titleLayout.setTag(null);
        this.companyLayout.setTag(null);
        this.locationLayout.setTag(null);
        this.salaryLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.skillsLayout.setTag(null);
        this.companyLabel.setTag(null);
        this.locationLabel.setTag(null);
        this.helperText.setTag(null);
        this.counterText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    /**
     * Sets only bit 53 and drops any other pending bits. Every per-field mask includes bit 53, and
     * the block that attaches the currency inverse listeners needs it alone, so this is the only
     * path that re-runs that block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so bits pending from observables are replaced. Nothing is
                // lost, because every per-field mask also contains bit 53.
                dirtyFlags = 0x20000000000000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. Between invalidateAll and the next executeBindings the
        // value is 0x20000000000000, so this returns true.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            // false only between executeBindings clearing the flags and the next handler or setter
            // that sets a bit.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 2 is the id this binding uses for the view model, the same one passed to
            // notifyPropertyChanged in setViewModel. Any other id returns false so callers can
            // tell the variable does not belong to this layout. A value under id 2 that is not an
            // EmploymentFormViewModel fails the cast with ClassCastException.
            if (2 == variableId) {
                // setVariable only routes by id. The flag, the notification and the rebind all
                // happen inside setViewModel.
                setViewModel((EmploymentFormViewModel) variable);
        }
        else {
            variableSet = false;
            }
        // true only for id 2. For every other id the binding is left unchanged.
        return variableSet;
    }

    @Override
    public void setViewModel(EmploymentFormViewModel ViewModel) {
        // The field is written outside the lock. The bit set inside the lock is what makes the
        // next executeBindings pick up the new view model. Passing null is accepted and removes
        // every view-model listener on the next bind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any per-field bits already pending. Bit 52 makes the next pass re-read
            // every value and rewire all view-model listeners. Unlike bit 53, it does not reach
            // the block that clears phoneLayout and skillsLayout errors and attaches the two
            // currency inverse listeners.
            dirtyFlags |= 0x10000000000000L;
        }
        // Lets observers of this binding know that variable 2 changed, then schedules the rebind
        // that applies it.
        notifyPropertyChanged(2);
        // The rebind is scheduled rather than run here, so a setViewModel followed by other
        // changes before the next pass is applied in one executeBindings.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, and each
     * case sets bit 1 << localFieldId. For example, slot 31 (salaryAmount) maps to 0x80000000 and
     * slot 51 (visNoSalaryAmount) to 0x8000000000000. Slots must stay below 52, the count given to
     * the superclass constructor, and clear of bits 52 and 53. An unknown slot returns false,
     * which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast assumes the slot holds the type that executeBindings registers for it. Reusing
        // a slot number with another type would throw ClassCastException when that observable
        // fires.
        switch (localFieldId) {
            case 0 :
                return onSalaryOfferedCountChanged((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onEndLabelVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onErrorJTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onErrorNoticePeriodChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onJobTitleBgChanged((BackgroundObservable) object, fieldId);
            case 5 :
                return onErrorSalaryAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onCurrentlyWorkingVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onJobTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSalaryOfferedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onCompanyBgChanged((BackgroundObservable) object, fieldId);
            case 11 :
                return onEditableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onVisibilityNoticePeriodChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onLastDayBgChanged((BackgroundObservable) object, fieldId);
            case 14 :
                return onOfferedDesignationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onErrorLastWorkingDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onErrorPIndustryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onMainItemVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onOfferSalaryTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onNewCompanyBgChanged((BackgroundObservable) object, fieldId);
            case 20 :
                return onNocurrienciesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onSalaryCountChanged((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 22 :
                return onIndustryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onNoticePeriodTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onLastWorkingDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onVisibleWorkingDayChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onErrorCompanyChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onSalaryOfferedCountVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onIndustryBgChanged((BackgroundObservable) object, fieldId);
            case 29 :
                return onOfferedDesignationBgChanged((BackgroundObservable) object, fieldId);
            case 30 :
                return onCheckBoxImageChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onSalaryAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onBooleanFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onErrorDateTillChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onSalarynoAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onEndDateBgChanged((BackgroundObservable) object, fieldId);
            case 36 :
                return onVisibilityNoticePeriodChipsChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 37 :
                return onEtTillClickableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onNoticePeriodBgChanged((BackgroundObservable) object, fieldId);
            case 39 :
                return onSalaryBgChanged((BackgroundObservable) object, fieldId);
            case 40 :
                return onNoSalaryBgChanged((BackgroundObservable) object, fieldId);
            case 41 :
                return onRotationChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 42 :
                return onNewCompanyChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 43 :
                return onStartDateBgChanged((BackgroundObservable) object, fieldId);
            case 44 :
                return onCurrienciesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 45 :
                return onErrorNoSalaryAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 46 :
                return onSalaryCountVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 47 :
                return onCompanyChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onTillVisChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 49 :
                return onTillChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 50 :
                return onErrorDateFromChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51 :
                return onVisNoSalaryAmountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Slots with no case report no change, so the framework does not request a rebind for
        // them.
        return false;
    }
    /**
     * Only fieldId 0 counts, which is the id an ObservableField or ObservableInt sends from set().
     * Notifications naming a specific property are ignored and cause no rebind. The same rule
     * holds for every handler below, including those for BackgroundObservable, so a
     * BackgroundObservable has to notify with id 0 for its background to be applied again.
     */
    private boolean onSalaryOfferedCountChanged(androidx.databinding.ObservableField<android.text.Spanned> ViewModelMSalaryOfferedCount, int fieldId) {
        // Sets bit 0 (0x1). Its only view update is the text of salaryCountText.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR happens under the same lock executeBindings uses to copy and clear
                    // the flags. A change landing mid-pass is kept for the following pass.
                    dirtyFlags |= 0x1L;
            }
            // Returning true lets the framework request a rebind. Returning false leaves the views
            // as they are.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives fromLabel's visibility.
     */
    private boolean onEndLabelVisChanged(androidx.databinding.ObservableInt ViewModelMEndLabelVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) sets the error shown on salaryLayout, read from the model's errorJTitle.
     */
    private boolean onErrorJTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorJTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) updates the error on addressLayout and summaryLayout together, both from
     * errorNoticePeriod.
     */
    private boolean onErrorNoticePeriodChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorNoticePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) passes jobTitleBg again to applyBackground for summaryInput.
     */
    private boolean onJobTitleBgChanged(BackgroundObservable ViewModelMJobTitleBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes the error on salaryAmountLayout. Its visibility is a separate slot.
     */
    private boolean onErrorSalaryAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorSalaryAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives currentlyWorkingRow's visibility. toggleRowA has no visibility binding.
     */
    private boolean onCurrentlyWorkingVisChanged(androidx.databinding.ObservableInt ViewModelMCurrentlyWorkingVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) writes the model's from text into phoneInput.
     */
    private boolean onChangeFrom(androidx.databinding.ObservableField<java.lang.String> ViewModelMFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) writes jobTitle into summaryInput.
     */
    private boolean onJobTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMJobTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is registered on the model's visSalaryAmount and drives salaryAmountLayout's
     * visibility.
     */
    private boolean onSalaryOfferedVisibility(androidx.databinding.ObservableInt ViewModelMVisSalaryAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) passes companyBg to applyBackground for nameInput.
     */
    private boolean onCompanyBgChanged(BackgroundObservable ViewModelMCompanyBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) belongs to an observable of the view model, not the model. It re-applies
     * salaryNoField's click listener together with its clickable flag.
     */
    private boolean onEditableChanged(androidx.databinding.ObservableBoolean ViewModelNoSalaryAmountClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives skillsContainer's visibility.
     */
    private boolean onVisibilityNoticePeriodChanged(androidx.databinding.ObservableInt ViewModelMVisibilityNoticePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) passes lastDayBG to applyBackground for titleInput.
     */
    private boolean onLastDayBgChanged(BackgroundObservable ViewModelMLastDayBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) writes offeredDesignation into salaryInput.
     */
    private boolean onOfferedDesignationChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMOfferedDesignation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) sets emailLayout's error from errorLastWorkingDay.
     */
    private boolean onErrorLastWorkingDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorLastWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) sets noticePeriodLayout's error from errorPIndustry.
     */
    private boolean onErrorPIndustryChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorPIndustry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) drives industryContainer's visibility.
     */
    private boolean onMainItemVisChanged(androidx.databinding.ObservableInt ViewModelMMainItemVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) writes offerSalaryTitle into offerSalaryLabel.
     */
    private boolean onOfferSalaryTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMOfferSalaryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) passes newCompanyBG to applyBackground for companyInput.
     */
    private boolean onNewCompanyBgChanged(BackgroundObservable ViewModelMNewCompanyBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) writes nocurriencies into locationLabel.
     */
    private boolean onNocurrienciesChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMNoCurrencies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) writes the Spanned salaryCount into salaryCountLabel.
     */
    private boolean onSalaryCountChanged(androidx.databinding.ObservableField<android.text.Spanned> ViewModelMSalaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) writes industry into addressInput.
     */
    private boolean onIndustryChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMIndustry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) writes noticePeriodText into locationInput.
     */
    private boolean onNoticePeriodTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMNoticePeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) writes lastWorkingDay into titleInput.
     */
    private boolean onLastWorkingDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMLastWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its position among the handlers for slots 24 and 25, this serves slot 36 and sets
     * bit 36 (0x1000000000), which drives chipsContainer's visibility.
     */
    private boolean onVisibilityNoticePeriodChipsChanged(androidx.databinding.ObservableInt ViewModelMVisibilityNoticePeriodChips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) drives extrasContainer's visibility.
     */
    private boolean onVisibleWorkingDayChanged(androidx.databinding.ObservableInt ViewModelMVisibleWorkingDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) sets titleLayout's error from errorCompany.
     */
    private boolean onErrorCompanyChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) drives salaryCountText's visibility. Its text is on bit 0.
     */
    private boolean onSalaryOfferedCountVisChanged(androidx.databinding.ObservableInt ViewModelMSalaryOfferedCountVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) passes industryBG to applyBackground for addressInput.
     */
    private boolean onIndustryBgChanged(BackgroundObservable ViewModelMIndustryBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) passes offeredDesignationBG to applyBackground for salaryInput.
     */
    private boolean onOfferedDesignationBgChanged(BackgroundObservable ViewModelMOfferedDesignationBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) passes checkBoxImage to bindImageResource for clearTitleIcon.
     */
    private boolean onCheckBoxImageChanged(androidx.databinding.ObservableInt ViewModelMCheckBoxImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000) writes salaryAmount into emailInput.
     */
    private boolean onSalaryAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMSalaryAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 (0x100000000) is the view model's noSalaryAmountFocusable observable. It drives
     * setEditFocusable on salaryNoField without fetching the model.
     */
    private boolean onBooleanFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBooleanFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 (0x200000000) sets companyLayout's error from errorDateTill.
     */
    private boolean onErrorDateTillChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorDateTill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 (0x400000000) writes salarynoAmount into salaryNoField.
     */
    private boolean onSalarynoAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMSalarynoAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 (0x800000000) passes endDateBG to applyBackground for skillsInput.
     */
    private boolean onEndDateBgChanged(BackgroundObservable ViewModelMEndDateBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 (0x2000000000) updates skillsInput's enabled state and re-fetches tillClick, so the
     * listener and the flag are applied in the same pass.
     */
    private boolean onEtTillClickableChanged(androidx.databinding.ObservableBoolean ViewModelMEtTillClickableEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 (0x4000000000) passes noticePeriodBG to applyBackground for locationInput.
     */
    private boolean onNoticePeriodBgChanged(BackgroundObservable ViewModelMNoticePeriodBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 (0x8000000000) passes salaryBG to applyBackground for emailInput.
     */
    private boolean onSalaryBgChanged(BackgroundObservable ViewModelMSalaryBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40 (0x10000000000) passes noSalaryBG to applyBackground for salaryNoField.
     */
    private boolean onNoSalaryBgChanged(BackgroundObservable ViewModelMNoSalaryBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41 (0x20000000000) is the view model's arrowRotation. It turns all seven arrow icons to
     * the same angle.
     */
    private boolean onRotationChanged(androidx.databinding.ObservableField<java.lang.Float> ViewModelMRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42 (0x40000000000) writes newCompany into companyInput.
     */
    private boolean onNewCompanyChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMNewCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 43 (0x80000000000) passes startDateBG to applyBackground for phoneInput.
     */
    private boolean onStartDateBgChanged(BackgroundObservable ViewModelMStartDateBG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 44 (0x100000000000) writes curriencies into companyLabel.
     */
    private boolean onCurrienciesChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMCurriencies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 45 (0x200000000000) sets salaryNoLayout's error from errorNoSalaryAmount.
     */
    private boolean onErrorNoSalaryAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorNoSalaryAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 46 (0x400000000000) drives salaryCountLabel's visibility.
     */
    private boolean onSalaryCountVisChanged(androidx.databinding.ObservableInt ViewModelMSalaryCountVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 47 (0x800000000000) writes company into nameInput.
     */
    private boolean onCompanyChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 48 (0x1000000000000) drives coordinatorLayout's visibility.
     */
    private boolean onTillVisChanged(androidx.databinding.ObservableInt ViewModelMTillVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 49 (0x2000000000000) writes till into skillsInput.
     */
    private boolean onTillChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMTill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 50 (0x4000000000000) sets locationLayout's error from errorDateFrom.
     */
    private boolean onErrorDateFromChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorDateFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 51 (0x8000000000000), the highest per-field bit, drives salaryNoLayout's visibility. The
     * next free bit would collide with bit 52, which setViewModel uses.
     */
    private boolean onVisNoSalaryAmountChanged(androidx.databinding.ObservableInt ViewModelMVisNoSalaryAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so the rest of the pass works on one snapshot of the bits
        // taken under the lock.
        long dirtyFlags;
        // Copying and clearing the flags under the same lock the change handlers use matters for
        // changes that land while the views are being updated. Such a change sets a bit for the
        // next pass instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // mViewModel is read once, so the whole pass uses a single view model. A setViewModel call
        // during the pass sets bit 52, and a later pass picks it up.
        EmploymentFormViewModel viewModel = this.mViewModel;
        // Every local below is assigned on every path before the view updates read it, as Java's
        // definite-assignment rule requires. That is the reason for the long default lists in the
        // else branches.
        ActionClickListener actionClick;
        TillClickListener tillClick;
        IconClickListener iconClick;
        OfferedDesignationTextWatcher offeredDesignationTextWatcher;
        NoticePeriodTextWatcher noticePeriodTextWatcher;
        SalaryNoAmountTextWatcher salaryNoAmountTextWatcher;
        TillTextWatcher tillTextWatcher;
        SalaryAmountTextWatcher salaryAmountTextWatcher;
        String jobTitleHint;
        NewCompanyTextWatcher newCompanyTextWatcher;
        LastDayClickListener lastDayClick;
        NoSalaryAmountClickListener noSalaryAmountClick;
        int subtitleVisibility;
        boolean noSalaryAmountClickable;
        Spanned salaryOfferedCountValue;
        int endLabelVisValue;
        String errorJTitleValue;
        BackgroundObservable jobTitleBg;
        String errorSalaryAmountValue;
        int currentlyWorkingVisValue;
        String fromValue;
        String jobTitleValue;
        int visSalaryAmountValue;
        int visibilityNoticePeriodValue;
        BackgroundObservable lastDayBG;
        String offeredDesignationValue;
        String errorLastWorkingDayValue;
        String errorPIndustryValue;
        int mainItemVisValue;
        String offerSalaryTitleValue;
        BackgroundObservable newCompanyBG;
        String nocurrienciesValue;
        Spanned salaryCountValue;
        String industryValue;
        String noticePeriodTextValue;
        String lastWorkingDayValue;
        String errorCompanyValue;
        int salaryOfferedCountVisValue;
        BackgroundObservable industryBG;
        BackgroundObservable offeredDesignationBG;
        int checkBoxImageValue;
        String salaryAmountValue;
        String errorDateTillValue;
        String salarynoAmountValue;
        BackgroundObservable endDateBG;
        int visibilityNoticePeriodChipsValue;
        BackgroundObservable noticePeriodBG;
        BackgroundObservable salaryBG;
        BackgroundObservable noSalaryBG;
        String newCompanyValue;
        BackgroundObservable startDateBG;
        String curriencieValue;
        String errorNoSalaryAmountValue;
        int salaryCountVisValue;
        String companyValue;
        int tillVisValue;
        String tillValue;
        int visNoSalaryAmountValue;
        FromTextWatcher fromTextWatcher;
        IndustryTextWatcher industryTextWatcher;
        int titleVisibility;
        String companyHint;
        CompanyTextWatcher companyTextWatcher;
        int iconVisibility;
        BackgroundObservable companyBg;
        boolean noSalaryAmountFocusable;
        int visibleWorkingDayValue;
        String errorDateFromValue;
        JobTitleTextWatcher jobTitleTextWatcher;
        String salaryHint;
        String title;
        LastWorkingDayTextWatcher lastWorkingDayTextWatcher;
        CurrentlyWorkingClickListener currentlyWorkingClick;
        boolean etTillClickableEnableValue;
        float arrowRotation;
        String errorNoticePeriodValue;

        // After construction only bits 0 to 53 are ever set, so this mask is true whenever
        // anything is pending. Every per-field mask below also carries bits 52 and 53
        // (0x30000000000000), so setViewModel or invalidateAll re-reads every value. For example,
        // setViewModel leaves 0x10000000000000, and 0x10000000000000 & 0x30000000000001 is
        // non-zero, so salaryOfferedCount is re-read along with all the rest. A change to
        // salaryAmount alone sets only 0x80000000 (bit 31), so only the read at the salaryAmount
        // block and the emailInput text update run.
        if ((0x3fffffffffffffL & dirtyFlags) != 0L) {
            // Everything read in this branch comes from plain getters or cached listener instances
            // and is not observed. So a later change to, say, the value getTitle() returns reaches
            // counterText only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30000000000000L) != 0L && viewModel != null) {
                // getTitle feeds counterText's text, and getTitleVisibility, read a few steps
                // later, feeds its visibility.
                title = viewModel.getTitle();
                FromTextWatcher fromWatcherInstance = this.fromWatcher;
                if (fromWatcherInstance == null) {
                    fromWatcherInstance = new FromTextWatcher();
                    this.fromWatcher = fromWatcherInstance;
                }
                // setValue returns null for a null view model, but this branch already requires a
                // non-null one. So every listener taken here is the cached instance.
                fromTextWatcher = fromWatcherInstance.setValue(viewModel);
                titleVisibility = viewModel.getTitleVisibility();
                LastWorkingDayTextWatcher lastWorkingDayWatcherInstance = this.lastWorkingDayWatcher;
                if (lastWorkingDayWatcherInstance == null) {
                    lastWorkingDayWatcherInstance = new LastWorkingDayTextWatcher();
                    this.lastWorkingDayWatcher = lastWorkingDayWatcherInstance;
                }
                lastWorkingDayTextWatcher = lastWorkingDayWatcherInstance.setValue(viewModel);
                ActionClickListener actionClickListenerInstance = this.actionClickListener;
                if (actionClickListenerInstance == null) {
                    actionClickListenerInstance = new ActionClickListener();
                    this.actionClickListener = actionClickListenerInstance;
                }
                actionClick = actionClickListenerInstance.setValue(viewModel);
                CurrentlyWorkingClickListener currentlyWorkingClickListenerInstance = this.currentlyWorkingClickListener;
                if (currentlyWorkingClickListenerInstance == null) {
                    currentlyWorkingClickListenerInstance = new CurrentlyWorkingClickListener();
                    this.currentlyWorkingClickListener = currentlyWorkingClickListenerInstance;
                }
                currentlyWorkingClick = currentlyWorkingClickListenerInstance.setValue(viewModel);
                IconClickListener iconClickListenerInstance = this.iconClickListener;
                if (iconClickListenerInstance == null) {
                    iconClickListenerInstance = new IconClickListener();
                    this.iconClickListener = iconClickListenerInstance;
                }
                iconClick = iconClickListenerInstance.setValue(viewModel);
                OfferedDesignationTextWatcher offeredDesignationWatcherInstance = this.offeredDesignationWatcher;
                if (offeredDesignationWatcherInstance == null) {
                    offeredDesignationWatcherInstance = new OfferedDesignationTextWatcher();
                    this.offeredDesignationWatcher = offeredDesignationWatcherInstance;
                }
                offeredDesignationTextWatcher = offeredDesignationWatcherInstance.setValue(viewModel);
                IndustryTextWatcher industryWatcherInstance = this.industryWatcher;
                if (industryWatcherInstance == null) {
                    industryWatcherInstance = new IndustryTextWatcher();
                    this.industryWatcher = industryWatcherInstance;
                }
                industryTextWatcher = industryWatcherInstance.setValue(viewModel);
                NoticePeriodTextWatcher noticePeriodWatcherInstance = this.noticePeriodWatcher;
                if (noticePeriodWatcherInstance == null) {
                    noticePeriodWatcherInstance = new NoticePeriodTextWatcher();
                    this.noticePeriodWatcher = noticePeriodWatcherInstance;
                }
                noticePeriodTextWatcher = noticePeriodWatcherInstance.setValue(viewModel);
                // iconVisibility and iconClick both go to clearSalaryIcon. Neither comes from the
                // model.
                iconVisibility = viewModel.getIconVisibility();
                JobTitleTextWatcher jobTitleWatcherInstance = this.jobTitleWatcher;
                if (jobTitleWatcherInstance == null) {
                    jobTitleWatcherInstance = new JobTitleTextWatcher();
                    this.jobTitleWatcher = jobTitleWatcherInstance;
                }
                jobTitleTextWatcher = jobTitleWatcherInstance.setValue(viewModel);
                SalaryNoAmountTextWatcher salaryNoAmountWatcherInstance = this.salaryNoAmountWatcher;
                if (salaryNoAmountWatcherInstance == null) {
                    salaryNoAmountWatcherInstance = new SalaryNoAmountTextWatcher();
                    this.salaryNoAmountWatcher = salaryNoAmountWatcherInstance;
                }
                salaryNoAmountTextWatcher = salaryNoAmountWatcherInstance.setValue(viewModel);
                // subtitleVisibility goes only to helperText's visibility.
                subtitleVisibility = viewModel.getSubtitleVisibility();
                TillTextWatcher tillWatcherInstance = this.tillWatcher;
                if (tillWatcherInstance == null) {
                    tillWatcherInstance = new TillTextWatcher();
                    this.tillWatcher = tillWatcherInstance;
                }
                tillTextWatcher = tillWatcherInstance.setValue(viewModel);
                SalaryAmountTextWatcher salaryAmountWatcherInstance = this.salaryAmountWatcher;
                if (salaryAmountWatcherInstance == null) {
                    salaryAmountWatcherInstance = new SalaryAmountTextWatcher();
                    this.salaryAmountWatcher = salaryAmountWatcherInstance;
                }
                salaryAmountTextWatcher = salaryAmountWatcherInstance.setValue(viewModel);
                NewCompanyTextWatcher newCompanyWatcherInstance = this.newCompanyWatcher;
                if (newCompanyWatcherInstance == null) {
                    newCompanyWatcherInstance = new NewCompanyTextWatcher();
                    this.newCompanyWatcher = newCompanyWatcherInstance;
                }
                newCompanyTextWatcher = newCompanyWatcherInstance.setValue(viewModel);
                // jobTitleHint becomes summaryInput's hint.
                jobTitleHint = viewModel.getJobTitleHint();
                LastDayClickListener lastDayClickListenerInstance = this.lastDayClickListener;
                if (lastDayClickListenerInstance == null) {
                    lastDayClickListenerInstance = new LastDayClickListener();
                    this.lastDayClickListener = lastDayClickListenerInstance;
                }
                lastDayClick = lastDayClickListenerInstance.setValue(viewModel);
                // salaryHint is used twice: as emailInput's hint and as salaryNoField's hint.
                salaryHint = viewModel.getSalaryHint();
                CompanyTextWatcher companyWatcherInstance = this.companyWatcher;
                if (companyWatcherInstance == null) {
                    companyWatcherInstance = new CompanyTextWatcher();
                    this.companyWatcher = companyWatcherInstance;
                }
                companyTextWatcher = companyWatcherInstance.setValue(viewModel);
                // companyHint becomes nameInput's hint.
                companyHint = viewModel.getCompanyHint();
            } else {
                // Fallbacks for a null view model. Listeners, hints and the title become null, and
                // the three visibilities become 0 (View.VISIBLE), so title, subtitle and
                // clearSalaryIcon are still shown.
                companyTextWatcher = null;
                subtitleVisibility = 0;
                title = null;
                actionClick = null;
                currentlyWorkingClick = null;
                lastWorkingDayTextWatcher = null;
                fromTextWatcher = null;
                iconClick = null;
                offeredDesignationTextWatcher = null;
                jobTitleTextWatcher = null;
                noticePeriodTextWatcher = null;
                industryTextWatcher = null;
                titleVisibility = 0;
                iconVisibility = 0;
                salaryNoAmountTextWatcher = null;
                tillTextWatcher = null;
                salaryAmountTextWatcher = null;
                jobTitleHint = null;
                newCompanyTextWatcher = null;
                salaryHint = null;
                lastDayClick = null;
                companyHint = null;
            }
            // Bit 11 is the view model's noSalaryAmountClickable. The click listener is fetched
            // under the same mask, so both arguments passed to ClickBindingAdapter for
            // salaryNoField come from one pass.
            if ((dirtyFlags & 0x30000000000800L) != 0L) {
                ObservableBoolean noSalaryAmountClickableObservable;
                if (viewModel != null) {
                    NoSalaryAmountClickListener noSalaryAmountClickListenerInstance = this.noSalaryAmountClickListener;
                    if (noSalaryAmountClickListenerInstance == null) {
                        noSalaryAmountClickListenerInstance = new NoSalaryAmountClickListener();
                        this.noSalaryAmountClickListener = noSalaryAmountClickListenerInstance;
                    }
                    noSalaryAmountClick = noSalaryAmountClickListenerInstance.setValue(viewModel);
                    // noSalaryAmountClickable comes from the view model, not the model. This is
                    // why bit 11 is left out of the mask that fetches the model.
                    noSalaryAmountClickableObservable = viewModel.getNoSalaryAmountClickable();
                } else {
                    noSalaryAmountClickableObservable = null;
                    noSalaryAmountClick = null;
                }
                // Registering null when there is no view model releases whatever observable slot
                // 11 held. An earlier view model's flag then stops triggering rebinds.
                updateRegistration(11, noSalaryAmountClickableObservable);
                if (noSalaryAmountClickableObservable != null) {
                    noSalaryAmountClickable = noSalaryAmountClickableObservable.get();
                } else {
                    // A view model without the observable counts as not clickable.
                    noSalaryAmountClickable = false;
                }
            } else {
                // These defaults are never applied to a view, because the only use of both values
                // sits under the same mask.
                noSalaryAmountClickable = false;
                noSalaryAmountClick = null;
            }
            // 0x3ffdfefffff7ff is every bit from 0 to 53 except 11, 32 and 41. Those three are the
            // observables taken from the view model itself: noSalaryAmountClickable,
            // noSalaryAmountFocusable and arrowRotation. A change to only one of them skips
            // fetching the model.
            if ((dirtyFlags & 0x3ffdfefffff7ffL) != 0L) {
                EmploymentModel model;
                if (viewModel != null) {
                    // The model is fetched again on every pass that gets here, but the getModel()
                    // result is not itself observed. If the view model swaps in another model,
                    // only fields whose bits are dirty are re-read from it and re-registered. The
                    // rest stay bound to the old model's observables until setViewModel or
                    // invalidateAll.
                    model = viewModel.getModel();
                } else {
                    // With no view model, every field below is read as null, registered as null
                    // and replaced by its fallback.
                    model = null;
                }
                // A pass with only bit 21 dirty has dirtyFlags 0x200000. 0x200000 &
                // 0x30000000000001 is 0, so slot 0 keeps its registration and salaryCountText is
                // not touched.
                if ((dirtyFlags & 0x30000000000001L) != 0L) {
                    ObservableField<Spanned> salaryOfferedCount;
                    if (model != null) {
                        salaryOfferedCount = model.getSalaryOfferedCount();
                    } else {
                        salaryOfferedCount = null;
                    }
                    // Registering before reading moves the change listener from any previous
                    // observable in slot 0 to this one. Passing null drops the old registration,
                    // so a model without the field no longer drives salaryCountText.
                    updateRegistration(0, salaryOfferedCount);
                    if (salaryOfferedCount != null) {
                        salaryOfferedCountValue = salaryOfferedCount.get();
                    } else {
                        salaryOfferedCountValue = null;
                    }
                } else {
                    // When this field's bits are not dirty the local is null. It is only written
                    // to a view under this same mask, so the null never reaches salaryCountText in
                    // that case. The same holds for every per-field else branch below.
                    salaryOfferedCountValue = null;
                }
                if ((dirtyFlags & 0x30000000000002L) != 0L) {
                    ObservableInt endLabelVis;
                    if (model != null) {
                        endLabelVis = model.getEndLabelVis();
                    } else {
                        endLabelVis = null;
                    }
                    updateRegistration(1, endLabelVis);
                    if (endLabelVis != null) {
                        endLabelVisValue = endLabelVis.get();
                    } else {
                        // 0 is View.VISIBLE, so when the model or its endLabelVis observable is
                        // missing, fromLabel is shown. Every visibility field below falls back the
                        // same way.
                        endLabelVisValue = 0;
                    }
                } else {
                    endLabelVisValue = 0;
                }
                if ((dirtyFlags & 0x30000000000004L) != 0L) {
                    ObservableField<String> errorJTitle;
                    if (model != null) {
                        errorJTitle = model.getErrorJTitle();
                    } else {
                        errorJTitle = null;
                    }
                    updateRegistration(2, errorJTitle);
                    if (errorJTitle != null) {
                        errorJTitleValue = errorJTitle.get();
                    } else {
                        errorJTitleValue = null;
                    }
                } else {
                    errorJTitleValue = null;
                }
                if ((dirtyFlags & 0x30000000000008L) != 0L) {
                    ObservableField<String> errorNoticePeriod;
                    if (model != null) {
                        errorNoticePeriod = model.getErrorNoticePeriod();
                    } else {
                        errorNoticePeriod = null;
                    }
                    updateRegistration(3, errorNoticePeriod);
                    if (errorNoticePeriod != null) {
                        errorNoticePeriodValue = errorNoticePeriod.get();
                    } else {
                        errorNoticePeriodValue = null;
                    }
                } else {
                    errorNoticePeriodValue = null;
                }
                // The BackgroundObservable object itself is what gets passed on to
                // BackgroundBindings.applyBackground. Only its registration is handled here, and
                // with no model the value passed on is null.
                if ((dirtyFlags & 0x30000000000010L) != 0L) {
                    if (model != null) {
                        jobTitleBg = model.getJobTitleBg();
                    } else {
                        jobTitleBg = null;
                    }
                    updateRegistration(4, jobTitleBg);
                } else {
                    jobTitleBg = null;
                }
                if ((dirtyFlags & 0x30000000000020L) != 0L) {
                    ObservableField<String> errorSalaryAmount;
                    if (model != null) {
                        errorSalaryAmount = model.getErrorSalaryAmount();
                    } else {
                        errorSalaryAmount = null;
                    }
                    updateRegistration(5, errorSalaryAmount);
                    if (errorSalaryAmount != null) {
                        errorSalaryAmountValue = errorSalaryAmount.get();
                    } else {
                        errorSalaryAmountValue = null;
                    }
                } else {
                    errorSalaryAmountValue = null;
                }
                if ((dirtyFlags & 0x30000000000040L) != 0L) {
                    ObservableInt currentlyWorkingVis;
                    if (model != null) {
                        currentlyWorkingVis = model.getCurrentlyWorkingVis();
                    } else {
                        currentlyWorkingVis = null;
                    }
                    updateRegistration(6, currentlyWorkingVis);
                    if (currentlyWorkingVis != null) {
                        currentlyWorkingVisValue = currentlyWorkingVis.get();
                    } else {
                        currentlyWorkingVisValue = 0;
                    }
                } else {
                    currentlyWorkingVisValue = 0;
                }
                if ((dirtyFlags & 0x30000000000080L) != 0L) {
                    ObservableField<String> from;
                    if (model != null) {
                        from = model.getFrom();
                    } else {
                        from = null;
                    }
                    updateRegistration(7, from);
                    if (from != null) {
                        fromValue = from.get();
                    } else {
                        fromValue = null;
                    }
                } else {
                    fromValue = null;
                }
                if ((dirtyFlags & 0x30000000000100L) != 0L) {
                    ObservableField<String> jobTitle;
                    if (model != null) {
                        jobTitle = model.getJobTitle();
                    } else {
                        jobTitle = null;
                    }
                    updateRegistration(8, jobTitle);
                    if (jobTitle != null) {
                        jobTitleValue = jobTitle.get();
                    } else {
                        jobTitleValue = null;
                    }
                } else {
                    jobTitleValue = null;
                }
                // visSalaryAmount controls salaryAmountLayout, while visNoSalaryAmount in slot 51
                // controls salaryNoLayout. Each layout's visibility is set from its own
                // observable.
                if ((dirtyFlags & 0x30000000000200L) != 0L) {
                    ObservableInt visSalaryAmount;
                    if (model != null) {
                        visSalaryAmount = model.getVisSalaryAmount();
                    } else {
                        visSalaryAmount = null;
                    }
                    updateRegistration(9, visSalaryAmount);
                    if (visSalaryAmount != null) {
                        visSalaryAmountValue = visSalaryAmount.get();
                    } else {
                        visSalaryAmountValue = 0;
                    }
                } else {
                    visSalaryAmountValue = 0;
                }
                if ((dirtyFlags & 0x30000000000400L) != 0L) {
                    if (model != null) {
                        companyBg = model.getCompanyBg();
                    } else {
                        companyBg = null;
                    }
                    updateRegistration(10, companyBg);
                } else {
                    companyBg = null;
                }
                if ((dirtyFlags & 0x30000000001000L) != 0L) {
                    ObservableInt visibilityNoticePeriod;
                    if (model != null) {
                        visibilityNoticePeriod = model.getVisibilityNoticePeriod();
                    } else {
                        visibilityNoticePeriod = null;
                    }
                    updateRegistration(12, visibilityNoticePeriod);
                    if (visibilityNoticePeriod != null) {
                        visibilityNoticePeriodValue = visibilityNoticePeriod.get();
                    } else {
                        visibilityNoticePeriodValue = 0;
                    }
                } else {
                    visibilityNoticePeriodValue = 0;
                }
                if ((dirtyFlags & 0x30000000002000L) != 0L) {
                    if (model != null) {
                        lastDayBG = model.getLastDayBG();
                    } else {
                        lastDayBG = null;
                    }
                    updateRegistration(13, lastDayBG);
                } else {
                    lastDayBG = null;
                }
                if ((dirtyFlags & 0x30000000004000L) != 0L) {
                    ObservableField<String> offeredDesignation;
                    if (model != null) {
                        offeredDesignation = model.getOfferedDesignation();
                    } else {
                        offeredDesignation = null;
                    }
                    updateRegistration(14, offeredDesignation);
                    if (offeredDesignation != null) {
                        offeredDesignationValue = offeredDesignation.get();
                    } else {
                        offeredDesignationValue = null;
                    }
                } else {
                    offeredDesignationValue = null;
                }
                if ((dirtyFlags & 0x30000000008000L) != 0L) {
                    ObservableField<String> errorLastWorkingDay;
                    if (model != null) {
                        errorLastWorkingDay = model.getErrorLastWorkingDay();
                    } else {
                        errorLastWorkingDay = null;
                    }
                    updateRegistration(15, errorLastWorkingDay);
                    if (errorLastWorkingDay != null) {
                        errorLastWorkingDayValue = errorLastWorkingDay.get();
                    } else {
                        errorLastWorkingDayValue = null;
                    }
                } else {
                    errorLastWorkingDayValue = null;
                }
                if ((dirtyFlags & 0x30000000010000L) != 0L) {
                    ObservableField<String> errorPIndustry;
                    if (model != null) {
                        errorPIndustry = model.getErrorPIndustry();
                    } else {
                        errorPIndustry = null;
                    }
                    updateRegistration(16, errorPIndustry);
                    if (errorPIndustry != null) {
                        errorPIndustryValue = errorPIndustry.get();
                    } else {
                        errorPIndustryValue = null;
                    }
                } else {
                    errorPIndustryValue = null;
                }
                if ((dirtyFlags & 0x30000000020000L) != 0L) {
                    ObservableInt mainItemVis;
                    if (model != null) {
                        mainItemVis = model.getMainItemVis();
                    } else {
                        mainItemVis = null;
                    }
                    updateRegistration(17, mainItemVis);
                    if (mainItemVis != null) {
                        mainItemVisValue = mainItemVis.get();
                    } else {
                        mainItemVisValue = 0;
                    }
                } else {
                    mainItemVisValue = 0;
                }
                if ((dirtyFlags & 0x30000000040000L) != 0L) {
                    ObservableField<String> offerSalaryTitle;
                    if (model != null) {
                        offerSalaryTitle = model.getOfferSalaryTitle();
                    } else {
                        offerSalaryTitle = null;
                    }
                    updateRegistration(18, offerSalaryTitle);
                    if (offerSalaryTitle != null) {
                        offerSalaryTitleValue = offerSalaryTitle.get();
                    } else {
                        offerSalaryTitleValue = null;
                    }
                } else {
                    offerSalaryTitleValue = null;
                }
                if ((dirtyFlags & 0x30000000080000L) != 0L) {
                    if (model != null) {
                        newCompanyBG = model.getNewCompanyBG();
                    } else {
                        newCompanyBG = null;
                    }
                    updateRegistration(19, newCompanyBG);
                } else {
                    newCompanyBG = null;
                }
                // nocurriencies feeds locationLabel's text. Its write-back path is
                // noCurrenciesListener, which targets the same model field.
                if ((dirtyFlags & 0x30000000100000L) != 0L) {
                    ObservableField<String> nocurriencies;
                    if (model != null) {
                        nocurriencies = model.getNocurriencies();
                    } else {
                        nocurriencies = null;
                    }
                    updateRegistration(20, nocurriencies);
                    if (nocurriencies != null) {
                        nocurrienciesValue = nocurriencies.get();
                    } else {
                        nocurrienciesValue = null;
                    }
                } else {
                    nocurrienciesValue = null;
                }
                if ((dirtyFlags & 0x30000000200000L) != 0L) {
                    ObservableField<Spanned> salaryCount;
                    if (model != null) {
                        salaryCount = model.getSalaryCount();
                    } else {
                        salaryCount = null;
                    }
                    updateRegistration(21, salaryCount);
                    if (salaryCount != null) {
                        salaryCountValue = salaryCount.get();
                    } else {
                        salaryCountValue = null;
                    }
                } else {
                    salaryCountValue = null;
                }
                if ((dirtyFlags & 0x30000000400000L) != 0L) {
                    ObservableField<String> industry;
                    if (model != null) {
                        industry = model.getIndustry();
                    } else {
                        industry = null;
                    }
                    updateRegistration(22, industry);
                    if (industry != null) {
                        industryValue = industry.get();
                    } else {
                        industryValue = null;
                    }
                } else {
                    industryValue = null;
                }
                if ((dirtyFlags & 0x30000000800000L) != 0L) {
                    ObservableField<String> noticePeriodText;
                    if (model != null) {
                        noticePeriodText = model.getNoticePeriodText();
                    } else {
                        noticePeriodText = null;
                    }
                    updateRegistration(23, noticePeriodText);
                    if (noticePeriodText != null) {
                        noticePeriodTextValue = noticePeriodText.get();
                    } else {
                        noticePeriodTextValue = null;
                    }
                } else {
                    noticePeriodTextValue = null;
                }
                if ((dirtyFlags & 0x30000001000000L) != 0L) {
                    ObservableField<String> lastWorkingDay;
                    if (model != null) {
                        lastWorkingDay = model.getLastWorkingDay();
                    } else {
                        lastWorkingDay = null;
                    }
                    updateRegistration(24, lastWorkingDay);
                    if (lastWorkingDay != null) {
                        lastWorkingDayValue = lastWorkingDay.get();
                    } else {
                        lastWorkingDayValue = null;
                    }
                } else {
                    lastWorkingDayValue = null;
                }
                if ((dirtyFlags & 0x30000002000000L) != 0L) {
                    ObservableInt visibleWorkingDay;
                    if (model != null) {
                        visibleWorkingDay = model.getVisibleWorkingDay();
                    } else {
                        visibleWorkingDay = null;
                    }
                    updateRegistration(25, visibleWorkingDay);
                    if (visibleWorkingDay != null) {
                        visibleWorkingDayValue = visibleWorkingDay.get();
                    } else {
                        visibleWorkingDayValue = 0;
                    }
                } else {
                    visibleWorkingDayValue = 0;
                }
                if ((dirtyFlags & 0x30000004000000L) != 0L) {
                    ObservableField<String> errorCompany;
                    if (model != null) {
                        errorCompany = model.getErrorCompany();
                    } else {
                        errorCompany = null;
                    }
                    updateRegistration(26, errorCompany);
                    if (errorCompany != null) {
                        errorCompanyValue = errorCompany.get();
                    } else {
                        errorCompanyValue = null;
                    }
                } else {
                    errorCompanyValue = null;
                }
                if ((dirtyFlags & 0x30000008000000L) != 0L) {
                    ObservableInt salaryOfferedCountVis;
                    if (model != null) {
                        salaryOfferedCountVis = model.getSalaryOfferedCountVis();
                    } else {
                        salaryOfferedCountVis = null;
                    }
                    updateRegistration(27, salaryOfferedCountVis);
                    if (salaryOfferedCountVis != null) {
                        salaryOfferedCountVisValue = salaryOfferedCountVis.get();
                    } else {
                        salaryOfferedCountVisValue = 0;
                    }
                } else {
                    salaryOfferedCountVisValue = 0;
                }
                if ((dirtyFlags & 0x30000010000000L) != 0L) {
                    if (model != null) {
                        industryBG = model.getIndustryBG();
                    } else {
                        industryBG = null;
                    }
                    updateRegistration(28, industryBG);
                } else {
                    industryBG = null;
                }
                if ((dirtyFlags & 0x30000020000000L) != 0L) {
                    if (model != null) {
                        offeredDesignationBG = model.getOfferedDesignationBG();
                    } else {
                        offeredDesignationBG = null;
                    }
                    updateRegistration(29, offeredDesignationBG);
                } else {
                    offeredDesignationBG = null;
                }
                if ((dirtyFlags & 0x30000040000000L) != 0L) {
                    ObservableInt checkBoxImage;
                    if (model != null) {
                        checkBoxImage = model.getCheckBoxImage();
                    } else {
                        checkBoxImage = null;
                    }
                    updateRegistration(30, checkBoxImage);
                    if (checkBoxImage != null) {
                        checkBoxImageValue = checkBoxImage.get();
                    } else {
                        checkBoxImageValue = 0;
                    }
                } else {
                    checkBoxImageValue = 0;
                }
                if ((dirtyFlags & 0x30000080000000L) != 0L) {
                    ObservableField<String> salaryAmount;
                    if (model != null) {
                        salaryAmount = model.getSalaryAmount();
                    } else {
                        salaryAmount = null;
                    }
                    updateRegistration(31, salaryAmount);
                    if (salaryAmount != null) {
                        salaryAmountValue = salaryAmount.get();
                    } else {
                        salaryAmountValue = null;
                    }
                } else {
                    salaryAmountValue = null;
                }
                if ((dirtyFlags & 0x30000200000000L) != 0L) {
                    ObservableField<String> errorDateTill;
                    if (model != null) {
                        errorDateTill = model.getErrorDateTill();
                    } else {
                        errorDateTill = null;
                    }
                    updateRegistration(33, errorDateTill);
                    if (errorDateTill != null) {
                        errorDateTillValue = errorDateTill.get();
                    } else {
                        errorDateTillValue = null;
                    }
                } else {
                    errorDateTillValue = null;
                }
                // A salarynoAmount change alone sets 0x400000000, and 0x400000000 &
                // 0x30000400000000 is non-zero. Apart from fetching the model, only this read and
                // the salaryNoField text update run.
                if ((dirtyFlags & 0x30000400000000L) != 0L) {
                    ObservableField<String> salarynoAmount;
                    if (model != null) {
                        salarynoAmount = model.getSalarynoAmount();
                    } else {
                        salarynoAmount = null;
                    }
                    updateRegistration(34, salarynoAmount);
                    if (salarynoAmount != null) {
                        salarynoAmountValue = salarynoAmount.get();
                    } else {
                        salarynoAmountValue = null;
                    }
                } else {
                    salarynoAmountValue = null;
                }
                if ((dirtyFlags & 0x30000800000000L) != 0L) {
                    if (model != null) {
                        endDateBG = model.getEndDateBG();
                    } else {
                        endDateBG = null;
                    }
                    updateRegistration(35, endDateBG);
                } else {
                    endDateBG = null;
                }
                if ((dirtyFlags & 0x30001000000000L) != 0L) {
                    ObservableInt visibilityNoticePeriodChips;
                    if (model != null) {
                        visibilityNoticePeriodChips = model.getVisibilityNoticePeriodChips();
                    } else {
                        visibilityNoticePeriodChips = null;
                    }
                    updateRegistration(36, visibilityNoticePeriodChips);
                    if (visibilityNoticePeriodChips != null) {
                        visibilityNoticePeriodChipsValue = visibilityNoticePeriodChips.get();
                    } else {
                        visibilityNoticePeriodChipsValue = 0;
                    }
                } else {
                    visibilityNoticePeriodChipsValue = 0;
                }
                if ((dirtyFlags & 0x30002000000000L) != 0L) {
                    ObservableBoolean etTillClickableEnable;
                    if (model != null) {
                        etTillClickableEnable = model.isEtTillClickableEnable();
                    } else {
                        etTillClickableEnable = null;
                    }
                    // Slot 37 is also the trigger for re-fetching tillClick further down, so the
                    // flag and the listener travel together.
                    updateRegistration(37, etTillClickableEnable);
                    if (etTillClickableEnable != null) {
                        etTillClickableEnableValue = etTillClickableEnable.get();
                    } else {
                        // With no model or no etTillClickableEnable observable, skillsInput is
                        // disabled and its click binding gets false.
                        etTillClickableEnableValue = false;
                    }
                } else {
                    etTillClickableEnableValue = false;
                }
                if ((dirtyFlags & 0x30004000000000L) != 0L) {
                    if (model != null) {
                        noticePeriodBG = model.getNoticePeriodBG();
                    } else {
                        noticePeriodBG = null;
                    }
                    updateRegistration(38, noticePeriodBG);
                } else {
                    noticePeriodBG = null;
                }
                if ((dirtyFlags & 0x30008000000000L) != 0L) {
                    if (model != null) {
                        salaryBG = model.getSalaryBG();
                    } else {
                        salaryBG = null;
                    }
                    updateRegistration(39, salaryBG);
                } else {
                    salaryBG = null;
                }
                if ((dirtyFlags & 0x30010000000000L) != 0L) {
                    if (model != null) {
                        noSalaryBG = model.getNoSalaryBG();
                    } else {
                        noSalaryBG = null;
                    }
                    updateRegistration(40, noSalaryBG);
                } else {
                    noSalaryBG = null;
                }
                if ((dirtyFlags & 0x30040000000000L) != 0L) {
                    ObservableField<String> newCompany;
                    if (model != null) {
                        newCompany = model.getNewCompany();
                    } else {
                        newCompany = null;
                    }
                    updateRegistration(42, newCompany);
                    if (newCompany != null) {
                        newCompanyValue = newCompany.get();
                    } else {
                        newCompanyValue = null;
                    }
                } else {
                    newCompanyValue = null;
                }
                if ((dirtyFlags & 0x30080000000000L) != 0L) {
                    if (model != null) {
                        startDateBG = model.getStartDateBG();
                    } else {
                        startDateBG = null;
                    }
                    updateRegistration(43, startDateBG);
                } else {
                    startDateBG = null;
                }
                if ((dirtyFlags & 0x30100000000000L) != 0L) {
                    ObservableField<String> curriencies;
                    // curriencies supplies companyLabel's text. It is also the field
                    // currenciesListener writes typed text back into.
                    if (model != null) {
                        curriencies = model.getCurriencies();
                    } else {
                        curriencies = null;
                    }
                    updateRegistration(44, curriencies);
                    if (curriencies != null) {
                        curriencieValue = curriencies.get();
                    } else {
                        curriencieValue = null;
                    }
                } else {
                    curriencieValue = null;
                }
                if ((dirtyFlags & 0x30200000000000L) != 0L) {
                    ObservableField<String> errorNoSalaryAmount;
                    if (model != null) {
                        errorNoSalaryAmount = model.getErrorNoSalaryAmount();
                    } else {
                        errorNoSalaryAmount = null;
                    }
                    updateRegistration(45, errorNoSalaryAmount);
                    if (errorNoSalaryAmount != null) {
                        errorNoSalaryAmountValue = errorNoSalaryAmount.get();
                    } else {
                        errorNoSalaryAmountValue = null;
                    }
                } else {
                    errorNoSalaryAmountValue = null;
                }
                if ((dirtyFlags & 0x30400000000000L) != 0L) {
                    ObservableInt salaryCountVis;
                    if (model != null) {
                        salaryCountVis = model.getSalaryCountVis();
                    } else {
                        salaryCountVis = null;
                    }
                    updateRegistration(46, salaryCountVis);
                    if (salaryCountVis != null) {
                        salaryCountVisValue = salaryCountVis.get();
                    } else {
                        salaryCountVisValue = 0;
                    }
                } else {
                    salaryCountVisValue = 0;
                }
                if ((dirtyFlags & 0x30800000000000L) != 0L) {
                    ObservableField<String> company;
                    if (model != null) {
                        company = model.getCompany();
                    } else {
                        company = null;
                    }
                    updateRegistration(47, company);
                    if (company != null) {
                        companyValue = company.get();
                    } else {
                        companyValue = null;
                    }
                } else {
                    companyValue = null;
                }
                // 0x31000000000000 is bit 48 (0x1000000000000) plus bits 52 and 53
                // (0x30000000000000).
                if ((dirtyFlags & 0x31000000000000L) != 0L) {
                    ObservableInt tillVis;
                    if (model != null) {
                        tillVis = model.getTillVis();
                    } else {
                        tillVis = null;
                    }
                    updateRegistration(48, tillVis);
                    if (tillVis != null) {
                        tillVisValue = tillVis.get();
                    } else {
                        tillVisValue = 0;
                    }
                } else {
                    tillVisValue = 0;
                }
                // 0x32000000000000 is bit 49 (0x2000000000000) plus bits 52 and 53.
                if ((dirtyFlags & 0x32000000000000L) != 0L) {
                    ObservableField<String> till;
                    if (model != null) {
                        till = model.getTill();
                    } else {
                        till = null;
                    }
                    updateRegistration(49, till);
                    if (till != null) {
                        tillValue = till.get();
                    } else {
                        tillValue = null;
                    }
                } else {
                    tillValue = null;
                }
                // 0x34000000000000 is bit 50 (0x4000000000000) plus bits 52 and 53.
                if ((dirtyFlags & 0x34000000000000L) != 0L) {
                    ObservableField<String> errorDateFrom;
                    if (model != null) {
                        errorDateFrom = model.getErrorDateFrom();
                    } else {
                        errorDateFrom = null;
                    }
                    updateRegistration(50, errorDateFrom);
                    if (errorDateFrom != null) {
                        errorDateFromValue = errorDateFrom.get();
                    } else {
                        errorDateFromValue = null;
                    }
                } else {
                    errorDateFromValue = null;
                }
                // 0x38000000000000 is bit 51 (0x8000000000000) plus bits 52 and 53.
                if ((dirtyFlags & 0x38000000000000L) != 0L) {
                    ObservableInt visNoSalaryAmount;
                    if (model != null) {
                        visNoSalaryAmount = model.getVisNoSalaryAmount();
                    } else {
                        visNoSalaryAmount = null;
                    }
                    updateRegistration(51, visNoSalaryAmount);
                    if (visNoSalaryAmount != null) {
                        visNoSalaryAmountValue = visNoSalaryAmount.get();
                    } else {
                        visNoSalaryAmountValue = 0;
                    }
                } else {
                    visNoSalaryAmountValue = 0;
                }
            } else {
                // Reached when only view-model-level bits (11, 32 or 41) are dirty. The view
                // updates for these model values use masks that cannot match then, so these
                // fallbacks are never applied to a view.
                etTillClickableEnableValue = false;
                visNoSalaryAmountValue = 0;
                errorDateFromValue = null;
                salaryOfferedCountValue = null;
                endLabelVisValue = 0;
                errorJTitleValue = null;
                errorNoticePeriodValue = null;
                jobTitleBg = null;
                errorSalaryAmountValue = null;
                currentlyWorkingVisValue = 0;
                fromValue = null;
                jobTitleValue = null;
                visSalaryAmountValue = 0;
                companyBg = null;
                visibilityNoticePeriodValue = 0;
                lastDayBG = null;
                offeredDesignationValue = null;
                errorLastWorkingDayValue = null;
                errorPIndustryValue = null;
                mainItemVisValue = 0;
                offerSalaryTitleValue = null;
                newCompanyBG = null;
                nocurrienciesValue = null;
                salaryCountValue = null;
                industryValue = null;
                noticePeriodTextValue = null;
                lastWorkingDayValue = null;
                visibleWorkingDayValue = 0;
                errorCompanyValue = null;
                salaryOfferedCountVisValue = 0;
                industryBG = null;
                offeredDesignationBG = null;
                checkBoxImageValue = 0;
                salaryAmountValue = null;
                errorDateTillValue = null;
                salarynoAmountValue = null;
                endDateBG = null;
                visibilityNoticePeriodChipsValue = 0;
                noticePeriodBG = null;
                salaryBG = null;
                noSalaryBG = null;
                newCompanyValue = null;
                startDateBG = null;
                curriencieValue = null;
                errorNoSalaryAmountValue = null;
                salaryCountVisValue = 0;
                companyValue = null;
                tillVisValue = 0;
                tillValue = null;
            }
            // noSalaryAmountFocusable is an ObservableField<Boolean>, so get() can return null.
            // safeUnbox turns null into false instead of throwing, and a missing view model gives
            // false as well.
            if ((dirtyFlags & 0x30000100000000L) != 0L) {
                ObservableField<Boolean> noSalaryAmountFocusableObservable;
                if (viewModel != null) {
                    noSalaryAmountFocusableObservable = viewModel.getNoSalaryAmountFocusable();
                } else {
                    noSalaryAmountFocusableObservable = null;
                }
                // Registering even a null observable means a previous view model's focusable flag
                // no longer triggers rebinds.
                updateRegistration(32, noSalaryAmountFocusableObservable);
                noSalaryAmountFocusable = ViewDataBinding.safeUnbox(noSalaryAmountFocusableObservable != null ? noSalaryAmountFocusableObservable.get() : null);
            } else {
                noSalaryAmountFocusable = false;
            }
            // Bit 37 (etTillClickableEnable) also re-fetches tillClick. That way the click handler
            // and the enabled flag for skillsInput come from the same pass. With a null view model
            // tillClick is null, so phoneInput and skillsInput both lose this click handling.
            if ((dirtyFlags & 0x30002000000000L) != 0L && viewModel != null) {
                TillClickListener tillClickListenerInstance = this.tillClickListener;
                if (tillClickListenerInstance == null) {
                    tillClickListenerInstance = new TillClickListener();
                    this.tillClickListener = tillClickListenerInstance;
                }
                // setValue returns the cached instance here, because viewModel was checked
                // non-null just above.
                tillClick = tillClickListenerInstance.setValue(viewModel);
            } else {
                // With bit 37 dirty but no view model, tillClick becomes null, and the bit 37 view
                // update removes skillsInput's click listener.
                tillClick = null;
            }
            // A null rotation or a missing view model unboxes to 0.0f, so the arrow icons go back
            // to no rotation rather than keeping the last angle.
            if ((dirtyFlags & 0x30020000000000L) != 0L) {
                ObservableField<Float> arrowRotationObservable;
                if (viewModel != null) {
                    arrowRotationObservable = viewModel.getArrowRotation();
                } else {
                    arrowRotationObservable = null;
                }
                // Slot 41 holds the view model's arrowRotation. It is one of the three view-model
                // observables left out of the model-fetch mask.
                updateRegistration(41, arrowRotationObservable);
                arrowRotation = ViewDataBinding.safeUnbox(arrowRotationObservable != null ? arrowRotationObservable.get() : null);
            } else {
                arrowRotation = 0.0F;
            }
        } else {
            // dirtyFlags is 0 here, so no update below runs and these values are never used.
            companyBg = null;
            lastDayClick = null;
            tillClick = null;
            jobTitleTextWatcher = null;
            actionClick = null;
            jobTitleHint = null;
            industryTextWatcher = null;
            companyHint = null;
            fromTextWatcher = null;
            salaryAmountTextWatcher = null;
            salaryHint = null;
            lastWorkingDayTextWatcher = null;
            companyTextWatcher = null;
            errorDateFromValue = null;
            endLabelVisValue = 0;
            arrowRotation = 0.0F;
            visibleWorkingDayValue = 0;
            visibilityNoticePeriodChipsValue = 0;
            visibilityNoticePeriodValue = 0;
            checkBoxImageValue = 0;
            etTillClickableEnableValue = false;
            titleVisibility = 0;
            title = null;
            subtitleVisibility = 0;
            iconVisibility = 0;
            tillVisValue = 0;
            mainItemVisValue = 0;
            currentlyWorkingVisValue = 0;
            visSalaryAmountValue = 0;
            salaryCountVisValue = 0;
            visNoSalaryAmountValue = 0;
            noSalaryAmountFocusable = false;
            noSalaryAmountClickable = false;
            salaryOfferedCountVisValue = 0;
            newCompanyTextWatcher = null;
            noticePeriodTextWatcher = null;
            offeredDesignationTextWatcher = null;
            tillTextWatcher = null;
            iconClick = null;
            currentlyWorkingClick = null;
            salaryNoAmountTextWatcher = null;
            noSalaryAmountClick = null;
            salaryOfferedCountValue = null;
            errorJTitleValue = null;
            errorNoticePeriodValue = null;
            jobTitleBg = null;
            errorSalaryAmountValue = null;
            fromValue = null;
            jobTitleValue = null;
            lastDayBG = null;
            offeredDesignationValue = null;
            errorLastWorkingDayValue = null;
            errorPIndustryValue = null;
            offerSalaryTitleValue = null;
            newCompanyBG = null;
            nocurrienciesValue = null;
            salaryCountValue = null;
            industryValue = null;
            noticePeriodTextValue = null;
            lastWorkingDayValue = null;
            errorCompanyValue = null;
            industryBG = null;
            offeredDesignationBG = null;
            salaryAmountValue = null;
            errorDateTillValue = null;
            salarynoAmountValue = null;
            endDateBG = null;
            noticePeriodBG = null;
            salaryBG = null;
            noSalaryBG = null;
            newCompanyValue = null;
            startDateBG = null;
            curriencieValue = null;
            errorNoSalaryAmountValue = null;
            companyValue = null;
            tillValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x30000000000400L) != 0L) {
            // companyBg from slot 10 styles nameInput, the same view whose text comes from the
            // company field in slot 47.
            BackgroundBindings.applyBackground(this.nameInput, companyBg);
        }
        // Only bits 52 and 53 reach this block. Hints, title text, click listeners and text
        // watchers depend on the view model object, not on any observable, so they are rewired
        // only when the view model is replaced or everything is invalidated. With a null view
        // model every listener here is null and each visibility is 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x30000000000000L) != 0L) {
            // setHint with null, as happens with no view model, clears any hint the layout gave
            // nameInput.
            this.nameInput.setHint(companyHint);
            // The same ActionClickListener is set on nameInput, addressInput, summaryInput,
            // companyInput, locationInput, salaryInput, clearCompanyIcon, clearLocationIcon,
            // companyLabel and locationLabel. onFieldClicked gets the clicked View as its only way
            // to tell them apart.
            this.nameInput.setOnClickListener(actionClick);
            // Each editable field gets its view-model watcher plus the inverse listener that
            // writes its text back into the model. A null watcher for a null view model still
            // leaves the inverse listener attached.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, companyTextWatcher, null, companyListener);
            this.emailInput.setHint(salaryHint);
            // The two salary inputs, emailInput and salaryNoField, get AfterTextChanged watchers,
            // which receive the Editable. They are passed one position later than the
            // OnTextChanged watchers the other fields get.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, salaryAmountTextWatcher, salaryAmountListener);
            // phoneInput and skillsInput both use tillClick. skillsInput gets it further down
            // together with the enabled flag, so it has no plain click listener set here.
            this.phoneInput.setOnClickListener(tillClick);
            // setTextWatcher removes the watcher this binding added on an earlier pass before
            // adding the new one. Rebinding therefore does not stack watchers on phoneInput.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, fromTextWatcher, null, fromListener);
            this.addressInput.setOnClickListener(actionClick);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, industryTextWatcher, null, industryListener);
            this.summaryInput.setHint(jobTitleHint);
            this.summaryInput.setOnClickListener(actionClick);
            TextViewBindingAdapter.setTextWatcher(this.summaryInput, null, jobTitleTextWatcher, null, jobTitleListener);
            // titleInput is the only view given lastDayClick, and it is reset on every pass with
            // bit 52 or 53.
            this.titleInput.setOnClickListener(lastDayClick);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, lastWorkingDayTextWatcher, null, lastWorkingDayListener);
            this.companyInput.setOnClickListener(actionClick);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, newCompanyTextWatcher, null, newCompanyListener);
            this.locationInput.setOnClickListener(actionClick);
            TextViewBindingAdapter.setTextWatcher(this.locationInput, null, noticePeriodTextWatcher, null, noticePeriodListener);
            this.salaryInput.setOnClickListener(actionClick);
            TextViewBindingAdapter.setTextWatcher(this.salaryInput, null, offeredDesignationTextWatcher, null, offeredDesignationListener);
            // skillsInput's watcher is set here, but its click listener only in the bit 37 block.
            // That block also matches bits 52 and 53, so a full pass sets both.
            TextViewBindingAdapter.setTextWatcher(this.skillsInput, null, tillTextWatcher, null, tillListener);
            this.clearCompanyIcon.setOnClickListener(actionClick);
            this.clearLocationIcon.setOnClickListener(actionClick);
            // clearSalaryIcon uses iconClick rather than actionClick. Its visibility comes from
            // the view model's getIconVisibility, not from the model.
            this.clearSalaryIcon.setOnClickListener(iconClick);
            this.clearSalaryIcon.setVisibility(iconVisibility);
            // Both rows call the same currentlyWorking handler.
            this.toggleRowA.setOnClickListener(currentlyWorkingClick);
            // currentlyWorkingRow's visibility is bound separately from slot 6, while toggleRowA
            // has no bound visibility.
            this.currentlyWorkingRow.setOnClickListener(currentlyWorkingClick);
            // salaryNoField shows the same hint as emailInput.
            this.salaryNoField.setHint(salaryHint);
            // salaryNoAmountListener runs in onTextChanged, before SalaryNoAmountTextWatcher in
            // afterTextChanged. So onNoSalaryAmountChanged sees the model's salarynoAmount already
            // updated.
            TextViewBindingAdapter.setTextWatcher(this.salaryNoField, null, null, salaryNoAmountTextWatcher, salaryNoAmountListener);
            // companyLabel and locationLabel get actionClick here on bit 52 or 53. Their inverse
            // listeners are attached only on bit 53, further down.
            this.companyLabel.setOnClickListener(actionClick);
            this.locationLabel.setOnClickListener(actionClick);
            // helperText gets only a visibility. Its text is not bound here.
            this.helperText.setVisibility(subtitleVisibility);
            // With no view model, title is null, and the adapter empties counterText if it held
            // text.
            TextViewBindingAdapter.setText(this.counterText, title);
            this.counterText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x30800000000000L) != 0L) {
            // A user edit that passes through companyListener sets the company field. That raises
            // bit 47 and brings the same text back to nameInput here on the next pass. The other
            // text fields below follow the same loop through their own bits.
            TextViewBindingAdapter.setText(this.nameInput, companyValue);
        }
        if ((dirtyFlags & 0x30008000000000L) != 0L) {
            // salaryBG, slot 39, styles emailInput, whose text comes from slot 31.
            BackgroundBindings.applyBackground(this.emailInput, salaryBG);
        }
        if ((dirtyFlags & 0x30000080000000L) != 0L) {
            // The adapter compares the new text with the current text and skips setText when they
            // match. Echoing a user's own edit back therefore leaves the cursor where it was.
            TextViewBindingAdapter.setText(this.emailInput, salaryAmountValue);
        }
        if ((dirtyFlags & 0x30080000000000L) != 0L) {
            // startDateBG from slot 43 styles phoneInput, which also carries tillClick and the
            // from text.
            BackgroundBindings.applyBackground(this.phoneInput, startDateBG);
        }
        if ((dirtyFlags & 0x30000000000080L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, fromValue);
        }
        if ((0x30000010000000L & dirtyFlags) != 0L) {
            BackgroundBindings.applyBackground(this.addressInput, industryBG);
        }
        // Text set here also runs addressInput's combined watcher. So the view model's
        // onIndustryTextWatcher and industryListener fire for model-driven changes, not just for
        // typing.
        if ((0x30000000400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, industryValue);
        }
        if ((0x30000000000010L & dirtyFlags) != 0L) {
            // jobTitleBg from slot 4 styles summaryInput.
            BackgroundBindings.applyBackground(this.summaryInput, jobTitleBg);
        }
        if ((0x30000000000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.summaryInput, jobTitleValue);
        }
        if ((0x30000000002000L & dirtyFlags) != 0L) {
            // lastDayBG from slot 13 styles titleInput.
            BackgroundBindings.applyBackground(this.titleInput, lastDayBG);
        }
        if ((0x30000001000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, lastWorkingDayValue);
        }
        if ((0x30000000080000L & dirtyFlags) != 0L) {
            BackgroundBindings.applyBackground(this.companyInput, newCompanyBG);
        }
        if ((0x30040000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.companyInput, newCompanyValue);
        }
        if ((0x30004000000000L & dirtyFlags) != 0L) {
            // noticePeriodBG from slot 38 styles locationInput.
            BackgroundBindings.applyBackground(this.locationInput, noticePeriodBG);
        }
        if ((0x30000000800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.locationInput, noticePeriodTextValue);
        }
        if ((0x30000020000000L & dirtyFlags) != 0L) {
            BackgroundBindings.applyBackground(this.salaryInput, offeredDesignationBG);
        }
        if ((0x30000000004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.salaryInput, offeredDesignationValue);
        }
        if ((0x30000800000000L & dirtyFlags) != 0L) {
            // endDateBG from slot 35 styles skillsInput.
            BackgroundBindings.applyBackground(this.skillsInput, endDateBG);
        }
        // The enabled state of skillsInput and the flag given with tillClick to
        // ClickBindingAdapter both come from etTillClickableEnable, so they always change
        // together.
        if ((dirtyFlags & 0x30002000000000L) != 0L) {
            // setEnabled(false) blocks typing and taps but not the setText below, so the till text
            // still updates while skillsInput is disabled.
            this.skillsInput.setEnabled(etTillClickableEnableValue);
            // setOnClick sets the listener first and the clickable flag second. A non-null
            // listener makes a view clickable, so the flag decides, and false leaves skillsInput
            // not clickable even with tillClick set.
            ViewBindingAdapter.setOnClick(this.skillsInput, tillClick, etTillClickableEnableValue);
        }
        if ((0x32000000000000L & dirtyFlags) != 0L) {
            // skillsInput's text comes from slot 49, separately from its enabled state on slot 37.
            TextViewBindingAdapter.setText(this.skillsInput, tillValue);
        }
        if ((0x30000040000000L & dirtyFlags) != 0L) {
            // checkBoxImage is an int handed to BindingUtils.bindImageResource for clearTitleIcon.
            // A missing model gives 0.
            BindingUtils.bindImageResource(this.clearTitleIcon, checkBoxImageValue);
        }
        if ((0x30000000001000L & dirtyFlags) != 0L) {
            this.skillsContainer.setVisibility(visibilityNoticePeriodValue);
        }
        if ((0x30001000000000L & dirtyFlags) != 0L) {
            // skillsContainer and chipsContainer are driven by separate observables, slots 12 and
            // 36, so both can be visible at the same time.
            this.chipsContainer.setVisibility(visibilityNoticePeriodChipsValue);
        }
        if ((0x30000002000000L & dirtyFlags) != 0L) {
            this.extrasContainer.setVisibility(visibleWorkingDayValue);
        }
        if ((0x30000000010000L & dirtyFlags) != 0L) {
            // The error shown on noticePeriodLayout is the model's errorPIndustry from slot 16.
            // The notice period error from slot 3 goes to addressLayout and summaryLayout further
            // down.
            BindingUtils.setInputError(this.noticePeriodLayout, errorPIndustryValue, Boolean.TRUE);
        }
        // View.setRotation needs API level 11
        if ((dirtyFlags & 0x30020000000000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // All seven arrow icons share the one angle from arrowRotation, and they are updated
            // only on bit 41 or bits 52 and 53.
            this.calendarIcon.setRotation(arrowRotation);
            this.endIcon.setRotation(arrowRotation);
            this.salaryNoIcon.setRotation(arrowRotation);
            this.salaryCountIcon.setRotation(arrowRotation);
            this.tillIcon.setRotation(arrowRotation);
            this.jobIcon.setRotation(arrowRotation);
            this.salaryIcon.setRotation(arrowRotation);
        }
        if ((dirtyFlags & 0x30000000000002L) != 0L) {
            this.fromLabel.setVisibility(endLabelVisValue);
        }
        if ((0x31000000000000L & dirtyFlags) != 0L) {
            // coordinatorLayout follows tillVis, slot 48, independently of the till text in slot
            // 49.
            this.coordinatorLayout.setVisibility(tillVisValue);
        }
        if ((0x30000000020000L & dirtyFlags) != 0L) {
            this.industryContainer.setVisibility(mainItemVisValue);
        }
        if ((0x30000000000040L & dirtyFlags) != 0L) {
            this.currentlyWorkingRow.setVisibility(currentlyWorkingVisValue);
        }
        if ((0x30000000000200L & dirtyFlags) != 0L) {
            // Visibility and error for salaryAmountLayout come from slots 9 and 5. Hiding it does
            // not re-run the error binding.
            this.salaryAmountLayout.setVisibility(visSalaryAmountValue);
        }
        if ((0x30000000000020L & dirtyFlags) != 0L) {
            BindingUtils.setInputError(this.salaryAmountLayout, errorSalaryAmountValue, Boolean.TRUE);
        }
        if ((0x30000000200000L & dirtyFlags) != 0L) {
            // salaryCountValue is a Spanned, so any spans it carries reach salaryCountLabel. The
            // adapter skips the call if the new value equals the current text.
            TextViewBindingAdapter.setText(this.salaryCountLabel, salaryCountValue);
        }
        if ((0x30400000000000L & dirtyFlags) != 0L) {
            this.salaryCountLabel.setVisibility(salaryCountVisValue);
        }
        if ((0x30000000040000L & dirtyFlags) != 0L) {
            // offerSalaryLabel's text comes from slot 18. A null value empties the label if it
            // held text.
            TextViewBindingAdapter.setText(this.offerSalaryLabel, offerSalaryTitleValue);
        }
        // salaryNoLayout visibility follows bit 51 (visNoSalaryAmount), or bits 52 and 53.
        if ((0x38000000000000L & dirtyFlags) != 0L) {
            this.salaryNoLayout.setVisibility(visNoSalaryAmountValue);
        }
        if ((0x30200000000000L & dirtyFlags) != 0L) {
            // salaryNoLayout's error comes from slot 45, and its visibility from slot 51 in the
            // step above.
            BindingUtils.setInputError(this.salaryNoLayout, errorNoSalaryAmountValue, Boolean.TRUE);
        }
        if ((0x30010000000000L & dirtyFlags) != 0L) {
            // noSalaryBG from slot 40 styles salaryNoField.
            BackgroundBindings.applyBackground(this.salaryNoField, noSalaryBG);
        }
        // Driven by bit 32, a view-model observable, so it updates without fetching the model.
        if ((dirtyFlags & 0x30000100000000L) != 0L) {
            BindingUtils.setEditFocusable(this.salaryNoField, noSalaryAmountFocusable);
        }
        if ((0x30000400000000L & dirtyFlags) != 0L) {
            // salaryNoField's text is on slot 34. Its hint comes only from the view model on bit
            // 52 or 53.
            TextViewBindingAdapter.setText(this.salaryNoField, salarynoAmountValue);
        }
        // The listener and the clickable flag are applied together and only on bit 11 or bits 52
        // and 53.
        if ((dirtyFlags & 0x30000000000800L) != 0L) {
            // With no view model the arguments are null and false, so salaryNoField loses its
            // listener and becomes not clickable.
            ViewBindingAdapter.setOnClick(this.salaryNoField, noSalaryAmountClick, noSalaryAmountClickable);
        }
        // The Spanned value for salaryCountText comes from slot 0, and its visibility comes
        // separately from slot 27.
        if ((dirtyFlags & 0x30000000000001L) != 0L) {
            TextViewBindingAdapter.setText(this.salaryCountText, salaryOfferedCountValue);
        }
        if ((0x30000008000000L & dirtyFlags) != 0L) {
            // salaryCountText's visibility follows slot 27, separately from its Spanned text on
            // slot 0.
            this.salaryCountText.setVisibility(salaryOfferedCountVisValue);
        }
        if ((0x30000004000000L & dirtyFlags) != 0L) {
            // titleLayout shows errorCompany from slot 26.
            BindingUtils.setInputError(this.titleLayout, errorCompanyValue, Boolean.TRUE);
        }
        if ((0x30000200000000L & dirtyFlags) != 0L) {
            // companyLayout shows errorDateTill from slot 33.
            BindingUtils.setInputError(this.companyLayout, errorDateTillValue, Boolean.TRUE);
        }
        if ((0x34000000000000L & dirtyFlags) != 0L) {
            // locationLayout shows errorDateFrom from slot 50.
            BindingUtils.setInputError(this.locationLayout, errorDateFromValue, Boolean.TRUE);
        }
        if ((0x30000000000004L & dirtyFlags) != 0L) {
            // salaryLayout shows errorJTitle from slot 2.
            BindingUtils.setInputError(this.salaryLayout, errorJTitleValue, Boolean.TRUE);
        }
        if ((0x30000000008000L & dirtyFlags) != 0L) {
            // emailLayout shows errorLastWorkingDay from slot 15.
            BindingUtils.setInputError(this.emailLayout, errorLastWorkingDayValue, Boolean.TRUE);
        }
        // Only bit 53 opens this block, so it runs on invalidateAll, and so once after
        // construction, but not on setViewModel. phoneLayout and
        // skillsLayout get a null error here and nowhere else in this class. The
        // inverse listeners on companyLabel and locationLabel are attached here once. They read
        // this.mViewModel each time they fire, so they still follow a view model set later.
        if ((0x20000000000000L & dirtyFlags) != 0L) {
            TextInputLayout newCompanyLayout = this.phoneLayout;
            Boolean showError = Boolean.TRUE;
            BindingUtils.setInputError(newCompanyLayout, null, showError);
            BindingUtils.setInputError(this.skillsLayout, null, showError);
            // companyLabel and locationLabel get no view-model watcher, only the inverse
            // listeners. Text entering them updates the model through getCurriencies() and
            // getNocurriencies() without calling into the view model.
            TextViewBindingAdapter.setTextWatcher(this.companyLabel, null, null, null, this.currenciesListener);
            TextViewBindingAdapter.setTextWatcher(this.locationLabel, null, null, null, noCurrenciesListener);
        }
        // Both notice-period layouts receive the same errorNoticePeriod value from bit 3, so
        // setting or clearing it affects both together.
        if ((0x30000000000008L & dirtyFlags) != 0L) {
            TextInputLayout noticePeriodLayoutView = this.addressLayout;
            Boolean showError = Boolean.TRUE;
            BindingUtils.setInputError(noticePeriodLayoutView, errorNoticePeriodValue, showError);
            BindingUtils.setInputError(this.summaryLayout, errorNoticePeriodValue, showError);
        }
        if ((0x30100000000000L & dirtyFlags) != 0L) {
            // When this changes the label's text, the currenciesListener attached in the bit 53
            // block fires and writes the same characters back into curriencies. That raises slot
            // 44 again, and the next pass finds equal text and stops.
            TextViewBindingAdapter.setText(this.companyLabel, curriencieValue);
        }
        if ((dirtyFlags & 0x30000000100000L) != 0L) {
            // locationLabel follows the same round trip through noCurrenciesListener and slot 20.
            TextViewBindingAdapter.setText(this.locationLabel, nocurrienciesValue);
        }
    }
    // Listener Stub Implementations
    public static class FromTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        /**
         * The same instance is cached on the binding and pointed at the current view model on each
         * bind. A null view model makes setValue return null, so the view receives no watcher at
         * all. onTextChanged is therefore only reached after a non-null view model was set, and it
         * does not check value again.
         */
        public FromTextWatcher setValue(EmploymentFormViewModel value) {
            // Overwrites the previous view model. Views already holding this instance switch to
            // the new one along with it.
            this.value = value;
            // Returning null for a null view model means setTextWatcher gets no OnTextChanged
            // callback for phoneInput, but it still installs a watcher carrying fromListener.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Attached to phoneInput. Forwards all four onTextChanged arguments unchanged.
            this.value.onFromTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to titleInput. Same setValue contract as FromTextWatcher, so onTextChanged runs
     * only with a non-null view model.
     */
    public static class LastWorkingDayTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public LastWorkingDayTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the start, before and count values of titleInput's change unchanged to the
            // view model.
            this.value.onLastWorkingDayTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Shared by many fields and labels, as set in executeBindings. A null view model makes
     * setValue return null, so the views get no listener instead of one that would call into null.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public ActionClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFieldClicked(arg0);
        }
    }

    /**
     * Set on toggleRowA and currentlyWorkingRow. Same setValue contract as FromTextWatcher.
     */
    public static class CurrentlyWorkingClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public CurrentlyWorkingClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both rows arrive here, and arg0 is whichever row was tapped.
            this.value.onCurrentlyWorkingToggled(arg0);
        }
    }

    /**
     * Set on clearSalaryIcon only. Same setValue contract as FromTextWatcher.
     */
    public static class IconClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public IconClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is clearSalaryIcon, the only view given this listener.
            this.value.onIconClicked(arg0);
        }
    }

    /**
     * Attached to salaryInput. Same setValue contract as FromTextWatcher.
     */
    public static class OfferedDesignationTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public OfferedDesignationTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // The four arguments are the TextWatcher.onTextChanged values: the new text, the start
            // of the change, the length replaced and the length inserted.
            this.value.onOfferedDesignationTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to addressInput. Same setValue contract as FromTextWatcher.
     */
    public static class IndustryTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public IndustryTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Called for every change to addressInput's text, including text written by
            // executeBindings.
            this.value.onIndustryTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to locationInput. Same setValue contract as FromTextWatcher.
     */
    public static class NoticePeriodTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public NoticePeriodTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before noticePeriodListener for the same change, so the model's
            // noticePeriodText still holds the old value here.
            this.value.onNoticePeriodTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to summaryInput. Same setValue contract as FromTextWatcher.
     */
    public static class JobTitleTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public JobTitleTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before jobTitleListener for the same change, so the model's jobTitle is not yet
            // updated.
            this.value.onJobTitleTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to salaryNoField. It receives the Editable after each change rather than the change
     * range.
     */
    public static class SalaryNoAmountTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentFormViewModel value;
        public SalaryNoAmountTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            // Null for a null view model, so afterTextChanged is never reached while value is
            // unset.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // arg0 is salaryNoField's live Editable. Changing it inside this callback starts
            // another round of text-change callbacks on salaryNoField.
            this.value.onNoSalaryAmountChanged(arg0);
        }
    }

    /**
     * Attached to skillsInput. Same setValue contract as FromTextWatcher.
     */
    public static class TillTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public TillTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Reached for text changes in skillsInput, which also happen while it is disabled if
            // the binding sets the text.
            this.value.onTillTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Attached to emailInput. It receives the Editable after each change rather than the change
     * range.
     */
    public static class SalaryAmountTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EmploymentFormViewModel value;
        public SalaryAmountTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // arg0 is emailInput's live Editable. By the time it arrives, salaryAmountListener has
            // already stored the same text in the model's salaryAmount.
            this.value.onSalaryAmountChanged(arg0);
        }
    }

    /**
     * Attached to companyInput. Same setValue contract as FromTextWatcher.
     */
    public static class NewCompanyTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;
        public NewCompanyTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before newCompanyListener for the same change in companyInput.
            this.value.onNewCompanyTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Set on titleInput only. Same setValue contract as FromTextWatcher.
     */
    public static class LastDayClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public LastDayClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Tapping titleInput calls the view model with titleInput as arg0.
            this.value.onLastWorkingDayClicked(arg0);
        }
    }

    /**
     * Attached to nameInput. Same setValue contract as FromTextWatcher.
     */
    public static class CompanyTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EmploymentFormViewModel value;

        public CompanyTextWatcher setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Runs before companyListener for the same change in nameInput, so the model's company
            // field still holds the previous text.
            this.value.onCompanyTextWatcher(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Handed to salaryNoField together with noSalaryAmountClickable. Rebuilt on bit 11 as well as
     * on bits 52 and 53.
     */
    public static class NoSalaryAmountClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public NoSalaryAmountClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set together with the clickable flag. A user tap reaches onNoSalaryAmountClicked
            // only while noSalaryAmountClickable was true at the last bind.
            this.value.onNoSalaryAmountClicked(arg0);
        }
    }

    /**
     * phoneInput and skillsInput both reach showMonthYearPicker through this listener. It is
     * re-fetched on bit 37 as well as on bits 52 and 53.
     */
    public static class TillClickListener implements android.view.View.OnClickListener{
        private EmploymentFormViewModel value;
        public TillClickListener setValue(EmploymentFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same listener object serves phoneInput and skillsInput, so arg0 is what tells
            // them apart.
            this.value.showMonthYearPicker(arg0);
        }
    }

}
