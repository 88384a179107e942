/*
 * Signals a company or recruiter follow change like FollowEvent, but with a Long recruiterId plus
 * list position and tab name; equals compares only type.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class KiwiIdFollowEvent(val type: Int) {
    var companyId: Long? = 0L
    var recruiterId: Long? = 0L
    var isFollow: Boolean = false
    var follow: Boolean
        get() = isFollow
        /**
         * Renamed to avoid clashing with setFollow, which isFollow generates.
         */
        @JvmName("setFollowState") set(value) { isFollow = value }
    var position: Int? = 0
    var tabTypeName: String? = null
    companion object {
        const val TYPE_COMPANY: Int = 1
        const val TYPE_RECRUITER: Int = 2
    }
}
