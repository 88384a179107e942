/*
 * Lists the options of one filter category as checkable rows and reports user actions on them as
 * FiltersClickEvents on the default EventBus. Whether a row is checked is read from the
 * per-category map passed in, not stored here. singleSelection only picks between a radio icon and
 * a checkbox icon. Each action posts the category key, the item, its position and the last known
 * selected position, then moves selectedPosition to the row acted on.
 */
package app.filter.adapter

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import app.databinding.CheckableItemBindingBase
import app.jobs.filter.FilterItemViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.FiltersClickEvents

class FilterItemAdapter(
    private val context: Context, private val items: List<FilterItem>,
    val catKey: String,
    private val filtersByCategory: Map<String, MutableList<FilterItem>>,
    private val singleSelection: Boolean,

    ) : BindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_filter_item
    override fun getItemCount(): Int = items.size
    /**
     * Set during binding to the checked row that was bound last, and after each action to the row
     * acted on. Its value is sent as the previous position in the next event.
     */
    private var selectedPosition = 0
    lateinit var viewModel: FilterItemViewModel

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val selected = isItemSelected(items[position])
        if (selected)
            selectedPosition = position
        viewModel = FilterItemViewModel(context, items[position], position, this)
        val binding = holder.binding as CheckableItemBindingBase
        binding.setItem(viewModel)
        if (singleSelection) {
            binding.ivCheckBox.setImageResource(R.drawable.selector_radio)
        } else
            binding.ivCheckBox.setImageResource(R.drawable.selector_checkbox)
        binding.ivCheckBox.setSelected(selected)

        return viewModel
    }

    private fun isItemSelected(item: FilterItem?): Boolean {
        val filterKey = catKey
        return if (filterKey == "sort") {
            // With no sort chosen yet, every sort option counts as selected
            val filterItem = filtersByCategory[filterKey]
            filterItem.isNullOrEmpty() || filterItem.contains(item)
        } else {
            // Other categories count an item as selected only when their list exists, is non-empty
            // and contains the item by FilterItem equality.
            val filterItem = filtersByCategory[filterKey]
            !filterItem.isNullOrEmpty() && filterItem.contains(item)
        }
    }

    fun onItemClick(position: Int) {
        val event = FiltersClickEvents(2)
        event.filterCat = catKey
        event.filterItem = items[position]
        event.filterItemPos = position
        // Read before selectedPosition is overwritten below, so the event carries the position
        // held before this click.
        event.filterItemPrevPos = selectedPosition
        event.isSingleSelection = singleSelection
        EventBus.getDefault().post(event)
        this.selectedPosition = position
    }

    fun onDateSelected(position: Int, date: String) {
        // The item's name is replaced with the date text before posting, so receivers see the new
        // value in event.filterItem and the items list keeps it afterwards.
        items[position].name = date
        val event = FiltersClickEvents(3)
        event.filterCat = catKey
        event.filterItem = items[position]
        event.filterItemPos = position
        event.filterItemPrevPos = selectedPosition
        event.isSingleSelection = singleSelection
        EventBus.getDefault().post(event)
        this.selectedPosition = position
    }

    fun onItemDeselected(position: Int) {
        val event = FiltersClickEvents(4)
        event.filterCat = catKey
        event.filterItem = items[position]
        event.filterItemPos = position
        event.filterItemPrevPos = selectedPosition
        event.isSingleSelection = singleSelection
        EventBus.getDefault().post(event)
        this.selectedPosition = position
    }

}
