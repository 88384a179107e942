/*
 * Feeds work-sample rows to a data-binding RecyclerView. Each bind builds a WorkSampleViewModel
 * for that position, and deletions come back from it through onWorkSampleDeleted. updateItems
 * replaces the list contents, sets each item's viewVisibility and redraws everything; the removal
 * path reuses it and then posts EventBus events.
 */
package app.profile5

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.RowItemWorkSampleBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples
import com.valnenia.seeker.views.utils.showToastMessage
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus

class WorkSampleAdapter(private val mContext: Context, private val items: MutableList<WorkSamples>, private val onlinePresence:String, private val progressVis:ObservableInt) : BindingRecyclerAdapter() {

    private var workSampleVM: WorkSampleViewModel? = null
    private var mBinding: RowItemWorkSampleBinding? = null
    private var alreadyAddedWorkSamples: List<String> = ArrayList()


    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_work_sample
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        // A new view model is built on every bind, so workSampleVM and mBinding only hold the most
        // recently bound row; each one shares this adapter's list.
        workSampleVM = WorkSampleViewModel(mContext, items[position], holder, position, items, onlinePresence, this, alreadyAddedWorkSamples,progressVis)
        mBinding = holder.binding as RowItemWorkSampleBinding
        mBinding!!.viewModel = workSampleVM
        return workSampleVM
    }

    /**
     * Does nothing if item is no longer in the list. EmptyEvent(6) is posted after each removal,
     * and SeeMoreEvent(6) only when exactly 3 samples remain, e.g. after deleting one of 4.
     */
    fun onWorkSampleDeleted(item: WorkSamples, it: FollowUnfollowRes) {
        val itemPos = items.indexOf(item)
        if (itemPos >= 0) {
            items.removeAt(itemPos)
            // The list is copied because updateItems clears this.items first; passing this.items
            // itself would empty the list it then reads.
            val items = ArrayList<WorkSamples>()
            items.addAll(this.items)
            updateItems(items, this.alreadyAddedWorkSamples)

            val message:String? = it.successMessage
            if (message != null && message.isNotEmpty()) {
                showToastMessage(this.mContext, message, false, SessionStore.AlertStatus.SUCCESS)
            }
            EventBus.getDefault().post(EmptyEvent(6));
            if(items.size==3){
                val event = SeeMoreEvent(6)
                EventBus.getDefault().post(event)
            }
        }
    }
    fun updateItems(items: List<WorkSamples>, alreadyAddedWorkSamples: List<String>) {
        this.items.clear()
        // The last item always gets GONE; with onlinePresence equal to "onlinePresence", index 2
        // also gets GONE. For 5 items that gives VISIBLE, VISIBLE, GONE, VISIBLE, GONE, and the
        // WorkSamples objects are changed in place.
        items.forEachIndexed { index, workSamples ->
            if(index == items.size-1){
                workSamples.viewVisibility = View.GONE
            }else if(index==2 && this.onlinePresence=="onlinePresence"){
                workSamples.viewVisibility = View.GONE
            }
            else {
                workSamples.viewVisibility = View.VISIBLE
            }
        }

        this.items.addAll(items)
        this.alreadyAddedWorkSamples = alreadyAddedWorkSamples
        notifyDataSetChanged()
    }

}
