/*
 * Holds one filter option: a nullable name and count, plus whether it is selected.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class FilterItem(var count : Int? = 0,var name : String? = "",var selected : Boolean = false)
