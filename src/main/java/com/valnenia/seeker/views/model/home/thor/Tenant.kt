/*
 * Holds a tenant record. id and updatedAt have no defaults, so callers must pass them, even as
 * null.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Tenant(
    var id:Int?,
    var linkRewrite:String? = "",
    var name:String? = "",
    var updatedAt:Long?
)
