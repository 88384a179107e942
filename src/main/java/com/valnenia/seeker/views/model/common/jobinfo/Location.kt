package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Location(
    var city: String? = "",
    var country: String? = ""
) {
    override fun toString(): String {
        // Shows only the city, or an empty text when city is null, and country is never
        // shown.
        return city ?: ""
    }

    /**
     * TEMP_DATA is private and holds five fixed cities, all in India.
     */
    companion object {
        // sample locations
        private val TEMP_DATA: List<Location> = listOf(
            Location(
                "Bangalore",
                "India"
            ),
            Location(
                "Delhi",
                "India"
            ),
            Location(
                "Noida",
                "India"
            ),
            Location(
                "Gurgaon",
                "India"
            ),
            Location(
                "Mumbai",
                "India"
            )
        )
    }

}
