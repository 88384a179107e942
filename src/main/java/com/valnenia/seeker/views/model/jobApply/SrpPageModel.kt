/*
 * Mutable page state: filter map plus optional strings and flags.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

/**
 * All parameters default, so SrpPageModel() gives an empty map and nulls.
 */
@Keep
data class SrpPageModel(var filterData: HashMap<String, Any> = HashMap(),
                        var title: String? = null,
                        var openSource: String? = null,
                        var isFilterRemove: Boolean? = null,
                        var isFromCategory: Boolean? = null,
                        var source: String? = null,
                        var spl: String? = null)
