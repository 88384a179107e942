/*
 * Builds the account "more" screen: it inflates a data-bound layout, hands it the
 * MoreSectionViewModel, and then turns the view model's observable events into UI changes, web
 * pages, activity launches, a sign-out dialog and a share action. onCreateView must inflate the
 * binding before registering observers, because every observer writes into mBinding or starts
 * something from mContext. The view model decides what should happen, and this fragment only maps
 * each event value to a concrete screen or URL. onResume refreshes country-dependent visibility
 * and reloads sections each time the screen comes back into view.
 */
package di

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.SingularAnalytics
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.shareLink
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel
import app.config2.SessionStore as AppEnums
import app.databinding.MoreSectionBinding3 as FragmentMoreDetailsBinding
import app.startup.DialogActionListener2

/**
 * Fragment for the account section; all user actions reach it indirectly as events emitted by
 * MoreSectionViewModel.
 */
class MoreDetailsFragment : BaseFragment() {

    /**
     * Assigned in inflateBinding; reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMoreDetailsBinding

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and the same instance
     * survives configuration changes while the fragment lives.
     */
    private val viewModel: MoreSectionViewModel by viewModels()

    /**
     * Inflates the layout without attaching it to the container, since the fragment manager
     * attaches the returned root view itself.
     */
    @SuppressLint("MissingPermission")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_details, container, false)
        // Giving the binding the view model lets layout expressions read fields such as
        // courseVisibility directly, without code in this fragment.
        mBinding.setViewModel(viewModel)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and registered again with the next view, which avoids duplicate callbacks.
     */
    private fun observeViewModel() {
        // The value is applied as-is as a View visibility constant, so the view model must emit
        // VISIBLE, INVISIBLE or GONE.
        viewModel.progressVisibility.observe(viewLifecycleOwner) { visibility ->
            mBinding.sectionHeader.visibility = visibility
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            mBinding.titleText.text = message
        }
        viewModel.careerServicesVisibility.observe(viewLifecycleOwner) { visibility ->
            mBinding.sectionLifestyle.visibility = visibility
        }
        // Only a true value opens the confirmation dialog; a false emission is ignored.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { shouldLogout ->
            if (shouldLogout) {
                showSignOutDialog()
            }
        }

        // Maps a screen key to a URL and title; a null value and any key not listed below do
        // nothing.
        viewModel.webViewUrl.observe(viewLifecycleOwner) { link ->
            if (link != null) {
                when (link) {
                    "WEBVIEW_SKILL_SCREEN" -> {
                        // The Flag variants take an extra boolean, passed as true for some screens
                        // and omitted for others; its effect lies inside WebViewActivity.
                        WebViewActivity.openUrlWithTitleAndFlag(
                            mContext,
                            "<host-address>/skillyst",
                            mContext.getString(R.string.skill_tests),
                            true
                        )
                    }
                    "WEBVIEW_INTERVIEW_AI_SCREEN" -> {
                        WebViewActivity.openUrlWithTitle(
                            requireContext(),
                            "<host-address>/career-services/mock-interview",
                            getString(R.string.interview_ai)
                        )
                    }
                    "WEBVIEW_CAREER_ADVICE_SCREEN" -> {
                        WebViewActivity.openUrlWithTitleAndFlag(
                            requireContext(),
                            "<host-address>/career-advice",
                            getString(R.string.career_advice_title), true
                        )
                    }
                    "WEBVIEW_ASSESSMENTS" -> {
                        WebViewActivity.openUrlWithTitle(
                            requireContext(),
                            "<host-address>/skillyst/dashboard",
                            getString(R.string.my_assessments)
                        )
                    }
                    "WEBVIEW_PROFILE_SETTING_SCREEN" -> {
                        WebViewActivity.openUrlWithTitleAndFlag(
                            requireContext(),
                            "<host-address>/seeker/profileSettings",
                            getString(R.string.profile_settings), true
                        )
                    }
                    "WEBVIEW_COURSES_SCREEN" -> {
                        WebViewActivity.openUrlWithTitle(
                            requireContext(),
                            "<host-address>/career-services/elearning",
                            getString(R.string.udemy_courses)
                        )
                    }
                    "WEBVIEW_ZUNO_SCREEN" -> {
                        WebViewActivity.openUrlWithTitle(
                            requireContext(),
                            "<host-address>/zuno",
                            getString(R.string.internships_by_zuno)
                        )
                    }
                    "WEBVIEW_ASPIRE_SCREEN" -> {
                        WebViewActivity.openUrlWithTitleAndFlag(
                            requireContext(),
                            "<host-address>/events/aspire",
                            getString(R.string.aspire_event), true
                        )
                    }
                    "WEBVIEW_EVENTS_SCREEN" -> {
                        // The events page depends on the stored site country, and nothing opens
                        // when the site data or its ISO code is missing.
                        val siteData = getSiteData(mContext)
                        if (siteData?.default_country_details != null && siteData.default_country_details!!.iso_code != null) {
                            var finalUrl: String = ""
                            // Comparisons ignore case, so "sg" and "SG" both choose the same page.
                            if (siteData.default_country_details!!.iso_code!!.equals("SG", true)) {
                                finalUrl = "<host-address>/events/triumphsg"
                            } else if (siteData.default_country_details!!.iso_code!!.equals("MY", true)) {
                                finalUrl = "<host-address>/events/triumphmy"
                            } else if (siteData.default_country_details!!.iso_code!!.equals("PH", true)) {
                                finalUrl = "<host-address>/events/triumphph"
                            }
                            WebViewActivity.openUrlWithTitle(
                                requireContext(),
                                finalUrl,
                                getString(R.string.events)
                            )
                        }
                    }
                    "WEBVIEW_CAREER_SERVICE_SCREEN" -> {
                        WebViewActivity.openUrlWithTitleAndFlag(
                            requireContext(),
                            "<host-address>/career-services",
                            getString(R.string.career_services_title), true
                        )
                    }
                    "WEBVIEW_BWF_SCREEN" -> {
                        WebViewActivity.openUrlWithTitleAndFlag(
                            requireContext(),
                            "<host-address>/badminton",
                            getString(R.string.bwf_title), true
                        )
                    }
                    "SPLASH_SCREEN" -> {
                        // Analytics are flushed before the host activity finishes, so queued
                        // events are sent before the app restarts into the Flutter entry screen.
                        SingularAnalytics.flush()
                        FlutterLaunchActivity.start(mContext, "")
                        activity?.finish()
                    }
                    "WELCOME_SCREEN" -> {
                        SingularAnalytics.flush()
                        // Same restart path as SPLASH_SCREEN, except that the launch argument asks
                        // the Flutter side to open the welcome screen first.
                        FlutterLaunchActivity.start(mContext, "ntfOpenWelcomeAsStartScreen")
                        activity?.finish()
                    }
                }
            }
        }

        // The event carries a target class and a title; the title is used only for
        // CareerServiceActivity, and any class not matched here is ignored.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { (activity, title) ->
            when (activity) {
                ProfilePendingActionsActivity::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            ProfilePendingActionsActivity::class.java
                        )
                    )
                }
                ManageJobAlertActivity::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            ManageJobAlertActivity::class.java
                        )
                    )
                }
                ProfilePerformanceActivity::class.java -> {
                    // Opens performance with the profile-viewed tab already selected instead of
                    // the default tab.
                    ProfilePerformanceActivity.startWithTab(mContext, "PROFILE_VIEWED")
                }
                CareerServiceActivity::class.java -> {
                    // The cart label is read from resources at the moment of the event, so it
                    // follows the current locale.
                    CareerServiceActivity.start(
                        mContext,
                        title,
                        mContext.resources.getString(R.string.my_cart),
                        false
                    )
                }
                SettingsActivity::class.java -> {
                    // Settings is opened on its account screen, the same key this fragment reports
                    // to ScreenTracker.
                    SettingsActivity.startWithScreen(mContext, "ACCOUNT_SCREEN")
                }
                ActivityResumeBuilderResumes::class.java -> {
                    startActivity(
                        Intent(mContext, ActivityResumeBuilderResumes::class.java)
                    )
                }
                ActivityResumeBuilderResumes::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            ActivityResumeBuilderResumes::class.java
                        )
                    )
                }
                FeedbackActivity::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            FeedbackActivity::class.java
                        )
                    )
                }
                // A WebViewActivity target always opens the subscriptions page; no URL is taken
                // from the event.
                WebViewActivity::class.java -> {
                    WebViewActivity.openUrlWithTitleAndFlag(
                        mContext,
                        "<host-address>/info/my-subscriptions", mContext.getString(R.string.my_subscriptions), true
                    )
                }
            }
        }

        // Only a true value triggers sharing; false emissions are ignored.
        viewModel.shareAppEvent.observe(viewLifecycleOwner) { shouldAction ->
            if (shouldAction) {
                // This cast requires the fragment to be attached to an activity when the event
                // arrives.
                shareLink(
                    activity as Activity,
                    mContext.getString(com.shockwave.pdfium.R.string.app_name),
                    "https://jobs.example/trex/web/en/install-app?utm_source=mobilepage&utm_medium=web&utm_campaign=qrcode&utm_term=IN"
                )
                // The rating dialog is posted on the main thread 3000 ms after the share sheet
                // opens, so it appears after the user has had time to deal with sharing.
                Handler(Looper.getMainLooper()).postDelayed({
                    RatingDialogHelper.showRatingDialog(mContext, "2", AppEnums.HomeTab.RATING)
                }, 3000)
            }
        }
    }

    /**
     * Runs on every return to this screen, so the country-based course visibility and the reloaded
     * sections reflect the latest stored data.
     */
    override fun onResume() {
        super.onResume()
        // Records this screen as current each time it resumes, not only when it is first created.
        ScreenTracker.setCurrentScreen("ACCOUNT_SCREEN")
        val siteData = getSiteData(mContext)
        // When site data or its ISO code is missing, courseVisibility is left as it was instead of
        // being changed.
        if (siteData?.default_country_details != null && siteData.default_country_details?.iso_code != null) {
            // Worked case: an ISO code of "my" matches case-insensitively and shows courses, while
            // "IN" matches none of the three and hides them.
            if (siteData.default_country_details!!.iso_code!!.equals("SG", true) || siteData.default_country_details!!.iso_code!!.equals("MY", true) || siteData.default_country_details!!.iso_code!!.equals("PH", true)
            ) {
                viewModel.courseVisibility.set(View.VISIBLE)
            } else {
                viewModel.courseVisibility.set(View.GONE)
            }
        }
        viewModel.loadCareerAdvice()
        // Profile settings and the profile header reload only when the HomeActivity flags are set,
        // so these loads are skipped on most resumes.
        if (HomeActivity.isProfileSettingsOpened()) {
            viewModel.loadProfileSettings()
        }
        if (HomeActivity.isDarkModeOn()) {
            viewModel.loadProfileHeader()
        }
    }

    /**
     * Confirmation dialog for sign-out; the view model's logout runs only after the user confirms
     * and the device is online.
     */
    fun showSignOutDialog() {
        DialogHelper.showDialogWithImage(
            mContext,
            getString(R.string.are_you_sure_you_want_to_sign_out),
            "",
            getString(R.string.no),
            getString(R.string.yes),
            false,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    // The dialog closes before the network check, so it disappears whether logout
                    // starts or the offline toast is shown instead.
                    dialog.dismiss()
                    // Without a connection, logout is never requested and a failure toast is
                    // shown; the user can open the dialog again later.
                    if (isNetworkConnected(mContext)) {
                        viewModel.logout()
                    } else {
                        showToastMessage(
                            mContext,
                            getString(R.string.pls_check_your_internet_connection),
                            true,
                            AppEnums.ToastType.FAIL
                        )
                    }
                }

                // Declining still records a "Logout" analytics event with the "Settings"
                // parameters, and only then closes the dialog.
                override fun onNegativeClick(dialog: DialogInterface) {
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackEvent("Logout", TrackingConstants.getEventParams("Settings", false))
                    dialog.dismiss()
                }
            }, R.drawable.bg_logout
        )
    }

    /**
     * The order matters: the binding must exist before observers that write into it are
     * registered, and the returned root is the view that was just inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflateBinding(inflater, container)
        observeViewModel()
        // Tracked once per view creation, unlike the ScreenTracker call in onResume, which runs on
        // every resume.
        AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("ACCOUNT_SCREEN")
        return mBinding.root
    }
}
