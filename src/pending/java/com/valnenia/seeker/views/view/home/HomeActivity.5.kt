package com.valnenia.seeker.views.view.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.moredetails.modules.blockCompanies.BlockCompaniesActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.manageSubscription.ManageSubscriptionActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import app.databinding.CardItemBinding2
import app.startup.FileUtils
import app.jobapply.JobApplyHelper
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import di.MoreDetailsFragment
import app.savedjobs.TrackJobsFragment
import app.config2.SessionStore
import viewmodels.HomeHeaderViewModel
import app.alphabet.HomeViewModel
import java.io.File
import java.util.ArrayList
import java.util.Observer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {
    private lateinit var binding: CardItemBinding2
    private lateinit var viewModel: HomeViewModel
    private var homeNavigator: HomeHeaderViewModel? = null
    private var jobActionHandler: JobApplyHelper? = null
    private var flutterFragment: io.flutter.embedding.android.j_2? = null

    private val connectivityReceiver = ConnectivityReceiver()
    private var automatePushKey: String? = null
    private var isCleanupPending = false

    private var currentUrl: String? = null
    private var action: String? = null
    private var currentTab: String? = null
    private var fcmToken: String? = null

    // The part of the link after its last "/" picks the screen to open
    private fun openActivitiesFromNotification(uri: Uri?) {
        val pathFileUrl = uri.toString()
        // This test must stay ahead of the plain "home" branch, because job-detail links also
        // contain "home".
        if (pathFileUrl.contains("home/jobdetails")) {
            // Every recognised link puts this back to -1, its starting value; since it lives in
            // the companion, the value is shared across activity instances.
            pendingTabIndex = -1
            val lastSlash = pathFileUrl.lastIndexOf("/")
            // The id is whatever follows the first "=" after the last "/", so "/jobdetails?id=42"
            // yields "42"; anything after a second "=" is dropped.
            val id = pathFileUrl.substring(lastSlash).split("=")[1]
            FlutterNavigationActivity.openJobDetailScreen(
                activity = this,
                jobId = id,
                sourcePage = "NOTIFICATION",
                false,
                "",
                mPage = "HOME_SCREEN",
                rpage = "SEO",
                clusterType = ""
            )
        } else if (pathFileUrl.contains("home")) {
            val lastSlash = pathFileUrl.lastIndexOf("/")
            // The match includes the leading slash and has no default, so a trailing slash or
            // query string (for example "/home/" giving "/") opens nothing.
            when (pathFileUrl.substring(lastSlash)) {
                "/uploadresume" -> {
                    pendingTabIndex = -1
                    UploadResumeActivity.start(this, 0, "")
                }
                "/trackjobs" -> {
                    pendingTabIndex = -1
                    // Tab switches wait in lifecycleScope, so they are cancelled if the activity
                    // is destroyed before the delay ends; profile waits only 100 ms and upskill
                    // 1100 ms.
                    lifecycleScope.launch {
                        delay(1300)
                        viewModel.onTrackJobClick(null)
                    }
                }
                "/home" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1300)
                        viewModel.onDashboardClick(null)
                    }
                }
                "/upskill" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1100)
                        viewModel.onCareerServicesClick(null)
                    }
                }
                "/more" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1300)
                        viewModel.onAccountClick(null)
                    }
                }
                "/profile" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(100)
                        homeNavigator?.onProfileClick(null)
                    }
                }
                "/createjobalert" -> {
                    pendingTabIndex = -1
                    ManageJobAlertActivity.launch(this, null, 0, "job_alert_add")
                }

                "/blockcompanies" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            BlockCompaniesActivity::class.java
                        )
                    )
                }

                "/managesubscription" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            ManageSubscriptionActivity::class.java
                        )
                    )
                }

                "/profilevisibility" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            ProfileVisibilityActivity::class.java
                        )
                    )
                }
            }
        }
    }
    private fun resolveCurrentTabName(): String {
        val frag = homeNavigator?.getCurrentFragment()
        // A null navigator or an unlisted fragment both report "Home".
        return when(frag) {
            is UpSkillFragment -> "Services"
            is TrackJobsFragment -> "Jobs"
            is MoreDetailsFragment -> "Account"
            is HomeFragment -> "Home"
            else -> "Home"
        }
    }
     private fun showAppUpdateReadySnackbar() {
         val contentView: View = findViewById(android.R.id.content)
        // This stays until Reload is tapped or it is dismissed, and is anchored so it sits above
        // the bottom tabs.
        val snackbar = Snackbar.make(
             contentView.rootView,
            "Your updated app is ready!",
             Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Reload") {
            // The manager is read from the companion; if it is null, tapping Reload does nothing.
            appUpdateManager?.d()
        }.setAnchorView(R.id.cvBottomTabs).setActionTextColor(resources.getColor(R.color.green))
            .show()
    }

    private var isBottomBarVisible = false
    private var isFragmentTransitioning = false

    private var updateAvailable = false

    private fun showAppUpdateDownloadedSnackbar(appUpdateManager: sb.b_2) {
        // This one attaches to the top layout rather than the content root and is not anchored to
        // the bottom tabs.
        val snackbar = Snackbar.make(
            binding.topLayout,
            resources.getString(R.string.app_update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )


        snackbar.setAction(resources.getString(R.string.install)) {
            appUpdateManager.d()
        }

        val context = snackbar.context

        snackbar.setActionTextColor(context.resources.getColor(R.color.orange_text))

        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.lightGreyText
            )
        )
        val p = dpToPx(resources.getDimension(R.dimen._5sdp).toInt(), this)
        snackbar.view.setPadding(p, p, p, p)
        snackbar.show()
    }


    private fun uploadPickedFile(uri: Uri) {

        try {
            var file = File(FileUtils.getFilePath(this, uri))

            // A file failing the first size check is re-encoded, and only the result is tested
            // against the 6 limit that the toast describes.
            if (!FileUtils.checkFileSize(file, 1)) {
                file = eo.a_2(this)
                    .e(85)// Quality of photo
                    .a(file)
            }
            val isSizeMatched = FileUtils.checkFileSize(file, 6)
            if (isSizeMatched) {
                viewModel.uploadProfilePhoto(file, uri)
            } else {
                showToastMessage(
                    this@HomeActivity,
                    resources.getString(R.string.file_size_greater_than_6_mb),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun openDeepLink(site: String) {
        // Both flags are set before the profile screen opens; the site is stored afterwards.
        isFirstLaunch = false
        isDeepLinkOpened = true
        viewModel.onProfileClick(null)
        SessionStore.setSite(site)
    }

    private fun resolveReferralSource(): String {
        return when {
            action == "srp" -> "MSITE_SRP_TO_APP"
            action == "seeker" -> {
                // Only the text after the first "seeker/" is checked, so "x/seeker/job-details/7"
                // gives "MSITE_JD_TO_APP"; a null URL becomes "", yields one segment and falls to
                // "Direct".
                val segments = currentUrl.orEmpty().split("seeker/")
                if (segments.size > 1 && segments[1].contains("job-details")) {
                    "MSITE_JD_TO_APP"
                } else {
                    "Direct"
                }
            }
            else -> "Direct"
        }
    }

    /**
     * These fields belong to the class, not to one activity, so they outlive a recreated
     * HomeActivity for as long as the process runs.
     */
    companion object {

        private var siteData: Site? = null
        private var jobsResponse : JobsRes? = null
        private var isJobsLoaded = false
        private var notificationsList: List<NotificationsRes>? = null
        private var unreadNotifications: List<NotificationsRes>? = null
        private var notifications: List<NotificationsRes>? = null

        private var isDeepLinkOpened: Boolean = false
        var isFirstLaunch = true
        /**
         * Starts true, unlike the other deep-link flag, which starts false.
         */
        private var hasDeepLinkUri: Boolean = true
        var recentSearches: MutableList<String> = ArrayList()
        private var pendingTabIndex = -1
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var appUpdateManager: sb.b_2? = null

        fun getSiteData(): Site? {
            return siteData
        }


        fun setSiteData(site: Site) {
            siteData = site
        }
        var validEmail: Boolean = false
        fun isValidEmail(): Boolean {
            return validEmail
        }
    }
    private var cachedFlag: Boolean = false


}
