/*
 * Backs a job-alert card on a search results screen: keyword and email input, their error texts
 * and visibility flags are data-binding observables, and click and text-change handlers drive
 * them. A create click validates the fields, then builds a JobAlertInfo whose frequency and salary
 * come from this object's own fields or, failing those, from existingAlert. With no stored user
 * the alert is posted at once. Otherwise the user's alerts are fetched first, and
 * handleJobAlertResponse decides between creating the alert and opening the manage screen. Network
 * and database work runs off the main thread and delivers results on it, and each subscription
 * goes into the shared disposables container. Users without a stored login are routed into the
 * login flow, with the search query parameters kept as filters.
 */
package app.jobalert2

import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.jobalert.Frequency
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.jobalert.JobAlertRes
import com.valnenia.seeker.views.model.jobalert.SalaryData
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.getThemeDrawable
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.parseFunctions
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showStatusMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitCsvNonEmpty
import com.valnenia.seeker.views.utils.toBundle
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.CreateJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.config2.SessionStore
import app.databinding.CardFormBinding
import java.util.Observable
import app.jobapply.JobApplyHelper
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Extends java.util.Observable, so observers are only notified when setChanged() runs just before
 * notifyObservers(), as every validation branch below does. Many methods cast context to
 * AppCompatActivity, so it must be one or those casts throw ClassCastException.
 */
class SearchJobAlertViewModel(
    private val context: Context,
    private val binding: CardFormBinding,
    private val queryParams: HashMap<String, String>
) : Observable() {

    private var disposables: CompositeDisposable? = null

    // Observable Fields
    var keywords: ObservableField<String> = ObservableField("")
        private set
    var email: ObservableField<String> = ObservableField("")
        private set
    var keywordError: ObservableField<String> = ObservableField("")
        private set
    var emailError: ObservableField<String> = ObservableField("")
        private set
    var salaryProgress: ObservableField<Float> = ObservableField(0f)
        private set

    /**
     * Holds a View visibility constant. createAlert shows it only after the network check passes,
     * and both result handlers of createAlert and fetchExistingAlerts hide it again.
     */
    var loadingVisibility: ObservableInt = ObservableInt(View.GONE)
        private set
    var registerVisible: ObservableBoolean = ObservableBoolean(true)
        private set
    var createButtonVisibility: ObservableInt = ObservableInt(View.VISIBLE)
        private set
    var progressVisibility: ObservableInt = ObservableInt(View.GONE)
        private set
    /**
     * Handed to debounceClick at the start of each populateSkillSelection call.
     */
    private var skillSelectionEnabled: ObservableBoolean = ObservableBoolean(true)

    // Background Observables
    var keywordsBackground = BackgroundObservable()
        private set
    var emailBackground = BackgroundObservable()
        private set

    /**
     * Holds a resolved theme colour, not a resource id. updateTextColor sets it to the white text
     * attribute when a user is stored and to the dark one otherwise.
     */
    var textColor: Int = 0
        private set
    /**
     * Set to "SKILL" by onSkillClick. populateSkillSelection returns early for any other value,
     * and openMasterDataSelection uses it as the lookup key, with null turned into an empty key.
     */
    private var masterDataType: String? = null
    /**
     * When this list is empty and existingAlert is present, the alert's keywords are preselected
     * instead.
     */
    private var selectedItems: List<MasterDataItem> = ArrayList()
    /**
     * Fallback source: when frequency or salary below is null, onCreateAlertClick copies the
     * matching value from this alert.
     */
    private var existingAlert: JobAlertInfo? = null
    private var frequency: Frequency? = null
    private var salary: SalaryData? = null

    // ---------- Helpers ----------

    private fun toMasterDataItems(names: List<String>?): List<MasterDataItem> {
        // Builds items with only name set. Null or empty input gives an empty list, and ["java",
        // "kotlin"] gives two items in that order.
        val result = ArrayList<MasterDataItem>()
        if (names.isNullOrEmpty()) return result
        names.forEach {
            val item = MasterDataItem()
            item.name = it
            result.add(item)
        }
        return result
    }

    /**
     * Acts only when no user is stored. It records the login event tagged with the caller's
     * origin, then marks the filter event with from = 1 and stores the query parameters as a
     * bundle. SessionStore must already hold a filter event, or the !! throws.
     */
    private fun requireLogin(from: String) {
        if (!hasStoredUser()) {
            SessionStore.setLoginEvent(LoginNavigateEvent(from))
            SessionStore.getFilterEvent()!!.from = 1
            SessionStore.getFilterEvent()!!.filters =
                queryParams.toBundle()
        }
    }

    /**
     * Looks up the master data type record for masterDataType on the io scheduler, then opens
     * SelectionActivity on the main thread with the preselection, the single-choice flag and the
     * maximum count. The lambda parameter shadows the field, so inside it masterDataType is the
     * looked-up record, not the key string.
     */
    private fun openMasterDataSelection(
        selected: List<MasterDataItem>,
        single: Boolean,
        max: Int
    ) {
        // disposable is null when the database or its dao is unavailable, and then nothing opens.
        // Lookup errors are dropped by the empty handler.
        val disposable = AppDB.getDatabase(context)
            ?.getMasterDataTypeStore()
            ?.getByKey(masterDataType.orEmpty())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType ->
                    SelectionActivity.startWithJobAlert(
                        context,
                        single,
                        masterDataType,
                        selected,
                        max
                    )
                },
                { }
            )
        if (disposable != null) disposables?.add(disposable)
    }

    /**
     * A null response does nothing at all, including no version save.
     */
    private fun handleJobAlertResponse(res: JobAlertRes?, info: JobAlertInfo) {
        if (res == null) return

        // Counts the user's existing alerts. For example, 0 or 3 alerts lead to createAlert, while
        // 5 or more open the manage screen in replace mode with the new info and true.
        if (res.data.isEmpty()) {
            createAlert(info)
        } else if (res.data.size < 5) {
            createAlert(info)
        } else {
            ManageJobAlertActivity.startReplace(context, info, true)
        }

        // The metadata version is saved on either branch, but only when it is non-empty.
        res.meta?.let {
            val version = it.version
            if (!version.isNullOrEmpty()) saveVersion(version)
        }
    }

    // ---------- UI helpers ----------

    private fun updateTextColor() {
        if (hasStoredUser()) {
            emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_grey)
            textColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorWhite)
        } else {
            emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
            textColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorDark)
        }
    }

    /**
     * Runs after a successful create. It hides the create button, shows progress and sets the job
     * alert entry to hidden in the listing. The subtitle then becomes a link: with a stored user
     * it opens alert management with an empty JobAlertInfo, otherwise it opens the registration
     * start screen and shows the footer.
     */
    private fun refreshCreateButton() {
        createButtonVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        JobListingActivity.setJobAlertVisible(false)

        if (hasStoredUser()) {
            binding.mFooterText.visibility = View.GONE
            binding.mSubtitleText.text =
                context.resources.getString(R.string.edit_your_job_alerts).format().toSpanned()
            binding.mSubtitleText.setTextColor((context as AppCompatActivity).resolveThemeAttr(R.attr.textColorTheme))
            binding.mSubtitleText.setOnClickListener {
                ManageJobAlertActivity.startReplace(context, JobAlertInfo(), false)
            }
        } else {
            binding.mFooterText.visibility = View.VISIBLE
            binding.mSubtitleText.text =
                context.resources.getString(R.string.register_now).format().toSpanned()
            binding.mSubtitleText.setTextColor((context as AppCompatActivity).resolveThemeAttr(R.attr.textColorTheme))
            binding.mSubtitleText.setOnClickListener {
                FlutterLaunchActivity.start(context, "ntfOpenWelcomeAsStartScreen")
            }
        }
    }

    // ---------- API ----------

    private fun createAlert(info: JobAlertInfo) {
        // When offline, a toast is shown and the method returns before the loading indicator is
        // set, so nothing needs hiding.
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        loadingVisibility.set(View.VISIBLE)
        // The id is cleared so the create request carries none, even if the info came from
        // elsewhere.
        info.id = null

        val app = MSApplication().getAppFrom(context)
        val apiService = app.getApiService()
        // The JSON string is only written to the log; createJobAlert receives the info object
        // itself.
        val requestJson = Gson().toJson(info)
        Logger.error("re", requestJson)
        val disposable = apiService
            .createJobAlert(info)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                loadingVisibility.set(View.GONE)
                // Experience years default to 0 when absent, so the tracking call always gets a
                // number.
                AnalyticsTrackingUtils.getInstance(context)
                    .trackJobAlertKeywordsAdded(
                        info.keywords,
                        info.locations.map { it.text },
                        info.experience.years ?: 0,
                        "Create"
                    )
                refreshCreateButton()
            }, { t ->
                loadingVisibility.set(View.GONE)
                // Only HttpException errors produce a message. Any other throwable just hides the loading
                // indicator.
                if (t is HttpException) {
                    // The code is null when the exception has no response, and that case falls
                    // through to handleApiError. For example, 400 shows the similar-alert message,
                    // while 401 or 500 go to handleApiError.
                    val code = t.response()?.code()
                    if (code == 400) {
                        showStatusMessage(
                            context,
                            SessionStore.AlertStatus.SIMILIAR_JOB_EXISTS,
                            "Similar job alert already exists"
                        )
                    } else {
                        context.handleApiError(t)
                    }
                }
            })
        disposables?.add(disposable)
    }

    /**
     * Unlike createAlert, this makes no network check and does not show the loading indicator
     * itself. It only hides it on both outcomes and passes the response and the info built by
     * onCreateAlertClick on to handleJobAlertResponse.
     */
    private fun fetchExistingAlerts(info: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService()
            .getJobAlerts()
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                loadingVisibility.set(View.GONE)
                handleJobAlertResponse(res, info)
            }, { t ->
                loadingVisibility.set(View.GONE)
                context.handleApiError(t)
            })
        disposables?.add(disposable)
    }

    // ---------- UI events ----------

    fun onCreateAlertClick(view: View) {
        // Checks run in order (keywords empty, email empty, email malformed), and only the first
        // failure is reported. Observers receive the id of the failing field so the view can react
        // to it.
        if (keywords.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etKeywordAlert)
            keywordError.set(context.getString(R.string.please_select_keyword))
        } else if (email.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etEmailAlert)
            emailError.set(context.getString(R.string.please_enter_email))
        } else if (!email.get().toString().isValidEmail()) {
            setChanged()
            notifyObservers(R.id.etEmailAlert)
            emailError.set(context.getString(R.string.please_enter_valid_email))
        } else {
            // The raw keyword text goes to the constructor and is also split into the keywords
            // list.
            val info = JobAlertInfo(keywords.get())
            info.keywords = keywords.get().splitCsvNonEmpty()
            info.email = email.get()

            val existing = this.existingAlert

            // Frequency
            info.frequency = when {
                // With no own frequency but an existing alert, the alert's id and text are copied.
                // Otherwise a new Frequency takes its id and text from the own value, so both are
                // null when neither source exists.
                this.frequency == null && existing != null ->
                    Frequency(existing.frequency.id, existing.frequency.text)

                else ->
                    Frequency().also {
                        it.id = this.frequency?.id
                        it.text = this.frequency?.text
                    }
            }

            // Salary
            info.salary = when {
                // There are three cases: the existing alert's absolute value in "INR" (the !!
                // throws if that value is null), the own salary object as is, or "INR" with 0 when
                // neither source exists.
                this.salary == null && existing != null ->
                    SalaryData("INR", existing.salary.absoluteValue!!)

                this.salary != null ->
                    this.salary!!

                else ->
                    SalaryData("INR", 0L)
            }

            context.hideKeyboard()
            AnalyticsTrackingUtils.getInstance(context)
                .sendEvent(
                    "CreateAlertClick",
                    TrackingConstants
                        .createAlertEventData("SRP_SCREEN", keywords.get().toString())
                )

            // Without a stored user the alert is posted at once. A logged-in user's alerts are
            // fetched first so their count can choose between creating and managing.
            if (!hasStoredUser()) {
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent(
                        "search_screen",
                        "Single_Click_Job_Alert",
                        "Register"
                    )
                createAlert(info)
            } else {
                fetchExistingAlerts(info)
            }
        }
    }

    /**
     * Sends two tracking events, then defers to openCreateAlert, which sends its own events as
     * well.
     */
    fun onAddPreferenceClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent(
                "search_screen",
                "Single_Click_Job_Alert",
                "Add_preference"
            )
        AnalyticsTrackingUtils.getInstance(context)
            .sendEvent(
                "AddPreferencesClicked",
                TrackingConstants
                    .addPreferencesEventData("SRP_SCREEN", keywords.get().toString())
            )
        openCreateAlert()
    }

    /**
     * The type must be set before populateSkillSelection, which returns early unless it is
     * "SKILL". The keyword error and background are reset so a new selection starts clean.
     */
    fun onSkillClick(view: View) {
        masterDataType = "SKILL"
        populateSkillSelection()
        keywordError.set("")
        keywordsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * The submit button is enabled only when the changed text is non-empty and the keywords field
     * is non-blank after trimming. In every other case it gets the grey drawable and is disabled.
     */
    fun onKeywordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        emailError.set("")
        updateTextColor()
        JobListingActivity.setAlertEmail(s.toString())

        if (s.isNotEmpty() && keywords.get().toString().trim().isNotEmpty()) {
            binding.mSubmitButton.background =
                (context as AppCompatActivity).getThemeDrawable(R.attr.buttonAccentBgDrawable)
            binding.mSubmitButton.isEnabled = true
        } else {
            binding.mSubmitButton.background =
                (context as AppCompatActivity).getThemeDrawable(R.attr.buttonGreyLightBgDrawable)
            binding.mSubmitButton.isEnabled = false
        }
    }

    /**
     * There are three outcomes. Empty text or an empty email disables submit. A malformed address
     * such as "a@" sets the error, notifies observers with the email field id and disables submit.
     * A valid address enables it.
     */
    fun onEmailTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        keywordError.set("")
        keywordsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)

        if (s.isNotEmpty() && !email.get().isNullOrEmpty()) {
            if (!email.get().toString().isValidEmail()) {
                setChanged()
                notifyObservers(R.id.etEmailAlert)
                emailError.set(context.getString(R.string.please_enter_valid_email))
                binding.mSubmitButton.background =
                    (context as AppCompatActivity).getThemeDrawable(R.attr.buttonGreyLightBgDrawable)
                binding.mSubmitButton.isEnabled = false
            } else {
                binding.mSubmitButton.background =
                    (context as AppCompatActivity).getThemeDrawable(R.attr.buttonAccentBgDrawable)
                binding.mSubmitButton.isEnabled = true
            }
        } else {
            binding.mSubmitButton.background =
                (context as AppCompatActivity).getThemeDrawable(R.attr.buttonGreyLightBgDrawable)
            binding.mSubmitButton.isEnabled = false
        }
    }

    // ---------- Selections ----------

    fun populateSkillSelection() {
        val preSelectedItems = ArrayList<MasterDataItem>()
        skillSelectionEnabled.debounceClick()

        if (masterDataType != "SKILL") return

        val existing = existingAlert
        if (selectedItems.isEmpty() && existing != null) {
            preSelectedItems.clear()
            preSelectedItems.addAll(toMasterDataItems(existing.keywords))
        } else {
            preSelectedItems.clear()
            preSelectedItems.addAll(selectedItems)
        }

        openMasterDataSelection(preSelectedItems, false, 30)
    }

    /**
     * Both tracking events are sent before the login check, so they fire for logged-out users too.
     */
    fun openCreateAlert() {
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent(
                "search_screen",
                "Single_Click_Job_Alert",
                "Create-Alert"
            )

        val createAlertEvent = EventDataModel()
        createAlertEvent.eventValue = "click"
        createAlertEvent.source = "JOBS_ALERT_SECTION"

        val screenName = ScreenTracker.getPreviousScreenName()
        AnalyticsTrackingUtils.getInstance(context)
            .sendEventTrack(context, "SET_ALERT", createAlertEvent, "SRP_SCREEN", screenName)

        if (hasStoredUser()) {
            val info = JobAlertInfo()

            // the query value is read but not applied to the alert
            val query: String =
                if (queryParams.containsKey("query")) queryParams["query"]!! else ""

            // A missing key becomes an empty string, which is then passed to parseFunctions like
            // any other value.
            val locations =
                if (queryParams.containsKey("locations")) queryParams["locations"]!! else ""

            val functions =
                if (queryParams.containsKey("functions")) queryParams["functions"]!! else ""

            val industries =
                if (queryParams.containsKey("industries")) queryParams["industries"]!! else ""

            val roles =
                if (queryParams.containsKey("roles")) queryParams["roles"]!! else ""
            info.keywords = keywords.get().splitCsvNonEmpty()
            info.locations = locations.parseFunctions()
            info.functions = functions.parseFunctions()
            info.industries = industries.parseFunctions()
            info.roles = roles.parseFunctions()

            // Opens the create screen with the prefilled info, 0 and the "job_alert_add" tag,
            // rather than posting the alert from here.
            CreateJobAlertActivity.start(
                context,
                info,
                0,
                "job_alert_add"
            )
        } else {
            // The login event and filters are stored before the login flow starts.
            requireLogin("create_job_alert")
            JobApplyHelper.requireLogin(context, null)
        }
    }
}
