/*
 * Shows viewed jobs in a RecyclerView with up to three row kinds: a network header for Jobs whose
 * itemViewType is 2, a job card for the rest, and a loading row in last place while showLoading is
 * set. Job cards first copy the applied, viewed and saved flags from HomeActivity's stores, then
 * get a NetworkJobItemViewModel that also receives this adapter. The header gets a
 * FollowNetworkViewModel built from the follower counts that updateCounts keeps. Footer, add,
 * remove, replace and save toggling work on the caller's list.
 */
package app.jobs.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.FollowNetworkViewModel
import app.autoapply.NetworkJobItemViewModel
import com.valnenia.seeker.views.R
import app.databinding.ContentBinding3
import app.databinding.ProfileBinding
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity

class ViewedJobsAdapter(val context: Context,var items:MutableList<Job>) : BindingRecyclerAdapter(){

    /**
     * Both view model fields are reassigned on every bind of their row kind, so each one refers
     * only to the most recently bound row of that kind.
     */
    lateinit var viewModel: NetworkJobItemViewModel
    lateinit var itemItemNetworkHeaderViewModel: FollowNetworkViewModel
    private var showLoading:Boolean = false
    private var binding: ViewDataBinding? = null
    /**
     * Counts are kept as strings and stay "0" until updateCounts receives non-null values.
     */
    private var  followedCompanyCount = "0"
    private var  followedRecruiterCount = "0"
    override fun getLayoutIdForPosition(position: Int): Int {
        // The loading check runs first, so the last position shows the loading layout while
        // showLoading is true, even if its itemViewType is 2. Otherwise, itemViewType 2 selects
        // the header and any other value selects the job card.
        return if (position == items.size - 1 && showLoading) {
            R.layout.row_item_loading_recycler
        } else if (2 == items[position].itemViewType) {
            R.layout.item_network_header
        }else
        R.layout.item_viewed_jobs
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Dispatch is by the binding class the holder carries; the loading row matches neither
        // branch and gets null.
        return if (binding is ProfileBinding){
            (binding as ProfileBinding).let {

                if(HomeActivity.getJobIds().contains(items[position].jobId)) {
                    items[position].isApplied ="true"
                }
                if(HomeActivity.notificationIds.contains(items[position].jobId)) {
                    items[position].isViewed ="true"
                }
                if(HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)){
                    // An entry in the saved map overrides the Job's own isSaved; jobs absent from
                    // the map keep theirs.
                    items[position].isSaved= if(HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "true" else "false"
                }
                viewModel = NetworkJobItemViewModel(context, items[position], position,this)
                it.setViewModel(viewModel)


                if(items[position].micrositeUrl.isNullOrEmpty()){
                    it.mLabelTwo.setTextColor(getThemeAttrData(context, R.attr.lightGreyText))
                }else{
                    it.mLabelTwo.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))
                }
                viewModel
            }
        }else if(binding is ContentBinding3){
            (binding as ContentBinding3).let {
                // Built from the counts current at bind time, so the header shows whatever
                // updateCounts last stored.
                itemItemNetworkHeaderViewModel = FollowNetworkViewModel(context, followedRecruiterCount, followedCompanyCount)
                it.setViewModel(itemItemNetworkHeaderViewModel)

                itemItemNetworkHeaderViewModel
            }
        }
        else {
            null
        }
    }

    fun addJob(item: Job) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addJobs(jobList: List<Job>?) {
        // A null or empty list adds nothing, and each job is inserted with its own notification.
        if (jobList != null && jobList.isNotEmpty()) for (job in jobList) addJob(job)
    }

    fun showLoadingFooter() {
        showLoading = true
        val job = Job()
        job.kiwiJobId = "-1"
        addJob(job)
    }



    /**
     * Flips isSaved between "true" and "false" for the first equal item and redraws only that row.
     * A null job, or one not in the list, is ignored.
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
        // Case is ignored, so "TRUE" also counts as saved.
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
        // The size check avoids reading index -1; the placeholder goes only if it is still last.
        if (items.size!=0){
        val job = items[(items.size - 1)]
        if (job.kiwiJobId.equals(
                "-1",
                false
            )
        ) {
            removeJob(job)
        }
        }
    }

    /**
     * A null response, or a null count field, keeps the previous value; for example, a
     * followedCompanyCount of 12 is stored as "12". No notify call is made here, so the header
     * shows new counts only when it is next bound, such as after replaceJobs.
     */
    fun updateCounts(data: JobsRes?) {
        if (data!=null) {
            if (data.followedCompanyCount != null) {
                followedCompanyCount = data.followedCompanyCount.toString()
            }

            if (data.followedRecruiterCount != null) {
                followedRecruiterCount = data.followedRecruiterCount.toString()
            }
        }
    }

    /**
     * A null list leaves the rows as they are; otherwise the list is replaced and every row is
     * redrawn.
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
    companion object {
    }
}
