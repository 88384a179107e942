/*
 * Binds each recruiter item to the item_recruiter_actions layout. For every bind it builds a
 * RecruiterItemViewModel from the item and its position, sets it on the row binding and returns it
 * as the row's item.
 */
package app.recruiter3

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import app.recruiter.RecruiterItemViewModel
import com.valnenia.seeker.views.R
import app.databinding.ItemRecruiterActionsBinding
import com.valnenia.seeker.views.model.recruiter.RecruiterItem

class RecruiterActionsAdapter(
    private val context: Context,
    private val items: MutableList<RecruiterItem>
) : BindingRecyclerAdapter() {

    /**
     * This holds only the view model of the most recently bound row, because each bind overwrites
     * it.
     */
    lateinit var viewModel: RecruiterItemViewModel

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_recruiter_actions
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // Each bind makes a fresh view model, so no per-row state survives recycling.
        viewModel = RecruiterItemViewModel(context, items[position], position)
        val binding = holder.binding as ItemRecruiterActionsBinding
        binding.setViewModel(viewModel)
        return viewModel
    }
}
