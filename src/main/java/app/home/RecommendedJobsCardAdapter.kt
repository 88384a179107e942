package app.home

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.jobapply.JobApplyHelper
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job

/**
 * Cards of the recommended-jobs stack (item_recommended_jobs_swipe). RecommendedJobsCardViewModel
 * dismisses the top card on a left swipe and saves its job on a right swipe; either way the card
 * leaves the stack.
 */
class RecommendedJobsCardAdapter(
    private val context: Context,
    private val jobs: MutableList<Job>
) : BindingRecyclerAdapter() {

    private val saveHelper = JobApplyHelper(context)

    override fun getLayoutIdForPosition(position: Int) = R.layout.item_recommended_jobs_swipe

    override fun getItemCount() = jobs.size

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? = null

    fun dismiss(position: Int) {
        if (position !in jobs.indices) return
        jobs.removeAt(position)
        notifyItemRemoved(position)
    }

    fun saveJob(position: Int) {
        if (position !in jobs.indices) return
        saveHelper.toggleSaveJob(jobs[position], false, "RECOMMENDED_JOBS")
        dismiss(position)
    }
}
