/*
 * Shows each element of an untyped list as a selected-item row, wrapping it in a
 * SearchSuggestionAltViewModel tied to the shared Observable view model. The listener only picks
 * the row layout; it is not passed to the row view models.
 */
package selection

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import com.valnenia.seeker.views.R
import app.databinding.SimpleBinding
import app.filter.SearchSuggestionAltViewModel
import app.startup.OnSelectionItemSelectedListener
import java.util.Observable

internal class SelectionAdapter(
    private val context: Context, private var items: List<*>,
    private var viewModel: Observable,
    private val listener: OnSelectionItemSelectedListener? = null
) :
    BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        if (listener == null) return R.layout.item_selection_selected
        else return R.layout.item_selection_selected_bottomsheet
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,
        position: Int
    ): Any? {
        val item = items.get(position) as Any
        val itemViewModel = SearchSuggestionAltViewModel(context, item, viewModel)
        // Both branches bind through SimpleBinding, so each layout must produce that binding class
        // or the cast fails.
        if (listener == null) (holder.binding as SimpleBinding).setViewModel(itemViewModel)
        else (holder.binding as SimpleBinding).setViewModel(itemViewModel)
        return itemViewModel
    }
}
