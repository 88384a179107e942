/*
 * Describes a country record whose identity is its id alone. Only id is a constructor parameter,
 * and the overridden toString, equals and hashCode also use id only.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

/**
 * copy() carries over only id, and every body property returns to its default.
 */
@Keep
data class Country(
    var id: Int = 0
) {
    var call_prefix: Int = 0

    var contains_states: Int = 0

    var currency_id: Int = 0

    var created_at: String? = ""

    var deleted_at: String? = ""

    var display_tax_label: Int = 0

    var iso_code: String? = ""

    var lang: List<LangOne> = ArrayList()


    var need_identification_number: Int = 0

    var need_zip_code: Int = 0

    var updated_at: String? = ""

    var zip_code_format: String? = ""

    var zone_id: Int = 0

    override fun toString(): String {
        return "Country(id=$id)"
    }

    /**
     * Body fields are ignored, so two countries with id 5 compare equal even if their iso_code
     * values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        return id == other.id
    }

    /**
     * Returning id keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        return id
    }
}
