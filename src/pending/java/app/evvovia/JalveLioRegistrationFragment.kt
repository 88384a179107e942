/*
 * Runs the job preference step of profile building as a fragment that edits the host activity's
 * ProfileBuildingModel through a ProfileBuildingViewModel. onCreateView inflates the binding.
 * onViewCreated then calls initViews, which picks the model and entry point from the host, tidies
 * and derives stored values, builds the view model and wires listeners, and after that adds the
 * tooltip handlers and registers the fragment as the view model's Observer. Profile notifications
 * arrive in update() and refresh the language and industry lists. The host calls
 * validateSkillsSection to check the step, and permission, crop and activity results are all
 * forwarded to the view model.
 */
package app.evvovia

import activitybase.BaseActivity
import activitybase.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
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
import databinding.FragmentJobPrefsRegBinding
import employment2.ProfileBuildingViewModel
import app.telvidex.GalbeViaAdapter
import app.profile.languages.LanguageKnownAdapter
import app.otpverify.LinkedInUrlViewModel
import app.report.ConfirmationBottomSheetFragment
import com.github.florent37.viewtooltip.ViewTooltip
import tooltiputils.showTooltip
import java.util.Observable
import java.util.Observer
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageContract

/**
 * Job preference step shared by ProfileBuildingActivity2 and MandatoryDetailsActivity. It edits the
 * host activity's ProfileBuildingModel in place and watches its view model as a
 * java.util.Observer. showLinkedIn only has an effect when the host is MandatoryDetailsActivity.
 */
class JalveLioRegistrationFragment(private val showLinkedIn: Boolean = false) : BaseFragment(), Observer {

    /**
     * Reset to false when a Profile notification arrives in update().
     */
    private var profileUpdated: Boolean = false
    /**
     * Starts as an empty model and is replaced in initViews by the host's own model; for any other
     * host the fragment keeps editing this private instance.
     */
    private var profileModel: ProfileBuildingModel = ProfileBuildingModel()
    /**
     * Created in initViews and bound to the LinkedIn URL sub-layout; other classes can read it but
     * only this fragment assigns it.
     */
    var suggestionHelper: LinkedInUrlViewModel? = null
        private set
    private lateinit var mBinding: FragmentJobPrefsRegBinding
    lateinit var viewModel: ProfileBuildingViewModel
    private lateinit var adapterLanguageKnownAdapter: LanguageKnownAdapter
    private lateinit var adapterTelviDex: GalbeViaAdapter
    private var industryTooltip: ViewTooltip? = null
    private var industryTooltipView: ViewTooltip.TooltipView? = null
    private var infoTooltip: ViewTooltip? = null
    private var infoTooltipView: ViewTooltip.TooltipView? = null
    private var functionTooltip: ViewTooltip? = null
    private var functionTooltipView: ViewTooltip.TooltipView? = null
    /**
     * Assigned in initViews rather than at construction, then handed to the view model together
     * with both permission launchers.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>
    /**
     * Set to "registration" or "mandatoryDetails" by host type and left empty otherwise; it is
     * passed to the view model and decides whether the student-only rows are adjusted.
     */
    private var entryPoint: String = ""
    /**
     * Registered as a field initializer, so it exists from construction; results with camera and
     * storage grants go to onCameraStoragePermissionResult.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onCameraStoragePermissionResult(permissions)
        }

    /**
     * Counterpart of the launcher above for the camera plus READ_MEDIA_IMAGES permission set.
     */
    private val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onMediaPermissionResult(permissions)
        }
    /**
     * Called from every onResume, so the landing event is sent again each time the fragment
     * returns to the foreground, with the previous screen name attached.
     */
    private fun trackLandingScreen() {
        ScreenTracker.trackScreen("REGISTER_JOB_PREFERENCE_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"
        AnalyticsTrackingUtils.getInstance(mContext)
            .sendEventTrack(mContext, "REGISTER_JOB_PREFERENCE", eventDataModel, "REGISTER_JOB_PREFERENCE_SCREEN", ScreenTracker.getPreviousScreenName())
    }

    /**
     * Fails only when the fresher section is visible and no role has been chosen; it sets
     * roleError on failure but never clears it when the check passes.
     */
    private fun validateJobTitle() : Boolean {

        var isValidate = true

        if (viewModel.fresherVisibility.get()==View.VISIBLE && viewModel.roleItems.isEmpty()){
            viewModel.roleError.set(mContext.getString(R.string.please_select_preferred_job_title))
            isValidate = false
        }

        return isValidate

    }
    /**
     * Must run after onCreateView has set mBinding and before anything reads viewModel, because
     * viewModel is lateinit and is assigned here.
     */
    private fun initViews() {
        suggestionHelper = LinkedInUrlViewModel(requireContext())
        val activity = activity
        // With this host the LinkedIn block is hidden whatever showLinkedIn says; with
        // MandatoryDetailsActivity it follows showLinkedIn.
        if (activity is ProfileBuildingActivity2) {
            profileModel = activity.profileModel
            entryPoint= "registration"
            mBinding.rootLayout.visibility = View.GONE
        } else {
            if (activity is MandatoryDetailsActivity) {
                profileModel = activity.profileBuildingModel
                entryPoint= "mandatoryDetails"
                if (showLinkedIn){
                    mBinding.rootLayout.visibility = View.VISIBLE
                }else{
                    mBinding.rootLayout.visibility = View.GONE
                }
            }
        }

        // Trim whitespace and a trailing comma from the stored selections
        if (profileModel.jalveLioModel?.function?.get()?.isNotEmpty() == true) {
            // Example: "Sales, Marketing, " trims to "Sales, Marketing," and then loses the comma,
            // giving "Sales, Marketing"; "A ,," becomes "A " because the space before the commas
            // survives.
            profileModel.jalveLioModel?.function?.set(
                profileModel.jalveLioModel?.function?.get().toString()
                    .trim()
                    .trimEnd(',')
            )
        }
        if (profileModel.jalveLioModel?.pi?.get()?.isNotEmpty() == true) {
            profileModel.jalveLioModel?.pi?.set(
                profileModel.jalveLioModel?.pi?.get().toString()
                    .trim()
                    .trimEnd(',')
            )
        }
        if (profileModel.jalveLioModel?.locationsText?.get()?.isNotEmpty() == true) {
            profileModel.jalveLioModel?.locationsText?.set(
                profileModel.jalveLioModel?.locationsText?.get().toString()
                    .trim()
                    .trimEnd(',')
            )
        }

        if (profileModel.jalveLioModel?.role?.get()?.isNotEmpty() == true) {
            profileModel.jalveLioModel?.role?.set(
                profileModel.jalveLioModel?.role?.get().toString()
                    .trim()
                    .trimEnd(',')
            )
        }

        // Must come before the view model is built, because that step dereferences jalveLioModel
        // with !!. The trimming above uses safe calls, so it does nothing while jalveLioModel is
        // still null.
        if (profileModel.jalveLioModel == null) {
            profileModel.jalveLioModel = JalveLioModel()
        }
        // The crop callback goes through onCropResult, which passes only successful crops to the
        // view model.
        cropImage = registerForActivityResult(CropImageContract())
        { result ->
            onCropResult(result)

        }
        mBinding.linkedInUrlLayout.viewModel = suggestionHelper

        // The view model receives the same jalveLioModel reference held by profileModel; the !!
        // cannot fail because a JalveLioModel was created just above when missing.
        viewModel = ProfileBuildingViewModel(
            mContext,
            profileModel.jalveLioModel!!,
            cameraPermissionLauncher,
            mediaPermissionLauncher,
            cropImage,
            entryPoint
        )
        mBinding.viewModel = viewModel
        viewModel.restoreSelections()

        // Stays empty if anything in the try block throws, and is then still written into pt
        // below.
        var preferredTitle = ""
        try {
            // The !! on either preference read throws a NullPointerException if the store returns
            // null; the catch below absorbs it and the title stays empty.
            val userLocation = MonsterPreferences.getInstance(mContext)
                .getStringWithDefault("userLocationSignUp", "")!!

            val isFresher = MonsterPreferences.getInstance(mContext)
                .getBoolean("isFresher", false)!!
            if (isFresher) {
                // get(0) on an empty list throws and is caught; a null list gives null. Example:
                // qualification "B.Tech", institute "X", visibility flag 0 and location "Pune"
                // produce "Fresher with B.Tech from X living in Pune"; any other case produces
                // "Fresher living in Pune".
                val educationModel = profileModel.educationModel?.get(0)
                preferredTitle = if (educationModel != null && educationModel.isVisibleInstituteName?.get() == 0) {
                    "Fresher with " + educationModel.highestQualification.get() + " from " + educationModel.instituteName.get() + " living in " + userLocation
                } else {
                    "Fresher living in $userLocation"
                }
            } else {
                val employmentModel = profileModel.employmentModel?.get(0)
                // Example: title "Analyst", company "X", 2 years, 3 months and location "Pune"
                // give "Analyst at X having 2 yrs. 3 months work experience currently living in
                // Pune"; any null part appears as the text "null" through string concatenation.
                preferredTitle =
                    (employmentModel?.jobTitle?.get() + " at " + employmentModel?.company?.get()
                            + " having " + employmentModel?.yearsInt?.get() + " yrs. " + employmentModel?.monthsint?.get() + " months work experience " + "currently living in " + userLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Overwrites pt every time initViews runs, so a value saved earlier is replaced by the
        // newly derived one.
        profileModel.jalveLioModel?.pt?.set(preferredTitle)

        // Matching is done on the stored gender ID, not the display text. If the text is set but
        // the ID matches none of the three, genderViewId keeps its previous value, and empty text
        // resets it to 0, which matches no radio button.
        if (profileModel.jalveLioModel?.genderSelection?.get()?.isNotEmpty() == true) {
            if (profileModel.jalveLioModel?.genderSelectionID?.get() == mContext.getString(
                    R.string.gender_male_uuid
                )
            ) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbMale)
            } else if (profileModel.jalveLioModel?.genderSelectionID?.get() == mContext.getString(
                    R.string.gender_female_uuid
                )
            ) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbFemale)
            } else if (profileModel.jalveLioModel?.genderSelectionID?.get() == mContext.getString(
                    R.string.gender_notspecify_uuid
                )
            ) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbOthers)
            }
        } else {
            profileModel.jalveLioModel?.genderViewId?.set(0)
        }

        // Unlike gender, the job type is matched against localized display strings, so the stored
        // value must equal the current resource text exactly for a radio button to be checked.
        if (profileModel.jalveLioModel?.jobType?.get()?.isNotEmpty() == true) {
            if (profileModel.jalveLioModel?.jobType?.get() == mContext.getString(R.string.permanent)) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbPermanent)
            } else if (profileModel.jalveLioModel?.jobType?.get() == mContext.getString(
                    R.string.temporary_contract
                )
            ) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbTC)
            } else if (profileModel.jalveLioModel?.jobType?.get() == mContext.getString(R.string.both)) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbBoth)
            }
        } else {
            profileModel.jalveLioModel?.jobTypeViewId?.set(0)
        }

        // Only the registration flow toggles these rows, based on the stored isStudent flag; in
        // the mandatory details flow they keep their layout default.
        if(entryPoint == "registration"){
            if(MonsterPreferences.getInstance(requireContext()).getBoolean("isStudent", false) == true){
                mBinding.locationRow.visibility = View.VISIBLE
                mBinding.tvAvailCheckBoxes.visibility = View.VISIBLE
            }else{
                mBinding.locationRow.visibility = View.GONE
                mBinding.tvAvailCheckBoxes.visibility = View.GONE
            }
        }



        // Each checkbox click clears the required-field message that validateSkillsSection shows
        // when neither box is checked, then copies the checked state into the model.
        mBinding.smsCheckBox.setOnClickListener {
            viewModel.pRoleText.set("")
            viewModel.locationVisibility.set(View.GONE)
            profileModel.jalveLioModel?.isOpenForInternship = mBinding.smsCheckBox.isChecked
        }
        mBinding.emailCheckBox.setOnClickListener {
            viewModel.pRoleText.set("")
            viewModel.locationVisibility.set(View.GONE)
            profileModel.jalveLioModel?.isOpenForFresherJobs = mBinding.emailCheckBox.isChecked
        }
        // Casts the context to BaseActivity to reach its fragment manager, so this only works when
        // the host extends BaseActivity.
        mBinding.linkedInUrlLayout.emailIcon.setOnClickListener {
            val bottomSheetFragment = ConfirmationBottomSheetFragment()
            bottomSheetFragment.show((requireContext() as BaseActivity).supportFragmentManager, "bottomsheet")
        }

        mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            showLinkedInTooltip(it)
        }

    }

    /**
     * The clicked view is ignored; the tooltip is always anchored to tooltipLinkedIn, and
     * suggestionHelper is non-null once initViews has run.
     */
    private fun showLinkedInTooltip(v: View) {
        val anchor = mBinding.linkedInUrlLayout.tooltipLinkedIn
        showTooltip(anchor, suggestionHelper!!.createTooltip())
    }

    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            viewModel.onCropResult(result)
        } else {
            result.error
        }
    }
    /**
     * Image options open only when all three grants are true; a missing key counts as denied, and
     * any denial ends the flow silently.
     */
    private fun onCameraStoragePermissionResult(permissions: Map<String, Boolean>) {
        val cameraGranted = permissions[android.Manifest.permission.CAMERA] == true
        val readGranted = permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true
        val writeGranted = permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true

        if (cameraGranted && readGranted && writeGranted) {
            viewModel.showImageOptions()
        }
    }
    /**
     * Same rule as above for the media permission set: both the camera and image grants must be
     * true.
     */
    private fun onMediaPermissionResult(permissions: Map<String, Boolean>) {
        val cameraGranted = permissions[android.Manifest.permission.CAMERA] == true
        val photosGranted = permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true

        if (cameraGranted && photosGranted) {
            viewModel.showImageOptions()
        }
    }
    /**
     * After this call, notifications from the view model arrive in update().
     */
    private fun observeModel(model: Observable) {
        model.addObserver(this)
    }

    /**
     * A touch on the header closes all three info tooltips, hides the overlay and returns true, so
     * the touch is consumed and goes no further.
     */
    private fun setClickListeners() {
        mBinding.headerRow.setOnTouchListener { v, _ ->
            industryTooltipView?.close()
            infoTooltipView?.close()
            functionTooltipView?.close()
            viewModel.tooltipOverlayVisibility.set(View.GONE)
            true
        }
        mBinding.phoneIcon.setOnClickListener { v: View ->
            showIndustryTooltip(v)
        }
        mBinding.emailIcon.setOnClickListener{ v: View ->
            showInfoTooltip(v)
        }
        mBinding.nameIcon.setOnClickListener { v: View ->
            showFunctionTooltip(v)
        }

    }
    /** Shows the industry tooltip next to the first info icon */
    private fun showIndustryTooltip(v: View) {
        mBinding.phoneIcon.setImageResource(R.drawable.ic_info_sel)
        // Example: on a 2000 px tall screen an icon at y = 1200 is below the midpoint, so the
        // tooltip opens above it (TOP); at y = 600 it opens below (BOTTOM).
        val location = IntArray(2)
        mBinding.phoneIcon.getLocationOnScreen(location)
        // Check if the view's Y-coordinate is greater than half of the screen height
        val tooltipPosition = if (location[1] > getScreenHeight() / 2)
            ViewTooltip.Position.TOP
        else
            ViewTooltip.Position.BOTTOM
        // Built once and reused; the side chosen at build time is replaced before each show below.
        if (industryTooltip == null) {
            industryTooltip = ViewTooltip.on(this, mBinding.phoneIcon)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true)
                .distanceWithView(dpToPx(8, requireContext()))
                .autoHide(false, 0)
                .position(tooltipPosition)
                .text(resources.getString(R.string.industry_tooltip_msg))
        }
        // The hide handler is set on every tap, so closing the tooltip always hides the overlay
        // and restores the plain icon.
        industryTooltip?.onHide {
            hideIndustryTooltip(it)
        }
        // Showing only when not already visible keeps repeated taps from stacking a second tooltip
        // or overlay.
        if (industryTooltip != null && !(industryTooltip!!.isShowing())) {
            industryTooltip?.position(tooltipPosition)
            viewModel.tooltipOverlayVisibility.set(View.VISIBLE)
            industryTooltipView = industryTooltip?.show()
        }
        // Because a custom layout is used, the message is written into its tvText view as well;
        // when the tooltip was already showing, this reuses the view kept from the earlier show.
        industryTooltipView?.findViewById<TextView>(R.id.tvText)?.text = resources.getString(R.string.industry_tooltip_msg)
    }

    /** Hides the overlay and resets the first info icon */
    private fun hideIndustryTooltip(v: View) {
        viewModel.tooltipOverlayVisibility.set(View.GONE)
        mBinding.phoneIcon.setImageResource(R.drawable.ic_info)
    }

    /** Shows the industry tooltip next to the second info icon */
    private fun showInfoTooltip(v: View) {
        mBinding.emailIcon.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        mBinding.emailIcon.getLocationOnScreen(location)
        // Check if the view's Y-coordinate is greater than half of the screen height
        var tooltipPosition = if (location[1] > getScreenHeight() / 2)
            ViewTooltip.Position.TOP
        else
            ViewTooltip.Position.BOTTOM
        // Built and reused in the same way as the industry tooltip, but anchored to emailIcon.
        if (infoTooltip == null) {
            infoTooltip = ViewTooltip.on(this, mBinding.emailIcon)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true)
                .distanceWithView(dpToPx(8, requireContext()))
                .autoHide(false, 0)
                .position(tooltipPosition)
                .text(resources.getString(R.string.industry_tooltip_msg))
        }
        infoTooltip?.onHide {
            hideInfoTooltip(it)
        }
        if (infoTooltip != null && !(infoTooltip!!.isShowing())) {
            infoTooltip?.position(tooltipPosition)
            viewModel.tooltipOverlayVisibility.set(View.VISIBLE)
            infoTooltipView = infoTooltip?.show()
        }
        infoTooltipView?.findViewById<TextView>(R.id.tvText)?.text = resources.getString(R.string.industry_tooltip_msg)
    }

    /** Hides the overlay and resets the second info icon */
    private fun hideInfoTooltip(v: View) {

        viewModel.tooltipOverlayVisibility.set(View.GONE)
        mBinding.emailIcon.setImageResource(R.drawable.ic_info)

    }

    /** Shows the function tooltip next to its info icon */
    private fun showFunctionTooltip(v: View) {
        mBinding.nameIcon.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        mBinding.nameIcon.getLocationOnScreen(location)
        // Check if the view's Y-coordinate is greater than half of the screen height
        var tooltipPosition = if (location[1] > getScreenHeight() / 2)
            ViewTooltip.Position.TOP
        else
            ViewTooltip.Position.BOTTOM

        // Same lazy build as the other two tooltips, with the function message as its text.
        if (functionTooltip == null) {
            functionTooltip = ViewTooltip.on(this, mBinding.nameIcon)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true)
                .autoHide(false, 0)
                .distanceWithView(dpToPx(8, requireContext()))
                .position(tooltipPosition)
                .text(resources.getString(R.string.function_tooltip_msg))
        }

        functionTooltip?.onHide {
            hideFunctionTooltip(it)
        }
        if (functionTooltip != null && !(functionTooltip!!.isShowing())) {
            functionTooltip?.position(tooltipPosition)
            viewModel.tooltipOverlayVisibility.set(View.VISIBLE)
            functionTooltipView = functionTooltip?.show()
        }
        functionTooltipView?.findViewById<TextView>(R.id.tvText)?.text = resources.getString(R.string.function_tooltip_msg)
    }

    /** Hides the overlay and resets the function info icon */
    private fun hideFunctionTooltip(v: View) {
        viewModel.tooltipOverlayVisibility.set(View.GONE)
        mBinding.nameIcon.setImageResource(R.drawable.ic_info)
    }
    /**
     * Landing tracking runs here on every resume, while onCreate tracks only once per fragment
     * instance.
     */
    override fun onResume() {
        super.onResume()
        trackLandingScreen()
    }

    /**
     * Dismisses the photo options dialog, hides the overlay and drops the picker references. Any
     * exception is swallowed, including the one Kotlin throws when the lateinit viewModel has not
     * yet been assigned.
     */
    override fun onPause() {
        super.onPause()
        try {
            viewModel.photoOptions?.dismiss()
            viewModel.tooltipOverlayVisibility.set(View.GONE)
            viewModel.imagePicker = null
            viewModel.photoOptions = null
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: initViews assigns viewModel, and observeModel then reads it to register this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
        observeModel(viewModel)
    }

    /**
     * Every result is forwarded unfiltered, and the view model decides which request codes it
     * handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before the view exists.
        AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("REGISTER_JOB_PREFERENCE_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false so the fragment manager attaches the view; mBinding
        // must be set here before onViewCreated runs initViews.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_job_prefs_reg,
            container,
            false
        )
        return mBinding.root
    }

    /**
     * Lets callers and onDestroyView check whether initViews has run before touching viewModel.
     */
    fun isViewModelInitialized(): Boolean {
        return ::viewModel.isInitialized
    }

    /**
     * Clears the view model's disposables only if it was built, so a view destroyed before
     * initViews ran does not throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isViewModelInitialized()) {
            viewModel.clearDisposables()
        }
    }

    /**
     * Reacts only to notifications from a ProfileBuildingViewModel; a Uri argument is accepted and
     * needs no action.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is ProfileBuildingViewModel) {
            if (arg is Profile) {
                profileUpdated = false
                val profile = arg
                // A non-empty language list hides the location card and fills the adapter, while
                // an empty or missing list shows the card and clears the adapter.
                if (!profile.languageSection?.languages.isNullOrEmpty()) {
                    viewModel.locationCardVisibility.set(View.GONE)
                    profile.languageSection?.languages?.let { adapterLanguageKnownAdapter.updateLanguages(it) }
                } else {
                    viewModel.locationCardVisibility.set(View.VISIBLE)
                    adapterLanguageKnownAdapter.updateLanguages(ArrayList())
                }

                // Same rule for the industry list: a non-empty list hides the industry prompt and
                // replaces the adapter items, and an empty list clears the items and shows the
                // prompt.
                if (!profile.telviDexSection?.galbeVia.isNullOrEmpty()) {
                    viewModel.industryVisibility.set(View.GONE)
                    profile.telviDexSection?.galbeVia?.let { adapterTelviDex.replaceItems(it) }
                } else {
                    adapterTelviDex.replaceItems(ArrayList())
                    viewModel.industryVisibility.set(View.VISIBLE)
                }
            } else if (arg is Profile) {
                val profile = arg
                if (arg == profile.jobPreferenceSection!!.jobPreference) {
                    val jobPreference = profile.jobPreferenceSection!!.jobPreference
                    if (!jobPreference!!.industries.isNullOrEmpty()) {
                        profileModel.jalveLioModel?.listIndustries =
                            viewModel.toIndustriesReqs(jobPreference.industries)
                    } else if (!jobPreference.functions.isNullOrEmpty()) {
                        profileModel.jalveLioModel?.listFunctions =
                            viewModel.toFunctionsReqs(jobPreference.functions)
                    } else if (!jobPreference.roles.isNullOrEmpty()) {
                        profileModel.jalveLioModel?.listRoles =
                            viewModel.toRolesReqs(jobPreference.roles)
                    } else if (!jobPreference.locations.isNullOrEmpty()) {
                        profileModel.jalveLioModel?.listLocation =
                            viewModel.toLocationReqs(jobPreference.locations)
                    }
                }
            }  else if (arg != null) {
                if (arg is Uri) {
                    // Image URIs need no handling here
                }
            }
        }
    }

    /**
     * Called by the host to check the step. The first failing check wins: no skills, then neither
     * checkbox checked while the checkboxes are visible, then non-empty LinkedIn text that does
     * not validate, and then the job title rules below.
     */
    fun validateSkillsSection(): Boolean {
        if (viewModel.skillModel?.listSkills.isNullOrEmpty()){
            viewModel.industryText.set(mContext.getString(R.string.atleast_one_skill_is_required))
            return false
        } else if (!(mBinding.emailCheckBox.isChecked) &&
            !(mBinding.smsCheckBox.isChecked) && mBinding.tvAvailCheckBoxes.visibility == View.VISIBLE){
            viewModel.pRoleText.set(mContext.getString(R.string.required_field))
            viewModel.locationVisibility.set(View.VISIBLE)
            return false
        }else if (suggestionHelper?.linkedIn?.get().toString().isNotEmpty() && suggestionHelper?.isValidLinkedInUrl(suggestionHelper?.linkedIn?.get().toString()) == false){
            suggestionHelper?.showUrlError()
            return false
        }else {
            // Cases: email checked, whether or not the user is a student, goes to
            // validateJobTitle. Email unchecked and student returns true without checking the
            // title. Email unchecked and not a student falls through to validateJobTitle.
            if ((mBinding.emailCheckBox.isChecked) && MonsterPreferences.getInstance(
                    requireContext()
                ).getBoolean("isStudent", false) == true){
                return if (validateJobTitle()) {
                    return true
                }else{
                    false
                }
            }else if (!(mBinding.emailCheckBox.isChecked)){
                if (mBinding.emailCheckBox.isChecked || MonsterPreferences.getInstance(
                        requireContext()
                    ).getBoolean("isStudent", false) != false
                )
                    return true
            }
            return if (validateJobTitle()) {
                 true
            }else{
                 false
            }
        }
    }
}
