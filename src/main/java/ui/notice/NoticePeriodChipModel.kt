/*
 * Holds a chip's label, optional id and mutable selection, unselected by default.
 */
package ui.notice

data class NoticePeriodChipModel(val text: String, var isSelected: Boolean = false, val id: String? = null)
