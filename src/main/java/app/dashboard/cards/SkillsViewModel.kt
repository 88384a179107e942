/*
 * Runs a dashboard card screen where the user picks skills as chips, searches for skills and
 * suggestions, and then either saves the list or schedules a reminder. Search results from the
 * master-data and suggested-keyword endpoints reach the screen through java.util.Observable's
 * setChanged/notifyObservers, while the progress and skills panels are bound through ObservableInt
 * fields. Saving runs in a fixed order: onSaveClicked validates the count, optionally posts the
 * collected skill ids first, then saveSkills posts only unsent skills, and either outcome opens
 * the card and finishes the hosting Activity. Network subscriptions share one CompositeDisposable
 * that clearDisposables tears down.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import app.config2.SessionStore.AlertStatus
import app.config2.AppConfig
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateSkillsModel
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.skill.SkillModelReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.urlEncode
import com.valnenia.seeker.views.view.home.HomeActivity
import com.tylersuehr.chips.ChipsInputLayout
import java.util.Date
import java.util.Observable
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * The context must be an Activity, and an AppCompatActivity for styleChip, because several paths
 * cast it. The data holds the skills already on the server and is used for populating, for the
 * "old" engagement value and for the card text.
 */
class SkillsViewModel(val context: Context, val data: UpdateSkillsModel) :
    Observable() {

    /**
     * Holds the latest suggestion request so that a new search can dispose the previous one before
     * starting.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Set to GONE only when a suggestion request fails; nothing in this class makes it visible.
     */
    val skillsVisibility = ObservableInt(View.GONE)
    /**
     * Shown while a save, follow or reminder call runs, and hidden again in their callbacks.
     */
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Nullable so that clearDisposables can retire it; every add uses ?. and becomes a no-op once
     * it is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Reading this property has a side effect: it calls dispose on the container unless the
     * container is null or already disposed. clearDisposables reads it only for that effect.
     */
    private val disposePending: Unit
        get() {
            if (disposables == null || disposables!!.isDisposed) return
            disposables!!.dispose()
        }
    /**
     * Working skill list: populateSkills appends the server skills marked as sent,
     * updateSelectedSkills replaces it from the chips, and saveSkills posts only the entries not
     * yet sent.
     */
    val skillModel: SkillModel = SkillModel()

    /** Server-side skill ids collected by the chip listener, submitted before the skill list is saved. */
    val selectedSkillIds: MutableList<Long> = mutableListOf()

    /**
     * Captured at construction; elapsedSeconds(startTime) gives the time on screen sent with the
     * save and remind engagement tracks.
     */
    private val startTime: Long = Date().time

    /**
     * Duplicate-chip notices are shown as failure toasts, and chip selection records server ids
     * for followSelectedSkills.
     */
    val chipListener: ChipsInputLayout.OnErrorMessagesListener = object : ChipsInputLayout.OnErrorMessagesListener {
        override fun onChipAlreadySelected(msg: String) {
            showToastMessage(context, msg, false, AlertStatus.FAIL)
        }

        override fun onChipSelected(chip: com.tylersuehr.chips.Chip?) {
            if (chip is SkillModelDetail) {
                val detail = chip
                // Only non-null, positive ids are kept and repeats are skipped, so selecting a
                // chip with skillId 12 twice leaves a single 12, while ids of null or 0 are
                // ignored.
                if (detail.skillId != null && detail.skillId!! > 0 &&
                    !selectedSkillIds.contains(detail.skillId!!)
                ) {
                    selectedSkillIds.add(detail.skillId!!)
                }
            }
        }

        override fun onChipAlreadyAdded(msg: String) {
            showToastMessage(context, msg, false, AlertStatus.FAIL)
        }
    }

    /**
     * Builds a relative URL: each non-empty excluded name becomes an encoded excludeKeywords
     * parameter ending in "&", then type, the encoded query and an optional category follow. For
     * selected "Java" and "SQL" with type SKILL, the result starts
     * "...?excludeKeywords=Java&excludeKeywords=SQL&type=SKILL&query=".
     */
    private fun buildSuggestedKeywordsUrl(
        type: String,
        query: String,
        category: String?,
        listSkills: List<SkillModelDetail>?
    ): String {
        val url = StringBuilder("raven/api/public/search/v1/suggested-keywords?")
        if (listSkills != null && listSkills.isNotEmpty()) {
            for (skillModelDetail in listSkills) {
                if (!skillModelDetail.name.isNullOrEmpty()) {
                    url.append("excludeKeywords=" + skillModelDetail.name.urlEncode() + "&")
                }
            }
        }
        // Type and category are appended without encoding, unlike the names and the query.
        url.append("type=$type")
        url.append("&query=${query.urlEncode()}")
        if (!category.isNullOrEmpty()) {
            url.append("&category=$category")
        }
        return url.toString()
    }

    /**
     * Collects the non-empty names of the working list; skills is assigned inside the loop, so an
     * empty list leaves the model's default value.
     */
    private fun toNewEngagementModel(model: SkillModel?): NewEngagementValueModel {
        val value = NewEngagementValueModel()
        if (model != null) {
            val skills = arrayListOf<String>()
            model.listSkills.forEach {
                if (!it.name.isNullOrEmpty()) {
                    skills.add(it.name.toString())
                }
                value.skills = skills
            }
        }
        return value
    }

    /**
     * Collects the skill texts from the server data; a non-null model with null data throws at the
     * !! dereference.
     */
    private fun toOldEngagementModel(model: UpdateSkillsModel?): OldEngagementValueModel {
        val value = OldEngagementValueModel()
        if (model != null) {
            val skills = arrayListOf<String>()
            model.data!!.forEach {
                if (!it.skill?.text.isNullOrEmpty() && it.skill?.text != null) {
                    skills.add(it.skill!!.text!!)
                }
                value.skills = skills
            }
        }
        return value
    }

    private fun saveSkills() {
        // Without a connection it only shows a toast and returns before any tracking or progress
        // change.
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
            return
        }
        DashboardCardManager.onCtaClicked(context, data.text, "Update")
        progressVisibility.set(View.VISIBLE)
        val listSkills = skillModel.listSkills
        val addedSkills = arrayListOf<SkillModelPost>()
        // Skills loaded by populateSkills are marked as sent and skipped, so an unchanged list
        // posts an empty body.
        listSkills.forEach {
            if (!it.isSentToServer) {
                addedSkills.add(SkillModelPost(SkillModelReq(it.getStringId(), it.name)))
            }
        }
        val msApplication = MSApplication().getAppFrom(context)
        val service = msApplication.getApiService()
        // The 1, 0 pair marks an update, while onRemindLaterClicked sends 0, 1.
        AnalyticsTrackingUtils.getInstance(context).sendEngagementTrack(
            context,
            1,
            0,
            "SKILL",
            toNewEngagementModel(skillModel),
            toOldEngagementModel(data),
            DashboardCardManager.elapsedSeconds(startTime)
        )
        // The request runs on the app scheduler and the results come back on the main thread,
        // where the progress field and Activity.finish are touched.
        val subscription = service.updateSkillsAndGalbeVia(
            addedSkills,
            getEngagementHeaders(context, true)
        )
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                HomeActivity.busy = true
                HomeActivity.darkMode = true
                // Posts ProfileProgressUpdateEvent(-1) to EventBus subscribers once the update
                // succeeds.
                EventBus.getDefault()
                    .post(ProfileProgressUpdateEvent(-1))
                fetchUserSkills()
                AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                    AnalyticsKeys.FieldKeys.screenName(),
                    AnalyticsKeys.FlowKeys.flowSource(),
                    AnalyticsKeys.FlowKeys.flowTarget()
                )
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(
                    TrackingConstants.PageTitles.skillsPage(),
                    true,
                    TrackingConstants.Sources.profileSaveSource()
                )
                // Sets false only when no outcome is recorded yet, so an earlier true stays; the
                // error branch always sets true.
                if(DashboardCardManager.lastActionFailed == null){
                    DashboardCardManager.lastActionFailed = false
                }
                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "SaveAddedSkills",
                    TrackingConstants.eventPropertiesWithSkills(
                        "USER_ENGAGMENT_SKILL_SCREEN", listSkills
                    )
                )
                // Both branches open the card and finish the Activity, so the screen closes
                // whether the save worked or not.
                DashboardCardManager.openCard(context, data.text)
                (context as Activity).finish()
            }, {
                progressVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(context, data.text)
                (context as Activity).finish()
            })
        // After clearDisposables this subscription is not tracked by any container.
        disposables?.add(subscription)
    }

    fun clearDisposables() {
        // Disposing here cancels pending save, follow and search callbacks before the container is
        // dropped.
        disposePending
        // After this, every `disposables?.add(...)` call is skipped, so subscriptions started later
        // are not added to any container.
        disposables = null
    }

    /**
     * Builds color lists that map checked and selected states to the theme accent color and other
     * states to the suggested background, uses that same resource for both fill and stroke, and
     * resets the checked and selected flags. The typeface is loaded from assets on every call.
     */
    fun styleChip(selected: Boolean, chip: Chip) {
        val bgColor = ContextCompat.getColor(context, R.color.skill_suggested_bg)
        val strokeColor = ContextCompat.getColor(context, R.color.skill_suggested_bg)
        val accentColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.buttonAccentNormalColor)

        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val bgColors = intArrayOf(
            bgColor, bgColor, bgColor, accentColor, bgColor, accentColor
        )

        val strokeColors = intArrayOf(
            strokeColor, strokeColor, strokeColor, accentColor, strokeColor, accentColor
        )

        val bgColorStateList = ColorStateList(states, bgColors)
        val strokeColorStateList = ColorStateList(states, strokeColors)

        chip.typeface = Typeface
            .createFromAsset((context as AppCompatActivity).assets, "fonts/notosans_regular.ttf")
        chip.isChecked = false
        chip.isSelected = false
        chip.chipBackgroundColor = bgColorStateList
        chip.chipStrokeColor = strokeColorStateList
        // A 50 dp corner radius gives the chip rounded ends.
        chip.chipCornerRadius = dpToPx(50, context).toFloat()
        chip.setTextColor((context as AppCompatActivity).resolveThemeAttr(R.attr.textColorDark))
    }


    /**
     * Sends the collected ids as {"ids": [...]} through deleteSkills, so ids 12 and 40 give
     * {"ids":[12,40]}. On success it clears the ids and chains into saveSkills, which runs its own
     * checks and progress. On error it hides progress and keeps the ids, so the next save repeats
     * this step.
     */
    private fun followSelectedSkills() {
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)
        val follow = JsonObject()
        follow.add("ids", Gson().toJsonTree(selectedSkillIds))

        val msApplication = MSApplication().getAppFrom(context)
        val subscription = msApplication.getApiService().deleteSkills(follow)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                HomeActivity.busy = true
                HomeActivity.darkMode = true
                selectedSkillIds.clear()
                saveSkills()
            }, {
                progressVisibility.set(View.GONE)
            })
        disposables?.add(subscription)
    }

    /**
     * Only sends field-level tracking for "KEY_SKILLS" with the profile id from preferences; no
     * skills are fetched here, and the size check always passes because one field was just added.
     */
    private fun fetchUserSkills() {
        val fields = ArrayList<String>()
        fields.add("KEY_SKILLS")
        if (fields.size > 0) {
            val userId =
                MonsterPreferences.getInstance(context).getString("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(
                context,
                userId.parseLongSafe(),
                fields
            )
        }
    }

    /**
     * Turns each server entry into a chip detail marked as sent; entries with a null skill or a
     * non-positive id are dropped. The list is appended without clearing, so calling this twice
     * duplicates entries.
     */
    fun populateSkills(model: UpdateSkillsModel?) {
        if (model != null) {
            if (model.data.isNullOrEmpty()) return
            model.data!!.forEach {
                if (it.skill != null && it.id != null && it.id!! > 0) {
                    val skillModelDetail = SkillModelDetail(it.skill?.text)
                    // The chip id comes from the nested skill, while skillId stores the entry's
                    // own id, which the chip listener later reads.
                    skillModelDetail.setId(it.skill?.id)
                    skillModelDetail.skillId = it.id
                    skillModelDetail.isSentToServer = true
                    skillModel.listSkills.add(skillModelDetail)
                }
            }
        }
    }

    /**
     * Queries master data for the text and passes any response to the observers; errors are
     * swallowed, so observers get nothing and progress is left unchanged.
     */
    private fun fetchMasterData(query: String?) {
        val msApplication = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).enableTracking()
        val subscription = msApplication.getApiService(AppConfig.searchBaseUrl)
            .getMasterDataItem("SKILL", query)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("Response", it.toString())
                setChanged()
                notifyObservers(it)
            }, {
                // errors are ignored
            })
        disposables?.add(subscription)
    }

    /**
     * Replaces the working list with the chips on screen. SkillModelDetail chips keep their sent
     * flag, while other chips become new details built from their title alone and are posted on
     * the next save.
     */
    fun updateSelectedSkills(selectedChips: List<com.tylersuehr.chips.Chip>) {
        skillModel.listSkills.clear()
        selectedChips.forEach { chip ->
            if (chip is SkillModelDetail) {
                skillModel.listSkills.add(chip)
            } else {
                val skillModelDetail = SkillModelDetail(chip.title)
                skillModel.listSkills.add(skillModelDetail)
            }
        }
    }

    /**
     * Nothing is sent unless the count is valid. With collected ids the follow call runs first and
     * then saves; otherwise it saves directly.
     */
    fun onSaveClicked(view: View) {
        if (isSkillCountValid()) {
            if (selectedSkillIds.isNullOrEmpty()) {
                saveSkills()
            } else {
                followSelectedSkills()
            }
        }
    }

    /**
     * Shows progress, records the "Remind me later" click and tracks engagement with an empty
     * new-value model before scheduling.
     */
    fun onRemindLaterClicked(view: View) {
        progressVisibility.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(context, data.text, "Remind me later")
        AnalyticsTrackingUtils.getInstance(context).sendEngagementTrack(
            context,
            0,
            1,
            "SKILL",
            NewEngagementValueModel(),
            toOldEngagementModel(data),
            DashboardCardManager.elapsedSeconds(startTime)
        )
        // Passes the card text and type; only success sends the reminder analytics, but both
        // outcomes hide progress, open the card and finish the Activity.
        ProfileVerificationHelper.scheduleReminder(
            context,
            object : ReminderCallback {
                override fun onSuccess(o: Any?) {
                    progressVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(context).sendEvent(
                        "RemindMeLaterUpdateSkill",
                        TrackingConstants.eventProperties(
                            "USER_ENGAGMENT_SKILL_SCREEN"
                        )
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(
                        TrackingConstants.PageTitles.skillsPage(),
                        false,
                        TrackingConstants.Sources.profileRemindSource(), true
                    )
                    DashboardCardManager.openCard(context, data.text)
                    (context as Activity).finish()
                }

                override fun onError(e1: Throwable?) {
                    progressVisibility.set(View.GONE)
                    DashboardCardManager.openCard(context, data.text)
                    (context as Activity).finish()
                }
            },
            data.text, data.type
        )
    }

    /**
     * Whitespace-only input such as "  " sends no request. Each other change starts a new
     * master-data request without cancelling the previous one.
     */
    fun onSearchTextChanged(charSequence: CharSequence) {
        val searchText = charSequence.toString().trim()
        if (searchText.isBlank()) return
        fetchMasterData(searchText)
    }

    /**
     * Both bounds are checked independently: 0 skills or more than 50 shows a toast and returns
     * false, while exactly 50 is valid.
     */
    fun isSkillCountValid(): Boolean {
        var valid = true
        val size = skillModel.listSkills.size
        if (size == 0) {
            showToastResource(
                context,
                R.string.please_select_at_least_one_skill,
                false,
                AlertStatus.FAIL
            )
            valid = false
        }
        if (size > 50) {
            showToastResource(context, R.string.max_50_skills_can_be_added, false, AlertStatus.FAIL)
            valid = false
        }
        return valid
    }

    /**
     * Returns at once when nothing is selected, so suggestions need at least one chip. The empty
     * category is left out of the URL.
     */
    fun searchSuggestions(keyword: String, selectedSkills: List<SkillModelDetail>?) {
        if (selectedSkills.isNullOrEmpty()) return
        // Disposing the previous request keeps an older, slower response from notifying the
        // observers after a newer search.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) searchDisposable!!.dispose()
        val msApplication = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).enableTracking()
        searchDisposable = msApplication.getApiService(AppConfig.searchBaseUrl)
            .fetchSuggestedTagsByUrl(buildSuggestedKeywordsUrl("SKILL", keyword, "", selectedSkills))
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("Response", it.toString())
                setChanged()
                notifyObservers(it)
            }, {
                // A failed suggestion request hides the skills panel instead of showing an error.
                skillsVisibility.set(View.GONE)
            })
        // The search is also put in the shared container so that clearDisposables cancels it too.
        if (searchDisposable != null) {
            disposables?.add(searchDisposable!!)
        }
    }
}
