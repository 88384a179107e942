/*
 * Holds a site record that nests default country and currency details, supported currencies and
 * languages, with each nested value starting as an empty instance rather than null.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class Site(
  var id: Int= 0) {
  /**
   * Only id is a constructor property, so data-class equality and copy ignore all of these.
   */
  var category_id: Int=0
  var context: String?=""
  var created_at: String?=""
  var default_country_details: DefaultCountryDetails =DefaultCountryDetails()
  var default_country_id: Int=0
  var default_currency_details:DefaultCurrencyDetails=DefaultCurrencyDetails()
  var deleted_at: String?=""
  var domain: String?=""
  var favicon: String?=""
  var name: String?=""
  var site_props: List<SiteProp>? = emptyList()
  var tenant_id: Int=0
  var theme_id: Int=0
  var under_maintenance: Int=0
  var updated_at: String?=""
  var supported_currencies: MutableList<SupportedCurrency> = ArrayList()
  var lang: MutableList<Lang> = ArrayList()
  var lang_count: Int=0
  var lang_id: Int=0
  }
