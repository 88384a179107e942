/*
 * Id and text default to empty, while otherText defaults to null.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NewCompany(
    var id: String? = "",
    var text: String? = "",
    var otherText: String? = null
) : Serializable
