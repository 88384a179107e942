/*
 * Carries search inputs; only locations has a default, an empty list, so the others must be
 * passed.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class SearchData(
   var ssoId:String?,
   var userId:Long?,
   var profileId:String?,
   var start:String?,
   var sort:String?,
   var query:String?,
   var locations:List<String>? = emptyList()
)
