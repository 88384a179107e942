/*
 * Shows a list of performance title entries, each bound to a ProfilePerformanceTitleViewModel that
 * also receives the full items list and this adapter, so one row can act on the others.
 * clearSelection unselects every selected entry and redraws only those rows.
 */
package performance

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.notifications.bindings.ProfilePerformanceTitleViewModel
import com.valnenia.seeker.views.R
import app.databinding.JobActionBinding
import com.valnenia.seeker.views.model.notifications.ProfilePerformanceTitleModel

class PerformanceTitleAdapter(
    private val context: Context,
    private var items: MutableList<ProfilePerformanceTitleModel>
) :
    BindingRecyclerAdapter() {

    /**
     * Reassigned on every bind, so it tracks the last bound row.
     */
    lateinit var viewModel: ProfilePerformanceTitleViewModel

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_profile_performance_title

    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        // The cast below assumes every row uses the single title layout.
        val binding = holder.binding
        viewModel =
            ProfilePerformanceTitleViewModel(context, items[position], position, items, this)
        (binding as JobActionBinding).setItem(viewModel)
        return viewModel
    }
    fun clearSelection(){
        for (i in 0 until items.size) {
            val perDetailItem = items[i]
            if (perDetailItem.isSelection == true) {
                perDetailItem.isSelection = false
                // Writes back the same object; notifyItemChanged is what redraws the row.
                items[i] = perDetailItem
                notifyItemChanged(i)
            }
        }
    }

}
