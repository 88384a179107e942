/*
 * Id and text pair; both are non-null and default to empty.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Keywords(
    var id: String = "",
    var text: String = ""
)
