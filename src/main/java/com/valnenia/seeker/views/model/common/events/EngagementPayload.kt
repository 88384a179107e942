/*
 * Describes one engagement event: page and source context, contact details, access token, update
 * and remind-later flags, time spent, and old and new value snapshots.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

/**
 * Keeps the class and its property names intact under code shrinking, so reflection sees them as
 * declared.
 */
@Keep
data class EngagementPayload(

        var currentURL : String ? = "",

        var attribute : String ? = "",


        var platform : String ? = "",

        var referralSource : String ? = "",

        var siteContext : String ? = "",

        var fullName : String ? = "",

        var countryCode : String ? = "",

        var mobile : String ? = "",


        var email : String ? = "",


        var nationality : String ? = "",


        var accessToken : String ? = "",


        var updated : Int ? = 0,


        var remindMeLater : Int ? = 0,


        var oldData : OldEngagementValueModel ? = null,

        var newData : NewEngagementValueModel ? = null,

        var timeSpent : Long ? = 0L,

        var splSource: String? = "",

)
