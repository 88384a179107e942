/*
 * User record whose identity is userId alone: equality, hash code and text form ignore every other
 * field, and those fields are mutable and start null.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class UserData(var userId: Int) {
    var name: String? = null
    var msisdn: String? = null
    var emailId: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var cityId: Int? = null
    var deviceTypeId: Int? = null
    var deviceId: String? = null
    var lat: Double? = null
    var lng: Double? = null

    /**
     * Two instances with the same userId are equal even when their name, location or other fields
     * differ, so sets and map keys treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false
        return userId == other.userId
    }

    /**
     * Returning userId itself keeps the hash code consistent with equals.
     */
    override fun hashCode(): Int {
        return userId
    }

    override fun toString(): String {
        return "UserData(userId=$userId)"
    }

}
