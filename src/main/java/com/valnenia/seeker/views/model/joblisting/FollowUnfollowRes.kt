/*
 * Holds one success message string, empty by default.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class FollowUnfollowRes(
    var successMessage: String? = ""
)
