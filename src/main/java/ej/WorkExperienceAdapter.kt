/*
 * Lists Employments rows, each bound through IconDividerBinding to a WorkExperienceItem2 that
 * receives the holder, position, shared list, this adapter and the progress flag. removeEmployment
 * drops an entry, rebuilds the list through refreshItems and posts EventBus events chosen by how
 * many entries remain; refreshItems also decides which rows get viewVisibility GONE.
 */
package ej

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.profile2.WorkExperienceItem2
import com.valnenia.seeker.views.R
import app.databinding.IconDividerBinding
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.home.events.UserDetailsRefresh
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Employments
import com.valnenia.seeker.views.utils.showToastMessage
import org.greenrobot.eventbus.EventBus
import app.config2.SessionStore.AlertStatus

class WorkExperienceAdapter(
    private var context: Context,
    private var items: MutableList<Employments>,
    private var progressVis: ObservableInt,
    private var employment: String
) : BindingRecyclerAdapter() {

    private lateinit var workExperienceVM: WorkExperienceItem2
    private lateinit var mBinding: IconDividerBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_work_experience
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        workExperienceVM = WorkExperienceItem2(context, items[position], holder, position, items, this, progressVis)
        // index receives itemCount, the capped count, not the position: with 5 items in employment
        // mode every row gets 3.
        workExperienceVM.index = itemCount
        mBinding = holder.binding as IconDividerBinding
        mBinding.setViewModel(workExperienceVM)
        return workExperienceVM
    }

    // The employment section shows at most three entries
    override fun getItemCount(): Int {
        // The mode check is an exact, case-sensitive match on the constructor string; any other
        // value shows every item.
        return if (employment == "EMPLOyMENT") {
            if (items.size > 3) 3 else items.size
        } else items.size
    }

    fun removeEmployment(employments: Employments?, it: FollowUnfollowRes) {
        // Any index from 0 up counts as found; a missing entry yields -1 and the call does
        // nothing, not even the toast.
        when (val indexOfItem: Int = items.indexOf(employments)) {
            in 0..Int.MAX_VALUE -> {
                items.removeAt(indexOfItem)
                // A copy is needed because refreshItems clears this.items before adding from its
                // argument; passing this.items itself would leave the list empty.
                val employmentList: MutableList<Employments> = mutableListOf()
                employmentList.addAll(items)
                refreshItems(employmentList)
                if (items.size > 0) {
                    EventBus.getDefault().post(UserDetailsRefresh(employmentList))
                }
                if (it.successMessage != null && it.successMessage!!.isNotEmpty()) {
                    showToastMessage(context, it.successMessage!!, false, AlertStatus.SUCCESS)
                }
                if (items.size == 0) {
                    EventBus.getDefault().post(EmptyEvent(1))
                }
                // Exactly three remaining entries post SeeMoreEvent(1), alongside the
                // UserDetailsRefresh sent above.
                if (items.size == 3) {
                    EventBus.getDefault().post(SeeMoreEvent(1))
                }
            }
        }
    }

    fun refreshItems(items: List<Employments>) {
        this.items.clear()
        var index = 0
        // The last row gets GONE; the third gets GONE only in employment mode and otherwise keeps
        // its earlier value; all others get VISIBLE. With 5 items in employment mode, rows 1, 2
        // and 4 are visible, rows 3 and 5 gone.
        for (employments in items) {
            index++
            if (index == items.size) {
                employments.viewVisibility = View.GONE
            } else if (index == 3) {
                if (employment == "EMPLOyMENT") employments.viewVisibility = (
                    View.GONE
                )
            } else employments.viewVisibility = View.VISIBLE
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
