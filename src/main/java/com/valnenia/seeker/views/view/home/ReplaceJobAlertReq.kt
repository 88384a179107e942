/*
 * Groups the fields for replacing a job alert: email, alert id and keywords are required, while
 * experience and locations are optional.
 */
package com.valnenia.seeker.views.view.home

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.jobalert.Experience
import com.valnenia.seeker.views.model.jobalert.Functions

@Keep
data class ReplaceJobAlertReq(
    val email: String,
    val jobAlertId: String,
    val experience: Experience? = null,
    val keywords: List<String>,
    val locations: List<Functions>? = null)
