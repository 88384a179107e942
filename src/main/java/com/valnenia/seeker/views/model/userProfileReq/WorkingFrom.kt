package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Years and months are nullable strings, exposed read-only through getters.
 */
@Keep
class WorkingFrom(
    private val years: String?,
    private val months:String?)
{
    fun getMonths(): String? {return months}

    fun getYears(): String? {return years}

}
