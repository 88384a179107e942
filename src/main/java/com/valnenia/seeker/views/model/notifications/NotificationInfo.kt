/*
 * Holds one notification's data in nullable fields covering its name, counts, job alert,
 * recruiter, job, message and company details.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class; every property has a default, so
 * it can be built with no arguments, text fields starting empty and IDs null.
 */
@Keep
data class NotificationInfo(
    var name : String? = "",
    var actionCount: Int? = 0,
    var numberOfCartItems: Int? = 0,
    var jobAlertId: String? = null,
    var jobAlertName: String? = "",

    var KIWI_RECRUITER_ID: Long? = null,
    var KIWI_JOB_ID: Int? = null,
    var MESSAGE_CODE: String? = "",
    var MESSAGE_ID: Int? = null,
    var KIWI_COMPANY_ID: Long? = null,
    var TYPE: String? = "",
    var COMPANY_NAME: String? = "",
    var COMPANY_LOCATION_COUNTRY: String? = "",
    var COMPANY_LOCATION_CITY: String? = "",
    var IS_FOLLOWED: Boolean? = false,
    var COMPANY_INDUSTRY_NAME: String? = "",
    var NAME: String? = "",
    var IMAGE_URL: String? = ""

)
