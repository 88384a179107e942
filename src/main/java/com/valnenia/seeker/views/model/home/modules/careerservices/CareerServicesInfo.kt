/*
 * Models one career service entry with every field nullable and mutable, and offers three
 * identical sample entries assembled from the companion's text and image constants.
 */
package com.valnenia.seeker.views.model.home.modules.careerservices

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class CareerServicesInfo(
    var description: String?,
    var id: Int?,
    var image: String?,
    var lang_id: Int?,
    var name: String?,
    var price: Int?,
    var site_id: Int?,
    var start_label: String?,
    var url: String?
) {
    /**
     * Every sample shares id 1 and an empty url, so neither field tells the entries apart.
     */
    companion object {
        const val desc = "By Xpress Resume+ you can share your resume with Top Consultants & Expedite your Job Hunt."
        const val t = "Xpress Resume+"
        const val img = "https://studentsuccess.mcmaster.ca/wp-content/uploads/2015/08/CareerWorkshops-whatsnew.png"

        // Placeholder entries
        val TEMP_DATA: List<CareerServicesInfo> = listOf(
            CareerServicesInfo(desc, 1, img, 1, t, 2000, 1, "xyz", ""),
            CareerServicesInfo(desc, 1, img, 1, t, 2000, 1, "xyz", ""),
            CareerServicesInfo(desc, 1, img, 1, t, 2000, 1, "xyz", ""),
        )
    }
}
