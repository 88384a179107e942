/*
 * Shows master data items in a RecyclerView, some drawn as sticky section headers, and narrows
 * them by a typed query. The constructor's items list is the full set, and filteredItems is what
 * the adapter draws. The Filter builds a new list off the UI thread, and publishResults swaps it
 * in. Ordinary rows get a check-item view model whose ticked state comes from the shared selection
 * view model's selectedItems.
 */
package selection

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.TextBannerBinding
import app.databinding.IconBindingBase
import app.filter.MasterDataCheckItem
import app.filter.MasterDataItemViewModel
import app.filter.MasterDataSelectionViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.view.customviews.stickyheader.StickyHeaderCallback
import java.util.Locale

class MasterDataAdapter(
    private val context: Context, private val isSingleSelection: Boolean, private val isFromLocal: Boolean,
    private val items: MutableList<MasterDataItem>, private val viewModel: MasterDataSelectionViewModel
) : BindingRecyclerAdapter(), Filterable, StickyHeaderCallback {

    /**
     * Backs getItemCount and every position lookup. When isFromLocal is false it starts empty, so
     * nothing shows until setItems or a filter pass fills it.
     */
    private var filteredItems = mutableListOf<MasterDataItem>()
    /**
     * These hold only the binding and view models of the row bound last; each bind overwrites
     * them.
     */
    private var binding: ViewDataBinding? = null
    private var rowViewModel: MasterDataCheckItem? = null
    private var headerViewModel: MasterDataItemViewModel? = null

    init {
        filteredItems.clear()
        if (isFromLocal) {
            filteredItems.addAll(items)
        }
    }

    private val filter = object : Filter() {

        // With isFromLocal set, a query keeps items whose name holds it case-insensitively, so
        // "dev" keeps "Web Developer". An empty query keeps everything, and without isFromLocal
        // every item passes unchanged.
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            val charString = charSequence.toString()
            val result = mutableListOf<MasterDataItem>()
            if (isFromLocal) {
                if (charString.isEmpty()) {
                    result.addAll(items)
                } else {
                    val filteredList = mutableListOf<MasterDataItem>()
                    for (row in items) {
                        // Items with no name never match a non-empty query.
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
            // The results carry a new list, which publishResults assigns on the UI thread before
            // redrawing.
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering always stores a MutableList of items.
            filteredItems = filterResults.values as MutableList<MasterDataItem>
            notifyDataSetChanged()
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // An itemViewType of 1 marks a header, while null or any other value gives an ordinary
        // row. isHeader uses the same test for the sticky header.
        return if (filteredItems[position].itemViewType != null && filteredItems[position].itemViewType == 1) {
            R.layout.item_list_header
        } else {
            R.layout.row_item_role_selection
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Picks the view model by the binding class the layout produced: a check item for rows, a
     * header view model for headers, and null for any other binding.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        return if (binding is IconBindingBase) {
            rowViewModel = MasterDataCheckItem(
                context,
                filteredItems[position], viewModel.selectedItems.contains(filteredItems[position]), viewModel
            )
            (binding as IconBindingBase).setViewModel(rowViewModel)
            rowViewModel
        } else if (binding is TextBannerBinding) {
            headerViewModel = MasterDataItemViewModel(context, filteredItems[position])
            (binding as TextBannerBinding).setItem(headerViewModel)
            headerViewModel
        } else {
            null
        }
    }

    override fun isHeader(position: Int): Boolean {
        return filteredItems[position].itemViewType != null && filteredItems[position].itemViewType == 1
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
     * Refills the constructor's list in place, so any other holder of that list sees the change.
     * Every new item is shown, and any active query is dropped.
     */
    fun setItems(items: List<MasterDataItem>) {
        this@MasterDataAdapter.items.clear()
        this@MasterDataAdapter.items.addAll(items)
        filteredItems.clear()
        filteredItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself and does not redraw, so callers notify the adapter afterwards.
     */
    fun setFilteredItems(items: MutableList<MasterDataItem>) {
        filteredItems = items
    }
}
