/*
 * An id and text pair for a college, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class College(var id : String? = "", var text : String? = "") : Serializable {

}
