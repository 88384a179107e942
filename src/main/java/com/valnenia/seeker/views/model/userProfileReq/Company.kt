/*
 * An id and text pair plus otherText, which alone defaults to null rather than empty.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Company(var id : String? = "", var text : String? = "", var otherText : String? = null) : Serializable {

}
