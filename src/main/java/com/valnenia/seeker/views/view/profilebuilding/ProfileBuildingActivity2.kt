/*
 * Runs a registration wizard inside one fragment container. The screens are verification, basic
 * details, employment, education and job preferences, followed by an auto-attach ending and a
 * timed web preview before home. readIntentExtras fills a shared ProfileBuildingModel from the
 * extras and any parsed resumes, builds RegistrationViewModel around it and opens the first step.
 * observeLiveData then turns each ApiResult into the next step. Freshers and currently-working
 * users go basic details, education, job preferences; everyone else goes basic details,
 * employment, job preferences, education. Footer taps validate and submit the current fragment,
 * and picker results return through onActivityResult into the entry at currentPage.
 */
package com.valnenia.seeker.views.view.profilebuilding

import activitybase.ThemedActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import app.databinding.AppBarScreenBinding
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.ExperienceDetailsFragment
import app.evvovia.ExperienceSelectionFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.OtpFragment
import app.evvovia.ProfileBuildingFragment
import app.startup.ApiCallback
import app.startup.OnSelectionItemSelectedListener
import app.startup.ResultCallback
import callbacks.IntentListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.MSApplication
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.AutoAttachVariantResponse
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.Gender
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.buildBearerToken
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.fetchAutoAttachVariant
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.replaceFragment
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.DialogDismissTimer
import employment2.RegistrationViewModel
import employment2.RegistrationViewModel.ApiResult
import java.util.Calendar
import java.util.UUID
import listeners.ActivityResultListener
import listeners.DataTypeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selection.MasterDataSelectionDialog
import selection.SelectionBottomSheet
import startup.StartupLoader
import steps.RegistrationStepHelper

open class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener, ActivityResultListener {
    /**
     * Both colours are filled from theme attributes in readIntentExtras, right after the content
     * view is set. They stay 0 until then.
     */
    private var emptyProgressColor = 0
    private var accentColor = 0

    /**
     * Assigned by DataBindingUtil.setContentView inside readIntentExtras, so any show*Step or
     * updateTabVisibility call before that point would throw. fillProfileFromResumeParse is the
     * only step run earlier, and it touches only profileModel and resources.
     */
    lateinit var binding: AppBarScreenBinding
    /**
     * Built in readIntentExtras around profileModel. observeLiveData, the click listener and every
     * section submit go through this one instance, and onDestroy releases it.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * Stays null until the loading-state observer builds the web preview. That observer
     * dereferences it with !! right after creating it.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Set by initCookies from CookieManager.getInstance(). clearCookies and the web setup both use
     * it, so initCookies must have run before either of them.
     */
    lateinit var cookieManager: CookieManager
    /**
     * Holds the last master-data picker opened by an education or employment callback, so that
     * masterDataListener can dismiss that same sheet when it returns a result.
     */
    var bottomSheetController: MasterDataSelectionDialog? = null

    private var maxSteps = 6
    private var currentStep = 1
    private var pageTitle: String? = null
    /**
     * Taken from the "resume_id" extra. When it is empty, the wizard ends through
     * setupAutoAttachLayout. Any other value ends through showAutoAttachedScreen, which waits two
     * seconds and goes home.
     */
    private var lastStepName:String=""
    /**
     * Set by fragments through setDataType before they open a picker. onActivityResult reads it to
     * decide which field of the current entry a request-1000 result fills. Null, or a value
     * without a case, makes that result change nothing.
     */
    private var dataType: ProfileField? = null
    /**
     * Parsed from the "verificationData" JSON extra; Gson returns null when the extra is absent.
     * OtpFragment receives it as JSON, and its isRegisterClam flag decides whether back and the up
     * arrow work on the OTP step.
     */
    protected var verificationData: VerificationData? = null

    /**
     * Copied from the "skipVerification" extra. When it is true and edit mode is off, the OTP step
     * is skipped and the wizard opens on basic details.
     */
    private var isBottomSheetShown = false
    /**
     * Step markers that onBackPressed clears with resetStepFlags and then sets again for the step
     * it lands on.
     */
    private var isStepThreeDone = false
    /**
     * Guards the auto-attach buttons. Once continue has opened the Flutter registration screen, or
     * skip has completed registration, further continue taps do nothing.
     */
    private var isNavigated = false
    /**
     * Read from MonsterPreferences at start, from AppPreferences when profile details succeed, and
     * from the request-10001 result. Together with isCurrentlyWorking it picks the step order.
     */
    private var isFresher = false
    private var fresherViewIndex=0
    /**
     * Set only from the "isStudent" extra of a request-10001 result. Every routing check treats it
     * the same as isFresher.
     */
    private var isCurrentlyWorking=false
    private var isResumeFlow=false
    /**
     * Index of the education or employment entry being edited, reported through setCurrentPage.
     * Picker results are written into educationItems[currentPage] or
     * getEmployments()[currentPage], so the index must be within that list.
     */
    private var currentPage=0
    /**
     * Raised by every replaceFragment call, whether or not the transaction goes on the back stack.
     * It is raised once more after the first basic-details step and lowered on each back press
     * that reaches super.
     */
    private var backStackCount=0

    private var pageIndex=0

    /**
     * Countdown that sends the user home after the web preview has been open for delaySeconds. It
     * is cancelled before being replaced, so only one runs at a time.
     */
    private var deferTimer: CountDownTimer? = null


    private var educationStepShown = false
    private var isSkipped = false
    var pageLoader: SelectionBottomSheet? = null
    /**
     * Holds the timer that closes the saved-profile dialog. A new timer cancels the previous one
     * first.
     */
    private var autoAttachTimer: CountDownTimer? = null
    /**
     * Seconds the preview stays open before going home: 9 gives a 9000 ms timer that ticks every
     * 1000 ms.
     */
    private var delaySeconds: Long = 9

    private var permissionInterceptor: PermissionInterceptor? = PermissionInterceptor { url, permissions, action -> hasPermissions(url, permissions, action) }
    /**
     * Both clients are empty subclasses, so the preview uses the library's default chrome and page
     * handling.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {}
    private val webViewClient: WebViewClient = object : WebViewClient() {}

    /** Picker sheets hand their result to onActivityResult, as a picker screen would. */
    private val masterDataListener = object : OnSelectionItemSelectedListener {
        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // The sheet is dismissed before the result is applied. This way it closes even when
            // onActivityResult returns early for a fragment whose view model is not ready.
            bottomSheetController?.dismiss()
            onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * The same hand-off for SelectionBottomSheet pickers, which are kept in pageLoader rather than
     * bottomSheetController.
     */
    private val selectionListener = object : OnSelectionItemSelectedListener {
        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            pageLoader?.dismiss()
            onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * One analytics payload shared by all events. Each call sets eventValue, and only the section
     * methods set source. A later job-preference event therefore still carries whatever source the
     * last section call left.
     */
    private var eventData = EventDataModel()
    /**
     * Taken from the "is_reg_recovery" extra. When it is true, start-up loads the saved
     * registration instead of showing a step. Section saves then call the view model's update
     * methods instead of its submit methods.
     */
    private var isEditMode= false


    /**
     * Shared by the three footer views wired at the end of readIntentExtras. Only the experienced
     * branch handles EmploymentFragment, sends REGISTER_JOB_PREFERENCE for job preferences and
     * submits the fragment's personal details first. On an OtpFragment, or any fragment without a
     * case, a click does nothing beyond debounceClick.
     */
    protected val clickListener = object : View.OnClickListener {

        override fun onClick(view: View) {

            debounceClick(viewModel.getFresherMode())

            if (!isFresher && !isCurrentlyWorking) {
                // fragment is a mutable property, so Kotlin cannot smart cast it after the is
                // check. Each use therefore casts it again.
                when (fragment) {
                    is EducationFragment -> if ((fragment as EducationFragment).hasViewModel()) if ((fragment as EducationFragment).viewModel.validateAll()) {
                        // The first education entry's updateId tells a new entry from a saved one.
                        // Null or "" means nothing is saved yet, so the section is submitted,
                        // possibly after the resume dialog. Any other value skips the request
                        // entirely.
                        var updateId: String? = ""
                        if (!profileModel.educationModel.isNullOrEmpty()) {
                            updateId =
                                profileModel.educationModel!![0].updateId
                        }
                        if (updateId == null || updateId.length == 0) {
                            // The edge resume is checked before the default one. With three parsed
                            // education entries the dialog asks first; with zero or one, the
                            // section is submitted at once.
                            if (defaultEdgeResume != null) {
                                val size = defaultEdgeResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else {
                                openEducationSection()
                            }
                        } else {
                            // Posting the update result straight to the event LiveData makes
                            // observeLiveData advance as if a save had just finished, with no
                            // request sent.
                            viewModel.getEventResult().value = (
                                Pair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EDUCATION_UPDATE,
                                    null
                                )
                            )
                        }
                    }

                    is EmploymentFragment -> if ((fragment as EmploymentFragment).isViewModelInitialized()) if ((fragment as EmploymentFragment).viewModel.validateAll()) {
                        // Employment uses a Long updateId: null or 0 means there is no saved
                        // entry, so the section is submitted. Any other number posts the update
                        // result directly.
                        var updateId: Long? = 0

                        if (!profileModel.employmentModel.isNullOrEmpty())
                            updateId = profileModel.employmentModel!![0].updateId

                        if (updateId == null || updateId == 0L) {
                            // The same edge-first resume check as for education, counted on
                            // employments. More than one parsed job shows the resume dialog with
                            // the employment wording.
                            if (defaultEdgeResume != null) {
                                val size = defaultEdgeResume?.payload?.employments?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EMPLOYMENT")
                                } else {
                                    openEmploymentSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.employments?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EMPLOYMENT")
                                } else {
                                    openEmploymentSection()
                                }
                            } else {
                                openEmploymentSection()
                            }
                        } else {
                            viewModel.getEventResult().value = (
                                Pair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EMPLOYMENT_UPDATE,
                                    null
                                )
                            )
                        }

                    }

                    is JalveLioRegFragment -> if ((fragment as JalveLioRegFragment).isViewModelInitialized()) if ((fragment as JalveLioRegFragment).validateSkills()) {
                        // Both analytics calls fire only after the skills check passes, so a
                        // failed validation sends no event.
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        val jalveLioFragment = fragment as JalveLioRegFragment
                        // Built but never run
                        val jalveLioAction = { jalveLioFragment.validateSkills() }


                        // The fragment's personal details are submitted before the job
                        // preferences, and only when the fragment reports its view model ready.
                        if ((fragment as JalveLioRegFragment).initViewModelIfNeeded()) {
                            (fragment as JalveLioRegFragment).viewModel.submitPersonalDetails();
                        }

                        viewModel.submitJobPreferences(
                            isResumeFlow
                        )
                    }

                    is ProfileBuildingFragment -> if ((fragment as ProfileBuildingFragment).validateInputs()) {
                        // After validation the profile is submitted. The API_SUCCESS_PROFDETAILS
                        // result later picks employment or education as the next step.
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")

                        val profileFragment = fragment as ProfileBuildingFragment
                        // Built but never run
                        val profileAction = { profileFragment.validateInputs() }
                        viewModel?.submitProfileDetails()
                    }
                }

            } else {
                when (fragment) {
                    is EducationFragment -> if ((fragment as EducationFragment).hasViewModel()) if ((fragment as EducationFragment).viewModel.validateAll()) {

                        // Fresher and currently-working flow: the same education check as above.
                        // There is no employment case here, since this flow has no employment
                        // step.
                        var updateId: String? = ""

                        if (!profileModel.educationModel.isNullOrEmpty()) {
                            updateId = profileModel.educationModel!![0].updateId
                        }

                        if (updateId == null || updateId.length == 0) {
                            if (defaultEdgeResume != null) {

                                val size = defaultEdgeResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            }else{
                                 openEducationSection()
                            }
                        } else {
                            viewModel.getEventResult().value = (
                                Pair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EDUCATION_UPDATE,
                                    null
                                )
                            )
                        }
                    }

                    is JalveLioRegFragment -> if ((fragment as JalveLioRegFragment).isViewModelInitialized()) if ((fragment as JalveLioRegFragment).validateSkills()) {
                        // Unlike the experienced branch, no personal-details submit and no
                        // REGISTER_JOB_PREFERENCE event happen before the job preferences go out.
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        viewModel.submitJobPreferences(
                            isResumeFlow
                        )
                    }

                    is ProfileBuildingFragment -> if ((fragment as ProfileBuildingFragment).validateInputs()) {
                        // The same basic-details submit as the experienced branch; the observer
                        // then sends this flow to education.
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        viewModel?.submitProfileDetails()
                    }
                }
            }

        }
    }

    /**
     * The fragment the wizard treats as current. Each show*Step assigns a new instance,
     * replaceFragment commits it, and onBackPressed reassigns it from the container after a pop.
     */
    private lateinit var fragment: Fragment
    /**
     * Shared form state, seeded with one blank education entry and one blank employment entry.
     * Index 0 therefore exists for the updateId checks and for the years and months extras.
     * readIntentExtras and fillProfileFromResumeParse fill it before the view model is built
     * around it.
     */
    var profileModel: ProfileBuildingModel = ProfileBuildingModel(
        arrayListOf(
            EducationModel(
                null,
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableInt(View.GONE),
                ObservableInt(View.GONE),
                ObservableInt(View.VISIBLE),
                ObservableInt(View.VISIBLE),
                ObservableInt(View.VISIBLE),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableDouble()
            )
        ),
        arrayListOf(
            EmploymentModel(
                null,
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField("Present"),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableInt(),
                ObservableInt(),
                ObservableBoolean(false),
                ObservableBoolean(false),
                ObservableLong(),
                ObservableField(""),
                ObservableField(""),
                ObservableField("")
            )
        ),
        SkillModel(arrayListOf()),
        JalveLioModel(
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            true
        )
    )

    /** The wizard's profile model, under the name the skill sheets and the other hosts use. */
    fun getProfileBuildingModel(): ProfileBuildingModel = profileModel

    private var stepHelper: RegistrationStepHelper? = null

    /**
     * Clears the three step markers, so onBackPressed can set only the one for the step it returns
     * to.
     */
    private fun resetStepFlags() {
        educationStepShown = false
        isSkipped = false
        isStepThreeDone = false
    }

    /** Shows the step indicator matching the current fragment and the user's fresher state */
    private fun updateTabVisibility() {

        // The OTP step hides both step indicators.
        when (fragment) {
            is OtpFragment -> {
                binding.headerContainer.visibility = View.GONE
                binding.bodyContainer.visibility = View.GONE
            }
            else ->
                if (AppPreferences.getInstance(this@ProfileBuildingActivity2).getValue("isFresher", false) == true) {

                    // Freshers use the three-step header; the other flow uses the body indicator.
                    binding.headerContainer.visibility = View.VISIBLE
                    binding.bodyContainer.visibility = View.GONE

                    // The fresher flow has three steps: ProfileBuildingFragment, then
                    // EducationFragment, then JalveLioRegFragment. Any other fragment leaves the
                    // indicator as it was.
                    when (fragment) {
                        is ProfileBuildingFragment -> {

                            // Each step pairs caption views with an icon view. A green tint marks
                            // the current or a passed step and grey a step not yet reached. A
                            // passed step hides its captions and shows its icon instead.
                            binding.captionTen.visibility = View.VISIBLE
                            binding.captionTen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwelve.visibility = View.VISIBLE
                            binding.iconThree.visibility = View.GONE
                            binding.captionTwo.visibility = View.VISIBLE

                            binding.captionEighteen.visibility = View.VISIBLE
                            binding.captionEighteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionTwenty.visibility = View.VISIBLE
                            binding.captionSix.visibility = View.GONE
                            binding.iconSix.visibility = View.GONE

                            binding.captionFourteen.visibility = View.VISIBLE
                            binding.captionFourteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionSixteen.visibility = View.VISIBLE
                            binding.captionFour.visibility = View.GONE
                        }
                        is EducationFragment -> {

                            binding.captionTen.visibility = View.GONE
                            binding.captionTen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwelve.visibility = View.GONE
                            binding.iconThree.visibility = View.VISIBLE
                            binding.captionTwo.visibility = View.GONE

                            binding.captionEighteen.visibility = View.VISIBLE
                            binding.captionEighteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwenty.visibility = View.VISIBLE
                            binding.captionSix.visibility = View.VISIBLE
                            binding.iconSix.visibility = View.GONE

                            binding.captionFourteen.visibility = View.VISIBLE
                            binding.captionFourteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionSixteen.visibility = View.VISIBLE
                            binding.captionFour.visibility = View.GONE
                        }

                        is JalveLioRegFragment -> {

                            binding.captionTen.visibility = View.GONE
                            binding.captionTen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwelve.visibility = View.GONE
                            binding.iconThree.visibility = View.VISIBLE
                            binding.captionTwo.visibility = View.GONE

                            binding.captionEighteen.visibility = View.GONE
                            binding.captionEighteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwenty.visibility = View.GONE
                            binding.captionSix.visibility = View.GONE
                            binding.iconSix.visibility = View.VISIBLE

                            binding.captionFourteen.visibility = View.VISIBLE
                            binding.captionFourteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionSixteen.visibility = View.VISIBLE
                            binding.captionFour.visibility = View.VISIBLE
                        }

                    }

                } else {
                    // The body indicator covers four steps, so it carries the extra captionEight,
                    // captionNine and detailState views.
                    binding.headerContainer.visibility = View.GONE
                    binding.bodyContainer.visibility = View.VISIBLE

                    // The experienced flow maps ProfileBuildingFragment to step one,
                    // EmploymentFragment to step two, JalveLioRegFragment to step three and
                    // EducationFragment to step four. Any other fragment leaves the indicator
                    // unchanged.
                    when (fragment) {
                        is ProfileBuildingFragment -> {

                            binding.captionEleven.visibility = View.VISIBLE
                            binding.captionEleven.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionThirteen.visibility = View.VISIBLE
                            binding.iconFour.visibility = View.GONE
                            binding.captionThree.visibility = View.VISIBLE

                            binding.captionNineteen.visibility = View.VISIBLE
                            binding.captionNineteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionTwentyOne.visibility = View.VISIBLE
                            binding.captionSeven.visibility = View.GONE
                            binding.iconSeven.visibility = View.GONE

                            binding.captionFifteen.visibility = View.VISIBLE
                            binding.captionFifteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionSeventeen.visibility = View.VISIBLE
                            binding.captionFive.visibility = View.GONE
                            binding.iconFive.visibility = View.GONE
                        }
                        is EmploymentFragment -> {

                            binding.captionEleven.visibility = View.GONE
                            binding.captionEleven.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionThirteen.visibility = View.GONE
                            binding.iconFour.visibility = View.VISIBLE
                            binding.captionThree.visibility = View.GONE

                            binding.captionNineteen.visibility = View.VISIBLE
                            binding.captionNineteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwentyOne.visibility = View.VISIBLE
                            binding.captionSeven.visibility = View.VISIBLE
                            binding.iconSeven.visibility = View.GONE

                            binding.captionFifteen.visibility = View.VISIBLE
                            binding.captionFifteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.grey_d2d1d6)
                            binding.captionSeventeen.visibility = View.VISIBLE
                            binding.captionFive.visibility = View.GONE
                            binding.iconFive.visibility = View.GONE
                        }

                        is EducationFragment -> {

                            binding.captionEleven.visibility = View.GONE
                            binding.captionEleven.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionThirteen.visibility = View.GONE
                            binding.iconFour.visibility = View.VISIBLE
                            binding.captionThree.visibility = View.GONE

                            binding.captionNineteen.visibility = View.GONE
                            binding.captionNineteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwentyOne.visibility = View.GONE
                            binding.captionSeven.visibility = View.GONE
                            binding.iconSeven.visibility = View.VISIBLE

                            binding.captionFifteen.visibility = View.GONE
                            binding.captionFifteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionSeventeen.visibility = View.GONE
                            binding.captionFive.visibility = View.GONE
                            binding.iconFive.visibility = View.VISIBLE
                            // Only the education case shows the fourth step's views. No branch
                            // here sets them back to GONE, so they stay visible after that point.
                            binding.captionEight.visibility = View.VISIBLE
                            binding.captionEight.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionNine.visibility = View.VISIBLE
                            binding.detailState.visibility = View.VISIBLE
                        }
                        is JalveLioRegFragment -> {

                            binding.captionEleven.visibility = View.GONE
                            binding.captionEleven.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionThirteen.visibility = View.GONE
                            binding.iconFour.visibility = View.VISIBLE
                            binding.captionThree.visibility = View.GONE

                            binding.captionNineteen.visibility = View.GONE
                            binding.captionNineteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionTwentyOne.visibility = View.GONE
                            binding.captionSeven.visibility = View.GONE
                            binding.iconSeven.visibility = View.VISIBLE

                            binding.captionFifteen.visibility = View.VISIBLE
                            binding.captionFifteen.backgroundTintList = ContextCompat.getColorStateList(this@ProfileBuildingActivity2, R.color.green_2ba682)
                            binding.captionSeventeen.visibility = View.VISIBLE
                            binding.captionFive.visibility = View.VISIBLE
                            binding.iconFive.visibility = View.GONE
                        }

                    }
                }
        }
    }

    /** show auto attached screen*/
    private fun showAutoAttachedScreen() {
        // Ends the wizard without asking the user anything: the buttons and hint are hidden, and
        // the user goes home two seconds later.
        binding.autoAttachedLayout.visibility = View.VISIBLE
        addScreenName("RESUME_BUILDER_AUTO_ATTACHED_SCREEN", MSApplication.appContext)
        binding.autoAttachContent.buttonsLayout.root.visibility = View.GONE
        binding.autoAttachContent.hintText.visibility = View.GONE
        // Experience years default to 0 when missing. Three years sends the event; one year, or no
        // experience object at all, does not.
        if ((profileModel.profDetails.additionalPersonalDetail?.experience?.years
                ?: 0) >= 2
        )
            AnalyticsTrackingUtils.getInstance(this)
                .trackEventWithContext(
                    this,
                    "af_registered_and_experience_greater_than_two_on_app"
                )

        // A Handler built with no arguments binds to the calling thread's looper. Here that is the
        // main thread, so the launch runs there after 2000 ms.
        Handler().postDelayed({
            HomeActivity.newInstance(applicationContext, true)
        }, 2000)
    }
    /**
     * removeAllCookies runs asynchronously, and flush writes the cookie store out to storage.
     */
    private fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    /**
     * The ending used when no resume id is known. The card slides up, the profile is reloaded, and
     * the user chooses continue, which opens the Flutter registration screen once, or skip, which
     * completes registration.
     */
    private fun setupAutoAttachLayout() {
        addScreenName("RESUME_BUILDER_AUTO_ATTACHED_SCREEN", MSApplication.appContext)
        binding.autoAttachedLayout.visibility = View.VISIBLE
        val displayMetrics = Resources.getSystem().displayMetrics
        val height = displayMetrics.heightPixels
        // The offset is the screen height divided by 3.2, so a 2400-pixel screen moves the card
        // 750 pixels up. System display metrics are used, so the whole screen height counts, not
        // the window's.
        val moveTo = (height/3.2)

        // ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        binding.autoAttachContent.cardContainer.animate().translationY(-moveTo.toFloat()).setDuration(1000)
        viewModel.fetchUserProfile()
        if ((profileModel.profDetails.additionalPersonalDetail?.experience?.years
                ?: 0) >= 2
        )
            AnalyticsTrackingUtils.getInstance(this)
                .trackEventWithContext(
                    this,
                    "af_registered_and_experience_greater_than_two_on_app"
                )

        binding.autoAttachContent.continueButton.setOnClickListener {
            if(!isNavigated) {
                // Analytics are prepared and sent before navigating, and isNavigated is set only
                // after the navigate call returns.
                AnalyticsTrackingUtils.getInstance(this).prepareAutoAttachMap()
                AnalyticsTrackingUtils.getInstance(this)
                    .trackResumeBuilderRegFlow(true, false, false)
                FlutterNavigationActivity.navigate(
                    activity = this,
                    goTo = "Registration Screen",
                    isprefRegFlow = true
                )
                isNavigated = true
            }
        }

        binding.autoAttachContent.skipButton.setOnClickListener {
            // Skip sets isNavigated first, so continue cannot open the Flutter screen after
            // registration has been completed.
            isNavigated = true
            viewModel.completeRegistration()
        }
    }

    /** Drops selected items whose parent uuids match none of the given specialisations */
    private fun filterSpecialisations(
        educationFragment: EducationFragment,
        specializationList: List<MasterDataItem>,
        selectedList: MutableList<MasterDataItem>,
    ) {
        // Nothing is filtered while the fragment's view model is not ready.
        if (!educationFragment.hasViewModel()) return
        val toRemove = mutableListOf<MasterDataItem>()
        // A selected specialisation stays if any specialisation uuid appears inside its parentUuid
        // string. Example: with the single uuid u1, items whose parents are "u1" or "u1,u2" stay,
        // while one with parent "u9" is removed.
        for (selected in selectedList) {
            var hasParent = false
            for (spec in specializationList) {
                // Items without a parent, and specialisations without a uuid, never count as a
                // match. An item with no parentUuid is always removed, and an empty
                // specializationList removes every item.
                if (selected.parentUuid.isNullOrEmpty()) continue
                if (spec.uuid.isNullOrEmpty()) continue
                if (selected.parentUuid!!.contains(spec.uuid)) {
                    hasParent = true
                    break
                }
            }
            if (!hasParent) {
                toRemove.add(selected)
            }
        }
        // removeAll changes the caller's list in place; from the HQ branch that list is the
        // entry's itemsListSpecialization itself. The joined names and ids written next are
        // rebuilt from what is left.
        selectedList.removeAll(toRemove)
        (educationFragment.viewModel.educationItems[currentPage]).specialisation.set(
            selectedList.joinMasterDataNames()
        )

        (educationFragment.viewModel.educationItems[currentPage]).specialisationID.set(selectedList.joinUuids())
    }

    /**
     * Runs each time the loading state fires. Existing cookies are wiped first, and new ones are
     * set only when a user is stored.
     */
    private fun initCookies() {
        cookieManager = CookieManager.getInstance()
        clearCookies()
        // cookieManager was assigned just above, so in practice only hasStoredUser decides here.
        if (cookieManager != null && hasStoredUser()) {
            cookieManager.setAcceptCookie(true)
            // The cookie domain is the site domain after removeUrlSegment, and every cookie below
            // is set for that same value.
            val siteData = getSiteData(this)
            val domainUrl = removeUrlSegment(siteData?.domain.toString())
            // Session cookies for the embedded pages, valid for one hour
            cookieManager.setCookie(
                domainUrl,
                "MSSOAT=" + buildBearerToken(this) + "; domain=" + domainUrl + "; path=/; version=0; expires=" + (System.currentTimeMillis() + 3600 * 1000) + ";"
            )
            // MSSOCLIENT gets a new random UUID on every call, so each preview load sends a
            // different client value.
            cookieManager.setCookie(
                domainUrl,
                "MSSOCLIENT=" + UUID.randomUUID()
                    .toString() + "; domain=" + domainUrl + "; path=/; version=0; expires=" + (System.currentTimeMillis() + 3600 * 1000) + ";"
            )
            // After StartupLoader.load() is called, every string in HomeActivity.cookies is set
            // for the same domain, in list order.
            val request = StartupLoader(this)
            request.load()
            for (i in 0 until HomeActivity.cookies.size) cookieManager.setCookie(
                domainUrl,
                HomeActivity.cookies[i]
            )
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * For freshers and currently-working users, job preferences still come after education, so the
     * footer reads next job preference with the arrow. For everyone else education is the last
     * step, so it reads start job search without the arrow.
     */
    protected fun showEducationStep() {
        pageTitle = resources.getString(R.string.education_details)
        if (isFresher || isCurrentlyWorking) {
            binding.titleView.text = resources.getString(R.string.next_job_preference)
            binding.iconOne.setVisibility(View.VISIBLE)
        } else {
            binding.titleView.text = resources.getString(R.string.start_job_search)
            binding.iconOne.setVisibility(View.GONE)
        }
        // The fragment asks for pickers through a map. "type" "1" opens a master-data sheet, "2"
        // does the same but also passes the extra map and workAuth flag, and "3" opens a
        // SelectionBottomSheet. Every picker uses request code 1000, and onActivityResult routes
        // that result by dataType. A missing key, or a value of another type, makes the casts
        // throw.
        fragment = EducationFragment(object : ResultCallback {
            override fun onResult(result: Any) {
                if (result is HashMap<*, *>) {
                    if ((result as HashMap<String, Any>).get("type") as String == "1") {
                        val masterDataType = result.get("masterDataType") as MasterDataType
                        val isSingleSelection = result.get("isSingleSelection") as Boolean
                        val data = result.get("list") as MutableList<MasterDataItem>
                        val limit = result.get("limit") as Int
                        bottomSheetController = MasterDataSelectionDialog.create(
                                isSingleSelection, limit, masterDataType, data, null, false, null,
                                false, null, false, masterDataListener, 1000, null, null
                            )
                        bottomSheetController?.show(supportFragmentManager, "bottomsheet")
                    } else if (result.get("type") as String == "2") {
                        val masterDataType = result.get("masterDataType") as MasterDataType
                        val isSingleSelection = result.get("isSingleSelection") as Boolean
                        val data = result.get("list") as MutableList<MasterDataItem>
                        val limit = result.get("limit") as Int
                        val map = result.get("map") as MutableMap<String, String>
                        val workAuth = result.get("workAuth") as Boolean
                        bottomSheetController = MasterDataSelectionDialog.create(
                                isSingleSelection, limit, masterDataType, data, null, false, map,
                                workAuth, null, false, masterDataListener, 1000, null, null
                            )
                        bottomSheetController?.show(supportFragmentManager, "bottomsheet")
                    } else if (result.get("type") as String == "3") {
                        pageLoader = SelectionBottomSheet(
                                result.get("masterDataType") as Int,
                                result.get("selectedData") as String, selectionListener, 1000
                            )
                        pageLoader?.show(supportFragmentManager, "bottomsheet")
                    }
                }
            }
        })
    }

    /**
     * Job preferences always follow employment, so the footer always reads next job preference
     * with the arrow.
     */
    protected fun showEmploymentStep() {
        pageTitle = resources.getString(R.string.employment_background)
        binding.iconOne.setVisibility(View.VISIBLE)
        binding.titleView.text = resources.getString(R.string.next_job_preference)
        fragment =
            EmploymentFragment(object : ResultCallback {
                override fun onResult(result: Any) {
                    if (result is HashMap<*, *>) {
                        // The same picker protocol as education, with two differences. "1" also
                        // passes the fragment's "dataType" string, and "2" opens the
                        // SelectionBottomSheet; there is no map-based case.
                        if ((result as HashMap<String, Any>).get("type") as String == "1") {
                            bottomSheetController = MasterDataSelectionDialog.create(
                                    result.get("isSingleSelection") as Boolean, result.get("limit") as Int,
                                    result.get("masterDataType") as MasterDataType, result.get("list") as MutableList<MasterDataItem>,
                                    null, false, null, false, result.get("dataType") as String, false,
                                    masterDataListener, 1000, null, null
                                )
                            bottomSheetController?.show(supportFragmentManager, "bottomsheet")
                        } else if (result.get("type") as String == "2") {
                            pageLoader = SelectionBottomSheet(
                                    result.get("masterDataType") as Int,
                                    result.get("selectedData") as String, selectionListener, 1000
                                )
                            pageLoader?.show(supportFragmentManager, "bottomsheet")
                        }
                    }
                }
            })
        currentStep = 3
    }

    /**
     * Each show*Step call sets fragment, so it must run before replaceFragment. A non-null
     * name that matches none of these four does nothing.
     */
    private fun showStep(stepName: String?) {
        if (stepName != null) {
            when (stepName) {
                "BASIC_DETAILS" -> {
                    showBasicDetailsStep()
                    replaceFragment(false)
                }
                "EDUCATION" -> {
                    showEducationStep()
                    replaceFragment(false)
                }
                "JOB_PREFERENCE" -> {
                    showJobPreferenceStep()
                    replaceFragment(false)
                }
                "EMPLOYMENT" -> {
                    showEmploymentStep()
                    replaceFragment(false)
                }
            }
        } else {
            // With no step name, the recovered registration goes straight to the auto-attach
            // ending. lastStepName picks which ending, the same way as in observeLiveData.
            if (lastStepName.isNullOrEmpty()) {
                setupAutoAttachLayout()
            } else {
                showAutoAttachedScreen()
            }
        }

    }

    /**
     * In the experienced flow education still follows, so the footer reads next education details.
     * For freshers this is the last step. The action bar's home button is turned off here, and
     * onBackPressed also ignores back on this step.
     */
    protected fun showJobPreferenceStep() {
        HomeActivity.setFlag(true)
        pageTitle = resources.getString(R.string.job_preferences)
        fragment = JalveLioRegFragment()
        if (!isFresher && !isCurrentlyWorking) {
            binding.titleView.text = resources.getString(R.string.next_education_details)
            binding.iconOne.setVisibility(View.VISIBLE)
        } else {
            binding.titleView.text = resources.getString(R.string.start_job_search)
            binding.iconOne.setVisibility(View.GONE)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    /**
     * The first wizard step after verification: the footer row is made visible and reads continue.
     */
    protected fun showBasicDetailsStep() {
        pageTitle = resources.getString(R.string.professional_details)
        fragment = ProfileBuildingFragment()
        binding.relativeRowOne.setVisibility(View.VISIBLE)
        binding.titleView.text = resources.getString(R.string.continue_)
        binding.iconOne.setVisibility(View.VISIBLE)
    }

    /**
     * Does the whole start-up, not only the extras. It fills profileModel from the extras and
     * parsed resumes, sets the layout, builds the view model, chooses the first step and wires the
     * footer. A subclass override must keep that order, since observeLiveData runs next and needs
     * viewModel.
     */
    protected open fun readIntentExtras() {
        if (intent?.extras != null) {
            // Either key triggers parsing of both. Gson returns null for the missing one, so
            // fillProfileFromResumeParse may get one resume or two.
            if (intent.extras!!.containsKey("data") || intent.extras!!.containsKey("edge_data")) {
                // Stored in the companion object, so the parsed resumes outlive this activity and
                // are seen by later instances. They are replaced only when one of these two keys
                // is present.
                defaultResume = Gson().fromJson(intent.extras!!.getString("data"), ResumeParserGetIndianRollerRes::class.java)
                defaultEdgeResume = Gson().fromJson(intent.extras!!.getString("edge_data"), ResumeParserGetIndianRollerRes::class.java)
                fillProfileFromResumeParse(defaultResume, defaultEdgeResume)
            }
            if (intent.extras!!.containsKey("resume_id")) {
                lastStepName = intent.extras!!.getString("resume_id", "")
            }
            if (intent.extras!!.containsKey("is_reg_recovery")) {
                isEditMode = intent.extras!!.getBoolean("is_reg_recovery")
            }

            if (intent.extras!!.containsKey("list")) {
                val listData = intent.extras!!.getString("list", "")
                // The function list is rebuilt from scratch, with one FunctionsReq per parsed item
                // carrying its uuid and name; if jalveLioModel is null, this whole block does
                // nothing.
                profileModel.jalveLioModel?.itemsListFunction = parseMasterDataItems(listData)
                profileModel.jalveLioModel?.listFunctions = ArrayList<FunctionsReq>()
                if (!profileModel.jalveLioModel?.itemsListFunction.isNullOrEmpty()) {
                    for (itemsLineList in profileModel.jalveLioModel?.itemsListFunction!!) {
                        val functionsModel = FunctionsReq(itemsLineList.uuid, itemsLineList.name)
                        profileModel.jalveLioModel?.listFunctions?.add(functionsModel)
                    }
                }
            }
            if (intent.extras!!.containsKey("years")) {
                // Years and months go into the first employment entry, which exists from the
                // profileModel default.
                profileModel.employmentModel?.get(0)?.yearsInt?.set(intent.extras!!.getInt("years", 0))
            }
            if (intent.extras!!.containsKey("months")) {
                profileModel.employmentModel?.get(0)?.monthsint?.set(intent.extras!!.getInt("months", 0))
            }
        }
        verificationData = Gson().fromJson(intent.extras!!.getString("verificationData"), VerificationData::class.java)
        // The layout is set only now, after the model has been filled, so every binding access
        // must come after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_building_2)
        fresherViewIndex = resolveThemeAttr(this, R.attr.textColorLight)
        accentColor = resolveThemeAttr(this, R.attr.colorAccent)
        emptyProgressColor = resolveThemeAttr(this, R.attr.emptyProgressBarProfile)
        setSupportActionBar(binding.toolbar)
        // Created after the extras have filled profileModel, so the view model starts with
        // those functions, years and months.
        viewModel = RegistrationViewModel(this, profileModel)
        // Binds the view model into the layout as its detail state.
        binding.setDetailState(viewModel)

        // The three utm extras are present only when startProfileBuilding put them, and it does so
        // only for non-empty values.
        if (intent.extras!!.containsKey("utm_campaign")) {
            viewModel.setPageSource(intent.extras!!.getString("utm_campaign"))
        }
        if (intent.extras!!.containsKey("utm_medium")) {
            viewModel.setPageSourceName(intent.extras!!.getString("utm_medium"))
        }
        if (intent.extras!!.containsKey("utm_source")) {
            viewModel.setPageSourceId(intent.extras!!.getString("utm_source"))
        }
        // The start value comes from MonsterPreferences. The profile-details result later rereads
        // the flag from AppPreferences instead.
        val isfresher =
            MonsterPreferences.getInstance(this).getBoolean("isFresher", false)
        this.isFresher = isfresher!!
        isBottomSheetShown = intent.getBooleanExtra("skipVerification",false)

        // There are three ways to start. Edit mode loads the saved registration, and its
        // API_SUCCESS_REG_RECOVERY result shows the step by name. Skipping verification starts on
        // basic details without a back-stack entry. Otherwise the OTP step opens and goes on the
        // back stack.
        if (isEditMode) {
            viewModel.loadRegistrationRecovery()
        } else if (isBottomSheetShown){
            viewModel.getProgressVisibility().set(View.VISIBLE)
            // The first variant lands in errorMessage, whose observer stores REG_VALUE as "true"
            // only for "bottomSheet". On error "" is posted, which stores "false". The loader is
            // hidden either way.
            fetchAutoAttachVariant(this,"App_bottomsheet_reg", object : ApiCallback {
                override fun onSuccess(autoAttachVariantResponse: AutoAttachVariantResponse) {
                    viewModel.getProgressVisibility().set(View.GONE)
                    viewModel.getErrorMessage().value = autoAttachVariantResponse.variantName
                }

                override fun onError(error: Throwable) {
                    viewModel.getProgressVisibility().set(View.GONE)
                    handleApiError(this@ProfileBuildingActivity2, error)
                    viewModel.getErrorMessage().value = ""
                }
            })
            // The second variant lands in statusMessage, whose observer stores JOB_ALERT_VALUES as
            // "true" only for "JobAlert". A failure posts "".
            fetchAutoAttachVariant(this,"JobAlertOnJobPreference_App", object : ApiCallback {
                override fun onSuccess(autoAttachVariantResponse: AutoAttachVariantResponse) {
                    viewModel.getStatusMessage().value = autoAttachVariantResponse.variantName
                }

                override fun onError(error: Throwable) {
                    viewModel.getStatusMessage().value = ""
                }
            })

            // These branches differ only in the student flag, and each one ends on the
            // basic-details step. Parsed experience with both months and years marks a
            // non-student; otherwise the first education entry's year of passing decides.
            if (defaultResume?.payload != null) {
                if (defaultResume!!.payload!!.experience?.months != null && defaultResume!!.payload!!.experience?.years != null) {
                    MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                    showBasicDetailsStep(); replaceFragment(false)
                } else if (defaultResume?.payload?.educationDetails != null && defaultResume?.payload?.educationDetails?.size!! > 0 && defaultResume?.payload?.educationDetails?.get(
                        0
                    )?.yearOfPassing != null
                ) {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    var yearOfPassing = 0

                    // A blank or unparsable year leaves 0, which is never above the current year,
                    // so that user counts as a non-student.
                    try {
                        if (!defaultResume?.payload?.educationDetails?.get(0)?.yearOfPassing.equals("")
                        ) {
                            yearOfPassing =
                                defaultResume?.payload?.educationDetails?.get(0)?.yearOfPassing!!.toInt()
                        }
                    } catch (exception: Exception) {
                    }
                    // A year of passing still in the future marks the user as a student
                    if (yearOfPassing > currentYear) {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", true)
                        // Students also get experiment_level stored as the student key string.
                        MonsterPreferences.getInstance(this).storeString(
                            "experiment_level",
                            getString(R.string.key_student)
                        )
                        showBasicDetailsStep(); replaceFragment(false)
                    } else {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                } else {
                    showBasicDetailsStep(); replaceFragment(false)
                }
            } else if (defaultEdgeResume?.payload != null) {
                // The edge resume is checked the same way, but only when the default resume has no
                // payload.
                if (defaultEdgeResume!!.payload!!.experience?.months != null && defaultEdgeResume!!.payload!!.experience?.years != null)
                {
                    MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                    showBasicDetailsStep(); replaceFragment(false)
                }
                else if (defaultEdgeResume?.payload?.educationDetails != null && defaultEdgeResume?.payload?.educationDetails?.size!! > 0 && defaultEdgeResume?.payload?.educationDetails?.get(
                        0
                    )?.yearOfPassing != null
                )
                {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    var yearOfPassing = 0

                    try
                    {
                        if (!defaultEdgeResume?.payload?.educationDetails?.get(0)?.yearOfPassing.equals("")
                        )
                        {
                            yearOfPassing =
                                defaultEdgeResume?.payload?.educationDetails?.get(0)?.yearOfPassing!!.toInt()
                        }
                    }
                    catch (exception: Exception)
                    {
                    }
                    if (yearOfPassing > currentYear)
                    {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", true)
                        MonsterPreferences.getInstance(this).storeString(
                            "experiment_level",
                            getString(R.string.key_student)
                        )
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                    else
                    {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                }
                else
                {
                    showBasicDetailsStep(); replaceFragment(false)
                }
            }
            else
            {
                showBasicDetailsStep(); replaceFragment(false)
            }

            // This path adds one more count on top of replaceFragment's own increment, so
            // backStackCount is 2 after the first screen here.
            backStackCount++
        }
        else
        {
            // Verification is the first screen and goes on the back stack, unlike the
            // basic-details start.
            showVerificationStep()
            replaceFragment(true)

        }
        // All three footer views share clickListener, so a tap on any of them validates and
        // submits the current step.
        binding.relativeRowOne.setOnClickListener(clickListener)
        binding.iconOne.setOnClickListener(clickListener)
        binding.titleView.setOnClickListener(clickListener)
    }

    // Copies skills, location, experience, nationality, current location, gender and full name
    // from the parsed resume into the profile model; each part missing in the first result is
    // taken from the second one.
    private fun fillProfileFromResumeParse(
        resumeParserGetIndianRollerRes: ResumeParserGetIndianRollerRes?,
        resumeParserGetIndianRollerHAPRes: ResumeParserGetIndianRollerRes?
    ) {
        // If the first result exists but its payload is null, nothing is copied at all, not even
        // from the second result. The second result is used on its own only when the first is
        // null.
        if (resumeParserGetIndianRollerRes != null) {
            if (resumeParserGetIndianRollerRes.payload != null) {
                // The fallback works field by field, and only when the first payload's field is
                // null. A first location with an empty id is skipped, and the second result's
                // location is not tried.
                if (resumeParserGetIndianRollerRes.payload!!.skills != null) {
                    for (i in 0 until resumeParserGetIndianRollerRes.payload!!.skills!!.size) {
                        val skillItem =
                            resumeParserGetIndianRollerRes.payload!!.skills!![i]
                        // Skills without an id are left out. Each remaining skill becomes a
                        // SkillsReq whose skill holds that id and name.
                        if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                            val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                            val skillObj = SkillsReq()
                            skillObj.skill = SkillIdReq()
                            skillObj.skill = skillIdObj
                            // Entries are appended to whatever listSkills already holds. If
                            // jalveLioModel or listSkills is null, the skill is dropped without
                            // notice.
                            profileModel.jalveLioModel?.listSkills?.add(skillObj)
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null && resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.skills != null) {
                        for (i in 0 until resumeParserGetIndianRollerHAPRes.payload!!.skills!!.size) {
                            val skillItem =
                                resumeParserGetIndianRollerHAPRes.payload!!.skills!![i]
                            if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                                val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                                val skillObj = SkillsReq()
                                skillObj.skill = SkillIdReq()
                                skillObj.skill = skillIdObj
                                profileModel.jalveLioModel?.listSkills?.add(skillObj)
                            }
                        }
                    }
                }

                // The same location also feeds currentLocation and the country fields further
                // down, so both the job-preference data and the profile data receive it.
                if (resumeParserGetIndianRollerRes.payload!!.location != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.location!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        val locationObj = LocationReq(
                            resumeParserGetIndianRollerRes.payload!!.location!!.id,
                            resumeParserGetIndianRollerRes.payload!!.location!!.name
                        )
                        profileModel.jalveLioModel?.listLocation?.add(locationObj)
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null && resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            val locationObj = LocationReq(
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.name
                            )
                            profileModel.jalveLioModel?.listLocation?.add(locationObj)
                        }
                    }
                }

                // Experience counts when months or years is present. Example: months 4 and years
                // null give expMonths 4, level key_exp and Experience(4, null). When both are null
                // the user is marked a fresher with level key_fresher.
                if (resumeParserGetIndianRollerRes.payload!!.experience != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.experience!!.months != null ||
                        resumeParserGetIndianRollerRes.payload!!.experience!!.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerRes.payload!!.experience!!.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerRes.payload!!.experience!!.months
                            profileModel.profDetails.expMonths = expMonth
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        if (resumeParserGetIndianRollerRes.payload!!.experience!!.years != null) {
                            expYrs = resumeParserGetIndianRollerRes.payload!!.experience!!.years
                            profileModel.profDetails.expYears = expYrs
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        profileModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        profileModel.profDetails.isFresher = true
                        profileModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    // For the second result this block also runs when its payload is null; that
                    // sets Experience(null, null) and leaves the level unchanged.
                    if (resumeParserGetIndianRollerHAPRes.payload == null ||
                        resumeParserGetIndianRollerHAPRes.payload?.experience?.months != null ||
                        resumeParserGetIndianRollerHAPRes.payload?.experience?.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerHAPRes.payload?.experience?.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.months
                            profileModel.profDetails.expMonths = expMonth
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        if (resumeParserGetIndianRollerHAPRes.payload?.experience?.years != null) {
                            expYrs =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.years
                            profileModel.profDetails.expYears = expYrs
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        profileModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        profileModel.profDetails.isFresher = true
                        profileModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                }

                // Nationality is taken only when its id is non-empty, and is stored as name then
                // id. The country uuid from extraInfo is added only when it is present.
                if (resumeParserGetIndianRollerRes.payload!!.nationality != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.nationality!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        profileModel.profDetails.nationality = Nationality(
                            resumeParserGetIndianRollerRes.payload!!.nationality!!.name,
                            resumeParserGetIndianRollerRes.payload!!.nationality!!.id
                        )
                        if (resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.uuidNationality =
                                    resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo!!.countryUuId
                            }
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.nationality != null) {
                            if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.nationality = Nationality(
                                    resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.name,
                                    resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id
                                )
                                if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileModel.profDetails.uuidNationality =
                                            resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId
                                    }
                                }
                            }
                        }
                    }
                }

                if (resumeParserGetIndianRollerRes.payload!!.location != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.location!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        profileModel.profDetails.additionalPersonalDetail?.currentLocation =
                            CurrentLocation(
                                resumeParserGetIndianRollerRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerRes.payload!!.location!!.name,
                                null,
                                null
                            )
                        // uuidLocation and isoCodeLocation are each set only when their own
                        // extraInfo field is non-empty, so one can be set without the other.
                        if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.uuidLocation =
                                    resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                            }
                        }
                        if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.isoCodeLocation =
                                    resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                            }
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.additionalPersonalDetail?.currentLocation =
                                    CurrentLocation(
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.name,
                                        null,
                                        null
                                    )
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileModel.profDetails.uuidLocation =
                                            resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                                    }
                                }
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileModel.profDetails.isoCodeLocation =
                                            resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                                    }
                                }
                            }
                        }
                    }
                }

                // Gender needs both an id and a text; if either is missing, the current gender is
                // kept.
                if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender != null) {
                    if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                            .not()
                    ) {
                        if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                .not()
                        ) {
                            profileModel.profDetails.additionalPersonalDetail?.gender =
                                Gender(
                                    resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                    resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.text!!
                                )
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                                .not()
                        ) {
                            if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.additionalPersonalDetail?.gender =
                                    Gender(
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text!!
                                    )
                            }
                        }
                    }
                }

                // Any non-null name is copied as it is, including an empty one.
                if (resumeParserGetIndianRollerRes.payload?.fullName != null) {
                    profileModel.profDetails.fullName =
                        "${resumeParserGetIndianRollerRes.payload?.fullName}"
                } else {
                    if (resumeParserGetIndianRollerHAPRes?.payload?.fullName != null) {
                        profileModel.profDetails.fullName =
                            "${resumeParserGetIndianRollerHAPRes.payload?.fullName}"
                    }
                }
            }
        } else {
            // Only the second result exists here, so each field is copied from it under the same
            // rules, with nothing to fall back to.
            if (resumeParserGetIndianRollerHAPRes != null) {
                if (resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.skills != null) {
                        for (i in 0 until resumeParserGetIndianRollerHAPRes.payload!!.skills!!.size) {
                            val skillItem =
                                resumeParserGetIndianRollerHAPRes.payload!!.skills!![i]
                            if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                                val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                                val skillObj = SkillsReq()
                                skillObj.skill = SkillIdReq()
                                skillObj.skill = skillIdObj
                                profileModel.jalveLioModel?.listSkills?.add(skillObj)
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            val locationObj = LocationReq(
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.name
                            )
                            profileModel.jalveLioModel?.listLocation?.add(locationObj)
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.months != null ||
                        resumeParserGetIndianRollerHAPRes.payload!!.experience?.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.months
                            profileModel.profDetails.expMonths = expMonth
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.years != null) {
                            expYrs =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.years
                            profileModel.profDetails.expYears = expYrs
                            profileModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        profileModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        profileModel.profDetails.isFresher = true
                        profileModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.nationality != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            profileModel.profDetails.nationality = Nationality(
                                resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.name,
                                resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id
                            )
                            if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileModel.profDetails.uuidNationality =
                                        resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId
                                }
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            profileModel.profDetails.additionalPersonalDetail?.currentLocation =
                                CurrentLocation(
                                    resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                    resumeParserGetIndianRollerHAPRes.payload!!.location!!.name,
                                    null,
                                    null
                                )
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileModel.profDetails.uuidLocation =
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                                }
                            }
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileModel.profDetails.isoCodeLocation =
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                                }
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                                .not()
                        ) {
                            if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                    .not()
                            ) {
                                profileModel.profDetails.additionalPersonalDetail?.gender =
                                    Gender(
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text!!
                                    )
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload?.fullName != null) {
                        profileModel.profDetails.fullName =
                            "${resumeParserGetIndianRollerHAPRes.payload?.fullName}"
                    }
                }
            }
        }
    }

    protected open fun observeLiveData() {
        // Each ApiResult picks the next step. Profile details lead to education for freshers and
        // currently-working users, and to employment for everyone else. Employment always leads to
        // job preferences. Job preferences lead to the ending for freshers and to education for
        // others. Education leads to job preferences for freshers and to the ending for others.
        // Results without a case are ignored.
        viewModel.getEventResult().observe(this) { eventResult ->
            when (eventResult.first) {
                // The verification results only rebuild the OTP fragment and title and hide the
                // loader; no replaceFragment call follows.
                ApiResult.API_SUCCESS_VERIFICATION -> {
                    showVerificationStep()
                    viewModel.getProgressVisibility().set(View.GONE)
                }

                ApiResult.API_SUCCESS_VERIFICATION_UPDATE -> {
                    showVerificationStep()
                    viewModel.getProgressVisibility().set(View.GONE)
                }

                ApiResult.API_SUCCESS_PROFDETAILS -> {
                    // The flag is reread from AppPreferences here, so this route follows the
                    // stored value rather than the one read at start.
                    isFresher =
                        AppPreferences.getInstance(this).getBoolean(
                            "isFresher", false
                        ) == true
                    // Which branch runs depends on isFresher or isCurrentlyWorking. When either is
                    // set, profile details lead to updateProfile. Otherwise they lead to
                    // syncSteps. The same check leads to opposite results below: for job prefs a
                    // set flag starts auto attach, while for education a set flag finishes the
                    // flow.
                    if (isFresher || isCurrentlyWorking) {
                        showEducationStep()
                        replaceFragment(true)
                        viewModel.getProgressVisibility().set(View.GONE)
                    } else {
                        showEmploymentStep()
                        replaceFragment(true)
                        viewModel.getProgressVisibility().set(View.GONE)
                    }
                }

                ApiResult.API_SUCCESS_EMPLOYMENT -> {
                    showJobPreferenceStep()
                        replaceFragment(true)
                    viewModel.getProgressVisibility().set(View.GONE)
                }

                ApiResult.API_SUCCESS_EMPLOYMENT_UPDATE -> {
                    showJobPreferenceStep()
                        replaceFragment(true)
                    viewModel.getProgressVisibility().set(View.GONE)
                }

                ApiResult.API_SUCCESS_JOB_PREFS -> {
                    // Job preferences are the last step for freshers and currently-working users.
                    // Success is announced, the loader is left visible, and the ending runs.
                    if (isFresher || isCurrentlyWorking) {
                        viewModel.notifyAppliedSuccess()
                        viewModel.getProgressVisibility().set(View.VISIBLE)
                        // A null or empty lastStepName takes the setup path. Any other value
                        // attaches directly.
                        if (lastStepName.isNullOrEmpty()) {
                            setupAutoAttachLayout()
                        } else {
                            showAutoAttachedScreen()
                        }
                    } else {
                        showEducationStep()
                        replaceFragment(true)
                        viewModel.getProgressVisibility().set(View.GONE)
                    }
                }

                ApiResult.API_SUCCESS_REG_RECOVERY -> {
                    // The pair's second value is the name of the step to resume at.
                    showStep(eventResult.second)
                }

                // Education is the last step of the experienced flow, so the same ending as job
                // preferences runs there.
                ApiResult.API_SUCCESS_EDUCATION -> {
                    if (isFresher || isCurrentlyWorking) {
                        showJobPreferenceStep()
                        replaceFragment(true)
                        viewModel.getProgressVisibility().set(View.GONE)
                    } else {
                        viewModel.notifyAppliedSuccess()
                        viewModel.getProgressVisibility().set(View.VISIBLE)
                        if (lastStepName.isNullOrEmpty()) {
                            setupAutoAttachLayout()
                        } else {
                            showAutoAttachedScreen()
                        }
                    }

                }

                // An update of already-saved education advances exactly like a new save, including
                // the one the click listener posts without a request.
                ApiResult.API_SUCCESS_EDUCATION_UPDATE -> {
                    if (isFresher || isCurrentlyWorking) {
                        showJobPreferenceStep()
                        replaceFragment(true)
                        viewModel.getProgressVisibility().set(View.GONE)
                    } else {
                        viewModel.notifyAppliedSuccess()
                        viewModel.getProgressVisibility().set(View.VISIBLE)
                        if (lastStepName.isNullOrEmpty()) {
                            setupAutoAttachLayout()
                        } else {
                            showAutoAttachedScreen()
                        }
                    }

                }

                else -> {}
            }
        }

        viewModel.getStatusMessage().observe(this) { message ->
            if (!message.isNullOrEmpty()) {

                // Only the exact variant name "JobAlert" stores "true"; any other name, "" or null
                // stores "false".
                if (message == "JobAlert") {
                    AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "true")
                } else {
                    AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "false")
                }
            } else {
                AppPreferences.getInstance(this).putString("JOB_ALERT_VALUES", "false")
            }
        }


        viewModel.getErrorMessage().observe(this) { message ->
            if (!message.isNullOrEmpty()) {

                // The same rule applies to the registration variant: only "bottomSheet" stores
                // "true".
                if (message == "bottomSheet") {
                    AppPreferences.getInstance(this).putString("REG_VALUE", "true")
                } else {
                    AppPreferences.getInstance(this).putString("REG_VALUE", "false")
                }
            } else {
                AppPreferences.getInstance(this).putString("REG_VALUE", "false")
            }
        }

        viewModel.getToastMessage().observe(this) { message ->
            if (message.isNullOrEmpty()) {
                // The toast message carries the greeting name. Empty gives the hi string followed
                // by a comma; a name N gives the hi string, a space, N and a comma.
                binding.toolbarInclude.appBar.greetingText.text = getString(R.string.hi) + ","
            } else {
                binding.toolbarInclude.appBar.greetingText.text = getString(R.string.hi) + " " + message + ","
            }
        }

        viewModel.getSaveError().observe(this) { error ->
            if (error) {
                // A save error still sends the user home, two seconds later.
                Handler().postDelayed({
                    HomeActivity.launch(
                        applicationContext,
                        true
                    )
                }, 2000)
            }
        }
        viewModel.getProfileSaved().observe(this) { saved ->
            if (saved) {
                // A saved profile shows a dialog pinned to the top that back cannot close. The
                // cross goes home at once; otherwise DialogDismissTimer closes the dialog.
                val dialog = Dialog(this, R.style.DetachResume)
                dialog.setContentView(R.layout.registration_detach_dialog)
                dialog.window
                    ?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.setCancelable(false)
                val cross_toast = dialog.findViewById<View>(R.id.cross_toast) as ImageView
                cross_toast.setOnClickListener {
                    HomeActivity.launch(
                        applicationContext,
                        true
                    )
                    dialog.dismiss()
                }
                // Any running dismiss timer is cancelled first, so an older timer cannot finish
                // against the new dialog.
                autoAttachTimer?.cancel()
                autoAttachTimer = DialogDismissTimer(dialog)
                autoAttachTimer?.start()
                val window = dialog.window
                if (window != null) {
                    window.setGravity(Gravity.TOP)
                }
                dialog.show()
            }
        }
        viewModel.getLoadingState().observe(this) {
            // The loading state shows the app-bar bottom sheet, expands it fully and locks
            // dragging, then loads the preview page inside it.
            binding.toolbarInclude.appBar.root.visibility = (View.VISIBLE)
            binding.toolbarInclude.headerContainer.visibility = (View.VISIBLE)
            binding.toolbarInclude.linearContainer.visibility = (View.VISIBLE)
            val sheetBehavior =
                BottomSheetBehavior.from<View>(binding.toolbarInclude.appBar.parentLayout)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.isDraggable = false
            // A cookie failure is printed, and the page still loads.
            try {
                initCookies()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val instance = AbsAgentWebSettings.getInstance()

            try {
                // The preview blocks opening other pages and intercepts unknown URL schemes, and
                // page permission requests go through permissionInterceptor.
                agentWeb = AgentWeb.with(this)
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
                    .setWebChromeClient(webChromeClient)
                    .setPermissionInterceptor(permissionInterceptor)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go("https://www.careers.example/seeker/resume/preview")
                agentWeb!!.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
                agentWeb!!.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
                agentWeb!!.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
                agentWeb!!.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                cookieManager.setAcceptThirdPartyCookies(agentWeb!!.getWebCreator().getWebView(), true);
                Log.e("url", "https://www.careers.example/seeker/resume/preview");
                agentWeb!!.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Once the page starts loading, the user is sent home when the timer ends,
                // whatever the page does. With delaySeconds 9 that happens 9 seconds later.
                deferTimer?.cancel()
                deferTimer = object : CountDownTimer(delaySeconds * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() = HomeActivity.launch(applicationContext, true)
                }
                deferTimer?.start()

            } catch (e: Exception) {
                // An exception anywhere in this block is printed, and if it comes before the timer
                // lines the home timer is not started.
                e.printStackTrace()
            }
        }


    }

    /**
     * Commits fragment into R.id.container. Each show*Step only sets fragment, so this call must
     * follow it.
     */
    protected fun replaceFragment(addToBackStack: Boolean) {
        com.valnenia.seeker.views.utils.replaceFragment(
            fragment,
            addToBackStack,
            this@ProfileBuildingActivity2,
            R.id.container
        )
        // Runs the transaction now, so the new fragment is attached before updateTabVisibility and
        // before any findFragmentById lookup.
        supportFragmentManager.executePendingTransactions()
        // Counted even when addToBackStack is false.
        backStackCount += 1
        updateTabVisibility()
    }

    /**
     * Hands a child screen's result back to whoever started the wizard, which used request code
     * 1005, and closes the wizard.
     */
    override fun onIntentResult(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Set through the listener interface; picker results are written to the entry at this index.
     */
    override fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Shared by the click listener and the resume dialog's skip row. Edit mode updates the saved
     * education; otherwise it is submitted as new.
     */
    fun openEducationSection() {
        eventData.eventValue = "click"
        eventData.source = "REGISTER_EDUCATION_SECTION"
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
        if (isEditMode) {
            viewModel.updateEducationDetails()
        } else {
            viewModel.submitEducationDetails()
        }
    }

    /**
     * The employment counterpart of openEducationSection, with its own analytics names and the
     * employment update or submit call.
     */
    fun openEmploymentSection() {
        eventData.eventValue = "click"
        eventData.source = "REGISTER_EMPLOYMENT_SECTION"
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
        if (isEditMode) {
            viewModel.updateEmploymentDetails()
        } else {
            viewModel.submitEmploymentDetails()
        }
    }

    /**
     * A fragment calls this before it opens a picker, so the later result knows which field it
     * fills.
     */
    override fun setDataType(dataType: ProfileField) {
        this.dataType = dataType
    }

    // Applies values picked on other screens to the models of the fragment that is showing,
    // or hands the result on to the fragment in the container.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // 1000 is the code every picker sheet in this class uses. 1120 and 1119 return a whole
            // edited education or employment entry, and 10001 returns the fresher choice. Any
            // other OK code goes to the fragment in the container.
            if (requestCode == 1000) {
                data?.let { it ->
                    if (fragment is EducationFragment) {
                        if (!(fragment as EducationFragment).hasViewModel()) {
                            return
                        }
                        when (dataType) {
                            ProfileField.PERCENTAGE -> {
                                val re = it.getStringExtra("result")
                                (fragment as EducationFragment).viewModel
                                    .educationItems[currentPage].percentage.set(re)
                                (fragment as EducationFragment).viewModel
                                    .educationItems[currentPage].isFromMasterData.set(true)
                                // A range such as "60-70%" is stored as text, and its upper bound
                                // becomes the number: substringAfter("-") gives "70%",
                                // substringBefore("%") gives "70", stored as 70.0. Text without
                                // "-" keeps the whole string, so "85%" gives 85.0.
                                val rs = re?.let { range -> range.substringAfter("-") }
                                val percentNumber =
                                    rs?.let { upperBound -> upperBound.substringBefore("%") }
                                (fragment as EducationFragment).viewModel
                                    .educationItems[currentPage].percentageValue.set(percentNumber!!.toDouble())
                            }
                            ProfileField.GRADING_SYSTEM -> {
                                val re = it.getStringExtra("result")
                                (fragment as EducationFragment).viewModel
                                    .educationItems[currentPage].gradingSystem.set(re)
                            }
                            ProfileField.EDUCATION_TYPE -> {

                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)

                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListEducationType = data

                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].educationType.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].educationId.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }


                            }
                            ProfileField.I_NAME -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListIName = data

                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].instituteName.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].instituteNameID.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }


                            }
                            ProfileField.SPECIALISATION -> {

                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListSpecialization = data
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].specialisation.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].specialisationID.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }


                            }
                            ProfileField.BOARD -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListBoard = data
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].board.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].boardId.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }

                            }
                            ProfileField.MEDIUM -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListMedium = data
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].medium.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].mediumID.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }

                            }

                            // The highest qualification also drives the form. The fragment updates
                            // which fields show for the new ids, and selected specialisations that
                            // do not fall under the chosen qualification are dropped.
                            ProfileField.HQ -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].itemsListHQ = data
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].highestQualification.set(
                                            data.joinMasterDataNames()
                                        )

                                        val hqIds = data.joinUuids()
                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].highestQualificationID.set(
                                            hqIds
                                        )

                                        (fragment as EducationFragment).updateEducationVisibility(
                                            hqIds,
                                            currentPage
                                        )
                                        // The new qualification list serves as the parent list, so
                                        // only specialisations whose parentUuid contains one of
                                        // its uuids stay.
                                        filterSpecialisations(
                                            fragment as EducationFragment,
                                            data,
                                            (fragment as EducationFragment).viewModel
                                                .educationItems[currentPage].itemsListSpecialization
                                        )
                                        // these two qualifications clear the institute details
                                        if (hqIds == "ef02168e-7718-11e9-97c3-000c29344ed7" || hqIds == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                                            (fragment as EducationFragment).viewModel
                                                .educationItems[currentPage].itemsListIName.clear()
                                            (fragment as EducationFragment).viewModel
                                                .educationItems[currentPage].instituteName.set("")
                                            (fragment as EducationFragment).viewModel
                                                .educationItems[currentPage].instituteNameID.set(
                                                ""
                                            )
                                        }


                                        (fragment as EducationFragment).viewModel
                                            .educationItems[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }


                            }
                            else -> {}
                        }

                    } else if (fragment is EmploymentFragment) {
                        if (!((fragment as EmploymentFragment).isViewModelInitialized())) {
                            return
                        }
                        when (dataType) {
                            // Each employment case writes into getEmployments()[currentPage]. List
                            // pickers set the entry's item list, the joined names, the joined ids
                            // and isFromMasterData.
                            ProfileField.COMPANY -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].itemsListCompany = data
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].company.set(
                                            data.joinMasterDataNames()
                                        )

                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].companyID.set(
                                            data.joinUuids()
                                        )

                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].isFromMasterData.set(
                                            true
                                        )

                                        // The first picked company is also kept as
                                        // selectedCompany; an empty pick leaves the previous one
                                        // in place.
                                        if (data.isNotEmpty()) {
                                            (fragment as EmploymentFragment).viewModel
                                                .getEmployments()[currentPage].selectedCompany = data[0]
                                        }

                                    }
                                }

                            }
                            ProfileField.MONTHS -> {

                                // Whole-number pickers default to 0. A pick of 5 gives "5 months"
                                // for display and 5 in monthsint.
                                val re = it.getIntExtra("result", 0)

                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].months.set("$re months")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].monthsint.set(re)
                            }
                            ProfileField.YEARS -> {
                                val re = it.getIntExtra("result", 0)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].years.set("$re years")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].yearsInt.set(re)
                            }
                            // Unlike the other fields, designationId is assigned directly rather
                            // than through an ObservableField's set.
                            ProfileField.JOB_TITLE -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].itemsListJobTitle = data
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].jobTitle.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].designationId = data.joinUuids()
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].isFromMasterData.set(
                                            true
                                        )

                                        if (data.isNotEmpty()) {
                                            (fragment as EmploymentFragment).viewModel
                                                .getEmployments()[currentPage].selectedDesignation = data[0]
                                        }
                                    }
                                }

                            }
                            // Salary parts are stored as text, so 45 is stored as "45".
                            ProfileField.THOUSAND -> {
                                val re = it.getIntExtra("result", 0)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].thousands.set(re.toString())
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                            }
                            ProfileField.LACS -> {
                                val re = it.getIntExtra("result", 0)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].lacs.set(re.toString())
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                            }
                            ProfileField.NEW_THOUSAND -> {
                                val re = it.getIntExtra("result", 0)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].noThousand.set(
                                    re.toString()
                                )
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                            }
                            ProfileField.NEW_LACS -> {
                                val re = it.getIntExtra("result", 0)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].noLacs.set(re.toString())
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                            }
                            // Picking a currency switches the entry from the lac and thousand
                            // fields to a single amount and clears both parts, so old values are
                            // not sent with the new currency.
                            ProfileField.CURRENCY -> {
                                val re = it.getStringExtra("result")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].curriencies.set(re)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].visLacThou.set(View.GONE)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].visSalaryAmount.set(View.VISIBLE)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].lacs.set("")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].thousands.set("")
                            }
                            // The first chosen notice period is passed, together with the entry,
                            // to the activity's view model. An empty or missing result clears the
                            // text instead.
                            ProfileField.NOTICE_PERIOD -> {
                                val listType = it.getStringExtra("result")
                                var data: List<MasterDataItem>? = null

                                if (listType != null) {
                                    data = parseMasterDataItems(listType)
                                }

                                if (data != null) {
                                    (fragment as EmploymentFragment).viewModel
                                        .getEmployments()[currentPage].itemsListNoticePeriod = data.toMutableList()
                                    if (data.size > 0) {
                                        viewModel.updateNoticePeriod(
                                            data[0].name,
                                            (fragment as EmploymentFragment).viewModel
                                                .getEmployments()[currentPage] as EmploymentModel
                                        )
                                    } else {
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].noticePeriodText.set(
                                            ""
                                        )
                                    }
                                } else {
                                    (fragment as EmploymentFragment).viewModel
                                        .getEmployments()[currentPage].noticePeriodText.set("")
                                }

                            }
                            ProfileField.OFFERED_DESIGNATION -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].itemsListOfferedDesignation = data
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].offeredDesignation.set(
                                            data.joinMasterDataNames()
                                        )
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].offeredDesignationId.set(
                                            data.joinUuids()
                                        )
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].isFromMasterData.set(
                                            true
                                        )
                                    }
                                }

                            }
                            ProfileField.NEW_COMPANY -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].itemsListNewCompany = data
                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].newCompany.set(
                                            data.joinMasterDataNames()
                                        )

                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].newCompanyId.set(
                                            data.joinUuids()
                                        )

                                        (fragment as EmploymentFragment).viewModel
                                            .getEmployments()[currentPage].isFromMasterData.set(
                                            true
                                        )

                                        if (data.isNotEmpty()) {
                                            (fragment as EmploymentFragment).viewModel
                                                .getEmployments()[currentPage].selectedNewCompany = data[0]
                                        }
                                    }
                                }

                            }
                            // The same switch as CURRENCY, applied to the second set of salary
                            // fields.
                            ProfileField.NEW_CURRENCY -> {
                                val re = it.getStringExtra("result")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].nocurriencies.set(re)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].isFromMasterData.set(true)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].visNoLacThou.set(View.GONE)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].visNoSalaryAmount.set(View.VISIBLE)
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].noLacs.set("")
                                (fragment as EmploymentFragment).viewModel
                                    .getEmployments()[currentPage].noThousand.set("")
                            }
                            else -> {}
                        }

                    } else if (fragment is OtpFragment) {
                        // The OTP and experience-details screens receive the result through the
                        // fragment found in the container.
                        supportFragmentManager.findFragmentById(R.id.container)
                            ?.onActivityResult(requestCode, resultCode, data)
                    } else if (fragment is ExperienceDetailsFragment) {
                            supportFragmentManager.findFragmentById(R.id.container)
                                ?.onActivityResult(requestCode, resultCode, data)
                        }

                    else if (fragment is JalveLioRegFragment){
                        // Job preferences receive the result directly on the fragment object, once
                        // its view model is ready.
                        if(!(fragment as JalveLioRegFragment).isViewModelInitialized()){
                            return
                        }
                        (fragment as JalveLioRegFragment).onActivityResult(requestCode, resultCode, data)


                    }
                }
            } else if (requestCode == 1120 && data != null) {
                // An edited education entry comes back as JSON under "data", with its index under
                // "count" (0 if missing). It replaces that entry only when the index is within the
                // list, and the adapter then redraws.
                data?.let {
                    if (!((fragment as EducationFragment).hasViewModel()))
                        return
                    val jsonParser = Gson()
                    val educationModel =
                        jsonParser.fromJson(it.getStringExtra("data"), EducationModel::class.java)
                    val index = data.getIntExtra("count", 0)


                    if (fragment is EducationFragment) {
                        val educationVm = (fragment as EducationFragment).viewModel
                        if (educationVm.educationItems.size > index) {
                            educationVm.educationItems[index] = educationModel
                            (fragment as EducationFragment).userAdapter
                                .notifyDataSetChanged()
                        }
                    }
                }
            } else if (requestCode == 1119 && data != null) {
                // The same replace-by-index handling for an edited employment entry.
                data?.let {

                    if(!(fragment as EmploymentFragment).isViewModelInitialized()){
                        return
                    }
                    val jsonParser = Gson()
                    val educationModel =
                        jsonParser.fromJson(it.getStringExtra("data"), EmploymentModel::class.java)
                    val index = data.getIntExtra("count", 0)

                    if (fragment is EmploymentFragment) {
                        val employmentVm = (fragment as EmploymentFragment).viewModel
                        if (employmentVm.getEmployments().size > index) {
                            employmentVm.getEmployments()[index] = educationModel
                            (fragment as EmploymentFragment).userAdapter
                                .notifyDataSetChanged()
                        }
                    }
                }
            } else if (requestCode == 10001) {
                // Stores the fresher and currently-working choices in MonsterPreferences. It then
                // commits fragment again without a back-stack entry, which also refreshes the
                // indicator.
                isFresher = data!!.getBooleanExtra("isFresher", false)

                isCurrentlyWorking = data.getBooleanExtra("isStudent", false)

                MonsterPreferences.getInstance(this).putBoolean("isFresher", isFresher)
                MonsterPreferences.getInstance(this).putBoolean("isStudent", isCurrentlyWorking)

                replaceFragment(false)
            } else {
                supportFragmentManager.findFragmentById(R.id.container)
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            // Cancelled results are forwarded only for request 1115.
            if (requestCode == 1115) {
                supportFragmentManager.findFragmentById(R.id.container)
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Back is ignored on every wizard step. On the OTP step it is blocked only when isRegisterClam
     * is false; null or true lets it through.
     */
    override fun onBackPressed() {
        if (fragment is OtpFragment && verificationData?.isRegisterClam == false)
            return
        if (fragment is JalveLioRegFragment || fragment is ExperienceSelectionFragment
            || fragment is ExperienceDetailsFragment || fragment is EmploymentFragment
            || fragment is EducationFragment || fragment is ProfileBuildingFragment
        ) {
            return
        }
        // After the pop, fragment is reset to whatever the container now holds, and the branches
        // below set the titles for that screen.
        super.onBackPressed()
        backStackCount--
        fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        // The isFresher field picks which titles apply. In the fresher flow only education and job
        // preferences have cases; other screens keep their current titles.
        if (isFresher) {
            if (fragment is EducationFragment) {
                pageTitle = resources.getString(R.string.education)
                binding.iconOne.visibility = View.VISIBLE
                binding.titleView.text = resources.getString(R.string.next_job_preferences)
                resetStepFlags()
                educationStepShown = true
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_2_education"
                )
            } else if (fragment is JalveLioRegFragment) {
                pageTitle = resources.getString(R.string.job_preferences)
                binding.iconOne.visibility = View.GONE
                binding.titleView.text = resources.getString(R.string.start_job_search)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(false)
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_4_job_preferences"
                )
            }
        } else {
            // In the experienced flow employment, education, job preferences and experience
            // selection each get their own title, footer text and back event.
            if (fragment is EmploymentFragment) {
                pageTitle = resources.getString(R.string.work_experience)
                binding.iconOne.visibility = View.VISIBLE
                binding.titleView.text = resources.getString(R.string.next_job_preference)
                resetStepFlags()
                isStepThreeDone = true
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_2_workexp"
                )
            } else if (fragment is EducationFragment) {
                pageTitle = resources.getString(R.string.education)
                binding.iconOne.visibility = View.VISIBLE
                binding.titleView.text = resources.getString(R.string.start_job_search)
                resetStepFlags()
                educationStepShown = true
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_3_education"
                )
            } else if (fragment is JalveLioRegFragment) {
                pageTitle = resources.getString(R.string.job_preferences)
                binding.relativeRowOne.visibility = View.VISIBLE
                binding.iconOne.visibility = View.GONE
                binding.titleView.text = resources.getString(R.string.next_education_details)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(false)
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_4_job_preferences"
                )
            } else if (fragment is ExperienceSelectionFragment) {
                pageTitle = resources.getString(R.string.professional_details)
                binding.relativeRowOne.visibility = View.GONE
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setBackArrowIcon(this, supportActionBar)
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_4_job_preferences"
                )
            }
        }
    }

    /**
     * Order matters. EventBus is registered before any ProgressEvent can arrive, and
     * readIntentExtras must build viewModel before observeLiveData subscribes. The first step is
     * shown before the observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        readIntentExtras()
        observeLiveData()
    }

    /**
     * Releases the view model and stops ProgressEvent delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The action-bar home button follows the same blocking rules as back.
        return if (itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    val registrationStepHelper: RegistrationStepHelper?
        get() = stepHelper

    /**
     * The verification data is passed to OtpFragment as JSON, and Gson writes "null" when there is
     * none. The up arrow is shown only when isRegisterClam is true.
     */
    fun showVerificationStep() {
        pageTitle = getString(R.string.verification)
        val bundle = Bundle()
        bundle.putString("verificationData", Gson().toJson(verificationData))
        fragment = OtpFragment()
        fragment.arguments = bundle
        binding.relativeRowOne.visibility = View.GONE
        if (verificationData?.isRegisterClam == true) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setBackArrowIcon(this, supportActionBar)
        }
        currentStep = 1
    }

    /**
     * Handled on the main thread. Type 0 hides the loader, 1 shows it, 2 refreshes the item count
     * and 4 the empty or remove controls of the fragment in the container. Any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> {
                viewModel.getProgressVisibility().set(View.GONE)
            }

            1 -> {
                viewModel.getProgressVisibility().set(View.VISIBLE)
            }

            2 -> {
                val progressBarFragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.container)
                if (progressBarFragment != null) {
                    if (progressBarFragment is EducationFragment) {
                        progressBarFragment.viewModel.updateEducationCount()
                    } else if (progressBarFragment is EmploymentFragment) {
                        progressBarFragment.viewModel.refreshEmploymentCount()
                    }
                }
            }

            4 -> {
                val progressBarFragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.container)
                if (progressBarFragment != null) {
                    if (progressBarFragment is EducationFragment) {
                        progressBarFragment.viewModel.updateEmptyVisibility()
                    } else if (progressBarFragment is EmploymentFragment) {
                        progressBarFragment.viewModel.updateRemoveVisibility()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared across instances. The click listener counts their parsed education and employment
         * entries to decide whether to show the resume dialog, and they are replaced only when a
         * start intent carries resume data.
         */
        var defaultResume: ResumeParserGetIndianRollerRes? = null
        var defaultEdgeResume: ResumeParserGetIndianRollerRes? = null

        @JvmStatic
        private fun hasPermissions(
            url: String?,
            permissions: Array<String>?,
            action: String?
        ): Boolean {
            return false
        }

        /**
         * Builds the start intent using exactly the keys readIntentExtras reads. Null or empty
         * values are left out, so the activity keeps its defaults; skipVerification and
         * is_reg_recovery are always written.
         */
        fun startProfileBuilding(
            context: Activity, data: ResumeParserGetIndianRollerRes?,
            edgeData: ResumeParserGetIndianRollerRes?, resumeID: String?,
            clearOtherActivities: Boolean, functions: List<MasterDataItem>, years: Int?, months: Int?,
            verificationData: VerificationData?, skipVerify: Boolean = false,
            resumeUpload: Boolean = false, isRegRecovery: Boolean = false,
            utm_campaign: String? = null, utm_medium: String? = null, utm_source: String? = null
        ) {
            val intent = Intent(context, ProfileBuildingActivity2::class.java)
            // Intent flags start at 0, so adding the two distinct flag bits has the same effect as
            // or-ing them.
            if (clearOtherActivities) {
                intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            if (years != null) intent.putExtra("years", years)
            if (months != null) intent.putExtra("months", months)
            // Functions are sent as JSON only when there is at least one; readIntentExtras turns
            // them into FunctionsReq entries.
            if (functions.isNotEmpty()) intent.putExtra("list", Gson().toJson(functions))
            if (data != null) intent.putExtra("data", Gson().toJson(data))
            if (edgeData != null) intent.putExtra("edge_data", Gson().toJson(edgeData))
            if (!resumeID.isNullOrEmpty()) intent.putExtra("resume_id", resumeID)
            if (verificationData != null) {
                intent.putExtra("verificationData", Gson().toJson(verificationData))
            }
            if (!utm_campaign.isNullOrEmpty()) intent.putExtra("utm_campaign", utm_campaign)
            if (!utm_medium.isNullOrEmpty()) intent.putExtra("utm_medium", utm_medium)
            if (!utm_source.isNullOrEmpty()) intent.putExtra("utm_source", utm_source)
            intent.putExtra("skipVerification", skipVerify)
            intent.putExtra("is_reg_recovery", isRegRecovery)
            // Started for a result with request code 1005; onIntentResult answers with RESULT_OK
            // and the child's data.
            context.startActivityForResult(intent, 1005)
        }

        /**
         * A shorter start with no resume, functions, years or months, so readIntentExtras skips
         * resume parsing. Resumes stored earlier in the companion object remain in place.
         */
        fun startVerificationFlow(
            context: Activity, startHome: Boolean, verificationData: VerificationData?,
            skipVerification: Boolean = false, isRegRecovery: Boolean = false
        ) {
            val intent = Intent(context, ProfileBuildingActivity2::class.java)
            if (startHome) {
                intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            if (verificationData != null) {
                intent.putExtra("verificationData", Gson().toJson(verificationData))
            }
            intent.putExtra("skipVerification", skipVerification)
            intent.putExtra("is_reg_recovery", isRegRecovery)
            context.startActivityForResult(intent, 1005)
        }
    }

    /**
     * With isCompl true it is a plain notice with one button. With false it is shown because the
     * resume held more than one entry for the section. The main button only closes the dialog so
     * the user can keep editing. The skip row closes it and submits the section named by from:
     * "EMPLOYMENT" picks employment, and any other value picks education.
     */
    fun showResumeFetchDialog(isCompl: Boolean, from: String) {
        val dialog = BottomSheetDialog(this, R.style.DialogSlideAnim)
        dialog.setCancelable(false)
        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        wlp.dimAmount = 0.75f
        window.attributes = wlp
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        val sheetView = layoutInflater.inflate(R.layout.resume_fetch_msg_dialog, null)
        dialog.setContentView(sheetView)
        val btnOKey = sheetView.findViewById<Button>(R.id.btnOKey)
        val tvNotNow = sheetView.findViewById<TextView>(R.id.tvNotNow)
        val relativeLayout = sheetView.findViewById<RelativeLayout>(R.id.relativeLayout)
        val tvMsg = sheetView.findViewById<TextView>(R.id.tvMsg)
        val ivIcon = sheetView.findViewById<ImageView>(R.id.ivIcon)
        if (isCompl) {
            relativeLayout.visibility = View.GONE
            tvMsg.text = getString(R.string.resume_fetch_msg)
            btnOKey.text = getString(R.string.okay)
            ivIcon.setImageResource(R.drawable.resume_fetch)
        } else {
            relativeLayout.visibility = View.VISIBLE
            tvNotNow.text = getString(R.string.yes_skip_for_now)
            ivIcon.setImageResource(R.drawable.resume_parse)
            if (from == "EMPLOYMENT") {
                btnOKey.text = getString(R.string.back_to_previous_employment)
                tvMsg.text = getString(R.string.resume_fetch_data_msg_employment)
            } else {
                btnOKey.text = getString(R.string.back_to_previous_education)
                tvMsg.text = getString(R.string.resume_fetch_data_msg_education)
            }
        }
        btnOKey.setOnClickListener { dialog.dismiss() }
        relativeLayout.setOnClickListener {
            dialog.dismiss()
            if (from == "EMPLOYMENT") openEmploymentSection() else openEducationSection()
        }
        dialog.show()
    }

    /**
     * Field markers set through setDataType. onActivityResult handles the education fields HQ
     * through GRADING_SYSTEM except YOP, and the employment fields MONTHS through NEW_CURRENCY
     * plus NOTICE_PERIOD. Any other value leaves a picker result unused here.
     */
    enum class ProfileField {
            HQ,
            SPECIALISATION,
            I_NAME,
            YOP,
            EDUCATION_TYPE,
            BOARD,
            MEDIUM,
            PERCENTAGE,
            GRADING_SYSTEM,
            PI,
            FUNCTION,
            ROLE,
            LOCATION,
            NATIONALITY,
            VISA_TYPE,
            JOB_TYPE,
            EMPLOYMENT_GOALS,
            MONTHS,
            YEARS,
            COMPANY,
            JOB_TITLE,
            LACS,
            THOUSAND,
            OFFERED_DESIGNATION,
            NEW_COMPANY,
            NEW_LACS,
            NEW_THOUSAND,
            CURRENCY,
            NEW_CURRENCY,
            COUNTRY_CODE,
            COUNTRY,
            MARITAL_STATUS,
            CATEGORY,
            RESIDENT_COUNTRY,
            WORK_AUTHORIZATION_COUNTRY,
            WORKPLACES,
            EMPLOYMENT_TYPE,
            CURRENTLY_LOOKING_FOR,
            NOTICE_PERIOD,
            INDUSTRY,
        }
}
