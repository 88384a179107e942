/*
 * Holds one language entry of the kind listed in Site.lang.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class Lang(
  var created_at: String?= "",
  var lang_id: Int= 0,
  var site_id: Int= 0,
  var title: String?= "",
  var updated_at: String?= "") {
  }
