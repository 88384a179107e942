/*
 * Numeric id with read, write and speak values, all nullable Ints the caller must pass.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Languages(
    var id: Int?,
    var read: Int?,
    var write: Int?,
    var speak: Int?
) : Serializable
