/*
 * Lists the notification filter choices inside a bottom sheet dialog, using a single row layout.
 * Each bind creates a NotificationFilterItemViewModel and gives it the row's item and position,
 * the whole shared items list, this adapter and the dialog, so the row can act on the list and the
 * sheet. clearSelection resets the isSelection flag on the items and redraws the rows it changed.
 */
package notifications

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import app.databinding.ItemNotificationsFilterBinding
import solsarel.NotificationFilterItemViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.NotificationsFilterModel

class NotificationsFilterAdapter(
    private val context: Context,
    private val items: MutableList<NotificationsFilterModel>,
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : BindingRecyclerAdapter() {

    /**
     * Holds the view model of the row bound most recently, and each bind replaces it.
     */
    lateinit var viewModel: NotificationFilterItemViewModel

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_notifications_filter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        val item  = items[position]
        // The view model gets the shared list and this adapter, not just its own item.
        viewModel = NotificationFilterItemViewModel(context, item, position, items, this, dialog)
        (holder.binding as ItemNotificationsFilterBinding).setModel(viewModel)
        return viewModel
    }

    fun clearSelection(){
        for (i in 0 until items.size) {
            val item = items[i]
            // A null isSelection is treated as not selected and left unchanged.
            if (item.isSelection == true)
            {
                item.isSelection = false
                items[i] = item
                notifyItemChanged(i)
            }
        }
    }
}
