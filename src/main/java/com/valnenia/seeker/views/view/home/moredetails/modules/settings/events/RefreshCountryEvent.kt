/*
 * Mutable event holding a refresh flag and a name; the @Keep annotation keeps code shrinking from
 * removing or renaming the class.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.settings.events

import androidx.annotation.Keep

@Keep
data class RefreshCountryEvent(var isRefresh : Boolean,var name:String)
