/*
 * Wraps a non-null list of Awards as one Serializable section.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AwardSection(
    var awards: List<Awards>
) : Serializable {
}
