package com.valnenia.seeker.views.view.home

import alphabet.HomeHeaderViewModel
import app.alphabet.HomeViewModel
import android.view.ViewTreeObserver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import appupdate.AppUpdateManager
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import crop.CropImageInput
import app.databinding.CardItemBinding2
import disposables.CompositeDisposable
import install.InstallStateUpdatedListener
import java.util.Observer
import app.jobapply.JobApplyHelper
import navigation.NavController
import app.jobs.request.UuidEmailRequest
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

    /**
     * Everything in the companion is static. One copy is shared by every HomeActivity instance,
     * kept across activity recreation, and reset only when the process restarts. The instance
     * fields below start fresh with each new activity.
     */
    companion object {
        private val TAG = HomeActivity::class.java.simpleName
        private var thorResponse: HomeThorRes? = null
        private var homeThorRes: HomeThorRes? = null
        private var userProfile: Profile? = null
        private var recommendedJobs: JobsRes? = null
        private var appliedJobs: JobsRes? = null
        private var appliedJobs2: JobsRes? = null
        private var savedJobs: JobsRes? = null
        private var isJobsLoaded = false
        private var notificationsList: List<NotificationsRes>? = null
        private var unreadNotifications: List<NotificationsRes>? = null
        private var notifications: List<NotificationsRes>? = null
        private var activeMode: Int = 0
        private var appUpdateCode = 0
        private var siteData: Site? = null
        private var isDeepLinkHandled = false
        private var deepLinkPending = false
        /**
         * Public in the companion, so other classes read and set it as HomeActivity.isFlowActive
         * without an instance.
         */
        var isFlowActive = false
        private var isFlutterEngineReady = false
        private val APP_UPDATE_REQUEST_CODE = 1001
        private var appUpdateManager: AppUpdateManager? = null
        private var appUpdateInfo: InstallStateUpdatedListener? = null
        private var resumeParserRes: ResumeParserGetIndianRollerRes? = null
        private var isDeepLinkOpened = false
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        /**
         * Also starts true rather than false.
         */
        private var isInitialLoad = true
        /**
         * Because it is static, this single container is shared by all HomeActivity instances and
         * outlives each of them.
         */
        private var compositeDisposable = CompositeDisposable()
        private var isAppLaunched = false
        /**
         * Like isFlowActive, this is shared state that other classes can write through the class
         * name.
         */
        var isCareerPageOpen = false
        private var isJobsLoaded2 = false
        private var isDeepLinkHandled2 = false
        private var isBottomBarVisible = false
        private var homeTabReady = false
        private var deepLinkPending2 = false
        private var isRefreshing = false
        private var isErrorShown = false
        private var foreground = false
        private var isDialogShown = false
        private var flutterActive = false
        private var dataPending = false
        private var dialogShown = false
        private var isExpanded = false
        private var isFragmentTransitioning = false
        /**
         * These two start true, unlike most companion flags, which start false.
         */
        private var hasDeepLinkUri = true
        private var isFirstLaunch = true
        /**
         * Starts as a non-empty marker, so this non-null String always has a value to compare
         * against.
         */
        private var magicCodeStatus: String = "magicCodeIsNull"
        private var cachedFlag: Boolean? = false
        /**
         * Copies cachedFlag's value once, when the companion is initialised, so it holds false.
         * Later assignments to cachedFlag do not change it.
         */
        private var cachedFlagDefault: Boolean? = cachedFlag

        /**
         * These are plain lists, so they keep their order and accept duplicate entries.
         */
        private var jobIds: MutableList<Long> = ArrayList()
        private var savedJobIds: MutableList<Long> = ArrayList<Long>()
        private var jobTitles: MutableList<String> = ArrayList()

        /**
         * LinkedHashMap keeps insertion order, so iterating these maps follows the order in which
         * ids were first put. Putting an existing id again replaces its value without moving it.
         */
        private var jobBookmarkStatus: MutableMap<Long, Boolean> = LinkedHashMap<Long, Boolean>()
        private var jobAlertStatus: MutableMap<Long, Boolean> = LinkedHashMap<Long, Boolean>()
        private var jobPositions: MutableMap<Long, Int> = LinkedHashMap<Long, Int>()

        private var cropImagePath : String = ""

        // -1 = no tab pending
        private var pendingTabIndex = -1
    }

    private val refreshIntervalMs: Long = 50
    /**
     * Created with each activity instance, unlike the static state in the companion.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    private var isConnected = false
    var flutterTabFallback = false
    /**
     * Starts at 0 before any time is stored.
     */
    private var lastCheckTime: Long = 0

    var flutterFragmentAttached = true

    /**
     * Also 0 until a pause time is stored.
     */
    private var lastPauseTime: Long = 0
    private var isInBackground = false
    private var isCleanupPending = true
    private var bindingModel: NavController? = null
    private var adapterHelper: UuidEmailRequest? = null
    private var cardItemBinding: CardItemBinding2? = null
    private var viewModel2: HomeHeaderViewModel? = null
    private var jobActionHandler: JobApplyHelper? = null
    var cropImageLauncher : androidx.activity.result.b_2<CropImageInput>? = null
    private var jobFilterLocations : String = ""
    private var automatePushKey : String = ""
    private var currentTab: String? = null
    /**
     * Starts with a new EventDataModel, so it is non-null from construction.
     */
    private var trackEventData: EventDataModel = EventDataModel()
    private var flutterFragment: io.flutter.embedding.android.j_2? = null

    // Blank form: one education entry, one employment entry, no skills and default job preferences
    var profileBuildingData: ProfileBuildingModel = ProfileBuildingModel(
        mutableListOf(
            EducationModel(
                qualification = ObservableField(""),
                qualificationId = ObservableField(""),
                specialization = ObservableField(""),
                specializationId = ObservableField(""),
                institute = ObservableField(""),
                instituteId = ObservableField(""),
                courseType = ObservableField(""),
                passingYear = ObservableField(""),
                marks = ObservableField(""),
                gradingSystem = ObservableField(""),
                specializationVisibility = ObservableInt(8),
                instituteVisibility = ObservableInt(8),
                courseTypeVisibility = ObservableInt(0),
                passingYearVisibility = ObservableInt(0),
                marksVisibility = ObservableInt(0),
                qualificationError = ObservableField(""),
                specializationError = ObservableField(""),
                instituteError = ObservableField(""),
                passingYearError = ObservableField(""),
                marksError = ObservableField(""),
                percentage = ObservableDouble()
            )
        ),
        mutableListOf(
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
        SkillModel(ArrayList<SkillModelDetail>()),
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

    /**
     * The deep-link and campaign fields default to empty strings rather than null, so they can be
     * read without null checks.
     */
    var currentUrl = ""
    var action = ""
    var deepLinkSource2 = ""
    var campaignId = ""
    var campaignSource = ""
    var deepLinkSource3 = ""

    var jobId = ""
    var deepLinkExtra = ""

    private var backPressArmed = false

    /**
     * Lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleFlutterObserver: String
    private var viewModelRef: HomeViewModel? = null

}
