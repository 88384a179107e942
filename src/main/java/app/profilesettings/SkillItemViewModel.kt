/*
 * Backs one skill chip in a list of skills: it shows the skill text and deletes that skill on the
 * server when its delete button is tapped. The list owner shares items, the adapter, the progress
 * field and the listener with this class. A successful delete edits items in place, notifies the
 * listener and the adapter, and posts EventBus events for profile progress and for an emptied
 * list.
 */
package app.profilesettings

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import ei.SkillChipAdapter2
import app.config2.SessionStore.AlertStatus
import app.evvovia.SkillSelectionListener
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.userProfileReq.Skills
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import org.greenrobot.eventbus.EventBus

class SkillItemViewModel(
    val context: Context,
    private val skill: Skills?,
    private val viewModel: Observable,
    private val blockChipAdapter: SkillChipAdapter2,
    val items: MutableList<Skills>,
    val position: Int,
    val progressVis: ObservableInt,
    val skillListener: SkillSelectionListener?
) : Observable() {

    private val disposables = CompositeDisposable()

    /**
     * Gives "" when the skill, its inner skill or its text is null or empty.
     */
    val skillText: String
        get() = skill?.skill?.let {
            it.text.takeIf { text -> text.isNullOrEmpty().not() }
                ?: ""
        } ?: ""

    fun getAdapter(): SkillChipAdapter2 {
        return blockChipAdapter
    }

    /**
     * Reports a field-level change for "KEY_SKILLS" against the seeker id stored in preferences
     * under "profile-id", which reads as "" when unset.
     */
    private fun requestSkillsUpdate() {
        val updatedKeys = mutableListOf<String>()
        updatedKeys.add("KEY_SKILLS")
        if (updatedKeys.size <= 0) return
        val seekerId = MonsterPreferences.getInstance(context).getStringWithDefault(
            "profile-id",
            ""
        )
        AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(
            context,
            seekerId.parseLongSafe(),
            updatedKeys
        )
    }

    fun deleteSkill() {
        val skillId = skill?.id
        // A missing or zero id returns silently, with no request and no message.
        if (skillId == null || skillId == 0L) return

        if (context.isNetworkConnected().not()) {
            context.showToastResource(
                errorRes = R.string.pls_check_your_internet_connection,
                isLong = false,
                isSuccess = AlertStatus.FAIL
            )
            return
        }
        // progressVis belongs to the list owner, so this shows the shared progress indicator.
        progressVis.set(View.VISIBLE)
        val requestParams = JsonObject()
        // The id is sent as a string; for example, 42 becomes {"id": "42"}.
        requestParams.addProperty("id", skillId.toString())
        val app = (MSApplication()).getAppFrom(context)
        val observable = app.getApiService()
            .deleteSkills(requestParams)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        val filterDisposable = observable
            .subscribe(
                { response ->
                    requestSkillsUpdate()
                    // A toast appears only when the server returns a non-empty message.
                    response.successMessage
                        .takeIf { message -> message.isNullOrEmpty().not() }
                        ?.let { message ->
                            context.showToastMessage(message, isLong = false, isSuccess = AlertStatus.SUCCESS)
                        }
                    // Matching by id, not by position: with item ids [5, 7, 9], deleting 7 finds
                    // index 1 and leaves [5, 9].
                    val index = items.indexOfFirst { it.id == skillId }
                    if (index >= 0) {
                        // The listener is called before removal, so it still sees the deleted
                        // skill at its old index.
                        skillListener?.onSkillChanged(index, items[index])
                    }
                    // The index is looked up when the response arrives. Removing this item shifts later items
                    // down by one, and notifyDataSetChanged redraws the whole list.
                    if (index >= 0) items.removeAt(index)
                    blockChipAdapter.notifyDataSetChanged()
                    progressVis.set(View.GONE)
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)

                    if (items.size == 0) {
                        // EmptyEvent(View.GONE) is posted only when this delete leaves the list
                        // empty.
                        EventBus.getDefault().post(EmptyEvent(View.GONE))
                    }
                    // ProfileProgressUpdateEvent(-1) is posted after every successful delete.
                    EventBus.getDefault().post(ProfileProgressUpdateEvent(-1))
                },
                { throwable ->
                    progressVis.set(View.GONE)
                    // On failure the progress indicator is hidden, and items and the adapter stay
                    // unchanged.
                    context.handleApiError(throwable)
                }
            )
        CompositeDisposable().add(filterDisposable)
    }

    /**
     * The two analytics calls run before deleteSkill, so they are recorded even when the delete
     * returns early because the id is missing or the device is offline.
     */
    fun onDeleteClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
            "profile_screen",
            "skills",
            "delete"
        )
        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "DeleteSkills",
            AnalyticsHelper.EventBuilder.buildParams("PROFILE_SCREEN")
        )
        deleteSkill()
    }
}
