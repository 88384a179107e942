/*
 * Holds a social login's id and username, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.registration

import androidx.annotation.Keep

@Keep
data class SocialAuthData(
    var id: String = "",
    var username:String = ""
)
