/*
 * Carries a refresh flag and a flag for clearing the profile pending screen.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class RefreshUpSkillMyCartEvent(var isRefresh: Boolean) {
    /**
     * Body property, so equality ignores it and copy() resets it to false.
     */
    var isClearProfilePendingScreen: Boolean = false

    /**
     * A one-argument call picks the primary constructor, while zero or two arguments resolve here.
     */
    constructor(isRefresh: Boolean = false, isClearProfilePendingScreen: Boolean = false) : this(isRefresh) {
        this.isClearProfilePendingScreen = isClearProfilePendingScreen
    }
}
