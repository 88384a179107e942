/*
 * Feeds a recycler list of recruiter records and binds each shown row to a new
 * RecruiterItemPresenter. The adapter edits the list given to its constructor, so the caller's
 * list changes with it. Each edit sends the matching RecyclerView notification. A loading row is a
 * record with kiwiJobId "-1": addPlaceholder adds it at the end, and removePlaceholder drops it
 * only if it is still last.
 */
package app.recruiter.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.ItemProfileViewedBinding
import app.recruiter2.RecruiterItemPresenter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData

class ProfileViewedAdapter(
    private val mContext: Context,
    private val items: MutableList<RecruiterViewedData>
) : BindingRecyclerAdapter() {

    private var binding: ViewDataBinding? = null
    private var hasPlaceholder: Boolean = false
    /**
     * Replaced on every bind, so it holds only the last bound row's presenter.
     */
    lateinit var viewModel: RecruiterItemPresenter

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_profile_viewed
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Bindings of any other type are left untouched, and null is returned for them.
        return when (binding) {
            is ItemProfileViewedBinding -> {
                viewModel = RecruiterItemPresenter(mContext, items[position], position)
                (binding as ItemProfileViewedBinding).setViewModel(viewModel)
                viewModel
            }
            else -> {
                null
            }
        }
    }

    fun addItem(item: RecruiterViewedData) {
        this.items.add(item)
        // Notifies at the new last index, e.g. index 2 when the list grows from 2 to 3 items.
        notifyItemInserted(this.items.size - 1)
    }

    fun addItems(courses: List<RecruiterViewedData>?) {
        // Does nothing for null or empty input; otherwise each item gets its own insert
        // notification.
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
        // Uses equals, so the first equal record is removed; a missing record changes nothing.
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
     * Only the final row is checked, so the placeholder is removed only while it is still last.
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
        // With null the rows stay as they are; otherwise they are all replaced and the full list
        // is redrawn.
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
