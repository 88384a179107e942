/*
 * A serializable master-data record whose equality uses the first identifier both sides have: uuid
 * when both are non-empty, then the trimmed name, then the inherited reference check. The hash
 * code follows that rule, so these items can sit in sets and maps matched by either identifier.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MasterDataItem(
    var id: String = "",
    var kiwiId: Int = 0,
    var name: String = "",
    var language: String = "",
    var enabled: Boolean = false,
    var score: Double = 0.0,
    var type: String = "",
    var uuid: String = "",
    var country: Country? = Country(),
    var category: String = "",
    var countryIsoCode: String? = "",
    var countryName: String? = "",
    var primaryGroupName: String? = "",
    var itemViewType: Int? = 0,
    var sectionPosition: Int = 0,
    var parentUuid: List<String>? = emptyList(),
    var otherText: String = ""
) : Serializable{
    override fun equals(other: Any?): Boolean {
        // Any other type falls through to the inherited check, which is false unless it is this
        // very object.
        return if (other is MasterDataItem) {
            if (uuid.isNotEmpty() && other.uuid.isNotEmpty())
                uuid.equals(
                    other.uuid,
                    false
                )
            else
                if (name.isNotEmpty() && other.name.isNotEmpty())
                    // The comparison is case-sensitive after trimming, so " Java" equals "Java"
                    // but not "java".
                    name.trim().equals(
                        other.name.trim(),
                        false
                    )
                else
                    super.equals(other)
        } else super.equals(other)
    }

    /**
     * Matching may go by uuid or by name, so any item with either one can equal another;
     * those share one hash. Items with neither match only themselves.
     */
    override fun hashCode(): Int =
        if (uuid.isEmpty() && name.isEmpty()) super.hashCode() else 0


}
