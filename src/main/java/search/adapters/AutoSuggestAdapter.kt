/*
 * Shows at most five auto-suggest rows. Each row is bound to a new AutoSuggestViewModel that
 * receives the item, its position, the shared observable view model, the type string and a shared
 * selected-item field. updateItems swaps both the list and that field. getItems returns the whole
 * backing list, not only the shown rows.
 */
package search.adapters

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import androidx.databinding.ObservableField
import app.advancedsearch.AutoSuggestViewModel
import com.valnenia.seeker.views.R
import app.databinding.ImageBinding4
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import java.util.Observable

class AutoSuggestAdapter(private val context: Context, private var items: MutableList<AutoSuggestItem>, private val viewModel: Observable, private val type: String) : BindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_search_suggestions

    override fun getItemCount(): Int {
        // Caps the count at five: 3 items show 3 and 8 items show 5. Rows past the fifth stay in
        // the list but are never bound.
        return if (items.size < 5) items.size else 5
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val vm = AutoSuggestViewModel(context, items[position], false, viewModel, position, type, selectedItem)
        (holder.binding as ImageBinding4).setViewModel(vm)
        return vm

    }

    fun getItems(): List<AutoSuggestItem> = items

    private var selectedItem = ObservableField<String>()
    /**
     * For replacing all the already added data
     */
    fun updateItems(items: List<AutoSuggestItem>, current: ObservableField<String>) {
        this.items.clear()
        this.items.addAll(items)
        // Swaps the field reference, so view models built after this call share the caller's field
        // instead of the one created at construction.
        this.selectedItem = current
        notifyDataSetChanged()
    }
}
