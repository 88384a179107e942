/*
 * Bundles one splash response: sites, currencies, countries, a device name and a welcome message;
 * every list defaults to empty.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class SplashRes(
    var sites: List<Site> = mutableListOf(),
    var currencies: List<Curriences> = mutableListOf(),
    var countries: List<Country> = mutableListOf(),
    var deviceName: String? = "",
    var welcomeMessage: WelcomeMessage = WelcomeMessage(),
) {

}
