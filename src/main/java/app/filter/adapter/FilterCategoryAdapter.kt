/*
 * Shows a list of filter category names and tracks which one is highlighted. Each bound row gets a
 * FilterChipViewModel built with this adapter and its position. The row's selected state and text
 * colour come from selectedPosition. Changing the selection through setSelectedPosition redraws
 * the old and new rows, then posts a FiltersClickEvents with code 1 and the chosen category key on
 * the default EventBus.
 */
package app.filter.adapter

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ItemFilterCatBinding
import app.jobs.filter.FilterChipViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.FiltersClickEvents
import com.valnenia.seeker.views.utils.resolveThemeAttr

class FilterCategoryAdapter(
    private val context: Context,
    private val items: List<String>,
    private val selectedFiltersMap: Map<String, MutableList<FilterItem>>,
    private val filterLabels: HashMap<String, String>,

    ) : BindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_filter_cat
    override fun getItemCount(): Int = items.size

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private var selectedPosition = 0
    private var previousPosition = 0

    lateinit var viewModel: FilterChipViewModel
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        viewModel = FilterChipViewModel(
            context,
            items[position],
            selectedFiltersMap,
            this,
            position,
            filterLabels,

            )
        (holder.binding as ItemFilterCatBinding).setViewModel(viewModel)
        holder.itemView.isSelected = position == selectedPosition
        val filters = (holder.binding as ItemFilterCatBinding).categoryName

        if (selectedPosition == position) {
            // The context is cast to AppCompatActivity to resolve theme colours, so this cast
            // throws unless the adapter was built with an activity context.
            filters.setTextColor(resolveThemeAttr(context as AppCompatActivity,R.attr.textColorTheme))
        } else {
            filters.setTextColor(resolveThemeAttr(context as AppCompatActivity,R.attr.textColorDark))
        }
        return viewModel
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        val lastSelectedPosition = selectedPosition

        previousPosition = selectedPosition

        selectedPosition = position

        // Selecting the row that is already selected does nothing. For example, moving from 0 to 3
        // refreshes rows 3 and 0 and posts the key at index 3.
        if (position != lastSelectedPosition) {
            notifyItemChanged(position)
            notifyItemChanged(previousPosition)

            var event = FiltersClickEvents(1)
            event.filterCat = items[selectedPosition]
            EventBus.getDefault().post(event)
        }


    }
}
