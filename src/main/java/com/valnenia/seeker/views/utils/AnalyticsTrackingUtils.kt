/*
 * Gathers the app's analytics calls in one object that callers reach through the companion's
 * getInstance. Many methods turn screen, job, profile and job-alert actions into property maps and
 * push them to CleverTap, either as events or as user-profile updates. Map events pass through
 * sendEvent, which adds the app version and, unless told not to, the current page name. A few
 * methods instead build JSON bodies from SessionStore's site, session and device values and post
 * them through the application's API service, ignoring the result. Others forward to Firebase
 * Analytics or SingularAnalytics, and the long tail of one-line methods are alternate names that
 * forward to these senders.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.clevertap.android.sdk.PushPermissionResponseListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.inapp.CTLocalInApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.startup.Logger
import app.startup.SingletonHolder
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.EngagementTrackModel
import com.valnenia.seeker.views.model.common.events.EngagementTrackReq
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.jobinfo.Experience
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.common.trackevent.FieldLevelTrackingModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetailSection
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsConstants.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsConstants.ScreenNames
import com.valnenia.seeker.views.utils.TrackingConstants.EventBuilder
import com.valnenia.seeker.views.utils.TrackingConstants.EventGroup
import com.valnenia.seeker.views.utils.TrackingConstants.PageTitles
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Only the companion can create it, since the constructor is private. The context given at
 * construction becomes appContext, which later calls use for preference reads and job freshness
 * text.
 */
class AnalyticsTrackingUtils private constructor(context: Context) {

	/**
	 * Every accessor here forwards to SingletonHolder's getInstance with the given context and
	 * differs only in name. instance and holder return the companion itself, not a tracker.
	 */
	companion object TrackerProvider : SingletonHolder<AnalyticsTrackingUtils, Context>(::AnalyticsTrackingUtils) {
		val instance get() = this
		val holder get() = this
		operator fun get(context: Context) = getInstance(context)
		fun getTracker(context: Context) = getInstance(context)
		fun trackerFor(context: Context) = getInstance(context)
		fun forContext(context: Context) = getInstance(context)
		fun forActivity(context: Context) = getInstance(context)
		fun tracker(context: Context) = getInstance(context)
		fun trackerProvider(context: Context) = getInstance(context)
		fun getTrackerProvider(context: Context) = getInstance(context)
		fun provide(context: Context) = getInstance(context)
	}

	/**
	 * Kept for the preference reads in trackLoginScreen and pushUserProfile, and for the freshness
	 * text built in the job-card events.
	 */
	private val appContext: Context

	/**
	 * Every CleverTap call goes through a safe call on this field, so each push quietly does
	 * nothing if getDefaultInstance returned null.
	 */
	private var cleverTapApi: CleverTapAPI? = null
	private var deviceId: String
	private var appVersion: String
	/**
	 * Holds the subscription of each fire-and-forget request (A/B testing, search relevance,
	 * engagement, event tracking and field-level tracking), so the subscription stays referenced
	 * after the sending method returns.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()
	/**
	 * Numeric form of the version name. It is sent as app_version_integer beside the text version
	 * by sendEvent, trackEvent, trackLogin and the two profile builders.
	 */
	private var appVersionCode = 0
	/**
	 * trackFirebaseSelectContent reaches the Firebase analytics instance through this field, and
	 * that instance may be null.
	 */
	private var application: MSApplication

	init {
		appContext = context
		application = MSApplication().getAppFrom(context.applicationContext)
		application = MSApplication().getAppFrom(context.applicationContext)
		// This must be set before trackLoginScreen runs at the end of init, because that call
		// pushes through it.
		cleverTapApi =
			CleverTapAPI.getDefaultInstance(context.applicationContext)
		deviceId = getVersionWithCode(context.applicationContext)
		// Each dot becomes a zero before parsing, so version name 5.2.1 gives 50201 and 5.12.1
		// gives 501201. The name must hold only digits and dots and fit in an Int, or toInt throws
		// and construction fails.
		appVersionCode =
			getVersionName(context.applicationContext).replace(".", "0").toInt()
		appVersion = getVersionName(context.applicationContext)
		Log.e(
			"this",
			MonsterPreferences.getInstance(context).getStringWithDefault(
				"fcm_device_token",
				""
			).toString()
		)
		// This runs last so that appVersion, appVersionCode and cleverTapApi are already set. It
		// pushes a profile tagged with screen name SPLASH_SCREEN each time a tracker is
		// constructed.
		trackLoginScreen("SPLASH_SCREEN")
	}

	/**
	 * Hands the FCM token to CleverTap with the register flag set to true.
	 */
	fun pushDeviceToken(token: String) {
		cleverTapApi?.pushFcmRegistrationId(token, true)

	}


	/**
	 * The map comes from EventBuilder and is sent under one fixed event name; sendEvent then adds
	 * the version and page name.
	 */
	fun trackResumeBuilderRegFlow(
		uploadResume: Boolean,
		verifyMobile: Boolean,
		verifyEmail: Boolean
	) {
		val map =
			EventBuilder.resumeBuilderRegFlowMap(uploadResume, verifyMobile, verifyEmail)

		sendEvent("Resume Builder Reg Flow", map)
	}

	/**
	 * Builds the CleverTap user profile from site, device and personal details and pushes it.
	 * Nothing is pushed when SessionStore has no site. The early returns below also skip the push
	 * when personal details or their additional details are missing, even though the base
	 * properties were already filled.
	 */
	fun pushProfileToCleverTap(
		screenName: String,
		profileScore: Int,
		personalDetailSection: PersonalDetailSection?
	) {

		// date_time is the moment of this call, sent as a Date.
		val calendar: Calendar = Calendar.getInstance()
		val properties: HashMap<String, Any?> = HashMap()
		if (SessionStore.getSite() != null) {
			val channelId = getSiteProp("kiwi_channel_id")
			properties["channel_id"] = channelId?.value
			var subChannelId = getSiteProp("kiwi_subchannel_id")
			properties["sub_channel_id"] = subChannelId?.value
			// The channel name is the name of the first language of the site's default country.
			// When that language list is null or empty, the site name is used instead; a null name
			// becomes the text null.
			properties["channel_name"] = if (SessionStore.getSite()?.default_country_details?.lang.isNullOrEmpty()
			) SessionStore.getSite()?.name.toString() else SessionStore.getSite()?.default_country_details?.lang ?.get(0)?.name.toString()
			properties["site_language"] = "English"
			properties["date_time"] = calendar.time
			properties["app_version"] = appVersion
			properties["app_version_integer"] = appVersionCode
			properties["platform"] = "Android"
			properties["device_OS_Version"] = Build.VERSION.SDK_INT
			properties["device_model"] = Build.BRAND + " " +Build.MODEL
			properties["screen_name"] = screenName
			// hasStoredUser chooses between a logged-in User and a Guest profile type.
			if (hasStoredUser())
				properties["user_type"] = "User"
			else
				properties["user_type"] = "Guest"

			// A null section leaves only the base properties and profile_score in the push.
			if (personalDetailSection != null) {
				val personalDetails = personalDetailSection.personalDetails ?: return
				val personalDetailsAdditionalDetails =
					personalDetails.additionalPersonalDetail
						?: return
				properties["Name"] = personalDetails.displayName
			// Only an empty list skips this block. A null list passes the check, so Email is set
			// to null and emailVerifiedStatus to false. A status of 1 on the first entry counts as
			// verified.
			if (personalDetails.emails?.size != 0){
				properties["Email"] = personalDetails.emails?.get(0)?.email
				properties["emailVerifiedStatus"] = personalDetails.emails?.get(0)?.status?.toInt() == 1

			}
			// The phone follows the same rule as the email: the first entry is used, an empty list
			// skips the block, and a null list writes null and false.
			if (personalDetails.mobileNumbers?.size != 0) {

				properties["Phone"] = personalDetails.mobileNumbers?.get(0)?.mobileNumber
				properties["mobileNumberVerifedStatus"] =
					personalDetails.mobileNumbers?.get(0)?.status?.toInt() == 1
			}
				properties["DOB"] = personalDetailsAdditionalDetails.dob
				properties["Gender"] =
					personalDetailsAdditionalDetails.gender?.toString()?.firstOrNull()
				properties["expereinceLevel"] = personalDetails.experienceLevel
				val experienceYear = personalDetailsAdditionalDetails.experience?.years.toString()
				val experienceMonth = personalDetailsAdditionalDetails.experience?.months.toString()
				// The parts are joined without spaces, so 3 years and 6 months become 3Year6Month.
				// A missing part appears as the text null.
				properties["experience"] = "${experienceYear}Year${experienceMonth}Month"
				// The numeric totals are added only when their part is present, unlike the text
				// form above.
				if (personalDetailsAdditionalDetails.experience?.years != null)
					properties["total_exp_years"] =
						personalDetailsAdditionalDetails.experience?.years?.toInt()!!
				if (personalDetailsAdditionalDetails.experience?.months != null)
					properties["total_exp_months"] =
						personalDetailsAdditionalDetails.experience?.months?.toInt()!!
			}
			// Set whenever a site exists, including when the personal detail section is null.
			properties["profile_score"] = profileScore

			Logger.error("CleverTapTrackingUtils", "PushProfile Request" + Gson().toJson(properties))

			cleverTapApi?.pushProfile(properties)
		}
	}
	fun prepareAutoAttachMap() {
		val map = HashMap<String, Any>()
		map[AnalyticsKeys.keyPageSource] = "auto_attach"
		map[AnalyticsKeys.keyAttachType] = "post_reg"
	}



	/**
	 * Pushes the caller's map to CleverTap as it is, without the version or site fields that the
	 * profile builders add. setUserAttributes, setUserProperty and setLinkedInConsent route here.
	 */
	fun pushProfile(
		profileMap: Map<String, Any?>
	) {
		cleverTapApi?.pushProfile(profileMap)

	}
	fun buildPostRegParams() {
		val map = HashMap<String, Any>()
		map[AnalyticsKeys.keyAttachType] = "post_reg"
	}
	/**
	 * Nothing is sent for a null job, or when EventBuilder.saveJobMap returns null.
	 */
	fun trackSaveJob(job: Job?, screenName: String, id: String? = null) {
		var map: HashMap<String, Any?>
		if (job != null) {
			map = EventBuilder.saveJobMap(
				job, screenName, appContext, id
			) ?: return
			sendEvent(
				"Save Job",
				map
			)
		}
	}
	fun trackJobAlertCreated(info: JobAlertInfo) {
		val map = HashMap<String, Any?>()
		map[AnalyticsKeys.keyAlertId] = info.id
		map[AnalyticsKeys.keyKeywords] = info.keywords
		val locationArr = ArrayList<String?>()
		for (i in info.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) map[AnalyticsKeys.keyLocation] = locationArr
		if (info.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = info.experience.years!!
			if (info.experience.months != null) experienceMap[AnalyticsKeys.keyMonths] =
				info.experience.months!!
			else experienceMap[AnalyticsKeys.keyMonths] = 0
			map[AnalyticsKeys.keyExperience] = experienceMap
		}
		map[AnalyticsKeys.keySourceScreen] = ScreenNames.jobAlertInfo
		map[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
	}

	/**
	 * Builds one JSON request with three layers and posts it through the API service. The top
	 * level holds session and device fields, data holds the job id, result count and timing, and a
	 * nested query object describes the job's search filters. The context is used only to reach
	 * the application.
	 */
	fun trackAbTestingRequest(
		context: Context,
		type: String,
		job: Job?,
		eventDataModel: EventDataModel?,
		source: String,
		action: String,
		accessedUrl: String,
		referralUrl: String,
		spl: String,
		similarIds: List<Job>? = null
	) {
		val calendar: Calendar = Calendar.getInstance()
		val mainParams = JsonObject()

		// siteContext is added only when a site exists and its context is non-empty.
		if (SessionStore.getSite() != null && !SessionStore.getSite()?.context.isNullOrEmpty()) {
			mainParams.addProperty("siteContext", SessionStore.getSite()?.context)
		}

		mainParams.apply {
			addProperty("apiId", SessionStore.getApiId())
			addProperty("pageType", type)
			addProperty("action", action)
			addProperty("searchId", SessionStore.getAbSearchId())
			addProperty("sessionId", SessionStore.getSessionId())
			addProperty("tenant", "Android")
			addProperty("userAgent", Build.BRAND + " " + Build.MODEL)
			// channel is the value of the kiwi_channel_id site property, or JSON null when that
			// property is absent.
			addProperty("channel", getSiteProp("kiwi_channel_id")?.value)
			addProperty("referralUrl",referralUrl)
			addProperty("accessedUrl", accessedUrl)
			addProperty("currentTimestamp", calendar.timeInMillis)
			// Upper-casing with Locale.ENGLISH keeps the country code the same whatever the device
			// locale is.
			addProperty("countryCode", SessionStore.getSite()?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH))
			// For apply actions (JOB_APPLY, JD_APPLY), an empty source is sent as Direct. Other
			// actions send the source exactly as passed, even when it is empty.
			if(action == "JOB_APPLY" || action == "JOB_APPLY" || action == "JD_APPLY"){
				if(source.isEmpty()){
					addProperty("source","Direct")
				}else{
					addProperty("source",source)
				}
			}else{
				addProperty("source",source)
			}
			addProperty("spl", spl)
			addProperty("site",SessionStore.getSite()?.name.toString())
			// deviceId is added only when a device UUID is stored.
			if(SessionStore.getDeviceUuid().isNotEmpty()){
				addProperty("deviceId",SessionStore.getDeviceUuid())
			}
			// Logged-in requests carry stateFlag L. Guests carry NL, plus the device UUID as uuid
			// when one exists.
			if(hasStoredUser()){
				addProperty("stateFlag","L")
			}else{
				addProperty("stateFlag","NL")
				if (SessionStore.getDeviceUuid().isNotEmpty()){
					addProperty("uuid",SessionStore.getDeviceUuid())
				}
			}
		}
		val dataParams = JsonObject()
		// A null job also passes this check, and jobId is then written as JSON null.
		if (job?.id != 0L) {
			dataParams.addProperty("jobId", job?.id)
		}
		dataParams.apply {
			// If the job has result-count text, it is parsed by parseIntSafe. If not, the page
			// size is used, and only a page size of exactly 0 falls back to parsing the empty job
			// value.
			if (job?.resultCount.isNullOrEmpty()){
				if (eventDataModel?.pageSize != 0) {
				addProperty("resultCount", eventDataModel?.pageSize)
			} else {
				addProperty("resultCount", parseIntSafe(job?.resultCount))
			}
			}else{
				addProperty("resultCount", parseIntSafe(job?.resultCount))
			}

			// Both times are the same instant, because calendar is read once at the start of the
			// method.
			addProperty("apiRequestTime", calendar.timeInMillis)
			addProperty("apiResponseTime", calendar.timeInMillis)
		}

		// jobIds holds what getJobIds extracts from the similar jobs, and is omitted for a null or
		// empty list.
		if (similarIds != null && similarIds.size > 0) {
			dataParams.add("jobIds", Gson().toJsonTree(getJobIds(similarIds)))
		}
		// Rank, page number and page size are each omitted only when they are exactly 0. A null
		// eventDataModel makes them compare unequal to 0, so they are written as JSON null.
		if (eventDataModel?.jobRank != 0) {
			dataParams.addProperty("jobRank", eventDataModel?.jobRank)
		}

		val queryParams = JsonObject()
		if (eventDataModel?.pageNo != 0) {
			queryParams.addProperty("pageNo", eventDataModel?.pageNo)
		}
		if (eventDataModel?.pageSize != 0) {
			queryParams.addProperty("pageSize", eventDataModel?.pageSize)
		}

		// Keywords are split into non-empty pieces by splitCsvNonEmpty. The !! is reached only
		// after the null-or-empty check, which also rules out a null job.
		if (!job?.keywords.isNullOrEmpty()) {
			queryParams.add("keywords", Gson().toJsonTree(splitCsvNonEmpty(job!!.keywords)))
		}
		// Each list filter follows one pattern: the text joinStrings returns is split on commas,
		// one JSON array entry per piece. Only an empty list skips the key; a null list or a null
		// job still adds one, built from whatever joinStrings returns for null.
		if (job?.qualifications?.size != 0) queryParams.add(
			"qualifications",
			Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.qualifications), 0).toMutableList()
			)
		)
		if (job?.location?.size != 0) queryParams.add(
			"locations",
			Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.location), 0).toMutableList()
			)
		)
		if (job != null) {
			if (!job.sort.isNullOrEmpty()) queryParams.addProperty("sort", job.sort)
		}
		if (job?.employmentTypes?.size != 0) queryParams.add(
			"employementTypes", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.employmentTypes), 0).toMutableList()
			)
		)
		// experience is the minimum years, skipped only when exactly 0.
		if (job?.minimumExperience?.years != 0) queryParams.addProperty(
			"experience",
			job?.minimumExperience?.years
		)
		if (!job?.company?.name.isNullOrEmpty()) queryParams.addProperty("companies", job?.company?.name)
		if (job?.employerTypes?.size != 0) queryParams.add(
			"employerTypes", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.employerTypes), 0).toMutableList()
			)
		)
		if (job?.functions?.size != 0) queryParams.add(
			"functions", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.functions), 0).toMutableList()
			)
		)
		if (job?.industries?.size != 0) queryParams.add(
			"industries", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.industries), 0).toMutableList()
			)
		)
		if (job?.jobCities?.size != 0) queryParams.add(
			"jobCities", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.jobCities), 0).toMutableList()
			)
		)
		if (job?.roles?.size != 0) queryParams.add(
			"roles", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.roles), 0).toMutableList()
			)
		)
		if (job?.jobTypes?.size != 0) queryParams.add(
			"jobTypes", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.jobTypes), 0).toMutableList()
			)
		)
		if (job?.experienceRanges?.size != 0)
			queryParams.add(
				"experienceRanges", Gson().toJsonTree(
					Regex(",").split(joinStrings(job?.experienceRanges), 0).toMutableList()
				)
			)
		if (job?.salaryRanges?.size != 0) queryParams.add(
			"salaryRanges", Gson().toJsonTree(
				Regex(",").split(joinStrings(job?.salaryRanges), 0).toMutableList()
			)
		)
		// filter is added only when the job marks its filters as applied, and its value is then
		// true.
		if (job?.isFilterApplied == true) queryParams.addProperty("filter", job.isFilterApplied)

		// Gson turns a null model or a null list into JSON null here.
		dataParams.add("similarJobs", Gson().toJsonTree(eventDataModel?.similarJobs))
		dataParams.add("query", queryParams)

		// Final shape: the top-level fields, plus data holding jobId, resultCount, the two times,
		// optional jobIds and jobRank, similarJobs and query.
		mainParams.add("data", dataParams)

		Logger.error(
			"TrackingUtils", " " + "AB_Testing Request: " + Gson().toJson(
				mainParams
			)
		)
		// The context passed in is used here to reach the application and its API service.
		val application = MSApplication().getAppFrom(context)

		// Subscribes on the application's scheduler and observes on the main thread. Both
		// callbacks are empty, so success and failure alike are dropped and the caller learns
		// nothing of the outcome.
		val disposable =
			application.getApiService().trackAbTestingEvent(mainParams).subscribeOn(application.getScheduler()).observeOn(
				AndroidSchedulers.mainThread()
			).subscribe(
				{ }, { }
			)
		disposables.add(disposable)

	}

	/**
	 * Records a CleverTap screen view. The log serializes the name as JSON, so it appears in
	 * quotes.
	 */
	fun trackScreenView(screenName: String) {
		Logger.error(
			"CleverTapTrackingUtils",
			"ScreenView Request:-== " + Gson().toJson(screenName)
		)
		cleverTapApi?.recordScreen(screenName)

	}
	/**
	 * Pushes a CleverTap profile built like pushProfileToCleverTap, with two differences: it reads
	 * personal details from the profile JSON stored in preferences rather than taking them as an
	 * argument, and it adds no profile_score.
	 */
	fun trackLoginScreen(screenName: String) {
		val properties: HashMap<String, Any?> = HashMap()
		val calendar: Calendar = Calendar.getInstance()
		val profileData = MonsterPreferences.getInstance(appContext).getStringWithDefault(
			"user_home_profile_data",
			""
		)
		// Gson returns null for the empty default, so a user with no stored profile gets only the
		// base properties.
		val profileObj = Gson().fromJson(profileData, Profile::class.java)
		// Without a site, properties stays empty, and the push at the end still runs with that
		// empty map.
		if (SessionStore.getSite() != null) {
			val channelId = getSiteProp("kiwi_channel_id")
			properties["channel_id"] = channelId?.value
			var subChannelId = getSiteProp("kiwi_subchannel_id")
			properties["sub_channel_id"] = subChannelId?.value
			properties["channel_name"] = if (SessionStore.getSite()?.default_country_details?.lang.isNullOrEmpty()
			) SessionStore.getSite()?.name.toString() else SessionStore.getSite()
				?.default_country_details?.lang?.get(0)?.name.toString()
			properties["site_language"] = "English"
			properties["date_time"] = calendar.time
			properties["app_version"] = appVersion
			properties["app_version_integer"] = appVersionCode
			properties["platform"] = "Android"
			properties["device_OS_Version"] = Build.VERSION.SDK_INT
			properties["device_model"] = Build.BRAND + " " + Build.MODEL
			properties["screen_name"] = screenName
			if (hasStoredUser())
				properties["user_type"] = "User"
			else
				properties["user_type"] = "Guest"
			if (profileObj != null) {
				// Any missing level of the stored profile returns before the push, so no profile
				// is sent at all in that case.
				val personalDetailSection = profileObj.personalDetailSection ?: return
				val personalDetails = personalDetailSection.personalDetails ?: return
				val personalDetailsAdditionalDetails =
					personalDetails.additionalPersonalDetail ?: return

				properties["Name"] = personalDetails.displayName
				if (personalDetails.emails?.size != 0) {
					properties["Email"] = personalDetails.emails?.get(0)?.email
					properties["emailVerifiedStatus"] =
						personalDetails.emails?.get(0)?.status?.toInt() == 1
				}
				if (personalDetails.mobileNumbers?.size != 0) {
					properties["Phone"] = personalDetails.mobileNumbers?.get(0)?.mobileNumber
					properties["mobileNumberVerifedStatus"] =
						personalDetails.mobileNumbers?.get(0)?.status?.toInt() == 1
				}
				properties["DOB"] = personalDetailsAdditionalDetails.dob

				// Exactly Male maps to M and exactly Female to F. Anything else becomes O,
				// including a null gender, whose text is null.
				when (personalDetailsAdditionalDetails.gender.toString()) {
					"Male" -> {
						properties["Gender"] = "M"
					}
					"Female" -> {
						properties["Gender"] = "F"
					}
					else -> {
						properties["Gender"] = "O"
					}
				}

				properties["expereinceLevel"] = personalDetails.experienceLevel
				// Missing years or months count as 0 here, so the text reads like 2 Year 0 Month.
				// This form has spaces, unlike the text pushProfileToCleverTap sends.
				val experienceYear: Int = if (personalDetailsAdditionalDetails.experience?.years != null) {
					personalDetailsAdditionalDetails.experience?.years?.toInt()!!
				} else {
					0
				}
				val experienceMonth: Int = if (personalDetailsAdditionalDetails.experience?.months != null) {
					personalDetailsAdditionalDetails.experience?.months?.toInt()!!
				} else {
					0
				}
				properties["experience"] = "$experienceYear Year $experienceMonth Month"
			}
		}
		Logger.error("CleverTapTrackingUtils", "Screen Login Request:-== " + Gson().toJson(properties))
		// The push sits outside the site check, so it runs with whatever properties were gathered.
		cleverTapApi?.pushProfile(properties)
	}

	/**
	 * Sent under the home page title from PageTitles, with the feed type in the map.
	 */
	fun trackJobFeed(typeOfJobFeed: String) {
		val map = EventBuilder.jobFeedMap(typeOfJobFeed)
		sendEvent(PageTitles.homePage(), map)
	}
	fun trackEventWithContext(context: Context, eventName: String) {
	}
	/**
	 * Posts a search-relevance request. It holds the search id, the query keywords, the card's
	 * rank, a running card counter kept in SessionStore and the job's filters. The result is not
	 * reported.
	 */
	fun trackSearchRelevance(
		context: Context,
		job: Job?,
		eventDataModel: EventDataModel?
	) {

		Calendar.getInstance()
		val rootParams = JsonObject()

		if (SessionStore.getSite() != null && !SessionStore.getSite()?.context.isNullOrEmpty()) {
			rootParams.addProperty("siteContext", SessionStore.getSite()?.context)
		}
		rootParams.apply {
			addProperty("tenant", "Android")
			addProperty("site",SessionStore.getSite()?.name.toString())
			addProperty("userAgent", Build.BRAND + " " + Build.MODEL)
			addProperty("searchId", SessionStore.getSearchId())
			addProperty("query", job?.keywords)
			// Rank 0 sends an empty jobIndex and resets the counter to 0. A non-zero rank under a
			// new search id restarts the counter at 1 and remembers that id; under the same id it
			// adds 1. So three ranked cards in one search send 1, 2 and 3, and the first card of
			// the next search sends 1 again. A null model also takes the non-zero branch.
			if (eventDataModel?.jobRank == 0) {
				addProperty("jobIndex", "")
				SessionStore.setCardCounter(0)
			} else {
				addProperty("jobIndex", eventDataModel?.jobRank)

				if (SessionStore.getLastSearchId() != SessionStore.getSearchId()) {
					SessionStore.setCardCounter(1)
					SessionStore.setLastSearchId(SessionStore.getSearchId())
				} else {
					SessionStore.setCardCounter(SessionStore.getCardCounter() + 1)
				}
			}
			// Read after the update above, so the value sent includes this card.
			addProperty("cardCounter", SessionStore.getCardCounter())

		}

		val filterParam = JsonObject()
		// Filters use the same comma-split pattern and key names as the A/B request's query
		// object, but carry no keywords, sort or filter flag.
		if (job?.qualifications?.size != 0) {
			filterParam.add("qualifications", Gson().toJsonTree(Regex(",").split(joinStrings(job?.qualifications), 0).toMutableList()))
		}
		if (job?.location?.size != 0) {
			filterParam.add(
				"locations",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.location), 0).toMutableList())
			)

		}
		if (job?.employmentTypes?.size != 0) {
			filterParam.add(
				"employementTypes",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.employmentTypes), 0).toMutableList())
			)

		}
		if (job?.minimumExperience?.years != 0) {
			filterParam.addProperty("experience", job?.minimumExperience?.years)
		}
		if (!job?.company?.name.isNullOrEmpty())
			filterParam.addProperty("companies", job?.company?.name)

		if (job?.employerTypes?.size != 0) {
			filterParam.add(
				"employerTypes",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.employerTypes), 0).toMutableList())
			)

		}
		if (job?.functions?.size != 0) {
			filterParam.add(
				"functions",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.functions), 0).toMutableList())
			)

		}
		if (job?.industries?.size != 0) {
			filterParam.add(
				"industries",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.industries), 0).toMutableList())
			)

		}
		if (job?.jobCities?.size != 0) {
			filterParam.add(
				"jobCities",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.jobCities), 0).toMutableList())
			)

		}
		if (job?.roles?.size != 0) {
			filterParam.add(
				"roles",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.roles), 0).toMutableList())
			)

		}
		if (job?.jobTypes?.size != 0) {
			filterParam.add(
				"jobTypes",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.jobTypes), 0).toMutableList())
			)
		}
		if (job?.experienceRanges?.size != 0) {
			filterParam.add(
				"experienceRanges",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.experienceRanges), 0).toMutableList())
			)

		}
		if (job?.salaryRanges?.size != 0) {
			filterParam.add(
				"salaryRanges",
				Gson().toJsonTree(Regex(",").split(joinStrings(job?.salaryRanges), 0).toMutableList())
			)

		}
		rootParams.add("filters", filterParam)
		Logger.error(
			"TrackingUtils", "SearchRelevance Request: " + Gson().toJson(
				rootParams
			)
		)
		filterParam.toString() == "{}"

		// The context passed in reaches the application and its API service; the request is
		// fire-and-forget like the others.
		var application = MSApplication().getAppFrom(context)
		val disposable =
			application.getApiService().trackSearchRelevance(rootParams).subscribeOn(application.getScheduler()).observeOn(
				AndroidSchedulers.mainThread()
			).subscribe(
				{ },
				{ }
			)
		disposables.add(disposable)

	}
	fun trackEventWithMap(context: Context, eventName: String, eventMap: Map<String, Any?>) {
	}

	/**
	 * Pushes an event whose only properties are the version fields and the first recent screen.
	 * Unlike in sendEvent, the page name keeps its original case.
	 */
	fun trackEvent(eventName: String) {
		val properties: HashMap<String, Any> = HashMap()
		properties["app_version"] = appVersion
		properties["app_version_integer"] = appVersionCode
		properties["page_name"] = getFirstRecentScreen()

		Logger.error("CleverTapTrackingUtils", "Event Request:- EventName:$eventName and Json" + Gson().toJson(properties))
		cleverTapApi?.pushEvent(eventName, properties)
	}

	/**
	 * Central sender for map events. Before pushing, it writes app_version, app_version_integer
	 * and, unless isRemovePageName is true, the upper-cased first recent screen as page_name into
	 * the caller's map. The map passed in is therefore changed, and any page_name it held is
	 * overwritten. When the flag is true, a page_name the caller set stays.
	 */
	fun sendEvent(eventName: String, eventMap: HashMap<String, Any?>,isRemovePageName:Boolean=false) {
		eventMap["app_version"] = appVersion
		eventMap["app_version_integer"] = appVersionCode
		if(!isRemovePageName){
			eventMap["page_name"] = getFirstRecentScreen().uppercase()
		}
		Logger.error("CleverTapTrackingUtils", "Event Request:- EventName:$eventName and Json" + Gson().toJson(eventMap))

		cleverTapApi?.pushEvent(eventName, eventMap)
	}
	/**
	 * Forwards to SingularAnalytics; the subcategory may be null.
	 */
	fun trackSimpleEvent(eventName:kotlin.String,subCategoryNmae:kotlin.String?){
		SingularAnalytics.trackSimpleEvent(eventName,subCategoryNmae)
	}
	fun trackAttributedEvent(eventName: String, attributes:HashMap<String, Any>){
		SingularAnalytics.trackAttributedEvent(eventName,attributes)
	}
	/**
	 * Logs a Firebase select_content event with the three texts under EventCategory, EventAction
	 * and EventLabel. When the application has no analytics instance, only the debug log is
	 * written.
	 */
	fun trackFirebaseSelectContent(categoryName: String, actionName: String, label: String) {
		Logger.debug("Firebase", "category:$categoryName | action:$actionName | label:$label")
		val bundle = Bundle()
		bundle.putString("EventCategory", categoryName)
		bundle.putString("EventAction", actionName)
		bundle.putString("EventLabel", label)
		val firebaseAnalytics = application.analytics
		firebaseAnalytics?.logEvent("select_content", bundle)
	}

	/**
	 * appSettings is added only when a footer update name is given.
	 */
	fun trackFooterLinkClicked(linkedClicked: String, nameOfFooterUpdate: String? = null) {
		val map = EventBuilder.footerLinkMap(linkedClicked)
		if (nameOfFooterUpdate != null) {
			map["appSettings"] = nameOfFooterUpdate
		}
		sendEvent("FooterLinkClicked", map)
	}
	/**
	 * Hands the notification's extras to CleverTap so it can record the click.
	 */
	fun handleNotificationIntent(intent: Intent) {
		cleverTapApi?.pushNotificationClickedEvent(intent.extras)
	}
	fun trackSettingClicked(sectionName: String) {
		val map = EventBuilder.settingClickedMap(sectionName)
		sendEvent("Setting Clicked", map)
	}

	/**
	 * The consentType key holds the event name and the timestamp key holds the id passed in.
	 * EventBuilder then adds its common params before sendEvent adds the version and page name.
	 */
	fun trackVcfEnrolled(eventName: String, eventId: String) {
		val eventMap = HashMap<String, Any?>()

		eventMap[EventGroup.consentType()] = eventName
		eventMap[EventGroup.timestamp()] = eventId

		EventBuilder.appendCommonParams(eventMap)
		sendEvent("Vcf_enrolled_FE", eventMap)
	}
	fun buildTimingMap(timeTakenMs: Long, status: String) {

			val requestTimeMap = HashMap<String, Any>()
			requestTimeMap[AnalyticsKeys.keyResponseTime] = "${timeTakenMs}ms"
			requestTimeMap[AnalyticsKeys.keySourceProfile] = status

	}

	/**
	 * Same shape as trackVcfEnrolled, sent under VCF_POPUP_CLICKED.
	 */
	fun trackVcfPopupClicked(eventName: String, eventId: String) {
		val eventMap = HashMap<String, Any?>()

		eventMap[EventGroup.consentType()] = eventName
		eventMap[EventGroup.timestamp()] = eventId

		EventBuilder.appendCommonParams(eventMap)
		sendEvent("VCF_POPUP_CLICKED", eventMap)
	}

	/**
	 * pause_date is today's date as yyyy-MM-dd, taken in the default locale and time zone.
	 */
	fun trackAutoApplyStopClicked() {
		val eventMap = HashMap<String, Any?>()

		eventMap[EventGroup.email()] = getUserEmail(appContext)
		eventMap[EventGroup.platform()] = "android"
		eventMap["pause_date"] = SimpleDateFormat("yyyy-MM-dd").format(Date())

		sendEvent("autoapply_stop_clicked", eventMap)
	}
	fun setPushPrimeListener(pushPrimeListener: PushPermissionResponseListener) {
		cleverTapApi?.unregisterPushPermissionNotificationResponseListener(pushPrimeListener)
	}

	fun trackPostReg() {
		val map = HashMap<String, Any>()
		map[AnalyticsKeys.keyAttachType] = "post_reg"
	}

	/**
	 * Posts one USER_ENGAGEMENT event. It carries the user's token, contact details from the
	 * stored profile, the old and new values, the time spent, and header values from SessionStore
	 * and preferences. Without a network connection it shows a failure toast and sends nothing.
	 */
	fun sendEngagementTrack(
		context: Context,
		updated: Int,
		remindMe: Int,
		attributes: String,
		newValues: NewEngagementValueModel,
		oldValues: OldEngagementValueModel,
		time: Long
	) {
		if (!context.isNetworkConnected()) {
			context.showToastResource(
				R.string.pls_check_your_internet_connection,
				false,
				SessionStore.AlertStatus.FAIL
			)
			return
		}
		// An empty stored profile parses to null, which leaves profileData null and the contact
		// fields below empty.
		val profileObj = Gson().fromJson(
			MonsterPreferences.getInstance(context).getStringWithDefault(
				"user_home_profile_data",
				""
			), Profile::class.java
		)
		val profileData: PersonalDetails? = profileObj?.personalDetailSection?.personalDetails

		var model = EngagementTrackModel()
		model.splAction = "USER_ENGAGEMENT"
		val authKey = getUserTokenValue(context)
		// Every payload and apiHeaders write is a safe call, so if the model's payload or headers
		// object is null, those values are skipped without an error.
		model.payload?.accessToken = authKey
		model.payload?.currentURL = SessionStore.getCurrentUrl()

		model.payload?.attribute = attributes
		model.payload?.platform = "Android"
		model.payload?.referralSource = SessionStore.getReferralSource()
		if (SessionStore.getSite() != null) {
			model.payload?.siteContext = SessionStore.getSite()?.context
		}
		model.payload?.fullName = profileData?.fullName
		// Country code, mobile and email come from the first entry of their list, or an empty
		// string when the list is null or empty. A null first entry gives null.
		model.payload?.countryCode = 
			if (profileData?.mobileNumbers != null && profileData.mobileNumbers!!
					.isNotEmpty()
			) profileData.mobileNumbers!![0]?.countryCode else ""
		
		model.payload?.mobile = 
			if (profileData?.mobileNumbers != null && profileData.mobileNumbers!!
					.isNotEmpty()
			) profileData.mobileNumbers!![0]?.mobileNumber else ""
		
		model.payload?.email = 
			if (profileData?.emails != null && profileData.emails!!
					.isNotEmpty()
			) profileData.emails!![0]?.email else ""
		
		// nationality is written only when the profile has one.
		if (profileData?.nationality != null)
			model.payload?.nationality = profileData.nationality?.text
		model.payload?.updated = updated
		model.payload?.remindMeLater = remindMe

		model.payload?.oldData = oldValues
		model.payload?.newData = newValues
		model.payload?.timeSpent = time
		model.payload?.splSource = SessionStore.getSplSource()

		// sourceCountry is the site's default-country ISO code, upper-cased with Locale.ENGLISH.
		// Both headers are skipped when there is no site.
		if (SessionStore.getSite() != null) {
			model.apiHeaders?.sourceCountry = SessionStore.getSite()?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH)
			model.apiHeaders?.siteContext = SessionStore.getSite()?.context
		}
		model.apiHeaders?.langCode = SessionStore.getLangCode()
		// Both rule headers are read from preferences and default to an empty string.
		model.apiHeaders?.ruleApplied = 
			MonsterPreferences.getInstance(context)
				.getStringWithDefault("ruleApplied", "")
		
		model.apiHeaders?.ruleVersion = 
			MonsterPreferences.getInstance(context)
				.getStringWithDefault("ruleVersion", "")
		


		var engagementTrackReq = EngagementTrackReq()
		// The request wraps this single model in an events list.
		engagementTrackReq.events = arrayListOf(model)


		// The access token is masked before the request is logged
		val requestJson = Gson().toJson(engagementTrackReq)
		Logger.error("Request", if (authKey.isNullOrEmpty()) requestJson else requestJson.replace(authKey, "****"))

		val application = MSApplication().getAppFrom(context)

		val disposable =
			application.getApiService().trackUserEngagement(engagementTrackReq).subscribeOn(application.getScheduler()).observeOn(
				AndroidSchedulers.mainThread()
			).subscribe(
				{ },
				{ }
			)
		disposables.add(disposable)

	}
	/**
	 * sectionName defaults to Home Page; EventBuilder builds the map from all three texts.
	 */
	fun trackBannerSectionClicked(eventName: String, valueName: String, sectionName: String = "Home Page") {
		val map = EventBuilder.bannerSectionMap(eventName, valueName, sectionName)
		sendEvent("Banner Section Clicked", map)
	}

	/**
	 * Both keys take fixed values from EventGroup, and then the common params are appended.
	 */
	fun trackProfileSectionSaved() {
		val eventMap = HashMap<String, Any?>()

		eventMap[EventGroup.profileBanner()] = EventGroup.profileBannerValue()
		eventMap[EventGroup.sectionName()] = EventGroup.sectionNameValue()

		EventBuilder.appendCommonParams(eventMap)
		sendEvent("Profile Section Saved", eventMap)
	}

	fun trackJobAlertUpdated(info: JobAlertInfo) {
		val map = HashMap<String, Any?>()
		map[AnalyticsKeys.keyKeywords] = info.keywords
		val locationArr = ArrayList<String?>()
		for (i in info.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) {
			map[AnalyticsKeys.keyLocation] = locationArr
		}
		if (info.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = info.experience.years!!
			if (info.experience.months != null) {
				experienceMap[AnalyticsKeys.keyMonths] = info.experience.months!!
			} else experienceMap[AnalyticsKeys.keyMonths] = 0
			map[AnalyticsKeys.keyExperience] = experienceMap
		}

		map[AnalyticsKeys.keySourceScreen] = ScreenNames.jobAlertInfo
		map[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
	}
	fun trackFollowRecruiter(recruiterCompany: String) {
		val map = EventBuilder.followRecruiterMap(recruiterCompany)
		sendEvent("Follow Recruiter", map)
	}
	/**
	 * Sends Pageviewed with the milliseconds between the time getCurrentDate returns and now, with
	 * page_name fixed to HOME_SCREEN. Any failure is printed and swallowed, and no event goes out.
	 */
	fun trackHomePageViewed() {

		try {
			val properties: HashMap<String, Any?> = HashMap()
			val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
			// The space between date and time becomes T to match ISO_LOCAL_DATE_TIME. The first 26
			// characters are kept: date, T, time and six fraction digits. A shorter string throws
			// here and is caught by the outer handler.
			val time = getCurrentDate()?.replace(" ", "T")
			var date: String? = null
			if (null != time)
				date = time.substring(0,26)
			try {

				if (date != null) {
					val homeScreenTime =
						LocalDateTime.parse(date, formatter)
					val currentTime = LocalDateTime.now()
					// A stored time later than now gives a negative duration, which is sent as it
					// is.
					val duration = Duration.between(homeScreenTime, currentTime)
					Log.e("this","tracking Home "+duration.toMillis().toString())

					properties[EventGroup.timeSpent()]=duration.toMillis()
					properties["page_name"] = "HOME_SCREEN"
					// isRemovePageName is true so that sendEvent keeps the HOME_SCREEN page_name
					// set above instead of the recent screen.
					sendEvent("Pageviewed",properties,true)

				}
			} catch (e: Exception) {
				e.printStackTrace()
			}


		}catch (e:Exception){
			e.printStackTrace()
		}
	}
	/**
	 * The map from EventBuilder is sent without the page_name that sendEvent would otherwise add.
	 */
	fun trackSectionEvent(eventName: String, eventMap: HashMap<String, Any>, expandFlag: Boolean) {
		val map = EventBuilder.sectionEventMap(eventMap, expandFlag)
		sendEvent(eventName, map, true)
	}
	fun trackEventMap(eventName: String, eventMap: HashMap<String, Any>) {
	}
	fun trackJobAlertClicked(ctaName: String) {

		val map = EventBuilder.jobAlertClickedMap(ctaName)
		sendEvent("Job Alert Clicked", map)
	}
	fun trackJobAlertViewed(info: JobAlertInfo, screenName: String) {

		val eventMap = HashMap<String, Any?>()
		eventMap[AnalyticsKeys.keyKeywords] = info.keywords
		val locationArr = ArrayList<String?>()
		for (i in info.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) {
			eventMap[AnalyticsKeys.keyLocation] = locationArr
		}
		if (info.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = info.experience.years!!
			if (info.experience.months != null) {
				experienceMap[AnalyticsKeys.keyMonths] = info.experience.months!!
			} else experienceMap[AnalyticsKeys.keyMonths] = 0
			eventMap[AnalyticsKeys.keyExperience] = experienceMap
		}

		eventMap[AnalyticsKeys.keySourceSystem] = AnalyticsKeys.sourceApplication
		eventMap[AnalyticsKeys.keySourceScreen] = screenName
		eventMap[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
	}
	fun trackJobAlertEdited(info: JobAlertInfo, screenName: String) {
		val eventMap = HashMap<String, Any?>()
		eventMap[AnalyticsKeys.keyKeywords] = info.keywords
		val locationArr = ArrayList<String?>()
		for (i in info.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) {
			eventMap[AnalyticsKeys.keyLocation] = locationArr
		}
		if (info.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = info.experience.years!!
			if (info.experience.months != null) {
				experienceMap[AnalyticsKeys.keyMonths] = info.experience.months!!
			} else experienceMap[AnalyticsKeys.keyMonths] = 0
			eventMap[AnalyticsKeys.keyExperience] = experienceMap
		}

		eventMap[AnalyticsKeys.keySourceScreen] = screenName
		eventMap[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
		eventMap[AnalyticsKeys.keyAlertId] = info.id
	}
	fun trackJobAlert(ctaName: String, actionType: String) {
		val map = EventBuilder.jobAlertMap(ctaName, actionType)
		sendEvent("Job Alert", map)
	}
	/**
	 * EventBuilder builds the map from the keyword and location lists, the experience and the
	 * action type; it is sent as JobAlert.
	 */
	fun trackJobAlertSetup(
		keywordAdded: List<String>,
		preferredLocation: List<String>,
		experienceInfo: Int,
		actionType: String
	) {
		val map = EventBuilder.jobAlertSetupMap(keywordAdded, preferredLocation, experienceInfo, actionType)
		sendEvent("JobAlert", map)
	}
	fun trackJobAlertDetailsViewed(info: JobAlertInfo) {
		val eventMap = HashMap<String, Any?>()
		eventMap[AnalyticsKeys.keyKeywords] = info.keywords
		val locationArr = ArrayList<String?>()
		for (i in info.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) {
			eventMap[AnalyticsKeys.keyLocation] = locationArr
		}
		if (info.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = info.experience.years!!
			if (info.experience.months != null) {
				experienceMap[AnalyticsKeys.keyMonths] = info.experience.months!!
			} else experienceMap[AnalyticsKeys.keyMonths] = 0
			eventMap[AnalyticsKeys.keyExperience] = experienceMap
		}
		eventMap[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
		eventMap[AnalyticsKeys.keySourceScreen] = ScreenNames.jobAlertInfo
		eventMap[AnalyticsKeys.keyAlertId] = info.id
	}
	fun trackJobApplyClicked(pageSource: String, pageReferral: String, cardPosition: Int?, jobSource: String, applyCtaType: String, sectionName: String? = null) {
	}
	fun trackJobViewed(
		pageSource: String?,
		referralPage: String?,
		sectionName: String?,
		cardPosition: Int?,
		jobSource: String?,
		jobAge: String?,
		jobTitle: String?,
		jobIndustry: List<String>?,
		jobSkill: List<SkillItem?>?,
		jobLocation: List<String>?,
		jobFunction: List<String?>?,
		jobMinExperience: Experience?,
		jobMaxExperience: Experience?,
		targetText: String?
	) {
		val map = HashMap<String, Any>()
		if (!pageSource.isNullOrEmpty()) map[AnalyticsKeys.keySourcePage] = pageSource
		if (!referralPage.isNullOrEmpty()) map[AnalyticsKeys.keyReferralPage] = referralPage
		if (!sectionName.isNullOrEmpty()) map[AnalyticsKeys.keySourceSection] = sectionName
		if (cardPosition != null) map[AnalyticsKeys.keyCardPosition] = cardPosition
		if (!jobSource.isNullOrEmpty()) map[AnalyticsKeys.keyJobSource] = jobSource
		if (!jobAge.isNullOrEmpty()) map[AnalyticsKeys.keyJobAge] = jobAge
		if (!jobTitle.isNullOrEmpty()) map[AnalyticsKeys.keyJobTitle] = jobTitle
		if (!jobIndustry.isNullOrEmpty()) map[AnalyticsKeys.keyJobIndustry] = jobIndustry
		if (!jobSkill.isNullOrEmpty()) {
			val skillArr = ArrayList<String>()
			if (!jobSkill.isNullOrEmpty()) {
				for (item in jobSkill) {
					skillArr.add(item?.text!!)
				}
			}
			map[AnalyticsKeys.keyJobSkill] = skillArr
		}
		if (!jobLocation.isNullOrEmpty()) map[AnalyticsKeys.keyJobLocation] = jobLocation
		if (!jobFunction.isNullOrEmpty()) map[AnalyticsKeys.keyJobFunction] = jobFunction
		if (jobMinExperience?.years != null && jobMinExperience.months != null) {
			map[AnalyticsKeys.keyJobMinExperience] = jobMinExperience
		}
		if (jobMaxExperience?.years != null && jobMaxExperience.months != null) {
			map[AnalyticsKeys.keyJobMaxExperience] = jobMaxExperience
		}
		map[AnalyticsKeys.keySourceSystem] = AnalyticsKeys.sourceApplication
		if (!targetText.isNullOrEmpty()) map[AnalyticsKeys.keyTargetText] = targetText
	}
	/**
	 * Flattens the job into the card-click map: company, freshness text, functions, id, cities,
	 * skills and title, with empty text for missing values. freshness must be set, because the !!
	 * throws on null.
	 */
	fun trackJobCardClicked(cardPosition: String, jobSource: String, job: Job, pageName: String?) {
		// Experience becomes min - max years, for example 2 - 5, or " - " when both are missing.
		// pageName falls back to getRecentScreenName and then to an empty string.
		val map = EventBuilder.jobCardMap(
			cardPosition,
			jobSource,
			job.getCompanyName(),
			getFreshnessText(appContext, job.freshness!!),
			job.functions ?: emptyList<String?>(),
			job.jobId?.toString() ?: "",
			job.locations?.map { it?.city ?: "" } ?: emptyList<String>(),
			"${job.minimumExperience?.years ?: ""} - ${job.maximumExperience?.years ?: ""}",
			job.skills?.map { it?.text ?: "" } ?: emptyList<String>(),
			job.title ?: "",
			pageName ?: (getRecentScreenName() ?: "")
		)
		// The event name comes from TrackingConstants.CardEvents, not a literal here.
		sendEvent(TrackingConstants.CardEvents.jobCardClicked(), map)
	}
	fun trackJobApplyCtaViewed(pageSource: String, index: Int, jobSource: String, applyCtaType: String, pageName: String?, subPageName: String?) {
	}
	/**
	 * Same flattening as trackJobCardClicked, plus the job source and card position, sent as
	 * ApplySuccess. freshness must be non-null here too.
	 */
	fun trackApplySuccess(job: Job, jobSource: String, cardPosition: String, pageName: String? = null) {
		val map = EventBuilder.applySuccessMap(
			job.getCompanyName(),
			getFreshnessText(appContext, job.freshness!!),
			job.functions ?: emptyList<String?>(),
			job.jobId?.toString() ?: "",
			job.locations?.map { it?.city ?: "" } ?: emptyList<String>(),
			"${job.minimumExperience?.years ?: ""} - ${job.maximumExperience?.years ?: ""}",
			job.skills?.map { it?.text ?: "" } ?: emptyList<String>(),
			job.title ?: "",
			pageName ?: (getRecentScreenName() ?: ""),
			jobSource,
			cardPosition
		)
		sendEvent("ApplySuccess", map)
	}
	/**
	 * The index and job source go to EventBuilder.cardClickedMap unchanged.
	 */
	fun trackCardClicked(index: Int, jobSource: String) {
		val map = EventBuilder.cardClickedMap(index, jobSource)
		sendEvent("Card Clicked", map)
	}
	fun trackBottomBarClicked(currentTab: String, from: String) {
		val eventMap = HashMap<String, Any>()
		eventMap[AnalyticsKeys.keyNavigatedFrom] = from
	}
	/**
	 * The update type is the only input; the event name is fixed.
	 */
	fun trackAutoApplyEnabled(typeOfUpdate: String) {
		val map = EventBuilder.autoApplyEnabledMap(typeOfUpdate)
		sendEvent("auto_apply_enabled", map)
	}
	fun trackEnrichedDataUpdated(sectionName: String) {
		val map = EventBuilder.enrichedDataMap(sectionName)
		sendEvent("Updated Enriched Data", map)
	}
	/**
	 * Sent under the autoSuggestSelected title from PageTitles.
	 */
	fun trackAutoSuggest(autoSuggestPosition: String, autoSuggestValue: String) {

		val map = EventBuilder.autoSuggestMap(autoSuggestPosition, autoSuggestValue)
		sendEvent(PageTitles.autoSuggestSelected(), map)
	}
	fun trackProfileSectionOpened(sectionName: String) {
		val eventMap = HashMap<String, Any>()
		eventMap[AnalyticsKeys.keySourceSection] = sectionName
	}
	fun trackBannerClick(sectionName: String) {

		val map = EventBuilder.bannerClickMap(sectionName)
		sendEvent("Banner_click", map)
	}
	/**
	 * appContext is passed to EventBuilder together with the section, the index flag, the click
	 * source and the type flag.
	 */
	fun trackProfileSectionClicked(sectionName: String, index: Boolean, sourceOfClick: String, type: Boolean) {
		val map = EventBuilder.profileSectionClickedMap(appContext, sectionName, index, sourceOfClick, type)
		sendEvent("Profile Section Clicked", map)
	}
	/**
	 * Records PushPrimerViewed and stores the current time in seconds under
	 * is_push_primer_check_for_7_day. It then registers the two listeners and asks CleverTap to
	 * show a half-interstitial prompt for notification permission.
	 */
	fun showPushPrimer(mContext: Context, pushPrimeListener: PushPermissionResponseListener, inAppNotificationButtonListener: InAppNotificationButtonListener) {

		val map = EventBuilder.pushPrimerMap("HOME_SCREEN")
		getInstance(mContext).sendEvent("PushPrimerViewed", map)
		// Seconds, not milliseconds: the current time divided by 1000, with the remainder dropped.
		val lastSavedCheckTime =
			System.currentTimeMillis() / 1000
		MonsterPreferences.getInstance(mContext)
			.putLong("is_push_primer_check_for_7_day", lastSavedCheckTime)
		// The listeners are registered before the prompt so that the user's response and button
		// taps reach them.
		cleverTapApi?.registerPushPermissionNotificationResponseListener(pushPrimeListener)
		cleverTapApi?.setInAppNotificationButtonListener(inAppNotificationButtonListener)
		val pushPrimer = CTLocalInApp.builder().setInAppType(
			CTLocalInApp.InAppType.HALF_INTERSTITIAL
		).setTitleText(
			"Don\u2019t Miss Out on Top Jobs!"
		).setMessageText(
			"Enable notifications on your device to stay updated with the latest updates and personalised alerts."
		)

			.followDeviceOrientation(false)
			.setPositiveBtnText("Enable Now")
			.setNegativeBtnText("Maybe Later")
			.setBackgroundColor("#FFFFFF")
			.setBtnBorderColor("#6E00BE")
			.setTitleTextColor("#6E00BE")
			.setMessageTextColor("#131120")
			.setBtnTextColor("#ffffff")
			.setBtnBackgroundColor("#6E00BE")
			.setImageUrl("https://media.example/public/app/pushprimerbackgroundimage.webp")
			.setFallbackToSettings(true).build()
		cleverTapApi?.promptPushPrimer(pushPrimer)
	}
	/**
	 * The map is built inline rather than by EventBuilder, with the section under
	 * keySourceSection.
	 */
	fun trackProfileSectionModifyClicked(sectionName: String) {
		val map = HashMap<String, Any?>()
		map[AnalyticsKeys.keySourceSection] = sectionName
		sendEvent("profile_section_modify_clicked", map)
	}
	/**
	 * Posts a single-event request made of top-level session and device fields, with the
	 * serialized EventDataModel as data, wrapped as an events array of one. An offline device
	 * sends nothing unless the internal-testing flag is on.
	 */
	fun trackEventRequest(context: Context, type: String, eventDataModel: EventDataModel, accessedUrl: String, referralUrl: String) {
		if (!context.isNetworkConnected() && !SessionStore.ToggleFlags.isInternalTesting) return
		val calendar =
			Calendar.getInstance()
		val mainParams = JsonObject()
		if (SessionStore.getSite() != null && !SessionStore.getSite()?.context.isNullOrEmpty()
		) mainParams.addProperty("siteContext", SessionStore.getSite()?.context!!)
		// Login state decides between stateFlag L and NL, and guests also carry the device UUID
		// when one is stored.
		if (hasStoredUser()) mainParams.addProperty("stateFlag","L") else {
			mainParams.addProperty("stateFlag","NL")
			if (SessionStore.getDeviceUuid().isNotEmpty()) mainParams.addProperty("uuid",SessionStore.getDeviceUuid())
		}
		mainParams.apply {
			// type fills both the type and the action field.
			addProperty("type", type)
			addProperty("action", type)
			addProperty(
				"serverTimestamp",calendar.timeInMillis
			)
			addProperty("sessionId", SessionStore.getSessionId())
			addProperty("referralUrl", referralUrl)
			addProperty("tenant", "Android")
			addProperty("userAgent",Build.BRAND + " " +Build.MODEL)
			addProperty("accessedUrl", accessedUrl)
			// Same source rule as trackAbTestingRequest: JOB_APPLY or JD_APPLY with an empty
			// source sends Direct.
			if(type == "JOB_APPLY" || type == "JOB_APPLY" || type == "JD_APPLY"){
				if(eventDataModel.source.isNullOrEmpty()){
					addProperty("source","Direct") }else addProperty("source",eventDataModel.source)
			}else{addProperty("source",eventDataModel.source)}
			addProperty("spl",eventDataModel.spl) }

		// data is the whole EventDataModel as Gson serializes it, so the jobId, section and
		// clickedOn set by trackJobApplyEvent appear here.
		mainParams.add("data", Gson().toJsonTree(eventDataModel))
		val eventTrackReq = JsonArray()
		eventTrackReq.add(mainParams)
		val requestParam = JsonObject()
		// The body has the shape {events:[mainParams]}.
		requestParam.add("events", eventTrackReq)
		Logger.error("TrackingUtils", "EventTrack Request:--> " + Gson().toJson(requestParam))
		Logger.error("TrackingUtils", "\n------------------------------------------------\n")

		val application = MSApplication().getAppFrom(context)
		val disposable =
			application.getApiService().trackEvents(requestParam).subscribeOn(application.getScheduler()).observeOn(
				AndroidSchedulers.mainThread()
			).subscribe(
				{ },
				{ }
			)
		disposables.add(disposable)
	}

	fun trackSetUpProfileClicked(sectionName: String, triggerSource: String, flowSource: String) {
		val eventMap = HashMap<String, Any>()
		eventMap[AnalyticsKeys.keySourceSection] = sectionName
		eventMap[AnalyticsKeys.keyAttachType] = triggerSource
		eventMap[AnalyticsKeys.keyTypeClicked] = flowSource
	}
	/**
	 * Builds the saved-section map from EventBuilder, adds the source page and a flag for a known
	 * push key, and sends Profile Section Saved. UPLOAD_RESUME, MOBILE_VERIFICATION and
	 * EMAIL_VERIFICATION each set their matching has-flag to true; any other key adds nothing.
	 */
	fun trackProfileSectionUpdate(sectionName: String, isUpdate: Boolean, sourceOfUpdate: String, isRemovePageName: Boolean? = false, pageName: String? = null, pushKey: String? = null)         {
		val map = EventBuilder.profileSectionSavedMap(isUpdate, sourceOfUpdate, appContext)
		if (pageName != null) {
			map[EventGroup.sourcePage()] = pageName
		}
		if (pushKey != null) {
			when (pushKey) {
				"UPLOAD_RESUME" -> {
					map[EventGroup.hasAttachedResume()] = true
				}
				"MOBILE_VERIFICATION" -> {
					map[EventGroup.hasVerifiedMobile()] = true
				}
				"EMAIL_VERIFICATION" -> {
					map[EventGroup.hasVerifiedEmail()] = true
				}
			}
		}
		// A null isRemovePageName sends no event. false, the default, lets sendEvent add the page
		// name, and true keeps it out.
		if (isRemovePageName != null) {
			map["sectionName"] = sectionName
			sendEvent("Profile Section Saved", map, isRemovePageName)
		}
	}
	/**
	 * Posts the changed field names with the site context, a timestamp and the tenant. The
	 * durationToPause argument is stored as the model's profileId, and the wrappers below pass a
	 * profile id in that place. An offline device sends nothing unless internal testing is on.
	 */
	fun trackFieldLevelChanges(context: Context, durationToPause: Long, fieldName: List<String>) {
		if (!context.isNetworkConnected() && !SessionStore.ToggleFlags.isInternalTesting) return
		val calendar =
			Calendar.getInstance()
		val model = FieldLevelTrackingModel()

		if (SessionStore.getSite() != null && !SessionStore.getSite()?.context.isNullOrEmpty()
		) model.siteContext = SessionStore.getSite()?.context
		model.serverTimestamp = calendar.timeInMillis
		model.profileId = durationToPause
		model.tenant = "Android"
		model.fieldNames = fieldName
		Logger.error("TrackingUtils ", "Request " + Gson().toJson(model))
		val application = MSApplication().getAppFrom(context)
		val disposable =
			application.getApiService().fieldLevelTracking(model).subscribeOn(application.getScheduler()).observeOn(
				AndroidSchedulers.mainThread()
			).subscribe({ }, { })
		disposables.add(disposable)
	}
	/**
	 * A null consentAdded is sent as null.
	 */
	fun trackProfileUpdateConsent(consentAdded: Boolean?) {
		val map = HashMap<String, Any?>()
		map[AnalyticsKeys.keyConsentAdded] = consentAdded
		sendEvent("Profile_update_consent", map)
	}
	fun trackFeedback(typeOfFeedback: String, starsGiven: String) {
		val map = EventBuilder.feedbackMap(typeOfFeedback, starsGiven)
		sendEvent(PageTitles.feedBack(), map)
	}
	fun trackJobAlertReplaced(jobAlertSelectedForReplace: JobAlertInfo, replaceInfo: JobAlertInfo) {
		val map = HashMap<String, Any?>()
		map[AnalyticsKeys.keyAlertId] = jobAlertSelectedForReplace.id
		map[AnalyticsKeys.keyKeywords] = replaceInfo.keywords
		val locationArr = ArrayList<String?>()
		for (i in replaceInfo.locations) {
			locationArr.add(i.text)
		}
		if (locationArr.isNotEmpty()) {
			map[AnalyticsKeys.keyLocation] = locationArr
		}
		if (replaceInfo.experience.years != null) {
			val experienceMap = HashMap<String, Any>()
			experienceMap[AnalyticsKeys.keyYears] = replaceInfo.experience.years!!
			if (replaceInfo.experience.months != null) {
				experienceMap[AnalyticsKeys.keyMonths] = replaceInfo.experience.months!!
			} else experienceMap[AnalyticsKeys.keyMonths] = 0
			map[AnalyticsKeys.keyExperience] = experienceMap
		}

		map[AnalyticsKeys.keySourceScreen] = ScreenNames.jobAlertInfo
		map[AnalyticsKeys.keyUserType] = AnalyticsKeys.postReg
	}
	/**
	 * All three values default to empty text, so callers pass only the ones that apply.
	 */
	fun trackResumeBuilderCardClick(resumePreview: String = "", resumeCard: String = "", copyLinkToShareResume: String = "") {
		val map = EventBuilder.resumeBuilderCardMap(resumePreview, resumeCard, copyLinkToShareResume)
		sendEvent("Resume Builder Card Click", map)
	}
	fun trackBuildTime(buildTime: String) {
		EventBuilder.buildTimeMap(
			buildTime
		)
	}
	/**
	 * Adds the version fields to the caller's map, which changes it, and hands the map to
	 * CleverTap's onUserLogin. The log line is written before those fields are added, so it does
	 * not show them.
	 */
	fun trackLogin(hashMap: HashMap<String, Any?>) {
		Logger.error("CleverTapTrackingUtils", "Login Request:-== " + Gson().toJson(hashMap))
		hashMap["app_version"] = appVersion
		hashMap["app_version_integer"] = appVersionCode
		cleverTapApi?.onUserLogin(hashMap)
	}
	/**
	 * Uses the same event name as trackProfileSectionClicked, but with the map from
	 * profileUpdateMap.
	 */
	fun trackProfileUpdateClicked(typeOfUpdate: String, source: String) {
		val map = EventBuilder.profileUpdateMap(typeOfUpdate, source)
		sendEvent("Profile Section Clicked", map)
	}
	fun trackResumeBuilderClick(createResumeType: String, selectResumeTemplate: String) {
		val map = EventBuilder.resumeBuilderClickMap(createResumeType, selectResumeTemplate)
		sendEvent("Resume Builder Click", map)
	}

	// The calls below are the names the screens use for the events above: each hands its
	// arguments to the matching sender.

	/** An event with its properties, sent as they are. */
	fun trackEvent(eventName: String, properties: Map<String, Any?>?) = sendEvent(eventName, HashMap(properties ?: emptyMap()))
	/**
	 * Passes the caller's map straight through, so sendEvent's additions land in it. The Map
	 * overload above copies into a new HashMap first and leaves the caller's map untouched.
	 */
	fun trackEvent(eventName: String, properties: HashMap<String, Any?>, isRemovePageName: Boolean) = sendEvent(eventName, properties, isRemovePageName)
	/**
	 * Sends an event that carries only the fields sendEvent adds.
	 */
	fun sendEvent(eventName: String) = sendEvent(eventName, HashMap())
	fun trackEventWithData(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackEventWithDefaults(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackScreenEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackEventModel(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackEventWithModel(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackEventData(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackEventWithFlag(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackSaveResult(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackTabClick(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackClickEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackJobsSavedScreen(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackAddMoreEducation(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackLogout(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun sendTrackedEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun sendTrack(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun sendEventToClevertap(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun pushEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun sendEventTrack(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	/**
	 * date is not forwarded; source becomes the screen name for trackSaveJob.
	 */
	fun trackJobSaved(job: Job, date: String, source: String) = trackSaveJob(job, source)
	fun dispatchEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun performCustomEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun navigateTo(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun onEventTracked(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun trackGroupEvent(eventName: String) = sendEvent(eventName)
	/**
	 * The value goes under the key value and may be null.
	 */
	fun trackAction(eventName: String, value: String? = null) = sendEvent(eventName, hashMapOf("value" to value))
	fun trackTabChanged(eventName: String, tabName: String?) = sendEvent(eventName, hashMapOf("tab_name" to tabName))
	/**
	 * sectionName becomes the banner event name and companyName its value, under the default Home
	 * Page section.
	 */
	fun trackEmployerChoice(sectionName: String, companyName: String) = trackBannerSectionClicked(sectionName, companyName)

	/** Category, action and label, sent as a Firebase select_content event. */
	fun logEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun logEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	/**
	 * Each entry becomes its own select_content event: the key as category, the value's text as
	 * action and an empty label. A null value sends the text null.
	 */
	fun logEvent(properties: Map<String, Any?>) = properties.forEach { (category, action) -> trackFirebaseSelectContent(category, action.toString(), "") }
	fun trackGaEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackEventWithMap(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	/**
	 * category has a default, so callers name the action argument to use it.
	 */
	fun trackEvent(category: String = EventGroup.previewCategory, action: String) = trackFirebaseSelectContent(category, action, "")
	fun trackEventWithContext(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun sendEventWithAllParams(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackActionEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackRegistrationEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackCategoryEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackSelectContent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackClick(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackClickEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun performCommonEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackProfileFlow(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun logCategoryEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackCustomEvent(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	fun trackJobAlertKeywordsAdded(categoryName: String, actionName: String, label: String) = trackFirebaseSelectContent(categoryName, actionName, label)
	/**
	 * screenName is passed as the subcategory to SingularAnalytics.
	 */
	fun trackMmpEvent(eventName: String, screenName: String?) = trackSimpleEvent(eventName, screenName)

	/** A tracked user action on a screen, with the screen it came from. */
	fun sendEventTrack(context: Context, type: String, eventDataModel: EventDataModel, screenName: String, previousScreenName: String) =
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)
	/**
	 * screenName becomes accessedUrl and previousScreenName becomes referralUrl in the request.
	 */
	fun logScreenEvent(context: Context, type: String, eventDataModel: EventDataModel, screenName: String, previousScreenName: String) =
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)
	fun trackScreenEvent(context: Context, type: String, eventDataModel: EventDataModel, screenName: String, previousScreenName: String) =
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)
	fun trackEvent(context: Context, type: String, eventDataModel: EventDataModel, screenName: String, previousScreenName: String) =
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)
	fun sendEvent(context: Context, type: String, eventDataModel: EventDataModel, screenName: String, previousScreenName: String) =
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)

	/** The same request for an action on a job card: the job, its section and what was clicked go into the event data. */
	fun trackJobApplyEvent(context: Context, type: String, job: Any?, eventDataModel: EventDataModel, section: String?, clickedOn: Any?, screenName: String, previousScreenName: String, referral: String?) {
		// jobId is copied only from a Job with a non-null, non-zero jobId; otherwise the model
		// keeps what it held. section is written every time, so null clears it. clickedOn is
		// written as text only when given, and referral is not used. The model passed in is
		// changed.
		if (job is Job && job.jobId != null && job.jobId != 0L) eventDataModel.jobId = job.jobId
		eventDataModel.section = section
		if (clickedOn != null) eventDataModel.clickedOn = clickedOn.toString()
		trackEventRequest(context, type, eventDataModel, screenName, previousScreenName)
	}
	fun trackJobView(context: Context, type: String, job: Any?, eventDataModel: EventDataModel, section: String?, clickedOn: Any?, screenName: String, previousScreenName: String, referral: String?) =
		trackJobApplyEvent(context, type, job, eventDataModel, section, clickedOn, screenName, previousScreenName, referral)
	fun trackEventWithDetails(context: Context, type: String, job: Any?, eventDataModel: EventDataModel, section: String?, clickedOn: Any?, screenName: String, previousScreenName: String, referral: String?) =
		trackJobApplyEvent(context, type, job, eventDataModel, section, clickedOn, screenName, previousScreenName, referral)

	/** A screen shown. */
	fun trackScreen(screenName: String) = trackScreenView(screenName)
	fun logScreen(screenName: String) = trackScreenView(screenName)
	fun logScreenView(screenName: String) = trackScreenView(screenName)
	fun startScreen(screenName: String) = trackScreenView(screenName)
	/**
	 * The screen is stored in ScreenTracker before CleverTap records it.
	 */
	fun setScreenName(screenName: String) {
		ScreenTracker.setCurrentScreen(screenName)
		trackScreenView(screenName)
	}
	fun setCurrentScreen(screenName: String) = setScreenName(screenName)

	/** A profile section saved or opened: section, whether it was an update, and where from. */
	fun trackPageView(sectionName: String, isUpdate: Boolean, source: String, isRemovePageName: Boolean? = false) =
		trackProfileSectionUpdate(sectionName, isUpdate, source, isRemovePageName)
	fun trackScreen(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	/**
	 * isRequireEvent is passed as isUpdate and isRefreshClicked as isRemovePageName.
	 */
	fun trackScreenEvent(sectionName: String, isRequireEvent: Boolean, source: String, isRefreshClicked: Boolean, pageName: String) = trackProfileSectionUpdate(sectionName, isRequireEvent, source, isRefreshClicked, pageName)
	fun trackScreenView(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileSectionSaved(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackFeatureEvent(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackScreenAction(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackEvent(sectionName: String, isUpdate: Boolean, source: String, isRemovePageName: Boolean, pageName: String) = trackProfileSectionUpdate(sectionName, isUpdate, source, isRemovePageName, pageName)
	/**
	 * type is fixed to false.
	 */
	fun trackProfileSectionClicked(sectionName: String, index: Boolean, sourceOfClick: String) = trackProfileSectionClicked(sectionName, index, sourceOfClick, false)
	fun trackScreenEvent(screenName: String) = trackScreenView(screenName)
	fun setCurrentField(sectionName: String) = trackProfileSectionOpened(sectionName)
	fun trackJobCardAction(pageSource: String, pageReferral: String, cardPosition: Int?, jobSource: String, applyCtaType: String, sectionName: String? = null) =
		trackJobApplyClicked(pageSource, pageReferral, cardPosition, jobSource, applyCtaType, sectionName)
	fun logScreenEvent(screenName: String) = trackScreenView(screenName)
	/**
	 * The label is sent as the category, with click as the action and an empty label.
	 */
	fun trackClick(label: String) = trackFirebaseSelectContent(label, "click", "")
	/**
	 * eventLabel is sent as the action, and the label is empty.
	 */
	fun trackShareEvent(eventName: String, eventLabel: String = "") = trackFirebaseSelectContent(eventName, eventLabel, "")
	fun trackPageView(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)
	fun updateUserProfile(attributes: Map<String, Any?>) = setUserAttributes(attributes)
	/**
	 * funnel, step and value map to category, action and label.
	 */
	fun trackFunnelStep(funnel: String, step: String, value: String) = trackFirebaseSelectContent(funnel, step, value)
	fun trackEvent(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackEducationEvent(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackCourseEvent(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackSave(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileScreen(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileSaved(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileSave(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun logProfileSection(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileSummary(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileSettings(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackFlow(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackFlowEvent(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackEventWithGroup(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackEventCategory(sectionName: String, isUpdate: Boolean, source: String) = trackProfileSectionUpdate(sectionName, isUpdate, source)
	fun trackProfileUpdate(sectionName: String, isUpdate: Boolean, source: String, isRemovePageName: Boolean) =
		trackProfileSectionUpdate(sectionName, isUpdate, source, isRemovePageName)
	fun trackCtaAction(sectionName: String, index: Boolean, source: String, type: Boolean) = trackProfileSectionClicked(sectionName, index, source, type)
	fun trackProfileSaved() = trackProfileSectionSaved()
	fun trackProfileSaved(uploadResume: Boolean, verifyMobile: Boolean, verifyEmail: Boolean) = trackResumeBuilderRegFlow(uploadResume, verifyMobile, verifyEmail)
	fun trackProfileSectionModify(sectionName: String) = trackProfileSectionModifyClicked(sectionName)
	fun trackProfileSource(source: String) = trackProfileSectionOpened(source)
	fun trackProfileSectionSource(typeOfUpdate: String, source: String) = trackProfileUpdateClicked(typeOfUpdate, source)
	fun trackAutoUpdate(sectionName: String) = trackEnrichedDataUpdated(sectionName)
	fun logAutoUpdate(sectionName: String) = trackEnrichedDataUpdated(sectionName)

	/** The profile fields a save changed. */
	fun sendFieldLevelTracking(context: Context, profileId: Long, fieldNames: List<String?>) = trackFieldLevelChanges(context, profileId, fieldNames.filterNotNull())
	/**
	 * Names pass unchanged; the List<String?> overload above drops nulls first.
	 */
	fun trackChangedFields(context: Context, profileId: Long, fieldNames: List<String>) = trackFieldLevelChanges(context, profileId, fieldNames)
	fun trackUpdatedSections(context: Context, profileId: Long, fieldNames: List<String>) = trackFieldLevelChanges(context, profileId, fieldNames)
	fun sendProfileUpdate(context: Context, profileId: Long, fieldNames: List<String>) = trackFieldLevelChanges(context, profileId, fieldNames)
	fun fetchProfileSections(context: Context, profileId: Long, fieldNames: List<String>) = trackFieldLevelChanges(context, profileId, fieldNames)
	fun trackProfileUpdate(context: Context, profileId: Long, fieldNames: List<String>) = trackFieldLevelChanges(context, profileId, fieldNames)

	/** Job cards, apply buttons and job alerts. */
	fun trackApplyCtaClick(pageSource: String, index: Int, jobSource: String, applyCtaType: String, pageName: String?, subPageName: String?) =
		trackJobApplyCtaViewed(pageSource, index, jobSource, applyCtaType, pageName, subPageName)
	fun trackJobCardEvent(pageSource: String, pageReferral: String, cardPosition: Int?, jobSource: String, applyCtaType: String) =
		trackJobApplyClicked(pageSource, pageReferral, cardPosition, jobSource, applyCtaType)
	fun trackApplyClick(pageSource: String, pageReferral: String, cardPosition: Int?, jobSource: String, applyCtaType: String, sectionName: String?) =
		trackJobApplyClicked(pageSource, pageReferral, cardPosition, jobSource, applyCtaType, sectionName)
	fun trackApplyClickEvent(pageSource: String, pageReferral: String, cardPosition: Int?, jobSource: String, applyCtaType: String, sectionName: String?) =
		trackJobApplyClicked(pageSource, pageReferral, cardPosition, jobSource, applyCtaType, sectionName)
	/**
	 * Only the position, source, page, referral and section are forwarded, with targetText used as
	 * the apply CTA type and nulls replaced by empty text. The job fields are not passed on.
	 */
	fun trackApplyCleverTap(
		pageSource: String?, referralPage: String?, sectionName: String?, cardPosition: Int?, jobSource: String?, jobAge: String?, jobTitle: String?,
		jobIndustry: List<String>?, jobSkill: List<SkillItem?>?, jobLocation: List<String>?, jobFunction: List<String?>?,
		jobMinExperience: Experience?, jobMaxExperience: Experience?, targetText: String?
	) = trackJobApplyClicked(pageSource ?: "", referralPage ?: "", cardPosition, jobSource ?: "", targetText ?: "", sectionName)
	/**
	 * Forwards every argument to trackApplyCleverTap.
	 */
	fun trackApplySuccess(
		pageSource: String?, referralPage: String?, sectionName: String?, cardPosition: Int?, jobSource: String?, jobAge: String?, jobTitle: String?,
		jobIndustry: List<String>?, jobSkill: List<SkillItem?>?, jobLocation: List<String>?, jobFunction: List<String?>?,
		jobMinExperience: Experience?, jobMaxExperience: Experience?, targetText: String?
	) = trackApplyCleverTap(pageSource, referralPage, sectionName, cardPosition, jobSource, jobAge, jobTitle, jobIndustry, jobSkill, jobLocation, jobFunction, jobMinExperience, jobMaxExperience, targetText)
	fun trackJobCardImpression(
		pageSource: String?, referralPage: String?, sectionName: String?, cardPosition: Int?, jobSource: String?, jobAge: String?, jobTitle: String?,
		jobIndustry: List<String>?, jobSkill: List<SkillItem?>?, jobLocation: List<String>?, jobFunction: List<String?>?,
		jobMinExperience: Experience?, jobMaxExperience: Experience?, targetText: String?
	) = trackJobViewed(pageSource, referralPage, sectionName, cardPosition, jobSource, jobAge, jobTitle, jobIndustry, jobSkill, jobLocation, jobFunction, jobMinExperience, jobMaxExperience, targetText)
	fun trackJobCard(cardPosition: String, jobSource: String, job: Job, pageName: String?) = trackJobCardClicked(cardPosition, jobSource, job, pageName)
	fun trackJobApplied(job: Job, jobSource: String, cardPosition: String) = trackApplySuccess(job, jobSource, cardPosition)
	/**
	 * Keys are card_position, job_type, job_id and timestamp. The card position and timestamp are
	 * sent as given, whatever their type.
	 */
	fun trackApply(cardPosition: Any?, jobType: String, job: Job, timestamp: Any?) =
		sendEvent("ApplyJobs", hashMapOf("card_position" to cardPosition, "job_type" to jobType, "job_id" to job.jobId, "timestamp" to timestamp))
	fun trackJobAlertAction(ctaName: String, actionType: String) = trackJobAlert(ctaName, actionType)
	/**
	 * keywords may be of any type and are sent as given.
	 */
	fun trackJobAlertAction(keywords: Any?, locations: List<String?>, years: Int, actionType: String) = trackJobAlertKeywordsAdded(keywords, locations, years, actionType)
	/**
	 * The same alert is passed as both the one replaced and its replacement.
	 */
	fun trackJobAlertReplace(info: JobAlertInfo) = trackJobAlertReplaced(info, info)
	fun trackEvent(info: JobAlertInfo, screenName: String) = trackJobAlertEdited(info, screenName)
	fun trackJobAlertReplace(jobAlertSelectedForReplace: JobAlertInfo, replaceInfo: JobAlertInfo) = trackJobAlertReplaced(jobAlertSelectedForReplace, replaceInfo)
	fun trackJobAlertClick(info: JobAlertInfo) = trackJobAlertDetailsViewed(info)
	/**
	 * Carries only the alert id and source screen, plus the fields sendEvent adds.
	 */
	fun trackJobAlertDeleted(info: JobAlertInfo, sourceScreen: String) =
		sendEvent("Job Alert Deleted", hashMapOf(AnalyticsKeys.keyAlertId to info.id, AnalyticsKeys.keySourceScreen to sourceScreen))
	fun trackJobAlertKeywordsAdded(keywords: Any?, locations: List<String?>, years: Int, actionType: String) =
		sendEvent("Job Alert Keywords Added", hashMapOf(AnalyticsKeys.keyKeywords to keywords, AnalyticsKeys.keyLocation to locations, AnalyticsKeys.keyYears to years, "action_type" to actionType))

	/** User properties. */
	fun trackConsentUpdate(consentAdded: Boolean?) = trackProfileUpdateConsent(consentAdded)
	/**
	 * Written as a CleverTap profile property under the consent-added key, not as an event.
	 */
	fun setLinkedInConsent(consentAdded: Boolean?) = pushProfile(hashMapOf(AnalyticsKeys.keyConsentAdded to consentAdded))
	fun setUserAttributes(attributes: Map<String, Any?>) = pushProfile(attributes)
	/**
	 * A single name and value pushed as a profile property.
	 */
	fun setUserProperty(name: String, value: String) = pushProfile(hashMapOf(name to value))

	fun trackEvent(context: Context, type: String, job: Any?, eventDataModel: EventDataModel, section: String?, clickedOn: Any?, screenName: String, previousScreenName: String, referral: String?) =
		trackJobApplyEvent(context, type, job, eventDataModel, section, clickedOn, screenName, previousScreenName, referral)

	/** An attribution event, with the properties that have a value. */
	fun trackAppsFlyerEvent(context: Context, eventName: String, properties: Map<String, Any?>) {
		val map = HashMap<String, Any?>()
		// Entries with null values are dropped before the map is forwarded.
		for ((key, value) in properties) if (value != null) map[key] = value
		trackEventWithMap(context, eventName, map)
	}

	fun trackHomeScreenDuration() = trackHomePageViewed()

	/** The stored profile of the user, pushed as the CleverTap user profile. */
	fun pushUserProfile() {
		// Stored JSON that fails to parse is treated as no profile.
		val profile = try {
			Gson().fromJson(MonsterPreferences.getInstance(appContext).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
		} catch (e: Exception) {
			null
		}
		// The score is getRemainingProfileWeightage of the pending actions, or 0 when the profile
		// or its pending actions are missing.
		val score = profile?.pendingActionSection?.pendingActions?.let { getRemainingProfileWeightage(it) } ?: 0
		// Without a profile the section is null, so pushProfileToCleverTap sends only the base
		// properties and the score.
		pushProfileToCleverTap(getFirstRecentScreen(), score, profile?.personalDetailSection)
	}
}
