/*
 * Keeps a fixed catalogue of master-data type keys, each with a doc_count and a localCache flag.
 * It builds a key-to-title map from the master_data_titles string array. loadTitles pairs the
 * catalogue with that array by index, so both must stay in the same order. The result is stored in
 * a companion map that each call replaces.
 */
package com.valnenia.seeker.views.model.common.masterdata

import android.content.Context
import androidx.annotation.Keep
import com.valnenia.seeker.views.R

@Keep
data class MasterDataType(var key: String, var doc_count: Int, var localCache: Boolean) {

    companion object {
        /**
         * All callers share this map. loadTitles swaps in a new one, so a map returned earlier is
         * not changed by later loads.
         */
        private var titleMap: MutableMap<String, String>? = LinkedHashMap()

        /**
         * Every entry starts with localCache false. The fields are var, so callers can change
         * these shared objects.
         */
        private val DATA = arrayListOf(
            MasterDataType("COMPANY", 73460, false),
            MasterDataType("DESIGNATION", 39520, false),
            MasterDataType("SKILL", 4036, false),
            MasterDataType("FUNCTION", 1037, false),
            MasterDataType("ROLE", 1037, false),
            MasterDataType("COLLEGE", 683, false),
            MasterDataType("LOCATION", 678, false),
            MasterDataType("PREFERRED_LOCATION", 680, false),
            MasterDataType("COUNTRY", 239, false),
            MasterDataType("SPECIALIZATION", 196, false),
            MasterDataType("NATIONALITY", 194, false),
            MasterDataType("BOARD", 156, false),
            MasterDataType("INDUSTRY", 79, false),
            MasterDataType("HIGHEST_QUALIFICATION", 64, false),
            MasterDataType("DISABILITY", 16, false),
            MasterDataType("LANGUAGE", 15, false),
            MasterDataType("MEDIUM", 13, false),
            MasterDataType("MARITAL_STATUS", 6, false),
            MasterDataType("JOB_SEARCH_STAGE", 5, false),
            MasterDataType("EMPLOYMENT_SHIFT", 4, false),
            MasterDataType("PROBLEM_WITH_SITE", 4, false),
            MasterDataType("RESERVATION_CATEGORY", 4, false),
            MasterDataType("EDUCATION_TYPE", 3, false),
            MasterDataType("IT_SKILL_EXPERIENCE", 3, false),
            MasterDataType("JOB_ALERT_FREQUENCY", 3, false),
            MasterDataType("LANGUAGE_LEVEL", 3, false),
            MasterDataType("LANGUAGE_PROFICIENCY", 3, false),
            MasterDataType("EMPLOYMENT_TYPE", 2, false),
            MasterDataType("GENDER", 3, false),
            MasterDataType("JOB_TYPE", 2, false),
            MasterDataType("VISA_TYPE", 2, false),
            MasterDataType("DISABILITY_SUBTYPE", 2, false),
            MasterDataType("DISABILITY_DETAIL", 2, false),
            MasterDataType("EQUAL_OPPORTUNITIES", 4, false),
            MasterDataType("WORKPLACES", 2, false),
            MasterDataType("CURRENTLY_LOOKING_FOR",2, false),
            MasterDataType("NOTICE_PERIOD", 8, false),
        )

        /**
         * Returns the shared list itself, not a copy.
         */
        fun getAll(): List<MasterDataType> = DATA

        fun loadTitles(context:Context): MutableMap<String, String> {
            titleMap = LinkedHashMap()
            try {
                // A missing resource throws here and is caught below, which gives an empty map.
                val titleArr = context.resources.getStringArray(R.array.master_data_titles)
                // Titles in master_data_titles are matched to the types by position
                for (i in 0 until getAll().size) {
                    // With 37 types and a 35-entry array, index 35 throws and the map ends with
                    // the first 35 keys. Titles past index 36 are ignored.
                    titleMap!![getAll()[i].key] = titleArr[i]
                }
            } catch (ex: Exception) {
                // A failure returns whatever was filled so far instead of propagating.
                return titleMap!!
            }
            return titleMap!!
        }
    }
}
