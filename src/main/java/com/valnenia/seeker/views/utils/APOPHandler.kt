/*
 * Runs a queue of pending profile actions, opening one screen per action. processPendingActions
 * keeps only actions with a positive weightage, orders them highest first, stores them in this
 * singleton and opens the first. Each following step is opened by openNextActivity (or
 * openNextStep): it drops the finished front entry, or the whole leading run of job preference
 * entries, then opens the new front or ApopSuccessActivity once the queue is empty. The queue and
 * the enabled flag are shared by every caller, and suspendHandling only affects the next
 * processPendingActions call. Some actions first read cached profile JSON inside a main-thread
 * coroutine before a screen is started.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import android.os.Bundle
import app.config2.SessionStore
import com.google.gson.Gson
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.pendingActions.AddProfilePictureActivity
import com.valnenia.seeker.views.view.home.pendingActions.ApopSuccessActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateGenderActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateNationalityActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateProfileTitleActivity
import com.valnenia.seeker.views.view.home.profile.modules.coursesCertification.CoursesCertificationActivity
import com.valnenia.seeker.views.view.home.profile.modules.createProject.CreateProjectActivity
import com.valnenia.seeker.views.view.home.profile.modules.editpersonalinfo.EditProfileActivity
import com.valnenia.seeker.views.view.home.profile.modules.educationalQualification.EducationalExperienceActivity
import com.valnenia.seeker.views.view.home.profile.modules.galbeVia.GalbeViaActivity
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity
import com.valnenia.seeker.views.view.login.AddMobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object APOPHandler {
    /**
     * Returns the object itself, so `APOPHandler.instance.x()` and `APOPHandler.x()` reach the
     * same queue.
     */
    val instance get() = this

    /**
     * Same as openNextActivity; totalWeight and isLast are passed through unchanged.
     */
    fun openNextStep(mContext: Context, totalWeight: Int, isLast: Boolean) = openNextActivity(mContext, totalWeight, isLast)

    /**
     * Front entry is the action whose screen is open or about to open; replaced wholesale by
     * processPendingActions and shortened by openNextActivity.
     */
    private var pendingActions = mutableListOf<PendingActions>()
    /**
     * Cleared by suspendHandling and set back to true at the end of every processPendingActions
     * call, so a suspension skips exactly one queue build.
     */
    private var enabled = true

    /**
     * Has no effect unless HomeActivity.shouldSkipApop() is true at the moment of the call.
     */
    fun suspendHandling() {
        if (HomeActivity.shouldSkipApop()) {
            enabled = false
        }
    }

    /**
     * Expects the front entry to be the step that just finished; totalWeight is not recomputed
     * here, so callers must carry forward the value they were started with.
     */
    fun openNextActivity(mContext: Context, totalWeight: Int, isLast: Boolean) {
        val current = pendingActions.firstOrNull()
        // All five job preference names count as one step, since JobPreferenceActivity2 handles
        // any of them.
        if (current?.name == "JOB_PREFERENCES" || current?.name == "JOB_PREFERENCES_PREFERRED_LOCATION" || current?.name == "JOB_PREFERENCES_ROLE" || current?.name == "JOB_PREFERENCES_FUNCTION" || current?.name == "JOB_PREFERENCES_INDUSTRY") {
            removeJobPreferenceActions()
        } else {
            // On an empty queue this removes nothing and the success screen opens below.
            pendingActions.removeFirstOrNull()
        }

        // The elvis branch runs only when the queue is empty, because openActivityForAction
        // returns Unit, never null. Example: [JOB_PREFERENCES, JOB_PREFERENCES_ROLE, EDUCATION]
        // leaves [EDUCATION], whose screen opens next.
        pendingActions.firstOrNull()?.let { nextAction ->
            openActivityForAction(nextAction, mContext, totalWeight, isLast)
        } ?: ApopSuccessActivity.start(mContext as BaseActivity, true)
    }

    /**
     * The parameter shadows the field, so the field is reached through `this.pendingActions`;
     * isLoading becomes the isLast/isLoading value handed to every screen.
     */
    fun processPendingActions(mContext: Context, pendingActions: List<PendingActions>, isLoading: Boolean) {
        if (HomeActivity.canShowApop() && pendingActions.isNotEmpty()) {
            if(enabled) {
                // Null, zero and negative weightages are dropped; the sort is stable, so equal
                // weights keep input order. Example: weights 5, null, 0, 12, 7 become 12, 7, 5.
                val weightedActions =
                    pendingActions
                        .filter { it.weightage != null && it.weightage!! > 0 }
                        .sortedWith(compareByDescending { it.weightage })

                // Replaces the previous queue entirely; the list is copied so later removals do
                // not touch the caller's list.
                this.pendingActions = weightedActions.toMutableList()

                // Computed once from the filtered list and then passed to every following screen.
                val totalProfileWeight = getRemainingProfileWeightage(weightedActions)

                // Only the first action is opened here; later ones depend on the screens calling
                // openNextActivity.
                this.pendingActions.firstOrNull()?.let { firstAction ->
                    openActivityForAction(firstAction, mContext, totalProfileWeight, isLoading)
                }
            }
        }
        // Runs even when nothing was opened (empty list, canShowApop false or handling suspended).
        HomeActivity.setApopChecked(true)
        enabled = true
    }

    /**
     * Unknown action names fall through the when and open nothing. Every branch casts context to
     * BaseActivity, so a Context of any other type throws ClassCastException.
     */
    private fun openActivityForAction(action: PendingActions, context: Context, totalWeight: Int, isLoading: Boolean) {
        // An action without a name opens nothing and stays at the front of the queue.
        val actionName = action.name ?: return
        when (actionName) {
            "JOB_PREFERENCES_PREFERRED_LOCATION" ,"JOB_PREFERENCES", "JOB_PREFERENCES_INDUSTRY", "JOB_PREFERENCES_ROLE", "JOB_PREFERENCES_FUNCTION"-> {
                // In this branch and those like it, a null weightage means no screen is started.
                action.weightage?.let {
                    JobPreferenceActivity2.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "KEY_SKILL" -> {
                action.weightage?.let {
                    SkillsActivity.launchFromApop(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "ADD_MOBILE_NUMBER" -> {
                action.weightage?.let {
                    AddMobileNumberActivity.startWithWeightage(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "RESUME_UPDATED_IN_LAST_90_DAYS", "CURRENT_LOCATION" -> {
                // The cache read and JSON parsing run inside a coroutine on the main dispatcher,
                // so the screen starts after this method has already returned.
                CoroutineScope(Dispatchers.Main).launch {
                    val cached = PendingActionsLoader.getInstance(context).getString("user_home_profile_data", "")
                    // With no cached profile nothing opens, and the action stays at the front of
                    // the queue.
                    if (!cached.isNullOrEmpty()) {
                        val profileResponse =
                            Gson().fromJson(cached, Profile::class.java)
                        val personalDetailsData: PersonalDetails? =
                            profileResponse?.personalDetailSection?.personalDetails

                        val bundle = Bundle()

                        // PERSONAL_DETAILS is always put, as JSON or as null, so the key exists
                        // for the receiving screen either way.
                        if (personalDetailsData != null)
                            bundle.putString(
                                "PERSONAL_DETAILS",
                                Gson().toJson(personalDetailsData)
                            )
                        else bundle.putString("PERSONAL_DETAILS", null)
                        action.weightage?.let {
                            EditProfileActivity.start(
                                context as BaseActivity,
                                bundle,
                                action.name,
                                it,
                                totalWeight,
                                isLoading
                            )
                        }
                    }
                }
            }

            "EDUCATION" -> {
                action.weightage?.let {
                    EducationalExperienceActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "RESUME" -> {
                action.weightage?.let {
                    UploadResumeActivity.launchFromApop(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "ADD_AND_VERIFY_MOBILE_NUMBER" -> {
                // Unlike the branch above, the cache is not checked for emptiness; an empty string
                // parses to null, and the safe calls then lead to the else branch.
                CoroutineScope(Dispatchers.Main).launch {
                    val cached = PendingActionsLoader.getInstance(context).getString("user_home_profile_data", "")
                    val profileResponse =
                        Gson().fromJson(cached, Profile::class.java)
                    val personalDetailsData: PersonalDetails? =
                        profileResponse?.personalDetailSection?.personalDetails
                    // Uses only the first stored mobile number. Example: country code "+91" is
                    // passed as "91".
                    if(personalDetailsData != null && !personalDetailsData.mobileNumbers.isNullOrEmpty()) {
                        action.weightage?.let {
                            OtpActivity.start(
                                context as BaseActivity,
                                false,
                                personalDetailsData.mobileNumbers?.get(0)?.countryCode?.substringAfter("+")!!,
                                personalDetailsData.mobileNumbers?.get(0)?.mobileNumber!!,
                                false,
                                false,
                                action.name, false,
                                it,
                                totalWeight,
                                isLoading
                            )
                        }
                    } else {
                        // Differs from the call above only in the empty strings and the flag after
                        // action.name being true.
                        action.weightage?.let {
                            OtpActivity.start(
                                context as BaseActivity,
                                false,
                                "",
                                "",
                                false,
                                false,
                                action.name, true,
                                it,
                                totalWeight,
                                isLoading
                            )
                        }
                    }
                }
            }

            "NOTICE_PERIOD", "EMPLOYMENT" -> {
                action.weightage?.let {
                    WorkExperienceActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "COURSE_AND_CERTIFICATION" -> {
                action.weightage?.let {
                    CoursesCertificationActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "PROFILE_PICTURE" -> {
                action.weightage?.let {
                    AddProfilePictureActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "NATIONALITY" -> {
                action.weightage?.let {
                    UpdateNationalityActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "VERIFY_EMAIL_ID" -> {
                // Opens nothing when there are no personal details or no emails, and the action
                // then stays at the front.
                CoroutineScope(Dispatchers.Main).launch {
                    val cached = PendingActionsLoader.getInstance(context).getString("user_home_profile_data", "")
                    val profileResponse =
                        Gson().fromJson(cached, Profile::class.java)
                    val personalDetailsData: PersonalDetails? =
                        profileResponse?.personalDetailSection?.personalDetails
                    if(personalDetailsData != null)
                        if(!personalDetailsData.emails.isNullOrEmpty()) {
                            action.weightage?.let {
                                // The first argument is true here and false in the mobile branch;
                                // only the first stored email is used.
                                OtpActivity.start(
                                    context as BaseActivity,
                                    true,
                                    "",
                                    personalDetailsData.emails?.get(0)?.email!!,
                                    false,
                                    false,
                                    action.name, false,
                                    it,
                                    totalWeight,
                                    isLoading
                                )
                            }
                        }
                }
            }

            "IT_SKILL" -> {
                action.weightage?.let {
                    GalbeViaActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "PROJECTS" -> {
                action.weightage?.let {
                    CreateProjectActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "PROFILE_TITLE" -> {
                action.weightage?.let {
                    UpdateProfileTitleActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }

            "LINKEDIN" -> {
                // Passed on empty; together with "add" and "socialPresence" it targets the
                // LinkedIn entry named by the SessionStore key.
                val arrayToPassOn = ArrayList<String>()
                action.weightage?.let {
                    AddOnlinePresenceActivity.launch(
                        context as BaseActivity,
                        "add",
                        "socialPresence",
                        SessionStore.WorkExperienceKeys.LINKEDIN.key,
                        it,
                        totalWeight,
                        isLoading,
                        arrayToPassOn
                    )
                }
            }

            "GENDER" -> {
                action.weightage?.let {
                    UpdateGenderActivity.start(context as BaseActivity, actionName, it, totalWeight, isLoading)
                }
            }
        }
    }

    // While the first pending action is a job preference, drops the job preference actions one by one.
    fun removeJobPreferenceActions() {
        // Example: [JOB_PREFERENCES, JOB_PREFERENCES_ROLE, EDUCATION, JOB_PREFERENCES_INDUSTRY]
        // becomes [EDUCATION, JOB_PREFERENCES_INDUSTRY]; a job preference entry behind another
        // action is kept.
        if(pendingActions.firstOrNull()?.name == "JOB_PREFERENCES" || pendingActions.firstOrNull()?.name == "JOB_PREFERENCES_PREFERRED_LOCATION" || pendingActions.firstOrNull()?.name == "JOB_PREFERENCES_ROLE" || pendingActions.firstOrNull()?.name == "JOB_PREFERENCES_FUNCTION" || pendingActions.firstOrNull()?.name == "JOB_PREFERENCES_INDUSTRY") {
            // Because the front entry already matched, the first match is always index 0.
            for (i in pendingActions.indices) {
                if(pendingActions[i].name == "JOB_PREFERENCES" || pendingActions[i].name == "JOB_PREFERENCES_PREFERRED_LOCATION" || pendingActions[i].name == "JOB_PREFERENCES_ROLE" || pendingActions[i].name == "JOB_PREFERENCES_FUNCTION" || pendingActions[i].name == "JOB_PREFERENCES_INDUSTRY") {
                    pendingActions.removeAt(i)
                    // Recursion removes the next leading entry; the depth equals the number of
                    // leading job preference entries.
                    removeJobPreferenceActions()
                    // Stops the loop because the indices range was fixed before the removal, and
                    // continuing could read past the shortened list.
                    break
                }
            }
        } else return
    }
}
