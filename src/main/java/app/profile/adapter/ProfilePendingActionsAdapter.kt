/*
 * Binds each PendingActions entry to one row layout through a PendingActionItemViewModel, building
 * a new view model on every bind. The list passed to the constructor is the one shown, and
 * updateItems clears and refills it in place.
 */
package app.profile.adapter

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.RowItemProfilePendingActionsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.viewmodel.home.profile.PendingActionItemViewModel

class ProfilePendingActionsAdapter(private val mContext: Context,
                                   private val items: MutableList<PendingActions>
) : BindingRecyclerAdapter() {
    private lateinit var itemProfilePendingActionsVM : PendingActionItemViewModel
   private lateinit var mBinding: RowItemProfilePendingActionsBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_profile_pending_actions
    }

    /**
     * Creates the row's view model, attaches it to the holder's binding, refreshes its progress
     * and returns it. The two fields only hold the most recently bound row.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        itemProfilePendingActionsVM = PendingActionItemViewModel(mContext, items[position], holder)
        mBinding = holder.binding as RowItemProfilePendingActionsBinding
        mBinding.viewModel = itemProfilePendingActionsVM
        itemProfilePendingActionsVM.updateProgress()
        return itemProfilePendingActionsVM
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * A null argument keeps the current rows; otherwise the contents are replaced and every row is
     * redrawn.
     */
    fun updateItems(items: List<PendingActions>?) {
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
