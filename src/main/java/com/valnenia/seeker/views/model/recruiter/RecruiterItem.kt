/*
 * Models a recruiter row with an id from the primary constructor, four optional text properties,
 * and a sample list kept in the companion.
 */
package com.valnenia.seeker.views.model.recruiter

import androidx.annotation.Keep

@Keep
data class RecruiterItem(var recruiterId: String? = "") {

    /**
     * Body properties, so generated equals, hashCode, copy and toString use only recruiterId; they
     * stay null if only the primary constructor runs.
     */
    var name: String? = null
    var day: String? = null
    var placeName: String? = null
    var location: String? = null

    /**
     * Omitted arguments here become empty strings, not null as on the primary path.
     */
    constructor(
        recruiterId: String? = "",
        name: String? = "",
        day: String? = "",
        placeName: String? = "",
        location: String? = ""
    ) : this(recruiterId) {
        this.name = name
        this.day = day
        this.placeName = placeName
        this.location = location
    }

    companion object {
        /**
         * One shared mutable list, visible to all callers.
         */
        val TEMP_DATA: MutableList<RecruiterItem> = mutableListOf(
            RecruiterItem("1", "Alex Carter", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Sam Rivera", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Jordan Lee", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Alex Carter", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Sam Rivera", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Jordan Lee", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Alex Carter", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Sam Rivera", "Today", "Acme Staffing", "New Delhi"),
            RecruiterItem("1", "Jordan Lee", "Today", "Acme Staffing", "New Delhi")
        )
    }
}
