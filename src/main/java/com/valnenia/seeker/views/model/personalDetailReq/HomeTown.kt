/*
 * Optional text and id pair; Serializable, so it can go through Java serialization.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class HomeTown(
    var text: String? = null,
    var id: String?=null
) : Serializable
