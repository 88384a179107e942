/*
 * Mutable record for one named site property: its ids, an Int visibility flag, string timestamps
 * and a string value.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class SiteProp(
    var created_at: String? = "",
    var deleted_at: String? = "",
    var id: Int? = 0,
    var is_public: Int? = 0,
    var name: String? = "",
    var site_group: String? = "",
    var site_id: Int? = 0,
    var tenant_id: Int? = 0,
    var updated_at: String? = "",
    var value: String? = ""
)
