/*
 * Shows pending applied jobs in a RecyclerView with one row layout. Each row gets an
 * AppliedPendingJobViewModel built from the job, its position, this adapter and the row's rvSkill
 * view. Because the view model receives the adapter, it has access to removeJob. removeJob drops
 * the job from the shared list and posts an event once the list becomes empty.
 */
package app.jobs.adapter

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.AppliedPendingJobViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.ItemAppliedPendingJobsBinding
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.home.events.EmptyEvent

class AppliedPendingJobsAdapter(
    val context: Context,
    var items: MutableList<ApplyJob>


) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_applied_pending_jobs
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {

        // The binding cast is unchecked, so a holder carrying any other binding type throws
        // ClassCastException here.
        val ViewModel: AppliedPendingJobViewModel = AppliedPendingJobViewModel(
            context, items[position], position, this,
            (holder.binding as ItemAppliedPendingJobsBinding).rvSkill
        )
        (holder.binding as ItemAppliedPendingJobsBinding).setViewModel(ViewModel)
        return ViewModel

    }

    fun removeJob(item: ApplyJob) {
        val currentPosition = items.indexOf(item)
        if (currentPosition >= 0) {
            items.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
            // After a removal, every later row shifts down one position. The full refresh makes
            // RecyclerView rebind them, so rows built with their old positions are not kept.
            notifyDataSetChanged()

            // Once the last item is removed, an EmptyEvent(11) is posted on the default
            // EventBus.
            if (items.size == 0) {
                val event = EmptyEvent(11)
                EventBus.getDefault().post(event)
            }
        }
    }


    /**
     * A null list is ignored, and the current rows stay as they are.
     */
    fun replaceJobs(jobList: MutableList<ApplyJob>?) {
        jobList?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }


}
