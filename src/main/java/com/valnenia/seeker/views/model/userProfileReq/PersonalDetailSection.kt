/*
 * Pairs nullable personal details with an isAutoUpdated flag that defaults to false.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PersonalDetailSection(
    var isAutoUpdated: Boolean = false,
    var personalDetails: PersonalDetails?
) : Serializable {
}
