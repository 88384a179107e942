/*
 * Holds one site record as a mutable data class.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

/**
 * The numeric fields have no defaults, so every constructor call must supply them.
 */
@Keep
data class Site(
        var context:String? = "",
        var createdAt:Long,
        var domain:String? = "",
        var favicon:String? = "",
        var id:Int,
        var langCount:Int,
        var name:String? = "",
        var underMaintenance:Int,
        var updatedAt:Long

)
