/*
 * As a data class, its equals, hashCode and copy use only profileTitle, so copy() leaves both
 * country lists null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class AdditionalPersonalDetail(val profileTitle:String?) {
     var workAuthorizedCountries:MutableList<WorkAuthorizedCountriesReq>?=null
     var residentCountries:MutableList<ResidentStatusReq>?=null
}
