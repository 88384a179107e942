/*
 * Shows a paged list of notification records in a RecyclerView, binding each row through data
 * binding to a SolsaRelViewModel built at bind time. Paging uses a placeholder record appended at
 * the end: addLoadingItem sets the loading flag so the last position gets the loading layout, and
 * removeLoadingItem clears the flag and drops that placeholder. The other methods change the
 * shared items list and then notify only the rows they touched, except replaceItems, which
 * refreshes everything.
 */
package notifications

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.ItemNotificationBinding
import solsarel.SolsaRelViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.NotificationsRes

class NotificationsAdapter(
    private val context: Context,
    private val items: MutableList<NotificationsRes>
) : BindingRecyclerAdapter() {

    /**
     * These two fields hold whatever row was bound most recently, and every bind overwrites them,
     * so they don't point at any particular row.
     */
    private var binding: ViewDataBinding? = null
    lateinit var viewModel: SolsaRelViewModel
    /**
     * While true, whatever row is last gets the loading layout, so call removeLoadingItem before
     * appending the next page of items.
     */
    private var loading = false

    override fun getLayoutIdForPosition(position: Int): Int {
        // While more items load, the last row is the progress placeholder
        return if (position == items.size - 1 && loading)
            R.layout.row_item_loading_recycler else
            R.layout.item_notification
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only notification rows get a view model, created fresh on each bind. Other bindings, such as
     * the loading row, get null.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        if (binding is ItemNotificationBinding) {
            val item = items[position]
            viewModel = SolsaRelViewModel(
                context, item, position, this,
                binding as ItemNotificationBinding
            )
            (binding as ItemNotificationBinding).setEventHandler(viewModel)
            return viewModel
        }
        return null
    }

    fun addItem(item: NotificationsRes) {
        items.add(item)
        // The new item is at index size - 1, so that single position is announced.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(notificationsList: List<NotificationsRes>?) {
        // A null or empty page does nothing. Otherwise each item is appended and notified on its
        // own.
        if (notificationsList.isNullOrEmpty())
            return
        for (notificationsRes in notificationsList) {
            addItem(notificationsRes)
        }
    }

    fun addLoadingItem() {
        loading = true
        val notificationsRes = NotificationsRes()
        // "-1" marks the placeholder row used as the loading indicator
        notificationsRes.kiwiJobId = "-1"
        addItem(notificationsRes)
    }

    /**
     * Marks as viewed every row whose _id is in the given list and redraws only those rows. For
     * example, with rows whose ids are a, b, c and the list [c, a], rows 0 and 2 change.
     */
    fun markItemsViewed(selectedItemList: List<String>) {
        for (i in 0 until items.size) {
            val index = selectedItemList.indexOf(items[i]._id)
            if (index != -1) {
                val item: NotificationsRes = items[i]
                item.viewed = true
                items.set(i, item)
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Returns a new list holding the same objects, in adapter order. A null isSelected counts as
     * not selected.
     */
    fun getSelectedItems(): List<NotificationsRes> {
        val selectedItems = mutableListOf<NotificationsRes>()

        for (i in 0 until items.size) {
            if (items[i].isSelected == true) {
                selectedItems.add(items[i])
            }
        }
        return selectedItems
    }

    fun removeItem(notificationsRes: NotificationsRes) {
        // indexOf finds the first equal item, and a missing item is ignored.
        val postion = items.indexOf(notificationsRes)
        if (postion > -1) {
            items.removeAt(postion)
            notifyItemRemoved(postion)
        }
    }

    fun removeLoadingItem() {
        // The flag is cleared even when the list is empty or the last row is a real item. A row is
        // removed only when it carries the placeholder id.
        loading = false
        if (items.size == 0)
            return
        val notificationsRes = items[items.size - 1]
        if (notificationsRes.kiwiJobId.equals("-1")) {
            removeItem(notificationsRes)
        }
    }

    fun replaceItems(notificationsList: List<NotificationsRes>?) {
        // A null list is ignored, but an empty list clears every row.
        if (notificationsList == null)
            return
        items.clear()
        items.addAll(notificationsList)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        // Only rows that were selected get deselected and redrawn.
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.isSelected == true) {
                item.isSelected = false
                items[i] = item
                notifyItemChanged(i)
            }
        }
    }
}
