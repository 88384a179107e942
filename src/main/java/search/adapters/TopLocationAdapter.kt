/*
 * Shows up to six top-location strings. Each is bound through setItem to a TopLocationViewModel
 * that gets the string, the shared observable view model and its row position. updateItems
 * replaces the strings and refreshes the list.
 */
package search.adapters

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import app.advancedsearch.TopLocationViewModel
import com.valnenia.seeker.views.R
import app.databinding.TopLocationBinding
import java.util.Observable

class TopLocationAdapter(private val context: Context, private var items: MutableList<String>, private val viewModel: Observable) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.top_location_search

    override fun getItemCount(): Int {
        // Caps the count at six, so 10 strings show 6 and the rest stay unbound.
        return if (items.size <= 6) items.size else 6
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val vm = TopLocationViewModel(context, items[position], viewModel, position)
        (holder.binding as TopLocationBinding).setItem(vm)
        return vm
    }

    /**
     * For replacing all the already added data
     */
    fun updateItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
