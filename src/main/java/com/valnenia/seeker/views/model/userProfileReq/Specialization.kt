/*
 * Serializable id and text pair, both empty strings by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Specialization(
    var id: String? = "",
    var text: String? = ""
) : Serializable
