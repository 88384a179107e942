/*
 * Holds a location's id, its text and a separate other text, all nullable.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
class LocationRegister {
    var id: String? = null
    var otherText: String? = null
    var text: String? = null
}
