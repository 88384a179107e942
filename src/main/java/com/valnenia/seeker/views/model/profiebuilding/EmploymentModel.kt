/*
 * Holds the editable state of one employment entry in a profile-building form. User-entered
 * values, validation error texts, view visibility flags, field backgrounds and master-data choice
 * lists are all kept as data-binding observables, so a bound layout follows each set() call
 * without further wiring. Only the constructor properties count as the entry's identity: the
 * hand-written equals, hashCode and toString read those and nothing else. Every property declared
 * in the class body, such as errors, visibilities, backgrounds, lists and selections, therefore
 * never affects comparison or hashing. The class is Serializable, with the two Spanned salary
 * counts marked transient.
 */
package com.valnenia.seeker.views.model.profiebuilding

import android.text.Spanned
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.utils.toSpanned
import java.io.Serializable

@Keep
data class EmploymentModel(
    var itemId: String? = null,
    var jobTitle: ObservableField<String> = ObservableField(""),
    var jobDesc: ObservableField<String> = ObservableField(""),
    var company: ObservableField<String> = ObservableField(""),
    var salary: ObservableField<String> = ObservableField(""),
    var industry: ObservableField<String> = ObservableField(""),
    var months: ObservableField<String> = ObservableField(""),
    var years: ObservableField<String> = ObservableField(""),
    var lacs: ObservableField<String> = ObservableField(""),
    var thousands: ObservableField<String> = ObservableField(""),
    var offeredDesignation: ObservableField<String> = ObservableField(""),
    var newCompany: ObservableField<String> = ObservableField(""),
    var noLacs: ObservableField<String> = ObservableField(""),
    var noThousand: ObservableField<String> = ObservableField(""),
    var from: ObservableField<String> = ObservableField(""),
    var till: ObservableField<String> = ObservableField(""),
    var curriencies: ObservableField<String> = ObservableField(""),
    var nocurriencies: ObservableField<String> = ObservableField(""),
    var companyID: ObservableField<String> = ObservableField(""),
    var monthsint: ObservableInt = ObservableInt(0),
    var yearsInt: ObservableInt = ObservableInt(0),
    var serving: ObservableBoolean =  ObservableBoolean(false),
    var isCurrent: ObservableBoolean =  ObservableBoolean(false),
    var days: ObservableLong = ObservableLong(),
    var lastWorkingDay: ObservableField<String> = ObservableField(""),
    var newCompanyId: ObservableField<String> = ObservableField(""),
    var offeredDesignationId: ObservableField<String> = ObservableField(""),
    var salaryTitle:  ObservableField<String> = ObservableField(""),
    var offerSalaryTitle:  ObservableField<String> = ObservableField(""),
    var annualSalary:  ObservableField<String> = ObservableField(""),
    var annualSalaryOffered:  ObservableField<String> = ObservableField(""),
    var annualSalaryValue:Long? = null,
    var annualSalaryValueOffered:Long? = null,
    var salaryMode: ObservableField<String> = ObservableField(""),
    var salaryModeOffered: ObservableField<String> = ObservableField(""),
    var salaryModeId: ObservableField<String> = ObservableField(""),
    var salaryModeOfferedId: ObservableField<String> = ObservableField(""),
    var salaryTypeViewId: ObservableInt = ObservableInt(),
    var offeredSalaryTypeViewId: ObservableInt = ObservableInt(),
    var viewVisibility: Int? = View.GONE,
    var isFromMasterData: ObservableBoolean = ObservableBoolean(false),
    var norneTro: ObservableField<String> = ObservableField(""),
    var workplace: ObservableField<String> = ObservableField(""),
    var employmentType: ObservableField<String> = ObservableField(""),
    var currentCompantyId:ObservableInt = ObservableInt(),
    var industries: List<IndustriesReq>? = null
    ):Serializable {

    // This is a plain Boolean, not an observable, so changing it notifies no binding; the same
    // holds for isAnnual.
    var isAutoUpdated: Boolean = false

    // This list is separate from the constructor's industries, which starts null while this starts
    // empty; only industries takes part in equals and hashCode.
    var listIndustries: MutableList<IndustriesReq>? = ArrayList()

    // Master-data items are kept apart from the IndustriesReq lists above; this list starts empty
    // and is filled in place.
    var mdIndustry: MutableList<MasterDataItem> = mutableListOf()


    // Validation error texts

    var errorYears: ObservableField<String> = ObservableField("")

    // Each error text starts empty. Being body properties, errors can be set or cleared without
    // changing whether two models compare equal.
    var errorMonths: ObservableField<String> = ObservableField("")

    var errorJTitle: ObservableField<String> = ObservableField("")

    var errorJdesc: ObservableField<String> = ObservableField("")

    var errorCompany: ObservableField<String> = ObservableField("")

    var errorDateFrom: ObservableField<String> = ObservableField("")

    var errorDateTill: ObservableField<String> = ObservableField("")

    var errorCurrency: ObservableField<String> = ObservableField("")

    var errorLacs: ObservableField<String> = ObservableField("")

    var errorThousand: ObservableField<String> = ObservableField("")

    var errorNoCurrency: ObservableField<String> = ObservableField("")

    var errornoLacs: ObservableField<String> = ObservableField("")

    var errorNoThousand: ObservableField<String> = ObservableField("")

    var errorNoticePeriod: ObservableField<String> = ObservableField("")

    var errorLastWorkingDay: ObservableField<String> = ObservableField("")

    var errorPIndustry: ObservableField<String> = ObservableField("")

    // This flag starts true, while the constructor flags serving and isCurrent both start false,
    // so a fresh model already reads as currently working here.
    var isCurrentlyWorking: ObservableBoolean = ObservableBoolean(true)

    var isEtTillClickableEnable: ObservableBoolean = ObservableBoolean(false)

    var isConfidentialEnable: ObservableBoolean = ObservableBoolean(false)

    var isAnnual: Boolean = true

    // The visibility fields hold View constants. A fresh model shows the notice period block and
    // hides its chips, the two confidential-salary blocks and the last-working-day row.
    var visibilityNoticePeriod: ObservableInt = ObservableInt(View.VISIBLE)

    var visibilityNoticePeriodChips: ObservableInt = ObservableInt(View.GONE)

    var visibilitySalaryConfidential:ObservableInt = ObservableInt(View.GONE)

    var visibilitySalaryOfferedConfidential:ObservableInt = ObservableInt(View.GONE)

    var tillCalVis:ObservableInt = ObservableInt(View.VISIBLE)

    var visibleWorkingDay:ObservableInt = ObservableInt(View.GONE)

    // Declaring these as val fixes only the holder; set() can still swap the drawable resource id
    // that the binding shows.
    val checkBoxImage = ObservableInt(R.drawable.ic_group)

    val checkBoxConfidential = ObservableInt(R.drawable.ic_checkbox_inactive)

    val checkBoxImageNew = ObservableInt(R.drawable.ic_tick_new)

    var noticePeriodText: ObservableField<String> = ObservableField("")

    // Spanned is left out of Java serialization. Deserialization does not run this initializer, so
    // after a round trip this field and salaryOfferedCount come back null despite their non-null
    // declared type.
    @Transient
    var salaryCount: ObservableField<Spanned> = ObservableField("".toSpanned())

    // The current-salary count starts visible and the offered-salary count starts hidden.
    var salaryCountVis: ObservableInt = ObservableInt(View.VISIBLE)

    @Transient
    var salaryOfferedCount: ObservableField<Spanned> = ObservableField("".toSpanned())

    var salaryOfferedCountVis: ObservableInt = ObservableInt(View.GONE)

    // These selections are nullable but start as fresh, empty MasterDataItem objects rather than
    // null.
    var selectedDesignation: MasterDataItem? = MasterDataItem()

    var selectedOfferedDesignation: MasterDataItem? = MasterDataItem()

    var selectedCompany: MasterDataItem? = MasterDataItem()

    var selectedNewCompany: MasterDataItem? = MasterDataItem()

    // Dates for the server are kept as plain Strings, apart from the observable from and till
    // texts. Nothing here keeps the two in step, and these strings are not part of equals.
    var fromDateTobeSentToServer: String = ""

    var tillDateTobeSentToServer: String = ""


    var designationId: String? = ""

    var workplaceId: String? = ""

    var employmentTypeId: String? = ""

    // updateId and id are nullable but default to 0, so a fresh model reads 0 rather than null.
    var updateId: Long? = 0

    // The current-salary inputs start as an opposite pair: the lacs/thousand fields are visible
    // and the single amount is hidden. visNoLacThou and visNoSalaryAmount start the same way for
    // the other salary.
    var visLacThou: ObservableInt = ObservableInt(View.VISIBLE)

    var visSalaryAmount: ObservableInt = ObservableInt(View.GONE)

    var visNoLacThou: ObservableInt = ObservableInt(View.VISIBLE)

    var visNoSalaryAmount: ObservableInt = ObservableInt(View.GONE)

    var visSalaryOffered: ObservableInt = ObservableInt(View.GONE)

    var radioSelectionVis:ObservableInt = ObservableInt(View.GONE)

    var currentSalaryVis:ObservableInt = ObservableInt(View.GONE)

    var tillVis:ObservableInt = ObservableInt(View.GONE)


    var mainItemVis:ObservableInt = ObservableInt(View.GONE)

    var endLabelVis:ObservableInt = ObservableInt(View.VISIBLE)

    var currentlyWorkingVis:ObservableInt = ObservableInt(View.GONE)

    var salaryAmount:ObservableField<String> = ObservableField("")

    var salarynoAmount:ObservableField<String> = ObservableField("")


    // These salary-amount error texts work like the error fields above, starting empty and
    // excluded from equality.
    var errorSalaryAmount:ObservableField<String> = ObservableField("")

    var errorNoSalaryAmount:ObservableField<String> = ObservableField("")

    var id: Long? = 0


    // The choice lists start empty and are mutable in place, so callers can refill them without
    // replacing the reference.
    var itemsListJobTitle: MutableList<MasterDataItem> = mutableListOf()

    var itemsListNoticePeriod: MutableList<MasterDataItem> = mutableListOf()

    var itemsListCompany: MutableList<MasterDataItem> = mutableListOf()

    var itemsListIndustry: MutableList<MasterDataItem> = mutableListOf()

    var itemsListOfferedDesignation: MutableList<MasterDataItem> = mutableListOf()

    var itemsListNewCompany: MutableList<MasterDataItem> = mutableListOf()

    // Background states of the form fields
    var jobTitleBg: BackgroundObservable = BackgroundObservable()

    // One BackgroundObservable per form field, each a fresh instance per model; copy() does not
    // carry them over.
    var companyBg: BackgroundObservable = BackgroundObservable()

    var startYearBG: BackgroundObservable = BackgroundObservable()

    var startMonthBG: BackgroundObservable = BackgroundObservable()

    var noticePeriodBG: BackgroundObservable = BackgroundObservable()

    var lastDayBG: BackgroundObservable = BackgroundObservable()

    var startDateBG: BackgroundObservable = BackgroundObservable()

    var endDateBG: BackgroundObservable = BackgroundObservable()

    var currencyBG: BackgroundObservable = BackgroundObservable()

    var lacsBG: BackgroundObservable = BackgroundObservable()

    var thousandBG: BackgroundObservable = BackgroundObservable()

    var salaryBG: BackgroundObservable = BackgroundObservable()

    var noCurrencyBG: BackgroundObservable = BackgroundObservable()

    var noLakhBG: BackgroundObservable = BackgroundObservable()

    var noThousandBG: BackgroundObservable = BackgroundObservable()

    var noSalaryBG: BackgroundObservable = BackgroundObservable()

    var offeredDesignationBG: BackgroundObservable = BackgroundObservable()

    var newCompanyBG: BackgroundObservable = BackgroundObservable()

    var jobDescBG: BackgroundObservable = BackgroundObservable()

    var norneTroBG: BackgroundObservable = BackgroundObservable()

    var industryBG: BackgroundObservable = BackgroundObservable()

    // The first check is a shortcut for the same instance. The second rejects anything else; data
    // classes are final, so `is` here means exactly this class. After that, constructor properties
    // are compared in declaration order and the first mismatch returns false. Observable holders
    // are compared as objects through their own equals, not by reading get().
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmploymentModel) return false

        if (itemId != other.itemId) return false
        if (jobTitle != other.jobTitle) return false
        if (jobDesc != other.jobDesc) return false
        if (company != other.company) return false
        if (salary != other.salary) return false
        if (industry != other.industry) return false
        if (months != other.months) return false
        if (years != other.years) return false
        if (lacs != other.lacs) return false
        if (thousands != other.thousands) return false
        if (offeredDesignation != other.offeredDesignation) return false
        if (newCompany != other.newCompany) return false
        if (noLacs != other.noLacs) return false
        if (noThousand != other.noThousand) return false
        if (from != other.from) return false
        if (till != other.till) return false
        if (curriencies != other.curriencies) return false
        if (nocurriencies != other.nocurriencies) return false
        if (companyID != other.companyID) return false
        if (monthsint != other.monthsint) return false
        if (yearsInt != other.yearsInt) return false
        if (serving != other.serving) return false
        if (isCurrent != other.isCurrent) return false
        if (days != other.days) return false
        if (lastWorkingDay != other.lastWorkingDay) return false
        if (newCompanyId != other.newCompanyId) return false
        if (offeredDesignationId != other.offeredDesignationId) return false
        if (salaryTitle != other.salaryTitle) return false
        if (offerSalaryTitle != other.offerSalaryTitle) return false
        if (annualSalary != other.annualSalary) return false
        if (annualSalaryOffered != other.annualSalaryOffered) return false
        // The nullable Long comparison is null-safe: two nulls count as equal, while null against
        // 0 does not.
        if (annualSalaryValue != other.annualSalaryValue) return false
        if (annualSalaryValueOffered != other.annualSalaryValueOffered) return false
        if (salaryMode != other.salaryMode) return false
        if (salaryModeOffered != other.salaryModeOffered) return false
        if (salaryModeId != other.salaryModeId) return false
        if (salaryModeOfferedId != other.salaryModeOfferedId) return false
        if (salaryTypeViewId != other.salaryTypeViewId) return false
        if (offeredSalaryTypeViewId != other.offeredSalaryTypeViewId) return false
        // viewVisibility is compared by value, so two models left at the default View.GONE match
        // here.
        if (viewVisibility != other.viewVisibility) return false
        if (isFromMasterData != other.isFromMasterData) return false
        if (norneTro != other.norneTro) return false
        if (workplace != other.workplace) return false
        if (employmentType != other.employmentType) return false
        if (currentCompantyId != other.currentCompantyId) return false
        // List equality goes element by element in order using IndustriesReq's equals. Null equals
        // only null, so a null list and an empty list differ.
        if (industries != other.industries) return false

        // Reaching this point means every constructor property matched; body state such as errors,
        // visibilities or selections may still differ.
        return true
    }

    // The hash reads the same constructor properties as equals, so models that compare equal get
    // the same hash, as hash-based collections need. Each step folds in one property as 31 *
    // result + hash and wraps silently on Int overflow. For example, a null itemId starts result
    // at 0, so after the next step result is just jobTitle's hash.
    override fun hashCode(): Int {
        // A null itemId contributes 0. A non-null one contributes its String hash; for "a" that is
        // 97, which becomes 31 * 97 = 3007 before jobTitle's hash is added.
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + jobTitle.hashCode()
        result = 31 * result + jobDesc.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + salary.hashCode()
        result = 31 * result + industry.hashCode()
        result = 31 * result + months.hashCode()
        result = 31 * result + years.hashCode()
        result = 31 * result + lacs.hashCode()
        result = 31 * result + thousands.hashCode()
        result = 31 * result + offeredDesignation.hashCode()
        result = 31 * result + newCompany.hashCode()
        result = 31 * result + noLacs.hashCode()
        result = 31 * result + noThousand.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + till.hashCode()
        result = 31 * result + curriencies.hashCode()
        result = 31 * result + nocurriencies.hashCode()
        result = 31 * result + companyID.hashCode()
        result = 31 * result + monthsint.hashCode()
        result = 31 * result + yearsInt.hashCode()
        result = 31 * result + serving.hashCode()
        result = 31 * result + isCurrent.hashCode()
        result = 31 * result + days.hashCode()
        result = 31 * result + lastWorkingDay.hashCode()
        result = 31 * result + newCompanyId.hashCode()
        result = 31 * result + offeredDesignationId.hashCode()
        result = 31 * result + salaryTitle.hashCode()
        result = 31 * result + offerSalaryTitle.hashCode()
        result = 31 * result + annualSalary.hashCode()
        result = 31 * result + annualSalaryOffered.hashCode()
        // A null salary value contributes 0 here, matching equals treating two nulls as equal.
        result = 31 * result + (annualSalaryValue?.hashCode() ?: 0)
        result = 31 * result + (annualSalaryValueOffered?.hashCode() ?: 0)
        result = 31 * result + salaryMode.hashCode()
        result = 31 * result + salaryModeOffered.hashCode()
        result = 31 * result + salaryModeId.hashCode()
        result = 31 * result + salaryModeOfferedId.hashCode()
        result = 31 * result + salaryTypeViewId.hashCode()
        result = 31 * result + offeredSalaryTypeViewId.hashCode()
        // An Int's hash is its own value, so the visibility constant goes in directly, and null
        // falls back to 0.
        result = 31 * result + (viewVisibility ?: 0)
        result = 31 * result + isFromMasterData.hashCode()
        result = 31 * result + norneTro.hashCode()
        result = 31 * result + workplace.hashCode()
        result = 31 * result + employmentType.hashCode()
        result = 31 * result + currentCompantyId.hashCode()
        // A null list adds 0, but an empty list adds 1 under the List hash rule. So null and empty
        // hash differently, in line with equals telling them apart.
        result = 31 * result + (industries?.hashCode() ?: 0)
        return result
    }

    // Only constructor properties are printed. Each observable is rendered through the holder's
    // own toString, not through get(), and body state such as errors or visibility flags never
    // appears.
    override fun toString(): String {
        return "EmploymentModel(itemId=$itemId, jobTitle=$jobTitle, jobDesc=$jobDesc, company=$company, salary=$salary, industry=$industry, months=$months, years=$years, lacs=$lacs, thousands=$thousands, offeredDesignation=$offeredDesignation, newCompany=$newCompany, noLacs=$noLacs, noThousand=$noThousand, from=$from, till=$till, curriencies=$curriencies, nocurriencies=$nocurriencies, companyID=$companyID, monthsint=$monthsint, yearsInt=$yearsInt, serving=$serving, isCurrent=$isCurrent, days=$days, lastWorkingDay=$lastWorkingDay, newCompanyId=$newCompanyId, offeredDesignationId=$offeredDesignationId, salaryTitle=$salaryTitle, offerSalaryTitle=$offerSalaryTitle, annualSalary=$annualSalary, annualSalaryOffered=$annualSalaryOffered, annualSalaryValue=$annualSalaryValue, annualSalaryValueOffered=$annualSalaryValueOffered, salaryMode=$salaryMode, salaryModeOffered=$salaryModeOffered, salaryModeId=$salaryModeId, salaryModeOfferedId=$salaryModeOfferedId, salaryTypeViewId=$salaryTypeViewId, offeredSalaryTypeViewId=$offeredSalaryTypeViewId, viewVisibility=$viewVisibility, isFromMasterData=$isFromMasterData, norneTro=$norneTro, workplace=$workplace, employmentType=$employmentType, currentCompantyId=$currentCompantyId, industries=$industries)"
    }

}
