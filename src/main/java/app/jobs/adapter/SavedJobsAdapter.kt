/*
 * Shows a mutable list of jobs as saved-job rows, with an optional loading row at the end. Before
 * each saved-job row is bound, its viewed and saved flags are refreshed from HomeActivity's
 * notification ids and saved-jobs map, and then a SavedJobItemViewModel is attached. For paging,
 * addLoadingItem appends a placeholder row, addAll appends results, and removeLoadingItem drops
 * the placeholder. removeItem and removeUnsavedJobs post an EmptyEvent when the list becomes
 * empty.
 */
package app.jobs.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.SavedJobItemViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.ProfileDetailBinding
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity

class SavedJobsAdapter(
    private val context: Context,
    private var items: MutableList<Job>
) : BindingRecyclerAdapter() {

    lateinit var viewModel: SavedJobItemViewModel
    private var binding: ViewDataBinding? = null
    private var loading = false

    override fun getLayoutIdForPosition(position: Int): Int {
        // The loading layout is chosen only for the last position while loading is true, which
        // matches the placeholder that addLoadingItem appends.
        return if (position == items.size - 1 && loading) {
            R.layout.row_item_loading_recycler
        } else R.layout.item_saved_jobs
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(bindingViewHolder: BindingViewHolder, position: Int): Any? {
        binding = bindingViewHolder.binding
        if (binding is ProfileDetailBinding) {
            if (HomeActivity.notificationIds.contains(items[position].jobId)) items[position].isViewed = ("true")
            if(HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)){
                // The map's value overrides the job's own saved flag and is stored as the string
                // "true" or "false". Jobs missing from the map keep their current value.
                items[position].isSaved = (if (HomeActivity.getSavedJobsMap()[items[position].jobId] as Boolean) "true" else "false")
            }
            // This field is replaced on every bind, so it holds the view model of the row bound
            // most recently.
            viewModel =
                SavedJobItemViewModel(context, items[position], position, this)
            (binding as ProfileDetailBinding).setItem(viewModel)
            (binding as ProfileDetailBinding ).closeIcon.setImageResource(R.drawable.ic_new_saved)
            // A row with no microsite URL gets grey age text. Any other row gets the accent color.
            if (items[position].micrositeUrl.isNullOrEmpty()){
                (binding as ProfileDetailBinding ). ageText.setTextColor(
                    context.getThemeAttrData(
                        R.attr.lightGreyText)
                )
            }
            else
                (binding as ProfileDetailBinding ). ageText.setTextColor(
                context.getThemeAttrData(
                    com.language.R.attr.colorAccent
                )
            )

            return viewModel
        }
        // Returning null means bindings of other types, such as the loading row, get no item.
        return null
    }

    fun addItem(item: Job) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(jobs: List<Job>?) {
        if (jobs != null) {
            for (job in jobs)
                addItem(job)
        }
    }

    fun addLoadingItem() {
        loading = true
        val entry = Job()
        // The "-1" id is the marker removeLoadingItem checks before removing the last row.
        entry.kiwiJobId = "-1"
        addItem(entry)
    }

    fun removeItem(mJob: Job?) {
        if (mJob != null) {
            val pos = items.indexOf(mJob)
            if (pos >= 0) {
                items.removeAt(pos)
                notifyItemRemoved(pos)
                // Only this path posts EmptyEvent. removeJob never posts it.
                if(items.size==0){
                    EventBus.getDefault().post(EmptyEvent(1))
                }
            }
        }

    }
    fun removeJob(item: Job) {
        val pos = items.indexOf(item)
        if (pos > -1) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }

    }

    /**
     * The last row is removed only if it is the "-1" placeholder.
     */
    fun removeLoadingItem() {
        // The flag is cleared first, so it resets even when the list is empty or the last row is a
        // real job.
        loading = false
        if (items.isEmpty()) return
        val pos = items.size - 1
        val item: Job = items[pos]
        if (item.kiwiJobId.equals("-1", ignoreCase = false)) {
            removeJob(item)
        }

    }

    fun setItems(mItems: List<Job>?) {
        if (mItems != null) {
            items.clear()
            items.addAll(mItems)
            // A null argument leaves the current items untouched.
            notifyDataSetChanged()
        }
    }
    fun removeUnsavedJobs() {
        // Matches are collected before any are removed, so items is never changed while the loop
        // is going over it.
        val unsavedJobs: MutableList<Job> = ArrayList<Job>()
        for (j in items) {
            if (HomeActivity.getSavedJobsMap().containsKey(j.jobId) && !(HomeActivity.getSavedJobsMap()[j.jobId] as Boolean)) unsavedJobs.add(
                j
            )
        }
        for (job in unsavedJobs) {
            removeItem(job)
        }
    }
}
