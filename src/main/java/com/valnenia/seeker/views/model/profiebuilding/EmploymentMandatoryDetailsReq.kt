/*
 * Pairs an optional social presence with a list of employment updates.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Presences

@Keep
class EmploymentMandatoryDetailsReq(
    var socialPresence: Presences? = null,
    val employments: MutableList<EmploymentDetailsUpdateReq> = arrayListOf()
)
