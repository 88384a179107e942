/*
 * Holds a site's currency settings; all properties are nullable and default to empty, zero or a
 * default-constructed Currency.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class DefaultCurrencyDetails(
  var conversion_rate: String?= "",
  var currency: Currency? = Currency(),
  var currency_id: Int?= 0,
  var markup: Int?= 0,
  var markup_type: String?= "",
  var site_id: Int?= 0)
