/*
 * Holds one country record, whose lang list carries LangOne entries.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class DefaultCountryDetails(
  var call_prefix: Int= 0) {
  /**
   * These properties sit outside the data-class constructor, so equals, hashCode, toString and
   * copy consider only call_prefix.
   */
  var contains_states: Int=0
  var created_at: String?=""
  var currency_id: Int=0
  var deleted_at: String?=""
  var display_tax_label: Int=0
  var id: Int=0
  var iso_code: String?=""
  var lang: MutableList<LangOne> =ArrayList()
  var need_identification_number: Int=0
  var need_zip_code: Int=0
  var updated_at: String?=""
  var zip_code_format: String?=""
  var zone_id: Int=0
  }
