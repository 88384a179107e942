/*
 * Holds one language entry for a country, the element type of DefaultCountryDetails.lang.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class LangOne(
  var country_id: Int= 0,
  var created_at: String?= "",
  var lang_id: Int= 0,
  var name: String?= "",
  var updated_at: String?= "") {
  }
