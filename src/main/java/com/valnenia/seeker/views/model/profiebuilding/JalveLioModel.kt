/*
 * Holds the job-preference form's state as bindable fields, so layouts can both observe and write
 * the text, ids and picker items. Only the eight constructor properties take part in the data
 * class's equals, hashCode, toString and copy. Every field declared in the body is ignored by
 * them. copy() therefore gives the new instance fresh defaults for all body fields rather than the
 * source's values.
 */
package com.valnenia.seeker.views.model.profiebuilding

import android.net.Uri
import android.text.Spanned
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import java.io.Serializable

/**
 * Job preferences of the profile form and of sign-up (signup is true there). The server's prefill
 * fills skills, roles, locations, industries and functions; the form keeps its choices in the
 * list* requests and the itemsList* picker items.
 */
@Keep
data class JalveLioModel(
    var pi: ObservableField<String> = ObservableField(""),
    var function: ObservableField<String> = ObservableField(""),
    var role: ObservableField<String> = ObservableField(""),
    var locationsText: ObservableField<String> = ObservableField(""),
    var pt: ObservableField<String> = ObservableField(""),
    var employmentGoals: ObservableField<String> = ObservableField(""),
    var jobType: ObservableField<String> = ObservableField(""),
    var signup: Boolean = false
) : Serializable {
    /**
     * Each display text here pairs with a separate id field, such as employmentType with
     * employmentTypeID. Nothing in this class links them, so whoever sets one must also set the
     * other or the two drift apart.
     */
    var jobTypeId: ObservableField<String> = ObservableField("")
    /**
     * Starts at 0, the ObservableInt default, until a value is set; empTypeViewId and genderViewId
     * start the same way.
     */
    var jobTypeViewId: ObservableInt = ObservableInt()
    var employmentType: ObservableField<String> = ObservableField("")
    var employmentTypeID: ObservableField<String> = ObservableField("")
    var empTypeViewId: ObservableInt = ObservableInt()
    var workPlace: ObservableField<String> = ObservableField("")
    var workPlaceId: ObservableField<String> = ObservableField("")
    var preferredShift: ObservableField<String> = ObservableField("")
    var preferredShiftID: ObservableField<String> = ObservableField("")
    /**
     * Nullable, so an unanswered question (null) stays distinct from an explicit no (false);
     * startUp and jobAlertFlag follow the same rule.
     */
    var sixDayWeek: Boolean? = null
    var startUp: Boolean? = null

    var currency: ObservableField<String> = ObservableField("")
    var salaryAmount: ObservableField<String> = ObservableField("")
    var salaryMode: ObservableField<String> = ObservableField("")
    var salaryModeId: ObservableField<String> = ObservableField("")
    /**
     * Null until a value is set; as a plain Long rather than an observable, changing it notifies
     * no binding.
     */
    var annualSalaryValue: Long? = null
    /**
     * Created without an initial value, so get() returns null until a Spanned is set.
     * salaryCountVis starts at View.GONE, which keeps the view hidden until then.
     */
    var salaryCount: ObservableField<Spanned> = ObservableField()
    var salaryCountVis: ObservableInt = ObservableInt(View.GONE)
    var expectedSalaryTitle: ObservableField<String> = ObservableField("")
    var errorCurrency: ObservableField<String> = ObservableField("")

    var genderSelection: ObservableField<String> = ObservableField("")
    var genderSelectionID: ObservableField<String> = ObservableField("")
    var genderViewId: ObservableInt = ObservableInt()
    var dobToSend: ObservableField<String> = ObservableField("")
    var maritalStatus: ObservableField<String> = ObservableField("")
    var maritalStatusID: ObservableField<String> = ObservableField("")
    var category: ObservableField<String> = ObservableField("")
    var catsID: ObservableField<String> = ObservableField("")
    /**
     * A plain nullable property, not an observable, so reassigning it refreshes no bound layout.
     */
    var userImgUri: Uri? = null
    var jobAlertFlag: Boolean? = null
    /**
     * Non-null and false by default, unlike the nullable flags above, so "not answered" cannot be
     * told apart from "no" here.
     */
    var isOpenForInternship: Boolean = false
    var isOpenForFresherJobs: Boolean = false

    /**
     * Declared nullable but starting as empty lists, so readers must handle both null, if one is
     * assigned, and empty.
     */
    var listFunctions: MutableList<FunctionsReq>? = ArrayList()
    var listIndustries: MutableList<IndustriesReq>? = ArrayList()
    var listLocation: MutableList<LocationReq>? = ArrayList()
    var listRoles: MutableList<RolesReq>? = ArrayList()
    var listEmploymentGoals: MutableList<EmploymentGoalReq>? = ArrayList()
    var listSkills: MutableList<SkillsReq>? = ArrayList()
    var listResidentStatus: MutableList<ResidentStatusReq>? = ArrayList()
    var listWorkAuthorization: MutableList<WorkAuthorizedCountriesReq>? = ArrayList()

    /**
     * Never null; these picker lists start empty and are changed in place.
     */
    var itemsListFunction: MutableList<MasterDataItem> = ArrayList()
    var itemsListPI: MutableList<MasterDataItem> = ArrayList()
    var itemsListRole: MutableList<MasterDataItem> = ArrayList()
    var itemsListLocation: MutableList<MasterDataItem> = ArrayList()
    var itemsListRSLocation: MutableList<MasterDataItem> = ArrayList()

    /**
     * Start as null rather than empty, so a null check tells "never set" apart from "set to an
     * empty list".
     */
    var skills: List<SkillsReq>? = null
    var roles: List<RolesReq>? = null
    var locations: List<LocationReq>? = null
    var industries: List<IndustriesReq>? = null
    var functions: List<FunctionsReq>? = null

    /**
     * Each input gets its own BackgroundObservable, made fresh for every model; none is shared
     * between fields or between models.
     */
    var functionBG = BackgroundObservable()
    var industryBG = BackgroundObservable()
    var roleBG = BackgroundObservable()
    var locationBG = BackgroundObservable()
    var goalBG = BackgroundObservable()
    var workPlaceBG = BackgroundObservable()
    var jobTypeBG = BackgroundObservable()
    var empTypeBG = BackgroundObservable()
    var preferredShiftBG = BackgroundObservable()
    var currencyBG = BackgroundObservable()
    var lacsBG = BackgroundObservable()
    var thousandBG = BackgroundObservable()
    var salaryAmountBG = BackgroundObservable()
    var ptBG = BackgroundObservable()
    var pRoleBG = BackgroundObservable()
    var pLocationBG = BackgroundObservable()
    var dobBG = BackgroundObservable()
    var maritalStatusBG = BackgroundObservable()
    var countryBG = BackgroundObservable()
    var categoryBG = BackgroundObservable()
    var rStatusBG = BackgroundObservable()
    var wAuthorizationBG = BackgroundObservable()
}
