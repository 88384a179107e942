package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName supplies each serialized name, so renaming a property leaves its key unchanged.
 */
@Keep
data class EngagementHeader(
    @SerializedName("X-Source-Country") var sourceCountry: String? = "",
    @SerializedName("X-Language-Code") var langCode: String? = "",
    @SerializedName("x-rule-applied") var ruleApplied: String? = "",
    @SerializedName("x-rule-version") var ruleVersion: String? = "",
    @SerializedName("X-Source-Site-Context") var siteContext: String? = ""
)
