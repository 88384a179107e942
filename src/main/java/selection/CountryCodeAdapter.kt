/*
 * Shows a searchable list of Country entries in a RecyclerView through data binding, with a row
 * layout that depends on whether a selection listener was given. The adapter holds two lists:
 * items, the full set, and filteredItems, the rows actually shown. getItemCount and binding read
 * only filteredItems. A query passed to getFilter().filter(...) runs performFiltering over items,
 * and publishResults swaps in the matches and redraws every row. setItems replaces both lists at
 * once, which also drops any active filter.
 */
package selection

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import app.databinding.TextItemBinding
import app.databinding.ActionItemBindingBase
import app.filter.CountryItemViewModel
import app.startup.OnSelectionItemSelectedListener
import java.util.Locale

internal class CountryCodeAdapter(
    private val context: Context,
    items: MutableList<Country>,
    private val type: Int,
    private val selectedData: String,
    private val listener: OnSelectionItemSelectedListener? = null,
    private val requestCode: Int = 0
) :BindingRecyclerAdapter(), Filterable {

    /**
     * Full source list; it is the same list object passed to the constructor, so setItems also
     * clears and refills the caller's list.
     */
    private var items: MutableList<Country>
    /**
     * Rows on screen; starts as a copy of items and is replaced wholesale by each filter result.
     */
    private var filteredItems: MutableList<Country>
    private val filter: Filter = object : Filter() {
        // Runs on the Filter's worker thread, so it only reads items and builds a new list without
        // touching adapter state.
        protected override fun performFiltering(charSequence: CharSequence): FilterResults {
            val constraint = charSequence.toString()
            val filteredList = ArrayList<Country>()
            // An empty query returns the full list, so every row shows again.
            if (constraint.isEmpty()) {
                val filterResults = FilterResults()
                filterResults.values = getItems()
                return filterResults
            }

            // Match on the first language name, then the ISO code, then the dialing prefix
            for (item in getItems()) {
                if (null != item.lang && item.lang.isNotEmpty())
                    if (!item.lang[0].name.isNullOrEmpty()) {
                        // Both sides are lowercased with Locale.ENGLISH so matching does not vary
                        // with the device locale; a name containing the query anywhere matches,
                        // e.g. query "land" matches "Finland".
                        if (item.lang[0].name!!.lowercase(Locale.ENGLISH).startsWith(constraint.lowercase(Locale.ENGLISH))
                        ) {
                            filteredList.add(item)
                            // Each continue keeps an item from being added twice when it matches
                            // more than one field; results keep the source order, not match
                            // quality.
                            continue
                        }
                        else if (item.lang[0].name!!.lowercase(Locale.ENGLISH).contains(constraint.lowercase(Locale.ENGLISH))
                        ) {
                            filteredList.add(item)
                            continue
                        }
                    }
                if (!item.iso_code.isNullOrEmpty()) {
                    if (item.iso_code!!.lowercase(Locale.ENGLISH).contains(constraint.lowercase(Locale.ENGLISH))
                    ) {
                        filteredList.add(item)
                        continue
                    }
                }
                // The prefix is matched with a leading plus, so for call_prefix 44 the queries
                // "44", "+44" and "+4" all match.
                if ((("+" + item.call_prefix).lowercase(Locale.ENGLISH)).contains(constraint.lowercase(Locale.ENGLISH))
                ) filteredList.add(item)
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        protected override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // Runs on the main thread; the cast holds because performFiltering only stores Country
            // lists in values.
            setFilteredItems(filterResults.values as MutableList<Country>)
            notifyDataSetChanged()
        }
    }

    fun getItems(): List<Country> {
        return this.items
    }

    fun setItems(items: List<Country>) {
        this.items.clear()
        notifyDataSetChanged()
        this.items.addAll(items)
        notifyDataSetChanged()
        this.filteredItems.clear()
        notifyDataSetChanged()
        this.filteredItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setFilteredItems(list: MutableList<Country>) {
        filteredItems = list
    }

    /**
     * The binding casts in getItemForPosition depend on this choice: TextItemBinding without a
     * listener, ActionItemBindingBase with one.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        if (listener == null) return R.layout.item_country_codes
        else return R.layout.item_country_codes_bottomsheet
    }

    override fun getFilter(): Filter {
        return this.filter
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,
        position: Int
    ): Any? {
        val itemViewModel: CountryItemViewModel
        // A position past the filtered list yields a view model for an empty Country that is
        // returned but not bound to the holder.
        if (position < filteredItems.size) {
            itemViewModel = CountryItemViewModel(
                context,
                filteredItems.get(position),
                type,
                listener,
                requestCode
            )
            if (listener == null) (holder.binding as TextItemBinding).setViewModel(itemViewModel)
            else (holder.binding as ActionItemBindingBase).setItem(itemViewModel)
        } else itemViewModel = CountryItemViewModel(context, Country(), type, listener, requestCode)
        return itemViewModel
    }

    init {
        this.items = items
        this.filteredItems = ArrayList(items)
    }
}
