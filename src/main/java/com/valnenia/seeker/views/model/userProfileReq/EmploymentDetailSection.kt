/*
 * Data class holding a nullable Employments list; it is not Serializable.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
data class EmploymentDetailSection(
    var employments: List<Employments>?
)
