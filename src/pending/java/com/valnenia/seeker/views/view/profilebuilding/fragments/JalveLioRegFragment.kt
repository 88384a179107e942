/*
 * Drives the job-preference step of profile building, hosted by either ProfileBuildingActivity2 or
 * MandatoryDetailsActivity. setupViews borrows the host's shared ProfileBuildingModel, tidies its
 * stored texts, and builds a JobPrefsViewModel around it with the permission and crop launchers.
 * It then binds the view model to the layout, composes the pt summary string and maps stored
 * gender and job-type values to radio-button ids. The fragment observes the view model as a
 * java.util.Observer, and update refreshes the language and galbeVia lists whenever a Profile is
 * pushed. Three info icons open cached tooltips, and the host calls validateForm to check the step
 * before moving on.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.Manifest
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
import bindings.FragmentJobPrefsRegBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ViewUtils
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.balloon.listeners.TooltipUtils
import galbevia.TelviDexAdapter
import languages.LanguageAdapter
import com.github.florent37.viewtooltip.ViewTooltip
import validators.FormValidator
import viewmodels.JobPrefsViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * isMandatory matters only when the host is MandatoryDetailsActivity, where it decides whether
 * mandatoryDetailsView is shown; under ProfileBuildingActivity2 that view is always hidden.
 */
class JalveLioRegFragment(private val isMandatory: Boolean = false) : BaseFragment(), Observer {

      /**
       * Assigned in onCreateView, so any use before the view is inflated throws
       * UninitializedPropertyAccessException.
       */
      private lateinit var mBinding: FragmentJobPrefsRegBinding

      /**
       * Assigned only in setupViews; callers that may run earlier (onDestroy) check
       * isViewModelInitialized first.
       */
      lateinit var viewModel: JobPrefsViewModel
      private lateinit var adapterLanguageKnownAdapter:LanguageAdapter
      private lateinit var adapterTelviDex:TelviDexAdapter
      /**
       * Reset to false whenever update receives a Profile from the view model.
       */
      private var profileUpdating = false


      /**
       * Each tooltip keeps two references: the builder, cached so later clicks reuse it, and the
       * TooltipView returned by show(), kept so the content touch listener can close it.
       */
      private var industryTooltip: ViewTooltip?=null
      private var industryTooltipView: ViewTooltip.TooltipView?=null

      private var industryTooltipAlt: ViewTooltip?=null
      private var industryTooltipAltView: ViewTooltip.TooltipView?=null

      private var functionTooltip: ViewTooltip?=null
      private var functionTooltipView: ViewTooltip.TooltipView?=null
      /**
       * Becomes "registration" or "mandatoryDetails" in setupViews depending on the host, stays
       * empty for any other host, and is passed to the view model.
       */
      private var flowType = ""

      /**
       * Replaced in setupViews by the host activity's own model, so every write below lands in the
       * activity's copy; this default instance survives only when the host is neither known
       * activity.
       */
      private var profileModel:ProfileBuildingModel = ProfileBuildingModel()
      private var validator: FormValidator? = null

      /**
       * Registered in a field initialiser, which runs at construction, before the fragment is
       * created, as registerForActivityResult requires; the results are checked in
       * onStoragePermissionResult.
       */
      private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
          registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                onStoragePermissionResult(permissions)
          }
      /**
       * Same pattern for the newer media permission set; which launcher is actually used is
       * decided inside JobPrefsViewModel.
       */
      private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
          registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                onMediaPermissionResult(permissions)
          }
      /**
       * Assigned in setupViews and handed to the view model, which starts the crop flow; results
       * return through onImageCropResult.
       */
      private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Fires once per fragment creation, whereas trackScreenView in onResume fires on every
            // return to the screen.
            AnalyticsTracker.getInstance(appContext)
                .fireScreenViewEvent("REGISTER_JOB_PREFERENCE_SCREEN")
      }


      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflate the layout for this fragment
            mBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_job_prefs_reg, container, false)
            return mBinding.root
      }

      override fun onDestroy() {
            super.onDestroy()
            // The check matters because viewModel is assigned only in setupViews, so a fragment
            // destroyed before its view was created would otherwise throw here.
            if (isViewModelInitialized()){
                  viewModel.release()
            }
      }

      override fun onResume() {
            super.onResume()
            trackScreenView()
      }

      override fun onStop() {
            super.onStop()
            try {
                  // Closes any tooltip the view model is showing, hides its text view and drops
                  // both references, so the next request builds a fresh tooltip; any exception,
                  // including reading an unassigned viewModel, is swallowed by the catch.
                  if (viewModel.tooltipView != null) viewModel.tooltipView!!.close()
                  viewModel.tooltipTextViewVisibility.set(View.GONE)
                  viewModel.tooltip = null
                  viewModel.tooltipView = null

            }catch (e:Exception){

            }
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Order matters: setupViews creates viewModel, and both setupTooltips and
            // observeViewModel dereference it.
            setupViews()
            setupTooltips()
            observeViewModel(viewModel)


      }

      private fun setupViews() {

            validator = FormValidator(requireContext())

            // The host type decides which shared model is edited and which flowType the view model
            // gets.
            if(activity is ProfileBuildingActivity2){
                profileModel = (activity as ProfileBuildingActivity2).profileModel
                flowType = "registration"
                mBinding.mandatoryDetailsView.visibility= View.GONE
            }else if(activity is MandatoryDetailsActivity){
                profileModel = (activity as MandatoryDetailsActivity).profileBuildingModel
                flowType = "mandatoryDetails"
                if(isMandatory){
                      mBinding.mandatoryDetailsView.visibility= View.VISIBLE
                }else{
                      mBinding.mandatoryDetailsView.visibility= View.GONE
                }

            }
            // These four blocks strip surrounding whitespace and then every trailing comma from
            // the stored texts, so " Sales, Marketing, " becomes "Sales, Marketing"; a value such
            // as "A, ," only loses its final commas and keeps the inner space, giving "A, ".
            if(profileModel.jalveLioModel != null){
                 if(!profileModel.jalveLioModel!!.function.get().isNullOrEmpty()){
                       profileModel.jalveLioModel!!.function.set(profileModel.jalveLioModel!!.function.get().toString().trim().trimEnd(','))
                 }
            }
            if(profileModel.jalveLioModel != null){
                  if(!profileModel.jalveLioModel!!.pi.get().isNullOrEmpty()){
                        profileModel.jalveLioModel!!.pi.set(profileModel.jalveLioModel!!.pi.get().toString().trim().trimEnd(','))
                  }
            }
            if(profileModel.jalveLioModel != null){
                  if(!profileModel.jalveLioModel!!.locationsText.get().isNullOrEmpty()){
                        profileModel.jalveLioModel!!.locationsText.set(profileModel.jalveLioModel!!.locationsText.get().toString().trim().trimEnd(','))
                  }
            }
            if(profileModel.jalveLioModel != null){
                  if(!profileModel.jalveLioModel!!.role.get().isNullOrEmpty()){
                        profileModel.jalveLioModel!!.role.set(profileModel.jalveLioModel!!.role.get().toString().trim().trimEnd(','))
                  }
            }

            // Guarantees a non-null jalveLioModel, which the !! on the view model constructor
            // below relies on.
            if(profileModel.jalveLioModel==null) profileModel.jalveLioModel = JalveLioModel()

            cropImage =
                registerForActivityResult(CropImageContract()) {
                      onImageCropResult(it)
                }


            mBinding.linkedInUrlLayout.setValidator(validator)

            // The view model receives the shared jalveLioModel, both permission launchers, the
            // crop launcher and flowType; it is bound to the layout before loadData runs.
            viewModel = JobPrefsViewModel(appContext, profileModel.jalveLioModel!!, storagePermissionLauncher, mediaPermissionLauncher, cropImage, flowType)
            mBinding.viewModel = viewModel
            viewModel.loadData()

            // pt is built from SharedPreferences flags and the first education or employment
            // entry; if anything inside the try throws, it stays empty.
            var pt=""

            try {
                  // ll is read from the "userLocationSignUp" preference with an empty default.
                  val ll = PrefsHelper.getInstance(appContext).getString("userLocationSignUp", "")!!
                  val isFresher=PrefsHelper.getInstance(appContext).getBoolean("isFresher", false)!!
                  if(isFresher){
                        var educationModel: EducationModel? = null
                        if(profileModel.educationModel!=null){
                              // Indexing [0] throws on an empty list; the catch below then leaves
                              // pt empty.
                              educationModel=profileModel.educationModel!![0]
                        }
                        // The qualification and institute appear only when isVisibleInstituteName
                        // is View.VISIBLE; otherwise a fresher gets the short "Fresher living in
                        // …" text.
                        if(educationModel!=null && educationModel.isVisibleInstituteName!=null && educationModel.isVisibleInstituteName.get()==View.VISIBLE){
                              pt="Fresher with " +educationModel!!.highestQualification.get()+ " from " +educationModel!!.instituteName.get()+ " living in $ll"
                        }else{
                              pt="Fresher living in $ll"
                        }
                  }else{
                        var employmentModel: EmploymentModel? = null
                        if(profileModel.employmentModel!=null){
                              employmentModel=profileModel.employmentModel!![0]
                        }
                        // For example, jobTitle "Analyst", company "C", yearsInt 2, monthsint 3
                        // and ll "Pune" give "Analyst at C having 2 yrs. 3 months work experience
                        // currently living in Pune".
                        pt=(employmentModel?.jobTitle?.get() + " at " + employmentModel?.company?.get() + " having "
                            + employmentModel?.yearsInt?.get() + " yrs. " + employmentModel?.monthsint?.get() + " months work experience currently living" +
                            " in $ll")
                  }
            }catch (ex:Exception){
                  ex.printStackTrace()
            }
            // Written even when pt is still empty after a failure above.
            profileModel.jalveLioModel?.pt?.set(pt)

            // The stored gender id is matched against three resource strings to pick a radio
            // button; an empty selection sets 0, and an id matching none of them leaves
            // genderViewId unchanged.
            if (!profileModel.jalveLioModel?.genderSelection?.get().isNullOrEmpty()) {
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

            // jobType is compared with localised resource strings, so a value saved under another
            // locale's wording matches none of the branches and the radio id is left as it was.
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

            // Only the registration flow toggles the availability checkboxes, based on the
            // "isStudent" preference; other flows keep the layout's own visibility, which
            // validateForm later reads through tvAvailCheckBoxes.
            if(flowType== "registration"){
                 if((PrefsHelper.getInstance(requireContext()).getBoolean("isStudent",false)) ==true){
                       mBinding.layoutAvailCheckBoxes.visibility= View.VISIBLE
                       mBinding.tvAvailCheckBoxes.visibility= View.VISIBLE
                 }else{
                       mBinding.layoutAvailCheckBoxes.visibility= View.GONE
                       mBinding.tvAvailCheckBoxes.visibility= View.GONE
                 }
            }
            mBinding.cbOpenForInternship.setOnClickListener { v ->
                  onInternshipCheckChanged(v)
            }
            mBinding.cbOpenForFresherJobs.setOnClickListener { v ->
                  onFresherJobsCheckChanged(v)
            }
            mBinding.linkedInUrlLayout.tvKnowMore.setOnClickListener { v ->
                  showLinkedInKnowMore(v)
            }
            mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener { v ->
                  showLinkedInTooltip(v)
            }

      }

      private fun onInternshipCheckChanged(view: View) {
            // Clears the "required" error that validateForm raises when neither checkbox is
            // ticked, then copies the checkbox state into the model.
            viewModel.employmentError.set("")
            viewModel.employmentErrorVisibility.set(View.GONE)
            profileModel.jalveLioModel?.isOpenForInternship = mBinding.cbOpenForInternship.isChecked
      }

      private fun onFresherJobsCheckChanged(view: View) {
            // Same as the internship handler, for the fresher-jobs flag.
            viewModel.employmentError.set("")
            viewModel.employmentErrorVisibility.set(View.GONE)
            profileModel.jalveLioModel?.isOpenForFresherJobs = mBinding.cbOpenForFresherJobs.isChecked
      }

      private fun showLinkedInKnowMore(view:View){
            val bottomSheet = BottomsheetLinkedinKnowMore()
            // Assumes the context is a BaseActivity; any other host makes this cast throw
            // ClassCastException.
            bottomSheet.show((requireContext() as BaseActivity).supportFragmentManager, "bottomsheet")
      }

      private fun showLinkedInTooltip(view:View){
            // validator is assigned in setupViews before this listener is attached, so the !!
            // holds once the view exists.
            TooltipUtils.showTooltip(mBinding.linkedInUrlLayout.tooltipLinkedIn, validator!!.tooltipText)
      }

      private fun onImageCropResult(result: CropImageView.CropResult) {
            // When result.k() is true, the result is passed to viewModel.onCropResult; otherwise
            // only result.c() is called on it.
            if (result.k()) {
                  viewModel.onCropResult(result)
            } else {
                  result.c()
            }
      }

      private fun onStoragePermissionResult(permissions: Map<String, Boolean>) {
            // All three permissions must be granted; a key missing from the map reads as null,
            // which fails == true, and a denial triggers nothing.
            if (permissions[Manifest.permission.CAMERA] == true &&
                permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
            ) {
                  viewModel.onPermissionsGranted()
            }
      }

      private fun onMediaPermissionResult(permissions: Map<String, Boolean>) {
            // The media variant requires both CAMERA and READ_MEDIA_IMAGES before notifying the
            // view model.
            if (permissions[Manifest.permission.CAMERA] == true &&
                permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
            ) {
                  viewModel.onPermissionsGranted()
            }
      }

      private fun observeViewModel(observable: Observable) {
            // After this call, notifyObservers in the view model reaches update below.
            observable.addObserver(this)
      }

      override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            // Requests delivered through the legacy result API are forwarded unchanged to the view
            // model.
            viewModel.onActivityResult(requestCode, resultCode, intent)
      }

      private fun setupTooltips() {
            // Touching the content closes any open tooltip
            mBinding.layoutContent.setOnTouchListener { v, _ ->
                  industryTooltipView?.let { it.close() }
                  // The listener returns true, so touches reaching layoutContent are consumed
                  // after the tooltips are closed.
                  industryTooltipAltView?.let { it.close() }
                  functionTooltipView?.let { it.close() }
                  viewModel.tooltipTextViewVisibility.set(View.GONE)
                  true
            }
            mBinding.ivIndustryInfo.setOnClickListener { v ->
                  showIndustryTooltip(v)
            }
            mBinding.ivIndustryAltInfo.setOnClickListener { v ->
                  onIndustryAltInfoClick(v)
            }
            mBinding.ivFunctionInfo.setOnClickListener { v ->
                  onFunctionInfoClick(v)
            }
      }

      private fun showIndustryTooltip(view: View) {
            mBinding.ivIndustryInfo.setImageResource(R.drawable.ic_info_sel)
            val location = IntArray(2)
            mBinding.ivIndustryInfo.getLocationOnScreen(location)

            // Opens above the icon when the icon sits in the lower half of the screen; with a
            // screen height of 2000, an icon at y 1200 gets TOP and one at y 600 gets BOTTOM.
            val position: ViewTooltip.Position =
                if (location[1] > ViewUtils.getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM

            // The builder is created only on the first click through the elvis operator; later
            // clicks reuse it, updating only its position.
            industryTooltip = industryTooltip ?: ViewTooltip.on(this, mBinding.ivIndustryInfo)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true).corner(ViewUtils.dpToPx(8, requireContext())).autoHide(false, 0)
                .position(position)
                .text(resources.getString(R.string.industry_tooltip_msg))

            // Re-registered on every click, so hiding always resets the icon and the shared text
            // visibility.
            industryTooltip?.onHide { v ->
                  dismissIndustryTooltip(v)
            }

            industryTooltip?.let {
                  // A tooltip already on screen is not shown again; otherwise its position is
                  // refreshed, because the icon may have scrolled since the builder was made.
                  if (!it.isShowing()) {
                        industryTooltip?.position(position)
                        viewModel.tooltipTextViewVisibility.set(View.VISIBLE)
                        industryTooltipView = industryTooltip?.show()
                  }
            }

            // The message is written into the custom layout's tvText after showing; if no view was
            // ever returned, this is skipped.
            val v1 = industryTooltipView?.findViewById<TextView>(R.id.tvText)
            v1?.text = resources.getString(R.string.industry_tooltip_msg)
      }

      private fun dismissIndustryTooltip(view: View) {
            viewModel.tooltipTextViewVisibility.set(View.GONE)
            mBinding.ivIndustryInfo.setImageResource(R.drawable.ic_info)
      }

      private fun onIndustryAltInfoClick(view: View) {
            mBinding.ivIndustryAltInfo.setImageResource(R.drawable.ic_info_sel)
            val location = IntArray(2)
            mBinding.ivIndustryAltInfo.getLocationOnScreen(location)
            val position: ViewTooltip.Position =
                if (location[1] > ViewUtils.getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM

            // Same flow as the industry tooltip, anchored to the alternate icon and showing the
            // same industry message.
            industryTooltipAlt = industryTooltipAlt ?: ViewTooltip.on(this, mBinding.ivIndustryAltInfo)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true).corner(ViewUtils.dpToPx(8, requireContext())).autoHide(false, 0)
                .position(position)
                .text(resources.getString(R.string.industry_tooltip_msg))

            industryTooltipAlt?.onHide { v ->
                  dismissIndustryAltTooltip(v)
            }

            industryTooltipAlt?.let {
                  if (!it.isShowing()) {
                        industryTooltipAlt?.position(position)
                        viewModel.tooltipTextViewVisibility.set(View.VISIBLE)
                        industryTooltipAltView = industryTooltipAlt?.show()
                  }
            }
            val v1 = industryTooltipAltView?.findViewById<TextView>(R.id.tvText)
            v1?.text = resources.getString(R.string.industry_tooltip_msg)
      }

      private fun dismissIndustryAltTooltip(view: View) {
            viewModel.tooltipTextViewVisibility.set(View.GONE)
            mBinding.ivIndustryAltInfo.setImageResource(R.drawable.ic_info)
      }

      private fun onFunctionInfoClick(view: View) {
            mBinding.ivFunctionInfo.setImageResource(R.drawable.ic_info_sel)
            val location = IntArray(2)
            mBinding.ivFunctionInfo.getLocationOnScreen(location)
            val position: ViewTooltip.Position =
                if (location[1] > ViewUtils.getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM

            // Same flow again for the function icon, using the function message.
            functionTooltip = functionTooltip ?: ViewTooltip.on(this, mBinding.ivFunctionInfo)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true).autoHide(false, 0).corner(ViewUtils.dpToPx(8, requireContext())).position(position)
                .text(resources.getString(R.string.function_tooltip_msg))

            functionTooltip?.onHide { v ->
                  dismissFunctionTooltip(v)
            }

            functionTooltip?.let {
                  if (!it.isShowing()) {
                        functionTooltip?.position(position)
                        viewModel.tooltipTextViewVisibility.set(View.VISIBLE)
                        functionTooltipView = functionTooltip?.show()

                  }
            }
            val v1 = functionTooltipView?.findViewById<TextView>(R.id.tvText)
            v1?.text = resources.getString(R.string.function_tooltip_msg)
      }

      private fun dismissFunctionTooltip(
          view: View
      ) {
            viewModel.tooltipTextViewVisibility.set(View.GONE)
            mBinding.ivFunctionInfo.setImageResource(R.drawable.ic_info)
      }

      override fun update(observable: Observable?, args: Any?) {
            // Only Profile notifications from JobPrefsViewModel refresh the lists; for each list,
            // a non-empty list from the profile hides the empty placeholder and fills the adapter,
            // while a null or empty one clears the adapter and shows the placeholder.
            if (observable is JobPrefsViewModel) {
                  if (args != null && args is Profile) {
                        profileUpdating = false
                        if (!args.languageSection?.languages.isNullOrEmpty()) {
                              viewModel.emptyLanguagesVisibility.set(View.GONE)
                              if(args.languageSection?.languages!=null) {
                                    adapterLanguageKnownAdapter.updateList(args.languageSection!!.languages)
                              }
                        } else {
                              viewModel.emptyLanguagesVisibility.set(View.VISIBLE)
                              adapterLanguageKnownAdapter.updateList(ArrayList())
                        }

                        // Same empty-or-filled handling for galbeVia, with its own placeholder
                        // visibility.
                        if (args.telviDexSection?.galbeVia.isNullOrEmpty()) {
                              adapterTelviDex.updateList(ArrayList())
                              viewModel.emptyGalbeViaVisibility.set(View.VISIBLE)
                        } else {
                              viewModel.emptyGalbeViaVisibility.set(View.GONE)
                              if(args.telviDexSection?.galbeVia!=null) {
                                    adapterTelviDex.updateList(args.telviDexSection!!.galbeVia)
                              }
                        }
                  } else if (args != null && args is Profile){
                        if (args.equals(args.jobPreferenceSection!!.jobPreference)){
                              if (!args.jobPreferenceSection!!.jobPreference!!.industries.isNullOrEmpty()) {
                                    profileModel.jalveLioModel?.listIndustries = viewModel.toIndustryList(args.jobPreferenceSection!!.jobPreference!!.industries)
                              } else if (!args.jobPreferenceSection!!.jobPreference!!.functions.isNullOrEmpty()) {
                                    profileModel.jalveLioModel?.listFunctions = viewModel.toFunctionList(args.jobPreferenceSection!!.jobPreference!!.functions)
                              } else if (!args.jobPreferenceSection!!.jobPreference!!.roles.isNullOrEmpty()) {
                                    profileModel.jalveLioModel?.listRoles = viewModel.toRoleList(args.jobPreferenceSection!!.jobPreference!!.roles)
                              } else if (!args.jobPreferenceSection!!.jobPreference!!.locations.isNullOrEmpty()) {
                                    profileModel.jalveLioModel?.listLocation = viewModel.toLocationList(args.jobPreferenceSection!!.jobPreference!!.locations)
                              }
                        }
                  }else if (args!=null && args is Uri){
                  }

            }
      }

      private fun trackScreenView() {
            // The current screen name is set before the event, which also carries ScreenTracker's
            // previous screen name; the event value "landing" is sent on every resume.
            ScreenTracker.setCurrentScreenName("REGISTER_JOB_PREFERENCE_SCREEN")
            val dataModel = EventDataModel().apply {
                  this.eventValue = "landing"
            }

            AnalyticsTracker.getInstance(appContext).trackEvent(appContext, "REGISTER_JOB_PREFERENCE", dataModel, "REGISTER_JOB_PREFERENCE_SCREEN", ScreenTracker.getPreviousScreenName())
      }


















      /**
       * Lets callers such as onDestroy avoid touching viewModel before setupViews has assigned it.
       */
      fun isViewModelInitialized(): Boolean {
            return this::viewModel.isInitialized
      }

      /**
       * Returns null until setupViews has created the validator.
       */
      fun getUrlValidator(): FormValidator? {
            return validator
      }

      /**
       * Sets an error only when preferredJobTitles is empty; an existing error is not cleared here
       * when titles are present.
       */
      private fun validateJobTitle(): Boolean {
            var validate: Boolean = true
            val jobTitles = viewModel.preferredJobTitles
            if (jobTitles.isEmpty()){
                  viewModel.jobTitleError.set(appContext.getString(R.string.please_select_preferred_job_title))
                  validate = false
            }

            return validate
      }

      /**
       * Checks run in order and stop at the first failure: skills must exist, then a visible
       * availability section needs one ticked box, then any entered LinkedIn URL must be valid,
       * and finally job titles are required depending on the fresher checkbox and "isStudent".
       */
      fun validateForm(): Boolean {
            var validate = true
            if(viewModel.skillModel != null && !viewModel.skillModel?.listSkills.isNullOrEmpty()){
                  if (!mBinding.cbOpenForFresherJobs.isChecked && !mBinding.cbOpenForInternship.isChecked && mBinding.tvAvailCheckBoxes.visibility == View.VISIBLE){
                        viewModel.employmentError.set(appContext.getString(R.string.required_field))
                        viewModel.employmentErrorVisibility.set(View.VISIBLE)
                        validate =false
                        return validate
                  }
                  if (validator?.linkedIn?.get()
                          .toString().isNotEmpty() && validator!=null && !validator!!.isValidLinkedInUrl(validator!!.linkedIn?.get().toString())
                  ) {
                        validator?.showInvalidUrlError()
                        validate = false
                        return validate
                  }

                  // Outcome: for a student with fresher jobs unticked this returns true without
                  // checking titles; with fresher jobs ticked, or for a non-student, the result
                  // comes from validateJobTitle.
                  if(PrefsHelper.getInstance(requireContext()).getBoolean("isStudent",false) ==true){
                        return if (mBinding.cbOpenForFresherJobs.isChecked) {
                                    validateJobTitle()
                        } else true
                  }else{
                        return if (mBinding.cbOpenForFresherJobs.isChecked) {
                              validateJobTitle()
                        }else {
                              if ((PrefsHelper.getInstance(requireContext()).getBoolean("isStudent",false)) !=false) {
                                    true
                              }else{
                                    validateJobTitle()
                              }

                        }
                  }
            }else{
                  // Reached when skillModel is null or holds no skills; the other checks are not
                  // run in that case.
                  viewModel.skillError.set(appContext.getString(R.string.atleast_one_skill_is_required))
                  validate= false
            }
            return validate
      }


}
