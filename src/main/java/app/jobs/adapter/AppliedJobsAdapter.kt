/*
 * Feeds a RecyclerView with applied-job cards. The rows live in the caller's own mutable list, and
 * rows are added, removed or replaced with the matching RecyclerView notify calls. While
 * showLoading is set, the last row uses the loading layout: showLoadingFooter appends a
 * placeholder Job marked with kiwiJobId "-1" for that row, and removeLoadingFooter takes it off
 * again. Binding builds a fresh JobCardViewModel2 for each row, after first copying viewed state
 * from HomeActivity.notificationIds into the Job.
 */
package app.jobs.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.JobCardViewModel2
import com.valnenia.seeker.views.R
import app.databinding.ProfileHeaderBinding
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity

class AppliedJobsAdapter(val context: Context,var items:MutableList<Job>) : BindingRecyclerAdapter(){

    /**
     * Reassigned on every bind, so it holds the view model of the most recently bound row, not of
     * any fixed row.
     */
    lateinit var viewModel: JobCardViewModel2
    private var showLoading:Boolean = false
    private var binding: ViewDataBinding? = null

    override fun getLayoutIdForPosition(position: Int) :Int {
        // Only the last position is checked. With 5 jobs plus the placeholder (size 6) and
        // showLoading true, position 5 gets the loading layout and positions 0 to 4 get the card
        // layout.
        return if (position == items.size - 1 && showLoading) {
            R.layout.row_item_loading_recycler
        } else
            R.layout.item_applied_jobs
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Holders whose binding is not ProfileHeaderBinding, such as the loading row, get no view
        // model, and null is returned.
        return if (binding is  ProfileHeaderBinding){
            (binding as ProfileHeaderBinding).let {
                if(HomeActivity.notificationIds.contains(items[position].jobId)) {
                    // This changes the shared Job object itself, so the flag stays set in the
                    // caller's list after binding.
                    items[position].isViewed ="true"
                }
                viewModel = JobCardViewModel2(context, items[position], position)
                it.setViewModel(viewModel)
                // Rows whose microsite URL is null or empty get the grey text attribute; all
                // others get the accent color.
                if(items[position].micrositeUrl.isNullOrEmpty()){
                    it.tvText.setTextColor(getThemeAttrData(context, R.attr.lightGreyText))
                }else{
                    it.tvText.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))
                }
                viewModel
            }
        } else {
            null
        }
    }


    fun addJob(item: Job) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addJobs(jobList: List<Job>?) {
        if (jobList != null && jobList.isNotEmpty()) for (job in jobList) addJob(job)
    }

    fun showLoadingFooter() {
        showLoading = true
        val job = Job()
        job.kiwiJobId = "-1"
        addJob(job)
    }

    fun removeJob(item: Job) {
        // indexOf finds the first item equal to the argument; if there is none, nothing is removed
        // or notified.
        val currentPosition = items.indexOf(item)
        if (currentPosition > -1) {
            items.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
        }
    }

    fun removeLoadingFooter() {
        showLoading = false
        if (items.isEmpty()) return
        val job = items[(items.size - 1)]
        // The placeholder is removed only while it is still the last item, so this must run before
        // the next page of jobs is appended.
        if (job.kiwiJobId.equals("-1", false)) {
            removeJob(job)
        }
    }


    /**
     * A null list leaves the current rows untouched, and showLoading is not reset here.
     */
    fun replaceJobs(jobList: MutableList<Job>?) {
        jobList?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }
}
