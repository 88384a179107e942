/*
 * Serializable id and text pair, both nullable and empty by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LocationReq(
    var id: String? = "",
    var text: String? = ""
) : Serializable
