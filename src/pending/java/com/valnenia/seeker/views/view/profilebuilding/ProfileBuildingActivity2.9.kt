package com.valnenia.seeker.views.view.profilebuilding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.setBackArrowIcon
import app.json.JsonParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import employment2.RegistrationViewModel
import app.databinding.AppBarScreenBinding
import activitybase.ThemedActivity
import callbacks.IntentListener
import app.listeners.DataTypeListener
import app.listeners.ActivityResultListener
import steps.RegistrationStepHelper
import app.evvovia.ExperienceDetailsFragment
import app.evvovia.ExperienceSelectionFragment
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.OtpFragment
import app.evvovia.ProfileBuildingFragment

@Suppress("UNCHECKED_CAST")
class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener,
    ActivityResultListener {
    lateinit var binding: AppBarScreenBinding

    lateinit var viewModel: RegistrationViewModel

    private var pageTitle: String? = null
    private var stepHelper: RegistrationStepHelper? = null
    private lateinit var fragment: Fragment
    private var verificationData: VerificationData? = null
    private var backStackCount: Int = 0
    private var resumeId: String = ""
    private var profileBuildingModel: ProfileBuildingModel? = null

    private var isFresher: Boolean = false
    private var isStepThreeDone: Boolean = false
    private var educationStepShown: Boolean = false
    private var currentStep: Int = 1
    private var maxSteps: Long = 9

    override fun onBackPressed() {
        // While OTP is shown for a flow where isRegisterClam is false, back does nothing. This
        // matches showVerificationStep, which only shows the up arrow when isRegisterClam is true.
        if (fragment is OtpFragment && verificationData?.isRegisterClam == false)
            return
        // The step fragments ignore back completely. So the code below only runs when the top
        // fragment is something else, and the branches inspect whatever fragment the pop reveals.
        if (fragment is JalveLioRegFragment || fragment is ExperienceSelectionFragment
            || fragment is ExperienceDetailsFragment || fragment is EmploymentFragment
            || fragment is EducationFragment || fragment is ProfileBuildingFragment
        ) {
            return
        }
        super.onBackPressed()
        // backStackCount is tracked by hand and is not read from the fragment manager. It must
        // drop by one for every pop that reaches this point.
        backStackCount--
        fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        // The fresher flow has no Employment step, so only Education and Job Preferences can be
        // revealed here.
        if (isFresher) {
            if (fragment is EducationFragment) {
                pageTitle = resources.getString(R.string.education)
                binding.iconOne.visibility = View.VISIBLE
                binding.titleView.text = resources.getString(R.string.next_job_preferences)
                // resetStepFlags clears every step flag first, so exactly one flag is true for the
                // step now on screen.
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
                // Job Preferences is the first visible step, so the up affordance is hidden there.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(false)
                AnalyticsTrackingUtils.getTracker(this).trackRegistrationEvent(
                    "registration_screen",
                    "back",
                    "page_4_job_preferences"
                )
            }
        } else {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. A second registration of the same
        // instance would make EventBus throw, so the two must stay paired.
        EventBus.getDefault().register(this)
        readIntentExtras()
        observeLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit, so it must be assigned before the activity is destroyed or this
        // line throws.
        viewModel.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // This routes the menu item through onBackPressed, so the same blocking rules apply to it.
        return if (itemId == 16908332) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    
    val profileModel: ProfileBuildingModel?
        get() = profileBuildingModel

    val registrationStepHelper: RegistrationStepHelper?
        get() = stepHelper

    fun showVerificationStep() {
        pageTitle = getString(R.string.verification)
        val bundle = Bundle()
        // This uses the same "verificationData" key and JSON form as the intent extra written by
        // the start methods.
        bundle.putString("verificationData", JsonParser().toJson(verificationData))
        fragment = OtpFragment()
        fragment.arguments = bundle
        binding.relativeRowOne.visibility = View.GONE
        if (verificationData?.isRegisterClam == true) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setBackArrowIcon(this, supportActionBar)
        }
        // Verification always counts as step 1 of maxSteps.
        currentStep = 1
    }

    /**
     * Delivered on the main thread because every branch touches LiveData or fragment view models.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        // Type 0 hides the shared progress indicator and type 1 shows it. Types 2 and 4 are
        // forwarded to the current fragment. Any other type is ignored.
        when (event.type) {
            0 -> {
                viewModel.progressVisibility.value = View.GONE
            }

            1 -> {
                viewModel.progressVisibility.value = View.VISIBLE
            }

            2 -> {
                val progressBarFragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.container)
                // The events are dropped when the container is empty or shows a fragment other
                // than Education or Employment.
                if (progressBarFragment != null) {
                    if (progressBarFragment is EducationFragment) {
                        progressBarFragment.getViewModel().onProgressStarted()
                    } else if (progressBarFragment is EmploymentFragment) {
                        progressBarFragment.getViewModel().onProgressStarted()
                    }
                }
            }

            4 -> {
                val progressBarFragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.container)
                if (progressBarFragment != null) {
                    if (progressBarFragment is EducationFragment) {
                        progressBarFragment.getViewModel().onProgressFinished()
                    } else if (progressBarFragment is EmploymentFragment) {
                        progressBarFragment.getViewModel().onProgressFinished()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These are static. The setters are private, so only this class can assign them, and the
         * values outlive any single activity instance.
         */
        var resumeResultCache: ResumeParserGetIndianRollerRes? = null
            private set

        var resumeResult: ResumeParserGetIndianRollerRes? = null
            private set

        fun startProfileBuilding(
            context: Activity, data: ResumeParserGetIndianRollerRes?,
            edgeData: ResumeParserGetIndianRollerRes?, resumeID: String?,
            clearOtherActivities: Boolean, functions: List<MasterDataItem>, years: Int?, months: Int?,
            verificationData: VerificationData?, skipVerify: Boolean = false,
            resumeUpload: Boolean = false, isRegRecovery: Boolean = false,
            utm_campaign: String? = null, utm_medium: String? = null, utm_source: String? = null
        ) {
            val intent = Intent(context, ProfileBuildingActivity2::class.java)
            if (clearOtherActivities) {
                // Adding the flags gives the same result as a bitwise OR only while each flag is
                // added once to a fresh intent. Adding a bit twice would carry into another flag.
                intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Optional extras are written only when present. Readers must treat a missing key as
            // null or empty, not as a default value.
            if (years != null) intent.putExtra("years", years)
            if (months != null) intent.putExtra("months", months)
            if (functions.isEmpty()) intent.putExtra("list", JsonParser().toJson(functions))
            if (data != null) intent.putExtra("data", JsonParser().toJson(data))
            if (edgeData != null) intent.putExtra("edge_data", JsonParser().toJson(edgeData))
            if (!resumeID.isNullOrEmpty()) intent.putExtra("resume_id", resumeID)
            if (verificationData != null) {
                intent.putExtra("verificationData", JsonParser().toJson(verificationData))
            }
            if (!utm_campaign.isNullOrEmpty()) intent.putExtra("utm_campaign", utm_campaign)
            if (!utm_medium.isNullOrEmpty()) intent.putExtra("utm_medium", utm_medium)
            if (!utm_source.isNullOrEmpty()) intent.putExtra("utm_source", utm_source)
            // These two extras are always written, so readers can rely on them being present.
            intent.putExtra("skipVerification", skipVerify)
            intent.putExtra("is_reg_recovery", isRegRecovery)
            // Both entry points use request code 1005. The caller's onActivityResult cannot tell
            // them apart by code alone.
            context.startActivityForResult(intent, 1005)
        }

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
                intent.putExtra("verificationData", JsonParser().toJson(verificationData))
            }
            intent.putExtra("skipVerification", skipVerification)
            intent.putExtra("is_reg_recovery", isRegRecovery)
            context.startActivityForResult(intent, 1005)
        }
    }

    fun showResumeFetchDialog(isCompl: Boolean, from: String) {
        val dialog = BottomSheetDialog(this, R.style.DialogSlideAnim)
        // The dialog cannot be cancelled, so it closes only through btnOKey or the secondary
        // option.
        dialog.setCancelable(false)
        // A Dialog's window is available once it is constructed, which is why the non-null
        // assertions hold here.
        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        // 0.75 dims the content behind the dialog to 75% darkness. It takes effect only together
        // with FLAG_DIM_BEHIND below.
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
        // A completed fetch shows a single acknowledgement button. Otherwise a second "skip for
        // now" option appears, and its click is handled by onSheetOption.
        if (isCompl) {
            relativeLayout.visibility = View.GONE
            tvMsg.text = getString(R.string.resume_fetch_msg)
            btnOKey.text = getString(R.string.okay)
            ivIcon.setImageResource(R.drawable.resume_fetch)
        } else {
            relativeLayout.visibility = View.VISIBLE
            tvNotNow.text = getString(R.string.yes_skip_for_now)
            ivIcon.setImageResource(R.drawable.resume_parse)
            // Only the exact value "EMPLOYMENT" selects the employment text. Any other caller
            // value gets the education text.
            if (from == "EMPLOYMENT") {
                btnOKey.text = getString(R.string.back_to_previous_employment)
                tvMsg.text = getString(R.string.resume_fetch_data_msg_employment)
            } else {
                btnOKey.text = getString(R.string.back_to_previous_education)
                tvMsg.text = getString(R.string.resume_fetch_data_msg_education)
            }
        }
        btnOKey.setOnClickListener { v -> dismissSheet(dialog, v) }
        relativeLayout.setOnClickListener { v -> onSheetOption(dialog, from, this, v) }
        dialog.show()
    }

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
        }
}
