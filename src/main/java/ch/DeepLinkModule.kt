/*
 * Turns an incoming link into app navigation. onDeepLink records the link and its first path
 * segment, stores its tracking values in SessionStore and rebuilds it through buildTrackedLink.
 * handleStoredLink then either exchanges a magic code found in the link for a login token, or
 * dispatches on the first segment to job detail, search results, job alerts, profile, email
 * verification, short-URL expansion or an in-app WebView. Network calls go through the
 * application's API service as RxJava streams observed on the main thread, and every subscription
 * is added to one CompositeDisposable. The fields url, firstSegment, prefixName, source and spl
 * are shared between these steps, so onDeepLink must run before handleStoredLink, and reset puts
 * them back to their defaults. Registration recovery chains loadPendingActions, which builds the
 * VerificationData, into fetchRegRecovery, whose regActionType then chooses between resume
 * registration, profile building and the verification flow.
 */
package ch

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import zalledor.ZalleDorHelper
import zalledor.SearchListener
import app.calratro.NativeChannelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jobs.request.UuidEmailRequest
import app.jobs.request.ResponseListener
import pg.PendingActionsListener
import app.startup.Logger
import app.profile4.ProfileFetcher
import activitybase.BaseActivity
import app.config2.SessionStore
import java.io.EOFException
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.URLDecoder
import java.util.Locale

/**
 * One instance holds the state of a single link at a time; onDeepLink and parseAppLink overwrite
 * the fields below, and callers read them back through the getters.
 */
class DeepLinkModule {

    /**
     * Compared with the link's last path segment in onDeepLink; a match opens the link in-app and
     * finishes the current Flutter activity.
     */
    private val APP = "zuno"
    /**
     * The raw string last passed to onDeepLink, stored even when its scheme is rejected and url
     * keeps its previous value.
     */
    private var deeplink: String? = ""
    /**
     * Set by onDeepLink only for http, https or the two app schemes, then replaced in parseAppLink
     * by buildTrackedLink's result when that result is non-empty.
     */
    private var url: String? = ""
    /**
     * Holds either a magic code or the sentinel "magicCodeIsNull"; handleStoredLink compares
     * against this exact text, and reset and a failed authentication restore it. A null also
     * passes that check, but the safe calls there then do nothing.
     */
    private var prefixName: String? = "magicCodeIsNull"
    /**
     * First path segment of the link; routeDeepLink lowercases it to pick a handler, and
     * fetchProfileDetails reads UTM values only when it is non-empty.
     */
    private var firstSegment: String? = ""
    /**
     * source and spl come from the caller of onDeepLink and are assigned after parsing;
     * resolveShortUrl passes them back in when it re-enters onDeepLink with the expanded link.
     */
    private var source: String? = ""
    private var spl: String? = ""

    /**
     * Collects the disposables of every API call made here (reg recovery, magic-code login, resume
     * parsing, short-URL lookup).
     */
    private var subscriptions: CompositeDisposable? = CompositeDisposable()

    /**
     * Created on first use and reused afterwards; each call replaces its listener before starting
     * a request.
     */
    private var homeHelper: ProfileFetcher? = null

    /**
     * Created with the context of its first use; later calls keep that helper even when they pass
     * a different context.
     */
    private var verifyHelper: UuidEmailRequest? = null
    /**
     * Created with the first context passed to resolveAppLink and then reused, with a new listener
     * set on each call.
     */
    private var pushHelper: ZalleDorHelper? = null
    /**
     * Built by loadPendingActions from the profile response and handed to the verification flow
     * when reg recovery answers VERIFICATION.
     */
    private var verification: VerificationData? = null

    /**
     * Last action type returned by reg recovery; fetchProfileDetails reads it to choose resume
     * registration over profile building.
     */
    private var regActionType: String = ""
    /**
     * Asks the server which registration step is still open and opens the screen for it. The five
     * profile steps go through fetchProfileDetails, VERIFICATION starts the verification flow with
     * the stored VerificationData, and any other type only hides the progress indicator.
     */
    fun fetchRegRecovery(context: Context) {
        showProgress(context, true)
        // Resolves the application object from the global context to reach its API service and the
        // scheduler the request is subscribed on.
        val application = MSApplication().getAppFrom(MSApplication.getContext())
        application.apiService()
            .getRegRecovery()
            .subscribeOn(application.scheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showProgress(context, false)
                    // The response is serialised with Gson only to log it.
                    val string = Gson().toJson(it)
                    Logger.debug("Response", string)
                    // Stored before branching because fetchProfileDetails reads it later; a null
                    // type becomes the text "null" and matches no branch below.
                    regActionType = it.regActionType.toString()
                    // RESUME, EDUCATION, JOB_PREFERENCE, EMPLOYMENT and BASIC_DETAILS all take the
                    // same path; fetchProfileDetails then separates RESUME from the rest by
                    // reading regActionType.
                    when (it.regActionType) {
                        "RESUME" -> {
                            fetchProfileDetails(context)
                        }

                        "EDUCATION" -> {
                            fetchProfileDetails(context)
                        }

                        "JOB_PREFERENCE" -> {
                            fetchProfileDetails(context)
                        }

                        "EMPLOYMENT" -> {
                            fetchProfileDetails(context)
                        }

                        "BASIC_DETAILS" -> {
                            fetchProfileDetails(context)
                        }

                        "VERIFICATION" -> {
                            // The verification flow starts only when the context is one of the two
                            // Flutter activities; any other context leaves the screen unchanged.
                            when (context) {
                                is FlutterLaunchActivity -> {
                                    ProfileBuildingActivity2.startVerificationFlow(
                                        context,
                                        false, getVerification(), false)
                                }

                                is FlutterNavigationActivity -> {
                                    ProfileBuildingActivity2.startVerificationFlow(
                                        context,
                                        false, getVerification(), false)
                                }
                            }
                        }
                    }
                },
                {
                    showProgress(context, false)
                    // An EOFException from the call is treated as having nothing to recover and
                    // opens the home screen; every other error goes to the shared API error
                    // handler.
                    if(it is EOFException){
                        HomeActivity.startHomeActivity(MSApplication.getContext(), true)
                    }else{
                        handleApiError(MSApplication.getContext(), it)
                    }
                }
            )
            .also {
                // Keeps the subscription in the shared composite together with the other calls of
                // this class.
                subscriptions?.add(it)
            }
    }

    fun getRegActionType(): String {
        return regActionType
    }

    fun setRegActionType(type: String) {
        regActionType = type
    }

    fun getVerification(): VerificationData? {
        return verification
    }

    /**
     * Lets a caller supply the data the VERIFICATION branch of fetchRegRecovery passes on.
     */
    fun setVerification(verification: VerificationData?) {
        this.verification = verification
    }

    // Logs in with the stored magic code if there is one, otherwise routes the link directly
    fun handleStoredLink(context: Context) {
        // prefixName holds a code only when parseAppLink found "seeker/" and "=?return_url" in the
        // link.
        if (prefixName != "magicCodeIsNull") {
            // A reg-recovery link is authenticated with a null url, so success continues with
            // loadPendingActions instead of reopening the link.
            if (url.orEmpty().contains("regRecovery")) {
                prefixName?.let { authenticateDeepLink(it, null, null, "regRecovery","",context,"") }
            } else {
                prefixName?.let { authenticateDeepLink(it, url, firstSegment, "deepLink","",context,"") }
            }
        } else {
            // Without a magic code the link is routed straight away, without a login step.
            routeDeepLink(context)
        }
    }

    /**
     * Works out a tracking route label from the link's query, then dispatches on the first path
     * segment. Nothing happens when url or firstSegment is empty.
     */
    private fun routeDeepLink(context: Context) {
        var route = ""
        if(!url.isNullOrEmpty() && !firstSegment.isNullOrEmpty()){
            getSiteData(MSApplication.getContext())
            // Unregistered parameters must be allowed, otherwise UrlQuerySanitizer keeps none of
            // the link's query values.
            val sanitizedUrl = UrlQuerySanitizer()
            sanitizedUrl.setAllowUnregisteredParamaters(true)
            sanitizedUrl.parseUrl(url)

            val splFromUrl = if (sanitizedUrl.hasParameter("spl")) sanitizedUrl.getValue("spl") else ""
            // An explicit source parameter wins; underscores become spaces, so "a_b" becomes "a
            // b".
            route = if (sanitizedUrl.hasParameter("source")) sanitizedUrl.getValue("source").replace("_", " ") else ""

            var splTracker = ""
            // utm_source is passed to getSourceLabel along with spl when the route is taken from
            // spl.
            if (sanitizedUrl.hasParameter("utm_source")) splTracker = sanitizedUrl.getValue("utm_source")
            val utmCampaign: String = if (sanitizedUrl.hasParameter("utm_campaign")) sanitizedUrl.getValue("utm_campaign") else ""
            val utmMedium: String = if (sanitizedUrl.hasParameter("utm_medium")) sanitizedUrl.getValue("utm_medium") else ""
            val returnUrl: String = if (sanitizedUrl.hasParameter("return_url")) sanitizedUrl.getValue("return_url") else ""
            // Fallback order when no source is given: a label derived from spl, then a label from
            // the link's form. An app-scheme link whose text after "seeker/" contains
            // "job-details" gives "MSITE_JD_TO_APP", any other app-scheme link "Direct", a link
            // containing "/amp/" "AMP_SEO", and the rest "SEO".
            if (route.isEmpty()) {
                if (splFromUrl.isNotEmpty()) {
                    route = getSourceLabel(splFromUrl,splTracker)
                } else {
                        val urlStr = url.orEmpty()
                        route = when {
                            urlStr.contains("monsterseeker://") || urlStr.contains("founditseeker://") -> {
                                if (firstSegment == "seeker") {
                                    val parts = urlStr.split("seeker/")
                                    if (parts.size > 1 && parts[1].contains("job-details"))
                                        "MSITE_JD_TO_APP" else "Direct"
                                } else "Direct"
                            }
                            urlStr.contains("/amp/") -> "AMP_SEO"
                            else -> "SEO"
                        }
                }
            }
            // Locale.ENGLISH keeps the lowercase mapping independent of the device locale, so
            // "SRP" always matches "srp".
            when (firstSegment?.lowercase(Locale.ENGLISH)) {
                "seeker" -> {
                    routeSeekerLink(route,splFromUrl,sanitizedUrl,context)
                }

                "srp" -> {
                    // Only parameters with non-empty values go into the bundle. Unlike
                    // handleDeepLinkBadRequest, query and locations keep their underscores here,
                    // and salary and experience ranges are not read.
                    val bundle = Bundle()

                    val query = if (sanitizedUrl.hasParameter("query")) sanitizedUrl.getValue("query") else ""
                    if (query.isNotEmpty()) {
                        bundle.putString("query", query)
                    }
                    val locations = if (sanitizedUrl.hasParameter("locations")) sanitizedUrl.getValue("locations") else ""
                    val functions = if (sanitizedUrl.hasParameter("functions")) sanitizedUrl.getValue("functions") else ""
                    if (functions.isNotEmpty()) {
                        bundle.putString("functions", functions)
                    }
                    val industries = if (sanitizedUrl.hasParameter("industries")) sanitizedUrl.getValue("industries") else ""
                    if (industries.isNotEmpty()) {
                        bundle.putString("industries", industries)
                    }
                    if (locations.isNotEmpty()) {
                        // The single locations value is wrapped in a list so it goes through the
                        // same comma-join as multi-value locations, with one trailing comma
                        // trimmed.
                        val list = ArrayList<String>()
                        list.add(locations)
                        bundle.putString("locations", joinWithComma(list).trim().trimEnd(','))
                    }

                    val sort = if (sanitizedUrl.hasParameter("sort")) sanitizedUrl.getValue("sort") else ""
                    if (sort.isNotEmpty()) {
                        bundle.putString("sort", sort)
                    }

                    var jobTypes = ""
                    if (sanitizedUrl.hasParameter("jobTypes")) {
                        // Underscores become spaces, for example "full_time" becomes "full time".
                        jobTypes = sanitizedUrl.getValue("jobTypes").toString().replace("_", " ")
                    }
                    if (jobTypes.isNotEmpty()) {
                        bundle.putString("jobTypes", jobTypes)
                    }

                    if (sanitizedUrl.hasParameter("prefillSearchForm")) {
                        val prefillSearchForm = sanitizedUrl.getValue("prefillSearchForm")
                        if (!prefillSearchForm.isNullOrEmpty()) {
                            bundle.putString("prefillSearchForm", prefillSearchForm)
                        }
                    }
                    // The search screen receives the derived route and the raw spl as its tracking
                    // values.
                    FlutterNavigationActivity.openSrpWithBundle(context, true, bundle, false, query, route, splFromUrl)
                }
                "search", "amp", "job" -> {
                    val appLinkString = url.orEmpty()
                        .replace("monsterseeker://", "https://www.")
                        .replace("founditseeker://", "https://www.")
                    resolveAppLink(appLinkString, firstSegment.orEmpty(), route,splFromUrl,context)
                }
                "create-free-job-alert", "create-free-job-alert.html" -> {
                    // Creating a job alert needs a signed-in user, so the event is queued with an
                    // empty job id.
                    initNavigateEvent("create_job_alert", "",context)
                }
                "rio" -> {
                    // Only "/verify-email/" links are handled under this segment, matched
                    // case-insensitively; other links here do nothing.
                    if (url.orEmpty().contains("/verify-email/", true)) {
                        handleVerifyEmail(context)
                    }
                }
                "surl" -> {
                    // substringAfter returns the whole string when "surl/" is missing, so the
                    // lookup then receives the full url.
                    val shortUrl = url?.substringAfter("surl/")
                    if(!shortUrl.isNullOrEmpty())
                        resolveShortUrl(shortUrl,context)
                }
                "dashboard","home" -> {
                    // Home and dashboard links only check whether the link belongs to the
                    // configured site's country.
                    checkCountryChange(true,"",context)

                }
                else -> {
                    // Install-app links are ignored here.
                    if (url.orEmpty().contains("install-app")) {
                        return
                    }
                    // Final fallback: open the site's own pages in WebView
                    if (firstSegment != "cart" && firstSegment != "pre-fill-cart") {
                        if (!url.isNullOrEmpty()) {
                            if (!url.equals("null", true) && !firstSegment.isNullOrEmpty()) {
                                val finalUrl = url
                                    ?.replace("monsterseeker://", "https://www.")
                                    ?.replace("founditseeker://", "https://www.")
                                if (Uri.parse(finalUrl).host?.removePrefix("www.") == getSiteData(MSApplication.getContext())?.domain?.removePrefix("www."))
                                    WebViewActivity.openUrlWithTitleAndFlag(context, finalUrl, "", false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only for signed-out users: it queues a LoginNavigateEvent for this key and job id so
     * navigation can resume after login, and sends the user to the login route when no stored
     * token is found. Signed-in users see nothing happen here.
     */
    private fun initNavigateEvent(key: String, jobId: String,context: Context) {
        if (!isLoggedIn()) {
            // not login for seeker
            SessionStore.setLoginNavigateEvent(LoginNavigateEvent(key))
            // Reads back the event stored just above and sets from to 3 and the job id on it.
            SessionStore.getLoginNavigateEvent()!!.from = 3
            SessionStore.getLoginNavigateEvent()!!.jobId = jobId
            // getUserToken runs on Dispatchers.IO and its result is checked back on the main
            // dispatcher, where the activity can be started.
            CoroutineScope(Dispatchers.Main).launch {
                val tokenData = withContext(Dispatchers.IO) {
                    getUserToken(context)
                }
                if (tokenData == null) {
                    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                }
            }
        }
    }
    /**
     * Combines the spl type and trigger with no separator and maps the pair to a mailer category.
     * For example "Acq" and "Job_Alert" give "AcqJob_Alert", which becomes "job alert mailer"; any
     * pair not listed becomes "other sources".
     */
    private fun trackMailerSource(splType: String, keyword: String) {
        val mailerCategory = splType + keyword

        val category = when (mailerCategory) {
            "BrandJob_Alert",
            "Resume_UploadJob_Alert",
            "Job_ApplyJob_Alert",
            "Job_ApplyAuto_Mailer",
            "Profile_UpdateJob_Alert",
            "AcqJob_Alert" -> "job alert mailer"

            "AcqAuto_Mailer",
            "Resume_UploadManual_Mailer",
            "BrandAuto_Mailer",
            "AcqManual_Mailer",
            "Job_ApplyManual_Mailer",
            "BrandManual_Mailer",
            "Resume_UploadAuto_Mailer" -> "other mailers"

            "Profile_UpdateManual_Mailer",
            "Profile_UpdateAuto_Mailer" -> "profile targeted mailer"

            else -> "other sources"
        }

        // The category is kept in SessionStore for later reads.
        SessionStore.setMailerCategory(category)
    }

    /**
     * Opens the change-country screen when the link does not contain the configured site's country
     * name with its dots removed. Nothing happens when no site data is stored, and the context
     * must be a BaseActivity for the cast below.
     */
    private fun checkCountryChange(dashboardFlag: Boolean,memberIdFromLogin:String,context: Context) {
        val siteNameFromPref = getSiteData(MSApplication.getContext())
        if(siteNameFromPref != null){
            val siteName = getCountryFromDomain(siteNameFromPref.domain.toString()).toString().replace(".","")
            var urlChk: Boolean? = null
            if (url != null) {
                 urlChk = url!!.contains(siteName)
            }
            if(urlChk!! == false){
                ChangeCountryActivity.start(context as BaseActivity, 0, false, "")
            }
        }
    }

    //AppLink
    private fun parseAppLink() {
        // The magic code is taken from the raw link before it is rewritten, since the rebuilt link
        // starts with the return_url value instead.
        prefixName = url?.let { extractReturnUrl(it) }
        // An empty result (no return_url, an empty url or a decoding error) leaves url and
        // firstSegment as onDeepLink set them.
        val trackedUrl = buildTrackedLink(url)
        if (!trackedUrl.isNullOrEmpty()) {
            url = trackedUrl
            val uri = Uri.parse(url)
            val path = uri.path
            if (!path.isNullOrEmpty()) {
                // firstSegment then reflects the return_url target rather than the wrapper link.
                firstSegment = getPathPrefix(path)
            }
        }
    }

    /**
     * Splits the url on "seeker/" and checks the remainder in this order: job-details, job-alerts,
     * profile, then registration and regOptedOut=true. The first match wins, so a remainder
     * containing both "job-alerts" and "profile" is treated as a job alert.
     */
    private fun routeSeekerLink(
        route: String,
        splFromUrl: String?,
        sanitizedUrl: UrlQuerySanitizer,context: Context
    ) {
        val parts = url?.split("seeker/")
        // A url without "seeker/" splits into one part and nothing is opened.
        if (parts!!.size > 1) {
            when {
                parts[1].contains("job-details") -> {
                    // Marks the landing page as job detail before the screen opens.
                    SessionStore.setDeepLinkPage("jd")
                    val sanitizedUrl = UrlQuerySanitizer()
                    sanitizedUrl.setAllowUnregisteredParamaters(true)
                    sanitizedUrl.parseUrl(url)

                    val jobId = if(sanitizedUrl.hasParameter("id"))  sanitizedUrl.getValue("id") else ""
                    val isAutoApply = if (sanitizedUrl.hasParameter("autoApply")) sanitizedUrl.getValue("autoApply") else ""
                    // The job id is recorded only when a deep-link source has already been stored.
                    if (SessionStore.getDeepLinkSource().isNotEmpty()) {
                        SessionStore.setDeepLinkJobId(jobId.toString())
                    }
                    // autoApply="true", in any case, opens the job with auto-apply on and the
                    // welcome screen as origin; any other value opens it normally with the home
                    // screen as origin.
                    if (isAutoApply.isNotEmpty() && isAutoApply.equals("true",true)) {
                        FlutterNavigationActivity.openJobDetailWithSource(context, jobId, "DEEPLINK", true,"",
                            "WELCOME_SCREEN",route.orEmpty(),splFromUrl.orEmpty())
                    } else {
                        FlutterNavigationActivity.openJobDetailWithSource(context, jobId, "DEEPLINK", false,"",
                            "HOME_SCREEN",route.orEmpty(),splFromUrl.orEmpty())
                    }
                }

                parts[1].contains("job-alerts") -> {
                    val sanitizedUrl = UrlQuerySanitizer()
                    sanitizedUrl.setAllowUnregisteredParamaters(true)
                    sanitizedUrl.parseUrl(url)
                    val jobId = if (sanitizedUrl.hasParameter("id")) sanitizedUrl.getValue("id") else ""
                    // Updating a job alert also needs a signed-in user, so it is queued with the
                    // alert's id.
                    initNavigateEvent("update_job_alert", jobId ,context)
                }

                parts[1].contains("profile") -> {
                    // Marks the landing page as profile and queues the profile event for
                    // signed-out users.
                    SessionStore.setDeepLinkPage("profilepage")
                    initNavigateEvent("profile", "" ,context)
                }

                else -> {
                    when {
                        parts[1].contains("registration") -> {
                            val sanitizedUrl = UrlQuerySanitizer()
                            sanitizedUrl.setAllowUnregisteredParamaters(true)
                            sanitizedUrl.parseUrl(url)
                            // A registration link triggers the country check only when it carries
                            // an edgeToken.
                            if (sanitizedUrl.hasParameter("edgeToken")) {
                                val edgeToken = sanitizedUrl.getValue("edgeToken")
                                checkCountryChange(false,edgeToken,context)
                            }
                        }
                        // Opt-out links open in the WebView as-is.
                        parts[1].contains("regOptedOut=true") -> {
                            WebViewActivity.openUrlWithTitleAndFlag(context, url,"",false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exchanges the magic code for an access token, stores it, then continues by type:
     * "regRecovery" loads pending actions, "deepLink" reopens the link through HomeActivity, and
     * any other type opens home. The url, firstSegment and source parameters shadow the fields of
     * the same name.
     */
    private fun authenticateDeepLink(
        magicCode: String,
        url: String?,
        firstSegment: String?,
        type: String,
        source: String,context: Context,spl:String
    ) {
        showProgress(context, true)
        val application = MSApplication().getAppFrom(MSApplication.getContext())
        application.apiService()
            .authenticateMagicCode(magicCode)
            .subscribeOn(application.scheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    showProgress(context, false)
                    // The whole token response is saved as JSON; the access token, uuid and expiry
                    // are then also saved under their own keys.
                    val userTokenData = Gson().toJson(res)
                    MonsterPreferences.getInstance(MSApplication.getContext()).storeString("user_token_data", userTokenData)

                    // A missing access token is stored as an empty string here and in the
                    // preferences below.
                    SessionStore.setAccessToken(res.access_token ?: "")
                    NativeChannelHelper.saveAuthData(
                        res.access_token ?: "",
                        res.token_type,
                        res.expires_in,
                        res.scope,
                        res.jti
                    )
                    MonsterPreferences.getInstance(context).storeString("user_token_value", res.access_token ?: "")
                    MonsterPreferences.getInstance(MSApplication.getContext()).storeString("user_token_data", userTokenData)
                    // The user uuid is read out of the access token itself.
                    MonsterPreferences.getInstance(MSApplication.getContext()).storeString("user_uuid", getUuidFromToken(res.access_token))
                    MonsterPreferences.getInstance(MSApplication.getContext()).storeString("user_expire_time", res.expires_in.toString())

                    // Called only after every token value has been saved.
                    MSApplication().getAppFrom(MSApplication.getContext()).checkApiCreationWithProfile()
                    if (type == "regRecovery") {
                        // The no-argument Handler uses the current thread's looper, which is the
                        // main one here because of observeOn; the 100 ms delay runs the next step
                        // after the token is in place.
                        Handler().postDelayed({
                            loadPendingActions(context)
                        }, 100)
                    } else if (type == "deepLink") {
                        HomeActivity.setAppInForeground(true)
                        if(url != null){
                            // The path prefix is computed again from the url passed in, so the
                            // reopened activity gets its own flag rather than the field
                            // firstSegment.
                            val path = Uri.parse(url).path
                            var getFlag = ""
                            if(!path.isNullOrEmpty()){
                                getFlag = getPathPrefix(path)
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                Log.e("this","4 $url")
                                Log.e("this","4 $getFlag")
                                HomeActivity.startDeepLinkActivity(context,url,getFlag,source)
                            }, 100)
                        }

                    } else {
                        HomeActivity.startHomeActivity(MSApplication.getContext(), true)
                    }
                },
                {
                    showProgress(context, false)
                    try {
                        if (it is HttpException) {
                            // Only HTTP 400 is treated as a rejected code and falls back to
                            // opening the link without login; other HTTP codes show the auto-login
                            // failure toast, and non-HTTP errors show nothing.
                            if (it.code().toString() == "400") {
                                if (url != null) {
                                    handleDeepLinkBadRequest(url, source, context)
                                }
                            } else {
                                showToast(
                                    context,
                                    context.getString(R.string.something_went_wrong_autologin),
                                    false,
                                    SessionStore.AlertStatus.FAIL
                                )
                            }
                        }
                    } catch (e: Exception) {
                        showToast(
                            context,
                            context.getString(R.string.something_went_wrong_autologin),
                            false,
                            SessionStore.AlertStatus.FAIL
                        )
                    }

                    // Clearing the code makes a later handleStoredLink route the link directly
                    // instead of retrying the login.
                    prefixName = "magicCodeIsNull"
                }
            ).also { subscriptions?.add(it) }
    }

    // The magic code was rejected: open the linked job or search page without logging in
    private fun handleDeepLinkBadRequest(url: String, source: String, context: Context) {
        // Only seeker job-detail links and srp links are handled; the context must be a
        // FlutterLaunchActivity, because it is finished before the next screen opens.
        var splParam = ""
        var sourceParam = ""
        val path = Uri.parse(url).path
        val sanitizer = UrlQuerySanitizer()
        sanitizer.setAllowUnregisteredParamaters(true)
        sanitizer.parseUrl(url)

        // An empty path opens nothing and shows no message.
        if (!path.isNullOrEmpty()) {
            val getFlag = getPathPrefix(path).lowercase(Locale.ENGLISH)

            if (getFlag == "seeker") {
                val parts = url.split("seeker/")
                // Other seeker pages are dropped here.
                if (parts.size > 1 && parts[1].contains("job-details")) {
                    SessionStore.setDeepLinkPage("jd")
                    val jobId: String? = if (sanitizer.hasParameter("id")) sanitizer.getValue("id") else ""
                    val autoApply: String? = if (sanitizer.hasParameter("autoApply")) sanitizer.getValue("autoApply") else ""
                    if (sanitizer.hasParameter("spl")) {
                        splParam = sanitizer.getValue("spl")
                    }
                    if (sanitizer.hasParameter("source")) {
                        sourceParam = sanitizer.getValue("source").replace("_", " ")
                    }
                    if (SessionStore.getDeepLinkSource().isNotEmpty()) {
                        SessionStore.setDeepLinkJobId(jobId.toString())
                    }
                    val utmMedium = if (sanitizer.hasParameter("utm_medium")) sanitizer.getValue("utm_medium") else ""
                    // Priority: autoApply=true first (marking auto-apply pending in HomeActivity),
                    // then utm_medium=email, which goes to openJobDetailScreen with the medium,
                    // and otherwise a plain job-detail open.
                    if (!autoApply.isNullOrEmpty() && autoApply.equals("true", true)) {
                        if (jobId != null) {
                            HomeActivity.setAutoApplyPending(true)
                            (context as FlutterLaunchActivity).finish()
                            FlutterNavigationActivity.openJobDetailWithSource(context, jobId, "DEEPLINK", true, "",
                                "HOME_SCREEN", sourceParam, splParam)
                        }
                    } else if (utmMedium == "email") {
                        if (jobId != null) {
                            (context as FlutterLaunchActivity).finish()
                            FlutterNavigationActivity.openJobDetailScreen(context, jobId, utmMedium, "DEEPLINK",
                                false, "", "HOME_SCREEN", sourceParam, splParam)
                        }
                    } else if (jobId != null) {
                        (context as FlutterLaunchActivity).finish()
                        FlutterNavigationActivity.openJobDetailWithSource(context, jobId, "DEEPLINK", false, "",
                            "HOME_SCREEN", sourceParam, splParam)
                    }
                }
            } else if (getFlag == "srp") {
                val bundle = Bundle()
                // Unlike routeDeepLink, query and locations have underscores turned into spaces
                // here, and salary and experience ranges are read as well.
                val query = if (sanitizer.hasParameter("query")) sanitizer.getValue("query").toString().replace("_", " ") else ""
                if (query.isNotEmpty()) {
                    bundle.putString("query", query)
                }
                val locations = if (sanitizer.hasParameter("locations")) sanitizer.getValue("locations").replace("_", " ") else ""
                if (locations.isNotEmpty()) {
                    val list = ArrayList<String>()
                    list.add(locations)
                    bundle.putString("locations", joinWithComma(list).trim().trimEnd(','))
                }
                val sort = if (sanitizer.hasParameter("sort")) sanitizer.getValue("sort") else ""
                if (sort.isNotEmpty()) {
                    bundle.putString("sort", sort)
                }
                val jobTypes = if (sanitizer.hasParameter("jobTypes")) sanitizer.getValue("jobTypes").toString().replace("_", " ") else ""
                if (jobTypes.isNotEmpty()) {
                    bundle.putString("jobTypes", jobTypes)
                }
                val functions = if (sanitizer.hasParameter("functions")) sanitizer.getValue("functions") else ""
                val industries = if (sanitizer.hasParameter("industries")) sanitizer.getValue("industries") else ""
                if (industries.isNotEmpty()) {
                    bundle.putString("industries", industries)
                }
                if (functions.isNotEmpty()) {
                    bundle.putString("functions", functions)
                }
                val salaryRanges = if (sanitizer.hasParameter("salaryRanges")) sanitizer.getValue("salaryRanges").toString().replace("_", " ") else ""
                if (salaryRanges.isNotEmpty()) {
                    bundle.putString("salaryRanges", salaryRanges)
                }
                val experienceRanges = if (sanitizer.hasParameter("experienceRanges")) sanitizer.getValue("experienceRanges").toString().replace("_", " ") else ""
                if (experienceRanges.isNotEmpty()) {
                    bundle.putString("experienceRanges", experienceRanges)
                }
                if (sanitizer.hasParameter("prefillSearchForm")) {
                    // prefillSearchForm is copied whenever the parameter exists, even with an
                    // empty value.
                    bundle.putString("prefillSearchForm", sanitizer.getValue("prefillSearchForm"))
                }
                (context as FlutterLaunchActivity).finish()
                // The source passed in is run through formatSource, and spl is sent empty.
                FlutterNavigationActivity.openSrpWithBundle(context, true, bundle, false, query, formatSource(source), "")
            } else {
                // Any other prefix shows the auto-login failure toast.
                showToast(
                    context,
                    context.getString(R.string.something_went_wrong_autologin),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
        }
    }
    /**
     * Sends the user id and uuid taken from the two segments after "/verify-email/". For
     * "…/verify-email/123/abc?x=1" the remainder "123/abc?x=1" has path "123/abc", so userId is
     * "123" and uuid "abc". With fewer than two segments both are sent as empty strings.
     */
    private fun handleVerifyEmail(context: Context) {
        var userId = ""
        var uuid = ""

        val parts = url?.split("/verify-email/")
        if (!parts.isNullOrEmpty()&& parts.size > 1) {
            val path = Uri.parse(parts[1]).path
            val segments = path?.split("/")

            if (!segments.isNullOrEmpty()&& segments.size > 1) {
                userId = Uri.parse(segments[0]).path.toString()
                uuid = Uri.parse(segments[1]).path.toString()
            }
        }

        if (verifyHelper == null) verifyHelper = UuidEmailRequest(context)

        verifyHelper?.setListener(object : ResponseListener() {
            override fun onFailure(error: Throwable?) {
                // Failures go to the shared API error handler; a successful response is not acted
                // on here.
                handleApiError(context, error)
            }

            override fun onSuccess(response: ResponseBody?) {
            }
        })?.fetchProfile(userId, uuid)
    }
    /**
     * Fetches the listed profile sections, stores the response, and after 100 ms dismisses
     * dialogs, builds VerificationData from the first mobile number, first email and the site's
     * default country ISO code, then asks reg recovery for the next step. An error from the fetch
     * is ignored.
     */
    fun loadPendingActions(context: Context) {
        if (homeHelper == null) homeHelper =
            ProfileFetcher(
                MSApplication.getContext())
        homeHelper?.setListener(object : PendingActionsListener {
            override fun onSuccess(resObj: PendingActionsRes) {
                try {
                    val preferences = MonsterPreferences.getInstance(MSApplication.getContext())
                    val data = Gson().toJson(resObj)
                    // The raw response is kept under "user_home_profile_data" for other screens to
                    // read.
                    preferences.storeString("user_home_profile_data", data)
                    Handler().postDelayed({
                        dismissDialogs(
                            MSApplication.getContext()
                        )
                        // toString on a missing value yields the text "null", so a profile without
                        // a mobile number gives a countryCode of "null".
                        val countryCode =
                            resObj.personalDetailSection?.personalDetails?.mobileNumbers?.get(0)?.countryCode.toString()
                        val defCountry =
                            getSiteData(MSApplication.getContext())?.default_country_details?.iso_code.toString()
                        val number =
                            resObj.personalDetailSection?.personalDetails?.mobileNumbers?.get(0)?.mobileNumber.toString()
                        val email =
                            resObj.personalDetailSection?.personalDetails?.emails?.get(0)?.email.toString()

                        verification = VerificationData(false, countryCode, defCountry, number,false,false,"",email,null)
                        // Runs only after verification is set, because the VERIFICATION branch of
                        // fetchRegRecovery reads it.
                        fetchRegRecovery(context)
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onError(ex: Throwable?) {

            }
        })?.fetchPendingActions("personal_details,pending_actions,skills,it_skills,additional_profiles,job_preferences,employments,profile_stats")
    }


    fun getSource(): String? = source
    fun getUrl(): String? = url
    fun getSpl(): String? = spl
    fun getPrefixName(): String? = prefixName
    /**
     * Storing "magicCodeIsNull" makes handleStoredLink route the link without logging in.
     */
    fun setPrefixName(value: String?) {
        prefixName = value
    }
    fun getFirstSegment(): String? = firstSegment

    /**
     * Sends the user's email, and the LinkedIn URL when one is stored, to the resume parser, then
     * opens resume registration for a RESUME action type or profile building for the other types.
     * Without a network connection it shows a toast and returns before making the call.
     */
    fun fetchProfileDetails(context: Context) {
        showProgress(context, true)
        if (!isNetworkConnected(MSApplication.getContext())) {
            showToastResource(
                MSApplication.getContext(), R.string.pls_check_your_internet_connection,
                false, SessionStore.AlertStatus.FAIL
            )
            return
        }
        val profileParams = JsonObject().apply {
            addProperty("email", getUserEmail2(MSApplication.getContext()))
            getLinkedInUrl(MSApplication.getContext())?.takeIf { it.isNotEmpty() }?.let { addProperty("linkedin_url", it) }
        }
        val application = MSApplication().getAppFrom(MSApplication.getContext())
        application.apiService()
            .getResumeParserData(profileParams)
            .subscribeOn(application.scheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showProgress(context, false)
                var utmSource  = ""
                var utmCampaign  = ""
                var source  = ""
                // UTM values come from the stored link and are read only when both url and
                // firstSegment are set; utm_medium is passed on in the utm_medium slot under the
                // local name source.
                if (!getUrl().isNullOrEmpty() && !getFirstSegment().isNullOrEmpty()) {
                    val sanitizedUrl = UrlQuerySanitizer()
                    sanitizedUrl.setAllowUnregisteredParamaters(true)
                    sanitizedUrl.parseUrl(getUrl())

                    if (sanitizedUrl.hasParameter("utm_source")) {
                        utmSource = sanitizedUrl.getValue("utm_source")
                    }
                    if (sanitizedUrl.hasParameter("utm_campaign")) {
                        utmCampaign = sanitizedUrl.getValue("utm_campaign")
                    }
                    if (sanitizedUrl.hasParameter("utm_medium")) {
                        source = sanitizedUrl.getValue(("utm_medium"))
                    }
                }
                if (getRegActionType() == "RESUME") {
                    // Resume registration is started from the application context, so it does not
                    // depend on the context type.
                    ResumeRegisterActivity.start(
                        MSApplication.getContext(),
                        it,
                        false,
                        utmCampaign,
                        utmSource,
                        source
                    )
                } else {
                    // Profile building starts only for the two Flutter activity types, in recovery
                    // mode, with the parser result as prefill.
                    when (context) {
                        is FlutterLaunchActivity -> {
                            ProfileBuildingActivity2.startProfileBuilding(
                                context,
                                null,
                                it,
                                null,
                                false,
                                emptyList(),
                                null,
                                null,
                                null,
                                true,
                                isRegRecovery = true, utm_campaign = utmCampaign, utm_medium = source, utm_source = utmSource
                            )
                        }

                        is FlutterNavigationActivity -> {
                            ProfileBuildingActivity2.startProfileBuilding(
                                context,
                                null,
                                it,
                                null,
                                false,
                                emptyList(),
                                null,
                                null,
                                null,
                                true,
                                isRegRecovery = true, utm_campaign = utmCampaign, utm_medium = source, utm_source = utmSource
                            )
                        }
                    }
                }
            }, {
                // A failed parse only hides the progress indicator.
                showProgress(context, false)
            })
            .also { subscriptions?.add(it) }

    }

    /**
     * Lets the helper resolve a web link to either a job id or a search query with locations. A
     * job page opens job detail with the query as the id; any other result opens search results
     * with the locations joined by commas.
     */
    fun resolveAppLink(appLinkString: String, prefixName: String, source: String,spl:String,context: Context) {
        if(pushHelper == null) pushHelper = ZalleDorHelper(context)
        pushHelper?.setListener(object: SearchListener() {
            override fun onResults(query: String, locations: List<String?>, isJobPage: Boolean) {
                if(isJobPage){
                    SessionStore.setDeepLinkPage("jd")
                    FlutterNavigationActivity.openJobDetailWithSource(context, query, "DEEPLINK", false,"",
                        "WELCOME_SCREEN",source,spl)
                }else{
                    SessionStore.setDeepLinkPage("srp")
                    val bundle = Bundle()
                    bundle.putString("query",query)
                    if (locations.isNotEmpty()) {
                        bundle.putString(
                            "locations",
                            joinWithComma(locations.toMutableList()).trim().trimEnd(',')
                        )
                    }
                    FlutterNavigationActivity.openSrpWithBundle(
                        context,
                        true,
                        bundle,
                        true,
                        query,
                        source,spl
                    )
                }
            }
        })?.searchAppLink(appLinkString, prefixName)
    }

    /**
     * Expands a short code on the server, then runs the full link handling on the original URL,
     * keeping the current source and spl. A failed lookup only hides the progress indicator.
     */
    fun resolveShortUrl(shortUrl: String,context: Context) {
        showProgress(context, true)
        val application = MSApplication().getAppFrom(MSApplication.getContext())
        application.apiService()
            .getLongUrl(shortUrl)
            .subscribeOn(application.scheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    showProgress(context, false)
                    // Feeds the expanded link back through onDeepLink so the fields and tracking
                    // values are rebuilt before routing.
                    onDeepLink(res.OriginalUrl, source, spl)
                    handleStoredLink(context)
                },
                {
                    showProgress(context, false)
                }
            ).also { subscriptions?.add(it) }
    }
    /**
     * Clears the per-link fields to their defaults; deeplink, regActionType and verification keep
     * their values.
     */
    fun reset() {
        url = ""
        prefixName = "magicCodeIsNull"
        firstSegment = ""
        source = ""
        spl = ""
    }
    // Stores the link's tracking parameters and rebuilds its return_url with them appended
    fun buildTrackedLink(url: String?): String? {
        // Every tracking value is cleared first, even when the url is empty, so values from an
        // earlier link never carry over.
        SessionStore.setSplType("")
        SessionStore.setUtmMedium("")
        SessionStore.setUtmTerm("")
        SessionStore.setUtmSource("")
        SessionStore.setCorpId("")
        SessionStore.setFolderId("")
        SessionStore.setMessageCode("")
        SessionStore.setMessageId("")
        SessionStore.setJobId("")
        SessionStore.setUtmContent("")
        var tagUrls = ""
        var autoApply: String? = ""
        // An empty or null url returns "", and parseAppLink then keeps the original link.
        if (url.isNullOrEmpty()) return ""
        try {
            // Decoding first lets a percent-encoded return_url and its parameters be read as plain
            // text, for example "%3F" becomes "?".
            val decodedUrl = URLDecoder.decode(url, "UTF-8")
            val sanitizer: UrlQuerySanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(decodedUrl)
            val utmMedium = sanitizer.getValue("utm_medium")
            // The literal text "null", in any case, is treated the same as a missing value for
            // each tracking field.
            if (!utmMedium.isNullOrEmpty() && !utmMedium.equals("null", true))
                SessionStore.setUtmMedium(utmMedium)
            val utmTerm = sanitizer.getValue("utm_term")
            if (!utmTerm.isNullOrEmpty() && !utmTerm.equals("null", true))
                SessionStore.setUtmTerm(utmTerm)
            val utmSource = sanitizer.getValue("utm_source")
            if (!utmSource.isNullOrEmpty() && !utmSource.equals("null", true))
                SessionStore.setUtmSource(utmSource)
            val corpId = sanitizer.getValue("corpid")
            if (!corpId.isNullOrEmpty() && !corpId.equals("null", true))
                SessionStore.setCorpId(corpId)
            val folderID = sanitizer.getValue("folderid")
            if (!folderID.isNullOrEmpty() && !folderID.equals("null", true))
                SessionStore.setFolderId(folderID)
            val messageCode = sanitizer.getValue("messagecode")
            if (!messageCode.isNullOrEmpty() && !messageCode.equals("null", true))
                SessionStore.setMessageCode(messageCode)
            val senderId = sanitizer.getValue("messageid")
            if (!senderId.isNullOrEmpty() && !senderId.equals("null", true))
                SessionStore.setMessageId(senderId)
            val jobId = sanitizer.getValue("jobId")
            if (!jobId.isNullOrEmpty() && !jobId.equals("null", true))
                SessionStore.setJobId(jobId)
            val utmContent = sanitizer.getValue("utm_content")
            if (!utmContent.isNullOrEmpty() && !utmContent.equals("null", true))
                SessionStore.setUtmContent(utmContent)
            val autoApplyValue: String? = sanitizer.getValue("autoApply")
            // Only the exact text "true" is kept; any other value leaves autoApply as an empty
            // string.
            if (autoApplyValue.equals("true")) {
                autoApply = autoApplyValue
            }

            val returnUrl = sanitizer.getValue("return_url")

            val spl = sanitizer.getValue("spl")
            // Without a usable return_url nothing is built and "" is returned.
            if (!returnUrl.isNullOrEmpty() && !returnUrl.equals("null", true)) {
                // Search filters are copied from the outer link only when return_url does not
                // already carry them, so they are never duplicated.
                val typeLocation = if (!returnUrl.contains("locations=")) sanitizer.getValue("locations") else null
                val queryWhat = if (!returnUrl.contains("query=")) sanitizer.getValue("query") else null
                val salaryRanges = if (!returnUrl.contains("salaryRanges=")) sanitizer.getValue("salaryRanges") else null
                val function = if (!returnUrl.contains("functions=")) sanitizer.getValue("functions") else null
                val minExperience = if (!returnUrl.contains("experienceRanges=")) sanitizer.getValue("experienceRanges") else null
                val prefillSearchForm = if (sanitizer.hasParameter("prefillSearchForm")) sanitizer.getValue("prefillSearchForm") else null
                val utmCampaign = sanitizer.getValue("utm_campaign")
                    if (spl.isNullOrEmpty()) {
                        tagUrls = "$returnUrl&autoApply=$autoApply&utm_source=$utmSource&utm_term=$utmTerm&utm_medium=$utmMedium&source=&corpid=$corpId&messageid=$senderId&messagecode=$messageCode&jobId=$jobId&utm_content=$utmContent&prefillSearchForm=$prefillSearchForm&return_url=$returnUrl&utm_campaign=$utmCampaign"
                        if (!typeLocation.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&locations=$typeLocation"
                        }
                        if (!salaryRanges.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&salaryRanges=$salaryRanges"
                        }
                        if (!function.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&functions=$function"
                        }
                        if (!minExperience.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&experienceRanges=$minExperience"
                        }
                        if (!queryWhat.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&query=$queryWhat"
                        }
                    } else {
                        SessionStore.setSplType("")
                        // With spl present the spl type is stored, and the source parameter is
                        // filled from getSourceLabel instead of being left empty.
                        SessionStore.setSplType(getSplType(spl))
                        tagUrls = "$returnUrl&spl=$spl&autoApply=$autoApply&utm_source=$utmSource&utm_term=$utmTerm&utm_medium=$utmMedium&source=${getSourceLabel(spl,utmSource.toString())}&corpid=$corpId&messageid=$senderId&messagecode=$messageCode&jobId=$jobId&utm_content=$utmContent&prefillSearchForm=$prefillSearchForm&return_url=$returnUrl&utm_campaign=$utmCampaign"
                        if (!typeLocation.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&locations=$typeLocation"
                        }
                        if (!salaryRanges.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&salaryRanges=$salaryRanges"
                        }
                        if (!function.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&functions=$function"
                        }
                        if (!queryWhat.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&query=$queryWhat"
                        }
                        if (!minExperience.isNullOrEmpty()) {
                            tagUrls = "$tagUrls&experienceRanges=$minExperience"
                        }
                    }
            }
        } catch (e: Exception) {
            // Any exception, such as malformed percent-encoding rejected by URLDecoder, yields "".
            tagUrls = ""
        }

        return tagUrls
    }

    /**
     * Entry point for a new link: it accepts only http, https or the two app schemes, opens a link
     * ending in the app segment in-app, then records tracking values and rebuilds the link. It
     * must be called before handleStoredLink.
     */
    fun onDeepLink(deeplink: String, source: String?, spl: String?) {
        this.deeplink = deeplink
        // An empty or unsupported link leaves url and firstSegment as they were, so the steps
        // below work on the previous link.
        if(deeplink.isNotEmpty()) {
            val uri = Uri.parse(deeplink)
            if (uri.scheme == "http" || uri.scheme == "https" ||
                uri.scheme == "monsterseeker" || uri.scheme == "founditseeker"
            ) {
                val segments = uri.pathSegments
                // A link without path segments keeps the earlier firstSegment.
                if (segments.size > 0) firstSegment = segments[0]
                url = deeplink
            }
        }
        val uri: Uri? = url?.let { Uri.parse(it) }
        val lastSegment = getLastPathSegment(uri)
        // After opening in-app the Flutter activity held as the global context is finished, but
        // the steps below still run.
        if(lastSegment == APP){
            openInAppLink(MSApplication.getContext(), uri)
            val baseActivity = MSApplication.getContext()
            when (baseActivity) {
                is FlutterLaunchActivity -> baseActivity.finish()
                is FlutterNavigationActivity -> baseActivity.finish()
            }
        }

        // Tracking runs on the link before parseAppLink replaces it with the rebuilt return_url
        // form.
        trackSplSource(url)
        parseAppLink()
        // source and spl are assigned last, after parsing.
        this.source = source
        this.spl = spl
    }

    // Derives the mailer category from the spl token's type and trigger parts
    fun trackSplSource(value: String?) {
        // Nothing is stored for an empty value; a value without spl also leaves the session
        // untouched.
        if (value.isNullOrEmpty()) return
        var spl = ""
        var type = ""
        var keyword = ""
        val sanitizer: UrlQuerySanitizer = UrlQuerySanitizer()
        sanitizer.setAllowUnregisteredParamaters(true)
        sanitizer.parseUrl(value)
        val splValue = sanitizer.getValue("spl")
        if (!splValue.isNullOrEmpty()) {
            SessionStore.setSplValue(splValue)
            SessionStore.setFullSpl(splValue)
            // The first three characters are skipped before matching. If the types held "Acq" and
            // the triggers "Job_Alert", then "XYZAcq_Job_Alert_1" would become "Acq_Job_Alert_1",
            // giving type "Acq" and trigger "Job_Alert".
            spl = splValue.drop(3)
            for (dataType in SessionStore.SplCategories.getTypes()) {
                // The first type in list order whose text starts the value wins, so the order of
                // getTypes decides between types that share a prefix.
                if (spl.startsWith(dataType)) {
                    type = dataType
                    break
                }
            }
            if (type.isNotEmpty()) {
                for (data in SessionStore.SplCategories.getTriggers()) {
                    if (spl.startsWith("${type}_$data")) {
                        keyword = data
                        break
                    }
                }
                // The category is stored only when both a type and a trigger matched.
                if (keyword.isNotEmpty()) {
                    trackMailerSource(type, keyword)
                }
            }
        }
    }
    // Returns the magic code found between "seeker/" and "=?return_url"
    fun extractReturnUrl(url: String) : String? {
        // Both markers are matched case-insensitively. For ".../seeker/ABC123=?return_url=..." the
        // code is "ABC123"; without both markers the sentinel is returned.
        return if(url.contains("seeker/", true) && url.contains(
                "=?return_url", true)) {
            url.substringAfter("seeker/").substringBefore("=?return_url")
        } else "magicCodeIsNull"

    }
}
