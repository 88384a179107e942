/*
 * Passes messages both ways between native Android screens and a shared Flutter engine. Outgoing
 * messages get the engine from FlutterEngineHolder.fetchEngine, open a MethodChannel named
 * "seeker_flutter_app.messageToNativeCodeChannel" and invoke a method name with a string payload.
 * Incoming calls arrive either through the handler that setMethodChannelForFragment installs on
 * "seeker_flutter_app.sendMessage" or through handleLauncherMethodCall, and each method name is
 * sent on to a navigation, tracking, storage, review or Play Integrity helper. The functions share
 * state through SessionStore, MonsterPreferences, FlutterEngineHolder.pairState,
 * RecruiterApplyState and several LiveData holders that other screens observe. The
 * NativeChannelHelper object gives some of these functions static entry points for Java callers.
 */
package app.calratro

import com.google.gson.Gson
import app.config2.AppConfig
import app.config2.SessionStore
import app.config.resolveConfig
import app.config.setCurrentBuildType
import app.config.isDebugEnabled
import app.config.setDebugEnabled
import app.jsonconverter.ResultCallback
import app.locale.LocaleHelper
import app.currency.data.MasterDataTypeStore
import app.startup.DialogActionListener2
import app.startup.Logger
import app.startup.TruecallerHelper
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.review.ReviewManagerFactory
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.flutterModule.models.AuthToken
import com.valnenia.seeker.views.flutterModule.models.GeneralData
import com.valnenia.seeker.views.flutterModule.models.GeneralDataParams
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.splash.sitedata.LangOne
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenNameHelper.getPreviousScreenName
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getJobsTabLiveData
import com.valnenia.seeker.views.utils.getLoadingState
import com.valnenia.seeker.views.utils.getPendingActionLiveData
import com.valnenia.seeker.views.utils.getSavedLabel
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.getVisibilityLiveData
import com.valnenia.seeker.views.utils.playLoginSound
import com.valnenia.seeker.views.utils.setCachedText
import com.valnenia.seeker.views.utils.setSavedValue
import com.valnenia.seeker.views.utils.setSessionId
import com.valnenia.seeker.views.utils.toggleDialog
import com.valnenia.seeker.views.utils.syncSites
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.profile.ProfileScoreInfoActivity
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.viewmodel.home.profile.PendingActionItemViewModel
import com.google.gson.reflect.TypeToken
import io.flutter.embedding.engine.FlutterEngine
import retrofit2.HttpException
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.EOFException
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * Chooses a deep-link URL and posts it to the FlutterLaunchActivity event bus together with
 * nextEntity and entityType. A non-empty label from getSavedLabel wins over the "url" field that
 * Flutter sends. For example, a stored label "a" and a Flutter URL "b" post "a", while no stored
 * label and "b" post "b".
 */
fun Context.launchFlutterUrl(
    call: MethodCall,
    nextEntity: String?,
    entityType: String?,
) {
    Log.e("this", "3")
    // With no "specific" map in the call, the function returns before it reads stored state or
    // touches the bus.
    val argument = call.argument<HashMap<String, Any>>("specific") ?: return
    val urlFromFlutter =
        (argument["url"] as? String)
            .orEmpty()
    // A missing or non-Boolean "isLoggedIn" counts as logged out, so the link then also goes
    // through storeDeepLink.
    val isLoggedIn =
        argument["isLoggedIn"] as? Boolean
            ?: false


    // takeIf turns an empty stored label into null, so only a non-empty label can replace the URL
    // from Flutter.
    val storedUrl = getSavedLabel()?.takeIf { it.isNotEmpty() }
    val finalUrl = if (!storedUrl.isNullOrEmpty()) {
        // The session id is reset only on the path that uses the stored label. The Flutter-URL
        // path leaves it as it is.
        setSessionId("")
        storedUrl
    } else {
        urlFromFlutter
    }

    Log.d("this url", finalUrl.toString())
    // When both sources are blank, nothing is posted and no deep link is stored.
    if (finalUrl != null && finalUrl.isNotEmpty()) {
        Log.e("this", "1")
        FlutterLaunchActivity.getEventBus().postPendingDeepLink(finalUrl, nextEntity, entityType)
        // For a logged-out user the link is first saved with storeDeepLink(this) and only then
        // removed from the bus. The order matters because removeDeepLink runs after the store
        // call.
        if (!isLoggedIn) {
            Log.e("this", "2")
            FlutterLaunchActivity.getEventBus().storeDeepLink(this)
            FlutterLaunchActivity.getEventBus().removeDeepLink()
        }
    }
}

/**
 * Adds the key only if it is not already present, so RecruiterApplyState.items keeps at most one
 * copy of each key, in first-added order.
 */
fun registerKey(key: String) {
    if (!RecruiterApplyState.items.contains(key)) {
        RecruiterApplyState.items.add(key)
    }
}

/**
 * Sends methodName to Flutter on messageToNativeCodeChannel. A non-null args string goes through
 * buildDataJson with this context, and a null args string is sent as a null payload. When
 * fetchEngine hands back no engine, nothing is sent and the caller is not told.
 */
fun Context.invokeFlutterMethodWithData(
    args: String?,
    methodName: String,
) {
    // The send happens inside the fetchEngine callback, so it can run after this function has
    // returned, depending on when the holder delivers the engine.
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            // A new MethodChannel is created on each call. Invoking a method needs only the
            // messenger and the channel name, and no handler has to be registered on this side.
            channel.invokeMethod(methodName, args?.let { json -> json.buildDataJson(this) })
        }
    }
}

/**
 * Its body is the same as invokeFlutterMethodWithData: same channel, same buildDataJson wrapping,
 * same silent drop when there is no engine.
 */
fun Context.invokeFlutterMethod(
    args: String?,
    methodName: String,
) {
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            channel.invokeMethod(methodName, args?.let { json -> json.buildDataJson(this) })
        }
    }
}

/**
 * Sends a bare method call with a null payload. No Context is needed because nothing goes through
 * buildDataJson.
 */
fun invokeFlutterMethodWithoutArgs(methodName: String) {
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            channel.invokeMethod(methodName, null)
        }
    }
}

/**
 * Registers handleFragmentMethodCall as the handler for "seeker_flutter_app.sendMessage" on the
 * shared engine's messenger. A messenger keeps one handler per channel name, so whichever screen
 * calls setMethodCallHandler last receives all later calls on that channel. The handler keeps the
 * Context it was installed with.
 */
fun Context.setMethodChannelForFragment() {
    // Only the review, store-page and review-availability branches answer through result. The
    // other branches, and any unknown method name, leave the Dart side's invokeMethod future
    // without a reply.
    fun handleFragmentMethodCall(
        context: Context,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        Log.e("this", "method " + methodCall.method + "from home")
        when (methodCall.method) {
            "openMobileEmailVerificationEvent" -> {
                context.showVerifyDialog(methodCall, null)
            }

            "ftnMoveToSearchScreen" -> {
                FlutterNavigationActivity.openSearchScreen(context, fromScreen = "HOME_SCREEN")
            }
            "ftnMoveToSrpPage" -> {
                // The whole "specific" map is turned into one JSONObject and passed as a string to
                // the search results screen.
                val map: Map<*, *>? = methodCall.argument("specific")
                val jsonObject = JSONObject(map)
                FlutterNavigationActivity.openSrpWithArgs(
                    context,
                    true,
                    jsonObject.toString()
                )
            }
            "logCleverTapEvent" -> {
                trackEventWithReferral(context, methodCall)
            }

            "ftnProfileChangeDialog" -> {
                // The dialog message is the first value in "specific", or an empty message when
                // there is none.
                val message = (methodCall.getSpecificValues().getOrNull(0) ?: "").toString()
                DialogHelper.showDialogWithImage(
                    context,
                    "",
                    message,
                    context.getString(R.string.choose_country),
                    context.getString(R.string.create_profile),
                    false,
                    object : DialogActionListener2 {
                        // The positive action sets the home-refresh and profile-changed flags
                        // before it starts CreateProfileActivity. It passes the stored
                        // "userLocation" (defaulting to "India") and the current site data as Gson
                        // JSON.
                        override fun onPositiveClick(dialog: DialogInterface) {
                            dialog.dismiss()
                            HomeActivity.setRefreshHomePage(true)
                            HomeActivity.setProfileChanged(true)
                            val country = MonsterPreferences.holder.getInstance(context)
                                .getStringWithDefault("userLocation", "India")
                            val intent = Intent(context, CreateProfileActivity::class.java)
                            intent.putExtra("result_country", country)
                            intent.putExtra("result_country_data", Gson().toJson(getSiteData(context)))
                            context.startActivity(intent)
                        }

                        override fun onNegativeClick(dialog: DialogInterface) {
                            dialog.dismiss()
                            // The negative action casts the context to BaseActivity, so this
                            // dialog needs a BaseActivity host or the cast throws.
                            ChangeCountryActivity.start(context as BaseActivity, 1, true, "")
                        }
                    }
                )
            }

            "ftnMoveToJobDetailsPage" -> {
                val args = methodCall.getSpecificValues()

                // extract only first arg
                val jobId = args.getOrNull(0)?.toString() ?: ""

                // Job details opened from here always use the fixed HOMEPAGE/HOME_SCREEN/SEO
                // values and isLoggedIn = false, whatever the Flutter side's state.
                FlutterNavigationActivity.openJobDetailScreen(
                    context = context,
                    jobId = jobId,
                    screenName = "HOMEPAGE",
                    isLoggedIn = false,
                    clickPosition = "",
                    fromScreen = "HOME_SCREEN",
                    source = "SEO",
                    spl  = ""
                )
            }
            "ftnMoveToFlutterWebPage" -> {
                val args: Bundle = Bundle()
                val map: Map<*, *>? = methodCall.argument("specific")

                // A missing map or missing "url" puts a null "url" into the Bundle passed to the
                // web page screen.
                args.putString("url", map?.get("url") as String?)
                FlutterNavigationActivity.openFlutterWebPage(context, args)
            }
            "openL1ScreenForJobApply" -> {
                context.handleJobApplyError(methodCall)
            }
            "ftnRequestReview" -> {
                Logger.error("InAppReview", "FTN_REQUEST_REVIEW called from fragment")
                // Only an Activity can start the review flow. The Boolean from requestInAppReview
                // is returned to Flutter, and a false result also opens the store page.
                if (context is Activity) {
                    context.requestInAppReview { success ->
                        result.success(success)
                        if (!success) {
                            // Fallback to store page
                            context.openPlayStorePage()
                        }
                    }
                } else {
                    // Fallback to store page
                    context.openPlayStorePage()
                    result.success(false)
                }
            }

            "ftnOpenStorePage" -> {
                Logger.error("InAppReview", "FTN_OPEN_STORE_PAGE called from fragment")
                // Open app on Play Store
                try {
                    context.openPlayStorePage()
                    result.success(null)
                } catch (e: Exception) {
                    result.error(
                        "STORE_PAGE_ERROR",
                        "Failed to open store page",
                        e.message
                    )
                }
            }

            "ftnIsReviewAvailable" -> {
                Logger.error("InAppReview", "FTN_IS_REVIEW_AVAILABLE called from fragment")
                try {
                    result.success(isInAppReviewAvailable())
                } catch (e: Exception) {
                    result.error(
                        "AVAILABILITY_ERROR",
                        "Failed to check availability",
                        e.message
                    )
                }
            }
            "requestAndroidRecaptchaAndNonce" -> {
                // The integrity token does not come back through result. getPlayIntegrityToken
                // answers later with a separate "fetchAndroidRecaptchaAndNonce" call on
                // messageToNativeCodeChannel.
                FlutterEngineHolder.fetchEngine { engine ->
                    engine?.let {
                        context.getPlayIntegrityToken(it, methodCall)
                    }
                }
            }
            "ftnNavigateToNotificationScreen"->{
                openNotifications(context, methodCall)
            }
            "ftnNavigateToPendingAction"->{
                // Posts the first argument as the pending-action key, or "" when it is missing, and
                // opens that section's editor as its row on the pending-action list does.
                getPendingActionLiveData().value = methodCall.getSpecificValues().getOrNull(0)?.toString()?:""
                // The key posted on the line above is read back from the LiveData and wrapped in
                // PendingActions. The click handler then gets a newly created View built from this
                // context.
                PendingActionItemViewModel(context, PendingActions(getPendingActionLiveData().value, null), null).onPendingActionClick(View(context))
            }
            "ftnNavigateToAllPendingActionsScreen"->{
                // The cast requires the handler to have been installed with an Activity context.
                val intent = Intent(context, ProfileScoreInfoActivity::class.java)

                (context as Activity).startActivity(intent)
            }
            "ftnMoveToProfileWebPage" -> {
                openProfileWebView(context, methodCall)
            }

            "ftnJobsForYou" -> {
                val jobType = (methodCall.getSpecificValues().getOrNull(0) ?: "").toString()

                // Maps tab names to indices: "jobsForYou" to 0, "applied" to 1, "saved" to 2,
                // "network" to 3. Any other value, including a missing one, selects tab 0.
                when (jobType) {
                    "jobsForYou"->{
                        getJobsTabLiveData().value = 0
                    }
                    "applied"->{
                        getJobsTabLiveData().value = 1
                    }
                    "saved"->{
                        getJobsTabLiveData().value = 2
                    }
                    "network"->{
                        getJobsTabLiveData().value = 3
                    }
                    else->{
                        getJobsTabLiveData().value = 0
                    }
                }
            }

            "moveToRecommendedJobs"->{
                val id = (methodCall.getSpecificValues().getOrNull(0) ?: "").toString()
                // An empty or missing id opens nothing. A non-empty id is passed as the last
                // argument, which the launcher variant of this screen call does not supply.
                if (id.isNotEmpty()) {
                    GenericJobListActivity.startWithJobAlert(context, null, context.getString(
                        R.string.recommended_jobs), 0L,"RECOMMENDED_JOB_SCREEN", getPreviousScreenName(),"HOMEPAGE", "", id)
                }
            }

            "ftnHideOrShowBottomNavBar" -> {
                val map: Map<*, *>? = methodCall.argument("specific")
                // The bottom bar is shown (true) unless "isShowBottomNavBar" is present and is a
                // Boolean false.
                getVisibilityLiveData().value = map?.get("isShowBottomNavBar") as? Boolean ?: true
            }
            "ftnShowHideNavBar" -> {
                // getLoadingState is cast to MutableLiveData<Boolean?> so it can be written to. A
                // missing or non-Boolean "isShow" posts null rather than a default.
                val map: Map<*, *>? = methodCall.getSpecificMap()
                (getLoadingState() as MutableLiveData<Boolean?>).value = map?.get("isShow") as? Boolean
            }
        }

    }
    // If fetchEngine yields no engine, no handler is installed and Flutter calls on this channel
    // go unanswered on the native side.
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.sendMessage"
            )
            // The handler always uses the Context this function was called on, not one looked up
            // when a call arrives.
            channel.setMethodCallHandler { call, result ->
                handleFragmentMethodCall(this, call, result)
            }
        }
    }
}

/**
 * Handles method calls from the launcher-side Flutter screens. The lambda parameters let the
 * hosting screen react to some calls, such as sign-in completion, closing, deep-link requests and
 * language changes. Unknown method names get result.notImplemented(), which Flutter reports on the
 * Dart side as a MissingPluginException. Most known names never call result, and only the review,
 * store-page and review-availability branches reply.
 */
fun Context.handleLauncherMethodCall(
    call: MethodCall,
    result: MethodChannel.Result,
    manageJobAlert: (Boolean) -> Unit = {},
    signInCompleted: () -> Unit = {},
    sendDeepLink: () -> Unit = {},
    getLanguageCode: (String) -> Unit = {},
    closeNative: () -> Unit = {},
    hidePolicyState:Boolean = false,
    ) {

    Log.e("this", "method " + call.method + "from launcutils")
    // Several names, such as "ftnJobsForYou" and "ftnMoveToProfileWebPage", are also handled by
    // the fragment handler, but the actions here can differ from the fragment ones.
    when (call.method) {
        "openMobileEmailVerificationEvent" -> {
            this.showVerifyDialog(call, null)
        }
        "logCleverTapEvent" -> {
            trackEventWithReferral(this, call)
        }

        "openL1ScreenForJobApply" -> {
            this.handleJobApplyError(call)
        }
        "ftnRequestReview" -> {
            Logger.error("InAppReview", "FTN_REQUEST_REVIEW called")
            // Same review flow as the fragment handler, with an analytics event for the success
            // path and another for the fallback to the store page.
            if (this is Activity) {
                requestInAppReview { success ->
                    if (success) {
                        Logger.error("InAppReview", "Review request successful")
                        result.success(true)
                        // Track in-app review request
                        AnalyticsTrackingUtils.forContext(this)
                            .trackEvent("IN_APP_REVIEW_REQUESTED")
                    } else {
                        Logger.error("InAppReview", "Review request failed, opening store page")
                        // Fallback to store page
                        openPlayStorePage()
                        result.success(false)
                        // Track fallback action
                        AnalyticsTrackingUtils.forContext(this)
                            .trackEvent("IN_APP_REVIEW_FALLBACK_STORE")
                    }
                }
            } else {
                // Context is not an Activity, fallback to store page
                Logger.error("InAppReview", "Context is not an Activity, opening store page")
                openPlayStorePage()
                result.success(false)
            }
        }

        "ftnOpenStorePage" -> {
            Logger.error("InAppReview", "FTN_OPEN_STORE_PAGE called")
            // Open app on Play Store
            try {
                openPlayStorePage()
                result.success(null)
                // Track store page opening
                AnalyticsTrackingUtils.forContext(this)
                    .trackEvent("STORE_PAGE_OPENED_DIRECT")
            } catch (e: Exception) {
                Logger.error("InAppReview", "Error opening store page: ${e.message}")
                result.error(
                    "STORE_PAGE_ERROR",
                    "Failed to open store page",
                    e.message
                )
            }
        }

        "ftnIsReviewAvailable" -> {
            Logger.error("InAppReview", "FTN_IS_REVIEW_AVAILABLE called")
            try {
                val isAvailable = isInAppReviewAvailable()
                Logger.error("InAppReview", "Review availability: $isAvailable")
                result.success(isAvailable)
            } catch (e: Exception) {
                Logger.error("InAppReview", "Error checking availability: ${e.message}")
                result.error(
                    "AVAILABILITY_ERROR",
                    "Failed to check review availability",
                    e.message
                )
            }
        }

        "moveToManageJobAlert" -> {
            // The Boolean that openManageJobAlert returns is passed to the caller's manageJobAlert
            // callback.
            manageJobAlert(openManageJobAlert(this, call))
        }

        "moveToLogin" -> {
            navigateToLogin(this, call)
        }

        "moveToSearchScreen" -> {
            // The opened-from-launcher flag is set in SessionStore before the search screen
            // starts, so that screen can read it when it opens.
            SessionStore.setOpenedFromLauncher(true)
            FlutterNavigationActivity.openSearchScreen(this, fromScreen = "WELCOME_SCREEN")
        }

        "jobBasedRecommended" -> {
            SessionStore.setOpenedFromLauncher(true)
            GenericJobListActivity.startWithJobAlert(this, null, getString(
                R.string.recommended_jobs), 0L,"RECOMMENDED_JOB_SCREEN",getPreviousScreenName(),"RECRUITER_DETAIL_SECTION", "")
        }

        "ftnRefreshHomePage" -> {
            HomeActivity.setRefreshHomePage(true)
        }

        "moveToBasicRegistrationFromLogin" -> {
            extractSocialLoginFields(call)
        }

        "ftnChangeLanguage" -> {
            val language = (call.getSpecificValues().getOrNull(0) ?: "").toString()
            // Only the exact string "English" maps to "en", and anything else maps to "hi", so
            // "English" gives "en" and "Tamil" gives "hi". The caller's callback gets the code,
            // while changeLanguage gets the raw name and works out the same code again.
            val lang=if(language=="English"){"en"}else "hi"
            getLanguageCode(lang)
            changeLanguage(this, language)

        }

        "homePageInNative" -> {
            HomeActivity.startHomeActivity(this, true)
        }

        "closeNativePage" -> {
            closeNative()
        }

        "setUpGeneralData" -> {
            parseGeneralData(call, this)
        }

        "moveToHomeForSignedUser" -> {
            // The referrer is stored only when a "specific" map is present.
            val map: Map<*, *>? = call.argument("specific")
            map?.let {
                setSavedValue(it["referrer"] as String?)
            }
            // signInCompleted runs whether or not a map was present.
            signInCompleted()
        }

        "updateProfileId" -> {
            updateProfileId(this, call)
        }

        "ftnFirebaseAnalyticsEvent" -> {
            logAnalyticsEvent(this,call)
        }
        "ftnResumeUpload" -> {
            // This branch requires an Activity context. 1004 is the request code the Activity
            // receives back in its result callback.
            UploadResumeActivity.launch(
                this as Activity,
                1004,
                "RESUMEKEY", false
            )
        }

        "logAppsFlyerEvent" -> {

            logAppsFlyerEvent(this, call)

        }

        "logSingularEvent" -> {

            trackEventSimple(this, call)

        }
        "saveAutoApplyToggleInteraction" -> {
            setAutoApplyToggle(call)
        }

        "logScreen" -> {
            setScreenName(this, call)
        }

        "logEvent" -> {
            trackEvent(this, call)
        }

        "logFlutterToFlutterTransition" -> {
            copyCallArguments(call, this)
        }

        "ftnTruecallerLogin" -> {
            // Only a FlutterLaunchActivity starts this login. Any other context ignores the call.
            if (this is FlutterLaunchActivity) {
                openRegisterPersonalScreen(this)
            }
        }
        "ftnJobsForYou" -> {
            // Posts the pair (1, 0) to RecruiterApplyState.indexState for observers to react to.
            RecruiterApplyState.indexState.value = Pair(1, 0)
        }
        "ftnDeepLinkInfo" -> {
            sendDeepLink()
        }

        "ftnUpdateSiteContextList" -> {
            saveSiteData(this, call)
        }

        "pushToUpdateSkillScreen" -> {
            openSuggestedSkills(this, call)
        }

        "pushToProfileDetailScreen" -> {
            showAppliedSuccessSheet(this)
        }

        "pushToSRPListScreen" -> {
            openCompanyJobs(this, call)
        }

        "backToSrpScreen" -> {
            openJobDetailScreen()
        }

        "jobApplied" -> {
            addAppliedJob(call)
        }

        "saveUnsaveJob" -> {
            updateJobSavedState(call)
        }

        "pushViewAllJobsVC" -> {
            openRecommendedJobs(call)
        }

        "ftnParseAuthTokenPostReg" -> {
            saveAuthToken(this, call)
        }

        "ftnMoveToProfileWebPage" -> {
            openProfileWebView(this, call)
        }
        "requestAndroidRecaptchaAndNonce" -> {
            FlutterEngineHolder.fetchEngine { engine ->
                engine?.let {
                    getPlayIntegrityToken(it, call)
                }
            }
        }
        "updateAutoApplyToggleStatus" -> {
            setAutoApplyActiveToggle(call)
        }
        "openScreeningQuestionnaireEvent" -> {
            openScreeningQuestionnaire(this,call)
        }
        else -> {
            // The fallback for names this dispatcher does not handle.
            result.notImplemented()
        }
    }
}

/**
 * Reports a failed Play Integrity request to Flutter so that the Dart side still gets an answer.
 * The token and nonce are sent as "invalid", along with a user-facing message.
 */
private fun Context.onIntegrityFailure(
    flutterEngine: FlutterEngine,
    it: Exception
) {
    var errMessage = "Something Went Wrong, Please Try Again Later."
    try {
        // Any exception that is not an IntegrityServiceException fails this cast, and the generic
        // default message is kept.
        errMessage = integrityErrorMessage(it as IntegrityServiceException, this)
    } catch (ex: Exception) {
        // keep the default message
    }
    // The raw exception text is logged and shown as a long toast, separately from the localized
    // message sent to Flutter.
    val errText = it.message
    if (errText != null) {
        Logger.error("Integrity Exception", errText)
        Toast.makeText(this, errText, Toast.LENGTH_LONG).show()
    }
    // This runs even when the exception has no message, so every failure still leads to the
    // Flutter callback.
    fetchRecaptchaAndNonce(flutterEngine, "invalid", "invalid", errMessage)
}

/**
 * Error code -8 selects the too-many-attempts string. Every other code selects the generic error
 * string.
 */
private fun integrityErrorMessage(
    it: IntegrityServiceException,
    context: Context
): String =
    if (it.errorCode == -8) {
        context.getString(R.string.you_have_made_too_many_attempts_please_try_again_after_a_while)
    } else {
        context.getString(R.string.something_went_wrong_please_try_again_later)

    }

/**
 * Requests a Play Integrity token for the "userName" sent from Flutter. The nonce is a random
 * UUID, "*" and the user name, URL-safe Base64-encoded without line breaks. For example, a 36-character
 * UUID + "*" + "ann" is 40 bytes, which encodes to 56 characters. The same encoded nonce goes back
 * to Flutter with the token. Without a map or a user name, no request is made and Flutter gets no
 * reply.
 */
fun Context.getPlayIntegrityToken(
    flutterEngine: FlutterEngine,
    call: MethodCall,
) {
    val map: HashMap<*, *>? = call.argument("specific")
    if (map != null) {
        val payload = map["userName"] as? String

        if (payload != null) {

            // The random UUID makes each nonce different even for the same user name.
            val concatStr = UUID.randomUUID().toString() + "*" + payload

            val nonce = concatStr

            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line
            // breaks, so the nonce is one line of text.
            val encodedNonce = Base64.encodeToString(nonce.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            val integrityManager = IntegrityManagerFactory.create(this)


            // The request is asynchronous. The Task listeners below, added without an executor,
            // run on the main thread when it finishes.
            val requestToken = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder().setNonce(encodedNonce)
                    .build()
            )
            // On success, Flutter gets the token plus the same encoded nonce that went into the
            // request. Any failure is sent to onIntegrityFailure.
            requestToken
                .addOnSuccessListener { response ->
                    fetchRecaptchaAndNonce(
                        flutterEngine,
                        response.token(),
                        encodedNonce
                    )
                }
                .addOnFailureListener {
                    onIntegrityFailure(flutterEngine, it)
                }
        }
    }

}

/**
 * Sends the integrity result to Flutter as Gson JSON, not through buildDataJson. The top-level
 * "general" block comes from getGeneralData, and "custom" holds the token, nonce and message.
 * errorMessage defaults to an empty string on the success path.
 */
fun Context.fetchRecaptchaAndNonce(
    flutterEngine: FlutterEngine,
    token: String?,
    nonce: String?,
    errorMessage: String = ""
) {

    // The Dart side must read the keys exactly as written here, including "recapthaToken".
    val arr = mapOf("recapthaToken" to token, "nonce" to nonce, "errorMessage" to errorMessage)
    val map = mapOf("general" to getGeneralData(this), "custom" to arr)
    // The JSON is sent as a string on messageToNativeCodeChannel, using the engine passed in
    // rather than a new fetchEngine lookup.
    val jsonData = Gson().toJson(map)
    val channel =
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "seeker_flutter_app.messageToNativeCodeChannel")
    channel.invokeMethod("fetchAndroidRecaptchaAndNonce", jsonData)
}

/**
 * Stores the site list that Flutter sends. With no "specific" map, or with a "list" that is not an
 * ArrayList, nothing is synced.
 */
fun handleSiteContextList(call: MethodCall, context: Context) {
    val map: HashMap<String, Any>? = call.argument("specific")

    map?.let { mapData ->
        val playSound = mapData["playSound"] as? Boolean
        // The login sound plays only when "playSound" is exactly true. A missing or non-Boolean
        // value stays silent.
        if (playSound == true) {
            playLoginSound()
        }

        mapData["list"]?.let { siteList ->
            val listData = siteList as? ArrayList<Any>
            listData?.let { data ->
                val jsonData = Gson().toJson(data)

                // The untyped list from the channel is turned into JSON and read back as
                // ArrayList<Site>, which changes the decoded maps into typed Site objects.
                val listOfSite: ArrayList<Site> = Gson().fromJson(
                    jsonData,
                    object : TypeToken<ArrayList<Site>>() {}.type
                )

                // The typed list is wrapped in a SplashRes so it can go through the same syncSites
                // path used for splash data.
                syncSites(
                    splashRes = SplashRes(listOfSite),
                    context = context
                )
            }
        }
    }
}

/**
 * Starts the helper's login flow tagged with the REGISTER_PERSONAL_SCREEN screen name. It needs a
 * FragmentActivity.
 */
fun openRegisterPersonalScreen(context: FragmentActivity) {
    TruecallerHelper().startLogin(context, "REGISTER_PERSONAL_SCREEN")
}

fun changeLanguage(context: Context, language: String) {
    // Stores the same English-to-"en", otherwise-"hi" code as the launcher handler. setLanguage
    // gets the same code.
    val code = if(language=="English"){"en"}else "hi"
    // The code is saved under "language" before setLanguage runs, so later reads of the preference
    // already see the new code.
    MonsterPreferences.holder.getInstance(context).storeString("language",code)
    setLanguage(context, code)

}

/**
 * Sends auth data to Flutter as "ntfSaveAuthData". A null or empty expiresIn becomes 0, and any
 * other value is parsed with toLong, so a non-numeric value throws NumberFormatException. For
 * example, "3600" becomes 3600L.
 */
fun saveAuthData(accessToken: String, jti: String?, expiresIn: String?, tokenType: String?, scope: String?) {
    // The AuthToken arguments are positional: access token, jti, expiry, type, scope.
    val authToken = AuthToken(accessToken,jti,if (expiresIn.isNullOrEmpty()) 0 else expiresIn.toLong(),tokenType,scope)
    val useData = Gson().toJson(authToken) ?: ""
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            /* it.send userData through channel*/
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            channel.invokeMethod(
                "ntfSaveAuthData",
                useData.buildDataJson(MSApplication.getInstance())
            )
        }
    }
}

fun updateSiteContext(siteDataContext: String, context: Context) {
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            /* it.send userData through channel*/
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            channel.invokeMethod("ntfUpdateSiteContext", siteDataContext.buildDataJson(context))
        }
    }
}

fun sendLanguageChange(language: String) {
    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {
            /* it.send userData through channel*/
            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )
            // The payload is the literal text "{Language: <language>}" put through buildDataJson.
            // For example, "en" gives "{Language: en}", with no quotes around the key or value.
            channel.invokeMethod("ntfChangeLanguage", "{Language: $language}".buildDataJson(MSApplication.getInstance()))
        }
    }
}

/**
 * Sends on "seeker_flutter_app.sendMessage" directly through this messenger, without
 * FlutterEngineHolder. The device token comes from the "fcm_device_token" preference.
 */
fun BinaryMessenger.sendNativeGeneralData(context: Context){

    val channel = MethodChannel(this, "seeker_flutter_app.sendMessage")

    // Only non-empty string values are sent
    val map = mapOf("deviceToken" to  MonsterPreferences.holder.getInstance(context).getStringWithDefault("fcm_device_token",""))
        .filterValues { !(it as? String).isNullOrEmpty() }
        .toMap()

    // After filtering, the map is either empty or holds just "deviceToken", and it goes through
    // buildDataJsonFromMap.
    channel.invokeMethod("ntfUpdateNativeGeneralData", map.buildDataJsonFromMap(context))

}

/**
 * Reports a résumé upload result to Flutter as "ntfUploadResumeCallback" through the shared
 * engine.
 */
fun sendUploadResumeCallback(fileName: String, errorMessage: String?) {

    FlutterEngineHolder.fetchEngine { engine ->
        engine?.let {


            val channel = MethodChannel(
                it.dartExecutor.binaryMessenger,
                "seeker_flutter_app.messageToNativeCodeChannel"
            )

           // The payload is built by string templating. A null errorMessage shows up as the text
           // null, so "cv.pdf" with no error gives "{fileName: cv.pdf, errorMessage: null}".
           channel.invokeMethod("ntfUploadResumeCallback", "{fileName: $fileName, errorMessage: $errorMessage}".buildDataJson(MSApplication.getInstance()))

        }
    }

}

/**
 * Opens the email OTP screen for the stored profile's first email. Without a stored profile or
 * personal details, nothing opens.
 */
fun Context.openEmailVerification() {
    val data= buildVerificationData()
    if (data != null) {
        OtpActivity.startFromContext(this, true, "", data.email, false, false, "EMAIL_PUSH_NOTIFICATION", false)
    }
}
/**
 * Opens the mobile OTP screen from the stored profile. The last argument is true when no mobile
 * number is stored.
 */
fun Context.openOtpForMobileNotification() {
    val data= buildVerificationData()
    if (data != null) {
        // The country code loses everything up to and including "+", so "+91" becomes "91". A code
        // without "+" is passed unchanged. Because buildVerificationData always builds a
        // MobileNumber, the "91" fallback applies only when mobileNumber itself is null.
        OtpActivity.startFromContext(
            this,
            false,
            data.mobileNumber?.countryCode?.substringAfter("+")?:"91",
            data.mobileNumber?.mobileNumber?:"",
            false,
            false,
            "MOBILE_PUSH_NOTIFICATION",
            data.mobileNumber?.mobileNumber.isNullOrEmpty()
        )
    }
}

/**
 * Tells Flutter to drop one automated notification item by sending {"pendingItem": key} as
 * "automatedPNRemoveItem".
 */
fun Context.removeAutomatedPendingItem(key:String){
    val map = HashMap<String,Any>().apply {
        this["pendingItem"]=key
    }
    val json = Gson().toJson(map)
    invokeFlutterMethodWithData(json,"automatedPNRemoveItem")
}

/**
 * Handles the three known notification keys. Each one logs the screen event before opening its
 * screen, and any other key does nothing.
 */
fun Context.handleAutomatedNotification(key:String){
    when(key){
        "MOBILE_VERIFICATION"->{
            logAutomatedPnScreen(key)
            openOtpForMobileNotification()
        }
        "EMAIL_VERIFICATION"->{
            logAutomatedPnScreen(key)
            openEmailVerification()
        }
        "UPLOAD_RESUME"->{
            logAutomatedPnScreen(key)
            // The upload branch casts to Activity, so this key needs an Activity context.
            UploadResumeActivity.launch(
                this as Activity,
                1004,
                "RESUME_PUSH_NOTIFICATION", false
            )
        }
    }
}

/**
 * Builds verification data from the profile JSON stored under "user_home_profile_data". It returns
 * null when no profile can be read or the profile has no personal details.
 */
fun Context.buildVerificationData(): VerificationData? {
    // Gson returns null instead of a Profile when no stored JSON is available, and that is what
    // the null check below handles.
    val profile = Gson().fromJson(MonsterPreferences.holder.getInstance(this).getStringWithDefault("user_home_profile_data",""), Profile::class.java)
    if (profile != null) {
        // A profile without personal details returns null here, the same result as having no
        // profile.
        val personalDetails = profile.personalDetailSection?.personalDetails ?: return null
        // Only the first mobile number and first email are used, and the email fills two
        // positions. The site's ISO code is upper-cased with Locale.ENGLISH, so "in" becomes "IN"
        // whatever the device locale.
        return  VerificationData(
            true,
            personalDetails.mobileNumbers?.getOrNull(0)?.countryCode?:"",
            SessionStore.getSite()?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH)?:"",
            personalDetails.emails?.getOrNull(0)?.email?:"",
            true,
            false,
            "",
            personalDetails.emails?.getOrNull(0)?.email?:"",
            MobileNumber(personalDetails.mobileNumbers?.getOrNull(0)?.countryCode?:"",personalDetails.mobileNumbers?.getOrNull(0)?.mobileNumber?:"")
        )
    }
    else {
        return null
    }

}

/**
 * Logs "AutomatedPN Screen Launched". Unlike logAutomatedPnClick, a null or unknown key still logs
 * the event, with an empty property map.
 */
fun Context.logAutomatedPnScreen(key:String?){

    val map = HashMap<String, Any>()

    when(key){
        "MOBILE_VERIFICATION"->{
            map[TrackingConstants.EventGroup.mobileVerification] = true
        }
        "EMAIL_VERIFICATION"->{
            map[TrackingConstants.EventGroup.emailVerification] = true
        }
        "UPLOAD_RESUME"->{
            map[TrackingConstants.EventGroup.uploadResume] = true
        }
    }

    // The build flag here is false, while the click event passes true.
    val properties = TrackingConstants.EventBuilder.build(map, false)

    AnalyticsTrackingUtils.forContext(this).trackEventWithDefaults(
        "AutomatedPN Screen Launched",
        properties
    )
}

/**
 * Logs "AutomatedPN Clicked" only for the three known keys. A null or unknown key logs nothing.
 */
fun Context.logAutomatedPnClick(key:String?){

    if(key!=null) {

        val map = HashMap<String, Any>()

        when (key) {
            "MOBILE_VERIFICATION" -> {
                map[TrackingConstants.EventGroup.mobileVerification] = true
            }

            "EMAIL_VERIFICATION" -> {
                map[TrackingConstants.EventGroup.emailVerification] = true
            }

            "UPLOAD_RESUME" -> {
                map[TrackingConstants.EventGroup.uploadResume] = true
            }

            else->{
                // Returning here skips both building the properties and the tracking call.
                return
            }
        }

        val properties = TrackingConstants.EventBuilder.build(map, true)

        AnalyticsTrackingUtils.forContext(this).trackEventWithDefaults(
            "AutomatedPN Clicked",
            properties
        )
    }
}

fun Context.openPlayStorePage() {
    try {
        Logger.error("InAppReview", "Opening Play Store page")

        val packageName = applicationContext.packageName

        // First try to open Play Store app
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            Logger.error("InAppReview", "Opened Play Store app")
        } else {
            // Fallback to browser
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            startActivity(webIntent)
            Logger.error("InAppReview", "Opened Play Store in browser")
        }
    } catch (e: Exception) {
        Logger.error("InAppReview", "Exception in openPlayStorePage: ${e.message}")
        Toast.makeText(this, "Unable to open store page", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Request in-app review
 */
fun Context.requestInAppReview(callback: (Boolean) -> Unit) {
    // Requests ReviewInfo and, if that succeeds, launches the review flow. The callback gets false
    // when the context is not an Activity, when ReviewInfo cannot be obtained, or when an
    // exception is thrown while starting.
    try {
        Logger.error("InAppReview", "Starting in-app review request")

        if (this is Activity) {
            val manager = ReviewManagerFactory.create(this)
            val task = manager.requestReviewFlow()

            // The callback runs asynchronously from the task listeners, not before this function
            // returns.
            task.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Logger.error("InAppReview", "ReviewInfo obtained successfully")
                    val reviewInfo = task.result
                    // Launch the review flow
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    // The completion listener does not look at the launch task's outcome.
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished
                        Logger.error("InAppReview", "Review flow completed")
                        // true means only that the launch flow finished. The Play review API does
                        // not tell the app whether the user left a review.
                        callback(true)
                    }
                } else {
                    Logger.error("InAppReview", "Failed to get ReviewInfo: ${task.exception?.message}")
                    callback(false)
                }
            }
        } else {
            Logger.error("InAppReview", "Context is not an Activity")
            callback(false)
        }
    } catch (e: Exception) {
        Logger.error("InAppReview", "Exception in requestInAppReview: ${e.message}")
        callback(false)
    }
}

/**
 * Returns true after logging. false comes back only if the logging call itself throws.
 */
fun isInAppReviewAvailable(): Boolean {
    return try {
        Logger.error("InAppReview", "Checking if in-app review is available")
        true
    } catch (e: Exception) {
        Logger.error("InAppReview", "Exception in isInAppReviewAvailable: ${e.message}")
        false
    }
}
/**
 * Applies a language code through LocaleHelper only when it differs from the locale resolved from
 * the saved language. For example, new "hi" against current "en" calls setLocale, while "en"
 * against "en" does nothing.
 */
fun setLanguage(context: Context, newLanguage: String) {
    val newLocale = Locale(newLanguage)
    val currentLocale = LocaleHelper.resolveLocale(context, LocaleHelper.getSavedLanguage(context))

    // The comparison uses Locale.toString, so "en" and "en_IN" count as different and would
    // trigger setLocale.
    if (!isSameLocale(newLocale, currentLocale)) {
        LocaleHelper.setLocale(context, newLocale)
    }
}

private fun isSameLocale(newLocale: Locale, currentLocale: Locale): Boolean {
    return newLocale.toString() == currentLocale.toString()
}

/**
 * The same compare-then-set step as setLanguage, for a caller that already has a Locale.
 */
fun applyLocale(context: Context, newLocale: Locale) {
    if (!isSameLocale(newLocale, LocaleHelper.resolveLocale(context, LocaleHelper.getSavedLanguage(context)))) {
        LocaleHelper.setLocale(context, newLocale)
    }
}



/**
 * Asks the API for mandatory account details and posts the outcome to
 * FlutterEngineHolder.pairState through postActionRequired. When an action is required, the verify
 * dialog is shown too. The request runs on the application's scheduler and its results arrive on
 * the main thread. The subscription goes into compositeDisposable: the default is a new one that
 * no one else holds, and null leaves it untracked.
 */
fun Context.validateUser(
    compositeDisposable: CompositeDisposable? = CompositeDisposable(),
    onCancel: () -> Unit = {},
    showProgress:Boolean
) {

    // The progress dialog is shown only on request and hidden again first thing in both the
    // success and error handlers.
    if (showProgress) {
        toggleDialog(this, true)
    }

    val application = MSApplication().getAppFrom(this)

    val disposable = application.apiService().fetchMandatoryDetails()
        .subscribeOn(application.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { response ->

                if (showProgress) {
                    toggleDialog(this, false)
                }

                // A non-null nextActionRequired shows the dialog and posts its actionType, and a
                // null one posts (true, null).
                if (response.nextActionRequired != null) {
                    val nextActionRequired = response.nextActionRequired
                    showVerifyDialog(null, nextActionRequired)
                    postActionRequired(nextActionRequired)
                } else {
                    postActionRequired(null)
                }
                onCancel()
            },
            { error ->

                if (showProgress) {
                    toggleDialog(this, false)
                }

                // Only HTTP 400 responses and EOFException post anything. Other HTTP codes and
                // other errors post nothing but still reach onCancel.
                if (error is HttpException) {
                    val code = error.code()
                    // Comparing the code's string form with "400" works the same as code == 400.
                    if (code.toString() == "400") {

                        var errorBody: String? = null

                        val response = error.response()

                        // The error body is read once here into a string, because an OkHttp
                        // response body can be consumed only once.
                        errorBody = response?.errorBody()?.string()

                        val nextActionRequired: NextActionRequired?
                        try {
                            nextActionRequired =
                                Gson().fromJson<NextActionRequired>(
                                    errorBody,
                                    NextActionRequired::class.java
                                )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            // If the body cannot be parsed, the handler stops here, so neither
                            // postActionRequired nor onCancel runs for that response.
                            return@subscribe
                        }

                        // A 400 body that parses but has no actionType posts (true, null), just
                        // like a successful response with no required action.
                        if (nextActionRequired != null && nextActionRequired.actionType != null) {
                            try {
                                showVerifyDialog(null, nextActionRequired)
                                postActionRequired(nextActionRequired)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                        } else {
                            postActionRequired(null)
                            Log.i("TAG", "validateUser: null - 4")
                        }
                    }
                } else if (error is EOFException) {
                    postActionRequired(null)
                }
                // onCancel runs at the end of every error path except the parse-failure return
                // above.
                onCancel()
            }
        )

    // Adding the subscription lets the owner cancel the request when it disposes the composite.
    compositeDisposable?.add(disposable)
}

/**
 * Always posts a pair whose first value is true. The second value is the required action type, or
 * null when nothing is required.
 */
fun postActionRequired(nextActionRequired: NextActionRequired?) {
    if (nextActionRequired == null) {
       FlutterEngineHolder.pairState.value = Pair(true,null)
    } else {
       FlutterEngineHolder.pairState.value = Pair(true,nextActionRequired.actionType)
    }
}

/**
 * Rebuilds the stored master data types when the stored count differs from MasterDataType.getAll().
 * Insertion runs only after deletion succeeds, so a failed delete leaves the old rows in place.
 * The result must be an Int or the cast throws.
 */
fun fetchMasterDataCount(context: Context) {
    MasterDataTypeStore.countAll(context, object : ResultCallback {
        override fun onError(error: Throwable?) {
            Logger.error("onError", error.toString())
        }

        override fun onSuccess(result: Any?) {

            // The result is cast straight to Int, as the comment on this function notes.
            val count = result as Int

            // Refresh the stored master data types when the stored count differs
            if (count != MasterDataType.getAll().size) {
                // The delete and insert steps are nested, so insertion is started only from the
                // delete step's onSuccess.
                MasterDataTypeStore.deleteType(context, object : ResultCallback {
                    override fun onError(error: Throwable?) {
                        Logger.error("onError", error.toString())
                    }

                    override fun onSuccess(result: Any?) {
                        MasterDataTypeStore.insertAll(
                            context,
                            object : ResultCallback {
                                override fun onError(error: Throwable?) {
                                    Logger.error("onError", error.toString())
                                }

                                override fun onSuccess(result: Any?) {
                                    Logger.error("onSuccess", result.toString())
                                }
                            },
                            MasterDataType.getAll()
                        )
                    }
                }, null, true)
            }

        }
    })
}

/**
 * Builds the intent that restarts HomeActivity and carries over any pending magic code, deep link,
 * deep-link prefix, account id and automated-notification key.
 */
fun Context.buildHomeIntent(automateNotice: String?): Intent {
    return Intent(this, HomeActivity::class.java).apply {
        // NEW_TASK together with CLEAR_TASK ends the activities in the existing task, so
        // HomeActivity becomes the only activity in a fresh task.
        flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Each extra is added only when its value is non-empty, so the receiver finds the key
        // missing instead of getting an empty or null value.
        if (!FlutterLaunchActivity.getEventBus().getMagicCode()
                .isNullOrEmpty()
        ) {
            putExtra("magicCode", FlutterLaunchActivity.getEventBus().getMagicCode())
        }
        if (!FlutterLaunchActivity.getEventBus().getDeeplinkUrl()
                .isNullOrEmpty()
        ) {
            putExtra(
                "deeplink_url",
                FlutterLaunchActivity.getEventBus().getDeeplinkUrl()
            )
        }
        if (!FlutterLaunchActivity.getEventBus().getDeeplinkPrefix()
                .isNullOrEmpty()
        ) {
            putExtra(
                "deeplink_prefix",
                FlutterLaunchActivity.getEventBus().getDeeplinkPrefix()
            )
        }
        if (!FlutterLaunchActivity.getEventBus().getWzrkAcctId()
                .isNullOrEmpty()
        ) {
            putExtra(
                "wzrk_acct_id",
                FlutterLaunchActivity.getEventBus().getWzrkAcctId()
            )
        }
        if (!automateNotice.isNullOrEmpty()) {
            putExtra("automate_push_notification_key", automateNotice)
        }
    }
}

fun Context.extractSocialLoginFields(call: MethodCall) {
    if (call.hasArgument("social_provider")) {
        val socialProvider = call.argument<String>("social_provider")
    }
    if (call.hasArgument("token")) {
        val token = call.argument<String>("token")
    }
    if (call.hasArgument("email")) {
        val email = call.argument<String>("email")
    }
    if (call.hasArgument("name")) {
        val name = call.argument<String>("name")
    }
}

/**
 * Joins the device's supported ABIs in order of preference, for example "arm64-v8a,armeabi-v7a".
 */
fun getSupportedAbis() = Build.SUPPORTED_ABIS?.joinToString(",")
/**
 * The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
 */
fun getPrimaryAbi() = Build.SUPPORTED_ABIS?.get(0)
/**
 * Reads the "general" block Flutter sends and writes it into local state in a fixed order:
 * selected site, launch time, language, build-mode config, auth token, then the Google login time.
 * It returns the block, or null, with nothing stored, when the arguments cannot be read or have no
 * "general" block.
 */
fun parseGeneralData(
    call: MethodCall,
    context: Context,
    buildModeInitialized: () -> Unit = {},
    getLanguageCode: (String) -> Unit = {},
): GeneralDataParams? {

    // The channel arguments are turned into JSON and read back into GeneralData, which changes the
    // decoded map into a typed object.
    val jsonObj =
        Gson().fromJson(Gson().toJson(call.arguments), GeneralData::class.java)

    // A null jsonObj makes the whole let expression null, which is what the function then returns.
    return jsonObj?.let { data ->

        val general = data.general ?: return null

        // Save selected site -------------------------------------------------------
        general.selectedSiteContext?.let { site ->
            MonsterPreferences.holder.getInstance(context).storeString("site_data", Gson().toJson(site))
            // The site is stored both as JSON in preferences and in SessionStore, so both places
            // hold the same selection.
            SessionStore.setSite(site)
            // userLocation is the name of the first language of the site's default country. An
            // empty language list stores an empty string, because the "India" fallback only
            // applies when that name is null.
            MonsterPreferences.holder.getInstance(context).storeString("userLocation", (if (site.default_country_details.lang.isNotEmpty()) {
                (site.default_country_details.lang[0] as LangOne).name
            } else "") ?: "India")
        }

        // App launch time
        general.appLaunchTime?.let { setCachedText(it) }

        // Language
        general.languageCode?.let {
            getLanguageCode(it)
            MonsterPreferences.holder.getInstance(context).storeString("language", it)
            setLanguage(context, it)
        }

        // Build Mode Initialization -------------------------------------------------------
        general.buildMode?.let { buildMode ->
            setCurrentBuildType(buildMode)

            // apply the config values for this build mode
            AppConfig.setApiBaseUrl(resolveConfig(buildMode).apiBaseUrl)
            // Each AppConfig value comes from the same buildMode, so the API, auth, web and media
            // URLs and the client id always describe one build type.
            AppConfig.setAuthBaseUrl(resolveConfig(buildMode).authBaseUrl)
            AppConfig.setWebBaseUrl(resolveConfig(buildMode).webBaseUrl)
            AppConfig.setMediaBaseUrl(resolveConfig(buildMode).mediaBaseUrl)
            AppConfig.setClientId(resolveConfig(buildMode).clientId)
            // The debug flag is switched on and buildModeInitialized is called only the first
            // time. Later calls still apply the URLs but do not call the callback again.
            if (!isDebugEnabled()) {
                setDebugEnabled(true)
                buildModeInitialized.invoke()
            }
        }

        // Auth / Token Section -------------------------------------------------------------
        val auth = general.authData
        // A missing auth block stores an empty access token, and the token record built below then
        // has an expiry of "0".
        val access = auth?.accessToken.orEmpty()
        SessionStore.setAccessToken(access)

        // The token fields are saved under four separate preference keys, and the access token is
        // written to SessionStore again with the same value.
        OAuthTokenRes(auth?.accessToken.orEmpty()).apply {
            token_type = auth?.tokenType
            expires_in = (auth?.expiresIn ?: 0L).toString()
            scope = auth?.scope
            jti = auth?.jti
        }.also { token ->
            MonsterPreferences.holder.getInstance(context).storeString("user_token_data", Gson().toJson(token))
            MonsterPreferences.holder.getInstance(context).storeString("user_token_value", token.access_token.orEmpty())
            // The stored user uuid comes from the access token through getUuidFromToken.
            MonsterPreferences.holder.getInstance(context).storeString("user_uuid", getUuidFromToken(token.access_token))
            MonsterPreferences.holder.getInstance(context).storeString("user_expire_time", token.expires_in.toString())

            SessionStore.setAccessToken(token.access_token.orEmpty())
        }

        // Google Login time -----------------------------------------------------------------
        if (general.loggedInVia == "google") {
            // The Google login time is saved in epoch milliseconds, and only when loggedInVia is
            // exactly "google".
            MonsterPreferences.holder.getInstance(context).putLong("google_auth_time", System.currentTimeMillis())
        }

        // This return gives back the "general" block from inside the let, so it becomes the
        // function's result.
        return general
    }
}

/**
 * The helper as its callers name it: `NativeChannelHelper.x(context, ...)` for the file's functions.
 */
object NativeChannelHelper {
    /**
     * The parameters are in a different order from the top-level saveAuthData, (token, tokenType,
     * expiresIn, scope, jti), and are passed on by name, so Java callers must use this order.
     */
    @JvmStatic
    fun saveAuthData(token: String, tokenType: String?, expiresIn: String?, scope: String?, jti: String?) =
        app.calratro.saveAuthData(accessToken = token, jti = jti, expiresIn = expiresIn, tokenType = tokenType, scope = scope)

    @JvmStatic
    fun invokeFlutterMethodWithData(context: Context, args: String?, methodName: String) =
        context.invokeFlutterMethodWithData(args, methodName)

    @JvmStatic
    fun invokeFlutterMethod(context: Context, args: String?, methodName: String) =
        context.invokeFlutterMethod(args, methodName)

    /**
     * notifyFlutter is the Java name for invokeFlutterMethodWithoutArgs, a payload-free call on
     * messageToNativeCodeChannel.
     */
    @JvmStatic
    fun notifyFlutter(methodName: String) = invokeFlutterMethodWithoutArgs(methodName)

    @JvmStatic
    fun handleAutomatedNotification(context: Context, key: String) = context.handleAutomatedNotification(key)

    @JvmStatic
    fun setMethodChannelForFragment(context: Context) = context.setMethodChannelForFragment()

    @JvmStatic
    fun updateSiteContext(siteDataContext: String, context: Context) =
        app.calratro.updateSiteContext(siteDataContext, context)

    @JvmStatic
    fun sendLanguageChange(language: String) = app.calratro.sendLanguageChange(language)

    @JvmStatic
    fun validateUser(
        context: Context,
        compositeDisposable: CompositeDisposable? = CompositeDisposable(),
        onCancel: () -> Unit = {},
        showProgress: Boolean
    ) = context.validateUser(compositeDisposable, onCancel, showProgress)

    @JvmStatic
    fun getSupportedAbis() = app.calratro.getSupportedAbis()

    @JvmStatic
    fun getPrimaryAbi() = app.calratro.getPrimaryAbi()
}
