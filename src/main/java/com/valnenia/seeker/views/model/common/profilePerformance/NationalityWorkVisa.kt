/*
 * Same id and text shape as CurrentLocationWorkVisa, also a plain class without data-class
 * equality.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
class NationalityWorkVisa(
    var id: String? = "",
    var text: String? = ""
)
