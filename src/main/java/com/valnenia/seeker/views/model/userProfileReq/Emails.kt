/*
 * Serializable email entry. createdAt, updatedAt and primary are Longs and status is an Int, and
 * none has a default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Emails(
    var createdAt : Long?,
    var updatedAt : Long?,
    var primary : Long?,
    var email : String?,
    var status : Int?
) : Serializable
