package app.jobs.filter

import android.content.Context
import android.view.View
import app.filter.adapter.FilterCategoryAdapter
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.utils.camelCaseToWords
import java.util.HashMap
import java.util.Observable

class FilterChipViewModel(
    private val context: Context,
    private val key: String,
    private val selectedFilters: Map<String, List<FilterItem>>,
    private val filterAdapter: FilterCategoryAdapter,
    private val position: Int,
    private val filterLabels: HashMap<String, String>
) : Observable() {

    /**
     * Get label for this filter category.
     * Returns the label from filterLabels, falling back to camelCaseToWords.
     */
    fun getLabel(): String {
        // A missing or empty label falls back to camelCaseToWords(key).
        val label = if(filterLabels.containsKey(key)) filterLabels[key] else ""
        return if (label.isNullOrEmpty()) camelCaseToWords(key) else label
    }

    /**
     * Get count of selected items as string.
     * E.g., "3" for 3 selected items, "0" for none.
     */
    fun getSelectedCount(): String {
        return if (selectedFilters.containsKey(key)) {
            val items: Collection<FilterItem>? = selectedFilters[key]
            // A key present with a null or empty list also reports "0".
            if (!items.isNullOrEmpty()) items.size.toString() else "0"
        } else {
            "0"
        }
    }

    /**
     * Get visibility of count badge.
     * Returns GONE if 0 items or "sort" key, VISIBLE otherwise.
     */
    fun getVisibility(): Int {
        // The sort category never shows a badge, whatever is selected.
        val shouldShow = selectedFilters.containsKey(key) &&
                !(selectedFilters[key]).isNullOrEmpty() &&
                key != "sort" // Hide for sort category

        return if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Handle chip click.
     * Notifies adapter to change selected position.
     */
    fun onChipClick(view: View) {
        // The view is marked selected before the adapter moves its selected position.
        view.isSelected = true
        filterAdapter.setSelectedPosition(position)
    }
}
