/*
 * Acts as the process-wide application object. At startup it wires activity lifecycle tracking, Rx
 * and crash error handling, push and analytics setup, and fills SessionStore with the token,
 * device and site data. Activity and fragment resume callbacks map the visible screens to names
 * and append them to one screen history kept in the companion. A started-activity counter tells
 * when the whole app has gone to the background. Network callers share one cached MSApiService,
 * which is built again after it is cleared or when the requested base URL differs from the one
 * saved in preferences.
 */
package com.valnenia.seeker.views

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RemoteConfigUtils
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.getDeviceId
import com.valnenia.seeker.views.utils.getScreenForActivity
import com.valnenia.seeker.views.utils.getScreenForFragment
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getUserToken
import com.valnenia.seeker.views.utils.saveSessionId
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.calratro.EngineCallback
import app.calratro.FlutterEngineHolder
import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.Scheduler
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di2.Hilt_MSApplication
import app.startup.CrashReporter
import app.startup.Logger
import app.startup.MobileAdsInitializer
import app.startup.ScreenTransition
import app.config2.AppConfig
import app.config2.SessionStore
import app.network.ApiServiceFactory
import app.network.MSApiService

/**
 * Registers itself as its own lifecycle listener in onCreate, so the overrides below run for every
 * activity in the process.
 */
class MSApplication : Hilt_MSApplication(),  Application.ActivityLifecycleCallbacks {

     /**
      * Renames the JVM getter so it doesn't clash with the explicit getAnalytics() below. The
      * private setter means only this class assigns it, which happens once in onCreate.
      */
     @get:JvmName("analyticsValue")
     var analytics: FirebaseAnalytics? = null
        private set

    fun getAnalytics(): FirebaseAnalytics? = analytics

     /**
      * Starts false and only enableTracking changes it; nothing in this class sets it back to
      * false.
      */
     var trackingEnabled = false
    /**
     * Counts activities between onStart and onStop. When it falls to zero in onActivityStopped, no
     * activity of the app is visible.
     */
    private var startedActivityCount = 0

    /**
     * Always answers English, whatever the base context's configuration holds.
     */
    override fun getDefaultLocale(base: Context): Locale {
        return Locale.ENGLISH

    }

    fun enableTracking() {
        this.trackingEnabled = true
    }

    /**
     * Every alias below funnels into this method and then into getApplicationFrom.
     */
    fun getAppFrom(context: Context): MSApplication {
        return getApplicationFrom(context)
    }

    // Other names under which callers ask for the application object
    fun from(context: Context) = getAppFrom(context)
    fun appFrom(context: Context) = getAppFrom(context)
    fun fromContext(context: Context) = getAppFrom(context)
    fun getAppInstance(context: Context) = getAppFrom(context)
    fun getApplication(context: Context) = getAppFrom(context)
    fun getApp(context: Context) = getAppFrom(context)
    fun get(context: Context) = getAppFrom(context)
    fun create(context: Context) = getAppFrom(context)

    override fun onCreate() {
        super.onCreate()
        // Publishing the instance first means the companion accessors return this object instead
        // of constructing a new one.
        setInstance(this)
        // There are two registrations: the push library's own lifecycle hook, and this class's
        // overrides for screen tracking and background detection.
        ActivityLifecycleCallback.register(this)
        registerActivityLifecycleCallbacks(this)

        // Starts fetching the Flutter engine at launch. The ready callback does nothing with the
        // engine it receives.
        FlutterEngineHolder.fetchEngine(object : EngineCallback {
            override fun onEngineReady(engine: FlutterEngine?) {
            }
        })

        // Push setup runs off the main thread, and only the analytics user property is set back on
        // Main. Any failure is printed and startup carries on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
                val cleverTapAPI = CleverTapAPI.getDefaultInstance(this@MSApplication)
                withContext(Dispatchers.Main) {
                    analytics?.setUserProperty("ct_objectId", cleverTapAPI?.cleverTapID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Updates the security provider in the background. A repairable Play services error posts
        // the system's error notification; missing Play services leaves the platform provider in
        // place.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ProviderInstaller.installIfNeeded(this@MSApplication)
            } catch (e: GooglePlayServicesRepairableException) {
                GoogleApiAvailability.getInstance()
                    .showErrorNotification(this@MSApplication, e.connectionStatusCode)
            } catch (e: GooglePlayServicesNotAvailableException) {
                // Play services missing: keep the platform security provider
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Undeliverable errors, raised after a subscriber is already gone, are only logged. Every
        // other error goes to the current thread's uncaught-exception handler, as an unhandled
        // crash would.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException)
                Logger.error("Undelivered", e.message ?: "")
            else
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }

        RemoteConfigUtils().fetch(applicationContext)
        // Replaces the process-wide default handler, used by any thread that has no handler of its
        // own.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(this))
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        TemplateRenderer.setDebugLevel(3)


        // The token is loaded in a coroutine, so the lines below can run before SessionStore holds
        // it. A missing token is stored as an empty string.
        CoroutineScope(Dispatchers.Main).launch {
            val res = getUserToken(applicationContext)
            SessionStore.setAccessToken((res?.access_token ?: ""))
        }

        analytics = FirebaseAnalytics.getInstance(this)

        SessionStore.setDeviceId(getDeviceId(applicationContext))
        SessionStore.setSiteData(getSiteData(applicationContext))
        // Resets the stored session id at every process start.
        saveSessionId(applicationContext, "")
        MobileAdsInitializer(this)
            setInstance(this)



    }

    /**
     * Registered recursively on each AppCompatActivity's fragment manager, so child fragments
     * report too. Every resumed fragment is logged, but only fragments whose class name maps to a
     * screen are added to the history.
     */
    private class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            Logger.error("activity_track_fragment", f.javaClass.simpleName)
            val s = getScreenForFragment(f.javaClass.simpleName)
            if (s != null)
                addScreenName(s, screenList)

        }

    }

    /**
     * A single shared instance, so onActivityDestroyed can unregister the same object it
     * registered.
     */
    private val fragmentTracker = FragmentCallbacks()

    /**
     * The next getMSApiService call then builds the service again and re-reads the token, device
     * and site data.
     */
    fun clearApiService() {
        apiService = null
    }

    /**
     * Works from any context of this process because it casts that context's applicationContext.
     */
    fun getApplicationFrom(context: Context): MSApplication {
        return (context.applicationContext as MSApplication)
    }

    /**
     * Built lazily by getMSApiService, with apiBuilder kept beside it; only one service is held at
     * a time.
     */
    private var apiService: MSApiService? = null
    private var apiBuilder: ApiServiceFactory? = null


    /**
     * Returns the cached service for baseURL. On first use it refreshes SessionStore, builds the
     * service and saves baseURL under BASE_URL. Later, a different requested URL rebuilds the
     * service. Example: saved "A", a call with "B" rebuilds for B and saves "B", so a following
     * call with "A" rebuilds again.
     */
    fun getMSApiService(baseURL: String = AppConfig.getApiBaseUrl()): MSApiService {
        if (apiService == null ) {
            CoroutineScope(Dispatchers.Main).launch {
                val res = getUserToken(applicationContext)
                SessionStore.setAccessToken((res?.access_token ?: ""))
            }
            SessionStore.setDeviceId(getDeviceId(applicationContext))
            SessionStore.setSiteData(getSiteData(applicationContext))
            apiBuilder = ApiServiceFactory(applicationContext)
            apiService = apiBuilder!!.createService(baseURL)
            MonsterPreferences.getInstance(applicationContext).storeString("BASE_URL",baseURL)

        }
        // Read back from preferences, so right after the first block it equals baseURL and the
        // check below does nothing.
        val strURL = MonsterPreferences.getInstance(applicationContext).getStringWithDefault("BASE_URL","")

        // This branch rebuilds only the service; unlike the first block, it leaves the
        // SessionStore values untouched.
        if(!strURL?.equals(baseURL)!!){
            apiBuilder = ApiServiceFactory(applicationContext)
            apiService = apiBuilder!!.createService(baseURL)
            MonsterPreferences.getInstance(applicationContext).storeString("BASE_URL",baseURL)

        }
        return apiService!!
    }

    // Other names under which callers ask for the service
    fun getApiService(baseURL: String = AppConfig.getApiBaseUrl()) = getMSApiService(baseURL)
    fun getApiServiceFor(baseURL: String = AppConfig.getApiBaseUrl()) = getMSApiService(baseURL)
    fun getApiServiceForUrl(baseURL: String) = getMSApiService(baseURL)
    fun getDefaultApiService() = getMSApiService()
    fun apiService() = getMSApiService()
    fun defaultApiService() = getMSApiService()
    fun apiServiceFor(baseURL: String = AppConfig.getApiBaseUrl()) = getMSApiService(baseURL)
    fun endpoint() = getMSApiService()
    fun api() = getMSApiService()
    fun getApi() = getMSApiService()
    fun provideApplicationService() = getMSApiService()

    // Dropping the service makes the next request build it again, with the token stored by then.
    fun resetApiService() = clearApiService()
    fun resetApiClient() = clearApiService()
    fun initNetwork() = clearApiService()
    /**
     * Unlike the reset aliases around it, this builds the service if it is missing instead of
     * dropping it.
     */
    fun ensureInitialized() { getMSApiService() }
    fun checkApiCreationWithProfile() = clearApiService()

    private var cachedScheduler: Scheduler? = null

    /**
     * Caches RxJava's shared IO scheduler on first use, so every alias below returns the same
     * object.
     */
    fun getScheduler(): Scheduler {
        if (cachedScheduler == null) cachedScheduler = Schedulers.io()
        return cachedScheduler!!
    }

    // Other names under which callers ask for the same scheduler
    @get:JvmName("schedulerValue")
    val scheduler: Scheduler get() = getScheduler()
    @get:JvmName("rxschedulerValue")
    val rxscheduler: Scheduler get() = getScheduler()
    fun scheduler() = getScheduler()
    fun ioScheduler() = getScheduler()
    fun subscribeScheduler() = getScheduler()
    fun provideScheduler() = getScheduler()


    /**
     * Non-AppCompat activities get no fragment tracking. The true flag extends it to nested child
     * fragments.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentTracker, true)

        }
    }

    /**
     * Example: A starts (1), B starts (2), A stops (1), B stops (0). Only that last stop reports
     * the background state.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    /**
     * Pairs with the registration in onActivityCreated, so the destroyed activity's fragment
     * manager no longer holds the tracker.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentTracker)
        }
    }

    /**
     * Every resume is logged first, even one that is then skipped.
     */
    override fun onActivityResumed(activity: Activity) {
        Logger.error("activity_track", activity.javaClass.simpleName)

        // The flag is one-shot: it clears itself, so only the next resume goes untracked.
        if(skipActivityTrack){
            skipActivityTrack = false
            return
        }

            // These activities supply their own runtime screen names. Any other activity is looked
            // up by class name and left out when it has no mapping.
            if (activity is AppCompatActivity ||
                activity is FlutterNavigationActivity ) {
                if (activity is GenericJobListActivity) {
                    addScreenName(activity.getListTitle(), screenList)
                } else if (activity is JobListingActivity) {
                    addScreenName(activity.currentScreenName, screenList)
                } else if (activity is AddOnlinePresenceActivity) {
                    addScreenName(activity.screenName ?: "", screenList)
                } else {
                    val s = getScreenForActivity(activity.javaClass.simpleName)
                    if (s != null) addScreenName(s, screenList)
                }
            }

    }


    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // Reached only when the last visible activity stops; switching between activities
            // keeps the count above zero.
            FlutterLaunchActivity.onAppBackground(activity)
            Log.e("background", "true")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {}

    companion object {
        private var instance: MSApplication? = null
        /**
         * If onCreate has not published an instance yet, this constructs a new MSApplication and
         * stores it. After that, every call returns the stored object.
         */
        val context: Context
            get() {
                if (MSApplication.instance == null)  setInstance(
                    MSApplication()
                )
                return instance!!
            }

        val  instance2: MSApplication
            get() {
                if (MSApplication.instance == null) setInstance(
                    MSApplication()
                )
                return instance!!
            }

        @JvmName("contextOf")
        fun getContext(): Context = context

        fun getInstance(): MSApplication = instance2

        fun setInstance(msApplication: MSApplication) {
            instance = msApplication
        }

        /**
         * The shared screen history, appended to by both activity and fragment callbacks. Each
         * accessor below exposes this same list object.
         */
        private val screenList = ArrayList<ScreenTransition>()

        val list: List<ScreenTransition>
            get() = screenList

        // The same history under the names its other callers use
        val screenNames: ArrayList<ScreenTransition> get() = screenList
        fun screenNames() = screenList
        val appContext: ArrayList<ScreenTransition> get() = screenList
        fun appContext() = screenList

        fun languageCode(): String = SessionStore.language

        /**
         * A JVM field, so Java code can set it directly. onActivityResumed reads it and clears it.
         */
        @JvmField
        var skipActivityTrack = false

        fun setSkipActivityTrack(skip: Boolean) {
            skipActivityTrack = skip
        }

        @JvmField
        var registrationFlow = false

        fun setRegistrationFlow(flow: Boolean) {
            registrationFlow = flow
        }
    }

}
