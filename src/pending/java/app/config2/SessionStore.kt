package app.config2

import android.content.Context
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetailSection
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.joblisting.JobListingAdapter2
import org.json.JSONArray

/**
 * Holds application-level session state that outlives a single activity instance.
 */
class SessionStore {

    /**
     * The ranges are inclusive. minutes has 60 values (0 to 59), months is zero-based with 12
     * values (0 to 11), and days has 51 values (0 to 50).
     */
    interface TimeRanges {
        companion object { val minutes: IntRange = 0..59; val months: IntRange = 0..11; val days = 0..50 }
    }

    /**
     * One process-wide instance, shared by every caller. Values live until the process ends or
     * clearSession resets some of them.
     */
    companion object SessionAccessor {
        var isSessionActive: Boolean = false
        var trackingText = ""
        var isGuestMode: Boolean = false
        var aiSummary: AiSummaryResponseData? = null
        private var homeTag = ""
        var inputText = ""
        var optionText = ""
        var pendingPlaceholder: String = ""
        var version = "V1"
        val nameKey = "name"
        var lastMessage = ""
        var site: Site? = null
        var currentTitle = ""
        var currentQuery = ""
        var isNotified: Boolean = false
        private var clientId = "YOUR_CLIENT_ID"
        /**
         * A static reference keeps the adapter reachable until it is set back to null.
         * clearSession does not clear it.
         */
        var secondaryCallback: JobListingAdapter2? = null
        var isHighlighted: Boolean = false
        val profileIdKey = "result_import_profile_id"
        var mainLabel = ""
        val profileName = "result_import_profile_name"
        var isTracked: Boolean = false
        var filters: JSONArray? = JSONArray()
        val socialTokenKey = "social_token"
        var personalDetails: PersonalDetailSection? = null
        var loginEvent: LoginNavigateEvent? = null
        private var isDefaultEnabled = true
        var profileFlow: String = ""
        var language = "en"
        var noteText = ""
        var sessionTag = ""
        var isInitialized: Boolean = false
        private var homeRoute = "home_page"
        var enabledFlag: Boolean = true
        var channelName = ""
        var currentKeyword = ""
        /**
         * Typed as a read-only List, though built with mutableListOf. The order is Facebook,
         * Instagram, Twitter, Linkedin, not alphabetical.
         */
        private val socialNetworks: List<String> =
            mutableListOf(
                SocialNamesHolder.facebook,
                SocialNamesHolder.instagram,
                SocialNamesHolder.twitter,
                SocialNamesHolder.linkedin
            )

        /**
         * The setter is private, so code outside the companion can read this key but not replace
         * it. The same holds for the other keys declared with private set.
         */
        var profileDetailsKey = "PROFILE_DETAILS"
            private set
        var updateNote = ""
        val emailKey = "email"
        val mobileKey = "mobile"
        var workHistoryKey = "WORK_HISTORY"
            private set
        var count = 0
        var displayName = ""
        var isVisible: Boolean = true
        var isQueued: Boolean = false
        var searchLabel: String = "Search"
            private set

        // Matches runs of whitespace and the punctuation from '!' to '/'.
        val patternRegex = Regex("[\\s!-/]+")
        /**
         * clearSession sets this to null, so readers must handle an absent job.
         */
        var job: Job? = null
        var screenName = ""
        private var cachedText = ""
        var footerText = ""
        var extraInfo = ""
        var updateResumeKey = "isUpdateResume"
            private set
        private var homePage = "HomePage"
        private var profilePage = "ProfilePage"
        var referrerText = ""
        var offlineTag: String = ""
        var filterText = ""
        var tabName = ""
        var emailDeeplinkKey = "emailDeeplink"
            private set

        /**
         * Resets the stored session values and the cached resume payloads,
         * then clears the saved user tokens.
         */
        fun clearSession(mContext: Context) {
            // Only the fields assigned here are reset. Others, such as isGuestMode, aiSummary,
            // personalDetails, both callbacks and the count and flag fields, keep their values
            // across clearSession.
            offlineTag = ""
            sessionTag = ""
            language = "en"
            site = null
            loginEvent = null
            job = null
            // Logout leaves filters null, not the empty JSONArray it starts with, so every reader
            // must handle null after clearSession.
            filters = null
            displayName = ""
            channelName = ""
            currentQuery = ""
            currentKeyword = ""
            // Resets to an empty string, not the initial "V1", so a check against "V1" fails after
            // logout until something sets it again.
            version = ""
            trackingText = ""
            currentTitle = ""
            isSessionActive = false
            profileFlow = ""
            HomeActivity.deepLinkOpened = false
            HomeActivity.jobsLoaded = false
            // Safe calls skip any resume holder that is null, so clearing works even if a
            // profile-building screen never populated it.
            ProfileBuildingActivity.resumeData?.setPayload(null)
            ProfileBuildingActivity.edgeResumeData?.setPayload(null)
            ProfileBuildingActivity2.defaultEdgeResume?.setPayload(null)
            ProfileBuildingActivity2.defaultResume?.setPayload(null)
            // Saved tokens are removed after the in-memory reset, through the preferences instance
            // for the given Context.
            MonsterPreferences.getInstance(mContext).clearUserTokens()
        }

        var primaryCallback: JobListingAdapter2? = null

        val emailTokenKey = "email_token"

        var autoUpdatedKey = "isAutoUpdated"
            private set
        private var extraText: String = ""

        private var profileScoreFlow = "profile_score_flow"

        var pendingRichDataAction: String = ""

        var subtitleText = ""

        val socialNameKey = "social_name"

        var isDataLoaded: Boolean = false

        var isRefreshed: Boolean = false

        var isSynced: Boolean = false

        var isUpdated: Boolean = false

    }

    /**
     * enabled can only be reassigned from inside this holder, and nothing here does, so it stays
     * true.
     */
    interface ToggleFlagsHolder {
        companion object {
            var enabled = true
                private set
        }
    }

    interface ScoreStoreHolder {
        companion object {
            var score: Double = 0.0
        }
    }

    interface LocalizedIdsHolder {
        companion object {
            val localizedId5 = "en:f729a8f8-fc70-11e8-92d8-000c290b6677"

            val localizedId4 = "en:29641f7a-fc71-11e8-92d8-000c290b6677"

            val localizedId2 = "en:0328919f-fc71-11e8-92d8-000c290b6677"

            val localizedId3 = "en:93253640-fc71-11e8-92d8-000c290b6677"

            val localizedId6 = "en:0caaeed0-fc71-11e8-92d8-000c290b6677"

            val localizedId1 = "en:136f9bef-fc71-11e8-92d8-000c290b6677"
        }
    }

    interface SocialNamesHolder {
        companion object {
            val facebook: String = "Facebook"

            val instagram: String = "Instagram"

            val linkedin: String = "Linkedin"

            val twitter: String = "Twitter"
        }
    }

    interface ProfileSectionsHolder {
        companion object {
            val basicDetails = "BASIC_DETAILS"

            val verification = "VERIFICATION"

            val jobPreference = "JOB_PREFERENCE"

            val education = "EDUCATION"

            val employment = "EMPLOYMENT"
        }
    }

    interface SocialProfilesHolder {
        companion object {
            val github = "Github"

            val youtube = "Youtube"

            val kaggle = "Kaggle"

            val behance = "Behance"
        }
    }

    interface ProfileStepsHolder {
        companion object {
            /**
             * Read-only list. Any code relying on positions depends on this exact order.
             */
            val steps = listOf(
                "EDUCATION",
                "EMPLOYMENT",
                "VERIFY_EMAIL_ID",
                "VERIFY_MOBILE_NUMBER",
                "ADD_AND_VERIFY_MOBILE_NUMBER",
                "RESUME",
                "JOB_PREFERENCES",
                "JOB_PREFERENCES_INDUSTRY",
                "JOB_PREFERENCES_FUNCTION",
                "JOB_PREFERENCES_ROLE",
                "JOB_PREFERENCES_PREFERRED_LOCATION",
                "PROFILE_PICTURE",
                "PROFILE_TITLE",
                "NOTICE_PERIOD",
                "KEY_SKILL",
                "COURSE_AND_CERTIFICATION",
                "IT_SKILL",
                "PROJECTS",
                "NATIONALITY",
                "ADD_MOBILE_NUMBER",
                "RESUME_UPDATED_IN_LAST_90_DAYS",
                "LINKEDIN",
                "CURRENT_LOCATION",
                "GLEAC_REPORT",
                "GENDER",
                "TOTAL_WORK_EXPERIENCE",
                "SUMMARY",
                "SALARY",
                "INDUSTRY"
            )
        }
    }
    /**
     * Inclusive, so it covers 20 values, 0 to 19.
     */
    interface RangeLimitsHolder {
        companion object {
            val range  = 0..19
        }
    }

    interface TrackingCategoriesHolder {
        companion object {
            /**
             * Both lists are mutable and shared. Adding or removing an entry changes them for
             * every reader in the process.
             */
            val acquisitionSources = mutableListOf(
                "Auto_Mailer",
                "Content",
                "Display",
                "Job_Alert",
                "Job_Board",
                "Manual_Mailer",
                "Remarketing",
                "Search",
                "Social"
            )

            val brandSources = mutableListOf(
                "Acq", "Brand", "Profile_Update",
                "Resume_Upload",
                "Job_Apply"
            )
        }
    }

    interface PhoneCodesHolder {
        companion object {
            /**
             * The setter is private, so outside this holder the code stays "92".
             */
            var code = "92"
                private set
        }
    }

    interface OtpKeysHolder {
        companion object {
            val otpId = "OTP_ID"
        }
    }

    /**
     * Ordinals follow declaration order, so inserting a tab shifts the ordinal of every tab after
     * it.
     */
    enum class HomeTab {
        HOME,
        RATING,
    }

    interface MaritalStatusesHolder {
        companion object {
            val widowed = "Widowed"

            val other = "Other"

            val divorced = "Divorced"

            val separated = "Seperated"

            val single = "Single/Unmarried"

            val married = "Married"
        }
    }

    interface WorkExperienceKeysHolder {
        companion object {
            val editMode = "EDIT"

            val workExp = "WorkExp"

            private val currentlyLookingFor = "CURRENTLY_LOOKING_FOR"

            val onlinePresence = "OnlinePresence"

            val jobPresSm = "JOBPRESSM"

            val education = "Education"

            val jobDetails = "JOB_DETAILS"

            val gradingSystem = "GRADING_SYSTEM"

            private val resumeRegisterV2 = "RESUME_REGISTER_V2"

            val jobPres = "JOBPRES"

            val percentage = "PERCENTAGE"

            val coursesModel = "CoursesModel"

            val awards = "Awards"

            val courses = "Courses"

            val language = "Language"


            val educationModel = "EducationModel"

            val pendingActions = "PendingActions"

            private val pendingActionsModel = "PendingActionsModel"

            val resumeRecruiterApplyReply = "RESUME_RECRUITER_APPLY_REPLY"

            val projects = "Projects"

            val awardsModel = "AwardsModel"

            val telviDex = "TelviDex"

            val projectsModel = "ProjectsModel"

            val telviDexModel = "TelviDexModel"

            private val socialProfile = "SOCIAl_PROFILE"

            val workExperienceModel = "WorkExperienceModel"

            val onlinePresenceModel = "OnlinePresenceModel"

            private val workSample = "WORK_SAMPLE"

            val languageModel = "LanguagModel"

            val resumeRegister = "RESUME_REGISTER"

            val onlinePresenceType = "ONLINE_PRESENCE_TYPE"
        }
    }

    enum class LoaderEvent {
        STOP_SWIPE_REFRESH,
        STOP_LOADER,
    }

    enum class AlertStatus {
        SUCCESS,
        FAIL,
        WARNING,
        ALERT,
        JOB_ALERT_CREATED,
        SIMILIAR_JOB_EXISTS,
        JOB_ALERT_DELETED,
        TOO_MANY_ALERTS,
        TOO_MANY_ALERTS_MANAGE_SCREEN,
        JOB_ALERT_CREATED_MANAGE_JOB_ALERT,
    }
}
