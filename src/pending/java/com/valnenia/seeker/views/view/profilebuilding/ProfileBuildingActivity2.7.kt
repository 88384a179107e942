package com.valnenia.seeker.views.view.profilebuilding

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.databinding.AppBarScreenBinding
import callbacks.IntentListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.replaceFragment
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.home.HomeActivity
import employment2.RegistrationViewModel
import employment2.RegistrationViewModel.ApiResult
import listeners.ActivityResultListener
import listeners.DataTypeListener
import activitybase.ThemedActivity
import selection.MasterDataSelectionDialog
import selection.SelectionBottomSheet

class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener,
    ActivityResultListener {


    lateinit var binding: AppBarScreenBinding
    lateinit var viewModel2: RegistrationViewModel
    lateinit var cookieManager: CookieManager
    private lateinit var fragment: Fragment
    var bottomSheetController: MasterDataSelectionDialog? = null
    private var backStackCount = 0
    private var pageTitle: String? = null
    private var timeoutSeconds: Long = 9L
    private var eventData = EventDataModel()
    private var verificationData: VerificationData? = null
    private var maxSteps = 6
    private var isFresher = false
    private var pageIndex = 0
    private var currentPage = 0
    private var fresherViewIndex = 0
    private var isEditMode = false
    var pageLoader: SelectionBottomSheet? = null


    private var isNavigated = false
    private var lastStepName = ""


    private var isSkipped = false
    private var isBottomSheetShown = false

    private fun observeLiveData() {
        viewModel2.eventResult.observe(this) { eventResult ->
            when (eventResult.first) {
                ApiResult.API_SUCCESS_VERIFICATION -> {
                    showVerificationPage()
                    setProgressVisible(false)
                }

                ApiResult.API_SUCCESS_VERIFICATION_UPDATE -> {
                    showVerificationPage()
                    setProgressVisible(false)
                }

                ApiResult.API_SUCCESS_PROFDETAILS -> {
                    // isFresher is read from preferences again on every profile-details success,
                    // so a value written since the last read is used before the steps are synced
                    // or updated.
                    isFresher =
                        AppPreferences.getInstance(this).getBoolean(
                            "isFresher", false
                        ) == true
                    // Which branch runs depends on isLoadingDone or isSheetShown. When either is
                    // set, profile details lead to updateProfile. Otherwise they lead to
                    // syncSteps. The same check leads to opposite results below: for job prefs a
                    // set flag starts auto attach, while for education a set flag finishes the
                    // flow.
                    if (isLoadingDone || isSheetShown) {
                        updateProfile()
                        setProgressVisible(false)
                    } else {
                        syncSteps()
                        setProgressVisible(false)
                    }
                }

                ApiResult.API_SUCCESS_EMPLOYMENT -> {
                    finishFlow()
                    setProgressVisible(false)
                }

                ApiResult.API_SUCCESS_EMPLOYMENT_UPDATE -> {
                    finishFlow()
                    setProgressVisible(false)
                }

                ApiResult.API_SUCCESS_JOB_PREFS -> {
                    if (isLoadingDone || isSheetShown) {
                        viewModel2.notifyAppliedSuccess()
                        // The step is reset to 0 before either auto attach path starts. Whichever
                        // flow follows then begins from the first step.
                        viewModel2.currentStep.set(0)
                        // A null or empty gSourceTag takes the setup path. Any other value
                        // attaches directly.
                        if (gSourceTag.isNullOrEmpty()) {
                            runSetupAutoAttach()
                        } else {
                            runAutoAttach()
                        }
                    } else {
                        updateProfile()
                        setProgressVisible(false)
                    }
                }

                ApiResult.API_SUCCESS_REG_RECOVERY -> {
                    setTitle(eventResult.second)
                }

                ApiResult.API_SUCCESS_EDUCATION -> {
                    if (isLoadingDone || isSheetShown) {
                        finishFlow()
                        setProgressVisible(false)
                    } else {
                        viewModel2.notifyAppliedSuccess()
                        viewModel2.currentStep.set(0)
                        if (gSourceTag.isNullOrEmpty()) {
                            runSetupAutoAttach()
                        } else {
                            runAutoAttach()
                        }
                    }

                }

                // This is handled exactly like API_SUCCESS_EDUCATION, so the create and edit paths
                // end the same way.
                ApiResult.API_SUCCESS_EDUCATION_UPDATE -> {
                    if (isLoadingDone || isSheetShown) {
                        finishFlow()
                        setProgressVisible(false)
                    } else {
                        viewModel2.notifyAppliedSuccess()
                        viewModel2.currentStep.set(0)
                        if (gSourceTag.isNullOrEmpty()) {
                            runSetupAutoAttach()
                        } else {
                            runAutoAttach()
                        }
                    }

                }

                else -> {}
            }
        }

        viewModel2.statusMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {

                // The flag is stored as the string "true" or "false", not as a boolean. Only the
                // exact message "JobAlert" gives "true". Null, empty or any other text writes
                // "false", so every emission overwrites the old value.
                if (message == "JobAlert") {
                    AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "true")
                } else {
                    AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "false")
                }
            } else {
                AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "false")
            }
        }


        viewModel2.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {

                // This follows the same rule as JOB_ALERT_VALUES. Only the exact message
                // "bottomSheet" stores "true", and every other emission stores "false".
                if (message == "bottomSheet") {
                    AppPreferences.getInstance(this).putString("REG_VALUE", "true")
                } else {
                    AppPreferences.getInstance(this).putString("REG_VALUE", "false")
                }
            } else {
                AppPreferences.getInstance(this).putString("REG_VALUE", "false")
            }
        }

        viewModel2.toastMessage.observe(this) { message ->
            if (message.isNullOrEmpty()) {
                binding.toolbarInclude.appBar.greetingText.text = getString(R.string.hi) + ","
            } else {
                binding.toolbarInclude.appBar.greetingText.text = getString(R.string.hi) + " " + message + ","
            }
        }

        viewModel2.saveError.observe(this) { error ->
            if (error) {
                // Home opens 2000 ms after the error, not at once. The application context is
                // passed, not this activity.
                Handler().postDelayed({
                    HomeActivity.launch(
                        applicationContext,
                        true
                    )
                }, 2000)
            }
        }
        viewModel2.profileSaved.observe(this) { saved ->
            if (saved) {
                val dialog = Dialog(this, R.style.DetachResume)
                dialog.setContentView(R.layout.registration_detach_dialog)
                dialog.window
                    ?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // The dialog cannot be cancelled, so the cross icon and the timer are the only
                // ways out of it.
                dialog.setCancelable(false)
                val cross_toast = dialog.findViewById<View>(R.id.cross_toast) as ImageView
                cross_toast.setOnClickListener {
                    HomeActivity.launch(
                        applicationContext,
                        true
                    )
                    dialog.dismiss()
                }
                // Any running timer is cancelled before a new one is made. This keeps one timer
                // per shown dialog when profileSaved emits more than once.
                autoAttachTimer?.cancel()
                autoAttachTimer = AutoAttachTimer(this, dialog)
                autoAttachTimer?.start()
                val window = dialog.window
                // The dialog window may be null, so the gravity is set only when a window exists.
                if (window != null) {
                    window.setGravity(Gravity.TOP)
                }
                dialog.show()
            }
        }
        viewModel2.saveSuccess.observe(this) {
            // The toolbar parts are made visible before the bottom sheet is fetched and changed.
            binding.toolbarInclude.appBar.root.visibility = (View.VISIBLE)
            binding.toolbarInclude.headerContainer.visibility = (View.VISIBLE)
            binding.toolbarInclude.linearContainer.visibility = (View.VISIBLE)
            val sheetBehavior =
                BottomSheetBehavior.from<View>(binding.toolbarInclude.appBar.parentLayout)
            sheetBehavior.P0(BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.C0(false)
            // A failure in initCookies is only printed, and the web view is still set up.
            try {
                initCookies()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val instance = AbsAgentWebSettings.getInstance()

            try {
                // Everything up to the timer start sits in one try. An exception anywhere leaves
                // the timer below unstarted.
                mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(
                        binding.toolbarInclude.appBar.webContainer,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    .useDefaultIndicator(resolveThemeAttr(this, R.attr.colorAccent))
                    .setAgentWebWebSettings(instance)
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(chromeClient)
                    .setPermissionInterceptor(permissionInterceptor)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go("https://www.careers.example/seeker/resume/preview")
                mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
                mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
                mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
                mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Third-party cookies are accepted for this WebView only.
                cookieManager.setAcceptThirdPartyCookies(mAgentWeb.getWebCreator().getWebView(), true);
                Log.e("url", "https://www.careers.example/seeker/resume/preview");
                mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                // The timeout is in seconds, so the default of 9 gives 9000 ms. The previous timer
                // is cancelled first so that repeated saveSuccess emissions do not stack timers.
                deferTimer?.cancel()
                deferTimer = DeferredTimer(this, timeoutSeconds * 1000)
                deferTimer?.start()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }








    private fun replaceFragment(addToBackStack: Boolean) {
        replaceFragment(
            fragment,
            addToBackStack,
            this@ProfileBuildingActivity2,
            R.id.container
        )
        // backStackCount goes up on every call, whatever addToBackStack is. updateTabVisibility
        // runs after the increment, so it sees the new count.
        supportFragmentManager.f0()
        backStackCount += 1
        updateTabVisibility()
    }


    override fun onDataTypeChanged(dataType: ProfileBuildingActivity.ProfileDataType) {
    }

    /**
     * The received intent is passed back to the caller as RESULT_OK, and this screen closes.
     */
    override fun onIntentResult(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    override fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun openEducationSection() {
        // eventData is one shared instance, so each click overwrites the value and source set by
        // the previous one.
        eventData.setEventValue("click")
        eventData.setSource("REGISTER_EDUCATION_SECTION")
        AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
            this,
            "REGISTER_EDUCATION",
            eventData,
            "REGISTER_EDUCATION_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
            "registration_screen",
            "next",
            "page_3_education"
        )
        // In edit mode the existing education is updated. Otherwise it is submitted as new.
        if (isEditMode) {
            viewModel2.submitEducationUpdate()
        } else {
            viewModel2.submitEducationDetails()
        }
    }

    fun openEmploymentSection() {
        eventData.setEventValue("click")
        eventData.setSource("REGISTER_EMPLOYMENT_SECTION")
        AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
            this,
            "REGISTER_EMPLOYMENT",
            eventData,
            "REGISTER_EMPLOYMENT_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
            "registration_screen",
            "next",
            "page_2_workexp"
        )
        // In edit mode the existing employment is updated. Otherwise it is submitted as new.
        if (isEditMode) {
            viewModel2.updateEmploymentDetails()
        } else {
            viewModel2.submitEmploymentDetails()
        }
    }

    companion object {
        @JvmStatic
        private fun hasPermissions(
            url: String?,
            permissions: Array<String>?,
            action: String?
        ): Boolean {
            return false
        }

        /**
         * This lives in the companion object, so it is shared by every instance of this activity
         * and outlives any single one.
         */
        private var parsedResume: ResumeParserGetIndianRollerRes? = null
    }
}
