/*
 * Sends the skills held on the hosting SkillsActivity's profile model to the API and reports the
 * result through toasts, analytics events and static HomeActivity flags. onAddSkill shows the
 * progress indicator, debounces the button and tells Observable subscribers to handle ADD_SKILL.
 * saveSkills runs the request on application.scheduler and handles the reply on the main thread,
 * hiding the progress indicator on every exit path. Each subscription goes into a
 * CompositeDisposable that release disposes and then drops, so release belongs at the end of the
 * screen's life.
 */
package com.valnenia.seeker.views.viewmodel.home.profile

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.skill.SkillModelReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ProfileWeightageHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore
import java.util.ArrayList
import java.util.Observable

/**
 * isFromAPOP picks which success branch runs. currentWeightage and totalWeightage are only summed
 * in that branch. type chooses the page-view source there, and fromScreen chooses the analytics
 * labels in the other branch.
 */
class SkillAddViewModel(
    val context: Context,
    private val startForResult: Boolean,
    val fromScreen: String,
    val isFromAPOP: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int,
    val type: String
) : Observable() {
    /**
     * Holds a View visibility constant. onAddSkill sets it to VISIBLE, and saveSkills sets it back
     * to GONE on the offline, empty-list, success and error paths.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Nullable so release can drop it. After release, saveSkills still subscribes, but the ?.add
     * call skips tracking the new subscription.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    val buttonEnabled = ObservableBoolean(true)
    /**
     * Only read in the non-APOP success branch, where true adds one more skills-saved tracking
     * event.
     */
    var finishOnSave: Boolean = false

    init {
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * Makes no request; it sends a profile-update analytics event tagged KEY_SKILLS. The profile
     * id is read from preferences under "profile-id", defaults to an empty string and is converted
     * with parseLongSafe.
     */
    private fun fetchProfileSkills() {
        val eventList = ArrayList<String>()
        eventList.add("KEY_SKILLS")
        if (eventList.isNotEmpty()) {
            AnalyticsTrackingUtils.getInstance(context)
                .trackProfileUpdate(context, MonsterPreferences.getInstance(context).getString("profile-id", "").parseLongSafe(), eventList)
        }
    }

    /**
     * Skills whose category equals "IT", ignoring case, count separately, and a null category
     * counts as an ordinary skill. For example, categories IT, it, null and Design give 2 and 2,
     * so the combined message is shown. An empty list shows no toast.
     */
    private fun displaySkillsAdded(skillDetails: List<SkillModelDetail>) {
        var skillCount = 0
        var telviDexCount = 0
        for (skill in skillDetails) {
            if (skill.category?.equals("IT", ignoreCase = true) == true) {
                telviDexCount++
            } else
                skillCount++
        }

        if(skillCount > 0 && telviDexCount > 0) {
            context.showToastMessage(context.resources.getString(R.string.you_have_added_skills_it_skills, skillCount.toString(), telviDexCount.toString()), false, SessionStore.AlertStatus.SUCCESS)
        } else if(skillCount > 0 && telviDexCount == 0) {
            context.showToastMessage(context.resources.getString(R.string.you_have_added_skills, skillCount.toString()), false, SessionStore.AlertStatus.SUCCESS)
        } else if(skillCount == 0 && telviDexCount > 0) {
            context.showToastMessage(context.resources.getString(R.string.you_have_added_it_skills, telviDexCount.toString()), false, SessionStore.AlertStatus.SUCCESS)
        }
    }
    /**
     * Disposes only if not already disposed. The null check covers calls made after release has
     * cleared the field.
     */
    private fun disposeSubscription() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }
    /**
     * Only skills already stored in the activity's profile model are posted, one SkillModelPost
     * per skill, each built from the skill's string id and name.
     */
    fun saveSkills() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            progressVisibility.set(View.GONE)
            return
        }
        // The cast requires the view model to be built with a SkillsActivity context; any other
        // context throws ClassCastException here.
        val skillsActivity = context as SkillsActivity
        val skillModel = skillsActivity.profileModel.skillModel
        val skillDetails = skillModel?.listSkills
        if (skillDetails != null && skillDetails.isNotEmpty()) {
            val skillLists = ArrayList<SkillModelPost>()
            for (skill in skillDetails) {
                val skillPost = SkillModelPost(SkillModelReq(skill.getStringId(), skill.name))
                skillLists.add(skillPost)
            }
            val application = MSApplication().fromContext(context)

            // The request runs on the application's scheduler, and the results come back on the
            // Android main thread so the callbacks can show toasts, touch observables and finish
            // the activity.
            val disposable = application.getApiService().postSkills(skillLists)
                    .subscribeOn(application.scheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        progressVisibility.set(View.GONE)
                        HomeActivity.busy = true
                        HomeActivity.darkMode = true
                        // The APOP path stores the summed score, e.g. totalWeightage 40 plus
                        // currentWeightage 10 gives 50, and finishes without the skills-added
                        // toast.
                        if(isFromAPOP) {
                            ProfileWeightageHelper.updateProfileScore(context, totalWeightage + currentWeightage, true)
                            AnalyticsTrackingUtils.getInstance(context).trackGaEvent(AnalyticsKeys.FieldKeys.profileCategory(), AnalyticsKeys.EventKeys.addSkillsAction(), AnalyticsKeys.EventKeys.apopLabel())
                            // For these three entry types the raw type string becomes the
                            // page-view source; every other type is reported as the APOP source.
                            if(type == "NOTIFICATION" || type == "Push Notification" || type == "Deeplink") {
                                AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageTitles.skillsPage(), false, type)
                            } else {
                                AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageTitles.skillsPage(), false, TrackingConstants.EventGroup.apopSource())
                            }
                            (context as Activity).finish()
                        } else {
                            // The tracking and toast run before finish, and the flags are set
                            // after it. finish only schedules the activity's teardown, so the
                            // lines that follow still run.
                            fetchProfileSkills()
                            displaySkillsAdded(skillDetails)
                            (context as Activity).finish()
                            HomeActivity.darkMode = true
                            HomeActivity.busy = true
                            HomeActivity.progressVisibility = true
                            HomeActivity.offlineMode = true
                            // A fromScreen ending in "_HOME" is tested first, then the exact value
                            // "KEY_SKILL". Any other value is reported with profile labels and the
                            // full skill list.
                            if (fromScreen.endsWith("_HOME")) {
                                AnalyticsTrackingUtils.getInstance(context).trackGaEvent(AnalyticsKeys.FieldKeys.profileCategory(), AnalyticsKeys.EventKeys.homeSkillsAction(), AnalyticsKeys.EventKeys.skillScreenLabel())
                                AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageTitles.skillsPage(), false, TrackingConstants.EventGroup.skillScreenSource())
                            } else if (fromScreen == "KEY_SKILL") {
                                AnalyticsTrackingUtils.getInstance(context).logEvent("SaveAddedSkills", TrackingConstants.skillSaveParams("SKILL_SCREEN", true))
                                AnalyticsTrackingUtils.getInstance(context).trackGaEvent(AnalyticsKeys.FieldKeys.profileCategory(), AnalyticsKeys.EventKeys.addSkillsAction(), AnalyticsKeys.EventKeys.skillScreenLabel())
                                AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageTitles.skillsPage(), false, TrackingConstants.EventGroup.skillScreenSource())
                            } else {
                                AnalyticsTrackingUtils.getInstance(context).logEvent("SaveAddedSkills", TrackingConstants.skillListParams("SKILL_SCREEN", skillDetails))
                                AnalyticsTrackingUtils.getInstance(context).trackGaEvent(AnalyticsKeys.FieldKeys.profileCategory(), AnalyticsKeys.EventKeys.addSkillsAction(), AnalyticsKeys.EventKeys.profileLabel())
                                AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageTitles.skillsPage(), false, TrackingConstants.EventGroup.profileSource())
                            }
                            if(finishOnSave)
                                AnalyticsTrackingUtils.getInstance(context).trackEvent(TrackingConstants.EventGroup.skillsSavedEvent())
                        }

                    }, { error ->
                        if (fromScreen == "KEY_SKILL") {
                            // On failure, only KEY_SKILL entries log the save event with a false
                            // success flag. The error itself then goes to handleApiError after the
                            // progress indicator is hidden.
                            AnalyticsTrackingUtils.getInstance(context).logEvent("SaveAddedSkills", TrackingConstants.skillSaveParams("SKILL_SCREEN", false))
                        }
                        progressVisibility.set(View.GONE)
                        context.handleApiError(error)
                    })
            // Tracked so release can cancel a request still in flight.
            disposables?.add(disposable)
        } else {
            // A null or empty skill list sends no request and keeps the activity open.
            context.showToastMessage(context.resources.getString(R.string.please_add_atleast_one_skill), true, SessionStore.AlertStatus.FAIL)
            progressVisibility.set(View.GONE)
        }


    }

    /**
     * The progress indicator is shown before observers react. setChanged is required because
     * java.util.Observable ignores notifyObservers unless the changed flag is set.
     */
    fun onAddSkill(view: View) {
        progressVisibility.set(View.VISIBLE)
        buttonEnabled.debounceClick()
        setChanged()
        notifyObservers(SkillsActivity.SkillAction.ADD_SKILL)
    }

    /**
     * Disposing then nulling means a later saveSkills subscription is not added to any container.
     */
    fun release() {
        disposeSubscription()
        disposables = null
    }
}
