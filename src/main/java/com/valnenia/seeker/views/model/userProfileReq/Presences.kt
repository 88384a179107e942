/*
 * Entry for one online presence with a name, url, description, LinkedIn consent and view state.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View.GONE
import androidx.annotation.Keep

/**
 * viewVisibility defaults to the Android View.GONE constant rather than null.
 */
@Keep
class Presences(
    var id: Long? = null,
    var name: String? = "",
    var url: String? = "",
    var description: String? = "",
    var linkedInConsent: Boolean? = false,
    var viewVisibility: Int? = GONE,
    var isAutoUpdated: Boolean = false
) {
}
