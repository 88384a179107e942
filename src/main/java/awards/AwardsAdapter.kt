/*
 * Shows a list of Awards as rows of a binding-based recycler list, wrapping each entry in an
 * AwardsItem that is given this adapter, the shared list and the progress flag. In "awardsProfile"
 * mode the row count is capped at three. Removal goes through removeAward, which rebuilds the rows
 * with updateItems, shows the success message and posts bus events when the list empties or drops
 * to three.
 */
package awards

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import app.config2.SessionStore
import app.profile2.AwardsItem
import app.databinding.PririRoBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Awards
import com.valnenia.seeker.views.utils.showToastMessage

class AwardsAdapter(
    private val context: Context,
    private val items: MutableList<Awards>,
    private val awardsType: String,
    private val progressVisibility: ObservableInt
) : BindingRecyclerAdapter() {

    /**
     * Holds only the binding of the row bound most recently, because each bind overwrites it.
     */
    private var binding: PririRoBinding? = null

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_awards_achivement
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,
        position: Int
    ): Any? {
        // A new AwardsItem is built on every bind, so no item state survives a row being rebound.
        val awardsItem = AwardsItem(context, items[position], holder, position, items, awardsType, this, progressVisibility)
        binding = holder.binding as PririRoBinding
        binding?.setModel(awardsItem)
        return awardsItem
    }

    override fun getItemCount(): Int {
        // the profile preview shows at most three awards
        if (awardsType == "awardsProfile") {
            // For example, five awards in profile mode report 3 rows, while two awards report 2.
            return if (items.size <= 3) items.size else 3
        }
        return items.size
    }

    fun removeAward(itemData: Awards, data: FollowUnfollowRes) {
        // A missing item gives -1, and then the call does nothing: no toast and no event.
        val index: Int = items.indexOf(itemData)
        if (index >= 0) {
            items.removeAt(index)
            // A copy is passed because updateItems clears this.items first, and passing the same
            // list would empty it before it is re-added.
            val itemsNew: MutableList<Awards> = arrayListOf()
            itemsNew.addAll(items)
            updateItems(itemsNew)

            data.successMessage?.let {
                if (it.isNotEmpty()) {
                    context.showToastMessage(
                        it,
                        false,
                        SessionStore.AlertStatus.SUCCESS
                    )
                }
            }

            if (items.size == 0) {
                val emptyEvent = EmptyEvent(5)
                EventBus.getDefault().post(emptyEvent)
            }
            if (items.size == 3) {
                val showMoreEvent = SeeMoreEvent(5)
                EventBus.getDefault().post(showMoreEvent)
            }
        }
    }

    fun updateItems(items: List<Awards>) {
        this.items.clear()
        // the last row, and the third row of the profile preview, are marked GONE
        items.forEachIndexed { index, awards ->
            when (index) {
                // This branch is checked before index 2, so with three items index 2 is GONE in
                // any mode. With five non-profile items, index 2 is VISIBLE and index 4 is GONE,
                // and a single item is GONE.
                items.size - 1 -> {
                    awards.viewVisibility = View.GONE
                }
                2 -> {
                    if (awardsType == "awardsProfile") {
                        awards.viewVisibility = View.GONE
                    } else {
                        awards.viewVisibility = View.VISIBLE
                    }
                }
                else -> {
                    awards.viewVisibility = View.VISIBLE
                }
            }
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
