/*
 * Bridges a Flutter UI and native Android screens. Many of the top-level functions take a
 * MethodCall whose "specific" argument map holds the payload. They turn it into typed models,
 * often by serializing the map with Gson and parsing it back into a class, then write preferences
 * or SessionStore, send analytics, or start a native activity. The reverse direction wraps a
 * "general" map from getGeneralData and a "custom" payload into one Gson JSON string and invokes a
 * method on the seeker_flutter_app.messageToNativeCodeChannel of a FlutterEngine. Preference keys,
 * SessionStore and static HomeActivity fields carry state between handlers, and getGeneralData
 * reads that state back on each outgoing message.
 */
package app.calratro

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config2.AlertStatus
import app.config2.PhoneCodes
import app.config2.ProfileSections
import app.config2.SessionStore
import app.config2.SessionStore.WorkExperienceKeys
import app.databinding.ProfilePreviewBinding
import app.profile4.ProfileFetcher
import app.profile5.ProfileSkills
import app.startup.Logger
import org.greenrobot.eventbus.EventBus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.flutterModule.models.AuthToken
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.errors.ErrorResJobApply
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.ResultJobApply
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaire
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.fetchAppSetId
import com.valnenia.seeker.views.utils.getDefaultCallPrefix
import com.valnenia.seeker.views.utils.getDefaultCountryIsoCode
import com.valnenia.seeker.views.utils.getFirstRecentScreen
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.getVersionString
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.syncSites
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.errorApply.questinnaire.ScreeningQuestionnaireActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.profile.SkillsJDActivity
import com.valnenia.seeker.views.view.notifications.NotificationsActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.google.gson.reflect.TypeToken
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import org.json.JSONObject
import pg.ProfileCallback
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Opens a profile page named by specific.url. Links that contain "section=resume" go to a plain
 * WebViewActivity, and every other link, including a null one, goes through the Flutter profile
 * web page with the url in the bundle.
 */
fun openProfileWebView(context: Context, data: MethodCall) {
    val bundle = Bundle()
    val specific = data.argument<HashMap<String, Any?>>("specific")
    val link = specific?.get("url") as String?
    bundle.putString("url", link)
    // Set before either branch, so HomeActivity sees the navigation as handled whichever screen
    // opens.
    HomeActivity.navigationHandled = true
    if (link?.contains("section=resume") == true) WebViewActivity.openUrl(context, link)
    else FlutterNavigationActivity.openProfileWebPage(
        context,
        bundle,
        context.getString(R.string.more_jobs),
        "PROFILE_WEB_VIEW",
        ""
    )
}

/**
 * Routes a next action received as a model. A verification action opens the verify dialog with
 * this model as its prefill source. Any other non-null action gets a ProfileBuildingModel from
 * buildProfileModel and opens MandatoryDetailsActivity for that action type. A null action does
 * nothing.
 */
fun Context.handleNextAction(required: NextActionRequired?) {
    if (required?.actionType == ProfileSections.verification) showVerifyDialog(null, required)
    else if (required != null) {
        val profileBuildingModel = buildProfileModel(required)
        // The last argument is true when there is no LinkedIn URL, including when linkedInResponse
        // itself is null.
        MandatoryDetailsActivity.startActivity(
            this,
            required.actionType ?: "",
            profileBuildingModel,
            "",
            null,
            required.linkedInResponse?.url.isNullOrEmpty()
        )
    }
}

/**
 * Same routing as handleNextAction, but the action is taken from the call's specific map. The map
 * is serialized and parsed into ErrorResJobApply, and the action is read from
 * payload.result.nextActionRequired.
 */
fun Context.handleJobApplyError(call: MethodCall) {
    val gson = Gson()
    val specific = call.argument<HashMap<String, Any?>>("specific")
    val payload = gson.fromJson(gson.toJson(specific), ErrorResJobApply::class.java)
    val required = payload?.payload?.result?.nextActionRequired

    // Both arguments are null here, so showVerifyDialog has no userVerificationPrefill. Its
    // emailVerified flag falls back to false, and for a non-Indian number the dialog starts from
    // the email-or-mobile message.
    if (required?.actionType == ProfileSections.verification) showVerifyDialog(null, null)
    else if (required != null) {
        val profileBuildingModel = buildProfileModel(required)

        MandatoryDetailsActivity.startActivity(
            this,
            required.actionType ?: "",
            profileBuildingModel,
            "",
            null,
            required.linkedInResponse?.url.isNullOrEmpty()
        )
    }
}

/**
 * Writes a new profileId into the cached home profile JSON and stores it back under the same key.
 * For example, specific.profileId 4711 becomes the string "4711", and a missing id becomes "0".
 */
fun updateProfileId(context: Context, call: MethodCall) {
    val gson = Gson()
    val customData = call.argument<HashMap<String, Any?>>("specific")
    // A plain cast: the value must arrive as an Int or be absent. A non-integer number in the map
    // would throw here.
    val profileId = customData?.get("profileId") as Int?

    val prefs = MonsterPreferences.getInstance(context)
    val stored = prefs.getStringWithDefault("user_home_profile_data", "")
    val profile: Profile? = gson.fromJson(stored, Profile::class.java)

    // The safe-call chain skips the assignment when any section is null, but the profile is still
    // written back below.
    profile?.personalDetailSection?.personalDetails?.profileId = (profileId ?: 0).toString()
    MonsterPreferences.getInstance(context).storeString("user_home_profile_data", gson.toJson(profile))
}

/**
 * Collects the suggested skills sent from Flutter and opens the skills screen for them. It tracks
 * the section click first, then applies the skill limit.
 */
fun openSuggestedSkills(context: Context, call: MethodCall) {
    val listSkills = arrayListOf<SkillModelDetail>()

    val specific = call.argument<HashMap<String, Any?>>("specific")
    // Each entry's "text" becomes one SkillModelDetail. A missing text gives an empty string
    // rather than skipping the entry.
    specific?.let { map ->
        val suggestedSkills = map["suggestedSkills"] as List<HashMap<String, Any?>>?
        suggestedSkills?.forEach { item ->
            listSkills.add(SkillModelDetail(item["text"]?.toString().orEmpty()))
        }
    }

    AnalyticsTrackingUtils.getTracker(context).trackProfileSectionClicked(
        TrackingConstants.PageTitles.skillsPage(),
        true,
        TrackingConstants.EventGroup.skillsEvent(),
        false
    )

    // The screen only opens while fewer than 50 skills are counted in ProfileSkills.skillsCount.
    // At 50 or more the user only sees the failure toast, though the click has already been
    // tracked.
    if (ProfileSkills.skillsCount < 50) {
        val dataModel = SkillModel(listSkills)
        // The context is cast to FlutterActivity, so this handler must be called with a
        // FlutterActivity context.
        SkillsJDActivity.launchFromActivity(
            context as FlutterActivity,
            true,
            dataModel,
            WorkExperienceKeys.IS_MANDATORY
        )
    } else {
        showToastMessage(
            context,
            context.getString(R.string.max_50_skills_already_added),
            false,
            AlertStatus.FAIL
        )
    }
}


/**
 * Parses specific.screeningQuestionnaire into a ScreeningQuestionnaire and opens the questionnaire
 * screen. The screen receives a PayloadJobApply whose job carries only the job id.
 */
fun openScreeningQuestionnaire(context: Context, call: MethodCall) {
    val extractedUserData = call.getSpecificMap()?.get("screeningQuestionnaire") as HashMap<String, Any?>?
    val jobId = ((call.getSpecificMap()?.get("jobId")) as Int?) ?: 0
    val gson = Gson()
    val questionnaire = gson.fromJson(gson.toJson(extractedUserData), ScreeningQuestionnaire::class.java)

    // The questionnaire screen opens only when parsing produced a non-null model.
    questionnaire?.let {
        ScreeningQuestionnaireActivity.start(
            context,
            PayloadJobApply(
                ResultJobApply(
                    screeningQuestionnaire = it,
                    job = Job(jobId = jobId.toLong())
                )
            )
        )
    }
}


/**
 * Stores a token sent from Flutter. The specific map is parsed into AuthToken and copied into an
 * OAuthTokenRes, which is saved as JSON together with the raw token, the uuid derived from the
 * token and the expiry. The token is also put into SessionStore's accessToken.
 */
fun saveAuthToken(context: Context, call: MethodCall) {
    val specific = call.getSpecificMap()
    val gson = Gson()
    val token = gson.fromJson(gson.toJson(specific), AuthToken::class.java)

    SessionStore.getAccessor().accessToken = token.accessToken ?: ""
    val req = OAuthTokenRes(token.accessToken ?: "")
    req.token_type = token.tokenType
    // expires_in is kept as a string. For example, expiresIn 3600 is stored as "3600", and a
    // missing value as "0".
    req.expires_in = (token.expiresIn ?: 0L).toString()
    req.scope = token.scope
    req.jti = token.jti

    MonsterPreferences.getInstance(context).storeString("user_token_data", gson.toJson(req))
    MonsterPreferences.getInstance(context).storeString("user_token_value", req.access_token ?: "")
    MonsterPreferences.getInstance(context).storeString("user_uuid", getUuidFromToken(req.access_token))
    MonsterPreferences.getInstance(context).storeString("user_expire_time", req.expires_in.toString())
    SessionStore.getAccessor().accessToken = req.access_token ?: ""

    // Called after every preference above is written, so it runs with the new token already
    // stored.
    fetchAppSetId(context)
}

/**
 * Stores the autoApplyToggleInteraction flag only when the map holds a Boolean under that key.
 * getGeneralData reads the same key back into every outgoing message.
 */
fun Context.setAutoApplyToggle(call: MethodCall) {
    val specific = call.getSpecificMap()
    specific?.let {
        val toggleValue = specific["autoApplyToggleInteraction"] as Boolean?
        if (toggleValue != null) {
            MonsterPreferences.getInstance(this).putBoolean("autoApplyToggleInteraction", toggleValue)
        }
    }
}

/**
 * Records a job's saved state in HomeActivity's shared map. A missing jobId becomes key 0 and a
 * missing isSaved becomes false. Both sync flags are raised so HomeActivity can refresh.
 */
fun updateJobSavedState(data: MethodCall) {
    val jobId = (data.getSpecificMap()?.get("jobId") as Int?)
    HomeActivity.getSavedJobsMap().put(jobId?.toLong() ?: 0L, data.getSpecificMap()?.get("isSaved") as Boolean? ?: false)
    HomeActivity.hasAppliedJobs = true
    HomeActivity.syncRequired = true
}

/**
 * Sends the pending L1 action to Flutter as {"general": ..., "custom": {"nextL1PendingAction":
 * value}} on the shared channel. Nothing is sent when the engine or its messenger is null.
 */
fun Context.sendNextL1PendingAction(value: String, flutterEngine: FlutterEngine?) {
    val customData = mapOf("nextL1PendingAction" to value)
    val dataMap = mapOf(
        "general" to getGeneralData(this),
        "custom" to customData
    )
    val json = Gson().toJson(dataMap)
    flutterEngine?.dartExecutor?.binaryMessenger?.let {
        MethodChannel(
            it,
            "seeker_flutter_app.messageToNativeCodeChannel"
        ).invokeMethod("ntfSendNextL1PendingAction", json)
    }
}

/**
 * Removes the entry cached under "engine_id" in FlutterEngineCache by putting null for it. A
 * failure is only logged.
 */
fun clearFlutterEngineId() {
    try {
        FlutterEngineCache.getInstance().put("engine_id", null)
    } catch (e: Exception) {
        Logger.error("Error", "Something Went Wrong")
    }
}

/**
 * Shows a full-screen bottom sheet with a preview of the user's profile after an apply succeeds.
 * The sheet shows a progress bar until ProfileFetcher answers. On success the views are filled and
 * shown; on error the sheet is dismissed. Tracking uses the context parameter, while the dialog
 * and its views use the receiver.
 */
fun Context.showAppliedSuccessSheet(context: Context) {
    AnalyticsTrackingUtils.getTracker(context).trackProfileSectionSource("Edit", "Applied Success Page")
    val dialog = BottomSheetDialog(this, R.style.DialogSlideAnim)
    // Centers the sheet, dims the screen behind it at 0.75 and lets it fill the whole window over
    // a transparent background.
    dialog.window!!.apply {
        val lp = attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.75f
        attributes = lp
        setBackgroundDrawableResource(android.R.color.transparent)
        addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    val ui = ProfilePreviewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(ui.root)
    dialog.show()

    // The content stays hidden until onSuccess swaps the progress bar for it at the end of the
    // callback.
    ui.progressBar.visibility = View.VISIBLE
    ui.parentNsv.visibility = View.GONE

    val fetcher = ProfileFetcher(this)
    fetcher.setListener(object : ProfileCallback {
        override fun onSuccess(response: Profile) {
            HomeActivity.user_profile = response
            val json = Gson().toJson(response)
            // Caches the fresh profile under user_profile_data. Other handlers in this file read
            // user_home_profile_data, a different key.
            MonsterPreferences.getInstance(this@showAppliedSuccessSheet).storeString(
                "user_profile_data", json
            )

            // If the profile has no employment section, the designation row is hidden.
            val employment = response.employmentDetailSection
            val employments = employment?.let { it.employments!! }.orEmpty()
            if (employments.isNotEmpty()) {
                if (employments.size > 0) {
                    val designation = employments[0].designation
                    if (!designation?.text.isNullOrEmpty()) {
                        ui.tvDesignationTitle.visibility = View.VISIBLE
                        ui.tvDesignationValues.visibility = View.VISIBLE
                        ui.tvDesignationValues.text = employments[0].designation?.text
                    } else {
                        ui.tvDesignationTitle.visibility = View.GONE
                        ui.tvDesignationValues.visibility = View.GONE
                    }
                } else {
                    ui.tvDesignationTitle.visibility = View.GONE
                    ui.tvDesignationValues.visibility = View.GONE
                }
            } else {
                ui.tvDesignationTitle.visibility = View.GONE
                ui.tvDesignationValues.visibility = View.GONE
            }

            val profileTitle = response.personalDetailSection?.personalDetails?.additionalPersonalDetail?.profileTitle
            if (profileTitle.isNullOrEmpty()) {
                ui.tvCvTitle.visibility = View.GONE
                ui.tvCvValue.visibility = View.GONE
            } else {
                ui.tvCvTitle.visibility = View.VISIBLE
                ui.tvCvValue.visibility = View.VISIBLE

                // Removes paragraph tags only when both the opening and closing tag appear. For
                // example, "<p>Engineer</p>" shows as "Engineer", while "<p>Engineer" is shown
                // unchanged.
                if (profileTitle.contains("<p>") && profileTitle.contains("</p>")) {
                    val value = profileTitle.replace("<p>", "").replace("</p>", "")
                    ui.tvCvValue.text = value
                } else {
                    ui.tvCvValue.text = profileTitle
                }
            }

            val roles = response.jobPreferenceSection?.jobPreference?.roles
            if (roles != null && roles.isNotEmpty()) {
                ui.tvRoleTitle.visibility = View.VISIBLE
                ui.tvRoleValues.visibility = View.VISIBLE
                // Joins non-empty role texts with ", ". For example, ["Developer", " QA "] becomes
                // "Developer, QA". If nothing non-empty remains, the row is hidden.
                val tempRoles = StringBuilder()
                val count = roles.size
                for (i in 0 until count) {
                    val role = roles[i].text
                    if (!role.isNullOrEmpty()) {
                        if (i == 0) tempRoles.append(role.trim())
                        else tempRoles.append(", " + role.trim())
                    }
                }
                val text = tempRoles.toString()
                if (text.trim().isEmpty()) {
                    ui.tvRoleTitle.visibility = View.GONE
                    ui.tvRoleValues.visibility = View.GONE
                } else ui.tvRoleValues.text = tempRoles.toString().trim(' ').trim(',')
            } else {
                ui.tvRoleTitle.visibility = View.GONE
                ui.tvRoleValues.visibility = View.GONE
            }

            val locations = response.jobPreferenceSection?.jobPreference?.locations
            if (locations != null && locations.isNotEmpty()) {
                // Builds the same comma-separated join as the roles row, from the preferred
                // location texts.
                val tempLoc = StringBuilder()
                ui.tvPreLocationTitle.visibility = View.VISIBLE
                ui.tvPreLocationValues.visibility = View.VISIBLE
                val count = locations.size
                for (i in 0 until count) {
                    val loc = locations[i].text
                    if (!loc.isNullOrEmpty()) {
                        if (i == 0) tempLoc.append(loc.trim())
                        else tempLoc.append(", " + loc.trim())
                    }
                }
                val text = tempLoc.toString()
                if (text.trim().isEmpty()) {
                    ui.tvPreLocationTitle.visibility = View.GONE
                    ui.tvPreLocationValues.visibility = View.GONE
                } else ui.tvPreLocationValues.text = tempLoc.toString().trim(',')
            } else {
                ui.tvPreLocationTitle.visibility = View.GONE
                ui.tvPreLocationValues.visibility = View.GONE
            }

            val functions = response.jobPreferenceSection?.jobPreference?.functions
            if (functions != null && functions.isNotEmpty()) {
                // Builds the same comma-separated join, from the job function texts.
                val tempFunc = StringBuilder()
                ui.tvFunctionTitle.visibility = View.VISIBLE
                ui.tvFunctionValues.visibility = View.VISIBLE
                val count = functions.size
                for (i in 0 until count) {
                    val fn = functions[i].text
                    if (!fn.isNullOrEmpty()) {
                        if (i == 0) tempFunc.append(fn.trim())
                        else tempFunc.append(", " + fn.trim())
                    }
                }
                val text = tempFunc.toString()
                if (text.trim().isEmpty()) {
                    ui.tvFunctionTitle.visibility = View.GONE
                    ui.tvFunctionValues.visibility = View.GONE
                } else ui.tvFunctionValues.text = tempFunc.toString().trim(' ').trim(',')
            } else {
                ui.tvFunctionTitle.visibility = View.GONE
                ui.tvFunctionValues.visibility = View.GONE
            }

            val currentLocation =
                response.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation
            val text = currentLocation?.text
            if (text.isNullOrEmpty()) {
                ui.tvCurrentLocationTitle.visibility = View.GONE
                ui.tvCurrentLocationValues.visibility = View.GONE
            } else {
                ui.tvCurrentLocationTitle.visibility = View.VISIBLE
                ui.tvCurrentLocationValues.visibility = View.VISIBLE
                val value = currentLocation?.text
                val other = currentLocation?.otherText
                // When the location has a non-empty otherText, it is shown instead of the
                // location's text.
                val facility = if (!other.isNullOrEmpty()) other.toString() else value
                ui.tvCurrentLocationValues.text = facility
            }

            // If the skill section is missing, the skill title is hidden, the same way as the
            // employment check above.
            val skillSection = response.skillSection
            val skills = skillSection?.skills
            if (skills != null && skills.size > 0) {
                // Clears chips left in the group from an earlier fill before adding new ones.
                if (ui.cgSkillsTags.childCount > 0) {
                    ui.cgSkillsTags.removeAllViews()
                    ui.tvSkillTitle.visibility = View.GONE
                }
                for (i in skills.indices) {
                    try {
                        ui.tvSkillTitle.visibility = View.VISIBLE
                        // Each skill becomes a non-clickable chip that carries the skill object as
                        // its tag. If any inflate or add fails, all chips are removed and the
                        // title is hidden. Later iterations still run and can add chips and show
                        // the title again.
                        val chip =
                            LayoutInflater.from(this@showAppliedSuccessSheet)
                                .inflate(R.layout.item_row_job_details_skills, null) as Chip
                        chip.isClickable = false
                        chip.isCheckable = true
                        chip.tag = skills[i]
                        chip.text = skills[i]?.skill?.text
                        ui.cgSkillsTags.addView(chip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ui.cgSkillsTags.removeAllViews()
                        ui.tvSkillTitle.visibility = View.GONE
                    }
                }
            } else {
                ui.tvSkillTitle.visibility = View.GONE
            }

            // The button posts a NotificationNavigationEvent for PROFILE_SCREEN on the default
            // EventBus for whichever subscriber handles profile navigation, then closes the sheet.
            ui.btnSubmit.setOnClickListener {

                AnalyticsTrackingUtils.getTracker(context).trackProfileSectionSource(
                    "Edit",
                    "Applied Success Page"
                )

                val evt = NotificationNavigationEvent(
                    true,
                    "PROFILE_SCREEN"
                )
                EventBus.getDefault().post(evt)
                dialog.dismiss()
            }

            ui.ivCross.setOnClickListener{
                dialog.dismiss()
            }

            ui.progressBar.visibility = View.GONE
            ui.parentNsv.visibility = View.VISIBLE
        }

        override fun onError(e: Throwable?) {
            dialog.dismiss()
        }
    })

    // Comma-separated list of profile sections requested from the fetcher. Its result drives every
    // row filled above.
    fetcher.fetchProfile(
        "awards,skills,resumes,projects,it_skills,languages,educations,employments,saved_searches,pending_actions,social_presence," +
                "work_sample,additional_profiles,personal_details,courses_and_certifications,job_preferences,profile_stats"
    )
}

/**
 * Asks Flutter to refresh the job details view. The payload's custom part is a JobDetails holding
 * the current id, or an empty string when it is null.
 */
fun sendRefreshJobDetails(flutterEngine: FlutterEngine?, currentJobDetailsJdId: String?, context:Context) {
    val customData = JobDetails(currentJobDetailsJdId ?: "")
    val dataMap = mapOf(
        "general" to getGeneralData(context),
        "custom" to customData
    )
    val gson = Gson()
    val json = gson.toJson(dataMap)
    flutterEngine?.dartExecutor?.binaryMessenger?.let {
        MethodChannel(it, "seeker_flutter_app.messageToNativeCodeChannel")
            .invokeMethod("ntfRefreshJobDetailsView", json)
    }
}

/**
 * Stores isAutoApplyEnabled under auto_apply_active_toggle, but only when a Boolean is present.
 * getGeneralData sends that key back to Flutter as isAutoApplyEnabled.
 */
fun Context.setAutoApplyActiveToggle(call: MethodCall) {
    val specific = call.getSpecificMap()
    specific?.let {
        val toggleValue = specific["isAutoApplyEnabled"] as Boolean?
        if (toggleValue != null) {
            MonsterPreferences.getInstance(this).putBoolean("auto_apply_active_toggle", toggleValue)
        }
    }
}

/**
 * Converts specific.list into typed Site objects through a Gson round trip with a TypeToken, and
 * passes them to syncSites wrapped in a SplashRes. A missing list, or one that is not an
 * ArrayList, does nothing.
 */
fun saveSiteData(context: Context, call: MethodCall) {
    call.getSpecificMap()?.let {
        val siteList = it["list"] as? ArrayList<*>
        siteList?.let {
            val gson = Gson()
            val data = gson.fromJson<ArrayList<Site>>(gson.toJson(it), object : TypeToken<ArrayList<Site>>() {}.type)
            syncSites(SplashRes(data), context)
        }
    }
}

/**
 * Builds and shows the email or mobile verification sheet. The next action comes from the call's
 * arguments when a call is given, otherwise from required. The prefill comes from the cached home
 * profile's first email and first mobile number. The visibility blocks below run in order, so a
 * later block can override what an earlier one set.
 */
fun Context.showVerifyDialog(call: MethodCall?, required: NextActionRequired?) {
    var nextActionRequired = required
    call?.let {
        val gson = Gson()
        // When a call is present, its parsed nextActionRequired replaces the required parameter,
        // even if the parsed value is null.
        val json = gson.toJson(it.arguments) ?: ""
        val payload = gson.fromJson(json, ErrorResJobApply::class.java)
        nextActionRequired = payload?.payload?.result?.nextActionRequired
    }

    val prefs = MonsterPreferences.getInstance(this)
    val profileJson = prefs.getStringWithDefault("user_home_profile_data", "")
    val profile: Profile? = Gson().fromJson(profileJson, Profile::class.java)
    val personalDetails = profile?.personalDetailSection?.personalDetails
    // Without personal details in the cached profile there is no verification prefill.
    // isIndianUser is then false, and the click handlers cannot copy email or mobile data.
    val verificationData = if (personalDetails != null) {
        val defaultCode = personalDetails.mobileNumbers?.get(0)?.countryCode ?: ""
        val site = SessionStore.getAccessor().site
        val isoCode = site?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH) ?: ""
        val email = personalDetails.emails?.get(0)?.email ?: ""
        VerificationData(
            isSignUp = true,
            countryCode = defaultCode,
            isoCode = isoCode,
            email = email,
            isEmail = true,
            isRegisterClam = false,
            type = "",
            phoneOrEmail = personalDetails.emails?.get(0)?.email ?: "",
            mobileNumber = MobileNumber(personalDetails.mobileNumbers?.get(0)?.countryCode ?: "",  personalDetails.mobileNumbers?.get(0)?.mobileNumber ?: "")
        )
    } else null

    val profileModel = ProfileBuildingModel().also { model ->
        verificationData?.let { model.verificationData = it }
    }

    // Strips everything up to "+" from the prefill country code and compares the rest with
    // PhoneCodes.INDIA_PHONE_CODE. For example, "+44" is compared as "44".
    val isIndianUser = verificationData?.mobileNumber?.countryCode?.substringAfter("+") == PhoneCodes.INDIA_PHONE_CODE

    val dialog = BottomSheetDialog(this, R.style.DialogSlideAnim).apply {
        // Not cancelable, so the sheet closes only through the close icon or one of the two
        // buttons, each of which dismisses it.
        setCancelable(false)
        window!!.run {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 0.75f
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    @SuppressLint("InflateParams")
    val sheet = (this as Activity).layoutInflater.inflate(R.layout.verify_mobile_dialog, null)
    dialog.setContentView(sheet)

    val btnEmail = sheet.findViewById<Button>(R.id.btnVerifyEmail)
    val btnMobile = sheet.findViewById<Button>(R.id.btnVerifyMobile)
    val ivClose = sheet.findViewById<ImageView>(R.id.ivCross)
    val llOr = sheet.findViewById<LinearLayout>(R.id.llOr)
    val tvMsg = sheet.findViewById<TextView>(R.id.tvMsg)

    if (isIndianUser) {
        llOr.visibility = View.GONE
        btnMobile.visibility = View.GONE
        tvMsg.text = getString(R.string.please_verify_your_email_id)
    } else {
        // Outside the Indian-number path, an already verified email hides the email button and
        // leaves only the mobile option.
        val emailVerified = nextActionRequired?.userVerificationPrefill?.isEmailVerified ?: false
        if (emailVerified) {
            btnEmail.visibility = View.GONE
            llOr.visibility = View.GONE
            tvMsg.text = getString(R.string.to_apply_for_jobs_please_add_your__mobile_number)
        } else {
            llOr.visibility = View.VISIBLE
            btnMobile.visibility = View.VISIBLE
            tvMsg.text = getString(R.string.please_verify_your_email_id_or_mobile_number)
        }
    }

    // This is a substring match on the device country code, so any code containing "IN" takes this
    // path, and it overrides the choice made from the profile's phone code, unless that choice
    // already hid the mobile button (an Indian number).
    if (!isIndianUser && getDefaultCountryIsoCode(this).contains("IN")) {
        btnEmail.visibility = View.GONE
        llOr.visibility = View.GONE
        tvMsg.text = getString(R.string.to_apply_for_jobs_please_verify_your_mobile_number)
    }

    // On devices whose default country code does not contain "IN", a profile that has a mobile
    // number gets an email-only sheet.
    if (!getDefaultCountryIsoCode(this).contains("IN")) {
        if (!profileModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
            llOr.visibility = View.GONE
            tvMsg.text = "To apply for jobs, Please verify your Email ID!"
            btnMobile.visibility = View.GONE
        }
    }

    // Always runs last. With no mobile number, the mobile button switches to add mode, and
    // addMobileNumber plus the device's default call prefix go into the model. Its message
    // replaces any message set above.
    if (profileModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
        profileModel.verificationData.addMobileNumber = true
        btnMobile.text = getString(R.string.pa_add_mobile_number)
        tvMsg.text = getString(R.string.to_apply_for_jobs_please_add_your__mobile_number)
        profileModel.verificationData.countryCode = getDefaultCallPrefix(this)
    } else {
        profileModel.verificationData.addMobileNumber = false
        btnMobile.text = getString(R.string.verify_mobile_number)
    }

    // All three handlers share the same dialog and model, so flags set above, such as
    // addMobileNumber, are what the clicked handler sees.
    btnEmail.setOnClickListener { onVerifyEmailClick(this, dialog, profileModel, verificationData, it) }
    btnMobile.setOnClickListener { onVerifyMobileClick(this, dialog, profileModel, verificationData, it) }
    ivClose.setOnClickListener { onCloseDialogClick(dialog, it) }
    dialog.show()
}

/**
 * Switches the model to email verification and opens MandatoryDetailsActivity for the verification
 * section. The dialog is always dismissed, but the screen opens only when prefill data exists.
 */
private fun onVerifyEmailClick(
    context: Context,
    dialog: BottomSheetDialog,
    profileBuildingModel: ProfileBuildingModel,
    verificationData: VerificationData?,
    view: View
) {
    addScreenName(TrackingConstants.ScreenParams.emailVerifyScreen(), MSApplication.screenNames)
    AnalyticsTrackingUtils.getTracker(context).trackProfileSectionClicked(
        sectionName = TrackingConstants.PageTitles.verifyPage(),
        index = false,
        sourceOfClick = TrackingConstants.EventGroup.verifyEvent(),
        type = false
    )
    dialog.dismiss()

    profileBuildingModel.verificationData.isEmail = true
    profileBuildingModel.verificationData.addMobileNumber = false
    verificationData?.let { v ->
        profileBuildingModel.verificationData.phoneOrEmail = v.email
        profileBuildingModel.verificationData.email = v.email
        MandatoryDetailsActivity.startActivity(
            context,
            ProfileSections.verification,
            profileBuildingModel,
            "",
            null
        )
    }
}

/**
 * Switches the model to mobile verification and always opens MandatoryDetailsActivity. In add mode
 * the email fields are cleared and both country codes are set to the device's default call prefix.
 * Otherwise the prefill mobile number is copied into phoneOrEmail and email.
 */
private fun onVerifyMobileClick(
    context: Context,
    dialog: BottomSheetDialog,
    profileBuildingModel: ProfileBuildingModel,
    verificationData: VerificationData?,
    view: View
) {
    // Records the same screen name and click event as the email handler.
    addScreenName(TrackingConstants.ScreenParams.emailVerifyScreen(), MSApplication.screenNames)
    AnalyticsTrackingUtils.getTracker(context).trackProfileSectionClicked(
        sectionName = TrackingConstants.PageTitles.verifyPage(),
        index = false,
        sourceOfClick = TrackingConstants.EventGroup.verifyEvent(),
        type = false
    )
    dialog.dismiss()

    profileBuildingModel.verificationData.isEmail = false
    if (profileBuildingModel.verificationData.addMobileNumber) {
        profileBuildingModel.verificationData.phoneOrEmail = ""
        profileBuildingModel.verificationData.email = ""
        profileBuildingModel.verificationData.countryCode = getDefaultCallPrefix(context)
        profileBuildingModel.verificationData.mobileNumber?.countryCode = getDefaultCallPrefix(context)
    } else {
        profileBuildingModel.verificationData.phoneOrEmail = verificationData?.mobileNumber?.mobileNumber.toString()
        // The non-null assertion means this branch needs prefill data with a mobile number object.
        profileBuildingModel.verificationData.email = verificationData?.mobileNumber!!.mobileNumber.toString()
    }
    MandatoryDetailsActivity.startActivity(
        context,
        ProfileSections.verification,
        profileBuildingModel,
        "",
        null
    )
}

private fun onCloseDialogClick(dialog: BottomSheetDialog, view: View) {
    dialog.dismiss()
}

/**
 * Opens the recommended jobs list after an apply. When jobInfo marks the apply as coming from
 * search, the search context is stored first for the Flutter side. HomeActivity.darkMode and
 * SessionStore.isFromJobApplied are set before anything else.
 */
fun Context.openRecommendedJobs(call: MethodCall) {
    HomeActivity.darkMode = true
    SessionStore.getAccessor().isFromJobApplied = true

    val specific = call.getSpecificMap()
    val jobInfo = specific?.get("jobInfo") as? HashMap<String, Any>
    // The comparison with true matches only a Boolean true, so a missing key or a string value
    // skips storing the search context.
    if (jobInfo != null && jobInfo["isFromSearch"] == true) {
        // Only the listed keys are copied. Keys whose value is null are left out of the
        // JSONObject.
        val buffer = JSONObject()
        buffer.put("query", jobInfo["query"])
        buffer.put("isFromSearch", jobInfo["isFromSearch"])
        buffer.put("type", jobInfo["type"])
        buffer.put("fromScreen", jobInfo["fromScreen"])
        buffer.put("locations", jobInfo["locations"])
        buffer.put("queryEntity", jobInfo["queryEntity"])
        buffer.put("isFromAutoAttachFlow", jobInfo["isFromAutoAttachFlow"])
        val json = buffer.toString()
        // The search context goes through buildDataJson, so the stored string has the same
        // general/custom envelope as messages sent to Flutter.
        FlutterNavigationActivity.storeParams(json.buildDataJson(this))
    }

    val categories = specific?.get("categories") as? String
    addScreenName("JOB_APPLIED_SUCCESS_SCREEN", MSApplication.screenNames)
    GenericJobListActivity.startWithJobAlert(
        this,
        null,
        getString(R.string.recommended_jobs),
        0,
        "RECOMMENDED_JOB_SCREEN",
        ScreenTracker.getPreviousScreenName(),
        "RECRUITER_DETAIL_SECTION",
        "",
        categories
    )
}

/**
 * Maps a build-mode string for the general payload. For example, getGeneralData passes "prod",
 * which maps to "release" and is uppercased to "RELEASE"; "debug" maps the same way, and any other
 * value passes through.
 */
fun String.mapBuildMode(): String {
    return when(this) {
        "prod" -> "release"
        "debug" -> "release"
        else -> this
    }
}

/**
 * Tells Flutter a job alert action finished. The custom part carries the alert and its action type
 * only when isReplace is true. Otherwise an empty map is sent, whatever deleteOrReplace holds.
 */
fun sendJobAlertActionSuccess(context: Context, flutterEngine: FlutterEngine?, deleteOrReplace: String, jobAlert: JobAlertInfo?, isReplace: Boolean?) {
    // The action type is "deletedAlert" only for the exact string "Delete". Any other value gives
    // "replaceAlertSuccess". A null alert gives null custom data.
    val customData = if (jobAlert != null) mapOf(
        "jdJobAlertActionType" to if (deleteOrReplace == "Delete") "deletedAlert" else "replaceAlertSuccess",
        "jobAlertInfo" to jobAlert
    ) else null

    val dataMap = mapOf(
        "general" to getGeneralData(context),
        "custom" to if (isReplace == true) customData else {
            mutableMapOf<String, Any>()
        }
    )
    val json = Gson().toJson(dataMap)
    flutterEngine?.dartExecutor?.binaryMessenger?.let {
        MethodChannel(it, "seeker_flutter_app.messageToNativeCodeChannel")
            .invokeMethod("ntfSendJobAlertActionSuccess", json)
    }
}

/**
 * Sends the questionnaire answers back to Flutter. Both inputs are JSON strings in the intent
 * extras: "data" holds the PayloadJobApply and "result" holds the answer list. A missing job id is
 * sent as "0".
 */
fun sendScreeningQuestionnaireSuccess(
    context: Context,
    flutterEngine: FlutterEngine?,
    data: Intent?
) {
    val gson = Gson()
    val jobData = gson.fromJson(data?.extras?.getString("data"), PayloadJobApply::class.java)
    // Parsed with a TypeToken for a list of answers, then cast to MutableList so it can sit in the
    // payload map.
    val result = gson.fromJson<Any>(
        data?.extras?.getString("result"),
        object : TypeToken<List<ScreeningQuestionnaireAnswer>>() {}.type
    ) as MutableList<ScreeningQuestionnaireAnswer>

    val json = mapOf(
        "jobId" to (jobData.result?.job?.jobId?.toString() ?: "0"),
        "answers" to result
    )
    val payload = mapOf(
        "general" to getGeneralData(context),
        "custom" to json
    )

    flutterEngine?.dartExecutor?.binaryMessenger?.let {
        MethodChannel(
            it,
            "seeker_flutter_app.messageToNativeCodeChannel"
        ).invokeMethod("ntfScreeningQuestionnaireSuccess", gson.toJson(payload))
    }
}

/**
 * Converts a Bundle to a JSONObject with one entry per key, using the typed getter for String,
 * Int, Boolean, Float, Double and Long. For example, a bundle holding "page" as 3 gives
 * {"page":3}. Values of any other type are put as they are.
 */
fun Bundle.bundleToJson(): JSONObject {
    val json = JSONObject()
    val keys = this.keySet()

    for (key in keys) {
        when (val value = this.get(key)) {
            is String -> json.put(key, this.getString(key))
            is Int -> json.put(key, this.getInt(key))
            is Boolean -> json.put(key, this.getBoolean(key))
            is Float -> json.put(key, this.getFloat(key))
            is Double -> json.put(key, this.getDouble(key))
            is Long -> json.put(key, this.getLong(key))
            else -> json.put(key, value)
        }
    }
    return json
}

/**
 * Reads EventCategory, EventAction and EventLabel from specific.params and sends them as one
 * select-content event. A missing or non-string value becomes an empty string.
 */
fun logAnalyticsEvent(context: Context, call: MethodCall) {
    val specific = call.getSpecificMap()
    specific?.let {
        val event = specific["params"] as? HashMap<String, Any?>
        event?.let {
            val eventCategory = (event["EventCategory"] as? String).orEmpty()
            val eventAction = (event["EventAction"] as? String).orEmpty()
            val eventLabel = (event["EventLabel"] as? String).orEmpty()
            AnalyticsTrackingUtils.getTracker(context).trackFirebaseSelectContent(eventCategory, eventAction, eventLabel)
        }
    }
}

/**
 * Builds the ProfileBuildingModel handed to MandatoryDetailsActivity, filled from the prefill that
 * matches the action type: verification, job preference, basic details, employment or education. A
 * null action or any other type returns an empty model.
 */
private fun buildProfileModel(required: NextActionRequired?): ProfileBuildingModel {
    val profileBuildingModel = ProfileBuildingModel()
    required?.let {
        if (required.actionType == ProfileSections.verification) {
            // The verification branch requires both a prefill and a mobile country code; the
            // non-null assertions fail without them.
            val verificationData = required.userVerificationPrefill!!
            profileBuildingModel.verificationData = verificationData
            val countryCode = profileBuildingModel.verificationData.mobileNumber?.countryCode?.substringAfter("+")!!
            // An Indian number selects email verification, with the prefill email in both fields.
            // Any other code selects mobile verification, with the mobile number as a string in
            // both fields.
            if (countryCode == PhoneCodes.INDIA_PHONE_CODE) {
                profileBuildingModel.verificationData.isEmail = true
                profileBuildingModel.verificationData.phoneOrEmail = required.userVerificationPrefill!!.email
                profileBuildingModel.verificationData.email = required.userVerificationPrefill!!.email
            } else {
                profileBuildingModel.verificationData.isEmail = false
                profileBuildingModel.verificationData.phoneOrEmail = required.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
                profileBuildingModel.verificationData.email = required.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
            }
        } else if (required.actionType == ProfileSections.jobPreference) {
            // Any exception while copying the preference lists is printed and swallowed. The model
            // keeps whatever was added before the failure.
            try {
                // The prefill object itself becomes jalveLioModel. The entries below are added to
                // its lists only when they have a non-empty id.
                profileBuildingModel.jalveLioModel = required.jobPreferencesPrefill
                if (required.jobPreferencesPrefill?.skills != null) {
                    val skills = required.jobPreferencesPrefill?.skills
                    val skillCount = skills?.size ?: 0
                    // A skill is added only when its id is non-empty. For example, a prefill skill
                    // with id "" is dropped, while id "s1" becomes a SkillsReq wrapping
                    // SkillIdReq("s1", text).
                    for (i in 0 until skillCount) {
                        val skillData = required.jobPreferencesPrefill?.skills?.get(i)
                        if (skillData !== null && skillData.skill
                                .id?.isNotEmpty() == true
                        ) {
                            val skillIds = SkillIdReq(
                                skillData.skill.id,
                                skillData.skill.text
                            )
                            val skillItem = SkillsReq()
                            skillItem.skill = skillIds
                            profileBuildingModel.jalveLioModel?.listSkills?.add(skillItem)
                        }
                    }
                }
                if (required.jobPreferencesPrefill?.roles != null) {
                    val roles = required.jobPreferencesPrefill?.roles
                    for (role in roles.orEmpty()) {
                        if (role.id?.isNotEmpty() == true) {
                            val roleIds = RolesReq(role.id, role.text)
                            profileBuildingModel.jalveLioModel?.listRoles?.add(roleIds)
                        }
                    }
                }
                if (required.jobPreferencesPrefill?.locations != null) {
                    val locations = required.jobPreferencesPrefill?.locations
                    for (location in locations!!) {
                        if (location.id?.isNotEmpty() == true) {
                            val locationIds = LocationReq(location.id, location.text)
                            profileBuildingModel.jalveLioModel?.listLocation?.add(locationIds)
                        }
                    }
                }
                if (required.jobPreferencesPrefill?.industries != null) {
                    val industries = required.jobPreferencesPrefill?.industries
                    for (industry in industries!!) {
                        if (industry.id?.isNotEmpty() == true) {
                            val industryIds = IndustriesReq(industry.id, industry.text)
                            profileBuildingModel.jalveLioModel?.listIndustries?.add(industryIds)
                        }
                    }
                }
                if (required.jobPreferencesPrefill?.functions != null) {
                    val functions = required.jobPreferencesPrefill?.functions
                    for (function in functions!!) {
                        if (function.id?.isNotEmpty() == true) {
                            val functionIds = FunctionsReq(function.id, function.text)
                            profileBuildingModel.jalveLioModel?.listFunctions?.add(functionIds)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (required.actionType == ProfileSections.basicDetails) {
            // The employment and education lists below are copied into new mutable lists, while
            // basic details are assigned as the same object.
            profileBuildingModel.profDetails = required.basicDetailsPrefill
        } else if (required.actionType == ProfileSections.employment) {
            profileBuildingModel.employmentModel = required.employmentPrefill?.toMutableList()
        } else if (required.actionType == ProfileSections.education) {
            profileBuildingModel.educationModel = required.educationPrefill?.toMutableList()
        }
    }
    return profileBuildingModel

}

/**
 * Builds the "general" map sent with every message to Flutter. It holds device and session
 * headers, the access token, the two auto-apply flags, profile skills, and name, email and
 * profileId. The map stays empty when SessionStore has no site.
 */
fun getGeneralData(c: Context): HashMap<String, Any?> {
    val generalData: HashMap<String, Any?> = HashMap()
    val jsonHash = Gson()
    val profile = jsonHash.fromJson(
        MonsterPreferences.getInstance(c)
            .getStringWithDefault("user_home_profile_data", ""),
        Profile::class.java
    )
    val autoApplyToggle =
        MonsterPreferences.getInstance(c).getBoolean("auto_apply_active_toggle", false)?:false
    val autoApplyToggleInteraction =
        MonsterPreferences.getInstance(c).getBoolean("autoApplyToggleInteraction", false)?:false
    val sessionStorage = SessionStore.getAccessor()
    if (sessionStorage.site != null) {
        // Falls back to "IN" when the site has no non-empty ISO code. Otherwise the code is
        // uppercased, so for example "ae" becomes "AE".
        var countryCode = "IN"
        if (sessionStorage.site?.default_country_details?.iso_code?.isNotEmpty() == true) {
            countryCode = sessionStorage.site?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH)!!
        }
        generalData["uuid"] = sessionStorage.deviceId
        generalData["x-device-token"] = "123"
        generalData["domain"] = getSiteData(c)?.domain
        generalData["x-real-ip"] = sessionStorage.ipAddress
        generalData["x-source-country"] = countryCode
        generalData["x-session-id"] = sessionStorage.sessionId
        generalData["referral"] =
            getFirstRecentScreen()
        generalData["t_time"] = FlutterEngineHolder.timestamp.toString()
        generalData["jdBannerId"] =
            MonsterPreferences.getInstance(c).getStringWithDefault("unitid_ads_jobdescription", "")
        generalData["x-source-platform-version"] =
            getVersionString()
        generalData["x-source-site-context"] =
            sessionStorage.site?.context ?: "rexmonster"
        generalData["sessionId"] = sessionStorage.sessionId
        generalData["buildMode"] = "prod".mapBuildMode().uppercase(Locale.getDefault())
        // The access token is fetched before the map is returned
        val res =
            runBlocking(Dispatchers.IO) {
                tokenFetchCoroutine(c)
            }
        generalData["accessToken"] = res?.access_token ?: ""
        generalData["isAutoApplyEnabled"] = autoApplyToggle
        generalData["autoApplyToggleInteraction"] = autoApplyToggleInteraction
        if (profile != null) {
            // True when the telviDex section exists but its galbeVia list is null or empty. The
            // flag is attached to every skill entry below.
            val isUserITEmployee = (profile.telviDexSection != null && profile.telviDexSection?.galbeVia.isNullOrEmpty())
            val originalSkills =
                profile.skillSection?.skills?.map { skill ->
                    mapOf(
                        "id" to skill?.skill?.id,
                        "text" to skill?.skill?.text,
                        "isTelviDex" to isUserITEmployee,
                    )
                }
            val galbeVia =
                profile.telviDexSection?.galbeVia?.map { skill ->
                    mapOf(
                        "id" to skill?.skill?.id,
                        "text" to skill?.skill?.text,
                        "isTelviDex" to isUserITEmployee,
                    )
                }
            // Profile skills followed by galbeVia skills, each as an id/text/isTelviDex map. When
            // the profile has no skill list, this value is null even if galbeVia has entries.
            generalData["userProfileSkillsNonIT"] =
                originalSkills?.plus(galbeVia ?: emptyList())
            profile.personalDetailSection?.personalDetails?.let { personalDetails ->
                generalData["fullName"] =
                    personalDetails.fullName
                // Entered when the email list is null or non-empty. For a null list, email is null
                // and emailVerifiedStatus is false. Only a first email whose status equals 1
                // counts as verified.
                if (personalDetails.emails?.isEmpty() != true) {
                    generalData["email"] =
                        personalDetails.emails?.get(0)?.email
                    val emailVerifiedStatus = personalDetails.emails?.get(0)?.status == 1
                    generalData["emailVerifiedStatus"] = emailVerifiedStatus
                    generalData["profileId"] =
                        personalDetails.profileId
                }
            }
        } else {
            // Without a cached profile, name, email and profileId come from SessionStore's
            // personal details by the same rules.
            sessionStorage.personalDetails?.let {
                it.personalDetails?.let { personalDetails ->
                    generalData["fullName"] =
                        personalDetails.fullName
                    if (personalDetails.emails?.isEmpty() != true) {
                        generalData["email"] =
                            personalDetails.emails?.get(0)?.email
                        val emailVerifiedStatus = personalDetails.emails?.get(0)?.status == 1
                        generalData["emailVerifiedStatus"] = emailVerifiedStatus
                        generalData["profileId"] =
                            personalDetails.profileId
                    }
                }
            }
        }
    }
    return generalData
}

/**
 * Returns the values of the "specific" argument in the map's iteration order, or an empty list
 * when it is absent.
 */
fun MethodCall.getSpecificValues(): List<Any?> {
    val specific = this.argument<HashMap<String, Any?>>("specific")
    return specific?.values?.toList() ?: emptyList()
}

/**
 * Returns the "specific" argument map that most handlers here read, or null when the call has
 * none.
 */
fun MethodCall.getSpecificMap(): HashMap<String, Any?>? {
    return this.argument<HashMap<String, Any?>>("specific")
}

/**
 * Adds the applied job to HomeActivity's job id list, with 0 for a missing id. It also clears the
 * login navigation event that navigateToLogin stores.
 */
fun addAppliedJob(call: MethodCall) {
    val jobId = (call.argument<HashMap<String, Any?>>("specific")?.get("jobId")) as Int?
    HomeActivity.getJobIds().add(jobId?.toLong() ?: 0L)
    SessionStore.getAccessor().loginNavigateEvent = null
}

/**
 * Sends a tracking event. For "Card Clicked" events, params.referral moves to params.referrer and
 * page_name is pushed onto the screen-name list before sending. onEventTracked then receives the
 * same modified params.
 */
fun trackEvent(context: Context, call: MethodCall) {
    call.getSpecificMap()?.let { specific ->
        val params = specific["params"] as? HashMap<String, Any?>
        params?.let {
            val eventName = specific["eventName"] as? String
            if (eventName?.contains("Card Clicked", false) == true) {
                params["referrer"] = params["referral"]
                val referral = params["page_name"]
                addScreenName(referral as? String ?: "", MSApplication.screenNames)
                params.remove("referral")
            }
            if ((eventName != null && !eventName.contains("Card Clicked", false)) ||
                (eventName != null && !eventName.contains("Job Alert", false)) ||
                (eventName != null && !eventName.contains("Apply Cta Click", false)) ||
                (eventName != null && !eventName.contains("Apply success", false))
            ) {
                AnalyticsTrackingUtils.getTracker(context).sendEvent(eventName ?: "", params, true)
            }
            AnalyticsTrackingUtils.getTracker(context).onEventTracked(eventName.orEmpty(), params)
        }
    }
}

fun setScreenName(context: Context, call: MethodCall) {
    call.getSpecificMap()?.let {
        val screenName = it["screenName"] as String?
        screenName?.let {
            ScreenTracker.setCurrentScreen(screenName)
        }
    }
}

/**
 * Launches on the main dispatcher, fetches the auth token on IO, and then refreshes the stored
 * user_uuid from it. It removes accessToken from params before tracking the named event. Each call
 * creates a new scope that is not kept anywhere.
 */
fun logAppsFlyerEvent(
    context: Context,
    call: MethodCall
) {
    CoroutineScope(Dispatchers.Main).launch {
        val res = withContext(Dispatchers.IO) {
            authTokenCoroutine(context)
        }

        call.getSpecificMap()?.let { specific ->
            val params = specific["params"] as? HashMap<String, Any?>
            params?.let {
                val eventName = specific["eventName"] as? String
                MonsterPreferences.getInstance(context).storeString(
                    "user_uuid",
                    getUuidFromToken(res?.access_token.orEmpty())
                )
                params.remove("accessToken")
                eventName?.let {
                    AnalyticsTrackingUtils.getTracker(context)
                        .trackEventWithMap(context, eventName, params)
                }
            }
        }
    }
}

/**
 * Does the same "Card Clicked" referral handling as trackEvent, then always sends the event, with
 * an empty name when eventName is missing.
 */
fun trackEventWithReferral(context: Context, call: MethodCall) {
    call.getSpecificMap()?.let { specific ->
        val params = specific["params"] as? HashMap<String, Any?>
        params?.let {
            val eventName = specific["eventName"] as? String
            if (eventName?.contains("Card Clicked", false) == true) {
                params["referrer"] = params["referral"]
                val referral = params["page_name"]
                addScreenName(referral as? String ?: "", MSApplication.screenNames)
                params.remove("referral")
            }
            AnalyticsTrackingUtils.getTracker(context).sendEvent(eventName ?: "", params, true)
        }
    }
}

fun copyCallArguments(call: MethodCall, context: Context) {
    // Copies the call arguments into a String-keyed map; the copy is not used further.
    val extractedUserData = hashMapOf<String, Any?>()
    val args = call.arguments as HashMap<*, *>
    args.forEach { (key, value) ->
        extractedUserData[key as String] = value
    }
}

/**
 * Forwards specific.params under specific.eventName to the attributed-event tracker. Nothing is
 * sent when params is missing or is not a map.
 */
fun trackEventSimple(context: Context, call: MethodCall){
    val specific = call.getSpecificMap()
    specific?.let {
        val params = it["params"] as? HashMap<String, Any>
        params?.let {
            val eventName = specific["eventName"] as? String
            AnalyticsTrackingUtils.getTracker(context).trackAttributedEvent(eventName.orEmpty(), params)
        }
    }
}

/**
 * Parses this JSON object string and wraps it with getGeneralData as {"general", "custom"}.
 * LONG_OR_DOUBLE keeps whole numbers as Long, so {"id":5} stays 5 rather than becoming 5.0.
 */
fun String.buildDataJson(context: Context): String {
    val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    val customDataMap: Map<String, Any> = gson.fromJson(this, object : TypeToken<Map<String, Any>>() {}.type)
    val dataMap = mapOf(
        "general" to getGeneralData(context),
        "custom" to customDataMap
    )
    return gson.toJson(dataMap)
}

/**
 * Same envelope as buildDataJson, but the map is used directly as the custom part without parsing.
 */
fun Map<String, Any?>.buildDataJsonFromMap(context: Context): String {
    val dataMap = mapOf(
        "general" to getGeneralData(context),
        "custom" to this
    )
    return Gson().toJson(dataMap)
}

/**
 * Stores a LoginNavigateEvent carrying the job parsed from the specific map, then opens the
 * Flutter login flow. from and job are set after the event is put into SessionStore, so they must
 * be set on this same instance.
 */
fun navigateToLogin(context: Context, call: MethodCall) {
    val specific = call.getSpecificMap()
    val gson = Gson()
    val job = gson.fromJson(gson.toJson(specific), Job::class.java)
    val navigateEvent = LoginNavigateEvent("update_job_alert")
    SessionStore.getAccessor().loginNavigateEvent = navigateEvent
    navigateEvent.from = 7
    navigateEvent.job =job
    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
}

/**
 * Opens the job alert manager for the alert parsed from specific.alertInfo. It returns whether
 * isReplace was exactly true, even when no alert could be parsed and nothing opened.
 */
fun openManageJobAlert(context: Context, call: MethodCall): Boolean {
    val specific = call.getSpecificMap()
    val isReplace = (specific?.get("isReplace")) as? Boolean
    val gson = Gson()
    val json = gson.toJson(specific?.get("alertInfo") as? HashMap<String, Any>)
    val jobAlert = gson.fromJson(json, JobAlertInfo::class.java)
    jobAlert?.let { ManageJobAlertActivity.startForResult(context, it, isReplace == true) }
    return isReplace == true
}

/**
 * Opens the job search results page with only the first company id as a string. For example, [12,
 * 34] gives "12", and a missing list gives "".
 */
fun openCompanyJobs(context: Context, data: MethodCall) {
    HomeActivity.darkMode = true
    val bundle = Bundle()
    val specific = data.getSpecificMap()
    val companyIds = ((specific?.get("companyIds") as List<Int>?)?.firstOrNull())?.toString() ?: ""
    bundle.putString("companyIds", companyIds)
    if (companyIds.isNotEmpty()) {
        FlutterNavigationActivity.openSrpWithBundle(
            context, false, bundle, true,
            context.getString(R.string.more_jobs),
            "JOB_DETAIL_SCREEN", ""
        )
    } else {
        FlutterNavigationActivity.openSrpWithBundle(
            context, false, bundle, true,
            context.getString(R.string.more_jobs),
            "JOB_DETAIL_SCREEN", ""
        )
    }
}

/**
 * Opens the search results screen with an empty bundle and an empty title.
 */
fun Context.openJobDetailScreen() {
    val bundle = Bundle()
    FlutterNavigationActivity.openSrpWithBundle(this, true, bundle, false, "",
        "JOB_DETAIL_SCREEN", "")
}

fun openNotifications(context: Context, call: MethodCall) {
    NotificationsActivity.start(context)
}
