package viewmodel

import activitybase.BindingViewHolder
import android.content.Context
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import com.valnenia.seeker.views.view.common.ItemMultipalProfileAdapter

/**
 * One row of the "apply with which profile" list: tapping the row makes its profile the adapter's
 * selected one.
 */
class ItemMultipalProfileViewModel(
    private val context: Context,
    val profile: Profiles,
    holder: BindingViewHolder,
    private val position: Int,
    private val items: List<Profiles>,
    private val adapter: ItemMultipalProfileAdapter
) {
    init {
        holder.itemView.isSelected = adapter.selectedPosition == position
        holder.itemView.setOnClickListener {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
    }
}
