/*
 * Models one expert talk entry whose fields default to 0 or empty strings, and offers four sample
 * entries that alternate between two title constants with one shared image.
 */
package com.valnenia.seeker.views.model.home.modules.expertspeaks

import androidx.annotation.Keep

@Keep
data class ExpertSpeakInfo(
    var id: Int = 0,
    var image: String? = "",
    var name: String? = "",
    var video_url: String? = ""
) {
    /**
     * All four samples have id 1 and an empty video_url.
     */
    companion object {
        const val img = "https://blog.bankbazaar.com/wp-content/uploads/2016/05/Expert-Speak-2.png"
        const val t = "3 Features of Good Resume"
        const val t1 = "Common resume mistakes hat candidates make"

        // Placeholder entries
        val TEMP_DATA: List<ExpertSpeakInfo> = listOf(
            ExpertSpeakInfo(1, img, t, ""),
            ExpertSpeakInfo(1, img, t1, ""),
            ExpertSpeakInfo(1, img, t, ""),
            ExpertSpeakInfo(1, img, t1, ""),
        )
    }
}
