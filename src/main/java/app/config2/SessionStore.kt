/*
 * Keeps process-wide session state in the SessionAccessor companion and collects the strings,
 * numbers and ranges that screens pass to each other in nested interfaces, whose companions hold
 * the values. Every companion value is a static field. Any screen that reads one sees whatever the
 * last writer stored, and the value lives only as long as the process. Many getters, setters and
 * properties read and write one backing field under different names, and @JvmField and @JvmName
 * keep their JVM signatures from clashing. clearSession resets a login-related subset and then
 * clears the saved user tokens, while everything else keeps its value.
 */
package app.config2

import android.content.Context
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetailSection
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.joblisting.JobListingAdapter2
import app.ranges.Range
import org.json.JSONArray

/**
 * Holds application-level session state that outlives a single activity instance.
 */
class SessionStore {

    /**
     * The companion holds three IntRanges and builds Range values from their first and last ends.
     * For example, months() and monthRange() both build Range(0, 11), and years() and yearRange()
     * both build Range(0, 50).
     */
    interface TimeRanges {
        companion object { val minutes: IntRange = 0..59; val months: IntRange = 0..11; val days = 0..50
            fun expMonthRange() = months
            /**
             * expMonthRange() and expYearRange() return the IntRange itself, not a Range, so
             * expYearRange() gives 0..50 from days. lacsRange() below is built from minutes and
             * spans 0 to 59.
             */
            fun expYearRange() = days
            fun months() = Range(months.first, months.last)
            fun monthRange() = Range(months.first, months.last)
            fun years() = Range(days.first, days.last)
            fun yearRange() = Range(days.first, days.last)
            fun lacsRange() = Range(minutes.first, minutes.last)
        }
    }

    companion object SessionAccessor {
        /**
         * This is a field rather than a property because isSessionActive() below would clash with
         * the getter a Boolean property of this name compiles to; setSessionActive() and
         * clearSession write it.
         */
        @JvmField var isSessionActive: Boolean = false
        var trackingText = ""
        var isGuestMode: Boolean = false
        /**
         * This is a field rather than a property because getAiSummary() and setAiSummary() below
         * take the JVM names a property would generate. clearSession does not reset it.
         */
        @JvmField var aiSummary: AiSummaryResponseData? = null
        private var homeTag = ""
        var inputText = ""
        var optionText = ""
        var pendingPlaceholder: String = ""
        /**
         * Starts as "V1", but clearSession sets it to an empty string, so code that reads it after
         * a clear sees "" rather than the start value.
         */
        var version = "V1"
        val nameKey = "name"
        var lastMessage = ""
        /**
         * Every Site accessor below reads or writes this one field, including getSite,
         * setSiteData, setV, setCurrentSite, currentSite and siteInfo. The only exception is
         * setSite(String), which stores into sitePageKey instead.
         */
        @JvmField var site: Site? = null
        var currentTitle = ""
        var currentQuery = ""
        var isNotified: Boolean = false
        private var clientId = "YOUR_CLIENT_ID"
        /**
         * Backs appliedJobsAdapter, appliedHistoryAdapter and threadUtils(), so setting any one of
         * them changes what all of them return.
         */
        var secondaryCallback: JobListingAdapter2? = null
        var isHighlighted: Boolean = false
        val profileIdKey = "result_import_profile_id"
        var mainLabel = ""
        val profileName = "result_import_profile_name"
        val profileNameKey = profileName
        var isTracked: Boolean = false
        /**
         * Starts as an empty JSONArray, but clearSession sets it to null, so callers of
         * getFilters() must handle null after a clear.
         */
        @JvmField var filters: JSONArray? = JSONArray()
        val socialTokenKey = "social_token"
        val tokenKey = socialTokenKey
        var personalDetails: PersonalDetailSection? = null
        /**
         * Every LoginNavigateEvent accessor below, including getFilterEvent() and the
         * loginNavigateEvent property, reads or writes this field. The Boolean overload
         * setLoginEvent(pending) writes loginEventPending instead.
         */
        @JvmField var loginEvent: LoginNavigateEvent? = null
        private var isDefaultEnabled = true
        var profileFlow: String = ""
        /**
         * getLanguage(), getLangCode() and setLanguage() all use this field, and clearSession puts
         * it back to "en".
         */
        @JvmField var language = "en"
        var noteText = ""
        var sessionTag = ""
        var isInitialized: Boolean = false
        private var homeRoute = "home_page"
        var enabledFlag: Boolean = true
        var channelName = ""
        var currentKeyword = ""
        /**
         * Built with mutableListOf but typed as List, so this reference allows no changes. The
         * order is Facebook, Instagram, Twitter, Linkedin.
         */
        private val socialNetworks: List<String> =
            mutableListOf(
                SocialNames.facebook,
                SocialNames.instagram,
                SocialNames.twitter,
                SocialNames.linkedin
            )

        /**
         * Like workHistoryKey, searchLabel, updateResumeKey, autoUpdatedKey and emailDeeplinkKey,
         * this has a private setter that nothing in the companion calls, so outside code can only
         * read its start value.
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
        @JvmField val patternRegex = Regex("[\\s!-/]+")
        /**
         * getJob(), getJobDetail(), setApplyingJob(), storeApplyJob() and pendingApplyJob all
         * share this field, and clearSession sets it to null.
         */
        @JvmField var job: Job? = null
        var screenName = ""
        private var cachedText = ""
        var footerText = ""
        var extraInfo = ""
        /**
         * The getter gets a JVM rename because getUpdateResumeKey() below already uses the name a
         * default getter would take. Java reads the value through updateResumeKeyValue().
         */
        @get:JvmName("updateResumeKeyValue")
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
            // Only the fields assigned here are reset. deviceId, ipAddress, aiSummary,
            // personalDetails, isGuestMode, both job list adapters, and the deep link, tracking
            // and flag fields keep their values across a clear.
            offlineTag = ""
            sessionTag = ""
            language = "en"
            site = null
            loginEvent = null
            job = null
            filters = null
            displayName = ""
            channelName = ""
            currentQuery = ""
            currentKeyword = ""
            version = ""
            trackingText = ""
            currentTitle = ""
            isSessionActive = false
            // accessToken and isLoggedIn are cleared together because isLoggedIn() returns true
            // while either is set. Clearing only one would still report the user as logged in.
            accessToken = ""
            isLoggedIn = false
            sessionId = ""
            profileFlow = ""
            HomeActivity.deepLinkOpened = false
            HomeActivity.jobsLoaded = false
            // The safe calls skip a resume that ProfileBuildingActivity2 does not hold. Only its
            // payload is dropped; the holder object stays.
            ProfileBuildingActivity2.defaultEdgeResume?.payload = null
            ProfileBuildingActivity2.defaultResume?.payload = null
            // Runs last, after the in-memory values are reset. This is the only place mContext is
            // used, to get the preferences instance.
            MonsterPreferences.getInstance(mContext).clearUserTokens()
        }

        /**
         * Also read as profileJobsAdapter, preferenceAdapter, userPerference() and
         * getJobsAdapter(). clearSession leaves it set.
         */
        var primaryCallback: JobListingAdapter2? = null

        val emailTokenKey = "email_token"

        /**
         * Renamed on the JVM for the same reason as updateResumeKey, because getAutoUpdatedKey()
         * below takes the default getter name.
         */
        @get:JvmName("autoUpdatedKeyValue")
        var autoUpdatedKey = "isAutoUpdated"
            private set
        private var extraText: String = ""

        private var profileScoreFlow = "profile_score_flow"

        var pendingRichDataAction: String = ""

        var subtitleText = ""

        val socialNameKey = "social_name"
        val loginTypeKey = socialNameKey

        var isDataLoaded: Boolean = false

        var isRefreshed: Boolean = false

        var isSynced: Boolean = false

        var isUpdated: Boolean = false

        // The session state under the names and in the forms its callers use

        /** The companion itself, for callers that ask for the store as an object. */
        @get:JvmName("accessorValue")
        val accessor: SessionAccessor get() = this
        /**
         * session, sessionAccessor and getAccessor() return this same companion, so state read
         * through any of them is shared.
         */
        val session: SessionAccessor get() = this
        val sessionAccessor: SessionAccessor get() = this
        /**
         * A property called accessor would compile to getAccessor(), which is why its getter above
         * is renamed to accessorValue.
         */
        fun getAccessor(): SessionAccessor = this

        /**
         * Only delegates, so the two names clear exactly the same state.
         */
        fun clear(mContext: Context) = clearSession(mContext)

        /**
         * This is a field rather than a property because setAccessToken() below takes the setter
         * name a property would generate. Any non-empty value by itself makes isLoggedIn() return
         * true.
         */
        @JvmField var accessToken = ""
        fun setAccessToken(token: String) { accessToken = token }

        /**
         * getDeviceUuid() and getGuestToken() both return this same value. setDeviceId() is the
         * only writer, and clearSession leaves it in place.
         */
        @JvmField var deviceId = ""
        fun setDeviceId(id: String) { deviceId = id }
        fun getDeviceUuid(): String = deviceId
        fun getGuestToken(): String = deviceId

        /** This device's IP address, found by NetworkCheckTask for the request headers. */
        var ipAddress = ""

        /**
         * getSessionId() reads it; clearSession sets it back to "".
         */
        @JvmField var sessionId = ""
        fun getSessionId(): String = sessionId

        fun getSite(): Site? = site
        fun setSite(value: Site?) { site = value }
        private var sitePageKey = ""
        /**
         * Despite its name, this overload stores into sitePageKey and leaves site untouched. A
         * call with null picks the Site? overload, because this one takes no null.
         */
        fun setSite(value: String) { sitePageKey = value }
        fun setSiteData(value: Site?) { site = value }
        fun getSiteData(): Site? = site
        fun setV(value: Site?) { site = value }
        fun setCurrentSite(value: Site?) { site = value }
        fun currentSite(): Site? = site
        /**
         * The accessors are renamed because setCurrentSite() above has the JVM signature the
         * default setter would take. Java sees currentSiteValue() and currentSiteAssign().
         */
        var currentSite: Site?
            @JvmName("currentSiteValue") get() = site
            @JvmName("currentSiteAssign") set(value) { site = value }
        var siteInfo: Site?
            get() = site
            set(value) { site = value }

        fun getAiSummary(): AiSummaryResponseData? = aiSummary
        fun setAiSummary(value: AiSummaryResponseData?) { aiSummary = value }

        fun getFilters(): JSONArray? = filters
        fun setFilters(value: JSONArray?) { filters = value }

        fun getLoginEvent(): LoginNavigateEvent? = loginEvent
        fun setLoginEvent(event: LoginNavigateEvent?) { loginEvent = event }
        fun storeLoginEvent(event: LoginNavigateEvent?) { loginEvent = event }
        fun loginEvent(): LoginNavigateEvent? = loginEvent
        fun getFilterEvent(): LoginNavigateEvent? = loginEvent
        /**
         * The accessors are renamed because getLoginNavigateEvent() and setLoginNavigateEvent()
         * below already take the default JVM names.
         */
        var loginNavigateEvent: LoginNavigateEvent?
            @JvmName("loginNavigateEventValue") get() = loginEvent
            @JvmName("loginNavigateEventAssign") set(value) { loginEvent = value }
        fun getLoginNavigateEvent(): LoginNavigateEvent? = loginEvent
        fun setLoginNavigateEvent(event: LoginNavigateEvent?) { loginEvent = event }

        /** Set when the app language was changed in the settings; HomeActivity clears it. */
        private var loginEventPending = false
        /**
         * Overloads setLoginEvent by parameter type. A Boolean argument lands in
         * loginEventPending, while a LoginNavigateEvent or null lands in loginEvent.
         */
        fun setLoginEvent(pending: Boolean) { loginEventPending = pending }
        fun setLoginEventPending(pending: Boolean) { loginEventPending = pending }

        fun getJob(): Job? = job
        fun getJobDetail(): Job? = job
        fun setApplyingJob(value: Job?) { job = value }
        fun storeApplyJob(value: Job?) { job = value }
        /**
         * A read-only view of job with no separate storage.
         */
        val pendingApplyJob: Job? get() = job

        fun getLanguage(): String = language
        fun getLangCode(): String = language
        fun setLanguage(value: String) { language = value }

        /**
         * All three names return the same patternRegex. For example, replacing its matches in
         * "Senior - Dev/Ops" with "" gives "SeniorDevOps"; letters, underscores and colons stay
         * because they fall outside '!' to '/'.
         */
        fun getPatternRegex(): Regex = patternRegex
        fun specialCharsRegex(): Regex = patternRegex
        val PATTERN_NOT_ALPHA_NUMERIC: Regex get() = patternRegex

        /**
         * getAutoUpdatedKey() and AUTOUPDATEDKEY both give "isAutoUpdated".
         */
        fun getAutoUpdatedKey(): String = autoUpdatedKey
        val AUTOUPDATEDKEY: String get() = autoUpdatedKey
        fun getUpdateResumeKey(): String = updateResumeKey

        val firstNameKey = "first_name"
        val lastNameKey = "last_name"
        val sourceKey = "source"
        val campaignKey = "campaign"

        // The two job lists that the job detail screens share: the profile (preference) jobs and
        // the applied-history jobs
        var profileJobsAdapter: JobListingAdapter2?
            get() = primaryCallback
            set(value) { primaryCallback = value }
        /**
         * preferenceAdapter, userPerference() and getJobsAdapter() are read-only names for
         * primaryCallback, so assigning profileJobsAdapter changes what all of them return.
         */
        val preferenceAdapter: JobListingAdapter2? get() = primaryCallback
        fun userPerference(): JobListingAdapter2? = primaryCallback
        fun getJobsAdapter(): JobListingAdapter2? = primaryCallback
        /**
         * Writes secondaryCallback. The applied-history list is kept apart from the profile jobs
         * list above.
         */
        var appliedJobsAdapter: JobListingAdapter2?
            get() = secondaryCallback
            set(value) { secondaryCallback = value }
        val appliedHistoryAdapter: JobListingAdapter2? get() = secondaryCallback
        fun threadUtils(): JobListingAdapter2? = secondaryCallback
        /**
         * These two source strings pair by name with the two adapters: profile jobs first, applied
         * history second.
         */
        val profileJobsSource = "PROFILE_DETAILS_JOBS"
        val appliedJobsSource = "APPLY_HISTORY_JOBS"

        fun setSessionActive(active: Boolean) { isSessionActive = active }
        fun isSessionActive(): Boolean = isSessionActive
        @JvmField var isLoggedIn = false
        /** A user with a session token is logged in, as is one whose profile import signed in. */
        fun isLoggedIn(): Boolean = isLoggedIn || accessToken.isNotEmpty()
        /**
         * setLoggedIn(false) alone does not log a user out. With accessToken "abc", isLoggedIn()
         * still returns true; clearSession empties both.
         */
        fun setLoggedIn(loggedIn: Boolean) { isLoggedIn = loggedIn }
        var isFromJobApplied = false

        // Deep link, mailer and campaign parameters of the current visit
        @JvmField var deepLinkPage = ""
        fun setDeepLinkPage(page: String) { deepLinkPage = page }
        private var deepLinkJobId = ""
        fun setDeepLinkJobId(id: String) { deepLinkJobId = id }
        var pendingRedirect = ""
        var redirectJobId = ""
        private var sourceType = ""
        fun setSourceType(type: String) { sourceType = type }
        /**
         * Getter names here follow their use, not their field: getDeepLinkSource() returns
         * sourceType, getCurrentUrl() returns currentPage, getReferralSource() returns utmSource
         * and getSplSource() returns spl.
         */
        fun getDeepLinkSource(): String = sourceType
        private var mailerCategory = ""
        fun setMailerCategory(category: String) { mailerCategory = category }
        private var currentPage = ""
        fun setCurrentPage(page: String) { currentPage = page }
        fun getCurrentUrl(): String = currentPage
        private var utmSource = ""
        fun setUtmSource(value: String) { utmSource = value }
        fun getReferralSource(): String = utmSource
        private var utmMedium = ""
        fun setUtmMedium(value: String) { utmMedium = value }
        private var utmTerm = ""
        fun setUtmTerm(value: String) { utmTerm = value }
        private var utmContent = ""
        fun setUtmContent(value: String) { utmContent = value }
        private var corpId = ""
        fun setCorpId(value: String) { corpId = value }
        private var folderId = ""
        fun setFolderId(value: String) { folderId = value }
        private var messageCode = ""
        fun setMessageCode(value: String) { messageCode = value }
        private var messageId = ""
        fun setMessageId(value: String) { messageId = value }
        private var jobId = ""
        fun setJobId(value: String) { jobId = value }
        private var spl = ""
        fun setSpl(value: String) { spl = value }
        fun getSplSource(): String = spl
        private var splCode = ""
        fun setSplCode(value: String) { splCode = value }
        private var splType = ""
        fun setSplType(value: String) { splType = value }
        private var splValue = ""
        fun setSplValue(value: String) { splValue = value }
        private var fullSpl = ""
        fun setFullSpl(value: String) { fullSpl = value }
        private var splDisplayName = ""
        fun setSplDisplayName(value: String) { splDisplayName = value }

        // Job apply tracking
        private var source = ""
        fun getSource(): String = source
        private var rank = ""
        fun getRank(): String = rank
        /**
         * The rank, recommendation and last applied values are plain strings with no checks. Each
         * starts as "" and clearSession does not reset it.
         */
        fun setRank(value: String) { rank = value }
        private var recommendationId = ""
        fun getRecommendationId(): String = recommendationId
        fun setRecommendationId(value: String) { recommendationId = value }
        private var recommendationTag = ""
        fun getRecommendationTag(): String = recommendationTag
        fun setRecommendationTag(value: String) { recommendationTag = value }
        private var lastAppliedJobId = ""
        fun setLastAppliedJobId(value: String) { lastAppliedJobId = value }
        private var abTesting = ""
        fun getabTesting(): String = abTesting
        private var abTestingId = ""
        fun getabTestingId(): String = abTestingId

        // Analytics
        private var apiId = ""
        fun getApiId(): String = apiId
        private var abSearchId = ""
        fun getAbSearchId(): String = abSearchId
        private var searchId = ""
        fun getSearchId(): String = searchId
        private var lastSearchId = ""
        fun getLastSearchId(): String = lastSearchId
        /**
         * Writes lastSearchId only. getSearchId() and getAbSearchId() read their own separate
         * fields.
         */
        fun setLastSearchId(value: String) { lastSearchId = value }
        private var cardCounter = 0
        /**
         * Starts at 0 and is not reset by clearSession, so the count carries over from one session
         * to the next.
         */
        fun getCardCounter(): Int = cardCounter
        fun setCardCounter(value: Int) { cardCounter = value }
        private var pendingTab: String? = null
        /**
         * null is a valid value and is also the start value.
         */
        fun setPendingTab(value: String?) { pendingTab = value }
        private var flutterReady = false
        fun setFlutterReady(value: Boolean) { flutterReady = value }
        private var engineAlive = false
        fun setEngineAlive(value: Boolean) { engineAlive = value }
        private var cardFlowTag = ""
        fun setCardFlowTag(value: String) { cardFlowTag = value }
        private var cardFlowSource = ""
        fun setCardFlowSource(value: String) { cardFlowSource = value }
        private var cardFlowExtra = ""
        fun setCardFlowExtra(value: String) { cardFlowExtra = value }
        private var searchType = ""
        fun setSearchType(type: String) { searchType = type }

        // Flags the screens set along the way
        private var autoApplyPending = false
        /**
         * Every Boolean flag in this group starts false, and clearSession resets none of them. A
         * value set in one session stays until its setter is called again.
         */
        fun isAutoApplyPending(): Boolean = autoApplyPending
        fun setAutoApplyPending(pending: Boolean) { autoApplyPending = pending }
        private var autoApplyActivated = false
        fun setAutoApplyActivated(activated: Boolean) { autoApplyActivated = activated }
        private var truecallerFlow = false
        fun isTruecallerFlow(): Boolean = truecallerFlow
        fun setTruecallerFlow(flow: Boolean) { truecallerFlow = flow }
        private var emailTokenFlow = false
        fun isEmailTokenFlow(): Boolean = emailTokenFlow
        fun setEmailTokenFlow(flow: Boolean) { emailTokenFlow = flow }
        /**
         * Returns emailTokenKey, that is "email_token".
         */
        fun emailTokenSource(): String = emailTokenKey
        private var softUpdateShown = false
        fun isSoftUpdateShown(): Boolean = softUpdateShown
        fun setSoftUpdateShown(shown: Boolean) { softUpdateShown = shown }
        private var countryChanged = false
        fun setCountryChanged(changed: Boolean) { countryChanged = changed }
        private var emailVerified = false
        fun setEmailVerified(verified: Boolean) { emailVerified = verified }
        private var mobileVerified = false
        fun setMobileVerified(verified: Boolean) { mobileVerified = verified }
        private var itFunctionSelected = false
        fun setItFunctionSelected(selected: Boolean) { itFunctionSelected = selected }
        private var mandatoryDetailsFilled = false
        fun setMandatoryDetailsFilled(filled: Boolean) { mandatoryDetailsFilled = filled }
        private var openedFromLauncher = false
        fun setOpenedFromLauncher(opened: Boolean) { openedFromLauncher = opened }
        private var pendingLoginData: Any? = null
        /**
         * Typed as Any?, so it accepts any object. Readers have to check the type themselves.
         */
        fun setPendingLoginData(data: Any?) { pendingLoginData = data }
        private var profileSwitched = false
        fun setProfileSwitched(switched: Boolean) { profileSwitched = switched }
        private var sessionFlag = false
        fun setSessionFlag(flag: Boolean) { sessionFlag = flag }
        private var userEngagementFlag = false
        fun setUserEngagementFlag(flag: Boolean) { userEngagementFlag = flag }

    }

    // Other names of the holders below, as callers name them
    typealias ToastType = AlertStatus
    /**
     * ToastType above and MessageType here both name AlertStatus. ScreenNames, ViewAction,
     * ActionType, IntentData and RequestCode stand for HomeTab, LoaderEvent,
     * ProfileSectionsAliases, IntentKeys and RequestCodes.
     */
    typealias MessageType = AlertStatus
    typealias ViewAction = LoaderEvent
    typealias ScreenNames = HomeTab
    typealias ActionType = ProfileSectionsAliases
    typealias IntentData = IntentKeys
    typealias RequestCode = RequestCodes

    /**
     * Each function returns a ProfileSections constant under another name: getAEmailandPhone()
     * gives "BASIC_DETAILS", getESkills() "JOB_PREFERENCE", getSEducation() "EDUCATION",
     * getSWorkExperience() "EMPLOYMENT" and getUserVerificationPrefill() "VERIFICATION".
     */
    interface ProfileSectionsAliases {
        companion object {
            fun getAEmailandPhone() = ProfileSections.basicDetails
            fun getESkills() = ProfileSections.jobPreference
            fun getSEducation() = ProfileSections.education
            fun getSWorkExperience() = ProfileSections.employment
            fun getUserVerificationPrefill() = ProfileSections.verification
        }
    }

    /** Keys of the extras and bundles that the profile screens hand each other. */
    interface IntentKeys {
        /**
         * Every bundle key here is "bundle" and every JSON key, employmentKey included, is "json".
         * The awards, course and presence screens therefore use the same extra names. typeKey is
         * "mode". These can be const because they copy const values from WorkExperienceKeys.
         */
        companion object {
            const val bundleKey = WorkExperienceKeys.bundleKey
            const val presenceJsonKey = WorkExperienceKeys.jsonKey
            const val awardsBundleKey = WorkExperienceKeys.bundleKey
            const val awardsJsonKey = WorkExperienceKeys.jsonKey
            const val courseBundleKey = WorkExperienceKeys.bundleKey
            const val courseJsonKey = WorkExperienceKeys.jsonKey
            const val employmentKey = WorkExperienceKeys.jsonKey
            const val typeKey = WorkExperienceKeys.modeKey
            const val ONLINE_PRESENCE_TYPE = WorkExperienceKeys.onlinePresenceType
            /**
             * Equals WorkExperienceKeys.LINKEDIN.key and the "LINKEDIN" entry of
             * ProfileStepsHolder.steps.
             */
            const val LINKEDIN_TYPE = "LINKEDIN"
            /**
             * Returns OtpKeys.otpId, "OTP_ID".
             */
            fun otpRequestIdKey() = OtpKeys.otpId
        }
    }

    interface CountryCodes {
        companion object {
            /**
             * Returns this companion itself.
             */
            val holder get() = this
            const val india = "91"
            /**
             * Returns PhoneCodes.code, which is "92" because its setter is private and never
             * called, rather than the india constant above.
             */
            fun defaultCallPrefix() = PhoneCodes.code
        }
    }

    interface RequestCodes {
        companion object {
            const val SKILLS = 1005
            /**
             * Returns SKILLS unchanged.
             */
            fun addSkills() = SKILLS
        }
    }

    interface SkillScreenType {
        companion object {
            /**
             * Follows a chain of copies: IS_MANDATORY is profileNameKey, which is jobDetails, so
             * this returns "JOB_DETAILS".
             */
            fun jdType() = WorkExperienceKeys.IS_MANDATORY
        }
    }

    interface SkillSources {
        companion object {
            const val profileBuilding = "PROFILE_BUILDING"
        }
    }

    interface UploadTypes {
        companion object {
            /**
             * Returns "RESUME_REGISTER", while WorkExperienceKeys.resumeUploadType() returns
             * "RESUME_REGISTER_V2".
             */
            fun registration() = WorkExperienceKeys.resumeRegister
        }
    }

    interface ResumeInfo {
        companion object {
            /**
             * One shared value for the whole process, read through resumeSizeInMb(). clearSession
             * does not reset it.
             */
            var sizeInMb = 0.0
            fun resumeSizeInMb() = sizeInMb
        }
    }

    interface MaritalStatusKeys {
        companion object {
            const val single = "SINGLE"
            const val married = "MARRIED"
            const val widowed = "WIDOWED"
            const val divorced = "DIVORCED"
            const val separated = "SEPARATED"
            const val other = "OTHER"
        }
    }

    /**
     * const copies of MaritalStatusKeys under upper-case names. For example, SINGLE here and
     * single there are both "SINGLE".
     */
    interface MaritalStatusCode {
        companion object {
            const val SINGLE = MaritalStatusKeys.single
            const val MARRIED = MaritalStatusKeys.married
            const val WIDOWED = MaritalStatusKeys.widowed
            const val DIVORCED = MaritalStatusKeys.divorced
            const val SEPARATED = MaritalStatusKeys.separated
            const val OTHER = MaritalStatusKeys.other
        }
    }

    /**
     * Plain val rather than const because MaritalStatusLabels holds plain vals. The same status
     * maps to a code in MaritalStatusCode and to display text here, for example "SINGLE" and
     * "Single/Unmarried".
     */
    interface MaritalStatusLabel {
        companion object {
            val SINGLE = MaritalStatusLabels.single
            val MARRIED = MaritalStatusLabels.married
            val WIDOWED = MaritalStatusLabels.widowed
            val DIVORCED = MaritalStatusLabels.divorced
            val SEPARATED = MaritalStatusLabels.separated
            val OTHER = MaritalStatusLabels.other
        }
    }

    /**
     * getTypes() returns brandSources and getTriggers() returns acquisitionSources. These are the
     * same mutable list objects as TrackingCategories.getMainCategories() and getSubCategories(),
     * so a change made through one is seen through all.
     */
    interface SplCategories {
        companion object {
            fun getTypes() = TrackingCategories.brandSources
            fun getTriggers() = TrackingCategories.acquisitionSources
        }
    }

    interface ToggleFlags {
        companion object {
            var enabled = true
                private set
            /**
             * enabled has a private setter that no member here calls, so this reads true.
             */
            val isInternalTesting: Boolean get() = enabled
        }
    }

    interface ScoreStoreHolder {
        companion object {
            /**
             * One mutable score shared by every reader in the process, starting at 0.0.
             */
            var score: Double = 0.0
        }
    }

    interface LocalizedIdsHolder {
        companion object {
            /**
             * Six fixed ids, declared out of numeric order and read by name. Nothing here builds
             * or checks them.
             */
            val localizedId5 = "en:f729a8f8-fc70-11e8-92d8-000c290b6677"

            val localizedId4 = "en:29641f7a-fc71-11e8-92d8-000c290b6677"

            val localizedId2 = "en:0328919f-fc71-11e8-92d8-000c290b6677"

            val localizedId3 = "en:93253640-fc71-11e8-92d8-000c290b6677"

            val localizedId6 = "en:0caaeed0-fc71-11e8-92d8-000c290b6677"

            val localizedId1 = "en:136f9bef-fc71-11e8-92d8-000c290b6677"
        }
    }

    interface SocialNames {
        companion object {
            val facebook: String = "Facebook"

            val instagram: String = "Instagram"

            val linkedin: String = "Linkedin"
            /**
             * A second name for linkedin that returns the same "Linkedin" string.
             */
            val linkedIn: String get() = linkedin

            val twitter: String = "Twitter"
        }
    }

    /**
     * The values are const, and ProfileSectionsAliases, the getters here and the holder property
     * all return these same strings. getVerification() and getVerificationActionType() both give
     * "VERIFICATION".
     */
    interface ProfileSections {
        companion object {
            const val basicDetails = "BASIC_DETAILS"

            const val verification = "VERIFICATION"

            const val jobPreference = "JOB_PREFERENCE"

            const val education = "EDUCATION"

            const val employment = "EMPLOYMENT"

            val holder get() = this
            fun getBasicDetails() = basicDetails
            fun getVerification() = verification
            fun getVerificationActionType() = verification
            fun getJobPreference() = jobPreference
            fun getEducation() = education
            fun getEmployment() = employment
        }
    }

    interface SocialProfiles {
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
             * A read-only list of 29 step names in fixed order. "EDUCATION", "EMPLOYMENT" and
             * "LINKEDIN" equal ProfileSections.education, ProfileSections.employment and
             * IntentKeys.LINKEDIN_TYPE, so these strings compare equal across those holders.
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
    interface RangeLimits {
        companion object {
            val range  = 0..19
            /**
             * Builds Range(0, 19) from the first and last ends of range.
             */
            fun thousandsRange() = Range(range.first, range.last)
        }
    }

    interface TrackingCategories {
        companion object {
            /**
             * Created with mutableListOf and handed out as-is, so any caller that adds or removes
             * an entry changes it for everyone. The nine entries are in alphabetical order.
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

            /**
             * Also mutable and shared. Its five entries come back from both getTypes() and
             * getMainCategories().
             */
            val brandSources = mutableListOf(
                "Acq", "Brand", "Profile_Update",
                "Resume_Upload",
                "Job_Apply"
            )

            fun getMainCategories() = brandSources
            fun getSubCategories() = acquisitionSources
        }
    }

    interface PhoneCodes {
        companion object {
            /**
             * The getter is renamed because getCode() below already takes the default getter name.
             * The private setter keeps the value at "92".
             */
            @get:JvmName("codeValue")
            var code = "92"
                private set
            fun getCode() = code
            /**
             * Equals CountryCodes.india, while defaultCallPrefix() returns code instead.
             */
            const val INDIA_PHONE_CODE = "91"
        }
    }

    interface OtpKeys {
        companion object {
            /**
             * otpIdKey(), getClaimTypeKey(), ID.value and IntentKeys.otpRequestIdKey() all give
             * this same "OTP_ID".
             */
            const val otpId = "OTP_ID"
            fun otpIdKey() = otpId
            fun getClaimTypeKey() = otpId
        }

        /**
         * ID.value can be const only because otpId is const.
         */
        object ID {
            const val value = otpId
        }
    }

    /**
     * Also known as ScreenNames. Adding a constant makes every when expression over it fail to
     * compile until the new case is handled.
     */
    enum class HomeTab {
        HOME,
        RATING,
    }

    /**
     * These are display strings read by MaritalStatusLabel. They are plain val, so nothing can
     * copy them into a const.
     */
    interface MaritalStatusLabels {
        companion object {
            val widowed = "Widowed"

            val other = "Other"

            val divorced = "Divorced"

            val separated = "Seperated"

            val single = "Single/Unmarried"

            val married = "Married"
        }
    }

    interface WorkExperienceKeys {
        /**
         * Plain strings that tag profile sections and models, plus the extra names the profile
         * screens use. Most values can be reached under several names.
         */
        companion object {
            val editMode = "EDIT"

            val workExp = "WorkExp"

            private val currentlyLookingFor = "CURRENTLY_LOOKING_FOR"

            val onlinePresence = "OnlinePresence"

            val jobPresSm = "JOBPRESSM"

            val education = "Education"

            /**
             * const because profileNameKey and IS_MANDATORY below are consts copied from it.
             */
            const val jobDetails = "JOB_DETAILS"

            val gradingSystem = "GRADING_SYSTEM"

            /**
             * Private, but exposed through resumeUploadType().
             */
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

            /**
             * Private, but exposed through socialPresenceKey.
             */
            private val socialProfile = "SOCIAl_PROFILE"

            val workExperienceModel = "WorkExperienceModel"

            val onlinePresenceModel = "OnlinePresenceModel"

            private val workSample = "WORK_SAMPLE"

            val languageModel = "LanguagModel"

            val resumeRegister = "RESUME_REGISTER"

            /**
             * const because IntentKeys.ONLINE_PRESENCE_TYPE is a const that copies it.
             */
            const val onlinePresenceType = "ONLINE_PRESENCE_TYPE"

            // The extras of the profile screens: one bundle, the item or list in it as JSON, and
            // the mode the screen opens in
            const val bundleKey = "bundle"
            const val jsonKey = "json"
            const val modeKey = "mode"
            /**
             * holder, keys and keysHolder all return this companion.
             */
            val holder get() = this
            val keys get() = this
            val keysHolder get() = this
            fun bundleKey() = bundleKey
            fun getBundleKey() = bundleKey
            fun getJsonKey() = jsonKey
            fun modeKey() = modeKey
            fun editKey() = modeKey
            const val typeKey = modeKey
            /**
             * dataKey(), awardsKey(), coursesKey(), projectKey(), workSampleKey(), getModelKey(),
             * getProfileKey() and every ...JsonKey and ...DataKey give "json". Every ...BundleKey
             * gives "bundle".
             */
            fun dataKey() = jsonKey
            const val awardsBundleKey = bundleKey
            fun awardsBundleKey() = bundleKey
            const val awardsDataKey = jsonKey
            fun awardsKey() = jsonKey
            fun coursesBundleKey() = bundleKey
            fun coursesKey() = jsonKey
            const val educationsBundleKey = bundleKey
            const val educationsJsonKey = jsonKey
            fun educationJsonKey() = jsonKey
            const val employmentsBundleKey = bundleKey
            const val employmentsJsonKey = jsonKey
            const val employmentsKey = jsonKey
            const val educationsKey = jsonKey
            const val galbeViaBundleKey = bundleKey
            const val galbeViaKey = jsonKey
            const val workExperienceBundleKey = bundleKey
            const val workExperienceDataKey = jsonKey
            const val jobPreferenceBundleKey = bundleKey
            const val jobPreferenceJsonKey = jsonKey
            const val projectsBundleKey = bundleKey
            const val projectsJsonKey = jsonKey
            fun getProjectsBundleKey() = bundleKey
            fun getProjectJsonKey() = jsonKey
            fun projectKey() = jsonKey
            fun languagesBundleKey() = bundleKey
            fun languagesJsonKey() = jsonKey
            fun presencesBundleKey() = bundleKey
            fun presencesJsonKey() = jsonKey
            fun workSampleKey() = jsonKey
            fun getModelKey() = jsonKey
            fun getProfileKey() = jsonKey

            // Values that a screen is opened with or compares against
            fun percentageKey() = percentage
            /**
             * Returns gradingSystem, "GRADING_SYSTEM", while percentageKey() above returns
             * "PERCENTAGE".
             */
            fun marksKey() = gradingSystem
            fun resumeUploadType() = resumeRegisterV2
            /**
             * uploadSource() and resumeUploadSource() both give "RESUME_RECRUITER_APPLY_REPLY".
             */
            fun uploadSource() = resumeRecruiterApplyReply
            fun resumeUploadSource() = resumeRecruiterApplyReply
            val workExperienceKey get() = workExp
            val apopPending get() = pendingActions
            val socialPresenceKey get() = socialProfile
            /**
             * Holds "JOB_DETAILS", and IS_MANDATORY below copies the same string.
             */
            const val profileNameKey = jobDetails
            const val IS_MANDATORY = profileNameKey
        }

        /**
         * Bundle.value and PREFILL_FIELDS.getVal() both give "bundle".
         */
        object Bundle {
            const val value = bundleKey
        }

        object PREFILL_FIELDS {
            fun getVal() = bundleKey
        }

        /**
         * "LINKEDIN", equal to IntentKeys.LINKEDIN_TYPE.
         */
        object LINKEDIN {
            const val key = "LINKEDIN"
        }
    }

    /**
     * Also known as ViewAction. An exhaustive when expression over it has to handle both
     * constants.
     */
    enum class LoaderEvent {
        STOP_SWIPE_REFRESH,
        STOP_LOADER,
    }

    /**
     * Reached as ToastType and MessageType too. An exhaustive when expression under any of the
     * three names has to handle every constant, including ones added later.
     */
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
