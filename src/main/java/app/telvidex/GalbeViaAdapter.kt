/*
 * Binds a caller-owned, mutable list of GalbeVia entries to RecyclerView rows, each backed by a
 * TelviDexItemViewModel that also receives the list, its position and this adapter. replaceItems
 * and removeSkill change the list in place and then redraw every row. After a removal, EventBus
 * events report when the list becomes empty or falls to three entries.
 */
package app.telvidex

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.config2.SessionStore
import app.profile2.TelviDexItemViewModel
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.BaseExperienceBinding
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.GalbeVia
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity

/**
 * When telviDex is "TELVIDEX", rows are capped; any other value shows every item.
 */
class GalbeViaAdapter(
    private val mContext: Context,
    private val items: MutableList<GalbeVia>,
    private val telviDex: String,
    private val fromScreen: String,
) : BindingRecyclerAdapter() {

    /**
     * These hold only the most recently bound row, and each bind overwrites them.
     */
    private lateinit var itemViewModel: TelviDexItemViewModel
    private lateinit var binding: BaseExperienceBinding

    override fun getLayoutIdForPosition(position: Int) = R.layout.row_item_telvidex

    // The IT skill list shows at most three rows
    override fun getItemCount(): Int {
        // For example, five items give three rows in TELVIDEX mode and five otherwise.
        return if (telviDex == "TELVIDEX") {
        if(items.size > 3) 3 else items.size
    } else {
        items.size
    }
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {

        itemViewModel = items[position].let {
            TelviDexItemViewModel(
                mContext, it, holder, position, items, telviDex, this, fromScreen
            )
        }

        binding = holder.binding as BaseExperienceBinding
        binding.setViewModel(itemViewModel)
        // Hides the separator on the last visible row; with five items in TELVIDEX mode that is
        // position 2, not the list's last entry.
        if (position == itemCount - 1)
            binding.separator.visibility = View.GONE
        else
            binding.separator.visibility = View.VISIBLE
        return itemViewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeSkill(skills: GalbeVia?, it: FollowUnfollowRes) {
        // Inside let, it means skills, not the response. A null skills gives a null position and
        // nothing happens, and an entry not found by equals gives -1, which the next check skips.
        val removedItemPosition = skills?.let { items.indexOf(it) }
        if (removedItemPosition != null) {
            if (removedItemPosition >= 0) {
                items.removeAt(removedItemPosition)
                // A full refresh re-evaluates the row cap and which row hides its separator.
                notifyDataSetChanged()
               if (!it.successMessage.isNullOrEmpty()) {
                    showToastMessage(mContext, it.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
               }
                if(items.size == 0) {
                    HomeActivity.setBusy(true)
                    EventBus.getDefault().post(EmptyEvent(0))
                }
                // Size reaches exactly three only when dropping from four, the TELVIDEX row cap.
                if(items.size == 3){
                    EventBus.getDefault().post(SeeMoreEvent(0))
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<GalbeVia>) {
        // The parameter shadows the field, so this.items is the adapter's own list. Only entries
        // whose skill has a text or an id are kept, so an entry with a null skill is dropped.
        this.items.clear()
        val filterList : ArrayList<GalbeVia> = arrayListOf()
        items.forEach{
            if(it.skill?.text != null || it.skill?.id != null)
                filterList.add(it)
        }
        this.items.addAll(filterList)
        notifyDataSetChanged()
    }
}
