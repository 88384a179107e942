/*
 * Signals a follow-state change for a company or recruiter, selected by type.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class FollowEvent(val type: Int) {
    /**
     * Only type is in the constructor, so equals and hashCode ignore these body fields.
     */
    var companyId: Long? = 0L
    var recruiterId: String? = ""
    var isFollow: Boolean = false
    var follow: Boolean
        get() = isFollow
        /**
         * Renamed so its JVM setter doesn't clash with setFollow, which isFollow generates.
         */
        @JvmName("setFollowState") set(value) { isFollow = value }

    companion object {
        const val TYPE_COMPANY: Int = 1
        const val TYPE_RECRUITER: Int = 2
    }
}
