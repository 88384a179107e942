/*
 * Lists at most five recent searches. Each row is bound to a RecentSearchViewModel built from the
 * item, this adapter, the shared progress-visibility int and the screen name. Because the adapter
 * passes itself in, a row view model can reach it, for example to call updateItems.
 */
package search.adapters

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import androidx.databinding.ObservableInt
import app.advancedsearch.RecentSearchViewModel
import com.valnenia.seeker.views.R
import app.databinding.TitleBinding
import com.valnenia.seeker.views.model.search.RecentSearchItem

class RecentSearchAdapter(private val context: Context, private var items: MutableList<RecentSearchItem>, private var progressVis: ObservableInt, private var fromScreen: String) : BindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_recent_search

    override fun getItemCount(): Int {
        // With 4 items, 4 rows show; with 9 items, only the first 5 show.
        return if (items.size < 5) items.size else 5
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val vm = RecentSearchViewModel(context, items[position], this, progressVis, fromScreen)
        (holder.binding as TitleBinding).setViewModel(vm)
        return vm
    }

    /**
     * For replacing all the already added data
     */
    fun updateItems(items: List<RecentSearchItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()


    }
}
