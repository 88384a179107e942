/*
 * Signals a refresh with two flags in the primary constructor; each secondary constructor
 * delegates to it and then sets one extra group of body properties, such as a clear-all flag, a
 * selected id list or a single item.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class SolsaRelRefreshEvent(
    var isRefresh: Boolean,
    var isRefreshHome: Boolean,
) {
    constructor(isSelected: Boolean = false, isRefreshHome: Boolean = false, isClearAll: Boolean = false) : this(
        isSelected,
        isRefreshHome
    ) {
        // Body initializers have already run by this point, so this assignment is kept.
        this.isClearAll = isClearAll
    }
    constructor(isSelected: Boolean = false, isRefreshHome: Boolean = false, isClearAll: Boolean = false,isForItemReadDelete :Boolean = false ,item : NotificationsRes = NotificationsRes()) : this(
        isSelected,
        isRefreshHome,
    ) {
        this.isClearAll = isClearAll
        this.isForItemReadDelete = isForItemReadDelete
        this.item = item
    }
    /**
     * Declared outside the primary constructor, so equals, hashCode, toString and copy ignore
     * these fields.
     */
    var selectedItemList: List<String> = arrayListOf()
    var item: NotificationsRes = NotificationsRes()
    var isClearAll: Boolean = false
    var isForDelete: Boolean = false
    var isForItemReadDelete: Boolean = false

    /**
     * Example: (true, false, listOf("a")) picks this constructor, leaving isForDelete false.
     */
    constructor(
        isSelected: Boolean = false,
        isRefreshHome: Boolean = false,
        selectedItemList: List<String> = arrayListOf()
    ) : this(
        isSelected,
        isRefreshHome
    ) {
        this.selectedItemList = selectedItemList
    }

    constructor(
        isSelected: Boolean = false,
        isRefreshHome: Boolean = false,
        isForDelete: Boolean = false,
        selectedItemList: List<String> = arrayListOf()
    ) : this(
        isSelected,
        isRefreshHome
    ) {
        this.selectedItemList = selectedItemList
        this.isForDelete = isForDelete
    }
}
