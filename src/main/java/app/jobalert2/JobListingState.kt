/*
 * Holds a job list, one selected job with its list position, a context and a list adapter in a
 * java.util.Observable subclass.
 */
package app.jobalert2

import android.content.Context
import activitybase.BindingRecyclerAdapter
import com.valnenia.seeker.views.model.common.jobinfo.Job
import java.util.Observable

class JobListingState
    (
    context: Context,
    items: List<Job>,
    job: Job,
    pos: Int,
    jobListingAdapter: BindingRecyclerAdapter
) : Observable() {
    private var items: List<Job>
    private var job: Job
    private var position: Int
    private val context: Context

    private val jobListingAdapter: BindingRecyclerAdapter


    // The constructor only copies its arguments into private fields.
    init {
        this.items = items
        this.job = job
        this.position = pos
        this.context = context
        this.jobListingAdapter = jobListingAdapter
    }
}
