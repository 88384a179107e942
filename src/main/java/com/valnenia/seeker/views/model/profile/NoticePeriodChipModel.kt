/*
 * Holds a chip's label, a mutable selection flag that starts false, and an optional id.
 */
package com.valnenia.seeker.views.model.profile

data class NoticePeriodChipModel(
    val text: String,
    var isSelected: Boolean = false,
    val id: String? = null
)
