/*
 * Builds and drives the user's profile screen. `onCreateView` registers the fragment on the
 * EventBus and calls `initBinding`, which inflates the layout, creates `ProfileFragVM` with the
 * permission and crop launchers and the deep-link data, and subscribes the fragment as a
 * `java.util.Observer` of that view model. It then attaches ten list adapters, each starting
 * empty. The view model pushes a `Profile`, a `Uri` or a loader event into `update`, which fills
 * the adapters section by section and toggles the view model's visibility observables. EventBus
 * `@Subscribe` handlers forward other screen events to the view model, and `onDestroy` undoes the
 * registration and disposes the view model.
 */
package app.profile5

import activitybase.BaseFragment
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import awards.AwardsAdapter
import ei.SkillChipAdapter2
import com.bumptech.glide.request.RequestOptions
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
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getActiveProfileId
import com.valnenia.seeker.views.utils.getPendingActionWeight
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import com.skydoves.balloon.Balloon
import app.config2.SessionStore
import app.zennotec.CoursesCertificationAdapter
import app.databinding.ProfileFragBinding
import app.education3.EducationExperienceAdapter
import ej.WorkExperienceAdapter
import app.telvidex.GalbeViaAdapter
import app.evvovia.SkillSelectionListener
import app.profile.languages.LanguageKnownAdapter
import app.adapter.presence.OnlinePresenceAdapter
import projectprofile.ProjectsAdapter
import app.startup.Logger
import app.balloon.listeners.b
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import androidx.activity.result.contract.ActivityResultContracts
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Two callback paths reach this class: view-model notifications arrive through `Observer.update`,
 * and chip removals from the skills adapter arrive through
 * `SkillSelectionListener.onSkillChanged`.
 */
class ProfileFragment : BaseFragment(), Observer, SkillSelectionListener {
    /**
     * Assigned only in `initBinding`, so any use before `onCreateView` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: ProfileFragVM
    /**
     * Set to false when a `Profile` arrives in `update`, and to true after a `Uri` notification or
     * a `ProfileEvent`.
     */
    private var profileLoaded: Boolean = false
    /**
     * Registered in `initBinding` rather than at declaration; its result is handed to the view
     * model only when `k()` returns true.
     */
    private lateinit var cropImage: ActivityResultLauncher<i4.j_2>
    /**
     * These three values are set by `setAppLinkData` and read once, when `initBinding` builds the
     * view model. Setting them after `onCreateView` has no effect on the existing view model.
     */
    private var fromDeepLink: Boolean = false
    private var appLinkString = ""
    /**
     * The Activity Result API requires `registerForActivityResult` to run before the fragment is
     * started, so these launchers are created as field initializers. The view model receives this
     * launcher and launches it; its result goes to `handleCameraPermissionResult`.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
             handleCameraPermissionResult(permissions)
        }
    /**
     * Also passed to the view model; its result goes to `handleMediaPermissionResult`, which
     * checks `READ_MEDIA_IMAGES` instead of the external-storage permissions.
     */
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
             handleMediaPermissionResult(permissions)
        }
    /**
     * Each adapter is created empty by its setup method in `onCreateView`, and `update` later
     * swaps in the profile data. A `Profile` notification that arrives before the setup methods
     * have run would hit an uninitialized property.
     */
    private lateinit var adapterTelviDex: GalbeViaAdapter
    private lateinit var adapterWorkExperienceAdapter: WorkExperienceAdapter
    private lateinit var adapterEducationExperience: EducationExperienceAdapter
    private lateinit var adapterProjects: ProjectsAdapter
    private lateinit var adapterLanguageKnownAdapter: LanguageKnownAdapter
    private lateinit var adapterCourses: CoursesCertificationAdapter
    /**
     * Third piece of deep-link data passed to the view model, together with `fromDeepLink` and
     * `appLinkString`.
     */
    private var pushId = ""
    private lateinit var adapterAwards: AwardsAdapter

    private lateinit var adapterOnline: OnlinePresenceAdapter
    private lateinit var workSampleAdapter: WorkSampleAdapter
    private lateinit var blockChipAdapter: SkillChipAdapter2
    /**
     * Inflated in `initBinding`; the view model also receives this binding.
     */
    private lateinit var mBinding: ProfileFragBinding
    companion object {
        /**
         * Lives in the companion object, so one value is shared by every `ProfileFragment`
         * instance; it is only read or written through `getCounter` and `setCounter`.
         */
        private var sharedCounter: Int = 0
        fun getCounter(): Int {
            return sharedCounter
        }

        fun setCounter(value: Int) {
            sharedCounter = value
        }

       /**
        * Stores the deep-link arguments in plain fields before the fragment is attached, so
        * `initBinding` can forward them to the view model.
        */
       fun newInstance(isFromDeepLink:Boolean,appLinkString:String,pushId: String): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.setAppLinkData(isFromDeepLink,appLinkString,pushId)
            return fragment

        }
    }

    /**
     * Must run before any setup method, because every adapter constructor reads
     * `viewModel.getAwardsVisibility()` and the skills adapter also takes the view model itself.
     */
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )
        // Registration happens in `onCreateView`, before the fragment is started, which the
        // Activity Result API allows.
        cropImage = registerForActivityResult(i4.i_2()) { result ->
            result.let {
                if (it.k()) {
                    viewModel.onImageCropped(it)
                } else {
                    it.c()
                }
            }
        }

        // The view model receives the launchers and the binding, so it starts permission requests,
        // crops and view updates itself; the fragment only routes the results back to it.
        viewModel = ProfileFragVM(mContext,storagePermissionLauncher,mediaPermissionLauncher,cropImage,mBinding,fromDeepLink,appLinkString,pushId)
        mBinding.setViewModel(viewModel)
        // Pull-to-refresh is handled by the view model's listener; the spinner is stopped in
        // `update` when the view model sends `STOP_SWIPE_REFRESH`.
        mBinding.refreshLayout.setOnRefreshListener(viewModel.getTwitterRefreshListener())
        // The switch state is written to preferences under `is_covid_on_off` and read back from
        // that key, so `onResume` can later restore the switch from the same key.
        mBinding.visibilitySwitch.setOnClickListener { view ->
            MonsterPreferences.getInstance(mContext)
                .putBoolean("is_covid_on_off", mBinding.visibilitySwitch.isChecked)
            // The read uses a default of false; the `!!` below relies on `getBoolean` returning a
            // non-null value.
            val visibility: Boolean? =
                MonsterPreferences.getInstance(mContext).getBoolean("is_covid_on_off", false)
            viewModel.updateCovidLayoff(visibility!!)
            AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                "Job Effective By Covid",
                true,
                TrackingConstants.EventGroup.PROFILE,
                false
            )
        }
        // After this call, the view model's notifications are delivered to `update`.
        observeViewModel(viewModel)
    }

    /**
     * Tracks an analytics event only when the field gains focus; the boolean records whether the
     * field already held text. Example: focusing a field containing "abc" sends true, and losing
     * focus sends nothing.
     */
    private fun onLinkedInFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                "LinkedIn URL",
                mBinding.etLinkedIn.getText().isNotEmpty(),
                TrackingConstants.EventGroup.PROFILE,
                false
            )
        }
    }
    /**
     * Builds the balloon from `layout_linkedin_tooltip` with its arrow aligned to the anchor and
     * no animation, then passes it to `tooltipLinkedIn`. A new balloon is built on each click.
     */
    private fun showLinkedInTooltip(view: View) {
        val balloon = Balloon.Builder(mContext)
            .d1(Int.MIN_VALUE)
            .a1(Int.MIN_VALUE)
            .b1(R.layout.layout_linkedin_tooltip)
            .V0(ArrowPositionRules.ALIGN_ANCHOR)
            .W0(10)
            .Y0(8F)
            .X0(BalloonAnimation.NONE)
            .a()
        mBinding.tooltipLinkedIn.b(balloon)
    }

    /**
     * The size of the result map tells which request was made. A two-entry map means camera plus
     * media images, leading to the photo picker; a one-entry map means media images only, leading
     * to the photo download. Any other size does nothing.
     */
    private fun handleMediaPermissionResult(permissions: Map<String, Boolean>) {
        // A key missing from the map yields null, and `== true` treats null as not granted.
        // Example: {CAMERA=true, READ_MEDIA_IMAGES=false} opens nothing.
        if (permissions.size == 2) {
            val isCameraGranted = permissions[android.Manifest.permission.CAMERA]
            val isReadMediaImagesGranted =
                permissions[android.Manifest.permission.READ_MEDIA_IMAGES]
            if (isCameraGranted == true && isReadMediaImagesGranted == true) {
                viewModel.showPhotoPickerSheet()
            }
        } else if (permissions.size == 1) {
            val isReadMediaImagesGranted =
                permissions[android.Manifest.permission.READ_MEDIA_IMAGES]
            if (isReadMediaImagesGranted == true) {
                viewModel.downloadProfilePhoto()
            }
        }
    }

    /**
     * Handle Camera permission result
     */
    private fun handleCameraPermissionResult(permissions: Map<String, Boolean>) {
        // Three entries mean camera, read and write were requested, and all three must be granted
        // to open the picker. Two entries mean read and write only, and both must be granted to
        // download the photo.
        if (permissions.size == 3) {
            val isCameraGranted = permissions[android.Manifest.permission.CAMERA]
            val isReadGranted = permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE]
            val isWriteGranted = permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE]
            if (isCameraGranted == true && isReadGranted == true && isWriteGranted == true) {
                viewModel.showPhotoPickerSheet()
            }
        } else if (permissions.size == 2) {
            val isReadGranted = permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE]
            val isWriteGranted = permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE]
            if (isReadGranted == true && isWriteGranted == true) {
                viewModel.downloadProfilePhoto()
            }
        }
    }
    /**
     * The online-presence adapter shares the view model's awards-visibility observable, as most of
     * the adapters set up below do; the TelviDex adapter receives none.
     */
    private fun setupOnlinePresenceAdapter() {
        adapterOnline = OnlinePresenceAdapter(mContext, ArrayList(), "onlinePresence", viewModel.getAwardsVisibility())
        mBinding.referenceList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.referenceList.adapter = adapterOnline
    }

    private fun setupWorkSampleAdapter() {
        workSampleAdapter = WorkSampleAdapter(mContext, ArrayList(), "onlinePresence", viewModel.getAwardsVisibility())
        mBinding.hobbyList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.hobbyList.adapter = workSampleAdapter
    }
    /**
     * The awards adapter is attached to `skillsList`. The bindings are paired with the adapters
     * exactly as written here, and `update` relies on these pairings.
     */
    private fun setupAwardsAdapter() {
        adapterAwards =
            AwardsAdapter(mContext, ArrayList(), "awardsProfile", viewModel.getAwardsVisibility())
        mBinding.skillsList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.skillsList.adapter = adapterAwards
    }

    private fun setupCoursesAdapter() {
        adapterCourses = CoursesCertificationAdapter(mContext, ArrayList(), "COURSES", viewModel.getAwardsVisibility())
        mBinding.languageList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.languageList.adapter = adapterCourses
    }

    private fun setupEducationAdapter() {
        adapterEducationExperience = EducationExperienceAdapter(mContext, ArrayList(), "EDUCATION", viewModel.getAwardsVisibility())
        mBinding.educationList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.educationList.adapter = adapterEducationExperience
    }

    private fun setupTelviDexAdapter() {
        adapterTelviDex = GalbeViaAdapter(mContext, ArrayList(), "TELVIDEX","FROMPROFILE")
        mBinding.experienceList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.experienceList.adapter = adapterTelviDex
    }
    private fun setupLanguageAdapter() {
        adapterLanguageKnownAdapter = LanguageKnownAdapter(mContext, ArrayList(), viewModel.getAwardsVisibility(),  "LANGUAGE", true)
        mBinding.certificationList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.certificationList.adapter = adapterLanguageKnownAdapter
    }
    private fun setupProjectsAdapter() {
        adapterProjects = ProjectsAdapter(mContext, ArrayList(), "PROJECTS", viewModel.getAwardsVisibility())
        mBinding.projectList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.projectList.adapter = adapterProjects
    }
    /**
     * Passing `this` as the listener routes a chip removal to `onSkillChanged`, and from there to
     * `viewModel.removeSkill`. A `FlexboxLayoutManager` lets the chips wrap across lines instead
     * of stacking in a single column.
     */
    private fun setupSkillsAdapter() {
        blockChipAdapter = SkillChipAdapter2(mContext, ArrayList(), viewModel, viewModel.getAwardsVisibility(), this, false)
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.W2(0)
        layoutManager.Y2(0)
        mBinding.awardList.setLayoutManager(layoutManager)
        mBinding.awardList.adapter = blockChipAdapter
    }
    private fun setupEmploymentAdapter() {
        adapterWorkExperienceAdapter =
            WorkExperienceAdapter(mContext, ArrayList(), viewModel.getAwardsVisibility(), "EMPLOyMENT")
        mBinding.courseList.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.courseList.adapter = adapterWorkExperienceAdapter
    }

    /**
     * Takes the view model as a `java.util.Observable`; each `notifyObservers` call on it arrives
     * in `update` on this fragment.
     */
    private fun observeViewModel(binding: Observable) {
        binding.addObserver(this)
    }
    /**
     * The switch is restored before the `isAdded` check, so it is updated even when the rest of
     * the method returns early.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.setScreenName("PROFILE_SCREEN")
        mBinding.visibilitySwitch.setChecked(
            MonsterPreferences.getInstance(mContext)
                .getBoolean("is_covid_on_off", false)!!
        )
        if (!isAdded) {
            return
        }
        // `HomeActivity`'s profile-updated flag triggers a forced fetch that clears the flag, but
        // only while online. Offline, the flag stays set, so the next resume with a connection
        // retries the fetch.
        if (HomeActivity.isProfileUpdated()) {
            if (isNetworkConnected(mContext)) {
                viewModel.fetchProfile(true)
                HomeActivity.setIsProfileUpdated(false)
            } else {
                viewModel.getAwardsVisibility().set(View.GONE)
                showToastMessage(
                    mContext, mContext.getString(R.string.pls_check_your_internet_connection),
                    true, SessionStore.AlertStatus.FAIL
                )
            }
        }
        // Runs on every resume while the fragment is added, whether or not a fetch was started
        // above.
        viewModel.loadProfileData()
    }
    /**
     * Only the request code and the data reach the view model; `resultCode` is not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResultHandled(requestCode, data)
    }

    /**
     * Only copies the values into fields; the view model reads them once, in `initBinding`.
     */
    fun setAppLinkData(isFromDeepLink:Boolean,appLinkString:String,pushId: String){
        this.fromDeepLink = isFromDeepLink
        this.appLinkString = appLinkString
        this.pushId = pushId
    }
    /**
     * Order matters here. `initBinding` creates the view model and the binding, the adapters then
     * read from the view model, and only after that can a fetch start that will call `update`.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This o call on EventBus.getDefault() is matched by the q call with the same fragment in onDestroy.
        EventBus.getDefault().register(this)
        initBinding(inflater, container)
        AnalyticsTrackingUtils
            .getInstance(mContext).trackLoginScreen("PROFILE_SCREEN")

        // Each setup call replaces the adapter field and the `RecyclerView` adapter with a fresh,
        // empty list.
        setupTelviDexAdapter()
        setupSkillsAdapter()
        setupEmploymentAdapter()
        setupEducationAdapter()
        setupProjectsAdapter()
        setupCoursesAdapter()
        setupAwardsAdapter()

        setupLanguageAdapter()
        setupWorkSampleAdapter()
        setupOnlinePresenceAdapter()
        // This is the reverse test of `onResume`. If the profile-updated flag is false, this
        // method fetches without forcing. If the flag is true, this method skips the fetch, and
        // `onResume` then fetches with `true` and clears the flag.
        if (!HomeActivity.isProfileUpdated()) {
            if (com.valnenia.seeker.views.utils.isNetworkConnected(mContext)) {
                viewModel.fetchProfile(false)
                HomeActivity.setIsProfileUpdated(false)
            } else {
                viewModel.getAwardsVisibility().set(View.GONE)
                com.valnenia.seeker.views.utils.showToastMessage(
                    mContext, mContext.getString(R.string.pls_check_your_internet_connection),
                    true, SessionStore.AlertStatus.FAIL
                )
            }
        }

        // Focus tracking and the tooltip are wired after the binding exists, and the certificate
        // layout is forced visible on every view creation.
        mBinding.etLinkedIn.setOnFocusChangeListener { v, hasFocus -> onLinkedInFocusChanged(v,hasFocus) }
        mBinding.certificateLayout.setVisibility(View.VISIBLE)
        mBinding.tooltipLinkedIn.setOnClickListener { view -> showLinkedInTooltip(view) }
        return mBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the registration made in `onCreateView` so no further events reach this
        // fragment; `dispose` then releases the view model.
        EventBus.getDefault().unregister(this)
        viewModel.dispose()
    }

    /**
     * Both the position and the skill may be null; they are forwarded unchanged.
     */
    override fun onSkillChanged(pos: Int?, skill: Skills?) {
        viewModel.removeSkill(pos,skill)
    }

    /**
     * Only notifications from a `ProfileFragVM` are handled. A `Profile` payload fills every
     * section, a `Uri` follows a photo change, and a loader event can stop the refresh spinner.
     */
    override fun update(source: Observable?, data: Any?) {
        if (source is ProfileFragVM) {
            // Most sections follow one pattern. With data, the section's empty-state observable is
            // hidden and its adapter is refilled. With no data, the adapter is cleared and the
            // empty state is shown. If `getPendingActionWeight` returns a value for the section
            // key, that value is shown as a percentage.
            if (data is Profile) {
                profileLoaded = false
                val profeil = data
                // `isNullOrEmpty` on a null-safe chain covers both a missing section and an empty
                // list.
                if (!profeil.educationDetailSection?.educations.isNullOrEmpty()) {
                    viewModel.getEducationEmptyVisibility().set(View.GONE)
                    if (profeil.educationDetailSection?.educations != null) {
                        // Keeps an entry only if its highest qualification has a text or an id.
                        // Example: of three entries where one has a null `highestQualification`,
                        // two reach the adapter. If every entry is dropped, the adapter gets an
                        // empty list while the empty state stays hidden.
                        val educations: MutableList<Educations> = ArrayList()
                        for (edu in profeil.educationDetailSection!!.educations) {
                            if ((edu.highestQualification?.text != null) || (edu.highestQualification?.id != null)) {
                                educations.add(edu)
                            }
                        }
                        adapterEducationExperience.replaceItems(educations)
                        viewModel.getGalbeViaEmptyVisibility().set(View.GONE)
                    }
                } else {
                    // When education is empty, the education weight also decides
                    // `getGalbeViaEmptyVisibility`.
                    adapterEducationExperience.replaceItems(ArrayList())
                    viewModel.getEducationEmptyVisibility().set(View.VISIBLE)

                    // The weight is looked up twice: once for the test and once for the text. A
                    // weight of 20 becomes the text "20%".
                    if (getPendingActionWeight(profeil, "EDUCATION") != null) {
                        viewModel.getGalbeViaEmptyVisibility().set(View.VISIBLE)
                        viewModel.getEducationProgress()
                            .set(getPendingActionWeight(profeil, "EDUCATION").toString() + "%")
                    } else {
                        viewModel.getGalbeViaEmptyVisibility().set(View.GONE)
                    }
                }
                // Employment uses `refreshItems` with the "EMPLOYMENT" weight; the percentage text
                // goes to `getWebsiteTextField`.
                if (!profeil.employmentDetailSection?.employments.isNullOrEmpty()) {
                    viewModel.getCoursesVisibility().set(View.GONE)
                    if (profeil.employmentDetailSection?.employments != null) {
                        adapterWorkExperienceAdapter.refreshItems(profeil.employmentDetailSection?.employments!!)
                    }
                    viewModel.getWebsiteVisibility().set(View.GONE)
                } else {
                    adapterWorkExperienceAdapter.refreshItems(ArrayList())
                    viewModel.getCoursesVisibility().set(View.VISIBLE)

                    if (getPendingActionWeight(profeil, "EMPLOYMENT") != null) {
                        viewModel.getWebsiteVisibility().set(View.VISIBLE)
                        viewModel.getWebsiteTextField()
                            .set(getPendingActionWeight(profeil, "EMPLOYMENT").toString() + "%")
                    } else {
                        viewModel.getWebsiteVisibility().set(View.GONE)
                    }
                }
                // Besides logging the list, this stores the active profile id under "profile-id".
                // When there are no profiles, the stored id is left unchanged.
                if (!profeil.manageProfileSection?.profiles.isNullOrEmpty()) {
                    if (profeil.manageProfileSection?.profiles != null) {
                        val lst = profeil.manageProfileSection?.profiles!!
                        Logger.d("LOGUTILS", "LOGUTILS $lst")
                        val id = getActiveProfileId(profeil.manageProfileSection)
                        MonsterPreferences.getInstance(mContext).storeString("profile-id", id)
                    }
                }
                // Projects use `replaceProjects`, and the "PROJECTS" weight feeds
                // `getProjectsProgress`.
                if (!profeil.projectDetailSection?.projects.isNullOrEmpty()) {
                    viewModel.getCertificationCount().set(View.GONE)
                    if (profeil.projectDetailSection?.projects != null) {
                        adapterProjects.replaceProjects(profeil.projectDetailSection?.projects!!)
                    }
                    viewModel.getProjectsVisibility().set(View.GONE)
                } else {
                    adapterProjects.replaceProjects(ArrayList())
                    viewModel.getCertificationCount().set(View.VISIBLE)

                    if (getPendingActionWeight(profeil, "PROJECTS") != null) {
                        viewModel.getProjectsVisibility().set(View.VISIBLE)
                        viewModel.getProjectsProgress()
                            .set(getPendingActionWeight(profeil, "PROJECTS").toString() + "%")
                    } else {
                        viewModel.getProjectsVisibility().set(View.GONE)
                    }
                }

                // Online presence has no pending-weight lookup; the about text is passed to the
                // adapter with each list.
                if (!profeil.socialPresenceSection?.presences.isNullOrEmpty()) {
                    viewModel.getExperienceCount().set(View.GONE)
                    viewModel.getExperienceCount().set(View.GONE)
                    if (profeil.socialPresenceSection?.presences != null) {
                        adapterOnline.replaceItems(
                            profeil.socialPresenceSection!!.presences,
                            viewModel.getAboutText()
                        )
                    }
                } else {
                    adapterOnline.replaceItems(ArrayList(), viewModel.getAboutText())
                    viewModel.getExperienceCount().set(View.VISIBLE)
                }
                // This section has no else branch. An empty or missing work-sample list leaves the
                // adapter's previous items and the headline visibility as they were.
                if (!profeil.workSampleSection?.workSamples.isNullOrEmpty()) {
                    viewModel.getHeadlineVisibility().set(View.GONE)
                    viewModel.getHeadlineVisibility().set(View.GONE)
                    if (profeil.workSampleSection?.workSamples != null) {
                        workSampleAdapter.updateItems(profeil.workSampleSection!!.workSamples, viewModel.getAboutText())
                    }
                }
                // A non-empty skill list shows the resume-count view and hides the photo and
                // section-one views.
                if (!profeil.skillSection?.skills.isNullOrEmpty()) {
                    viewModel.getResumeCountObservable().set(View.VISIBLE)
                    viewModel.getPhotoVisibility().set(View.GONE)
                    viewModel.getSectionOneCount().set(View.GONE)
                    if (profeil.skillSection?.skills != null) {
                        blockChipAdapter.replaceSkills(profeil.skillSection!!.skills)
                    }
                    viewModel.getSectionOneCount().set(View.GONE)
                } else {
                    // With no skills, the "KEY_SKILL" weight text goes to `getPhotoName`.
                    blockChipAdapter.replaceSkills(ArrayList())
                    viewModel.getResumeCountObservable().set(View.GONE)
                    viewModel.getPhotoVisibility().set(View.VISIBLE)

                    if (getPendingActionWeight(profeil, "KEY_SKILL") != null) {
                        viewModel.getSectionOneCount().set(View.VISIBLE)
                        viewModel.getPhotoName().set(
                            getPendingActionWeight(
                                profeil,
                                "KEY_SKILL"
                            ).toString() + "%"
                        )
                    } else {
                        viewModel.getSectionOneCount().set(View.GONE)
                    }
                }

                // Awards have no pending-weight lookup, so the courses-count observable is the
                // only view toggled.
                if (!profeil.awardSection?.awards.isNullOrEmpty()) {
                    viewModel.getCoursesCount().set(View.GONE)
                    if (profeil.awardSection?.awards != null) {
                        adapterAwards.updateItems(profeil.awardSection!!.awards)
                    }
                    viewModel.getCoursesCount().set(View.GONE)
                } else {
                    adapterAwards.updateItems(ArrayList())
                    viewModel.getCoursesCount().set(View.VISIBLE)
                }

                // Courses and certifications use the "COURSE_AND_CERTIFICATION" weight. The
                // alert-count observable is hidden whenever the list has items.
                if (!profeil.courseAndCertificationSection?.courseAndCertifications.isNullOrEmpty()) {
                    viewModel.getLanguagesVisibility().set(View.GONE)
                    if (profeil.courseAndCertificationSection?.courseAndCertifications != null) {
                        adapterCourses.updateItems(profeil.courseAndCertificationSection!!.courseAndCertifications)
                    }
                    viewModel.getAlertCount().set(View.GONE)
                } else {
                    adapterCourses.updateItems(ArrayList())
                    viewModel.getLanguagesVisibility().set(View.VISIBLE)

                    if (getPendingActionWeight(profeil, "COURSE_AND_CERTIFICATION") != null) {
                        viewModel.getAlertCount().set(View.VISIBLE)
                        viewModel.getPendingText().set(
                            getPendingActionWeight(
                                profeil,
                                "COURSE_AND_CERTIFICATION"
                            ).toString() + "%"
                        )
                    } else {
                        viewModel.getAlertCount().set(View.GONE)
                    }
                }
                // Languages have no pending-weight lookup; the work-experience-count observable
                // carries their empty state.
                if (!profeil.languageSection?.languages.isNullOrEmpty()) {
                    viewModel.getWorkExperienceCount().set(View.GONE)
                    if (profeil.languageSection?.languages != null) {
                        adapterLanguageKnownAdapter.updateLanguages(profeil.languageSection!!.languages)
                    }
                    viewModel.getWorkExperienceCount().set(View.GONE)
                } else {
                    adapterLanguageKnownAdapter.updateLanguages(ArrayList())
                    viewModel.getWorkExperienceCount().set(View.VISIBLE)
                }

                // The TelviDex list uses the "IT_SKILL" weight, whose text goes to `getDobText`.
                // `getTelviDexPendingVisibility` is set only in the empty case.
                if (!profeil.telviDexSection?.galbeVia.isNullOrEmpty()) {
                    viewModel.getFlagCountObservable().set(View.GONE)
                    if (profeil.telviDexSection?.galbeVia != null) {
                        adapterTelviDex.replaceItems(profeil.telviDexSection!!.galbeVia)
                    }
                } else {
                    adapterTelviDex.replaceItems(ArrayList())
                    viewModel.getFlagCountObservable().set(View.VISIBLE)

                    if (getPendingActionWeight(profeil, "IT_SKILL") != null) {
                        viewModel.getTelviDexPendingVisibility().set(View.VISIBLE)
                        viewModel.getDobText()
                            .set(getPendingActionWeight(profeil, "IT_SKILL").toString() + "%")
                    } else {
                        viewModel.getTelviDexPendingVisibility().set(View.GONE)
                    }
                }
            } else if (data is Uri) {
                // After a photo `Uri` arrives, the language-count view is shown and the
                // skills-count view is hidden.
                profileLoaded = true
                viewModel.getLanguageCount().set(View.VISIBLE)
                viewModel.getSkillsCount().set(View.GONE)
                // These options are prepared but not applied to any image request.
                val requestOptions = RequestOptions().diskCacheStrategy(m3.j_2.e).s0(t3.k_2()).s0(t3.m_2())
                    .override(400, 400)
                // If the cached profile still has a null or empty avatar, a forced fetch runs so
                // the stored avatar is reloaded from the server.
                val avatar = viewModel.getProfile()?.personalDetailSection?.personalDetails?.avatar
                if (avatar.isNullOrEmpty()) {
                    viewModel.fetchProfile(true)
                }
            } else if (data is SessionStore.LoaderEvent) {
                // `STOP_SWIPE_REFRESH` ends the pull-to-refresh animation; every other loader
                // event is ignored here.
                when (data) {
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> mBinding.refreshLayout.setRefreshing(
                        false
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * The event's type takes the place of a request code, so the view model handles it the same
     * way it handles a result from `onActivityResult`.
     */
    @Subscribe
    fun messageEvent(event: ProfileEvent) {
        profileLoaded = true
        viewModel.onActivityResultHandled(event.type, event.data)
    }

    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        // Types 0, 1, 2, 4 and 6 set dark mode to true, and any other type skips the `when`. The
        // forced profile fetch below runs for every type.
        when (event.type) {
            0 -> {
                HomeActivity.setDarkMode(true)
            }

            1 -> {
                HomeActivity.setDarkMode(true)
            }

            2 -> {
                HomeActivity.setDarkMode(true)
            }

            6 -> {
                HomeActivity.setDarkMode(true)
            }

            4 -> {
                HomeActivity.setDarkMode(true)
            }
        }
        viewModel.fetchProfile(true)
    }
    @Subscribe
    fun messageEvent(event: UserDetailsRefresh) {
        // A null item is ignored; otherwise it is passed to the view model as the new employment
        // details.
        if (event.item != null)
            viewModel.updateEmploymentDetails(event.item!!)
    }

    @Subscribe
    fun messageEvent(event: RefreshEvent) {
        // Only type 201 is handled, by re-checking the banner; every other type does nothing.
        when (event.type) {
            201 -> viewModel.checkCovidBanner()
        }
    }
    @Subscribe
    fun messageEvent(event: SeeMoreEvent) {
        // Each type from 0 to 7 hides one observable; other values are ignored. Example: type 3
        // hides `getProjectCount`.
        when (event.type) {
            0 -> viewModel.getEmploymentsCount().set(View.GONE)

            1 -> viewModel.getEducationCount().set(View.GONE)

            2 -> viewModel.getGalbeViaVisibility().set(View.GONE)

            3 -> viewModel.getProjectCount().set(View.GONE)

            4 -> viewModel.getCertificationsVisibility().set(View.GONE)

            5 -> viewModel.getExperienceCount2().set(View.GONE)

            6 -> viewModel.getWorkExperienceVisibility().set(View.GONE)

            7 -> viewModel.getAiSummaryVisibility().set(View.GONE)
        }
    }


    @Subscribe
    fun messageEvent(event: CleverTapNavigationEvent) {
        // Each recognized type string opens the matching editor or verify flow through the view
        // model, then resets `SessionStore.site` to an empty string. An unrecognized string does
        // nothing and leaves `site` unchanged.
        when (event.type) {
            "FromCleverTapPushVerifyEmail" -> {
                // The two verify cases need the fragment's view to exist and to contain the target
                // layout, because `!!` turns a missing view into a `NullPointerException`.
                viewModel.onVerifyClicked(view?.findViewById<View>(R.id.llVerifyEmail)!!)
                SessionStore.site = ""
            }

            "FromCleverTapPushVerifyMobile" -> {
                viewModel.onVerifyClicked(view?.findViewById<View>(R.id.llVerifyMobile)!!)
                SessionStore.site = ""
            }

            "FromCleverTapPushPersonalDetail" -> {
                // The remaining cases pass null in place of a clicked view.
                viewModel.onEditPersonalInfoClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushSkill" -> {
                viewModel.onAddSkillsClicked(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushEducation" -> {
                viewModel.onAddEducationClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushEmployment" -> {
                viewModel.onAddWorkExperienceClicked(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushTelviDex" -> {
                viewModel.onAddGalbeViaClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushProject" -> {
                viewModel.onAddProjectClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushUploadResume" -> {
                viewModel.onResumeUploadClicked(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushCourseCertification" -> {
                viewModel.onAddCoursesClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushJobPreferences" -> {
                viewModel.onEditJobPreferenceClick(null)
                SessionStore.site = ""
            }

            "FromCleverTapPushEditProfile" -> {
                viewModel.onEditPersonalDetailsClick(null)
                SessionStore.site = ""
            }
        }
    }
}
