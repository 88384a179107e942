package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Years and months are nullable strings, exposed read-only.
 */
@Keep
class WorkingFrom(
    val years: String?,
    val months:String?)
{
}
