/*
 * Holds name, url and description as lateinit strings, plus two nullable LinkedIn flags that
 * default to false.
 */
package com.valnenia.seeker.views.model.onlinepresence

import androidx.annotation.Keep

@Keep
class OnlinePresenceModelReq {
    /**
     * Reading this or the next two fields before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    lateinit var url: String
    lateinit var description: String
    var linkedInConsent: Boolean? = false
    var linkedInAvailability: Boolean? = false
}
