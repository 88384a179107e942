/*
 * Each bind wraps the row's model in a new DeactivateReasonItem that gets the whole list, the
 * position, this adapter and the row binding, and sets it as the binding's model. The list is held
 * by reference, so updateItems swaps it and redraws every row.
 */
package deactivateadapter

import android.content.Context
import account.deactivation.DeactivateReasonItem
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.FormBinding6
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.DeActiveAccountModel

/**
 * Deactivation reasons, one selectable row each; only one reason is selected at a time.
 */
class DeActivateAccountAdapter(private val context: Context, private var items: MutableList<DeActiveAccountModel>) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_de_activate_account

    override fun getItemCount(): Int = items.size

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        val binding = holder.binding as FormBinding6
        // A new item is built for every bind, even when a row is bound again.
        val item = DeactivateReasonItem(context, items[position], items, position, this, binding)
        binding.setModel(item)
        return item
    }

    fun updateItems(newItems: MutableList<DeActiveAccountModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Only rows whose isSelected is true are cleared and redrawn; a null counts as not selected.
     */
    fun clearSelections() {
        items.forEachIndexed { index, item ->
            if (item.isSelected == true) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    fun updateOtherText(text: String, position: Int) {
        // The text is stored on the model without a notify, so the row is not redrawn; the
        // position must be within the list.
        items[position].otherText = text
    }
}
