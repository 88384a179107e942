/*
 * Runs the welcome screen: it reads deep-link extras from the launch intent, binds a
 * WelcomeViewModel to the layout and sends the user to login, registration, job detail, search
 * results, a web view or other screens based on the deep-link prefix and URL. onCreate calls
 * setupScreen, which creates the view model and binding and then either logs in with a magic code
 * or falls through to handleDeepLink; only after that does observeViewModel subscribe to the view
 * model's LiveData. State is shared through the deepLinkUrl and deepLinkPrefix fields, the site
 * field and SessionStore.session, which carries login events and redirect data to later screens.
 * onResume refreshes the location label, clears the logout flag and sends landing analytics.
 */
package com.valnenia.seeker.views.view.login

import activitybase.ThemedActivity
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import app.databinding.HeaderListBinding
import app.jobs.request.ResponseListener
import app.jobs.request.UuidEmailRequest
import app.login.OtpViewModel
import app.login.WelcomeViewModel
import com.bumptech.glide.Glide
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getSourceLabel
import com.valnenia.seeker.views.utils.getUserToken
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.joinWithComma
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.validateSession
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import com.valnenia.seeker.views.view.register.RegistrationActivity
import okhttp3.ResponseBody
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeActivity : ThemedActivity(), Observer {

    /**
     * Read from the "isFromLogout" preference in both setupScreen and onResume; onResume resets
     * the stored flag to false.
     */
    private var fromLogout: Boolean = false
    private var site: Site? = null
    private var emailVerifier: UuidEmailRequest? = null
    /**
     * Holds the latest resume parser response so it can be handed to ResumeRegisterActivity or
     * ProfileBuildingActivity2.
     */
    var resumeParseResult: ResumeParserGetIndianRollerRes? = null
    /**
     * Taken from the "wzrk_acct_id" extra and passed as pushNotificationId when logging in with a
     * code extracted from an original URL.
     */
    private var accountId: String=""
    private lateinit var binding: HeaderListBinding
    private lateinit var viewModel: WelcomeViewModel
    /**
     * Both deep-link fields stay empty when the intent has no extras, and handleDeepLink then does
     * nothing; when extras exist but a key is absent, toString turns the null into the text
     * "null".
     */
    private var deepLinkUrl: String = ""
    private var deepLinkPrefix: String = ""
    companion object

    private fun setupScreen() {
        fromLogout = MonsterPreferences.getInstance(this).getBoolean("isFromLogout", false)!!
        viewModel = WelcomeViewModel(this)
        // After a logout the Flutter login screen is started right away, while this activity still
        // builds its own content below.
        if(fromLogout) {
            FlutterLaunchActivity.start(this, "ntfMoveToLoginScreen")
        }
        val extras = intent.extras
        if (extras != null) {
            //get intent from deeplink
            deepLinkUrl = extras.getString("deeplink_url").toString()
            deepLinkPrefix = extras.getString("deeplink_prefix").toString()
            accountId = extras.getString("wzrk_acct_id") ?: ""
            // The magic code is only set when the key is present; a present key with a null value
            // becomes "null", which differs from "magicCodeIsNull" and so still triggers a login
            // attempt below.
            if(extras.containsKey("magicCode")){
                 viewModel.setMagicCodeStatus(extras.getString("magicCode").toString())
            }
        }
        // The binding must exist before updateLandingImage and the label writes, and before
        // onCreate loads the GIF into binding.icon.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        binding.setItem(viewModel)
        updateLandingImage()
        val languageCode = MonsterPreferences.getInstance(this).getStringWithDefault("language", "en")

        // Any language code other than "hi", "en" or "ar" shows the English label.
        binding.labelTwo.text = when (languageCode) {
            "hi" -> getString(R.string.hindi)
            "en" -> getString(R.string.english)
            "ar" -> getString(R.string.arabic)
            else -> getString(R.string.english)
        }

        val countryCode = MonsterPreferences.getInstance(this).getStringWithDefault("countryCode", "")
        // Only a null code skips the fetch; an empty default code is still passed to
        // fetchSiteData.
        if (countryCode != null) {
            viewModel.fetchSiteData(countryCode)
        }
        // Registers this activity as a java.util.Observer of the view model, so the view model's
        // notifications arrive in update.
        addViewModelObserver(viewModel)
        // "magicCodeIsNull" means no code; with a code, deep-link routing is skipped and the login
        // call carries the flow instead, with "regRecovery" links passing no URL or prefix.
        if(viewModel.getMagicCodeStatus() != "magicCodeIsNull"){
            if(deepLinkUrl.contains("regRecovery")){
                viewModel.loginWithMagicCode(viewModel.getMagicCodeStatus(), flow = "regRecovery", pushNotificationId = "")
            }else{
                viewModel.loginWithMagicCode(viewModel.getMagicCodeStatus(), deepLinkUrl,deepLinkPrefix,"deepLink","")
            }

        }else{
            handleDeepLink()
        }
    }

    /**
     * Acts only when no user is stored: it saves a LoginNavigateEvent with from set to 3 and the
     * job id in the session, then reads the token on the IO dispatcher and opens the Flutter login
     * screen on the main thread if none is found; with a stored user nothing happens.
     */
    private fun initNavigateEvent(screenName: String, jobId: String) {
        if(!hasStoredUser()){
            SessionStore.session.loginEvent = LoginNavigateEvent(screenName).apply {
                from = 3
                this.jobId = jobId
            }
            CoroutineScope(Dispatchers.Main).launch {
                val tokenData = withContext(Dispatchers.IO) { getUserToken(this@WelcomeActivity) }
                if (tokenData == null) {
                    FlutterLaunchActivity.start(this@WelcomeActivity, "ntfMoveToLoginScreen")
                }
            }
        }

    }

    private fun observeViewModel() {
        // Each emitted URL has its magic code extracted, stored as the current status and used for
        // a login that carries accountId as the push notification id.
        viewModel.getOriginalUrlLiveData().observe(this) { url ->
            viewModel.setMagicCodeStatus(viewModel.extractMagicCode(url))
            viewModel.loginWithMagicCode(viewModel.getMagicCodeStatus(), pushNotificationId = accountId)
        }

        // The UTM values are parsed again from the deep link here, with the same mapping as
        // handleDeepLink: utm_source to source location, utm_campaign to source query, utm_medium
        // to source tag.
        viewModel.getResumeParserLiveData().observe(this) { resumeParserResponse ->
            if (deepLinkUrl.isNotEmpty() && deepLinkPrefix.isNotEmpty()) {
                val sanitizer = UrlQuerySanitizer()
                sanitizer.allowUnregisteredParamaters = true
                sanitizer.parseUrl(deepLinkUrl)
                // for landing page  source, source query and location
                if (sanitizer.hasParameter("utm_source")) {
                    viewModel.setSourceLocation(sanitizer.getValue("utm_source"))
                }
                if (sanitizer.hasParameter("utm_campaign")) {
                    viewModel.setSourceQuery(sanitizer.getValue("utm_campaign"))
                }
                if (sanitizer.hasParameter("utm_medium")) {
                    viewModel.setSourceTag(sanitizer.getValue("utm_medium"))
                }
            }
            resumeParseResult = resumeParserResponse
            // The current registration action picks the target: "RESUME" opens resume
            // registration, any other value, including null, opens profile building with
            // verification skipped.
            if (viewModel.getRegActionLiveData().value == "RESUME") {
                ResumeRegisterActivity.start(this, resumeParseResult, false, viewModel.getSourceQuery(), viewModel.getSourceLocation(), viewModel.getSourceTag())
            }else {
                ProfileBuildingActivity2.startProfileBuilding(
                    this,
                    data = resumeParseResult,
                    edgeData = null,
                    resumeID = null,
                    clearOtherActivities = false,
                    functions = ArrayList(),
                    years = null,
                    months = null,
                    verificationData = null,
                    skipVerify = true,
                    utm_campaign = viewModel.getSourceQuery(), utm_medium = viewModel.getSourceTag(), utm_source = viewModel.getSourceLocation()
                )
            }
        }

        // A null action opens home; the five listed profile sections fetch the LinkedIn resume,
        // "VERIFICATION" starts the verification flow and any other value is ignored.
        viewModel.getRegActionLiveData().observe(this) { action ->
            if (action != null) {
                when (action) {
                    "RESUME", "EDUCATION", "JOB_PREFERENCE", "EMPLOYMENT", "BASIC_DETAILS" -> {
                        viewModel.fetchLinkedInResume()
                    }
                    "VERIFICATION" -> {
                        ProfileBuildingActivity2.startVerificationFlow(this, false,viewModel.getVerificationData(),false)
                    }
                }
            }else{
                HomeActivity.openHome(this, true)
            }
        }
    }

    /**
     * Does nothing while site is null; site is only assigned in handleDeepLink. The country token
     * is the segment-stripped domain with its dots removed, for example "example.com" becomes
     * "examplecom", and a deep link lacking it opens the country picker instead of login or
     * registration.
     */
    private fun handleCountryCheck(shouldLogin: Boolean, edgeToken: String) {
        site?.let { siteModel ->
            val base = removeUrlSegment(siteModel.domain.toString()).toString()
            val currentCountry = base.replace(".","")

            if (!deepLinkUrl.contains(currentCountry)) {
                ChangeCountryActivity.start(this,0,false, "")
            } else if (shouldLogin) {
                viewModel.onLoginClick(binding.root)
            } else {
                startActivity(Intent(this, RegistrationActivity::class.java).putExtra(SessionStore.session.emailTokenKey, edgeToken))
            }
        }
    }
    /**
     * Routes on the text after the first "seeker/"; branches are tested in order, so a path
     * containing both "job-details" and "profile" goes to job details. The query string stays in
     * that text, and each branch builds its own sanitizer from deepLinkUrl.
     */
    private fun handleSeekerDeepLink(source:String,spl: String, sanitizer:UrlQuerySanitizer) {
        val splitUrl = deepLinkUrl.split("seeker/")
        if (splitUrl.size > 1) {
            when {
                splitUrl[1].contains("job-details") -> {
                    SessionStore.session.deepLinkPage="jd"
                    val sanitizer = UrlQuerySanitizer()
                    sanitizer.allowUnregisteredParamaters = true
                    sanitizer.parseUrl(deepLinkUrl)
                    // The "id" value is held through setPendingEmail and the "autoApply" value
                    // through setPendingMobile; the calls below read them back.
                    if (sanitizer.hasParameter("id")) {
                        viewModel.setPendingEmail(sanitizer.getValue("id"))
                    }
                    if (sanitizer.hasParameter("autoApply")) {
                        viewModel.setPendingMobile(sanitizer.getValue("autoApply"))
                    }
                    // redirectJobId is only set when a pending redirect already exists in the
                    // session.
                    if(SessionStore.session.pendingRedirect.isNotEmpty()) SessionStore.session.redirectJobId=viewModel.getPendingEmail().toString()

                    // "true" in any case opens the job with auto apply and WELCOME_SCREEN as
                    // origin; any other value, or none, opens it without auto apply from
                    // HOME_SCREEN. A null id opens nothing.
                    if(!viewModel.getPendingMobile().isNullOrEmpty()){
                        // auto apply
                        if(viewModel.getPendingMobile().equals("true",true)){
                            viewModel.getPendingEmail()?.let { FlutterNavigationActivity.openJobDetailWithSource(this,it,"DEEPLINK",true,"","WELCOME_SCREEN",source,spl) }
                        }else{
                            viewModel.getPendingEmail()?.let { FlutterNavigationActivity.openJobDetailWithSource(this,it,"DEEPLINK",false,"","HOME_SCREEN",source,spl) }
                        }
                    }else{
                        viewModel.getPendingEmail()?.let { FlutterNavigationActivity.openJobDetailWithSource(this,it,"DEEPLINK",false,"","HOME_SCREEN",source,spl) }
                    }
                }
                splitUrl[1].contains("job-alerts") -> {
                    val sanitizer = UrlQuerySanitizer()
                    sanitizer.allowUnregisteredParamaters = true
                    sanitizer.parseUrl(deepLinkUrl)
                    // A missing id yields an empty job id for the navigation event.
                    val jojId=if (sanitizer.hasParameter("id")){sanitizer.getValue("id")}else ""
                    initNavigateEvent("update_job_alert",jojId)
                }
                splitUrl[1].contains("profile") -> {
                    SessionStore.session.deepLinkPage="profilepage"
                    initNavigateEvent("profile", "")
                }
                splitUrl[1].contains("registration") -> {
                    val sanitizer = UrlQuerySanitizer()
                    sanitizer.allowUnregisteredParamaters = true
                    sanitizer.parseUrl(deepLinkUrl)
                    // Without an edgeToken parameter the registration link does nothing.
                    if (sanitizer.hasParameter("edgeToken")) {
                       val emailToken=sanitizer.getValue("edgeToken")
                        handleCountryCheck(false, emailToken)
                    }
                }

                // Matches because the query string is part of the text after "seeker/", for
                // example "seeker/x?regOptedOut=true".
                splitUrl[1].contains("regOptedOut=true") -> {
                    WebViewActivity.openUrlWithTitleAndFlag(this,deepLinkUrl,"",false)
                }
            }
        }
    }

    /**
     * Uses the first language name of the default country only when the list is non-empty and that
     * name is non-empty; otherwise the label keeps its text. onResume runs this before checking
     * whether the label is blank.
     */
    fun updateDefaultLocation() {
        getSiteData(this)?.default_country_details?.lang
            ?.takeIf { it.isNotEmpty() && !it[0].name.isNullOrEmpty() }
            ?.let { languages ->
                binding.labelOne.text = languages[0].name
                MonsterPreferences.getInstance(this).storeString("userLocation", binding.labelOne.text.toString())
                AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent("welcome_screen","country", binding.labelOne.text.toString())
            }
    }
    /**
     * Aspect ratio is height over width, for example 2400 / 1080 ≈ 2.22, which reaches 1.9; both
     * branches set the same drawable, and onCreate later loads a GIF into the same view.
     */
    private fun updateLandingImage() {
        val screenWidth = com.valnenia.seeker.views.utils.getScreenWidth()
        val screenHeight = com.valnenia.seeker.views.utils.getScreenHeight()

        val aspectRatio = screenHeight.toFloat() / screenWidth
        runOnUiThread(Runnable {
            try {
                if (aspectRatio >= 1.9) {
                    binding.icon.setImageResource(R.drawable.ic_landing)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_landing)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        })
    }


    override fun update(o: Observable?, arg: Any?) {
        if (o is OtpViewModel) {
        }
    }

    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }
    /**
     * Takes the two path segments after "/verify-email/" as registration number and date of birth,
     * for example ".../verify-email/ABC/XYZ" gives "ABC" and "XYZ"; with fewer than two segments
     * both stay empty and are still sent.
     */
    private fun verifyEmail(){
        var regNo=""
        var dateofBirth=""
        val splitUrl = deepLinkUrl.split("/verify-email/")
        if (splitUrl.size > 1) {
            var parts = Uri.parse(splitUrl[1]).path?.split("/")
            if (parts != null && parts.size > 1) {
                 regNo = Uri.parse(parts[0]).path.toString()
                 dateofBirth = Uri.parse(parts[1]).path.toString()
            }
        }

        // The request object is created once and reused on later calls.
        if(emailVerifier ==null){
            emailVerifier = UuidEmailRequest(this)
        }
        emailVerifier?.setListener(object : ResponseListener() {
            override fun onSuccess(response: ResponseBody?) {

            }
            // A successful response is ignored; failures go through handleApiError with this
            // activity.
            override fun onFailure(throwable: Throwable?) {
                handleApiError(this@WelcomeActivity, throwable)
            }
        })?.fetchProfile(regNo,dateofBirth)
    }
    /**
     * Does nothing unless both URL and prefix are non-empty.
     */
    private fun handleDeepLink() {
        if (deepLinkUrl.isNotEmpty() && deepLinkPrefix.isNotEmpty()) {
            // Site data is loaded first because handleCountryCheck needs it for the dashboard,
            // home and registration routes.
            site=getSiteData(this)
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(deepLinkUrl)

            val spl = if (sanitizer.hasParameter("spl")) sanitizer.getValue("spl") else ""
            // Underscores in the source become spaces, for example "push_campaign" becomes "push
            // campaign".
            var source = if (sanitizer.hasParameter("source")) sanitizer.getValue("source").replace("_", " ") else ""

            // for landing page  source, source query and location
            if (sanitizer.hasParameter("utm_source")) viewModel.setSourceLocation(sanitizer.getValue("utm_source"))
            if (sanitizer.hasParameter("utm_campaign")) viewModel.setSourceQuery(sanitizer.getValue("utm_campaign"))
            if (sanitizer.hasParameter("utm_medium")) viewModel.setSourceTag(sanitizer.getValue("utm_medium"))
            val returnUrl = if (sanitizer.hasParameter("return_url"))  sanitizer.getValue("return_url") else ""

            //handling empty source with condition
            if(source.isEmpty()){
                source = when {
                    spl.isNotEmpty() -> getSourceLabel(spl,"")
                    deepLinkUrl.contains("monsterseeker://") || deepLinkUrl.contains("founditseeker://") -> {
                        val urlSplit = deepLinkUrl.split("seeker/")
                        if (deepLinkPrefix == "seeker" && urlSplit.size > 1 && urlSplit[1].contains("job-details")) {
                            "MSITE_JD_TO_APP"
                        } else {
                            "Direct"
                        }
                    }
                    else -> if (deepLinkUrl.contains("/amp/")) "AMP_SEO" else "SEO"
                }
            }
            // The prefix is lowercased with an English locale so matching ignores case; the cart
            // checks in the else branch compare the raw prefix.
            when (deepLinkPrefix.lowercase(Locale.ENGLISH)) {
                "dashboard", "home" -> handleCountryCheck(true, "")
                "seeker" -> {
                    handleSeekerDeepLink(source,spl, sanitizer)
                }
                "surl" -> {
                    // substringAfter returns the whole URL when "surl/" is absent, so
                    // ".../surl/abc" gives "abc" and a URL without it is passed whole.
                    val url = deepLinkUrl.substringAfter("surl/")
                    if (!url.isNullOrEmpty()) {
                        viewModel.fetchLongUrl(url)
                    }
                }
                "amp","job","search" -> {
                    viewModel.handleSeoDeepLink(deepLinkUrl.replace("monsterseeker://", "https://www.").replace("founditseeker://", "https://www."),deepLinkPrefix,source,spl)
                }
                "srp" -> {
                    val bundle = Bundle()
                    val query = if (sanitizer.hasParameter("query")) sanitizer.getValue("query") else ""
                    if (query.isNotEmpty()) bundle.putString("query", query)

                    val cities = if (sanitizer.hasParameter("locations")) sanitizer.getValue("locations") else ""
                    val functions = if (sanitizer.hasParameter("functions")) sanitizer.getValue("functions") else ""
                    if (functions.isNotEmpty()) bundle.putString("functions", functions)
                    val industries = if (sanitizer.hasParameter("industries")) sanitizer.getValue("industries") else ""
                    if (industries.isNotEmpty()) bundle.putString("industries", industries)

                    // The single locations value is wrapped in a list and joined, then outer
                    // spaces and commas are trimmed, for example "Pune," becomes "Pune".
                    if (cities.isNotEmpty()) {
                        val arrayList = ArrayList<String>()
                        arrayList.add(cities)

                        val locationFinal = joinWithComma(arrayList)
                            .trim()
                            .trim(',')
                            .toString()

                        bundle.putString("locations", locationFinal)
                    }

                    val sort = if (sanitizer.hasParameter("sort")) sanitizer.getValue("sort") else ""
                    if (sort.isNotEmpty()) bundle.putString("sort", sort)

                    // Underscores in job types become spaces, as with source.
                    val jobTypes = if (sanitizer.hasParameter("jobTypes")) sanitizer.getValue("jobTypes").toString().replace("_", " ") else ""
                    if (jobTypes.isNotEmpty()) bundle.putString("jobTypes", jobTypes)

                    if(sanitizer.hasParameter("prefillSearchForm")) {
                        val prefill =sanitizer.getValue("prefillSearchForm")
                        if(!prefill.isNullOrEmpty()) bundle.putString("prefillSearchForm", prefill)
                    }

                    // The query goes both into the bundle, when non-empty, and as a separate
                    // argument.
                    JobListingActivity.launchJobListing(this,true,bundle,false,query,"SRP_SCREEN","HOME_SCREEN",source,spl)
                }
                "create-free-job-alert", "create-free-job-alert.html" ->{
                    initNavigateEvent("create_job_alert", "")
                }
                "rio" ->{
                    // Only verify-email links are handled for this prefix; others are ignored.
                    if(deepLinkUrl.contains("/verify-email/",true))
                    verifyEmail()
                }

                else -> {
                    // Install-app links and cart prefixes are dropped; any other unmatched link,
                    // except the literal "null" URL produced by a missing extra, opens in a web
                    // view after the scheme rewrite.
                    if (deepLinkUrl.isNotEmpty() && deepLinkUrl.contains("install-app")) {
                        return
                    }else if(deepLinkPrefix =="cart" || deepLinkPrefix =="pre-fill-cart"){
                        return
                    }else if (deepLinkUrl.isNotEmpty() && !deepLinkUrl.equals("null", ignoreCase = true) && deepLinkPrefix.isNotEmpty()) {
                        WebViewActivity.openUrlWithTitleAndFlag(this,deepLinkUrl.replace("monsterseeker://", "https://www.").replace("founditseeker://", "https://www."),"",false)
                    }
                }
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result before the superclass does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
       // Clearing the pending login event drops any navigation that initNavigateEvent queued for
       // after login.
       SessionStore.session.loginEvent=null
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Session validation only runs when no session id is held yet.
        if(SessionStore.session.sessionId.isEmpty()) {
            validateSession(this)
        }
        // setupScreen must come first because it creates viewModel and binding, which the GIF load
        // and observeViewModel use.
        setupScreen()
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("WELCOME_SCREEN")
        val requestBuilder = Glide.with(this).asGif().load(R.raw.welcome_anim)
        requestBuilder.into(binding.icon)
        observeViewModel()  // Set up observers for LiveData
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables held by the view model are released when the activity is destroyed.
        viewModel.clearDisposables()
    }

    override fun onResume() {
        super.onResume()
        // updateDefaultLocation runs before the label check below, so a label filled from site
        // data can enable the analytics event.
        viewModel.checkForceUpdate(this)
        updateDefaultLocation()
        viewModel.updateLanguageVisibility()

        val prefs = MonsterPreferences.getInstance(this)
        fromLogout = prefs.getBoolean("isFromLogout", false)!!
        // The stored flag is reset whenever it was set or the location label is blank; the landing
        // event is only sent when neither holds.
        if (fromLogout) {
            prefs.putBoolean("isFromLogout", false)
        } else if (binding.labelOne.text.toString().trim().isEmpty()) {
            prefs.putBoolean("isFromLogout", false)
        } else {
            val screenName = "WELCOME_SCREEN"
            ScreenTracker.setScreenName(screenName)

            val eventData = EventDataModel().apply {
                eventValue = "landing"
                source = "LANDING_SECTION"
            }

            val previousScreenName = ScreenTracker.getPreviousScreenName()

            AnalyticsTrackingUtils.getInstance(this).sendEventTrack(this, "SPLASH_SCREEN", eventData, screenName, previousScreenName)
        }
    }

}
