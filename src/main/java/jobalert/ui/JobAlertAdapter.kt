/*
 * Shows job alerts as RecyclerView rows, filling keywords, experience, locations and an update
 * date, and wiring the row, edit, delete and optional radio taps. setJobAlerts replaces the list
 * and redraws it, while setRadioVisible only stores a flag that the next bind reads. Radio state
 * is kept in selectedRadio and selectedAlert, shared by all rows. The constructor's FieldListener
 * reaches both the radio and the delete sheet through selectionListener.
 */
package jobalert.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.fragments.JobAlertFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.formatExperience
import com.valnenia.seeker.views.utils.joinFunctions
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.CreateJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import java.text.SimpleDateFormat
import app.callback.FieldListener
import app.databinding.JobAlertItemBinding

/**
 * The delete handler casts context to ManageJobAlertActivity, so the adapter expects that activity
 * as its context.
 */
class JobAlertAdapter(private val context: Context, private val onAdapterItemClick: FieldListener) :
    RecyclerView.Adapter<JobAlertAdapter.ViewHolder>() {

    private var radioVisible: Boolean = false
    private var jobAlerts: List<JobAlertInfo> = ArrayList()
    private var selectedRadio: ImageView? = null
    private var selectedAlert: JobAlertInfo? = null
    private var selectionListener: FieldListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JobAlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Copied on every holder creation, so selectionListener is set before any radio or delete
        // click in a bound row can fire.
        selectionListener = onAdapterItemClick
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keywords are joined with ", ", so ["Java", "Kotlin"] shows "Java, Kotlin". An empty list
        // clears the text so a recycled row does not keep the previous alert's keywords.
        val keywords: List<String?> = jobAlerts.get(position).keywords
        if (!keywords.isEmpty()) {
            holder.binding.keywords.setText(keywords.joinToString(", "))
        }
        else {
            holder.binding.keywords.setText("")
        }

        // The click handlers read jobAlerts at the position captured when the row was bound. The
        // event name replaces spaces in the alert name with underscores, so "Remote Java" becomes
        // "Remote_Java", and a null or empty name gives "".
        holder.binding.root.setOnClickListener(View.OnClickListener {
            AnalyticsTrackingUtils.getInstance(context)
                .trackEvent(
                    "View_Alert_Jobs",
                    TrackingConstants.buildEventName(
                        (if (jobAlerts.get(position).name.isNullOrEmpty()) ""
                        else jobAlerts.get(position).name!!.replace(" ", "_")
                        ),
                        "Manage_Job_Alert"
                    )
                )
            AnalyticsTrackingUtils.getInstance(context).trackJobAlertClick(jobAlerts.get(position))
            GenericJobListActivity.startWithJobAlert(context, jobAlerts.get(position), "", 0L, "MANAGE_VIEW_JOB_SCREEN", "MANAGE_JOB_ALERT_SCREEN", "JOBS_ALERT_SECTION", "")
        })

        // A null or empty formatExperience result shows "NA".
        val experience: CharSequence? = formatExperience(jobAlerts.get(position).experience)
        if (experience.isNullOrEmpty()) {
            holder.binding.experience.setText("NA")
        }
        else {
            holder.binding.experience.setText(formatExperience(jobAlerts.get(position).experience))
        }

        val sourceList = jobAlerts.get(position).locations

        // Locations are joined and turned into styled text. An empty result shows "NA".
        val jobLocations = joinFunctions(sourceList)
        val sp = toSpanned(jobLocations)
        if (sp.isNullOrEmpty()) {
            holder.binding.locations.setText("NA")
        }
        else {
            holder.binding.locations.setText(toSpanned(joinFunctions(jobAlerts.get(position).locations)))
        }

        // The icon is chosen by identity (===) against selectedAlert, so after setJobAlerts an
        // equal but different alert object draws as off.
        if (radioVisible) {
            holder.binding.radio.visibility = View.VISIBLE
            holder.binding.radio.setBackgroundResource(
                if (jobAlerts.get(position) === selectedAlert) R.drawable.ic_radio_on else R.drawable.ic_radio_off
            )
            // Only one radio is shown as selected at a time
            holder.binding.radio.setOnClickListener(View.OnClickListener {
                // Turns off the previously tapped radio view, reports "replace" with this alert,
                // and records the new view and alert. notifyDataSetChanged then rebinds every row
                // so each icon follows selectedAlert.
                if (selectedRadio != null) {
                    selectedRadio!!.setBackgroundResource(R.drawable.ic_radio_off)
                }
                selectionListener?.onFieldSet("replace", jobAlerts.get(position))
                holder.binding.radio.setBackgroundResource(R.drawable.ic_radio_on)
                selectedRadio = holder.binding.radio
                selectedAlert = jobAlerts.get(position)
                notifyDataSetChanged()
            })
        }
        else {
            // Hidden rather than invisible, so the row collapses the radio's space when radio mode
            // is off.
            holder.binding.radio.visibility = View.GONE
        }

        // Formats day/month/year with the month unpadded, and creates a new SimpleDateFormat on
        // each bind.
        holder.binding.updatedOn.setText("Updated On " + SimpleDateFormat("dd/M/yyyy").format(jobAlerts.get(position)
                .updatedAt
        ))

        // Logs the edit and opens CreateJobAlertActivity with this row's alert.
        holder.binding.editButton.setOnClickListener(View.OnClickListener {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "ACCOUNT_SCREEN",
                "manage_job_alert",
                "edit"
            )
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "JobAlertEdit",
                TrackingConstants.screenEventName("MANAGE_JOB_ALERT_SCREEN")
            )
            CreateJobAlertActivity.start(
                context,
                jobAlerts.get(position),
                0,
                "job_alert_edit",
                true
            )
        })

        holder.binding.deleteButton.setOnClickListener(View.OnClickListener {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "ACCOUNT_SCREEN",
                "manage_job_alert",
                "delete"
            )

            // Opens the JobAlertFragment bottom sheet with the shared listener and this alert, on
            // the activity's fragment manager under the tag "bottomsheet".
            val bottomSheetDialogFragment: DialogFragment = JobAlertFragment.newInstance(
                selectionListener!!,
                jobAlerts.get(position)
            )
            bottomSheetDialogFragment.show(
                (context as ManageJobAlertActivity).getSupportFragmentManager(),
                "bottomsheet"
            )
        })
    }

    override fun getItemCount(): Int {
        return jobAlerts.size
    }

    fun setJobAlerts(items: List<JobAlertInfo>) {
        this.jobAlerts = items
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag. Rows change on the next bind, for example after setJobAlerts or a
     * radio tap triggers notifyDataSetChanged.
     */
    fun setRadioVisible(radioVisible: Boolean) {
        this.radioVisible = radioVisible
    }

    inner class ViewHolder(val binding: JobAlertItemBinding) : RecyclerView.ViewHolder(binding.root)
}
