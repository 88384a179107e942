/*
 * Feeds a recycler list of recruiter records and binds each shown row to a new
 * RecruiterFollowItem. The records are kept in the list passed to the constructor, so every add,
 * remove or clear also changes the caller's list. Each change sends the matching RecyclerView
 * notification. A loading row is a record whose kiwiJobId is "-1": addPlaceholder appends one, and
 * removePlaceholder takes it off only from the end.
 */
package app.recruiter.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.ActionButtonBinding as ItemConsideredRecruiterBinding
import app.recruiter2.RecruiterFollowItem
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData

class ConsideredRecruiterAdapter(
    private val mContext: Context,
    private val items: MutableList<RecruiterViewedData>
) : BindingRecyclerAdapter() {

    private var binding: ViewDataBinding? = null
    private var hasPlaceholder: Boolean = false
    /**
     * Holds the presenter of the most recently bound row, not that of any fixed row.
     */
    lateinit var viewModel: RecruiterFollowItem

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_considered_recruiter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // A holder with any other binding type gets no item, and null is returned.
        return when (binding) {
            is ItemConsideredRecruiterBinding -> {
                viewModel = RecruiterFollowItem(mContext, items[position], position)
                (binding as ItemConsideredRecruiterBinding).setItem(viewModel)
                viewModel
            }
            else -> {
                null
            }
        }
    }

    fun addItem(item: RecruiterViewedData) {
        this.items.add(item)
        // The new item is always last, e.g. adding to three items inserts at index 3.
        notifyItemInserted(this.items.size - 1)
    }

    fun addItems(courses: List<RecruiterViewedData>?) {
        // Null or empty input does nothing; otherwise items are added one by one, each with its
        // own insert notification.
        if (null != courses && courses.isNotEmpty()) {
            for (course in courses) {
                addItem(course)
            }
        }
    }

    fun addPlaceholder() {
        this.hasPlaceholder = true
        // A job id of "-1" marks the placeholder row
        val progress = RecruiterViewedData().apply {
            kiwiJobId = "-1"
        }
        addItem(progress)
    }

    fun removeItem(item: RecruiterViewedData) {
        // indexOf matches with equals, so only the first equal record is removed, and a record not
        // in the list is ignored.
        val position = this.items.indexOf(item)
        if (position > -1) {
            this.items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Checks only the last row, so the placeholder must still be last. An empty list changes
     * nothing.
     */
    fun removePlaceholder() {
        this.hasPlaceholder = false
        if (items.isEmpty()) return
        (items.size - 1).let { index ->
            val data = items[index]
            // A last row with any other id is left in place.
            if (data.kiwiJobId.equals("-1", false)) {
                removeItem(data)
            }
        }
    }

    fun setItems(items: List<RecruiterViewedData>?) {
        // A null argument keeps the current rows; otherwise the contents are replaced and the
        // whole list is redrawn.
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
