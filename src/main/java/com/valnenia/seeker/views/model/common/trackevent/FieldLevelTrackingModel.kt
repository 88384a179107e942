/*
 * Holds a profile id, site context, tenant, server timestamp and a list of field names; all
 * default to null except fieldNames, which defaults to empty.
 */
package com.valnenia.seeker.views.model.common.trackevent

import androidx.annotation.Keep

@Keep
data class FieldLevelTrackingModel(
    var profileId: Long? = null,
    var siteContext: String? = null,
    var tenant: String? = null,
    var serverTimestamp: Long? = null,
    var fieldNames: List<String> = emptyList()
)
