/*
 * Optional id and text pair; Serializable, so it can go through Java serialization.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class TypeDisability(
    var id: String? = null,
    var text: String? = null
) : Serializable
