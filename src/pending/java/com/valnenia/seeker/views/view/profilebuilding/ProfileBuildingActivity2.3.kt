package com.valnenia.seeker.views.view.profilebuilding

import android.content.res.Resources
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.view.home.HomeActivity
import activitybase.ThemedActivity
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.OtpFragment
import app.evvovia.ProfileBuildingFragment
import callbacks.IntentListener
import listeners.ActivityResultListener
import listeners.DataTypeListener

/**
 * Hosts the profile-building steps and the auto-attach screen. It keeps the step indicator in line
 * with whichever fragment is currently held in `fragment`.
 */
class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener, ActivityResultListener {

    private lateinit var fragment : Fragment
    private var isResumeFlow: Boolean = false

    private var agentWeb: AgentWeb? = null

    private var pageIndex: Int = 0
    private var isNavigated = false
    private var autoAttachTimer : CountDownTimer ?= null
    private var deferTimer : CountDownTimer ?= null

    private var isCurrentlyWorking = false

    private var fresherViewIndex = 0
    private var accentColor: Int = 0

    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()
    private var currentPage = 0
    private var educationStepShown = false
    private var isSkipped = false
    private var isStepThreeDone = false

    private var isFresher = false
    private var lastStepName = ""
    private var eventData = EventDataModel()

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {}
    private val webViewClient: WebViewClient = object : WebViewClient() {}

    /**
     * Clears the per-step progress flags together so that a restarted step sequence does not
     * inherit an earlier run's state.
     */
    private fun resetStepFlags() {
        educationStepShown = false
        isSkipped = false
        isStepThreeDone = false
    }

    /** Shows the step indicator matching the current fragment and the user's fresher state */
    private fun updateTabVisibility() {

        // `fragment` is lateinit. Calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        when (fragment) {
            is OtpFragment -> {
                // The OTP step hides both indicators, whatever the fresher state is.
                binding.fresherStepsLayout.visibility = View.GONE
                binding.experiencedStepsLayout.visibility = View.GONE
            }
            else ->
                if (AppPreferences.getInstance(this@ProfileBuildingActivity2).getValue("isFresher", false) == true) {

                    binding.fresherStepsLayout.visibility = View.VISIBLE
                    binding.experiencedStepsLayout.visibility = View.GONE

                    // The fresher flow has three steps: ProfileBuildingFragment, then
                    // EducationFragment, then JalveLioRegFragment. Any other fragment leaves the
                    // indicator as it was.
                    when (fragment) {
                        is ProfileBuildingFragment -> {

                            // Every indicator view is set explicitly in each branch. Moving
                            // between steps relies on this to overwrite the previous step's state.
                            binding.fresherStepOneCircle.visibility = View.VISIBLE
                            binding.fresherStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepOneNumber.visibility = View.VISIBLE
                            binding.fresherStepOneDone.visibility = View.GONE
                            binding.fresherStepOneActive.visibility = View.VISIBLE

                            binding.fresherStepTwoCircle.visibility = View.VISIBLE
                            binding.fresherStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.fresherStepTwoNumber.visibility = View.VISIBLE
                            binding.fresherStepTwoActive.visibility = View.GONE
                            binding.fresherStepTwoDone.visibility = View.GONE

                            binding.fresherStepThreeCircle.visibility = View.VISIBLE
                            binding.fresherStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.fresherStepThreeNumber.visibility = View.VISIBLE
                            binding.fresherStepThreeActive.visibility = View.GONE
                        }
                        is EducationFragment -> {

                            binding.fresherStepOneCircle.visibility = View.GONE
                            binding.fresherStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepOneNumber.visibility = View.GONE
                            binding.fresherStepOneDone.visibility = View.VISIBLE
                            binding.fresherStepOneActive.visibility = View.GONE

                            binding.fresherStepTwoCircle.visibility = View.VISIBLE
                            binding.fresherStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepTwoNumber.visibility = View.VISIBLE
                            binding.fresherStepTwoActive.visibility = View.VISIBLE
                            binding.fresherStepTwoDone.visibility = View.GONE

                            binding.fresherStepThreeCircle.visibility = View.VISIBLE
                            binding.fresherStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.fresherStepThreeNumber.visibility = View.VISIBLE
                            binding.fresherStepThreeActive.visibility = View.GONE
                        }

                        is JalveLioRegFragment -> {

                            binding.fresherStepOneCircle.visibility = View.GONE
                            binding.fresherStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepOneNumber.visibility = View.GONE
                            binding.fresherStepOneDone.visibility = View.VISIBLE
                            binding.fresherStepOneActive.visibility = View.GONE

                            binding.fresherStepTwoCircle.visibility = View.GONE
                            binding.fresherStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepTwoNumber.visibility = View.GONE
                            binding.fresherStepTwoActive.visibility = View.GONE
                            binding.fresherStepTwoDone.visibility = View.VISIBLE

                            binding.fresherStepThreeCircle.visibility = View.VISIBLE
                            binding.fresherStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.fresherStepThreeNumber.visibility = View.VISIBLE
                            binding.fresherStepThreeActive.visibility = View.VISIBLE
                        }

                    }

                } else {
                    binding.fresherStepsLayout.visibility = View.GONE
                    binding.experiencedStepsLayout.visibility = View.VISIBLE

                    // The experienced flow maps ProfileBuildingFragment to step one,
                    // EmploymentFragment to step two, JalveLioRegFragment to step three and
                    // EducationFragment to step four. Any other fragment leaves the indicator
                    // unchanged.
                    when (fragment) {
                        is ProfileBuildingFragment -> {

                            binding.experiencedStepOneCircle.visibility = View.VISIBLE
                            binding.experiencedStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepOneNumber.visibility = View.VISIBLE
                            binding.experiencedStepOneDone.visibility = View.GONE
                            binding.experiencedStepOneActive.visibility = View.VISIBLE

                            binding.experiencedStepTwoCircle.visibility = View.VISIBLE
                            binding.experiencedStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.experiencedStepTwoNumber.visibility = View.VISIBLE
                            binding.experiencedStepTwoActive.visibility = View.GONE
                            binding.experiencedStepTwoDone.visibility = View.GONE

                            binding.experiencedStepThreeCircle.visibility = View.VISIBLE
                            binding.experiencedStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.experiencedStepThreeNumber.visibility = View.VISIBLE
                            binding.experiencedStepThreeActive.visibility = View.GONE
                            binding.experiencedStepThreeDone.visibility = View.GONE
                        }
                        is EmploymentFragment -> {

                            binding.experiencedStepOneCircle.visibility = View.GONE
                            binding.experiencedStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepOneNumber.visibility = View.GONE
                            binding.experiencedStepOneDone.visibility = View.VISIBLE
                            binding.experiencedStepOneActive.visibility = View.GONE

                            binding.experiencedStepTwoCircle.visibility = View.VISIBLE
                            binding.experiencedStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepTwoNumber.visibility = View.VISIBLE
                            binding.experiencedStepTwoActive.visibility = View.VISIBLE
                            binding.experiencedStepTwoDone.visibility = View.GONE

                            binding.experiencedStepThreeCircle.visibility = View.VISIBLE
                            binding.experiencedStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.experiencedStepThreeNumber.visibility = View.VISIBLE
                            binding.experiencedStepThreeActive.visibility = View.GONE
                            binding.experiencedStepThreeDone.visibility = View.GONE
                        }

                        is EducationFragment -> {

                            binding.experiencedStepOneCircle.visibility = View.GONE
                            binding.experiencedStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepOneNumber.visibility = View.GONE
                            binding.experiencedStepOneDone.visibility = View.VISIBLE
                            binding.experiencedStepOneActive.visibility = View.GONE

                            binding.experiencedStepTwoCircle.visibility = View.GONE
                            binding.experiencedStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepTwoNumber.visibility = View.GONE
                            binding.experiencedStepTwoActive.visibility = View.GONE
                            binding.experiencedStepTwoDone.visibility = View.VISIBLE

                            // On EducationFragment the first three steps show as done and step
                            // four becomes the active one.
                            binding.experiencedStepThreeCircle.visibility = View.GONE
                            binding.experiencedStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepThreeNumber.visibility = View.GONE
                            binding.experiencedStepThreeActive.visibility = View.GONE
                            binding.experiencedStepThreeDone.visibility = View.VISIBLE
                            binding.experiencedStepFourCircle.visibility = View.VISIBLE
                            binding.experiencedStepFourCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepFourNumber.visibility = View.VISIBLE
                            binding.experiencedStepFourActive.visibility = View.VISIBLE
                        }
                        is JalveLioRegFragment -> {

                            binding.experiencedStepOneCircle.visibility = View.GONE
                            binding.experiencedStepOneCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepOneNumber.visibility = View.GONE
                            binding.experiencedStepOneDone.visibility = View.VISIBLE
                            binding.experiencedStepOneActive.visibility = View.GONE

                            binding.experiencedStepTwoCircle.visibility = View.GONE
                            binding.experiencedStepTwoCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepTwoNumber.visibility = View.GONE
                            binding.experiencedStepTwoActive.visibility = View.GONE
                            binding.experiencedStepTwoDone.visibility = View.VISIBLE

                            binding.experiencedStepThreeCircle.visibility = View.VISIBLE
                            binding.experiencedStepThreeCircle.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.experiencedStepThreeNumber.visibility = View.VISIBLE
                            binding.experiencedStepThreeActive.visibility = View.VISIBLE
                            binding.experiencedStepThreeDone.visibility = View.GONE
                        }

                    }
                }
        }
    }

    companion object {

        /**
         * Companion properties are shared by every instance of this activity and outlive any
         * single instance. A value set here stays until it is reassigned.
         */
        var primaryResumeParserRes: ResumeParserGetIndianRollerRes? = null
        var secondaryResumeParserRes: ResumeParserGetIndianRollerRes? = null

    }

    /**
     * Permission requests from the web content are routed through interceptPermission.
     */
    private var permissionInterceptor =
        PermissionInterceptor { url, permissions, action -> interceptPermission(url, permissions, action) }


    /** show auto attached screen*/
    private fun showAutoAttachedScreen() {
        // This variant shows the screen without the continue and skip buttons, then moves on to
        // HomeActivity by itself.
        binding.autoAttachedLayout.visibility = View.VISIBLE
        addScreenName("RESUME_BUILDER_AUTO_ATTACHED_SCREEN", MSApplication.appContext)
        binding.autoAttachContent.buttonsLayout.root.visibility = View.GONE
        binding.autoAttachContent.hintText.visibility = View.GONE
        // A null experience or null years counts as 0. The event is sent only from 2 years upward.
        if ((profileBuildingModel.profDetails.additionalPersonalDetail?.experience?.years
                ?: 0) >= 2
        )
            AnalyticsTrackingUtils.getInstance(this)
                .trackEventWithContext(
                    this,
                    "af_registered_and_experience_greater_than_two_on_app"
                )

        // Runs on the looper of the calling thread 2000 ms later, which is the main thread when
        // called from the UI. Nothing cancels it in this method.
        Handler().postDelayed({
            HomeActivity.newInstance(applicationContext, true)
        }, 2000)
    }
    private fun clearCookies() {
        // Passing a null callback means the removal result is not reported back here.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    private fun setupAutoAttachLayout() {
        addScreenName("RESUME_BUILDER_AUTO_ATTACHED_SCREEN", MSApplication.appContext)
        binding.autoAttachedLayout.visibility = View.VISIBLE
        // Uses the system display metrics, so this is the whole screen height rather than this
        // window's height.
        val displayMetrics = Resources.getSystem().displayMetrics
        val height = displayMetrics.heightPixels
        // The card is lifted by about a third of the screen. For example, 1920 px / 3.2 = 600 px,
        // so translationY becomes -600.
        val moveTo = (height/3.2)

        // ViewPropertyAnimator starts on its own, so no start() call is needed here. The move
        // lasts 1000 ms.
        binding.autoAttachContent.cardContainer.animate().translationY(-moveTo.toFloat()).setDuration(1000)
        viewModel2.loadAutoAttach()
        // Uses the same 2-year experience rule as showAutoAttachedScreen, so either entry point
        // sends the event.
        if ((profileBuildingModel.profDetails.additionalPersonalDetail?.experience?.years
                ?: 0) >= 2
        )
            AnalyticsTrackingUtils.getInstance(this)
                .trackEventWithContext(
                    this,
                    "af_registered_and_experience_greater_than_two_on_app"
                )

        binding.autoAttachContent.continueButton.setOnClickListener {
            // isNavigated makes continue navigate at most once, even if it is tapped again before
            // the screen changes.
            if(!isNavigated) {
                AnalyticsTrackingUtils.getInstance(this).prepareAutoAttachMap()
                AnalyticsTrackingUtils.getInstance(this)
                    .trackResumeBuilderRegFlow(true, false, false)
                FlutterNavigationActivity.navigate(
                    activity = this,
                    goTo = "Registration Screen",
                    isprefRegFlow = true
                )
                // The flag is set only after the navigation call, so a call that throws leaves the
                // button usable.
                isNavigated = true
            }
        }

        binding.autoAttachContent.skipButton.setOnClickListener {
            // Skipping also sets isNavigated, so a later tap on continue does nothing.
            isNavigated = true
            viewModel2.skipAutoAttach()
        }
    }

    /** Drops selected items whose parent uuids match none of the given specialisations */
    private fun filterSpecialisations(
        educationFragment: EducationFragment,
        specializationList: List<MasterDataItem>,
        selectedList: MutableList<MasterDataItem>,
    ) {
        // Returns before touching `educationFragment.viewModel` when the fragment reports it has
        // none. In that case `selectedList` is left unfiltered.
        if (!educationFragment.hasViewModel) return
        // Matches are collected first and removed after the loop. Removing from `selectedList`
        // while iterating it would throw a ConcurrentModificationException.
        val toRemove = mutableListOf<MasterDataItem>()
        for (selected in selectedList) {
            var hasParent = false
            for (spec in specializationList) {
                // A selected item with a null or empty parentUuid can never match, so it is always
                // removed.
                if (selected.parentUuid.isNullOrEmpty()) continue
                // A specialisation with a null or empty uuid is skipped and never counts as a
                // parent.
                if (spec.uuid.isNullOrEmpty()) continue
                // This is a substring check, not equality. Any parentUuid that contains the spec
                // uuid anywhere is kept.
                if (selected.parentUuid!!.contains(spec.uuid)) {
                    hasParent = true
                    break
                }
            }
            if (!hasParent) {
                toRemove.add(selected)
            }
        }
        // Whatever survives, including an empty list, is written back to the entry at currentPage.
        // currentPage must therefore be a valid index into educationList.
        selectedList.removeAll(toRemove)
        (educationFragment.viewModel.educationList[currentPage]).specialisation.set(
            selectedList.joinMasterDataNames()
        )

        (educationFragment.viewModel.educationList[currentPage]).specialisationID.set(selectedList.joinUuids())
    }
}
