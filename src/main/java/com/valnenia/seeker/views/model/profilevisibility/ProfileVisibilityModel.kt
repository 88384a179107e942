/*
 * Describes one profile visibility option, where only name is set through the constructor.
 */
package com.valnenia.seeker.views.model.profilevisibility

import androidx.annotation.Keep

@Keep
data class ProfileVisibilityModel(
    var name: String? = ""
) {
    /**
     * Properties declared in the body are left out of the generated equals, hashCode, toString and
     * copy.
     */
    var id: String? = ""
    var score: Int? = 0
    var uuid: String? = ""
    var text: String? = ""
    var enabled: Boolean = false
    var orderBy: Int? = 0
    var type: Int? = 0
    var kiwiId: Int? = 0
    var language: String? = ""
    var jobSearchStage: String? = ""
}
