/*
 * Holds currency fields as body properties, with id as the only constructor parameter, so
 * equality, hashing and the string form depend on id alone.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

/**
 * copy() keeps only id, and the other fields reset to their defaults.
 */
@Keep
data class Curriences(
    var id: Int = 0
) {
    var blank: Int = 0

    var conversion_rate: String? = ""
    var created_at: String? = ""
    var decimals: Int = 0
    var deleted_at: String? = ""
    var format: Int = 0
    var iso_code: String? = ""
    var iso_code_num: String? = ""
    var name: String? = ""
    var sign: String? = ""
    var updated_at: String? = ""

    override fun toString(): String {
        return "Curriences(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Curriences) return false

        return id == other.id
    }

    /**
     * For example, id 3 hashes to 3, matching equals.
     */
    override fun hashCode(): Int {
        return id
    }
}
