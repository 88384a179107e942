/*
 * Shows web pages in an AgentWeb-backed WebView and links them to native screens, cookies and
 * resume downloads. The companion launcher turns a URL template into Intent extras: it fills in
 * the host placeholder and, when asked, the profile id, and adds app query flags. onCreate reads
 * those extras, chooses toolbar and analytics behaviour from the page title, writes session
 * cookies and then loads the page. The title also decides how the WebViewClient intercepts links,
 * which download observer runs and how back presses behave. Page scripts reply through the bridge
 * registered as AndroidInterface, and a resume download passes from the view model's permission
 * checks through LiveData observers to ResumeDownloadTask.
 */
package com.valnenia.seeker.views.view.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.resumebuilder.ResumeDownloadTask
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import org.greenrobot.eventbus.EventBus
import activitybase.BaseActivity
import app.startup.Logger
import app.config2.AppConfig
import app.databinding.SimpleLayoutBinding
import org.json.JSONObject
import java.net.URI
import java.util.UUID

/**
 * Screen that takes its page from the url or data extra, its mode from the title extra and an
 * optional resume from the resume extra as JSON.
 */
class WebViewActivity : HiltWebViewActivity() {

    /**
     * Receives JSON strings from page script. The context must be the hosting WebViewActivity: the
     * casts below throw otherwise, and the catch block logs that failure.
     */
    class WebMessageBridge(private val context: Context) {

        /**
         * Page script calls this as window.AndroidInterface.postMessage, either directly or
         * through the window.MessageHandler shim that onPageFinished installs.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                // Text that is not JSON makes this constructor throw, and the catch below only
                // logs it, so such a message has no effect. For example, {"type":"RESUME_SAVE"}
                // finishes the screen and records the save event.
                val json = JSONObject(message)
                // A missing type becomes the empty string, which matches none of the three checks.
                // The same is true of GENERIC_CLOSE, which the click script posts when a close
                // button has no data-section.
                val messageType = json.optString("type", "")
                Log.d("WebView", "webCallback - $messageType")
                // All three events share this property map, so each event carries the same fixed
                // screen name.
                val properties = HashMap<String, Any>()
                properties["screen_name"] = "profile_screen"
                // finish only schedules the teardown, so the tracking call after it still runs
                // with this context.
                if (messageType == "BASIC_DETAILS_CLOSE" || messageType == "RESUME_CLOSE") {
                    (context as WebViewActivity).finish()
                    AnalyticsTrackingUtils.getInstance(context).trackAttributedEvent(
                        "Profile_Web_View_Cross_Clicked",
                        properties
                    )
                }
                if (messageType == "BASIC_DETAILS_SAVE" || messageType == "RESUME_SAVE") {
                    (context as WebViewActivity).finish()
                    AnalyticsTrackingUtils.getInstance(context).trackAttributedEvent(
                        "Profile_Web_View_Save_Clicked",
                        properties
                    )
                }
                if (messageType == "BASIC_DETAILS_DELETE" || messageType == "RESUME_DELETE") {
                    (context as WebViewActivity).finish()
                    AnalyticsTrackingUtils.getInstance(context).trackAttributedEvent(
                        "Profile_Web_View_Delete_Clicked",
                        properties
                    )
                }
            } catch (e: Exception) {
                Log.e("WebView", "Error processing message: $e")
            }
        }
    }

    /**
     * The view model must exist before setupViews, because the download click and permission flows
     * call it. observeViewModel runs last because its observers touch binding, which setupViews
     * assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so the same instance backs the observers and
        // the download click.
        viewModel = ViewModelProvider(this).get(ResumeBuilderResumesViewModel::class.java)
        viewModel.setupBroadcastReciever(this)
        viewModel.registerDownloadReceiver(this)

        setupViews()
        observeViewModel()
    }

    /**
     * Read by the companion, the WebViewClient and the bridge, but set only from the title extra.
     * An empty title hides the toolbar.
     */
    var pageTitle: String = ""
        private set
    /**
     * pageUrl and pageData are filled from mutually exclusive extras: when url is present, data is
     * ignored.
     */
    private var pageUrl: String = ""
    private var pageData: String = ""
    /**
     * Used only for named downloads on the preview and edit titles. It stays null when the
     * launcher sent no resume.
     */
    private var resume: Resume? = null // Store the resume data if provided
    lateinit var viewModel: ResumeBuilderResumesViewModel
    /**
     * Assigned in syncCookies. loadUrl reads it later, so cookies must be synced before a page is
     * loaded.
     */
    lateinit var cookieManager: CookieManager
    /**
     * Request code for the framework permission request made by requestMediaPermissions. It is
     * kept distinct from the file chooser's 1002 and from the view model's own code.
     */
    private val mediaPermissionRequestCode = 1001

    /**
     * Registered as a field initialiser because a result launcher must be registered before the
     * activity starts. It is launched only by the media-permissions-missing observer.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult(it)
    }

    /**
     * Reads the extras, configures the toolbar from the title, writes cookies and then starts
     * loading. Loading may be deferred until the media permissions are answered.
     */
    private fun setupViews() {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("url")) {
                // With this default, a key that maps to null still yields the empty string.
                // loadUrl later replaces an empty URL with AppConfig.defaultValue.
                pageUrl = intent?.extras!!.getString("url", "")
            } else if (intent.extras!!.containsKey("data")) {
                pageData = intent?.extras!!.getString("data", "")
            }
            if (intent.extras!!.containsKey("title")) {
                pageTitle = intent?.extras!!.getString("title", "")
            }

            if (intent.extras!!.containsKey("resume")) {
                // The launcher writes Gson's text for a null resume, and Gson reads that text back
                // as null, so resume stays null.
                val resume = intent?.extras?.getString("resume")
                this.resume = Gson().fromJson(resume, Resume::class.java)
            }
        }


        // The icon is hidden by default. Only the resume-related titles below make it visible
        // again.
        binding.toolbar.downloadResumeIcon.visibility = View.GONE

        // Only the first matching title applies. The first four comparisons ignore case and the
        // resume titles must match exactly. For example, the preview title shows the download icon
        // and tracks no screen.
        if (pageTitle.equals(getString(R.string.privacy_policy), ignoreCase = true)) {
            AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("PRIVACY_POLICY_SCREEN")
            ScreenTracker.trackScreen("PRIVACY_POLICY_SCREEN")
        } else if (pageTitle.equals(getString(R.string.term_conditions), ignoreCase = true)) {
            AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("TERM_CONDITIONS_SCREEN")
            ScreenTracker.trackScreen("TERM_CONDITIONS_SCREEN")
        } else if (pageTitle.equals(getString(R.string.job_detail_title), ignoreCase = true)) {
            AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("JOB_DETAIL_SCREEN")
            ScreenTracker.trackScreen("JOB_DETAIL_SCREEN")
        } else if (pageTitle.equals(getString(R.string.covid), ignoreCase = true)) {
            AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("COVID_SCREEN")
            // Also raises a static flag on HomeActivity, which HomeActivity reads later.
            HomeActivity.setCovidTab(true)
            ScreenTracker.trackScreen("COVID_SCREEN")
        } else if (pageTitle == getString(R.string.preview)) {
            binding.toolbar.downloadResumeIcon.visibility = View.VISIBLE
        } else if (pageTitle == getString(R.string.edit)) {
            binding.toolbar.downloadResumeIcon.visibility = View.VISIBLE
        } else if (pageTitle == getString(R.string.create_new_resume)) {
            binding.toolbar.downloadResumeIcon.visibility = View.VISIBLE
        } else if (pageTitle == getString(R.string.fetch_data_from_foundit)) {
            binding.toolbar.downloadResumeIcon.visibility = View.VISIBLE
        } else if (pageTitle == getString(R.string.start_from_sample_resume)) {
            binding.toolbar.downloadResumeIcon.visibility = View.VISIBLE
        } else if (pageTitle.isEmpty()) {
            binding.toolbar.root.visibility = View.GONE
        } else {
            AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("WEB_VIEW_SCREEN")
            ScreenTracker.trackScreen("WEB_VIEW_SCREEN")
        }

        // This check is separate from the chain above and compares against a fixed literal, not a
        // string resource.
        if (pageTitle == "Interview Questions") {
            HomeActivity.setBackToHome(true)
        }

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // Applies the app's back-arrow icon after the action bar is set, since it is given the
        // resulting supportActionBar.
        setBackArrowIcon(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = pageTitle

        binding.toolbar.downloadResumeIcon.setOnClickListener { onDownloadClicked(it) }


        // Sync cookies
        try {
            syncCookies()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Profile-card pages load only after the media permissions are granted. After a request,
        // onRequestPermissionsResult loads the page if every permission is granted and finishes
        // the screen otherwise.
        if (pageUrl.contains("section=profile-card")) {
            if (hasMediaPermissions()) loadUrl(pageUrl, pageData)
            else requestMediaPermissions()
        } else {
            loadUrl(pageUrl, pageData)
        }

    }

    /**
     * Sets the view model's action to download and asks it to check permissions. The outcome comes
     * back through the LiveData observed in observeViewModel, not through a return value.
     */
    private fun onDownloadClicked(view: View) {
        val eventProperties: HashMap<String, String> = HashMap()
        if (pageTitle == getString(R.string.preview)) {
            eventProperties[EventKeys.HOME_SCREEN.screenName] = "resume_preview_screen"
        } else {
            eventProperties[EventKeys.HOME_SCREEN.screenName] = "resume_form"
        }
        AnalyticsTrackingUtils.getInstance(this).trackGroupEvent(
            eventName = TrackingUtils.EventGroup.saveResume
        )
        viewModel.setAction("download")
        viewModel.checkMediaPermissions(this)
    }

    /**
     * Connects the view model's LiveData to the UI. Each observer is bound to this activity's
     * lifecycle, so an emission only reaches the UI while the activity is at least started.
     */
    private fun observeViewModel() {
        // The header layout is used as the loading indicator.
        viewModel.getLoading().observe(this) { isLoading ->
            if (isLoading) binding.headerLayout.visibility = View.VISIBLE
            else binding.headerLayout.visibility = View.GONE
        }

        // The title picks the download. Preview and edit download the passed resume under its
        // name, but only when one was provided. The three new-resume titles download the generated
        // file, and any other title ignores the grant.
        viewModel.getPermissionsGranted().observe(this) {
            if (pageTitle == getString(R.string.preview) || pageTitle == getString(R.string.edit)) {
                if (resume != null) {
                    viewModel.registerDownloadReceiver(this)
                    viewModel.downloadNamedResume(resume!!, this)
                }
            } else if (pageTitle == getString(R.string.start_from_sample_resume) ||
                pageTitle == getString(R.string.fetch_data_from_foundit) || pageTitle == getString(R.string.create_new_resume)
            ) {
                viewModel.registerDownloadReceiver(this)
                viewModel.downloadResumeFile(this)
            }
        }

        // Only a true value launches the request, with the permission list the view model
        // supplies. The result returns through onPermissionsResult.
        viewModel.getMediaPermissionsMissing().observe(this) {
            if (it) permissionLauncher.launch(viewModel.getMediaPermissions())
        }

        // Both parts of the pair are asserted non-null, so a missing value throws here. The action
        // is read when the value arrives, so it reflects the latest setAction.
        viewModel.getDownloadedResume().observe(this) {
            val action = viewModel.getAction()
            ResumeDownloadTask(this).download(it.first!!, action, it.second!!)
        }

        // Generated files are always saved under the same fixed name.
        viewModel.getDownloadedFile().observe(this) {
            val action = viewModel.getAction()
            ResumeDownloadTask(this).download("Jobsite_Resume", action, it!!)
        }

        // Uses the framework request with the view model's code, so the answer arrives in the
        // first branch of onRequestPermissionsResult.
        viewModel.getStoragePermissionsMissing().observe(this) {
            ActivityCompat.requestPermissions(
                this,
                ProfileFragVM.cameraStoragePermissions,
                viewModel.getPermissionRequestCode()
            )
        }
    }

    /**
     * Builds a new AgentWeb inside contentLayout, with the bridge, this WebViewClient, the chrome
     * client and the permission interceptor. It is called once, either from setupViews or after
     * the media permissions are granted. With only a data extra, pageUrl is empty: the default URL
     * starts loading first, and loadData then replaces it with the HTML.
     */
    private fun loadUrl(pageUrl: String, pageDate: String) {
        try {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.contentLayout,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
                .useDefaultIndicator(this.resolveThemeAttr(R.attr.colorAccent))
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .addJavascriptInterface(
                    "AndroidInterface",
                    WebMessageBridge(this)
                )
                .setWebViewClient(webViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(if (pageUrl.isEmpty()) AppConfig.defaultValue else pageUrl)
            Logger.error("Web View Url", pageUrl)

            // Configure WebView settings
            mAgentWeb.webCreator.webView.settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Enable hardware acceleration
            mAgentWeb.webCreator.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Enable third-party cookies
            cookieManager.setAcceptThirdPartyCookies(mAgentWeb.webCreator.webView, true)

            // Load data if provided
            if (pageDate.isNotEmpty() && isNetworkConnected(this)) {
                mAgentWeb.webCreator.webView.loadData(pageDate, "text/html", "UTF-8")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Before Android 13 (TIRAMISU) the first operand is false, so this returns true and the page
     * loads without a request. From 13 on, it returns true only when images, video and audio are
     * all granted.
     */
    private fun hasMediaPermissions(): Boolean {
        val permission: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED)

        return !permission
    }

    /**
     * Both CAMERA and READ_MEDIA_IMAGES must appear in the result and be granted. A key that is
     * missing reads as null, which does not count. Setting the value starts the
     * permissions-granted observer and so the download.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true
            && permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            viewModel.getPermissionsGranted().value = true
        }
    }

    /**
     * Uses the framework request rather than permissionLauncher, so the answer reaches
     * onRequestPermissionsResult under mediaPermissionRequestCode.
     */
    private fun requestMediaPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            ),
            mediaPermissionRequestCode
        )
    }

    /**
     * Lets the lifecycle and back methods skip AgentWeb calls when loadUrl has not run yet or
     * failed.
     */
    fun hasAgentWeb(): Boolean {
        return this::mAgentWeb.isInitialized
    }

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var binding: SimpleLayoutBinding

    // Web pages are never granted the permissions they ask for
    private var mPermissionInterceptor: PermissionInterceptor = PermissionInterceptor { _, _, _ ->
        false
    }
    /**
     * The pending callback of the WebView's file chooser. At most one is kept, and
     * onActivityResult answers it and then clears it.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserRequestCode = 1002

    private val mWebChromeClient: com.just.agentweb.WebChromeClient =
        object : com.just.agentweb.WebChromeClient() {
            // Returning true tells the WebView that the callback will be answered later. Returning
            // false means the request was not handled.
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
            ): Boolean {
                fileCallback?.onReceiveValue(null) // Reset any existing callback
                fileCallback = filePathCallback

                // When the WebView passes no parameters, intent is null and the assertion below
                // throws. The catch then clears the callback and returns false.
                val intent = fileChooserParams?.createIntent()
                return try {
                    startActivityForResult(intent!!, fileChooserRequestCode)
                    true
                } catch (e: Exception) {
                    fileCallback = null // Clean up if intent fails
                    false
                }
            }
        }

    /**
     * Removes every cookie in the app's shared WebView cookie store, not only this site's, and
     * flushes the store to disk.
     */
    private fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    /**
     * Always clears the store first. When a user is stored, it sets three session cookies and
     * HomeActivity's extra cookies on the domain of the site the launcher saved in currentSite.
     */
    private fun syncCookies() {
        cookieManager = CookieManager.getInstance()
        clearCookies()

        if (hasStoredUser()) {
            cookieManager.setAcceptCookie(true)

            // Domain of the current site
            val domain = removeUrlSegment(currentSite?.domain.toString())

            val authToken = buildBearerToken(this)
            val expiryTime = System.currentTimeMillis() + 3600000 // 1 hour

            // Set cookies for the selected domain
            cookieManager.setCookie(
                domain,
                "MSSOAT=$authToken; domain=$domain; path=/; version=0; expires=$expiryTime;"
            )
            // A new random client id is written on each sync, so every open of this screen sends a
            // different value.
            cookieManager.setCookie(
                domain,
                "MSSOCLIENT=${UUID.randomUUID()}; domain=$domain; path=/; version=0; expires=${System.currentTimeMillis() + 3600000};"
            )
            // The id comes from the stored preferences. When it was never saved, the cookie value
            // is empty.
            cookieManager.setCookie(
                domain,
                "MSUID=${
                    MonsterPreferences.getInstance(this).getStringWithDefault("msuid", "")
                }; domain=$domain; path=/; version=0; expires=${System.currentTimeMillis() + 3600000};"
            )
            // Log only how many cookies are stored, their values hold the session token
            val cookieList: String = cookieManager.getCookie(".jobsite.example")
            Logger.error("Cookies Store", "${cookieList.split(";").size} cookies")

            // Set additional cookies for the selected domain
            for (i in HomeActivity.getCookies().indices) {
                cookieManager.setCookie(domain, HomeActivity.getCookies()[i])
            }

            // Sync the CookieManager instance
            CookieSyncManager.getInstance().sync()
        } else {
            // Log cookies even when user is not logged in
            val cookieList = cookieManager.getCookie(".jobsite.example")
            Logger.error("Web view not login", cookieList)

        }
    }

    /**
     * Adds page-start and page-finish scripts, and intercepts navigation for a few titles.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs at every page start for the internships title, so each page in that flow finds
            // isAppFlow set to true in localStorage.
            if (this@WebViewActivity.pageTitle == this@WebViewActivity.getString(R.string.internships_by_zuno)) {
                mAgentWeb.webCreator.webView.evaluateJavascript(
                    ("localStorage.setItem('" + "isAppFlow" + "','" + "true" + "');"),
                    null
                )
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Gives page code a window.MessageHandler that forwards to the AndroidInterface
            // bridge. The click script below calls it.
            view?.evaluateJavascript(
                """
    window.MessageHandler = {
        postMessage: function(message) {
            return window.AndroidInterface.postMessage(message);
        }
    };
""".trimIndent(), null
            )


            // The listener uses the capture phase, so it runs before the page's own handlers, then
            // stops the event. For example, a close button with data-section RESUME sends
            // RESUME_CLOSE, and the bridge finishes the screen.
            view?.evaluateJavascript(
                """
document.addEventListener('click', function(event) {
    const closeButton = event.target.closest('.close-button, .back-button, [data-action="close"]');
    if (closeButton) {
        event.preventDefault();
        event.stopPropagation();
        
        let section = '';
        try {
            section = closeButton.dataset.section || '';
        } catch (e) {
            // Ignore errors
        }
        
        window.MessageHandler.postMessage(JSON.stringify({
            'type': section ? section + '_CLOSE' : 'GENERIC_CLOSE'
        }));
        return false;
    }
}, true);
""".trimIndent(), null
            )
        }

        // Returning true keeps the WebView from loading the URL, and false lets it load. Only the
        // covid, privacy-policy and recruiter-chat titles intercept anything.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            if (pageTitle == getString(R.string.covid)) {
                val sanitizer = UrlQuerySanitizer()
                // Without this, the sanitizer would drop every parameter not registered
                // beforehand, and getValue would find nothing.
                sanitizer.setAllowUnregisteredParamaters(true)
                val bundle = Bundle()
                if (url.contains("", true) && url.contains("jobTypes", true)) {
                    // Open the search results with the sort and jobTypes params
                    sanitizer.parseUrl(url)
                    // The sort and jobTypes values are passed to the native search results in the
                    // bundle. Underscores in jobTypes become spaces first.
                    val sortValue = sanitizer.getValue("sort")
                    val jobType = sanitizer.getValue("jobTypes").toString().replace("_", " ")
                    bundle.putString("jobTypes", jobType)
                    bundle.putString("sort", sortValue)
                    val jobTypeArray = jobType.split(*charArrayOf())
                    val jobFunction = jobTypeArray.joinToString(separator = " ")
                    if (jobType.isNotEmpty()) {
                        // Only the analytics differ between the work-from-home match and every
                        // other job type. The search results screen opens the same way after
                        // either.
                        if (jobFunction.equals(getString(R.string.work_from_home), ignoreCase = true)) {
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity)
                                .trackFirebaseSelectContent(
                                    "covid_page",
                                    "wfh_view_all",
                                    ""
                                )
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackEventWithFlag(
                                "ViewAllJobs",
                                TrackingUtils.eventKeys.viewAllJobsProperties(
                                    "COVID_SCREEN", getString(R.string.work_from_home_jobs)
                                )
                            )
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackLoginScreen(
                                "WORK_FROM_HOME_SCREEN"
                            )
                            ScreenTracker.trackScreen("WORK_FROM_HOME_SCREEN")
                        } else {
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity)
                                .trackFirebaseSelectContent(
                                    "covid_page",
                                    "covid_support_view_all",
                                    ""
                                )
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackEventWithFlag(
                                "ViewAllJobs",
                                TrackingUtils.eventKeys.viewAllJobsProperties(
                                    "COVID_SCREEN",
                                    getString(R.string.COVID19_job_support)
                                )
                            )
                            AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackLoginScreen(
                                "JOBS_FOR_PANDEMIC_LAYOFFS_SCREEN"
                            )
                            ScreenTracker.trackScreen("JOBS_FOR_PANDEMIC_LAYOFFS_SCREEN")
                        }
                    }
                    FlutterNavigationActivity.openSrpWithBundle(
                        this@WebViewActivity, true, bundle,
                        true, jobFunction, "COVID_SCREEN", ""
                    )
                    return true
                } else if (url.contains("/srp/results?", true)) {
                    // Open the company details from the query, filter and companyId params
                    sanitizer.parseUrl(url)
                    val query = sanitizer.getValue("query")
                    val filter = sanitizer.getValue("filter")
                    val companyId = sanitizer.getValue("companyId")
                    val job = Job()

                    // These safe calls take effect only when Job() creates a company object.
                    // companyId on the job itself is set either way.
                    job.company?.name = query
                    job.company?.filter = filter
                    job.company?.companyId = companyId?.toLongOrNull()
                    job.companyId = companyId?.toLongOrNull()
                    CompanyDetailActivity.start(
                        this@WebViewActivity,
                        job,
                        "WEB_VIEW_SCREEN"
                    )
                    return true
                } else if (url.contains("/search/", true)
                    && url.contains("skills", true)
                ) {
                    // The native search opens only when skills is non-empty, but the analytics are
                    // sent and the URL is consumed in both cases.
                    sanitizer.parseUrl(url)
                    val skills = sanitizer.getValue("skills").orEmpty()
                    val jobType = skills.replace("_", " ")
                    bundle.putString("skills", jobType)
                    val jobTypeArray = jobType.split(*charArrayOf())
                    val jobFunction = jobTypeArray.joinToString(separator = " ")
                    if (jobType.isNotEmpty())
                        FlutterNavigationActivity.openSrpWithBundle(
                            this@WebViewActivity, true, bundle,
                            false, jobFunction, "COVID_SCREEN", ""
                        )
                    AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackFirebaseSelectContent(
                        "covid_page",
                        "top_skill", jobFunction.toString()
                    )
                    AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackEventWithFlag(
                        "TopSkillsInDemand",
                        TrackingUtils.eventKeys.topSkillsProperties(
                            "COVID_SCREEN",
                            getString(R.string.COVID19_job_support)
                        )
                    )
                    return true
                } else if (url.contains("/career-advice/", true)) {
                    AnalyticsTrackingUtils.getInstance(this@WebViewActivity).trackFirebaseSelectContent(
                        "covid_page",
                        "covid_career-advice", ""
                    )
                }
            } else if (pageTitle == getString(R.string.privacy_policy)) {
                val uri = URI(url)
                if (uri.toString().startsWith("mailto:")) {
                    // Only the recipient from the mailto link is passed on to sendEmail.
                    val mailTo = MailTo.parse(uri.toString())
                    sendEmail(this@WebViewActivity, mailTo.to)
                    return true
                } else if (uri.toString().startsWith("")) {
                    dialNumber(this@WebViewActivity, uri.toString())
                    return true
                }
            } else if (pageTitle == getString(R.string.recruiter_my_chat)) {
                // The /user branch goes back first and then raises HomeActivity's back-to-home
                // flag. The profile branch posts a navigation event for HomeActivity's listeners
                // and closes this screen.
                if (url.contains("/user", true)) {
                    onBackPressed()
                    HomeActivity.setBackToHome(true)
                    return true
                } else if (url.contains("/seeker/profile?", true)) {
                    HomeActivity.setTabRefresh(false)
                    EventBus.getDefault().post(NotificationNavigationEvent(true, "PROFILE_SCREEN"))
                    this@WebViewActivity.finish()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Only the file chooser's request code is handled here. At most one Uri comes back, taken from
     * data.data. Cancelling, or a result without data, answers the WebView with null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            val results: Array<Uri>? = if (resultCode == RESULT_OK && data?.data != null) {
                arrayOf(data.data!!)
            } else null

            fileCallback?.onReceiveValue(results)
            // Clearing the callback makes the next onShowFileChooser start fresh and keeps it from
            // answering a callback twice.
            fileCallback = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing, resuming and destroying are forwarded to AgentWeb only when it was built.
        if (hasAgentWeb())
            mAgentWeb.webLifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (hasAgentWeb())
            mAgentWeb.webLifeCycle.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasAgentWeb())
            mAgentWeb.webLifeCycle.onDestroy()
    }

    /**
     * In-page history is tried first: mAgentWeb.back() returns true when it went back in the web
     * history. Only otherwise does the activity itself go back.
     */
    override fun onBackPressed() {
        if (this.pageTitle == getString(R.string.covid)) {
            AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                "covid_page",
                "back_button", ""
            )
        }
        if (hasAgentWeb() && !mAgentWeb.back()) {
            super.onBackPressed()
        }

        // The flag is raised on every back press for the recruiter-chat title, including presses
        // that only went back within the page.
        if (pageTitle == getString(R.string.recruiter_my_chat)) {
            HomeActivity.setBackToHome(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow runs the same path as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Handles two request codes: the view model's storage request and the media request made
     * before a profile-card page loads.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == viewModel.getPermissionRequestCode()) {
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    // A storage grant makes the view model check the media permissions again,
                    // which continues the download the user started.
                    if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED
                    ) {
                        viewModel.checkMediaPermissions(this)
                    }
                }
            }
        } else if (requestCode == mediaPermissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Every requested permission must be granted. An empty result, as from a cancelled
                // request, or any denial closes the screen instead.
                val isAnyDenied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
                if (!isAnyDenied) {
                    loadUrl(pageUrl, pageData)
                    // This return skips the finish below after a successful load.
                    return
                }
            }
            finish()
        }
    }

    /**
     * Entry points for opening this screen. Each launch goes through openUrlInternal or
     * openUrlWithResume, which fill in the URL and set currentSite.
     */
    companion object Launcher {

        /**
         * Static, so the latest launch's site is the one a new instance's syncCookies reads for
         * its cookie domain.
         */
        private var currentSite: Site? = null

        /**
         * Sends an empty title and no app flags, so the page opens without a toolbar and the URL
         * goes through with only its host placeholder filled in.
         */
        fun openUrl(context: Context, url: String?) {
            openUrlInternal(context, url, "", false, false)
        }

        fun openUrlWithTitle(context: Context, url: String?, title: String) {
            openUrlInternal(context, url, title, true, false)
        }

        /**
         * The flag given here is passed as has_deeplink, so it turns on the www-style host and
         * profile-id substitution, while isAppended is always true.
         */
        fun openUrlWithTitleAndFlag(
            context: Context,
            url: String?,
            title: String,
            isAppended: Boolean,
        ) {
            openUrlInternal(context, url, title, true, isAppended)
        }

        /**
         * Resolves the site, fills the URL template, chooses which app query flags to add from the
         * title and starts the activity with url and title extras.
         */
        fun openUrlInternal(
            context: Context, url: String?, title: String, isAppended: Boolean, has_deeplink: Boolean
        ) {
            var finalUrl = url
            currentSite = getSiteData(context)

            // Replace the host placeholder when the site domain is known
            finalUrl = if (url != null && currentSite?.domain != null) {
                if (has_deeplink) {
                    // The id is taken from the stored profile JSON. A missing profile, an empty
                    // string, a null section or any parse failure all give the empty string.
                    val uid: String = MonsterPreferences.getInstance(context)
                        .getStringWithDefault("user_home_profile_data", "")?.let { jsonString ->
                            if (jsonString.isNotEmpty()) {
                                try {
                                    val user = getGson().fromJson(jsonString, Profile::class.java)
                                    user.personalDetailSection!!.personalDetails?.kiwiUserId ?: ""
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ""
                                }
                            } else {
                                ""
                            }
                        } ?: ""
                    val domain = removeUrlSegment(currentSite!!.domain!!)

                    // Get the selected value from AppConfig
                    val selectedValue = AppConfig.getApiBaseUrl().substringBefore(".")

                    val hostAddress = when (selectedValue) {
                        "https://qa1", "https://rfs" -> {
                            "$selectedValue$domain"
                        }

                        else -> "https://www$domain"
                    }

                    // Both replacements match case-sensitively and replace every occurrence, so
                    // each profile_id in the URL becomes the uid.
                    url.replace(
                        "<host-address>", hostAddress, false,
                    ).replace("profile_id", uid, false)
                } else {
                    // Without a deep link, the site domain is inserted exactly as stored, without
                    // removeUrlSegment.
                    url.replace("<host-address>", currentSite!!.domain!!, false)
                }
            } else {
                url
            }

            val intent = Intent(context, WebViewActivity::class.java)

            // The profile-settings title always appends with ?. The recruiter-chat and job-detail
            // titles get no flag. Other titles add &app=true when the URL already has a query, so
            // /a?x=1 becomes /a?x=1&app=true and /a becomes /a?app=true.
            if (isAppended) {
                if (title == context.getString(R.string.profile_settings)) {
                    intent.putExtra("url", "$finalUrl?app=true&platform=android")
                } else if (title == context.getString(R.string.recruiter_my_chat)) {
                    intent.putExtra("url", finalUrl.toString())
                } else if (title == context.getString(R.string.job_detail_title)) {
                    intent.putExtra("url", finalUrl.toString())
                } else if (finalUrl != null && finalUrl.contains("?")) {
                    intent.putExtra("url", "$finalUrl&app=true")
                } else intent.putExtra("url", "$finalUrl?app=true")

            } else {
                // The extra may be null here. setupViews then reads it as empty, and loadUrl falls
                // back to AppConfig.defaultValue.
                intent.putExtra("url", finalUrl)
            }
            intent.putExtra("title", title)

            context.startActivity(intent)
        }

        /**
         * Always adds the app flag and never substitutes the profile id.
         */
        fun openResumeUrl(context: Context, url: String?, title: String, resume: Resume?) {
            openUrlWithResume(context, url, title, true, false, resume)
        }

        /**
         * Like openUrlInternal, but without the profile-id replacement and the title-specific flag
         * cases. It passes the resume as JSON and starts the screen for a result with request code
         * 10026, so context must be an AppCompatActivity or the cast throws.
         */
        fun openUrlWithResume(
            context: Context, url: String?, title: String, isAppended: Boolean,
            has_deeplink: Boolean, resume: Resume?,
        ) {
            var finalUrl = url
            currentSite = getSiteData(context)

            // Replace the host placeholder when the site domain is known
            finalUrl = if (url != null && currentSite?.domain != null) {
                if (has_deeplink) {
                    val domain = removeUrlSegment(currentSite!!.domain!!)

                    // Get the selected value from AppConfig
                    val selectedValue = AppConfig.getApiBaseUrl().substringBefore(".")

                    val hostAddress = when (selectedValue) {
                        "https://qa1", "https://rfs" -> {
                            "$selectedValue$domain"
                        }

                        else -> "https://www$domain"
                    }

                    url.replace(
                        "<host-address>", hostAddress, false,
                    )
                } else {
                    url.replace("<host-address>", currentSite!!.domain!!, false)
                }
            } else {
                url
            }

            val intent = Intent(context, WebViewActivity::class.java)

            if (isAppended) {
                if (finalUrl != null && finalUrl.contains("?")) {
                    intent.putExtra("url", "$finalUrl&app=true")
                } else intent.putExtra("url", "$finalUrl?app=true")

            } else {
                intent.putExtra("url", finalUrl)
            }
            intent.putExtra("title", title)
            // A null resume is written as Gson's null text, which setupViews reads back as null.
            intent.putExtra("resume", Gson().toJson(resume))
            (context as AppCompatActivity).startActivityForResult(intent, 10026)
        }
    }
}
