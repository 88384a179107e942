/*
 * Shows recommended-job cards in a RecyclerView, keeping the rows in the caller's list. Before
 * each bind, the Job's applied, viewed and saved flags are overwritten from HomeActivity's shared
 * stores, and then a JobCardViewModel is built that also receives this adapter. Saved state is
 * held as the strings "true" and "false": toggleSaved flips it in place and redraws one row. A
 * placeholder Job with kiwiJobId "-1" stands behind the loading row while showLoading is set.
 */
package app.jobs.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.JobCardViewModel
import com.valnenia.seeker.views.R
import app.databinding.DashboardBinding
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity

class JobForYouAdapter(val context: Context,var items:MutableList<Job>) : BindingRecyclerAdapter(){

    /**
     * Reassigned on every bind, so it always points at the last row that was bound.
     */
    lateinit var viewModel: JobCardViewModel
    private var binding: ViewDataBinding? = null
    private var showLoading:Boolean = false
    override fun getLayoutIdForPosition(position: Int): Int {
        // The loading layout applies only to the last position while showLoading is true; every
        // other position uses the card layout.
        return if (position == items.size - 1 && showLoading) {
            R.layout.row_item_loading_recycler
        } else
            R.layout.item_job_for_you
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Any other binding, such as the loading row, returns null.
        return if (binding is DashboardBinding){
            (binding as DashboardBinding).let {
                // These checks only ever set flags from HomeActivity's stores. A job missing from
                // the applied ids or notification ids keeps whatever isApplied or isViewed value
                // it already had.
                if(HomeActivity.getJobIds().contains(items[position].jobId)) {
                    items[position].isApplied ="true"
                }
                if(HomeActivity.notificationIds.contains(items[position].jobId)) {
                    items[position].isViewed ="true"
                }
                if(HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)){
                    // The map's Boolean decides the value: an entry of false writes "false" even
                    // if the Job arrived saved, while jobs absent from the map keep their own
                    // value.
                    items[position].isSaved= if(HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "true" else "false"
                }
                // Passing this adapter gives the view model access to the public list methods,
                // such as toggleSaved and removeJob.
                viewModel = JobCardViewModel(context, items[position], position,this)
                it.setViewModel(viewModel)



                // A null or empty microsite URL gives grey subtitle text; any other URL gives the
                // accent color.
                if(items[position].micrositeUrl.isNullOrEmpty()){
                    it.subtitleText.setTextColor(getThemeAttrData(context, R.attr.lightGreyText))
                }else{
                    it.subtitleText.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))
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
        // A null or empty list adds nothing; each job gets its own insert notification.
        if (jobList != null && jobList.isNotEmpty()) for (job in jobList) addJob(job)
    }

    fun showLoadingFooter() {
        showLoading = true
        val job = Job()
        job.kiwiJobId = "-1"
        addJob(job)
    }


    /**
     * Flips isSaved for the first equal item and refreshes only that row. For example, "TRUE"
     * reads as saved and becomes "false". A null job, or one not in the list, changes nothing.
     */
    fun toggleSaved(job: Job?) {
        if (job != null) {
            val isSaved = isJobSaved(job)
            if (isSaved) {
                val index = items.indexOf(job)
                if (index >= 0) {
                    items[index].isSaved = "false"
                    notifyItemChanged(index)
                }
            } else {
                val index = items.indexOf(job)
                if (index >= 0) {
                    items[index].isSaved = "true"
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun isJobSaved(info: Job): Boolean {
        // The comparison ignores case, so "True" and "TRUE" both count as saved.
        return  info.isSaved.equals("true", true)
    }


    fun removeJob(item: Job) {
        val  currentPosition= items.indexOf(item)
        if (currentPosition > -1) {
            items.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
        }
    }

    fun removeLoadingFooter() {
        showLoading=false
        // Returns early on an empty list so that the last-index lookup cannot go to -1.
        if (items.isEmpty()) return
        val job = items[(items.size - 1)]
        // The placeholder is taken out only if it is still the last item.
        if (job.kiwiJobId.equals(
                "-1",
                false
            )
        ) {
            removeJob(job)
        }
    }


    /**
     * A null list is ignored; otherwise all rows are replaced and fully redrawn.
     */
    fun replaceJobs(jobList: MutableList<Job>?) {
        jobList?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }
    fun toggleAllSaved() {
        val selectedSavedList:ArrayList<Job> = ArrayList()
        for(job in selectedSavedList){
            toggleSaved(job)
        }
    }
}
