/*
 * Nullable id and text pair that can be written with Java serialization.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Language(
    var id: String? = "",
    var text: String? = ""
) : Serializable
