/*
 * Feeds a recycler list of recruiter records and binds each shown row to a new
 * RecruiterMessageItem. The records live in the constructor's list, so changes made here are also
 * seen by the caller that passed it. Every mutation sends the matching RecyclerView notification.
 * A loading row is marked by kiwiJobId "-1": it is appended by addPlaceholder and removed by
 * removePlaceholder only while it is last.
 */
package app.recruiter.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.ActionButtonBinding2 as ItemContactedRecruiterBinding
import app.recruiter2.RecruiterMessageItem
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData

class ContactedRecruiterAdapter(
    private val mContext: Context,
    private val items: MutableList<RecruiterViewedData>
) : BindingRecyclerAdapter() {

    private var binding: ViewDataBinding? = null
    private var hasPlaceholder: Boolean = false
    /**
     * Refers to the presenter of whichever row was bound last.
     */
    lateinit var viewModel: RecruiterMessageItem

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_contacted_recruiter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Only the aliased binding type is filled; for any other binding, null is returned.
        return when (binding) {
            is ItemContactedRecruiterBinding -> {
                viewModel = RecruiterMessageItem(mContext, items[position], position)
                (binding as ItemContactedRecruiterBinding).setViewModel(viewModel)
                viewModel
            }
            else -> {
                null
            }
        }
    }

    fun addItem(item: RecruiterViewedData) {
        this.items.add(item)
        // The new item's index is the old size, e.g. 5 existing items make it index 5.
        notifyItemInserted(this.items.size - 1)
    }

    fun addItems(courses: List<RecruiterViewedData>?) {
        // A null or empty list is ignored; each item is inserted and notified separately.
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
        // Removes only the first record equal to the argument; nothing happens if none matches.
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
     * Looks only at the last row, so the placeholder has to still be at the end to be removed.
     */
    fun removePlaceholder() {
        this.hasPlaceholder = false
        (items.size - 1).let { index ->
            val data = items[index]
            if (data.kiwiJobId.equals("-1", false)) {
                removeItem(data)
            }
        }
    }

    fun setItems(items: List<RecruiterViewedData>?) {
        // Null leaves the rows unchanged; any list replaces them and refreshes everything.
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
