/*
 * Checks a skill name and the network, then posts the trimmed name as a one-item skill list on the
 * application's scheduler and handles the reply on the main thread. progressVisibility is shown
 * only while the request runs. On success the screen reports one added skill, passes the combined
 * weightage to APOPHandler when isFromApop is set, and finishes the hosting Activity. On failure
 * the screen stays open and handleApiError reports the error. release() disposes any pending
 * request.
 */
package app.galbevia

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.skill.SkillModelReq
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * View model of the IT-skill form (activity_galbevia). The skill is saved through the profile's
 * IT-skills endpoint; in the pending-actions flow the next action opens, otherwise the screen
 * closes.
 */
class TelviDexViewModel(
    private val context: Context,
    private val isFromApop: Boolean,
    private val currentWeightage: Int,
    private val totalWeightage: Int
) {

    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Nullable because release() sets it to null; after that, the ?. call at the end of saveSkill
     * skips adding new subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun saveSkill(name: String) {
        // A blank or whitespace-only name fails here with no request, so the trim below never
        // produces an empty skill.
        if (name.isBlank()) {
            showToastResource(context, R.string.error_key_skill, false, SessionStore.AlertStatus.FAIL)
            return
        }
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)
        // The request model gets a null first argument and the trimmed name, wrapped in a
        // single-element list.
        application.getApiService()
            .createSkillsAndGalbeVia(listOf(SkillModelPost(SkillModelReq(null, name.trim()))))
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                // The count is the literal "1" because each call sends exactly one skill.
                showToastMessage(context, context.getString(R.string.you_have_added_it_skills, "1"), false, SessionStore.AlertStatus.SUCCESS)
                HomeActivity.setBusy(true)
                if (isFromApop) {
                    // The next action gets both weightages added, e.g. 20 already earned plus 10
                    // for this skill gives 30.
                    APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                }
                (context as Activity).finish()
            }, {
                // Hides the spinner before the error is shown, so the form can be edited and
                // submitted again.
                progressVisibility.set(View.GONE)
                handleApiError(context, it)
            }).let {
                disposables?.add(it)
            }
    }

    /**
     * Disposing cancels an in-flight save, so neither callback runs after the screen is gone.
     */
    fun release() {
        disposables?.dispose()
        disposables = null
    }
}
