/*
 * Hosts the Flutter UI on a shared, cached engine and connects it to native Android screens in
 * both directions. Native callers use the companion helpers. These serialize their arguments to
 * JSON, invoke a named Dart method over a method channel, then start this activity on the same
 * engine with the JSON and method name as extras. Calls from Dart arrive on a second channel and
 * are routed to callbacks that save the session, forward deep links, and record language and
 * job-alert choices. Values in FlutterEngineHolder (job id, job-alert triple, timestamp,
 * pending-action pair) carry data between the launch helpers, onStart, onActivityResult and the
 * pending-action collector.
 */
package com.valnenia.seeker.views.flutterModule.activity

import com.google.gson.GsonBuilder
import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.flutterModule.models.GeneralData
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.home.track.NextActionSendData
import com.valnenia.seeker.views.model.home.track.PendingDataSend
import com.valnenia.seeker.views.model.jobApply.JobInfoDict
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.clearCountry
import com.valnenia.seeker.views.utils.clearCurrency
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.updateWindowState
import app.calratro.FlutterEngineHolder
import app.calratro.JobScreen
import app.calratro.buildHomeIntent
import app.calratro.fetchMasterDataCount
import app.calratro.handleLauncherMethodCall
import app.calratro.invokeFlutterMethodWithoutArgs
import app.calratro.launchFlutterUrl
import app.calratro.logAutomatedPnClick
import app.calratro.parseGeneralData
import app.calratro.sendUploadResumeCallback
import app.calratro.bundleToJson
import app.calratro.buildDataJson
import app.calratro.getGeneralData
import app.calratro.sendJobAlertActionSuccess
import app.calratro.sendNextL1PendingAction
import app.calratro.sendRefreshJobDetails
import app.calratro.sendScreeningQuestionnaireSuccess
import app.startup.Logger
import app.config2.SessionStore
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * Each instance keeps its own per-launch state: the deep-link gate, the detach-to-resume hand-off,
 * and the params and method name read from its launch intent.
 */
class FlutterNavigationActivity : FlutterActivity() {
    /**
     * Set from Dart through the manageJobAlert callback. It is read when a job-alert result
     * (request 10012) comes back, to add the similar-jobs analytics event and to pass the flag on.
     */
    private var showSimilarJobs: Boolean = false
    /**
     * Read from the "wzrk_acct_id" extra in onCreate and onNewIntent. A non-empty value counts as
     * a payload that re-arms deep-link forwarding.
     */
    private var accountId: String? = null
    /**
     * Starts as "" but becomes null if the launch intent has no "payload" extra. It is passed to
     * the deep-link launch and to buildHomeIntent after sign-in.
     */
    private var payload: String? = ""
    /**
     * Lets sendDeepLink forward at most once per arming. It starts true and is re-armed only by
     * onNewIntent, when the new intent carries an account id or a deep link.
     */
    private var canSendResult = true
    private var pendingIntent: Intent? = null
    private var language: String? = null
    /**
     * Set by detachFromFlutterEngine and cleared in onResume once the stored launch has been
     * replayed.
     */
    private var resumeReady = false
    /**
     * Filled from the "params" extra that launchFlutterActivity writes on the intent it starts.
     */
    private var extraParams: String? = null
    /**
     * Filled from the "methodName" extra. onResume clears it after replaying, so a later resume
     * falls back to the job-detail method.
     */
    private var methodName: String? = null

    /**
     * Blocks the calling thread until FlutterEngineHolder hands over an engine through its
     * callback, then returns it. If the callback delivers null, the latch still opens and null is
     * returned. If the callback never runs, await never returns.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        var engine: FlutterEngine? = null
        val latch = CountDownLatch(1)

        FlutterEngineHolder.fetchEngine {
            engine = it
            latch.countDown()
        }
        latch.await()
        return engine
    }

    /**
     * Uses the same latch hand-off as provideFlutterEngine. The flutterEngine reads in
     * onActivityResult go through here, not through a stored field.
     */
    override fun getFlutterEngine(): FlutterEngine? {
        var engine: FlutterEngine? = null
        val latch = CountDownLatch(1)

        FlutterEngineHolder.fetchEngine {
            engine = it
            latch.countDown()
        }
        latch.await()
        return engine
    }

    public override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The superclass is configured with the engine cached under "engine_id", and the !! throws
        // if nothing is cached under that id. The channel below is registered on the engine passed
        // in as the parameter.
        val engine = FlutterEngineCache.getInstance().get("engine_id")
        super.configureFlutterEngine(engine!!)

        // Dart messages on "seeker_flutter_app.sendMessage" are routed to onFlutterMethodCall.
        // Outbound calls go the other way in launchFlutterActivity, on
        // "seeker_flutter_app.messageToNativeCodeChannel".
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "seeker_flutter_app.sendMessage"
        )
            .setMethodCallHandler { call, result ->
                onFlutterMethodCall(call, result)
            }
    }

    /**
     * Every inbound call runs the same steps in order. It records a non-empty referralPage as a
     * screen name, parses any "general" block, then passes the call and its result object to
     * handleLauncherMethodCall, which decides which of the callbacks below run.
     */
    private fun onFlutterMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger.info("TAG", "configureFlutterEngine12345: ${call.method}")
        Logger.info("TAG", "configureFlutterEngine12345: ${call.arguments}")
        // A missing or empty referralPage skips addScreenName entirely.
        call.argument<String>("referralPage")?.takeIf { it.isNotEmpty() }?.let {
            addScreenName(it, MSApplication.appContext())
        }

        if (call.hasArgument("general")) {
            // Only calls that carry a "general" argument are parsed. The buildModeInitialized hook
            // is what triggers the country, currency and master-data reset.
            parseGeneralData(
                call = call,
                context = this,
                buildModeInitialized = {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Runs on the main dispatcher inside the activity's lifecycle scope, so it
                        // is cancelled if the activity is destroyed first. Country and currency
                        // are cleared before the master data count is fetched.
                        clearCountry(this@FlutterNavigationActivity)
                        clearCurrency(this@FlutterNavigationActivity)
                        fetchMasterDataCount(this@FlutterNavigationActivity)
                    }
                }
            )
        }

        // The sign-in callback stores the token in SessionStore and under four preference keys
        // before it builds and starts the home intent. The language on that intent is whatever
        // getLanguageCode last stored, or null if that callback has not run yet.
        handleLauncherMethodCall(
            call = call,
            result = result,
            manageJobAlert = { showSimilarJobs = it },
            signInCompleted = {
                val login =
                    (Gson()).fromJson(Gson().toJson(call.arguments), GeneralData::class.java)
                        .general
                SessionStore.setAccessToken(login?.authData?.accessToken ?: "")
                val tokenData = OAuthTokenRes(login?.authData?.accessToken ?: "").apply {
                    // The token comes from a Gson round trip of call.arguments into GeneralData,
                    // with "" when absent. expires_in falls back to 0L before becoming a string,
                    // so a missing expiry is stored as "0"; the other fields stay null.
                    token_type = login?.authData?.tokenType
                    expires_in = (login?.authData?.expiresIn ?: 0L).toString()
                    scope = login?.authData?.scope
                    jti = login?.authData?.jti
                }
                MonsterPreferences.getInstance(this@FlutterNavigationActivity)
                    .storeString(
                        "user_token_data",
                        Gson().toJson(tokenData)
                    )

                MonsterPreferences.getInstance(this@FlutterNavigationActivity)
                    .storeString(
                        "user_token_value",
                        tokenData.access_token ?: ""
                    )

                MonsterPreferences.getInstance(this@FlutterNavigationActivity).storeString(
                    "user_uuid", getUuidFromToken(tokenData.access_token)
                )
                MonsterPreferences.getInstance(this@FlutterNavigationActivity)
                    .storeString(
                        "user_expire_time",
                        tokenData.expires_in.toString()
                    )


                pendingIntent = buildHomeIntent(
                    payload
                )
                launchPendingIntent()
                FlutterLaunchActivity.instance().onSessionSaved()
            },
            sendDeepLink = {
                if (canSendResult) {
                    // Uses accountId and payload as last read in onCreate or onNewIntent.
                    launchFlutterUrl(
                        call, accountId, payload
                    )
                    // Cleared after forwarding, so repeated Dart requests are ignored until
                    // onNewIntent sees a new account id or deep link.
                    canSendResult = false
                }
            },
            getLanguageCode = { language = it }
        )
    }

    /**
     * The language extra is attached at launch time rather than when the intent is built. With no
     * pending intent, both steps do nothing.
     */
    private fun launchPendingIntent() {
        pendingIntent?.putExtra("language", language)
        pendingIntent?.let { startActivity(it) }
    }

    // Marks that the next onResume should forward the pending launch and finish.
    override fun detachFromFlutterEngine() {
        super.detachFromFlutterEngine()
        resumeReady = true
    }

    /**
     * When SessionStore has a login event, clears the pending login data and secondary callback
     * left there. It then reads the launch extras and starts collecting pending-action signals for
     * the activity's lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SessionStore.loginEvent != null) {
            SessionStore.setPendingLoginData(null)
            SessionStore.secondaryCallback = null
        }
        accountId = intent?.getStringExtra("wzrk_acct_id")
        payload = intent.extras?.getString("payload")
        // The payload is logged as an automated push-notification click here on first launch, and
        // again on each new intent.
        logAutomatedPnClick(payload)
        extraParams = intent.getStringExtra("params")
        methodName = intent.getStringExtra("methodName")

        // Collection stops when the lifecycle scope is cancelled on destroy.
        lifecycleScope.launch {
            FlutterEngineHolder.pairState.collect { (first, second) ->
                if (first) {
                    // A null reason is sent as "none".
                    val reason = second ?: "none"
                    FlutterEngineHolder.fetchEngine { engine ->
                        if (engine != null) {
                            this@FlutterNavigationActivity.sendNextL1PendingAction(
                                reason,
                                engine
                            )
                        }
                    }
                    // Resetting the pair to (false, null) keeps the same signal from being handled
                    // again. This runs right after fetchEngine is called, not inside its callback.
                    FlutterEngineHolder.pairState.value = Pair(false, null)
                }
            }
        }
    }


    override fun onDestroy() {
        // The window state is updated before the superclass teardown runs.
        updateWindowState(this, false)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later intent reads see this one instead of the
        // original launch.
        setIntent(intent)
        accountId = intent.getStringExtra("wzrk_acct_id")
        payload = intent.extras?.getString("payload")
        logAutomatedPnClick(payload)
        val deepLinkExtra = intent.getStringExtra("deeplink_url").orEmpty()
        val dataUri = intent.data?.toString().orEmpty()
        val deepLink = deepLinkExtra.ifEmpty { dataUri }
        // Either a non-empty account id or a non-empty deep link is enough. With neither, the
        // splash is not relaunched and the deep-link gate stays as it was.
        val hasPayload = !accountId.isNullOrEmpty() || deepLink.isNotEmpty()
        if (hasPayload) {
            invokeFlutterMethodWithoutArgs("ntfRelaunchSplash")
            canSendResult = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Only runs after openSimilarJobDetail or openJobDetailWithSource has stamped the
        // timestamp and set authToken to its fromScreen value.
        if (FlutterEngineHolder.timestamp > 0L && !FlutterEngineHolder.authToken.isNullOrEmpty()) {
            val screenName = FlutterEngineHolder.authToken.orEmpty()
            val screen = JobScreen.fromName(screenName)
            screen?.value?.let { value ->
                val timestampMap = hashMapOf(
                    "source_screen" to value,
                    "trans_duration" to "${System.currentTimeMillis() - FlutterEngineHolder.timestamp} ms"
                )
            }
            // Both values are reset, so this block fires once per stamped navigation. A later
            // onStart sees timestamp 0 and skips it.
            FlutterEngineHolder.timestamp = 0L
            FlutterEngineHolder.authToken = ""
        }
    }

    /**
     * This runs only after detachFromFlutterEngine has marked the activity ready. It replays the
     * stored launch, which starts a new FlutterNavigationActivity, and then finishes this one.
     */
    override fun onResume() {
        super.onResume()
        if (resumeReady) {
            // The let block ends in an assignment, so it yields Unit rather than null, and the ?:
            // branch runs only when methodName was null. With a method name, params fall back from
            // extraParams to the shared cachedParams. Without one, the job-detail method is sent
            // with extraParams or "".
            methodName?.let {
                launchFlutterActivity(
                    this,
                    extraParams ?: cachedParams ?: "",
                    it
                )
                methodName = null
            } ?: launchFlutterActivity(
                this,
                extraParams ?: "",
                "ntfShowJobDetailScreen"
            )
            resumeReady = false
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Conditions are tested in order. A 1004 result without RESULT_OK falls through to the
        // else branch and is checked for the questionnaire type instead.
        when {
            // Uses the job id that the detail helpers stored in sessionState. A null value skips
            // the refresh.
            requestCode == 1002 -> FlutterEngineHolder.sessionState.value?.let { jobId ->
                sendRefreshJobDetails(flutterEngine, jobId, this)
            }

            requestCode == 10012 -> {
                // The triple is (should send, channel, job alert info). It is sent once and then
                // reset to (false, "", null), so a later 10012 result does nothing until the
                // triple is set again.
                val (shouldSend, channel, jobAlertInfo) = FlutterEngineHolder.jobAlertState.value
                if (shouldSend && jobAlertInfo != null) {
                    if (showSimilarJobs) {
                        AnalyticsTrackingUtils.getInstance(this)
                            .trackJobAlert("Send Similar Jobs", "Edit")
                    }
                    sendJobAlertActionSuccess(
                        this,
                        flutterEngine,
                        channel,
                        jobAlertInfo,
                        showSimilarJobs
                    )
                    FlutterEngineHolder.jobAlertState.value = Triple(false, "", null)
                }
            }

            requestCode == 1004 && resultCode == Activity.RESULT_OK -> {
                // An empty "data" string sends nothing. Otherwise the callback is sent even when
                // the resume or its path is missing, with fileName left as "".
                if (data?.extras?.containsKey("data") == true) {
                    data.extras?.getString("data", "")?.let {
                        if (it.isNotEmpty()) {
                            var fileName = ""
                            (Gson().fromJson(
                                it,
                                ResumeParserRes::class.java
                            ) as? ResumeParserRes)?.resume?.path?.apply {
                                // The file name is the last "/" segment of the path; for example,
                                // "a/b/cv.pdf" gives "cv.pdf".
                                val splitPath = this.split("/")
                                fileName = splitPath.lastOrNull() ?: ""
                            }
                            sendUploadResumeCallback(fileName, null)
                        }
                    }
                }
            }

            else -> {
                // A missing type reads as "", which never matches, so unrelated results are
                // ignored.
                val type = data?.extras?.getString("type", "") ?: ""
                if (type == "apply_questionnaire_type") {
                    sendScreeningQuestionnaireSuccess(this, flutterEngine, data)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance in the process. storeParams sets it, and onResume reads it only
         * when a method name arrived without a "params" extra.
         */
        private var cachedParams: String? = null
        fun storeParams(params: String?) {
            cachedParams = params
        }

        /**
         * Launches a Flutter activity with JSON-encoded data and method name.
         *
         * @param context Context
         * @param data Data to send as arguments
         * @param methodName Method name to invoke on Flutter side
         * @param shouldOverrideActivity Whether to add FLAG_ACTIVITY_REORDER_TO_FRONT to the launch intent
         */
        fun launchFlutterActivity(
            context: Context,
            data: String,
            methodName: String,
            shouldOverrideActivity: Boolean = false
        ) {
            // With a null engine nothing happens: no method call and no activity start. With an
            // engine, the Dart method is invoked with the JSON first. Then this activity is
            // started on the cached "engine_id" engine with the same data and method name, so
            // onResume can replay them.
            FlutterEngineHolder.fetchEngine { engine ->
                engine?.let {
                    val channel = MethodChannel(
                        it.dartExecutor.binaryMessenger,
                        "seeker_flutter_app.messageToNativeCodeChannel"
                    )
                    Log.e("this", "${data}invoke")
                    channel.invokeMethod(methodName, data)
                    val intent = FlutterActivity.CachedEngineIntentBuilder(
                        FlutterNavigationActivity::class.java, "engine_id"
                    )
                        .build(context).apply {
                            putExtra("params", data)
                            putExtra("methodName", methodName)
                            if (shouldOverrideActivity) {
                                // Adds the reorder flag to the builder's flags, so a running
                                // instance is brought forward instead of a new one being stacked.
                                flags += Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                        }
                    // The context must be an Activity, because the cast after startActivity throws
                    // ClassCastException otherwise. overridePendingTransition(0, 0) turns off the
                    // transition animation.
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(0, 0)
                }

            }
        }

        fun openJobDetailScreen(
            context: Context,
            jobId: String,
            isAutoApply: String? = null,
            screenName: String,
            isLoggedIn: Boolean,
            clickPosition: String,
            fromScreen: String,
            source: String,
            spl: String,
            jobAlertInfo: JobAlertInfo? = null
        ) {
            // Empty keywords are dropped and a null list becomes an empty list. This changes the
            // caller's JobAlertInfo in place.
            jobAlertInfo?.let { info ->
                info.keywords = info.keywords?.filter { it.isNotEmpty() } ?: emptyList()
            }

            // filterValues drops null entries. A null isAutoApply leaves out "utm_medium", and a
            // null jobAlertInfo leaves out "jobAlertInfo"; every non-null value keeps its key.
            val custom = mapOf(
                "jobId" to jobId,
                "referralUrl" to screenName,
                "utm_medium" to isAutoApply,
                "isAutoApply" to isLoggedIn,
                "clickPosition" to clickPosition,
                "referral" to fromScreen,
                "source" to source,
                "spl" to spl,
                "jobAlertInfo" to jobAlertInfo
            ).filterValues { it != null }

            val params = mapOf(
                "general" to getGeneralData(context),
                "custom" to custom
            )

            val finalParams = (Gson()).toJson(params)
            // The JSON and job id are also kept in FlutterEngineHolder. The job id in sessionState
            // is what a later 1002 result uses to refresh the detail screen.
            FlutterEngineHolder.tokenState.value = finalParams
            FlutterEngineHolder.sessionState.value = jobId
            launchFlutterActivity(
                context, finalParams, "ntfShowJobDetailScreen"
            )
        }

        fun openFlutterWebPage(context: Context, bundle: Bundle) {
            // The bundle is converted to JSON and then wrapped by buildDataJson before it is sent
            // as ntfOpenFlutterWebPage.
            val jsonData = bundle.bundleToJson().toString()
            launchFlutterActivity(
                context,
                jsonData.buildDataJson(context),
                "ntfOpenFlutterWebPage"
            )
        }

        fun openProfileWebPage(
            context: Context,
            bundle: Bundle,
            title: String = "",
            source: String = "",
            spl: String = "",
            position: String? = null
        ) {
            // JSONObject.put with a null value removes the key, so a null position means no
            // "openSource" entry. The three string fields are always written, as "" by default.
            val newObject = bundle.bundleToJson()
            newObject.put("title", title)
            newObject.put("openSource", position)
            newObject.put("source", source)
            newObject.put("spl", spl)
            val jsonData = newObject.toString()
            launchFlutterActivity(
                context,
                data = jsonData.buildDataJson(context),
                methodName = "ntfOpenProfileWebPage"
            )
        }

        fun openSrpWithArgs(context: Context, shouldOverrideActivity: Boolean, argData: String) {
            // argData is only wrapped by buildDataJson; no extra keys are added.
            launchFlutterActivity(
                context,
                data = argData.buildDataJson(context),
                "ntfOpenSRP",
                shouldOverrideActivity
            )
        }

        fun openSearchScreen(
            context: Context,
            shouldOverrideActivity: Boolean = false,
            query: String = "",
            type: String = "",
            fromScreen: String = "",
            isFromAutoAttachFlow: Boolean = false
        ) {
            // JSONObject.quote escapes and wraps each string, so a query of a"b becomes "a\"b" and
            // the text stays valid JSON. The boolean is inserted bare.
            val jsonData = """
            {
               "query": ${JSONObject.quote(query)},
               "type": ${JSONObject.quote(type)},
               "fromScreen": ${JSONObject.quote(fromScreen)},
               "isFromAutoAttachFlow": $isFromAutoAttachFlow
            }""".trimIndent()
            launchFlutterActivity(
                context,
                data = jsonData.buildDataJson(context),
                "ntfShowSearchScreen",
                shouldOverrideActivity
            )
        }

        /**
         * Opens the Flutter search screen for a flow outside the search itself: [goTo] is sent as
         * the screen it comes from, and [isprefRegFlow] as the auto-attach flag the search screen
         * reads (ProfileBuildingActivity2's auto-attach "continue").
         */
        fun navigate(activity: Activity, goTo: String, isprefRegFlow: Boolean = false) {
            openSearchScreen(activity, fromScreen = goTo, isFromAutoAttachFlow = isprefRegFlow)
        }

        fun openSrpWithBundle(
            context: Context,
            shouldOverrideActivity: Boolean = false,
            bundle: Bundle,
            isFilterRemoved: Boolean = false,
            title: String = "",
            source: String = "",
            spl: String = "",
            isFromCategory: Boolean = false,
            position: String? = null,
            jobAlertInfo: JobAlertInfo? = null
        ) {
            // Follows the same null rule as openProfileWebPage: a null position drops
            // "openSource", while the two booleans and three strings are always written.
            val newObject = bundle.bundleToJson()
            newObject.put("title", title)
            newObject.put("openSource", position)
            newObject.put("isFilterRemove", isFilterRemoved)
            newObject.put("isFromCategory", isFromCategory)
            newObject.put("source", source)
            newObject.put("spl", spl)
            val jsonData = newObject.toString()
            launchFlutterActivity(
                context,
                data = jsonData.buildDataJson(context),
                "ntfOpenSRP",
                shouldOverrideActivity
            )
        }

        fun openSimilarJobDetail(
            context: Context,
            jobId: String,
            similarJob: Job,
            screenName: String,
            isLoggedIn: Boolean,
            clickPosition: String,
            fromScreen: String,
            jobAlertInfo: JobAlertInfo? = null
        ) {
            // Stamps the time and source screen before the JSON is built. onStart later checks
            // these values and then clears them.
            FlutterEngineHolder.timestamp = System.currentTimeMillis()
            FlutterEngineHolder.authToken = fromScreen
            jobAlertInfo?.let { info ->
                info.keywords = info.keywords?.filter { it.isNotEmpty() } ?: emptyList()
            }
            // Only non-null entries are kept, and this map has no "source", "spl" or "utm_medium"
            // key.
            val custom = mapOf(
                "jobId" to jobId,
                "referralUrl" to screenName,
                "isAutoApply" to isLoggedIn,
                "clickPosition" to clickPosition,
                "referral" to fromScreen,
                "shouldHideSimilarJobs" to similarJob,
                "jobAlertInfo" to jobAlertInfo
            ).filterValues { it != null }

            val params = mapOf(
                "general" to getGeneralData(context),
                "custom" to custom
            )

            val finalParams = Gson().toJson(params)
            // Works the same way as openJobDetailScreen: sessionState gets jobId for the later
            // 1002 refresh.
            FlutterEngineHolder.tokenState.value = finalParams
            FlutterEngineHolder.sessionState.value = jobId
            launchFlutterActivity(
                context, finalParams, "ntfShowJobDetailScreen"
            )
        }

        fun openJobDetailWithSource(
            context: Context,
            jobId: String,
            screenName: String,
            isAutoApply: Boolean,
            clickPosition: String,
            fromScreen: String,
            source: String,
            spl: String,
            jobAlertInfo: JobAlertInfo? = null
        ) {
            // Sets the same timing pair as openSimilarJobDetail, for onStart to read.
            FlutterEngineHolder.timestamp = System.currentTimeMillis()
            FlutterEngineHolder.authToken = fromScreen
            jobAlertInfo?.let { info ->
                info.keywords = info.keywords?.filter { it.isNotEmpty() } ?: emptyList()
            }

            // Unlike openJobDetailScreen, isAutoApply here is the caller's Boolean and there is no
            // "utm_medium" entry.
            val custom = mapOf(
                "jobId" to jobId,
                "referralUrl" to screenName,
                "isAutoApply" to isAutoApply,
                "clickPosition" to clickPosition,
                "referral" to fromScreen,
                "source" to source,
                "spl" to spl,
                "jobAlertInfo" to jobAlertInfo
            ).filterValues { it != null }

            val params = mapOf(
                "custom" to custom,
                "general" to getGeneralData(context)
            )

            val finalParams = Gson().toJson(params)
            FlutterEngineHolder.tokenState.value = finalParams
            FlutterEngineHolder.sessionState.value = jobId
            launchFlutterActivity(
                context, finalParams, "ntfShowJobDetailScreen"
            )
        }

        fun openPendingAction(
            context: Context, nextActionRequired: Any?, jobInfoDict: JobInfoDict
        ) {
            // The next action is wrapped in NextActionSendData and paired with the job info. A
            // default Gson then serializes it before buildDataJson wraps it for
            // ntfShowPendingAction.
            val sendInfo = PendingDataSend(
                NextActionSendData(nextActionRequired),
                jobInfoDict
            )
            val jsonData = GsonBuilder().create().toJson(sendInfo)
            launchFlutterActivity(
                context, (jsonData ?: "").buildDataJson(
                    context
                ), "ntfShowPendingAction"
            )
        }
    }
}
