/*
 * Describes one module as mutable, nullable fields, with its data held as one string.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Module(
    var alias: String? = "",
    var dataType: String? = "",
    var name: String? = "",
    var placeholder: String? = "",
    var position: Int? = 0,
    var viewName: String? = "",
    var data: String? = ""
)
