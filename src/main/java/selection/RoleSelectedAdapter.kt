/*
 * Shows each element of an untyped list as a selected-role row, wrapping it in a
 * SearchSuggestionViewModel that also receives the shared Observable view model.
 */
package selection

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import com.valnenia.seeker.views.R
import app.databinding.SingleModelBinding
import app.filter.SearchSuggestionViewModel
import java.util.Observable

internal class RoleSelectedAdapter(
    private val context: Context,
    private var items: List<*>,
    private var viewModel: Observable
) :
    BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_selection_role_selected
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,
        position: Int
    ): Any? {
        // The cast to Any fails on a null element, so the list must hold no nulls.
        val item = items.get(position) as Any
        val itemViewModel = SearchSuggestionViewModel(context, item, viewModel)
        (holder.binding as SingleModelBinding).setModel(itemViewModel)
        return itemViewModel
    }
}
