/*
 * Backs the welcome screen: it exposes observable loader, progress and language state for data
 * binding, handles taps on login, register, search, country and language by logging analytics
 * events and starting the matching screens, and runs the network flows the screen needs. Rx
 * requests for the LinkedIn resume, registration recovery, short-URL expansion and magic-code
 * login run on the app's IO scheduler and report back on the main thread. They report through
 * LiveData fields or by starting activities, and are collected in one CompositeDisposable that
 * clearDisposables ends. A magic-code login stores the token in PrefsManager and resets the API
 * service before routing by flow. The regRecovery flow chains fetchPendingActions, which caches
 * the profile and builds VerificationData, into fetchRegRecovery, whose action type reaches
 * observers through regActionLiveData. Site selection and the update dialogs are driven by stored
 * preferences and site properties.
 */
package app.login

import com.google.gson.Gson
import com.google.gson.JsonObject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.calratro.NativeChannelHelper
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.forceUpdate.ForceUpdateModel
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.CommonUtils
import com.valnenia.seeker.views.utils.DialogUtils
import com.valnenia.seeker.views.utils.EventDataBuilder
import com.valnenia.seeker.views.utils.LocaleHelper
import com.valnenia.seeker.views.utils.PrefsManager
import com.valnenia.seeker.views.utils.ScreenTracker
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changeLanguage.ChangeLanguageActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.login.WelcomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.view.register.RegistrationActivityV2
import java.io.EOFException
import java.util.Observable
import pg.ProfileCallback
import app.config2.SessionStore
import app.startup.Logger
import app.profile4.ProfileFetcher
import zalledor.SearchListener
import zalledor.ZalleDorHelper
import app.currency.data.SiteRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Extends java.util.Observable, but no method here calls notifyObservers; the view reads state
 * through the ObservableInt, ObservableField and LiveData objects returned by the getters. Several
 * methods cast the context to BaseActivity or start activities from it, so it is expected to be a
 * BaseActivity.
 */
class WelcomeViewModel(private val context: Context) : Observable() {
    /**
     * Search query, tag and location set by the caller through the setters; onActivityResult
     * forwards them with the register-now analytics event and to the resume registration screen.
     */
    private var sourceQuery: String? = null
    private var sourceTag: String? = null
    private var sourceLocation: String? = null
    private var verificationData: VerificationData? = null

    /**
     * Shared by every request in this class: each request shows it on start and hides it on
     * success or error, so with overlapping requests the first one to finish hides it for all of
     * them.
     */
    private var loadingVisibility: ObservableInt = ObservableInt(View.GONE)
    private var pendingActionsClient: ProfileFetcher? = null
    private var country: ObservableField<String?> = ObservableField("India")
    private var languageVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var deeplinkSource = ""
    private var deeplinkTarget = ""
    /**
     * The text "magicCodeIsNull" means there is no magic code; extractMagicCode returns the same
     * text when a URL holds none, and a failed magic-code login resets the status to it.
     */
    private var magicCodeStatus = "magicCodeIsNull"
    /**
     * Holds every Rx subscription started here. After clearDisposables nulls it, the ?.add calls
     * drop new subscriptions, so those are no longer disposed with the rest.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * One instance is reused by the click handlers; each handler sets eventValue and source before
     * passing it to trackEvent, so values from an earlier click are overwritten.
     */
    private var eventData: EventDataModel = EventDataModel()
    private var progress: ObservableField<Float> = ObservableField(0f)
    private val originalUrlLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val regActionLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val resumeParserLiveData: MutableLiveData<ResumeParserGetIndianRollerRes> = MutableLiveData<ResumeParserGetIndianRollerRes>()
    /**
     * These start as empty strings, not null, and only the setters change them.
     */
    private var pendingEmail: String? = ""
    private var pendingMobile: String? = ""

    private var tempToken: String = ""
    private var tempDevice: String = ""

    init {
        // Runs once at construction: it applies the stored locale, binds the progress field
        // through CommonUtils and sets language visibility, which may also force the stored
        // language to "en".
        LocaleHelper().applyLocale(context)
        CommonUtils.bindProgress(context, progress)
        updateLanguageVisibility()
    }

    fun getProgress() = progress

    /**
     * Asks the API for a resume parsed from LinkedIn and posts the result, or null on any failure,
     * to resumeParserLiveData.
     */
    fun fetchLinkedInResume() {
        // The loader is shown before the network check, so the offline branch has to hide it again
        // before it returns.
        loadingVisibility.set(View.VISIBLE)
        if (!CommonUtils.isNetworkAvailable(context)) {
            CommonUtils.showMessageRes(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            loadingVisibility.set(View.GONE)
            return
        }
        val requestParams: JsonObject = JsonObject()
        // The email is always sent; linkedin_url is added only when a stored URL exists and is
        // non-empty.
        requestParams.addProperty("email", CommonUtils.getUserEmail(context))
        val linkedInUrl: String? = CommonUtils.getLinkedInUrl(context)
        if (null != linkedInUrl && linkedInUrl.isNotEmpty()) {
            requestParams.addProperty("linkedin_url", linkedInUrl)
        }
        val app: MSApplication = MSApplication().from(context)
        // The request runs on the app's IO scheduler, and its result is observed on the main
        // thread, where LiveData.setValue may be called.
        val disposable = app.getApiService().getResumeFromLinkedIn(requestParams).subscribeOn(app.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                loadingVisibility.set(View.GONE)
                resumeParserLiveData.setValue(res)
            }) { error ->
                loadingVisibility.set(View.GONE)
                // Every failure posts null, so observers must treat a null value as "no resume".
                resumeParserLiveData.setValue(null)
            }
        disposables?.add(disposable)
    }

    /**
     * Fetches the listed profile sections, caches the profile, builds VerificationData from it and
     * then chains into fetchRegRecovery. It is the follow-up step of the regRecovery magic-code
     * flow.
     */
    fun fetchPendingActions() {
        loadingVisibility.set(View.VISIBLE)
        // The fetcher is created once and reused, but setListener replaces its callback on every
        // call.
        if (pendingActionsClient == null) {
            pendingActionsClient = ProfileFetcher(context)
        }
        pendingActionsClient?.setListener(object :
            ProfileCallback {
            override fun onSuccess(it: Profile) {
                loadingVisibility.set(View.GONE)
                try {
                    // Caches the whole profile as JSON under "user_home_profile_data" before the
                    // verification data is built.
                    PrefsManager.getInstance(context)
                        .putString("user_home_profile_data", Gson().toJson(it))
                    val handler = Handler()
                    // This block runs 100 ms later on the Handler's looper. The surrounding try
                    // covers only scheduling it, not exceptions thrown inside the block.
                    handler.postDelayed({
                        CommonUtils.hideProgress(context)
                        // Only the first mobile number and the first email are used. A missing
                        // value becomes the text "null", because toString on a null receiver
                        // returns "null". For a profile with no mobile numbers, countryCode and
                        // mobileNumber are both "null".
                        val countryCode: String =
                            it.personalDetailSection?.personalDetails
                                ?.mobileNumbers
                                ?.getOrNull(0)?.countryCode.toString()

                        // iso_code comes from the stored current site, not from the profile.
                        val iso_code: String =
                            CommonUtils.getCurrentSite(context)?.default_country_details?.iso_code
                                .toString()
                        val mobileNumber: String =
                            it.personalDetailSection?.personalDetails
                                ?.mobileNumbers
                                ?.getOrNull(0)?.mobileNumber.toString()
                        val email: String =
                            it.personalDetailSection?.personalDetails
                                ?.emails?.getOrNull(0)?.email.toString()

                        setVerificationData(
                            VerificationData(
                                false,
                                countryCode,
                                iso_code,
                                mobileNumber,
                                false,
                                false,
                                "",
                                email,
                                null
                            )
                        )

                        // Starts the next step, which shows the loader again just after onSuccess
                        // hid it.
                        fetchRegRecovery()
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: Throwable?) {
                // On failure the chain stops here: no verification data is set and
                // fetchRegRecovery is not called.
                hideLoader()
            }
        })
            ?.fetchProfile("personal_details,pending_actions,skills,it_skills,additional_profiles,job_preferences,employments,profile_stats")
    }

    fun getLoadingVisibility() = loadingVisibility

    /**
     * Posts the server's regActionType to regActionLiveData for observers of getRegActionLiveData.
     */
    fun fetchRegRecovery() {
        loadingVisibility.set(View.VISIBLE)
        val app: MSApplication = MSApplication().from(context)
        val disposable = app.getApiService().getRegRecovery()
            .subscribeOn(app.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                loadingVisibility.set(View.GONE)
                // The whole result is serialized only so that it can be logged.
                val res = Gson().toJson(result)
                Logger.info("Response", res)
                getRegActionLiveData().setValue(result.regActionType)
            }) { error ->
                loadingVisibility.set(View.GONE)
                // An EOFException is treated as "no action" and posts null. Every other error goes
                // to CommonUtils.handleError and posts nothing, so observers see no new value.
                if (error is EOFException) {
                    getRegActionLiveData().setValue(null)
                } else {
                    CommonUtils.handleError(context, error)
                }
            }
        disposables?.add(disposable)
    }

    fun getRegActionLiveData(): MutableLiveData<String> {
        return regActionLiveData
    }

    fun getSourceQuery(): String? {
        return sourceQuery
    }


    fun getSourceTag(): String? {
        return sourceTag
    }


    fun getSourceLocation(): String? {
        return sourceLocation
    }

    fun getVerificationData(): VerificationData? {
        return verificationData
    }

    fun hideLoader() {
        loadingVisibility.set(View.GONE)
    }

    /**
     * Sends the login click to three analytics paths, then decides in a coroutine whether to open
     * the login screen.
     */
    fun navigateToLoginScreen() {
        eventData.eventValue = "click"
        eventData.source = "LANDING_SECTION"
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            context, "LOGIN", eventData, "WELCOME_SCREEN", ScreenTracker.getPreviousScreenName()
        )
        this.let {
            AnalyticsTrackingUtils.getInstance(context).trackClick(
                "welcome_screen", "login", ""
            )
        }
        val metaData = HashMap<String, String?>()
        val constant = AnalyticsKeys.Params
        metaData[constant.actionKey()] = constant.clickValue()

        // A new main-thread scope is created on each call. It is outside the CompositeDisposable,
        // so clearDisposables does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            // A missing stored token means the user still has to log in
            val tokenRes = withContext(Dispatchers.IO) {
                Gson().fromJson(
                    PrefsManager.getInstance(context).getString("user_token_data"),
                    OAuthTokenRes::class.java
                )
            }
            // When a token is stored, no screen is opened here and only the WelcomeLoginSelected
            // event is pushed.
            if (tokenRes == null) {
                FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
            }
            AnalyticsTrackingUtils.getInstance(context).pushEvent(
                "WelcomeLoginSelected", EventDataBuilder.forScreen(
                    "WELCOME_SCREEN"
                )
            )
        }
    }

    /**
     * Unlike login, registration opens RegistrationActivityV2 on every call, with no stored-token
     * check, and then pushes WelcomeRegisterSelected.
     */
    fun navigateToRegisterScreen() {
        eventData.eventValue = "click"
        eventData.source = "LANDING_SECTION"
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            context, "REGISTER", eventData, "WELCOME_SCREEN", ScreenTracker.getPreviousScreenName()
        )

        this.let {
            AnalyticsTrackingUtils.getInstance(context).trackClick(
                "welcome_screen", "register", ""
            )
        }

        context.startActivity(Intent(context, RegistrationActivityV2::class.java))
        AnalyticsTrackingUtils.getInstance(context).pushEvent(
            "WelcomeRegisterSelected", EventDataBuilder.forScreen(
                "WELCOME_SCREEN"
            )
        )
        val metaData = HashMap<String, String?>()
        val constant = AnalyticsKeys.Params
        metaData[constant.sourceKey()] = AnalyticsKeys.Sources.welcomeValue()
        metaData[constant.actionKey()] = constant.clickValue()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1005 returning RESULT_OK is handled; every other result is ignored.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            val constant = AnalyticsKeys.Params
            // The register-now event carries the source query, tag and location stored earlier
            // through the setters.
            AnalyticsTrackingUtils.getInstance(context).pushEvent(
                AnalyticsKeys.Events.registerNowEvent(),
                AnalyticsKeys().buildEventData(
                    constant.registerValue(),
                    constant.welcomeSourceValue(),
                    searchQuery = sourceQuery,
                    tag = sourceTag,
                    location = sourceLocation
                )
            )
            AnalyticsTrackingUtils.getInstance(context).logEvent(
                EventDataBuilder.forRegistration(
                    constant.registerValue()
                )
            )
            // The stored source values are passed in the order query, location, tag, which differs
            // from the order of the setters.
            ResumeRegisterActivity.start(context, null, false, sourceQuery, sourceLocation, sourceTag)
        }
    }

    fun onSearchClick(view: View) {
        eventData.eventValue = "click"
        eventData.source = "LANDING_SECTION"
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            context,
            "SEARCH_BAR",
            eventData,
            "WELCOME_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        AnalyticsTrackingUtils.getInstance(context).trackClick(
            "welcome_screen", "search", ""
        )
        // Opens the search screen with shouldOverrideActivity set to false, after both analytics
        // calls have run.
        FlutterNavigationActivity.openSearchScreen(
            context,
            fromScreen = "WELCOME_SCREEN",
            shouldOverrideActivity = false
        )
        AnalyticsTrackingUtils.getInstance(context).pushEvent(
            "WelcomeSearchSelected", EventDataBuilder.forScreen(
                "WELCOME_SCREEN"
            )
        )
    }

    fun onCountryClick(view: View) {
        // Uses request code 0, unlike the 1 used by fetchSiteData. The cast throws
        // ClassCastException unless the context is a BaseActivity.
        ChangeCountryActivity.start(context as BaseActivity, 0, false, "")
        AnalyticsTrackingUtils.getInstance(context).pushEvent(
            "WelcomeCountrySelected", EventDataBuilder.forScreen(
                "WELCOME_SCREEN"
            )
        )
    }

    fun onLanguageClick(view: View) {
        // Uses the same BaseActivity cast and request code 0 as the country picker.
        ChangeLanguageActivity.start(context as BaseActivity, 0, false)

        AnalyticsTrackingUtils.getInstance(context).pushEvent(
            "WelcomeLanguageSelected", EventDataBuilder.forScreen(
                "WELCOME_SCREEN"
            )
        )
    }

    fun onLoginClick(view: View) {
        navigateToLoginScreen()
    }

    fun onRegisterClick(view: View) {
        navigateToRegisterScreen()
    }

    /**
     * Sets "navigate_to_applied" in preferences, then plays the login sound on a new background
     * thread. The safe call skips playback when MediaPlayer.create returns null.
     */
    fun onLoggedIn() {
        PrefsManager.getInstance(context)
            .putBoolean("navigate_to_applied", true)
        Thread {
            var mp: MediaPlayer?

            mp = MediaPlayer.create(context, R.raw.login_sound)
            mp?.start()
        }.start()
    }

    /**
     * Disposes all tracked requests and nulls the container, so requests started afterwards are
     * neither tracked nor disposed.
     */
    fun clearDisposables() {
        disposeIfActive()
        disposables = null
    }

    fun setPendingMobile(pendingMobile: String?) {
        this.pendingMobile = pendingMobile
    }

    fun setPendingEmail(pendingEmail: String?) {
        this.pendingEmail = pendingEmail
    }

    fun getPendingMobile(): String? {
        return pendingMobile
    }

    fun getResumeParserLiveData(): MutableLiveData<ResumeParserGetIndianRollerRes> {
        return resumeParserLiveData
    }

    fun getPendingEmail(): String? {
        return pendingEmail
    }

    /**
     * Resolves an app link through ZalleDorHelper and routes on its isClean flag: a clean match
     * opens a job detail and any other result opens the job listing.
     */
    fun handleSeoDeepLink(appLinkString: String, prefixName: String, source: String, spl: String) {

        // The helper is created on first use; later calls reuse it but replace its listener.
        if (suggestionHelper == null) {
            suggestionHelper = ZalleDorHelper(
                context
            )
        }
        suggestionHelper?.setListener(object : SearchListener() {
            override fun onResults(
                searchQuery: String, locations: List<String?>, isClean: Boolean
            ) {

                // When isClean is true, the search type is set to "jd" before the job detail opens
                // with source "DEEPLINK".
                if (isClean) {

                    SessionStore.setSearchType("jd")

                    FlutterNavigationActivity.openJobDetailWithSource(
                        context,
                        searchQuery,
                        "DEEPLINK",
                        false,
                        "",
                        "WELCOME_SCREEN",
                        source,
                        spl
                    )
                } else {

                    // The search type "srp" is stored before the listing starts.
                    SessionStore.setSearchType("srp")

                    val args = Bundle()
                    args.putString(
                        /* key = */
                        "query",
                        /* value = */
                        searchQuery
                    )
                    // The locations key is added only when the list has entries. The joined text
                    // is trimmed of spaces, then of commas at both ends, so " Pune,Delhi, "
                    // becomes "Pune,Delhi".
                    if (locations.isNotEmpty()) {
                        args.putString(
                            /* key = */
                            "locations",
                            /* value = */
                            CommonUtils.listToString(locations.toMutableList()).trim().toString().trim(',')
                        )
                    }
                    JobListingActivity.launchJobListing(
                        context,
                        true,
                        args,
                        true,
                        searchQuery,
                        "SRP_SCREEN",
                        "WELCOME_SCREEN",
                        source,
                        spl
                    )
                }
            }
        })
            ?.searchAppLink(
                appLinkString,
                prefixName
            )
    }

    fun getLanguageVisibility(): ObservableInt {
        return languageVisibility
    }

    /**
     * Set lazily by handleSeoDeepLink and kept for later calls.
     */
    private var suggestionHelper: ZalleDorHelper? = null

    fun getOriginalUrlLiveData(): MutableLiveData<String> {
        return originalUrlLiveData
    }

    /**
     * Expands a short URL through the API and posts OriginalUrl to originalUrlLiveData. On error
     * only the loader is hidden and nothing is posted, so observers receive no value.
     */
    fun fetchLongUrl(shortUrl: String) {
        loadingVisibility.set(View.VISIBLE)
        val app: MSApplication =
            MSApplication().from(context)
        val disposable = app.getApiService().getLongUrl(shortUrl)
            .subscribeOn(app.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingVisibility.set(View.GONE)
                getOriginalUrlLiveData().setValue(response.OriginalUrl)
            }) {
                loadingVisibility.set(View.GONE)
            }
        disposables?.add(disposable)

    }


    fun getMagicCodeStatus(): String {
        return magicCodeStatus
    }

    /**
     * Returns the text between "seeker/" and "=?return_url" when both markers appear. For
     * ".../seeker/ABC123=?return_url=x" it returns "ABC123". Otherwise it returns the
     * "magicCodeIsNull" marker used for magicCodeStatus.
     */
    fun extractMagicCode(url: String): String {
        return when {
            url.contains(
                other = "seeker/",
                ignoreCase = true
            ) && url.contains(
                other = "=?return_url",
                ignoreCase = true
            ) -> {
                url.substringAfter(delimiter = "seeker/").substringBefore(
                    delimiter = "=?return_url"
                )
            }

            else -> {
                "magicCodeIsNull"
            }
        }
    }

    private fun openPlayStore(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        )
    }

    /**
     * With multi-language off, hides the language control and resets the stored "language" to
     * "en". With it on, the control is shown and the stored language is left alone.
     */
    fun updateLanguageVisibility() {
        if (CommonUtils.isMultiLanguageEnabled(context)) languageVisibility.set(View.VISIBLE) else {
            languageVisibility.set(View.GONE)
            PrefsManager.getInstance(context).putString("language", "en")
        }
    }

    fun setVerificationData(verificationData: VerificationData?) {
        this.verificationData = verificationData
    }

    /**
     * Reads the "forceUpdate" site property as JSON and may show one update dialog. Both dialogs
     * and the store intent use the context passed in, which shadows the class property.
     */
    fun checkForceUpdate(context: Context) {
        var forceUpdateModel: ForceUpdateModel? = null
        val siteProp: SiteProp? = CommonUtils.getSiteProp("forceUpdate")
        // A missing or empty property leaves the model null, so no dialog is shown. Malformed JSON
        // throws here and is caught and printed below.
        try {
            if (siteProp != null && !siteProp.value.isNullOrEmpty()) {
                forceUpdateModel = Gson().fromJson(
                    siteProp.value!!,
                    ForceUpdateModel::class.java
                )
            }
            if (forceUpdateModel != null) {
                // Only the choice-dialog branch sets the soft-update flag, so the single-button
                // dialog can appear again on later calls.
                if (!SessionStore.isSoftUpdateShown()) {
                    // The constant 33000266 is compared with both limits. With softUpdateTill
                    // 33000100 and currentVersion 33000300, the first test holds and the dialog
                    // with "No thanks" is shown. With softUpdateTill 33000500, the else branch
                    // shows the dialog with only an Update button. With softUpdateTill 33000100
                    // and currentVersion 33000200, neither branch runs.
                    if (33000266L >= forceUpdateModel.softUpdateTill && 33000266L < forceUpdateModel.currentVersion) {

                        SessionStore.setSoftUpdateShown(true)

                        DialogUtils.showUpdateChoiceDialog(
                            context,
                            context.getString(R.string.new_version_available),
                            forceUpdateModel.updateMessage.toString(),
                            context.resources.getString(R.string.no_thanks),
                            context.resources.getString(R.string.update),
                            true,
                            { openPlayStore(context) }
                        )
                    } else if (33000266L < forceUpdateModel.softUpdateTill) {
                        DialogUtils.showUpdateDialog(
                            context,
                            context.getString(R.string.new_version_available),
                            forceUpdateModel.updateMessage.toString(),
                            context.resources.getString(R.string.update),
                            false
                        ) { openPlayStore(context) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchSiteData(countryCode: String) {
        // The call does nothing unless no country has been selected yet or no current site is
        // stored.
        val foundInSharedPref: Boolean =
            PrefsManager.getInstance(context).getBoolean("isCountrySelected", false)!!
        if (!foundInSharedPref || CommonUtils.getCurrentSite(context) == null) {
            showLoader()
            SiteRepository.fetchAllSites(context, object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    hideLoader()
                    // The result is cast to MutableList<Site>. The first site whose default
                    // iso_code matches countryCode, ignoring case, wins and the loop breaks. When
                    // no site matches, nothing is stored.
                    for (site in result as MutableList<Site>) {
                        if (countryCode.equals(site.default_country_details.iso_code, ignoreCase = true)) {
                            val siteJson = Gson().toJson(site)
                            PrefsManager.getInstance(context).putString("site_data", siteJson)
                            // Runs only after site_data is written, and is followed by
                            // resetApiService, so the session site and the API service are
                            // refreshed after the new site is stored.
                            SessionStore.setCurrentSite(CommonUtils.getCurrentSite(context))
                            MSApplication().from(context).resetApiService()
                            var userLocation = ""
                            // userLocation is the name of the site's first language entry, or
                            // empty when the site lists none.
                            if (site.default_country_details.lang != null && !site.default_country_details.lang.isEmpty()) {
                                userLocation = site.default_country_details.lang[0].name ?: ""
                            }
                            PrefsManager.getInstance(context).putString("userLocation", userLocation)

                            // Only a WelcomeActivity context is told to update its default
                            // location.
                            if (context is WelcomeActivity) context.updateDefaultLocation()
                            break
                        }
                    }

                    val countrySelected: Boolean =
                        PrefsManager.getInstance(context).getBoolean("isCountrySelected", false)!!
                    // If no country has been selected yet, the country picker opens with request
                    // code 1, whether or not a site matched.
                    if (!countrySelected) ChangeCountryActivity.start(
                        context as BaseActivity,
                        1,
                        false, ""
                    )
                }

                override fun onError(throwable: Throwable?) {
                    hideLoader()
                    val foundInSharedPref: Boolean =
                        PrefsManager.getInstance(context).getBoolean("isCountrySelected", false)!!
                    // On failure, the picker opens only when no country has been selected.
                    if (!foundInSharedPref) ChangeCountryActivity.start(
                        context as BaseActivity,
                        1,
                        false, ""
                    )
                }
            })
        }
    }

    fun setSourceQuery(s: String?) {
        this.sourceQuery = s
    }

    fun setSourceTag(s: String?) {
        this.sourceTag = s
    }

    fun setSourceLocation(s: String?) {
        this.sourceLocation = s
    }

    fun showLoader() {
        loadingVisibility.set(View.VISIBLE)
    }

    /**
     * Exchanges a magic code for an OAuth token, stores the token and routes on flow.
     * "regRecovery" and "deepLink" have their own branches, and any other value, including the
     * default "", opens home.
     */
    fun loginWithMagicCode(
        magicCode: String,
        appLinkString: String? = null,
        category: String? = null,
        flow: String = "",
        pushNotificationId: String = ""
    ) {

        loadingVisibility.set(View.VISIBLE)

        val app: MSApplication =
            MSApplication().from(context)
        val disposable = app.getApiService().loginWithMagicCode(magicCode)
            .subscribeOn(app.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->

                loadingVisibility.set(View.GONE)

                val result = Gson().toJson(res)

                // Stores the full token JSON plus its parts: the access token (empty when null), a
                // UUID decoded from the token, and the expiry. navigateToLoginScreen later reads
                // "user_token_data" to skip opening the login screen.
                PrefsManager.getInstance(context).putString(
                    "user_token_data", result
                )
                PrefsManager.getInstance(context).putString(
                    "user_token_value", res.access_token ?: ""
                )
                NativeChannelHelper.saveAuthData(
                    res.access_token ?: "", res.token_type,
                    res.expires_in, res.scope, res.jti
                )
                PrefsManager.getInstance(context).putString(
                    "user_uuid", CommonUtils.decodeToken(res.access_token)
                )
                PrefsManager.getInstance(context).putString(
                    "user_expire_time", res.expires_in.toString()
                )
                // The API service is rebuilt only after every token value has been stored.
                MSApplication().from(context).resetApiService()

                when (flow) {
                    "regRecovery" -> {
                        // After 100 ms this starts fetchPendingActions, which leads on to
                        // fetchRegRecovery and regActionLiveData.
                        val handler = Handler()
                        handler.postDelayed({
                            fetchPendingActions()
                        }, 100)
                    }
                    "deepLink" -> {
                        HomeActivity.setDeepLinkLaunch(
                            true
                        )
                        // With a null appLinkString no activity is started here, but onLoggedIn
                        // still runs. A non-empty URI path is stored before HomeActivity starts.
                        appLinkString?.let {
                            val uri: Uri = Uri.parse(it)
                            val path = uri.path
                            if (!path.isNullOrEmpty()) CommonUtils.setDeepLinkPath(path)
                            HomeActivity.startDeepLinkActivity(context, appLinkString, category ?: "", pushNotificationId)

                        }


                        onLoggedIn()
                    }
                    else -> {

                        HomeActivity.start(context, true)

                        onLoggedIn()
                    }
                }
            }) { e ->
                loadingVisibility.set(View.GONE)
                try {
                    // Only errors of type HttpException show a message, and both branches show the same
                    // one. Other error types show nothing.
                    if (e is HttpException) {
                        val response: String? = e.code().toString()
                        if (response == "400") {
                            CommonUtils.showMessage(
                                context,
                                context.getString(R.string.something_went_wrong_autologin),
                                false,
                                SessionStore.AlertStatus.FAIL
                            )
                        } else {
                            CommonUtils.showMessage(
                                context,
                                context.getString(R.string.something_went_wrong_autologin),
                                false,
                                SessionStore.AlertStatus.FAIL
                            )
                        }
                    }
                } catch (exception: Exception) {
                    CommonUtils.showMessage(
                        context,
                        context.getString(R.string.something_went_wrong_autologin),
                        false,
                        SessionStore.AlertStatus.FAIL
                    )
                }
                // Every failure resets the status to the marker, after any error message has been
                // shown.
                setMagicCodeStatus("magicCodeIsNull")
            }
        disposables?.add(disposable)
    }

    fun setMagicCodeStatus(magicCodeStatus: String) {
        this.magicCodeStatus = magicCodeStatus
    }

    /**
     * Dispose is skipped when the container is already null or disposed.
     */
    private fun disposeIfActive() {
        if (disposables != null && !disposables!!.isDisposed()) disposables!!.dispose()
    }

}
