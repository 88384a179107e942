/*
 * Groups five nullable parts with no defaults, so each must be passed.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Meta(
    var category: Category?,
    var lang: Lang?,
    var site: Site?,
    var tenant: Tenant?,
    var theme: Theme?
)
