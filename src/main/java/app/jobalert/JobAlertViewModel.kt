/*
 * Turns one JobAlertInfo into display text for data binding and handles the card's click actions.
 * Getters recompute their text on every read. Lists are flattened from their toString form, and
 * experience, salary and locations go through shared formatters. A manage click logs an analytics
 * event and then opens the job list activity. View and edit clicks post a JobAlertEvent on the
 * default EventBus, so subscribers must tell them apart by the constructor argument. Only the
 * secondary constructor sets the lateinit fields, and any getter or click on an instance made with
 * the empty constructor throws UninitializedPropertyAccessException.
 */
package app.jobalert

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.model.jobalert.JobAlertEvent
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.formatExperience
import com.valnenia.seeker.views.utils.formatSalary
import com.valnenia.seeker.views.utils.joinFunctions
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import java.util.Observable

class JobAlertViewModel():  Observable() {

    private lateinit  var jobAlertInfo  : JobAlertInfo
    private lateinit  var  context: Context

    lateinit var visibility: ObservableInt
        private set
    /**
     * Starts as View.GONE, so the expandable section is hidden until something sets a new value on
     * this observable.
     */
    var expanded = ObservableInt(View.GONE)
        private set

    constructor(jobAlertInfo: JobAlertInfo,ctx: Context?) : this() {
        this.jobAlertInfo = jobAlertInfo
        // A null ctx throws NullPointerException here, so the caller must always pass a context.
        this.context = ctx!!
    }

    val experienceText: String
        get() = formatExperience(jobAlertInfo.experience)

    val functionsText: String
        get() = if (jobAlertInfo.functions != null) jobAlertInfo.functions.toString()
            .replace("[", "")
            .replace("]", "") else ""

    val industriesText: String
        get() = if (jobAlertInfo.industries != null) jobAlertInfo.industries.toString()
            .replace("[", "")
            .replace("]", "") else ""

    val keywordsText: String
        get() = if (jobAlertInfo.keywords != null) jobAlertInfo.keywords.toString()
            .replace("[", "")
            .replace("]", "") else ""

    val locationsSpanned: Spanned
        get() = toSpanned(joinFunctions(jobAlertInfo.locations))

    val rolesText: String
        get() = if (jobAlertInfo.roles != null) jobAlertInfo.roles.toString()
            .replace("[", "")
            .replace("]", "") else ""

    val salaryText: String
        get() = formatSalary(jobAlertInfo.salary)

    val jobName: String
        get() {
            val name = jobAlertInfo.name
            // Both null and empty names become "", so bound views never receive null.
            return if (name.isNullOrEmpty()) "" else name
        }

    /**
     * Tracking runs before navigation, and the alert name is sent with spaces turned into
     * underscores, so "Java Dev" is sent as "Java_Dev" and a null or empty name as "".
     */
    fun onManageClick(view: View) {
        // App tracking - View jobs from Job Alerts Section / Manage Job Alert Screen
        AnalyticsTrackingUtils.getInstance(context).trackAttributedEvent(
            "View_Alert_Jobs",
            TrackingConstants.getJobAlertAttributes(
                if (jobAlertInfo.name.isNullOrEmpty()) "" else jobAlertInfo.name!!.replace(" ", "_"),
                "Manage_Job_Alert"
            )
        )

        GenericJobListActivity.startWithJobAlert(
            context,
            jobAlertInfo,
            "",
            0L,
            "MANAGE_VIEW_JOB_SCREEN",
            "MANAGE_JOB_ALERT_SCREEN",
            "JOBS_ALERT_SECTION",
            ""
        )
    }

    fun onViewClick(view: View) {
        // Only this event carries the clicked view.
        val event = JobAlertEvent(2)
        event.view = view
        event.info = jobAlertInfo
        EventBus.getDefault().post(event)
    }

    fun onEditClick(view: View) {
        // Unlike the view event, no view is attached, so subscribers get only the alert info.
        val event = JobAlertEvent(1)
        event.info = jobAlertInfo
        EventBus.getDefault().post(event)
    }
}
