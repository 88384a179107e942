/*
 * Shows the user's profile screen. It inflates a data-bound layout, builds a ProfileFragVM that
 * holds the screen state, and attaches one RecyclerView adapter to each profile section. Data
 * comes back through java.util.Observer: the view model calls update with a Profile, a Uri or a
 * refresh signal. update then fills the adapters and switches the empty-state, percentage and list
 * visibility fields that the layout binds to. Events posted on EventBus trigger reloads, forward
 * results, hide "see more" links or open edit flows. The crop and permission launchers must be
 * registered before initBinding builds the view model. onCreateView also creates every adapter
 * before the first loadProfile call.
 */
package com.valnenia.seeker.views.view.home.profile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import award.AwardAdapter
import chips.BlockChipAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.google.android.flexbox.FlexboxLayoutManager
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.CleverTapNavigationEvent
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.home.events.UserDetailsRefresh
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Skills
import com.valnenia.seeker.views.utils.EventTracker
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import com.skydoves.balloon.Balloon
import constants.Keys
import course.CourseAdapter
import databinding.FragmentProfileBinding
import education.EducationAdapter
import employment.EmploymentAdapter
import telvidex.TelviDexAdapter
import java.util.Observable
import java.util.Observer
import language.LanguageAdapter
import listeners.ChipRemoveListener
import logging.AppLogger
import onlinepresence.OnlinePresenceAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import project.ProjectAdapter
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import qh.o_2
import worksample.WorkSampleAdapter

/**
 * Acts as the Observer of ProfileFragVM and as the ChipRemoveListener for the skills chip adapter,
 * so both view-model updates and chip removals come back through this class.
 */
class ProfileFragment : BaseFragment(), Observer,
    ChipRemoveListener {

    companion object {

        /**
         * Lives in the companion object, so one value is shared by every ProfileFragment instance
         * in the process and is kept when a fragment is recreated.
         */
        private var sSharedIndex = 0

        fun getSharedIndex(): Int {
            return sSharedIndex
        }

        fun setSharedIndex(index: Int) {
            sSharedIndex = index
        }

        /**
         * Stores the app-link values before the fragment has a view. initBinding reads them when
         * it constructs ProfileFragVM, so they must be set before onCreateView runs.
         */
        fun createInstance(
            isAppLink: Boolean,
            appLinkString: String
        ): ProfileFragment {
            val profileFragment = ProfileFragment()
            profileFragment.setAppLink(isAppLink, appLinkString)
            return profileFragment
        }

    }

    /** Binding Fragment */
    private lateinit var mBinding: FragmentProfileBinding

    /** View Model */
    lateinit var viewModel: ProfileFragVM

    /** Adapter */
    private lateinit var adapterTelviDex: TelviDexAdapter

    private lateinit var adapterWorkExperienceAdapter: EmploymentAdapter

    private lateinit var adapterEducationExperience: EducationAdapter

    private lateinit var adapterProjects: ProjectAdapter

    private lateinit var adapterLanguageKnownAdapter: LanguageAdapter

    private lateinit var adapterCourses: CourseAdapter

    private lateinit var adapterAwards: AwardAdapter

    private lateinit var adapterOnline: OnlinePresenceAdapter

    private lateinit var workSampleAdapter: WorkSampleAdapter

    /**
     * Receives this fragment as its ChipRemoveListener, so a chip removal reaches onChipRemove
     * below and then goes on to the view model.
     */
    private lateinit var blockChipAdapter: BlockChipAdapter

    /**
     * Set to false when a Profile arrives in update, and to true when a Uri arrives or a
     * ProfileEvent is received.
     */
    private var shouldRefresh = false

    /**
     * Assigned in initBinding and handed to the view model, which launches the cropper; each
     * result returns to onCropResult.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Defaults to false unless setAppLink is called first. The value is copied into ProfileFragVM
     * when it is built, so a change made after onCreateView does not reach that view model.
     */
    private var isAppLink = false

    private var appLinkString: String = ""


    /**
     * This method initializes Work Sample adapter and sets it to the recycler view
     */
    private fun initWorkSamples() {
        // Starts with an empty mutable list that updateList replaces once a Profile arrives. The
        // adapter is also given the view model's loader visibility field.
        workSampleAdapter = WorkSampleAdapter(
            mContext,
            mutableListOf(),
            "onlinePresence",
            viewModel.loaderVisibility()
        )
        mBinding.rvWorkSamples.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvWorkSamples.adapter = workSampleAdapter
    }

    /**
     * This method initializes Award adapter and sets it to the recycler view
     */
    private fun initAwards() {
        // Same pattern as the other section adapters: empty at first, filled by update, with its
        // own tag string passed through as given.
        adapterAwards = AwardAdapter(
            mContext,
            mutableListOf(),
            "awardsProfile",
            viewModel.loaderVisibility()
        )
        mBinding.rvAwards.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvAwards.adapter = adapterAwards
    }

    /**
     * This method initializes Course adapter and sets it to the recycler view
     */
    private fun initCourses() {
        // Filled from courseAndCertificationSection in update, or cleared to an empty list when
        // that section has no entries.
        adapterCourses = CourseAdapter(
            mContext,
            mutableListOf(),
            "COURSES",
            viewModel.loaderVisibility()
        )
        mBinding.rvCourses.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCourses.adapter = adapterCourses
    }

    /**
     * This method initializes Education adapter and sets it to the recycler view
     */
    private fun initEducation() {
        // Receives only the filtered education entries that update builds, not the raw list from
        // the Profile.
        adapterEducationExperience = EducationAdapter(
            mContext,
            mutableListOf(),
            "EDUCATION",
            viewModel.loaderVisibility()
        )
        mBinding.rvEducation.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvEducation.adapter = adapterEducationExperience
    }

    /**
     * This method initializes IT Skill adapter and sets it to the recycler view
     */
    private fun initGalbeVia() {
        // Unlike most section adapters here, it takes two tag strings and no loader visibility
        // field.
        adapterTelviDex = TelviDexAdapter(
            mContext,
            mutableListOf(),
            "TELVIDEX",
            "FROMPROFILE"
        )
        mBinding.rvGalbeVia.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvGalbeVia.adapter = adapterTelviDex
    }

    /**
     * This method initializes Language adapter and sets it to the recycler view
     */
    private fun initLanguages() {
        // The parameter order differs from the other adapters: the loader field comes before the
        // tag, followed by a trailing true.
        adapterLanguageKnownAdapter = LanguageAdapter(
            mContext,
            mutableListOf(),
            viewModel.loaderVisibility(),
            "LANGUAGE", true
        )
        mBinding.rvLanguages.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvLanguages.adapter = adapterLanguageKnownAdapter
    }

    /**
     * This method initializes Project adapter and sets it to the recycler view
     */
    private fun initProjects() {
        adapterProjects =
            ProjectAdapter(
                mContext,
                mutableListOf(),
                "PROJECTS",
                viewModel.loaderVisibility()
            )
        mBinding.rvProjects.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvProjects.adapter = adapterProjects
    }

    /**
     * This method initializes Chip adapter and sets it to the recycler view
     */
    private fun initBlockChips() {
        // Gets the view model itself as well as its loader field, and this fragment as the
        // listener for chip removal.
        blockChipAdapter =
            BlockChipAdapter(
                mContext,
                mutableListOf(),
                viewModel,
                viewModel.loaderVisibility(),
                this,
                false
            )
        // A FlexboxLayoutManager lets the skill chips wrap across rows instead of stacking in a
        // single column.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.h3(0)
        layoutManager.j3(0)
        mBinding.rvSkills.layoutManager = layoutManager
        mBinding.rvSkills.adapter = blockChipAdapter
    }

    /**
     * This method initializes Employment adapter and sets it to the recycler view
     */
    private fun initEmployment() {
        // Takes the loader field before the tag string, the reverse of the order used by most
        // section adapters.
        adapterWorkExperienceAdapter =
            EmploymentAdapter(
                mContext,
                mutableListOf(),
                viewModel.loaderVisibility(),
                "EMPLOyMENT"
            )
        mBinding.rvEmployment.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvEmployment.adapter = adapterWorkExperienceAdapter
    }

    /**
     * This method registers the fragment as an observer of the view model
     */
    private fun observeViewModel(viewModel: Observable) {
        // After this call, every notifyObservers from the view model arrives in update on this
        // fragment.
        viewModel.addObserver(this)

    }

    /**
     * This method bind the fragment view
     *
     * @param inflater Layout inflater
     * @param container View group
     */
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        // registerForActivityResult is allowed here because the fragment is not yet STARTED.
        // Registering after that point makes AndroidX throw IllegalStateException.
        cropImage = registerForActivityResult(CropImageContract()) {
            onCropResult(it)
        }

        // Built only after all three launchers exist: the two permission launchers are property
        // initializers that ran at construction, and cropImage was assigned just above. The
        // binding is also handed over, so the view model can reach views directly.
        viewModel =
            ProfileFragVM(
                mContext,
                permissionsLauncher,
                mediaPermissionsLauncher,
                cropImage,
                mBinding, isAppLink, appLinkString
            )
        // Lets layout expressions read the view model's observable fields, which update and the
        // event handlers toggle.
        mBinding.setViewModel(viewModel)
        // Pulling to refresh is handled by the view model. The spinner stops only when update
        // receives STOP_SWIPE_REFRESH.
        mBinding.swipeRefreshLayout.setOnRefreshListener(viewModel.refreshListener())
        mBinding.switchCovid.setOnClickListener {
            onCovidToggle(it)
        }
        // Registered last, once viewModel is assigned, because update dereferences viewModel and
        // the adapters.
        observeViewModel(viewModel)
    }

    /**
     * Only a successful crop is passed to the view model; on failure no other method is called.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            viewModel.onCropImageResult(result)
        } else {
            val error = result.error
        }
    }


    /**
     * Writes the switch state to preferences, then reads it back with a default of false and
     * passes the stored value to the view model. onResume restores the switch from the same key.
     */
    private fun onCovidToggle(view: View) {
        PrefsHelper.getInstance(mContext).putBoolean("is_covid_on_off", mBinding.switchCovid.isChecked)
        val isOn = PrefsHelper.getInstance(mContext).getBoolean("is_covid_on_off", false)!!
        viewModel.onCovidToggleChanged(isOn)
    }

    /**
     * Builds a Balloon tooltip from the tooltip layout, with Int.MIN_VALUE as both width and
     * height, then passes it with the tooltipLinkedIn anchor to o_2.b.
     */
    private fun showLinkedInTooltip(view: View) {
        o_2.b(
            mBinding.tooltipLinkedIn,
            Balloon.Builder(mContext)
                .setWidth(Int.MIN_VALUE)
                .setHeight(Int.MIN_VALUE)
                .setLayout(R.layout.layout_linkedin_tooltip)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setCornerRadius(8f)
                .setBalloonAnimation(BalloonAnimation.NONE)
                .build()
        )
    }

    /** Camera Permission Result */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this::onCameraPermissionsResult)

    /** Media Permission Result */
    private val mediaPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this::onMediaPermissionsResult)

    /**
     * This is a listener to know the status of permissions.
     *
     * @param result Map of permissions
     */
    private fun onCameraPermissionsResult(result: Map<String, Boolean>) {
        // Branches on the map size as well as the grants. Three entries with CAMERA, READ and
        // WRITE storage all granted starts the camera flow. Exactly two entries with both storage
        // permissions granted starts the storage flow. Any denial does nothing. Example:
        // {CAMERA=false, READ=true, WRITE=true} has size 3 and fails the first branch, then fails
        // the second on size, so no view-model call is made.
        when {
            result.size == 3 && result[Manifest.permission.CAMERA] == true
                    && result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
                    && result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true ->
                viewModel.onCameraPermissionGranted()

            // The size check keeps a three-permission camera request from being handled as a
            // storage request even when both storage grants are true.
            result.size == 2
                    && result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
                    && result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true -> {
                viewModel.onStoragePermissionGranted()
            }
        }
    }

    /**
     * This is a listener to know the status of the camera and media image permissions
     *
     * @param result Map of permissions
     */
    private fun onMediaPermissionsResult(result: Map<String, Boolean>) {
        // Same scheme for READ_MEDIA_IMAGES, the image permission used on Android 13 and later.
        // Two entries with CAMERA and READ_MEDIA_IMAGES granted start the camera flow. A single
        // granted READ_MEDIA_IMAGES entry starts the storage flow. Anything else is ignored.
        when {
            result.size == 2 && result[Manifest.permission.CAMERA] == true
                    && result[Manifest.permission.READ_MEDIA_IMAGES] == true -> {
                viewModel.onCameraPermissionGranted()
            }

            result.size == 1
                    && result[Manifest.permission.READ_MEDIA_IMAGES] == true -> {
                viewModel.onStoragePermissionGranted()
            }
        }
    }


    /**
     * This method initializes Online Presence adapter and sets it to the recycler view
     */
    private fun initOnlinePresence() {
        // Filled in update together with the view model's onlineSectionState, unlike most other
        // section adapters.
        adapterOnline = OnlinePresenceAdapter(
            mContext,
            mutableListOf(),
            "onlinePresence",
            viewModel.loaderVisibility()
        )
        mBinding.rvOnlinePresence.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvOnlinePresence.adapter = adapterOnline
    }

    /**
     * This is Fragment listener method which  listens for the change in Object to which it is added.
     *
     * @param o The observed object that raised the update
     * @param arg Additional parameters
     */
    override fun update(o: Observable?, arg: Any?) {
        // Ignores notifications from any other Observable. The runtime type of arg selects the
        // branch, and arg types not listed, including null, do nothing.
        if (o is ProfileFragVM) {
            when (arg) {
                is Profile -> {
                    shouldRefresh = false


                    // Each section follows the same pattern. A non-empty list hides the empty
                    // state, fills the adapter and hides the percentage badge. A null or empty
                    // list clears the adapter so rows from an earlier profile disappear, and shows
                    // the empty state. The badge is shown only when ViewUtils.getSectionPercentage
                    // returns non-null for the section key. Example: with no educations and a
                    // percentage of 10, the empty state and a "10%" badge are shown.
                    if (!arg.educationDetailSection?.educations.isNullOrEmpty()) {
                        viewModel.educationEmptyVisibility().set(View.GONE)
                        arg.educationDetailSection?.educations?.let {

                            val educationList = mutableListOf<Educations>()

                            // Skips entries whose highestQualification has both text and id null;
                            // a null highestQualification also counts, since ?. yields null for
                            // both. Example: three entries, one with no qualification, leaves two
                            // in the adapter. If every entry is skipped, the adapter is empty but
                            // the empty state stays GONE, because the check above looked at the
                            // unfiltered list.
                            for (items: Educations in arg.educationDetailSection!!.educations) {
                                if (items.highestQualification?.text == null && items.highestQualification?.id == null) {
                                    continue
                                }
                                educationList.add(items)
                            }
                            adapterEducationExperience.updateList(educationList)
                            viewModel.educationPercentVisibility().set(View.GONE)
                        }
                    } else {
                        adapterEducationExperience.updateList(mutableListOf())
                        viewModel.educationEmptyVisibility().set(View.VISIBLE)

                        if (ViewUtils.getSectionPercentage(arg, "EDUCATION") != null) {
                            viewModel.educationPercentVisibility().set(View.VISIBLE)
                            viewModel.educationPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "EDUCATION"
                                    )
                                }%"
                            )
                        } else
                            viewModel.educationPercentVisibility().set(View.GONE)
                    }


                    // The percentage key here is "EMPLOYMENT", which is independent of the tag
                    // string passed to the adapter in initEmployment.
                    if (!arg.employmentDetailSection?.employments.isNullOrEmpty()) {
                        viewModel.employmentEmptyVisibility().set(View.GONE)
                        arg.employmentDetailSection?.employments?.let {
                            adapterWorkExperienceAdapter.updateList(arg.employmentDetailSection!!.employments)
                        }
                        viewModel.employmentPercentVisibility().set(View.GONE)
                    } else {
                        adapterWorkExperienceAdapter.updateList(mutableListOf())
                        viewModel.employmentEmptyVisibility().set(View.VISIBLE)
                        if (ViewUtils.getSectionPercentage(arg, "EMPLOYMENT") != null) {
                            viewModel.employmentPercentVisibility().set(View.VISIBLE)
                            viewModel.employmentPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "EMPLOYMENT"
                                    )
                                }%"
                            )
                        } else
                            viewModel.employmentPercentVisibility().set(View.GONE)
                    }


                    // This section has no adapter. It logs the profiles at debug level, derives an
                    // id with ViewUtils.getProfileId and saves it in preferences under
                    // "profile-id". An empty or null list writes nothing, so any stored id
                    // remains.
                    if (!arg.manageProfileSection?.profiles.isNullOrEmpty()) {
                        arg.manageProfileSection?.profiles?.let {
                            AppLogger.debug("LOGUTILS", "LOGUTILS ${arg.manageProfileSection!!.profiles}")
                            var profileID: String = ViewUtils.getProfileId(arg.manageProfileSection)
                            PrefsHelper.getInstance(mContext).putString("profile-id", profileID)
                        }
                    }


                    // Projects use the "PROJECTS" percentage key when the list is empty.
                    if (!arg.projectDetailSection?.projects.isNullOrEmpty()) {
                        viewModel.projectEmptyVisibility().set(View.GONE)
                        arg.projectDetailSection?.projects?.let {
                            adapterProjects.updateList(arg.projectDetailSection!!.projects)
                        }
                        viewModel.projectPercentVisibility().set(View.GONE)
                    } else {
                        adapterProjects.updateList(mutableListOf())
                        viewModel.projectEmptyVisibility().set(View.VISIBLE)
                        if (ViewUtils.getSectionPercentage(arg, "PROJECTS") != null) {
                            viewModel.projectPercentVisibility().set(View.VISIBLE)
                            viewModel.projectPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "PROJECTS"
                                    )
                                }%"
                            )
                        } else
                            viewModel.projectPercentVisibility().set(View.GONE)
                    }


                    // Online presence has no percentage badge, and the adapter is also given the
                    // view model's onlineSectionState.
                    if (!arg.socialPresenceSection?.presences.isNullOrEmpty()) {
                        viewModel.onlinePresenceEmptyVisibility().set(View.GONE)
                        viewModel.onlinePresenceEmptyVisibility().set(View.GONE)
                        arg.socialPresenceSection?.presences?.let {
                            adapterOnline.updateList(
                                arg.socialPresenceSection!!.presences,
                                viewModel.onlineSectionState()
                            )
                        }

                    } else {
                        adapterOnline.updateList(mutableListOf(), viewModel.onlineSectionState())
                        viewModel.onlinePresenceEmptyVisibility().set(View.VISIBLE)

                    }


                    // Only the non-empty case is handled. A null or empty work-sample list leaves
                    // the adapter and the empty state as the previous update set them.
                    if (!arg.workSampleSection?.workSamples.isNullOrEmpty()) {
                        viewModel.workSampleEmptyVisibility().set(View.GONE)
                        viewModel.workSampleEmptyVisibility().set(View.GONE)
                        arg.workSampleSection?.workSamples?.let {
                            workSampleAdapter.updateList(
                                arg.workSampleSection!!.workSamples, viewModel.onlineSectionState()
                            )
                        }
                    }


                    // Skills also toggle the visibility of the list itself, hidden when empty, and
                    // use the "KEY_SKILL" percentage key.
                    if (!arg.skillSection?.skills.isNullOrEmpty()) {
                        viewModel.skillsListVisibility().set(View.VISIBLE)
                        viewModel.skillsEmptyVisibility().set(View.GONE)
                        viewModel.skillsPercentVisibility().set(View.GONE)
                        arg.skillSection?.skills?.let {
                            blockChipAdapter.updateList(arg.skillSection!!.skills)
                        }
                        viewModel.skillsPercentVisibility().set(View.GONE)
                    } else {
                        blockChipAdapter.updateList(mutableListOf())
                        viewModel.skillsListVisibility().set(View.GONE)
                        viewModel.skillsEmptyVisibility().set(View.VISIBLE)
                        if (ViewUtils.getSectionPercentage(arg, "KEY_SKILL") != null) {
                            viewModel.skillsPercentVisibility().set(View.VISIBLE)
                            viewModel.skillsPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "KEY_SKILL"
                                    )
                                }%"
                            )
                        } else
                            viewModel.skillsPercentVisibility().set(View.GONE)
                    }


                    // Awards only toggle the empty state; they have no percentage badge.
                    if (!arg.awardSection?.awards.isNullOrEmpty()) {
                        viewModel.awardsEmptyVisibility().set(View.GONE)
                        arg.awardSection?.awards?.let {
                            adapterAwards.updateList(arg.awardSection!!.awards)
                        }
                        viewModel.awardsEmptyVisibility().set(View.GONE)
                    } else {
                        adapterAwards.updateList(mutableListOf())
                        viewModel.awardsEmptyVisibility().set(View.VISIBLE)

                    }


                    // Courses use the "COURSE_AND_CERTIFICATION" percentage key when the list is
                    // empty.
                    if (!arg.courseAndCertificationSection?.courseAndCertifications.isNullOrEmpty()) {
                        viewModel.coursesEmptyVisibility().set(View.GONE)
                        arg.courseAndCertificationSection?.courseAndCertifications?.let {
                            adapterCourses.updateList(arg.courseAndCertificationSection!!.courseAndCertifications)
                        }
                        viewModel.coursesPercentVisibility().set(View.GONE)
                    } else {
                        adapterCourses.updateList(mutableListOf())
                        viewModel.coursesEmptyVisibility().set(View.VISIBLE)
                        if (ViewUtils.getSectionPercentage(
                                arg,
                                "COURSE_AND_CERTIFICATION"
                            ) != null
                        ) {
                            viewModel.coursesPercentVisibility().set(View.VISIBLE)
                            viewModel.coursesPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "COURSE_AND_CERTIFICATION"
                                    )
                                }%"
                            )
                        } else
                            viewModel.coursesPercentVisibility().set(View.GONE)
                    }


                    // Languages only toggle the empty state; they have no percentage badge.
                    if (!arg.languageSection?.languages.isNullOrEmpty()) {
                        viewModel.languageEmptyVisibility().set(View.GONE)
                        arg.languageSection?.languages?.let {
                            adapterLanguageKnownAdapter.updateList(arg.languageSection!!.languages)
                        }
                        viewModel.languageEmptyVisibility().set(View.GONE)
                    } else {
                        adapterLanguageKnownAdapter.updateList(mutableListOf())
                        viewModel.languageEmptyVisibility().set(View.VISIBLE)
                    }


                    // The non-empty branch does not reset telviDexPercentVisibility, so a badge
                    // shown by an earlier empty profile stays in that state. The empty branch uses
                    // the "IT_SKILL" key.
                    if (!arg.telviDexSection?.galbeVia.isNullOrEmpty()) {
                        viewModel.telviDexEmptyVisibility().set(View.GONE)
                        arg.telviDexSection?.galbeVia?.let {
                            adapterTelviDex.updateList(arg.telviDexSection!!.galbeVia)
                        }
                    } else {
                        adapterTelviDex.updateList(mutableListOf())
                        viewModel.telviDexEmptyVisibility().set(View.VISIBLE)
                        if (ViewUtils.getSectionPercentage(arg, "IT_SKILL") != null) {
                            viewModel.telviDexPercentVisibility().set(View.VISIBLE)
                            viewModel.telviDexPercentText().set(
                                "${
                                    ViewUtils.getSectionPercentage(
                                        arg,
                                        "IT_SKILL"
                                    )
                                }%"
                            )
                        } else
                            viewModel.telviDexPercentVisibility().set(View.GONE)
                    }

                }
                is Uri -> {
                    // A Uri means a new avatar image: the avatar view is shown and the placeholder
                    // hidden.
                    shouldRefresh = true

                    viewModel.avatarImageVisibility().set(View.VISIBLE)
                    viewModel.avatarPlaceholderVisibility().set(View.GONE)

                    val requestOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.e)
                        .i0(com.bumptech.glide.load.resource.bitmap.i_2())
                        .i0(com.bumptech.glide.load.resource.bitmap.k_2())
                        .override(400, 400)

                    // Stays true when the current profile, any link down to avatar, or the avatar
                    // string itself is missing or empty. Example: avatar "" reloads the profile; a
                    // non-empty avatar skips the reload.
                    var isLoadImage = true
                    viewModel.currentProfile()?.personalDetailSection?.personalDetails?.avatar?.let {
                        isLoadImage = it.isEmpty()
                    }
                    if (isLoadImage) {
                        // Reloads with true, the same argument used by onResume and the event
                        // handlers; only the first load in onCreateView passes false.
                        viewModel.loadProfile(true)
                    }
                }
                is Keys.RefreshEvent2 -> {
                    // Only STOP_SWIPE_REFRESH is handled; any other RefreshEvent2 value passes
                    // through without effect.
                    when (arg) {
                        Keys.RefreshEvent2.STOP_SWIPE_REFRESH -> {
                            mBinding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                }
            }
        }
    }

    /**
     * This method passes the activity result on to the view model
     *
     * @param requestCode Request Value
     * @param resultCode Result Value
     * @param data Intent Value
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards only the request code and data. resultCode is not checked here, and super is
        // not called.
        viewModel.handleResult(requestCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister call in onDestroy, so the @Subscribe handlers below receive
        // events while the fragment exists.
        EventBus.getDefault().register(this)
        // Must come before the init methods, because each one uses mBinding and
        // viewModel.loaderVisibility().
        initBinding(inflater, container)
        EventTracker.getInstance(mContext).trackScreen("PROFILE_SCREEN")
        initGalbeVia()
        initBlockChips()
        initEmployment()
        initEducation()
        initProjects()
        initCourses()
        initAwards()
        initOnlinePresence()
        initWorkSamples()
        initLanguages()
        // When a refresh is already pending, this first load is skipped and onResume performs it
        // with loadProfile(true). When offline, the loader is hidden and a failure toast is shown,
        // and nothing is requested.
        if (!HomeActivity.isProfileRefreshPending()) {
            if (ViewUtils.isNetworkAvailable(mContext)) {
                viewModel.loadProfile(false)
                HomeActivity.setProfileRefreshPending(false)
            } else {
                viewModel.loaderVisibility().set(View.GONE)
                ViewUtils.showToast(
                    mContext,
                    mContext.getString(R.string.pls_check_your_internet_connection),
                    true,
                    Keys.ToastType.FAIL
                )
            }
        }
        // The profile layout is made visible whether or not a load was started.
        mBinding.layoutProfile.visibility = View.VISIBLE
        mBinding.tooltipLinkedIn.setOnClickListener { showLinkedInTooltip(it) }

        return mBinding.root
    }


    /**
     * This method is for unregistering event bus when instance of Fragment is destroyed
     */
    override fun onDestroy() {
        // Unregisters from EventBus before releasing the view model, so no handler can call into a
        // released view model afterwards.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }

    /**
     * The adapter reports the position and skill; both can be null and are passed on unchanged.
     */
    override fun onChipRemove(position: Int?, skill: Skills?) {
        viewModel.onChipRemove(position, skill)
    }

    /**
     * Restores the covid toggle and reloads the profile if a refresh is pending
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreen("PROFILE_SCREEN")

        // Restores the switch from the value onCovidToggle saved, on every resume, including when
        // the fragment is not the visible page.
        mBinding.switchCovid.isChecked = PrefsHelper.getInstance(mContext).getBoolean("is_covid_on_off", false)!!

        // When the fragment is not marked visible to the user, both the pending refresh and
        // refreshOnResume are skipped.
        if (!userVisibleHint) {
            return
        }
        // The pending flag is cleared only after a load has started. When offline it stays set, so
        // the next visible resume tries again.
        if (HomeActivity.isProfileRefreshPending()) {
            if (ViewUtils.isNetworkAvailable(mContext)) {
                viewModel.loadProfile(true)
                HomeActivity.setProfileRefreshPending(false)
            } else {
                viewModel.loaderVisibility().set(View.GONE)
                ViewUtils.showToast(
                    mContext,
                    mContext.getString(R.string.pls_check_your_internet_connection),
                    true,
                    Keys.ToastType.FAIL
                )
            }
        }
        viewModel.refreshOnResume()
    }

    /**
     * This method handles an Empty Event posted on the event bus
     *
     * @param event Event instance of Empty Event
     */
    @Subscribe
    fun messageEvent(event: EmptyEvent) {

        // Types 0, 1, 2, 4 and 6 set HomeActivity's refresh flag, and other types leave it alone.
        // Every EmptyEvent reloads the profile regardless. Example: type 3 reloads without setting
        // the flag.
        when (event.type) {
            0 -> {
                HomeActivity.setRefreshRequired(true)
            }

            1 -> {
                HomeActivity.setRefreshRequired(true)
            }

            2 -> {
                HomeActivity.setRefreshRequired(true)
            }

            4 -> {
                HomeActivity.setRefreshRequired(true)
            }

            6 -> {
                HomeActivity.setRefreshRequired(true)
            }
        }
        viewModel.loadProfile(true)
    }

    /**
     * With no thread mode given, EventBus runs these handlers on the posting thread, so events
     * that touch views here must be posted from the main thread. An event with a null item is
     * ignored.
     */
    @Subscribe
    fun messageEvent(event: UserDetailsRefresh) {
        event.item?.let { viewModel.updateUserDetails(it) }
    }

    /**
     * This method handles a Profile Event posted on the event bus
     *
     * @param event Event instance of Profile Event
     */
    @Subscribe
    fun messageEvent(event: ProfileEvent) {
        // Sends the event through the same handleResult path as onActivityResult, using event.type
        // in place of the request code.
        shouldRefresh = true
        viewModel.handleResult(event.type, event.data)
    }


    /**
     * This method handles a Refresh Event posted on the event bus
     *
     * @param event Event instance of Refresh Event
     */
    @Subscribe
    fun messageEvent(event: RefreshEvent) {
        // Only type 201 triggers refreshProfile; any other type is ignored.
        if (event.type == 201)
            viewModel.refreshProfile()
    }

    /**
     * This method handles a See More Event posted on the event bus
     *
     * @param event Event instance of Seemore Event
     */
    @Subscribe
    fun messageEvent(event: SeeMoreEvent) {
        // Maps the event type to the section whose "see more" link is hidden: 0 TelviDex, 1
        // employment, 2 education, 3 projects, 4 courses, 5 awards, 6 online presence, 7
        // languages. Other values do nothing.
        when (event.type) {
            0 -> viewModel.telviDexSeeMoreVisibility().set(View.GONE)
            1 -> viewModel.employmentSeeMoreVisibility().set(View.GONE)
            2 -> viewModel.educationSeeMoreVisibility().set(View.GONE)
            3 -> viewModel.projectSeeMoreVisibility().set(View.GONE)
            4 -> viewModel.coursesSeeMoreVisibility().set(View.GONE)
            5 -> viewModel.awardsSeeMoreVisibility().set(View.GONE)
            6 -> viewModel.onlinePresenceSeeMoreVisibility().set(View.GONE)
            7 -> viewModel.languageSeeMoreVisibility().set(View.GONE)
        }
    }

    /**
     * Each known type string opens the matching verify or edit flow, then clears the stored
     * navigation type so the same navigation is not repeated. An unknown string does nothing and
     * leaves the stored type unchanged.
     */
    @Subscribe
    fun messageEvent(event: CleverTapNavigationEvent) {
        when (event.type) {
            "FromCleverTapPushVerifyMobile" -> {
                // Needs the fragment's view to exist and contain llVerifyMobile; otherwise !!
                // throws NullPointerException. The email case below has the same requirement for
                // llVerifyEmail.
                viewModel.onVerifyClick(view?.findViewById<View>(R.id.llVerifyMobile)!!)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushPersonalDetail" -> {
                viewModel.onEditPersonalDetails(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushEditProfile" -> {
                viewModel.onEditProfile(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushSkill" -> {
                viewModel.onEditSkills(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushVerifyEmail" -> {
                viewModel.onVerifyClick(view?.findViewById<View>(R.id.llVerifyEmail)!!)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushEducation" -> {
                viewModel.onEditEducation(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushProject" -> {
                viewModel.onEditProjects(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushEmployment" -> {
                viewModel.onEditEmployment(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushCourseCertification" -> {
                viewModel.onEditCourses(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushJobPreferences" -> {
                viewModel.onEditJobPreferences(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushUploadResume" -> {
                viewModel.onUploadResume(null)
                Keys.setCleverTapNavigationType("")
            }
            "FromCleverTapPushTelviDex" -> {
                viewModel.onEditGalbeVia(null)
                Keys.setCleverTapNavigationType("")
            }
        }
    }

    /**
     * Only affects a view model created afterwards in initBinding; createInstance calls it before
     * the fragment has a view.
     */
    fun setAppLink(isAppLink: Boolean, appLinkString: String){
        this.isAppLink =  isAppLink
        this.appLinkString =  appLinkString
    }
}
