/*
 * Builds the job-preference step of profile building: it takes the profile model from the host
 * activity, binds a JalveLioViewModel2 to the inflated layout and checks the user's choices before
 * the host moves on. The order is fixed: onCreateView inflates mBinding, then onViewCreated runs
 * loadProfileData, which creates the model, the crop launcher and the view model, and only then
 * wires listeners and registers the fragment as an Observer. Three info icons open lazily built
 * tooltips that a scroll touch dismisses. Permission results feed the image picker, and crop
 * results go back to the view model.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import bc.JalveLioRegFragmentBinding
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import java.util.Observer
import jh.JalveLioViewModel
import jh.JalveLioViewModel2
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.github.florent37.viewtooltip.ViewTooltip
import sd.TelviDexAdapter
import td.LanguageAdapter
import we.FormValidator

/**
 * Implements java.util.Observer so observeViewModel can register this fragment, and update then
 * receives the view model's notifications.
 */
class JalveLioRegFragment2(private val autoLoad: Boolean = false) : BaseFragment(), Observer {
    private lateinit var mBinding: JalveLioRegFragmentBinding
    /**
     * Starts as an empty model and is replaced in loadProfileData only when the host is
     * ProfileBuildingActivity2 or MandatoryDetailsActivity; under any other host it stays this
     * fresh instance.
     */
    private var profileModel = ProfileBuildingModel()
    lateinit var viewModel: JalveLioViewModel2
    /**
     * Holds "registration" or "mandatoryDetails" depending on the host, or stays "" for any other
     * host; it is passed to the view model and decides whether the student availability checkboxes
     * are toggled.
     */
    private var flowType = ""
    private var profileUpdated = false
    private lateinit var adapterLanguageKnownAdapter: LanguageAdapter
    private lateinit var adapterTelviDex: TelviDexAdapter
    /**
     * Each tooltip keeps a builder, created once on first tap, and the view returned by show();
     * dismissTooltipsOnTouch closes the stored views, not the builders.
     */
    private var industryTooltip: ViewTooltip? = null
    private var industryTooltipView: ViewTooltip.TooltipView? = null
    private var industryInfoTooltip: ViewTooltip? = null
    private var industryInfoTooltipView: ViewTooltip.TooltipView? = null
    private var functionTooltip: ViewTooltip? = null
    private var functionTooltipView: ViewTooltip.TooltipView? = null
    /**
     * Assigned in loadProfileData and required by both view model constructors, so neither may run
     * before it.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>
    /**
     * Stays null until loadProfileData, which is why validateJobPreferences reaches it only
     * through safe calls.
     */
    private var suggestionHelper: FormValidator? = null
    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as AndroidX requires; this one asks for camera plus read and write storage.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onStoragePermissionsResult(permissions)
    }
    /**
     * The second permission set, camera plus READ_MEDIA_IMAGES; the view model chooses which
     * launcher to fire.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onMediaPermissionsResult(permissions)
    }

    /**
     * Clears the shared availability error first, so an error raised by validateJobPreferences
     * disappears as soon as either box is ticked.
     */
    private fun onInternshipClicked(view: View) {
        viewModel.errorMessage.set("")
        viewModel.errorVisibility.set(View.GONE)
        // jalveLioModel is non-null here, because these listeners are attached only after
        // loadProfileData has created it.
        profileModel.jalveLioModel?.isOpenForInternship = mBinding.cbInternship.isChecked
    }
    /**
     * Same as onInternshipClicked, but it records the fresher-jobs choice.
     */
    private fun onFresherJobsClicked(view: View){
        viewModel.errorMessage.set("")
        viewModel.errorVisibility.set(View.GONE)
        profileModel.jalveLioModel?.isOpenForFresherJobs = mBinding.cbFresherJobs.isChecked
    }

    /**
     * Only successful crops reach the view model; a failed or cancelled crop changes nothing here.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            viewModel.handleCropResult(result)
        } else {
            result.error
        }
    }

    /**
     * All three grants must be true; a missing key reads as null, and null == true is false, so
     * one denial or an absent entry leaves the picker closed.
     */
    private fun onStoragePermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        ) {
            viewModel.openImagePicker()
        }
    }

    /**
     * Both camera and READ_MEDIA_IMAGES must be granted before the picker opens.
     */
    private fun onMediaPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            viewModel.openImagePicker()
        }
    }

    /**
     * The parameter shadows the viewModel field; whatever is passed gets this fragment as an
     * observer.
     */
    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    private fun setupClickListeners() {
        // Any touch on the scroll view closes every open tooltip.
        mBinding.scrollView.setOnTouchListener { view, event -> dismissTooltipsOnTouch(view, event) }
        mBinding.ivIndustry.setOnClickListener { showIndustryTooltip(it) }
        mBinding.ivIndustryInfo.setOnClickListener { showIndustryInfoTooltip(it) }
        mBinding.ivFunctionInfo.setOnClickListener { showFunctionTooltip(it) }
    }

    /**
     * Returns false so the touch is not consumed and the scroll view still scrolls; tooltip views
     * that were never shown are null and skipped.
     */
    private fun dismissTooltipsOnTouch(view: View, event: MotionEvent): Boolean {
        industryTooltipView?.close()
        industryInfoTooltipView?.close()
        functionTooltipView?.close()
        viewModel.tooltipVisibility.set(View.GONE)
        return false
    }

    /**
     * Switches the icon to its selected drawable, which hideIndustryTooltip restores on dismiss.
     * location[1] is the icon's top on screen: with a screen height of 2000, an icon at y=1200 is
     * past 1000 and gets TOP, while one at y=400 gets BOTTOM.
     */
    private fun showIndustryTooltip(btnSettings: View) {
        mBinding.ivIndustry.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        mBinding.ivIndustry.getLocationOnScreen(location)
        val position = if (location[1] > getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        // The builder is made once and reused, so later taps only recompute the position.
        if (industryTooltip == null){
            industryTooltip = ViewTooltip.on(this, mBinding.ivIndustry)
            .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
            .clickToHide(true)
            .distanceWithView(dpToPx(8, requireContext()))
            .autoHide(false, 0L)
            .position(position)
            .text(resources.getString(R.string.industry_tooltip_msg))
        }
        // Set on every tap, replacing the previous listener, so a dismiss always resets the icon
        // and the overlay flag.
        industryTooltip?.setOnDismissListener(object : ViewTooltip.OnDismissListener{
            override fun onDismiss(tooltip: View) {
                hideIndustryTooltip(tooltip)
            }

        })

        // Shows only when not already showing, so repeated taps don't stack tooltips; the position
        // is reapplied because the icon may have scrolled since the builder was made.
        industryTooltip?.takeIf { !it.isShowing }?.let { tooltip ->
            tooltip.position(position)
            viewModel.tooltipVisibility.set(View.VISIBLE)
            industryTooltipView = tooltip.show()
        }
        // Writes the message into the custom layout's tvText; if the tooltip was already showing,
        // this refreshes the view stored by the earlier show().
        industryTooltipView?.findViewById<TextView>(R.id.tvText)?.apply {
            text = resources.getString(R.string.industry_tooltip_msg)
        }
    }

    /**
     * Hides the overlay state and returns the industry icon to its unselected drawable.
     */
    private fun hideIndustryTooltip(view: View) {
            viewModel.tooltipVisibility.set(View.GONE)
            mBinding.ivIndustry.setImageResource(R.drawable.ic_info)

    }

    /**
     * Works like showIndustryTooltip, anchored on ivIndustryInfo, and it also shows the
     * industry_tooltip_msg string.
     */
    private fun showIndustryInfoTooltip(btnSettings: View) {
        mBinding.ivIndustryInfo.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        mBinding.ivIndustryInfo.getLocationOnScreen(location)
        val position = if (location[1] > getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        if (industryInfoTooltip == null){
            industryInfoTooltip = ViewTooltip.on(this, mBinding.ivIndustryInfo)
            .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
            .clickToHide(true)
            .distanceWithView(dpToPx(8, requireContext()))
            .autoHide(false, 0L)
            .position(position)
            .text(resources.getString(R.string.industry_tooltip_msg))
        }
        industryInfoTooltip?.setOnDismissListener(object : ViewTooltip.OnDismissListener{
            override fun onDismiss(tooltip: View) {
                hideIndustryInfoTooltip(tooltip)
            }

        })

        industryInfoTooltip?.takeIf { !it.isShowing }?.let { tooltip ->
            tooltip.position(position)
            viewModel.tooltipVisibility.set(View.VISIBLE)
            industryInfoTooltipView = tooltip.show()
        }

        industryInfoTooltipView?.findViewById<TextView>(R.id.tvText)?.apply {
            text = resources.getString(R.string.industry_tooltip_msg)
        }
    }

    private fun hideIndustryInfoTooltip(view: View) {
            viewModel.tooltipVisibility.set(View.GONE)
            mBinding.ivIndustryInfo.setImageResource(R.drawable.ic_info)
    }

    /**
     * Works like the industry tooltips, anchored on ivFunctionInfo with the function message.
     */
    private fun showFunctionTooltip(btnSettings: View) {
        mBinding.ivFunctionInfo.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        mBinding.ivFunctionInfo.getLocationOnScreen(location)
        val position = if (location[1] > getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        if (functionTooltip == null){
            functionTooltip = ViewTooltip.on(this, mBinding.ivFunctionInfo)
            .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
            .clickToHide(true)
            .autoHide(false, 0L)
            .distanceWithView(dpToPx(8, requireContext()))
            .position(position)
            .text(resources.getString(R.string.function_tooltip_msg))
        }
        functionTooltip?.setOnDismissListener(object : ViewTooltip.OnDismissListener{
            override fun onDismiss(tooltip: View) {
                hideFunctionTooltip(tooltip)
            }

        })
        functionTooltip?.takeIf { !it.isShowing }?.let { tooltip ->
            tooltip.position(position)
            viewModel.tooltipVisibility.set(View.VISIBLE)
            functionTooltipView = tooltip.show()
        }

        functionTooltipView?.findViewById<TextView>(R.id.tvText)?.apply {
            text = resources.getString(R.string.function_tooltip_msg)
        }
    }

    /**
     * Hides the overlay state and returns the function icon to its unselected drawable.
     */
    private fun hideFunctionTooltip(view: View) {
            viewModel.tooltipVisibility.set(View.GONE)
            mBinding.ivFunctionInfo.setImageResource(R.drawable.ic_info)
    }

    /**
     * Runs on every onResume, so each return to this screen logs a screen view plus a "landing"
     * event tagged with the previous screen name.
     */
    private fun trackScreenEvent() {
        ScreenTracker.trackScreen("REGISTER_JOB_PREFERENCE_SCREEN")

        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"

        AnalyticsTracker.EventTracker.getInstance(appContext).trackEvent(
            appContext,
            "REGISTER_JOB_PREFERENCE",
            eventDataModel,
            "REGISTER_JOB_PREFERENCE_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
    }

    /**
     * Sets the view model's job-title error and returns false when no title is selected; on
     * success it returns true without clearing an earlier error.
     */
    private fun validateJobTitle(): Boolean {
        return if (viewModel.selectedJobTitles.isEmpty()) {
            viewModel.jobTitleErrorMessage.set(appContext.getString(R.string.please_select_preferred_job_title))
            false
        } else {
            true
        }
    }

    /**
     * Chooses the host's profile model, trims four comma lists, ensures a JalveLioModel exists,
     * registers the crop launcher, builds and binds the view model, composes the pt summary, maps
     * saved gender and job type to radio ids, sets the student section and attaches the checkbox
     * listeners.
     */
    private fun loadProfileData() {
        // Stays "" if anything in the prefs block below throws, and that empty text is still
        // written to pt.
        var pt = ""
        suggestionHelper = FormValidator(requireContext())
        if (activity is ProfileBuildingActivity2) {
            profileModel = (activity as ProfileBuildingActivity2).profileModel
            flowType = "registration"
        } else if (activity is MandatoryDetailsActivity) {
            profileModel = (activity as MandatoryDetailsActivity).profileBuildingModel
            flowType = "mandatoryDetails"
        }

        // trim then trimEnd(',') strips the trailing comma left by a joined list: "Sales,
        // Marketing, " becomes "Sales, Marketing," and then "Sales, Marketing".
        profileModel.jalveLioModel?.let {
            if (!it.function.get().isNullOrEmpty()) {
                it.function.set(
                    it.function.get().toString().trim().trimEnd(',')
                )
            }
        }

        profileModel.jalveLioModel?.let {
            if (!it.pi.get().isNullOrEmpty()) {
                it.pi.set(it.pi.get().toString().trim().trimEnd(','))
            }
        }

        profileModel.jalveLioModel?.let {
            if (!it.locationsText.get().isNullOrEmpty()) {
                it.locationsText.set(
                    it.locationsText.get().toString().trim().trimEnd(',')
                )
            }
        }

        profileModel.jalveLioModel?.let {
            if (!it.role.get().isNullOrEmpty()) {
                it.role.set(
                    it.role.get().toString().trim().trimEnd(',')
                )
            }
        }

        // This must come before the view model is built, because the constructor below
        // dereferences jalveLioModel with !!. The trims above run only when a model already
        // existed.
        if (profileModel.jalveLioModel == null) {
            profileModel.jalveLioModel = JalveLioModel()
        }

        // Registered here, not as a field, yet still before both places that construct the view
        // model and need cropImage.
        cropImage = registerForActivityResult(CropImageContract()) { result ->
            onCropResult(result)
        }

        // Gets the jalveLioModel, all three launchers and flowType; binding it to the layout lets
        // its observable fields drive the views.
        viewModel = JalveLioViewModel2(
            appContext,
            profileModel.jalveLioModel!!,
            cameraPermissionLauncher,
            mediaPermissionLauncher,
            cropImage,
            flowType
        )
        mBinding.viewModel = viewModel
        viewModel.loadDefaults()
            try {
                // Any exception in this block, for example get(0) on an empty education or
                // employment list, is caught below and leaves pt at "".
                val prefsHelper = PrefsHelper.getInstance(appContext)
                val locationName = prefsHelper.getString("userLocationSignUp", "")!!

                // Fresher text names the qualification and institute only when the institute field
                // is visible, e.g. "Fresher with <qualification> from <institute> living in
                // <city>"; otherwise it is just "Fresher living in <city>".
                if (prefsHelper.getBoolean("isFresher", false)!!) {
                    val educationModel = profileModel.educationModel?.get(0)

                    if (educationModel?.isVisibleInstituteName?.get() == View.VISIBLE) {
                        pt = "Fresher with ${educationModel?.highestQualification?.get()} " +
                                "from ${educationModel?.instituteName?.get()} living in $locationName"
                    } else {
                        pt = "Fresher living in $locationName"
                    }

                } else {
                    // Experienced text, e.g. "Designer at <company> having 2 yrs. 6 months work
                    // experience currently living in <city>", uses the first employment entry.
                    val employmentModel = profileModel.employmentModel?.get(0)
                    pt = "${employmentModel?.jobTitle?.get()} at ${employmentModel?.company?.get()} " +
                            "having ${employmentModel?.yearsInt?.get()} yrs. ${employmentModel?.monthsint?.get()} " +
                            "months work experience currently living in $locationName"
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        profileModel.jalveLioModel?.pt?.set(pt)

        // Maps the saved gender UUID to a radio button id; an unknown UUID leaves genderViewId
        // unchanged, while an empty selection sets 0, which matches no resource id, so no button
        // is checked.
        if (profileModel.jalveLioModel?.genderSelection?.get()?.isNotEmpty() == true) {
            if (profileModel.jalveLioModel?.genderSelectionID?.get() == appContext.getString(R.string.gender_male_uuid)) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbMale)
            } else if (profileModel.jalveLioModel?.genderSelectionID?.get() == appContext.getString(R.string.gender_female_uuid)) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbFemale)
            } else if (profileModel.jalveLioModel?.genderSelectionID?.get() == appContext.getString(R.string.gender_notspecify_uuid)) {
                profileModel.jalveLioModel?.genderViewId?.set(R.id.rbOthers)
            }
        } else {
            profileModel.jalveLioModel?.genderViewId?.set(0)
        }

        // Matches the job type against localized strings, so a value saved under another locale
        // falls through and keeps its current view id.
        if (!profileModel.jalveLioModel?.jobType?.get().isNullOrEmpty()) {
            if (profileModel.jalveLioModel?.jobType?.get() == appContext.getString(R.string.permanent)) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbPermanent)
            } else if (profileModel.jalveLioModel?.jobType?.get() == appContext.getString(R.string.temporary_contract)) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbTC)
            } else if (profileModel.jalveLioModel?.jobType?.get() == appContext.getString(R.string.both)) {
                profileModel.jalveLioModel?.jobTypeViewId?.set(R.id.rbBoth)
            }
        } else {
            profileModel.jalveLioModel?.jobTypeViewId?.set(0)
        }

        // The availability checkboxes are set only in the registration flow; elsewhere they keep
        // the layout's default visibility.
        if (flowType == "registration") {

            if (PrefsHelper.getInstance(requireContext()).getBoolean("isStudent", false) == true) {
                mBinding.tvAvailLabel.visibility = View.VISIBLE
                mBinding.tvAvailCheckBoxes.visibility = View.VISIBLE
            } else {
                mBinding.tvAvailLabel.visibility = View.GONE
                mBinding.tvAvailCheckBoxes.visibility = View.GONE
            }
        }

        // Attached last so the handlers always find a jalveLioModel.
        mBinding.cbInternship.setOnClickListener { onInternshipClicked(it) }
        mBinding.cbFresherJobs.setOnClickListener { onFresherJobsClicked(it) }
    }

    /**
     * This needs cropImage and a non-null jalveLioModel, so it throws if called before
     * loadProfileData has run. Whenever it returns, it returns true.
     */
    fun initViewModelIfNeeded(): Boolean {
        if (!::viewModel.isInitialized) {
            viewModel = JalveLioViewModel2(
                appContext,
                profileModel.jalveLioModel!!,
                cameraPermissionLauncher,
                mediaPermissionLauncher,
                cropImage,
                flowType
            )
            mBinding.viewModel = viewModel
        }
        return ::viewModel.isInitialized
    }

    /**
     * Lets callers test readiness without touching the lateinit field and risking
     * UninitializedPropertyAccessException.
     */
    fun isViewModelReady(): Boolean {
        return ::viewModel.isInitialized
    }

    /**
     * Checks run in order and the first failure returns false: skills, then availability, then
     * typed suggestion text, then the job title. A student with fresher jobs unticked passes
     * without a title, while a student with it ticked, or any non-student, needs at least one
     * title. The field is read directly, so this must run after loadProfileData.
     */
    fun validateJobPreferences(): Boolean {
        // Check skills (mandatory)
        val hasSkills = viewModel.skillModel?.listSkills?.isNotEmpty() == true

        if (!hasSkills) {
            viewModel.skillErrorMessage.set(appContext.getString(R.string.atleast_one_skill_is_required))
            return false
        }

        // basic internship open-check (only if tvAvailCheckBoxes visible)
        if (mBinding.cbFresherJobs.isChecked.not() && mBinding.cbInternship.isChecked.not()) {
            // The availability rule applies only while the checkbox block is visible, so
            // non-students, whose block is hidden, skip it.
            if (mBinding.tvAvailCheckBoxes.visibility == View.VISIBLE) {
                viewModel.errorMessage.set(appContext.getString(R.string.required_field))
                viewModel.errorVisibility.set(View.VISIBLE)
                return false
            }
        }

        // Typed input that is not a valid suggestion blocks continuing
        if (suggestionHelper?.inputField?.get().toString().isNotEmpty()) {
            suggestionHelper?.let {
                // When the typed text is not a valid suggestion, the suggestion list is shown
                // again and continuing is blocked.
                if (!it.isValid(it.inputField?.get().toString())) {
                    suggestionHelper?.showSuggestions()
                    return false
                }
            }
        }

        if (PrefsHelper.getInstance(requireContext())
                .getBoolean("isStudent", false) == true
        ) {
            if (mBinding.cbFresherJobs.isChecked) {
                return validateJobTitle()
            }
        }

        if (!mBinding.cbFresherJobs.isChecked) {
            if (mBinding.cbFresherJobs.isChecked && true) {
                return true
            } else if (PrefsHelper.getInstance(requireContext())
                    .getBoolean("isStudent", false) != false
            ) {
                return true
            }
        }

        return validateJobTitle()
    }

    /**
     * Handles a Profile argument by refreshing the language and TelviDex lists. A null or empty
     * section clears the adapter and makes the matching placeholder visible, and a non-empty one
     * hides the placeholder and shows the items.
     */
    override fun update(o: Observable?, arg: Any?) {
        // Only notifications from a JalveLioViewModel are handled.
        if (o is JalveLioViewModel) {
            if (arg is Profile) {
                profileUpdated = false
                val data: Profile
                data = arg
                if (data.LanguageSection?.languages != null && data.LanguageSection!!.languages!!
                        .isNotEmpty()
                ) {
                    viewModel.let {
                        it.languageVisibility.set(View.GONE)
                        if (data.LanguageSection?.languages != null)
                            adapterLanguageKnownAdapter.items = data.LanguageSection!!.languages!!
                    }
                } else {
                    viewModel.let {
                        it.languageVisibility.set(View.VISIBLE)
                        adapterLanguageKnownAdapter.items = arrayListOf()
                    }
                }
                if (data.TelviDexSection?.galbeVia != null && data.TelviDexSection!!.galbeVia!!
                        .isNotEmpty()
                ) {
                    viewModel.let {
                        it.telviDexVisibility.set(View.GONE)
                        if (data.TelviDexSection?.galbeVia != null)
                            adapterTelviDex.items = data.TelviDexSection!!.galbeVia!!
                    }
                } else {
                    viewModel.let {
                        adapterTelviDex.items = arrayListOf()
                        it.telviDexVisibility.set(View.VISIBLE)
                    }
                }
            } else if (arg is Profile) {
                val data: Profile
                data = arg
                if ((arg as Any) == data.jobPreferenceSection!!.jobPreference) {
                    val jobPreference = data.jobPreferenceSection!!.jobPreference
                    if (jobPreference!!.industries != null && jobPreference.industries!!
                            .isNotEmpty()
                    ) {
                        profileModel.jalveLioModel?.listIndustries =
                            viewModel.mapIndustries(jobPreference.industries)
                    } else if (jobPreference.functions != null && jobPreference.functions!!
                            .isNotEmpty()
                    ) {
                        profileModel.jalveLioModel?.listFunctions =
                            viewModel.mapFunctions(jobPreference.functions)
                    } else if (jobPreference.roles != null && jobPreference.roles!!.isNotEmpty()) {
                        profileModel.jalveLioModel?.listRoles =
                            viewModel.mapRoles(jobPreference.roles)
                    } else if (jobPreference.locations != null && jobPreference.locations!!
                            .isNotEmpty()
                    ) {
                        profileModel.jalveLioModel?.listLocation =
                            viewModel.mapLocations(jobPreference.locations)
                    }
                }
            } else if (arg != null) {
                val isImageUri = arg is Uri
            }
        }
    }

    /**
     * Every result goes to the view model, which sorts it by request code; viewModel must already
     * be built by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts the screen once per fragment creation, while trackScreenEvent fires on every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.EventTracker.getInstance(appContext)
            .startScreen("REGISTER_JOB_PREFERENCE_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // mBinding is set only here, so everything that touches the binding has to run after
        // onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_prefs_reg_v2, container,false)
        return mBinding.root
    }

    /**
     * Guarded because the view model is never built if the view was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.release()
        }
    }

    override fun onResume() {
        super.onResume()

        trackScreenEvent()
    }

    /**
     * Closes the view model's active tooltip, hides the overlay and drops both popup references,
     * so nothing stale is still attached when the screen returns.
     */
    override fun onStop() {
        super.onStop()
        try {
            viewModel.activeTooltip?.close()
            viewModel.tooltipVisibility.set(View.GONE)
            viewModel.industryPopup = null
            viewModel.functionPopup = null
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * loadProfileData must run first, because observeViewModel reads viewModel and the listeners
     * set next reach viewModel when they fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadProfileData()
        setupClickListeners()
        observeViewModel(viewModel)
    }
}
