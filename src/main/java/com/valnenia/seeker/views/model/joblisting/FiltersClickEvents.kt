/*
 * Describes one click in the filter UI, with type set to one of the constants below. The other
 * fields carry the clicked item, its current and previous positions, its category and whether
 * selection is single.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class FiltersClickEvents(var type : Int) {

    companion object {
        const val CAT_CLICK_TYPE = 1
        const val FILTER_ITEM_CLICK_TYPE = 2
        const val WALKIN_DATE_CAL_CLICK_TYPE = 3
        const val WALKIN_DATE_CLICK_TYPE = 4
    }

    var isSingleSelection = false
    var filterItem = FilterItem()
    var filterItemPos = 0
    /**
     * Kept next to filterItemPos so that a single-selection handler can clear the old choice.
     */
    var filterItemPrevPos = 0
    var filterCat = ""
}
