/*
 * Skill entry with id, name and text, where each field defaults to an empty string. The companion
 * lists seven fixed skills built from numbered constant triples. In every triple the name and text
 * are equal, and ids run from "1" to "7" as strings.
 */
package com.valnenia.seeker.views.model.common.covid

import androidx.annotation.Keep

@Keep
data class CovidSkill(
    var id: String? = "",
    var name: String? = "",
    var text: String? = ""
) {
    companion object {
        const val id1 = "1"
        private const val id2 = "2"
        private const val id3 = "3"
        const val id4 = "4"
        const val id5 = "5"
        const val id6 = "6"
        private const val id7 = "7"

        const val name1 = "Sales"
        const val name2 = "Team Handling"
        const val name3 = "Customer Support"
        const val name4 = "Bpo"
        const val name5 = "Voice Process"
        private const val name6 = "Life Insurance"
        private const val name7 = "Call Center"

        private const val text1 = "Sales"
        private const val text2 = "Team Handling"
        const val text3 = "Customer Support"
        const val text4 = "Bpo"
        const val text5 = "Voice Process"
        const val text6 = "Life Insurance"
        const val text7 = "Call Center"

        /**
         * Entry n pairs idn, namen and textn. Private and public constants mix freely because all
         * are read inside the same companion.
         */
        val TEMP_DATA = listOf(
            CovidSkill(id1, name1, text1),
            CovidSkill(id2, name2, text2),
            CovidSkill(id3, name3, text3),
            CovidSkill(id4, name4, text4),
            CovidSkill(id5, name5, text5),
            CovidSkill(id6, name6, text6),
            CovidSkill(id7, name7, text7)
        )
    }
}
