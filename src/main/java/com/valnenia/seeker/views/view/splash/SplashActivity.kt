/*
 * Runs the app's splash screen: it reads an incoming deeplink, plays a bundled video on a
 * TextureView, and waits for three load steps that SplashViewModel reports through the java.util
 * Observer callback. Once the timer, the splash data and the animation have all reported, in any
 * order, it checks for a Play Store update and then routes to WelcomeActivity (no stored user
 * token) or HomeActivity (token present), forwarding the deeplink extras. The install referrer is
 * cached in preferences and mirrored in a companion field. onCreate must call handleIntent first,
 * because handleIntent creates the binding and the view model that later steps use.
 */
package com.valnenia.seeker.views.view.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import app.databinding.PreviewBinding
import app.startup.Logger
import activitybase.ThemedActivity
import app.config2.SessionStore.AlertStatus
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.getLastPathSegment
import com.valnenia.seeker.views.utils.getPathPrefix
import com.valnenia.seeker.views.utils.getUserToken
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.openZunoApp
import com.valnenia.seeker.views.utils.resetJobApplyCount
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.WelcomeActivity
import java.io.IOException
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splash.viewmodel.SplashViewModel

class SplashActivity : ThemedActivity(),Observer {
    /**
     * Stays empty when no accepted deeplink arrived; navigateToNextActivity uses isNotEmpty to
     * tell the two cases apart.
     */
    private var deeplinkUrl = ""
    /**
     * resolveDeeplink overwrites this with viewModel.extractReturnPath, and the result is
     * forwarded as the "magicCode" extra to either destination.
     */
    private var magicCode = "magicCodeIsNull"
    private var deeplinkPrefix = ""
    private lateinit var binding: PreviewBinding
    private  lateinit var viewModel: SplashViewModel
    private var masterData: MutableList<MasterDataItem> = ArrayList()
    /**
     * These three flags are only ever set to true, in update(), and navigation starts once all
     * three are true.
     */
    private var splashDataLoaded = false
    private var timerDone = false
    private var animationFinished = false
    /**
     * Request code for the notification permission request, matched in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 101


    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the activity is started; handleIntent hands the launcher to SplashViewModel.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        // A permission missing from the result map counts as denied.
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false

        // Shows the toast if either location permission is denied, but checkLocationPermission
        // runs in both cases.
        if (!coarseLocationGranted || !fineLocationGranted) {
            showToastResource(
                this,
                R.string.permission_denied_toast,
                true,
                AlertStatus.FAIL
            )
        }
        viewModel.checkLocationPermission()
    }


    /**
     * Taken from the "wzrk_acct_id" extra and forwarded unchanged to the next screen; stays null
     * when the extra is absent.
     */
    private var clevertapAccountId: String? = null
    /**
     * Besides parsing the deeplink, this sets the content view and creates the view model. The
     * "deeplink_url" extra wins over the intent's data URI. Only the schemes http, https,
     * monsterseeker and founditseeker are accepted; any other scheme leaves deeplinkUrl empty.
     */
    private fun handleIntent() {

        val myIntent = intent
        val deeplinkUrlExtra = myIntent.getStringExtra("deeplink_url")
        clevertapAccountId = myIntent.getStringExtra("wzrk_acct_id")


        if (!deeplinkUrlExtra.isNullOrEmpty()) {
            val uri = deeplinkUrlExtra.toUri()
            if (uri.scheme == "http" || uri.scheme == "https" || uri.scheme == "monsterseeker" || uri.scheme == "founditseeker") {
                val segments = uri.pathSegments
                if (segments.isNotEmpty()) {
                    deeplinkPrefix = segments[0]
                }
                deeplinkUrl = deeplinkUrlExtra
            }
        } else if (intent != null && intent.data != null &&
            (intent.data?.scheme == "http" || intent.data?.scheme == "https" ||
                    intent.data?.scheme == "monsterseeker" || intent.data?.scheme == "founditseeker")) {
            intent.data?.let { data ->
                val segments = data.pathSegments
                if (segments.isNotEmpty()) {
                    deeplinkPrefix = segments[0]
                }
            }
            // dataString cannot be null here because intent.data was checked as non-null above.
            deeplinkUrl = intent.dataString!!
        }

        val uri = deeplinkUrl.toUri()
        val lastPathSegment = getLastPathSegment(uri)
        // A deeplink whose last path segment is "zuno" is handed to openZunoApp. finish() only
        // schedules closing, so the setup below still runs.
        if (lastPathSegment?.equals("zuno")==true) {
            openZunoApp(this, uri)
            finish()
        }

        // Reuses a referrer stored on an earlier launch; otherwise the client query runs
        // asynchronously and fills installReferrer later. Any exception falls back to an empty
        // referrer.
        try {
            val storedReferrer = MonsterPreferences.getInstance(this).getStringWithDefault("install_referrer", "")
            if (storedReferrer.isNullOrEmpty()) {
                initReferrerClient()
            } else {
                installReferrer=storedReferrer
            }
        } catch (e: Exception) {
            installReferrer = ""
            e.printStackTrace()
        }

        // The binding must exist before the view model is bound to it. handleSplParam receives the
        // raw URL, because resolveDeeplink rewrites deeplinkUrl only afterwards.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewModel = SplashViewModel(this, permissionLauncher)
        binding.setViewModel(viewModel)

        viewModel.updateVisibility()
        viewModel.handleSplParam(deeplinkUrl)
        resolveDeeplink()
        viewModel.checkCountryCode()
        // Registers this activity so that update() receives the LoadStep notifications.
        addViewModelObserver(viewModel)
        bindClickListener()
    }

    /**
     * Reads the user token on the IO dispatcher and then picks the destination on Main. Without a
     * token it opens WelcomeActivity with all the deeplink extras. With a token and a deeplink, it
     * opens HomeActivity with those extras if the launch intent carried a data URI or the
     * "deeplink_url" extra, and uses launchHome otherwise. The activity finishes after any branch.
     */
    private fun navigateToNextActivity() {
        CoroutineScope(Dispatchers.Main).launch {
            val tokenOAuth = withContext(Dispatchers.IO) {
                getUserToken(this@SplashActivity)
            }
            if (tokenOAuth==null) {
                // SPLASH_SCREEN is tracked here only when the "isFromLogout" preference is false.
                val isLogout=MonsterPreferences.getInstance(this@SplashActivity).getBoolean("isFromLogout",false)!!
                if(!isLogout)
                    ScreenTracker.track("SPLASH_SCREEN")
                startActivity(Intent(this@SplashActivity, WelcomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("magicCode", magicCode).putExtra("deeplink_url", deeplinkUrl).putExtra("deeplink_prefix", deeplinkPrefix).putExtra("wzrk_acct_id", clevertapAccountId))
            } else {
                if (deeplinkUrl.isNotEmpty()) {
                    val uriSanitizer = UrlQuerySanitizer()
                    uriSanitizer.allowUnregisteredParamaters = true
                    uriSanitizer.parseUrl(deeplinkUrl)
                    // This refers to the activity's own intent; the local val declared below
                    // shadows that name from then on.
                    if ((intent != null && intent.data != null) || intent.getStringExtra("deeplink_url") != null) {
                        val dataIntent = intent?.data
                        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                        // On a fresh Intent the flags are 0, so the sum equals
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("magicCode", magicCode)
                        intent.putExtra("wzrk_acct_id", clevertapAccountId)
                        intent.putExtra("deeplink_url", deeplinkUrl)
                        intent.putExtra("deeplink_prefix", deeplinkPrefix)
                        // Forwards the original data URI, while the "deeplink_url" extra carries
                        // the possibly rewritten URL.
                        intent.data = dataIntent
                        startActivity(intent)
                    } else {
                        HomeActivity.launchHome(this@SplashActivity, true)
                    }
                    ScreenTracker.track("SPLASH_SCREEN")
                } else {
                    HomeActivity.launchHome(this@SplashActivity, true)
                }
            }
            finish()
        }
    }
    /**
     * If buildTrackingUrl returns a non-empty URL, that URL replaces deeplinkUrl and the prefix is
     * recomputed from its path; otherwise the values from handleIntent stay.
     */
    private fun resolveDeeplink() {
        magicCode = viewModel.extractReturnPath(deeplinkUrl)

        val cleanedDeepLink = viewModel.buildTrackingUrl(deeplinkUrl)
        if (!cleanedDeepLink.isNullOrEmpty()) {
            deeplinkUrl = cleanedDeepLink
            val uri = deeplinkUrl.toUri()
            val path = uri.path
            if (!path.isNullOrEmpty()) {
                deeplinkPrefix = getPathPrefix(path)
            }
        }
    }

    private fun bindClickListener() {
        // Acts as a retry button: when offline it shows a toast, and when online it reruns
        // updateVisibility on the view model.
        binding.previewControls.buttonAction.setOnClickListener {
            if (!isNetworkConnected(this)) {
                showToastResource(
                    this,
                    R.string.pls_check_your_internet_connection,
                    false,
                    AlertStatus.FAIL
                )
            } else {
                viewModel.updateVisibility()
            }
        }
    }

    private fun addViewModelObserver(viewModel: Observable) {
        viewModel.addObserver(this)
    }


    /**
     * Only initialized when initReferrerClient runs, which happens when no referrer is stored yet.
     */
    private lateinit var referrerClient: InstallReferrerClient
    private var installReferrerDetails: ReferrerDetails? = null

    /**
     * The result arrives asynchronously. On OK the referrer is stored in preferences, so later
     * launches skip this query. installReferrer is reset to "" first, so null details leave it
     * empty. Response codes other than the three handled ones leave the value unchanged.
     */
    private fun initReferrerClient() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        installReferrer = ""
                        installReferrerDetails = referrerClient.installReferrer
                        if(installReferrerDetails!=null){
                            MonsterPreferences.getInstance(this@SplashActivity).storeString("install_referrer", installReferrerDetails?.installReferrer!!)
                            installReferrer = installReferrerDetails?.installReferrer!!
                        }
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.error("InstallReferrerClient", "Feature not supported..")
                        installReferrer = ""
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Logger.error("InstallReferrerClient", "Fail to establish connection")
                        installReferrer = ""
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A lost connection clears the referrer for this process.
                installReferrer = ""
            }
        })
    }

    var appUpdateManager: AppUpdateManager? = null
    /**
     * Every branch navigates except one: the update is available, the stored "APP_UPDATE_PRIORITY"
     * is above 3 and an immediate update is allowed. In that case the immediate update flow starts
     * instead. For example, priority 5 starts the flow, while priority 2 or the default 0 goes
     * straight on. A failed query also navigates, so the splash is never stuck.
     */
    private fun checkAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                var priority = MonsterPreferences.getInstance(this@SplashActivity).getLong("APP_UPDATE_PRIORITY", 0L)!!
                if (priority > 0) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        priority = MonsterPreferences.getInstance(this@SplashActivity).getLong("APP_UPDATE_PRIORITY", 0L)!!
                        // Only a priority above 3 forces an immediate update
                        if (priority > 3) {
                            appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this@SplashActivity, UPDATE_REQUEST_CODE)
                        } else {
                            navigateToNextActivity()
                        }
                    } else {
                        navigateToNextActivity()
                    }
                } else {
                    navigateToNextActivity()
                }
            } else {
                navigateToNextActivity()
            }
        }
        appUpdateInfoTask?.addOnFailureListener { e: Exception ->
            Log.e("fail", e.message.toString())

            navigateToNextActivity()
        }
    }


    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult.
     */
    private val UPDATE_REQUEST_CODE = 1002
    /**
     * Only RESULT_CANCELED for the update request is acted on; any other result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check if user has cancelled the update
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                finishAffinity() // Exit app if user cancels the update
            }
        }
    }


    /**
     * mediaPlayer and animationFd must be set before the surface callback fires. Only the first
     * launch after install plays with sound, because the flag is cleared right away; later
     * launches are muted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleIntent()
        resetJobApplyCount(applicationContext)
        mediaPlayer = MediaPlayer()
        try {
            animationFd = this.assets.openFd("splash_anim.mp4")
        if (MonsterPreferences.getInstance(this).isFreshInstall){
            MonsterPreferences.getInstance(this).isFreshInstall=false
            isMuted=false
        }else {
            isMuted = true
        }
        } catch (e: IOException) {
            e.printStackTrace()

        }
        catch (e: Exception) {
            e.printStackTrace()

        }

        // Playback can only begin once the TextureView has a surface. The player is then prepared
        // asynchronously, started from the prepared listener, and reports completion to the view
        // model.
        binding.previewTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val s = Surface(surface)
                try {
                    mediaPlayer.setSurface(s)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24 the player accepts the AssetFileDescriptor directly. Older
                        // versions need the file descriptor, offset and declared length, because
                        // the asset sits inside the APK file.
                        mediaPlayer.setDataSource(animationFd!!)
                    } else {
                        mediaPlayer.setDataSource(
                            animationFd!!.fileDescriptor,
                            animationFd!!.startOffset,
                            animationFd!!.declaredLength
                        )
                    }
                    mediaPlayer.prepareAsync()

                    mediaPlayer.setOnPreparedListener { mp: MediaPlayer? ->
                        val playbackParams = PlaybackParams()
                        // Speed 1.1 plays the clip 10% faster; a 10 s video ends after about 9.1
                        // s.
                        playbackParams.speed = 1.1f
                        mediaPlayer.setPlaybackParams(playbackParams)
                        if (isMuted) {
                            mediaPlayer.setVolume(0f, 0f)
                        }
                        mediaPlayer.start()
                    }

                    mediaPlayer.setOnCompletionListener {
                        // Completion of the video is reported through
                        // viewModel.onAnimationFinished.
                        viewModel.onAnimationFinished()

                    }
                } catch (ioe: IOException) {
                    ioe.message?.let { Log.e("animation error", it) }

                } catch (ioe: Exception) {
                    ioe.message?.let { Log.e("animation error", it) }
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // Returning false means the TextureView does not release the SurfaceTexture
                // itself.
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        }
    }

    /**
     * Releases the view model's disposable and then the media player.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.releaseDisposable()
        mediaPlayer.stop()
        mediaPlayer.release()
    }


    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only passes the new intent to the tracker's notification handling; any deeplink it
        // carries is not parsed by handleIntent.
        TrackerProvider.provide(this).handleNotificationIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted or denied, the flow continues to checkAppUpdate, so the notification permission
        // never blocks navigation.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAppUpdate()
            } else {
                checkAppUpdate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Stays null if openFd in onCreate throws.
     */
    var animationFd: AssetFileDescriptor? = null
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Set in onCreate from the fresh-install flag and read in the prepared listener.
     */
    var isMuted=false


    /**
     * Ignores notifications from other observables and arguments that are not LoadStep. For
     * example, SPLASH_DATA_API followed by TIMER still waits; a later IS_ANIMATION_FINISHED then
     * starts the update check.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is SplashViewModel && arg is LoadStep) {
            when (arg) {
                LoadStep.TIMER -> timerDone = true
                LoadStep.SPLASH_DATA_API -> splashDataLoaded = true
                LoadStep.IS_ANIMATION_FINISHED -> animationFinished = true
            }
            // Continue only once timer, splash data and animation are all done
            if (splashDataLoaded && timerDone && animationFinished) {
                try {
                    // Up to API level 32 the update check, and with it navigation, starts here;
                    // from 33 on it starts once the user has answered the notification permission
                    // request (onRequestPermissionsResult).
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
                        checkAppUpdate()
                    else
                        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode)
                }
                catch (e: Exception){
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * The three load steps the view model reports; all of them must arrive before navigation.
     */
    enum class LoadStep {
        TIMER,
        SPLASH_DATA_API,
        IS_ANIMATION_FINISHED
    }

    companion object {
        /**
         * Shared by all instances and set from preferences or the referrer client callbacks; an
         * empty string means no referrer is known.
         */
        var installReferrer: String = ""

        /** Opens the splash screen (the app's start), as the "SPLASH_SCREEN" route of the more tab does. */
        fun start(context: android.content.Context) {
            context.startActivity(Intent(context, SplashActivity::class.java))
        }
    }
}
