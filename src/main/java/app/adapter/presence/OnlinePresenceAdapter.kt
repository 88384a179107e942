/*
 * Shows presence rows, each bound to a new OnlinePresenceViewModel that receives the shared items
 * list, this adapter, the progress flag and the added-presence names. replaceItems refills the
 * owned list, sets each item's viewVisibility by position and redraws every row.
 * updateAfterFollowUnfollow removes one item, reruns replaceItems, shows any success message and
 * posts EventBus events.
 */
package app.adapter.presence

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.databinding.RowItemOnlinePresenceBinding
import app.profile2.OnlinePresenceViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.utils.showToastMessage
import org.greenrobot.eventbus.EventBus

class OnlinePresenceAdapter(private val mContext: Context, private val items: MutableList<Presences>, private val onlinePresence:
String, private val progressVis: ObservableInt) : BindingRecyclerAdapter() {
  private var addedSocialPresences: List<String> = ArrayList()

  fun updateAfterFollowUnfollow(item: Presences, it: FollowUnfollowRes) {
    if (items != null) {
      val i = items.indexOf(item)
      if (i >= 0) {
        items.removeAt(i)
        // A copy is needed because replaceItems clears this.items before adding from its argument,
        // so passing items itself would leave the list empty.
        val list:MutableList<Presences> = mutableListOf()
        list.addAll(items)
        replaceItems(list, addedSocialPresences)
        if (it.successMessage?.isNotEmpty() == true) {
          showToastMessage(mContext, it.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)

        }
        val emptyEvent = EmptyEvent(6)
        EventBus.getDefault().post(emptyEvent)

        // This is checked after the removal, so going from four rows to three posts SeeMoreEvent
        // once.
        if(items.size==3){
          EventBus.getDefault().post(SeeMoreEvent(6))
        }

      }
    }
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return R.layout.row_item_online_presence
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {

    // A new view model is built on every bind, and the lateinit fields hold only the latest one.
    onlinePresenceVM = OnlinePresenceViewModel(mContext, items[position], holder,
        position, items, onlinePresence, this, progressVis, addedSocialPresences)
    mBinding = holder.binding as RowItemOnlinePresenceBinding
    mBinding.setViewModel(onlinePresenceVM)
    return onlinePresenceVM
  }

  private lateinit var onlinePresenceVM: OnlinePresenceViewModel
  private lateinit var mBinding: RowItemOnlinePresenceBinding

  fun replaceItems(items: List<Presences>, alreadyAddedSocialPresences: List<String>) {
    this.items.clear()
    var count = 0;
    for (item in items) {
      // The checks run in order, so the last item always wins. With four items, index 3 is GONE,
      // index 2 is GONE only when onlinePresence equals "onlinePresence", and indexes 0 and 1 stay
      // VISIBLE. With three items, index 2 is last and GONE.
      if (count == items.size -1) {
        item.viewVisibility = View.GONE
      } else if(count==2){
        if(onlinePresence == "onlinePresence"){
          item.viewVisibility = View.GONE
        }else{
          item.viewVisibility = View.VISIBLE
        }
      } else {
        item.viewVisibility = View.VISIBLE
      }
      count++;
    }
    this.items.addAll(items)
    addedSocialPresences = alreadyAddedSocialPresences
    notifyDataSetChanged()
  }
}
