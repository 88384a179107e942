/*
 * Nullable id and text pair, kept by @Keep and Serializable.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Medium(
    var id: String? = "",
    var text: String? = ""
) : Serializable
