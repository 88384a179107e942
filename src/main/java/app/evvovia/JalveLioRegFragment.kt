/*
 * Runs a job-preference form screen. It takes the host activity's ProfileBuildingModel, binds a
 * ProfileBuildingViewModel4 built on that model's jalveLioModel to the inflated layout, and checks
 * the form through validateSkills before the host moves on. The lifecycle order matters:
 * onCreateView sets mBinding, and onViewCreated then builds the view model, wires the three
 * tooltip icons and registers the fragment as a java.util.Observer of the view model. Through
 * update() the view model refills the language and galbeVia adapters from a loaded Profile.
 * Permission and crop results arrive through launchers held here and are passed on to the view
 * model.
 */
package app.evvovia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.github.florent37.viewtooltip.ViewTooltip
import app.databinding.RegistrationFormBinding2
import app.telvidex.GalbeViaAdapter
import app.otpverify.LinkedInUrlViewModel
import app.profile.languages.LanguageKnownAdapter
import activitybase.BaseFragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.ProfileBuildingViewModel
import employment2.ProfileBuildingViewModel4
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Fragment that implements java.util.Observer, so the view model can push Profile objects into
 * update(). Almost all work waits for the view: viewModel is lateinit and is assigned only in
 * initViewModelData or initViewModelIfNeeded.
 */
class JalveLioRegFragment constructor(private val showLinkedIn: Boolean = false) : BaseFragment(), Observer {
    private lateinit var mBinding: RegistrationFormBinding2
    /**
     * Each tooltip has a pair of fields. The ViewTooltip builder is created lazily on the first
     * icon tap and reused afterwards. The matching TooltipView field holds the view returned by
     * show(), so the form's touch listener can close it.
     */
    private var industryTooltip: ViewTooltip? = null
    private var secondaryIndustryTooltip: ViewTooltip? = null
    private var functionTooltip: ViewTooltip? = null
    private var industryTooltipView: ViewTooltip.TooltipView? = null
    private var secondaryIndustryTooltipView: ViewTooltip.TooltipView? = null
    private var functionTooltipView: ViewTooltip.TooltipView? = null
    /**
     * Both adapters start empty in initViewModelData, and update() fills them when a Profile
     * arrives.
     */
    private lateinit var adapterLanguageKnownAdapter: LanguageKnownAdapter
    private lateinit var adapterTelviDex: GalbeViaAdapter
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>
    private var hasLoadedProfile: Boolean = false
    private var linkedInUrlViewModel: LinkedInUrlViewModel? = null
    /**
     * Starts as a fresh model and is replaced by the host's profileModel when the host is
     * ProfileBuildingActivity2 or MandatoryDetailsActivity.
     */
    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()

    /**
     * Set to "registration" or "mandatoryDetails" according to the host activity, and stays empty
     * for any other host. It is passed to the view model and gates the student-only checkbox block
     * in initViewModelData.
     */
    private var sourceTag = ""

    lateinit var viewModel: ProfileBuildingViewModel4

    /**
     * Created as a property initializer, so it is registered while the fragment is constructed. It
     * is handed to the view model, and the result comes back to onCameraStoragePermissionResult.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onCameraStoragePermissionResult(permissions)
        }

    /**
     * Second launcher for the media-image permission set. Its result goes to
     * onMediaPermissionResult, which needs only CAMERA and READ_MEDIA_IMAGES.
     */
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onMediaPermissionResult(permissions)
        }

    /**
     * Screen Tracking
     */

    private fun trackJalveLioScreen() {
        // Sets the current screen name before sending the event, and passes the previous screen
        // name as the referrer argument.
        ScreenTracker.setScreen("REGISTER_JOB_PREFERENCE_SCREEN")
        val eventModel = EventDataModel()
        eventModel.eventValue = "landing"

        AnalyticsTrackingUtils[mContext].sendEventTrack(
            mContext,
            "REGISTER_JOB_PREFERENCE",
            eventModel,
            "REGISTER_JOB_PREFERENCE_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
    }

    /**
     * Returns false and puts the "please select preferred job title" message in pinText when
     * roleItems is empty. It never clears pinText when the check passes.
     */
    private fun validateJobTitle(): Boolean {
        return if (viewModel.roleItems.isEmpty()) {
            viewModel.pinText.set(mContext.getString(R.string.please_select_preferred_job_title))
            false
        } else true
    }

    /**
     * Needs mBinding to be set, so it runs from onViewCreated. It picks the shared model and
     * sourceTag from the host, normalises the stored text fields, builds and binds the view model,
     * and then derives the preferred-title sentence, the radio-button ids and the checkbox
     * visibility from the model.
     */
    private fun initViewModelData() {
        linkedInUrlViewModel = LinkedInUrlViewModel(requireContext())

        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel =
                (activity as ProfileBuildingActivity2).profileModel
            sourceTag = "registration"
        } else if (activity is MandatoryDetailsActivity) {
            profileBuildingModel =
                (activity as MandatoryDetailsActivity).profileModel
            sourceTag = "mandatoryDetails"
        }

        if (profileBuildingModel.jalveLioModel != null) {
            // Strips surrounding whitespace and then any trailing commas. For example, " Sales,
            // Marketing, " becomes "Sales, Marketing,", then "Sales, Marketing". Null or empty
            // values are left untouched.
            if (profileBuildingModel.jalveLioModel!!.function.get()
                    .isNullOrEmpty() == false
            )
                profileBuildingModel.jalveLioModel!!.function.set(
                    profileBuildingModel.jalveLioModel!!.function.get().toString().trim().trimEnd(',')
                )
        }
        if (profileBuildingModel.jalveLioModel != null) {
            // Same trim-then-trimEnd(',') clean-up applied to pi.
            if (profileBuildingModel.jalveLioModel!!.pi.get()
                    .isNullOrEmpty() == false
            )
                profileBuildingModel.jalveLioModel!!.pi.set(
                    profileBuildingModel.jalveLioModel!!.pi.get().toString().trim().trimEnd(',')
                )
        }
        if (profileBuildingModel.jalveLioModel != null) {
            // Same clean-up for locationsText, so a list joined with a trailing comma is shown
            // without it.
            if (profileBuildingModel.jalveLioModel!!.locationsText.get()
                    .isNullOrEmpty() == false
            )
                profileBuildingModel.jalveLioModel!!.locationsText.set(
                    profileBuildingModel.jalveLioModel!!.locationsText.get().toString().trim().trimEnd(',')
                )
        }
        if (profileBuildingModel.jalveLioModel != null) {
            // Same clean-up for role.
            if (profileBuildingModel.jalveLioModel!!.role.get().isNullOrEmpty() == false
            )
                profileBuildingModel.jalveLioModel!!.role.set(
                    profileBuildingModel.jalveLioModel!!.role.get().toString().trim().trimEnd(',')
                )
        }
        // Guarantees a non-null jalveLioModel for the !! when the view model is built.
        if (profileBuildingModel.jalveLioModel == null) profileBuildingModel.jalveLioModel =
            JalveLioModel()
        // The crop launcher is created here rather than as a property, and it must exist before
        // the view model is built, because the view model receives it. onCropResult passes only
        // successful crops on.
        cropImage = registerForActivityResult(CropImageContract()) { result ->
            onCropResult(result)
        }
        viewModel = (
            ProfileBuildingViewModel4(
                mContext,
                profileBuildingModel.jalveLioModel!!,
                storagePermissionLauncher,
                mediaPermissionLauncher,
                cropImage,
                sourceTag
            )
        )
        // The view model is bound to the layout before restoreSelections runs on the next lines.
        mBinding.setRegistrationViewModel(viewModel)
        adapterLanguageKnownAdapter = LanguageKnownAdapter(mContext, ArrayList(), viewModel.progressVisibility, "LANGUAGE", false)
        adapterTelviDex = GalbeViaAdapter(mContext, ArrayList(), "TELVIDEX", "")
        // Runs after binding, so whatever restoreSelections writes to the view model's observables
        // reaches the already-bound views.
        viewModel.restoreSelections()
        // Keeps its empty initial value if any exception is thrown in the try block below. That
        // value is still written to pt afterwards.
        var preferred_job_title: String = ""

        try {
            val city = MonsterPreferences.getInstance(mContext).getStringWithDefault(
                "userLocationSignUp",
                ""
            )!!
            if (MonsterPreferences.getInstance(mContext).getBoolean(
                    "isFresher",
                    false
                )!!
            ) {
                // Reads only the first education entry. If educationModel is null, the comparison
                // is null == 0, which is false, so the short "Fresher living in <city>" form is
                // used.
                val hasNoInstituteName =
                    profileBuildingModel.educationModel?.get(0)?.isVisibleInstituteName?.get() == 0
                // When isVisibleInstituteName is 0, the long form is built. String templates print
                // missing parts as the text null, e.g. "Fresher with null from null living in
                // Delhi".
                preferred_job_title = if (hasNoInstituteName) {
                    val qualification =
                        profileBuildingModel.educationModel?.get(0)?.highestQualification?.get()
                    val college =
                        profileBuildingModel.educationModel?.get(0)?.instituteName?.get()

                    "Fresher with $qualification from $college living in $city"
                } else {
                    "Fresher living in $city"
                }
            } else {
                // Non-fresher path reads only the first employment entry. Each part may be null
                // and is then rendered as the text null by toString().
                val profileCurrentJobTitle =
                    profileBuildingModel.employmentModel?.get(0)?.jobTitle?.get()
                val profileCurrentCompanyName =
                    profileBuildingModel.employmentModel?.get(0)?.company?.get()
                val profileCurrentYearsInt =
                    profileBuildingModel.employmentModel?.get(0)?.yearsInt?.get()
                val profileCurrentMonthsInt =
                    profileBuildingModel.employmentModel?.get(0)?.monthsint?.get()
                // Produces, for example, "Analyst at Foo having 3 yrs. 6 months work experience
                // currently living in Delhi" from jobTitle Analyst, company Foo, yearsInt 3 and
                // monthsint 6.
                preferred_job_title =
                    profileCurrentJobTitle.toString() + " " + "at" + " " + profileCurrentCompanyName.toString() +
                            " " + "having" + " " + profileCurrentYearsInt.toString() +
                            " " + "yrs." + " " + profileCurrentMonthsInt.toString() + " " + "months work experience currently living in" +
                            " " + city
            }
        } catch (e: Exception) {
            // Any failure while building the sentence is only printed. Execution continues, and pt
            // receives whatever preferred_job_title holds.
            e.printStackTrace()
        }
        profileBuildingModel.jalveLioModel?.let {
            // Overwrites pt on every call to initViewModelData, so a pt value already in the model
            // is replaced by the derived sentence.
            it.pt?.set(preferred_job_title)
        }

        // The non-empty test is on genderSelection, but the radio id is chosen by comparing
        // genderSelectionID with the three gender uuid strings. If none matches, genderViewId
        // keeps its previous value.
        if (profileBuildingModel.jalveLioModel?.genderSelection?.get()
                .isNullOrEmpty() == false
        ) {
            val genderValue = profileBuildingModel.jalveLioModel?.genderSelectionID?.get()
            if (genderValue == mContext.getString(R.string.gender_male_uuid)) {
                profileBuildingModel.jalveLioModel?.genderViewId?.set(R.id.rbMale)
            } else if (genderValue == mContext.getString(R.string.gender_female_uuid)) {
                profileBuildingModel.jalveLioModel?.genderViewId?.set(R.id.rbFemale)
            } else if (genderValue == mContext.getString(R.string.gender_notspecify_uuid)) {
                profileBuildingModel.jalveLioModel?.genderViewId?.set(R.id.rbOthers)
            }
        } else {
            // With no gender selection, genderViewId is reset to 0 rather than to one of the radio
            // ids.
            profileBuildingModel.jalveLioModel?.genderViewId?.set(0)
        }
        // Maps the stored job-type text to one of three radio ids by comparing it with localized
        // strings. A value saved under a different locale's text matches none and leaves
        // jobTypeViewId unchanged.
        if (profileBuildingModel.jalveLioModel?.jobType?.get()
                .isNullOrEmpty() == false
        ) {
            val jobTypeValue = profileBuildingModel.jalveLioModel?.jobType?.get()
            if (jobTypeValue == mContext.getString(R.string.permanent)) {
                profileBuildingModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbPermanent)
            } else if (jobTypeValue == mContext.getString(R.string.temporary_contract)) {
                profileBuildingModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbTC)
            } else if (jobTypeValue == mContext.getString(R.string.both)) {
                profileBuildingModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbBoth)
            }
        } else {
            // Empty or null jobType resets jobTypeViewId to 0.
            profileBuildingModel.jalveLioModel?.jobTypeViewId?.set(0)
        }

        // Only the registration host toggles the internship and fresher-job checkboxes. They are
        // shown when the isStudent preference is true and hidden otherwise. Under mandatoryDetails
        // their visibility is left as the layout sets it, and validateSkills reads that
        // visibility.
        if (sourceTag == "registration") {
            if (MonsterPreferences.getInstance(requireContext()).getBoolean("isStudent", false) == true) {
                mBinding.actionLayout.visibility = View.VISIBLE
                mBinding.tvAvailCheckBoxes.visibility = View.VISIBLE
            } else {
                mBinding.actionLayout.visibility = View.GONE
                mBinding.tvAvailCheckBoxes.visibility = View.GONE
            }
        }

        // Internship checkbox click listener
        mBinding.newsletterCheckBox.setOnClickListener {
            // Runs on click, not on checked-change, so the model only follows checkbox changes
            // made by the user.
            onInternshipCheckedChanged(it)
        }

        // Fresher jobs checkbox click listener
        mBinding.termsCheckBox.setOnClickListener {
            onFresherJobsCheckedChanged(it)
        }
    }

    /**
     * Clears the "required field" work-auth error that validateSkills sets when neither checkbox
     * is ticked, then copies the internship checkbox state into the shared model.
     */
    private fun onInternshipCheckedChanged(view: View) {
        viewModel.workAuthText.set("")
        viewModel.workAuthVisibility.set(View.GONE)
        profileBuildingModel.jalveLioModel?.isOpenForInternship = mBinding.newsletterCheckBox.isChecked
    }

    /**
     * Same as the internship handler, but for the fresher-jobs checkbox and isOpenForFresherJobs.
     */
    private fun onFresherJobsCheckedChanged(view: View) {
        viewModel.workAuthText.set("")
        viewModel.workAuthVisibility.set(View.GONE)
        profileBuildingModel.jalveLioModel?.isOpenForFresherJobs = mBinding.termsCheckBox.isChecked
    }

    private fun onCropResult(result: CropImageView.CropResult) {

        // Only successful crops reach the view model. On failure the error is read and nothing
        // else happens.
        if (result.isSuccessful) {
            viewModel.onImageCropped(result)
        } else {
            val exception = result.error
        }
    }

    private fun onCameraStoragePermissionResult(permissions: Map<String, Boolean>) {
        // All three permissions must map to true. A missing key gives null, which fails the ==
        // true test, so a partial grant shows nothing.
        if (permissions[android.Manifest.permission.CAMERA] == true &&
            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        ) {
            viewModel.showPhotoOptions()
        }
    }

    private fun onMediaPermissionResult(permissions: Map<String, Boolean>) {
        // Media-permission variant: only CAMERA and READ_MEDIA_IMAGES are required before the
        // photo options are shown.
        if (permissions[android.Manifest.permission.CAMERA] == true &&
            permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            viewModel.showPhotoOptions()
        }
    }

    private fun observe(observable: Observable) {
        // Registers this fragment with the observable, so its notifications arrive in update().
        observable.addObserver(this)
    }

    private fun setupTooltips() {
        // Any touch on the form closes whichever tooltips are open and hides skillsVisibility.
        // Returning true consumes the touch.
        mBinding.formLayout.setOnTouchListener { v, event ->
            industryTooltipView?.close()
            secondaryIndustryTooltipView?.close()
            functionTooltipView?.close()
            viewModel.skillsVisibility.set(View.GONE)
            true
        }
        // Icon mapping: thirdIcon shows the industry tooltip, secondIcon the secondary-industry
        // one and firstIcon the function one.
        mBinding.thirdIcon.setOnClickListener { showIndustryTooltip(it) }
        mBinding.secondIcon.setOnClickListener { showSecondaryIndustryTooltip(it) }
        mBinding.firstIcon.setOnClickListener { showFunctionTooltip(it) }
    }

    private fun showIndustryTooltip(view: View) {
        // The icon switches to its selected drawable on every tap, and hideIndustryTooltip
        // switches it back.
        mBinding.thirdIcon.setImageResource(R.drawable.ic_info_sel)
        // Get the position of the anchor view on screen
        val location = IntArray(2)
        mBinding.thirdIcon.getLocationOnScreen(location)
        val anchorY = location[1]
        val screenHeight = getScreenHeight()
        // Places the tooltip on the side with more room. With a screen height of 2000 px, an icon
        // at y 1200 is past 1000, so the tooltip opens on TOP; at y 600 it opens on BOTTOM.
        val tip =
            if (anchorY > screenHeight / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        // The builder is created once and reused. autoHide(false, 0) keeps it open until it is
        // closed by the form touch listener or by the tooltip itself.
        if (industryTooltip == null) {
            industryTooltip =
                ViewTooltip.on(this, mBinding.thirdIcon)
                    .customView(
                        LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_custom_tooltip, null)
                    )
                    
                    .distanceWithView(dpToPx(8, requireContext()))
                    .autoHide(false, 0)
                    .position(tip)
                    .text(resources.getString(R.string.industry_tooltip_msg))
        }
        // The hide callback is set again on each tap, and it restores the icon and hides
        // skillsVisibility.
        industryTooltip?.onHide {
            hideIndustryTooltip(it)
        }

        // A tap while the tooltip is already showing does not show it a second time. When it is
        // not showing, the position is recomputed, because the icon may have scrolled since the
        // builder was made.
        if (industryTooltip?.isShowing() == false) {
            industryTooltip?.position(tip)
            viewModel.skillsVisibility.set(View.VISIBLE)
            industryTooltipView = industryTooltip?.show()
        }

        // Writes the message straight into the custom layout's tvText, since the tooltip uses an
        // inflated custom view.
        industryTooltipView?.findViewById<TextView>(R.id.tvText)?.text =
            resources.getString(R.string.industry_tooltip_msg)
    }

    /**
     * Undoes what showIndustryTooltip changed: hides skillsVisibility and restores the unselected
     * icon.
     */
    private fun hideIndustryTooltip(view: View) {
        viewModel.skillsVisibility.set(View.GONE)
        mBinding.thirdIcon.setImageResource(R.drawable.ic_info)
    }

    private fun showSecondaryIndustryTooltip(view: View) {
        // Same flow as showIndustryTooltip, anchored on secondIcon and showing the same industry
        // message text.
        mBinding.secondIcon.setImageResource(R.drawable.ic_info_sel)
        // Get the position of the anchor view on screen
        val location = IntArray(2)
        mBinding.secondIcon.getLocationOnScreen(location)
        val anchorY = location[1]
        val screenHeight = getScreenHeight()
        // Same half-screen rule as the industry tooltip: icons below the middle get a TOP tooltip.
        val tip =
            if (anchorY > screenHeight / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        if (secondaryIndustryTooltip == null) {
            secondaryIndustryTooltip =
                ViewTooltip.on(this, mBinding.secondIcon)
                    .customView(
                        LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_custom_tooltip, null)
                    )
                    
                    .distanceWithView(dpToPx(8, requireContext()))
                    .autoHide(false, 0)
                    .position(tip)
                    .text(resources.getString(R.string.industry_tooltip_msg))
        }
        secondaryIndustryTooltip?.onHide {
            hideSecondaryIndustryTooltip(it)
        }

        if (secondaryIndustryTooltip?.isShowing() == false) {
            secondaryIndustryTooltip?.position(tip)
            viewModel.skillsVisibility.set(View.VISIBLE)
            secondaryIndustryTooltipView = secondaryIndustryTooltip?.show()
        }

        secondaryIndustryTooltipView?.findViewById<TextView>(R.id.tvText)?.text =
            resources.getString(R.string.industry_tooltip_msg)
    }

    /**
     * Resets skillsVisibility and secondIcon when the secondary tooltip hides.
     */
    private fun hideSecondaryIndustryTooltip(view: View) {
        viewModel.skillsVisibility.set(View.GONE)
        mBinding.secondIcon.setImageResource(R.drawable.ic_info)
    }

    private fun showFunctionTooltip(view: View) {
        // Same flow again, anchored on firstIcon and using the function message instead of the
        // industry one.
        mBinding.firstIcon.setImageResource(R.drawable.ic_info_sel)
        // Get the position of the anchor view on screen
        val location = IntArray(2)
        mBinding.firstIcon.getLocationOnScreen(location)
        val anchorY = location[1]
        val screenHeight = getScreenHeight()
        val tip =
            if (anchorY > screenHeight / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        // Built once and reused, like the other two tooltips; only its position is updated on
        // later taps.
        if (functionTooltip == null) {
            functionTooltip =
                ViewTooltip.on(this, mBinding.firstIcon)
                    .customView(
                        LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_custom_tooltip, null)
                    )
                    
                    .autoHide(false, 0)
                    .distanceWithView(dpToPx(8, requireContext()))
                    .position(tip)
                    .text(resources.getString(R.string.function_tooltip_msg))
        }
        functionTooltip?.onHide {
            hideFunctionTooltip(it)
        }

        if (functionTooltip?.isShowing() == false) {
            functionTooltip?.position(tip)
            viewModel.skillsVisibility.set(View.VISIBLE)
            functionTooltipView = functionTooltip?.show()
        }

        functionTooltipView?.findViewById<TextView>(R.id.tvText)?.text =
            resources.getString(R.string.function_tooltip_msg)
    }

    /**
     * Resets skillsVisibility and firstIcon when the function tooltip hides.
     */
    private fun hideFunctionTooltip(view: View) {
        viewModel.skillsVisibility.set(View.GONE)
        mBinding.firstIcon.setImageResource(R.drawable.ic_info)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on each resume, so returning to this screen sends a "landing" event again.
        trackJalveLioScreen()
    }

    override fun onPause() {
        super.onPause()
        // Closes the view model's master-data sheet and drops the dialog listener and sheet
        // reference, so they are not kept across the pause. The sheet is rebuilt from scratch the
        // next time it is needed.
        try {
            if (viewModel.masterDataSheet != null) {
                viewModel.masterDataSheet!!.dismiss()
            }
            viewModel.skillsVisibility.set(View.GONE)
            viewModel.dialogListener = null
            viewModel.masterDataSheet = null
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViewModelData assigns viewModel, setupTooltips and observe both read
        // it, and all three use mBinding from onCreateView.
        initViewModelData()
        setupTooltips()
        observe(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        // Every result is forwarded to the view model without calling super.
        viewModel.onActivityResultHandled(requestCode, resultCode, imageReturnedIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTrackingUtils[mContext].trackLoginScreen("REGISTER_JOB_PREFERENCE_SCREEN")
    }

    /**
     * Lets callers check viewModel first, because reading an unassigned lateinit property throws.
     */
    fun isViewModelInitialized() = this::viewModel.isInitialized

    /**
     * cropImage is lateinit and assigned only in initViewModelData, and jalveLioModel must be
     * non-null, so calling this before those are set throws. It returns true whenever it returns
     * normally.
     */
    fun initViewModelIfNeeded(): Boolean {

        // Builds the view model only when none exists yet, using the current profileBuildingModel
        // and sourceTag. Unlike initViewModelData, it creates no adapters, calls no
        // restoreSelections and does no field clean-up.
        if (!this::viewModel.isInitialized) {
            viewModel =
                ProfileBuildingViewModel4(
                    mContext,
                    profileBuildingModel.jalveLioModel!!,
                    storagePermissionLauncher,
                    mediaPermissionLauncher,
                    cropImage,
                    sourceTag
                )
            mBinding.setRegistrationViewModel(viewModel)
        }

        return this::viewModel.isInitialized
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is assigned here and must exist before onViewCreated runs initViewModelData.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_prefs_reg_v2, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids reading an unassigned lateinit viewModel if the view is destroyed
        // before onViewCreated has run.
        if (this::viewModel.isInitialized) {
            viewModel.onCleared()
        }
    }

    /**
     * Checks run in a fixed order, and the first failure writes its message and returns false. The
     * order is: skills, then the availability checkboxes, then the LinkedIn URL, then the job
     * title.
     */
    fun validateSkills(): Boolean {

        // At least one skill is required. The skill error goes to keySkillsText.
        if (viewModel.skillModel == null || viewModel.skillModel.listSkills.isNullOrEmpty()) {
            viewModel.keySkillsText.set(mContext.getString(R.string.atleast_one_skill_is_required))
            return false
        }

        // The checkboxes are only required while tvAvailCheckBoxes is visible. That happens for
        // registration-hosted students, as set in initViewModelData.
        if (!mBinding.termsCheckBox.isChecked && !mBinding.newsletterCheckBox.isChecked && mBinding.tvAvailCheckBoxes.visibility == View.VISIBLE) {
            viewModel.workAuthText.set(mContext.getString(R.string.required_field))
            viewModel.workAuthVisibility.set(View.VISIBLE)
            return false
        }

        // The URL is checked only when the LinkedIn text is non-empty. An invalid value shows the
        // URL error and stops validation.
        if (linkedInUrlViewModel?.linkedIn?.get().toString().isNotEmpty() && linkedInUrlViewModel?.isValidLinkedInUrl(linkedInUrlViewModel?.linkedIn?.get().toString()) == false) {
            linkedInUrlViewModel?.showUrlError()
            return false
        }

        // Check if student
        if (MonsterPreferences.getInstance(requireContext()).getBoolean("isStudent", false) == true) {
            // Students open to fresher jobs must pick a job title
            if (mBinding.termsCheckBox.isChecked) {
                // For a student who ticked fresher jobs, the result is decided by whether a job
                // title was chosen.
                return validateJobTitle()
            }
        }

        // Not open to fresher jobs: skip validation unless the user is known not to be a student
        if (!mBinding.termsCheckBox.isChecked) {
            if (mBinding.termsCheckBox.isChecked) {
                return true
            }

            // Trace: a student who has not ticked fresher jobs returns true here with no title
            // check. A non-student with fresher jobs unticked falls through to validateJobTitle.
            if (MonsterPreferences.getInstance(requireContext()).getBoolean("isStudent", false) != false) {
                return true
            }
        }

        // For all other cases, validate job title
        return validateJobTitle()
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Reacts only to ProfileBuildingViewModel notifications carrying a Profile. Other
        // observables and other payloads are ignored.
        if (observable is ProfileBuildingViewModel) {
            if (arg != null && arg is Profile) {
                hasLoadedProfile = false
                // A profile with languages hides roleVisibility and loads them into the language
                // adapter. Otherwise roleVisibility is shown and the adapter is emptied, so stale
                // entries do not remain.
                if (!arg.languageSection?.languages.isNullOrEmpty()) {
                    viewModel.roleVisibility.set(View.GONE)
                    if (arg.languageSection?.languages != null) {
                        adapterLanguageKnownAdapter.updateLanguages(arg.languageSection!!.languages)
                    }
                } else {
                    viewModel.roleVisibility.set(View.VISIBLE)
                    adapterLanguageKnownAdapter.updateLanguages(ArrayList())
                }

                // Same pattern for galbeVia: non-empty entries hide locationVisibility and replace
                // the adapter items, while an empty or null list clears the adapter and shows
                // locationVisibility.
                if (!arg.telviDexSection?.galbeVia.isNullOrEmpty()) {
                    viewModel.locationVisibility.set(View.GONE)
                    if (arg.telviDexSection?.galbeVia != null) {
                        adapterTelviDex.replaceItems(arg.telviDexSection!!.galbeVia)
                    }
                } else {
                    adapterTelviDex.replaceItems(ArrayList())
                    viewModel.locationVisibility.set(View.VISIBLE)
                }
            } else if (arg != null && arg is Profile) {
                if (arg == arg.jobPreferenceSection!!.jobPreference) {
                    if (!arg.jobPreferenceSection!!.jobPreference!!.industries.isNullOrEmpty()) {
                        profileBuildingModel.jalveLioModel?.listIndustries =
                            viewModel.mapIndustries(arg.jobPreferenceSection!!.jobPreference!!.industries)
                    } else if (!arg.jobPreferenceSection!!.jobPreference!!.functions.isNullOrEmpty()) {
                        profileBuildingModel.jalveLioModel?.listFunctions =
                            viewModel.mapFunctions(arg.jobPreferenceSection!!.jobPreference!!.functions)
                    } else if (!arg.jobPreferenceSection!!.jobPreference!!.roles.isNullOrEmpty()) {
                        profileBuildingModel.jalveLioModel?.listRoles =
                            viewModel.mapRoles(arg.jobPreferenceSection!!.jobPreference!!.roles)
                    } else if (!arg.jobPreferenceSection!!.jobPreference!!.locations.isNullOrEmpty()) {
                        profileBuildingModel.jalveLioModel?.listLocation =
                            viewModel.mapLocations(arg.jobPreferenceSection!!.jobPreference!!.locations)
                    }
                }
            } else if (arg != null && arg is Uri) {
            }
        }
    }


}
