/*
 * Holds an optional social presence and an education list, and each instance gets its own new
 * empty ArrayList by default.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Presences

@Keep
class EducationMandatoryDetailsReq (
    var socialPresence: Presences? = null,
    val educations:MutableList<EducationalUpdateReq> = ArrayList()
)
