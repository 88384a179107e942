/*
 * Binds a shared list of feedback types to one row layout and creates a fresh row view model on
 * every bind. The list is held by reference and handed to each row view model, so updateItems
 * refills it in place and then redraws all rows.
 */
package app.feedback

import android.content.Context
import app.databinding.ItemFeedbackTypesBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R

class FeedbackTypesAdapter(
    private val context: Context,
    private val items: MutableList<HomeFeedbackItemModel>,
    private val homeFeedbackItemListener: FeedbackTypeListener
) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_feedback_types
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This method is used to populate the data on the view
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // A new view model per bind reads the item's current selected flag, so rows redrawn after
        // the list changes show the new selection.
        val itemViewModel = FeedbackTypeItemViewModel(context, items, position, homeFeedbackItemListener)
        (holder.binding as ItemFeedbackTypesBinding).viewModel = itemViewModel
        return itemViewModel
    }

    fun updateItems(userList: MutableList<HomeFeedbackItemModel>) {
        // Changing the list in place keeps the reference that each row view model holds pointing
        // at the current data.
        items.clear()
        items.addAll(userList)
        notifyDataSetChanged()
    }
}
