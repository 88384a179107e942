/*
 * Pairs an id with display text, and both default to empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Board(var id : String? = "", var text : String? = "") : Serializable {

}
