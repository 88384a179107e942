/*
 * Holds an id–text pair that is compared by value and can be serialized.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WorkVisaTypeModel(
    var id:String? = "",
    var text:String? = ""
) : Serializable
