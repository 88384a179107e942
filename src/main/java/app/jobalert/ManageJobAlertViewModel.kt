/*
 * Keeps the seeker's job alerts in sync with the server and reports each change to the screen.
 * fetchAlertsByJob is the load path: it stores the reply, sets the bound visibilities and sends
 * the reply, STOP_SWIPE_REFRESH, and any alert whose id matches, to observers, in that order.
 * updateAlert reloads after a successful update. deleteAlert and replaceAlert edit the jobAlerts
 * list they were given and report through deleteResult and replaceResult instead. addAlert and the
 * submit button both enforce the MAX_ALERTS limit.
 */
package app.jobalert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.SessionStore
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.jobalert.JobAlertRes
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showStatusMessage
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.CreateJobAlertActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * The manage job alerts screen's list: loads the seeker's alerts, adds, updates, deletes and
 * replaces them. Observers get the JobAlertRes of each load, STOP_SWIPE_REFRESH, and the alert
 * whose id is jobId, to open it for editing.
 */
class ManageJobAlertViewModel(
    private val context: Context,
    private val isReplace: Boolean,
    private val jobAlerts: MutableList<JobAlertInfo>,
    private val jobId: String
) : Observable() {

    val listVisibility = ObservableInt(View.GONE)
    /**
     * The handle appears only in replace mode and is fixed at construction.
     */
    val handleVisibility = ObservableInt(if (isReplace) View.VISIBLE else View.GONE)
    val submitVisibility = ObservableInt(View.GONE)
    val retryVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val deleteResult = MutableLiveData<Boolean>()
    val replaceResult = MutableLiveData<Boolean>()
    /**
     * A swipe reloads with the constructor's jobId, so a matching alert is sent to observers
     * again.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { fetchAlertsByJob(jobId) }

    private val disposables = CompositeDisposable()

    /**
     * Passes the constructor's jobId, so the first load can open that alert for editing.
     */
    fun fetchAlerts() = fetchAlertsByJob(jobId)

    /**
     * The jobId parameter shadows the field. fetchAlerts and the refresh listener pass the field,
     * and updateAlert passes an empty string.
     */
    fun fetchAlertsByJob(jobId: String) {
        val app = MSApplication().getAppFrom(context)
        disposables.add(app.getApiService().getJobAlerts()
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                progressVisibility.set(View.GONE)
                // The whole reply is saved as JSON, replacing the previous copy.
                MonsterPreferences.getInstance(context).storeString("manange_jb_alerts_data", Gson().toJson(res))
                listVisibility.set(View.VISIBLE)
                // For example, with 5 alerts the button hides unless isReplace is set; with 4 it
                // shows.
                submitVisibility.set(if (isReplace || res.data.size < MAX_ALERTS) View.VISIBLE else View.GONE)
                notifyEvent(res)
                notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                // An empty jobId matches nothing, so no alert is opened after an update reload.
                res.data.firstOrNull { jobId.isNotEmpty() && it.id == jobId }?.let { notifyEvent(it) }
            }, {
                progressVisibility.set(View.GONE)
                retryVisibility.set(View.VISIBLE)
                // The swipe indicator stops on failure as well, and retryVisibility offers a new
                // attempt.
                notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                handleApiError(context, it)
            }))
    }

    /** Opens the create screen, unless the seeker already has the most alerts allowed. */
    fun addAlert() {
        // The count comes from the jobAlerts list passed in, which deleteAlert and replaceAlert
        // shrink, not from the last reply.
        if (jobAlerts.size >= MAX_ALERTS) {
            showStatusMessage(context, SessionStore.AlertStatus.TOO_MANY_ALERTS_MANAGE_SCREEN,
                "You can create up to $MAX_ALERTS job alerts")
            return
        }
        CreateJobAlertActivity.start(context, null, jobAlerts.size, "job_alert_add")
    }

    fun updateAlert(info: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        progressVisibility.set(View.VISIBLE)
        // On success the list reloads with an empty id; the spinner is hidden by that reload's
        // callbacks.
        disposables.add(app.getApiService().updateJobAlert(info)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchAlertsByJob("") }, {
                progressVisibility.set(View.GONE)
                handleApiError(context, it)
            }))
    }

    fun deleteAlert(info: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        progressVisibility.set(View.VISIBLE)
        // A null id is sent as an empty string.
        disposables.add(app.getApiService().deleteJobAlert(info.id.orEmpty())
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the local list changes, and the screen learns of it through deleteResult.
                jobAlerts.removeAll { it.id == info.id }
                deleteResult.setValue(true)
            }, {
                progressVisibility.set(View.GONE)
                handleApiError(context, it)
            }))
    }

    /** Deletes the alert with the given id, then creates the new alert in its place. */
    fun replaceAlert(id: String, newAlert: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        progressVisibility.set(View.VISIBLE)
        // This clears the id on the caller's object, so the alert is sent to createJobAlert
        // without one.
        newAlert.id = null
        // The create call runs only after the delete succeeds. If the delete fails, nothing is
        // created. If the create fails, the old alert is already gone and replaceResult is false.
        disposables.add(app.getApiService().deleteJobAlert(id)
            .flatMap { app.getApiService().createJobAlert(newAlert) }
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                jobAlerts.removeAll { it.id == id }
                replaceResult.setValue(true)
            }, {
                progressVisibility.set(View.GONE)
                replaceResult.setValue(false)
                handleApiError(context, it)
            }))
    }

    /** A saved alert is handed on to whoever opened this screen for a result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK is passed on with its data, whatever the request code; the context must be
        // an Activity.
        if (resultCode == Activity.RESULT_OK) (context as Activity).setResult(Activity.RESULT_OK, data)
    }

    fun dispose() = disposables.dispose()

    private fun notifyEvent(event: Any) {
        setChanged()
        notifyObservers(event)
    }

    companion object {
        /**
         * The limit is shared by addAlert and the submit-button check in fetchAlertsByJob.
         */
        private const val MAX_ALERTS = 5
    }
}
