package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Both fields default to empty strings, so Board() can be built without arguments.
 */
@Keep
class Board(var id : String? = "", var text : String? = "") {

}
