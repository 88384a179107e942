/*
 * Pairs a Salary with an employment profile id; both default to null.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Salary

@Keep
data class UpdateCurrentSalaryReq(
    var salary: Salary? = null,
    var employmentProfileId: Long? = null
)
