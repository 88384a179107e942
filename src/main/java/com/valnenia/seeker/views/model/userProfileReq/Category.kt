/*
 * An id and text pair used as the profile's category, both empty by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Category(var id : String? = "", var text : String? = "") : Serializable {
}
