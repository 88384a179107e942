/*
 * Hosts the "More" tab: it inflates a data-bound layout, hands it the fragment-scoped
 * MoreSectionViewModel and turns that view model's LiveData into UI updates and screen launches.
 * Visibility and name values are copied straight into views, string screen keys open web pages or
 * restart the app flow, and class-keyed targets start native activities. onResume sets the skills
 * section by site country, reloads data when the network is up and may ask the view model to
 * refresh. Logout goes through a confirmation dialog that calls back into the view model, which
 * then emits a navigation key to leave the screen.
 */
package com.valnenia.seeker.views.view.home.moredetails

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
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.RatingHelper
import com.valnenia.seeker.views.utils.ResumeTemplateAdapter
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import com.valnenia.seeker.views.view.login.WelcomeActivity
import com.valnenia.seeker.views.view.splash.SplashActivity
import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel
import constants.Keys
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMoreDetailsBinding
import listeners.DialogActionListener

/**
 * The main fragment for the "More" tab, providing a hub for user profile,
 * settings, and other application-level information and actions.
 */
@AndroidEntryPoint
class MoreDetailsFragment : Hilt_MoreDetailsFragment() {

    /**
     * Assigned only in initBinding; any observer or lifecycle call that touches it before
     * onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMoreDetailsBinding
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes while the binding is rebuilt with each new view.
     */
    private val viewModel: MoreSectionViewModel by viewModels()

    //region Initialization and Binding
    /**
     * Sets up the data binding and view model for the fragment's layout.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container This is the parent view that the fragment's UI should be attached to.
     */
    @SuppressLint("MissingPermission")
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_details, container, false)
        // Exposes the view model to the layout's binding expressions; fields it sets through
        // set(), such as skillsVisibility, can then reach the layout without an explicit observer
        // here.
        mBinding.viewModel = viewModel
    }
    //endregion

    //region ViewModel Observation
    /**
     * Observes LiveData from the ViewModel to update the UI reactively.
     */
    private fun observeViewModel() {
        // Observe header visibility
        viewModel.headerVisibility.observe(viewLifecycleOwner) {
            // The emitted value is used as-is as a View visibility constant such as View.GONE or
            // View.VISIBLE.
            mBinding.headerView.visibility = it
        }

        // Observe the displayed name
        viewModel.userName.observe(viewLifecycleOwner) {
            mBinding.titleText.text = it
        }

        // Observe footer visibility
        viewModel.footerVisibility.observe(viewLifecycleOwner) {
            mBinding.footerView.visibility = it
        }

        // Observe logout event triggers
        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            // Only a true value opens the dialog, so the view model can emit false without
            // anything happening.
            if (it) {
                showLogoutDialog()
            }
        }

        // Observe navigation events
        viewModel.navigationScreen.observe(viewLifecycleOwner) {
            // A null key is ignored, and any string not matched below falls through the when
            // without opening anything.
            it?.let { screen ->
                when (screen) {
                    "WEBVIEW_SKILL_SCREEN" -> {
                        WebViewActivity.openWebViewWithOption(
                            mContext,
                            "<host-address>/skillyst",
                            mContext.getString(R.string.skill_tests),
                            true
                        )
                    }
                    "WEBVIEW_INTERVIEW_AI_SCREEN" -> {
                        WebViewActivity.openWebView(
                            requireContext(),
                            "<host-address>/career-services/mock-interview",
                            getString(R.string.interview_ai)
                        )
                    }
                    "WEBVIEW_ASSESSMENTS" -> {
                        WebViewActivity.openWebView(
                            requireContext(),
                            "<host-address>/skillyst/dashboard",
                            getString(R.string.my_assessments)
                        )
                    }
                    "WEBVIEW_COURSES_SCREEN" -> {
                        WebViewActivity.openWebView(
                            requireContext(),
                            "<host-address>/career-services/elearning",
                            getString(R.string.udemy_courses)
                        )
                    }
                    "WEBVIEW_ZUNO_SCREEN" -> {
                        WebViewActivity.openWebView(
                            requireContext(),
                            "<host-address>/zuno",
                            getString(R.string.internships_by_zuno)
                        )
                    }
                    "WEBVIEW_EVENTS_SCREEN" -> {
                        // Both the country details and their ISO code must be present; if either
                        // is null the chain stops and no page opens.
                        ViewUtils.getSite(mContext)
                            ?.takeIf { it.default_country_details != null && it.default_country_details?.iso_code != null }
                            ?.let { site ->
                                val eventWebViewLink = when {
                                    // The match ignores case, so a site whose code is "sg" takes
                                    // the same branch as "SG".
                                    site.default_country_details?.iso_code?.equals("SG", ignoreCase = true) == true -> "<host-address>/events/triumphsg"
                                    site.default_country_details?.iso_code?.equals("MY", ignoreCase = true) == true -> "<host-address>/events/triumphmy"
                                    site.default_country_details?.iso_code?.equals("PH", ignoreCase = true) == true -> "<host-address>/events/triumphph"
                                    else -> ""
                                }
                                WebViewActivity.openWebView(requireContext(), eventWebViewLink, getString(R.string.events))
                            }
                    }
                    "SPLASH_SCREEN" -> {
                        // finish() closes the hosting activity so Back does not return to this
                        // screen; the safe call makes it a no-op when the fragment is no longer
                        // attached.
                        SplashActivity.start(mContext)
                        activity?.finish()
                    }
                    "WELCOME_SCREEN" -> {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                WelcomeActivity::class.java
                            )
                        )
                        // Like the splash branch, the current activity is closed once the welcome
                        // screen is started.
                        activity?.finish()
                    }
                }
            }
        }

        // Observe navigation targets for starting new activities
        viewModel.navigationTarget.observe(viewLifecycleOwner) { target ->
            when (target.first) {
                // Targets are matched by comparing the first element to Class objects, so a class
                // with no branch here is silently ignored.
                ProfilePendingActionsActivity::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            ProfilePendingActionsActivity::class.java
                        )
                    )
                }

                ManageJobAlertActivity::class.java -> {
                    startActivity(Intent(mContext, ManageJobAlertActivity::class.java))
                }

                ProfilePerformanceActivity::class.java -> {
                    ProfilePerformanceActivity.start(mContext, "PROFILE_VIEWED")
                }

                CareerServiceActivity::class.java -> {
                    // This is the only branch that reads the second element of the target; the
                    // title shown is always the cart string.
                    CareerServiceActivity.start(
                        mContext,
                        target.second,
                        mContext.resources.getString(R.string.my_cart),
                        false
                    )
                }

                SettingsActivity::class.java -> {
                    SettingsActivity.start(mContext, "MORE_SCREEN")
                }

                // Opens the resume list with a plain Intent that carries no extras.
                ActivityResumeBuilderResumes::class.java -> {
                    startActivity(
                        Intent(
                            mContext,
                            ActivityResumeBuilderResumes::class.java
                        )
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
                    startActivity(Intent(mContext, FeedbackActivity::class.java))
                }

                // Any WebViewActivity target opens the subscriptions page, whatever the second
                // element holds.
                WebViewActivity::class.java -> {
                    WebViewActivity.openWebViewWithOption(
                        mContext,
                        "<host-address>/info/my-subscriptions",
                        mContext.getString(R.string.my_subscriptions),
                        true
                    )
                }
            }
        }

        // Observe rating event to show share link and rating dialog
        viewModel.ratingEvent.observe(viewLifecycleOwner) {
            // A true event first opens the system share flow with the app name and install link,
            // then schedules the rating prompt.
            if (it) {
                ViewUtils.shareLink(
                    activity as Activity,
                    mContext.getString(R.string.app_name),
                    "https://www.jobsite.example/trex/web/en/install-app?utm_source=mobilepage&utm_medium=web&utm_campaign=qrcode&utm_term=IN"
                )
                val handler = Handler(Looper.getMainLooper())
                // The rating dialog is posted to the main thread 3000 ms later, so it comes up
                // after the share sheet has been launched rather than at the same moment.
                handler.postDelayed(Runnable {
                    RatingHelper.showRatingDialog(
                        mContext,
                        "2",
                        Keys.RatingSource.RATING
                    )
                }, 3000)
            }
        }
    }
    //endregion

    //region Fragment Lifecycle and Overrides
    /**
     * Initializes the fragment's layout and view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding has to run before observeViewModel, because every observer writes into
        // mBinding and would fail on an unset lateinit.
        initBinding(inflater, container)
        observeViewModel()

        // The analytics screen event fires once for each view creation, while ScreenTracker in
        // onResume fires on every resume, including a return from a child activity.
        AnalyticsTracker.EventTracker.getInstance(mContext).trackScreen("MORE_SCREEN")
        return mBinding.root
    }

    /**
     * Refreshes data and tracks the screen view when the fragment resumes.
     */
    override fun onResume() {
        // The superclass is called first, as Fragment requires, before any tracking or data work.
        super.onResume()

        ScreenTracker.track("MORE_SCREEN")

        // Show this section only for SG, MY and PH sites
        val site: Site? = ViewUtils.getSite(mContext)
        // If the site, its country details or the ISO code is null, skillsVisibility is left at
        // whatever value it already had.
        if (site?.default_country_details != null && site.default_country_details?.iso_code != null) {
            // A code other than SG, MY or PH (case-insensitive) hides the section; for example
            // "IN" sets GONE and "ph" sets VISIBLE.
            if (!site.default_country_details!!.iso_code!!.equals("SG", ignoreCase = true) &&
                !site.default_country_details!!.iso_code!!.equals("MY", ignoreCase = true) &&
                !site.default_country_details!!.iso_code!!.equals("PH", ignoreCase = true)
            ) {
                viewModel.skillsVisibility.set(View.GONE)
            } else {
                viewModel.skillsVisibility.set(View.VISIBLE)
            }
        }

        // Refresh data if network is available, otherwise show a toast
        if (ViewUtils.isNetworkAvailable(mContext))
            // Offline, the failure toast is shown instead of loading; the refresh check below
            // still runs whatever the network state is.
            viewModel.loadData()
        else
            ViewUtils.showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                Keys.ToastType.FAIL
            )

        // Refresh the view model if needed
        if (HomeActivity.shouldRefresh()) viewModel.refresh()
    }

    /**
     * Shows a confirmation dialog for logging out the user.
     */
    fun showLogoutDialog() {
        // The dialog offers "no" and "yes" actions with the logout drawable; the listener below
        // decides what each button does.
        ResumeTemplateAdapter.showConfirmDialog(
            mContext,
            getString(R.string.are_you_sure_you_want_to_sign_out),
            "",
            getString(R.string.no),
            getString(R.string.yes),
            false,
            object : DialogActionListener {
                // The dialog is dismissed before the network check, so an offline tap shows a
                // toast without showing the dialog again.
                override fun onPositive(dialog: DialogInterface) {
                    dialog.dismiss()
                    if (ViewUtils.isNetworkAvailable(mContext)) {
                        // Logout runs only while a network is available; any screen change after
                        // it comes back through the navigationScreen observer.
                        viewModel.logout()
                    } else {
                        ViewUtils.showToast(
                            mContext,
                            getString(R.string.pls_check_your_internet_connection),
                            true,
                            Keys.ToastType.FAIL
                        )
                    }
                }

                // Cancelling records a "Logout" analytics event built by
                // AnalyticsUtils.createEvent before the dialog is closed.
                override fun onNegative(dialog: DialogInterface) {
                    AnalyticsTracker.EventTracker.getInstance(mContext)
                        .trackEvent(
                            "Logout",
                            AnalyticsUtils.createEvent("Settings", false)
                        )
                    dialog.dismiss()
                }
            },
            R.drawable.bg_logout
        )
    }
    //endregion
}
