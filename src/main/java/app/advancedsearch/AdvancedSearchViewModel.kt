/*
 * Drives the advanced job search form: field clicks open a picker screen, picked values come back
 * through onActivityResult into the AdvancedSearchModel's observable fields, and a submit turns
 * those fields into a search Bundle. List pickers (function, industry, location) first load their
 * master data type from the local database on an IO thread, then open SelectionActivity on the
 * main thread. Number pickers (years, lacs, thousands, currency) open NumberSelectionActivity with
 * a code that onActivityResult later matches as a masterDataType string. The locations, functions
 * and industries lists hold the latest picks and are passed back in as the current selection on
 * the next click.
 */
package app.advancedsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.search.advanced.AdvancedSearchModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.jobalert.Functions
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.joinFunctionTexts
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Binding target for the advanced search screen; the click and text-change methods have the
 * signatures data binding needs, and shown values are written into dataModel's observable fields.
 */
class AdvancedSearchViewModel(val context: Context, dataModel: AdvancedSearchModel) : Observable() {

    var dataModel: AdvancedSearchModel = dataModel
        private set

    /**
     * Records which field onFieldClick last opened; each branch that opens a picker sets it first.
     */
    private var selectedField = ObservableField(ProfileBuildingActivity2.ProfileField.PI)
    /**
     * Holds the database subscriptions started by loadMasterData.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    private var pendingCount = ObservableInt(0)
    val isEnabled = ObservableBoolean(true)

    /**
     * Latest location picks from onActivityResult; readable outside but replaced only here, and
     * passed back to the picker as the current selection.
     */
    var locations: MutableList<MasterDataItem> = ArrayList()
        private set
    private var functions: MutableList<MasterDataItem> = ArrayList()
    private var industries: MutableList<MasterDataItem> = ArrayList()
    /**
     * One event object reused across submits, so validation errors added on failed submits stay in
     * it until a submit passes the skill check and clears them.
     */
    private var eventData = EventDataModel()
    var sliderProgress = ObservableField(0F)
        private set
    /**
     * Set once in init from the site context and used only to build the salary title.
     */
    private var salaryMode: String = ""

    init {
        // Backgrounds are reset before any other field is touched, so every filter starts in the
        // base selector state.
        applyEditTextBackgrounds()
        setNextArrowRotation(context, sliderProgress)
        // A currency already in the model is kept and only the empty-state view is shown;
        // otherwise the site's default currency is used when site data has an ISO code, and with
        // no code the currency stays empty.
        if (!dataModel.curriencies.get().toString().isEmpty()) {
            dataModel.emptyVisibility.set(View.VISIBLE)
        } else {
            val siteData = context.getSiteData()
            if (siteData != null && siteData.default_currency_details.currency?.iso_code != null) {
                if (siteData.default_currency_details.currency?.iso_code.equals("INR", true)) {
                    dataModel.curriencies.set(siteData.default_currency_details.currency?.iso_code)
                    dataModel.emptyVisibility.set(View.VISIBLE)
                } else {
                    dataModel.curriencies.set(siteData.default_currency_details.currency?.iso_code)
                    dataModel.emptyVisibility.set(View.VISIBLE)
                }
            }
        }
        // Handle site context
        val siteContext = SessionStore.site?.context
        // Only the site context "rexmonster" gets the annual salary wording; any other context,
        // including null, gets monthly.
        if (siteContext == "rexmonster") salaryMode =
            context.getString(R.string.annual) else salaryMode = context.getString(R.string.monthly)

        dataModel.salaryTitle.set(context.resources.getString(R.string.current_salary_mode, salaryMode))
    }

    /**
     * Set default background for all EditText fields
     */
    private fun applyEditTextBackgrounds() {
        dataModel.experienceFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.locationFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.salaryFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.functionFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.industryFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.educationFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.jobTypeFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.candidateFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.companyFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Launch NumberSelectionActivity for the given request code
     */
    private fun openNumberSelection(requestCode: Int, currentValue: String) {
        NumberSelectionActivity.start(context, requestCode, currentValue)
    }

    /**
     * Load master data from DB and open selection screen
     */
    private fun loadMasterData(
        key: String,
        singleSelection: Boolean,
        selectedItems: List<MasterDataItem>,
        limit: Int
    ) {
        // Each step is null-safe, so a missing database or store opens nothing; a failed lookup is
        // passed to the empty error lambda, so no selection screen opens and nothing is shown.
        AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { masterDataType: MasterDataType ->
                    SelectionActivity.startWithJobAlert(
                        context,
                        singleSelection,
                        masterDataType,
                        selectedItems,
                        limit
                    )
                },
                { })
            ?.let { disposables?.add(it) }
    }

    /**
     * Handle view click events
     */
    fun onFieldClick(view: View) {
        when (view.id) {
            R.id.etFunction -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.FUNCTION)
                // Functions and industries allow up to 2 picks and locations up to 5; the current
                // list goes along as the existing selection.
                loadMasterData("FUNCTION", false, functions, 2)
            }

            R.id.etIndustry -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.PI)
                loadMasterData("INDUSTRY", false, industries, 2)
            }

            R.id.etSkills -> {
                // Opens the search screen seeded with the current skills text; onActivityResult
                // handles its result under the same "key_skill" key.
                FlutterNavigationActivity.openSearchScreen(
                    context,
                    false,
                    dataModel.skills.get() ?: "",
                    "key_skill",
                    "ADVANCE_SEARCH_SCREEN",
                    false
                )
            }

            R.id.ivCurrency, R.id.tvCurrency -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.CURRENCY)
                // The codes 7, 3, 4 and 2 passed here reappear as the masterDataType strings "7",
                // "3", "4" and "2" handled in onActivityResult.
                openNumberSelection(7, dataModel.curriencies.get().toString())
            }

            R.id.etLacs -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.LACS)
                openNumberSelection(3, dataModel.lacs.get().toString())
            }

            R.id.etThousands -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.THOUSAND)
                openNumberSelection(4, dataModel.thousands.get().toString())
            }

            R.id.etYears -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.YEARS)
                // Strips everything but digits, so a shown "5 Years" reopens the picker at "5".
                val exp = dataModel.years.get().toString().replace("[^0-9]".toRegex(), "")
                openNumberSelection(2, exp)
            }

            R.id.etLocation -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.LOCATION)
                loadMasterData("LOCATION", false, locations, 5)
            }
        }
    }

    /**
     * Handle data returned from other activities
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with an Intent are handled; without one the screen keeps its current
        // values.
        if (data == null) return
        // Only request code 1000 is handled, and the branch is chosen by the masterDataType extra,
        // not by resultCode; a missing extra ends the handling.
        if (requestCode == 1000) {
            val type = data.getStringExtra("masterDataType")?: return
            when (type) {
                "FUNCTION" -> {
                    // The !! throws if the result extra is absent, so a FUNCTION result must carry
                    // it.
                    functions = parseMasterDataItems(data.getStringExtra("result")!!)
                    dataModel.function.set(functions.joinMasterDataNames())
                    // A new list replaces the previous one, so functionList always mirrors the
                    // latest picks as Functions(uuid, name) pairs; an empty pick leaves it empty.
                    dataModel.functionList = ArrayList()
                    if (functions.isNotEmpty()) {
                        for (i in functions) (dataModel.functionList as? MutableList<Functions>)?.add(
                            Functions(
                                i.uuid,
                                i.name
                            )
                        )
                    }
                }

                "INDUSTRY" -> {
                    industries = parseMasterDataItems(data.getStringExtra("result")!!)
                    dataModel.industry.set(industries.joinMasterDataNames())
                    // Same rebuild as for functions: industryList is replaced and refilled from
                    // the new picks.
                    dataModel.industryList = ArrayList()
                    if (industries.isNotEmpty()) {
                        for (i in industries) (dataModel.industryList as? MutableList<Functions>)?.add(
                            Functions(
                                i.uuid,
                                i.name
                            )
                        )
                    }
                }


                "LOCATION" -> {
                    locations = parseMasterDataItems(data.getStringExtra("result")!!)
                    dataModel.location.set(locations.joinMasterDataNames())
                    // locationList is rebuilt as LocationReq(uuid, name) entries so it matches the
                    // newly picked locations.
                    dataModel.locationList = ArrayList()
                    if (locations.isNotEmpty()) {
                        for (i in locations) (dataModel.locationList as? MutableList<LocationReq>)?.add(
                            LocationReq(
                                i.uuid,
                                i.name
                            )
                        )
                    }
                }

                "key_skill" -> {
                    // A returned skill clears the skill error and resets the same background that
                    // onSkillTextChanged resets.
                    dataModel.skillsHint.set("")
                    dataModel.experienceFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
                    dataModel.skills.set(data.getStringExtra("query"))
                }

                "2" -> {
                    // getIntExtra falls back to 0, so a missing result shows "0 Years"; a result
                    // of 3 shows "3 Years".
                    val exp = data.getIntExtra("result", 0)
                    dataModel.years.set("$exp Years")
                }

                "3" -> {
                    // Stored as plain digits, such as 12 becoming "12", which onSubmitClick reads
                    // when building the salary.
                    val lacs = data.getIntExtra("result", 0)
                    dataModel.lacs.set(lacs.toString())
                }

                "4" -> {
                    val thousands = data.getIntExtra("result", 0)
                    dataModel.thousands.set(thousands.toString())
                }

                "7" -> {
                    val currencyCode = data.getStringExtra("result")
                    dataModel.curriencies.set(currencyCode)
                    // The comparison is case-sensitive and a null code does not match, so only
                    // exactly "INR" takes this branch.
                    if (currencyCode.equals("INR", false)) {
                        // For INR the loading view is shown, the empty view hidden and every
                        // salary value cleared, so no figure entered under another currency
                        // carries over.
                        dataModel.loadingVisibility.set(View.VISIBLE)
                        dataModel.emptyVisibility.set(View.GONE)
                        dataModel.salaryAmount.set("")
                        dataModel.lacs.set("")
                        dataModel.thousands.set("")
                    } else {
                        // Any other currency shows the empty view and clears lacs and thousands
                        // but keeps salaryAmount.
                        dataModel.loadingVisibility.set(View.GONE)
                        dataModel.emptyVisibility.set(View.VISIBLE)
                        dataModel.lacs.set("")
                        dataModel.thousands.set("")
                    }
                }
            }
        }
    }

    /**
     * Handle submit button click
     */
    fun onSubmitClick(view: View) {
        val skill = dataModel.skills.get()
        // A null or empty skill blocks the search: the error hint is shown, the error is added to
        // eventData and tracked, and no screen opens.
        if (skill.isNullOrEmpty()) {
            dataModel.skillsHint.set(context.getString(R.string.error_key_skill))

            val eventError = ErrorMessagesModel()
            eventError.field = context.getString(R.string.skills)
            eventError.message = context.getString(R.string.error_key_skill)

            eventData.also { data ->
                data.validationErrorMessages?.add(eventError)
                data.eventValue = "clickAndSubmit"
                data.source = "ADVANCE_SEARCH_SECTION"
            }

            AnalyticsTrackingUtils.get(context).sendEventTrack(
                context,
                "ADVANCED_SEARCH",
                eventData,
                "ADVANCE_SEARCH_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )
            return
        }

        // A passing submit clears errors left from earlier failed attempts before the event is
        // reused.
        eventData.let { data ->
            data.validationErrorMessages?.clear()
            data.eventValue = "clickAndSubmit"
            data.source = "ADVANCE_SEARCH_SECTION"
        }

        // This tracking event is sent only when no user is stored.
        if (!hasStoredUser()) {
            AnalyticsTrackingUtils.get(context).sendEventTrack(
                context,
                "ADVANCED_SEARCH",
                eventData,
                "ADVANCE_SEARCH_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )
        }

        val bundle = Bundle()
        bundle.putString("query", dataModel.skills.get().toString())
        bundle.putString("locations", dataModel.location.get().toString())

        // Years shown as "7 Years" become "7", giving the range "7~7"; experience is sent as a
        // range whose two ends are equal.
        if (dataModel.years.get().toString().isNotEmpty()) {
            val exp = dataModel.years.get().toString().replace("Years", "").trim()
            bundle.putString("experienceRanges", "$exp~$exp")
        }

        var salaryString = ""
        // Lacs takes priority over salaryAmount, and salaryAmount is used only when lacs is empty.
        if (dataModel.lacs.get().toString().isNotEmpty()) {
            // Non-digits are removed and five zeros appended, so lacs "12" becomes 1200000.
            val lacValue =
                dataModel.lacs.get().toString().replace("[^0-9]".toRegex(), "") + "00000"
            val thousandValue = dataModel.thousands.get().toString()

            val lacs = if (lacValue.isNotEmpty()) lacValue.toLong() else 0L
            // thousands must be empty or all digits, since toLong throws on anything else; with
            // lacs "12" and thousands empty, salary is 1200000 and the range is "1200000~1200000".
            val thousands = if (thousandValue.isNotEmpty()) thousandValue.toLong() else 0L
            val salary = lacs + thousands
            salaryString = salary.toString()

            bundle.putString("salaryRanges", "$salary~$salary")
        } else if (dataModel.salaryAmount.get().toString().isNotEmpty()) {
            // The typed amount is trimmed and sent unchanged as both ends of the range.
            val salary = dataModel.salaryAmount.get().toString().trim()
            bundle.putString("salaryRanges", "$salary~$salary")
        }

        // Each ", " in the joined text becomes ",", so the bundle gets comma-separated values with
        // no spaces; the same strings go to the analytics event.
        val industriesJoined = dataModel.industryList.joinFunctionTexts()
            .replace(", ".toRegex(), ",")

        bundle.putString("industries", industriesJoined)

        val functionsJoined = dataModel.functionList
            .joinFunctionTexts()
            .replace(", ".toRegex(), ",")

        bundle.putString("functions", functionsJoined)

        // Navigation happens before the analytics event below is sent.
        FlutterNavigationActivity.openSrpWithBundle(
            context,
            false,
            bundle,
            false,
            "",
            "ADVANCE_SEARCH_SCREEN",
            ""
        )

        // Analytics tracking
        AnalyticsTrackingUtils.get(context).sendEvent(
            "AdvancedSearch",
            TrackingConstants.build(
                "ADVANCE_SEARCH_SCREEN",
                dataModel.skills.get().toString(),
                dataModel.location.get().toString(),
                dataModel.years.get() ?: "",
                salaryString,
                industriesJoined,
                functionsJoined,
                dataModel.curriencies.get().toString()
            )
        )
    }

    /** Validation change handlers */
    fun onFirstTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each text-change handler clears one hint and resets one filter background; the pairings,
        // such as locationHint with companyFilter here, are fixed by the code and must match the
        // layout's bindings.
        dataModel.locationHint.set("")
        dataModel.companyFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSecondTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit clears the location id hint; the text and counts are not read.
        dataModel.locationIdHint.set("")
        dataModel.candidateFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onThirdTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Editing clears the years hint and resets the location filter background.
        dataModel.yearsHint.set("")
        dataModel.locationFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFourthTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Editing clears the salary title hint and resets the job type filter background.
        dataModel.salaryTitleHint.set("")
        dataModel.jobTypeFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSkillTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Same reset as a returned "key_skill" result, so the skill error clears whether the skill
        // is typed or picked.
        dataModel.skillsHint.set("")
        dataModel.experienceFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFifthTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Editing clears the industry hint and resets the salary filter background.
        dataModel.industryHint.set("")
        dataModel.salaryFilter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
}
