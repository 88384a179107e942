/*
 * Shows master data items as selectable rows and narrows them by a typed query, either inside a
 * bottom sheet or as a plain list. Whether a listener was passed decides both the row layout and
 * the binding class cast to in getItemForPosition, so those two must stay paired. The full list
 * lives in items and the shown subset in filteredItems. The Filter produces a new subset off the
 * UI thread, and publishResults swaps it in before redrawing.
 */
package selection

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.IconBinding
import app.databinding.RowItemSelectionBottomsheetBinding
import app.filter.MasterDataSelectItem
import app.filter.MasterDataSelector
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import java.util.ArrayList
import java.util.Locale

class SelectionItemAdapter(
    private val context: Context, private val isSingleSelection: Boolean, private val isFromLocal: Boolean,
    private val items: MutableList<MasterDataItem>, private val viewModel: MasterDataSelector,
    private val onSelectionItemSelected: OnSelectionItemSelectedListener?
) : BindingRecyclerAdapter(), Filterable {

    /**
     * Empty at first unless isFromLocal is set; otherwise setItems or a filter pass fills it.
     */
    private var filteredItems: MutableList<MasterDataItem> = ArrayList()

    init {
        filteredItems.clear()
        if (isFromLocal) {
            filteredItems.addAll(items)
        }
    }

    private val filter: Filter = object : Filter() {

        // Matching is a case-insensitive substring test on name, so "ana" keeps "Analyst".
        // Nameless items drop out of a non-empty query. When isFromLocal is false, the query is
        // ignored and all items return.
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            val charString = charSequence.toString()
            val result = mutableListOf<MasterDataItem>()
            if (isFromLocal) {
                if (charString.isEmpty()) {
                    result.addAll(items)
                } else {
                    val filteredList = mutableListOf<MasterDataItem>()
                    for (row in items) {
                        if (row.name == null) continue
                        if (row.name!!.lowercase(Locale.ENGLISH).contains(charString.lowercase(Locale.ENGLISH)) || row.name!!.lowercase(
                                Locale.ENGLISH
                            ).startsWith(charString.lowercase(Locale.ENGLISH))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    result.addAll(filteredList)
                }
            } else {
                result.addAll(items)
            }

            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filteredItems = filterResults.values as MutableList<MasterDataItem>
            notifyDataSetChanged()
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return if (onSelectionItemSelected == null) {
            R.layout.row_item_selection
        } else {
            R.layout.row_item_selection_bottomsheet
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Creates a fresh MasterDataSelectItem for each bind, ticked when the selector's selectedItems
     * already holds this item.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val rowViewModel = MasterDataSelectItem(context,
            filteredItems[position], viewModel.selectedItems.contains(filteredItems[position]), viewModel)
        val binding = holder.binding
        if (onSelectionItemSelected == null) {
            (binding as IconBinding).setItem(rowViewModel)
        } else {
            (binding as RowItemSelectionBottomsheetBinding).data = rowViewModel
        }
        return rowViewModel
    }

    fun getItems(): List<MasterDataItem> {
        return items
    }

    fun getFilteredItems(): List<MasterDataItem> {
        return filteredItems
    }

    fun isFromLocal(): Boolean {
        return isFromLocal
    }

    /**
     * Clears and refills the constructor's own list and shows all new items, so an earlier query
     * no longer applies until the list is filtered again.
     */
    fun setItems(items: List<MasterDataItem>) {
        this@SelectionItemAdapter.items.clear()
        this@SelectionItemAdapter.items.addAll(items)
        filteredItems.clear()
        filteredItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Swaps in the caller's list without notifying, so a redraw is up to the caller.
     */
    fun setFilteredItems(items: MutableList<MasterDataItem>) {
        filteredItems = items
    }
}
