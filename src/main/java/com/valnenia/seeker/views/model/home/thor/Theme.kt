/*
 * Holds a theme record with its hooks. hooks, id and skeleton have no defaults, so callers must
 * pass them.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Theme(
    var alias:String? = "",
    var bodyClass:String? = "",
    var directory:String? = "",
    var hooks:List<Hook>?,
    var id:Int?,
    var name:String? = "",
    var skeleton:String?
)
