/*
 * Feeds a paged list of notification records to a binding-based RecyclerView, appending pages,
 * replacing the whole list and showing a trailing loading row. Each bound performance row gets a
 * fresh NotificationItemViewModel that receives this adapter, the current tab name and the shared
 * progress flag. The loading row is an ordinary list entry whose kiwiJobId is "-1", and
 * isLoadingAdded makes the last position use the loading layout. hideLoadingItem only looks at the
 * last entry, so it must run before the next page is added or the placeholder ends up mid-list.
 */
package performance

import android.content.Context
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.notifications.bindings.NotificationItemViewModel
import com.valnenia.seeker.views.R
import app.databinding.ItemProfilePerformanceBinding
import com.valnenia.seeker.views.model.notifications.NotificationsRes

class PerformanceAdapter(
    private val context: Context,
    private var items: MutableList<NotificationsRes>,
    private var tabTypeName: String,
    private val progressVis: ObservableInt
) :
    BindingRecyclerAdapter() {

    /**
     * True while a loading placeholder is expected at the end; only the last position is checked
     * against it.
     */
    private var isLoadingAdded = false

    /**
     * Reassigned on every bind, so it refers to the last row bound, not to any particular row.
     */
    lateinit var viewModel: NotificationItemViewModel
    
    /**
     * Overwritten by each call to getItemForPosition.
     */
    private var binding: ViewDataBinding? = null

    override fun getLayoutIdForPosition(position: Int): Int {
        // With 5 items and the loading row shown, position 4 gets the loading layout and positions
        // 0 to 3 the performance layout.
        return if (position == items.size - 1 && isLoadingAdded) {
            R.layout.row_item_loading_recycler
        } else R.layout.item_profile_performance
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Loading rows use the other layout, so their binding fails this check and null is
        // returned with no view model.
        if (binding is ItemProfilePerformanceBinding) {
            val vm =
                NotificationItemViewModel(
                    context,
                    items[position],
                    position,
                    this,
                    tabTypeName,
                    progressVis
                )
            (binding as ItemProfilePerformanceBinding).setViewModel(vm)
            viewModel = vm
            return vm
        }
        return null
    }

    fun addItem(item: NotificationsRes) {
        items.add(item)
        // Only the new last position is notified, so existing rows are not rebound.
        notifyItemInserted(items.size - 1)

    }

    fun addItems(response: List<NotificationsRes>?, tabTypeName: String) {
        // The tab name changes even for a null or empty response, and only view models made in
        // later binds see it.
        this.tabTypeName = tabTypeName
        if (response != null && response.isNotEmpty()) {
            for (notifResponse in response) {
                addItem(notifResponse)
            }
        }
    }

    fun showLoadingItem() {
        isLoadingAdded = true
        val response = NotificationsRes()
        // This "-1" marker is what lets hideLoadingItem recognise the placeholder.
        response.kiwiJobId = "-1"
        addItem(response)
    }

    fun removeItem(item: NotificationsRes) {
        val position = items.indexOf(item)
        // indexOf gives -1 when no entry matches; then nothing is removed or notified.
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun hideLoadingItem() {
        isLoadingAdded = false
        // An empty list has no placeholder to remove.
        if (items.size != 0) {
            val position = items.size - 1
            val currItem = items[position]
            // An exact, case-sensitive comparison on the last entry only.
            if (currItem.kiwiJobId.equals("-1", false)) removeItem(currItem)
        }
    }
    fun replaceItems(response: List<NotificationsRes>?, tabTypeName: String) {
        this.tabTypeName = tabTypeName
        // A null response keeps the current items, while an empty one clears them.
        if (response != null) {
            items.clear()
            items.addAll(response)
            // The whole list changed, so every row is rebound.
            notifyDataSetChanged()
        }
    }
}
