package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep
import json.SerializedKey

/**
 * SerializedKey supplies each serialized name, so renaming a property leaves its key unchanged.
 */
@Keep
data class EngagementHeader(
    @SerializedKey("X-Source-Country") var sourceCountry: String? = "",
    @SerializedKey("X-Language-Code") var langCode: String? = "",
    @SerializedKey("x-rule-applied") var ruleApplied: String? = "",
    @SerializedKey("x-rule-version") var ruleVersion: String? = "",
    @SerializedKey("X-Source-Site-Context") var siteContext: String? = ""
)
