/*
 * Holds the same fields as OnlinePresenceModelReq plus an id that defaults to 0.
 */
package com.valnenia.seeker.views.model.onlinepresence

import androidx.annotation.Keep

@Keep
class OnlinePresenceModelReqUpdate {
    var id: Long = 0
    lateinit var name: String
    lateinit var url: String
    lateinit var description: String
    /**
     * Here both LinkedIn flags are lateinit strings rather than Boolean?, so each must be set
     * before it is read.
     */
    lateinit var linkedInConsent: String
    lateinit var LinkedInAvailability: String


}
