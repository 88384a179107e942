/*
 * Ties a currency id to a site id, with a string conversion rate and an Int markup.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class SupportedCurrency(
    var conversion_rate : String ?= "",
    var currency_id : Int = 0,
    var markup : Int = 0,
    var markup_type : String ?= "",
    var site_id : Int = 0,
)
