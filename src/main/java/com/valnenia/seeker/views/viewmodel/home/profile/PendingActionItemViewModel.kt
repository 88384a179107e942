/*
 * View model for one row in a list of pending profile actions. The constructor resolves the row's
 * display info from the action name and starts the progress binding. onPendingActionClick sends
 * two analytics events and then routes on the action name to the screen that fills in that part of
 * the profile. Several routes read the profile JSON cached in preferences under
 * "user_home_profile_data", parse it with Gson and pass part of it to the next screen. Most routes
 * cast context to Activity or ThemedActivity, so clicks must come from a row created with an
 * activity context.
 */
package com.valnenia.seeker.views.viewmodel.home.profile

import activitybase.BindingViewHolder
import activitybase.ThemedActivity
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsClickEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsInfo
import com.valnenia.seeker.views.model.userProfileReq.Employments
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getActiveProfile
import com.valnenia.seeker.views.utils.getPendingActionInfo
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity
import com.valnenia.seeker.views.view.aiSummary.ProfileSummaryActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateGenderActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateNationalityActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateProfileTitleActivity
import com.valnenia.seeker.views.view.home.profile.modules.coursesCertification.CoursesCertificationActivity
import com.valnenia.seeker.views.view.home.profile.modules.createProject.CreateProjectActivity
import com.valnenia.seeker.views.view.home.profile.modules.nornetro.NorneTroActivity
import com.valnenia.seeker.views.view.home.profile.modules.editpersonalinfo.EditProfileActivity
import com.valnenia.seeker.views.view.home.profile.modules.educationalQualification.EducationalExperienceActivity
import com.valnenia.seeker.views.view.home.profile.modules.galbeVia.GalbeViaActivity
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity
import com.valnenia.seeker.views.view.login.AddMobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus

/**
 * context is kept for resources, preferences and navigation. The casts in the click routes fail
 * with a ClassCastException if it is an application context.
 */
class PendingActionItemViewModel(private var context: Context, private var pendingActions: PendingActions, private var holder: BindingViewHolder?) {
    /**
     * Assigned once in init and read by title and by both analytics calls on every click. A null
     * action name reaches getPendingActionInfo as the text "null", because Kotlin's toString on
     * null returns that.
     */
    val pendingActionInfo: PendingActionsInfo
    /**
     * Starts at 0.0f. updateProgress hands this same observable to setNextArrowRotation, so
     * anything bound to it sees whatever that call sets.
     */
    var progressFraction: ObservableField<Float> = ObservableField<Float>(0.0f)
    /**
     * Written only by the SUMMARY route. The text it holds afterwards also decides which summary
     * screen that route opens.
     */
    var pendingMessage : ObservableField<String> = ObservableField("")
    var progressValue = ObservableInt(0)
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    init {
        // pendingActionInfo is assigned before updateProgress runs, so the object is fully set up
        // once the constructor finishes.
        pendingActionInfo = getPendingActionInfo(context, pendingActions.name.toString())
        this.updateProgress()
    }

    /**
     * Recomputed on every read, so a language change applies at the next bind. With weightage 10
     * and language "hi" the result is "10% " followed by the get_ string. Otherwise the
     * get_percentage string is formatted with 10 and a "%" is added at the end. When no language
     * is saved, "en" is used.
     */
    val weightageText: String
        get() {
            return if (MonsterPreferences.getInstance(context)
                    .getStringWithDefault("language", "en") == "hi"
            ) {
                pendingActions.weightage.toString() + "% " + context.resources.getString(R.string.get_)
            } else {
                context.resources.getString(R.string.get_percentage, pendingActions.weightage) + "%"
            }
        }

    val title: String
        get() = pendingActionInfo.title

    /**
     * Public, so a caller can apply the arrow binding again after the constructor's first call.
     */
    fun updateProgress() {
        setNextArrowRotation(context, progressFraction)
    }

    /**
     * Both analytics events fire before the route is chosen, so they are recorded even for names
     * that open nothing.
     */
    fun onPendingActionClick(view : View) {
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("profile_strength_screen", pendingActionInfo.title, pendingActions.weightage.toString())
        AnalyticsTrackingUtils.getInstance(context).trackEventWithData("PendingActionScoreClick", TrackingConstants.eventKeys.buildScoreEventData("PROFILE_STRENGTH_SCREEN", pendingActions.weightage.toString(), pendingActionInfo.title))

        // Names not listed here reach the empty else branch. Only the two analytics events above
        // happen for them.
        when (pendingActions.name) {
            "PROFILE_PICTURE" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                // This route starts no screen. It posts PendingActionsClickEvent(true) on the
                // default EventBus, and any subscriber registered there handles the picture
                // change.
                EventBus.getDefault().post(PendingActionsClickEvent(true))
            }
            "GENDER" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                // Inside a branch that matched a string literal the name is non-null, so the !!
                // here and in the similar branches below does not throw.
                UpdateGenderActivity.start(context as Activity, pendingActions.name!!)
            }
            "NATIONALITY" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                UpdateNationalityActivity.start(context as ThemedActivity, pendingActions.name!!)
            }
            "CURRENT_LOCATION" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                openEditProfile()
            }
            "RESUME", "EXPIRED_RESUME" -> {
                // The section-click analytics for resumes is sent inside openUploadResume. Both
                // resume names are passed through unchanged.
                openUploadResume(pendingActions.name)
            }
            "TOTAL_WORK_EXPERIENCE", "WORK_AUTH", "RESUME_UPDATED_IN_LAST_90_DAYS"-> {
                // Unlike CURRENT_LOCATION, these names open the same editor without the
                // section-click analytics call.
                openEditProfile()
            }
            "EMPLOYMENT" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked("Work Exp" , false, TrackingConstants.eventGroup.groupName, false)
                // Request code 1003 is shared by the employment, education, job-preference and
                // resume screens. A result handler cannot tell them apart by the code alone.
                WorkExperienceActivity.startForResult(context as ThemedActivity, 1003, pendingActions.name, 0L)
            }
            "SALARY", "INDUSTRY", "NOTICE_PERIOD" -> {
                // Salary, industry and notice period all open the current employment entry in edit
                // mode. See openEmploymentsEdit.
                openEmploymentsEdit()
            }
            "EDUCATION" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.education , false, TrackingConstants.eventGroup.groupName, false)
                EducationalExperienceActivity.Navigator.startForResult(context as ThemedActivity, 1003, pendingActions.name!!, 0L)
            }
            "COURSE_AND_CERTIFICATION" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.coursesCertifications , false, TrackingConstants.eventGroup.groupName, false)
                CoursesCertificationActivity.start(context as ThemedActivity, pendingActions.name!!)
            }
            "JOB_PREFERENCES","JOB_PREFERENCES_PREFERRED_LOCATION" ,"JOB_PREFERENCES_INDUSTRY", "JOB_PREFERENCES_ROLE" ,"JOB_PREFERENCES_FUNCTION" -> {
                openJobPreferences(pendingActions.name)
            }
            "IT_SKILL" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.galbeVia , false, TrackingConstants.eventGroup.groupName, false)
                GalbeViaActivity.start(context as ThemedActivity, pendingActions.name!!)
            }
            "PROJECTS" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.projects , false, TrackingConstants.eventGroup.groupName, false)
                CreateProjectActivity.start(context as ThemedActivity, pendingActions.name!!)
            }
            "PROFILE_TITLE" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                UpdateProfileTitleActivity.start(context as ThemedActivity, pendingActions.name)
            }
            "LINKEDIN" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked("LinkedIn URL", false, TrackingConstants.eventGroup.groupName, false)
                // The only navigation route that passes context without a cast. It opens the
                // online-presence screen in "add" mode with an empty list.
                AddOnlinePresenceActivity.launchForResult(context, "add", SessionStore.WorkExperienceKeys.socialPresenceKey, null, null , "socialPresence", ArrayList())
            }
            "KEY_SKILL" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.keySkills , false, TrackingConstants.eventGroup.groupName, false)
                SkillsActivity.launchWithType(context as ThemedActivity, pendingActions.name!!)
            }
            "VERIFY_EMAIL_ID" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                // If nothing is cached, Gson returns null for the empty string. The safe calls
                // then leave personalDetails null and no screen opens.
                val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", "")
                val profileObject = Gson().fromJson(profileJson, Profile::class.java)
                val personalDetails: PersonalDetails? = profileObject?.personalDetailSection?.personalDetails
                val emails  = personalDetails?.emails
                if (personalDetails != null && !emails.isNullOrEmpty()) {
                    // Only the first email in the list is sent to OTP verification. If that entry
                    // has no email value, the !! throws.
                    OtpActivity.startForResult((context as ThemedActivity), true, "",  personalDetails.emails?.get(0)?.email!!, false , false , pendingActions.name!!, false)
                }
            }
            "ADD_MOBILE_NUMBER" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                AddMobileNumberActivity.start(context as ThemedActivity, pendingActions.name!!)
            }
            "ADD_AND_VERIFY_MOBILE_NUMBER" -> {
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.pendingActions , false, TrackingConstants.eventGroup.groupName, false)
                val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", "")
                val profileObject = Gson().fromJson(profileJson, Profile::class.java)
                val personalDetails: PersonalDetails? = profileObject?.personalDetailSection?.personalDetails
                val mobile = personalDetails?.mobileNumbers
                // With a stored number, the OTP screen gets the first number and its country code.
                // Without one, it opens with empty values and the last flag set to true. Both
                // calls pass "pendingAction" as the flow, not the action name.
                if (personalDetails != null && !mobile.isNullOrEmpty()) {
                    // country code without the leading "+"
                    val code = personalDetails.mobileNumbers?.get(0)?.countryCode?.substringAfter("+")
                    OtpActivity.startForResult((context as Activity), false, code!!,  personalDetails.mobileNumbers?.get(0)?.mobileNumber!!, false , false , "pendingAction", false)
                } else {
                    OtpActivity.startForResult((context as Activity), false, "",  "", false , false , "pendingAction", true)
                }
            }
            "SUMMARY" -> {
                // The label is chosen as follows. If the flag is off, cv_headline is used. If it
                // is on and no aiSummary is stored, profile_summary is used. If it is on and one
                // is stored, profile_summary is used only when the user is eligible, and
                // cv_headline otherwise.
                val isAiSummaryEnable = MonsterPreferences.getInstance(context).getBoolean("IS_AI_SUMMARY_ENABLED", false)
                if(isAiSummaryEnable == true){
                    if(SessionStore.aiSummary!=null){
                        val aiSummary = SessionStore.aiSummary
                        if(aiSummary!=null && aiSummary.isUserEligible) {
                            pendingMessage.set(context.getString(R.string.profile_summary))
                        } else {
                            pendingMessage.set(context.getString(R.string.cv_headline))
                        }
                    } else {
                        pendingMessage.set(context.getString(R.string.profile_summary))
                    }
                } else {
                    pendingMessage.set(context.getString(R.string.cv_headline))
                }
                val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", "")
                // This return comes after pendingMessage is set, so with no cached profile the
                // label still changes but no screen opens.
                if (profileJson == null || profileJson.isEmpty()) {
                    return
                }
                val profile = Gson().fromJson(profileJson, Profile::class.java)
                val clazz : Class<*>
                // The screen is picked by comparing the label with the profile_summary text.
                // profile_summary opens ProfileSummaryActivity and any other label opens
                // NorneTroActivity.
                if(pendingMessage.get()?.equals(context.getString(R.string.profile_summary)) == true){
                    clazz = ProfileSummaryActivity::class.java
                } else {
                    clazz = NorneTroActivity::class.java
                }
                val norneTroIntent = Intent(context, clazz)
                // The active profile's title and isAutoUpdated flag go in as extras. Both are null
                // when there is no active profile or the JSON parsed to null.
                val activeProfile: Profiles? = getActiveProfile(profile?.manageProfileSection)
                norneTroIntent.putExtra("activeProfileNorneTro", activeProfile?.title)
                norneTroIntent.putExtra(SessionStore.getAutoUpdatedKey(), getActiveProfile(profile?.manageProfileSection)?.isAutoUpdated)
                (context as Activity).startActivity(norneTroIntent)

            }
            else -> {

            }
        }
    }

    /**
     * Sends the cached personal details to the profile editor. It returns before any analytics or
     * navigation when nothing is cached.
     */
    private fun openEditProfile() {
        val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault(
            "user_home_profile_data",
            ""
        )
        if (profileJson.isNullOrEmpty()) {
            return
        }

        val profile = Gson().fromJson<Profile>(profileJson, Profile::class.java)
        val personalDetails: PersonalDetails? =
            profile?.personalDetailSection?.personalDetails
        // The inner bundle travels as a single extra under "PERSONAL_DETAILS_SM". The editor has
        // to unwrap it from that key.
        val bundle = Bundle()
        if (personalDetails != null) {
            val personalDetailJson = Gson().toJson(personalDetails)
            bundle.putString(
                "PERSONAL_DETAILS",
                personalDetailJson
            )
        } else {
            // The key is written even when there are no details, so the bundle always holds
            // "PERSONAL_DETAILS", with a null value in this case.
            bundle.putString("PERSONAL_DETAILS", null)
        }
        // Every path through this method marks the editor's flow as "pendingAction", whichever
        // action name led here.
        bundle.putString("flow", "pendingAction")
        AnalyticsTrackingUtils.getInstance(context).trackEventWithData("profileupdatestart",
            TrackingConstants.eventKeys.buildEventData("PENDING_ACTION_SCREEN","Profile_Edit"))
        val intent = Intent(context, EditProfileActivity::class.java)
        intent.putExtra("PERSONAL_DETAILS_SM", bundle)
        (context as Activity).startActivity(intent)
    }

    /**
     * Shared by all five job-preference names. The specific name goes to the screen together with
     * request code 1003.
     */
    private fun openJobPreferences(pendingActionType: String?) {
        AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked("Job Preferences", false, TrackingConstants.eventGroup.groupName, false)
        JobPreferenceActivity2.startForResult(context as ThemedActivity, 1003, pendingActionType)
    }

    /**
     * Shared by "RESUME" and "EXPIRED_RESUME". The analytics event is sent before the screen
     * opens.
     */
    private fun openUploadResume(pendingActionType: String?) {
        AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.pageTitles.resume, false, TrackingConstants.eventGroup.groupName, false)
        UploadResumeActivity.launch(context as ThemedActivity, 1003, pendingActionType)
    }

    /**
     * Opens the work-experience editor in EDIT mode with the cached current employment (no end
     * date), else the first. It returns silently when no profile is cached.
     */
    private fun openEmploymentsEdit() {
        val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault(
            "user_home_profile_data",
            ""
        )
        if (profileJson.isNullOrEmpty()) {
            return
        }
        // This toast appears whenever a profile is cached. The SUCCESS-status toast and the screen
        // follow only when an employment is present.
        showToastMessage(context, context.getString(R.string.inProgress), false, SessionStore.AlertStatus.FAIL)
        // fromJson can return null for content that holds no object. The safe calls that follow
        // then leave employments null, and nothing opens.
        val profileObject: Profile? = Gson().fromJson<Profile>(profileJson, Profile::class.java)
        val employments: List<Employments?>? =
            profileObject?.employmentDetailSection?.employments
        // The first entry with a null or empty end date wins. For [A ending "2020", B with no end
        // date], B is picked. If every entry has an end date, A, the first, is used. If the list
        // is empty or missing, employment is null and no screen opens.
        val employment = employments?.firstOrNull { it?.endDate.isNullOrEmpty() } ?: employments?.firstOrNull()
        if (employment != null) {
            showToastMessage(context, context.getString(R.string.inProgress), false, SessionStore.AlertStatus.SUCCESS)
            val bundle = Bundle()
            bundle.putString(
                SessionStore.WorkExperienceKeys.employmentsKey,
                Gson().toJson(employment)
            )
            // "EDIT" goes in with the chosen employment's JSON, so the screen opens that entry for
            // editing rather than creating a new one.
            bundle.putString(SessionStore.WorkExperienceKeys.typeKey, "EDIT")
            val intent = Intent(context, WorkExperienceActivity::class.java)
            intent.putExtra(SessionStore.WorkExperienceKeys.bundleKey, bundle)
            (context as Activity).startActivity(intent)
        }
    }
}
