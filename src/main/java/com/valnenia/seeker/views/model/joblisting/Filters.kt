/*
 * Maps each filter category name to its options; LinkedHashMap keeps categories in the order they
 * were inserted.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class Filters(var filterMap: LinkedHashMap<String,List<FilterItem>>? = LinkedHashMap())
